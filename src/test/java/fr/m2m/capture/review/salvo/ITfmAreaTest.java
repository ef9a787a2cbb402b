/*
 * Checks where an ITfmArea places points from its four corners, using an area whose width 10 and
 * height 5 differ.
 */
package fr.m2m.capture.review.salvo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.m2m.capture.review.geometry.ILocalPoint;
import fr.m2m.capture.review.geometry.LocalPoint;

import org.junit.jupiter.api.Test;

/**
 * Tests of the points that {@link ITfmArea} places from its corners.
 */
class ITfmAreaTest {

    /**
     * A tilted area whose width and height differ, so that swapping them shows.
     */
    record Area(ILocalPoint getTopLeftPoint, ILocalPoint getTopRightPoint,
            ILocalPoint getBottomLeftPoint, ILocalPoint getBottomRightPoint) implements ITfmArea {

        public double getWidth() {
            return 10;
        }

        public double getHeight() {
            return 5;
        }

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

    private static void assertPoint(double x, double y, ILocalPoint point) {
        assertEquals(x, point.getX(), 1e-9);
        assertEquals(y, point.getY(), 1e-9);
    }

    @Test
    void pointsFromTheCorners() {
        final ITfmArea area = new Area(new LocalPoint(10, 5), new LocalPoint(14, 8),
                new LocalPoint(13, 1), new LocalPoint(17, 4));

        // The expected point equals top-left + (5 / 10) × (top-right − top-left) + (5 / 5) ×
        // (bottom-left − top-left) = (10 + 2 + 3, 5 + 1.5 − 4); swapping width and height would
        // give (15.5, 6).
        assertPoint(15, 2.5, area.getPoint(5, 5));
        // The expected center is the mean of the four corners: (10 + 14 + 13 + 17) / 4 = 13.5 and
        // (5 + 8 + 1 + 4) / 4 = 4.5.
        assertPoint(13.5, 4.5, area.getCenterPoint());
    }
}
