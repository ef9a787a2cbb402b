package fr.m2m.capture.review.geometry;

/**
 * A point in the local plane
 *
 */
public interface ILocalPoint {

    /**
     * @return the horizontal coordinate
     */
    public double getX();

    /**
     * @return the vertical coordinate
     */
    public double getY();

    /**
     * @param point the end point
     * @return the vector from this point to the given point
     */
    public IVector diff(ILocalPoint point);

    /**
     * @param vector the vector to add
     * @return this point moved by the vector
     */
    public ILocalPoint add(IVector vector);
}
