/*
 * Reports the disk space needed at the product's install location, taken from the bytes property.
 */
package com.ibm.isc.install.ismp;

import com.installshield.product.ProductAction;
import com.installshield.product.RequiredBytesTable;

public class RequiredBytes extends ProductAction {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor, (C) Copyright Sample Vendor 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Constructor
   */
  public RequiredBytes() {
  }
  
  /**
   * The whole bytes value is counted against the install location. Text that Long.parseLong
   * rejects, such as "10MB", is logged and counts as 0, while "1048576" adds 1048576 bytes.
   */
  public RequiredBytesTable getRequiredBytes() {
    RequiredBytesTable rbt = new RequiredBytesTable();
    String dest = getProductTree().getInstallLocation(this);
    long rBytes = 0;
    try {
      rBytes = Long.parseLong(getBytes());
    }
    catch (NumberFormatException nfe) {
      logEvent(this,"err","Unable to parse '"
                                        +getBytes()+"'. Requiring 0 bytes.");
    }
    rbt.addBytes(dest,rBytes);
    return rbt;  
  }

  /**
   * Kept as text so it can be set from bean configuration; it is parsed each time getRequiredBytes
   * runs.
   */
  private String bytes = "0";
  public String getBytes() {
    return bytes;
  }
  public void setBytes(String bytes) {
    this.bytes = bytes;
  }
}
