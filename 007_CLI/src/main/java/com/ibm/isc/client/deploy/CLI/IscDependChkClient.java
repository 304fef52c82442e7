package com.ibm.isc.client.deploy.CLI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Command line client that sends a dependency check for one component to the Deployment Servlet.
 */
public class IscDependChkClient {

	private static final String	copyright = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * parseArguments sets these fields and main reads them, so parseArguments must run first.
	 */
	private static String compUID;
	private static String userID;
	private static String password;
	private static String urlRequested;
	
	/**************************************************************/
	/* file:     IscDependChkClient                               */
	/* function: main method for IscDependChkClient               */
	/**************************************************************/
	/**
	 * Main method of program called by command line. 
	 * @param args
	 */
	public static void main(String[] args)
	{		
		// if parseArguments returns a non-zero number the arguments are wrong
		int rc = parseArguments(args);
		if (rc == IscClientConstants.SUCCESS)
		{
			try
			{					        	
				// The exit code is whatever the server request returns. If the request throws, the
				// catch rethrows it unchecked so the process ends with a failure status.
				System.exit(dependChk(compUID, userID, password, urlRequested));
			}
			catch (Exception e)
			{
				// errors end the process with a failure status
				throw new RuntimeException(e);
			}
		}
		else
		{
			// A failed argument check prints its code and uses it as the exit status, for example
			// 3 for a bad URL.
			System.out.println(rc);
			System.exit(rc);
		}	
	}

	/**
	 * Call to perform DependChk for a component.
	 *
	 * @return int the return code of the request
	 * @param  componentUid   Specifies the component UID to check.
	 * @param  user   Specifies the credentials for authentication.
	 * @param  pwd Specifies the credentials for authentication.
	 * @param  requestedContextRoot Specifies the http URL pointing to the Deployment Servlet.
	 * @throws Exception Thrown if there is a problem communicating with the server using the requestedContextRoot
	 */
	public static int dependChk(String componentUid, String user, String pwd, String requestedContextRoot) throws Exception
	{
		// if the context root doesnt start with "http://" or "https://", add "http://".
		if (!requestedContextRoot.startsWith("http://") && !requestedContextRoot.startsWith("https://")) //$NON-NLS-1$ //$NON-NLS-2$
			requestedContextRoot = "http://" + requestedContextRoot; //$NON-NLS-1$
		
		IscHttpClient cl = new IscHttpClient(user, pwd, requestedContextRoot);
		// The component UID goes into a static field of IscHttpClient rather than into cl, so
		// every client in this JVM shares it.
		IscHttpClient.componentUid = componentUid;
		int rc = cl.executeDependChkRequest();

		return rc;
	}
	
	/**
	 * Checks the URL for correct servlet being deployed.
	 * 
	 * @return int The return code, 0 if ok, others if error occurred.
	 */
	public static int checkArguments(String urlreq)
	{
		URL url = null;
		// A null string, a string with no scheme or an unknown protocol makes the URL constructor
		// throw, which gives ERROR_URL. For example, "myhost:8421/deploy/deploy" is rejected.
		try 
		{
		 	// make a URL object
			url = new URL(urlreq);
		}
		catch (Exception e)
		{
		 	return IscClientConstants.ERROR_URL;
		}
		
		// get URL object and make sure are pointing to "/deploy/deploy"
		// verify that url references the Deployment Servlet 
		if (url != null) 
		{
		  	// get requested file from URL
		  	String reqServlet = url.getFile();
		  	
    		// check requested servlet name
  	  		if (!(reqServlet.equals("/deploy/deploy"))) //$NON-NLS-1$
				return IscClientConstants.ERROR_URL;
		}	
		return IscClientConstants.SUCCESS;	
	}	
	   
	/**
	 * Get the arguments from the command line. Need to verify they are there and in the right order and don't throw
	 * any exceptions. The method parseArguments checks arguments passed in from the main method. If the arguments were
	 * not passed in from the command line, the program will prompt for them, read them in and set the appropriate values.
	 *
	 * @param args
	 * @return int The return code, 0 if ok, others if error occurred.
	 */
	public static int parseArguments(String[] args) 
	{
	    // Four arguments are read in the order component UID, user ID, password, URL, each
	    // trimmed. No arguments means prompting; any other count prints usage and returns
	    // ERROR_CMDLINE_NUM_OF_ARGS.
	    int chkArg;
	    
		// verify numbers of arguments passed into method are correct
		if (args.length==4)
		{
			// assign the passed in args to our static fields
			compUID = args[0].trim();
			userID = args[1].trim();
			password = args[2].trim();
			urlRequested = args[3].trim();
			
			// parseArguments has found correct number of args, check the validity of command line args
			chkArg = checkArguments(urlRequested);
			if (chkArg != IscClientConstants.SUCCESS)
				return chkArg;
			return IscClientConstants.SUCCESS;
		}
		else
		{
			// readLine returns null at end of input, so a field can stay null; checkArguments
			// rejects a null URL. Closing kb at the end also closes System.in.
			if  (args.length < 1)
			{
			  // we have nothing as input! Prompt for the rest
			  // Get an input stream to read from
			  BufferedReader kb = new BufferedReader( new InputStreamReader( System.in ));

			  // prompt for input from keyboard 
			  // read the values from System.in
			  try
			  {
				System.out.print("Enter the component identifier: "); //$NON-NLS-1$
				compUID = kb.readLine();
				if (null != compUID) {
					compUID = compUID.trim();
				}
				System.out.print("Enter the user ID of a user in the iscadmins group: "); //$NON-NLS-1$
				userID = kb.readLine();
				if (null != userID) {
					userID = userID.trim();
				}
				System.out.print("Enter the user password: "); //$NON-NLS-1$
				password = kb.readLine();
				if (null != password) {
					password = password.trim();
				}
				System.out.print("Enter the fully-qualified host name, plus the port number, plus the Deployment Servlet. Example: http://myhost.example:8421/deploy/deploy: "); //$NON-NLS-1$
				urlRequested = kb.readLine();
				if (null != urlRequested) {
					urlRequested = urlRequested.trim();
				}

				// close input stream
				kb.close();
			  }
			  catch ( IOException e ) 
			  {
		           System.out.println( "<" +e+ ">" ); //$NON-NLS-1$ //$NON-NLS-2$
		           return checkArguments(urlRequested);
			  }

			  // check for correct url
			  chkArg = checkArguments(urlRequested);
			  if (chkArg != IscClientConstants.SUCCESS) // return all errors seen
					return chkArg;
			  else // otherwise success
					return IscClientConstants.SUCCESS;

			}
			else // wrong number of arguments, show the help
			{
				// This branch covers a wrong count, such as one to three or five arguments.
				usage();
				return IscClientConstants.ERROR_CMDLINE_NUM_OF_ARGS;		
			}
		}
	}
	
	/**
	 * Prints the dependChkUsage text, passed through MessageFormat with no arguments, so quotes in
	 * the bundle text follow MessageFormat rules.
	 */
	public static void usage()
	{
		String usage;
		ResourceBundle clientRB = null;
		clientRB = ResourceBundle.getBundle ("com.ibm.isc.client.deploy.CLI.client"); //$NON-NLS-1$
		usage = clientRB.getString("dependChkUsage"); //$NON-NLS-1$
		usage = MessageFormat.format(usage, null);
		System.out.println(usage);
	}
}
