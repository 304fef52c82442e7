/*
 * Sends deploy, replace, remove and check requests to a deployment servlet as a
 * multipart/form-data HTTP POST and turns the reply into an integer exit status. main checks the
 * arguments with parseArguments, and go picks a static helper by flag. That helper builds a client
 * for the URL, stores the WAR file or component id in a static field, and calls an execute method.
 * Each execute method calls setupBasicRequest to configure the connection and then executeRequest,
 * which writes the form body and reads the answer. Because warfile and componentUid are static,
 * all instances share them and they must be set before the execute call.
 */
package com.ibm.isc.client.deploy.CLI;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import java.util.Base64;

public class IscHttpClient {
    
    private final static String copyright =
        "Licensed Materials - Property of Example Vendor, " +
        "(C) Copyright Example Vendor 2003 - All Rights reserved. "+
        "US Government Users Restricted Rights - Use, duplication " +
    "or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	
	private String firstFlag;

    private String firstArg;
 
	private String userid;
	private String password;
	
	private String requestedURL;
	
	
	private URL url;
	
	private HttpURLConnection httpurlconnection;
    
    
	private String requestMethod;
	
	private String response;
	
	/**
	 * Shared by all instances; executeRequest reads it for every action except remove.
	 */
	public static File warfile;
	
	public static String componentUid;
	
	public String user;
	public String pwd;
	
	
	
	
    /**
     * openConnection only creates the connection object. Nothing is sent until executeRequest asks
     * for the output stream, and one instance serves one request.
     */
    public IscHttpClient(String user, String pwd, String urlReq) throws Exception {
		url = new URL(urlReq);
		httpurlconnection = (HttpURLConnection) url.openConnection();
		this.user = user;
		this.pwd=pwd;
    }
    
