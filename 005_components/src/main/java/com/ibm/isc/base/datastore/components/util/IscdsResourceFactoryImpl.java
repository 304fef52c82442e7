/*
 * Creates XML resources whose load and save options both carry a single XML map. In that map,
 * elements without a namespace are bound to the Iscds package. Every resource made by one factory
 * shares that same map instance.
 */
package com.ibm.isc.base.datastore.components.util;

import com.ibm.isc.base.datastore.components.IscdsPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLMapImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

public class IscdsResourceFactoryImpl extends XMLResourceFactoryImpl
{
  
  private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

protected XMLResource.XMLMap xmlMap = new XMLMapImpl();
  
  public IscdsResourceFactoryImpl()
  {
   xmlMap.setNoNamespacePackage(IscdsPackage.eINSTANCE);
  }
  
  public Resource createResource(URI uri)
  {
    
    XMLResource result =  new IscdsResourceImpl(uri);
    // The same map is set as a default for both saving and loading, so documents are written and
    // read with the same package mapping.
    result.getDefaultSaveOptions().put("XML_MAP", xmlMap);
    result.getDefaultLoadOptions().put("XML_MAP", xmlMap);
    return result;
  }


} //IscdsResourceFactoryImpl
