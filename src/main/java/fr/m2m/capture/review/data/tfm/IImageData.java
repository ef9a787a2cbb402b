package fr.m2m.capture.review.data.tfm;

import java.util.Collection;

/**
 * An ATFM image
 *
 */
public interface IImageData {

    /**
     * @return the image pixels
     */
    public Collection<IPixelData> getPixels();
}
