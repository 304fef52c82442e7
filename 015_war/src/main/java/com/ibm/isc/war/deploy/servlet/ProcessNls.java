package com.ibm.isc.war.deploy.servlet;

import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** This class processes the national language strings for a component.  Titles that carry the
* isckey keyword are replaced by, and extended with, the translations found in the bundle's
* properties files inside the .war file, one entry per language found.
*/
public class ProcessNls
{
	static final String outputName		= "xmlaccessNLS";
	static final String rootSubDir		= "WEB-INF/classes/nls/";
	static final String portletXML		= "WEB-INF/portlet.xml";
	static final String iscKey			= "isckey";
  /**
   * Lazily loaded so the logger below is the one named after ISCDeploy; entries from this class
   * appear under that logger.
   */
  static Class iscDeployClass;

	/*
	* Define the WPS logger
	*/
  private final static Logger iLogger = LogManager.getLogManager().getLogger(iscDeployClass == null ?
    (iscDeployClass = loadClass("com.ibm.isc.war.deploy.servlet.ISCDeploy")) : iscDeployClass);

  private String bundlename;
  private Document xmlaccessDocument;
  private Component comp;
  private String warFile;
  private List languageList;
  private Node currentContent;
  private Node concretePortletNode;
  private Node urlNode;
  private Node baseNLSContentNode = null;
  private JarFile jar;
  private File deployedWar;
  private String specifiedLang;
  private String newWarFileName;
  private boolean usingPortalNLS = false;
  private boolean warUpdated = false;

	/**
	 * @param xmlaccessDocument The document that is currently being processed.
	 * @param bundlename The base bundle name to look for in the .war file
	 * @param component The component whose portlet.xml document is processed.
	 */
	public ProcessNls(Document xmlaccessDocument, String bundlename, Component component)
	{
		if ( iLogger.isLogging(112)) iLogger.entry(112, "processNLS()" );
		this.bundlename = bundlename;
		this.xmlaccessDocument = xmlaccessDocument;
		this.comp = component;
		this.warFile = null;
		this.newWarFileName = null;
		this.languageList = null;
		this.currentContent = null;
		this.concretePortletNode = null;
		this.urlNode = null;
		this.jar = null;
		this.specifiedLang = null;
	}

