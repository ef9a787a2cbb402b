package fr.m2m.capture.review.dataAccess;

import fr.m2m.capture.review.data.standard.ISampleData;

import java.io.IOException;
import java.util.List;

/**
 * Access to the peaks of the captures
 *
 */
public interface IStandardPeakDataAccess {

    /**
     * @param triggerId the trigger ID
     * @return the peaks of the given trigger
     * @throws IOException if the peaks cannot be read
     */
    public List<ISampleData> getPeaks(int triggerId) throws IOException;
}
