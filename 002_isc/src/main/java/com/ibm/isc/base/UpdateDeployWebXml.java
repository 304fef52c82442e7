package com.ibm.isc.base;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Rewrites the five LDAP context parameters of a web.xml by plain line matching, not XML parsing.
 */
public class UpdateDeployWebXml {
	
	public static final String copyright = Copyright.ISC_v600; 
	
	
	/**
	 * Main method to delegate updating the web.xml file.
	 * 
	 * <p>Executing: java -cp isc.base.uitl.jar com.ibm.isc.base.TransformDeployWebXml
	 * <br>	 <inFileName> <outFileName> <xslFileName> <LDAPUserPrefix>
	 * <br>	 <LDAPUserSuffix> <LDAPGroupPrefix> <LDAPGroupSuffix> <LDAPSuffix> 
	 * 
	 * @param args Array of arguments
	 */
	  public static void main(String[] args) throws Exception {
	    String inFileName = null;
	    String outFileName = null;
	    String LDAPUserPrefix = "@LDAPUserPrefix@";
	    String LDAPUserSuffix = "@LDAPUserSuffix@";
	    String LDAPGroupPrefix = "@LDAPGroupPrefix@";
	    String LDAPGroupSuffix = "@LDAPGroupSuffix@";
	    String LDAPSuffix = "@LDAPSuffix@";
	    // Only the first seven arguments are read and any extras are ignored. With fewer, usage is
	    // printed and main returns normally instead of throwing.
	    if (args.length < 7) {
	      java.lang.System.out.println("ERROR: Not all params were passed.");
	      java.lang.System.out.println(
	        "Usage: java -cp isc.base.uitl.jar com.ibm.isc.base.TransformDeployWebXml "
	          + " <inFileName> <outFileName> <xslFileName>"
	          + " <LDAPUserPrefix> <LDAPUserSuffix> <LDAPGroupPrefix>"
	          + " <LDAPGroupSuffix> <LDAPSuffix>");
	      return;
	    }
	    
	    inFileName = args[0];
	    outFileName = args[1];
	    LDAPUserPrefix =  args[2];
	    LDAPUserSuffix =  args[3];
	    LDAPGroupPrefix = args[4];
	    LDAPGroupSuffix = args[5];
	    LDAPSuffix = args[6];
	   
	    try {
	    	updateWebXML(LDAPUserPrefix, LDAPUserSuffix,LDAPGroupPrefix, 
	    				LDAPGroupSuffix, LDAPSuffix, inFileName, outFileName);
	    }	    
		catch (Exception ex) {			
			// Only the message is kept; the original exception type and stack trace are dropped.
			throw new Exception(ex.getLocalizedMessage());
		}
	  }

