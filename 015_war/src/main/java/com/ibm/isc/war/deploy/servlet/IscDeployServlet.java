/*
 * Accepts multipart POSTs that deploy, replace, check or remove a component, and reports a numeric
 * status either as a bare number for a client whose User-Agent is exactly "ISC Command Line
 * Interface" or as an HTML message for any other client. init reads the install directories and
 * builds the LDAP user and group prefix and suffix strings once; these then feed every ISCDeploy
 * run. Each POST runs determineAction, then callAction, then returnResponse: determineAction
 * parses the upload into instance fields and maps the button to an action code, callAction picks a
 * do* method that builds an argument array for ISCDeploy, and the resulting code is rendered by
 * client type. Because the upload fields are shared instance state read across these calls, doPost
 * is synchronized so only one POST uses them at a time.
 */
package com.ibm.isc.war.deploy.servlet;

import com.ibm.isc.base.mesg.deployMessages;
import com.ibm.isc.war.servlet.BasicAuthServlet;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.util.SecurityConfigHelper;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class IscDeployServlet extends BasicAuthServlet {
	
	/**
	 * Per-request values filled by determineAction and read by the do* methods; doPost clears them
	 * at the start of every POST.
	 */
	private FileUploadManager uploadManager;
	private File warfile;
	private String button;
	private String check;
	private String componentUID;

	/**
	 * Configuration set once in init and passed unchanged to every ISCDeploy instance.
	 */
	private String washome;
	private String wpshome;
	private String eclipsehome;
	private String userPrefix;
	private String userSuffix;
	private String groupPrefix;
	private String groupSuffix;
	private String deployHost;
	private String deployPort;

	static Class servletClass; // cached class for the logger lookup
	/**
	 * servletClass is still null while this static initializer runs, so loadClass resolves the
	 * class once and caches it in servletClass before the logger lookup.
	 */
	private static final Logger iLogger = LogManager.getLogManager()
			.getLogger((servletClass == null) ? (servletClass = loadClass("com.ibm.isc.war.deploy.servlet.IscDeployServlet")) : servletClass);
	
	/**
	 * super.init must run first, because getInitParameter reads from the ServletConfig that the
	 * base class stores.
	 */
	public void init(ServletConfig config) throws ServletException {
		// call the servlet init base class
		super.init(config);
		// get the init parameters
		// get install dir location
		washome = getInitParameter("washome");
		wpshome = getInitParameter("wpshome");
		eclipsehome = getInitParameter("eclipsehome");
		
		// A prefix parameter that is null, empty or still the literal @LDAPUserPrefix@ token gives
		// "uid="; so does any value while SecurityConfigHelper.isWASSecEnabled is false. Only with
		// security enabled is the value used, with "=" appended, so "cn" becomes "cn=".
		String LDAPUserPrefix = getInitParameter("LDAPUserPrefix");
		if ((LDAPUserPrefix == null) || LDAPUserPrefix.equals("") ||
			LDAPUserPrefix.equals("@LDAPUserPrefix@")){
			userPrefix = "uid=";
		} else {
			
			
			if (!SecurityConfigHelper.isWASSecEnabled) {
				userPrefix = "uid=";
			}
			else{
				userPrefix = LDAPUserPrefix + "=";
			}
		}
		// Same rule as the user prefix, with "cn=" as the fallback: "ou" with security enabled
		// becomes "ou=".
		String LDAPGroupPrefix = getInitParameter("LDAPGroupPrefix");
		if ((LDAPGroupPrefix == null) || LDAPGroupPrefix.equals("") ||
			LDAPGroupPrefix.equals("@LDAPGroupPrefix@")){
			groupPrefix = "cn=";
		} else {
			if (!SecurityConfigHelper.isWASSecEnabled) {
				groupPrefix = "cn=";
			}
			else{
				groupPrefix = LDAPGroupPrefix + "=";
			}
		}
		
		// Each suffix is normalised to start with ", " so it can be appended directly to a name;
		// the shared LDAPSuffix falls back to ", o=Default Organization" and the user and group
		// suffixes fall back to empty.
		String LDAPSuffix = getInitParameter("LDAPSuffix");
		String LDAPUserSuffix = getInitParameter("LDAPUserSuffix");
		String LDAPGroupSuffix = getInitParameter("LDAPGroupSuffix");
		
		if ((LDAPSuffix == null) ||  LDAPSuffix.equals("") ||
			LDAPSuffix.equals("@LDAPSuffix@")){
			LDAPSuffix = ", o=Default Organization";
		} else {
			if (!SecurityConfigHelper.isWASSecEnabled) {
				LDAPSuffix = ", o=Default Organization";
			}
			else{
				LDAPSuffix = ", " + LDAPSuffix;
			}
		}
		
		if ((LDAPUserSuffix == null) ||  LDAPUserSuffix.equals("") ||
			LDAPUserSuffix.equals("@LDAPUserSuffix@")){
			LDAPUserSuffix = "";
		} else {
			if (!SecurityConfigHelper.isWASSecEnabled) {
				LDAPUserSuffix = "";
			}
			else{
				LDAPUserSuffix = ", " + LDAPUserSuffix;
			}
		}
		
		if ((LDAPGroupSuffix == null) ||  LDAPGroupSuffix.equals("") ||
				LDAPGroupSuffix.equals("@LDAPGroupSuffix@")){
				LDAPGroupSuffix = "";
			} else {
				if (!SecurityConfigHelper.isWASSecEnabled) {
					LDAPGroupSuffix = "";
				}
				else{
					LDAPGroupSuffix = ", " + LDAPGroupSuffix;
				}
			}
		
		// Example with security enabled, LDAPUserSuffix "ou=people" and LDAPSuffix "o=acme":
		// userSuffix is ", ou=people, o=acme". With security disabled both fallbacks apply, so
		// userSuffix is ", o=Default Organization".
		userSuffix = LDAPUserSuffix + LDAPSuffix;
		groupSuffix= LDAPGroupSuffix + LDAPSuffix;

		// A missing, empty or placeholder host or port becomes the string "NotSet" rather than
		// null, so ISCDeploy always receives a non-null value.
		deployHost = getInitParameter("iscHost");
		if ((deployHost == null) || deployHost.equals("") 
		  || deployHost.equals("@iscHost@")){
			deployHost = "NotSet";
		}
		deployPort = getInitParameter("iscPort");
		if ((deployPort == null) || deployPort.equals("") 
		  || deployPort.equals("@iscPort@")){
			deployPort = "NotSet";
		}
		
	}

	/**
	 * Returns 60 only for an exact, case-sensitive match of the User-Agent header and 61
	 * otherwise; calling equals on the literal means a request with no User-Agent simply gets 61.
	 */
	public int determineClientType(HttpServletRequest req){
		int x;
		if ("ISC Command Line Interface".equals(req.getHeader("User-Agent"))){
		  x = 60;
		}
		else {
		  x = 61;
		}
		return x;
	}

	/**
	 * GET never touches the upload or deploy path; the command-line client gets a "0" status line
	 * followed by a text line, and any other client gets a fixed HTML page.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, IOException {
		int clientType;
		
		clientType = determineClientType(req);
		// respond to a CLI request
		if (clientType == 60) {
		    res.setContentType("text/plain");
		    PrintWriter out = res.getWriter();
		    out.println(0);
			out.println("Server response to the client request");
		}
		// respond to a browser request
		if (clientType == 61) {
			res.setContentType("text/html");
			PrintWriter out = res.getWriter();
			out.println("<HTML>");
			out.println("<HEAD><TITLE>Hello</TITLE></HEAD>");
			out.println("<BODY><BIG>This is the IscDeploy servlet !</BIG></BODY>");
			out.println("</HTML>");
		}
	}

	public synchronized void doPost(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, IOException {
		
	    	// Clearing these first stops values from a previous POST being reused when this
	    	// request omits a field, because determineAction only assigns the fields it finds in
	    	// the upload.
	    	check = null;  //need to clear this before it is set by determineAction.
	    	button = null;
	    	componentUID = null;
	    	warfile = null;
			
		if (iLogger.isLogging(112)) {
			iLogger.entry(112, "doPost()");
		}
		// determineAction must run before callAction, since the do* methods read warfile and
		// componentUID that it sets.
		int action = determineAction(req);
		if (iLogger.isLogging(110)) {
			iLogger.text(110, "doPost()", "action =" + action);
		}
		// If an error occurred, response immediately with specific error
		int status;
		// 300 means the request could not be parsed or named no known button, so the deploy tool
		// is skipped and 300 goes straight to the client. Any other code, including 108 from a
		// failed directory setup, is handed to callAction, which returns 301 for a code it does
		// not dispatch, or 104 without credentials.
		if (action != 300) {
	 		//  Call the java deploy tool & get return code
			status = callAction(action, req);
			if (iLogger.isLogging(110)) {
				iLogger.text(110, "doPost()", "return code status= " + status);
			}
			returnResponse(req, res, status);
		}
		else{
			status = action;
			if (iLogger.isLogging(110)) {
				iLogger.text(110, "doPost()", "Error" + status);
			}
			returnResponse(req, res, status);
		}
		if (iLogger.isLogging(112)) {
			iLogger.exit(112, "doPost()");
		}
	}

	/**
	 * determineClientType only returns 60 or 61, so exactly one branch runs: the command-line
	 * client receives just the status number, and any other client receives the text chosen by
	 * browserResponse.
	 */
	public void returnResponse(HttpServletRequest req, 
							   HttpServletResponse res,
							   int status)
			throws ServletException, IOException {
	
		int clientType;
		
		clientType = determineClientType(req);
		if (clientType == 60) {
		    res.setContentType("text/plain");
		    PrintWriter out = res.getWriter();
			if (iLogger.isLogging(110)) {
				iLogger.text(110, "returnResponse()","Final Status returned =" + status);
			}
			out.println(status);
		}

		if (clientType == 61) {
			if (iLogger.isLogging(110)) {
				iLogger.text(110, "returnResponse()","Final Status returned =" + status);
			}
			res.setContentType("text/html");
			browserResponse(req, res, status);
		}
	}
	
	/**
	 * Maps the upload to an action code: deploy with Check "on" gives 51, plain deploy 50, replace
	 * 54, remove with Check "on" 53, plain remove 52. Any other button falls through to 300, and
	 * any exception thrown while parsing is logged and also gives 300.
	 */
	public int determineAction(HttpServletRequest req)
			throws ServletException, IOException	{
	
		try{
			String actualDirPath = null;			
			try{
				// The target directory is wpshome plus "installedComponents"; if mkdirs fails this
				// is only logged and processing continues with the same path.
				actualDirPath = wpshome + File.separatorChar + "installedComponents";
				File directory = new File(actualDirPath);
				if(!directory.isDirectory()){
					if(directory.mkdirs()){
						if (iLogger.isLogging(110)) {
							iLogger.text(110, "determineAction()", "Directory " + actualDirPath + " created successfully");
						}
					}
					else{
						if (iLogger.isLogging(110)) {
							iLogger.text(110, "determineAction()", "Directory " + actualDirPath + " creation failed");
						}
					}
				}
				else{
					if (iLogger.isLogging(110)) {
						iLogger.text(110, "determineAction()", "Directory " + actualDirPath + " already exists");
					}
				}
            }
            catch(Exception ioe){
            	iLogger.message(102,"determineAction()", deployMessages.ErrUndeployDirCreation, 
            		new Object[] {"installedComponents"}, ioe);
			// Only an exception from this block returns 108; a plain mkdirs failure does not reach
			// here.
			return 108;
            }
	
			// The upload manager is handed the request and the directory path, and the rest of
			// this method reads file and field values only through it.
			uploadManager = new FileUploadManager(req, actualDirPath);
			// get the file
			Enumeration e = uploadManager.getFileNames();
			// If the upload holds several files, each assignment overwrites the last, so warfile
			// ends up as the last file enumerated.
			while (e.hasMoreElements()) {
				String name = (String) e.nextElement();
				warfile = uploadManager.getFile(name);
			}
			Enumeration fields = uploadManager.getParameterNames();
			while (fields.hasMoreElements()) {
				String key2 = (String) fields.nextElement();
				String value;
				// Field names are matched exactly; a name that appears in none of the three checks
				// is ignored.
				if (key2.equals("myButton")) {
					value = uploadManager.getParameter(key2);
					button = value;
				}
				if (key2.equals("Check")) {
					value = uploadManager.getParameter(key2);
					check = value;
				}
				if (key2.equals("componentUID")) {
					value = uploadManager.getParameter(key2);
					componentUID = value;
					// Trimmed so surrounding whitespace from the form does not reach the "-u"
					// argument built by doRemove and doDependChk.
					componentUID = componentUID.trim();
				}
			}
			if (iLogger.isLogging(110)) {
				iLogger.text(110, "determineAction()", "myButton --" + button + "--");
				iLogger.text(110, "determineAction()", "Check --" + check + "--");
				iLogger.text(110, "determineAction()","componentUID --" + componentUID + "--");
			}
			
			// If the upload has no myButton field, button is still null from doPost, so this call
			// throws and the catch below returns 300.
			if (button.equals("deploy")) {
				if ( check != null && check.equals("on")) {
					return 51 ;
				} else {
					return 50 ;
				}
			} else if (button.equals("replace")) {
					return 54 ;
			}	
			else if (button.equals("remove")){
				if (check != null && check.equals("on")){
					return 53 ;
				}
				else{
					return 52 ;
				}
			}
		}
		catch(Exception e){
			iLogger.message(102,"determineAction()", deployMessages.ErrPOST, e);
			return 300 ;
		}
		return 300 ;
	}
	
	
	/**
	 * The user id comes from the session attribute "userid" and the password from the request
	 * attribute "password"; if either is null the result is 104 and no do* method runs.
	 */
	public int callAction(int action, HttpServletRequest req){	
			String userID = null;
		String password = null;

		// Get user credentials for this session and request
		HttpSession sessionObj = req.getSession();
		if (sessionObj != null){
				userID = (String) sessionObj.getAttribute("userid");
				password = (String) req.getAttribute("password");

				if( (userID != null) && (password != null) ){
						// Valid credentials - userid/password is not null.
						// Continue action and return the result

						if (action == 50) {
							int rc = doDeploy(userID, password) ;
							if (iLogger.isLogging(110)) {
								iLogger.text(110, "callAction()", "rc= " + rc);
							}
							return rc;
						}
						if (action == 54){
							int rc = doReplace(userID,password);
							if (iLogger.isLogging(110)) {
								iLogger.text(110, "callAction()", "rc= " + rc);
							}
							return rc;
						}
						if (action == 51) {
							int rc = doPreReqChk(userID, password) ;
							if (iLogger.isLogging(110)) {
								iLogger.text(110, "callAction()", "rc= " + rc);
							}
							return rc;
						}
						if (action == 52) {
							int rc = doRemove(userID, password) ;
							if (iLogger.isLogging(110)) {
								iLogger.text(110, "callAction()", "rc= " + rc);
							}
							return rc;
						}
						if (action == 53) {
							int rc = doDependChk(userID, password) ;
							if (iLogger.isLogging(110)) {
								iLogger.text(110, "callAction()", "rc= " + rc);
							}
							return rc;
						}
						else {
							return 301;
						}

				}
				else{
						if (iLogger.isLogging(110)) {
							iLogger.text(110, "callAction()", "Invalid credentials - UserID or password is null.");
						}
						return 104;
				}
		}		
		else{
				if (iLogger.isLogging(110)) {
					iLogger.text(110, "callAction()", "Invalid credentials");
				}
				return 104;
		}
	}	
	
	
	/**
	 * The argument layout is "-d", the canonical path of the uploaded file, user id, password,
	 * wpshome, washome and eclipsehome. ISCDeploy also gets the LDAP strings built in init and the
	 * host and port. The code returned by its main() becomes the status shown to the client.
	 */
	public int doDeploy(String userID, String password) {
		if (iLogger.isLogging(112)) {
			iLogger.entry(112, "doDeploy()");
		}
		String[] input;
		try {
			input = new String[7];
			input[0] = "-d";
			input[1] = warfile.getCanonicalPath();
			input[2] = userID;
			input[3] = password;
			input[4] = wpshome;			
			input[5] = washome;
			input[6] = eclipsehome;
			ISCDeploy deployObj = new ISCDeploy(input, userPrefix, 
						userSuffix, groupPrefix, groupSuffix, deployHost, deployPort);
			deployObj.showState();
			int rc = deployObj.main();
			return rc;
		} catch (Exception e) {
			// A failure keeps the return code carried by a DeployException; any other exception,
			// including a missing uploaded file, gives 108. The exit trace is only written on this
			// failure path.
			iLogger.message(102,"doDeploy()", deployMessages.ErrOperation, e);
			if (iLogger.isLogging(112)) {
				iLogger.exit(112, "doDeploy()");
			}
			return (e instanceof DeployException) ? ((DeployException) e).getReturnCode() : 108;
		}
	}

	/**
	 * Same layout and error handling as doDeploy, with "-m" as the first argument.
	 */
	public int doReplace(String userID, String password) {
		if (iLogger.isLogging(112)) {
			iLogger.entry(112, "doReplace()");
		}
		String[] input;
		try {
			input = new String[7];
			input[0] = "-m";
			input[1] = warfile.getCanonicalPath();
			input[2] = userID;
			input[3] = password;
			input[4] = wpshome;			
			input[5] = washome;
			input[6] = eclipsehome;
			ISCDeploy deployObj = new ISCDeploy(input, userPrefix, 
					userSuffix, groupPrefix, groupSuffix, deployHost, deployPort);
			deployObj.showState();
			int rc = deployObj.main();
			return rc;
		} catch (Exception e) {
			iLogger.message(102,"doReplace()", deployMessages.ErrOperation, e);
			if (iLogger.isLogging(112)) {
				iLogger.exit(112, "doReplace()");
			}
			return (e instanceof DeployException) ? ((DeployException) e).getReturnCode() : 108;
		}
	}
	
	
	/**
	 * Puts "-p" in front of the doDeploy layout, so the array grows to eight elements and each
	 * later argument moves up one index.
	 */
	public int doPreReqChk(String userID, String password) {
		if (iLogger.isLogging(112)) {
			iLogger.entry(112, "doPreReqChk()");
		}
		String[] input;
		try {
			input = new String[8];
			input[0] = "-p";
			input[1] = "-d";
			input[2] = warfile.getCanonicalPath();
			input[3] = userID;
			input[4] = password;
			input[5] = wpshome;				
			input[6] = washome;
			input[7] = eclipsehome;
			ISCDeploy deployObj = new ISCDeploy(input, userPrefix, 
					userSuffix, groupPrefix, groupSuffix, deployHost, deployPort);
			deployObj.showState();
			int rc = deployObj.main();
			return rc;
		} catch (Exception e) {
			iLogger.message(102,"doPreReqChk()", deployMessages.ErrOperation, e);
			if (iLogger.isLogging(112)) {
				iLogger.exit(112, "doPreReqChk()");
			}
			return (e instanceof DeployException) ? ((DeployException) e).getReturnCode() : 108;
		}
	}

	/**
	 * Uses "-u" and the trimmed componentUID where deploy uses the file path, so this path does
	 * not read warfile.
	 */
	public int doRemove(String userID, String password) {
		if (iLogger.isLogging(112)) {
			iLogger.entry(112, "doRemove()");
		}
		String[] input;
		try {
			input = new String[7];
			input[0] = "-u";
			input[1] = componentUID;
			input[2] = userID;
			input[3] = password;
			input[4] = wpshome;
			input[5] = washome;
			input[6] = eclipsehome;
			ISCDeploy deployObj = new ISCDeploy(input, userPrefix, 
					userSuffix, groupPrefix, groupSuffix, deployHost, deployPort);
			deployObj.showState();
			int rc = deployObj.main();
			return rc;
		} catch (Exception e) {
			iLogger.message(102,"doRemove()", deployMessages.ErrOperation, e);
			if (iLogger.isLogging(112)) {
				iLogger.exit(112, "doRemove()");
			}
			return (e instanceof DeployException) ? ((DeployException) e).getReturnCode() : 108;
		}
	}

	/**
	 * Puts "-p" in front of the doRemove layout, giving eight elements with componentUID at index
	 * 2.
	 */
	public int doDependChk(String userID, String password) {
		if (iLogger.isLogging(112)) {
			iLogger.entry(112, "doDependChk()");
		}
		String[] input;
		try {
			input = new String[8];
			input[0] = "-p";
			input[1] = "-u";
			input[2] = componentUID;
			input[3] = userID;
			input[4] = password;
			input[5] = wpshome;
			input[6] = washome;
			input[7] = eclipsehome;
			ISCDeploy deployObj = new ISCDeploy(input, userPrefix, 
					userSuffix, groupPrefix, groupSuffix, deployHost, deployPort);
			deployObj.showState();
			int rc = deployObj.main();
			return rc;
		} catch (Exception e) {
			iLogger.message(102,"doDependChk()", deployMessages.ErrOperation, e);
			if (iLogger.isLogging(112)) {
				iLogger.exit(112, "doDependChk()");
			}
			return (e instanceof DeployException) ? ((DeployException) e).getReturnCode() : 108;
		}
	}
	
	/**
	 * Each if block checks one status code and sets its own message. A code not listed, such as
	 * 104 or 300, gets the generic text "The operation ended with return code 104. Please consult
	 * the logs for further details."
	 */
	public void browserResponse(HttpServletRequest req, 
					      HttpServletResponse res,
						  int status)
						  throws ServletException, IOException {
		String responseMessage = null;
		
		if (iLogger.isLogging(110)) {
			iLogger.text(110, "browserResponse()","browserResponse return code status =" + status);
		}
		
		//   Generate an appropriate text response based on the code
		if (status == 100){
			responseMessage = "This component is already deployed. No further action will be taken";
		}	
		if (status == 101){
			responseMessage = "This component requires a prerequisite component that has not been deployed.";
			responseMessage = responseMessage + "Please deploy the prerequisite component first and then retry";
			responseMessage = responseMessage + "Check the logs to determine the prerequisite component required.";
		}
		if (status == 102){
			responseMessage = "This component requires a prerequisite component.  The correct version of the prerequisite";
			responseMessage = responseMessage + "component has not been deployed.  Please deploy the correct version and try again.";
			responseMessage = responseMessage + "Check the logs for further details.";
		}
		if (status == 200){
			responseMessage = "This component is not deployed and thus cannot be removed or replaced. ";
			responseMessage = responseMessage + "No further action will be taken.";
		}
		if (status == 201){
			responseMessage = "Another deployed component requires this component.  First remove all dependent";
			responseMessage = responseMessage + "components and then retry removing this component.  Please consult the logs for further details.";
		}
		if (status == 202){
			responseMessage = "Another deployed component requires this particular component version.  First remove all dependent";
			responseMessage = responseMessage + "components that require this version of the component and retry.";
			responseMessage = responseMessage + "Please consult the logs for further details.";
		}
		if (status == 105){
			responseMessage = "File not found";
		}
		if (status == 71){
			responseMessage = "There was an XmlAccess failure while perfoming this operation.";
			responseMessage = responseMessage + "Please consult the logs for further details.";
		}
		if (status == 70){
			responseMessage = "The XMLAccess operation was successfully completed.";
		}
		// A status of 0 is reported to browsers as full success.
		if (status == 0){
			responseMessage = "The entire operation was successfully completed.";
		}
		if (status == 81){
			responseMessage = "The main deploy operation was completely successfully.";
			responseMessage = responseMessage + "However there was an error deploying help.";
			responseMessage = responseMessage + "Please consult the logs for further details.";
		}
		if (status == 82){
			responseMessage = "The main deploy operation was completely successfully.";
			responseMessage = responseMessage + "However there was an error creating the status user group for this component.";
			responseMessage = responseMessage + "Please consult the logs for further details.";
		}
		if (status == 83){
			responseMessage = "The main deploy operation was completely successfully.";
			responseMessage = responseMessage + "However there was an error persisting one of the XML descriptors for this component.";
			responseMessage = responseMessage + "You will not be able to remove this component.";
			responseMessage = responseMessage + "Please consult the logs for further details.";
		}
		if (status == 84){
			responseMessage = "The main remove operation was completely successfully.";
			responseMessage = responseMessage + "However there was an error removing the help files.";
			responseMessage = responseMessage + "Please consult the logs for further details.";
		}
		if (status == 85){
			responseMessage = "The main remove operation was completely successfully.";
			responseMessage = responseMessage + "However there was an error removing the status user group for this component.";
			responseMessage = responseMessage + "Please consult the logs for further details.";
		}
		if (status == 86){
			responseMessage = "The main deploy operation was completely successfully.";
			responseMessage = responseMessage + "However there was an error deleting one of the XML descriptors for this component.";
			responseMessage = responseMessage + "Please consult the logs for further details.";
		}
		if (status == 106){
			responseMessage = "An XML file(s) does not conform to its constraint document (DTD or XSD).";
			responseMessage = responseMessage + "Please check the log for details.";
		}


		// This fallback is what lets codes from ISCDeploy that have no text here still reach the
		// user with their number.
		if (responseMessage == null){
			responseMessage = "The operation ended with return code " + status + ". Please consult the logs for further details.";
		}

		PrintWriter out = res.getWriter();
		// If writing the message throws, the stack trace is printed into a PRE block instead; the
		// closing tags are written after the try in both cases.
		try {
			out.println("</PRE>");
			out.println("<H3>Deployment Results</H3>");
			out.println("<PRE>");
			out.println(responseMessage);
			out.println("</PRE>");
			out.println();

		} catch (Exception e) {
			out.println("<PRE>");
			e.printStackTrace(out);
			out.println("</PRE>");

		}
		out.println("</BODY></HTML>");
	}
	// Converts the checked exception into a runtime error
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	}
