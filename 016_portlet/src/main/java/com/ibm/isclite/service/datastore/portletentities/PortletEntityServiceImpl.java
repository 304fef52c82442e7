/*
 * The portlet entities, kept in the repository file portletEntities.xml as an XMI document of
 * the wccm portletentities model: portlet definitions (their resource link names the portlet and
 * its application, the module) holding their entities. The entities' access control lists are
 * kept by the security service.
 */
package com.ibm.isclite.service.datastore.portletentities;

import com.ibm.isc.datastore.exceptions.ApplicationDefinitionNotFoundException;
import com.ibm.isc.datastore.exceptions.PortletEntityNotFoundException;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.base.impl.BasePackageImpl;
import com.ibm.isc.wccm.base.impl.WccmModel;
import com.ibm.isc.wccm.portletentities.PortletDefinition;
import com.ibm.isc.wccm.portletentities.PortletEntity;
import com.ibm.isc.wccm.portletentities.PortletWindowIdentifier;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.isclite.service.datastore.topology.TopologyServiceImpl;
import com.ibm.isclite.service.security.SecurityServiceImpl;
import java.io.IOException;
import com.ibm.isclite.service.portletregistry.PortletModuleBean;
import java.util.ArrayList;
import java.util.List;
import javax.portlet.PortletRequest;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Caches the parsed definitions and their EMF resource after first use. Reads go through
 * definitions(), and writes change the loaded model in place and then save() the whole resource,
 * so the cache and the file match until explicitReload or a failed save drops the cache.
 */
