package com.installshield.product;

import com.installshield.wizard.WizardAction;

/** Stand-in for the installer framework's product action: a bean that reports the disk space it needs. */
public class ProductAction extends WizardAction {
    public ProductTree getProductTree() { return new ProductTree(getServices()); }

    public RequiredBytesTable getRequiredBytes() { return new RequiredBytesTable(); }
}
