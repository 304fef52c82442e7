package com.ibm.isc.install.util;

/**
 * Exception class used to indicated that a mount point directory is not valid.
 * 
 */ 
public class MountPointInvalidException extends Exception {
    /**
     * Checked exception declared by SystemServices.getFreeDiskSpace, getDiskSize and
     * getDiskUtilization when a mount point is rejected.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Constructs a default MountPointInvalidException.
     */
    public MountPointInvalidException() {
    }
    
    /**
     * Constructs a MountPointInvalidException with a message.
     */
    public MountPointInvalidException(String message) {
        super(message);
    }
}
