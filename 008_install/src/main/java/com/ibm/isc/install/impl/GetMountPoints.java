package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <code>GetMountPoints</code> provides ability to return the mount points on a system.
 */
public class GetMountPoints {

  public final static String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * <code>getMountPoints</code> returns the mount points of the current
   * platform, or an empty array if they cannot be determined.
   */
  public static String[] getMountPoints() {
    String foo ="";
    Vector mp = new Vector();
    try {
      // Each platform branch either returns its full list or breaks to the empty result, so an
      // exception partway through discards any entries already collected.
      switch (SystemServices.getPlatform()) {
      case 0: // AIX
          try {
            BufferedReader in = SystemServices.runCommandWithOutput("mount",null);
		    //ignore 2 line headers and get mountPoints field
            in.readLine();
            in.readLine();
            // Only NFS lines start with the remote node, so only there is the fourth column the
            // vfs type; the mount point is then the third column, and on other lines the second.
            foo = in.readLine();
            while (foo != null) {
              StringTokenizer st = new StringTokenizer(foo);
              //bypass
              String str = st.nextToken();
              str = st.nextToken();
              str = st.nextToken();
              if (st.nextToken().indexOf("nfs") != -1) {
                // NFS lines carry the remote node as an extra leading column
                st = new StringTokenizer(foo);
                str = st.nextToken();
                str = st.nextToken();
                str = st.nextToken();
                mp.add(str);
              } else {
                st = new StringTokenizer(foo);
                st.nextToken();
                mp.add(st.nextToken());
              }
              foo = in.readLine();
            }
            return (String[])mp.toArray(new String[0]);
          } catch (Exception e) {
            // fall back to an empty result
          }
          break;
        case 10: // Solaris
          try {
            BufferedReader in = SystemServices.runCommandWithOutput("mount",null);
            foo = in.readLine();
            while (foo != null) {
              // Solaris lists the mount point as the first column of each line.
              StringTokenizer st = new StringTokenizer(foo);
              mp.add(st.nextToken());
              foo = in.readLine();
            }
            return (String[])mp.toArray(new String[0]);
          } catch (Exception e) {
            // fall back to an empty result
          }
          break;
        case 20: // Linux
          try {
            BufferedReader in = SystemServices.runCommandWithOutput("mount",null);
            foo = in.readLine();
            while (foo != null) {
              // Linux lines read "device on mountpoint type ...", so the mount point is the third
              // token.
              StringTokenizer st = new StringTokenizer(foo);
              //bypass
              st.nextToken();
              st.nextToken();
              mp.add(st.nextToken());
              foo = in.readLine();
            }
            return (String[])mp.toArray(new String[0]);
          } catch (Exception e) {
            // fall back to an empty result
          }
          break;
        case 50: // Windows
          // Windows reports fixed drives only, through the native method.
          return getFixedMountPointsNative();
        default:
          break;
      }
    } catch (Exception e) {
    }
    return new String[0];
  }
  private native static String[] getFixedMountPointsNative();
  private native static String[] getMountPointsNative();

  public static void main (String[] args) {
    System.out.println("Get Mount points .... calling.");
    try {
       String[] mpt = GetMountPoints.getMountPoints();
       // Prints the count first, then one mount point per line.
       System.out.println(mpt.length);
       for(int i=0;i < mpt.length; i++)
          System.out.println(mpt[i]);
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    System.out.println("Get mount points .... done.");    
  }
}
