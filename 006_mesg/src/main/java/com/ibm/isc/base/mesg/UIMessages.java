package com.ibm.isc.base.mesg;

import com.ibm.wps.util.MessageCode;

/**
 * 
 * This class contains catalog message codes for the 
 * <b>com.ibm.isc.base.mesg.resources.UIMessages</b>
 * resource bundle.
 * 
 */
public final class UIMessages
{

	/**
	 * Indicates the full path and name of the resource.
	 */
	private final static String RESOURCE = "com.ibm.isc.base.mesg.resources.UIMessages";

    /**
     * Copyright
     */
    private final static String COPYRIGHT = "(C) Copyright Example Corp.";

    // Do not allow classes to be instantiated, since they are
    // just a collection of catalog message codes.

	/**
	 * Empty argument constructor.
	 */
	private UIMessages()
	{
	}

	/**
	 * IDs here start at CWLAA3501, a separate range from the CWLAA10xx codes in TaskingMessages,
	 * so the shared CWLAA prefix never yields a duplicate. Each constant passes UIMessages' own
	 * class loader.
	 */
	public final static MessageCode PS_TRIGGER_EXCEPTION = new MessageCode(
			"CWLAA3501E",
			RESOURCE, //$NON-NLS-1$
			"PS_TRIGGER_EXCEPTION", UIMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode PS_REQUEST_EXCEPTION = new MessageCode(
			"CWLAA3502E", RESOURCE, //$NON-NLS-1$
			"PS_REQUEST_EXCEPTION", UIMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode ISC_WELCOME_COMPS1 = new MessageCode(
			"CWLAA3503E", RESOURCE, //$NON-NLS-1$
			"ISC_WELCOME_COMPS1", UIMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode ISC_WELCOME_COMPS2 = new MessageCode(
			"CWLAA3504E", RESOURCE, //$NON-NLS-1$
			"ISC_WELCOME_COMPS2", UIMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * These two codes report bundle problems, but their own text also lives in RESOURCE. They can
	 * only be rendered if this bundle loads and holds these keys.
	 */
	public final static MessageCode MISSING_RESOURCE_BUNDLE = new MessageCode(
			"CWLAA3505E", RESOURCE, //$NON-NLS-1$
			"MISSING_RESOURCE_BUNDLE", UIMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode KEY_NOT_FOUND_EXCEPTION = new MessageCode(
			"CWLAA3506E", RESOURCE, //$NON-NLS-1$
			"KEY_NOT_FOUND_EXCEPTION", UIMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * 
	 * <p>
	 * This message indicates that the specified
	 * encoding is not supported.
	 * </p>
	 */
	public final static MessageCode UNSUPPORTED_ENCODING_EXCEPTION = new MessageCode(
			"CWLAA3507E", RESOURCE, //$NON-NLS-1$
			"UNSUPPORTED_ENCODING_EXCEPTION", UIMessages.class.getClassLoader());	//$NON-NLS-1$ 
} // end UIMessages
