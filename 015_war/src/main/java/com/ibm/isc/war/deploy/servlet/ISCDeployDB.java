/*
 * Loads the component registry iscds.xml under <wpshome>/shared/app into an EMF resource once, in
 * the constructor. It keeps the resource's Components root as shared state for the other methods.
 * The query methods walk that root's component list and collect uids, versions or requires entries
 * into sets. addComponent builds a new entry through IscdsFactory, appends it and saves the whole
 * resource. removeComponent instead filters the XML file line by line into a temporary copy, swaps
 * the copy in, and drops the entry from the in-memory list.
 */
package com.ibm.isc.war.deploy.servlet;

import com.ibm.isc.base.datastore.components.ComponentTitle;
import com.ibm.isc.base.datastore.components.Components;
import com.ibm.isc.base.datastore.components.IscdsFactory;
import com.ibm.isc.base.datastore.components.Requires;
import com.ibm.isc.base.datastore.components.SuiteTitle;
import com.ibm.isc.base.datastore.components.Title;
import com.ibm.isc.base.datastore.components.util.IscdsResourceFactoryImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * ISCDeployDB is the class which 
 * returns the information about 
 * the Components, Suites and their 
 * respective versions which are 
 * installed on the ISC Runtime.
 * 
 */

public class ISCDeployDB {
	private static final String copyright = "Licensed Materials - Property of Example Systems, " +
			"(C) Copyright Example Systems 2003 - All Rights reserved. " +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Example Systems.";
	private String wpshome = null;
	private Resource resource;
	private Components installedComponents;

	private FileInputStream fis;
	private FileOutputStream fos;
	/**
	 * Full path of iscds.xml; used to load the resource, in error messages, and as the target of
	 * the file swap in removeComponent.
	 */
	private String XMLRepositoryLoc;
	/**
	 * Stays null unless the constructor gets a location; addComponent computes and stores a
	 * resource bundle path only when it is set.
	 */
	private String resourceBundleLoc = null;
	private String rbPathName = null;
	
	public ISCDeployDB(String wpshomeStr, String rbLoc) {
		wpshome = wpshomeStr;
		if (rbLoc != null)
			resourceBundleLoc = rbLoc;
		// For example, with wpshome c:/WebSphere/AppServer on Windows this gives
		// c:/WebSphere/AppServer\shared\app\iscds.xml.
		XMLRepositoryLoc = new StringBuffer().append(wpshome).append(File.separatorChar).append("shared")
		.append(File.separatorChar).append("app").append(File.separatorChar).append("iscds.xml").toString();
		IscdsResourceFactoryImpl irfi = new IscdsResourceFactoryImpl();
		URI fileURI = URI.createFileURI(new File(XMLRepositoryLoc).getAbsolutePath());
		// Only creates the resource for that URI; nothing is read until load is called.
		resource = irfi.createResource(fileURI);
		try {
			resource.load(Collections.EMPTY_MAP);
		}
		catch (Exception e) {
			e.printStackTrace();
			// A load failure surfaces as an unchecked exception, so no instance without a loaded
			// resource is returned.
			throw new IllegalStateException("Unable to load " + XMLRepositoryLoc + ": " + e);
		}
		
		installedComponents = null;
		EList list = resource.getContents();
		java.util.Iterator iter = list.iterator();
		// Keeps the last object in the resource contents as the root; with empty contents it stays
		// null, and the query methods, which dereference it, then throw a NullPointerException.
		while (iter.hasNext()) 
			installedComponents = (Components)iter.next();
	}
	
	/**
	* Returns the uids of all the components 
	* installed on the Portal.
	*/
	public Set getInstalledComponents()
	                  throws DeployException {
	                  	
	    // A HashSet, so a uid shared by several components is returned once.
	    Set installedComponent = new HashSet();
	    EList componentsTypeList = installedComponents.getComponent();
	    java.util.Iterator iter = componentsTypeList.iterator();
	    while (iter.hasNext()) {
	    	com.ibm.isc.base.datastore.components.Component c = (com.ibm.isc.base.datastore.components.Component)iter.next();	    
	    	System.out.println(c.getUid());
	    	installedComponent.add(c.getUid());
	    }
	    return installedComponent;
	}
	