    /**
     * Must run before executeRequest, since the headers and method cannot change once the output
     * stream is open. The boundary here must match the literal in executeRequest.
     */
    public void setupBasicRequest() throws Exception {
		
		httpurlconnection.setAllowUserInteraction(true);
		httpurlconnection.setDoOutput(true);
		httpurlconnection.setDoInput(true);
		httpurlconnection.setRequestProperty("User-Agent", "ISC Command Line Interface");
		httpurlconnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=------------------------12012133613061");
		
		// User "a" with password "b" gives "a:b" and the header "Basic YTpi"; getBytes uses the
		// platform default charset.
		String credential = user + ":" + pwd;
		httpurlconnection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credential.getBytes()));
		httpurlconnection.setRequestMethod("POST");
	    httpurlconnection.setUseCaches(false);
		
		
    }
	
	public int executeDeployRequest() throws Exception {
		int rc = 0;
		setupBasicRequest();
		rc =executeRequest("deploy",null);
		return rc;
	}
	
		public int executeReplaceRequest() throws Exception {
		int rc =0;
		setupBasicRequest();	 
		rc =executeRequest("replace",null);	
		return rc;
	}
	
	public int executePreReqChkRequest() throws Exception {
		int rc =0;		
		setupBasicRequest();	 
		// The prerequisite check is the deploy action with Check set to "on", so it also uploads
		// the WAR file.
		rc =executeRequest("deploy", "on");	
		return rc;
	}
	
	public int executeRemoveRequest() throws Exception {
		
		int rc =0;
		setupBasicRequest();	
		rc=executeRequest("remove", null);	
		return rc;
	}
	
	public int executeDependChkRequest() throws Exception {
		int rc =0;
		
		setupBasicRequest();		
		// The dependency check is the remove action with Check set to "on", so it sends the
		// component id instead of a file.
		rc=executeRequest("remove", "on");	
		return rc;
	}
	
	/**
	 * Writes the myButton and Check parts, then either componentUID or the file, then the closing
	 * delimiter, and maps the reply to a status. The status is 4 if sending the body throws, the
	 * integer body on HTTP 200, 104 on HTTP 401, and -1 for any other status or an IOException
	 * while reading.
	 */
	private int executeRequest(String myButton, String Check) throws Exception{
		
		FileInputStream from = null;
		BufferedOutputStream bos = null;
		int rc =0;
		String returnedValue=null;
		
		try{
		try{
			
			bos = new BufferedOutputStream(httpurlconnection.getOutputStream());
			String boundary = "------------------------12012133613061";
			PrintWriter pw = new PrintWriter(bos);
			// Each part starts with "--" plus the boundary; a blank line separates the part's
			// headers from its value.
			pw.print("--" + boundary + "\r\n");
			pw.print("Content-Disposition: form-data; name=\"myButton\"\r\n\r\n");
			pw.print(myButton + "\r\n");
			pw.print("--" + boundary +"\r\n");		
			pw.print("Content-Disposition: form-data; name=\"Check\"\r\n\r\n");
			// PrintWriter writes a null Check as the text "null".
			pw.print(Check + "\r\n");
			pw.print("--" + boundary + "\r\n");
            
			// Check if it's a remove request or deploy, replace requests.
			// If it's deploy or replace, or check in the request, then
			// send the warfile also as a param
			if(myButton.equals("remove")){
				pw.print("Content-Disposition: form-data; name=\"componentUID\" \r\n\r\n");
				pw.print(componentUid);
			 }
			 else{
					String warfileName = warfile.getName();
					pw.print("Content-Disposition: form-data; name=\"file\"; filename=\""+ warfileName + "\"" + "\r\n");
					pw.print("Content-Type: application/zip \r\n\r\n");
				// PrintWriter buffers its text, so it must be flushed before the file bytes go
				// straight to bos, or those bytes would land ahead of the part headers.
				pw.flush();
			    from = new FileInputStream(warfile);
				// Read the file out chunk by chunk
			    // and write it to the servlet
 
				byte[] buffer = new byte[4096];
				int bytesRead;
				while ((bytesRead = from.read(buffer)) != -1) {
		  			bos.write(buffer, 0, bytesRead);
			 	  }
         
				bos.flush();	  	 		
        }
        pw.print("\r\n");
		pw.print("--" + boundary + "--\r\n");
		pw.flush();
        
		}catch(Exception e){
            // Any exception while sending prints and returns 4; this covers an unreachable server
            // and a missing WAR file. The finally block still closes both streams.
            System.out.println(4);
			return(4);
		}
		finally {
			if (from != null) {
				try {
				from.close();
				} catch (IOException e) {}
			}
			
			// Closing bos finishes the request body before the response is read; close errors are
			// ignored.
			if (bos != null) {
				try {
				bos.close();
				} catch (IOException e) {}
			}	
		}
		
		if(httpurlconnection.getResponseCode()==HttpURLConnection.HTTP_OK) {
			
			
			BufferedReader in = null;
			in = new BufferedReader(new InputStreamReader(httpurlconnection.getInputStream()));
			
			StringBuffer result = new StringBuffer();
			
			String inputLine;
			
			// Lines are joined with no separator, so "0" plus a newline becomes "0". A non-integer
			// body throws NumberFormatException, which the IOException handler does not catch.
			while ((inputLine = in.readLine()) != null) {
				result.append(inputLine);
			}
			in.close();
			int returnInt=0;
			returnInt = Integer.parseInt(result.toString());
			System.err.println(returnInt);
			rc=returnInt;
			return(rc);
		
			
		}else if(httpurlconnection.getResponseCode()==HttpURLConnection.HTTP_UNAUTHORIZED){
			System.err.println("104");
			rc=104;
			return(rc);
			
		}else{
			System.err.println("Bad HTTP Response code from server" + httpurlconnection.getResponseCode());
			rc = -1;
			return(rc);
		}
		
		}catch(IOException ioe){
			
			// An IOException from getResponseCode or from the reader gives -1.
			System.err.println("HTTP Error " + ioe.getMessage());
			rc = -1;
			return(rc);
        
		}
		
		
	}	
	
	public void showResponse() {
		
		System.out.println(response);
		
	}
	
    /**
     * When parseArguments accepts the arguments, the exit status is go's result. An exception from
     * go is dropped and, like every argument error, ends in exit status 11.
     */
    public static void main(String[] args){
		
        if(parseArguments(args) == 0){
            try{
                System.exit(go(args[0], args[1], args[2], args[3], args[4]));
            }catch (Exception e) {}
        }
        System.exit(11);  				
        }
    
    /**
     * A flag matching none of the five returns 11.
     */
    public static int go(String cmd, String warFileOrCompUID, String user, String pwd, String deployURL) throws Exception{
		
        if(cmd.equals("-d")) return deploy(warFileOrCompUID, user, pwd, deployURL);
        if(cmd.equals("-p")) return preReqChk(warFileOrCompUID, user, pwd, deployURL);
        if(cmd.equals("-m")) return replace(warFileOrCompUID, user, pwd, deployURL);
        if(cmd.equals("-r")) return remove(warFileOrCompUID, user, pwd, deployURL);
        if(cmd.equals("-c")) return dependChk(warFileOrCompUID, user, pwd, deployURL);else
            return(11);
			
    }
	
	
	
	/**
	* this creates a file using a File class
	* @return File
	* @param String fileName
	* @exception IOException
	
	*/
	public static File createFile(String fileName) throws IOException {
		// A missing file surfaces only when executeRequest opens it and returns 4.
		File myFile = new File(fileName);
		return myFile;
	}
	
	/**
	* this creates the IscHttpClient class and through it calls the deploy request
	* @return int
	* @param String warFileName
	* @param String user
	* @param String pwd
	* @param String requestedContextRoot
	* @exception Exception
	
	*/
	public static int deploy(String warfileName, String user, String pwd, String requestedContextRoot) throws Exception {
		int rc=0;
		IscHttpClient cl = new IscHttpClient(user, pwd, requestedContextRoot);
		
		// Set before the request because executeRequest reads the static field; the URL is used as
		// given, with no scheme added.
		warfile = createFile(warfileName);	
	
		rc=cl.executeDeployRequest();
		return rc;
	}
	
	/**
	* this creates the IscHttpClient class and through it calls the replace request
	* @return int
	* @param String warFileName
	* @param String user
	* @param String pwd
	* @param String requestedContextRoot
	* @exception Exception
	
	*/
	
	public static int replace(String warfileName, String user, String pwd, String requestedContextRoot) throws Exception{
		int rc=0;
		IscHttpClient cl = new IscHttpClient(user, pwd, requestedContextRoot);
		
		warfile = createFile(warfileName);
		rc=cl.executeReplaceRequest();
		return rc;
	}
	
	/**
	* this creates the IscHttpClient class and through it calls the prerequisite check request
	* @return int
	* @param String warFileName
	* @param String user
	* @param String pwd
	* @param String requestedContextRoot
	* @exception Exception  
	*/

	public static int preReqChk(String warfileName, String user, String pwd, String requestedContextRoot) throws Exception {
		int rc=0;
		
		IscHttpClient cl = new IscHttpClient(user, pwd, requestedContextRoot);
		
		warfile = createFile(warfileName);
		rc=cl.executePreReqChkRequest();
		return rc;
	}
	
	/**
	 * Stores the id in the static field, qualified by the class name because the parameter shadows
	 * it.
	 */
	public static int remove(String componentUid, String user, String pwd, String requestedContextRoot) throws Exception {
		
		int rc=0;
		IscHttpClient cl = new IscHttpClient(user, pwd, requestedContextRoot);
		
		IscHttpClient.componentUid = componentUid;
		rc=cl.executeRemoveRequest();
		return rc;
		
	}
	
	public static int dependChk(String componentUid, String user, String pwd, String requestedContextRoot) throws Exception{
		int rc=0;
		IscHttpClient cl = new IscHttpClient(user, pwd, requestedContextRoot);
		
		IscHttpClient.componentUid=componentUid;
		rc=cl.executeDependChkRequest();
		return rc;
	}
	
	
	/**
	 * Returns 0 for exactly five arguments whose first is -d, -m, -p, -r or -c, 11 for any other
	 * flag and 10 for any other count, printing usage on failure. The second argument is not
	 * checked.
	 */
	public static int parseArguments(String[] args) {
		
		
		if(args.length==5)
		{
		   // get the first argument - could be -d, -m, -p , -r, -c
		   String firstFlag = args[0];
		   
		   // get the 2nd argument, which should be the war file name or the component 
           // uid
		   String firstArg = args[1];
		 
		   if((firstFlag.equals("-d") | firstFlag.equals("-m") | firstFlag.equals("-p")) | (firstFlag.equals("-r") | firstFlag.equals("-c"))){         
		      return 0;
		   }
		   else {
			 usage();
			 return 11;
		   }
	
		 } 
	  else{
		usage();
		return 10;
	}
	}
	
	public static void usage(){
    
        System.out.println("Invokation: com.ibm.isc.client.deploy.CLI.IscHttpClient [<-d|-m|-p> <warfile>] | "
                            + "[<-r|-c> <component uid>]"
                            + " <userid> <password>"
                            + " <URL of the deploy context root>");
    
       System.out.println("where\t-d is deploy");
       System.out.println("    \t-m is replace");    
       System.out.println(" \t\t-p is prerequiste check");
       System.out.println("\t\t-r is remove");
       System.out.println("\t\t-c is dependency check");
       System.out.println("    \t<userid> is the userid of a user belonging to the iscadmins group");
       System.out.println("\t\t<password> is the password of the user");
       System.out.println("\t\t<URL of the deploy context root> is the fully qualified hostname of the ISC + ");
       System.out.println("\t\tthe deploy context root"); 
       System.out.println("While deploying a component, replacing a component or doing a "+
                    "prerequiste check, the parameter that follows -d or -m or -p "+
                     "is the name of the console component war file.  While removing a " +
                     "component or doing a dependency check, -r or -c flags are  used and the " +
                     "next paramter is the console component uid. ");
	
	}
	
}
