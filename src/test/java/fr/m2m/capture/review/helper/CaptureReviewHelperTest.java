/*
 * Tests the static extraction methods of CaptureReviewHelper against fixed expected arrays, one
 * test per kind of data: peaks, signal samples, ATFM profile echoes, TFM horizontal and vertical
 * echoes, and image, column and row pixels. The data accesses are lambdas that return the fixed
 * lists only for TRIGGER and an empty list for any other ID, so asking for trigger 8 checks the
 * empty case. Every buffer fill goes through fill, which starts the buffer at position 1 and
 * requires position 0 afterward, so the helpers read the result back from the start. Failing
 * accesses all throw one IOException instance, and each call must rethrow it as the cause of a
 * RuntimeException.
 */
package fr.m2m.capture.review.helper;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fr.m2m.capture.review.data.standard.ISampleData;
import fr.m2m.capture.review.data.standard.ISignalData;
import fr.m2m.capture.review.data.tfm.IColumnData;
import fr.m2m.capture.review.data.tfm.IDepthData;
import fr.m2m.capture.review.data.tfm.IImageData;
import fr.m2m.capture.review.data.tfm.IPixelData;
import fr.m2m.capture.review.data.tfm.IRowData;
import fr.m2m.capture.review.dataAccess.IAtfmProfileEchoDataAccess;
import fr.m2m.capture.review.dataAccess.IStandardPeakDataAccess;
import fr.m2m.capture.review.dataAccess.ITfmHorizontalEchoDataAccess;
import fr.m2m.capture.review.dataAccess.ITfmVerticalEchoDataAccess;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Tests of {@link CaptureReviewHelper}, one a kind of data, with the caller's data access
 * written here.
 */
class CaptureReviewHelperTest {

	/**
	 * The components are named after the ISampleData getters, so the record's generated accessors
	 * implement the interface with no extra code.
	 */
	record Sample(float getValue, float getTime, boolean isValid) implements ISampleData {
	}

	/**
	 * Component order is value, horizontal, vertical, which differs from the value, vertical,
	 * horizontal order of the expected triples below.
	 */
	record Pixel(float getValue, float getHorizontalCoord, float getVerticalCoord) implements IPixelData {
	}

	record Depth(float getDepth, float getHorizontalCoord) implements IDepthData {
	}

	/**
	 * Only this trigger ID returns data; any other ID, such as the 8 used below, gets an empty
	 * list.
	 */
	private static final int TRIGGER = 7;

	/**
	 * The middle sample is not valid, so the expected flags read 1, 0, 1 and a fill that ignored
	 * validity would be caught.
	 */
	private static final List<ISampleData> SAMPLES = List.of(
			new Sample(1, 10, true), new Sample(2, 20, false), new Sample(3, 30, true));

	/**
	 * Pixel(1, 5, 3) has value 1, horizontal coordinate 5 and vertical coordinate 3, which gives
	 * the expected arrays {1, 2}, {3, 4} and {5, 6} below.
	 */
	private static final List<IPixelData> PIXELS = List.of(new Pixel(1, 5, 3), new Pixel(2, 6, 4));

	private static final float[] VALUES = {1, 2, 3};
	private static final float[] TIMES = {10, 20, 30};
	/**
	 * Value and time are interleaved per sample: value 1 and time 10 of the first sample come
	 * before those of the second.
	 */
	private static final float[] VALUES_TIMES = {1, 10, 2, 20, 3, 30};
	/**
	 * Validity is expected as one byte per sample, 1 for true and 0 for false.
	 */
	private static final byte[] VALID = {1, 0, 1};

	private static final float[] PIXEL_VALUES = {1, 2};
	private static final float[] PIXEL_VCOORDS = {3, 4};
	private static final float[] PIXEL_HCOORDS = {5, 6};
	/**
	 * Triples follow the method names' Values_VCoord_HCoord order: (1, 3, 5) for the first pixel
	 * and (2, 4, 6) for the second.
	 */
	private static final float[] PIXEL_TRIPLES = {1, 3, 5, 2, 4, 6};

