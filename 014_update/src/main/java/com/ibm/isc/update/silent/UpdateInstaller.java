package com.ibm.isc.update.silent;

import com.ibm.isc.update.ioservices.CalendarUtil;
import com.ibm.isc.update.ioservices.LogHandle;
import com.ibm.isc.update.mesg.IUIMessages;
import com.ibm.isc.update.ptf.OSUtil;
import com.ibm.isc.update.util.DiskCheckUtil;
import com.ibm.isc.update.util.FixIDUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class manages the operations involved with installing and uninstalling
 * fixes. The primary activities are exercised by the 'main' method.
 */
public class UpdateInstaller extends LogHandle {	

	// Variable to access the commandline arguments
	static UpdateInstallerArgs args = new UpdateInstallerArgs();
	
	// Variable to access the version data
	static UpdateVersioning uv = new UpdateVersioning(null, null, null, null);
	
	// Variable used to process the data from the XML file
	static XMLReaderIUI readXML = null;

	// Variables related to the product locations
	static String isc_home = null;
	static String was_home = null;
	static String was_user_home = null;
	static String was_history_home = null;
	static String wps_home = null;
	static String wps_user_home = null;
	static String wps_history_home = null;
	static String eclipse_home = null;
	static String eclipse_version = null;	
	static String isc_instance = null;
	static String iui_execution_directory = null;
	static String ant_home = null;
	static Vector stopStartServers = new Vector(0);
	
	// Variable used to track fix type. 1: Fix pack, 2: CFIx, 3: iFix 
	static int fixType = 0;

	static boolean jarFilefound = true;
	static boolean antFilefound = true;
	
	/**
	 * This method accepts the command line arguments when installing and
	 * uninstalling fixes.
	 * <br><br>
	 * Function: Accepts the command line arguments and invokes <code>'process(String[])'</code>.
	 * 
	 * @param	cmdLineArgs	command line arguments.
	 */
	public static void main(String[] cmdLineArgs) {
		main(cmdLineArgs, true);
	}

