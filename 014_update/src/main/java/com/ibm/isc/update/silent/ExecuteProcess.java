package com.ibm.isc.update.silent;

import com.ibm.isc.update.ioservices.LogHandle;
import com.ibm.isc.update.mesg.IUIMessages;
import com.ibm.isc.update.ptf.OSUtil;
import com.ibm.isc.update.util.StatusCheckUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * ExecuteProcess handles all of the processing of the installer operations.
 * This includes installation, uninstallation and all ANT processes.
 * 
 */
public class ExecuteProcess extends LogHandle
{
	// XMLReaderIUI object, extracts all the necessary values from the XML file
	private XMLReaderIUI readXML				= null;
	// Contains the command for all of the installer operations
	private String        command				= "";
	// Contains the command for all of the ANT process operations
	private String        antCommand			= "";
	// Contains the task name of an ANT file.
	private String        antTask				= "";
	// Contains the properties to be used when running the ANT process
	private PropertiesArgs prop                 = new PropertiesArgs();	
	// The installed fix history location
	private String historyLogLoc = null;
	
	/**
	 * Constructor for the ExecuteProcess class it will initialize the
	 * passed in XMLReaderIUI object so that information stored in the XML file
	 * will be available.
	 * 
	 * @param Xfile - The XMLReaderIUI object for the XML fix file.
	 */
	public ExecuteProcess( XMLReaderIUI Xfile )
	{
		readXML = Xfile;
	}

