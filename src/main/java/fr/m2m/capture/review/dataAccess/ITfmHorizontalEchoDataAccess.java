package fr.m2m.capture.review.dataAccess;

import fr.m2m.capture.review.data.tfm.IPixelData;

import java.io.IOException;
import java.util.Collection;

/**
 * Access to the TFM horizontal echoes of the captures
 *
 */
public interface ITfmHorizontalEchoDataAccess {

    /**
     * @param triggerId the trigger ID
     * @return the TFM horizontal echoes of the given trigger
     * @throws IOException if the echoes cannot be read
     */
    public Collection<IPixelData> getHorizontalEcho(int triggerId) throws IOException;
}
