package com.ibm.isc.api.services.tasks;

/**
 * Told when an instance of the portlet it was registered for goes away.
 */
public interface PortletInstanceListener {

    public void portletInstanceDestroyed(PortletInstanceHandle portletInstanceHandle);
}
