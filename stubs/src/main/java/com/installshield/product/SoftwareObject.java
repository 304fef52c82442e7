package com.installshield.product;

/** Stand-in for the installer framework's registered product or feature. */
public class SoftwareObject {
    private final SoftwareObjectKey key;
    private final String name;
    private final int installStatus;
    private final String uninstaller;
    private final SoftwareObjectKey parent;

    public SoftwareObject(SoftwareObjectKey key, String name, int installStatus, String uninstaller, SoftwareObjectKey parent) {
        this.key = key;
        this.name = name;
        this.installStatus = installStatus;
        this.uninstaller = uninstaller;
        this.parent = parent;
    }

    public SoftwareObjectKey getKey() { return key; }
    public String getInstallLocation() { return key.getInstance(); }
    public String getName() { return name; }
    public int getInstallStatus() { return installStatus; }
    public String getUninstaller() { return uninstaller; }
    public SoftwareObjectKey getParent() { return parent; }
    public String toString() { return key.toString(); }
}
