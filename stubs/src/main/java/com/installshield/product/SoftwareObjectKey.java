package com.installshield.product;

/** Stand-in for the installer framework's registry key: product uid, version and install location. */
public class SoftwareObjectKey {
    private final String uid;
    private final SoftwareVersion version;
    private final String instance;

    public SoftwareObjectKey(String uid, SoftwareVersion version, String instance) {
        this.uid = uid;
        this.version = version;
        this.instance = instance;
    }

    public String getUID() { return uid; }
    public SoftwareVersion getVersion() { return version; }
    public String getInstance() { return instance; }
    public boolean equals(Object o) { return o instanceof SoftwareObjectKey && o.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return uid + "|" + version + "|" + instance; }
}
