package com.ibm.isc.migration;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.HashMap;

public class ISCDS {

	/**
	 * Components whose uid is a key here are not copied. Only the keys are used; every value is
	 * null.
	 */
	private static HashMap m_map = new HashMap();
	
	static {
		m_map.put( "com.ibm.isc.vijay.admintest", null);
		m_map.put( "com.ibm.wps.portlets.manageprincipals.1", null);
		m_map.put( "com.ibm.isc.admin.resourcepermissions", null);
		m_map.put( "com.ibm.isc", null);
		m_map.put( "com.ibm.isc.admin.security1", null);
	}
	
	public static void main(String[] args) {
			
		    String strLine = null;

			if ( args.length != 2 ) {
			    System.out.println("Usage: java ISCDS <source file> <destination file>");
			    System.exit(0);
			}

			
			try {
			
				FileReader reader = new FileReader( args[0] );
				BufferedReader source = new BufferedReader( reader );
				
				RandomAccessFile dest = new RandomAccessFile( args[1], "rw" );
				
				long offset = 0;
				// Leaves offset at the start of the "</components>" line, so the copied blocks
				// overwrite it. With no such line, offset is the end of the last complete line.
				while( ( strLine = dest.readLine() ) != null ) {
					if ( strLine.trim().startsWith("</components>") ) break; 
					offset = dest.getFilePointer();
				}
				
				dest.seek(offset);
				
				boolean bWrite = false;
				while( ( strLine = source.readLine() ) != null ) {
					if ( strLine.trim().startsWith("<component ")) {
						
						int start = strLine.indexOf("uid");
						int stop = strLine.indexOf("\"", strLine.indexOf("uid=") + 5);
						// The 5 skips the text uid=" so that, for example, uid="com.ibm.isc"
						// yields com.ibm.isc. The line must hold uid="..." with double quotes.
						String strUID = strLine.substring( start + 5 , stop );

						if ( ! m_map.containsKey(strUID) ) {
							bWrite = true;
						}

					}
					
					if ( bWrite ) {
						dest.writeBytes( strLine + System.getProperty("line.separator") );
					}
					
					if ( bWrite && strLine.trim().startsWith("</component>") ) {
						bWrite = false;
					}
				}
				
				// Restores the closing tag that the copied blocks overwrote.
				dest.writeBytes( "</components>" + System.getProperty("line.separator"));
			
				dest.close();
				source.close();
				
			} catch ( Exception e ) {
				System.out.println(e);
			}
	}
}
