package com.ibm.isc.war.deploy.servlet;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * This class allows the calling program to ask the status of the eclipse service on Windows.
 * The class accesses the EclipseSvc.exe utility to make the call.
 * <p>
 * This class should NOT be invoked when running on any platform other than Windows.
 * <p>
 *
 * 
 */
public class DeployEclipseServiceStatus {

	private static final String copyright = "Licensed Materials - Property of IBM, " //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2004" +  //$NON-NLS-1$
			" - All Rights reserved. " +  //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


        /**
	 * Main method that makes it possible to invoke this function from the command line
	 * with two parameters, the name of the service and the path to EclipseSvc,
	 * separated by a space.<p>
	 */
public static void main(String[] args) {
    // Both arguments are required; with fewer, ArrayIndexOutOfBoundsException is thrown first. The
    // exit status is 0 whether or not the service is running.
    eclipseServiceStatus(args[0], args[1]);
    System.exit(0);
}

 /**
  * This static method isn't really meant for external use (it is public as it needs to be called from the main() method)
  * but is available for any calling routine to query the status of the service.
  * @param serviceName The name of the service to be queried
  * @param eclipseHome The path that the EclipseSvc can be found.
  * @return true if the service is running, false if it isn't
  */
public static  boolean eclipseServiceStatus(String serviceName, String eclipseHome) {

            BufferedReader brStream;
            String data;
			Runtime rt;
			Process proc;
			boolean ServiceStarted = false;

            try
            {
			  // For eclipseHome C:\eclipse and service svc the command is
			  // "C:\eclipse//EclipseSvc.exe -status svc". Runtime.exec splits it on whitespace, so
			  // names with spaces break into extra arguments.
			  String cmd = eclipseHome+"//"+"EclipseSvc.exe -status "+serviceName;
              System.out.println("Eclipse Status command is " +cmd);
              rt = Runtime.getRuntime();
              proc = rt.exec (cmd);

              // The result is true if any line of standard output contains "running". The process
              // exit code is not consulted.
              brStream = new BufferedReader (new InputStreamReader (proc.getInputStream ()));
              try { for (data = brStream.readLine (); data != null; data = brStream.readLine ())

                {
                  System.out.println (data);
				  if (data.indexOf("running")!= -1) {
					  ServiceStarted = true;
				  }
                }
              }
              catch(Throwable t1) {
                t1.printStackTrace();
              }
              finally {
                try {
                  brStream.close();
                  proc.getOutputStream().close();
                  proc.getErrorStream().close();
                  proc.waitFor();
                }
                catch(InterruptedException ie) {
                  Thread.currentThread().interrupt();
                }
                catch(Throwable t2) {
                  t2.printStackTrace();
                }
              }
            }
            catch(Throwable t) {
              // Every Throwable is printed and swallowed, so a failed launch reports false, just
              // as a stopped service does.
              t.printStackTrace();
            }
            return ServiceStarted;
          }
}
