/*
 * Stand-in for the older portlet API's PortletServiceProvider (part of the portal server, a host program that cannot be had): the implementation side of a portlet service.
 */
package org.apache.jetspeed.portlet.service.spi;

import org.apache.jetspeed.portlet.service.PortletService;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

public interface PortletServiceProvider extends PortletService {

    void init(PortletServiceConfig config) throws PortletServiceUnavailableException;

    void destroy();
}
