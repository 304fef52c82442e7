package com.ibm.isc.war.deploy.servlet;

import com.ibm.isc.base.mesg.deployMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This helper class is used to process an XML resource.
 */
public class XMLSource {
	private static final String copyright =
		"Licensed Materials - Property of Acme Systems, (C) Copyright Acme Systems 2003 - All Rights reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

	private JarFile component = null;
	private String fileName = null;
	private String systemID = null;
	private boolean validating = true;
	private String componentID = null;
	private String wpshome = null;
	private boolean deploy = true;
	private boolean nameSpace = true;
	private File xmlFile = null;

	/**
	 * The logger is keyed by this class. xmlSourceClass caches the Class looked up by name.
	 */
	private static final Logger iLogger = LogManager.getLogManager().getLogger(XMLSource.xmlSourceClass == null ? (XMLSource.xmlSourceClass = loadClass("com.ibm.isc.war.deploy.servlet.XMLSource")) : XMLSource.xmlSourceClass);

	protected static final String JAXP_SCHEMA_LANGUAGE =
		"http://java.sun.com/xml/jaxp/properties/schemaLanguage";
	protected static final String W3C_XML_SCHEMA =
		"http://www.w3.org/2001/XMLSchema";
	protected static final String outputEncoding = "UTF-8";
	
	/**
	 * Creates an XML source for deployment.
	 * @param component The jar file that the XML source can be found in.
	 * @param fileName The file name of the XML source.
	 * @param validating Whether the parser validates the XML.
	 * @param systemID The base location used to resolve relative references.
	 * @param wpshome The home directory where component files are persisted.
	 */
	public XMLSource(JarFile component, String fileName, boolean validating, String systemID, String wpshome) {
		this.component = component;
		this.fileName = fileName;
		this.systemID = systemID;
		this.wpshome = wpshome;
		this.componentID = null;
		this.deploy = true;
		this.xmlFile = null;
						
		// Normalised to end with "/" so it works as a directory base for relative references, e.g.
		// "/opt/app" becomes "/opt/app/". A null systemID throws NullPointerException here.
		if(!systemID.endsWith("/"))
			this.systemID = systemID + "/";
		this.validating = validating;
	}

	/**
	 * Creates an XML source for undeployment.
	 * @param componentID The ID of the component whose persisted file is read.
	 * @param fileName The file name of the XML source.
	 * @param validating Whether the parser validates the XML.
	 * @param systemID The base location used to resolve relative references.
	 * @param wpshome The home directory where component files are persisted.
	 */
	public XMLSource(String componentID, String fileName, boolean validating, String systemID, String wpshome) {
		this.component = null;
		this.fileName = fileName;
		this.systemID = systemID;
		this.wpshome = wpshome;
		this.componentID = componentID;
		this.deploy = false;
		this.xmlFile = null;
		if(!systemID.endsWith("/"))
			this.systemID = systemID + "/";
		this.validating = validating;
	  if(iLogger.isLogging(110)) {
	  	iLogger.text(110, "XMLSource()", "In constructor for undeploy - componentID is" + this.componentID);
	  }
	}

	/**
	 * Creates an XML source.
	 * @param xmlFile the XML file to process.
	 */
	public XMLSource(File xmlFile, String systemID, String wpshome) 
	{
		this.component = null;
		this.fileName = null;
		this.systemID = systemID;
		this.wpshome = wpshome;
		this.componentID = null;
		this.deploy = false;			
		this.xmlFile = xmlFile;
					
		if(!systemID.endsWith("/"))
			this.systemID = systemID + "/";
	}	

