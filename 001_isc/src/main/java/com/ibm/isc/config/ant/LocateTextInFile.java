package com.ibm.isc.config.ant;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

//Sample of parms to call this ant task;
/*
<taskdef name="LocateTextInFile" classname="com.ibm.isc.config.ant.LocateTextInFile" />
<LocateTextInFile searchText="false" file="${TWS_CONFIG_BASE}/${offering}_silent.properties" property="check" />
*/

public class LocateTextInFile extends org.apache.tools.ant.Task {

	//searchText
	private String searchText = "";
	public void setSearchText( String in ) { searchText=in; }

	//property
	private String property = "";
	public void setProperty( String in ) { property=in; }

	//file
	private String fileName = "";
	public void setFile( String in ) { fileName=in; }

	//caseSensitive
	private String caseSensitive = "";
	public void setCaseSensitive( String in ) { caseSensitive=in; }

    /** Main entry point */
	public void execute()
	throws BuildException {

		// Any failure, such as a missing or unreadable file, ends the task without a build error
		// and leaves the property unset.
		FileInputStream inStream = null;
		try {
			inStream = new FileInputStream( fileName );
			BufferedReader in = new BufferedReader( new InputStreamReader( inStream , "UTF-8" ) );
			
			//read and find
			boolean found = false;
			String str;
			// Reading stops at the first matching line. The property is only ever set to "true",
			// so no match leaves it unset.
			while ( found == false && (str = in.readLine()) != null) {
				int location;
				//locate text
				if (caseSensitive.equalsIgnoreCase("false")) {
					// Only "false", in any letter case, turns off case matching. The empty default
					// keeps the search case-sensitive.
					location = str.toLowerCase().indexOf( searchText.toLowerCase() );
				} else {
					location = str.indexOf( searchText );
				}
				//see if found
				if ( location != -1 ) {
					//set property to true
					found = true;
					getProject().setProperty( property , "true" );
				}
			}
		} catch ( Exception ignoreError ) {
			//ensure no error, no logging at this point
		} finally {
			if ( inStream != null ) {
				try {
					inStream.close();
				} catch ( Exception ignoreCloseError ) {
					//a failed close changes nothing for the build
				}
			}
		}
	}
}
