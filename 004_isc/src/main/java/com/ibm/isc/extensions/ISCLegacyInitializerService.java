/*
 * Abstract portal Service subclass that declares no behaviour of its own.
 * ISCLegacyInitializerServiceImpl supplies its work by overriding init.
 */
package com.ibm.isc.extensions;

import com.ibm.wps.services.Service;

public abstract class ISCLegacyInitializerService extends Service { 

	/** copyright statement **/
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme, " + "(C) "
        + "Copyright Acme 2005 - " + "All Rights reserved. " + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by GSA ADP " + "Schedule Contract with Acme.";
	public ISCLegacyInitializerService() {
		super();
		
	}

}
