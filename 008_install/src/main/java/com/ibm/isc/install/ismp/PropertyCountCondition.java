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
 * Condition that is true when the resolved properties file holds exactly the resolved number of
 * keys. describe() wording depends on whether getEvaluate() is 1.
 */
public class PropertyCountCondition extends WizardBeanCondition {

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
	 * The desired property count
	 */
	private String				count		= "";

	public void setCount (String count) {
		this.count = count;
	}

	public String getCount () {
		return this.count;
	}

	/**
	 * Default value for condition name
	 */
	public String defaultName () {
		return "propertycount";
	}

	/**
	 * Describes the condition.
	 * 
	 * @return The condition description
	 */
	public String describe () {
		if (this.getEvaluate() == 1)
			return "file '" + this.getFileName() + "' must contain " + this.getCount() + " properties";
		return "file '" + this.getFileName() + "' must not contain " + this.getCount() + " properties";
	}

	/**
	 * True when the file holds exactly the desired number of properties
	 */
	protected boolean evaluateTrueCondition () {
		// Log some information about this wizard
		logEvent(this, "msg2", "PropertyCountCondition:");

		// Parse fileName into a java properties object
		Properties props = new Properties();
		// fileName and count may hold wizard variables, which are resolved on every evaluation.
		String fn = this.resolveString(this.getFileName());
		logEvent(this, "msg2", "  fileName=" + fn);
		try {
			// Failing to open or read the file makes the condition false and is not raised as an
			// error.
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

		// Determine property count and compare to desired property count
		int propCount = props.size();
		logEvent(this, "msg2", "  propCount=" + propCount);
		String dc = this.resolveString(this.getCount());
		logEvent(this, "msg2", "  desiredCount=" + dc);
		int desiredCount = -1;
		try {
			// A count that is not an integer makes the condition false. "3" matches a file whose
			// keys are a, b and c.
			desiredCount = Integer.parseInt(dc);
		} catch (NumberFormatException nfe) {
			logEvent(this, "msg2", "  NumberFormatException: " + dc);
			return false;
		}
		if (desiredCount == propCount) {
			logEvent(this, "msg2", "  evaluateTrueCondition:true");
			return true;
		}
		logEvent(this, "msg2", "  evaluateTrueCondition:false");
		return false;
	} // end evaluateTrueCondition

	// helper method
	private String resolveString (String toResolve) {
		// Only the wizard services take part in resolution, and the other resolver arguments are
		// null.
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
} // end PropertyCountCondition
