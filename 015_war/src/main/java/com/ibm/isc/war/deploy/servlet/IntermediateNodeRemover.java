/*
 * Reads every content-node element of a portal configuration document, prunes the label nodes that
 * no other node names as its parent, and builds a request document that deletes each pruned node
 * by its uniquename. The document comes either from parsing a file through XmlUtils or from the
 * caller. Callers must use this order: readNodes turns the DOM into NodeDetails,
 * parentsWithNoChildren prunes that vector in place and collects the picks, and
 * createRemoveNodesDom turns those picks into the delete request. The DOM and resultDOM documents
 * and serializeDom come from RemoveDomCreator.
 */
package com.ibm.isc.war.deploy.servlet;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IntermediateNodeRemover extends RemoveDomCreator {

	private static final java.lang.String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2003 - All Rights reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private String fileName;

	private String systemID;

	/**
	 * Collects every node that parentsWithNoChildren picks on this instance. It is never cleared,
	 * so recursive passes and repeated calls keep adding to it, and main reads it directly.
	 */
	private Vector nodesToBeRemoved;

	
     
	/**
	 * Parses the named file through XmlUtils, passing both arguments on unchanged, and keeps the
	 * result as the DOM that readNodes searches.
	 */
	public IntermediateNodeRemover(String fileName	, String systemID) {
		this.fileName = fileName;
		this.systemID = systemID;
        nodesToBeRemoved = new Vector();
		
			
		// get a DOM representation of XML
		XmlUtils xu = new XmlUtils(fileName, systemID);

		DOM = xu.createDOM();

		
	}

	/**
	 * Uses a document that is already built instead of parsing a file, so fileName stays null on
	 * this path.
	 */
	public IntermediateNodeRemover(Document DOM, String systemID) {

		this.DOM = DOM;
		this.systemID = systemID;
        nodesToBeRemoved = new Vector();
	}

	/**
	 * Returns one NodeDetails per content-node element, found anywhere in the tree and kept in
	 * document order. An attribute that is absent becomes null rather than an empty string.
	 */
	public Vector readNodes() {
      
	 Vector nodeVector = new Vector();
		

		NodeList nl = DOM.getElementsByTagName("content-node");
		for (int i = 0; i < nl.getLength(); i++) {

			Node contentNodeTag = nl.item(i);

			NamedNodeMap nnm = contentNodeTag.getAttributes();

			
			// type attribute
			Node typeAttribute = nnm.getNamedItem("type");
			String type = null;
			if (typeAttribute != null) {
				type = typeAttribute.getNodeValue();
			}
			// uniquename attribute
			Node uniquenameAttribute = nnm.getNamedItem("uniquename");
			String uniquename = null;
			if (uniquenameAttribute != null) {
				uniquename = uniquenameAttribute.getNodeValue();
			}	
			// objectid attribute
			Node objectidAttribute = nnm.getNamedItem("objectid");
			String objectid  = null;
			if (objectidAttribute != null) {
				objectid = objectidAttribute.getNodeValue();
			}	
			// content-parentref
			Node contentParentrefAttribute = nnm.getNamedItem("content-parentref");
			String contentParentref  = null;
			if (contentParentrefAttribute != null) {
				contentParentref = contentParentrefAttribute.getNodeValue();
			}
			

			// The constructor takes the values in a different order from the one they are read in:
			// uniquename, objectid, parentref, then type.
			NodeDetails nd = new NodeDetails( uniquename,  objectid,  contentParentref,
					type);
			 nodeVector.add(nd);
		}

		
		return nodeVector ;
	}
    
    public void printNodeVector(Vector nodes){
        
        System.err.println(nodes.size());
        Iterator iter = nodes.iterator();
        
        while (iter.hasNext()) {
            
            NodeDetails nd = (NodeDetails)iter.next();
          
          System.err.println("uniquename: " + nd.getUniquename());
          System.err.println("objectid: " + nd.getObjectid());
          System.err.println("parent: " + nd.getParentref());
          System.err.println("type: " + nd.getType() + '\n');
        }
        
    }
    
   
    
        /**
         * Each pass finds the nodes whose objectid matches no node's parentref, removes them from
         * vector, then recurses, because a parent can become childless only after its children go.
         * For example, take label A with objectid 1 and label B with parentref 1 and no children.
         * The first pass removes B, the second removes A, and the third removes nothing and stops.
         * The returned vector then holds B followed by A.
         */
        public Vector parentsWithNoChildren(Vector vector) {
            Vector nodesRemovedThisIteration = new Vector();
            Iterator iter = vector.iterator();
            while (iter.hasNext()){
               NodeDetails nd = (NodeDetails)iter.next();
               String objectid = nd.getObjectid();
                          
              Iterator iter1 = vector.iterator();
                 
               while (iter1.hasNext()){


                 NodeDetails nd1 = (NodeDetails)iter1.next();
                String parentRef = nd1.getParentref();
                // A match means some node names nd as its parent, so nd is kept and the inner scan
                // ends early.
                if (objectid.equals(parentRef)){
             
                        break;  //we found one        
                }
                else{
                   // The else branch reaches this test only when the last element has been checked
                   // without a match, so no node refers to nd. Only label nodes qualify, and the
                   // Taskbar and isc.My Favorites labels are always kept.
                   if (!iter1.hasNext() && nd.getType().equals("label") && !nd.getUniquename().equals("Taskbar") && !nd.getUniquename().equals("isc.My Favorites")){  //we didn't find one. Add this entry to the nodesToBeRemoved vector

                       // remove the node detail from the non-null nodes vector
                        // this has to be done in second iteration
                        nodesToBeRemoved.addElement(nd);
                        nodesRemovedThisIteration.addElement(nd);
                       
                   }
                }
               }
            }
            // now actually remove the elements from the passed vector
        Iterator iter1 = nodesRemovedThisIteration.iterator();
         // Removal waits until both loops are done, because removing from vector while iter walks
         // it would make the Vector iterator throw ConcurrentModificationException.
         while (iter1.hasNext()){
            vector.removeElement((NodeDetails)iter1.next());
          
        }
        
        System.err.println("Number of nodes removed this iteration = " + nodesRemovedThisIteration.size());
        // The recursion stops on the first pass that removes nothing, and each pass that continues
        // makes vector strictly smaller.
        if(nodesRemovedThisIteration.size() != 0){
            parentsWithNoChildren(vector);
        }
        
        return  nodesToBeRemoved ;
     }

    /**
     * Adds a request root of type update to resultDOM, with one portal element whose action is
     * locate. For each entry it then appends a content-node child whose action is delete, keyed
     * only by uniquename.
     */
    public Document createRemoveNodesDom(Vector nodeVector){
       	
		
		Element request = resultDOM.createElement("request");
         request.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
         request.setAttribute("xsi:noNamespaceSchemaLocation", "PortalConfig_1.2.xsd");
         request.setAttribute("type", "update");
         request.setAttribute("create-oids", "true");
         resultDOM.appendChild(request);
         
         Element portal = resultDOM.createElement("portal");
         portal.setAttribute("action", "locate");
         request.appendChild(portal); 
       
        Iterator iter = nodeVector.iterator();
        
        while (iter.hasNext()) {
            
            NodeDetails nd = (NodeDetails)iter.next();
        
            Element contentNode  = resultDOM.createElement("content-node");
            
            contentNode.setAttribute("action", "delete");
            contentNode.setAttribute("uniquename", nd.getUniquename());
            portal.appendChild(contentNode); 
      }
       
       return resultDOM;
    }
    
        
    
	/**
	 * Expects the configuration file path as the first argument and uses "." as the system ID. It
	 * prints the nodes picked for removal and then serializes the delete request built from them.
	 */
	public static void main(String[] argv) {
        
       
        
        System.err.println(argv[0]);
                
        String fileNameString = argv[0];
		
        IntermediateNodeRemover inr= new IntermediateNodeRemover (fileNameString, ".");
        
        
        Vector nodes = inr.readNodes();
        inr.parentsWithNoChildren(nodes);
        System.err.println("Nodes to be removed");
         inr.printNodeVector (inr.nodesToBeRemoved);
         
         Document removeNodesDom = inr.createRemoveNodesDom(inr.nodesToBeRemoved);
         inr.serializeDom(removeNodesDom);
        
		
	}
}
