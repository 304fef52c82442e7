package com.ibm.isc.update.ioservices;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Log file of the update installer. Every installer class extends this class and writes through
 * its static members, so one log is shared by the whole run.
 */
public class LogHandle {

	/** Full path of the open log file, or null when no log is open. */
	protected static String logFile = null;

	private static PrintWriter logWriter = null;

	private static final String DASHES =
		"------------------------------------------------------------------------";

	/**
	 * Opens (appending) the log file fileName in directory dir, creating the directory if needed.
	 */
	public static void openLog(String dir, String fileName) throws IOException {
		closeLog();
		File logDir = new File(dir);
		if (!logDir.isDirectory() && !logDir.mkdirs()) {
			throw new IOException("Cannot create the directory " + dir);
		}
		logFile = new File(logDir, fileName).getPath();
		logWriter = new PrintWriter(new FileWriter(logFile, true));
	}

	/** Writes a line to the log, if one is open. */
	public static void log(String text) {
		if (logWriter != null) {
			logWriter.println(text);
		}
	}

	/** Writes a label followed by its value to the log. */
	public static void log(String label, String value) {
		log(label + value);
	}

	/** Writes a line to the log and to the console. */
	public static void logPrint(String text) {
		log(text);
		System.out.println(text);
	}

	/** Writes a line of dashes to the log. */
	public static void logDashes() {
		log(DASHES);
	}

	public static void logFlush() {
		if (logWriter != null) {
			logWriter.flush();
		}
	}

	public static void closeLog() {
		if (logWriter != null) {
			logWriter.close();
			logWriter = null;
		}
	}

	/**
	 * Returns the writer of the log, for stack traces; the error console when no log is open.
	 */
	public static PrintWriter getPrintWriter() {
		return logWriter != null ? logWriter : new PrintWriter(System.err, true);
	}
}