	public static int main(String[] cmdLineArgs, boolean doExit) {
		int result = process(cmdLineArgs);
		if (doExit) {
			System.exit(result);	
		}
		return result;
	}
	/**
	 * This method accepts the command line arguments.
	 * 
	 * @param 	cmdLineArgs		command line arguments.
	 */
	public static int process(String[] cmdLineArgs) {
		
		// This method process the commandline arguments
		args.parse(cmdLineArgs);
		
		int complete = 0;
		
		iui_execution_directory = getIUIPath();
		PropertiesArgs pa = new PropertiesArgs();
		
		try {
			
			if(args.installDirInput){
				if(args.showVersion){
					openLog(args.installDir + File.separator + "updates"
							+ File.separator, CalendarUtil
							.fileFormat(CalendarUtil.getTimeStamp())
							+ "_IUI_version.log");
				} else if (args.install){
					openLog(args.installDir + File.separator + "updates"
							+ File.separator, CalendarUtil
							.fileFormat(CalendarUtil.getTimeStamp())
							+ "_IUI_install.log");	
				} else if (args.uninstall){
					openLog(args.installDir + File.separator + "updates"
							+ File.separator, CalendarUtil
							.fileFormat(CalendarUtil.getTimeStamp())
							+ "_IUI_uninstall.log");
				}
				log(IUIConstants.IUI_NAME);
				log("Product Installation Directory   : ",
						args.installDir);
				log("Build number                     : ",
						pa.ISCPropArgs(iui_execution_directory
								+ IUIConstants.IUI_PROPERTIES,
								"build.number"));
				logDashes();
				log("");
			}

			if (args.suppressOutput) {
				// override System.out and System.err
				System.setOut(args.logOutput ? args.logFile : new NullPrintStream());
				System.setErr(args.logOutput ? args.logFile : new NullPrintStream());
			}
			
			// Test for gross error in any command line parm; fail it.
			if (args.errorArg != null) {
				logPrint(IUIMessages.getString(args.errorCode, args.errorArg));
				closeLog();
				return 9;
			}
	
			// If asked for usage or help, show help and return.
			if (args.showUsage | args.showHelp) {
				showHelp();
				closeLog();
				return 0;
			}
					
			// Set the isc home and isc props file
			isc_home = args.installDir;
			String isc_props_file = null;
	
			if (isc_home != null) {
				uv.setIsc_home(isc_home);
				
				isc_props_file = isc_home + File.separator + IUIConstants.ISC_PROPERTIES;

		        was_home = pa.ISCPropArgs(isc_props_file, IUIConstants.KEY_WAS_LOCATION);
		        
		        uv.setWas_home(was_home);
		        
		        //
		        // iSeries has a somewhat different directory structure.
		        //   Reference the same path as was.home except for
		        //   changing ProdData to UserData, then use the instance
		        //   to get to the user data directory for wps.
		        //
		        if (OSUtil.isISeries() && was_home.indexOf("ProdData") > 0) {
			        // Replace string with "ProdData" to string with "UserData"
		        	was_user_home=was_home.substring(0,was_home.indexOf("ProdData")) +
		        		"UserData" +
		        		was_home.substring(was_home.indexOf("ProdData") + 8);		        	
		        	isc_instance = pa.ISCPropArgs(isc_props_file, IUIConstants.KEY_WAS_INSTANCE);
		        	wps_user_home = was_user_home + File.separator + isc_instance + File.separator + "PortalServer";		        	
		        }

		        wps_home = pa.ISCPropArgs(isc_props_file, IUIConstants.KEY_WPS_LOCATION);
		        uv.setWps_home(wps_home);
		        
		        eclipse_home = pa.ISCPropArgs(isc_props_file, IUIConstants.KEY_ECLIPSE_LOCATION);
		        eclipse_version = wps_home + File.separator + "version";
		        
		        uv.setEclipse_version(eclipse_version);
		        
		        if (OSUtil.isISeries()) {
		        	wps_history_home = wps_user_home;
		        } else {
		        	wps_history_home = wps_home;
		        }
		        
		        wps_history_home = wps_history_home 
		        	+ File.separator + "version" + File.separator + "history" + File.separator;   		 
		        was_history_home = was_home 
		        	+ File.separator + "properties" + File.separator + "version"
		        		+ File.separator + "history" + File.separator;

		        ant_home = wps_home 
	        		+ File.separator + "migration" + File.separator + "ant141"
	        		+ File.separator + "bin" + File.separator;
			}
	
			// Logic to handle command line argument, -v
			if (args.showVersion) {
	
				logPrint(uv.toString());
				logFlush();
				closeLog();
				return 0;
			}
	
			// Default the fix directory to the current directory
			if (!args.fixDirInput) {
				args.setFixDir(System.getProperty("user.dir"));
			}

			// List the fix IDs found in the fix jars
			if (args.getIDs) {
				
				File dir = new File(args.fixDir);
				String[] files = dir.list();
				if (files == null) {
					files = new String[0];
				}
	
				for (int i = 0; i < files.length; i++) {
					// Only look at fix jars, skipping the IUI program jar
					if (!files[i].endsWith(IUIConstants.FILE_EXT_JAR)
							|| files[i].equalsIgnoreCase(IUIConstants.IUI_PROGRAM_JAR_NAME))
						continue;
	
					System.out.println(files[i]);
	
					String name = files[i].substring(0, files[i]
							.indexOf(IUIConstants.FILE_EXT_JAR));
					
					Vector id = FixIDUtils.getFixID(args.fixDir +
							File.separator + files[i], name, true);
					
					if (id == null || id.size() == 0) {
						System.out
								.println("  ID could not be found with this fix.");
					} else {
	
						for (int j = 0; j < id.size(); j++) {
							String fixID = (String) id.get(j);
							System.out.println("  ID:  " + fixID);
						}
					}
				}
				return 0;
			}

			
			// Check for mutually exclusive parms
			if (args.install && args.uninstall) {
				logPrint(IUIMessages.getString("CWLAA5024E", "'-install'", "'-uninstall'"));
				closeLog();
				return 9;
			}
			
			// If -install or -uninstall not present, complain.
			if (!args.install && !args.uninstall) {
				logPrint(IUIMessages.getString("CWLAA5003E"));
				closeLog();
				return 9;
			}

			// Then if either is selected, do the full tests
			if (args.install && (!args.installDirInput || !args.fixDirInput || !args.fixesInput)) {
				logPrint(IUIMessages.getString("CWLAA5003E"));
				closeLog();
				return 9;
			} else if (args.uninstall && (!args.installDirInput || !args.fixesInput)) {
				logPrint(IUIMessages.getString("CWLAA5003E"));
				closeLog();
				return 9;
			}
			
			// If neither install nor uninstall requested, show help and return
			if (!args.install & !args.uninstall ) {
				showHelp();
				closeLog();
				return 0;
			}
			
			if (isWASFederated()){
				logPrint(IUIMessages.getString("CWLAA5018E"));
				logFlush();
				return 9;
			}
			
			// stop servers
			if (stopWASServers() != 0) {
				return 9;
			}
	
			if (stopEclipseServers() != 0) {
				return 9;
			}

			// Check for the minimum free disk space in the install directory, args.installDir
			if (500000 > Long
					.parseLong(DiskCheckUtil.getAvailDiskSpace(args.installDir))) {
				logPrint(IUIMessages.getString("CWLAA5022E"));
				return 9;
			}
			
			// Copy the DTD files into the fix directory
			copyDTD();
			
			
			// Get the list of fixes to process
			Vector fixList = args.getFixList();
			Iterator iterFixList = fixList.iterator();
			
			// Iterate over all of the fixes to process.
			while (iterFixList.hasNext()) {
				
				//Each fix in the list
				String fixName = (String)iterFixList.next();
				
				// XML file, important to check for diskSize
				String fixXML = new StringBuffer().append(args.fixDir).append(File.separator).append(fixName).append(IUIConstants.FILE_EXT_XML).toString();
				
				// Assume error until execution succeeds.
				int status = 9;
				
				// A flag, when set to true, skipFix is used to determine next action
				boolean skipFix = false;
				
				// Check the disk space required by the fix and its prerequisites
				log("");
				log("*********************Processing Fix**********************");
				
				if(checkDiskSize(isc_props_file, fixName)){
					
					if (readXML != null) {
		
						logDashes();
					
						// Checks for the !fixName!.PriorVersion and logs message
						if (args.uninstall && uv.getISCPropInfo(fixName + ".PriorVersion") == null) {
							log(IUIMessages.getString("CWLAA5015E", fixName));
							logFlush();
							skipFix = true;
						// Fix already installed. Must test before processing fixType
						} else if (args.install && uv.getISCPropInfo(fixName + ".PriorVersion") != null) {	
							log(IUIMessages.getString("CWLAA5037I", fixName));
							logFlush();
							skipFix = true;
							// Nothing to do is no failure: the run still counts as complete.
							status = -1;
							
						} else {
							
							// Get the prodrequisites
							Vector prs = readXML.getProdPrereqs();
	
							Iterator iterPreReq = prs.iterator();
							while (iterPreReq.hasNext()) {
		
								ProdPrereqBean prsBean = (ProdPrereqBean) iterPreReq.next();
		
								// Errors related to ISC Product
								if (!skipFix && prsBean.getProdID().equalsIgnoreCase("ISC")) {
									
									StringTokenizer fixTypeString = new StringTokenizer(prsBean.getBuildVersion(), ".");
		                 
									switch (fixTypeString.countTokens()) {
		                 
									case 2:
										fixType = 1;
										log("Fix Type           : Fix pack");
										break;
										
									case 3:
										fixType = 2;
										log("Fix Type           : Cumulative fix");
										break;
									
									case 4:
										fixType = 3;
										log("Fix Type           : Interim fix");
										break;
										
									default:
										log("Fix Type           : Unknown");
										logPrint(IUIMessages.getString("CWLAA5026E", fixName));
										logFlush();
										skipFix = true;
										break;
									}
		                 
									// Fix Pack and CFix specific errors
									if (!skipFix && args.install) {
								
										ProductVersion pvISC = new ProductVersion(uv.getISCVersion());
										ProductVersion pvRequired = new ProductVersion(prsBean
												.getBuildVersion());
										ProductVersion pvISCWillBeSetTo = new ProductVersion(
												readXML.getUpdateBuildVer());
										// Must be greater (or equal) than prs build version but less than update ver
										if ((fixType == 1 || fixType == 2 )&&
										    (pvISC.isLessThan(pvRequired) 
													|| pvISC.isGreaterThanOrEqual(pvISCWillBeSetTo)) ) {
											log(IUIMessages
													.getString("CWLAA5027E",
															new Object[] {
																	fixName,
																	IUIConstants.ISC_NAME,
																	pvRequired.toString(),
																	pvISCWillBeSetTo.toString(),
																	pvISC.toString() }));
											logFlush();
											skipFix = true;
		
										// Equality required for iFixes
										} else if (fixType == 3 && !pvISC.isEqual(pvRequired)) {
											// This handles both the too high and the too low
											// situations for an iFix.
											log(IUIMessages
													.getString("CWLAA5005E",
															new Object[] {
																	fixName,
																	IUIConstants.ISC_NAME,
																	pvRequired.toString(),
																	pvISC.toString() }));
											logFlush();
											skipFix = true;
										} 
		
									} else if ( !skipFix && args.uninstall ){
										// If a fix that was previously applied in the properties file
										// shows up with a .PriorVersion value greater than the
										// uninstall requested, issue an error.
										try {
											Properties prop = new Properties();
											InputStream propFile = null;
											propFile = new FileInputStream(isc_props_file);
											try {
												prop.load(propFile);
											} finally {
												propFile.close();
											}
											ProductVersion unFixVer = new ProductVersion(prop
											.getProperty(fixName + ".PriorVersion"));
	
											Enumeration propEnum = prop.propertyNames();
											while (!skipFix && propEnum.hasMoreElements()) {
												String value = (String) propEnum.nextElement();
												if (value.indexOf("PriorVersion") > 0 ) {
													ProductVersion versionVal = new ProductVersion(prop.getProperty(value));									
													if (versionVal.isGreaterThan(unFixVer)) {
														logPrint(IUIMessages.getString("CWLAA5028E",
																fixName));
														logFlush();
														skipFix = true;
				
													}
												}
											}
										} catch (IOException ioe) {
											logPrint(IUIMessages.getString("CWLAA5008E", isc_props_file));
											ioe.printStackTrace(getPrintWriter());
											logFlush();
											skipFix = true;
										}
									}
		                 
								} else if (!skipFix && prsBean.getProdID().equalsIgnoreCase("IUI")) {
		                 
									ProductVersion pvIUI = new ProductVersion(uv
											.getIUIVersion());
									ProductVersion pvRequired = new ProductVersion(prsBean
											.getBuildVersion());
									// Only the "lessThan" error needed here
									if (pvIUI.isLessThan(pvRequired)) {
										logPrint(IUIMessages.getString("CWLAA5005E",
												new Object[] { fixName,
														IUIConstants.IUI_NAME,
														pvRequired.toString(),
														pvIUI.toString() }));
										logFlush();
										skipFix = true;
									}
								}
		
							}
						}
					} else {
						logFlush();
						skipFix = true;
					}
					
				} else {
					
					if (jarFilefound && antFilefound ) {
					logPrint(IUIMessages.getString("CWLAA5022E"));
					logFlush();	
					} 
					skipFix = true;
				}
				
				if (!skipFix) {
				
					// Log information about the fix
					logPrint("Fix Name           : " + fixName);
					if (readXML != null) {
						log("Fix Build Number   : " + readXML.getUpdateBuildNum());
					}				
					log("Fix XML File       : ", fixXML);
					if (args.install) {
						log("Fix Action         : ", "install");
					} else if (args.uninstall) {
						log("Fix Action         : ", "uninstall");
					}
					// log time stamp start processing
					log("Time Stamp (Start) : ", CalendarUtil.formatXMLTimeStamp(CalendarUtil.getTimeStamp()));
					log("");
									
					// Use the ExecuteProcess method to execute commands in the XML
					ExecuteProcess exe = new ExecuteProcess(readXML);
					status = exe.executeInstallers();
				}	
				showStatus(status, fixName);
				
				// Call the updateVer method to handle version control when executing from the command line 
				if (status == 0) {
					updateVer(fixName, readXML);
				} else if (status == 9) {
					complete = 9;
				}
				logDashes();
				logFlush();
				
			}
			
		} catch (IOException ioe) {
			System.out.println(IUIMessages.getString("CWLAA5012E", logFile));
			ioe.printStackTrace();
			complete = 9;
		}
			
		if (complete != 9) {
			// Restart the servers that were properly stopped
			if (startWASServers() != 0) {
				closeLog();
				return 9;
			}
			if (startEclipseServers() != 0) {
				closeLog();
				return 9;
			}
		} else {
			log(IUIMessages.getString("CWLAA5030I"));
			logFlush();
		}
		
		closeLog();
		return complete;
		
	}

