/*
 * The refresh settings of one portlet window.
 */
package com.ibm.isc.datastore.runtime;

import java.math.BigInteger;

/**
 * The fields keep Java's defaults until set: the BigInteger fields start as null and the flags as
 * false. Nothing here relates one value to another.
 */
public class PortletRefresh {
	private String pii;
	public String getPii() { return pii; }
	public void setPii(String pii) { this.pii = pii; }
	/**
	 * Because this is a BigInteger and not an int, it reads as null until set, so readers must
	 * handle a missing interval.
	 */
	private BigInteger refreshInterval;
	public BigInteger getRefreshInterval() { return refreshInterval; }
	public void setRefreshInterval(BigInteger refreshInterval) { this.refreshInterval = refreshInterval; }
	private String refreshMode;
	public String getRefreshMode() { return refreshMode; }
	public void setRefreshMode(String refreshMode) { this.refreshMode = refreshMode; }
	private BigInteger threshold;
	public BigInteger getThreshold() { return threshold; }
	public void setThreshold(BigInteger threshold) { this.threshold = threshold; }
	private boolean showTimer;
	public boolean isShowTimer() { return showTimer; }
	public void setShowTimer(boolean showTimer) { this.showTimer = showTimer; }
	private boolean userConfigurable;
	public boolean isUserConfigurable() { return userConfigurable; }
	public void setUserConfigurable(boolean userConfigurable) { this.userConfigurable = userConfigurable; }
	/**
	 * This flag is independent of userConfigurable; nothing here stops a window from being marked
	 * customized when it is not configurable.
	 */
	private boolean userCustomized;
	public boolean isUserCustomized() { return userCustomized; }
	public void setUserCustomized(boolean userCustomized) { this.userCustomized = userCustomized; }
}