	/*
	 * All of the execution of the installers is controlled here. It builds
	 * the command line command which will be executed for each Jar object or
	 * task object in the XML fix file. It checks to see whether you are installing
	 * or uninstalling, and will add to the existing command appropriately. All
	 * commands are started through a ProcessBuilder for processing on the Operating
	 * System command line. On uninstall the fixes are processed in reverse order.
	 * 
	 * @return int - returns the status of the installer calls
	 */
	public int executeInstallers(  )
	{
		Vector fixes         = readXML.getFixes();          // Gets the Jar fixes listed in the XML fix file
		Hashtable installers = readXML.getInstallers();     // Get the Jar Installer tags listed in the iui.properties file
		Hashtable ants       = readXML.getAnts();           // Get the ANT Installer tags listed in the iui.properties file
		int combinedResult   = 0;                           // return value
		String value         = null;                        // Holds the string of text that is pulled out of the
															// Hashtable installers
		FixesBean bean       = null;                        // FixBean is cast to this to determine the property
															// of the fix object that is being executed
		CommandBean cBean	 = null;						// A command object that is being executed
		FixesBean tempFB     = new FixesBean( null, null, "empty" ); // A temporary FixesBean object used for comparison to
																	// determine whether a Jar or Ant is being worked on
		
		if( fixes.size() == 0 )
			combinedResult = 0;

		for( int j = 0; j < fixes.size(); j++ )
		{
			bean = null;
			cBean = null;
			antTask = "";
			                                                // This initializes antTask to empty so if the next step
			                                                // sets cBean to null antTask is still valid to continue on
			                                                // without exceptions being thrown.
			
			if( UpdateInstaller.args.uninstall )
			{
				if( fixes.get( ( ( fixes.size() - 1 ) - j ) ).getClass() == tempFB.getClass() ) 
				{
					bean = (FixesBean) fixes.get( ( ( fixes.size() - 1 ) - j ) );
					logPrint( "Uninstalling ID: " + bean.getFixName());
				}
				else
				{
					cBean = (CommandBean) fixes.get( ( ( fixes.size() - 1 ) - j ) );
					antTask = cBean.getUninstallTask();
					if(!antTask.equalsIgnoreCase(""))
						logPrint( "Executing uninstall task: " + cBean.getUninstallTask());
				}
			}
			else if( UpdateInstaller.args.install )
			{
				if( fixes.get( j ).getClass() == tempFB.getClass() )
				{
					bean = (FixesBean) fixes.get( j );
					logPrint( "Installing ID: " + bean.getFixName());
				}
				else
				{
					cBean = (CommandBean) fixes.get( j );
					antTask = cBean.getInstallTask();
					if(!antTask.equalsIgnoreCase(""))
						logPrint( "Executing install task: " + cBean.getInstallTask());
				}
			}

			if( bean != null )
			{
				if( installers.containsKey( bean.getFixInstaller() ) )
				{

					// We are checking to make sure the fix being installed is compatible with the WAS installation
					if( bean.getFixInstaller().equalsIgnoreCase( "WUI" ) 
					    && ( OSUtil.isISeries() || !UpdateInstaller.uv.isWASembedded() ) )
					{
						logPrint( IUIMessages.getString("CWLAA5017W") );
					}
					// Skip fixes that are already installed
					else if ( UpdateInstaller.args.install 
					    && ( ( bean.getFixInstaller().equalsIgnoreCase( "WUI" ) 
					                     && StatusCheckUtil.isFixInstalled( bean.getFixName(), UpdateInstaller.was_history_home) )
					                    || ( bean.getFixInstaller().equalsIgnoreCase( "PUI" ) 
					                    		&& StatusCheckUtil.isFixInstalled( bean.getFixName(), UpdateInstaller.wps_history_home) ) ) )
					{
						logPrint( IUIMessages.getString("CWLAA5037I", bean.getFixName() ) );
					}
					// Skip fixes that are not installed when uninstalling
					else if ( UpdateInstaller.args.uninstall  
							&& ( ( bean.getFixInstaller().equalsIgnoreCase( "WUI" ) 
	                     && !StatusCheckUtil.isFixInstalled( bean.getFixName(), UpdateInstaller.was_history_home) ) 
	                    || ( bean.getFixInstaller().equalsIgnoreCase( "PUI" ) 
	                    		&& !StatusCheckUtil.isFixInstalled( bean.getFixName(), UpdateInstaller.wps_history_home) ) ) )
					{
						logPrint( IUIMessages.getString("CWLAA5038I", bean.getFixName() ) );
					}  
					else
					{

						// Recover the installer information from the installer table
						// based on the bean's installer name
						Hashtable parms = (Hashtable) installers.get( bean.getFixInstaller() );

						// Get the invocation line so we can do the install
						value = (String) parms.get( "invocation" );

						// If there was a value assigned to the variable, tack it on to the command line command
						if( value != null )
							command = command + value;

						command = '"' + UpdateInstaller.iui_execution_directory + command + IUIConstants.FILE_EXT + '"' + " ";

						// After we have the invocation line, get all the other parameters needed to execute
						// the installer correctly. First check to see if we are installing
						if( UpdateInstaller.args.install )
						{
							// Get the install command parameter
							value = (String) parms.get( "-install" );
							buildCommand( value );
						}

						// And also check to see if we are uninstalling
						if( UpdateInstaller.args.uninstall )
						{
							// Get the uninstall parameter
							value = (String) parms.get( "-uninstall" );
							buildCommand( value );
						}

						// Also check to see if the InstallDir Flag is set, and if so
						// add that parameter to the command line command
						if( UpdateInstaller.args.installDirInput )
						{
							// Get the install directory parameter
							value = (String) parms.get( "-installdir" );
							buildCommand( value );
						}

						// Check to see if the user passed on the fix directory flag, and if so get the parameter
						if( UpdateInstaller.args.fixDirInput )
						{
							// Get the parameters associated with the fix directory
							value = (String) parms.get( "-fixdir" );

							// and add the quoted fix directory to the list; fix packs use -fixPackDir
							if( value != null && !bean.getFixType().equalsIgnoreCase("fixpack") )
								command = command + "-fixDir " + '"' + UpdateInstaller.args.fixDir + '"' + " ";
							else if( value != null && bean.getFixType().equalsIgnoreCase("fixpack"))
								command = command + "-fixPackDir " + '"' + UpdateInstaller.args.fixDir + '"' + " ";
						}

						// Check for the WAS Admin name flag and if it was set
						// get its parameters
						if( UpdateInstaller.args.wasAdminInput )
						{
							value = (String) parms.get( "-wasadmin" );

							if( value != null )
								value = value + " " + UpdateInstaller.args.wasAdmin;

							buildCommand( value );
						}

						// Check to see if the WAS Admin password flag
						// was set and if so get its parameters
						if( UpdateInstaller.args.wasAdminPwInput )
						{
							value = (String) parms.get( "-wasadminpw" );

							if( value != null )
								value = value + " " + UpdateInstaller.args.wasAdminPw;

							buildCommand( value );
						}

						// Always append the "*" parameters of the installer
						value = (String) parms.get( "*" );
						buildCommand( value );

						// This is the fixtype parameter and name parameters,
						// appended after the "*" parameters
						buildFixType( bean, parms );
						
						// This function is what executes the command line command
						exeCommand();

						// Once the command has been executed clear the command line command and log notification
						command = "";
						logDashes();  
						
						// Check the status of that call, and if it was successful
						// then print the necessary notifications
						int result = statCheck( bean );

						if( result == 0 )
						{
							if( UpdateInstaller.args.install )
								logPrint( bean.getFixName() + " was successfully installed" );
							else if( UpdateInstaller.args.uninstall )
								logPrint( bean.getFixName() + " was successfully uninstalled" );
							log( "" );
						}
						else
						{
							// If we were not successful then we will print out a log
							// file directory that will point the user
							// to the location of the log file
							combinedResult = result;
							String loc = null;

							if( UpdateInstaller.args.install )
							{
								logPrint( bean.getFixName() + " failed to install" );

								// Check to see if these were PUI fixes
								if( bean.getFixInstaller().equalsIgnoreCase( "PUI" ) )
								{	
									if( OSUtil.isISeries() )
										loc = UpdateInstaller.wps_user_home;
									else
										loc = UpdateInstaller.wps_home;

									loc = loc + File.separator + "version" + File.separator + "log" + File.separator;

									log( "For more log information on " + bean.getFixName()
											+ " check here:" );
									log( "   " + loc );
								}
								else if( bean.getFixInstaller().equalsIgnoreCase( "WUI" ) )
								{
									loc = UpdateInstaller.was_home + File.separator + "logs"
											+ File.separator + "update" + File.separator;

									log( "For more log information on " + bean.getFixName()
											+ " check here:" );
									log( "   " + loc );
								}
							}
							else if( UpdateInstaller.args.uninstall )
							{
								logPrint( bean.getFixName() + " failed to uninstall" );

								// Check again to see if it was a PUI fix
								if( bean.getFixInstaller().equalsIgnoreCase( "PUI" ) )
								{
									if( OSUtil.isISeries() )
										loc = UpdateInstaller.wps_user_home;
									else
										loc = UpdateInstaller.wps_home;

									loc = loc + File.separator + "version" + File.separator + "log" + File.separator;

									log( "For more log information on " + bean.getFixName()
											+ " check here:" );
									log( "   " + loc );
								}
								else if( bean.getFixInstaller().equalsIgnoreCase( "WUI" ) )
								{
									loc = UpdateInstaller.was_home + File.separator + "logs"
											+ File.separator + "update" + File.separator;

									log( "For more log information on " + bean.getFixName()
											+ " check here:" );
									log( "   " + loc );
								}
							}

							logDashes();
							logPrint( "" );
						}
					}
				}
				else
				{
					logPrint( IUIMessages.getString("CWLAA5009E", bean.getFixInstaller(), readXML.getName() ));
					combinedResult = IUIConstants.ERROR;
				}
			}
			else
			{
				if( antTask.equalsIgnoreCase("") ) 
				{
					// If there was no task, you need to consume the -install or -uninstall and move on
					if( UpdateInstaller.args.install )
						log( "Empty task, nothing to execute on an install." );
					else
						log( "Empty task, nothing to execute on an uninstall." );
					logDashes();
				}
				else
				{
					String antParms = "";
					// We have an ANT Task pending. We now have to process all of the necessary items required by this
					// task

					// Get the ants associated with this fix file
					if( ants.containsKey(cBean.getAntFileName()))
					{
						// Get the Hashtable of properties for the ANT file
						Hashtable parmTable = (Hashtable) ants.get(cBean.getAntFileName());

						// Get the keys and variables
						Enumeration properties = parmTable.keys();
						Enumeration values     = parmTable.elements();
					
						// Loop through and create our ANT parameters
						while( properties.hasMoreElements())
							antParms = antParms + "-D" + '"' + (String) properties.nextElement() + '"' + "=" + '"' +
										(String) values.nextElement() + '"' + " ";
					}
					
					antCommand = "-buildfile " + '"' + UpdateInstaller.args.fixDir + File.separator + 
						         cBean.getAntFileName() + IUIConstants.FILE_EXT_XML + '"' + " " + antParms + " " + antTask;
					exeAnt();
					antCommand = "";
					logDashes();
					
					int result = statCheck(cBean);
					if(result == 0)
						logPrint(antTask + " was successfully completed");
					else
					{
						logPrint(antTask + " failed to execute");
						combinedResult = result;
					}
				}
				logPrint( "" );
			}
			logFlush();
		}
		return combinedResult;
	}

