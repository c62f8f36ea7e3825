package com.image.loader.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Provides I/O operations */
public final class IoUtils {

	/**
	 * Defines how many bytes will be read by {@linkplain #copyStream(java.io.InputStream, java.io.OutputStream, com.image.loader.utils.IoUtils.CopyListener) stream
	 * copying} between progress notifications.
	 */
	public static final int BUFFER_SIZE = 32 * 1024; // 32 Kb

	/** Total size assumed when the stream does not report its available bytes */
	public static final int DEFAULT_IMAGE_TOTAL_SIZE= 500 * 1024; // 500 Kb
	
	/** Percentage of the expected total below which a listener may still cancel a copy. */
	public static final int CONTINUE_LOADING_PERCENTAGE = 75;
	
	private IoUtils() {
	}

	/** Closes stream silently. Any IOException will be suppressed. */
	public static void closeSilently(Closeable closeable) {
		try {
			// A null argument throws inside the try and is swallowed as well, like any other
			// Exception.
			closeable.close();
		} catch (Exception ignored) {
		}
	}
	
	/**
	 * Returns <b>true</b> if the listener asks to interrupt copying and less than 75% of the data has been copied.
	 */
	private static boolean shouldStopCopy(IoUtils.CopyListener listener, int current, int total){
		// Cancels only if the listener returns false and under 75% of the total is copied. For
		// example, 300 of 500 Kb is 60%, so the copy stops.
		return listener != null && !listener.onBytesCopied(current, total) && current * 100 / total < CONTINUE_LOADING_PERCENTAGE;
	}
	
	/**
	 * Copies stream, fires progress events by {@link CopyListener}, uses passed buffer.
	 *
	 * @param is       Input stream
	 * @param os       Output stream
	 * @param listener null-ok; Listens copy of incoming stream
	 * @return <b>true</b> - if stream copied successfully; <b>false</b> - if copying was interrupted by {@link com.image.loader.utils.IoUtils.CopyListener}
	 * @throws IOException
	 */
	public static boolean copyStream(InputStream is, OutputStream os, CopyListener listener) throws IOException {
		return copyStream(is, os, listener, BUFFER_SIZE);
	}

	/**
	 * Copies stream, fires progress events by {@link CopyListener}, uses passed buffer.
	 *
	 * @param is         Input stream
	 * @param os         Output stream
	 * @param listener   null-ok; Listens copy of incoming stream
	 * @return <b>true</b> - if stream copied successfully; <b>false</b> - if copying was interrupted by {@link CopyListener}
	 * @throws IOException
	 */
	public static boolean copyStream(InputStream is, OutputStream os, IoUtils.CopyListener listener, int bufferSize) throws IOException {
		int current = 0;
		// available() is only an estimate; zero or less falls back to 500 Kb, so current may
		// exceed total.
		int total = is.available();
		if (total <= 0) {
			total = DEFAULT_IMAGE_TOTAL_SIZE;
		}

		final byte[] bytes = new byte[bufferSize];
		int count;
		// The listener is asked once with 0 before any read, so a copy can be cancelled before it
		// starts.
		if (shouldStopCopy(listener, current, total)) return false;
		while ((count = is.read(bytes, 0, bufferSize)) != -1) {
			os.write(bytes, 0, count);
			current += count;
			if (shouldStopCopy(listener, current, total)) return false;
		}
		// Only a full copy is flushed. Neither stream is closed here; that is left to the caller.
		os.flush();
		return true;
	}

	/** Reads and closes input stream until all available bytes are read.<br /> */
	public static void drainAndClose(InputStream is) {
		final byte[] bytes = new byte[BUFFER_SIZE];
		// Read errors are ignored; the stream is closed in every case.
		try {
			while(is.read(bytes, 0, BUFFER_SIZE) != -1) ;
		} catch (IOException e) {

		} finally{
			closeSilently(is);
		}
		
	}

	/** Listens copying process */
	public static interface CopyListener {
		/**
		 * @param current Loaded bytes
		 * @param total   Total bytes for loading
		 * @return <b>true</b> - if copying should be continued; <b>false</b> - if copying should be interrupted
		 */
		boolean onBytesCopied(int current, int total);
	}
}
