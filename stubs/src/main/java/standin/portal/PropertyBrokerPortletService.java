/*
 * Stand-in for the portal server's property broker portlet service (the portal server is a host
 * program that cannot be had): the service portlets look up as PropertyBrokerService and use as
 * its PropertyFactory. It has no members the console calls.
 */
package standin.portal;

import com.ibm.portal.portlet.service.spi.PortletServiceProvider;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.portal.propertybroker.service.PropertyFactory;
import java.util.prefs.Preferences;

public class PropertyBrokerPortletService implements PortletServiceProvider, PropertyBrokerService, PropertyFactory {
    public void init(Preferences servicePreferences) {
    }
}
