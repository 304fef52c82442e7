/*
 * Further names of the console runtime.
 */
package com.ibm.isclite.runtime;

import com.ibm.isclite.service.datastore.portletentities.PortletEntityService;

public class ConstantsExt {
	/**
	 * Like the ids in Constants, the interface's fully qualified name, from which ServiceManager
	 * builds the implementation class name by appending Impl.
	 */
	public static final String PORTLETENTITIES_SERVICE = "com.ibm.isclite.service.datastore.portletentities.PortletEntityService";
	public static final String CUSTOMIZER_SAVE_PAGE_PAGEID = "com.ibm.isclite.customizer.savepage.pageid";
	public static final String DEFER_TO_PREFERENCE_PROFILE = "deferToPreferenceProfile";
	public static final String REQUESTED_TASKTYPE = "requestedTaskType";
}
