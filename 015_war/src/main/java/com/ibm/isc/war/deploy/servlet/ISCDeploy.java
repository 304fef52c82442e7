/*
 * Deploys a component WAR into a portal, replaces one already installed (-m), or undeploys one by
 * UID (-u), by building and running XML access commands. The constructor parses the arguments into
 * flags and paths, checks the required values and opens the component database. main() then checks
 * install state and either prerequisites (deploy) or dependents (undeploy), and stops there with 0
 * when -p was given. Otherwise it chains XSL transforms through temp files, authenticates the
 * user, runs the resulting request and then post-processes help sets, persisted descriptors,
 * database entries and resource bundles. Codes carried by a DeployException are returned by main
 * rather than thrown.
 */
package com.ibm.isc.war.deploy.servlet;

import com.ibm.isc.base.mesg.deployMessages;
import com.ibm.wps.ac.ACManager;
import com.ibm.wps.ac.PermissionCollection;
import com.ibm.wps.command.CommandException;
import com.ibm.wps.command.xml.XmlCommand;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.util.SecurityConfigHelper;
import com.ibm.ws.security.util.ServerSideAuthenticator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.omg.SecurityLevel2.Credentials;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Holds the parsed options of one deploy or undeploy run in fields that main() and the transform
 * methods read, so the constructor must finish before main() is called.
 */
public class ISCDeploy {
	private static final String copyright = "Licensed Materials - Property of Acme Software, "
			+ "(C) Copyright Acme Software 2003"
			+ " - All Rights reserved. US Government Users Restricted "
			+ "Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Acme Software.";
	

	private boolean silent = false;
	/**
	 * True for both -d and -m, so replace never holds without deploy.
	 */
	private boolean deploy = false;
	/**
	 * Set only by -m; errNoComponentToReplace is set in the constructor when the WAR's component
	 * UID is not yet installed, and main() turns it into code 200.
	 */
	private boolean replace = false,
			    errNoComponentToReplace = false;
	/**
	 * Set by -u; the constructor rejects -u together with -d or -m, in either order.
	 */
	private boolean undeploy = false;
	/**
	 * Set by -p; main() returns 0 right after the prerequisite or dependency checks, before any
	 * transform or command.
	 */
	private boolean prereqCheck = false;
	
	/**
	 * The argument after -d or -m; componentID is the argument after -u and names an installed
	 * component.
	 */
	private String componentWar = null;
	private String componentID = null;
	private String wpshome = null;
	private String washome = null;
	private String eclipsehome = null;
	private String userID = null;
	private String password = null;
	/**
	 * Always wpshome + "/bin"; it is the system ID given to every stylesheet and XML source, so
	 * relative references inside them resolve against that directory.
	 */
	private String systemID = null;
	private ISCDeployDB DBObj = null;
	/**
	 * Loaded in the constructor only after validRequest() passes; every getDeployMsg overload
	 * reads it.
	 */
	private ResourceBundle deployRB = null;
	/**
	 * The request file written by transformComponentXML; main() parses it and
	 * getXmlAccessInputSource opens it.
	 */
	private File xmlaccessInput = null;
	
	
	private String statusGroupUserPwd = null;
	
	/**
	 * Used only during undeploy, to delete the component's slot.
	 */
	private SlotManager sm = null;

	private static final Logger iLogger = LogManager.getLogManager().getLogger(
			ISCDeploy.class);
	
	/**
	 * Static, so each constructor call overwrites the value for all instances; main() uses it as
	 * the target of resource bundle deploy and removal.
	 */
	private static String rbhome = null;	
		
	/**
	 * The four prefix and suffix values are passed to the component stylesheet as its LDAP
	 * parameters.
	 */
	private String userPrefix,
				   userSuffix,
				   groupPrefix,
				   groupSuffix,
				   deployHost,
				   deployPort,
				   statusUserPlus;
	
			
	