	/**
	* Returns a list of all the installed components 
	* installed on the Portal along with their 
    * versions 
    */
	public Set getInstalledComponentsWithVersion()
	                               throws DeployException {
	    // Duplicates are removed according to how CompDetails defines equality and hashing.
	    Set installedComponentDetails = new HashSet();
	    EList componentsTypeList = installedComponents.getComponent();
	    java.util.Iterator iter = componentsTypeList.iterator();
	    while (iter.hasNext()) {
	    	com.ibm.isc.base.datastore.components.Component c = (com.ibm.isc.base.datastore.components.Component)iter.next();	    
	    	CompDetails cd = new CompDetails(c.getUid(),c.getVersion());
	    	System.out.println(cd.getComponentUid());
	    	System.out.println(cd.getComponentVersion());
	    	installedComponentDetails.add(cd);
	    }
	    return installedComponentDetails;
	}
	
	/**
	* Returns a list of all the required components 
	* installed on the Portal along with their 
    * versions 
    */
	public Set getRequiredComponentsWithVersion()
	                               throws DeployException {
	                               	
		// Collects the requires entries of every installed component, not the components
		// themselves: one CompDetails per ref and version pair.
		Set installedRequiresDetails = new HashSet();
	    EList componentsTypeList = installedComponents.getComponent();
	    java.util.Iterator iter = componentsTypeList.iterator();
	    while (iter.hasNext()) {
	    	com.ibm.isc.base.datastore.components.Component c = (com.ibm.isc.base.datastore.components.Component)iter.next();
	    	EList requiresList = c.getRequires();
	    	java.util.Iterator requiresIter = requiresList.iterator();
	    	while (requiresIter.hasNext()) {
	    		Requires r = (Requires)requiresIter.next();
	    		CompDetails cd = new CompDetails(r.getRef(), r.getVersion());
	    		System.out.println(r.getRef());
	    		System.out.println(r.getVersion());
	    		installedRequiresDetails.add(cd);
	    	}
	    }
	    return installedRequiresDetails;
	}

	/**
	* Returns a list of all the component  
	* which are dependent on the component 
	* with the given compUID and compVersion
	*/
	public Set getDependentComponentsWithVersion(String compUID, String compVersion) throws DeployException {
		Set dependentComponentDetails = new HashSet();
	    EList componentsTypeList = installedComponents.getComponent();
	    java.util.Iterator iter = componentsTypeList.iterator();
	    while (iter.hasNext()) {
	    	com.ibm.isc.base.datastore.components.Component c = (com.ibm.isc.base.datastore.components.Component)iter.next();	    
	    	List requiresList = c.getRequires();
	    	java.util.Iterator requiresIter = requiresList.iterator();
	    	while (requiresIter.hasNext()) {
	    		Requires r = (Requires)requiresIter.next();
	    		// Both ref and version must match exactly; a component that requires a different
	    		// version of compUID is not reported.
	    		if (r.getRef().equals(compUID) && r.getVersion().equals(compVersion)) {
	    			System.err.println(c.getUid() + c.getVersion());
	    			CompDetails cd = new CompDetails(c.getUid(), c.getVersion());
	    			dependentComponentDetails.add(cd);
	    		}
	    	}
	    }
	    return dependentComponentDetails;
   }
	
