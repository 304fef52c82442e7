package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

/**
 * Logs a failure message, records the failure status and exits with the given return code.  This should only be
 * used if the installation absolutely cannot continue.
 */
public class FailAndExitAction extends WizardAction {
    public static final String copyright =
		"Licensed Materials - Property of IBM, " +
		"(C) Copyright IBM Corp. 2004 - All Rights reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	public void execute(WizardBeanEvent ev) {
		logEvent(this, "wrn", resolveString(getMessage()));
		logEvent(this, "wrn", resolveString(getStringReturnCode()));

		// A lock file in the temp directory is removed if present. A failed delete is only logged
		// and does not stop the exit.
		File lf = new File(resolveString("$N($D(temp)/.aix_ISMP_lock____)"));
	    if (lf.exists() == true) {
			boolean success = false;
			try {success = lf.delete();} catch (Exception ex) {
				logEvent(this, "wrn", "Exception while deleting "+lf.getAbsolutePath()+"\n"+ex.toString());
				success = false;
			}
			if (success == false) {
				logEvent(this, "wrn", "Unable to delete "+lf.getAbsolutePath());
			}
		}


		// Log the failure status
		Date now = new Date();
		logEvent(this, "msg2", "status="+resolveString(getStatusCode())+",timestamp="+now.toString()+",progress=(unchanged)");


		String spf = resolveString(getStatusPropsFile());
		// A blank resolved name skips the status file entirely.
		if (spf != null && !spf.equals("")) {
			Properties prop  = new java.util.Properties();
			prop.put("timestamp", now.toString());
			prop.put("status", resolveString(getStatusCode()));
			prop.put("ISC_FAILURE_MESSAGE", resolveString(getMessage()));
			FileOutputStream fos = null;
			try {
				// The file is rewritten with only timestamp, status and ISC_FAILURE_MESSAGE.
				fos = new FileOutputStream(resolveString(getStatusPropsFile()));
				prop.store(fos,null);
			} catch (IOException e) {
				logEvent(this, "wrn", "IOException while attempting to write install progress to "+resolveString(getStatusPropsFile())+":\n"+e.toString());
			} finally {
				if (fos != null) {
					try {fos.close();} catch (IOException e) {}
				}
			}
		}


		// Wait 5 seconds before exiting
		try {Thread.sleep(5000);} catch (Exception err) {}
		
		
		// Terminate with the string return code if it is numeric, otherwise with returnCode
	    try {
			// A numeric string return code wins. An empty or non-numeric value falls back to
			// returnCode, which defaults to 1. For example, "3" exits with 3 and "" exits with 1.
			System.exit(Integer.parseInt(resolveString(getStringReturnCode())));
		} catch (NumberFormatException nfe) {
			System.exit(getReturnCode());
		}
	}



	/**
	 * The return code to pass back through the system to indicate failure.
	 *
	 */
	private int returnCode = 1;
	public int getReturnCode() {
		return returnCode;
	}
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}



	/**
	 * The return code for failure as a String.  If this is set to a number, it overrides returnCode.
	 *
	 */
	private String stringReturnCode = "";
	public String getStringReturnCode() {
		return stringReturnCode;
	}
	public void setStringReturnCode(String stringReturnCode) {
		this.stringReturnCode = stringReturnCode;
	}



	/**
	 * The failure message that is logged and written to the status properties file prior to exiting.
	 *
	 */
	private String message = "";
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	
	
	/**
	 * Filename for holding the status of the installation.
	 * The file will be in Java properties format, with keywords of timestamp, status and ISC_FAILURE_MESSAGE.
	 * If left blank, no properties file will be updated.
	 */
	private String statusPropsFile = ""; 
	public String getStatusPropsFile() {
		return statusPropsFile;
	}
	public void setStatusPropsFile(String statusPropsFile) {
		this.statusPropsFile = statusPropsFile;
	}


	/**
	 * The status code to record; defaults to "FAILED" when not set.
	 */
	private String statusCode = "";
	public String getStatusCode() {
		// Reading the status code also stores "FAILED" into the field when it is null or empty.
		if (statusCode == null || statusCode.equals("")) {
			statusCode = "FAILED";
		}
		return statusCode;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

}
