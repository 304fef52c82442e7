package com.ibm.isc.war.deploy.servlet;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;

/**
 * This class will be used to deploy the resource bundles and remove them.
 */
public class IscDeployRB {
	private static final String copyright = "Licensed Materials - Property of IBM, " 
	  + "(C) Copyright IBM Corp. 2003 - All Rights reserved. " 
	  + "US Government Users Restricted Rights - Use, duplication or " 
	  + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

private String componentUid;
private String rbName;
private String warfileName;
private String RBhome; //Destination of RB

/**
 * Creates a helper that deploys the Resource Bundles from the war file into 
 * the RBhome directory. 
 */
public IscDeployRB(String componentUid, String rbName, String warfileName, String RBhome )
{
	this.componentUid = componentUid;
	this.rbName = rbName;
	this.warfileName = warfileName;
	this.RBhome = RBhome;

}


/**
 * Creates a helper that removes the deployed RBs from
 * the RBhome directory.
 */
public IscDeployRB(String componentUid, String rbName, String RBhome )
{
	this.componentUid = componentUid;
	this.rbName = rbName;
	this.warfileName = null;
	this.RBhome = RBhome;

}



/**
 * This method deploys the RBs into the destination folder.
 * @return 0 on success, 1 on error
 */
public int DeployRB()
{
	// Never changes. The method returns 0 unless an exception reaches the catch.
	int returnCode = 0;
	try{	 
		String tgtDir = RBhome; 
		File start = new File(tgtDir.replace('/', File.separatorChar));	
		if (!start.exists())
			start.mkdirs();
		
		// Progress goes to standard error, not to a logger.
		System.err.println("Deploying the RBs in "+tgtDir);
		
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(warfileName));
		java.util.zip.ZipInputStream   zis = new java.util.zip.ZipInputStream(in);
		try {
		ZipEntry					   e;
		
		while ((e = zis.getNextEntry()) != null) { 
			String name = e.getName();
			
			// Picks every entry under WEB-INF/classes/nls/ named rbName followed by '.' or '_', so
			// all locale variants are included but not another bundle whose name starts with rbName.
			if ( isBundleFile(name, "WEB-INF/classes/nls/"+rbName) ){
				// Flattens the name with a component prefix. For componentUid "com.x.y",
				// "WEB-INF/classes/nls/msgs_de.properties" becomes
				// "ISC_com_x_y_msgs_de.properties".
				String convName = "ISC_"+componentUid.replace('.','_')+"_"+name.substring(name.lastIndexOf('/')+1,name.length());
				File f = new File(start.getAbsolutePath()+File.separatorChar+convName); 
				// An entry that resolves outside RBhome aborts the deployment.
				if (!isWithinDir(start, f))
					throw new IOException("Entry is outside of the target dir - " + name);
				System.err.println(f.getAbsolutePath());			
				if (e.isDirectory()) { 
					if ((!f.exists() && !f.mkdirs()) || !f.isDirectory()) 
						throw new IOException("error.create.dir" + " - " + f.getPath());
				}
				else {
					if (f.getParent() != null) { 
						File d = new File(f.getParent()); 
						if ((!d.exists() && !d.mkdirs()) || !d.isDirectory()) 
							throw new IOException("error.create.dir" + " - " + d.getPath());
					}
					
					OutputStream os = new FileOutputStream(f); 
					try {
					byte[] buffer = new byte[512]; 
					int len; 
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
	}
	catch( Exception e ) {
		// The exception is dropped without logging, and files already written stay in place.
		return 1;
	}
	return returnCode;
}

/**
 * Tells whether name is the bundle named by prefix: prefix followed by '.' or '_', as in
 * "msgs.properties" or "msgs_de.properties" for prefix "msgs", but not "msgsOther.properties".
 */
private static boolean isBundleFile(String name, String prefix) {
	return name.startsWith(prefix) && name.length() > prefix.length()
		&& (name.charAt(prefix.length()) == '.' || name.charAt(prefix.length()) == '_');
}

/**
 * Tells whether the given file lies inside the given base directory.
 */
private static boolean isWithinDir(File baseDir, File f) throws IOException {
	String basePath = baseDir.getCanonicalPath();
	if (!basePath.endsWith(File.separator))
		basePath = basePath + File.separator;
	return f.getCanonicalPath().startsWith(basePath);
}

/**
 * This method removes the deployed RBs of the component from the RBhome directory.
 * @return
 */
public int RemoveRB(){
	// Uses the same naming as DeployRB, so "ISC_com_x_y_msgs" matches msgs.properties as well as
	// msgs_de.properties.
	String rbStartsWith = RBhome+File.separatorChar+"ISC_"+componentUid.replace('.','_')+"_"+rbName;
	System.err.println(rbStartsWith);

	File f = new File(RBhome);
	String[] files=null;
	// If RBhome is missing, nothing is deleted and the method still returns 0.
	if (f.exists() && f.isDirectory()){
		files = f.list();
		
		for (int i = 0; i < files.length; i++) {
			String filepath = RBhome+File.separatorChar+files[i];
			if (isBundleFile( filepath, rbStartsWith ))
			{
				File f1 = new File(filepath);
				// The result of delete is not checked.
				f1.delete();
			}
		}
	}		
	
	return 0;
}

/**
 * The return codes of DeployRB and RemoveRB are not passed on as the exit status.
 */
public static void main(String[] args){
	// -d componentUid rbName warfileName RBhome : deploy
	// -r componentUid rbName RBhome             : remove
	if (args[0].equals("-d")){
		String componentUid = 	args[1];
		String rbName 		= 	args[2];
		String warfileName	= 	args[3];
		String RBhome		= 	args[4];
		IscDeployRB rbObj = new IscDeployRB(componentUid , rbName, warfileName, RBhome);
		rbObj.DeployRB();
	}
	else if(args[0].equals("-r")) {
		// for remove, one fewer argument.
		String componentUid = 	args[1];
		String rbName 		= 	args[2];
		String RBhome		= 	args[3];
		IscDeployRB rbObj = new IscDeployRB(componentUid , rbName, RBhome);
		rbObj.RemoveRB();
	}
}


}