	/**
	* Returns the most recently modified entry
	* in the given directory, or null if it is missing or empty.
	*/
   public File lastModifiedFile(String rbPath) {
   	   // The path is also stored in rbPathName; this is the only place that field is set.
   	   rbPathName = rbPath;
   	   File f = new File(rbPathName);
   	   String []files = null;
   	   if(f.exists() && f.isDirectory()) {
   	   	  files = f.list();
   	   }
   	   // A missing path, a plain file or an empty directory all give null; list() also returns
   	   // null on an I/O error.
   	   if (files == null || files.length == 0)
   	   	  return null;
   	   // Starts from the first entry. The comparison is strictly greater, so ties keep the entry
   	   // found first: timestamps 100, 300, 300 select the second entry. The order of list() is not
   	   // guaranteed.
   	   File lastModifiedFile = new File(new StringBuffer().append(rbPathName).append(File.separatorChar).append(files[0]).toString()); 
   	   for(int i=0; i<files.length; ++i) {
   	   	  String filepath = new StringBuffer().append(rbPathName).append(File.separatorChar).append(files[i]).toString();
   	   	  File f1 = new File(filepath);
   	   	  long lm = f1.lastModified();
   	   	  System.err.println(files[i] + " last modified " + lm);
   	   	  if (lm > lastModifiedFile.lastModified()) {
   	   	  	 lastModifiedFile = f1;
   	   	  } 
   	   }
   	   return lastModifiedFile; 
   }
   
	/**
	* Returns the name of the resource bundle of the component
	* with the given uid, or null if no such component is installed.
	*/
	public String getResourceBundleNameForUid(String uid) {
		EList componentsTypeList = installedComponents.getComponent();
	    java.util.Iterator iter = componentsTypeList.iterator();
	    while (iter.hasNext()) {
	    	com.ibm.isc.base.datastore.components.Component c = (com.ibm.isc.base.datastore.components.Component)iter.next();
	    	// Returns on the first uid match, so when several entries share a uid, the earliest in
	    	// the list wins.
	    	if (c.getUid().equals(uid)) {
	    		return c.getResourceBundle();
	    	}
	    }
	    return null;
	}
	
	/**
	* The addComponent command, and corresponding method,
	* will add a new component to the master XML, iscds
	*/
	public void addComponent(Component c) throws DeployException {
	    IscdsFactory factory = IscdsFactory.eINSTANCE;
        com.ibm.isc.base.datastore.components.Component component = factory.createComponent();
        // The title containers are always created and set on the new component, even when the
        // given title sets are empty.
        ComponentTitle componentTitle = factory.createComponentTitle();
        SuiteTitle suiteTitle = factory.createSuiteTitle();
        
        Set componentTLS = c.getComponentTitles();
        Iterator iter  =  componentTLS.iterator();
	    while (iter.hasNext()) {
	    	  TitlesWithLocales tl = (TitlesWithLocales)iter.next();
	    	  Title cTitle  = factory.createTitle();
	    	  cTitle.setLocale(tl.getLocale());
	    	  cTitle.setValue(tl.getTitle());
	    	  componentTitle.getTitle().add(cTitle);
	    }

        Set suiteTLS = c.getSuiteTitles();
        iter = suiteTLS.iterator();
	    while (iter.hasNext()) {
	    	  TitlesWithLocales tl = (TitlesWithLocales)iter.next();
	    	  Title sTitle = factory.createTitle();
	    	  sTitle.setLocale(tl.getLocale());
	    	  sTitle.setValue(tl.getTitle());
	    	  suiteTitle.getTitle().add(sTitle);
	    }

        // Unlike the title sets, requires may be null; the new component then gets no requires
        // entries.
        Set requiresDetailsSet = c.getRequires();
	    if (requiresDetailsSet != null) {
	    	  EList requiresList = component.getRequires();
	 		  java.util.Iterator requiresDetailsIter = requiresDetailsSet.iterator();
	 		  while (requiresDetailsIter.hasNext()) {
	 		  	    Requires requires = factory.createRequires();
	 			  	RequiresDetails rd = (RequiresDetails)requiresDetailsIter.next();
	 			  	requires.setRef(rd.getRequiresUid());
	 			  	requires.setVersion(rd.getRequiresVersion());
	 			  	requiresList.add(requires);
	 		}
	    }
	    
	    // now give a proper path to the last modified file
	    String absRBPath = null;
	    if (resourceBundleLoc != null) {
	    String pathToSearchForRB = new StringBuffer().append(wpshome).append(File.separatorChar).append("installedApps").toString();
 		File rbFile = lastModifiedFile(pathToSearchForRB);
 		// Takes the last path segment; without any separator, lastIndexOf gives -1 and the whole
 		// string is kept. For C:\temp\helloNew3\helloNew3.war on Windows this gives helloNew3.war.
 		String warName = resourceBundleLoc.substring(resourceBundleLoc.lastIndexOf(File.separatorChar) +1,resourceBundleLoc.length());
 		System.err.println(warName);
 		// Assembles <wpshome>/installedApps/<most recently modified entry
 		// there>/<warName>/WEB-INF/classes/nls.
 		absRBPath = new StringBuffer().append(wpshome).append(File.separatorChar).append("installedApps").append(File.separatorChar)
 		                   .append(rbFile.getName()).append(File.separatorChar).append(warName).append(File.separatorChar).append("WEB-INF")
 		                   .append(File.separatorChar).append("classes").append(File.separatorChar).append("nls").toString();
 		System.err.println("absRBPath " + absRBPath);
	    }
	    
	    component.setComponentTitle(componentTitle);
	    component.setSuiteTitle(suiteTitle);
	    component.setSuiteID(c.getComponentSuiteID());
	    component.setSuiteversion(c.getComponentSuiteVersion());
	    component.setUid(c.getComponentUID());
	    component.setVersion(c.getComponentVersion());
	    component.setResourceBundle(c.getResourceBundleName());
	    if (resourceBundleLoc != null)
	    component.setResourceBundleLoc(absRBPath);
	    
	    // Added to the in-memory root, so the query methods on this instance see the new
	    // component.
	    installedComponents.getComponent().add(component);
	    
	    resource.getContents().add(installedComponents);
	    try {
			// Saves the whole resource back to iscds.xml, rewriting the file from the model.
			resource.save(Collections.EMPTY_MAP);
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("Unable to save " + XMLRepositoryLoc + ": " + e);
		}
	}
	
