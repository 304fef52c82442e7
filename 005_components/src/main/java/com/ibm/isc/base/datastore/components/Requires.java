package com.ibm.isc.base.datastore.components;

import org.eclipse.emf.ecore.EObject;

public interface Requires extends EObject
{
    static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @generated
     */
    public String getRef();

    /**
     * @generated
     */
    public void setRef(String value);

    /**
     * @generated
     */
    public String getVersion();

    /**
     * @generated
     */
    public void setVersion(String value);
}
