/*
 * Portlet preferences per user and portlet instance, kept in the repository file
 * portletPreferences.xml as <preferences user pii><preference name readOnly><value/>...</preference></preferences>.
 */
package com.ibm.isclite.service.datastore.preferences;

import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.wsspi.portletcontainer.services.persistence.PreferenceAdapter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Preferences of one user and portlet instance share one preferences element under the root, found
 * by both attributes.
 */
public class PreferenceServiceImpl implements PreferenceService {
	private final RepositoryFile file = new RepositoryFile("portletPreferences.xml");
	public Collection<PreferenceAdapter> getPortletPreferences(String user, String pii) throws CoreException {
		List<PreferenceAdapter> prefs = new ArrayList<PreferenceAdapter>();
		Element e = find(file.read(), user, pii);
		// With no element for the pair the result is an empty list, not null.
		if (e != null) for (Element p : RepositoryFile.children(e, "preference")) {
			List<String> values = new ArrayList<String>();
			for (Element v : RepositoryFile.children(p, "value")) values.add(v.getTextContent());
			// Values keep document order; readOnly is true only for the text "true".
			prefs.add(new PreferenceAdapter(p.getAttribute("name"), values, Boolean.parseBoolean(p.getAttribute("readOnly"))));
		}
		return prefs;
	}
	/** Stores the preferences; with replace the stored ones of that user and portlet go first. */
	public synchronized void storePortletPreferences(String user, String pii, Collection<PreferenceAdapter> preferences, boolean replace) throws CoreException {
		// The whole load, edit and save runs under the instance lock, so two stores on this
		// instance do not interleave.
		try {
			Document d = file.load();
			Element e = find(d, user, pii);
			// The first store for a pair creates its element at the end of the root.
			if (e == null) {
				e = d.createElement("preferences");
				e.setAttribute("user", user);
				e.setAttribute("pii", pii);
				d.getDocumentElement().appendChild(e);
			}
			// With replace every stored preference of the pair is dropped; without it only names
			// being stored are dropped below, so stored a and b, then storing a, keeps b and
			// rewrites a.
			if (replace) for (Element old : RepositoryFile.children(e, "preference")) e.removeChild(old);
			for (PreferenceAdapter a : preferences)
				for (Element old : RepositoryFile.children(e, "preference")) if (old.getAttribute("name").equals(a.getName())) e.removeChild(old);
			for (PreferenceAdapter a : preferences) {
				Element p = d.createElement("preference");
				p.setAttribute("name", a.getName());
				p.setAttribute("readOnly", String.valueOf(a.isReadOnly()));
				// appendChild returns the new value element, so its text is set in the same step.
				for (String v : a.getValues()) p.appendChild(d.createElement("value")).setTextContent(v);
				e.appendChild(p);
			}
			file.save(d);
		} catch (RepositoryException e) {
			// Rewraps the failure under the same message key.
			throw new CoreException(e.getKey(), e);
		}
	}
	private static Element find(Document d, String user, String pii) {
		// Both user and pii must be equal; the first match wins.
		for (Element e : RepositoryFile.children(d.getDocumentElement(), "preferences"))
			if (e.getAttribute("user").equals(user) && e.getAttribute("pii").equals(pii)) return e;
		return null;
	}
}
