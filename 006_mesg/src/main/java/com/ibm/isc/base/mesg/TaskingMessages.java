package com.ibm.isc.base.mesg;

import com.ibm.wps.util.MessageCode;

/**
 * 
 * This class contains catalog message codes for the 
 * <b>com.ibm.isc.base.mesg.resources.TaskingMessages</b>
 * resource bundle.
 * 
 */
public final class TaskingMessages
{

	/**
	 * Indicates the full path and name of the resource.
	 */
	private final static String RESOURCE = "com.ibm.isc.base.mesg.resources.TaskingMessages";

	/**
	 * Copyright
	 */
	private final static String COPYRIGHT = "(C) Copyright Example Corp.";

	// Do not allow classes to be instantiated, since they are
	// just a collection of catalog message codes.

	/**
	 * Empty argument constructor.
	 */
	private TaskingMessages()
	{
	}

	/**
	 * Each code pairs a message ID with a key in the RESOURCE bundle and passes this class's own
	 * class loader. The key is written out as a separate string from the field name. Renaming the
	 * field alone leaves the lookup unchanged, and the key must match an entry in the bundle
	 * exactly.
	 */
	public final static MessageCode UNEXPECTED = new MessageCode(
			"CWLAA1001E", RESOURCE, //$NON-NLS-1$
			"UNEXPECTED", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * 
	 * This message is written if the user does not have the required
	 * access level.
	 */
	public final static MessageCode MISSING_ACCESS = new MessageCode(
			"CWLAA1002E", RESOURCE, //$NON-NLS-1$
			"MISSING_ACCESS", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * 
	 * This message indicates that a command has failed.
	 */
	public final static MessageCode COMMAND_FAILED = new MessageCode(
			"CWLAA1003E", RESOURCE, //$NON-NLS-1$
			"COMMAND_FAILED", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * 
	 * This message indicates that a page with the specified name could not be
	 * found.
	 */
	public final static MessageCode PAGE_NOT_FOUND = new MessageCode(
			"CWLAA1004E", RESOURCE, //$NON-NLS-1$
			"PAGE_NOT_FOUND", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * 
	 * This message indicates that a page is being created from a template with
	 * the specified UID.
	 */
	public final static MessageCode TEMPLATE_UID_INFO = new MessageCode(
			"CWLAA1005I", RESOURCE, //$NON-NLS-1$
			"TEMPLATE_UID_INFO", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * IDs in this class count upward from CWLAA1001. A new code needs a number not already used
	 * here. Otherwise two constants would report the same identifier for different messages.
	 */
	public final static MessageCode REDIRECT = new MessageCode(
			"CWLAA1006E", RESOURCE, //$NON-NLS-1$
			"REDIRECT", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * The last letter of the ID marks the kind of message. Every code from here down ends in E,
	 * and TEMPLATE_UID_INFO above ends in I.
	 */
	public final static MessageCode CREATE_URL = new MessageCode(
			"CWLAA1007E", RESOURCE, //$NON-NLS-1$
			"CREATE_URL", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode NO_PAGE_UID_FOUND = new MessageCode(
			"CWLAA1008E", RESOURCE, //$NON-NLS-1$
			"NO_PAGE_UID_FOUND", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode ACTION_FAILED = new MessageCode(
			"CWLAA1009E", RESOURCE, //$NON-NLS-1$
			"ACTION_FAILED", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode PORTLET_DISCOVERY_FAILED = new MessageCode(
			"CWLAA1010E", RESOURCE, //$NON-NLS-1$
			"PORTLET_DISCOVERY_FAILED", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * The _DB suffix is part of the key string as well as the field name, so the bundle entry must
	 * carry it too. The same applies to PORTLET_TITLE_ERROR_DB.
	 */
	public final static MessageCode NOTIFY_LISTENER_FAILED_DB = new MessageCode(
			"CWLAA1011E", RESOURCE, //$NON-NLS-1$
			"NOTIFY_LISTENER_FAILED_DB", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode LISTENER_UNEXPECTED_ERROR = new MessageCode(
			"CWLAA1012E", RESOURCE, //$NON-NLS-1$
			"LISTENER_UNEXPECTED_ERROR", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode AUTO_PAGE_DELETE_FAILED = new MessageCode(
			"CWLAA1013E", RESOURCE, //$NON-NLS-1$
			"AUTO_PAGE_DELETE_FAILED", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode MODEL_ERROR = new MessageCode(
			"CWLAA1014E", RESOURCE, //$NON-NLS-1$
			"MODEL_ERROR", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode PORTLET_TITLE_ERROR_DB = new MessageCode(
			"CWLAA1015E", RESOURCE, //$NON-NLS-1$
			"PORTLET_TITLE_ERROR_DB", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	/**
	 * COMMAND_EXCEPTION and COMMAND_FAILED_EXCEPTION are keys distinct from COMMAND_FAILED above.
	 * Each needs its own entry in the bundle, even though the names overlap.
	 */
	public final static MessageCode COMMAND_EXCEPTION = new MessageCode(
			"CWLAA1016E", RESOURCE, //$NON-NLS-1$
			"COMMAND_EXCEPTION", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode COMMAND_FAILED_EXCEPTION = new MessageCode(
			"CWLAA1017E", RESOURCE, //$NON-NLS-1$
			"COMMAND_FAILED_EXCEPTION", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode PORTLET_NOT_CREATED = new MessageCode(
			"CWLAA1019E", RESOURCE, //$NON-NLS-1$
			"PORTLET_NOT_CREATED", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode PAGE_NOT_CREATED = new MessageCode(
			"CWLAA1020E", RESOURCE, //$NON-NLS-1$
			"PAGE_NOT_CREATED", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode NULL_PORTLET_INSTANCE = new MessageCode(
			"CWLAA1021E", RESOURCE, //$NON-NLS-1$
			"NULL_PORTLET_INSTANCE", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode NULL_PAGE_HANDLE = new MessageCode(
			"CWLAA1022E", RESOURCE, //$NON-NLS-1$
			"NULL_PAGE_HANDLE", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode PORTLET_APPL_NOT_FOUND = new MessageCode(
			"CWLAA1023E", RESOURCE, //$NON-NLS-1$
			"PORTLET_APPL_NOT_FOUND", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
	public final static MessageCode PORTLET_NOT_FOUND = new MessageCode(
			"CWLAA1024E", RESOURCE, //$NON-NLS-1$
			"PORTLET_NOT_FOUND", TaskingMessages.class.getClassLoader());	//$NON-NLS-1$ 
} // end TaskingMessages
