package fr.m2m.capture.review.helper;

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
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers extracting capture review data into float[], byte[] or
 * {@link ByteBuffer} instances.
 */
public final class CaptureReviewHelper {

	/**
	 * The private constructor prevents instances; every member is static.
	 */
	private CaptureReviewHelper() {

	}

	/**
	 * Fills a float[] from a list of {@link ISampleData}.
	 * @param list The list of {@link ISampleData}.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return The filled float[].
	 */
	private static float[] getFromListSampleData_Values(
			final List<ISampleData> list, float[] array) {
		// An empty list gives a zero-length array and the loop does nothing.
		final int arraySize = list.size();
		final float[] tab;

		// The caller's array is reused only when its length matches exactly; any other length, or
		// null, gets a fresh array. Callers must use the returned array, because on a size
		// mismatch the passed one is left untouched.
		if (array == null || array.length != arraySize) {
			tab = new float[arraySize];
		} else {
			tab = array;
		}

		for (int i = 0; i < arraySize; i++) {
			tab[i] = list.get(i).getValue();
		}

		return tab;
	}

	/**
	 * Fills a float[] from a list of {@link ISampleData}.
	 * @param list The list of {@link ISampleData}.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return The filled float[].
	 */
	private static float[] getFromListSampleData_Times(
			final List<ISampleData> list, float[] array) {
		// Same sizing and reuse rule as the values helper.
		final int arraySize = list.size();
		final float[] tab;

		if (array == null || array.length != arraySize) {
			tab = new float[arraySize];
		} else {
			tab = array;
		}

		for (int i = 0; i < arraySize; i++) {
			tab[i] = list.get(i).getTime();
		}

		return tab;
	}

	/**
	 * Fills a byte[] from a list of {@link ISampleData}.
	 * @param list The list of {@link ISampleData}.
	 * @param array The byte[] to be filled. Can be <code>null</code>.
	 * @return The filled byte[].
	 */
	private static byte[] getFromListSampleData_Valid(
			final List<ISampleData> list, byte[] array) {
		// Same sizing and reuse rule, applied to a byte[].
		final int arraySize = list.size();
		final byte[] tab;

		if (array == null || array.length != arraySize) {
			tab = new byte[arraySize];
		} else {
			tab = array;
		}

		for (int i = 0; i < arraySize; i++) {
			// Validity is stored as 1 for valid and 0 for invalid, one byte per sample. No other
			// byte value is ever written.
			tab[i] = list.get(i).isValid() ? (byte) 1 : (byte) 0;
		}

		return tab;
	}

	/**
	 * Fills a float[] from a list of {@link ISampleData}. The float[]
	 * is composed with values at even indexes and times at odd indexes.
	 * @param list The list of {@link ISampleData}.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return The filled float[].
	 */
	private static float[] getFromListSampleData_Values_Times(
			final List<ISampleData> list, float[] array) {
		final int arraySize = list.size();
		final float[] tab;

		// The interleaved layout needs two floats per sample, so reuse requires a length of
		// exactly twice the list size.
		if (array == null || array.length != arraySize * 2) {
			tab = new float[arraySize * 2];
		} else {
			tab = array;
		}

		// arrayId moves two slots per sample. For 3 samples the array is [v0, t0, v1, t1, v2, t2],
		// which is 6 floats.
		int arrayId = 0;

		for (int i = 0; i < arraySize; i++) {
			tab[arrayId++] = list.get(i).getValue();
			tab[arrayId++] = list.get(i).getTime();
		}

		return tab;
	}

	/**
	 * fills a float[] from a collection of {@link IPixelData}.
	 * @param collection The collection of {@link IPixelData}.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return The filled float[]
	 */
	private static float[] getFromListPixelData_Values(
			final Collection<IPixelData> collection, float[] array) {
		// The size is read before iterating. The iterator is assumed to return exactly that many
		// pixels, one per slot.
		final int arraySize = collection.size();
		final float[] tab;

		if (array == null || array.length != arraySize) {
			tab = new float[arraySize];
		} else {
			tab = array;
		}

		// A Collection has no index, so slots follow the iterator's order. Two calls give matching
		// layouts only if the collection iterates the same way each time.
		Iterator<IPixelData> it = collection.iterator();
		int arrayId = 0;
		IPixelData pixelData = null;

		while (it.hasNext()) {
			pixelData = it.next();

			tab[arrayId++] = pixelData.getValue();
		}

		return tab;
	}

	/**
	 * fills a ByteBuffer with values from a collection of {@link IPixelData}.
	 * @param collection The collection of {@link IPixelData}.
	 * @param bb The ByteBuffer to be filled.
	 */
	private static void fillFromListPixelData_Values_BB(
			final Collection<IPixelData> collection, ByteBuffer bb) {
		Iterator<IPixelData> it = collection.iterator();
		// Rewinding first makes the writes start at index 0 whatever position the caller left. The
		// limit is not changed, so the buffer must already hold 4 bytes per pixel or putFloat
		// throws BufferOverflowException. Bytes past the written part keep their old content.
		bb.rewind();
		IPixelData pixelData = null;

		while (it.hasNext()) {
			pixelData = it.next();

			// Each value takes 4 bytes in the buffer's own byte order, which this method never
			// sets. The iteration order of the collection decides the order in the buffer.
			bb.putFloat(pixelData.getValue());
		}

		// The second rewind puts the position back to 0 so the caller can read from the start
		// without flipping. Because the limit is unchanged, it does not mark how many bytes were
		// written.
		bb.rewind();
	}