	/**
	 * Obtain a Stream to the XML source.
	 * @return A stream to the XML source.
	 */
	private InputStream getXMLStream() throws DeployException {
		// In deploy mode the stream comes from the jar entry, otherwise from the persisted copy.
		// The caller owns the stream.
		InputStream result = null;
		if(deploy) {
			try {
			  if(iLogger.isLogging(110)) {
			  	iLogger.text(110, "getXMLStream()", "Getting "+component.getName()+"#"+fileName);
			  }
				ZipEntry ze = component.getEntry(fileName);
				if(ze==null) {
					// getEntry returns null for an absent entry, and that is reported as
					// "jar#entry" with code 105.
					throw new DeployException("FileNotReadable", component.getName()+"#"+fileName, 105);
				}

				result = component.getInputStream(ze);
				if(iLogger.isLogging(110)) {
			  	iLogger.text(110, "getXMLStream()", "this.getXMLStream() part worked correctly");
			  }
			} catch(IOException ioe) {
				ioe.printStackTrace();
				throw new DeployException("FileNotReadable", component.getName()+"#"+fileName, 105);
			}
		}
		else {
			componentID = componentID.trim();
			// Undeploy reads the copy written by persistFile, e.g.
			// "/home/ISCComp/comp1.portlet.xml". componentID is trimmed first and must not be
			// null.
			String fileloc = wpshome + "/ISCComp/" + componentID + "." + fileName;
			try {
				File persistedFile = new File(fileloc);
				result = new FileInputStream(persistedFile);
			} catch(IOException ioe) {
				ioe.printStackTrace();
	  		if(iLogger.isLogging(110)) {
	  			iLogger.text(110, "XMLSource()", "File not found" + fileloc);
	  		}
				throw new DeployException("FileNotReadable", fileloc, 200);
			}
		}
		return result;
	}

	public Document getNoNamespaceDocument() throws DeployException {							

		// nameSpace stays false afterwards, so later getDocument() calls on this instance also
		// build non-namespace-aware parsers.
		nameSpace = false;
		Document result = getDocument();
		return result;
	}
							

	/**
	 * Obtain a constructed XML document from the XML source.
	 * @return The XML document.	 
	 */
	public Document getDocument() throws DeployException {
		
		Document result = null;
		DocumentBuilder db = getDocumentBuilder();
		
		//we must get a notification back when there are parser errors
    ISCErrorHandler parserErrorHandler = new ISCErrorHandler(fileName);
    db.setErrorHandler(parserErrorHandler);

		try {				
  	  if(iLogger.isLogging(110)) {
    		iLogger.text(110, "getDocument()", "systemID is" + systemID);
    	}
      String sysID = null;
			if ( systemID.startsWith( "/" ) ) sysID = "file://" + systemID;
      else sysID = "file:///" + systemID;

    	if(iLogger.isLogging(110)) {
    		iLogger.text(110, "XMLSource()", "********** System ID is"+ sysID + "**********");
    	}   
    	result = db.parse(getXMLStream(), sysID);
    	
    	if(parserErrorHandler.parseError() && deploy) {
    		String[] subst = new String[2];
    		subst[0] = component.getName()+"#"+fileName;
    		subst[1] = parserErrorHandler.getMessages();
    	}
    	return result;
		} catch(IOException ioe) {
    	if(deploy) {
    		iLogger.message(102, "getDocument()", deployMessages.parserError, ioe);
    		throw new DeployException("parserError", component.getName()+"#"+fileName, 106);
    		}
    	else {
    		String fileloc = wpshome + "/ISCComp/" + componentID + "." + fileName;
    		throw new DeployException("parserError", fileloc, 106);
    	}    		
		} catch(SAXException se) {iLogger.message(102, "getDocument()", deployMessages.parserError, se);
			throw new DeployException("parserBuildError", deploy ? component.getName()+"#"+fileName : wpshome + "/ISCComp/" + componentID + "." + fileName, 106);
		}		 
	}					 
	
