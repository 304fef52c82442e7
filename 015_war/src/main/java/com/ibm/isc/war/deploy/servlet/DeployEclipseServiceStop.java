package com.ibm.isc.war.deploy.servlet;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * This class allows the calling program to stop the eclipse service on Windows.
 * The class accesses the EclipseSvc.exe utility to make the call.
 * <p>
 * This class should NOT be invoked when running on any platform other than Windows.
 * <p>
 *
 * 
 */
public class DeployEclipseServiceStop {

	private static final String copyright = "Licensed Materials - Property of IBM, " //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2004" +  //$NON-NLS-1$
			" - All Rights reserved. " +  //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


        /**
	 * Main method that makes it possible to invoke this function from the command line
	 * with two parameters, the name of the service and the path to EclipseSvc,
	 * separated by a space.
	 */
public static void main(String[] args) {
    // Both arguments are required; with fewer, ArrayIndexOutOfBoundsException is thrown first. The
    // exit status is 0 whatever the outcome.
    eclipseServiceStop(args[0], args[1]);
    System.exit(0);
}

 /**
  * This static method isn't really meant for external use (it is public as it needs to be called from the main() method)
  * but is available for any calling routine to stop the service.
  * @param serviceName The name of the service to be stopped
  * @param eclipseHome The path that the EclipseSvc can be found.
  * @return true if it stopped the service, false if it didn't
  */
public static  boolean eclipseServiceStop(String serviceName, String eclipseHome) {

            BufferedReader brStream;
            String data;
			Runtime rt;
			Process proc;
			boolean ServiceStopped = false;

            try
            {
			  // For eclipseHome C:\eclipse and service svc the command is
			  // "C:\eclipse//EclipseSvc.exe -stop svc". Runtime.exec splits it on whitespace, so
			  // spaces in either part break into extra arguments.
			  String cmd = eclipseHome+"//"+"EclipseSvc.exe -stop "+serviceName;
              System.out.println("Eclipse Service Stop Command is " +cmd);
              rt = Runtime.getRuntime();
              proc = rt.exec (cmd);

              // Only standard output is read, and any line containing "stopped" makes the result
              // true. The exit code is ignored.
              brStream = new BufferedReader (new InputStreamReader (proc.getInputStream ()));
              try { for (data = brStream.readLine (); data != null; data = brStream.readLine ())

                {
                  System.out.println (data);
				  if (data.indexOf("stopped")!= -1) {
					  ServiceStopped = true;
				  }
                }
              }
              catch(Throwable t1) {
                t1.printStackTrace();
              }
              finally {
                proc.getOutputStream ().close ();
                proc.getErrorStream ().close ();
                brStream.close ();
                proc.waitFor ();
              }
            }
            catch(Throwable t) {
              // Every Throwable is printed and swallowed, so a failed launch returns false.
              t.printStackTrace();
            }
            return ServiceStopped;
          }
}
