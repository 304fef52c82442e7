/*
 * Starts or stops a help server on i5/OS by running one JAVA CL command on the local system
 * through the IBM Toolbox for Java. initiate picks the class and classpath from ISCDeploy's
 * release checks, runs the command, logs any returned messages, and disconnects at the end.
 * Failures are logged rather than thrown, so callers get no result.
 */
package com.ibm.isc.war.deploy.servlet;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.isc.base.mesg.deployMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.IOException;

/**
 * Starts or stops the Eclipse Infocenter on i5/OS by running a CL command
 * on the local system.
*/

public class IseriesInvokeHelpJar {
	
	/**
	 * Static fields initialize in text order, so iseriesInvokeHelpJarClass is still null here; the
	 * ternary loads the class through classForName and stores it in that field before the logger
	 * is fetched.
	 */
	private static final Logger iLogger = LogManager.getLogManager().getLogger( 
			((IseriesInvokeHelpJar.iseriesInvokeHelpJarClass == null) ? (IseriesInvokeHelpJar.iseriesInvokeHelpJarClass = classForName( "com.ibm.isc.war.deploy.servlet.IseriesInvokeHelpJar" )) : IseriesInvokeHelpJar.iseriesInvokeHelpJarClass )); 
	static Class iseriesInvokeHelpJarClass;
	
	/**
	 * command must be "start" or "shutdown", in any case, because only those two branches create
	 * the CommandCall used after the if chain.
	 */
	public static void initiate(String command) {
		AS400 iSeries = new AS400();
		try {
		
			iSeries.setMustUseSockets(false);
			CommandCall iSeriesCommand = null;
			if(command.equalsIgnoreCase("start")){

				// True only on V5R3, which gets the com.ibm.iseries.eclipse plug-in path; every
				// other case, including a system that is not i5/OS, takes the com.ibm.i5os.ic path
				// in the else branch.
				if(ISCDeploy.isI5OS() && ISCDeploy.isI5OSV5R3()){
					String startEclipseCommand = "JAVA CLASS(com.ibm.iseries.eclipse.CommandLineEclipse)" +
							" PARM('start') " +
							"CLASSPATH('/qibm/proddata/os400/eclipse/plugins/com.ibm.iseries.eclipse:" +
							"/qibm/proddata/os400/eclipse/plugins/com.ibm.iseries.eclipse/HelpManager.jar:" +
							"/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar') OUTPUT(* *CONTINUE)";
					if (iLogger.isLogging( 110 )){
						iLogger.text(100, "initiate()","Starting Eclipse Infocenter by running CL command: "+startEclipseCommand);
					}
					iSeriesCommand = new CommandCall(iSeries, startEclipseCommand);
				}else{
					String startEclipseCommand = "JAVA CLASS(com.ibm.i5os.eclipse.CommandLineEclipse)" +
							" PARM('start') " +
							"CLASSPATH('/QIBM/ProdData/OS400/Eclipse/plugins/com.ibm.i5os.ic/:" +
							"/QIBM/ProdData/OS400/Eclipse/plugins/com.ibm.i5os.ic/HelpManager.jar:" +
							"/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar') OUTPUT(* *CONTINUE)";
					if (iLogger.isLogging( 110 )){
						iLogger.text(100, "initiate()","Starting Eclipse Infocenter by running CL command: "+startEclipseCommand);
					}
					iSeriesCommand = new CommandCall(iSeries, startEclipseCommand);
				}
			} else if(command.equalsIgnoreCase("shutdown")){
				
				// Same release split as for start; only the PARM value differs, stop instead of
				// start.
				if(ISCDeploy.isI5OS() && ISCDeploy.isI5OSV5R3()){
					String startEclipseCommand = "JAVA CLASS(com.ibm.iseries.eclipse.CommandLineEclipse)" +
							" PARM('stop') " +
							"CLASSPATH('/qibm/proddata/os400/eclipse/plugins/com.ibm.iseries.eclipse:" +
							"/qibm/proddata/os400/eclipse/plugins/com.ibm.iseries.eclipse/HelpManager.jar:" +
							"/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar') OUTPUT(* *CONTINUE)";
					if (iLogger.isLogging( 110 )){
						iLogger.text(100, "initiate()","Stopping Eclipse Infocenter by running CL command: "+startEclipseCommand);
					}
					iSeriesCommand = new CommandCall(iSeries, startEclipseCommand);
				}else{
					String startEclipseCommand = "JAVA CLASS(com.ibm.i5os.eclipse.CommandLineEclipse)" +
							" PARM('stop') " +
							"CLASSPATH('/QIBM/ProdData/OS400/Eclipse/plugins/com.ibm.i5os.ic/:" +
							"/QIBM/ProdData/OS400/Eclipse/plugins/com.ibm.i5os.ic/HelpManager.jar:" +
							"/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar') OUTPUT(* *CONTINUE)";
					if (iLogger.isLogging( 110 )){
						iLogger.text(100, "initiate()","Stopping Eclipse Infocenter by running CL command: "+startEclipseCommand);
					}
					iSeriesCommand = new CommandCall(iSeries, startEclipseCommand);
				}
			}
			iSeriesCommand.setThreadSafe(true);

			// The boolean result of run is not checked; success or failure shows only in the
			// message list, which is logged below when level 110 logging is on.
			iSeriesCommand.run();
			
			if (iLogger.isLogging(110))
			{			
				AS400Message[] messagelist = iSeriesCommand.getMessageList();
				if(messagelist.length > 0){
					for(int i=0 ; i <messagelist.length;i++)
						iLogger.text(110, "initiate()", messagelist[i].getID()+":"
							+messagelist[i].getText());
				}
			}

		} catch (AS400SecurityException e) {
			// Each of the four checked exceptions is logged with the same message and swallowed,
			// so initiate returns normally.
			iLogger.message(100, "InvokeHelpJar():", deployMessages.HelpClassNotFound ,e);
		}catch (ErrorCompletingRequestException e) {
			iLogger.message(100, "InvokeHelpJar():", deployMessages.HelpClassNotFound, e);
		}catch (InterruptedException e) {
			iLogger.message(100, "InvokeHelpJar():", deployMessages.HelpClassNotFound, e);
		}catch (IOException e) {
			iLogger.message(100, "InvokeHelpJar():", deployMessages.HelpClassNotFound, e);
		}
		finally {
			// Runs on every path, including after a caught exception, so a connection opened by
			// run is released.
			if (iSeries != null && iSeries.isConnected())
				iSeries.disconnectAllServices();
		}
	}
	
	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so the logger's static
	 * initializer needs no checked-exception handling.
	 */
	static Class classForName(String className)
		{
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
		}
}
