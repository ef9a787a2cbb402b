package fr.m2m.capture.review.geometry;

/**
 * An immutable point in the local plane
 *
 */
public final class LocalPoint implements ILocalPoint {

    private final double x;

    private final double y;

    /**
     * @param x the horizontal coordinate
     * @param y the vertical coordinate
     */
    public LocalPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * @return the horizontal coordinate
     */
    @Override
    public double getX() {
        return x;
    }

    /**
     * @return the vertical coordinate
     */
    @Override
    public double getY() {
        return y;
    }

    /**
     * @param point the end point
     * @return the vector from this point to the given point
     */
    @Override
    public IVector diff(ILocalPoint point) {
        return new Vector(point.getX() - x, point.getY() - y);
    }

    /**
     * @param vector the vector to add
     * @return this point moved by the vector
     */
    @Override
    public ILocalPoint add(IVector vector) {
        return new LocalPoint(x + vector.getX(), y + vector.getY());
    }
}
