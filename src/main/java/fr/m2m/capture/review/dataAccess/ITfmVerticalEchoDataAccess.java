package fr.m2m.capture.review.dataAccess;

import fr.m2m.capture.review.data.tfm.IPixelData;

import java.io.IOException;
import java.util.Collection;

/**
 * Access to the TFM vertical echoes of the captures
 *
 */
public interface ITfmVerticalEchoDataAccess {

    /**
     * @param triggerId the trigger ID
     * @return the TFM vertical echoes of the given trigger
     * @throws IOException if the echoes cannot be read
     */
    public Collection<IPixelData> getVerticalEcho(int triggerId) throws IOException;
}
