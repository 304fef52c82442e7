package com.ibm.isc.install.util;

/**
 * Provides a central copyright notice assembly point.
 */
public class Copyright {

    /**
     * The copyright statement.
     */
    public static final String COPYRIGHT =
            "Licensed Materials - Property of Acme, " +
            "(C) Copyright Acme Ltd. 2004 - All Rights reserved. " +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with Acme Ltd.";
}
