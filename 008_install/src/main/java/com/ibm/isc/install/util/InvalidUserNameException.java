package com.ibm.isc.install.util;

/**
 * Exception class used to indicated that a userName is not valid.
 * 
 */ 
public class InvalidUserNameException extends Exception {
    /**
     * Checked exception declared by SystemServices.isValidUser and validateUserName, so their
     * callers must handle it.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Constructs a default InvalidUserNameException.
     */
    public InvalidUserNameException() {
    }
    
    /**
     * Constructs an InvalidUserNameException with a message.
     */
    public InvalidUserNameException(String message) {
        super(message);
    }
}
