package fr.m2m.capture.review.data.standard;

import java.util.List;

/**
 * A signal
 *
 */
public interface ISignalData {

    /**
     * @return the signal samples, in time order
     */
    public List<ISampleData> getSamples();
}
