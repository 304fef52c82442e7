/*
 * Holds English texts identical to the base TaskingMessages table, registered under the en
 * language suffix. ResourceBundle.getBundle tries the requested locale's candidates first, then
 * the default locale's, and only then the base class. With this class present, an English request
 * resolves to English even when the JVM default locale is, for example, German.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * 
 * Messages for the tasking package
 * 
 * 
 */

public class TaskingMessages_en extends ListResourceBundle {

	/**
	 * Returns the static rows unchanged. ListResourceBundle caches them into a map on first
	 * lookup, and any key not found there is searched in the parent bundle, here the base class.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * The rows are identical to the base table's, so English output does not depend on which of
	 * the two classes a lookup resolves to. The keys, message IDs and placeholder numbers match
	 * those in the other locale classes, so callers can format every locale with the same
	 * arguments.
	 */
	private static final Object[][] resources = {
			{
					"ACTION_FAILED",
					"CWLAA1009E: An error occurred while sending an action to a portlet." },

			{
					"AUTO_PAGE_DELETE_FAILED",
					"CWLAA1013E: An error occurred while deleting pages after the end of a user session." },

			{
					"COMMAND_EXCEPTION",
					"CWLAA1016E: A CommandException occurred.  The requested action cannot be performed." },

			{
					"COMMAND_FAILED",
					"CWLAA1003E: The requested action was not successful.  Contact your service representative. " },

			{
					"COMMAND_FAILED_EXCEPTION",
					"CWLAA1017E: A CommandFailedException occurred.  The requested action cannot be performed." },

			{
					"CREATE_URL",
					"CWLAA1007E: An error occurred while creating the redirect for the URL." },

			{
					"LISTENER_UNEXPECTED_ERROR",
					"CWLAA1012E: A portlet instance listener generated an error while receiving a close event." },

			{
					"MISSING_ACCESS",
					"CWLAA1002E: The user {0} does not have permission to perform the requested action." },

			{
					"MODEL_ERROR",
					"CWLAA1014E: An error occurred while querying a portal model." },

			{
					"NOTIFY_LISTENER_FAILED_DB",
					"CWLAA1011E: An error occurred in the data repository while notifying a portlet instance listener of a close event." },

			{
					"NO_PAGE_UID_FOUND",
					"CWLAA1008E: The UID for the requested page is missing from the request URL." },
			{
					"NULL_PAGE_HANDLE",
					"CWLAA1022E: A target page was not specified in the request." },
			{
					"NULL_PORTLET_INSTANCE",
					"CWLAA1021E: A target portlet was not specified in the request. " },

			{
					"PAGE_NOT_CREATED",
					"CWLAA1020E: The page {0} cannot be launched in context." },

			{
					"PAGE_NOT_FOUND",
					"CWLAA1004E: The base page {0} was not found. The user might not have enough permission to view the page." },

			{
					"PORTLET_APPL_NOT_FOUND",
					"CWLAA1023E: The concrete portlet application {0} is not installed." },

			{
					"PORTLET_DISCOVERY_FAILED",
					"CWLAA1010E: An error occurred in the data repository while discovering the portlet instances on the page." },

			{
					"PORTLET_NOT_CREATED",
					"CWLAA1019E: The concrete portlet {1} in the concrete portlet application {0} cannot be launched in context." },

			{
					"PORTLET_NOT_FOUND",
					"CWLAA1024E: The concrete portlet {0} was not found in the specified concrete portlet application." },

			{
					"PORTLET_TITLE_ERROR_DB",
					"CWLAA1015E: An error occurred in the data repository while retrieving the title of portlet {0}." },

			{
					"REDIRECT",
					"CWLAA1006E: A problem occurred while creating the redirect URL.  Contact your service representative." },

			{
					"TEMPLATE_UID_INFO",
					"CWLAA1005I: The base page to launch is {0} ." },

			{
					"UNEXPECTED",
					"CWLAA1001E: An unexpected error occurred.  Contact your service representative." }, };

}
