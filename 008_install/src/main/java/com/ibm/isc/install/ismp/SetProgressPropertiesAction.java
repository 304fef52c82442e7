/*
 * Records install progress in a small properties file. Each execute builds timestamp, status and
 * percentage entries, logs them, and stores them in statusPropsFile, replacing whatever the file
 * held before. A failed write only logs a warning, so the install carries on.
 */
package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

/**
 * Write the state of the install and what percentage is complete
 * to a properties file.
 */
public class SetProgressPropertiesAction extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor, " +
  "(C) Copyright Sample Vendor 2004 - All Rights reserved. US Government Users " +
  "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " +
  "Schedule Contract with Sample Vendor.";
  
  public void execute(WizardBeanEvent evt) {
    // One Date serves both the log line and the timestamp entry, so both show the same time.
    Date now = new Date();
    logEvent(this,"msg2","status="+resolveString(getStatusCode())
                                      +",timestamp="+now.toString()
                                      +",progress="+getProgress()
                                      );
    Properties prop = new Properties();
    prop.put("timestamp",now.toString());
    prop.put("status",resolveString(getStatusCode()));
    prop.put("percentage",resolveString(getProgress()));
    FileOutputStream out = null;
    try {
      // The path is resolved on each run, and FileOutputStream truncates an existing file, so only
      // the latest state is kept.
      out = new FileOutputStream(resolveString(getStatusPropsFile()));
      prop.store(out,null);
    }
    catch (IOException e) {
      logEvent(this,"wrn","IOException while attempting to write install progress to "
                           +resolveString(getStatusPropsFile())+":\n"+e.toString());
    }
    finally {
      // The stream is closed whether or not store succeeded, and errors while closing are ignored.
      if (out != null) {
        try {
          out.close();
        }
        catch (IOException e) {
        }
      }
    }
	}
   
  /**
   * Target path, given unresolved; an empty value leaves nothing to open, which ends as a logged
   * warning.
   */
  private String statusPropsFile = "";
  public String getStatusPropsFile() {
    return statusPropsFile;
  }
  public void setStatusPropsFile(String statusPropsFile) {
    this.statusPropsFile = statusPropsFile;
  }

  /**
   * Current installation status, i.e. what phase we are currently in.
   */
  private String statusCode = "RUNNING";
  public String getStatusCode() {
    return statusCode;
  }
  public void setStatusCode(String statusCode) {
    this.statusCode = statusCode;
  }

  /**
   * Percentage of progress through the installation.
   */
  private String progress = "0";
  public String getProgress() {
    return progress;
  }
  public void setProgress(String progress) {
    this.progress = progress;
  }
}
