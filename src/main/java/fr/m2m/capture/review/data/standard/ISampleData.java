package fr.m2m.capture.review.data.standard;

/**
 * A sample of a signal or a peak
 *
 */
public interface ISampleData {

    /**
     * @return the sample value
     */
    public float getValue();

    /**
     * @return the sample time
     */
    public float getTime();

    /**
     * @return true if the sample is valid
     */
    public boolean isValid();
}
