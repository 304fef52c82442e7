package com.ibm.isc.war.deploy.servlet;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * This class allows the calling program to start the eclipse service on Windows.
 * The class accesses the EclipseSvc.exe utility to make the call.
 * <p>
 * This class should NOT be invoked when running on any platform other than Windows.
 * <p>
 *
 * 
 */
public class DeployEclipseServiceStart {

	private static final String copyright = "Licensed Materials - Property of IBM, " //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2004" +  //$NON-NLS-1$
			" - All Rights reserved. " +  //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


        /**
	 * Main method that makes it possible to invoke this function from the command line
	 * with two parameters, the name of the service and the path to EclipseSvc,
	 * separated by a space.<p>
	  * @param args the service name and the path to EclipseSvc
	*/
public static void main(String[] args) {
    // Both arguments are required; with fewer, ArrayIndexOutOfBoundsException is thrown before the
    // command runs. The exit status is 0 whatever the outcome.
    eclipseServiceStart(args[0], args[1]);
    System.exit(0);
}

 /**
  * This static method isn't really meant for external use (it is public as it needs to be called from the main() method)
  * but is available for any calling routine to start the service.
  * @param serviceName The name of the service to be started
  * @param eclipseHome The path that the EclipseSvc can be found.
  * @return true if it started the service, false if it didn't
  */
public static  boolean eclipseServiceStart(String serviceName, String eclipseHome) {

            BufferedReader brStream;
            String data;
			Runtime rt;
			Process proc;
			boolean ServiceStarted = false;

            try
            {
			  // For eclipseHome C:\eclipse and service svc the command is
			  // "C:\eclipse//EclipseSvc.exe -start svc". Runtime.exec splits this string on
			  // whitespace, so spaces in the path or name split it into extra arguments.
			  String cmd = eclipseHome+"//"+"EclipseSvc.exe -start "+serviceName;
			  System.out.println("Eclipse Service Start command is " +cmd);
              rt = Runtime.getRuntime();
              proc = rt.exec (cmd);

              // Success is judged only from standard output: any line containing "started" sets
              // the result. The process exit code is not checked.
              brStream = new BufferedReader (new InputStreamReader (proc.getInputStream ()));
              try { for (data = brStream.readLine (); data != null; data = brStream.readLine ())
                {
                  System.out.println (data);
				  if (data.indexOf("started")!= -1) {
					  ServiceStarted = true;
				  }
                }
              }
              catch(Throwable t1) {
                t1.printStackTrace();
              }
              finally {
                brStream.close();
              }
            }
            catch(Throwable t) {
              // Every Throwable is printed and swallowed, so a failed launch or read returns false
              // instead of throwing.
              t.printStackTrace();
            }
            return ServiceStarted;
          }
}
