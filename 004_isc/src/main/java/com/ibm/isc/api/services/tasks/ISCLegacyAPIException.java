/*
 * Checked base exception that can carry a MessageCode and an argument array next to an optional
 * cause. Each constructor fixes both fields once, and only toString reads them, adding them under
 * the standard exception text.
 */
package com.ibm.isc.api.services.tasks;

import com.ibm.wps.util.MessageCode;

/**
 * Base class of ISC API exceptions.
 *
 *
 */
public class ISCLegacyAPIException extends java.lang.Exception {
	

	private static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2005 - All Rights reserved."
         + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
	 * Null when built by the no-argument or cause-only constructor; toString then adds no code
	 * line.
	 */
	private final MessageCode msgCode;
    /**
     * Only the three-argument constructor sets this, keeping the caller's array as given.
     */
    private final Object[] arguments;

	  /**
     * Constructs an <code>ISCLegacyAPIException</code> with no detail message.
     */
	public ISCLegacyAPIException() {
        super();
        msgCode = null;
        arguments = null;
    }

	/**
     * Constructs an <code>ISCLegacyAPIException</code> with the specified cause.
     */
	public ISCLegacyAPIException(Throwable cause) {
        super(cause);
        msgCode = null;
        arguments = null;
    }

	public ISCLegacyAPIException(MessageCode code, Throwable cause) {
        super(cause);
        msgCode = code;
        arguments = null;
    }

	public ISCLegacyAPIException(MessageCode code, Object[] args, Throwable cause) {
        super(cause);
        msgCode = code;
        arguments = args;
    }

	public String toString() {
        // Each extra item goes on its own line. For example, code C with arguments {"a", null,
        // "b"} gives the super text, then lines C, a and b, because null entries are skipped.
        StringBuffer buf = new StringBuffer(super.toString());
        if (msgCode!=null) {
            buf.append("\n");
            buf.append(msgCode);
        }
        if (arguments!=null) {
            for (int i=0; i<arguments.length; i++) {
                Object obj = arguments[i];
                if (obj!=null) {
                    buf.append("\n");
                    buf.append(obj);
                }
            }
        }
        return buf.toString();
    }

}
