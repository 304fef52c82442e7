package com.ibm.isc.api.services.tasks;

import java.util.Locale;

/**
  * This handle represents a concrete portlet instance.
  *
  *
  */
public interface PortletInstanceHandle {
	
    /**
     * The ISC CDM associated with this portlet instance.  If the portlet was
     * not launched as part of the given task context, this method returns null.
     */
    public Context getContext();
    
    /**
     * Name of the concrete portlet (i.e., <code>myTracker_BrowseItem</code>).
     */
    public String getConcretePortletName(); 
    
    /**
     * Returns the concrete portlet title.
     * @param locale - null will return the default locale
     */
    public String getConcretePortletTitle(Locale locale);
    
    /**
     * UID of the concrete portlet application (i.e., <code>com.ibm.tivoli.tracker</code>).
     */
    public String getConcretePortletApplicationUID();

	/**
	 * Was this object launched by this task or did it exist prior to this task being launched.
	 * @return true if this task launched the portlet.
	 */
	public boolean wasLaunched();
    
}
