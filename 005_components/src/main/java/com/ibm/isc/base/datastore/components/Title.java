package com.ibm.isc.base.datastore.components;

import org.eclipse.emf.ecore.EObject;

public interface Title extends EObject
{
    static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @generated
     */
    public String getValue();

    /**
     * @generated
     */
    public void setValue(String value);

    /**
     * @generated
     */
    public String getLocale();

    /**
     * @generated
     */
    public void setLocale(String value);
}
