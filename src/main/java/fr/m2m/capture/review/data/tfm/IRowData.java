package fr.m2m.capture.review.data.tfm;

import java.util.Collection;

/**
 * An ATFM row
 *
 */
public interface IRowData {

    /**
     * @return the row pixels
     */
    public Collection<IPixelData> getPixels();
}
