package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.SystemServices;

import java.io.File;

/**
 * <code>IsValidDirectory</code> checks if a given directory is valid
 */
public class IsValidDirectory {

  public final static String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * <code>isValidDirectory</code> return true if the directory is a valid
   * directory.
   * 
   * @param dir
   *          the directory to be tested
   * @param exists
   *          whether dir is required to exist
   * @return if dir exists but is not a directory, return false; if dir exists
   *         and is a directory return true; if dir does not exist and must
   *         exist, is empty or is not an absolute pathname, return false;
   *         otherwise return true.
   */
  public static boolean isValidDirectory(String dir, boolean exists) {
    // An existing path is judged only by whether it is a directory; the format rules below apply
    // only to paths that do not exist yet. dir must not be null.
    File dirFile = new File(dir);
    if (dirFile.exists()) {
      if (dirFile.isDirectory())
        return true;
      else
        return false;
    }

    if (exists)
      return false;

    if (dir.length() == 0)
      return false;

    if (SystemServices.isWindows()) {
      // Requires a drive letter, with ":\" starting at index 1, so "C:\dir" passes while
      // "\\host\dir" and "dir" fail.
      if (dir.indexOf(":\\") != 1)
        return false;
      if (dir.indexOf("/") > -1)
        return false;
    } else {
      // Only absolute paths starting with "/" pass.
      if (dir.indexOf("/") != 0)
        return false;
    }

    return true;
  }

  /**
   * <code>isValidFileName</code>
   * 
   * @param fn
   *          String the file name to be tested
   * @param exists
   *          whether fn is required to exist
   * @return boolean if fn exists but is not a regular file, return false; if fn
   *         exists and is a regular file return true; if fn does not exist and
   *         must exist, is not an absolute pathname or ends with a separator,
   *         return false; otherwise return true.
   */
  public static boolean isValidFileName(String fn, boolean exists) {
    File file = new File(fn);
    if (file.exists()) {
      if (file.isFile())
        return true;
      else
        return false;
    }
    if (exists)
      return false;
    // An empty name fails the first check on either platform; a trailing separator, as in
    // "C:\dir\" or "/tmp/", is rejected below.
    if (SystemServices.isWindows()) {
      if (fn.indexOf(":\\") != 1)
        return false;
      if (fn.indexOf("/") > -1)
        return false;
      if (fn.lastIndexOf("\\") == fn.length() - 1)
        return false;
    } else {
      if (fn.indexOf("/") != 0)
        return false;
      if (fn.lastIndexOf("/") == fn.length() - 1)
        return false;
    }

    return true;
  }

}
