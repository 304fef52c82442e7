/*
 * The preference profiles, kept in the repository file preferenceProfiles.xml:
 * <profile uniqueName title defaultView navTreeExpanded dateCreated dateUpdated> with
 * <view type="allTasks|myTasks|productViews|customViews"/> and <role name=".."/> children.
 * Each role's preferenceProfile in approles.xml is kept in step with the profile's roles.
 */
package com.ibm.isclite.service.datastore.preferenceprofiles;

import com.ibm.isc.datastore.exceptions.PreferenceProfileNotExistException;
import com.ibm.isc.datastore.runtime.PreferenceProfile;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.isclite.service.security.SecurityServiceImpl;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds no state beyond the repository file: reads go through file.read(), writes through
 * file.load(), an edit and file.save(), and each write is followed by a call that keeps the
 * security service's role links in step.
 */
public class PreferenceProfileServiceImpl implements PreferenceProfileService {
	private final RepositoryFile file = new RepositoryFile("preferenceProfiles.xml");
	public List<PreferenceProfile> getAllPreferenceProfiles() {
		List<PreferenceProfile> all = new ArrayList<PreferenceProfile>();
		// Profiles come back in document order.
		for (Element e : RepositoryFile.children(file.read().getDocumentElement(), "profile")) all.add(read(e));
		return all;
	}
	public PreferenceProfile getPreferenceProfile(String uniqueName) throws NoSuchPreferenceProfileException {
		Element e = find(file.read(), uniqueName);
		// Throws this package's checked exception, unlike removePreferenceProfile, which throws
		// the datastore one for the same missing name.
		if (e == null) throw new NoSuchPreferenceProfileException(uniqueName);
		return read(e);
	}
	public void removePreferenceProfile(String uniqueName, String sessionId) throws PreferenceProfileNotExistException, RepositoryException {
		Document d = file.load();
		Element e = find(d, uniqueName);
		if (e == null) throw new PreferenceProfileNotExistException(uniqueName);
		// find only returns children of the root, so the parent removed from is the root.
		e.getParentNode().removeChild(e);
		file.save(d);
		// An empty role set detaches the removed profile from its roles, and runs only after the
		// file was saved.
		SecurityServiceImpl.setPreferenceProfileRoles(uniqueName, new HashSet<String>());
	}
	/** Stores the profile, replacing the one of that name; its roles get it as their profile in approles.xml. */
	public void updatePreferenceProfile(PreferenceProfile p, String sessionId) throws RepositoryException {
		// A profile with an existing name replaces the stored one in place rather than failing.
		Document d = file.load();
		Element old = find(d, p.getUniqueName());
		// A fresh element is built rather than edited, so views and roles dropped from the profile
		// disappear from the file.
		Element e = d.createElement("profile");
		e.setAttribute("uniqueName", p.getUniqueName());
		e.setAttribute("title", p.getTitle());
		// A null view id or date is stored as an empty string, so read() later gives back an empty
		// string, not null.
		e.setAttribute("defaultView", p.getDefaultViewId() == null ? "" : p.getDefaultViewId());
		e.setAttribute("navTreeExpanded", String.valueOf(p.isNavTreeExpanded()));
		e.setAttribute("dateCreated", p.getDateCreated() == null ? "" : p.getDateCreated());
		e.setAttribute("dateUpdated", p.getDateUpdated() == null ? "" : p.getDateUpdated());
		for (Object t : p.getConsoleViewTypes()) {
			Element v = d.createElement("view");
			// A ConsoleViewType's toString is its id, so MY_TASKS is written as myTasks, which
			// ConsoleViewType.get maps back.
			v.setAttribute("type", t.toString());
			e.appendChild(v);
		}
		for (String r : p.getApplicationRoles()) {
			Element v = d.createElement("role");
			v.setAttribute("name", r);
			e.appendChild(v);
		}
		// replaceChild keeps the profile's place in document order; a new name goes at the end.
		if (old != null) d.getDocumentElement().replaceChild(e, old); else d.getDocumentElement().appendChild(e);
		file.save(d);
		// Passes the profile's full current role set after the save.
		SecurityServiceImpl.setPreferenceProfileRoles(p.getUniqueName(), p.getApplicationRoles());
	}
	/** The console roles that no preference profile names. */
	public List<String> getAppRolesWithoutPrefProfileRef() {
		// Collects roles across all profiles, so a role named by any profile counts as named.
		Set<String> named = new HashSet<String>();
		for (PreferenceProfile p : getAllPreferenceProfiles()) named.addAll(p.getApplicationRoles());
		List<String> without = new ArrayList<String>();
		// Keeps the order that getRoleNames gives.
		for (String r : SecurityServiceImpl.getRoleNames()) if (!named.contains(r)) without.add(r);
		return without;
	}
	private static Element find(Document d, String uniqueName) {
		// The first match in document order wins.
		for (Element e : RepositoryFile.children(d.getDocumentElement(), "profile")) if (e.getAttribute("uniqueName").equals(uniqueName)) return e;
		return null;
	}
	private static PreferenceProfile read(Element e) {
		PreferenceProfile p = new PreferenceProfile();
		p.setUniqueName(e.getAttribute("uniqueName"));
		p.setTitle(e.getAttribute("title"));
		p.setDefaultViewId(e.getAttribute("defaultView"));
		// parseBoolean yields false for anything but "true" in any case, including an empty
		// attribute.
		p.setNavTreeExpanded(Boolean.parseBoolean(e.getAttribute("navTreeExpanded")));
		p.setDateCreated(e.getAttribute("dateCreated"));
		p.setDateUpdated(e.getAttribute("dateUpdated"));
		// An unknown view type adds null to the list.
		for (Element v : RepositoryFile.children(e, "view")) p.getConsoleViewTypes().add(ConsoleViewType.get(v.getAttribute("type")));
		for (Element r : RepositoryFile.children(e, "role")) p.getApplicationRoles().add(r.getAttribute("name"));
		return p;
	}
}
