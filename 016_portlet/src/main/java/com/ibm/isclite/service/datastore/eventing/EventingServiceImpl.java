/*
 * The wires between portlets of the console's pages, kept in the repository file
 * eventsandwires.xml as <wire uniqueName sourceNav sourceLayout targetNav targetLayout/>.
 * Changes made while a page is customized are collected in a unit of work (its id is kept in
 * the session) and written when the page is saved.
 */
package com.ibm.isclite.service.datastore.eventing;

import com.ibm.isc.wccm.base.impl.WccmModel;
import com.ibm.isc.wccm.eventsandwires.Wire;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.datastore.RepositoryFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EventingServiceImpl implements EventingService {
	private static final RepositoryFile FILE = new RepositoryFile("eventsandwires.xml");
	private static final String[] ATTRIBUTES = { "uniqueName", "sourceNav", "sourceLayout", "targetNav", "targetLayout" };
	private final Map<String, List<String[]>> unitsOfWork = new ConcurrentHashMap<String, List<String[]>>();
	/** Copies the wires of the old page and layout to the new ones, into the unit of work (a new one when none is given). */
	public String createNewEventsAndWiresWhenSaveAs(String unitOfWork, String oldNodeId, String oldLayoutName, String newNodeId, String newLayoutName, Collection windows) throws CoreException {
		String uw = unitOfWork != null ? unitOfWork : UUID.randomUUID().toString();
		List<String[]> draft = unitsOfWork.computeIfAbsent(uw, k -> new ArrayList<String[]>());
		for (Element e : RepositoryFile.children(FILE.read().getDocumentElement(), "wire")) {
			String[] w = new String[ATTRIBUTES.length];
			for (int i = 0; i < w.length; i++) w[i] = e.getAttribute(ATTRIBUTES[i]);
			if (!oldNodeId.equals(w[1]) && !oldNodeId.equals(w[3])) continue;
			w[0] = w[0] + "." + newNodeId;
			for (int i = 1; i < w.length; i += 2) {
				if (oldNodeId.equals(w[i])) w[i] = newNodeId;
				if (oldLayoutName != null && oldLayoutName.equals(w[i + 1])) w[i + 1] = newLayoutName;
			}
			draft.add(w);
		}
		return uw;
	}
	/** Writes the wires of the unit of work (replacing stored wires of the same name). */
	public void updateEventsAndWires(String unitOfWork, boolean saveAs) throws CoreException {
		List<String[]> draft = unitOfWork == null ? null : unitsOfWork.remove(unitOfWork);
		if (draft == null || draft.isEmpty()) return;
		Document doc = FILE.edit();
		for (String[] w : draft) {
			Element e = find(doc, w[0]);
			if (e == null) e = (Element) doc.getDocumentElement().appendChild(doc.createElement("wire"));
			for (int i = 0; i < w.length; i++) e.setAttribute(ATTRIBUTES[i], w[i]);
		}
		FILE.store(doc);
	}
	public Wire getWire(String wireId) {
		return find(FILE.read(), wireId) == null ? null : wire(wireId);
	}
	/** The wires that lead to the page. */
	public Collection getWireByTargetNav(String nodeId) {
		List wires = new ArrayList();
		for (Element e : RepositoryFile.children(FILE.read().getDocumentElement(), "wire"))
			if (nodeId.equals(e.getAttribute("targetNav"))) wires.add(wire(e.getAttribute("uniqueName")));
		return wires;
	}
	public void removeWire(String wireName) throws CoreException {
		Document doc = FILE.edit();
		Element e = find(doc, wireName);
		if (e == null) throw new CoreException("no wire " + wireName);
		doc.getDocumentElement().removeChild(e);
		FILE.store(doc);
	}
	private static Wire wire(String name) {
		Wire w = WccmModel.create("eventsandwires", "Wire");
		w.setUniqueName(name);
		return w;
	}
	private static Element find(Document doc, String name) {
		for (Element e : RepositoryFile.children(doc.getDocumentElement(), "wire")) if (e.getAttribute("uniqueName").equals(name)) return e;
		return null;
	}
}
