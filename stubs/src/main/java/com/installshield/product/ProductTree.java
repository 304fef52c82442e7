package com.installshield.product;

import com.installshield.wizard.service.WizardServices;

/** Stand-in for the installer framework's product tree: the install location is the product property installLocation. */
public class ProductTree {
    private final WizardServices services;

    public ProductTree(WizardServices services) { this.services = services; }

    public String getInstallLocation(Object bean) { return services.resolveString("$P(installLocation)"); }
}
