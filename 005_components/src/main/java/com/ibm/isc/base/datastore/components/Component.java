package com.ibm.isc.base.datastore.components;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Component extends EObject
{
    static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @generated
     */
    public String getResourceBundle();

    /**
     * @generated
     */
    public void setResourceBundle(String value);

    /**
     * @generated
     */
    public String getResourceBundleLoc();

    /**
     * @generated
     */
    public void setResourceBundleLoc(String value);

    /**
     * @generated
     */
    public String getSuiteID();

    /**
     * @generated
     */
    public void setSuiteID(String value);

    /**
     * @generated
     */
    public String getSuiteversion();

    /**
     * @generated
     */
    public void setSuiteversion(String value);

    /**
     * @generated
     */
    public String getUid();

    /**
     * @generated
     */
    public void setUid(String value);

    /**
     * @generated
     */
    public String getVersion();

    /**
     * @generated
     */
    public void setVersion(String value);

    /**
     * @generated
     */
    public ComponentTitle getComponentTitle();

    /**
     * @generated
     */
    public void setComponentTitle(ComponentTitle value);

    /**
     * @generated
     */
    public SuiteTitle getSuiteTitle();

    /**
     * @generated
     */
    public void setSuiteTitle(SuiteTitle value);

    /**
     * @generated
     */
    public EList getRequires();
}
