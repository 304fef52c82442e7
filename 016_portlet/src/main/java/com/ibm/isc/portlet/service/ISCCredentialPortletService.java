/*
 * Declares the credential store operations a portlet calls for the request's user: read all of the
 * user's slots, or read, insert, update or delete one slot named by its key. Each method declares
 * the same five checked exceptions, so callers of the interface must handle all of them. The
 * action-phase methods take an ActionRequest; only getAllUserData accepts any PortletRequest.
 */
package com.ibm.isc.portlet.service;

import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.portlet.service.credentialstore.CredentialData;
import com.ibm.isc.portlet.service.credentialstore.CredentialDataStoreException;
import com.ibm.isc.portlet.service.credentialstore.EncryptionException;
import com.ibm.isc.portlet.service.credentialstore.NoSuchUserException;
import com.ibm.isc.portlet.service.credentialstore.PasswordInvalidException;
import java.util.Map;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

public interface ISCCredentialPortletService {
	/**
	 * Returns the user's slots as a map; the implementation keys it by slot key.
	 */
	Map getAllUserData(PortletRequest request, PortletResponse response) throws CredentialDataStoreException, NoSuchUserException, PasswordInvalidException, EncryptionException, RepositoryException;
	CredentialData getUserData(ActionRequest request, ActionResponse response, String slot) throws CredentialDataStoreException, NoSuchUserException, PasswordInvalidException, EncryptionException, RepositoryException;
	/**
	 * Adds a new slot under the given key with the given data.
	 */
	void insertUserData(ActionRequest request, ActionResponse response, String slot, CredentialData data) throws CredentialDataStoreException, NoSuchUserException, PasswordInvalidException, EncryptionException, RepositoryException;
	void updateUserData(ActionRequest request, ActionResponse response, String slot, CredentialData data) throws CredentialDataStoreException, NoSuchUserException, PasswordInvalidException, EncryptionException, RepositoryException;
	void deleteUserData(ActionRequest request, ActionResponse response, String slot) throws CredentialDataStoreException, NoSuchUserException, PasswordInvalidException, EncryptionException, RepositoryException;
}
