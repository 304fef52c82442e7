/*
 * Finds free ports in two independent ways. `isPortOpen` and `getOpenPort` search a list of in-use
 * ports built by `getPortsInUseStr` from `netstat` output, one ":port" entry per line.
 * `getIseriesOpenPort` and `isIseriesPortAvail` instead try to bind a `ServerSocket`. Each list
 * search looks for ":" + port + line separator, so the leading colon and trailing separator make
 * only whole entries match.
 */
package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;
import java.io.RandomAccessFile;
import java.net.BindException;
import java.net.ServerSocket;

/**
 * <code>IsPortOpen</code> provides the ability to check if a port is open.
 */

public class IsPortOpen {

  public final static String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Terminates every entry in the port list, so a search for ":80" plus separator cannot match the
   * entry ":8080".
   */
  public final static String sNEWLN = new String(System.getProperty("line.separator"));

  /**
   * <code>isPortOpen</code> returns true if port is open.
   * 
   * @param port
   *          the port to test
   */
  public static boolean isPortOpen(int port) {
	  String portchar = ":";
	  String portsInUse = getPortsInUseStr();

	  // A null list, from a failure or an unsupported platform, makes the port count as not open.
	  if (portsInUse == null)
		  return false;

	  if (portsInUse.indexOf(portchar + port + sNEWLN) == -1) // did not find
		  // port
		  return true;
	  else 
		  return false;
  }

  /**
   * <code>getIseriesOpenPort</code> returns open port for Iseries
   * 
   * @param port
   *          the default port
   */
  public static int getIseriesOpenPort(int port){
	  // Probes upward from the given port, one at a time, until a bind succeeds.
	  if (isIseriesPortAvail(port)) 
		  return port;
	  port++;
	    while(!isIseriesPortAvail(port))
	    { 
	    	port++;
	    }
	  return port;
  }

  /**
   * <code>isIseriesPortAvail</code> true if the port is available for Iseries
   * Default port
   * 
   * @param port
   *          the default port
   */
  public static boolean isIseriesPortAvail(int port){
	boolean portavail = true;
  	try {            
  		// Binding and closing at once tests availability without keeping the port. Any `Throwable`
  		// counts as unavailable, including a `BindException` or an `IllegalArgumentException` for
  		// a port outside 0–65535.
  		ServerSocket ss = new ServerSocket(port);
  		ss.close();
  		ss=null;
  	} catch (BindException e3) {
        portavail=false; //the port is being used.
  	} catch (Throwable e) {
        portavail=false;
  	}
	return portavail;
  }
  
  /**
   * <code>getOpenPort</code>
   * 
   * @param port
   *          the port to test
   * @return if port not available, return next port; otherwise return the
   *         original port.
   */
  public static int getOpenPort(int port) {
    String portchar = ":";
    String portsInUse = getPortsInUseStr();

    // Unlike `isPortOpen`, a null list returns the requested port unchanged.
    if (portsInUse == null)
      return port;

    // For example, with ":9060" and ":9061" in the list, a request for 9060 returns 9062.
    while (portsInUse.indexOf(portchar + port + sNEWLN) != -1) {
      port++;
    }
    return port;
  }

