package com.ibm.isc.api.services.tasks;

import com.ibm.wps.util.MessageCode;

/**
 * <p>
 * This exception is thrown to indicate that the portlet application
 * does not exist.
 * </p>
 *
 *
 */
public class PortletApplicationNotFoundException extends ISCLegacyAPIException {

	private static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2005 - All Rights reserved."
         + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
     * Constructs an <code>PortletApplicationNotFoundException</code> with no detail message.
     */
    public PortletApplicationNotFoundException() {
        // Leaves the message code, arguments and cause all null, so toString shows only the class
        // name.
        super();
    }

    /**
     * Constructs an <code>PortletApplicationNotFoundException</code> with a message code.
     */
    public PortletApplicationNotFoundException(MessageCode code, Throwable cause) {
        // No constructor takes a plain message text. Details come only from the message code, its
        // arguments and the cause.
        super(code, cause);
    }

    /**
     * Constructs an <code>PortletApplicationNotFoundException</code> with a message code and message arguments.
     */
    public PortletApplicationNotFoundException(MessageCode code, Object[] args, Throwable cause) {
        super(code, args, cause);
    }

}