	/**
	 * Parses args from left to right. A flag consumes its own value, and the first argument that
	 * is not a flag starts the fixed group of user ID, password, portal home, server home and
	 * Eclipse home. Any missing value, empty args or a conflicting flag throws DeployException
	 * with code 103.
	 */
	public ISCDeploy(String[] args,String userPrefix,String userSuffix,String groupPrefix,
	        String groupSuffix,String deployHost,String deployPort)
			throws DeployException {
		

		String osName = System.getProperty("os.name");

		
		if (iLogger.isLogging(112))
			iLogger.entry(112, "ISCDeploy()");

			
		this.userPrefix = userPrefix;
		this.userSuffix = userSuffix;
		this.groupPrefix = groupPrefix;
		this.groupSuffix = groupSuffix;
		this.deployHost = deployHost;
		this.deployPort = deployPort;
		
		
		 
		// No arguments at all fail the same way as any other malformed call.
		if (args.length == 0) {
			throw new DeployException("parameterCheck",
					103);
		}
		
		
		for (int i = 0; i < args.length; i++) {
			String s = args[i];
			
			if (s.equals("-d") || s.equals("-m")) {
				// Needs at least one more argument to use as the WAR; with -u already seen, -d or
				// -m is rejected.
				if (undeploy || (args.length - (i + 1) <= 0)) {
					throw new DeployException("parameterCheck",
							103);
				} else {
					this.deploy = true;
					
					if (s.equals("-m"))
					  this.replace = true;
					
					if (iLogger.isLogging(110))
					iLogger
							.text(110, "ISCDeploy()", "Deploy = true");
				    // Moving past the WAR argument keeps the loop from reading it as an option or
				    // as the user ID.
				    i++;
				    s = args[i];
				    this.componentWar = args[i];
				    if (iLogger.isLogging(110))
					iLogger.text(110, "ISCDeploy()",
								"Component WAR" + this.componentWar);
					
				    
				}
				
			} else if (s.equals("-p")) {
				
				
				this.prereqCheck = true;
			} else if (s.equals("-u")) {
				
				// The same guard as for -d, in the reverse direction: -u after -d or -m is
				// rejected, and so is a trailing -u with no ID.
				if (this.deploy || (args.length - (i + 1) <= 0)) {
					throw new DeployException(
							"parameterCheck",103);
				} 
					this.undeploy = true;
					i++;
					s = args[i];
					this.componentID = args[i]; 
				
			} else if (s.equals("-s")) {
				
				this.silent = true;
			} else {
				if (iLogger.isLogging(110))
					iLogger.text(110, "ISCDeploy()", args.length + " " +
									i);
				// user ID, password, portal home, WAS home and Eclipse home follow in this order
				if (args.length - (i + 5) < 0) {
					throw new DeployException("parameterCheck",
							103);
				} else {
					// Example: args {"-d","a.war","admin","pw","/wp","/was","/ec"} reach here at
					// i=2. Since 7-(2+5)=0 is not negative, the code takes admin, pw, /wp, /was
					// and /ec and leaves i at 6, which ends the loop. systemID becomes "/wp/bin".
					this.userID = s;
					i++;
					s = args[i];
					this.password = s;
					i++;
					this.wpshome = args[i];
					// Later steps pass this as the base against which stylesheets and XML sources
					// resolve relative references.
					this.systemID = this.wpshome + "/bin";
					i++;
					this.washome = args[i];
					i++;
					this.eclipsehome = args[i];

					

				}
			}
		}
		
		
		try {
              // Read again inside a try so that a failing property lookup leaves the earlier value
              // in place.
              osName = System.getProperty("os.name");
             } 
		     catch(Exception  e) {}
		     
		     // On OS/400 the version properties may be stored as "vp"; restore the expected name
		     if (osName != null && osName.equalsIgnoreCase("OS/400") && (this.washome)!=null && ((this.washome).startsWith("/QIBM/UserData/WebASE"))) {

		       try {
		         
		         File vpFile = new File(this.washome + "/properties/vp");
		         File newFile = new File(this.washome + "/properties/version.properties");
		         // File.renameTo returns false instead of throwing when vp is absent or the target
		         // already exists, so the constructor goes on either way.
		         vpFile.renameTo(newFile);
		       }
catch(Exception e) {}
		     }          
	
		// Runs before the bundle and database are opened, so a missing user ID, password or home
		// path fails with code 103 before any of them is touched.
		this.validRequest();
		this.deployRB = ResourceBundle
				.getBundle("com.ibm.isc.war.deploy.servlet.deploy");
		// For -m, a throwaway Component and database handle check whether the WAR's UID is
		// installed; main() acts on the result after its own install check.
		if(this.replace){			
			Component tempComp = new Component(this.componentWar, this.systemID, this.wpshome, true);
			ISCDeployDB tempDBObj = new ISCDeployDB(this.wpshome, this.componentWar);
			Set tempInstalledComponents = tempDBObj.getInstalledComponents();
			if(!tempInstalledComponents.contains(tempComp.getComponentUID())){
			errNoComponentToReplace = true;
			}
		}
  	
		this.DBObj = new ISCDeployDB(this.wpshome, this.componentWar);
		
		sm = new SlotManager();
			
		
		// Example on a Unix system with wpshome "/wp": rbhome becomes
		// "/wp/shared/app/IscResourceBundles".
		rbhome = wpshome+File.separatorChar+"shared"+File.separatorChar+"app"+File.separatorChar+"IscResourceBundles";
		
		if (iLogger.isLogging(112))
			iLogger.exit(112, "ISCDeploy()");
	}

	/**
	 * Checks only the fixed argument group, not componentWar or componentID. It either returns
	 * true or throws code 103, so callers need not test the result.
	 */
	public boolean validRequest() throws DeployException {

		if (iLogger.isLogging(112))
			iLogger.entry(112, "validRequest()");

		boolean result = true;

		

		if ((this.wpshome == null) || (this.washome == null) || (this.eclipsehome == null)
				|| (this.userID == null) || (this.password == null)) {
			result = false;

			throw new DeployException("parameterCheck",
					103);
		}

		if (iLogger.isLogging(112)){
			iLogger.exit(112, "validRequest()");
	      
		}
		return result;

	}

	/**
	 * Writes the parsed options to the trace, and only when level 110 is being logged.
	 */
	public void showState() {

		if (iLogger.isLogging(110)) {
			iLogger.entry(110, "showState()");
			iLogger.text(110, "showState()", "deploy==" + this.deploy);
			iLogger.text(110, "showState()", "undeploy==" +
					this.undeploy);
			iLogger.text(110, "showState()", "prereqCheck==" +
					this.prereqCheck);
			iLogger.text(110, "showState()", "componentWar==" +
					((this.componentWar == null) ? "null" : this.componentWar));
			iLogger.text(110, "showState()", "componentID==" +
					((this.componentID == null) ? "null" : this.componentID));
			iLogger.text(110, "showState()", "wpshome==" +
					((this.wpshome == null) ? "null" : this.wpshome));
			iLogger.text(110, "showState()", "washome==" +
					((this.washome == null) ? "null" : this.washome));
			iLogger.text(110, "showState()", "eclipsehome==" +
					((this.eclipsehome == null) ? "null" : this.eclipsehome));
			iLogger.exit(110, "showState()");

		}

	}

	
	/**
	 * First step of the deploy chain. It applies the classpath stylesheet xslfile to the component
	 * document and writes the output to a new temp file under wpshome/tmp. The parameters are the
	 * component URL and the temp file's own file URL. It returns the temp file path, which
	 * transformPortletXML takes as its input.
	 */
	public String transformReuseXML(Component comp, String xslfile) throws DeployException {

		if (iLogger.isLogging(112))
			iLogger.entry(112, "transformReuseXML()");
		File tempFile = null;
		
		String fileName;
		try {

			Dictionary parms = new Hashtable();

 		         // mkdir returns false when tmp already exists, which is harmless here. If the
 		         // directory cannot be used, createTempFile throws and the catch below reports
 		         // FailedXSL.
 		         File tmpDir = new File(wpshome+File.separatorChar+"tmp");
			 tmpDir.mkdir();
                         tempFile = File.createTempFile("reuse",
					".xml", tmpDir);
			// The canonical form is absolute, so the file-URL prefix added below yields a full
			// path.
			tempFile = tempFile.getCanonicalFile();
			
			
			if (iLogger.isLogging(110))
				iLogger.text(110, "transformReuseXML()",
						"tempFile==" + tempFile.toString());

			 String fileloc = null;
		 
			// main() calls this method only when deploying, so the component URL is always
			// available here.
			if (deploy) {
				// fails with MalformedURLException on an invalid component URL
				new URL(comp.getURL());
				fileloc = comp.getURL();
			} 
			 				

			parms.put("component.war", fileloc);
			
			fileName = new String(tempFile.toString());
			if(fileName.startsWith("/"))
				fileName = "file://"+fileName;
			else
				fileName = "file:///"+fileName;

			
			parms.put("reuse.xml", fileName);

			Document componentXML = comp.getComponentDocument();
			

			Source s = new DOMSource(componentXML);

			
			// A name without a leading slash is resolved against this class's package.
			InputStream xslStream = getClass().getResourceAsStream(xslfile);

			
			if (xslStream == null) {
				throw new DeployException("resourceUnreadable", xslfile, 108);
			}

			Source xsl = new StreamSource(xslStream);

			xsl.setSystemId(this.systemID);

			try {
				DeployTransform dTransformer = new DeployTransform(xsl);
				StreamResult result = new StreamResult(tempFile);

				dTransformer.transform(s, parms, result);
			} finally {
				xslStream.close();
			}


			iLogger.message(102, "transformReuseXML()", deployMessages.SuccessfulXSL, new Object[] {"component.xml"});
		} catch (Exception e) {
			iLogger.message(102, "transformReuseXML()",deployMessages.ErrXformingFile, new Object[] {"component.xml"}, e);
			throw new DeployException("FailedXSL",
								      "component.xml",
								      108);
		}

		
		
		if (iLogger.isLogging(112))
			iLogger.exit(112, "transformReuseXML()");

		return tempFile.toString();
	}

