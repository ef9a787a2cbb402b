package fr.m2m.capture.review.data.tfm;

/**
 * An ATFM profile echo
 *
 */
public interface IDepthData {

    /**
     * @return the echo depth
     */
    public float getDepth();

    /**
     * @return the coordinate along the horizontal TFM axis
     */
    public float getHorizontalCoord();
}