	/**
	* The removeComponent command, and corresponding method,
	* will remove the selected component from the master XML, iscds
	*/
	public void removeComponent(String componentUID) throws DeployException {
		FileReader fr = null;
		BufferedReader in = null;
		FileWriter fw = null;
    	BufferedWriter out = null;
    	// The filtered copy is written next to iscds.xml as iscds1.xml, then renamed over the
    	// original.
    	String tempFile = new StringBuffer().append(wpshome).append(File.separatorChar).append("shared")
		                  .append(File.separatorChar).append("app").append(File.separatorChar).append("iscds1.xml").toString();
				
		try {
			fr = new FileReader(XMLRepositoryLoc);
    		in = new BufferedReader(fr);
    		fw = new FileWriter(tempFile);
    		out = new BufferedWriter(fw);
		}
		catch (Exception e) {
			e.printStackTrace();
			closeQuietly(fr);
			closeQuietly(fw);
			throw new IllegalStateException("Unable to open " + XMLRepositoryLoc + ": " + e);
		}
		
		String line;
        boolean markSet = false;
        boolean copyFailed = false;
		try {
				// Works on text lines, not on the XML structure. It relies on each component start
				// tag beginning its own line with a uid attribute, and on each </component> end
				// tag beginning a line.
				while((line = in.readLine())!=null) {
		    		// Lines are trimmed before they are written, so the copy loses its
		    		// indentation.
		    		line = line.trim();
					if (line.startsWith("<component ")) {
		    			// The +5 skips the five characters of uid and its opening quote. For
		    			// <component uid="abc" version="1.0"> the value runs from there to the
		    			// next quote, giving abc.
		    			String compUID = line.substring(line.indexOf("uid=")+5, line.indexOf("\"", line.indexOf("uid=")+5));
		    			if (compUID.equals(componentUID))
		    				markSet = true;
		    		}
		    		// The start check runs before the write, so the matching start line is
		    		// skipped; the end check runs after it, so the closing line is skipped too,
		    		// along with every line in between.
		    		if (!markSet) { 
		    			if (out!=null)
		    			out.write(line + "\n");
		    		}
		    		if (line.startsWith("</component>") && markSet) {
		    			markSet = false;
		    		}
		    	}
			}
			catch (Exception e) {
				e.printStackTrace();
				copyFailed = true;
			}

		try {
				out.flush();
				fw.flush();
				fw.close();
				fr.close();
				// The streams are already closed here, so on a failed copy the original file stays
				// untouched and only the temporary copy is left.
				if (copyFailed)
					throw new IllegalStateException("Unable to copy " + XMLRepositoryLoc);
				// The original is deleted before the rename, since File.renameTo onto an existing
				// file depends on the platform.
				File f=new File(XMLRepositoryLoc);
				if(f.exists() && f.canWrite()) {
					f.delete();
				}
				File fNew = new File(XMLRepositoryLoc);
				File f1 = new File(tempFile);
				if(f1.exists() && f1.canWrite()) {
					f1.renameTo(fNew);
				}
				File fDel = new File(tempFile);
				if (fDel.exists() && fDel.canWrite()) {
					fDel.delete();
				}
				// Removes the entry from the in-memory model too, using the iterator so the
				// removal during iteration is allowed; the resource itself is not saved here.
				Iterator compIter = installedComponents.getComponent().iterator();
				while (compIter.hasNext()) {
					com.ibm.isc.base.datastore.components.Component rc = (com.ibm.isc.base.datastore.components.Component)compIter.next();
					if (componentUID.equals(rc.getUid()))
						compIter.remove();
				}
			}
		catch (IOException e) { 
					e.printStackTrace();
    	}
		finally {
			// On the normal path these streams are already closed, and closing them again has no
			// effect; this matters when an exception skipped the closes above.
			closeQuietly(in);
			closeQuietly(fr);
			closeQuietly(out);
			closeQuietly(fw);
		}
	}