	/**
	 * Second step of the deploy chain. It turns the path returned by transformReuseXML into a file
	 * URL by the same rule and passes it as reuse.xml. The portlet document is transformed into a
	 * new temp file under wpshome/tmp, whose path is returned for transformComponentXML.
	 */
	public String transformPortletXML(Component comp, String tempReuse, String xslfile)
			throws DeployException {
		
		if (iLogger.isLogging(112))
			iLogger.entry(112, "transformPortletXML()");
		File tempFile = null;
		

		try {

			Dictionary parms = new Hashtable();
			

		        File tmpDir = new File(wpshome+File.separatorChar+"tmp");
	
			tmpDir.mkdir();
                        tempFile = File.createTempFile("portlet",
					".xml", tmpDir);
			tempFile = tempFile.getCanonicalFile();
		

			
			
			if (iLogger.isLogging(110))
				iLogger.text(110, "transformPortletXML()",
						"tempFile==" + tempFile.toString());
			String fileloc = null;


			if (deploy) {
				// fails with MalformedURLException on an invalid component URL
				new URL(comp.getURL());
				fileloc = comp.getURL();
            } 
			
			parms.put("component.war", fileloc);
			
			if(tempReuse.startsWith("/"))
				tempReuse = "file://"+tempReuse;
			else
				tempReuse = "file:///"+tempReuse;
			
			parms.put("reuse.xml", tempReuse);

			
			Document portletXML = comp.getPortletDocument();
		
			// An empty jsr168PortletID is sent to the stylesheet as the literal "none", so the
			// parameter is never an empty string.
			if(!comp.jsr168PortletID.equals(""))
			   parms.put("portletID", comp.jsr168PortletID);
		        else
			  parms.put("portletID", "none");

			Source s = new DOMSource(portletXML);
		
			InputStream xslStream = getClass().getResourceAsStream(xslfile);	
			
			if (xslStream == null) {
				throw new DeployException("resourceUnreadable", xslfile, 108);
			}

			Source xsl = new StreamSource(xslStream);
			xsl.setSystemId(this.systemID);

			try {
				DeployTransform dTransformer = new DeployTransform(xsl);
				StreamResult result = new StreamResult(tempFile);
				dTransformer.transform(s, parms, result);
			} finally {
				xslStream.close();
			}

			iLogger.message(102, "transformPortletXML()", deployMessages.SuccessfulXSL,
					new Object[] {"portlet.xml"});
		} catch (Exception e) {
			iLogger.message(102, "transformPortletXML()", deployMessages.ErrXformingFile,
					new Object[] {"portlet.xml"}, e);
			throw new DeployException("FailedXSL",
					"portlet.xml",
					108);
		}
		
		if (iLogger.isLogging(112))
			iLogger.exit(112, "transformReuseXML()");

		return tempFile.toString();
	}