	  /**
	   * Keys are searched in the fixed order UserPrefix, UserSuffix, GroupPrefix, GroupSuffix,
	   * Suffix, each only after the previous one is replaced. A key out of order or missing leaves
	   * it and all later ones unchanged. Values are inserted as given, without XML escaping.
	   */
	  public static void updateWebXML(
			  String vLDAPUserPrefix, String vLDAPUserSuffix,
			  String vLDAPGroupPrefix, String vLDAPGroupSuffix,
			  String vLDAPSuffix, String vInFileName, String vOutFileName)
	  			throws Exception 
	  {
		  
		  String tabs = "\t\t";
		  
		  // Check the input file exists else throw error.
		  File oFile = new File(vInFileName);
		  if (!oFile.isFile()) {
			  throw new Exception("ERROR: Cannot parse the source '" +
					  			vInFileName +
					  			"' file.");
		  }
		  
		  
		  // Read the web.xml file and replace the values of the LDAP keys.
		  // This just does the key search and replacement.	     
		  StringBuffer text = new StringBuffer();
		  try {			  
			  BufferedReader rdr = new BufferedReader(new FileReader(oFile));
			  String line = null;
			  
			  String sFindKey = "<param-name>LDAPUserPrefix</param-name>";
			  // For a prefix "uid=" this gives "\t\t<param-value>uid=</param-value>", which
			  // replaces the whole original line and anything else on it.
			  String sValueReplcement = tabs + "<param-value>" +
			  							vLDAPUserPrefix +
			  							"</param-value>";
			  
			  // Discover and replace the ldap user prefix 			  
			  int findIdx = -1;
			  boolean bKeyFound = false;
			  
			  
			  while ((line=rdr.readLine()) !=  null) {
				  if (sFindKey==null) {
					  // All keys are replaced, copy the rest unchanged.
					  
					  text.append(line + 
					  		System.getProperty("line.separator"));
					  
					  continue;
				  }				  
				  
				  // Return the line if it is commented out.
				  if (line.trim().startsWith("<!--")) {
					  text.append(line + 
					  		System.getProperty("line.separator"));
					  
					  continue;
				  }				  
				  
				  // Only lines whose trimmed text begins with "<!--" are passed over; inner lines
				  // of a multi-line comment are matched as usual.
				  if (!bKeyFound) {
					  // Searching for this key is this the one.
					  findIdx = line.indexOf(sFindKey);					  
					  if (findIdx!=-1) {
						  // We found the key now look for the next one.
						  bKeyFound = true;
					  }
					  
					  // Not the line you're looking for to move along.					  
					  text.append(line + 
					  		System.getProperty("line.separator"));
					  
					  continue;
				  }
				  
				  else { 
					  // We have to look for the next line to be where the param-value is.
					  findIdx = line.indexOf("<param-value>");
					  // The value must be on a later line than its name; a param-value on the
					  // name's own line is copied, not replaced.
					  if (findIdx!=-1) {
						  // We found it now we need to replace the property
						  line = sValueReplcement;
						  text.append(line + 
							  		System.getProperty("line.separator"));
						  
						  // reset the bKeyFound
						  bKeyFound=false;
						  
						  // reset the sFind key to the next one to search for.
						  if (sFindKey.equalsIgnoreCase("<param-name>LDAPUserPrefix</param-name>")) {
							  sFindKey = "<param-name>LDAPUserSuffix</param-name>";
							  sValueReplcement =  tabs + "<param-value>" +
							  						vLDAPUserSuffix +
							  						"</param-value>";
						  }
						  else if (sFindKey.equalsIgnoreCase("<param-name>LDAPUserSuffix</param-name>")) {
							  sFindKey = "<param-name>LDAPGroupPrefix</param-name>";
							  sValueReplcement =  tabs +"<param-value>" +
							  						vLDAPGroupPrefix +
							  						"</param-value>";
						  }
						  else if (sFindKey.equalsIgnoreCase("<param-name>LDAPGroupPrefix</param-name>")) {
							  sFindKey = "<param-name>LDAPGroupSuffix</param-name>";
							  sValueReplcement =  tabs + "<param-value>" +
							  						vLDAPGroupSuffix +
							  						"</param-value>";
						  }
						  else if (sFindKey.equalsIgnoreCase("<param-name>LDAPGroupSuffix</param-name>")) {
							  sFindKey = "<param-name>LDAPSuffix</param-name>";
							  sValueReplcement =  tabs + "<param-value>" +
							  						vLDAPSuffix +
							  						"</param-value>";
						  }
						  else if (sFindKey.equalsIgnoreCase("<param-name>LDAPSuffix</param-name>")) {
							  // Null marks every key done, so the remaining lines take the copy
							  // branch at the top of the loop.
							  sFindKey = null;
							  sValueReplcement = null;
						  }
						  
					  }
					  else {
						  // Just continue reading we're not done.
						  text.append(line + 
						  		System.getProperty("line.separator"));
						  
						  continue;
					  }					  
				  }				  				  
			  }
			  // Close the reader.
			  rdr.close();			  
			  
		  }
		  catch (IOException ioe1) {
			  throw new Exception("ERROR: Updating web.xml." +ioe1.getLocalizedMessage());
		  }
		  
		  // Create the new file with the parse content.
		  try {
			  // The input is fully read and closed before the output is opened, so the output may
			  // be the input's own path. Every line, including the last, ends with the platform
			  // line separator.
			  FileWriter fw = new FileWriter(vOutFileName);
			  fw.write(text.toString());
			  fw.close();			  
		  }
		   catch (IOException ioe2) {
			  throw new Exception("ERROR: Creating new web.xml." +ioe2.getLocalizedMessage());
		  }
	  }
}
