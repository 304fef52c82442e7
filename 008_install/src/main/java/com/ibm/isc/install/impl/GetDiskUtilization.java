package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.MountPointInvalidException;
import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * <P>Syntax getDiskUtilization(mountPoint)<BR>
 * <P><code>mountPoint</code> The mount point for which to process</P>
 * <P>Retrieves information about a specified disk. Returns the amount of
 * disk used at the specified mount point, in KB.</P>
 * @return the amount of disk used (in KB)
 * @throws MountPointInvalidException if mountPoint is null, empty or does not exist
 */
public class GetDiskUtilization {
  public static final String copyright = "Licensed Materials - Property of IBM, "
          + "(C) Copyright IBM Corp. 2004 - All Rights reserved. "
          + "US Government Users Restricted Rights - Use, duplication or disclosure "
          + "restricted by GSA ADP Schedule Contract with IBM Corp.";

  ///////////////////////////////////
  //
  public static int getDiskUtilization(String mountPoint)
      throws MountPointInvalidException {
    if ((mountPoint == null) || (mountPoint.length() == 0))
      throw new MountPointInvalidException(
          "GetDiskUtilization.getDiskUtilization@0036: "
          + "mountPoint null or zero-length");

    // Make sure the mount point is valid!
    try {
      File f = new File(mountPoint);
      // As in GetDiskSize, this exception is passed on to the caller.
      if (!f.exists())
        throw new MountPointInvalidException(
            "GetDiskUtilization.getDiskUtilization@0039: "
            + mountPoint
            + " does not exist");
    } catch (MountPointInvalidException e) {
      throw e;
    } catch (Exception e) {
      System.out.println("GetDiskUtilization.getDiskUtilization@0040:GetDiskUtilization.Verify" +
          mountPoint + e);
    }

    // Query the system for the target platform.
    // Results in this platform calling the correct routine to verify
    // that the mount point exists, file system exists,
    // and the system can acquire the disk usage at the mount point.
    try {
      StringTokenizer tok=null;
      // When isWindows() is true, df is not run and tok stays null. Only case 50 and the default
      // then avoid reading it.
      if (!SystemServices.isWindows()) {
        BufferedReader in = runDf(mountPoint);
        try {

        String foo = in.readLine();
        if (foo.startsWith("df:")) {
          throw new MountPointInvalidException(
              "GetDiskUtilization.getDiskUtilization@0048: "
              + "df returned error: "
              + foo);
        }
        // The data line is read. If df wraps a long name, the numbers on the next line are
        // joined to the name.
        tok = new StringTokenizer(in.readLine());
        if (tok.countTokens() == 1)
          tok = new StringTokenizer(tok.nextToken() + " " + in.readLine());
        } finally {
          in.close();
        }
      }

      switch (SystemServices.getPlatform()) {
        case 0:
          // Case 0 scales the disk size by the percentage column. With "fs 204800 112640 45% ..."
          // and a disk size of 204800, 204800 × 0.01 × 45 = 92160, truncated by the int cast.
          try {
            // The fourth token holds the percentage used; strip the
            // trailing '%' and scale the disk size by it.
            tok.nextToken();
            tok.nextToken();
            tok.nextToken();
            String utilization = tok.nextToken();
            utilization =
                utilization.substring(0, utilization.length() - 1);
            try {
              return (int)(SystemServices.getDiskSize(mountPoint) *
                  0.01 * Integer.decode(utilization).intValue());
            } catch (Exception e) {
              System.out.println("GetDiskUtilization.getDiskUtilization@@0082:GetDiskUtilization.Verify"
                      + mountPoint + e);
              // Each break in case 0 leaves tok partly consumed, and the column reads after the
              // switch continue from that position rather than from the start of the line.
              break;
            }
          } catch (NoSuchElementException e) {
            System.out.println("GetDiskUtilization.getDiskUtilization@@0093:GetDiskUtilization.Verify"
                    + mountPoint + e);
            break;
          } catch (Exception e) {
            System.out.println("GetDiskUtilization.getDiskUtilization@@0093:GetDiskUtilization.Verify"
                    + mountPoint + e);
            break;
          }

        // Platforms 10 and 20 read the used column directly below.
        case 10:
        case 20:
          break;

        case 50:
          // Platform 50 never uses df output.
          return getDiskUtilizationNative(mountPoint);

        default :
          System.out.println(
              "GetDiskUtilization.getDiskUtilization@0068:GetDiskUtilization.PlatformNotSupported");
          return -1;
      }

      // Read the used space column of the 'df' line.
      // NOTE: Header line is already swallowed.
      try {
        // Skip the file name and total size tokens
        tok.nextToken();
        // After skipping the name and total, the third token is the used space, e.g. "fs 204800
        // 92160 112640 ..." gives 92160.
        tok.nextToken();
        try {
          // Return used space.
          return Integer.decode(tok.nextToken());
        } catch (Exception e) {
          System.out.println("GetDiskUtilization.getDiskUtilization@@0093:GetDiskUtilization.Verify"
                  + mountPoint + e);
        }
      } catch (NoSuchElementException e) {
        System.out.println("GetDiskUtilization.getDiskUtilization@@0093:GetDiskUtilization.Verify"
                + mountPoint + e);
        // A missing column returns -1. Other failures fall through to the native routine.
        return -1;
      } catch (Exception e) {
        System.out.println("GetDiskUtilization.getDiskUtilization@@0093:GetDiskUtilization.Verify"
                + mountPoint + e);
      }

      // Fall back to the native method.
      return getDiskUtilizationNative(mountPoint);
    } catch (Exception e) {
      System.out.println(
          "GetDiskUtilization.getDiskUtilization@0071:GetDiskUtilization.GeneralFailure"
          + e);
      return -1;
    }
  }

  /**
   * Runs 'df -k' for the given mount point, passing it as a single argument.
   */
  private static BufferedReader runDf(String mountPoint) throws IOException {
    ProcessBuilder pb = new ProcessBuilder(new String[] {"df", "-k", mountPoint});
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    return new BufferedReader(new InputStreamReader(p.getInputStream()));
  }

  private static native int getDiskUtilizationNative(String mountPoint)
      throws MountPointInvalidException;

  // main used for bench unit testing.
  public static void main(String args []) {
    System.out.println("GetDiskUtilization .... calling.");
    try {
      System.out.println(getDiskUtilization(args[0]));
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    System.out.println("GetDiskUtilization .... done.");
  }
} // class
