package com.ibm.isc.migration;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  This class gives the "My Favorites" content node a consistent locale information.
 *	There are 2 locale entries for this component en and en_US.
 *	This class keeps the en_US locale data, renames its locale to en
 *	and removes the en entry.
 */

public class FixISC501Favorites {

    /**
     * Expects exactly one argument, the path of the pages file, and rewrites that same file in
     * place. The file is written only when an "isc.My Favorites" content-node has both an en and
     * an en_US locale child.
     */
    public static void main(String[] args) {
    	

        if ( args.length != 1 ) {
            System.out.println("ERROR: Path to pagesout.xml not passed.");
            return;
        }
        
        String xmlDoc = args[0];
        
        //Initialing the document.
        Document document = null;
        
        //Parsing and loading the XML tree.
    	document = FixISC501Favorites.parse(xmlDoc);

        //parse has already reported the error.
        if ( null == document ) {
            return;
        }

        //get the content-node element.
        //and find the one with uniquename=isc.My Favorites
        NodeList nodes = document.getElementsByTagName("content-node");
        if ( null != nodes) {
            int nodeLen = nodes. getLength();
            for( int iNodeIdx = 0; iNodeIdx < nodeLen; iNodeIdx++ ) {

            	Node node = nodes.item(iNodeIdx);
            	// The uniquename match is by substring, so any uniquename containing "isc.My
            	// Favorites" qualifies, and every qualifying content-node is processed.
            	if ( null != FixISC501Favorites.getAttributeNode("uniquename", "isc.My Favorites", node)) {

            		//get the en_us locale data node
            		Node locale_en_us_Node = FixISC501Favorites.getLocaleDataNode("en_US", node);
            		
            		//get the en locale data node
            		Node locale_en_Node = FixISC501Favorites.getLocaleDataNode("en", node);

            		//if either of the nodes are null, there is something wrong.
            		if ( null != locale_en_us_Node &&  null != locale_en_Node ) {
            			//now get the parent node and update the locale data
            			FixISC501Favorites.updateLocaleData(locale_en_us_Node);
            			// The whole document is written once for each qualifying content-node.
            			// With no qualifying node the file is left as it was.
            			writeXmlToFile(xmlDoc, document);
            		}
            		
            	}
            }
        }                
    }
    
    /**
     * This methods parses a XmlDocument and returns 
     * the corresponding dom tree document.
     * 
     * @param fileName
     * @return Document
     */
    public static Document parse( String fileName ) {
        Document document = null;
    	DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        dbFactory.setValidating( false );
        dbFactory.setNamespaceAware( true );
        // Entity references stay as nodes in the tree instead of being replaced by their text, so
        // they are written back out as references.
        dbFactory.setExpandEntityReferences( false );
        try { 
            //do not resolve external entities
            dbFactory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            dbFactory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            DocumentBuilder builder = dbFactory.newDocumentBuilder();
            document = builder.parse(new File( fileName));
            
            return document;

        } catch( SAXParseException spe ) { 
            // Prints the location and message first, then the stack trace of the wrapped cause
            // when there is one. Otherwise it prints this exception's own stack trace.
            System.out.println( "\n** Error while parsing , line " + spe.getLineNumber() + ", uri " + spe.getSystemId()); 
            System.out.println( " " + spe.getMessage()); 
            Exception nestedEx = spe; 
            if( spe.getException() != null ) 
                nestedEx = spe.getException(); 
            nestedEx.printStackTrace(); 
        } catch( SAXException sxe) { 
            Exception nestedEx = sxe; 
            if( sxe.getException() != null ) 
                nestedEx = sxe.getException(); 
            nestedEx.printStackTrace(); 
        } catch( ParserConfigurationException pce ) { 
            pce.printStackTrace(); 
        } catch( IOException ioe ) { 
            ioe.printStackTrace(); 
        }
        
        //if control reaches here return null as the error has occured.
        return null;
    }

