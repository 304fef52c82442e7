/*
 * The console's deployed components (modules), kept in the repository file components.xml as
 * <component id name version vendor/>.
 */
package com.ibm.isclite.service.datastore.component;

import com.ibm.isc.wccm.base.impl.WccmModel;
import com.ibm.isc.wccm.registry.Component;
import com.ibm.isclite.service.datastore.RepositoryFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import org.w3c.dom.Element;

/**
 * Each method calls file.read() again and keeps no other state, so every result reflects the
 * stored components at the time of that call.
 */
public class ComponentServiceImpl implements ComponentService {
	private final RepositoryFile file = new RepositoryFile("components.xml");
	public Collection getAllComponents() {
		List all = new ArrayList();
		for (Element e : RepositoryFile.children(file.read().getDocumentElement(), "component")) {
			// Only the id attribute is copied into the model object, so name, version and vendor
			// stay unset on it.
			Component c = WccmModel.create("registry", "Component");
			c.setId(e.getAttribute("id"));
			all.add(c);
		}
		return all;
	}
	/** Each lead module as "name-SPSVS-version-SPSVS-vendor-SPSVS-id". */
	public List getLeadModuleInfo(Locale locale) {
		List info = new ArrayList();
		// A missing attribute reads as an empty string, so a component with only id="x" yields
		// "-SPSVS--SPSVS--SPSVS-x"; the order of the lines follows the order of the file.
		for (Element e : RepositoryFile.children(file.read().getDocumentElement(), "component"))
			info.add(e.getAttribute("name") + "-SPSVS-" + e.getAttribute("version") + "-SPSVS-" + e.getAttribute("vendor") + "-SPSVS-" + e.getAttribute("id"));
		return info;
	}
}
