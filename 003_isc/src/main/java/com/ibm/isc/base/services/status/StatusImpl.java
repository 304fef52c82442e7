package com.ibm.isc.base.services.status;

import com.ibm.isc.api.services.status.Status;
import com.ibm.isc.base.mesg.StatusMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.jetspeed.portlet.PortletRequest;

public class StatusImpl implements Status {
	private static final String COPYRIGHT	=
	"Licensed Materials - Property of Example Corp., "
	+ "(C) Copyright Example Corp. 2005 - All Rights reserved. US Government Users "
	+ "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
	+ "Schedule Contract with Example Corp.";

	/**
	 * Same lazy lookup as in StatusBrokerImpl. statusImplClass has no initializer, so the value
	 * set here is not reset later during static initialization.
	 */
	private static final Logger
	logger = LogManager.getLogManager().getLogger((StatusImpl.statusImplClass == null) ? StatusImpl.statusImplClass = loadClass("com.ibm.isc.base.services.status.StatusImpl") : StatusImpl.statusImplClass);

	private Date date = null;
	private String componentID = null;
	private String name = null;
	private String page = null; 
	private String type = null;

	/**
	 * Status
	 * @param compid component this Status is issued by
	 * @param name a group name (if a group level status)
	 *        or a User name (if a user level status)
	 * @param page a page UID that this status relates to
	 */
	public StatusImpl(String compid, String name, String page, String type) {
		// The timestamp is taken when the object is built, not when the status is shown.
		this.date = new Date();
		this.componentID = compid;
		this.name = name;
		this.page = page;
		this.type = type;
	}

	public String getComponentID() {
		return componentID;
	}

	/** 
	 * @return a group or User name 
	 */
	public String name() {
		return name;
	}

	/** 
	 * Logs that the status service is discontinued.
	 * @return always null
	 */
	public String getPageURL(PortletRequest renderRequest) {
		// The request is ignored. Callers always receive null and must handle it.
		String result = null;

		if (logger.isLogging(112)) {
			Object[] parmsI = {"null"};
			logger.message(102, "getPageURL()", StatusMessages.InfoStatusServiceDiscontinued, parmsI);
		}

		return result;
	}

	public String pageUID() { return page; }

	public Date date() { return date; }

	public String type() { return type; }

	/**
	 * Return a printable version of the status information
	 */
	public String toString() {
		String result = null;
		// Uses the default pattern and locale. A new formatter per call keeps concurrent toString
		// calls from sharing one, since SimpleDateFormat is not thread-safe. The type is not
		// printed, and null fields print as "null".
		DateFormat df = new SimpleDateFormat();
		result = componentID + " " + name + " " + page + " " + df.format(date);
		return result;
	}

	// Loads a class by name, turning a missing class into NoClassDefFoundError.
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class statusImplClass;
}
