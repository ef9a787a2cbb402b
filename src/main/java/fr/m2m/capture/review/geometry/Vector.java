package fr.m2m.capture.review.geometry;

/**
 * An immutable vector in the local plane
 *
 */
public final class Vector implements IVector {

    private final double x;

    private final double y;

    /**
     * @param x the horizontal component
     * @param y the vertical component
     */
    public Vector(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * @return the horizontal component
     */
    @Override
    public double getX() {
        return x;
    }

    /**
     * @return the vertical component
     */
    @Override
    public double getY() {
        return y;
    }

    /**
     * @param factor the scale factor
     * @return this vector scaled by the factor
     */
    @Override
    public IVector mult(double factor) {
        return new Vector(factor * x, factor * y);
    }
}
