package com.ibm.isc.update.silent;

/**
 * A product prerequisite of a fix XML file: the product ID ("ISC" or "IUI") and the build
 * version it requires.
 */
public class ProdPrereqBean {

	private String prodID;
	private String buildVersion;

	public String getProdID() {
		return prodID;
	}

	public void setProdID(String prodID) {
		this.prodID = prodID;
	}

	public String getBuildVersion() {
		return buildVersion;
	}

	public void setBuildVersion(String buildVersion) {
		this.buildVersion = buildVersion;
	}
}