	/**
	 * First step of the undeploy chain. It points component.war at the stored copy
	 * wpshome/ISCComp/<componentID>.portlet.xml and passes port.xml as the plain path of its own
	 * output file, without a file URL prefix.
	 */
	public String transformPortletXML(Component uComp, String xslfile)
			throws DeployException {
		
		if (iLogger.isLogging(112))
			iLogger.entry(112, "transformReuseXML()");
		File tempFile = null;
		
		try {

			Dictionary parms = new Hashtable();
			File tmpDir = new File(wpshome+File.separatorChar+"tmp");
               	
			tmpDir.mkdir();
                        tempFile = File.createTempFile("portlet",
					".xml", tmpDir);
			tempFile = tempFile.getCanonicalFile();
			
			
			if (iLogger.isLogging(110))
				iLogger.text(110, "transformPortletXML()",
						"tempFile==" + tempFile.toString());
			
			// Example: wpshome "/wp" and componentID "c1" give "/wp/ISCComp/c1.portlet.xml".
			String fileloc = wpshome + "/ISCComp/" + componentID + ".portlet.xml";
				
			
			parms.put("component.war", fileloc);
			
		
			parms.put("port.xml", tempFile.toString());
		
				
			Document portletXML = uComp.getPortletDocument();
			uComp.getPortletVersion(portletXML);
		
			// Same rule as the deploy variant: an empty portlet ID is sent as "none".
			if(!uComp.jsr168PortletID.equals(""))
					parms.put("portletID", uComp.jsr168PortletID);
						else
						parms.put("portletID", "none");

		
						Source s = new DOMSource(portletXML);
						InputStream xslStream = getClass().getResourceAsStream(xslfile);
			 
			if (xslStream == null) {
						throw new DeployException("resourceUnreadable", xslfile, 108);
					}

			Source xsl = new StreamSource(xslStream);
			xsl.setSystemId(this.systemID);

			try {
				DeployTransform dTransformer = new DeployTransform(xsl);
				StreamResult result = new StreamResult(tempFile);
				dTransformer.transform(s, parms, result);
			} finally {
				xslStream.close();
			}

			iLogger.message(102, "transformPortletXML()", deployMessages.SuccessfulXSL,
								new Object[] {"portlet.xml"});

					} catch (Exception e) {
						iLogger.message(102, "transformPortletXML()", deployMessages.ErrXformingFile,
								new Object[] {"portlet.xml"}, e);
						throw new DeployException("FailedXSL",
								"portlet.xml",
								108);
	}

	if (iLogger.isLogging(112))
					iLogger.exit(112, "transformReuseXML()");

			return tempFile.toString();
		}
	
	
	/**
	 * Last step of both chains. It writes the request into a temp file in the JVM's default temp
	 * directory, not wpshome/tmp, and returns the File that main() stores as xmlaccessInput.
	 */
	public File transformComponentXML(Component comp, String tempPortlet, String xslfile)
			throws DeployException {
		
		// The portlet step's output path becomes a file URL here, by the same leading-slash rule
		// as in transformReuseXML.
		if(tempPortlet.startsWith("/"))
			tempPortlet = "file://"+tempPortlet;
		else
			tempPortlet = "file:///"+tempPortlet;
		
		if (iLogger.isLogging(112))
			iLogger.entry(112, "transformComponentXML()");
		File tempFile = null;
		
		
		try {
			

			Dictionary parms = new Hashtable();
			tempFile = File.createTempFile("xmlaccess", ".xml");

			tempFile = tempFile.getCanonicalFile();
			
			
			if (iLogger.isLogging(110))
				iLogger.text(110, "transformComponentXML()",
						"tempFile==" + tempFile.toString());
			
			String fileloc;


			// When deploying, component.war is the WAR's URL; when undeploying it is the stored
			// copy, e.g. "/wp/ISCComp/c1.component.xml".
			if (deploy) {
				// fails with MalformedURLException on an invalid component URL
				new URL(comp.getURL());
				fileloc = comp.getURL();
            } 
            else {
				fileloc = wpshome + "/ISCComp/" + componentID + ".component.xml";
			}
			parms.put("component.war", fileloc);
		
			String statusComponentID = "";
			
            if(componentID == null){
				statusComponentID = comp.getComponentUID();				
			}
			else{
				statusComponentID = componentID;
			}

		
			// The LDAP prefix and suffix values come straight from the constructor arguments.
			parms.put("port.xml", tempPortlet);
			parms.put("LDAPUserPrefix", userPrefix);
			parms.put("LDAPUserSuffix", userSuffix);
			
			parms.put("LDAPGroupPrefix", groupPrefix);
			parms.put("LDAPGroupSuffix", groupSuffix);

			Document componentXML = comp.getComponentDocument();
			
			Source s = new DOMSource(componentXML);

			InputStream xslStream = getClass().getResourceAsStream(xslfile);
			
			if (xslStream == null) {
				throw new DeployException("resourceUnreadable", xslfile,
						108);
			}

			Source xsl = new StreamSource(xslStream);
			xsl.setSystemId(this.systemID);

			
			try {
				DeployTransform dTransformer = new DeployTransform(xsl);
				StreamResult result = new StreamResult(tempFile);
				dTransformer.transform(s, parms, result);
			} finally {
				xslStream.close();
			}

            iLogger.message(102, "transformComponentXML()", deployMessages.SuccessfulXSL,
					new Object[] {"component.xml"});
		} catch (Exception e) {
			iLogger.message(102, "transformComponentXML()", deployMessages.ErrXformingFile,
					new Object[] {"component.xml"}, e);
			throw new DeployException("FailedXSL",
					"component.xml",
					108);
		}
		
		
		if (iLogger.isLogging(112))
			iLogger.exit(112, "transformComponentXML()");

		return tempFile;
	}

	/**
	 * Looks up key in deployRB and fills placeholder {0} with parm. For example, a pattern "Cannot
	 * read {0}" with "x.xml" gives "Cannot read x.xml".
	 */
	private String getDeployMsg(String key, String parm) {
		String[] parms = new String[1];
		parms[0] = parm;
		
		String result = this.deployRB.getString(key);
		result = MessageFormat.format(result, parms);

		return result;

	}

	
	/**
	 * Same as the single-value form, but parms[i] fills placeholder {i}.
	 */
	private String getDeployMsg(String key, String[] parms) {
		
		
		
		String result = this.deployRB.getString(key);
		result = MessageFormat.format(result, parms);

		

		return result;

	}
	
	/**
	 * Passing a null argument array leaves any {n} placeholder as literal text, while
	 * MessageFormat still collapses doubled quotes, so "''" becomes "'".
	 */
	private String getDeployMsg(String key) {
		
		
		
		String result = this.deployRB.getString(key);
		result = MessageFormat.format(result, (Object[]) null);

		

		return result;

	}

	/**
	 * Opens xmlaccessInput as a SAX source. The caller owns the open stream, and a failure to open
	 * it becomes FileNotReadable with code 105.
	 */
	private InputSource getXmlAccessInputSource() throws DeployException {

		FileInputStream fis;
                try{

		        fis = new FileInputStream(xmlaccessInput);
				InputSource xmlSource = new InputSource(fis);
			
			return xmlSource;

        }catch(IOException ioe){
		    throw new DeployException("FileNotReadable", this.xmlaccessInput.toString(), 105);
        }	
	}