	/**
	 * Parses and shows a --help response.
	 */
	private static void showHelp() {
		if (OSUtil.isWindows()) {
			System.out.println(IUIMessages.getString("update.install.cmdline.usage", "bat"));
		} else {
			System.out.println(IUIMessages.getString("update.install.cmdline.usage", "sh"));
		}
		System.out.println("");	
		System.out.println(IUIMessages.getString("update.install.cmdline.help"));

	}
	
	/**
	 * This method stops the WAS servers, using the wsadmin command.
	 */	
	private static int stopWASServers() {
		
		 log("Stopping " + IUIConstants.WAS_NAME + " ..." );
		 
		 // This list contains server names to have 
		 // commands executed subsequent to the stop server command
		 Vector servers = new Vector();
		 
		 String command = null;
		 
		 // Create a Runtime object to execute the wsadmin command 
		 Runtime run = Runtime.getRuntime();
		 try {
			 if (OSUtil.isISeries()){
				 command = "\"" + was_home + File.separator + "bin"+ File.separator + "wsadmin" + "\"" + " -instance " + isc_instance;
			 } else {
                 command = "\"" + was_home + File.separator + "bin"+ File.separator + "wsadmin" + IUIConstants.FILE_EXT + "\"";
			 }
			 command = command + " -conntype NONE -c ";
			 if (OSUtil.isWindows()) {
				 command = command + "\"" + "$AdminConfig list Server" + "\"";
			 } else {
				 command = command + "'$AdminConfig list Server" + "'";
			 }
		 
			 String[] commandArray;
		 
			 if (OSUtil.isWindows()) {
				 // windows needs to have the command in quotes
				 command = "\"" +command + "\"";		 
				 commandArray = new String[] { "cmd", "/C", command };
			 } else {
				 commandArray = new String[] { "sh", "-c", command };
			 }
			 
			 log(command);
			 logFlush();
			 
			 // Execute the command for querying servers
			 Process proc = run.exec(commandArray);			 
			 BufferedReader buffIn = new BufferedReader(new InputStreamReader(proc.getInputStream()));			 
			 String output = buffIn.readLine();
		 
			 log(output);
			 // Collect server names until a line without a '(' is reached
			 while ((output = buffIn.readLine()) != null && output.indexOf('(') > 0) {
				 log(output);
				 servers.add(output.substring(0, output.indexOf('(') ));
			 }
			 proc.destroy();
		 
			 // Iterators to handle multiple server stops and starts
			 Iterator iter = servers.iterator();
		 
			 // Iterate over the "servers" collection and for given cases, stop the server.
			 while (iter.hasNext()) {
			 
				 String element = (String)iter.next();
				 
				 if (OSUtil.isISeries() && (element.equalsIgnoreCase("ADMIN") 
						 	|| element.equalsIgnoreCase("ISC_Portal"))  
					 || (!OSUtil.isISeries() && uv.isWASembedded() )  
					 || (!uv.isWASembedded() && element.equalsIgnoreCase("ISC_Portal"))) {
					 
					 command = "";
					 String noPwCommand=null;
					 if (OSUtil.isISeries()) {
						 command = "\"" + was_home + File.separator + "bin"+ File.separator + "stopServer" + "\"" + " " + element + " -instance " + isc_instance;
					 } else {
						 command = "\"" + was_home + File.separator + "bin"+ File.separator + "stopServer" + IUIConstants.FILE_EXT + "\"" + " " + element;
					 }
					 command = command + " -username " + args.wasAdmin + " -password " ;
					 noPwCommand = command + "PASSWORD_REMOVED";
					 command = command + args.wasAdminPw;				 
				 
					 if (OSUtil.isWindows()) {
						 // windows needs to have the command in quotes
						 command = "\"" + command + "\"";
						 noPwCommand = "\"" + noPwCommand + "\"";
					 }
				 
					 log (noPwCommand);
					 logFlush();
				 
					 commandArray[2] = command;				 
					 
					 // Save the server name for a subsequent startServer execution
					 stopStartServers.add(element);
										  
					 //create process
					 proc = run.exec(commandArray);
				 
					 buffIn = new BufferedReader(new InputStreamReader(proc.getInputStream()));	

					 output = "";
					 while ((output = buffIn.readLine()) != null) {
						 if (output != null) {
							 log(output);
						 }
					 }
					 proc.destroy();
					 
					 // Query if the server is properly stopped
					 // Common to isSeries & isWindows
					 command = "";		
					 if (OSUtil.isISeries()) {
						 command = "\"" + was_home + File.separator + "bin"+ File.separator + "serverStatus" + "\"" + " " + element + " -instance " + isc_instance;
	                } else {
	                	command = "\"" + was_home + File.separator + "bin"+ File.separator + "serverStatus" + IUIConstants.FILE_EXT + "\"" + " " + element;
	                }

					 if (OSUtil.isWindows()) {
						 // windows needs to have the command in quotes
						 command = "\"" + command + "\"";
					 }
					 log (command);
					 logFlush();
				 
					 commandArray[2] = command;
				 
					 proc = run.exec(commandArray);
				 			
					 buffIn = new BufferedReader(new InputStreamReader(proc.getInputStream()));	
				 
					 output = "";
					 boolean wasStarted = false;
					 while ((output = buffIn.readLine()) != null) {
						 if (output != null) {
							 log(output);
							 if (output.indexOf("STARTED") >=0 ) {
								 wasStarted = true;
							 } 
						 }
					 }
					 if (wasStarted) {
						logPrint(IUIMessages.getString("CWLAA5029E", element));
						logFlush();
						proc.destroy();
						return 9;
					 }
					 proc.destroy();
				 
				 } else {
					 log(IUIMessages.getString("CWLAA5025I",element));
				 }
			 } 
		 } catch (IOException ioe) {
			 logPrint(IUIMessages.getString("CWLAA5010E", command));
			 ioe.printStackTrace(getPrintWriter());
			 logFlush();
			 return 9;
		 }
		 	 
		 log("Stopping " + IUIConstants.WAS_NAME + " ... done" );
		 logFlush();
		 return 0;
	}
	
