package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.InvalidUserNameException;
import com.ibm.isc.install.util.SystemServices;

/**
 * <code>IsValidUser</code> tests if a username is valid.
 * 
 */
public class IsValidUser {

  public final static String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * <code>isValidUser</code> Tests if a username is valid.
   * 
   * @param name
   *          the user name to test
   * @throws InvalidUserNameException
   *           if name is in an obviously invalid form
   * @return true if name is a valid user name; otherwise return false
   */
  public static boolean isValidUser(String name) throws InvalidUserNameException {
    // Runs outside the try so InvalidUserNameException reaches the caller; every later failure
    // only yields false.
    SystemServices.validateUserName(name);

    try {
      switch (SystemServices.getPlatform()) {
        case 0: // AIX
            return SystemServices.runCommand("lsuser " + shellQuote(name));
        case 10: // Solaris
        case 20: // Linux
          // Anchoring on "^name:" matches the whole first field of /etc/passwd, so "bob" does not
          // match "bobby".
          return SystemServices.runCommand("grep " + shellQuote("^" + name + ":") + " /etc/passwd");
        case 50: // Windows
          return isValidUserNative(name);
        default:
          System.out.println("IsValidUser.isValidUser@0034:IsValidUser.PlatformNotSupported");
      }
    } catch (Exception e) {
      System.out.println("IsValidUser.isValidUser@0036:IsValidUser.GeneralFailure"
          + e);
    }
    return false;
  }

  private native static boolean isValidUserNative(String userName)
    throws InvalidUserNameException;

  /**
   * Wraps s in single quotes for the shell and writes each embedded quote as '\'' so o'k becomes
   * 'o'\''k'.
   */
  private static String shellQuote(String s) {
    StringBuffer sb = new StringBuffer("'");
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\'')
        sb.append("'\\''");
      else
        sb.append(c);
    }
    return sb.append('\'').toString();
  }

}