	/**
	 * This method appends any value that is not null,
	 * followed by a space, to the member variable command
	 * that holds the command line command for the installers.
	 * @param value - A string containing any key/val pairs
	 * that are defined in the properties file and were
	 * coming in from the XML fix file.
	 */
	private void buildCommand( String value )
	{
		if( value != null )
			command = command + value + " ";
	}

	/**
	 * This method will append the necessary parameters
	 * used by the PUI and WUI so they can be processed correctly
	 * @param bean - The FixesBean Object containing all of the
	 * information on the Installers fix file
	 * @param parms - The Hashtable containing all the items required
	 * for us to get the name and type of program this fix file is looking for.
	 *
	 */
	private void buildFixType( FixesBean bean, Hashtable parms )
	{
		String type = null; 
		String sub = null;
		String name = bean.getFixName();
		// Fixes of type "command" get no type parameter
		if( name != null && !bean.getFixType().equalsIgnoreCase( "command" ) )
		{
			// Get the properties associated with the fix type
			// I.E. -fix, -efix etc...
			type = (String) parms.get( bean.getFixType() );

			// Make sure there was a value to associate with it
			if( type != null && (type.indexOf( "name" ) != -1))
			{
				// If there was a name value, we will need to drop the name
				// off of the type so we can put in the right type types
				// say -fixes etc.
				type = type.substring( 0, type.indexOf( "name" ) - 1 );

				if( type.equalsIgnoreCase( "-fix" ) )
					type = type + " -fixes ";
				else if( type.equalsIgnoreCase( "-efix" ) )
					type = type + " -efixes ";
				else if( type.equalsIgnoreCase( "-fixPack" ) )
				{
					if( bean.getFixInstaller().equalsIgnoreCase(
							"WUI" ) )
						type = " -skipIHS -skipMQ " + type + " -fixPackID ";
					else if( bean.getFixInstaller().equalsIgnoreCase(
							"PUI" ) )
						type = " -skipWPCP " + type + " -fixPackID ";
					else
						type = type + " -fixPackID ";
				}
				
				if(name.endsWith(IUIConstants.FILE_EXT_JAR))
					name = name.substring(0,bean.getFixName().indexOf(IUIConstants.FILE_EXT_JAR));

				// Now in the command, we will apply the name and type of the fix we are looking for
				command = command + type + name + " ";
			}
		}
	}

