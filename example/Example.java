import fr.m2m.capture.review.data.standard.ISampleData;
import fr.m2m.capture.review.dataAccess.IStandardPeakDataAccess;
import fr.m2m.capture.review.geometry.ILocalPoint;
import fr.m2m.capture.review.geometry.LocalPoint;
import fr.m2m.capture.review.helper.CaptureReviewHelper;
import fr.m2m.capture.review.salvo.ITfmArea;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * A short caller of the library: the peaks of one trigger, then points in a TFM area.
 * Run from the root with: mvn -B -q compile && java -cp target/classes example/Example.java
 *
 */
public class Example {

    /**
     * A peak of the example's own data.
     */
    record Peak(float getValue, float getTime, boolean isValid) implements ISampleData {
    }

    /**
     * A TFM area given by its size and corners, with no skew nor tilt.
     */
    record Area(double getWidth, double getHeight, ILocalPoint getTopLeftPoint,
            ILocalPoint getTopRightPoint, ILocalPoint getBottomLeftPoint,
            ILocalPoint getBottomRightPoint) implements ITfmArea {

        public double getHorizontalStep() {
            return 1;
        }

        public double getVerticalStep() {
            return 1;
        }

        public double getAmplitudeFidelity() {
            return 1;
        }

        public double getSkew() {
            return 0;
        }

        public double getTilt() {
            return 0;
        }
    }

    /**
     * @param args unused
     */
    public static void main(String[] args) {
        // The caller's data access: three peaks for trigger 1, the second one not valid.
        final IStandardPeakDataAccess peaks = triggerId -> triggerId == 1
                ? List.of(new Peak(1.5f, 0.1f, true), new Peak(2.5f, 0.2f, false), new Peak(3.5f, 0.3f, true))
                : List.of();

        System.out.println("values/times: "
                + Arrays.toString(CaptureReviewHelper.getFromPeakData_Values_Times(peaks, 1)));
        System.out.println("valid: " + Arrays.toString(CaptureReviewHelper.getFromPeakData_Valid(peaks, 1)));

        final ByteBuffer bb = ByteBuffer.allocate(3 * Float.BYTES);
        CaptureReviewHelper.fillFromPeakData_Values_BB(peaks, 1, bb);
        System.out.println("values from buffer: " + bb.getFloat() + ", " + bb.getFloat() + ", " + bb.getFloat());

        final ITfmArea area = new Area(5, 5, new LocalPoint(10, 5), new LocalPoint(14, 8),
                new LocalPoint(13, 1), new LocalPoint(17, 4));
        final ILocalPoint center = area.getCenterPoint();
        final ILocalPoint point = area.getPoint(2.5, 5);
        System.out.println("center: (" + center.getX() + ", " + center.getY() + ")");
        System.out.println("point at (2.5, 5): (" + point.getX() + ", " + point.getY() + ")");
    }
}
