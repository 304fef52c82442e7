package com.ibm.isc.install.impl;

import java.net.InetAddress;

/**
 * <code>IsValidHostName</code> checks if the given host name is valid
 */
public class IsValidHostName {

  public final static String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * <code>isValidHostName</code> return if host is valid.
   * 
   * @param host
   *          the host to be tested.
   * @return true if host is not null, not empty, and resolves to an address.
   */
  public static boolean isValidHostName(String host) {
    if (host == null || host.length() == 0)
      return false;

    try {
      String sIP = null;
      // A name that cannot be resolved throws and yields false; an IP literal is accepted without
      // a lookup.
      sIP = InetAddress.getByName(host).getHostAddress();

      if (sIP == null)
        return false;
      else
        return true;
    } catch (Exception e) {}
    return false;
  }
}