	/**
	 * This method starts the WAS servers, using the startServer command. It restarts the servers 
	 * that were stopped before installing/uninstalling fixes.
	 */	
	private static int startWASServers() {
		
		if (args.noRestart) {
			return 0;
		}
		
		log("Starting " + IUIConstants.WAS_NAME + " ..." ); 
		 
		// Iterate over the stopped servers and issue the startServer command
		String startServer = "";
		
		Runtime run = Runtime.getRuntime();
		
		try {
			Iterator iter = stopStartServers.iterator();
		
			while (iter.hasNext()) {
				
				String element = (String)iter.next();
				if (OSUtil.isISeries()) {
					startServer = "\"" + was_home + File.separator + "bin"+ File.separator + "startServer" + "\"" + " " + element + " -instance " + isc_instance;
                } else {
                	startServer = "\"" + was_home + File.separator + "bin"+ File.separator + "startServer" + IUIConstants.FILE_EXT + "\"" + " " + element;
                }
				
				// Quotes needed for 'cmd /c'
				String[] commandArray;
				if (OSUtil.isWindows()) {
					startServer = "\"" + startServer + "\"";
					commandArray = new String[] { "cmd", "/C", startServer };
				} else {
					commandArray = new String[] { "sh", "-c", startServer };
				}
				
				log(startServer);
				Process proc = run.exec(commandArray);
				BufferedReader buffIn = new BufferedReader(new InputStreamReader(proc.getInputStream()));

				String output = "";
				while ((output = buffIn.readLine()) != null) {
					if (output != null) {
						log(output);
					}
				}
				proc.destroy();
				 						
			}
		} catch (IOException ioe) {
			logPrint(IUIMessages.getString("CWLAA5010E", startServer));
			ioe.printStackTrace(getPrintWriter());
			logFlush();
			return 9;
		}
	
		
		 
		log("Starting " + IUIConstants.WAS_NAME + " ... done" );
		logFlush();
		return 0;
		
	}

