/*
 * Holds four strings describing a node, set once in the constructor and never changed, with
 * equality and hashing over all four.
 */
package com.ibm.isc.war.deploy.servlet;

public class NodeDetails {
	private static final String copyright = "Licensed Materials - Property of IBM, " 
	  + "(C) Copyright IBM Corp. 2003 - All Rights reserved. " 
	  + "US Government Users Restricted Rights - Use, duplication or " 
	  + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

public NodeDetails(String uniquename, String objectid, String parentref, String type) {
	super();
	this.uniquename	= uniquename	;
	this.objectid		= objectid		;
	this.parentref	= parentref		;
	this.type			= type			;
}

private String uniquename;
private String objectid;
private String parentref;
private String type;

public String getUniquename() {
	return uniquename;
}

public String getObjectid() {
	return objectid;
}

public String getParentref() {
	return parentref;
}

public String getType() {
	return type;
}

/**
 * Equal only when all four fields match by String.equals; objects of any other type compare
 * unequal.
 */
public boolean equals(Object obj)
{
	if ((obj instanceof NodeDetails) )
	{
		NodeDetails other = (NodeDetails) obj;
		
		if (getUniquename().equals(other.getUniquename())
			&& getObjectid().equals(other.getObjectid())	
			&& getParentref().equals(other.getParentref())	
			&& getType().equals(other.getType())	
		){
			return true;
		}
	}
	return false;
}

/**
 * Summing keeps equal objects at equal hashes, but ignores field order: uniquename "a", objectid
 * "b" and the reverse collide while comparing unequal.
 */
public int hashCode()
{
	return
	uniquename.hashCode() +
	objectid.hashCode() +
	parentref.hashCode() +
	type.hashCode()
	;
}

}
