/*
 * Declares access to the preference profiles: reading all of them or one by unique name, removing
 * or storing one, and finding the application roles that no profile names. Removal and storing
 * take a session id and can fail when the repository cannot be written.
 */
package com.ibm.isclite.service.datastore.preferenceprofiles;

import com.ibm.isc.datastore.exceptions.PreferenceProfileNotExistException;
import com.ibm.isc.datastore.exceptions.ProfileReferenceAlreadyAssignedException;
import com.ibm.isc.datastore.runtime.PreferenceProfile;
import com.ibm.isc.ha.runtime.RepositoryException;
import java.util.List;

public interface PreferenceProfileService {
	List<PreferenceProfile> getAllPreferenceProfiles();
	List<String> getAppRolesWithoutPrefProfileRef();
	PreferenceProfile getPreferenceProfile(String uniqueName) throws NoSuchPreferenceProfileException;
	void removePreferenceProfile(String uniqueName, String sessionId) throws PreferenceProfileNotExistException, RepositoryException;
	void updatePreferenceProfile(PreferenceProfile profile, String sessionId) throws PrefProfileExistException, ProfileReferenceAlreadyAssignedException, RepositoryException;
}