	/**
	 * Runs the installer command built by the previous methods
	 * through a ProcessBuilder. The command is run in a shell
	 * after setting the environment variable "WAS_HOME" to the
	 * WAS home directory. The output of the command, with its error
	 * output merged in, is logged and
	 * the WUI install status is set when a WUI success message is seen.
	 * 
	 */
	private void exeCommand()
	{
		String setEnv = "";
		StatusCheckUtil.setWUIinstallStatus(false);
		
		try
		{
			Runtime run = Runtime.getRuntime();
			String cmd[] = null;

			if( OSUtil.isWindows() )
			{
				setEnv     = "set WAS_HOME=" + UpdateInstaller.was_home + "&" + command;
				cmd        = new String[] { "cmd", "/C", setEnv };
			}
			else if(OSUtil.isSolaris())
			{
				setEnv = "WAS_HOME=" + UpdateInstaller.was_home + ";export WAS_HOME;" + 
				command;
				cmd = new String[]{"sh", "-c", setEnv};
			}
			else
			{
				setEnv = "export WAS_HOME=" + UpdateInstaller.was_home + ";" + command;
				cmd = new String[]{"sh", "-c", setEnv};
			}

			log( "Setting WAS_HOME=" + UpdateInstaller.was_home );
			log( "Command Executed: ", maskPassword( command ) );
			logDashes();
			log( "" );
			logFlush();

			Process proc            = new ProcessBuilder( cmd ).redirectErrorStream( true ).start();
			BufferedReader buffIn   = new BufferedReader( new InputStreamReader( proc.getInputStream() ) );
			String output           = "";

			while( (  (output = buffIn.readLine() ) != null ) )
			{
				if( output != null )
				{
					log( output );
					
					if( output.indexOf( IUIConstants.WUI_INSTALL_SUCCESS ) > -1 ||
					    output.indexOf( IUIConstants.WUI_UNINSTALL_SUCCESS ) > -1) {
						StatusCheckUtil.setWUIinstallStatus(true);
					}
				}
			}
			proc.destroy();
		}
		catch( IOException ioe )
		{
			logPrint( IUIMessages.getString("CWLAA5010E", maskPassword( command ) ) );
			ioe.printStackTrace(LogHandle.getPrintWriter());
			logFlush();
		}

	}
	
