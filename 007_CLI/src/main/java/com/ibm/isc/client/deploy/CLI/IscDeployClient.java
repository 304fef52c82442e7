package com.ibm.isc.client.deploy.CLI;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Command line client that uploads one component WAR file to the Deployment Servlet. Values from
 * the command line or input are held in static fields, which main passes to deploy.
 */
public class IscDeployClient {

    private static final String copyright = "Licensed Materials - Property of Example Vendor, " + "(C) Copyright Example Vendor "
            + "2003" + " - All Rights reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * parseArguments sets these fields. IscDeployClientBulk declares its own fields with the same
     * names, which hide these.
     */
    private static String warfileName;
    private static String userID;
    private static String password;
    private static String urlRequested;

    /** ************************************************************ */
    /* file: IscDeployClient */
    /* function: main method for IscDeployClient */
    /** ************************************************************ */
    /**
     * Main method of program called by command line command.
     * 
     * @param args
     */
    public static void main(String[] args) {
        // if parseArguments returns a non-zero number the arguments are wrong
        int rc = parseArguments(args);
        if (rc == IscClientConstants.SUCCESS) {
            try {
                // The exit code is the server request's result. An exception from deploy is
                // rethrown, so the process ends with a failure status.
                System.exit(deploy(warfileName, userID, password, urlRequested));
            } catch (Exception e) {
                // errors end the process with a failure status
                throw new RuntimeException(e);
            }
        } else {
            // The argument check code is printed and then used as the exit status: 2 for a missing
            // file, 3 for a bad URL, 10 for a wrong count.
            System.out.println(rc);
            System.exit(rc);
        }
    }

    /**
     * Call to perform deployment of a component WAR file.
     * 
     * @return int the return code of the request
     * @param warfileName
     *            Specifies the WAR file to be deployed.
     * @param user
     *            Specifies the credentials for authentication.
     * @param pwd
     *            Specifies the credentials for authentication.
     * @param requestedContextRoot
     *            Specifies the http URL pointing to the Deployment Servlet.
     * @throws Exception
     *             Thrown if there is a problem communicating with the server using the requestedContextRoot
     */
    public static int deploy(String warfileName, String user, String pwd, String requestedContextRoot)
            throws Exception {

        // if the context root doesnt start with "http://" or "https://", add "http://".
        if (!requestedContextRoot.startsWith("http://") && !requestedContextRoot.startsWith("https://")) //$NON-NLS-1$ //$NON-NLS-2$
            requestedContextRoot = "http://" + requestedContextRoot; //$NON-NLS-1$

        // Each call builds a new client. The WAR file goes through a static field of
        // IscHttpClient, set between construction and the request, so every client in the JVM
        // shares it.
        IscHttpClient cl = new IscHttpClient(user, pwd, requestedContextRoot);

        // create instance of File to be passed to the client
        IscHttpClient.warfile = createFile(warfileName);

        // call the method to communicate with the server
        int rc = cl.executeDeployRequest();

        // deployment complete !
        return rc;
    }

    /**
     * Only wraps the name. When called through main, checkArguments has already checked that the
     * file exists.
     */
    public static File createFile(String fileName) throws IOException {
        // create a File instance which points to the file to be uploaded
        File myFile = new File(fileName);
        return myFile;
    }

    /**
     * The file check runs first, so a missing file returns FILE_NOT_FOUND even when the URL is
     * also bad. The URL must parse and its getFile() must be exactly "/deploy/deploy";
     * ".../deploy/deploy?x=1" or a trailing slash gives ERROR_URL.
     */
    public static int checkArguments(String warfile, String urlreq) {
        // filename exists?
        if (warfile == null)
            return IscClientConstants.FILE_NOT_FOUND;
        File f = new File(warfile);

        if (!f.exists())
            return IscClientConstants.FILE_NOT_FOUND; // 2;

        URL url = null;
        try {
            // make a URL object
            url = new URL(urlreq);
        } catch (Exception e) {
            return IscClientConstants.ERROR_URL;
        }

        // get URL object and make sure are pointing to "/deploy/deploy"
        // verify that url references the Deployment Servlet
        if (url != null) {
            // get requested file from URL
            String reqServlet = url.getFile();

            // check requested servlet name
            if (!(reqServlet.equals("/deploy/deploy"))) //$NON-NLS-1$
                return IscClientConstants.ERROR_URL;
        }
        // Same value as IscClientConstants.SUCCESS.
        return 0;
    }

