package com.ibm.isc.update.silent;

/**
 * A fix or fix pack of a fix XML file: the fix name (its ID), the installer that applies it and
 * its type ("fix" or "fixpack").
 */
public class FixesBean {

	private String fixName;
	private String fixInstaller;
	private String fixType;

	public FixesBean(String fixName, String fixInstaller, String fixType) {
		this.fixName = fixName;
		this.fixInstaller = fixInstaller;
		this.fixType = fixType;
	}

	public String getFixName() {
		return fixName;
	}

	public void setFixName(String fixName) {
		this.fixName = fixName;
	}

	public String getFixInstaller() {
		return fixInstaller;
	}

	public void setFixInstaller(String fixInstaller) {
		this.fixInstaller = fixInstaller;
	}

	public String getFixType() {
		return fixType;
	}
}
