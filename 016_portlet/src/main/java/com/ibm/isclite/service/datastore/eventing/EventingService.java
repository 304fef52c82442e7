/*
 * Declares how wires between console pages are copied into a unit of work on save-as and then
 * written, looked up by id or target page, and removed.
 */
package com.ibm.isclite.service.datastore.eventing;

import com.ibm.isc.wccm.eventsandwires.Wire;
import com.ibm.isclite.runtime.CoreException;
import java.util.Collection;

public interface EventingService {
	String createNewEventsAndWiresWhenSaveAs(String unitOfWork, String oldNodeId, String oldLayoutName, String newNodeId, String newLayoutName, Collection windows) throws CoreException;
	Wire getWire(String wireId);
	void updateEventsAndWires(String unitOfWork, boolean saveAs) throws CoreException;
	Collection getWireByTargetNav(String nodeId);
	void removeWire(String wireName) throws CoreException;
}
