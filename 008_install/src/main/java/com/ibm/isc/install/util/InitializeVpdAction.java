/*
 * Wizard action that reloads the product registry by looking up registryService and calling
 * initializeRegistry, logging and returning if that fails. At build time it records the
 * RegistryService class and declares the service as required for the lookup in execute.
 */
package com.ibm.isc.install.util;

import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

public class InitializeVpdAction extends WizardAction {
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public void execute(WizardBeanEvent event) {

		RegistryService regservice = null;
		try {
			regservice = (RegistryService)getService("registryService");
			logEvent(this, "msg2", "Refreshing VPD information");
			regservice.initializeRegistry();
		} catch (Exception e) {
			logEvent(this, "msg2", "Error: cannot get registry service to read vpd.properties");
			return;
		}
	}

	public void build(WizardBuilderSupport builder) {
		try {
			// The class is loaded once and cached in registryServiceClass. A missing class raises
			// NoClassDefFoundError, an Error that the catch below does not handle.
			builder.putClass((registryServiceClass == null ? (registryServiceClass = loadClass("com.installshield.product.service.registry.RegistryService")) : registryServiceClass).getName());
			builder.putRequiredService("registryService");
		} catch (Exception e) {
			builder.logEvent(this, "err", "Unable to build " + getClass().getName() + " :" + e);
		}
	}
	static Class registryServiceClass;

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
