package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.FileUtilities;
import com.ibm.isc.install.util.ProcessNotStartedException;
import com.ibm.isc.install.util.SystemServices;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.io.IOException;

/**
 * This action will search for and update a string in the specified file in a
 * archive.
 */
public class ArchiveUpdateAction extends WizardAction {

	// copyright string
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor, "
			+ "(C) Copyright Example Vendor 2004 - All Rights reserved. US Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private static final String fs = File.separator;
	/**
	 * Overriden method from WizardAction
	 */
	public void execute(WizardBeanEvent event) {

		// Both jar steps run as one shell line: first "cd tempDir", then jar, so the entry is
		// extracted and updated relative to tempDir. Both "&" and ";" run the jar call after the
		// cd.
		final String cmdSep = SystemServices.isWindows() ? "&" : ";";
		// Paths are wrapped in double quotes so a space in them does not split them into words.
		final String quoteChar = "\"";

		String left_out = resolveString(getJavaHome());
		String jarCmd =
			quoteChar + left_out + fs + "bin" + fs + "jar" + quoteChar;

		left_out = resolveString(getArchive());
		final String archive = left_out;

		left_out = resolveString(getFile());
		final String file = left_out;
		
		left_out = resolveString(getTempDir());
		final String tempDir = left_out;
		
		String cdCmd;
		// /D lets cd change drive as well as directory.
		if (SystemServices.isWindows()){
			// cd command on windows needs an extra /D
			cdCmd = "cd /D " + quoteChar + tempDir + quoteChar;
		} else {
			cdCmd = "cd " + quoteChar + tempDir + quoteChar;
		}
		
		// This holds because jar extracts under the current directory; file "conf/a.xml" lands at
		// tempDir/conf/a.xml.
		final String tempFile = tempDir + fs + file;

		// The resolved values are written into copies of the stored arrays, so a later execute
		// resolves the configured values again.
		String[] tokens = getTokens().clone();
		for (int i = 0; i < tokens.length; i++) {
			tokens[i] = resolveString(tokens[i]);
		}

		String[] newVals = getNewVals().clone();
		for (int i = 0; i < newVals.length; i++) {
			newVals[i] = resolveString(newVals[i]);
		}

		logEvent (this, "msg2", "Updating " + file + " in " + archive);
		  
		// Step 1 of 2: extract only file from archive into tempDir, keeping its path inside the
		// archive.
		String extractCmd = cdCmd + cmdSep + jarCmd + " -xvf " + quoteChar + archive + quoteChar + " "  + file;
		boolean success = false;
		try {
			int rc = SystemServices.runCommandWithReturnCode(extractCmd);
			success = (rc == 0);
		} catch (ProcessNotStartedException processNotStarted) {
			logEvent (this, "err", "Unable to extract " + file + " to " + tempDir +
					"\nError executing " + extractCmd + "\n" + processNotStarted.toString());
			setSucceeded(false);
			return;
		} catch (IOException ioException) {
			logEvent (this, "err", "Unable to extract " + file + " to " + tempDir +
					"\nError executing " + extractCmd + "\n" + ioException.toString());
			setSucceeded(false);
			return;
		}
		
		if (!success) {
			logEvent (this, "err", "Unable to extract " + file + " to " + tempDir +
					"\nError executing " + extractCmd);
			setSucceeded(false);
			return;
		}

		logEvent (this, "msg2", file + " extracted to " + tempDir);

		// If the replacement reports failure, nothing is written back and tempFile stays in
		// tempDir.
		success = FileUtilities.updateTextInFile (tempFile, tokens, newVals);

		if (success) {
			logEvent (this, "msg2", tempFile + " updated");
			// Step 2 of 2: because of the cd, file is relative to tempDir, so the updated copy
			// replaces the entry of the same name instead of adding a new path.
			String archiveFileCmd = cdCmd + cmdSep + jarCmd + " -uvf " + quoteChar + archive + quoteChar + " " + quoteChar + file + quoteChar;
			try {
				int rc = SystemServices.runCommandWithReturnCode(archiveFileCmd);
				success = (rc == 0);
			} catch (ProcessNotStartedException processNotStarted) {
				success = false;
				logEvent (this, "err", "Unable to archive " + tempFile + " into " + archive  +
						"\nError executing " + archiveFileCmd + "\n" + processNotStarted.toString());
				setSucceeded(false);
				return;
			} catch (IOException ioException) {
				success = false;
				logEvent (this, "err", "Unable to archive " + tempFile + " into " + archive  +
						"\nError executing " + archiveFileCmd + "\n" + ioException.toString());
				setSucceeded(false);
				return;
			}

			if (!success) {
				logEvent (this, "err", "Unable to archive " + tempFile + " into " + archive  +
						"\nError executing " + archiveFileCmd);
				setSucceeded(false);
				return;
			}

			// remove tempFile
			try {
				// File.delete signals failure by returning false, which is ignored, so a leftover
				// copy never fails the action.
				new File(tempFile).delete();
			} catch (SecurityException se) {
				// do nothing
			}

			logEvent(this, "msg2", tempFile + " archived into " + archive);
			// Set only after both steps ran; every early return leaves it false.
			setSucceeded(true);
		} else {
			logEvent(this, "err", "Unable to update " + tempFile);
			setSucceeded(false);
			return;
		}
	}

	private String javaHome = ""; 

	/**
	 * @return Returns the javaHome.
	 */
	public String getJavaHome() {
		return javaHome;
	}

	/**
	 * @param javaHome The javaHome to set.
	 */
	public void setJavaHome(String javaHome) {
		this.javaHome = javaHome;
	}

	private String tempDir = "";
	/**
	 * @return Returns the tempDir.
	 */
	public String getTempDir() {
		return tempDir;
	}
	/**
	 * @param tempDir The tempDir to set.
	 */
	public void setTempDir(String tempDir) {
		this.tempDir = tempDir;
	}

	private String archive = "";
	/**
	 * @return Returns the archive.
	 */
	public String getArchive() {
		return archive;
	}

	/**
	 * @param archive The archive to set.
	 */
	public void setArchive(String archive) {
		this.archive = archive;
	}

	private String file = ""; // file name in the zip/jar
	/**
	 * @return Returns the file.
	 */
	public String getFile() {
		return file;
	}

	/**
	 * @param file The file to set.
	 */
	public void setFile(String file) {
		this.file = file;
	}

	private String[] tokens = new String[0];
	/**
	 * @return Returns the tokens.
	 */
	public String[] getTokens() {
		return tokens;
	}

	/**
	 * @param tokens The tokens to set.
	 */
	public void setTokens(String[] tokens) {
		this.tokens = tokens;
	}

	private String[] newVals = new String[0];
	/**
	 * @return Returns the newVals.
	 */
	public String[] getNewVals() {
		return newVals;
	}

	/**
	 * @param newVals The newVals to set.
	 */
	public void setNewVals(String[] newVals) {
		this.newVals = newVals;
	}
	
	/**
	 * Indicates whether this <code>WizardAction</code> succeeded.
	 */
	private boolean succeeded = false;

	public boolean getSucceeded() {
		return succeeded;
	}

	public void setSucceeded(boolean succeeded) {
		this.succeeded = succeeded;
	}


	/**
	 * Overridden method from WizardAction
	 */
	public void build(WizardBuilderSupport support) {
		super.build(support);

		try {
			support.putPackage("com.ibm.isc.install.impl");
			support.putPackage("com.ibm.isc.install.util");
		} catch (Exception e) {
			support.logEvent(this, "err", "Unable to build "+this.getClass().getName()+" :"+ e);
		}
	}
}
