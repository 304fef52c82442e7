package com.ibm.isc.war.deploy.servlet;

/**
 * This class represents an exception being thrown from the Deployer File utility.
 * It contains a key representing the message, a return code and optional parameter values.
 *
 * 
 */ 
public class DeployException extends java.lang.Exception
{

private static final String copyright = "Licensed Materials - Property of IBM, " //$NON-NLS-1$
									+ "(C) Copyright IBM Corp. 2003" +  //$NON-NLS-1$
									" - All Rights reserved. " +  //$NON-NLS-1$
									"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
									"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
                                    
	private String 		key 		= null; 
	private int 		returnCode 	= 0;
	private String[] 	parms 		= null;

	/**
	 * Constructor
	 * 
	 * @param key A key representing the message to display.
	 * @param returnCode The return code to pass to the system
	 */
	public DeployException (String key, 
						  	int returnCode)
	{
		// The key is held only in this field; no message is passed up to Exception.
		this.key 		= key;	
		this.returnCode = returnCode;
	}

	/**
	 * Constructor
	 * 
	 * @param key A key representing the message to display.
	 * @param parm A single parameter value.
	 * @param returnCode The return code to pass to the system
	 */
	public DeployException (String key, 
						  	String parm,
						  	int returnCode)
	{
		this.key 		= key;	
		this.returnCode = returnCode;
		// A single value is wrapped in a one-element array, so getParms returns the same shape for
		// both constructors.
		this.parms 		= new String[1];
		this.parms[0] 	= parm;
	}

	/**
	 * Constructor
	 * 
	 * @param key A key representing the message to display.
	 * @param parms Any parameter values.
	 * @param returnCode The return code to pass to the system
	 */
	public DeployException (String key, 
						  	String[] parms,
						  	int returnCode)
	{
		this.key 		= key;
		// The caller's array is stored as given, so later changes to it show through getParms. A
		// null here makes getParms return null.
		this.parms		= parms;
		this.returnCode = returnCode;
	}

	/**
	 * @return the return code
	 */
	public int getReturnCode()
	{
		return returnCode;
	}
	
	/**
	 * @return any parameter values.
	 */
	public String[] getParms()
	{
		return parms;
	}

	/**
	 * Display the message of this exception.
	 * 
	 */
	public void display()
	{
		// Prints with no trailing newline. The text is the key, since no constructor here sets a
		// message.
		System.out.print(key);

		
	}
}
