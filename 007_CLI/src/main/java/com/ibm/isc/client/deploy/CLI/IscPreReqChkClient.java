/*
 * Runs the prerequisite check alone from the command line. parseArguments takes a WAR file, user
 * id, password and deployment URL as four arguments or, when there are none, from prompts on
 * standard input. It stores them in static fields and validates them with checkArguments. main
 * then passes the fields to preReqChk, which sends the request through IscHttpClient. A validation
 * code (2 for a missing WAR file, 3 for a bad URL, 10 for a wrong argument count) is printed and
 * used as the exit status.
 */
package com.ibm.isc.client.deploy.CLI;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public class IscPreReqChkClient {

    private final static String copyright =
        "Licensed Materials - Property of Example Vendor, " +
        "(C) Copyright Example Vendor 2003 - All Rights reserved. "+
        "US Government Users Restricted Rights - Use, duplication " +
    "or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private static String warfileName;
    private static String userID;
    private static String password;
    private static String urlRequested;


    /**
     * On success the exit status is the server's result. If preReqChk throws, the exception is
     * rethrown unchecked, so the process ends abnormally.
     */
    public static void main(String[] args) {
        int rc=0;
        rc = parseArguments(args);
        if(rc == 0){

            try{
                System.exit(preReqChk(warfileName, userID, password, urlRequested));
            }catch (Exception e) { throw new RuntimeException(e); }
        } 

        else{
            System.out.println(rc);
            System.exit(rc);
        }
    }


    public static int preReqChk(String warfileName, String user, String pwd, String requestedContextRoot) throws Exception {
        int rc=0;
        if(!requestedContextRoot.startsWith("http://") && !requestedContextRoot.startsWith("https://")){
            requestedContextRoot = "http://" + requestedContextRoot;
        }
        IscHttpClient cl = new IscHttpClient(user, pwd, requestedContextRoot);

        // The WAR file goes in IscHttpClient's static field, which executeRequest reads.
        IscHttpClient.warfile = createFile(warfileName);
        rc=cl.executePreReqChkRequest();
        return rc;
    }

    public static File createFile(String fileName) throws IOException {
        File myFile = new File(fileName);

        return myFile;
    }

    /**
     * Returns 2 for a null or nonexistent WAR file, and 3 when the URL cannot be parsed or its
     * path is not exactly /deploy/deploy. getFile includes any query, so a trailing "?x=1" also
     * gives 3.
     */
    public static int checkArguments(String warfile, String urlreq) {
        if(warfile == null) { return 2; }
        File f = new File(warfile);

        if(!f.exists()) { return 2; }
        else{
       
        URL url=null;
        try{
            url = new URL(urlreq);
        }
        catch(java.lang.Exception e){
            return 3;
        }
        if (url!=null){
            String reqServlet = url.getFile();

            if(!reqServlet.equals("/deploy/deploy")){
                return 3;
            }
            else return 0;	
        }
        else{
            return 0; } 
        }
    }

    public static int parseArguments(String[] args) {

        // Four arguments are trimmed; zero arguments trigger the prompts; any other count prints
        // usage and returns 10.
        if(args.length==4)
        {
            warfileName = args[0].trim();
            userID = args[1].trim();
            password = args[2].trim();
            urlRequested = args[3].trim();
           
            int chkArg = checkArguments(warfileName, urlRequested);

            if(chkArg != 0) return(chkArg);

            return(0);

        }
        else if(args.length < 1)
    {
        BufferedReader kb = new BufferedReader(new InputStreamReader(System.in));

        try{
            System.out.print("Enter the fully-qualified path and name of the component WAR file: ");
            // readLine returns null at end of input; the null is kept, and checkArguments then
            // reports 2.
            warfileName = kb.readLine();
            if(null != warfileName){
                warfileName = warfileName.trim();
            }
            System.out.print("Enter the user ID of a user in the iscadmins group: ");
            userID = kb.readLine();
            if(null != userID){
                userID = userID.trim();
            }
            System.out.print("Enter the user password: ");
            password = kb.readLine();
            if(null != password){
                password = password.trim();
            }
            System.out.print("Enter the fully-qualified host name, plus the port number, plus the Deployment Servlet. Example: http://myhost.com:8421/deploy/deploy: ");
            urlRequested = kb.readLine();
            if(null != urlRequested){
                urlRequested = urlRequested.trim();
            }
            kb.close();

            int chkArg = checkArguments(warfileName, urlRequested);

            if(chkArg == 0) return 0;

            else return(chkArg);

        } catch (IOException e){
            System.out.println("<" + e + ">");
            // After a read error, whatever was read so far is still validated.
            return(checkArguments(warfileName, urlRequested));
        }

    } else{
        usage();
        return(10);
    }
 

    }

    public static void usage(){

        ResourceBundle clientRB = null;
        clientRB = ResourceBundle.getBundle("com.ibm.isc.client.deploy.CLI.client");
        String usage = clientRB.getString("prereqChkUsage");
        // With null arguments MessageFormat leaves any placeholder as written but still applies
        // its quote rules, so a doubled single quote prints as one.
        usage = MessageFormat.format(usage, null);
        System.out.println(usage);
    }
   
}