	/**
	 * Obtain a constructed XML document from the XML source,
	 * validated against its XML schema.
	 * 
	 * @param schema unused
	 * @return The XML document.
	 */
	public Document getDocument(boolean schema) throws DeployException {						
		Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		
		// This overload always validates against the W3C schema with namespaces on, whatever the
		// validating field or the schema argument hold.
		dbf.setValidating( true );
		
		// Namespace aware
		dbf.setNamespaceAware( true );

		try 
		{
				// A factory that does not know this attribute throws IllegalArgumentException. It
				// is logged and parsing goes on without the schema language set.
				dbf.setAttribute( JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA );
		} 
		catch ( IllegalArgumentException e ) 
		{
			iLogger.text(110, "XMLSource::getDocument(boolean schema)", "Error: JAXP DocumentBuilderFactory attribute not recognized: " + JAXP_SCHEMA_LANGUAGE );
			iLogger.message(102, "getDocument(boolean schema)", deployMessages.parserError, e);
		}
		
		DocumentBuilder db = null;

		try 
		{
			disableExternalEntities(dbf);
			db = dbf.newDocumentBuilder();
		} catch(ParserConfigurationException pce) {
			iLogger.message(102, "getDocument(boolean schema)", deployMessages.parserError, pce);
		}
	
		ISCErrorHandler parserErrorHandler = new ISCErrorHandler(fileName);
   	db.setErrorHandler(parserErrorHandler);
   
		try 
		{
			// Unlike getDocument(), the system ID is passed as given, not turned into a file URL.
			doc = db.parse(getXMLStream(), systemID);
		} 
		catch(SAXException se) 
		{			
			iLogger.message(102, "getDocument()", deployMessages.parserError, se);
			throw new DeployException("parserBuildError", deploy ? component.getName()+"#"+fileName : wpshome + "/ISCComp/" + componentID + "." + fileName, 106);
		} 
		catch(IOException ioe ) 
		{			
    	if(deploy) 
    	{
    			iLogger.message(102, "getDocument()", deployMessages.parserError, ioe);
    			throw new DeployException("parserError", component.getName()+"#"+fileName, 106);
   		}
    	else 
    	{
    		String fileloc = wpshome + "/ISCComp/" + componentID + "." + fileName;
    		throw new DeployException("parserError", fileloc, 106);
    	}    		   
		}
		
	
		// Validation errors collected by the handler throw only in deploy mode. The exception
		// carries "jar#entry" and the handler's messages.
		if(parserErrorHandler.parseError() && deploy)
		{
			System.err.println("parserErrorHandler.parseError()");
    	String[] subst = new String[2];
    	subst[0] = component.getName()+"#"+fileName;
    	subst[1] = parserErrorHandler.getMessages();
    	
			// Print out the error messages
			System.err.println(component.getName()+"#"+fileName);
			System.err.println(parserErrorHandler.getMessages());

			throw new DeployException("ErrValidatingXML", subst, 106);
    }
   
   	return doc;
	}


