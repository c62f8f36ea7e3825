package com.image.loader.utils;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Logger for the image loader. Logging is enabled by default, debug logging is disabled by default.
 * This class provides methods to change configuration of Logger instance
 */
public final class Logger {
	
	/**
	 * Enables/disables logging
	 *
	 * @param enabled True - ensure to enable logging, false - disable logging
	 */
	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
	}

	/** Enables/disables debug logging */
	public static void setDebugEnabled(boolean debugEnabled) {
		Logger.debugEnabled = debugEnabled;
	}

	private static final String MESSAGE_FORMAT = "%1$s\n%2$s";

	/**
	 * Volatile so a change made on one thread is seen by logging on other threads.
	 */
	private static volatile boolean enabled = true;
	private static volatile boolean debugEnabled;

	private Logger() {
	}

	private static void log(final int priority, final Throwable ex, String message, final Object... args) {
		// Checked before formatting, so disabled logging skips the String.format cost.
		if (!enabled) {
			return;
		}
		// Formatting happens only when arguments are passed, so a message containing % without
		// arguments is logged as is.
		if (args.length > 0) message = String.format(message, args);

		String log;
		if (ex == null) {
			log = message;
		} else {
			// With an exception and no message, the exception's own message comes first, followed
			// by the stack trace.
			String error = message == null ? ex.getMessage() : message;
			log = String.format(MESSAGE_FORMAT, error, Log.getStackTraceString(ex));
		}
		Log.println(priority, ImageLoader.TAG, log);
	}

	/**
	 * Send a DEBUG log message with the image loader's tag.
	 *
	 * @param message The message you would like logged.
	 */
	public static void debug(String message, final Object... args) {
		// Debug output needs both flags: debugEnabled here and enabled in log().
		if (debugEnabled) {
			log(Log.DEBUG, null, message, args);
		}
	}

	/**
	 * Send a ERROR log message and log the exception. It contains the exception stack trace in the log message.
	 *
	 * @param ex The exception to be logged
	 */
	public static void error(final Throwable ex) {
		// No arguments are passed, so args is empty and the null message skips formatting.
		log(Log.ERROR, ex, null);
	}

	/**
	 * Send a ERROR log message and log the exception. It contains the exception stack trace in the log message.
	 *
	 * @param ex      The exception to be logged
	 * @param message The message you would like logged.
	 */
	public static void error(final Throwable ex, final String message, final Object... args) {
		log(Log.ERROR, ex, message, args);
	}

	/**
	 * Send an INFO log message with the image loader's tag.
	 *
	 * @param message The message you would like logged.
	 */
	public static void info(final String message, final Object... args) {
		log(Log.INFO, null, message, args);
	}

	/**
	 * Send a WARN log message with the image loader's tag.
	 *
	 * @param message The Message to be logged
	 */
	public static void warn(final String message, final Object... args) {
		log(Log.WARN, null, message, args);
	}

	/**
	 * Send a ERROR log message with the image loader's tag.
	 *
	 * @param message The Message to be logged
	 */
	public static void error(final String message, final Object... args) {
		log(Log.ERROR, null, message, args);
	}

	/**
	 * @deprecated Use {@link #setEnabled(boolean)} method instead
	 */
	@Deprecated
	public static void enableLogging() {
		Logger.setEnabled(true);
	}

	/**
	 * @deprecated Use {@link #setEnabled(boolean)} method instead
	 */
	@Deprecated
	public static void disableLogging() {
		Logger.setEnabled(false);
	}
}
