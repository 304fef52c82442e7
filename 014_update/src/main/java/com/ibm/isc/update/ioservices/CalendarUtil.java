package com.ibm.isc.update.ioservices;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Time stamps for log file names and log entries.
 */
public class CalendarUtil {

	/** Returns the current time. */
	public static Calendar getTimeStamp() {
		return Calendar.getInstance();
	}

	/** Formats a time stamp for use in a file name, e.g. 20051231_235959. */
	public static String fileFormat(Calendar time) {
		return new SimpleDateFormat("yyyyMMdd_HHmmss").format(time.getTime());
	}

	/** Formats a time stamp as an XML date-time, e.g. 2005-12-31T23:59:59+01:00. */
	public static String formatXMLTimeStamp(Calendar time) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(time.getTime());
	}
}