	private static final IStandardPeakDataAccess PEAKS = id -> id == TRIGGER ? SAMPLES : List.of();

	/**
	 * Both echo accesses serve the same pixels, so the horizontal and vertical tests share one set
	 * of expected arrays.
	 */
	private static final ITfmHorizontalEchoDataAccess H_ECHOES = id -> id == TRIGGER ? PIXELS : List.of();

	private static final ITfmVerticalEchoDataAccess V_ECHOES = id -> id == TRIGGER ? PIXELS : List.of();

	/**
	 * Runs a fill on a buffer of the given size whose position is not 0, and checks that the
	 * fill leaves the position at 0.
	 */
	private static ByteBuffer fill(int size, Consumer<ByteBuffer> fill) {
		// The buffer is sized to hold exactly the expected data, so a fill that writes more
		// overflows and fails the test.
		final ByteBuffer bb = ByteBuffer.allocate(size);
		// Starting at position 1 makes the check below fail unless the fill itself leaves the
		// position at 0; a buffer that started at 0 would pass even if the fill never set it.
		bb.position(1);
		fill.accept(bb);
		// With the position at 0, callers read the written data straight away without a flip or
		// rewind.
		assertEquals(0, bb.position());
		return bb;
	}

	/**
	 * Runs a fill as {@link #fill(int, Consumer)} does and reads the floats back from index 0.
	 */
	private static float[] floats(int count, Consumer<ByteBuffer> fill) {
		// Each float takes Float.BYTES, 4 bytes, so 3 floats need a 12-byte buffer.
		final ByteBuffer bb = fill(count * Float.BYTES, fill);
		final float[] floats = new float[count];
		for (int i = 0; i < count; i++) {
			// Reads advance the position, so the loop takes the floats in the order they were
			// written.
			floats[i] = bb.getFloat();
		}
		return floats;
	}

	private static byte[] bytes(int count, Consumer<ByteBuffer> fill) {
		final byte[] bytes = new byte[count];
		// The bulk get copies count bytes starting at position 0, where fill left the buffer.
		fill(count, fill).get(bytes);
		return bytes;
	}

	/**
	 * Checks that each call turns the data access's IOException into a RuntimeException whose
	 * cause is that exception.
	 */
	private static void assertWrapsIOException(IOException e, Executable... calls) {
		for (Executable call : calls) {
			// assertSame demands the very instance the access threw as the cause, not an equal or
			// wrapped copy.
			assertSame(e, assertThrows(RuntimeException.class, call).getCause());
		}
	}

	/**
	 * Checks the array getters and buffer fills on the three fixed peaks of TRIGGER.
	 */
	@Test
	void peaksOfATrigger() {
		// assertAll runs every check even after one fails and reports all failures together.
		assertAll(
				() -> assertArrayEquals(VALUES, CaptureReviewHelper.getFromPeakData_Values(PEAKS, TRIGGER)),
				() -> assertArrayEquals(TIMES, CaptureReviewHelper.getFromPeakData_Times(PEAKS, TRIGGER)),
				() -> assertArrayEquals(VALUES_TIMES, CaptureReviewHelper.getFromPeakData_Values_Times(PEAKS, TRIGGER)),
				() -> assertArrayEquals(VALID, CaptureReviewHelper.getFromPeakData_Valid(PEAKS, TRIGGER)),
				() -> assertArrayEquals(VALUES, floats(3, bb -> CaptureReviewHelper.fillFromPeakData_Values_BB(PEAKS, TRIGGER, bb))),
				() -> assertArrayEquals(TIMES, floats(3, bb -> CaptureReviewHelper.fillFromPeakData_Times_BB(PEAKS, TRIGGER, bb))),
				() -> assertArrayEquals(VALUES_TIMES, floats(6, bb -> CaptureReviewHelper.fillFromPeakData_Values_Times_BB(PEAKS, TRIGGER, bb))),
				() -> assertArrayEquals(VALID, bytes(3, bb -> CaptureReviewHelper.fillFromPeakData_Valid_BB(PEAKS, TRIGGER, bb))));

		// Records of 9 bytes: value, time, validity flag.
		final ByteBuffer bb = fill(27, b -> CaptureReviewHelper.fillFromPeakData_Values_Times_Valid_BB(PEAKS, TRIGGER, b));
		for (int i = 0; i < 3; i++) {
			assertEquals(VALUES[i], bb.getFloat());
			assertEquals(TIMES[i], bb.getFloat());
			assertEquals(VALID[i], bb.get());
		}
	}