	/**
	 * Parses the XML file into a DOM and reads the attributes of its first request element.
	 */
	public Document createDOM() throws DeployException 
	{
		String xmlFileName = null;
		InputStream xmlFileInputStream = null;
		try 
		{
			// The canonical path is taken before opening so it can name the file in errors. If it
			// fails, the exception carries a null name.
			xmlFileName = xmlFile.getCanonicalPath();
			xmlFileInputStream = new FileInputStream(xmlFile);
		} 
		catch(IOException ioe) 
		{			
	  	iLogger.message(102, "createDOM()", deployMessages.FileNotReadable, ioe);
	    throw new DeployException("FileNotReadable", xmlFileName, 105);
		}  
		Document result = null;
		DocumentBuilder db = getDocumentBuilder();
		
		//we must get a notification back when there are parser errors
    ISCErrorHandler parserErrorHandler = new ISCErrorHandler(xmlFileName);
    db.setErrorHandler(parserErrorHandler);

		try 
		{
		  String sysID = null;
			if ( systemID.startsWith( "/" ) ) 
				sysID = "file://" + systemID;
      else 
      	sysID = "file:///" + systemID;
				
  	  if(iLogger.isLogging(110))
  	  {
    		iLogger.text(110, "createDOM()", "systemID is" + sysID);
    	}
			
			result = db.parse(xmlFileInputStream, sysID);
			
			if (result != null)
			{
			  	if(iLogger.isLogging(110)) 
			  	{
			  		iLogger.text(110, "createDOM()", "File "+ xmlFileName + " was parsed into a DOM");
			  	}
				}
		} 
		catch (Exception e) 
		{
			iLogger.message(102, "createDOM()", deployMessages.ErrOperation, e);
			throw new DeployException("parserError", xmlFileName, 106);
		}					
	
		Document doc = result;
	
		// The file must contain a "request" element with xmlns:xsi, create-oids and
		// xsi:noNamespaceSchemaLocation attributes. If it does not, a NullPointerException
		// follows.
		NodeList nl = doc.getElementsByTagName("request");

		Node componentTag = nl.item(0);
		
		NamedNodeMap nnm = componentTag.getAttributes();
		
		Node firstAttribute = nnm.getNamedItem("xmlns:xsi");
		firstAttribute.getNodeValue();
		
			
		Node secondAttribute = nnm.getNamedItem("create-oids");
		secondAttribute.getNodeValue();
		
		Node thirdAttribute = nnm.getNamedItem("xsi:noNamespaceSchemaLocation");
		thirdAttribute.getNodeValue();
		
		return result;
	}


	/**
	 * Obtain a document builder configured for this source.	
	 * @return The document builder.	
	 */
	private DocumentBuilder getDocumentBuilder() throws DeployException {
		DocumentBuilder result = null;

		// Obtain a document builder factory		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		
		//namespace awareness is turned off by getNoNamespaceDocument()
		if(! nameSpace) {
			dbf.setNamespaceAware(false);
		}							
		else {
			dbf.setNamespaceAware(true);
		}


		// Drop comment nodes.
		dbf.setIgnoringComments(true);

		// Validate against our XML schema
		dbf.setAttribute("http://apache.org/xml/features/validation/schema", Boolean.TRUE);
		// The Apache schema attribute set above is implementation-specific. A factory that does
		// not recognise it throws IllegalArgumentException, which is not caught here.
		dbf.setValidating(validating);

		// Obtain a document builder		
		try {
			disableExternalEntities(dbf);
			result = dbf.newDocumentBuilder();
		} catch(ParserConfigurationException pce) {			
		  // Builder configuration failures map to parserBuildError with code 108.
		  throw new DeployException("parserBuildError", 108);
		}

		return result;
	}

	/**
	 * Turns off external general and parameter entities, so parsing does not pull in outside files
	 * or URLs. Call it before newDocumentBuilder().
	 */
	private static void disableExternalEntities(DocumentBuilderFactory dbf) throws ParserConfigurationException {
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	}

	/**
	 * Read portlet.xml and return either legacy or 168
	 * @return String portletVersion 168 or legacy
	 * @throws DeployException
	 */
	public String getPortletVersion() throws DeployException {
		String portletVersion = "legacy";
		String legacyPortletID = "<portlet-app-def>";
		String jsr168ShortPortletID = "<portlet-app";
		String jsr168PortletID = " <portlet-app>";
	
		boolean portletDefFound = false;
	
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(getXMLStream(), "UTF-8"));
	
