package fr.m2m.capture.review.geometry;

/**
 * A vector in the local plane
 *
 */
public interface IVector {

    /**
     * @return the horizontal component
     */
    public double getX();

    /**
     * @return the vertical component
     */
    public double getY();

    /**
     * @param factor the scale factor
     * @return this vector scaled by the factor
     */
    public IVector mult(double factor);
}
