/*
 * The credential store portlet service: each user's slots (a key with a name, a value and a
 * description), kept in the repository file credentialStore.xml as
 * <user name><slot key name value description/></user>. The user is the request's remote user.
 */
package com.ibm.isc.portlet.service;

import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.portlet.service.credentialstore.CredentialData;
import com.ibm.isc.portlet.service.credentialstore.CredentialDataStoreException;
import com.ibm.isc.portlet.service.credentialstore.NoSuchUserException;
import com.ibm.isclite.service.datastore.RepositoryFile;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.prefs.Preferences;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ISCCredentialPortletServiceImpl implements ISCCredentialPortletService, com.ibm.portal.portlet.service.spi.PortletServiceProvider {
	private final RepositoryFile file = new RepositoryFile("credentialStore.xml");
	public void init(Preferences servicePreferences) {
	}
	public synchronized Map getAllUserData(PortletRequest request, PortletResponse response) throws NoSuchUserException, RepositoryException {
		Map data = new LinkedHashMap();
		Element user = user(file.load(), request, false);
		if (user != null) for (Element s : RepositoryFile.children(user, "slot")) data.put(s.getAttribute("key"), data(s));
		return data;
	}
	public synchronized CredentialData getUserData(ActionRequest request, ActionResponse response, String slot) throws NoSuchUserException, RepositoryException {
		return data(slot(file.load(), request, slot));
	}
	public synchronized void insertUserData(ActionRequest request, ActionResponse response, String slot, CredentialData data) throws CredentialDataStoreException, NoSuchUserException, RepositoryException {
		Document d = file.load();
		Element user = user(d, request, true);
		for (Element s : RepositoryFile.children(user, "slot")) if (s.getAttribute("key").equals(slot)) throw new CredentialDataStoreException("slot exists: " + slot);
		Element s = d.createElement("slot");
		s.setAttribute("key", slot);
		user.appendChild(s);
		write(s, data);
		file.save(d);
	}
	public synchronized void updateUserData(ActionRequest request, ActionResponse response, String slot, CredentialData data) throws NoSuchUserException, RepositoryException {
		Document d = file.load();
		write(slot(d, request, slot), data);
		file.save(d);
	}
	public synchronized void deleteUserData(ActionRequest request, ActionResponse response, String slot) throws NoSuchUserException, RepositoryException {
		Document d = file.load();
		Element s = slot(d, request, slot);
		s.getParentNode().removeChild(s);
		file.save(d);
	}
	private static Element user(Document d, PortletRequest request, boolean create) throws NoSuchUserException {
		String name = request.getRemoteUser();
		if (name == null) throw new NoSuchUserException("no authenticated user");
		for (Element u : RepositoryFile.children(d.getDocumentElement(), "user")) if (u.getAttribute("name").equals(name)) return u;
		if (!create) return null;
		Element u = d.createElement("user");
		u.setAttribute("name", name);
		d.getDocumentElement().appendChild(u);
		return u;
	}
	private static Element slot(Document d, PortletRequest request, String slot) throws NoSuchUserException {
		Element user = user(d, request, false);
		if (user != null) for (Element s : RepositoryFile.children(user, "slot")) if (s.getAttribute("key").equals(slot)) return s;
		throw new NoSuchUserException(request.getRemoteUser() + " has no slot " + slot);
	}
	private static CredentialData data(Element s) {
		CredentialData c = new CredentialData(s.getAttribute("name"), s.getAttribute("value"));
		c.setCredentialDescription(s.getAttribute("description"));
		return c;
	}
	private static void write(Element s, CredentialData data) {
		s.setAttribute("name", data.getCredentialName());
		s.setAttribute("value", data.getCredentialValue());
		s.setAttribute("description", data.getCredentialDescription() == null ? "" : data.getCredentialDescription());
	}
}
