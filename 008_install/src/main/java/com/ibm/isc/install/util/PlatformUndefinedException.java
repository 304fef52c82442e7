package com.ibm.isc.install.util;

/**
 * Exception class used to indicated that the system platform cannot be determined.
 * 
 */ 
public class PlatformUndefinedException extends Exception {
    /**
     * Thrown by SystemServices.getPlatform when os.name matches no known family. isLinux390 and
     * isLinuxPPC turn it into false.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Constructs a default PlatformUndefinedException.
     */
    public PlatformUndefinedException() {
    }
    
    /**
     * Constructs a PlatformUndefinedException with a message.
     */
    public PlatformUndefinedException(String message) {
        super(message);
    }
}