	/**
	 * Walks the whole xmlaccess document first, which sets warFile, jar, languageList and urlNode;
	 * portlet.xml is edited only when jsr168PortletID equals "none". Exceptions are printed and
	 * the document is still returned.
	 */
	public Document processComponentNLS() throws DeployException {
		try {
			if ( iLogger.isLogging(112) )
			{
				iLogger.entry(112, "processComponentNLS() - Entry");
			}
			Element element = xmlaccessDocument.getDocumentElement();
			traverseDOM(element);
			if ( comp.jsr168PortletID.equals("none")) {
				processPortletNLS();
				if (!this.usingPortalNLS && this.warUpdated) {      // we didn't find any portal titles, so we must use the iscKeys
					// Points the url at the copy written by updateWar. newWarFileName keeps any
					// "file:/" prefix, e.g. "file:/opt/a.war" becomes "file:/opt/a.war.tmp".
					this.urlNode.setNodeValue(this.newWarFileName);
				}
			 }
		}catch(Exception e ){
			e.printStackTrace();
		}
		if (this.jar != null) {
			try { this.jar.close(); } catch (IOException ioe) { }
			this.jar = null;
			this.languageList = null;
		}
		if ( iLogger.isLogging(112) )
		{
			iLogger.entry(112, "processComponentNLS() - Exit");
		}
		return xmlaccessDocument;
	}
	/**
	 * Needs warFile to be non-null; an empty url text means there is nothing to edit.
	 */
	private void processPortletNLS() throws DeployException {
		if (!this.warFile.equals("")) {
			try {
				// first we need to obtain the contents of the current portlet.xml file in the .war file
				JarEntry jarEntry = (JarEntry) this.jar.getEntry(portletXML);
				jar.getInputStream(jarEntry);
				// second, we get the current portlet.xml document from the component
        Document portletXMLDocument = this.comp.getPortletDocument();
        Element element = portletXMLDocument.getDocumentElement();

				// now we edit the titles within the portletDocument with the traversePortleDOM and other
				// anciliary methods
        boolean portletXMLUpdated = traversePortletDOM(element);

				// When tracing, the new portletXMLDocument is also written to a temp file.
				if (portletXMLUpdated)
				{
					if ( iLogger.isLogging(112) )
					{
					  File jarTmp = File.createTempFile(outputName,".xml");
					  jarTmp = jarTmp.getCanonicalFile();
            FileOutputStream traceOut = new FileOutputStream(jarTmp);
            try {
              this.writeXmlToFile(traceOut, portletXMLDocument);
            } finally {
              traceOut.close();
            }
					}
				  // now we can write the updated document into a copy of the .war file
				  updateWar(this.warFile, portletXMLDocument);
        } // end of portletXMLUpdated
			} catch (Exception e) {
				e.printStackTrace();
				System.err.println("exception creating DOM :  " + e.getMessage());
			}
		} // end of warFile if
	} // end of processPortletNLS
	/**
	 * Depth-first, in document order. A localedata element reads languageList and jar, which are
	 * set only when a url has been seen, and inserts into currentContent, the last content-node
	 * visited, so both must come before it.
	 */
	private void traverseDOM(Node node) throws IOException {
			switch(node.getNodeType()) {
				case Node.ELEMENT_NODE:
				   //check to see if the tag is 'localedata" If this is present,
				   // we will need to process th NLS-ese
					if (node.getNodeName().trim().equals("localedata"))
					{
						NamedNodeMap attrs = node.getAttributes();
					   for(int i = 0; i < attrs.getLength(); i++) {
							Node attr = attrs.item(i);
							// Holds the value of the last attribute examined. Any attribute whose
							// value is not isckey returns at once, so that element's children are
							// never visited.
							this.specifiedLang = attr.getNodeValue().trim(); // Save this to compare with in case.
							// Check to see if this one of those key things ..
							if (!this.specifiedLang.equals(iscKey)) {       // It's not one of those key things!
							  return;  // leave this node and its children as they are
							} else {
								processLocale(node); // if we're here, then we're dealing with a key thing
							}
						}
					}
					// Now that we have obtained the name of the language, look for the URL and the
					// other data that we need to build the .jar
					if (node.getNodeName().equals("url") && node.hasChildNodes()) {
						// we found a url for a portlet!, so lets see if we can
						// process it. The new file name is the old one with .tmp appended.
						NodeList nl = node.getChildNodes();
						int numChildren = nl.getLength();
						if(nl.item(0).getNodeType() == Node.TEXT_NODE) {
							this.warFile = nl.item(0).getNodeValue();
							this.urlNode = nl.item(0); // save this as a referrece so we will be able to change it
							// Built before "file:/" is stripped, so it keeps the URL form while
							// warFile becomes a file path.
							this.newWarFileName = this.warFile + ".tmp";
							// Example: "file:/C:/a.war" becomes "C:/a.war" and is kept as is;
							// "file:/opt/a.war" becomes "opt/a.war" and then gets a leading
							// separator.
							if (this.warFile.startsWith("file:/")) {
								this.warFile = this.warFile.substring(6);
								String temp = this.warFile.substring(1,2); // grab the character after the drive letter
								if (!temp.equals(":")) {  // are we dealing with an NT/2000/XP path?  If so, skip the addition.
									this.warFile = File.separatorChar + this.warFile;        // this is NOT an NT/2000/XP path, so add a separator to the front end
								}
							}
							// Computed once, from the first url found; later urls reuse this list
							// and the jar that findFile opened.
							if (this.languageList == null) {
								this.languageList = findFile(this.warFile, bundlename);
							}
						}
					}
					if (node.getNodeName().trim().equals("content-node")) {
						currentContent = node;
					}
					break;

				case Node.CDATA_SECTION_NODE:
					break;
			}
			if (node.hasChildNodes()){
					for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()){
					   traverseDOM(child);
					}
			}
	}

	/**
	 * Returns true once a language element has been processed. A concrete-portlet with more than
	 * one language child sets usingPortalNLS, and that stops any further descent, so those titles
	 * are left as they are.
	 */
	private boolean traversePortletDOM(Node node) throws IOException {
		boolean result = false;
		switch(node.getNodeType()) {
			case Node.ELEMENT_NODE:
				//check to see if the tag is 'concrete-portlet".  We will need this later on when
				// we're adding the NLS strings into the file.

				if (node.getNodeName().trim().equals("concrete-portlet"))
				{
					this.concretePortletNode = node; // Save this to create the new elements from here..
					if (node.hasChildNodes()) {
						NodeList nl = node.getChildNodes();
						int numChildren = nl.getLength();
						int numberOfTitles = 0;

						for (int i=0; i<numChildren;i++) {
						   if (nl.item(i).getNodeName().trim().equals("language"))
						     numberOfTitles += 1;
						   if (numberOfTitles > 1) {
								 this.usingPortalNLS = true;
								 result = false;
						   }
						}
					}
				}
				if (node.getNodeName().trim().equals("language"))
				{
					NamedNodeMap attrs = node.getAttributes();
					for(int i = 0; i < attrs.getLength(); i++) {
						Node attr = attrs.item(i);
						this.specifiedLang = attr.getNodeValue().trim(); // Save this to compare with in case.
					}
					processPortletLanguage(this.concretePortletNode, node);
					// The children of a language element are not walked; its title is handled
					// through processPortletLanguage.
					return true;
				}
				break;

			case Node.CDATA_SECTION_NODE:
				break;
		}
		if (node.hasChildNodes() && !this.usingPortalNLS){
				for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()){
				   result |= traversePortletDOM(child);
				}
		}
		return result;
	}

  /**
   * Does not close out. updateWar depends on this, because closing would close the whole zip
   * stream.
   */
  private void writeXmlToFile(OutputStream out, Document document){
		File tempFile = null;
		String resultFileName = null;
		try
		{
		Source source = new DOMSource(document);
		Result result = new StreamResult(out);
		// Write the DOM document to the file
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer xformer = tf.newTransformer();

		if (document.getDoctype() != null){
			String publicValue = document.getDoctype().getPublicId();
		 	xformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, publicValue);
	 		// Only the file name of the system id is kept, e.g. "dtd/portlet.dtd" becomes
	 		// "portlet.dtd". A document without a doctype is written without one.
	 		String systemValue = (new File(document.getDoctype().getSystemId())).getName();
		 	xformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, systemValue);
		}

       xformer.transform(source, result);
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		  throw new RuntimeException(e.toString());
		}
	}
	/**
	 * Expects the title at child index 1 (index 0 is usually the whitespace text before it) and
	 * its text as the title's first child. Spaces become underscores, e.g. "My Title" gives the
	 * key "My_Title".
	 */
	private void processLocale(Node node) {
		NodeList nlLocale = node.getChildNodes();
		if (nlLocale.item(1).getNodeType() == Node.ELEMENT_NODE &&
				nlLocale.item(1).getNodeName().equals("title") ) {
			NodeList nlTitle = nlLocale.item(1).getChildNodes();
			String key = nlTitle.item(0).getNodeValue();
			key = key.replace(' ','_'); // bundle keys can't contain spaces
			// we're ready to start flipping strings
			processLangs(key, node);
		}
	}
	private void processPortletLanguage(Node baseNode, Node langNode) {
		NodeList nlLang = langNode.getChildNodes();
		if (nlLang.item(1).getNodeType() == Node.ELEMENT_NODE &&
				nlLang.item(1).getNodeName().equals("title") ) {
			NodeList nlTitle = nlLang.item(1).getChildNodes();
			String key = nlTitle.item(0).getNodeValue();
			key = key.replace(' ','_'); // bundle keys can't contain spaces
			// we're ready to start flipping strings
			processPortletLangs(key, baseNode, langNode);
		}
	}
 	private void processPortletLangs(String bundleKey, Node baseNode, Node langNode) {
		try {
			Iterator iter = this.languageList.iterator();
			while (iter.hasNext()) {
  		  String lang = (String) iter.next();
  		  // Example: bundlename "res" and lang "de" give "WEB-INF/classes/nls/res_de.properties".
  		  String fileSource = bundlename.concat("_").concat(lang).concat(".properties");
  		  String subdir = ProcessNls.rootSubDir;
  		  fileSource = subdir.concat(fileSource);
		    JarEntry jarEntry = (JarEntry) this.jar.getEntry(fileSource);
		    if (jarEntry == null) {
		      continue;
		    }
		    InputStream fileInput = jar.getInputStream(jarEntry);
        InputStreamReader isr = new InputStreamReader(fileInput, "ISO-8859-1");
         BufferedReader reader = new BufferedReader(isr);

		    String line;
		    boolean stringFound = false;
          // let's keep reading the file until there are no more lines to process..
           while (((line = reader.readLine()) != null) && !stringFound) {
				    if (line.startsWith(bundleKey) && line.substring(bundleKey.length()).trim().startsWith("=")) {
					    stringFound = true;
					    insertPortletNode(line, baseNode, lang, langNode);
				    }
			  }
			  reader.close();
		  }
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
	private void insertPortletNode(String line, Node baseNode, String lang, Node insertNode) {
		// Only the text between the first and second '=' is used, e.g. "k=a=b" yields "a". A line
		// like "k=" has one token and is skipped.
		StringTokenizer st = new StringTokenizer(line, "=");  // need to make this match the delimiter
		if (st.countTokens() >= 2) {
			st.nextToken(); // skip the key
			String translatedString = st.nextToken();  // and this is the string we use
			// before we can use it, we need to decode the string!
			StringReader sr = new StringReader(translatedString);
		  try {
			  translatedString = this.load(sr);
		    // The element's own language gets its text replaced in place. Every other language
		    // gets a clone inserted before it under concrete-portlet.
		    if (lang.equals(this.specifiedLang)) {
		    	// if we're here, then we want to insert the new value into the original.
					// we've already accounted for storing the value so all we need to do is modify the
					// original then leave the routine.
					NodeList nlOrig = insertNode.getChildNodes();
					NodeList nlOrigTitle = nlOrig.item(1).getChildNodes();
					nlOrigTitle.item(0).setNodeValue(translatedString);
		   	} else {  // keep processing and insert those nodes!
					Node nodeToInsert = insertNode.cloneNode(true);  // this sets the node to another node's values
					NamedNodeMap cloneAttrs = nodeToInsert.getAttributes();
					// Assumes the language is the first attribute of the element.
					Attr langAttr = (Attr) cloneAttrs.item(0);
					langAttr.setValue(lang);  // update the 'lang' attribute

					NodeList nlClone = nodeToInsert.getChildNodes();
					NodeList nlTitle = nlClone.item(1).getChildNodes();
					nlTitle.item(0).setNodeValue(translatedString);  // update the value with the new translation!
					// now all we need to do is insert the value into the tree!
					NodeList nlc = baseNode.getChildNodes();
            int size = nlc.getLength();
					baseNode.insertBefore(nodeToInsert, insertNode);
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

	private void processLangs(String bundleKey, Node node) {
		try {
			Iterator iter = this.languageList.iterator();
			while (iter.hasNext()) {
  		  String lang = (String) iter.next();
  		  String fileSource = bundlename.concat("_").concat(lang).concat(".properties");
  		  String subdir = ProcessNls.rootSubDir;
  		  fileSource = subdir.concat(fileSource);
		    java.util.jar.JarEntry jarEntry = (java.util.jar.JarEntry) this.jar.getEntry(fileSource);
		    if (jarEntry != null) {
          InputStream fileInput = jar.getInputStream(jarEntry);
          InputStreamReader isr = new InputStreamReader(fileInput, "ISO-8859-1");
           BufferedReader reader = new BufferedReader(isr);

		      String line;
		      boolean stringFound = false;
          // let's keep reading the file until there are no more lines to process..
           while (((line = reader.readLine()) != null) && !stringFound) {
				      if (line.startsWith(bundleKey) && line.substring(bundleKey.length()).trim().startsWith("=")) {
					      stringFound = true;
					      insertNode(line, node, lang);
				      }
			    }
			    reader.close();
			  }
		  }
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
	private void insertNode(String line, Node node, String lang) {
		StringTokenizer st = new StringTokenizer(line, "=");  // need to make this match the delimiter
		if (st.countTokens() >= 2) {
			st.nextToken(); // skip the key
			String translatedString = st.nextToken();  // and this is the string we use
			// before we can use it, we need to decode the string!
			StringReader sr = new StringReader(translatedString);
		  try {
			  translatedString = this.load(sr);
				NamedNodeMap origNodeAttrs = node.getAttributes();
		   	Attr origLangAttr = (Attr) origNodeAttrs.item(0);
		   	// The first language found turns the isckey element into that language and makes it
		   	// baseNLSContentNode. Later languages clone it and are inserted before it.
		   	if (origLangAttr.getValue().equals(iscKey)) {
		   		// if we're here, then we want to insert the new value into the original.
					// we've already accounted for storing the value so all we need to do is modify the
					// original then leave the routine.
					origLangAttr.setValue(lang);
					NodeList nlOrig = node.getChildNodes();
					NodeList nlOrigTitle = nlOrig.item(1).getChildNodes();
					nlOrigTitle.item(0).setNodeValue(translatedString);
					baseNLSContentNode = node;
		   	} else {  // keep processing and insert those nodes!
					Node nodeToInsert = node.cloneNode(true);  // this sets the node to another node's values
					NamedNodeMap cloneAttrs = nodeToInsert.getAttributes();
					Attr langAttr = (Attr) cloneAttrs.item(0);
					langAttr.setValue(lang);  // update the 'lang' attribute

					NodeList nlClone = nodeToInsert.getChildNodes();
					NodeList nlTitle = nlClone.item(1).getChildNodes();
					nlTitle.item(0).setNodeValue(translatedString);  // update the value with the new translation!
					// now all we need to do is insert the value into the tree!
					currentContent.insertBefore(nodeToInsert, baseNLSContentNode);
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

	/**
	 * Also opens the archive into this.jar as a side effect, which the later reads rely on.
	 * Example: "WEB-INF/classes/nls/res_de_DE.properties" with searchString "res" yields "de_DE".
	 * "res.properties" leaves an empty suffix without '_' and is skipped.
	 */
	private List findFile(String srcFile, String searchString) {
		boolean foundAnother = false;
		List foundLangs = new ArrayList();
		try {
			this.jar = new JarFile(srcFile);
			this.deployedWar = new File(srcFile);
		} catch (Exception e) {
			  e.printStackTrace();
		}
		Enumeration enumeration = jar.entries();
		while (enumeration.hasMoreElements()) {
			JarEntry jarEntry = (JarEntry) enumeration.nextElement();
			String jarEntryName = jarEntry.getName();
			if(jarEntryName.endsWith(".properties") &&
					jarEntryName.startsWith(ProcessNls.rootSubDir) ) {
				int rootNameStart = jarEntryName.indexOf(searchString);
				int langExt = rootNameStart + searchString.length();
				int rootNameEnd = jarEntryName.lastIndexOf(".properties");
				String langExtStr = jarEntryName.substring(langExt, rootNameEnd);
				if (langExtStr.startsWith("_")) {
					langExtStr = langExtStr.substring(1); // get rid of the prelimitter
					// we can now add the language to the list that is returned
					String checkStr = jarEntryName.substring(rootNameStart, langExt);
					if (checkStr.equals(searchString)) {
						foundLangs.add(langExtStr);
					}
				}
			}
		}
		return foundLangs;
	}
	/**
	 * The new portlet.xml is written first. Every other entry is then copied and the old
	 * portlet.xml is skipped, so the result holds exactly one copy.
	 */
	private void updateWar(String warName, Document portletXMLDocument) {
	 	ZipFile   zip = null;
	 	ZipOutputStream newZip = null;
		try {
	 		zip = new ZipFile(warName);
	 		File tempWar = new File(warName + ".tmp");

	 		newZip = new ZipOutputStream(
			new FileOutputStream(tempWar));
	 		BufferedInputStream origin = null;
  			//add the portlet.xml first
  			String name = portletXML;
	  		ZipEntry entry = new ZipEntry(name);
      		newZip.putNextEntry(entry);
			writeXmlToFile(newZip, portletXMLDocument);

			// all other jar/zip files need to be added from the zip file to the new output stream
  			byte b[] = new byte[2048];  // input buffer
			Enumeration entries = zip.entries();  // list of files in the input stream
			while (entries.hasMoreElements()) {   // let's set this set of files in order
				ZipEntry e = (ZipEntry) entries.nextElement();  // get this file
				name = e.getName();
				if (!name.equals(portletXML)) {  // we already have the portlet.xml, the rest are good too...
					InputStream is = zip.getInputStream(e);
					e.setCompressedSize(-1);  // the data is compressed again when written
					newZip.putNextEntry(e);  // add the file
    	    		int count;
            		while ((count = is.read(b)) != -1) {
            			newZip.write(b, 0, count);
            		}
            		is.close();
				}
	 		}
	 		zip.close();
	 		newZip.close();
	 		this.warUpdated = true;
 		} catch (Exception e)	{
	   		e.printStackTrace();
	  	} finally {
	  		try { if (newZip != null) newZip.close(); } catch (IOException ioe) { }
	  		try { if (zip != null) zip.close(); } catch (IOException ioe) { }
	  	}
	}
	/**
	 * Decodes the first non-blank, non-comment line of a properties value,
	 * resolving backslash escapes and line continuations.
	 */
	public synchronized String load(StringReader in) throws IOException {
    	 int len = 80;
	 	 char[] buf = new char[len];
         int off = 0;
         int c = in.read();
         while (true) {
             switch (c) {
           case -1:
                  return null;
             case '\t':
         case '\n':
         case '\r':
         case ' ':
                   // skip whitespaces first
                   c = in.read();
                   continue;
             case '#'://comment
         case '!':
                   do {
                    c = in.read();
                    } while ((c >= 0) && (c != '\n') && (c != '\r'));
                   continue;
             default:
                 off = 0;
      while ((c >= 0) && (c != '\n') && (c != '\r')) {
            int next = 0;
          if (c == '\\') {
                 c = in.read();
                 // A backslash before a line break joins the next line; the break and the leading
                 // blanks of the next line are dropped.
                 if ((c == '\n') || (c == '\r')) {
                       // line continuation: skip the line break and the leading blanks
                       if (c == '\r') {
                             c = in.read();
                             if ((c != '\n') && (c != ' ') && (c != '\t')) {
                                   continue;
                             }
                       }
                       while ((c = in.read()) == ' ' || c == '\t');
                       continue;
                 }
                 switch (c) {
                       case 'n':
                           c = '\n';
                           next = in.read();
                           break;
                       case 'r':
                           c = '\r';
                           next = in.read();
                           break;
                       case 't':
                       c = '\t';
                           next = in.read();
                           break;
                     case 'u': {
                     while ((c = in.read()) == 'u');
               int d = 0;
               loop:
                 for(int i=0; i < 4; i++) {
                    next = in.read();
                    switch (c) {
                case '0':  case '1':  case '2':
                case '3': case '4':  case '5':
                case '6': case '7':  case '8':
                case '9':
                      d = (d << 4) + c - '0';
                      break;
                case 'A':  case 'B': case 'C':
                case 'D':  case 'E': case 'F':
                      d = (d << 4) + 10 + c - 'A';
                      break;
                case 'a':  case 'b': case 'c':
                case 'd':  case 'e': case 'f':
                      d = (d << 4) + 10 + c - 'a';
                      break;
                  default :
                      break loop;
                    }
                    c = next;
                 }
                 c = d;
                 break;
                     }
                // Any other escaped character is taken literally, e.g. "\=" becomes "=" and "\\"
                // becomes "\".
                default:
                 next = in.read();
                 break;
                 }
             } else {
                 next = in.read();
             }
          // The buffer starts at 80 chars and doubles as needed, e.g. the 81st char grows it to
          // 160.
          if (off >= len) {
                // augment buffer&
                len *= 2;
                char[] nbuf = new char[len];
                System.arraycopy(buf, 0, nbuf, 0, buf.length);
                buf = nbuf;
          }
          buf[off++] = (char)c;
            c = next;
      }
      String val = new String(buf, 0, off);
      return val;
             }
         }
   }
	/**
	 * Turns a missing class into NoClassDefFoundError, so the failure surfaces while this class is
	 * being initialised.
	 */
	private static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
   	  throw new NoClassDefFoundError(e.getMessage());
    }
  }
} // end of class ProcessNls
