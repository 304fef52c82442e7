package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.MountPointInvalidException;
import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * <P>Syntax getDiskSize(String mountPoint)<BR>
 * <P><code>mountPoint</code> The mount point for which to process</P>
 * <P>Retrieves information about a specified disk. Returns the size of the
 * disk at the specified mount point, in KB. Fails if a supplied mount point
 * does not exist.</P>
 * @return The size of the disk at the specified mount point
 * @throws MountPointInvalidException if mountPoint is null, empty or does not exist
 */
public class GetDiskSize {
	public static final String copyright = "Licensed Materials - Property of IBM, "
	     + "(C) Copyright IBM Corp. 2004 - All Rights reserved. "
	     + "US Government Users Restricted Rights - Use, duplication or disclosure "
	     + "restricted by GSA ADP Schedule Contract with IBM Corp.";

  /////////////////////////////////////////////
  // Main entry point handling the select system routines.

  public static int getDiskSize(String mountPoint) throws MountPointInvalidException {
    // Make sure there is a mountpoint value!
    if ((mountPoint == null) || (mountPoint.length() == 0))
       throw new MountPointInvalidException(
		"GetDiskSize.getDiskSize@0054: "
		+ "mountPoint null or zero-length");

    // Make sure the mount point is valid!
    try {
      File f = new File(mountPoint);
      // A missing mount point is passed on to the caller; other failures here are only printed
      // and processing continues to df.
      if (!f.exists())
        throw new MountPointInvalidException(
		"GetDiskSize.getDiskSize@0057: "
		+ mountPoint
		+ " does not exist");
    } catch (MountPointInvalidException e) {
      throw e;
    } catch (Exception e) {
      System.out.println("GetDiskSize.getDiskSize@0058:GetDiskSize.Verify"
		+ mountPoint + e);
    }

    // Query the system for the target platform.
    // Results in this platform calling the correct routine to verify
    // that the mount point exists, file system exists,
    // and the system can acquire the total disk size at the mount point.
    try {
      // Platforms 0, 10 and 20 parse df output, 50 goes straight to the native routine, and any
      // other value returns -1.
      switch (SystemServices.getPlatform()) {
        case 0:
        case 10:
        case 20:
        {
          // Platforms that report the size through 'df'
          BufferedReader in = runDf(mountPoint);
          try {

          // stderr is merged in runDf, so this line is either the df header or df's own error
          // text. No output at all gives null, and the resulting exception ends in the outer -1.
          String foo = in.readLine();
          if (foo.startsWith("df:"))
            throw new MountPointInvalidException(
                "GetDiskSize.getDiskSize@0070: "
                + "df returned error: "
                + foo);

          // The data line starts with the file system name, then the total in KB, e.g. "/dev/sda1
          // 204800 92160 ..." gives 204800. A long name may push the numbers onto the following
          // line.
          StringTokenizer tok =
              new StringTokenizer(in.readLine());
          // Skip the file name token
          tok.nextToken();

          try {
            // Integer.decode fails above 2147483647 KB, roughly 2 TB. The failure is printed, and
            // the break below leads to the native fallback.
            if (tok.hasMoreTokens())
              return Integer.decode(tok.nextToken());
            // Otherwise the values are on the next line.
            tok =
                new StringTokenizer(in.readLine());
            return Integer.decode(tok.nextToken());
          } catch (Exception e) {
            System.out.println("GetDiskSize.getDiskSize@0084:GetDiskSize.Verify"
                    + mountPoint + e);
          }
          } finally {
            in.close();
          }
          break;
        }
        case 50: // Handled by the native method
          break;
        default:
          System.out.println("GetDiskSize.getDiskSize@0088:GetDiskSize.UnhandledSystemType");
          // -1 is the failure value for every path, so callers must test for it.
          return -1;
      }
      // Fall back to the native method.
      return getDiskSizeNative(mountPoint);
    } catch (Exception e) {
      System.out.println("GetDiskSize.getDiskSize@0091:GetDiskSize.GeneralFailure"
		+ e);
      return -1;
    }
  }

  /**
   * Runs 'df -k' for the given mount point, passing it as a single argument.
   */
  private static BufferedReader runDf(String mountPoint) throws IOException {
    ProcessBuilder pb = new ProcessBuilder(new String[] {"df", "-k", mountPoint});
    // Merging stderr lets the caller detect a "df:" error message as the first line.
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    return new BufferedReader(new InputStreamReader(p.getInputStream()));
  }

  /**
   * Native to C.
   */
  private static native int getDiskSizeNative(String pathname) throws MountPointInvalidException;

  // main used for bench unit testing.
  public static void main(String args []) {
    System.out.println("GetDiskSize .... calling.");
    try {
      // With no argument, args[0] throws and the catch prints that exception's message.
      System.out.println(getDiskSize(args[0]));
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    System.out.println("GetDiskSize .... done.");
  }
} // class