    /**
     * This method writes the memory tree to the file provided.
     * If exsting contents are available in the file they are removed 
     * and new information is written.
     *  
     * @param filename
     * @param document
     */
    public static void writeXmlToFile( 
    		String filename, 
    		Document document ) {
        try {
            // Prepare the DOM document for writing
          Source source = new DOMSource(document);

          // Prepare the output file
          File file = new File(filename);
          // A StreamResult on a File replaces any existing content of that file.
          Result result = new StreamResult(file);

          // Write the DOM document to the file
          Transformer xformer = TransformerFactory.newInstance().newTransformer();
          xformer.transform(source, result);
        } catch (TransformerConfigurationException tce) {
          System.out.println("TransformerConfigurationException: " + tce);
        } catch (TransformerException te) {
          System.out.println("TransformerException: " + te);
        }
    }

    /**
     * This method returns the last child node of the parent node
     * whose locale attribute equals the locale passed in.
     * 
     * @param locale
     * @param parentNode
     * @return Node
     */
    public static Node getLocaleDataNode( String locale, Node parentNode ) {
    	// Only direct children of parentNode are examined. When several match, the last one in
    	// document order is returned.
    	Node retNode = null;
    	NodeList childNodes = parentNode.getChildNodes();
    	if ( null != childNodes ) {
    		int chNodeLen = childNodes.getLength();
    		for ( int iChNodeIdx=0; iChNodeIdx < chNodeLen; iChNodeIdx++ ) {
    			Node node = childNodes.item(iChNodeIdx);
    			// The locale value must equal the one asked for, so "en" does not find "en_US".
    			Node localeAttr = FixISC501Favorites.getAttributeNode("locale", locale, node);
    			if (( null != localeAttr && locale.equals(localeAttr.getNodeValue()))) {
    					retNode = node;
    				}
    		}
    	}
    	return retNode;
    }
    
    /**
     * This method takes in the node, and looks for the attribute that matches
     * the tag name provided.
     * The name is matched ignoring case; the value matches if it contains
     * the tag value provided.
     * 
     * @param attributeTagName
     * @param attributeTagValue
     * @param node
     * @return Node
     */
    public static Node getAttributeNode( String attributeTagName, 
    								 String attributeTagValue, 
    								 Node node ) {

        //Initializing the return value as null. 
    	Node retVal = null;
        
        //if node passed is null then return null. No more processing.
        if (null == node) 
        {
            return retVal;
        }
        
        //get all attributes for node.
        NamedNodeMap attrs = node.getAttributes();
        
        //process and make sure that attributes are not null
        if ( null != attrs ) {
        
        	//get the lenght of this array.
			int attrLen = attrs.getLength();
			
			//iterate through all attributes to find out the right one.            
			for ( int iAttrIdx = 0; iAttrIdx < attrLen; iAttrIdx++) {
			
			    //grab each attrubute and work on them.
			    Node attr = attrs.item(iAttrIdx);
			    
			    // If the attribute is not null and
			    // if attr name equals ignore case
			    // the tag name and sub string of the attr value matches the 
			    // passed in the tag value then.
			    if ( attr != null
			         && attr.getNodeName().equalsIgnoreCase(attributeTagName) 
			         && attr.getNodeValue().indexOf(attributeTagValue) >= 0) {
			            //set retVal to the attribute
			            retVal = attr;
			    }
			}
        }
            
        // The attribute name comparison ignores case and the value test is a substring check. If
        // more than one attribute qualifies, the last one seen is returned.
        return retVal;
        
    }

    /**
     * This method takes in the node for en_US and deletes the node for
     * locale en and also updates the locale for en_US to be just en
     * 
     * @param localeNode_en_us
     */
    public static void updateLocaleData( Node localeNode_en_us) {
    	
    	//if passed in node is null, then do nothing and return.
    	if ( null == localeNode_en_us ) return;
    	
    	//get the parent node for the en_us node.
    	Node parentNode = localeNode_en_us.getParentNode();
    	
    	//from the parent node, get the locale node for 'en'
    	Node enLocaleDataNode = FixISC501Favorites.getLocaleDataNode("en", parentNode);
    	//if enLocaleData Node is not null, then remove this from the parent node.
    	if ( null != enLocaleDataNode )	parentNode.removeChild(enLocaleDataNode);

    	//get the locale attribute of the en_us node.
        Node locale = FixISC501Favorites.getAttributeNode("locale", "en_US", localeNode_en_us);
        
        //if the locale is not null, then set this node value as 'en'
        if ( null != locale ) locale.setNodeValue("en");

    }
    
    
}
