package fr.m2m.capture.review.geometry;

/**
 * A vector in the local plane
 *
 */
public interface IVector {

    /**
     * @param factor the scale factor
     * @return this vector scaled by the factor
     */
    public IVector mult(double factor);
}
