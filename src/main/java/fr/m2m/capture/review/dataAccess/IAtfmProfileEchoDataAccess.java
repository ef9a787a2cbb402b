package fr.m2m.capture.review.dataAccess;

import fr.m2m.capture.review.data.tfm.IDepthData;

import java.io.IOException;
import java.util.List;

/**
 * Access to the ATFM profile echoes of the captures
 *
 */
public interface IAtfmProfileEchoDataAccess {

    /**
     * @param triggerId the trigger ID
     * @return the ATFM profile echoes of the given trigger
     * @throws IOException if the echoes cannot be read
     */
    public List<IDepthData> getProfileEcho(int triggerId) throws IOException;
}
