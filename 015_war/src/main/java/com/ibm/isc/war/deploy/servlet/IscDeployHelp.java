package com.ibm.isc.war.deploy.servlet;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.isc.base.mesg.deployMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;

/**
 * This class will be used to deploy the help files into the eclipse plugins 
 * folder or remove them from there.
 * 
 */

public class IscDeployHelp {
	private static final String copyright = "Licensed Materials - Property of IBM, " 
	  + "(C) Copyright IBM Corp. 2003 - All Rights reserved. " 
	  + "US Government Users Restricted Rights - Use, duplication or " 
	  + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

private String componentUid;
private String warfileName;
private String eclipsehome;
private String wpsHome;
private boolean isI5OSV5R3 = false;
private boolean isI5OS = false;

/**
 * Creates a helper that deploys the help files of the component from the given war file
 * into the Eclipse plugins folder.
 */
public IscDeployHelp(String componentUid, String warfileName, String eclipsehome, String wpsHome)
{
	this.componentUid = componentUid;
	this.warfileName = warfileName;
	this.eclipsehome = eclipsehome;
	this.wpsHome = wpsHome;

}



/**
 * Creates a helper that removes the help files of the component from the Eclipse plugins folder.
 */
public IscDeployHelp(String componentUid, String eclipsehome )
{
	this.componentUid = componentUid;
	this.warfileName = null;
	this.eclipsehome = eclipsehome;

}

/**
 * The class field declared below is still null during class initialization, so classForName loads
 * this class and stores it. That declaration has no initializer, so the stored value is kept.
 */
private static final Logger iLogger = LogManager.getLogManager().getLogger( 
		((IscDeployHelp.iscDeployHelpClass == null) ? (IscDeployHelp.iscDeployHelpClass = classForName( "com.ibm.isc.war.deploy.servlet.IscDeployHelp" )) : IscDeployHelp.iscDeployHelpClass )); 
static Class iscDeployHelpClass;

/**
 * Extracts the component's help plug-in files from the war file into the Eclipse plugins folder.
 * @return 0 if help files were deployed, 1 if the war file has none, 81 on error
 */

public int DeployHelp()
{
	try{	 
		// The help files go under <eclipsehome>/plugins, which is created first if it does not
		// exist.
		String tgtDir = eclipsehome+File.separatorChar+"plugins"; 
		File start = new File(tgtDir.replace('/', File.separatorChar));	
		if (!start.exists())
			start.mkdirs();
		
		if (iLogger.isLogging(110)) 
			iLogger.text(110, "DeployHelp()", "Deploying the help files in "+tgtDir);
		
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(warfileName));
		
		java.util.zip.ZipInputStream   zis = new java.util.zip.ZipInputStream(in);
		ZipEntry					   e;
		
		// Stays 1 unless at least one war entry belongs to the component's help plug-in.
		int returnCode = 1;
		
		String eclipseFileSetName = componentUid+".help.doc"; 
		
		try {
		while ((e = zis.getNextEntry()) != null) { 
			String entryName = e.getName();
			// Drops the first path segment, so "doc/com.x.help.doc/toc.xml" becomes
			// "com.x.help.doc/toc.xml". A name without "/" is kept whole, because indexOf returns
			// -1.
			String name = entryName.substring(entryName.indexOf("/")+1,entryName.length());
			
			// Only entries whose remaining path starts with "<componentUid>.help.doc" are
			// extracted. All other entries are skipped.
			if ( name.startsWith(eclipseFileSetName) ){
				returnCode = 0;
				File f = new File(start.getAbsolutePath()+File.separatorChar+name.replace('/', File.separatorChar)); 
				// Compares canonical paths, so an entry that resolves outside the plugins folder,
				// for example through "..", stops the whole deployment.
				if (!isWithinDir(start, f))
					throw new IOException("Entry is outside of the target dir - " + entryName);

				if (e.isDirectory()) { 
					if ((!f.exists() && !f.mkdirs()) || !f.isDirectory()) 
						throw new IOException("error.create.dir" + " - " + f.getPath());
				}
				else {
					// Parent folders are created here because a zip may hold file entries without
					// separate directory entries.
					if (f.getParent() != null) { 
						File d = new File(f.getParent()); 
						if ((!d.exists() && !d.mkdirs()) || !d.isDirectory()) 
							throw new IOException("error.create.dir" + " - " + d.getPath());
					}
					
					OutputStream os = new FileOutputStream(f); 
					try {
					byte[] buffer = new byte[512]; 
					int len; 
					// Reads only the current entry. read returns -1 at the end of the entry, not
					// the end of the war.
					while ((len = zis.read(buffer, 0, buffer.length)) != -1) { 
						os.write(buffer, 0, len); 
					}
					zis.closeEntry();
					} finally {
						os.close(); 
					}
				}
				
			}else
				zis.closeEntry();
		}
		} finally {
			zis.close();
		}
		
		//Every language file need the proper groups set for read and execute access.
		if( (returnCode == 0) && ISCDeploy.isI5OS() && !ISCDeploy.isI5OSV5R3()) {
			String pluginFolderName = start.getAbsolutePath()
					+ File.separatorChar + eclipseFileSetName;
			String baseUtilPath = wpsHome + File.separatorChar + "shared" + File.separatorChar+"app/isc.base.util.jar";
			// The QSH command sits inside the quoted PARM string, so its own quotes are doubled.
			// The classpath joins isc.base.util.jar and jt400Native.jar with ":".
			String chmodString = "JAVA CLASS(com.ibm.isc.i5os.ExecuteCLCommand) PARM('QSH CMD(''CHMOD -R ugo+rx "+pluginFolderName+"'')') " +
					"CLASSPATH('"+baseUtilPath +":/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar') OUTPUT(* *CONTINUE)";
			if (iLogger.isLogging(110)){
				iLogger.text(110, "DeployHelp()", "Executing chmod to give public group read access on i5OS V5R4+. The CL command is: "+chmodString);
			}				
			// A false result does not change the return code. Only a thrown exception leads to 81.
			executeI5CLCommand(chmodString);				
		}
		return returnCode;
	}
	catch( Exception e ) {
		// Files extracted before the failure stay in place.
		iLogger.message(102, "DeployHelp()", deployMessages.ErrWarEclipse,e);	
		return 81;
	}


	
}
/**
 * Deletes the component's help plug-in folder from the Eclipse plugins folder.
 * @return 0 if the helpset existed, 1 otherwise
 */