	/**
	 * This method stops the Eclipse servers, using the StopEclipse command.
	 */	
	private static int stopEclipseServers() {
		if (OSUtil.isISeries()) {
			return 0;
		}
		log("Stopping " +IUIConstants.ECLIPSE_NAME + " ..." );
		// For stopping servers
		String command = "";
		Runtime run = Runtime.getRuntime();
		Process proc;

		try {
			//stop eclipse
			command = "\"" + eclipse_home + File.separator + "StopEclipse";	
			String[] commandArray;
			// Quotes required for 'cmd /c'
			if (OSUtil.isWindows()) {
				command = command + IUIConstants.FILE_EXT_BATCH + "\"";
				command = "\"" + command + "\"";
				commandArray = new String[] { "cmd", "/C", command };
			} else {
				command = command + IUIConstants.FILE_EXT_SHELL + "\"";
				commandArray = new String[] { "sh", "-c", command };
			}
		 
			log(command);
			logFlush();
		 	
			proc = run.exec(commandArray);	
			
		} catch (IOException ioe) {
			logPrint(IUIMessages.getString("CWLAA5010E", command));
			ioe.printStackTrace(getPrintWriter());
			logFlush();
			return 9;
		}
		
		/**
		 * Determine if the Eclipse server has stopped.
		 */
		
		int delay = 5000;
		boolean isRunning = false;
		
		// Try three times to verify the server has stopped. It may be stopped
		// but still may show an open connection file if it
		// takes time for clean up tasks at shutdown. So do not immediately
		// return an error. Wait and try again.
		String eclipseConnectionFile = 
			eclipse_home + File.separator +
			"workspace" + File.separator + ".metadata"
			+ File.separator + ".connection";
		
		for (int i = 0 ; i < 3 ; i++ ) {
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
			}
			isRunning = false;
			// No connection file means the server has stopped.
			File connectionFile = new File(eclipseConnectionFile);
			if (!connectionFile.exists()) {
				break;
			}
			
			// The connection file exists, so check whether the server still answers.
			PropertiesArgs pa = new PropertiesArgs();
			try {	
				
				// For example, testURL will be http://localhost:5678
				URL testURL = new URL("http://" + pa.ISCPropArgs(eclipseConnectionFile, "host") 
							     	+ ":" + pa.ISCPropArgs(eclipseConnectionFile, "port"));
				Object urlResult = testURL.getContent();					
				if (urlResult != null){
					isRunning = true;
				}
			}  catch (ConnectException connE){
				// No connection, so the server is not running
				
			} catch (SocketException sockE) {
				// No connection, so the server is not running
				
			} catch (IOException ioe) {
				
			}
			delay = delay + 5000;
		}
		// Finish by the destroy() method.
		proc.destroy();
		
