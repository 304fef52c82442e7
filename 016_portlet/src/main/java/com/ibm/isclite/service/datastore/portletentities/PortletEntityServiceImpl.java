/*
 * The portlet entities, kept in the repository file portletEntities.xml as an XMI document of
 * the wccm portletentities model: portlet definitions (their resource link names the portlet and
 * its application, the module) holding their entities. Changing entities (manage portlets) is
 * not written yet.
 */
package com.ibm.isclite.service.datastore.portletentities;

import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.base.impl.BasePackageImpl;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.isclite.service.portletregistry.PortletModuleBean;
import java.util.ArrayList;
import java.util.List;
import javax.portlet.PortletRequest;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class PortletEntityServiceImpl implements PortletEntityService {
	private List<com.ibm.isc.wccm.portletentities.PortletDefinition> definitions;
	private synchronized List<com.ibm.isc.wccm.portletentities.PortletDefinition> definitions() {
		if (definitions == null) {
			BasePackageImpl.init();
			ResourceSet rs = new ResourceSetImpl();
			rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
			RepositoryFile file = new RepositoryFile("portletEntities.xml");
			file.read(); // seeds the file
			Resource r = rs.getResource(URI.createFileURI(file.getFile().getAbsolutePath()), true);
			List<com.ibm.isc.wccm.portletentities.PortletDefinition> defs = new ArrayList<com.ibm.isc.wccm.portletentities.PortletDefinition>();
			for (Object o : r.getContents()) defs.add((com.ibm.isc.wccm.portletentities.PortletDefinition) o);
			definitions = defs;
		}
		return definitions;
	}
	public void explicitReload() {
		synchronized (this) {
			definitions = null;
		}
	}
	private List<PortletEntityWrapper> wrappers() {
		List<PortletEntityWrapper> all = new ArrayList<PortletEntityWrapper>();
		for (com.ibm.isc.wccm.portletentities.PortletDefinition d : definitions())
			for (com.ibm.isc.wccm.portletentities.PortletEntity e : d.getPortletEntity())
				all.add(new PortletEntityWrapper(e, d.getResourceLinkRef().getPortletApplication(), d.getResourceLinkRef().getPortletApplication(), d.getResourceLinkRef().getName(), "iscadmins", "iscadmins"));
		return all;
	}
	public List getAllPortletEntities() { return wrappers(); }
	/** The entities that no page shows: the pages' windows are not kept yet, so all of them. */
	public List getUncategorizedPortlets() { return wrappers(); }
	/** The entities the user may put on a page: all of them for a console user. */
	public List getUserPortletEntities(PortletRequest request) { return wrappers(); }
	public PortletModuleBean getPortletEntity(String uniqueName) {
		for (PortletEntityWrapper w : wrappers()) if (w.getUniqueName().equals(uniqueName)) return new PortletModuleBean(w.getModuleRef(), w.getPortletEntity());
		return null;
	}
	public com.ibm.isc.wccm.portletentities.PortletEntity getPortletEntity(String uniqueName, String moduleRef) {
		for (PortletEntityWrapper w : wrappers()) if (w.getUniqueName().equals(uniqueName) && w.getModuleRef().equals(moduleRef)) return w.getPortletEntity();
		return null;
	}
	public PortletEntityWrapper getPortletEntity(String moduleRef, String applicationId, String portletName, String uniqueName, String sessionId) {
		for (PortletEntityWrapper w : wrappers())
			if (w.getUniqueName().equals(uniqueName) && w.getModuleRef().equals(moduleRef) && w.getPortletAppID().equals(applicationId) && w.getPortletName().equals(portletName)) return w;
		return null;
	}
	public void copyPortletEntity(String uniqueName, String newUniqueName, String moduleRef, String sessionId) { throw new UnsupportedOperationException(PART3); }
	public void deletePortletEntity(String uniqueName, String moduleRef) { throw new UnsupportedOperationException(PART3); }
	public void updatePortletEntity(String uniqueName, String moduleRef, List accessControl, Text title, String sessionId) { throw new UnsupportedOperationException(PART3); }
	public void removeWireDefinition(String wireName) { throw new UnsupportedOperationException(PART3); }
	private static final String PART3 = "changing portlet entities is not written yet (manage portlets, issue 11)";
}