public int RemoveHelp() {
	int result=0;
	
	String helpsetname = eclipsehome +File.separatorChar+"plugins" +File.separatorChar+componentUid+".help.doc"; 
	
	File helpsetfile = new File(helpsetname); 
	// The return value reports only whether the folder existed. Deletion is still attempted either
	// way.
	if (!helpsetfile.exists()) {
		result =1;  
	}
	// For a missing folder, delete returns false, so the "not installed" branch is taken.
	boolean rc = deleteDir(helpsetfile); 
	if (rc) {
		if (iLogger.isLogging(110)) 
			iLogger.text(110, "DeployHelp()", "Helpset "+helpsetname+" was deleted"); 
	} 
	else {
		if (iLogger.isLogging(110)) {
			iLogger.text(110, "DeployHelp()", "Helpset not installed and thus cannot be removed"); 
			iLogger.message(102, "DeployHelp()", deployMessages.HelpSetNotInstalled); 			
		}
	} 

	return result;
}


/**
 * Tells whether the given file lies inside the given base directory.
 */
private static boolean isWithinDir(File baseDir, File f) throws IOException {
	String basePath = baseDir.getCanonicalPath();
	// The trailing separator stops a sibling such as "plugins2" from passing the prefix test for
	// "plugins".
	if (!basePath.endsWith(File.separator))
		basePath = basePath + File.separator;
	return f.getCanonicalPath().startsWith(basePath);
}

/**
 * Recursively deletes the given file or directory.
 */
private boolean deleteDir(File dir) {
	  // Children are deleted first because File.delete fails on a non-empty directory. The first
	  // failure stops the walk and leaves the rest.
	  if (dir.isDirectory()) {
	    String[] children = dir.list();
	    for (int i=0; i<children.length; i++) {
	      boolean success = deleteDir(new File(dir, children[i]));
	      if (!success) {
	        return false;
	      }
	    }
	  }
	  // The directory is now empty so delete it
	  return dir.delete();
	}

/**
 * It is used to execute a CL command on the local system.
 * 
 * @param clCommand
 * @return
 * @throws Exception
 */
public static boolean executeI5CLCommand(String clCommand) throws Exception {

	boolean retVal = false;
	AS400 as400 = null;
	CommandCall command = null;

	// Only null is rejected here.
	if (clCommand == null) {
		if (iLogger.isLogging(110))
			iLogger.text(100, "executeI5CLCommand()",
					"Cl command passed is null or empty");
		return false;
	}

	if (iLogger.isLogging(110))
		iLogger.text(110, "executeI5CLCommand()",
				"Executing CL command \"" + clCommand + "\" on local system.");

	try {
		// The no-argument AS400 object with sockets not forced lets the Toolbox run the command
		// natively on the local system.
		as400 = new AS400();
		as400.setMustUseSockets(false);
		command = new CommandCall(as400);
		command.setThreadSafe(true);

		if (command.run(clCommand)) {
			retVal = true;
		} else {
			retVal = false;
		}
		if (iLogger.isLogging(110)) {
			AS400Message[] messagelist = command.getMessageList();
			if (messagelist.length > 0) {
				for (int i = 0; i < messagelist.length; i++) {
					iLogger.text(
							110,
							"executeI5CLCommand()",
							messagelist[i].getID() + ":"
									+ messagelist[i].getText());
				}
			}
		}
	} catch (Exception ex) {
		// The new exception carries only the localized message of the original, not its cause.
		throw new Exception(ex.getLocalizedMessage());
	} finally {
		// Connections are released whether the command succeeded, failed or threw.
		if (as400 != null && as400.isConnected())
			as400.disconnectAllServices();
	}
	return retVal;
}

/**
 * Turns the checked ClassNotFoundException into an Error so this can be called from a static
 * initializer.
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