		if (isRunning) {
			logPrint(IUIMessages.getString("CWLAA5039E",IUIConstants.ECLIPSE_NAME));
			logFlush();
			return 9;
		}
		
		log("Stopping " +IUIConstants.ECLIPSE_NAME + " ... done" );
		return 0;
	}

	private static int startEclipseServers() {
		if (OSUtil.isISeries()) {
			return 0;
		}
		if (args.noRestart) {
			return 0;
		}
		log("Starting " +IUIConstants.ECLIPSE_NAME + " ..." );
		String command = "";
		Runtime run = Runtime.getRuntime();
		
		Process proc;
		
		try {
			
			//Start Eclipse
			command = "\"" + eclipse_home + File.separator + "StartEclipse";	
			String[] commandArray;

			// Quotes required for 'cmd /c'
			if (OSUtil.isWindows()) {
				command = command + IUIConstants.FILE_EXT_BATCH + "\"";
				command = "\"" + command + "\"";
				commandArray = new String[] { "cmd", "/C", command };

			} else {
				// Run in the background
				command = command + IUIConstants.FILE_EXT_SHELL + "\"" + " &";
				commandArray = new String[] { "sh", "-c", command };
			}		
		
			log(command);
			logFlush();

			proc = run.exec(commandArray);	
			try {
				proc.waitFor();
			} catch (InterruptedException e) {
				logPrint(IUIMessages.getString("CWLAA5010E", command));
				e.printStackTrace(getPrintWriter());
				logFlush();
				return 9;
			}
			
		} catch (IOException ioe) {
			logPrint(IUIMessages.getString("CWLAA5010E", command));
			ioe.printStackTrace(getPrintWriter());
			logFlush();
			return 9;
		}
		
		/**
		 * Determine that the Eclipse server is up and running.
		 * 
		 */
		int delay = 5000;
		boolean isRunning = false;
		
		// Try five times to verify the server has started, waiting longer
		// each time, since it may not start quickly.
		String eclipseConnectionFile = 
			eclipse_home + File.separator +
			"workspace" + File.separator + ".metadata"
			+ File.separator + ".connection";
		for (int i = 0 ; i < 5 ; i++ ) {
			
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
			}
			// No connection file means eclipse has not started yet
			File connectionFile = new File(eclipseConnectionFile);
			
			if (connectionFile.exists()) {
				// Exists is OK here, so query if it has started
				PropertiesArgs pa = new PropertiesArgs();
				try {	
					
					// For example, testURL will be http://localhost:5678
					URL testURL = new URL("http://" + pa.ISCPropArgs(eclipseConnectionFile, "host") 
								     	+ ":" + pa.ISCPropArgs(eclipseConnectionFile, "port"));
					Object urlResult = testURL.getContent();					
					if (urlResult != null){
						isRunning = true;
						break;
					}
				}  catch (ConnectException connE){
					// Not answering yet
					
				} catch (SocketException sockE) {
					// Not answering yet
					
				} catch (IOException ioe) {
					
				}
			}
			delay = delay + 5000;
		}
	// Finish by the destroy() method.
	proc.destroy();

	if (!isRunning) {
			logPrint(IUIMessages.getString("CWLAA5040W",IUIConstants.ECLIPSE_NAME, eclipse_home));
		}
		 
		log("Starting " +IUIConstants.ECLIPSE_NAME + " ... done" );
		return 0;
		
	}

	/**
	 * This method detects for WAS federated nodes. A federated node is one that is associated
	 * with a deployment manager.
	 * 
	 * @return <code> TRUE </code> = is federated
	 * 		   <code> FALSE </code> = is NOT federated 
	 * (or some error prevented this test from being performed) 
	 * 
	 */
	
	// Test if WAS is Federated (i.e. associated with a deployment manager)
	private static boolean isWASFederated() {
		
		String command = null;
	
		// The cell type shows DISTRIBUTED for a federated node
	    if (OSUtil.isISeries()) {
	    	command = "\"" + was_home + File.separator + "bin"+ File.separator + "wsadmin" + "\"" + " -instance " + isc_instance;
	    } else {
        	command = "\"" + was_home + File.separator + "bin"+ File.separator + "wsadmin" + IUIConstants.FILE_EXT + "\"";
	    }
		command = command + " -conntype NONE -c ";
		if (OSUtil.isWindows()) {
			command = command + "\"" + "$AdminConfig show [$AdminConfig list Cell] cellType" + "\"";
		} else {
			command = command + "'$AdminConfig show [$AdminConfig list Cell] cellType'";
		}
	
		String[] commandArray;
	
		// Note the level of quotes for the command passed in the array in both the
		// Windows and UNIX cases!
		// For UNIX, quotes must be used around the command so it becomes a
		// single parm for the -c so it does not try to
		// parse wsadmin, [$AdminConfig, list, or Cell].
		if (OSUtil.isWindows()) {
			command = "\"" + command + "\"";
			commandArray = new String[] { "cmd", "/C", command };
		} else {
			commandArray = new String[] { "sh", "-c", command };
		}
	
		// Create a Runtime object to execute the wsadmin command
		Runtime run = Runtime.getRuntime();
		try {
			Process proc = run.exec(commandArray);
			BufferedReader buffIn = new BufferedReader(new InputStreamReader(
					proc.getInputStream()));
		
			// Skip the first line of output
			String output = buffIn.readLine();

			while ((output = buffIn.readLine()) != null) {
				if (output != null) {
					if (output.indexOf("DISTRIBUTED")>0) {
						proc.destroy();
						return true;
					}
				}
			}
			proc.destroy();

		} catch (IOException ioe) {
			logPrint(IUIMessages.getString("CWLAA5010E", command));
			log(IUIMessages.getString("CWLAA5019W"));
			ioe.printStackTrace(getPrintWriter());
			logFlush();
			return false;
		}
		return false;
	}

	/**
	 * The ISC_home directory when installing into a non-standard directory may not
	 * be where the IUI program jar is located, so the path is taken from the class path.
	 * <br><br>
	 * Function: Locates the path to where the IUI program jar is located.
	 * 
	 * @return The path to the directory of the IUI program jar.
	 */
	
	// Helper method to find the path to the IUI.jar 
	public static String getIUIPath() {
		String cp = System.getProperty("java.class.path");
		int to = cp.indexOf(IUIConstants.IUI_PROGRAM_JAR_NAME);
		int from = 0;
		
		String sub = cp.substring(0, to);
	
		if (OSUtil.isWindows()) {
			if (sub.indexOf(";") != -1) {
				from = sub.lastIndexOf(";") + 1;
			}
		} else {
			if (sub.indexOf(":") != -1) {
				from = sub.lastIndexOf(":") + 1;
			}
		}
		return (cp.substring(from, to));
	}
	
	private static void showStatus(int stat, String fixName) {

		if (args.install) {
			if (stat == 0) {
				logPrint(IUIMessages.getString("CWLAA5033I", fixName));
			} else if (stat == 9) {
				logPrint(IUIMessages.getString("CWLAA5034E", fixName));
			}
		} else if (args.uninstall) {
			if (stat == 0) {
				logPrint(IUIMessages.getString("CWLAA5035I", fixName));
			} else if (stat == 9) {
				logPrint(IUIMessages.getString("CWLAA5036E", fixName));
			}
		}
		logPrint("");

	}
	
	/**
	 * This method handles version control when executing IUI from the command line
	 * @param fixName	The name of the fix
	 * @param readXML	The parseable XML file
	 */
	
	private static void updateVer(String fixName, XMLReaderIUI readXML) {
		
		if (args.install) {
			// Update the version for install case
			log("Updating ISC version to " + readXML.getUpdateBuildVer() + " (install)");
			String verNum = readXML.getUpdateBuildVer();
			uv.setISCVersion(fixName, verNum);
			log("Finished updating ISC version number");
			
		} else if (args.uninstall) {
			String unFixKey = fixName + ".PriorVersion";
			String unFixVer = uv.getISCPropInfo(unFixKey);
		
			if (unFixVer == null) {
				logPrint(IUIMessages.getString("CWLAA5015E", fixName));
				
			} else {
				log("Updating ISC version to " + unFixVer + " (uninstall)");
				uv.setISCVersion(fixName, unFixVer);

				log("Finished updating ISC version number");

			}
		}
		logFlush();
	}
	
	/**
	 * Copies all of the DTD files from the IUI DTD location
	 * into the fix directory.
	 */
	
	private static void copyDTD() {	
	
		File fromPath = new File(iui_execution_directory + IUIConstants.DTD_LOCATION);
		String[] dtdFiles = fromPath.list();
		 	
		String toPath = args.fixDir + File.separator;
		 
		for (int j = 0; j < dtdFiles.length; j++) {
			BufferedReader in = null;
			BufferedWriter out = null;
			try {
				in = new BufferedReader(new FileReader(
															fromPath.toString() + File.separator +  dtdFiles[j]));
				out = new BufferedWriter(new FileWriter(toPath + dtdFiles[j]));
         		
				int read;
				while ((read = in.read()) != -1) {
					out.write(read);
				}			 
				in.close();
				out.close();
			} catch (Exception ex) {
				logPrint(IUIMessages.getString("CWLAA5016W"));
				ex.printStackTrace(getPrintWriter());
				logFlush();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
				}
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Helper method used to get the required disk size for the fix to be installed and compare it
	 * with the available disk size.
	 * 
	 * @param ISCpropsFile       The full path to the ISC properties file
	 * @param fixName            Not the full path, and without the .xml, just the update
	 */
	
	private static boolean checkDiskSize(String ISCpropsFile, String fixName){
		
		// Holds the status of checking the disk size
		boolean beginProcess = true; 
		
		// Disk size required by a single fix
		String fixDiskSize = "";
		
		long totalDiskSizeReq = 0;
		long availDiskSpace = 0;
		long longHigh = Long.MAX_VALUE;	
		
	    String fixXML = args.fixDir + File.separator + fixName + IUIConstants.FILE_EXT_XML;
	    
	    try {
	    	log("Parsing of XML file ...");
	    	readXML = new XMLReaderIUI(fixXML, ISCpropsFile);
	    	log("Parsing of XML file ... done" );
	    } catch (IOException ioe) {
	    	readXML = null;
	    	log("Parsing of XML file ... failed: " + fixXML);
	    	ioe.printStackTrace(getPrintWriter());
	    	logFlush();
	    }
	    
	    
	    if (readXML != null) {
	    	
	    	Vector fixes = readXML.getFixes();
	    	log("Number of fixes and commands: " + fixes.size());
	    	
	    	FixesBean tempFB = new FixesBean(null, null, "empty");
	    			
	    	for (int i = 0; i < fixes.size(); i++) {
	    		
	    		// FixesBean = fix
	    		if (fixes.get(i).getClass() == tempFB.getClass()) {
	    		
	    			FixesBean bean = (FixesBean) fixes.get(i);
	    			// Find the real jar name and extension
		    		String name = bean.getFixName();
					if (name.endsWith(IUIConstants.FILE_EXT_JAR)) {
						name = name.substring(0, bean.getFixName().indexOf(IUIConstants.FILE_EXT_JAR));
					}
					
		    		//EXT needs to be set
		    		String ext = null;
			    		
		    		if (bean.getFixType().equals("fix")) {
		    			ext = "efixDriver";
		    		} else if (bean.getFixType().equals("fixpack")) {
		    			ext = "ptfDriver";
		    		}
		    		
		    		// Find the jar file and get the long file name.
		    		jarFilefound = true;
					String jarName = FixIDUtils.findJarName(args.fixDir, name);
		    		if (jarName == null) {
		    			jarFilefound = false;
						beginProcess = false;
						return beginProcess;
		    		}
		    		
		    		fixDiskSize = DiskCheckUtil.getDiskSizeReq(
		    				args.fixDir + File.separator + jarName, name, ext);
		    		totalDiskSizeReq += Long.parseLong(fixDiskSize);
	    		
	    		// CommandBean = command
	    		} else {
	    			// In this case, check that the ANT file can be found.
	    			CommandBean cbean = (CommandBean) fixes.get(i);
	    			String cname = cbean.getAntFileName();
		    		String antName = null;
		    		
	    			if (cname.endsWith(IUIConstants.FILE_EXT_XML)) {
	    				cname = cname.substring(0, cbean.getAntFileName().indexOf(IUIConstants.FILE_EXT_XML));
	    			}
		    		antFilefound = true;
	    			antName = FixIDUtils.findAntName(args.fixDir, cname);
	    			if (antName == null) {
		    			antFilefound = false;
						beginProcess = false;
						return beginProcess;
		    		}
	    		}	    		
	    	}
	    }
	    	    
	    try {
	    	availDiskSpace = Long.parseLong(DiskCheckUtil.getAvailDiskSpace(args.installDir));
		    
	    	if (availDiskSpace >= longHigh) {
		    	if (totalDiskSizeReq >= longHigh) {
					logPrint(IUIMessages.getString("CWLAA5021W"));
		    	} else {
		    		beginProcess = true;
		    	}
		    } else if (availDiskSpace < longHigh) {
		    	
		    	if (totalDiskSizeReq >= longHigh) {
		    		beginProcess = false;
		    	} else if (availDiskSpace >= totalDiskSizeReq) {
		    		beginProcess = true;
		    	} else {
		    		beginProcess = false;
		    	}
		    } else {
		    	logPrint(IUIMessages.getString("CWLAA5021W"));
		    }
	    } catch (NumberFormatException nfe) {
	    	log(IUIMessages.getString("CWLAA5021W"));
	    }
		return beginProcess;
	}
	
	/*
	 * This class is to redirect System.out and System.err to
	 * /dev/null.
	 */
	private static class NullPrintStream extends PrintStream {
		boolean error = false;
		NullPrintStream() {
			super(new NullOutputStream());
		}
		public void close() {
			// do nothing
		}
		protected void setError() {
			error = true;
		}
		public void flush() {
			// do nothing
		}
		public void write(byte buf[], int off, int len) {
			// do nothing
		}
		public boolean checkError() {
			return error;
		}
		public void write(int b) {
			// do nothing
		}
		public void print(boolean b) {
			// do nothing
		}
		public void print(int i) {
			// do nothing
		}
		public void print(float f) {
			// do nothing
		}
		public void print(char c) {
			// do nothing
		}
		public void print(double d) {
			// do nothing
		}
		public void print(char[] s) {
			// do nothing
		}
		public void print(long l) {
			// do nothing
		}
		public void println() {
			// do nothing
		}
		public void println(boolean x) {
			// do nothing
		}
		public void println(int x) {
			// do nothing
		}
		public void println(float x) {
			// do nothing
		}
		public void println(Object x) {
			// do nothing
		}
		public void println(char x) {
			// do nothing
		}
		public void println(char[] x) {
			// do nothing
		}
		public void println(double x) {
			// do nothing
		}
		public void write(byte[] b) throws IOException {
			// do nothing
		}
		protected Object clone() throws CloneNotSupportedException {
		    NullPrintStream ps = new NullPrintStream();
		    ps.error = this.error;
		    return ps;
		}
    }
    private static class NullOutputStream extends OutputStream {
        public void write(int b) throws IOException {
        	// do nothing
        }
		public void close() throws IOException {
			// do nothing
		}
		public void write(byte[] b) throws IOException {
			// do nothing
		}
		public void write(byte[] b, int off, int len) throws IOException {
			// do nothing
		}
		public void flush() throws IOException {
			// do nothing
		}
    }
}