  /*
   * returns the ports in use as ":port" entries separated by line separators,
   * or null on failure or on an unsupported platform
   */
  private static String getPortsInUseStr() {
    RandomAccessFile file = null;
    String sPortStr = null;
    StringBuffer sbPortBuf = new StringBuffer();
    String netstatCmd = "";
    String ESTABLISHED = "ESTABLISHED";
    String LISTEN = "LISTEN";

    try {
      // Only these four platforms get a command. On any other platform, the loop's last branch
      // returns null at the first line read.
      if (SystemServices.isWindows()) {
        netstatCmd = "netstat -a -n";
      } else if (SystemServices.isLinux()) {
        netstatCmd = "netstat -a -t -u -n";
      } else if (SystemServices.isSolaris()) {
        netstatCmd = "netstat -a -n -f inet -P tcp";
      } else if (SystemServices.isAIX()) {
        netstatCmd = "netstat -a -n -f inet";
      }

      BufferedReader br = SystemServices.runCommandWithOutput(netstatCmd,null);

      String sLine = br.readLine();

      while (sLine != null) {
        if (SystemServices.isWindows()) {
          // Windows takes the ten characters starting at the first colon, trimmed, without
          // checking the connection state. If a colon is closer than ten characters to the line
          // end, `substring` throws and the outer catch makes the whole result null.
          int colonspot = sLine.indexOf(":");
          if (colonspot != -1) {
            sbPortBuf.append((sLine.substring(colonspot, colonspot + 10)).trim()
                + sNEWLN);
          }

        } else if (SystemServices.isLinux()) {
          int i = 0;
          int iLen = sLine.length();
          String sPort = "";
          String sListen = "";
          if (sPort.indexOf(ESTABLISHED) > -1)
            sListen = ESTABLISHED;
          else if (sPort.indexOf(LISTEN) > -1)
            sListen = LISTEN;

          // the port follows the first colon, up to the next blank
          int iStart = sLine.indexOf(":");
          if (iStart != -1) {
            sPort = sLine.substring(iStart + 1, sLine.indexOf(' ', iStart + 1));
          }

          if (iStart != -1
              && (sLine.indexOf(ESTABLISHED) > -1 || sLine.indexOf(LISTEN) > -1))
            sbPortBuf.append(":" + sPort + sNEWLN);

        } else if (SystemServices.isAIX()) {
          // Ends parsing at the heading where socket listing switches to UNIX domain sockets.
          if (sLine.startsWith("Active UNIX domain sockets"))
            break;
          int i = 0;
          int iLen = sLine.length();
          String sPort = "";
          String sListen = "";

          /*
           * the local address is the fourth column and the state the sixth
           */

          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          // After skipping three columns, reads the fourth column as the local address, then skips
          // one and reads the sixth as the state. For example, "tcp4 0 0 *.22 *.* LISTEN" yields
          // "*.22" and "LISTEN".
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i))) { // read
            // local address
            sPort += sLine.charAt(i);
            ++i;
          }
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i))) { // read
            // state
            sListen += sLine.charAt(i);
            ++i;
          }

          // The port is whatever follows the last dot, so "*.22" becomes "22"; an address with no
          // dot is dropped.
          int iStart = sPort.lastIndexOf(".");
          if (iStart != -1)
            sPort = sPort.substring(iStart + 1);

          if (iStart != -1 && (sListen.equals("ESTABLISHED") || sListen.equals("LISTEN")))
            sbPortBuf.append(":" + sPort + sNEWLN);
        } else if (SystemServices.isSolaris()) {
          /*
           * the local address is the first column and the state the seventh
           */

          int i = 0;
          int iLen = sLine.length();
          String sPort = "";
          String sListen = "";

          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          // Reads the first column as the local address, skips five columns and reads the seventh
          // as the state. For example, "*.22 *.* 0 0 49152 0 LISTEN" yields port "22".
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i))) { // read local address
            sPort += sLine.charAt(i);
            ++i;
          }
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && Character.isWhitespace(sLine.charAt(i)))
            ++i;
          while (i < iLen && !Character.isWhitespace(sLine.charAt(i))) { // read state
            sListen += sLine.charAt(i);
            ++i;
          }

          int iStart = sPort.lastIndexOf(".");
          if (iStart != -1)
            sPort = sPort.substring(iStart + 1);

          if (iStart != -1 && (sListen.equals("LISTEN") || sListen.equals("ESTABLISHED")))
            sbPortBuf.append(":" + sPort + sNEWLN);
        } else {// unsupported platform
          // An unsupported platform returns null rather than an empty list.
          return null;
        }

        sLine = br.readLine();

      }
      sPortStr = sbPortBuf.toString();

      return sPortStr;
    } catch (Exception ex) {
      // Any exception is printed and turns the whole result into null.
      System.out.println(ex.toString());
      sPortStr = null;
    }
    return sPortStr;
  }

}
