/*
 * A snapshot of a title's bundle settings, to restore them on cancel.
 */
package com.ibm.isclite.portlet;

import java.io.Serializable;

/**
 * Plain holder of four fields with no checks; the three strings start null and useAdvancedNls
 * starts false.
 */
public class AdvancedNameSettings implements Serializable {
	private String resBundleKey;
	public String getResBundleKey() { return resBundleKey; }
	public void setResBundleKey(String resBundleKey) { this.resBundleKey = resBundleKey; }
	private String resBundleLocation;
	public String getResBundleLocation() { return resBundleLocation; }
	public void setResBundleLocation(String resBundleLocation) { this.resBundleLocation = resBundleLocation; }
	private String resBundleModuleRef;
	public String getResBundleModuleRef() { return resBundleModuleRef; }
	public void setResBundleModuleRef(String resBundleModuleRef) { this.resBundleModuleRef = resBundleModuleRef; }
	/**
	 * Each getter returns exactly what its setter stored, so a snapshot restores only what was set
	 * into it.
	 */
	private boolean useAdvancedNls;
	public boolean isUseAdvancedNls() { return useAdvancedNls; }
	public void setUseAdvancedNls(boolean useAdvancedNls) { this.useAdvancedNls = useAdvancedNls; }
}
