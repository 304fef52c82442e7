package com.ibm.isc.i5os;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.CommandCall;
import com.ibm.isc.base.Copyright;

/* Purpose:
 * Creates a connection to the local system and execute an AS/400 CL
 * command.
 * 
 */
public class ExecuteCLCommand {
	
	public static final String copyright = Copyright.ISC_v600;
	
	/**
	 * Entry point.
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception
	{		
		String commandString = null;
		
		// With no argument nothing runs. Only the first argument is used, so the whole command
		// must be passed as one argument.
		if (args.length < 1) {
			return;
		}		
		commandString = args[0];
		
		try {
			executeI5CLCommand(commandString);
		}
		catch (Exception ex) {			
			throw new Exception(ex.getLocalizedMessage());
		}		
	}
	
	/**
	 * Execute the given command on the local system.  Does not require username and 
	 * password to system.
	 * 
	 * @param clCommand
	 * @return boolean
	 * @throws Exception
	 */
	public static boolean executeI5CLCommand(String clCommand)
												throws Exception 
	{
		boolean retVal = false;
		AS400 as400 = null;
		CommandCall command = null;
		
		// If there is no command given return.
		if (clCommand==null) {
			return false;
		}
		
		try {			
			as400 = new AS400();
			as400.setMustUseSockets(false);
			command = new CommandCall(as400);
			   						
			//  Set the thread safety.
			command.setThreadSafe(false);
			
			// Run the command.
			if (command.run(clCommand))
				retVal = true;
			else 
				retVal = false;
		}
		
		catch (Exception ex) {			
			throw new Exception(ex.getLocalizedMessage());
		}
		finally {			
			// Disconnect from the system.
			if (as400!=null && as400.isConnected()) {
				as400.disconnectAllServices();
			}
		}		
		// False means the command ran and reported failure; connection and other errors are
		// rethrown with only their message.
		return retVal;
	}	
}