	/**
	 * Returns the portal user only if every check passes, and null otherwise, which main() turns
	 * into code 71. The checks are: the lookup finds exactly one user, the password is accepted,
	 * and the user holds the permission to execute XML access.
	 */
	private User authenticate(String authInfo) {

		if (iLogger.isLogging(112))
			iLogger.entry(112, "authenticate()");


		if (authInfo == null){
			if (iLogger.isLogging(110))
				iLogger.text(110, "authenticate()",
						"Authentication required");
			return null;
		}
		// authInfo has the form "userID:password"
		int split = authInfo.indexOf(':');
		if (split < 0){			if (iLogger.isLogging(110))
				iLogger.text(110, "authenticate()", "Invalid credential");
			return null;
		}

		// Splits at the first colon, so the password may contain colons: "admin:pa:ss" gives user
		// "admin" and password "pa:ss". Both parts are trimmed.
		String userID = authInfo.substring(0, split).trim();
		String password = authInfo.substring(split + 1).trim();


		List v = null;
		try {
			// A lookup that throws leaves v null and is then treated like "not found".
			v = UserManager.instance(). findByAttribute(userID);
		} catch (Exception e) {
			
		}

		if (v == null || v.size() == 0) {
			if (iLogger.isLogging(110))
				iLogger.text(110, "authenticate()", "UserID not found");
			return null;
		}
		// More than one match is rejected, not resolved.
		if (v.size() > 1) {
			if (iLogger.isLogging(110))
				iLogger.text(110, "authenticate()", "UserID not unique");
			return null;
		}
		User user = (User) v.get(0);
        // When the isWASSecEnabled flag is off, the password is checked against the portal user
        // object. Otherwise the server-side authenticator must return credentials.
        if(!SecurityConfigHelper.isWASSecEnabled){
		if (iLogger.isLogging(110)) {
			iLogger.text(110, "authenticate()",
			"WAS security not active -- skipping WAS authentication");
	
		}
	       

		try {if (!user.verifyPassword(password)){			
				if (iLogger.isLogging(110))
					iLogger.text(110, "authenticate()", "Invalid password");
				return null;
		   }
		} catch (Exception e) {
			iLogger.message(102, "authenticate()", deployMessages.ErrAuthCredentials, e);
			return null;
		 }
        }else{
	
		try {
						
					ServerSideAuthenticator authenticator = new ServerSideAuthenticator();					
								
					Credentials retCreds = authenticator.authenticate(userID,password);					
								
					if (retCreds == null){
									
						if (iLogger.isLogging(110))
							iLogger.text(110, "authenticate()", "Invalid password");
						return null;
					}					
					// Only a non-null credential reaches this call.
					authenticator.setInvocationCredentials(retCreds);
				}catch (Exception ex) {
					iLogger.message(102, "authenticate()", deployMessages.ErrAuthCredentials, ex);
					return null;
				}
			}
	
	

		try {
		        // This check runs for both authentication paths. A user whose password is correct
		        // but who lacks the execute permission still gets null.
		        PermissionCollection pc = ACManager.getAccessControl().
			getPortalSettingsPermissionFactory().getExecuteXMLAccessPermissions();
		      if (!ACManager.getAccessControl().hasPermission(ACManager.getAccessControl().
			createPrincipal(user.getObjectID()), pc)) {
			
			if (iLogger.isLogging(110))
			iLogger.text(110, "authenticate()", "User not authorized to perform this operation");
			return null;
			}
		}catch(Exception e){
			iLogger.message(102, "authenticate()", deployMessages.ErrAuthCredentials, e);
			return null;
		}

	
		if (iLogger.isLogging(112))
			iLogger.exit(112, "authenticate()");

		return user;

	}

	

	/**
	 * Maps the result attribute of the first status element to a code: "ok" gives 70, any other
	 * value gives 71. The output document must contain a status element that carries a result
	 * attribute.
	 */
	private int getXmlAccessReturnStatus(Document xmlAccessOutputDoc) {
		int xmlAccessReturnCode;
		if (iLogger.isLogging(112))
			iLogger.entry(112, "getXmlAccessReturnStatus()");

		
		NodeList nl = xmlAccessOutputDoc.getElementsByTagName("status");
		

		Node componentTag = nl.item(0);
		

		NamedNodeMap nnm = componentTag.getAttributes();

		Node uidAttribute = nnm.getNamedItem("result");

		String result = uidAttribute.getNodeValue();
		


		if (result.equals("ok")) {
			xmlAccessReturnCode = 70;
			
		} else {
            xmlAccessReturnCode = 71;
		}

		if (iLogger.isLogging(112))
			iLogger.exit(112, "getXmlAccessReturnStatus()");

		
		return xmlAccessReturnCode;
	}