			String line = "";
			// Stops at the first non-empty line that matches. A match must start at column 0, or
			// after exactly one space for "<portlet-app>". With no match the result stays
			// "legacy".
			while ((line = br.readLine()) != null && !portletDefFound) {
				if (line.length() > 0) {
					// The legacy tag is tested first because "<portlet-app-def>" also starts with
					// "<portlet-app" and would otherwise be reported as "168".
					if (line.startsWith(legacyPortletID)) {
						portletDefFound = true;
						portletVersion = "legacy";
					} else if (line.startsWith(jsr168ShortPortletID) || line.startsWith(jsr168PortletID)) {
						portletDefFound = true;
						portletVersion = "168";
					}
				}
			}
		
		} catch (Exception e) {
			// Any failure, including a missing entry, ends up as this DeployException with code
			// 108.
			throw new DeployException("xmlSource.getPortletVersion() unable to read portlet.xml", 108);
		} finally {
			if (br != null) {
				try { br.close(); } catch (IOException ioe) { }
			}
		}
		return portletVersion;
	}

	public void persistFile(String componentStored)
	{
		if(deploy)
		{				
			// Backslashes become "/" so Windows paths join with the "/ISCComp/" suffix.
			String convWpshome = wpshome.replace('\\', '/');
						
			try
			{
				JarFile jf = component;
				if(jf==null)
				{
					System.err.println("jf is null");	
				}
					InputStream is = null;
										
					String actualDirPath = convWpshome + "/ISCComp";
					
					File directory = new File(actualDirPath);				    
				    // A failed mkdirs is only logged. The FileOutputStream below then fails and is
				    // reported by the outer catch.
				    if(!directory.isDirectory()) 
				    {				    		
				    	if(directory.mkdirs()) 
				    	{
				    		if(iLogger.isLogging(110)) 
				    		{
				    			iLogger.text(110, "persistFile()", "Directory " + actualDirPath + " created successfully");
				    		}
				    	}
			    		else 
			    		{
			    			if(iLogger.isLogging(110)) 
			    			{
			    				iLogger.text(110, "persistFile()", "Directory " + actualDirPath + " creation failed");
			    			}
			    		}
				    }						
					
					File outFile = new File(convWpshome+"/ISCComp/"+componentStored+"."+fileName);
					FileOutputStream storedFileStream = new FileOutputStream(outFile);
					
					try
					{					
						// The stored copy comes from the entry under WEB-INF/, named by fileName.
						ZipEntry ze = jf.getEntry("WEB-INF/"+fileName);
						is = jf.getInputStream(ze);
						int c;
						// read() returns 0 to 255 or -1, and write keeps the low 8 bits, so every
						// byte is copied unchanged.
						while((c=is.read()) != -1)
						{								
							storedFileStream.write((char)c);
						}
						iLogger.message(102, "persistFile()", deployMessages.PersistingFile, new Object[] {fileName});
					}
				 	catch (Exception e)
				 	{
				 		iLogger.message(102, "persistFile()", deployMessages.ErrPersistFile, new Object[] {fileName}, e);
				 	}
				 	finally
				 	{
				 		if (is != null)
				 		{
				 			try { is.close(); } catch (IOException ioe) { }
				 		}
				 		try { storedFileStream.close(); } catch (IOException ioe) { }
				 	}
				}
				catch(Exception e)
				{
					iLogger.message(102, "persistFile()", deployMessages.ErrUndeployDirCreation,new Object[] {componentStored}, e);
				}
		} //end of if(deploy)
		else
		{
			try
			{								
				String f1name = wpshome + "/ISCComp/" + componentStored + "." + fileName;
				File f1 = new File (f1name);
				// The result of delete() is printed. The success message is logged only if the
				// file was deleted.
				boolean existed = f1.exists();
				boolean deleted = f1.delete();
				System.err.println(f1.getName() + " exists="+existed
							+ " is deleted=" + deleted);
							
				if (deleted)
				{
					iLogger.message(102, "persistFile()", deployMessages.PersistedFileDeletionSuccess, new Object[] {f1.getName()});
				}
			}
			catch (Exception e)
			{
				iLogger.message(102, "persistFile()", deployMessages.ErrFileDeletion, new Object[] {fileName, componentStored}, e);	
			}
		}				
	}
	
	static Class xmlSourceClass;
	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
		return Class.forName(className);
		} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