	/**
	 * Returns the given text with the WAS admin password masked so it can be logged.
	 */
	private String maskPassword( String text )
	{
		String pw = UpdateInstaller.args.wasAdminPwInput ? UpdateInstaller.args.wasAdminPw : null;
		if( text == null || pw == null || pw.length() == 0 )
			return text;
		return text.replace( pw, "********" );
	}
	
	private void exeAnt()
	{
		String setEnv = "";
		StatusCheckUtil.setAntInstallStatus(false);
		
		try
		{
			Runtime run = Runtime.getRuntime();
			String cmd[] = null;

			if( OSUtil.isWindows() )
			{
				antCommand = "\"" + UpdateInstaller.ant_home + "ant.bat\" " + antCommand;
				setEnv     = "set WAS_HOME=\"" + UpdateInstaller.was_home + "\"&" + antCommand;
				cmd        = new String[] { "cmd", "/C", setEnv };
			}
			else if(OSUtil.isSolaris())
			{
				antCommand = UpdateInstaller.ant_home + "ant " + antCommand;
				setEnv = "WAS_HOME=" + UpdateInstaller.was_home + ";export WAS_HOME;" + 
				antCommand;
				cmd = new String[]{"sh", "-c", setEnv};
			}
			else
			{
				antCommand = UpdateInstaller.ant_home + "ant " + antCommand;
				setEnv = "export WAS_HOME=" + UpdateInstaller.was_home + ";" + antCommand;
				cmd = new String[]{"sh", "-c", setEnv};
			}

			log( "Setting WAS_HOME=" + UpdateInstaller.was_home );
			log( "Ant Task Executed: ", antCommand );
			logDashes();
			log( "" );
			logFlush();

			Process proc            = new ProcessBuilder( cmd ).redirectErrorStream( true ).start();
			BufferedReader buffIn   = new BufferedReader( new InputStreamReader( proc.getInputStream() ) );
			BufferedReader buffErr  = new BufferedReader( new InputStreamReader( proc.getErrorStream() ) );
			String output           = "";
			String errOutput        = "";

			while( (  ( output = buffIn.readLine() ) != null ) )
			{
				if( output != null )
				{
					log( output );
					if(output.indexOf(IUIConstants.ANT_SUCCESS) > -1)
						StatusCheckUtil.setAntInstallStatus(true);
				}
			}

			while( ( ( errOutput = buffErr.readLine() ) != null ) )
			{
				if( errOutput != null )
					log( errOutput );
			}
			proc.destroy();
		}
		catch( IOException ioe )
		{
			logPrint( IUIMessages.getString("CWLAA5010E", antCommand ) );
			ioe.printStackTrace(LogHandle.getPrintWriter());
			logFlush();
		}

	}
	
	/*
	 * This method inspects the results of the installation using
	 * StatusCheckUtil to check whether the fix is recorded as installed
	 * in the PUI or WUI history location. An install succeeds if the fix
	 * is installed afterwards, an uninstall succeeds if it is not.
	 * 
	 * @param bean - A FixBean object containing all of the information on the
	 * current fix folder
	 * @return int - The status of success or failure of the install/uninstall
	 * operation
	 */
	private int statCheck( FixesBean bean )
	{
		String loc    = "";
		String name   = bean.getFixName();
		boolean  isInstalled = false;
		
		if(name.endsWith(IUIConstants.FILE_EXT_JAR))
			name = name.substring(0,bean.getFixName().indexOf(IUIConstants.FILE_EXT_JAR));
			
		if( bean.getFixInstaller().equalsIgnoreCase( "PUI" ) )
			loc = UpdateInstaller.wps_history_home;

		else if( bean.getFixInstaller().equalsIgnoreCase( "WUI" ) )
			loc = UpdateInstaller.was_history_home;

		log("Checking for " + loc + name + " Applied file." );

		isInstalled = StatusCheckUtil.isFixInstalled( name, loc );

		if( (UpdateInstaller.args.install && isInstalled  ) || 
				(UpdateInstaller.args.uninstall && !isInstalled ) )
			return IUIConstants.SUCCESS;

		return IUIConstants.ERROR;
	}

	private int statCheck(CommandBean bean)
	{
		if(StatusCheckUtil.getAntInstallStatus())
			return IUIConstants.SUCCESS;
		
		return IUIConstants.ERROR;
	}
}
