/*
 * Maps the current platform to a numeric flavor code. AIX and Solaris use the first line of a
 * `uname` command, Linux uses release-file checks refined by `uname -m`, and Windows uses the
 * `os.version` system property. A failed command, or an unreadable first line, is rethrown as
 * `PlatformUndefinedException` with the exception's class and message. An unmatched Windows
 * version, or a platform code not listed in the switch, also ends in that exception.
 */
package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.PlatformUndefinedException;
import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;
import java.io.File;

/**
 * <code>GetPlatformFlavor</code> class is to determine the specific flavor of
 * the operating system that the installation tool is currently running on.
 */
public class GetPlatformFlavor {

  public final static String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * <code>getPlatformFlavor</code> returns a numeric code for the platform flavor.
   *
   * @throws PlatformUndefinedException
   *           if the flavor cannot be determined
   */
  public static int getPlatformFlavor() throws PlatformUndefinedException {
    // The AIX, Solaris and Linux cases each return or throw; the Windows case leaves the switch
    // only when `os.version` matches none of its four values.
    switch (SystemServices.getPlatform()) {
    case 0: // AIX
      try {
        BufferedReader in = SystemServices.runCommandWithOutput("uname -v",null);
        String aLine = in.readLine();
        // The trimmed first line of `uname -v` is compared exactly: "4" gives 1, "5" gives 2,
        // anything else 9. If there is no line, `aLine` is null and `trim()` throws, which the
        // catch converts.
        if (aLine.trim().equals("4"))
          return 1;
        else if (aLine.trim().equals("5"))
          return 2;
        else
          return 9;
      } catch (Exception e) {
        String message =
          "GetPlatformFlavor.@0090: Could not determine AIX flavor due to" +
          " exception "+e.getClass().getName()+" "+e.getMessage();
        throw new PlatformUndefinedException(message);
      }
    case 10: // Solaris
      try {
        BufferedReader in = SystemServices.runCommandWithOutput("uname -r",null);
        String aLine = in.readLine();
        // The `uname -r` line is compared the same way: "5.7" gives 11, "5.8" gives 12, any other
        // release 19.
        if (aLine.trim().equals("5.7"))
          return 11;
        else if (aLine.trim().equals("5.8"))
          return 12;
        else {
          return 19;
        }
      } catch (Exception e) {
        String message =
          "GetPlatformFlavor.@0107: Could not determine Solaris flavor " +
          "due to exception "+
          e.getClass().getName()+" "+e.getMessage();
        throw new PlatformUndefinedException(message);
      }
    case 20: // Linux
      // The release-file tests run in order and the first file found sets the value. Both
      // spellings of the suse file give 24, and with no file found the value stays 49.
      int retval = 49; // initialize as unknown
      // first determine linux distro
      if ((new File("/etc/redhat-release")).exists())
        retval = 21;
      else if ((new File("/etc/slackware-version")).exists())
        retval = 22;
      else if ((new File("/etc/suse-release")).exists())
        retval = 24;
      else if ((new File("/etc/SuSE-release")).exists())
        retval = 24;
      else if ((new File("/etc/turbolinux-release")).exists())
        retval = 23;
      else if ((new File("/etc/UnitedLinux-release")).exists())
        retval = 28;
      try {
        // the hardware architecture overrides the distro on non-x86 machines
        BufferedReader in = SystemServices.runCommandWithOutput("uname -m",null);
        // The machine name is upper-cased before the prefix tests. S390 gives 30 whatever the
        // distro was, I386/I586/I686 keep the distro value, PPC or POWERPC give 29, and anything
        // else resets to 49. For example, a redhat-release file plus `uname -m` printing "x86_64"
        // becomes "X86_64", which matches none of the kept prefixes, so 49 is returned.
        String aLine = in.readLine().trim().toUpperCase();
        if (aLine.startsWith("S390"))
          retval  =  30;
        else if (!aLine.startsWith("I386") && !aLine.startsWith("I586") &&
                 !aLine.startsWith("I686"))
          if (aLine.startsWith("PPC") || aLine.startsWith("POWERPC"))
            retval = 29;
          else
            retval = 49;
      } catch (Exception e) {
        String message =
          "GetPlatformFlavor.@0072: Could not determine LINUX flavor due" +
          " to exception "+e.getClass().getName()+" "+e.getMessage();
        throw new PlatformUndefinedException(message);
      }

      return retval;
    case 50: // Windows
      // The `os.version` property is read and trimmed again for each comparison: 5.1 gives 52, 5.2
      // gives 54, 5.0 gives 51, 4.0 gives 53.
      if ((System.getProperty("os.version").trim().equals("5.1")))
        return 52;
      else if ((System.getProperty("os.version").trim().equals("5.2")))
        return 54;
      else if ((System.getProperty("os.version").trim().equals("5.0")))
        return 51;
      else if ((System.getProperty("os.version").trim().equals("4.0")))
        return 53;
    }
    // Reached only from the Windows case with an unmatched version, or from a platform code
    // without a case.
    String message =
      "GetPlatformFlavor.@0123: Could not determine platform flavor";
    throw new PlatformUndefinedException(message);
  }

}