	/**
	 * Closes c if it is non-null and prints any IOException instead of throwing it, so cleanup in
	 * finally blocks cannot hide an earlier exception.
	 */
	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
			
	/**
	 *	Manual test entry point.
	 */
	public static void main(String argv[]) {
		 
		 // Manual run against a fixed install path with no resource bundle location, so
		 // addComponent below stores no resource bundle path.
		 ISCDeployDB db = new ISCDeployDB("c:/WebSphere/AppServer", null);
		 
		 try {
		 	 
		 	 Component c = new Component("C:/temp/helloNew3/helloNew3.war", "C:/temp/helloNew3", "/WebSphere/PortalServer", true);
		     c.getComponentDocument();
		     
			 System.out.println("Output of db.getInstalledComponents()");
			 db.getInstalledComponents(); 
			 
			 System.out.println("Output of db.getInstalledComponentsWithVersion()");
			 db.getInstalledComponentsWithVersion();
			 
			 Set s = db.getRequiredComponentsWithVersion();
			 System.out.println("In main()");
			 
			 for(java.util.Iterator iter = s.iterator();iter.hasNext();) {
			 	CompDetails cd = (CompDetails)iter.next();
			 	System.out.println(cd.getComponentUid());
			 	System.out.println(cd.getComponentVersion());
			 	System.out.println("-------------------------------------");
			 }
			 
			 CompDetails test1 = new CompDetails("req1", "1.0");
			 CompDetails test2 = new CompDetails("req1", "1.0");
			 if (test1.equals(test2))
			 	System.out.println("test1 equals test2");
			 else
			 	System.out.println("test1 does NOT equal test2");
			 
			 // Appends the component to iscds.xml; a DeployException from any call above is caught
			 // and ignored.
			 db.addComponent(c);
	    }
	    catch (DeployException de) {
	    	
	    }

	}
}
