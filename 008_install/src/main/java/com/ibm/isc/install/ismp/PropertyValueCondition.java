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
 * Condition that is true when the resolved key's value in the properties file equals the resolved
 * expected value exactly, with case and trailing spaces significant.
 */
public class PropertyValueCondition extends WizardBeanCondition {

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
	 * The value we expect to be associated with key
	 */
	private String				value		= "";

	public void setValue (String value) {
		this.value = value;
	}

	public String getValue () {
		return this.value;
	}

	/**
	 * Default value for condition name
	 */
	public String defaultName () {
		return "propertyval";
	}

	/**
	 * Describes the condition.
	 * 
	 * @return The condition description
	 */
	public String describe () {
		if (this.getEvaluate() == 1)
			return "property '" + this.getKey() + "' must equal '" + this.getValue() + "'";
		return "property '" + this.getKey() + "' must not equal '" + this.getValue() + "'";
	}

	/**
	 * True when the property in the file equals the desired value
	 */
	protected boolean evaluateTrueCondition () {
		// Log some information about this wizard
		logEvent(this, "msg2", "PropertyValueCondition:");

		// Parse fileName into a java properties object
		Properties props = new Properties();
		String fn = this.resolveString(this.getFileName());
		logEvent(this, "msg2", "  fileName=" + fn);
		try {
			// The file name is resolved a second time here, separately from fn.
			FileInputStream fis = new FileInputStream(this.resolveString(this.getFileName()));
			try {
				props.load(fis);
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException fnfe) {
			logEvent(this, "msg2", "  FileNotFoundException: " + fn);
			System.gc();
			return false;
		} catch (SecurityException se) {
			logEvent(this, "msg2", "  SecurityException: " + fn);
			System.gc();
			return false;
		} catch (IOException ioe) {
			logEvent(this, "msg2", "  IOException: " + fn);
			System.gc();
			return false;
		}

		// Lookup property key value and compare with desired value
		String k = this.resolveString(this.getKey());
		logEvent(this, "msg2", "  key=" + k);
		// An absent key gives null, so a missing property always makes the condition false.
		String propVal = (String) props.get(k);
		logEvent(this, "msg2", "  propVal=" + propVal);
		String desiredVal = this.resolveString(this.getValue());
		logEvent(this, "msg2", "  desiredVal=" + desiredVal);
		// desiredVal is the receiver, so a null propVal compares without error. The line "mode =
		// fast" loads as "fast", because spaces around the separator are dropped, and so it
		// matches a desired value of "fast".
		if (desiredVal.equals(propVal)) {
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
} // end PropertyValueCondition
