/*
 * Fills the inherited DOM with an export request: a request root with schema, type and
 * export-users attributes, and one portal child whose action is export. printExportDom reads these
 * attributes back from the tree and prints them to standard error. main runs build, print and
 * serialization in that order on one instance. createExportAllDom must run first, because the
 * reader finds nothing in an empty document and then prints null values.
 */
package com.ibm.isc.war.deploy.servlet;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExportDomCreator extends DomCreator {  
    private static final String copyright = "Licensed Materials - Property of Example Systems, " +
			"(C) Copyright Example Systems 2003 - All Rights reserved. " +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Example Systems.";
   
   public void createExportAllDom() {
      Element request = DOM.createElement("request");
      request.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      request.setAttribute("xsi:noNamespaceSchemaLocation", "PortalConfig_1.2.xsd");
      request.setAttribute("type", "export");
      request.setAttribute("export-users", "true");
      // A document holds only one root element, so a second call to createExportAllDom on the same
      // instance makes this append throw a DOMException.
      DOM.appendChild(request);

      Element portal = DOM.createElement("portal");
      portal.setAttribute("action", "export");
      request.appendChild(portal);
   }
   
   public void printExportDom() {
	  String xmlns = null;
	  String ns = null;
	  String type = null;
	  String exportUsers = null;
	  NodeList  requestNodes = DOM.getElementsByTagName("request");
	  // When there are several request elements, each pass overwrites the values, so the
	  // attributes of the last one are printed; with none, all four print as null.
	  for (int i = 0; i < requestNodes.getLength(); i++) {
	  	  Node requestTag = requestNodes.item(i);
	  	  // process <request> node attributes
		  NamedNodeMap nnm = requestTag.getAttributes();
		  // The lookup uses the full qualified name, which matches because the attributes were set
		  // under those exact names with setAttribute.
		  Node xmlnsAttribute = nnm.getNamedItem("xmlns:xsi");
		  if (xmlnsAttribute != null) {
		     xmlns = xmlnsAttribute.getNodeValue();
		  }
		  Node nsAttribute = nnm.getNamedItem("xsi:noNamespaceSchemaLocation");
		  if (nsAttribute != null) {
		  	 ns = nsAttribute.getNodeValue();
		  }
		  Node typeAttribute = nnm.getNamedItem("type");
		  if (typeAttribute != null) {
		  	 type = typeAttribute.getNodeValue();
		  }
		  Node exportUsersAttribute = nnm.getNamedItem("export-users");
		  if (exportUsersAttribute != null) {
		  	 exportUsers = exportUsersAttribute.getNodeValue();
		  }
      }
      System.err.println("<request>  xmlns:xsi " + xmlns + 
						" xsi:noNamespaceSchemaLocation " + ns + 
						" type " +  type + 
						" export-users " + exportUsers);
			String action = null;
			NodeList  portalNodes = DOM.getElementsByTagName("portal");
			for (int i = 0; i < portalNodes.getLength(); i++) {
			  	  Node portalTag = portalNodes.item(i);
			  	  // process <portal> node attributes
			  	  NamedNodeMap nnm = portalTag.getAttributes();
			  	  Node actionAttribute = nnm.getNamedItem("action");
			  	  if (actionAttribute != null) {
			  	  	 action = actionAttribute.getNodeValue();
			  	  }
			}
			System.err.println("<portal> action " + action);
   }
      
    public static void main(String[] argv) {
    	
    	 ExportDomCreator edc = new ExportDomCreator();
    	 
    	 edc.createExportAllDom();
    	 edc.printExportDom();
    	 // Writes the tree to a temporary file through DomCreator; the returned file, or null, is
    	 // not kept.
    	 edc.serializeDom(edc.DOM);
    }

}
