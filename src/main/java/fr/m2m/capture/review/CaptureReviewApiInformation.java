package fr.m2m.capture.review;

/**
 * Class giving information about the capture review API.
 *
 */
class CaptureReviewApiInformation {

    private final String captureReviewApiVersion = "1.9";

    /**
     * Private so the single INSTANCE below stays the only instance.
     */
    private CaptureReviewApiInformation() {
        super();
    }

    /**
     * Created eagerly at class load, so get() never returns null.
     */
    private static final CaptureReviewApiInformation INSTANCE = new CaptureReviewApiInformation();

    /**
     * Get the unique instance of the class (singleton)
     *
     * @return The instance.
     */
    public static CaptureReviewApiInformation get() {
        return INSTANCE;
    }

    /**
     * Get the capture review API version
     *
     * @return The capture review API version.
     */
    public final String getCaptureReviewApiVersion() {
        return captureReviewApiVersion;
    }

}
