/*
 * Stand-in for the portal server's Service (the portal server is a host program that cannot be
 * had): the base of a portal service, which ServiceManager starts with init().
 */
package com.ibm.wps.services;

import com.ibm.portal.WpsException;
import com.ibm.wps.util.Properties;

public abstract class Service {

    public void init(Properties properties) throws WpsException {
    }

    public void destroy() {
    }
}
