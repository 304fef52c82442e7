/*
 * Reads one key from a Java properties file and stores its value in the value property for later
 * wizard steps. Both the file path and the key go through resolveString first. A missing file,
 * denied access or a read error leaves value as it was, and the stream is closed in finally.
 */
package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class GetPropertyAction extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of IBM, " + "(C) Copyright IBM Corp. 2004 " + "- All Rights reserved. " + "US Government Users Restricted Rights " + "- Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with IBM Corp.";

  public void execute(WizardBeanEvent event) {
    String propertiesFile = resolveString(getPropertiesFile());
    Properties props = new Properties();
    FileInputStream in = null;
    try {
      in = new FileInputStream(propertiesFile);
      props.load(in);
      // If the key is absent, get returns null and value becomes null rather than staying empty.
      setValue((String)props.get(resolveString(getProperty())));
    } catch (FileNotFoundException fnfe) {
    } catch (SecurityException se) {
    } catch (IOException ioe) {
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ioe) {
        }
      }
    }
  }

  private String propertiesFile = "";

  public String getPropertiesFile() {
    return (propertiesFile);

  }

  public void setPropertiesFile(String propertiesFile) {
    this.propertiesFile = propertiesFile;
  }

  private String property = "";

  public String getProperty() {
    return (property);

  }

  public void setProperty(String property) {
    this.property = property;
  }

  /**
   * Stays empty until a successful read; the error paths never clear it.
   */
  private String value = "";

  public String getValue() {
    return (value);

  }

  public void setValue(String value) {
    this.value = value;
  }
}
