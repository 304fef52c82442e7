package com.ibm.isc.base.datastore.components.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * Adds no behaviour to XMLResourceImpl. IscdsResourceFactoryImpl attaches the XML map to the
 * default load and save options of each instance.
 */
public class IscdsResourceImpl extends XMLResourceImpl
{
  
  private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

/**
   * Creates an instance of the resource.
   * @param uri the URI of the new resource.
   */
  public IscdsResourceImpl(URI uri)
  {
    super(uri);
  }

} //IscdsResourceImpl
