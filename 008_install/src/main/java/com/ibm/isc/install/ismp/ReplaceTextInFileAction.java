/*
 * Runs a text substitution on one file during install. execute resolves fileName and each entry of
 * oldStrings and newStrings, then passes them to FileUtilities.updateTextInFile. The boolean
 * result is stored in the success property, and a failure is logged as an error. build registers
 * FileUtilities with the builder so that the class execute calls is included.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.FileUtilities;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * Replace old text with new text in a named file.
 */

public class ReplaceTextInFileAction extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor, (C) Copyright Sample Vendor 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
  
  public void execute(WizardBeanEvent event) {
    logEvent(this,"msg2","ReplaceTextInFileAction entry.");

    String tfileName = resolveString(getFileName());
    String[] toldStrings = getOldStrings().clone();
    // The resolved values are written into copies of the stored arrays.
    for (int i=0; i<toldStrings.length; i++)
        toldStrings[i] = resolveString(toldStrings[i]);	
    String[] tnewStrings = getNewStrings().clone();
    for (int i=0; i<tnewStrings.length; i++)
        tnewStrings[i] = resolveString(tnewStrings[i]);

    // oldStrings and newStrings are passed as two parallel arrays, changed only by resolution; the
    // stored bean arrays stay unresolved.
    boolean s = FileUtilities.updateTextInFile(tfileName
                                              ,toldStrings
                                              ,tnewStrings
                                              );
    // success starts false and holds the outcome of the latest run, so it reads true only after an
    // execute whose update succeeded.
    setSuccess(s);
    if (!s)
        logEvent(this,"err","ReplaceTextInFileAction failure.");
    else
        logEvent(this,"msg2","ReplaceTextInFileAction success.");
  }

  private String fileName = "";
  public String getFileName() {
    return fileName;
  }
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }
  
  private String[] oldStrings = new String[0];
  public String[] getOldStrings() {
    return oldStrings;
  }
  public void setOldStrings(String[] oldStrings) {
    this.oldStrings = oldStrings;
  }

  private String[] newStrings = new String[0];
  public String[] getNewStrings() {
    return newStrings;
  }
  public void setNewStrings(String[] newStrings) {
    this.newStrings = newStrings;
  }

  private boolean success = false;
  public boolean getSuccess() {
    return success;
  }
  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void build(WizardBuilderSupport support) {
    super.build(support);
    try {
      support.putClass(FileUtilities.class.getName());
    }
    catch (Exception e) {
      support.logEvent(this
      ,"err","Unable to build "+getClass().getName()+" :"+e);
    }
  }
}
