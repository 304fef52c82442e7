/*
 * Declares lookups of all components and text lines describing lead modules.
 */
package com.ibm.isclite.service.datastore.component;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public interface ComponentService {
	Collection getAllComponents();
	List getLeadModuleInfo(Locale locale);
}
