package com.ibm.isc.api.services.tasks;

import com.ibm.wps.util.MessageCode;

/**
 * <p>
 * This exception is thrown to indicate that a page does not exist.
 * </p>
 *
 */
public class PageNotFoundException extends ISCLegacyAPIException {

    
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2005 - All Rights reserved."
         + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
     * Constructs an <code>PageNotFoundException</code> with no detail message.
     */
    public PageNotFoundException() {
        // Leaves the message code, arguments and cause all null.
        super();
    }

    /**
     * Constructs an <code>PageNotFoundException</code> with an message code.
     */
    public PageNotFoundException(MessageCode code, Throwable cause) {
        // No constructor takes a plain message text. Details come only from the message code, its
        // arguments and the cause.
        super(code, cause);
    }

    /**
     * Constructs an <code>PageNotFoundException</code> with an message code and message arguments.
     */
    public PageNotFoundException(MessageCode code, Object[] args, Throwable cause) {
        super(code, args, cause);
    }

}
