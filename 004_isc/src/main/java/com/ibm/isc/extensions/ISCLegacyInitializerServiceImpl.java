/*
 * Portal service whose init ignores the Properties it is given, runs PageOperations.init, and then
 * prints a completion line to standard output.
 */
package com.ibm.isc.extensions;

import com.ibm.isc.base.tasks.PageOperations;
import com.ibm.portal.WpsException;
import com.ibm.wps.util.Properties;

public class ISCLegacyInitializerServiceImpl extends ISCLegacyInitializerService {


	/** copyright statement **/
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme, " + "(C) "
        + "Copyright Acme 2005 - " + "All Rights reserved. " + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by GSA ADP " + "Schedule Contract with Acme.";

	public ISCLegacyInitializerServiceImpl() {
		super();
		
	}

	@Override
	public void init( Properties props ) throws WpsException {
       // If PageOperations.init throws, the line below is not printed and the exception leaves
       // init.
       PageOperations.init();
       System.out.println("init done");
	}

}
