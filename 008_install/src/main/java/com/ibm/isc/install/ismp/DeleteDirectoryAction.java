package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

/**
 *  This <b>WizardAction</b> deletes a directory tree.
 */

public class DeleteDirectoryAction extends WizardAction {

	/**
	 * Copyright string
	 */
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor, "
			+ "(C) Copyright Example Vendor 2004 - All Rights reserved. US Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 *  name of directory to delete
	 */
	protected String directoryName = "";
	/**
	 * Get the name of the directory to delete
	 * @return the directory name
	 */
	public String getDirectoryName() {
		return directoryName;
	}
	/**
	 * Set the name of the directory to delete
	 * @param directoryName the name of the directory to delete
	 */
	public void setDirectoryName(final String directoryName) {
		this.directoryName = directoryName;
	}

	/**
	 * Executes this <b>WizardAction</b>.
	 * @param event Information about this <b>WizardAction</b>'s 
	 * execution.
	 */
	public void execute(final WizardBeanEvent event) {

		final String directoryNameRes = resolveString(directoryName);
		logEvent(this, "msg2", "Deleting directory tree: " + directoryNameRes);
		File directoryFile = null;
		try {
			directoryFile = new File(directoryNameRes);
		} catch (Exception e) {
			directoryFile = null;
		}
		deleteTree (new File(directoryNameRes));
	}

	/**
	 * deletes the tree of files and directories passed in
	 * @param directory the directory to delete
	 */
	public static void deleteTree ( File directory ) {
		// Depth first: children go before their parent, since File.delete removes only an empty
		// directory. A null or missing path does nothing.
		if (directory != null){
			if (directory.exists()){
				if ( directory.isDirectory()) {
					String[] dirList = directory.list();
					for (int i = 0; dirList != null && i < dirList.length; i++) {
						final File child = new File(directory, dirList[i]);
						if (isLink(child)) {
							// remove the link itself, never what it points to
							child.delete();
						} else {
							deleteTree (child);
						}
					}
				}
				// Failures are never reported: delete returns false rather than throwing, and any
				// exception is swallowed. Anything left behind also keeps each parent directory in
				// place.
				try {
					// explicitly delete directory
					directory.delete();
				} catch (Exception e) {
					// do nothing
				}
			}
		}
	}

	/**
	 * tells whether the entry is a symbolic link, by comparing its canonical and absolute paths
	 * @param file the entry to check, which has a parent directory
	 * @return true if the entry is a link or cannot be resolved
	 */
	private static boolean isLink ( final File file ) {
		try {
			final File canon = new File(file.getParentFile().getCanonicalFile(), file.getName());
			return !canon.getCanonicalFile().equals(canon.getAbsoluteFile());
		} catch (Exception e) {
			return true;
		}
	}
}
