/*
 * Builds two empty DOM documents for subclasses to fill, and writes any given document to a new
 * temporary XML file. serializeDom returns the written file, or null after deleting the file when
 * creating, writing or closing it fails.
 */
package com.ibm.isc.war.deploy.servlet;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

/**
 * DOM creation helper class. Holds the documents that subclasses build
 * and serializes them to temporary files.
 */

public class DomCreator {
	private static final String copyright = "Licensed Materials - Property of Example Systems, " +
			"(C) Copyright Example Systems 2003 - All Rights reserved. " +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Example Systems.";
	
	/** 
	 * DOM tree representation.
	 */
	protected Document DOM;

	/**
	 * Second empty document from the same builder as DOM; nothing in this class fills it.
	 */
	protected Document resultDOM;

	/** Default constructor. */
	public DomCreator() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Set on the factory before the builder is made, because a builder keeps the settings it
		// was created with.
		factory.setNamespaceAware(true);       
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			DOM = builder.newDocument();
			resultDOM = builder.newDocument(); 
		} catch (ParserConfigurationException pce) {
			// On this path both documents stay null and the constructor still returns, so later
			// use of DOM or resultDOM throws a NullPointerException.
			pce.printStackTrace();
		}
	}
	
    /**
     * Serializes the given document as indented UTF-8 XML into a new
     * temporary file and returns that file, or null if the file cannot
     * be created or written.
     */
   public File serializeDom(Document docToBeSerialized)
     {
   	  FileOutputStream fos = null;
   	  File tempFile = null;
   	  try {
   		  tempFile = File.createTempFile("serializedDOM", ".xml");
   		  tempFile = tempFile.getCanonicalFile();
   		  fos = new FileOutputStream(tempFile);
   	  } catch (java.io.FileNotFoundException fnf) {
   		  fnf.printStackTrace();
   		  // createTempFile already made the file, so it is removed before returning null.
   		  tempFile.delete();
   		  return null;
   	  } catch (java.io.IOException ioe) {
   		  ioe.printStackTrace();
   		  return null;
   	  }
      // Output method xml, UTF-8 encoding, indentation on.
      OutputFormat outputFormat = new OutputFormat("xml", "UTF-8", true);
      XMLSerializer serializer = new XMLSerializer(fos, outputFormat);
      boolean serialized = false;
      try {
          serializer.serialize(docToBeSerialized);
          serialized = true;
      } catch (java.io.IOException ioe) {
   		  ioe.printStackTrace();
      } finally {
          try {
              fos.close();
          } catch (java.io.IOException ioe) {
              ioe.printStackTrace();
              // A failed close may leave buffered bytes unwritten, so it counts as a failed write
              // and the file is deleted below.
              serialized = false;
          }
      }
      if (!serialized) {
          tempFile.delete();
          return null;
      }
      return tempFile;	 
   }

}
