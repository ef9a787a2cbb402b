package fr.m2m.capture.review.data.tfm;

import java.util.Collection;

/**
 * An ATFM column
 *
 */
public interface IColumnData {

    /**
     * @return the column pixels
     */
    public Collection<IPixelData> getPixels();
}
