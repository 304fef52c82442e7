package com.ibm.isc.war.deploy.logging;

import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.DailyFileHandler;
import com.ibm.logging.FileHandler;
import com.ibm.logging.IRecordType;
import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;

import java.io.File;

/**
 * <p>
 * This class provides methods to initialize a sample Message Logger class.
 * </p>
 * 
  */
public class IscLog implements IRecordType {

    private final static String MSG_FILE = "com.ibm.isc.war.deploy.logging.Msgs";

    private String clazz;

    public static MessageLogger IscMsgLogger;

    public static TraceLogger IscTrcLogger;

    private static DailyFileHandler IscMsgLog;

    private static FileHandler IscTrcLog;

    /**
     * Creates a new IscLog object.
     */
    private IscLog() {
    }

    /**
	 * Initializes the message and trace loggers, writing their logs under the given home directory.
	 */
    public static void init(String wpshome ) {
        // Each call to init replaces both loggers. getMessenger and getTracer return null until
        // init has run once.
        IscMsgLogger = new MessageLogger("IscMsgLogger", "Sample Message Logger");
        IscTrcLogger = new TraceLogger("IscTrcLogger", "Sample Trace Logger");

		
		
		// Backslashes become forward slashes before the path is built, so a home of C:\wps gives
		// C:/wps. The separators appended next are still File.separatorChar, so on Windows the
		// path mixes both kinds, e.g. C:/wps\log\.
		String wpshomeNew = wpshome.replace('\\','/'); 
		// this routine will place the log files under the log directory
		// under the directory for WPS.
		

		String logFilePath = wpshomeNew + File.separatorChar + "log" + File.separatorChar;
		System.err.println("logFilePath in IscLog is" + logFilePath);
		 
        // Errors go to IscError.log and trace output to IscTrace.log, both in the log directory
        // under the home passed to init.
        IscMsgLog = new DailyFileHandler("IscMsgLog", "Message Log", logFilePath+ "IscError.log"); //$NON-NLS-1$
        IscTrcLog = new FileHandler("IscTrcLog", "Trace Log"); //$NON-NLS-1$
        IscTrcLog.setFileName(logFilePath+ "IscTrace.log"); //$NON-NLS-1$
        
        IscMsgLogger.addHandler(IscMsgLog);
        IscMsgLogger.setMessageFile(MSG_FILE);
        IscMsgLogger.setOrganization("IBM");
        IscMsgLogger.setProduct("ISC");
        IscMsgLogger.setComponent("Deployment");

        IscTrcLogger.addHandler(IscTrcLog);

        // remove all filters, then add a mask filter for the message log
        IscMsgLog.removeAllFilters();
        // Only the message handler gets this mask filter. The trace handler is given no filter.
        IscMsgLog.addFilter(new AnyMaskFilter("AnyMaskFilter", "Sample Filter", 130998L));
        IscTrcLogger.isLogging = true;
    }

    /**
	 * @return the message logger instance.
	 */
    public static MessageLogger getMessenger() {
        return IscMsgLogger;
    }

    /**
	 * @return the trace logger instance.
	 */
    public static TraceLogger getTracer() {
        return IscTrcLogger;
    }

    public static void destroy() {
    	// Needs init to have run first; before that both handlers are null and stop throws
    	// NullPointerException.
    	IscMsgLog.stop();
    	IscTrcLog.stop();
    }

}
