package com.ibm.isc.api.services.status;

import java.util.Date;

import org.apache.jetspeed.portlet.PortletRequest;

/**
 * A status entry raised by a component for a user or a group, as the status broker hands it out.
 */
public interface Status {

    public String getComponentID();

    /**
     * @return a group or user name
     */
    public String name();

    public String getPageURL(PortletRequest portletRequest);

    public String pageUID();

    public Date date();

    public String type();
}
