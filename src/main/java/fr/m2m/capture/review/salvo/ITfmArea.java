package fr.m2m.capture.review.salvo;

import fr.m2m.capture.review.geometry.ILocalPoint;
import fr.m2m.capture.review.geometry.IVector;

/**
 * A TFM area
 *
 */
public interface ITfmArea {

    /**
     * @return the area width
     */
    public double getWidth();

    /**
     * @return the area height
     */
    public double getHeight();

    /**
     * @return the horizontal TFM datas resolution
     */
    public double getHorizontalStep();

    /**
     * @return the vertical TFM datas resolution
     */
    public double getVerticalStep();

    /**
     * @return the amplitude fidelity \in [0,1]
     */
    public double getAmplitudeFidelity();

    /**
     * @return the skew of the vertical TFM axis from the vertical axis to the
     * right direction in degrees (counter-clockwise)
     */
    public double getSkew();

    /**
     * @return the tilt of the horizontal TFM axis from the horizontal axis in
     * degrees (clockwise)
     */
    public double getTilt();

    /**
     * @param horizontalCoord coordinate along the horizontal TFM axis
     * @param verticalCoord coordinate along the vertical TFM axis
     * @return the point at coordinate within the TFM area, following the
     * hypothesis: amplitude component of index (0,0) has its origin on the
     * top-left point of the area.
     */
    public default ILocalPoint getPoint(double horizontalCoord, double verticalCoord) {
        // Scales the top edge by the fraction of the width, e.g. horizontalCoord = width/4 gives a
        // quarter of that edge; a zero width gives infinite or NaN components.
        final IVector hv = getTopLeftPoint().diff(getTopRightPoint()).mult(horizontalCoord / getWidth());
        // Same scaling along the left edge using the fraction of the height.
        final IVector vv = getTopLeftPoint().diff(getBottomLeftPoint()).mult(verticalCoord / getHeight());
        // Bottom-right is never read, so the result assumes the corners form a parallelogram.
        return getTopLeftPoint().add(hv).add(vv);
    }

    /**
     * @return the point at the center of the TFM area
     */
    public default ILocalPoint getCenterPoint() {
        // Half of width and height land halfway along both edges from top-left.
        return getPoint(getWidth() / 2, getHeight() / 2);
    }

    /**
     * @return top-left corner point
     */
    public ILocalPoint getTopLeftPoint();

    /**
     * @return top-right corner point
     */
    public ILocalPoint getTopRightPoint();

    /**
     * @return bottom-left corner point
     */
    public ILocalPoint getBottomLeftPoint();

    /**
     * @return bottom-right corner point
     */
    public ILocalPoint getBottomRightPoint();
}