	/**
	 * fills a float[] from a collection of {@link IPixelData}.
	 * @param collection The collection of {@link IPixelData}.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return The filled float[]
	 */
	private static float[] getFromListPixelData_HorizontalCoord(
			final Collection<IPixelData> collection, float[] array) {
		final int arraySize = collection.size();
		final float[] tab;

		if (array == null || array.length != arraySize) {
			tab = new float[arraySize];
		} else {
			tab = array;
		}

		Iterator<IPixelData> it = collection.iterator();
		int arrayId = 0;
		IPixelData pixelData = null;

		while (it.hasNext()) {
			pixelData = it.next();

			tab[arrayId++] = pixelData.getHorizontalCoord();
		}

		return tab;
	}

	/**
	 * fills a ByteBuffer with horizontal coordinates from a collection of
	 * {@link IPixelData}.
	 * @param collection The collection of {@link IPixelData}.
	 * @param bb The ByteBuffer to be filled.
	 */
	private static void fillFromListPixelData_HCoord_BB(
			final Collection<IPixelData> collection, ByteBuffer bb) {
		Iterator<IPixelData> it = collection.iterator();
		// Same rewind-write-rewind pattern as the values fill, with 4 bytes per horizontal
		// coordinate.
		bb.rewind();
		IPixelData pixelData = null;

		while (it.hasNext()) {
			pixelData = it.next();

			bb.putFloat(pixelData.getHorizontalCoord());
		}

		bb.rewind();
	}

	/**
	 * fills a float[] from a collection of {@link IPixelData}.
	 * @param collection The collection of {@link IPixelData}.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return The filled float[]
	 */
	private static float[] getFromListPixelData_VerticalCoord(
			final Collection<IPixelData> collection, float[] array) {
		final int arraySize = collection.size();
		final float[] tab;

		if (array == null || array.length != arraySize) {
			tab = new float[arraySize];
		} else {
			tab = array;
		}

		Iterator<IPixelData> it = collection.iterator();
		int arrayId = 0;
		IPixelData pixelData = null;

		while (it.hasNext()) {
			pixelData = it.next();

			tab[arrayId++] = pixelData.getVerticalCoord();
		}

		return tab;
	}

	/**
	 * fills a ByteBuffer with vertical coordinates from a collection of
	 * {@link IPixelData}.
	 * @param collection The collection of {@link IPixelData}.
	 * @param bb The ByteBuffer to be filled.
	 */
	private static void fillFromListPixelData_VCoord_BB(
			final Collection<IPixelData> collection, ByteBuffer bb) {
		Iterator<IPixelData> it = collection.iterator();
		// Same pattern, with 4 bytes per vertical coordinate.
		bb.rewind();
		IPixelData pixelData = null;

		while (it.hasNext()) {
			pixelData = it.next();

			bb.putFloat(pixelData.getVerticalCoord());
		}

		bb.rewind();
	}

	/**
	 * fills a float[] from a collection of {@link IPixelData}.
	 * The float[] is composed with values at 0, 3, 6... indexes, vertical
	 * coordinates at 1, 4, 7... and horizontal coordinates at 2, 5, 8...
	 * @param collection The collection of {@link IPixelData}.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return The filled float[]
	 */
	private static float[] getFromListPixelData_Values_VCoord_HCoord(
			final Collection<IPixelData> collection, float[] array) {
		final int arraySize = collection.size();
		final float[] tab;

		// Three floats per pixel, so reuse needs a length of exactly three times the collection
		// size. For example, 4 pixels need a 12-float array.
		if (array == null || array.length != arraySize * 3) {
			tab = new float[arraySize * 3];
		} else {
			tab = array;
		}

		Iterator<IPixelData> it = collection.iterator();
		int arrayId = 0;
		IPixelData pixelData = null;

		// Order within each triple is value, vertical, horizontal. For 2 pixels the result is [v0,
		// vc0, hc0, v1, vc1, hc1].
		while (it.hasNext()) {
			pixelData = it.next();

			tab[arrayId++] = pixelData.getValue();
			tab[arrayId++] = pixelData.getVerticalCoord();
			tab[arrayId++] = pixelData.getHorizontalCoord();
		}

		return tab;
	}

	/**
	 * fills a ByteBuffer from a collection of {@link IPixelData}.
	 * @param collection The collection of {@link IPixelData}.
	 * @param bb The ByteBuffer to be filled.
	 */
	private static void fillFromListPixelData_Values_VCoord_HCoord_BB(
			final Collection<IPixelData> collection, ByteBuffer bb) {
		Iterator<IPixelData> it = collection.iterator();
		// The buffer must hold 12 bytes per pixel from index 0.
		bb.rewind();
		IPixelData pixelData = null;

		while (it.hasNext()) {
			pixelData = it.next();

			// Same triple order as the float[] variant, 12 bytes per pixel. For example, 10 pixels
			// need a limit of at least 120 bytes.
			bb.putFloat(pixelData.getValue());
			bb.putFloat(pixelData.getVerticalCoord());
			bb.putFloat(pixelData.getHorizontalCoord());
		}

		bb.rewind();
	}

	// Standard Data ============================================================================

	/*
	 * Peaks
	 */

