package fr.m2m.capture.review.data.tfm;

/**
 * A TFM pixel
 *
 */
public interface IPixelData {

    /**
     * @return the pixel value
     */
    public float getValue();

    /**
     * @return the coordinate along the horizontal TFM axis
     */
    public float getHorizontalCoord();

    /**
     * @return the coordinate along the vertical TFM axis
     */
    public float getVerticalCoord();
}
