package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;
import java.nio.file.Files;

/**
 *  This <b>WizardAction</b> adds the directory and it's files to delete on exit
 *  to be deleted on exit of the vm.
 */

public class DeleteDirectoryOnExitAction extends WizardAction {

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
		logEvent(this, "msg1", "Deleting directory tree on exit: " + directoryNameRes);
		// Nothing is removed now; the tree is only registered, and deletion happens when the VM
		// exits normally.
		deleteTreeOnExit (new File(directoryNameRes));
	}

	/**
	 * adds the tree of files and directories passed in to be deleted on exit
	 * @param directory the directory to delete
	 */
	public static void deleteTreeOnExit ( File directory ) {
		// register the directory before its contents; deleteOnExit works in
		// reverse order, so the contents are removed first
		directory.deleteOnExit();
		// The listing is taken now, so files created in the tree later are not registered and keep
		// their directories from being deleted.
		if ( directory.isDirectory()) {
			String[] dirList = directory.list();
			for (int i = 0; dirList != null && i < dirList.length; i++) {
				final File child = new File(directory, dirList[i]);
				if (Files.isSymbolicLink(child.toPath())) {
					// register the link itself, never what it points to
					child.deleteOnExit();
				} else {
					deleteTreeOnExit (child);
				}
			}
		}
	}
}