	/**
	 * Fills a {@link ByteBuffer} with peaks values for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromPeakData_Values_BB(
			final IStandardPeakDataAccess dataAccess, int triggerId, ByteBuffer bb) {

		try {
			// The list is fetched on every call. Values, times and flags taken by separate calls
			// each go to the data access again.
			final List<ISampleData> list = dataAccess.getPeaks(triggerId);
			final int arraySize = list.size();
			// Rewinding here rather than before the fetch has no effect on the result. If getPeaks
			// throws, the buffer is not touched at all.
			bb.rewind();

			for (int i=0; i<arraySize; i++) {
				bb.putFloat(list.get(i).getValue());
			}

			// Position is back at 0 after the fill. With an empty peak list the buffer is only
			// rewound.
			bb.rewind();
		} catch (final IOException e) {
			// The checked IOException from the data access is rethrown unchecked with the original
			// as its cause. This lets these helpers keep a signature without throws.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves peaks values for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with the peaks values for the given trigger.
	 * @see #getFromPeakData_Values(IStandardPeakDataAccess, int, float[])
	 */
	public static float[] getFromPeakData_Values(
			final IStandardPeakDataAccess dataAccess, int triggerId) {
		return getFromPeakData_Values(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves peaks values for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with the peaks values for the given trigger.
	 * @see #getFromPeakData_Values(IStandardPeakDataAccess, int)
	 */
	private static float[] getFromPeakData_Values(
			final IStandardPeakDataAccess dataAccess, int triggerId, float[] array) {
		try {
			return getFromListSampleData_Values(
					dataAccess.getPeaks(triggerId), array);
		} catch (final IOException e) {
			// Same wrapping as the buffer fill, so a read failure surfaces as a RuntimeException
			// instead of a null result.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a {@link ByteBuffer} with peaks times for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromPeakData_Times_BB(
			final IStandardPeakDataAccess dataAccess, int triggerId, ByteBuffer bb) {

		try {
			final List<ISampleData> list = dataAccess.getPeaks(triggerId);
			final int arraySize = list.size();
			bb.rewind();

			for (int i=0; i<arraySize; i++) {
				// Times only, 4 bytes per peak, in list order.
				bb.putFloat(list.get(i).getTime());
			}

			bb.rewind();
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves peaks times for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with the peaks times for the given trigger.
	 * @see #getFromPeakData_Times(IStandardPeakDataAccess, int, float[])
	 */
	public static float[] getFromPeakData_Times(
			final IStandardPeakDataAccess dataAccess, int triggerId) {
		return getFromPeakData_Times(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves peaks times for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with the peaks times for the given trigger.
	 * @see #getFromPeakData_Times(IStandardPeakDataAccess, int)
	 */
	private static float[] getFromPeakData_Times(
			final IStandardPeakDataAccess dataAccess, int triggerId,
			float[] array) {
		try {
			return getFromListSampleData_Times(
					dataAccess.getPeaks(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a {@link ByteBuffer} with peaks values/times for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromPeakData_Values_Times_BB(
			final IStandardPeakDataAccess dataAccess, int triggerId,
			ByteBuffer bb) {

		try {
			final List<ISampleData> list = dataAccess.getPeaks(triggerId);
			final int arraySize = list.size();
			bb.rewind();

			for (int i=0; i<arraySize; i++) {
				// Value comes before time, 8 bytes per peak, matching the even/odd layout of the
				// float[] variant.
				bb.putFloat(list.get(i).getValue());
				bb.putFloat(list.get(i).getTime());
			}

			bb.rewind();
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves peaks values/times for the given trigger.
	 * The float[] is composed with values at even indexes and times at odd indexes.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with the peaks values/times for the given trigger.
	 * @see #getFromPeakData_Values_Times(IStandardPeakDataAccess, int, float[])
	 */
	public static float[] getFromPeakData_Values_Times(
			final IStandardPeakDataAccess dataAccess, int triggerId) {
		return getFromPeakData_Values_Times(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves peaks values/times for the given trigger.
	 * The float[] is composed with values at even indexes and times at odd indexes.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with the peaks values/times for the given trigger.
	 * @see #getFromPeakData_Values_Times(IStandardPeakDataAccess, int)
	 */
	private static float[] getFromPeakData_Values_Times(
			final IStandardPeakDataAccess dataAccess, int triggerId,
			float[] array) {
		try {
			return getFromListSampleData_Values_Times(
					dataAccess.getPeaks(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a {@link ByteBuffer} with peaks validation for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromPeakData_Valid_BB(
			final IStandardPeakDataAccess dataAccess, int triggerId, ByteBuffer bb) {

		try {
			final List<ISampleData> list = dataAccess.getPeaks(triggerId);
			final int arraySize = list.size();
			bb.rewind();

			for (int i=0; i<arraySize; i++) {
				// One byte per peak, so the buffer needs at least as many remaining bytes as there
				// are peaks.
				bb.put(list.get(i).isValid() ? (byte) 1 : (byte) 0);
			}

			bb.rewind();
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves peaks validation for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @return A byte[] filled with the peaks validation for the given trigger.
	 * @see #getFromPeakData_Valid(IStandardPeakDataAccess, int, byte[])
	 */
	public static byte[] getFromPeakData_Valid(
			final IStandardPeakDataAccess dataAccess, int triggerId) {
		return getFromPeakData_Valid(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves peaks validation for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param array The byte[] to be filled. Can be <code>null</code>.
	 * @return A byte[] filled with the peaks validation for the given trigger.
	 * @see #getFromPeakData_Valid(IStandardPeakDataAccess, int)
	 */
	private static byte[] getFromPeakData_Valid(
			final IStandardPeakDataAccess dataAccess, int triggerId,
			byte[] array) {
		try {
			return getFromListSampleData_Valid(
					dataAccess.getPeaks(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a {@link ByteBuffer} with peaks values/times and validation for the given trigger.
	 * @param dataAccess The peak data.
	 * @param triggerId The trigger ID
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromPeakData_Values_Times_Valid_BB(
			final IStandardPeakDataAccess dataAccess, int triggerId,
			ByteBuffer bb) {

		try {
			final List<ISampleData> list = dataAccess.getPeaks(triggerId);
			final int arraySize = list.size();
			// The buffer is rewound rather than cleared, so the limit is left as it is. If the
			// limit is below 9 bytes per peak, a put throws BufferOverflowException partway
			// through and the earlier records stay written.
			bb.rewind();

			for (int i=0; i<arraySize; i++) {
				bb.putFloat(list.get(i).getValue());
				bb.putFloat(list.get(i).getTime());
				// Each peak record here is 9 bytes, a 4-byte value, a 4-byte time and a 1-byte
				// flag, so floats after the first record do not sit on 4-byte boundaries. For
				// example, 3 peaks take 27 bytes and the second value starts at offset 9. A reader
				// must walk the buffer with that same stride.
				bb.put(list.get(i).isValid() ? (byte) 1 : (byte) 0);
			}

			bb.rewind();
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/*
	 * SignalData
	 */

	/**
	 * Fills a {@link ByteBuffer} with signal values.
	 * @param dataAccess The signal data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromSignalData_Values_BB(
			final ISignalData dataAccess, ByteBuffer bb) {
		// No try block is needed here because getSamples declares no checked IOException. This
		// differs from the peak helpers above.
		final List<ISampleData> list = dataAccess.getSamples();
		final int arraySize = list.size();
		// Writes start at index 0 with 4 bytes per sample, and the limit must allow the whole
		// list.
		bb.rewind();

		for (int i=0; i<arraySize; i++) {
			bb.putFloat(list.get(i).getValue());
		}

		bb.rewind();
	}

	/**
	 * Fills a {@link ByteBuffer} with signal times.
	 * @param dataAccess The signal data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromSignalData_Times_BB(
			final ISignalData dataAccess, ByteBuffer bb) {
		final List<ISampleData> list = dataAccess.getSamples();
		final int arraySize = list.size();
		bb.rewind();

		for (int i=0; i<arraySize; i++) {
			bb.putFloat(list.get(i).getTime());
		}

		bb.rewind();
	}

	/**
	 * Fills a {@link ByteBuffer} with values/times from signal.
	 * @param dataAccess The signal data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromSignalData_Values_Times_BB(
			final ISignalData dataAccess, ByteBuffer bb) {
		final List<ISampleData> list = dataAccess.getSamples();
		final int arraySize = list.size();
		bb.rewind();

		// Value then time for each sample, 8 bytes per sample.
		for (int i=0; i<arraySize; i++) {
			bb.putFloat(list.get(i).getValue());
			bb.putFloat(list.get(i).getTime());
		}

		bb.rewind();
	}

	/**
	 * Fills a {@link ByteBuffer} with values validation from signal.
	 * @param dataAccess The signal data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromSignalData_Valid_BB(
			final ISignalData dataAccess, ByteBuffer bb) {
		final List<ISampleData> list = dataAccess.getSamples();
		final int arraySize = list.size();
		bb.rewind();

		for (int i=0; i<arraySize; i++) {
			// One byte per sample, 1 for valid and 0 for invalid.
			bb.put(list.get(i).isValid() ? (byte) 1 : (byte) 0);
		}

		bb.rewind();
	}

	/**
	 * Retrieves signal values.
	 * @param dataAccess The signal data.
	 * @return A float[] filled with signal values.
	 * @see #getFromSignalData_Values(ISignalData, float[])
	 */
	public static float[] getFromSignalData_Values(final ISignalData dataAccess) {
		return getFromSignalData_Values(dataAccess, null);
	}

	/**
	 * Retrieves signal values.
	 * @param dataAccess The signal data.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with signal values.
	 * @see #getFromSignalData_Values(ISignalData)
	 */
	private static float[] getFromSignalData_Values(
			final ISignalData dataAccess, float[] array) {
		return getFromListSampleData_Values(dataAccess.getSamples(), array);
	}

	/**
	 * Retrieves signal times.
	 * @param dataAccess The signal data.
	 * @return A float[] filled with signal times.
	 * @see #getFromSignalData_Times(ISignalData, float[])
	 */
	public static float[] getFromSignalData_Times(final ISignalData dataAccess) {
		return getFromSignalData_Times(dataAccess, null);
	}

	/**
	 * Retrieves signal times.
	 * @param dataAccess The signal data.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with signal times.
	 * @see #getFromSignalData_Times(ISignalData)
	 */
	private static float[] getFromSignalData_Times(
			final ISignalData dataAccess, float[] array) {
		return getFromListSampleData_Times(dataAccess.getSamples(), array);
	}

	/**
	 * Retrieves signal values/times.
	 * The float[] is composed with values at even indexes and times at odd indexes.
	 * @param dataAccess The signal data.
	 * @return A float[] filled with signal values/times.
	 * @see #getFromSignalData_Values_Times(ISignalData, float[])
	 */
	public static float[] getFromSignalData_Values_Times(
			final ISignalData dataAccess) {
		return getFromSignalData_Values_Times(dataAccess, null);
	}

	/**
	 * Retrieves signal values/times.
	 * The float[] is composed with values at even indexes and times at odd indexes.
	 * @param dataAccess The signal data.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with signal values/times.
	 * @see #getFromSignalData_Values_Times(ISignalData)
	 */
	private static float[] getFromSignalData_Values_Times(
			final ISignalData dataAccess, float[] array) {
		return getFromListSampleData_Values_Times(dataAccess.getSamples(), array);
	}

	/**
	 * Retrieves signal values validation.
	 * @param dataAccess The signal data.
	 * @return A byte[] filled with signal values validation.
	 * @see #getFromSignalData_Valid(ISignalData, byte[])
	 */
	public static byte[] getFromSignalData_Valid(final ISignalData dataAccess) {
		return getFromSignalData_Valid(dataAccess, null);
	}

	/**
	 * Retrieves signal values validation.
	 * @param dataAccess The signal data.
	 * @param array The byte[] to be filled. Can be <code>null</code>.
	 * @return A byte[] filled with signal values validation.
	 * @see #getFromSignalData_Valid(ISignalData)
	 */
	private static byte[] getFromSignalData_Valid(
			final ISignalData dataAccess, byte[] array) {
		return getFromListSampleData_Valid(dataAccess.getSamples(), array);
	}

	// ATFM Data ============================================================================
	/**
	 * Fills a {@link ByteBuffer} with ATFM depth profile echo.
	 * @param dataAccess The ATFM profile echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromAtfmProfileEcho_Depth_BB(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			// Depth only, 4 bytes per echo, in list order.
			final List<IDepthData> echos = dataAccess.getProfileEcho(triggerId);
			final int arraySize = echos.size();
			bb.rewind();

			for (int i=0; i<arraySize; i++) {
				bb.putFloat(echos.get(i).getDepth());
			}

			bb.rewind();
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves ATFM depth profile echo.
	 * @param dataAccess The ATFM profile echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with ATFM depth profile echo.
	 * @see #getFromAtfmProfileEcho_Depth(IAtfmProfileEchoDataAccess, int, float[])
	 */
	public static float[] getFromAtfmProfileEcho_Depth(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId) {
		return getFromAtfmProfileEcho_Depth(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves ATFM depth profile echo.
	 * @param dataAccess The ATFM profile echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with ATFM depth profile echo.
	 * @see #getFromAtfmProfileEcho_Depth(IAtfmProfileEchoDataAccess, int)
	 */
	private static float[] getFromAtfmProfileEcho_Depth(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		float[] floats;

		try {
			final List<IDepthData> echos = dataAccess.getProfileEcho(triggerId);
			final int arraySize = echos.size();

			// Reuse rule matches the list helpers: the array is taken only at exactly the list
			// size. Otherwise a new array is made and the caller's array is left unchanged.
			floats = (array != null && array.length == arraySize) ? array : new float[arraySize];

			// Looping to floats.length is the same as looping to arraySize, since the ternary
			// above guarantees the two are equal.
			for (int i=0; i<floats.length; i++) {
				floats[i] = echos.get(i).getDepth();
			}
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}

		return floats;
	}

	/**
	 * Fills a {@link ByteBuffer} with ATFM horizontal coordinate profile echo.
	 * @param dataAccess The ATFM profile echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromAtfmProfileEcho_HCoord_BB(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			final List<IDepthData> echos = dataAccess.getProfileEcho(triggerId);
			final int arraySize = echos.size();
			bb.rewind();

			for (int i=0; i<arraySize; i++) {
				// Horizontal coordinate only, 4 bytes per echo.
				bb.putFloat(echos.get(i).getHorizontalCoord());
			}

			bb.rewind();
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves ATFM horizontal coordinate profile echo.
	 * @param dataAccess The ATFM profile echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with ATFM horizontal coordinates profile echo.
	 * @see #getFromAtfmProfileEcho_HCoord(IAtfmProfileEchoDataAccess, int, float[])
	 */
	public static float[] getFromAtfmProfileEcho_HCoord(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId) {
		return getFromAtfmProfileEcho_HCoord(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves ATFM horizontal coordinate profile echo.
	 * @param dataAccess The ATFM profile echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with ATFM horizontal coordinates profile echo.
	 * @see #getFromAtfmProfileEcho_HCoord(IAtfmProfileEchoDataAccess, int)
	 */
	private static float[] getFromAtfmProfileEcho_HCoord(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		float[] floats;

		try {
			final List<IDepthData> echos = dataAccess.getProfileEcho(triggerId);
			final int arraySize = echos.size();

			floats = (array != null && array.length == arraySize) ? array
					: new float[arraySize];

			for (int i=0; i<floats.length; i++) {
				floats[i] = echos.get(i).getHorizontalCoord();
			}
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}

		return floats;
	}

	/**
	 * Fills a {@link ByteBuffer} with ATFM profile echo (depth/horizontal coordinate).
	 * The buffer is composed with depth and horizontal coordinate alternately.
	 * @param dataAccess The ATFM profile echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromAtfmProfileEcho_Depth_HCoord_BB(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			final List<IDepthData> echos = dataAccess.getProfileEcho(triggerId);
			final int arraySize = echos.size();
			bb.rewind();

			for (int i=0; i<arraySize; i++) {
				// Depth comes before the horizontal coordinate, 8 bytes per echo, and the limit
				// must allow that much.
				bb.putFloat(echos.get(i).getDepth());
				bb.putFloat(echos.get(i).getHorizontalCoord());
			}

			bb.rewind();
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves ATFM profile echo (depth/horizontal coordinate).
	 * The float[] is composed with depth at even indexes and horizontal coordinate at odd indexes.
	 * @param dataAccess The ATFM profile echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with ATFM profile echo (depth/horizontal coordinate).
	 * @see #getFromAtfmProfileEcho_Depth_HCoord(IAtfmProfileEchoDataAccess, int, float[])
	 */
	public static float[] getFromAtfmProfileEcho_Depth_HCoord(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId) {
		return getFromAtfmProfileEcho_Depth_HCoord(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves ATFM profile echo (depth/horizontal coordinate).
	 * The float[] is composed with depth at even indexes and horizontal coordinate at odd indexes.
	 * @param dataAccess The ATFM profile echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with ATFM profile echo (depth/horizontal coordinate).
	 * @see #getFromAtfmProfileEcho_Depth_HCoord(IAtfmProfileEchoDataAccess, int)
	 */
	private static float[] getFromAtfmProfileEcho_Depth_HCoord(
			final IAtfmProfileEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		float[] floats;

		try {
			final List<IDepthData> echos = dataAccess.getProfileEcho(triggerId);
			final int arraySize = echos.size();

			// Two floats per echo, depth then horizontal coordinate. For example, 5 echoes need an
			// array of exactly 10 floats to be reused.
			floats = (array != null && array.length == arraySize * 2) ? array
					: new float[arraySize * 2];
			int arrayId = 0;

			for (int i=0; i<arraySize; i++) {
				// Depth lands at even indexes and the horizontal coordinate at odd ones, the same
				// order the buffer variant writes.
				floats[arrayId++] = echos.get(i).getDepth();
				floats[arrayId++] = echos.get(i).getHorizontalCoord();
			}
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}

		return floats;
	}

	/**
	 * Fills a ByteBuffer with values from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromTfmHEcho_Values_BB(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			// The horizontal echo collection goes straight to the shared pixel helper. The same
			// buffer rules apply: start at 0, 4 bytes per pixel, limit unchanged, rewound at the
			// end.
			fillFromListPixelData_Values_BB(
					dataAccess.getHorizontalEcho(triggerId), bb);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves values from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with values from TFM horizontal echoes.
	 * @see #getFromTfmHEcho_Values(ITfmHorizontalEchoDataAccess, int, float[])
	 */
	public static float[] getFromTfmHEcho_Values(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId) {
		return getFromTfmHEcho_Values(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves values from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with values from TFM horizontal echoes.
	 * @see #getFromTfmHEcho_Values(ITfmHorizontalEchoDataAccess, int)
	 */
	private static float[] getFromTfmHEcho_Values(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		try {
			return getFromListPixelData_Values(
					dataAccess.getHorizontalEcho(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a ByteBuffer with vertical (depth) coordinates from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromTfmHEcho_VCoord_BB(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			fillFromListPixelData_VCoord_BB(
					dataAccess.getHorizontalEcho(triggerId), bb);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves vertical (depth) coordinates from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with vertical (depth) coordinates.
	 * @see #getFromTfmHEcho_VCoord(ITfmHorizontalEchoDataAccess, int, float[])
	 */
	public static float[] getFromTfmHEcho_VCoord(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId) {
		return getFromTfmHEcho_VCoord(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves vertical (depth) coordinates from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with vertical (depth) coordinates.
	 * @see #getFromTfmHEcho_VCoord(ITfmHorizontalEchoDataAccess, int)
	 */
	private static float[] getFromTfmHEcho_VCoord(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		try {
			return getFromListPixelData_VerticalCoord(
					dataAccess.getHorizontalEcho(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a ByteBuffer with horizontal coordinates from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromTfmHEcho_HCoord_BB(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			fillFromListPixelData_HCoord_BB(
					dataAccess.getHorizontalEcho(triggerId), bb);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves horizontal coordinates from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with horizontal coordinates.
	 * @see #getFromTfmHEcho_HCoord(ITfmHorizontalEchoDataAccess, int, float[])
	 */
	public static float[] getFromTfmHEcho_HCoord(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId) {
		return getFromTfmHEcho_HCoord(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves horizontal coordinates from TFM horizontal echoes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with horizontal coordinates.
	 * @see #getFromTfmHEcho_HCoord(ITfmHorizontalEchoDataAccess, int)
	 */
	private static float[] getFromTfmHEcho_HCoord(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		try {
			return getFromListPixelData_HorizontalCoord(
					dataAccess.getHorizontalEcho(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a {@link ByteBuffer} with values/vertical coordinates/horizontal coordinates from
	 * TFM horizontal echoes. Each pixel is written as value, vertical (depth) coordinate and
	 * horizontal coordinate.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromTfmHEcho_Values_VCoord_HCoord_BB(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			// Writes value, vertical and horizontal per pixel, 12 bytes each.
			fillFromListPixelData_Values_VCoord_HCoord_BB(
					dataAccess.getHorizontalEcho(triggerId), bb);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves values/vertical coordinates/horizontal coordinates from TFM horizontal echoes.
	 * The float[] is composed with values at 0, 3, 6... indexes, vertical
	 * (depth) coordinates at 1, 4, 7... and horizontal coordinates at 2, 5, 8... indexes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with values/vertical coordinates/horizontal coordinates from
	 * TFM horizontal echoes.
	 * @see #getFromTfmHEcho_Values_VCoord_HCoord(ITfmHorizontalEchoDataAccess, int, float[])
	 */
	public static float[] getFromTfmHEcho_Values_VCoord_HCoord(
			final ITfmHorizontalEchoDataAccess dataAccess, int triggerId) {
		return getFromTfmHEcho_Values_VCoord_HCoord(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves values/vertical coordinates/horizontal coordinates from TFM horizontal echoes
	 * The float[] is composed with values at 0, 3, 6... indexes, vertical
	 * (depth) coordinates at 1, 4, 7... and horizontal coordinates at 2, 5, 8... indexes.
	 * @param dataAccess The TFM horizontal echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with values/vertical coordinates/horizontal coordinates from
	 * TFM horizontal echoes.
	 * @see #getFromTfmHEcho_Values_VCoord_HCoord(ITfmHorizontalEchoDataAccess, int)
	 */
	private static float[] getFromTfmHEcho_Values_VCoord_HCoord(
			final ITfmHorizontalEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		try {
			return getFromListPixelData_Values_VCoord_HCoord(
					dataAccess.getHorizontalEcho(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a ByteBuffer with values from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromTfmVEcho_Values_BB(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			// Vertical echoes use the same pixel helper as horizontal ones, so both produce the
			// same per-pixel layout.
			fillFromListPixelData_Values_BB(
					dataAccess.getVerticalEcho(triggerId), bb);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves values from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with values from TFM vertical echoes.
	 * @see #getFromTfmVEcho_Values(ITfmVerticalEchoDataAccess, int, float[])
	 */
	public static float[] getFromTfmVEcho_Values(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId) {
		return getFromTfmVEcho_Values(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves values from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with values from TFM vertical echoes.
	 * @see #getFromTfmVEcho_Values(ITfmVerticalEchoDataAccess, int)
	 */
	private static float[] getFromTfmVEcho_Values(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		try {
			return getFromListPixelData_Values(
					dataAccess.getVerticalEcho(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a ByteBuffer with vertical (depth) coordinates from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromTfmVEcho_VCoord_BB(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			fillFromListPixelData_VCoord_BB(
					dataAccess.getVerticalEcho(triggerId), bb);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves vertical (depth) coordinates from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with vertical (depth) coordinates.
	 * @see #getFromTfmVEcho_VCoord(ITfmVerticalEchoDataAccess, int, float[])
	 */
	public static float[] getFromTfmVEcho_VCoord(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId) {
		return getFromTfmVEcho_VCoord(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves vertical (depth) coordinates from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with vertical (depth) coordinates.
	 * @see #getFromTfmVEcho_VCoord(ITfmVerticalEchoDataAccess, int)
	 */
	private static float[] getFromTfmVEcho_VCoord(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		try {
			return getFromListPixelData_VerticalCoord(
					dataAccess.getVerticalEcho(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a ByteBuffer with horizontal coordinates from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromTfmVEcho_HCoord_BB(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			fillFromListPixelData_HCoord_BB(
					dataAccess.getVerticalEcho(triggerId), bb);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves horizontal coordinates from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with horizontal coordinates.
	 * @see #getFromTfmVEcho_HCoord(ITfmVerticalEchoDataAccess, int, float[])
	 */
	public static float[] getFromTfmVEcho_HCoord(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId) {
		return getFromTfmVEcho_HCoord(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves horizontal coordinates from TFM vertical echoes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with horizontal coordinates.
	 * @see #getFromTfmVEcho_HCoord(ITfmVerticalEchoDataAccess, int)
	 */
	private static float[] getFromTfmVEcho_HCoord(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		try {
			return getFromListPixelData_HorizontalCoord(
					dataAccess.getVerticalEcho(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a ByteBuffer with values/vertical coordinates/horizontal coordinates from TFM
	 * vertical echoes.
	 * Each pixel is written as value, vertical (depth) coordinate and horizontal coordinate.
	 * @param dataAccess The TFM vertical echo data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromTfmVEcho_Values_VCoord_HCoord_BB(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId,
			ByteBuffer bb) {
		try {
			// Same 12-byte-per-pixel layout as the horizontal echo variant.
			fillFromListPixelData_Values_VCoord_HCoord_BB(
					dataAccess.getVerticalEcho(triggerId), bb);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves values/vertical coordinates/horizontal coordinates from TFM vertical echoes.
	 * The float[] is composed with values at 0, 3, 6... indexes, vertical
	 * (depth) coordinates at 1, 4, 7... and horizontal coordinates at 2, 5, 8... indexes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param triggerId The trigger ID
	 * @return A float[] filled with values/vertical coordinates/horizontal coordinates from
	 * TFM vertical echoes.
	 * @see #getFromTfmVEcho_Values_VCoord_HCoord(ITfmVerticalEchoDataAccess, int, float[])
	 */
	public static float[] getFromTfmVEcho_Values_VCoord_HCoord(
			final ITfmVerticalEchoDataAccess dataAccess, int triggerId) {
		return getFromTfmVEcho_Values_VCoord_HCoord(dataAccess, triggerId, null);
	}

	/**
	 * Retrieves values/vertical coordinates/horizontal coordinates from TFM vertical echoes.
	 * The float[] is composed with values at 0, 3, 6... indexes, vertical
	 * (depth) coordinates at 1, 4, 7... and horizontal coordinates at 2, 5, 8... indexes.
	 * @param dataAccess The TFM vertical echo data.
	 * @param triggerId The trigger ID
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with values/vertical coordinates/horizontal coordinates from
	 * TFM vertical echoes.
	 * @see #getFromTfmVEcho_Values_VCoord_HCoord(ITfmVerticalEchoDataAccess, int)
	 */
	private static float[] getFromTfmVEcho_Values_VCoord_HCoord(
			final ITfmVerticalEchoDataAccess dataAccess,
			int triggerId,
			float[] array) {
		try {
			return getFromListPixelData_Values_VCoord_HCoord(
					dataAccess.getVerticalEcho(triggerId), array);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills a ByteBuffer with values from an ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromImageData_Values_BB(
			final IImageData dataAccess,
			ByteBuffer bb) {
		// Image, column and row data all reduce to their pixel collection, so their buffer layouts
		// are identical for the same pixels.
		fillFromListPixelData_Values_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Fills a ByteBuffer with values from an ATFM column.
	 * @param dataAccess The ATFM column data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromColumnData_Values_BB(
			final IColumnData dataAccess,
			ByteBuffer bb) {
		fillFromListPixelData_Values_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Fills a ByteBuffer with values from an ATFM row.
	 * @param dataAccess The ATFM row data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromRowData_Values_BB(
			final IRowData dataAccess,
			ByteBuffer bb) {
		fillFromListPixelData_Values_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Retrieves values from ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @return A float[] filled with values from ATFM image.
	 * @see #getFromImageData_Values(IImageData, float[])
	 */
	public static float[] getFromImageData_Values(
			final IImageData dataAccess) {
		return getFromImageData_Values(dataAccess, null);
	}

	/**
	 * Retrieves values from ATFM column.
	 * @param dataAccess The ATFM column data.
	 * @return A float[] filled with values from ATFM column.
	 */
	public static float[] getFromColumnData_Values(
			final IColumnData dataAccess) {
		// This calls the list helper directly with null, so a new array is always allocated.
		return getFromListPixelData_Values(dataAccess.getPixels(), null);
	}

	/**
	 * Retrieves values from ATFM row.
	 * @param dataAccess The ATFM row data.
	 * @return A float[] filled with values from ATFM row.
	 */
	public static float[] getFromRowData_Values(
			final IRowData dataAccess) {
		// Same as the column variant: a new array on every call, sized to the row's pixel count.
		return getFromListPixelData_Values(dataAccess.getPixels(), null);
	}

	/**
	 * Retrieves values from ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with values from ATFM image.
	 * @see #getFromImageData_Values(IImageData)
	 */
	private static float[] getFromImageData_Values(
			final IImageData dataAccess,
			float[] array) {
		return getFromListPixelData_Values(dataAccess.getPixels(), array);
	}

	/**
	 * Fills a ByteBuffer with vertical coordinates from an ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromImageData_VCoord_BB(
			final IImageData dataAccess,
			ByteBuffer bb) {
		fillFromListPixelData_VCoord_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Fills a ByteBuffer with vertical coordinates from an ATFM column.
	 * @param dataAccess The ATFM column data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromColumnData_VCoord_BB(
			final IColumnData dataAccess,
			ByteBuffer bb) {
		fillFromListPixelData_VCoord_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Retrieves vertical coordinates from ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @return A float[] filled with vertical coordinates from ATFM image.
	 * @see #getFromImageData_VCoord(IImageData, float[])
	 */
	public static float[] getFromImageData_VCoord(
			final IImageData dataAccess) {
		return getFromImageData_VCoord(dataAccess, null);
	}

	/**
	 * Retrieves vertical coordinates from ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with vertical coordinates from ATFM image.
	 * @see #getFromImageData_VCoord(IImageData)
	 */
	private static float[] getFromImageData_VCoord(
			final IImageData dataAccess,
			float[] array) {
		return getFromListPixelData_VerticalCoord(dataAccess.getPixels(), array);
	}

	/**
	 * Fills a ByteBuffer with horizontal coordinates from an ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromImageData_HCoord_BB(
			final IImageData dataAccess,
			ByteBuffer bb) {
		fillFromListPixelData_HCoord_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Fills a ByteBuffer with horizontal coordinates from an ATFM column.
	 * @param dataAccess The ATFM column data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromColumnData_HCoord_BB(
			final IColumnData dataAccess,
			ByteBuffer bb) {
		fillFromListPixelData_HCoord_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Retrieves horizontal coordinates from ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @return A float[] filled with horizontal coordinates from ATFM image.
	 * @see #getFromImageData_HCoord(IImageData, float[])
	 */
	public static float[] getFromImageData_HCoord(
			final IImageData dataAccess) {
		return getFromImageData_HCoord(dataAccess, null);
	}

	/**
	 * Retrieves horizontal coordinates from ATFM image.
	 * @param dataAccess The ATFM image data.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with horizontal coordinates from ATFM image.
	 * @see #getFromImageData_HCoord(IImageData)
	 */
	private static float[] getFromImageData_HCoord(
			final IImageData dataAccess,
			float[] array) {
		return getFromListPixelData_HorizontalCoord(dataAccess.getPixels(), array);
	}

	/**
	 * Fills a ByteBuffer with values/vertical coordinates/horizontal coordinates from an
	 * ATFM image.
	 * Each pixel is written as value, vertical (depth) coordinate and horizontal coordinate.
	 * @param dataAccess The ATFM image data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromImageData_Values_VCoord_HCoord_BB(
			final IImageData dataAccess,
			ByteBuffer bb) {
		// Image pixels are written as value, vertical, horizontal triples from index 0.
		fillFromListPixelData_Values_VCoord_HCoord_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Fills a ByteBuffer with values/vertical coordinates/horizontal coordinates from an
	 * ATFM column.
	 * Each pixel is written as value, vertical (depth) coordinate and horizontal coordinate.
	 * @param dataAccess The ATFM column data.
	 * @param bb The ByteBuffer to be filled.
	 */
	public static void fillFromColumnData_Values_VCoord_HCoord_BB(
			final IColumnData dataAccess,
			ByteBuffer bb) {
		// Column pixels share the image triple layout.
		fillFromListPixelData_Values_VCoord_HCoord_BB(dataAccess.getPixels(), bb);
	}

	/**
	 * Retrieves values/vertical coordinates/horizontal coordinates from ATFM image.
	 * The float[] is composed with values at 0, 3, 6... indexes, vertical
	 * (depth) coordinates at 1, 4, 7... and horizontal coordinates at 2, 5, 8... indexes.
	 * @param dataAccess The ATFM image data.
	 * @return A float[] filled with values/vertical coordinates/horizontal coordinates from
	 * ATFM image.
	 * @see #getFromImageData_Values_VCoord_HCoord(IImageData, float[])
	 */
	public static float[] getFromImageData_Values_VCoord_HCoord(
			final IImageData dataAccess) {
		return getFromImageData_Values_VCoord_HCoord(dataAccess, null);
	}

	/**
	 * Retrieves values/vertical coordinates/horizontal coordinates from ATFM image.
	 * The float[] is composed with values at 0, 3, 6... indexes, vertical
	 * (depth) coordinates at 1, 4, 7... and horizontal coordinates at 2, 5, 8... indexes.
	 * @param dataAccess The ATFM image data.
	 * @param array The float[] to be filled. Can be <code>null</code>.
	 * @return A float[] filled with values/vertical coordinates/horizontal coordinates from
	 * ATFM image.
	 * @see #getFromImageData_Values_VCoord_HCoord(IImageData)
	 */
	private static float[] getFromImageData_Values_VCoord_HCoord(
			final IImageData dataAccess,
			float[] array) {
		return getFromListPixelData_Values_VCoord_HCoord(dataAccess.getPixels(), array);
	}
}
