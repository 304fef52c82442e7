/*
 * Parses one XML file from disk into a namespace-aware, validating DOM. Either constructor records
 * the file and a system ID. createDOM opens the file, gets a parser from getDocumentBuilder,
 * attaches an ISCErrorHandler named after the file's canonical path, and parses with a file URL
 * built from the system ID. I/O and parse exceptions are printed rather than thrown, leaving the
 * returned document null.
 */
package com.ibm.isc.war.deploy.servlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XmlUtils
{
	private static final String copyright =
	"Licensed Materials - Property of Acme Systems, (C) Copyright Acme Systems 2003 - All Rights reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

	private String fileName;
	private String systemID;
	private File xmlFile = null;
	private boolean validating;
						
	public XmlUtils(File file, String systemID)
	{
		this.systemID = systemID;
		this.validating = true;
		
		xmlFile = file;
		try
		{
			// The canonical path becomes the name; if it cannot be resolved, fileName stays null.
			this.fileName = xmlFile.getCanonicalPath();
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
	}
	
	public XmlUtils(String fileName, String systemID)
	{
		this.fileName = fileName;
		this.systemID = systemID;
		this.validating = true;

		try {
			xmlFile = new File(this.fileName);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	public Document createDOM() 
	{
		String xmlFileName = null;
		InputStream xmlFileInputStream = null;
		try 
		{
			xmlFileName = xmlFile.getCanonicalPath();
			xmlFileInputStream = new FileInputStream(xmlFile);
		} 
		catch(IOException ioe) 
		{			
			ioe.printStackTrace();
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
				
			result = db.parse(xmlFileInputStream, sysID);
			
			if (result != null)
			{
				System.err.println("File "+ xmlFileName + " was parsed into a DOM");
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}					
	
		finally
		{
			// The stream is closed here whether the parse succeeded or threw, and also when it was
			// never opened.
			if (xmlFileInputStream != null)
			{
				try
				{
					xmlFileInputStream.close();
				}
				catch (IOException ioe)
				{
					ioe.printStackTrace();
				}
			}
		}
	
		Document doc = result;
		
		return result;
	}	
	
	private DocumentBuilder getDocumentBuilder() {
		DocumentBuilder result = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);

		// Validate against our XML schema
		dbf.setAttribute("http://apache.org/xml/features/validation/schema", Boolean.TRUE);
		// Both constructors set validating to true, so together with the schema attribute above,
		// every parse validates.
		dbf.setValidating(validating);

		// Obtain a document builder		
		try {
			// Both entity features are turned off before the builder is created, so the builder
			// never reads external general or parameter entities.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			result = dbf.newDocumentBuilder();
		} catch(ParserConfigurationException pce) {			
		  pce.printStackTrace(System.err);
		}

		return result;
	}
	
}