    /**
     * Get the arguments from the command line. Need to verify they are there and in the right order and don't throw
     * any exceptions. The method parseArguments checks arguments passed in from the main method. If the arguments were
     * not passed in from the command line, the program will prompt for them, read them in and set the appropriate
     * values.
     * 
     * @param args the command line arguments
     * @return int The return code, 0 if ok, others if error occurred.
     */
    public static int parseArguments(String[] args) {
        // Four arguments are read in the order WAR file, user ID, password, URL, each trimmed. No
        // arguments means reading from System.in; any other count prints usage and returns 10.
        int chkArg;

        // verify numbers of arguments passed into method are correct
        if (args.length == 4) {
            // assign the passed in args to our static fields
            warfileName = args[0].trim();
            userID = args[1].trim();
            password = args[2].trim();
            urlRequested = args[3].trim();

            // parseArguments has found correct number of args, check the
            // validity of command line args
            chkArg = checkArguments(warfileName, urlRequested);
            if (chkArg != IscClientConstants.SUCCESS)
                return chkArg;
            return IscClientConstants.SUCCESS;
        } else {
            if (args.length < 1) {
                // we have nothing as input! Prompt for the rest
                // Get an input stream to read from
                BufferedReader kb = new BufferedReader(new InputStreamReader(System.in));
                try {
                    // ready() is true when input is already buffered, as with piped or redirected
                    // input, and then the four lines are read without prompts. Otherwise each
                    // value is prompted for. readLine gives null at end of input, so a field may
                    // stay null, and kb.close() below also closes System.in.
                    if (!kb.ready()) {
                        // prompt for input from keyboard
                        // read the values from System.in
                        System.out.print("Enter the fully-qualified path and name of the component WAR file: "); //$NON-NLS-1$
                        warfileName = kb.readLine();
                        if (null != warfileName) {
                            warfileName = warfileName.trim();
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
                        System.out
                                .print("Enter the fully-qualified host name, plus the port number, plus the Deployment " +
                                		"Servlet. Example: http://myhost.example:8421/deploy/deploy: "); //$NON-NLS-1$

                        urlRequested = kb.readLine();
                        if (null != urlRequested) {
                            urlRequested = urlRequested.trim();
                        }
                    } else {
                        // input is already waiting, read it without prompting
                        warfileName = kb.readLine();
                        if (null != warfileName) {
                            warfileName = warfileName.trim();
                        }

                        userID = kb.readLine();
                        if (null != userID) {
                            userID = userID.trim();
                        }

                        password = kb.readLine();
                        if (null != password) {
                            password = password.trim();
                        }

                        urlRequested = kb.readLine();
                        if (null != urlRequested) {
                            urlRequested = urlRequested.trim();
                        }
                    }
                    // close input stream
                    kb.close();

                } catch (IOException e) {
                    System.out.println("<" + e + ">"); //$NON-NLS-1$ //$NON-NLS-2$
                    return checkArguments(warfileName, urlRequested);
                }

                // check for correct url
                chkArg = checkArguments(warfileName, urlRequested);
                // Values read from input get the same file and URL checks as command line values.
                if (chkArg != IscClientConstants.SUCCESS) // return all errors
                                                          // seen
                    return chkArg;
                else
                    return IscClientConstants.SUCCESS;

            } else // wrong number of arguments, show the help
            {
                // This branch covers a wrong count, such as one to three or five arguments.
                usage();
                return IscClientConstants.ERROR_CMDLINE_NUM_OF_ARGS;
            }
        }
    }

    /**
     * Prints the deployUsage text, passed through MessageFormat with no arguments, so quotes in
     * the bundle text follow MessageFormat rules.
     */
    public static void usage() {
        String usage;
        ResourceBundle clientRB = null;
        clientRB = ResourceBundle.getBundle("com.ibm.isc.client.deploy.CLI.client"); //$NON-NLS-1$
        usage = clientRB.getString("deployUsage"); //$NON-NLS-1$
        usage = MessageFormat.format(usage, null);
        System.out.println(usage);
    }
}
