package com.ibm.isc.install.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;

/**
 *  Executes a CL command locally on an OS/400 server.
 */
public class ExecuteCLCommand {

	 /**
     * The constant <code>copyright</code> represents the copyright
     * notice for the class.
     */
    public static final java.lang.String copyright =
    "Licensed Materials - Property of Acme, " +
    "(C) Copyright Acme Ltd. 2004 - All Rights reserved. " +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Runs the CL command given as the single argument.
     * <p>
     * <pre>
     * Usage: java -cp ISCRuntime.jar com.ibm.isc.install.util.ExecuteCLCommand <cl_command_string>
     * </pre>
     */
	public static void main(String[] args) {
		String commandString=null;
		AS400 as400 = null;
		CommandCall command = null;
        
		// Returns without creating a connection when no argument is given.
		if (args.length <1){
			System.out.println("ERROR: No CL command was passed.");
			System.out.println("Usage: java -cp ISCRuntime.jar com.ibm.isc.install.util.ExecuteCLCommand <cl_command_string>)");
			return;
		}
		
		// Only the first argument is run, so a command containing spaces must be passed quoted as
		// a single argument.
		commandString=args[0];
        
		System.out.println("Executing CL command \""+commandString+"\" on local system.");
        
		try{
			// No system name is given, so the local system is used.
			// Sockets are not forced.
	        
			as400 = new AS400();
			// Allows the toolbox to use native calls instead of sockets when this runs on the
			// server itself.
			as400.setMustUseSockets(false);
	        
			command = new com.ibm.as400.access.CommandCall(as400);
		    
			// Run the command on the current thread.
			command.setThreadSafe(true); 
	        
			// A failed command does not throw here; its messages are still printed below.
			if (command.run(commandString) != true)
				System.out.print("Command failed.");
			else
				System.out.print("Command executed successfully.");
	        
			// Show the messages returned by the CL command.
			AS400Message[] messagelist = command.getMessageList();
			// The heading appears only when at least one message came back.
			if (messagelist.length >0) {
				System.out.println(" ");
				System.out.println("Messages from the command:");
				System.out.println(" ");
			}
			for (int i = 0; i < messagelist.length; ++i)
			{
				// Show each message.
				System.out.print(messagelist[i].getID());
				System.out.print(": ");
				System.out.println(messagelist[i].getText());
			}
		}
		catch (Exception e) {
			System.out.println("Command " + command.getCommand()+ " did not run.");
			System.out.println("Exception Trace: "+e);
		}        
		finally {
			// Disconnect our connection to the machine.
			if (as400!=null && as400.isConnected())
				as400.disconnectAllServices();
		}
	}
  
}
