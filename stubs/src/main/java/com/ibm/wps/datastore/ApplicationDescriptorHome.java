/*
 * Stand-in for the portal server's ApplicationDescriptorHome (the portal server is a host program
 * that cannot be had): finds an installed portlet application by its id in the portlet registry.
 */
package com.ibm.wps.datastore;

import com.ibm.portal.ObjectID;
import com.ibm.wps.services.registry.PortletRegistry;
import com.ibm.wps.util.DataBackendException;

public class ApplicationDescriptorHome {

    public ApplicationDescriptor find(ObjectID id) throws DataBackendException {
        ApplicationDescriptor app = PortletRegistry.getInstance().getApplication(id);
        if (app == null) {
            throw new DataBackendException("No portlet application " + id);
        }
        return app;
    }
}
