/*
 * Reports the absolute path of the directory that holds this bean's class, working it out on first
 * read and keeping it for later reads.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.SystemServices;
import com.installshield.wizard.WizardBean;

public class GetInstallerDir extends WizardBean {

    public static final String copyright =
      "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2004 - " +
      "All Rights reserved. US Government Users Restricted Rights - " +
      "Use, duplication or disclosure restricted by GSA ADP Schedule " +
      "Contract with IBM Corp.";
    
    private String dir        = "";
    private String installerDir   = "";
    
    public String getInstallerDir() {
        // A null or empty value means no lookup has happened yet, so the class-location search
        // runs only until it has filled the field.
        if (dir == null || dir.equals("")) {
            dir = SystemServices.findClassParentDir(getClass()).getAbsolutePath();
        }
        return dir;
    }
    
    public void   setInstallerDir(String installerDir) {}
}