	/**
	 * Covers the wrapped read failure of each peak method and the empty arrays of a trigger with
	 * no peaks.
	 */
	@Test
	void peaksReadErrorsAndEmptyTrigger() {
		final IOException e = new IOException("unreadable");
		final IStandardPeakDataAccess failing = id -> {
			throw e;
		};
		// The buffer has no room, so these checks pass only if the access is called and its
		// exception raised before anything is written: a BufferOverflowException is also a
		// RuntimeException but carries no cause, and assertSame would fail.
		final ByteBuffer bb = ByteBuffer.allocate(0);
		assertWrapsIOException(e,
				() -> CaptureReviewHelper.getFromPeakData_Values(failing, TRIGGER),
				() -> CaptureReviewHelper.getFromPeakData_Times(failing, TRIGGER),
				() -> CaptureReviewHelper.getFromPeakData_Values_Times(failing, TRIGGER),
				() -> CaptureReviewHelper.getFromPeakData_Valid(failing, TRIGGER),
				() -> CaptureReviewHelper.fillFromPeakData_Values_BB(failing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromPeakData_Times_BB(failing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromPeakData_Values_Times_BB(failing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromPeakData_Valid_BB(failing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromPeakData_Values_Times_Valid_BB(failing, TRIGGER, bb));

		// A trigger with no data must give empty arrays, not null, since reading length would
		// otherwise throw.
		assertEquals(0, CaptureReviewHelper.getFromPeakData_Values(PEAKS, 8).length);
		assertEquals(0, CaptureReviewHelper.getFromPeakData_Values_Times(PEAKS, 8).length);
		assertEquals(0, CaptureReviewHelper.getFromPeakData_Valid(PEAKS, 8).length);
	}

	/**
	 * Signal samples come from the data object itself, with no trigger ID and no IOException, so
	 * only the extracted arrays are checked.
	 */
	@Test
	void signalSamples() {
		// The lambda implements ISignalData's single method and reuses the peak samples, so the
		// peak expectations apply.
		final ISignalData signal = () -> SAMPLES;
		assertAll(
				() -> assertArrayEquals(VALUES, CaptureReviewHelper.getFromSignalData_Values(signal)),
				() -> assertArrayEquals(TIMES, CaptureReviewHelper.getFromSignalData_Times(signal)),
				() -> assertArrayEquals(VALUES_TIMES, CaptureReviewHelper.getFromSignalData_Values_Times(signal)),
				() -> assertArrayEquals(VALID, CaptureReviewHelper.getFromSignalData_Valid(signal)),
				() -> assertArrayEquals(VALUES, floats(3, bb -> CaptureReviewHelper.fillFromSignalData_Values_BB(signal, bb))),
				() -> assertArrayEquals(TIMES, floats(3, bb -> CaptureReviewHelper.fillFromSignalData_Times_BB(signal, bb))),
				() -> assertArrayEquals(VALUES_TIMES, floats(6, bb -> CaptureReviewHelper.fillFromSignalData_Values_Times_BB(signal, bb))),
				() -> assertArrayEquals(VALID, bytes(3, bb -> CaptureReviewHelper.fillFromSignalData_Valid_BB(signal, bb))));
	}

	@Test
	void atfmProfileEchoes() {
		// Depth(1, 2) has depth 1 and horizontal coordinate 2, giving depths {1, 3} and
		// coordinates {2, 4}.
		final IAtfmProfileEchoDataAccess echoes = id -> id == TRIGGER
				? List.of(new Depth(1, 2), new Depth(3, 4))
				: List.of();
		final float[] depths = {1, 3};
		final float[] hCoords = {2, 4};
		// Depth and horizontal coordinate are interleaved per echo, depth first.
		final float[] depthsHCoords = {1, 2, 3, 4};
		assertAll(
				() -> assertArrayEquals(depths, CaptureReviewHelper.getFromAtfmProfileEcho_Depth(echoes, TRIGGER)),
				() -> assertArrayEquals(hCoords, CaptureReviewHelper.getFromAtfmProfileEcho_HCoord(echoes, TRIGGER)),
				() -> assertArrayEquals(depthsHCoords, CaptureReviewHelper.getFromAtfmProfileEcho_Depth_HCoord(echoes, TRIGGER)),
				() -> assertArrayEquals(depths, floats(2, bb -> CaptureReviewHelper.fillFromAtfmProfileEcho_Depth_BB(echoes, TRIGGER, bb))),
				() -> assertArrayEquals(hCoords, floats(2, bb -> CaptureReviewHelper.fillFromAtfmProfileEcho_HCoord_BB(echoes, TRIGGER, bb))),
				() -> assertArrayEquals(depthsHCoords, floats(4, bb -> CaptureReviewHelper.fillFromAtfmProfileEcho_Depth_HCoord_BB(echoes, TRIGGER, bb))));

		// Trigger 8 has no echoes, so both getters must return empty arrays.
		assertEquals(0, CaptureReviewHelper.getFromAtfmProfileEcho_Depth(echoes, 8).length);
		assertEquals(0, CaptureReviewHelper.getFromAtfmProfileEcho_Depth_HCoord(echoes, 8).length);

		final IOException e = new IOException("unreadable");
		final IAtfmProfileEchoDataAccess failing = id -> {
			throw e;
		};
		final ByteBuffer bb = ByteBuffer.allocate(0);
		assertWrapsIOException(e,
				() -> CaptureReviewHelper.getFromAtfmProfileEcho_Depth(failing, TRIGGER),
				() -> CaptureReviewHelper.getFromAtfmProfileEcho_HCoord(failing, TRIGGER),
				() -> CaptureReviewHelper.getFromAtfmProfileEcho_Depth_HCoord(failing, TRIGGER),
				() -> CaptureReviewHelper.fillFromAtfmProfileEcho_Depth_BB(failing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromAtfmProfileEcho_HCoord_BB(failing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromAtfmProfileEcho_Depth_HCoord_BB(failing, TRIGGER, bb));
	}

	/**
	 * Horizontal echoes are checked for each single field, for the interleaved triples, and in
	 * both array and buffer form.
	 */
	@Test
	void tfmHorizontalEchoes() {
		assertAll(
				() -> assertArrayEquals(PIXEL_VALUES, CaptureReviewHelper.getFromTfmHEcho_Values(H_ECHOES, TRIGGER)),
				() -> assertArrayEquals(PIXEL_VCOORDS, CaptureReviewHelper.getFromTfmHEcho_VCoord(H_ECHOES, TRIGGER)),
				() -> assertArrayEquals(PIXEL_HCOORDS, CaptureReviewHelper.getFromTfmHEcho_HCoord(H_ECHOES, TRIGGER)),
				() -> assertArrayEquals(PIXEL_TRIPLES, CaptureReviewHelper.getFromTfmHEcho_Values_VCoord_HCoord(H_ECHOES, TRIGGER)),
				() -> assertArrayEquals(PIXEL_VALUES, floats(2, bb -> CaptureReviewHelper.fillFromTfmHEcho_Values_BB(H_ECHOES, TRIGGER, bb))),
				() -> assertArrayEquals(PIXEL_VCOORDS, floats(2, bb -> CaptureReviewHelper.fillFromTfmHEcho_VCoord_BB(H_ECHOES, TRIGGER, bb))),
				() -> assertArrayEquals(PIXEL_HCOORDS, floats(2, bb -> CaptureReviewHelper.fillFromTfmHEcho_HCoord_BB(H_ECHOES, TRIGGER, bb))),
				() -> assertArrayEquals(PIXEL_TRIPLES, floats(6, bb -> CaptureReviewHelper.fillFromTfmHEcho_Values_VCoord_HCoord_BB(H_ECHOES, TRIGGER, bb))));

		// Only the values and triples getters are checked for the empty trigger.
		assertEquals(0, CaptureReviewHelper.getFromTfmHEcho_Values(H_ECHOES, 8).length);
		assertEquals(0, CaptureReviewHelper.getFromTfmHEcho_Values_VCoord_HCoord(H_ECHOES, 8).length);
	}

	/**
	 * Same expectations as the horizontal test, since V_ECHOES serves the same pixels.
	 */
	@Test
	void tfmVerticalEchoes() {
		assertAll(
				() -> assertArrayEquals(PIXEL_VALUES, CaptureReviewHelper.getFromTfmVEcho_Values(V_ECHOES, TRIGGER)),
				() -> assertArrayEquals(PIXEL_VCOORDS, CaptureReviewHelper.getFromTfmVEcho_VCoord(V_ECHOES, TRIGGER)),
				() -> assertArrayEquals(PIXEL_HCOORDS, CaptureReviewHelper.getFromTfmVEcho_HCoord(V_ECHOES, TRIGGER)),
				() -> assertArrayEquals(PIXEL_TRIPLES, CaptureReviewHelper.getFromTfmVEcho_Values_VCoord_HCoord(V_ECHOES, TRIGGER)),
				() -> assertArrayEquals(PIXEL_VALUES, floats(2, bb -> CaptureReviewHelper.fillFromTfmVEcho_Values_BB(V_ECHOES, TRIGGER, bb))),
				() -> assertArrayEquals(PIXEL_VCOORDS, floats(2, bb -> CaptureReviewHelper.fillFromTfmVEcho_VCoord_BB(V_ECHOES, TRIGGER, bb))),
				() -> assertArrayEquals(PIXEL_HCOORDS, floats(2, bb -> CaptureReviewHelper.fillFromTfmVEcho_HCoord_BB(V_ECHOES, TRIGGER, bb))),
				() -> assertArrayEquals(PIXEL_TRIPLES, floats(6, bb -> CaptureReviewHelper.fillFromTfmVEcho_Values_VCoord_HCoord_BB(V_ECHOES, TRIGGER, bb))));
	}

	/**
	 * One IOException instance is shared by both failing accesses, so every call must rethrow that
	 * same object as its cause.
	 */
	@Test
	void tfmEchoReadErrors() {
		final IOException e = new IOException("unreadable");
		final ITfmHorizontalEchoDataAccess hFailing = id -> {
			throw e;
		};
		final ITfmVerticalEchoDataAccess vFailing = id -> {
			throw e;
		};
		final ByteBuffer bb = ByteBuffer.allocate(0);
		assertWrapsIOException(e,
				() -> CaptureReviewHelper.getFromTfmHEcho_Values(hFailing, TRIGGER),
				() -> CaptureReviewHelper.getFromTfmHEcho_VCoord(hFailing, TRIGGER),
				() -> CaptureReviewHelper.getFromTfmHEcho_HCoord(hFailing, TRIGGER),
				() -> CaptureReviewHelper.getFromTfmHEcho_Values_VCoord_HCoord(hFailing, TRIGGER),
				() -> CaptureReviewHelper.fillFromTfmHEcho_Values_BB(hFailing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromTfmHEcho_VCoord_BB(hFailing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromTfmHEcho_HCoord_BB(hFailing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromTfmHEcho_Values_VCoord_HCoord_BB(hFailing, TRIGGER, bb),
				() -> CaptureReviewHelper.getFromTfmVEcho_Values(vFailing, TRIGGER),
				() -> CaptureReviewHelper.getFromTfmVEcho_VCoord(vFailing, TRIGGER),
				() -> CaptureReviewHelper.getFromTfmVEcho_HCoord(vFailing, TRIGGER),
				() -> CaptureReviewHelper.getFromTfmVEcho_Values_VCoord_HCoord(vFailing, TRIGGER),
				() -> CaptureReviewHelper.fillFromTfmVEcho_Values_BB(vFailing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromTfmVEcho_VCoord_BB(vFailing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromTfmVEcho_HCoord_BB(vFailing, TRIGGER, bb),
				() -> CaptureReviewHelper.fillFromTfmVEcho_Values_VCoord_HCoord_BB(vFailing, TRIGGER, bb));
	}

	/**
	 * Image, column and row all expose PIXELS, so one set of expected arrays serves the three
	 * kinds.
	 */
	@Test
	void atfmImageColumnAndRowPixels() {
		final IImageData image = () -> PIXELS;
		final IColumnData column = () -> PIXELS;
		final IRowData row = () -> PIXELS;
		assertAll(
				() -> assertArrayEquals(PIXEL_VALUES, CaptureReviewHelper.getFromImageData_Values(image)),
				() -> assertArrayEquals(PIXEL_VCOORDS, CaptureReviewHelper.getFromImageData_VCoord(image)),
				() -> assertArrayEquals(PIXEL_HCOORDS, CaptureReviewHelper.getFromImageData_HCoord(image)),
				() -> assertArrayEquals(PIXEL_TRIPLES, CaptureReviewHelper.getFromImageData_Values_VCoord_HCoord(image)),
				() -> assertArrayEquals(PIXEL_VALUES, floats(2, bb -> CaptureReviewHelper.fillFromImageData_Values_BB(image, bb))),
				() -> assertArrayEquals(PIXEL_VCOORDS, floats(2, bb -> CaptureReviewHelper.fillFromImageData_VCoord_BB(image, bb))),
				() -> assertArrayEquals(PIXEL_HCOORDS, floats(2, bb -> CaptureReviewHelper.fillFromImageData_HCoord_BB(image, bb))),
				() -> assertArrayEquals(PIXEL_TRIPLES, floats(6, bb -> CaptureReviewHelper.fillFromImageData_Values_VCoord_HCoord_BB(image, bb))),
				() -> assertArrayEquals(PIXEL_VALUES, CaptureReviewHelper.getFromColumnData_Values(column)),
				() -> assertArrayEquals(PIXEL_VALUES, floats(2, bb -> CaptureReviewHelper.fillFromColumnData_Values_BB(column, bb))),
				() -> assertArrayEquals(PIXEL_VCOORDS, floats(2, bb -> CaptureReviewHelper.fillFromColumnData_VCoord_BB(column, bb))),
				() -> assertArrayEquals(PIXEL_HCOORDS, floats(2, bb -> CaptureReviewHelper.fillFromColumnData_HCoord_BB(column, bb))),
				() -> assertArrayEquals(PIXEL_TRIPLES, floats(6, bb -> CaptureReviewHelper.fillFromColumnData_Values_VCoord_HCoord_BB(column, bb))),
				() -> assertArrayEquals(PIXEL_VALUES, CaptureReviewHelper.getFromRowData_Values(row)),
				() -> assertArrayEquals(PIXEL_VALUES, floats(2, bb -> CaptureReviewHelper.fillFromRowData_Values_BB(row, bb))));
	}
}
