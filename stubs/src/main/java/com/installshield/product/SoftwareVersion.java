package com.installshield.product;

/** Stand-in for the installer framework's four-part product version, written major.minor.update.maintenance. */
public class SoftwareVersion {
    private final String[] parts = {"", "", "", ""};

    public SoftwareVersion(String version) {
        String[] p = version.split("\\.", 4);
        System.arraycopy(p, 0, parts, 0, p.length);
    }

    public String getMajor() { return parts[0]; }
    public String getMinor() { return parts[1]; }
    public String getUpdate() { return parts[2]; }
    public String getMaintenance() { return parts[3]; }
    public String toString() { return String.join(".", parts); }
}
