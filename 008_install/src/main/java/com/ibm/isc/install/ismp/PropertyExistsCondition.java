package com.ibm.isc.install.ismp;

import com.installshield.util.StringResolverUtil;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.WizardServices;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Condition that is true when the resolved key is present in the resolved properties file,
 * whatever its value.
 */
public class PropertyExistsCondition extends WizardBeanCondition {

	public static final String	copyright	= "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2004 - All Rights reserved. " +
												"US Government Users Restricted Rights - Use, duplication or disclosure " +
												"restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The file name
	 */
	private String				fileName	= "";

	public void setFileName (String fileName) {
		this.fileName = fileName;
	}

	public String getFileName () {
		return this.fileName;
	}

	/**
	 * The property key name
	 */
	private String				key			= "";

	public void setKey (String key) {
		this.key = key;
	}

	public String getKey () {
		return this.key;
	}

	/**
	 * Default value for condition name
	 */
	public String defaultName () {
		return "propertyexists";
	}

	/**
	 * Describes the condition.
	 * 
	 * @return The condition description
	 */
	public String describe () {
		if (this.getEvaluate() == 1)
			return "file '" + this.getFileName() + "' must contain '" + this.getKey() + "'";
		return "file '" + this.getFileName() + "' must not contain '" + this.getKey() + "'";
	}

	/**
	 * True when the file contains the property key
	 */
	protected boolean evaluateTrueCondition () {
		// Log some information about this wizard
		logEvent(this, "msg2", "PropertyExistsCondition:");

		// Parse fileName into a java properties object
		Properties props = new Properties();
		String fn = this.resolveString(this.getFileName());
		logEvent(this, "msg2", "  fileName=" + fn);
		FileInputStream fis = null;
		try {
			// The checkpoint messages show how far opening, loading and closing the file got
			// before a failure.
			logEvent(this, "msg2", "  Try block checkpoint 1");
			fis = new FileInputStream(fn);
			logEvent(this, "msg2", "  Try block checkpoint 2");
			props.load(fis);
			logEvent(this, "msg2", "  Try block checkpoint 3");
			fis.close();
			logEvent(this, "msg2", "  Try block checkpoint 4");
		} catch (FileNotFoundException fnfe) {
			// Failures here are logged at "err" level with the exception text, not just the file
			// name.
			logEvent(this, "err", "  FileNotFoundException: " + fnfe.toString());
			System.gc();
			return false;
		} catch (SecurityException se) {
			logEvent(this, "err", "  SecurityException: " + se.toString());
			System.gc();
			return false;
		} catch (IOException ioe) {
			logEvent(this, "err", "  IOException: " + ioe.toString());
			System.gc();
			return false;
		} catch (Exception e) {
			logEvent(this, "err", "  Exception: " + e.toString());
			System.gc();
			return false;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignored) {
				}
			}
		}

		// Lookup property key value
		String k = this.resolveString(this.getKey());
		logEvent(this, "msg2", "  key=" + k);
		// A line such as "name=" stores an empty string and still counts as present. Only an
		// absent key gives null.
		String propVal = (String) props.get(k);
		logEvent(this, "msg2", "  propVal=" + propVal);

		// If there is a value, then the key exists
		if (propVal != null) {
			logEvent(this, "msg2", "  evaluateTrueCondition:true");
			return true;
		}
		logEvent(this, "msg2", "  evaluateTrueCondition:false");
		return false;
	} // end evaluateTrueCondition

	// helper method
	private String resolveString (String toResolve) {
		WizardServices ws = this.getWizardBean().getServices();
		return StringResolverUtil.resolveString(toResolve, null, null, null, ws);
	}

	/**
	 * Override of the build method.
	 * 
	 * @param wkt
	 *        The builder support.
	 */
	public void build (WizardBuilderSupport wkt) {
		super.build(wkt);
	} // end build()
} // end PropertyExistsCondition
