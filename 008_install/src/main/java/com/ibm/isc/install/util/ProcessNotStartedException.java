package com.ibm.isc.install.util;

/**
 * Process not started exception
 * 
 */ 
public class ProcessNotStartedException extends Exception {
    /**
     * Checked exception declared by every SystemServices.runCommand variant. getTempDir turns it
     * into a null result.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Constructs a default ProcessNotStartedException.
     */
    public ProcessNotStartedException() {
    }
    
    /**
     * Constructs a ProcessNotStartedException with a message.
     */
    public ProcessNotStartedException(String message) {
        super(message);
    }
}