	/**
	 * Runs one deploy, replace or undeploy and returns its code. It returns 0 after a -p check, 71
	 * if authentication or the XML access command fails, a post-processing code otherwise, or the
	 * code of any DeployException raised along the way.
	 */
	public int main() throws DeployException, IOException {

		if (iLogger.isLogging(112))
			iLogger.entry(112, "main()");
		
		// Cleared when help processing returns 1 or fails; only while it stays true is the help
		// system restarted at the end.
		boolean restartHelpSystem = true;
		

		Component comp = null;
		try {
		  // The Component is built from the WAR when deploying, or from the installed UID when
		  // undeploying.
		  if (this.deploy || this.replace) {
			  iLogger.message(102, "main()", deployMessages.DeployingComponentWar, new Object[] { this.componentWar });
			comp = new Component(this.componentWar, this.systemID, this.wpshome, true);
		
		  } else {
			iLogger.message(102, "main()", deployMessages.UnDeployingComponentUID, new Object[] {this.componentID });
			comp = new Component(this.componentID, this.systemID,
					this.wpshome, false);
			
		  }
			
			

                          Set installedComponents = this.DBObj.getInstalledComponents();

			
                 // The outcomes are: installed and replace, go on; installed and plain deploy,
                 // code 100; installed and undeploy, go on. Not installed and undeploy, or -m with
                 // errNoComponentToReplace set, gives code 200; not installed and plain deploy, go
                 // on.
                 if( installedComponents.contains(comp.getComponentUID())){

			  if(!(this.deploy && this.replace)){
			
				if (this.deploy) {

					iLogger.message(102, "main()", deployMessages.ErrCompAlreadyDeployed, new Object[] {comp.getComponentUID()  });

					throw new DeployException("PreReqsFound",
							100);
	  			}
			  }

            }else {
					
			  if(!this.deploy || errNoComponentToReplace){
				
				if(errNoComponentToReplace)
				  iLogger.message(102, "main()", deployMessages.ErrCompNotDeployedReplace, new Object[] {comp.getComponentUID() });
				else
				  iLogger.message(102, "main()", deployMessages.ErrCompNotDeployed, new Object[] {comp.getComponentUID()});

				throw new DeployException("PreReqsFound",
							  200);
			  }
     		}

			if (this.deploy) {


                Set prereqs = comp.getPrerequisiteDetails();


                // The copy keeps prereqs unchanged. removeAll leaves each required UID and version
                // with no equal entry among the installed ones.
                Set unmetRequirements = new HashSet(prereqs);


		      Set installedComponentsWithDetails = this.DBObj.getInstalledComponentsWithVersion();


 				unmetRequirements.removeAll(installedComponentsWithDetails);

				if (!unmetRequirements.isEmpty()) {
		            boolean preReqMissing = false;
		            boolean preReqIncorrectVersion = false;
				  boolean preReqMissingError = false;
				  boolean preReqIncorrectVersionError =false;
						    

				  Iterator iter = unmetRequirements.iterator();


				  while (iter.hasNext()) {
					CompDetails cd = (CompDetails)iter.next();
				
                    if(this.iLogger.isLogging(110)){
				 		this.iLogger.text(110, "main()",
					     cd.getComponentUid());
                        this.iLogger.text(110, "main()",
					     cd.getComponentUid());							 
                        this.iLogger.text(110, "main()","-------------------------------------");
                     }

					preReqMissing = false;
					preReqIncorrectVersion = false;

					// an installed component with the same UID means only the version does not match
		      Iterator iterPre = installedComponentsWithDetails
							.iterator();

					while (iterPre.hasNext()) {
				      CompDetails cdPre = (CompDetails)iterPre.next();
							if(cdPre.getComponentUid().equals(cd.getComponentUid()))
							preReqIncorrectVersion = true;
		      }
					// A UID that is not installed at all counts as missing; a UID that is
					// installed in another version counts as the wrong version.
					if(!preReqIncorrectVersion)  
					   preReqMissing = true;

					 if(!preReqMissing){
							 	
					
					if(preReqIncorrectVersion)
					preReqIncorrectVersionError = true;
							  
				  }else
                      preReqMissingError = true;

				  iLogger.message(102, "main()", deployMessages.DeployPreReqRetry, new Object[] {cd.getComponentUid(), cd.getComponentVersion() });
				}

				// Any missing prerequisite wins over version mismatches. For example, requiring A
				// 2.0 and B 1.0 with only A 1.0 installed flags A as the wrong version and B as
				// missing, which gives code 101. Code 102 means only versions differ.
				if(preReqMissingError)
                   throw new DeployException("PreReqsFound", 101);
                  else
                   throw new DeployException("PreReqsFound", 102);
		   }

				iLogger.message(102, "main()", deployMessages.PreReqsPassed);

		    } else {
				
                String currentUid = comp.getComponentUID();
                String currentVer = comp.getComponentVersion();
	


				// Undeploy is refused with code 201 if any installed component depends on this UID
				// and version. Each dependent is only traced.
				Set dependencies = this.DBObj
						.getDependentComponentsWithVersion(currentUid, currentVer);

				if (!dependencies.isEmpty()) {

                    Iterator iter = dependencies.iterator();

					while (iter.hasNext()){
					  CompDetails cd = (CompDetails)iter.next();
				
                      String reqUid = cd.getComponentUid();
                      String reqVer = cd.getComponentVersion();


					  if(this.iLogger.isLogging(110)){
					     this.iLogger.text(110, "main()", "Dependent component uid: " + reqUid + "version" + reqVer ) ;
					   }
                    }
					
					iLogger.message(102, "main()", deployMessages.DependChkRetry);
					throw new DeployException("DependancyFound",
										      201);
                }
                else{
                	
					iLogger.message(102, "main()", deployMessages.DependancyChkPassed);
                }
		    }
			
			
			if (iLogger.isLogging(110))
				iLogger.text(110, "main()", "prereqCheck is" + this.prereqCheck);

			if (this.prereqCheck) {
				return 0;
			} else {


							// Portlet version "168" selects the _168 stylesheets for the first two
							// steps; every deploy ends with isc.xsl. Undeploy skips the reuse step
							// and uses uportlet.xsl, then uisc.xsl. Each step's output path is the
							// next step's input.
							if(deploy){
                              
                              Document portletXML = comp.getPortletDocument();
			      String portletVersion = comp.getPortletVersion(portletXML);
			
							if(portletVersion.equals("168")){
						      String tmp1 = transformReuseXML(comp, "reuse_168.xsl");
						      String tmp = transformPortletXML(comp, tmp1, "portlet_168.xsl");
						      xmlaccessInput = transformComponentXML(comp, tmp, "isc.xsl");
							}else{
								String tmp1 = transformReuseXML(comp, "reuse.xsl");
							    String tmp = transformPortletXML(comp, tmp1, "portlet.xsl");
							    xmlaccessInput = transformComponentXML(comp, tmp, "isc.xsl");
					        }
					        
							}else{
								
	                        String tmp = transformPortletXML(comp, "uportlet.xsl");
		                    this.xmlaccessInput = transformComponentXML(comp, tmp, "uisc.xsl");
                        
							  }
							  
                  

					

				


					// Authentication happens only after the request file has been built.
					String authinfo = this.userID + ":" + this.password;

					User myUserObj = authenticate(authinfo);

					if (myUserObj == null) {
						iLogger.message(102, "main()", deployMessages.ErrAuthCredentials);
						if (iLogger.isLogging(112))
							iLogger.exit(112, "main()");
						return 71;
					}


					XmlCommand xmlCmd = new XmlCommand();

					xmlCmd.setUser(myUserObj);

					
					XMLSource xmlSrc = new XMLSource(this.xmlaccessInput,
							this.systemID, this.wpshome);
					Document xmlAccessInputDOM = xmlSrc.createDOM();

   			// When deploying with a resource bundle, the command receives the document returned by
   			// ProcessNls instead of the parsed request.
   			if (this.deploy) {
				
				String resourceBundleName = comp.getResourceBundleName();
				
             if(resourceBundleName != null) {
					ProcessNls nlsObj = new ProcessNls(xmlAccessInputDOM,
							resourceBundleName, comp);
					Document nlsDOM = nlsObj.processComponentNLS();
					xmlCmd.setInputDocument(nlsDOM);
				} else {
					xmlCmd.setInputDocument(xmlAccessInputDOM);
				}
			} else {
					xmlCmd.setInputDocument(xmlAccessInputDOM);
			}


					
					
                    // A CommandException is logged but not rethrown; the output document alone
                    // decides the result.
                    try {
                        xmlCmd.execute();
						
                    } catch (CommandException ce) {


                        ce.printStackTrace(System.err);
						iLogger.message(102, "main()", deployMessages.ErrXMLAccess, ce);
                    }
					
					Document xao = null;
					xao = xmlCmd.getOuptutDocument();
					if(xao == null)
						iLogger.message(102, "main()", deployMessages.ErrXMLAccess, new Object[] {"XMLAccess returned NULL"});
		
				

					 int xmlaccessRetCode = 0;
                     int postProcessRetCode = 0;
                   
					// A missing output document counts as 71, the same as a non-ok status.
					xmlaccessRetCode = (xao == null) ? 71 : getXmlAccessReturnStatus(xao);
					// Only status 70 leads to post-processing. Any other code reaches the else
					// branch near the end and returns 71.
					if(xmlaccessRetCode == 70){
                        
					 postProcessRetCode = 0;

                  if(this.deploy){
     
					String cUid = comp.getComponentUID();				

					// A result of 1 is treated as success without a restart. Any other non-zero
					// result sets code 81 and also suppresses the restart.
					int helpResult = deployhelp(cUid);

					// 1 means the help system does not need a restart
					if(helpResult == 1){ 
                        restartHelpSystem = false;
	                    helpResult = 0;
                     }
					
							if(helpResult != 0)
							{
														iLogger.message(102, "main()", deployMessages.ErrWarEclipse);
							restartHelpSystem = false;
                            postProcessRetCode = 81;
							}else{
						iLogger.message(102, "main()", deployMessages.DeployHelpSuccess );
							}
					

			        // Each later failure overwrites postProcessRetCode. For example, a help
			        // failure (81) followed by a persist failure (83) returns 83.
			        int persistPortletResult = comp.saveDetails("portlet.xml", cUid);
				if(persistPortletResult != 0)
                    {
						this.iLogger.message(102, "main()", deployMessages.ErrPersistFile, new Object[] {"portlet.xml"});
                    postProcessRetCode = 83;
                    }else{
			       iLogger.message(102, "main()", deployMessages.PersistedFile, new Object[] {"portlet.xml" });
			       }
			        
			        						
			        persistPortletResult = comp.saveDetails("component.xml", cUid);
				     if(persistPortletResult != 0)
                    {
						this.iLogger.message(102, "main()", deployMessages.ErrPersistFile, new Object[] {"component.xml" });
                    postProcessRetCode = 83;
                    }else{
			    iLogger.message(102, "main()", deployMessages.PersistedFile, new Object[] {"component.xml" });
			    }
			        
			          // On replace, the old entry is removed through DBObj, and the new one is
			          // added through a fresh ISCDeployDB handle.
			          if(replace)
						this.DBObj.removeComponent(comp.getComponentUID());
					
					if(replace){
					  ISCDeployDB tempDBObj = new ISCDeployDB(this.wpshome, componentWar);
					  tempDBObj.addComponent(comp);
					}else{
					  this.DBObj.addComponent(comp);
					}
					

					 // The bundle is deployed into rbhome only when the component names one.
					 if(comp.getResourceBundleName()!=null) {
					  IscDeployRB rbObj = new IscDeployRB(comp.getComponentUID(), comp
							.getResourceBundleName(), this.componentWar, rbhome);
                      rbObj.DeployRB();
			         }
        
			         if(restartHelpSystem)
				       InvokeHelpJar.restart();

                    
                    }
				else{

		       // Undeploy cleanup first exports the whole portal configuration and runs it as an
		       // XML access command. It then reads the output, collects parent nodes left with no
		       // children and builds a removal request from them. That request runs as a second
		       // command under the same user.
		       ExportDomCreator edc = new ExportDomCreator();
                edc.createExportAllDom();
                File exportXML = edc.serializeDom(edc.DOM);
           
                
                
				XmlUtils xuObj = new XmlUtils(exportXML,this.systemID);
		        Document exportDom = xuObj.createDOM();
				

                
                
                
				XmlCommand portalExportCmd = new XmlCommand();
				portalExportCmd.setUser(myUserObj);
				portalExportCmd.setInputDocument(exportDom);
				
				try {
        			
					portalExportCmd.execute();
						
				} catch (CommandException ce) {

 
                               	       ce.printStackTrace(System.err);
					iLogger.message(102,"main()",deployMessages.ErrXMLAccess,ce);

					}
					Document exportedDOM = null;
					exportedDOM = portalExportCmd.getOuptutDocument();
					if(exportedDOM == null)
					  iLogger.message(102,"main()",deployMessages.ErrXMLAccess, new Object[] {"XMLAccess returned NULL"});
					
				
         	
                
					// remove portal nodes that are left without children
					IntermediateNodeRemover inr = new IntermediateNodeRemover(exportedDOM, this.systemID);
                    
                    Vector nodes = inr.readNodes();
                    
                    
                    
                    
                    Vector returnedVector = inr.parentsWithNoChildren(nodes);
					
					inr.printNodeVector(returnedVector);
					
					
		            Document removeNodesDom1 = inr.createRemoveNodesDom(returnedVector);
					
					File removeNodesXML = inr. serializeDom(removeNodesDom1);
					
					XmlUtils xuObj1 = new XmlUtils(removeNodesXML, this.systemID);
					    
					Document removeNodesDom = xuObj1.createDOM();
										
					XmlCommand portalRemoveNodesCmd = new XmlCommand();

					portalRemoveNodesCmd.setUser(myUserObj);

					portalRemoveNodesCmd.setInputDocument(removeNodesDom);

	
                     try {
                        portalRemoveNodesCmd.execute();
					
                    } catch (CommandException ce) {

                        ce.printStackTrace(System.err);
					
                        iLogger.message(102,"main()",deployMessages.ErrXMLAccess,ce);
                    }
				   
  
		     Document resultDOM = null;
					
		
					 resultDOM = portalRemoveNodesCmd.getOuptutDocument();
					if(resultDOM == null)
					  iLogger.message(102,"main()",deployMessages.ErrXMLAccess, new Object[] {"XMLAccess returned NULL"});
					else	
					
					 inr.serializeDom(resultDOM);  
		 
					 int removeRetCode = 0;
								
					if (resultDOM != null)
						removeRetCode = getXmlAccessReturnStatus(resultDOM);
					
					
					// Removes the component's help set. As in deploy, 1 means no restart is
					// needed; other non-zero results set 84.
					int helpResult = deployhelp(componentID);

 					if(helpResult == 1){
                        restartHelpSystem = false;
	                    helpResult = 0;
                     }
					
							if(helpResult != 0)
							{

							iLogger.message(102, "main()", deployMessages.ErrHelpSetDeletion );
                            postProcessRetCode = 84;
							}else{
						iLogger.message(102, "main()", deployMessages.HelpsetDeleted );
							}
					
							// A non-zero result would set code 85.
							int statusResult= createStatusGroupUser();
							if (statusResult != 0)
							{
                          
							  iLogger.message(102, "main()", deployMessages.ErrStatusGroupUserRemove);
							  postProcessRetCode = 85;
							  
							}else{
							  iLogger.message(102, "main()",deployMessages.StatusGroupUserRemoveSuccess);
							 

							}
 				    
                               
                           // The same saveDetails call as in deploy is used here under
                           // componentID. A non-zero result is logged as a deletion failure and
                           // sets 86.
                           int persistPortletResult = comp.saveDetails("portlet.xml", componentID);
							  if(persistPortletResult != 0)
							  {
								  this.iLogger.message(102, "main()", deployMessages.ErrFileDeletion, new Object[] {"portlet.xml", componentID});
							  postProcessRetCode = 86;
							  }else{
						    iLogger.message(102, "main()", deployMessages.PersistedFileDeletionSuccess, new Object[] {"portlet.xml" });
						    }
				
							  
					
					    
				      persistPortletResult = comp.saveDetails("component.xml", componentID);
				  
					  if(persistPortletResult != 0)
					  {
						  this.iLogger.message(102, "main()", deployMessages.ErrFileDeletion, new Object[] {"component.xml", componentID});
					  postProcessRetCode = 86;
					  }else{
				    iLogger.message(102, "main()", deployMessages.PersistedFileDeletionSuccess, new Object[] {"component.xml" });
						}

		    sm.deleteSlot(componentID);

					
					// The bundle name is read while the database entry still exists, since
					// removeComponent follows.
					String rbName = this.DBObj.getResourceBundleNameForUid(componentID);
					if (rbName != null ) {
					 IscDeployRB rbObj = new IscDeployRB(componentID,
							rbName, rbhome);
					 rbObj.RemoveRB();
					}


					this.DBObj.removeComponent(componentID);
		    if(restartHelpSystem)
				InvokeHelpJar.restart();

	      }
			
	    if (iLogger.isLogging(112))
			iLogger.exit(112, "main()");
		
	    if(iLogger.isLogging(110))
			iLogger.text(110, "main()", "Returning postprocess returncode "+postProcessRetCode );
		return postProcessRetCode;
		} else {
			iLogger.message(102,"main()",deployMessages.ErrXMLAccess);

			if (iLogger.isLogging(112))
				iLogger.exit(112, "main()");

			return 71;
		}
			}

		} catch (DeployException de){
			int rc = de.getReturnCode();
			if (iLogger.isLogging(110)) 
				iLogger.text(110, "main()","Return Code in the final catch is " + rc);
			String parms[] = de.getParms();
			if (parms == null || parms.length <= 0) {
			} else {
				for (int i=0; i<parms.length; i++) {
					if (iLogger.isLogging(110)) 
						iLogger.text(110, "main()", parms[i]);
				}
			}
			return rc;
		  }
	  }	
		

	

		
	/**
	 * When deploying, it installs the help for cUid from the WAR into the Eclipse home; otherwise
	 * it removes the help for cUid. main() reads 0 as success, 1 as success without a restart, and
	 * any other value as failure.
	 */
	private int deployhelp(String cUid){
		
		if (this.deploy) {
						
		IscDeployHelp deployHelpObj = new IscDeployHelp(cUid,
				this.componentWar, this.eclipsehome, this.wpshome);		
		int rc = deployHelpObj.DeployHelp();
		return rc;
		} else{
			
		IscDeployHelp deployHelpObj = new IscDeployHelp(cUid, this.eclipsehome);
		int rc = deployHelpObj.RemoveHelp();
		return rc;
		}
		
	}
	
/**
 * Returns 0, which main() reads as success.
 */
private int createStatusGroupUser(){
		
		return 0;
		}

	/**
	 * True only when os.name equals "OS/400", ignoring case; a null property gives false.
	 */
	public static boolean isI5OS() {
		boolean isI5OS = false;
		String osName = System.getProperty("os.name");
		if (osName != null && osName.equalsIgnoreCase("OS/400")) {
			isI5OS = true;
		}
		return isI5OS;
	}

	/**
	 * Also requires os.version to start with "V5R3" after upper-casing, so "v5r3m0" matches. The
	 * trace line is written whenever os.name matches, whatever the version.
	 */
	public static boolean isI5OSV5R3() {
		boolean isI5OSV5R3 = false;
		String osName = System.getProperty("os.name");
		String osVersion = System.getProperty("os.version");
		if (osName != null && osName.equalsIgnoreCase("OS/400")) {
			if (osVersion != null && osVersion.toUpperCase().startsWith("V5R3")) {
				isI5OSV5R3 = true;
			}
			if (iLogger.isLogging(110))
				iLogger.text(110, "DeployHelp()", "Deploying on OS '" + osName
						+ "' and version '" + osVersion + "'");
		}
		return isI5OSV5R3;
	}
}
