/*
 * Reads and stores portlet preferences per user and portlet instance id, optionally replacing
 * everything stored for that pair.
 */
package com.ibm.isclite.service.datastore.preferences;

import com.ibm.isclite.runtime.CoreException;
import com.ibm.wsspi.portletcontainer.services.persistence.PreferenceAdapter;
import java.util.Collection;

public interface PreferenceService {
	Collection<PreferenceAdapter> getPortletPreferences(String user, String pii) throws CoreException;
	void storePortletPreferences(String user, String pii, Collection<PreferenceAdapter> preferences, boolean replace) throws CoreException;
}
