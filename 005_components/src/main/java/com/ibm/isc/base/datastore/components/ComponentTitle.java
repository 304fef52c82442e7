package com.ibm.isc.base.datastore.components;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ComponentTitle extends EObject
{
    static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @generated
     */
    public EList getTitle();
}
