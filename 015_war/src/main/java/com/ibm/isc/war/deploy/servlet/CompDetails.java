package com.ibm.isc.war.deploy.servlet;

/**
 * This class is used by the Component class to hold details on the components
 * and pre-req's. These objects are used in sets to contain the the data and so equals and
 * hashCode are overridden so that sets can be built of these objects.
 */
public class CompDetails {
    private static final String copyright = "Licensed Materials - Property of IBM, " //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2003 - All Rights reserved. " //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
            + "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$



    /**
     * These fields have no setters in this class, so a CompDetails keeps its hash while it sits in
     * a HashSet.
     */
    private String componentUid;
    private String componentVersion;

    /**
     * Constructor - stores the component UID and version.
     * 
     * @param uid
     *            the component UID
     * @param version
     *            the component version
     */
    public CompDetails(String uid,
                       String version) {
        this.componentUid = uid;
        this.componentVersion = version;
    }

    /**
     * Returns the component UID.
     * 
     * @return the UID
     */
    public String getComponentUid() {
        return componentUid;
    }

    /**
     * Returns the version attribute value.
     * 
     * @return String
     */
    public String getComponentVersion() {
        return componentVersion;
    }

    /**
     * equals is overridden for this class because we want to use the internal values for comparison
     * and not the object identity as java object default comparison would do.
     * @return true if UID and version are equal.
     */
    public boolean equals(Object other) {
        if (other instanceof CompDetails) {
            CompDetails details = (CompDetails) other;
            // Objects.equals counts two nulls as equal. This matters because
            // getPrerequisiteDetails can build entries whose UID or version is null.
            if (java.util.Objects.equals(getComponentUid(), details.getComponentUid()) && java.util.Objects.equals(getComponentVersion(), details.getComponentVersion()))
                return true;
        }
        return false;
    }

    /**
	 * hashCode is overridden for this class also to match how equals compares
	 * the objects.
	 * @return hashCode value built from the UID and version.
	 */
    public int hashCode() {
        // Adds the two hashes, counting null as 0, so objects that are equal always hash alike.
        // For example, UID "a" with a null version hashes to "a".hashCode() = 97.
        return (componentUid == null ? 0 : componentUid.hashCode()) + (componentVersion == null ? 0 : componentVersion.hashCode());
    }

}
