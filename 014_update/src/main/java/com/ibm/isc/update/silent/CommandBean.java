package com.ibm.isc.update.silent;

/**
 * A command of a fix XML file: an Ant file (name without .xml) and the tasks it runs on install
 * and on uninstall ("" for none).
 */
public class CommandBean {

	private String antFileName;
	private String installTask;
	private String uninstallTask;

	public CommandBean(String antFileName, String installTask, String uninstallTask) {
		this.antFileName = antFileName;
		this.installTask = installTask;
		this.uninstallTask = uninstallTask;
	}

	public String getAntFileName() {
		return antFileName;
	}

	public void setAntFileName(String antFileName) {
		this.antFileName = antFileName;
	}

	public String getInstallTask() {
		return installTask;
	}

	public void setInstallTask(String installTask) {
		this.installTask = installTask;
	}

	public String getUninstallTask() {
		return uninstallTask;
	}

	public void setUninstallTask(String uninstallTask) {
		this.uninstallTask = uninstallTask;
	}
}
