/*
 * Walks the page handles RegistryHelper returns for a request and yields only those created from a
 * given base page name. searchForNextRealObject, which overrides the parent's protected method,
 * consumes the underlying iterator in place, so each call resumes just after the previous match.
 */
package com.ibm.isc.extensions.registry;

import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * This iterator simply iterates a list of pageHandles from the RegistryHelper
 * and returns all pages that have the given basepage as basepage.
 */
public class PageHandleIterator
	extends
		FilteringAndCachingIterator
{

  private final static String
    COPYRIGHT = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2005 - All Rights reserved." +
    " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

    
	/**
	 * Same lazy Class caching as in HandleFactory, through pageHandleIteratorClass declared at the
	 * end.
	 */
	private final static Logger iLogger = LogManager.getLogManager().getLogger(
    PageHandleIterator.pageHandleIteratorClass == null
      ? (pageHandleIteratorClass = loadClass("com.ibm.isc.extensions.registry.PageHandleIterator"))
      : PageHandleIterator.pageHandleIteratorClass);
	
	private final Iterator pageHandleIt;

	private final String basePageName;

	private PageHandle nextHandle = null;

	private boolean reachedEnd = false;

	/**
	 * creates a new PageIterator that iterates over the pageHandles the
	 * RegistryHelper provides for the specified request
	 * 
	 * @param httpRequest
	 * @param basePageName
	 */
	public PageHandleIterator(HttpServletRequest httpRequest, String basePageName)
	{
		final String methodName = "PageIterator()";
		if (iLogger.isLogging(110))
		{
			iLogger.entry(110, methodName, "creating Iterator for "
					+ basePageName);
		}

		// Taken once here and advanced by every search, so one instance can be walked only once.
		pageHandleIt = RegistryHelper.getPageIterator(httpRequest);
		this.basePageName = basePageName;

		if (iLogger.isLogging(110))
		{
			iLogger.exit(110, methodName);
		}
	}

	protected Object searchForNextRealObject()
	{
		PageHandle foundHandle = null;
		PageHandleImpl pageHandleImpl;

		while (pageHandleIt.hasNext())
		{
			pageHandleImpl = (PageHandleImpl) pageHandleIt.next();
			// basePageName must be non-null since equals is called on it, and every element is
			// cast to PageHandleImpl, so the helper's iterator must hold only that type.
			if (basePageName.equals(pageHandleImpl.getBasePageName()))
			{
				foundHandle = pageHandleImpl;
				break;
			}
		}

		// Null means the underlying iterator ran out without another match.
		return foundHandle;
	}

  static Class loadClass(String className) 
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class pageHandleIteratorClass;
}