public class PortletEntityServiceImpl implements PortletEntityService {
	/**
	 * Null until first loaded and again after explicitReload; holds the resource's top-level
	 * contents, each cast to PortletDefinition.
	 */
	private List<com.ibm.isc.wccm.portletentities.PortletDefinition> definitions;
	/**
	 * The resource the definitions came from; save() writes it back, so entities added or removed
	 * in the model reach the file.
	 */
	private Resource resource;
	/**
	 * Loads lazily under the instance lock, so concurrent first callers parse the file only once.
	 */
	private synchronized List<com.ibm.isc.wccm.portletentities.PortletDefinition> definitions() {
		if (definitions == null) {
			// Initializes the base model package before the resource is read.
			BasePackageImpl.init();
			ResourceSet rs = new ResourceSetImpl();
			// Maps every file extension to the XMI factory, so the .xml file is parsed as XMI.
			rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
			RepositoryFile file = new RepositoryFile("portletEntities.xml");
			file.read(); // seeds the file
			// Loading with true throws if the file cannot be read; definitions then stays null, so
			// the next call tries again.
			Resource r = rs.getResource(URI.createFileURI(file.getFile().getAbsolutePath()), true);
			List<com.ibm.isc.wccm.portletentities.PortletDefinition> defs = new ArrayList<com.ibm.isc.wccm.portletentities.PortletDefinition>();
			// A top-level object that is not a PortletDefinition fails here with
			// ClassCastException.
			for (Object o : r.getContents()) defs.add((com.ibm.isc.wccm.portletentities.PortletDefinition) o);
			// Both fields are set only after the list is complete, so a failure midway leaves no
			// partial cache.
			definitions = defs;
			resource = r;
		}
		return definitions;
	}
	/**
	 * The next definitions() call rereads the file and replaces resource as well.
	 */
	public void explicitReload() {
		synchronized (this) {
			definitions = null;
		}
	}
	/** The entities, each with the identifiers of the stored pages' windows that show it. */
	private synchronized List<PortletEntityWrapper> wrappers() {
		List<PortletEntityWrapper> all = new ArrayList<PortletEntityWrapper>();
		// Read fresh on every call, so window lists follow the topology file even though the
		// definitions are cached.
		java.util.Map<String, List<String>> windows = TopologyServiceImpl.storedWindows();
		for (com.ibm.isc.wccm.portletentities.PortletDefinition d : definitions())
			for (com.ibm.isc.wccm.portletentities.PortletEntity e : d.getPortletEntity()) {
				// Clearing first rebuilds the identifiers on each call instead of piling up
				// duplicates; this edits the cached model, so a later save writes these
				// identifiers to the file too.
				e.getPortletWindowIdentifier().clear();
				// An entity that no stored window shows gets an empty list, which
				// getUncategorizedPortlets reads as on no page.
				for (String pii : windows.getOrDefault(e.getUniqueName(), new ArrayList<String>())) {
					PortletWindowIdentifier id = WccmModel.create("portletentities", "PortletWindowIdentifier");
					id.setUniqueName(pii);
					e.getPortletWindowIdentifier().add(id);
				}
				// The application name fills both module and application id, and both roles get
				// the same fixed value; for example an entity under application A with portlet P
				// becomes module A, application A, portlet P.
				all.add(new PortletEntityWrapper(e, d.getResourceLinkRef().getPortletApplication(), d.getResourceLinkRef().getPortletApplication(), d.getResourceLinkRef().getName(), "iscadmins", "iscadmins"));
			}
		return all;
	}
	/**
	 * Builds a new wrapper list on each call.
	 */
	public List getAllPortletEntities() { return wrappers(); }
	/** The entities that no page shows (they have no portlet window). */
	public List getUncategorizedPortlets() {
		List<PortletEntityWrapper> uncategorized = new ArrayList<PortletEntityWrapper>();
		// Relies on wrappers() having just rebuilt the window identifiers, so an entity counts as
		// uncategorized when no stored page window names it.
		for (PortletEntityWrapper w : wrappers()) if (w.getPortletEntity().getPortletWindowIdentifier().isEmpty()) uncategorized.add(w);
		return uncategorized;
	}
	/** The entities the user may put on a page: all of them for a console user. */
	public List getUserPortletEntities(PortletRequest request) { return wrappers(); }
	public PortletModuleBean getPortletEntity(String uniqueName) {
		// Returns the first entity of that name in file order, whatever its module; null when none
		// matches.
		for (PortletEntityWrapper w : wrappers()) if (w.getUniqueName().equals(uniqueName)) return new PortletModuleBean(w.getModuleRef(), w.getPortletEntity());
		return null;
	}
	public com.ibm.isc.wccm.portletentities.PortletEntity getPortletEntity(String uniqueName, String moduleRef) {
		// Name and module must both match; copy, delete and update find their target this way, so
		// the same name under another module is not found.
		for (PortletEntityWrapper w : wrappers()) if (w.getUniqueName().equals(uniqueName) && w.getModuleRef().equals(moduleRef)) return w.getPortletEntity();
		return null;
	}
	public PortletEntityWrapper getPortletEntity(String moduleRef, String applicationId, String portletName, String uniqueName, String sessionId) {
		for (PortletEntityWrapper w : wrappers())
			if (w.getUniqueName().equals(uniqueName) && w.getModuleRef().equals(moduleRef) && w.getPortletAppID().equals(applicationId) && w.getPortletName().equals(portletName)) return w;
		return null;
	}
	/** Copies the entity with its access under the new name; the copy is on no page and has the given plain title. */
	public synchronized void copyPortletEntity(String uniqueName, String newUniqueName, String moduleRef, String title) throws PortletEntityNotFoundException, RepositoryException {
		// The lookup rebuilds the wrappers, so the found entity belongs to the loaded model that
		// save() writes.
		PortletEntity original = getPortletEntity(uniqueName, moduleRef);
		if (original == null) throw new PortletEntityNotFoundException(uniqueName);
		// EcoreUtil.copy makes a deep copy that is in no container yet.
		PortletEntity copy = EcoreUtil.copy(original);
		copy.setUniqueName(newUniqueName);
		// Without this the copy would carry the window identifiers that wrappers() just rebuilt
		// for the original.
		copy.getPortletWindowIdentifier().clear();
		// A new Text replaces the copied title, so the original's title does not carry over.
		copy.setTitle(BaseFactory.eINSTANCE.createText());
		copy.getTitle().setString(title);
		((PortletDefinition) original.eContainer()).getPortletEntity().add(copy);
		// Saved before the permissions are copied; if the save throws, no permissions are set for
		// the new name.
		save();
		SecurityServiceImpl.setPortletPermissions(newUniqueName, new SecurityServiceImpl().getPortletPermissions(uniqueName, null));
	}
	/**
	 * The module check comes first, so an unknown module raises
	 * ApplicationDefinitionNotFoundException even when the name is also unknown.
	 */
	public synchronized void deletePortletEntity(String uniqueName, String moduleRef) throws PortletEntityNotFoundException, ApplicationDefinitionNotFoundException, RepositoryException {
		boolean module = false;
		// Accumulates over all definitions, so the module counts as found if any definition's
		// application equals moduleRef; with no definitions at all it is reported missing.
		for (PortletDefinition d : definitions()) module |= d.getResourceLinkRef().getPortletApplication().equals(moduleRef);
		if (!module) throw new ApplicationDefinitionNotFoundException(moduleRef);
		PortletEntity e = getPortletEntity(uniqueName, moduleRef);
		if (e == null) throw new PortletEntityNotFoundException(uniqueName);
		// Detaches the entity from its definition in the loaded model; save then writes the file
		// without it.
		EcoreUtil.remove(e);
		save();
		// Called with null for the removed name, and only after the save succeeded.
		SecurityServiceImpl.setPortletPermissions(uniqueName, null);
	}
	/** Stores the entity's access control list and, when given, its title. */
	public synchronized void updatePortletEntity(String uniqueName, String moduleRef, List accessControl, Text title, String sessionId) throws PortletEntityNotFoundException, RepositoryException {
		PortletEntity e = getPortletEntity(uniqueName, moduleRef);
		if (e == null) throw new PortletEntityNotFoundException(uniqueName);
		// With no title the file is not rewritten; only the access list below changes.
		if (title != null) {
			e.setTitle(TitleUtil.copyText(title));
			save();
		}
		// Runs whether or not a title was given, so accessControl is passed on for every entity
		// that exists.
		SecurityServiceImpl.setPortletPermissions(uniqueName, accessControl);
	}
	/** The entities keep no wire definitions here: the wires are the eventing service's (eventsandwires.xml). */
	public void removeWireDefinition(String wireName) {
	}
	/**
	 * Writes the whole resource as last loaded and changed, not just the entity touched.
	 */
	private void save() throws RepositoryException {
		try {
			resource.save(null);
		} catch (IOException e) {
			// Dropping the cache on a failed write makes the next read reload the file, which
			// discards the unsaved change in memory.
			explicitReload();
			throw new RepositoryException("jsp.message.error.repository.write", e);
		}
	}
}
