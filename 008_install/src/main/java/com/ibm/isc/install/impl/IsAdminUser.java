package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;

/**
 * <code>IsAdminUser</code> tests if the user has admin privileges.
 * 
 */
public class IsAdminUser {

  public final static String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * <code>isAdminUser</code>
   * 
   * @param username
   *          the user to be tested
   * @return true if username is an admin user; otherwise return false.
   */
  public static boolean isAdminUser(String username) {
    try {
      if (SystemServices.getPlatform() == 50) {
          // Windows: look for the user among the Administrators group members
          BufferedReader br = SystemServices.runCommandWithOutput("net localgroup Administrators",null);
          // A member counts only when a whole output line equals the name exactly, with the same
          // case and no padding.
          String sLine = br.readLine(); 
          while (sLine != null) {
              if (sLine.equals(username))
                  return true;
              sLine = br.readLine();
          }
          return false;
      }
      
      // Elsewhere only "root" qualifies, and only if it is a valid user.
      if (!SystemServices.isValidUser(username)) 
          return false;
      else if (!username.equals("root")) 
          return false;
      else
          return true;
    } catch (Exception e) {
      // Any failure reports false.
      System.out
          .println("IsAdminUser.isAdminUserIsAdminUser.GeneralFailure" + e);
    }
    return false;
  }

}
