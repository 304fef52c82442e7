/*
 * Reads the component registry file iscds.xml under the portal home directory through an EMF
 * resource and turns each registered component into an EComponent holding its UID, suite version
 * and a suite title chosen for the request's locale. readComponents does all the work and appends
 * to components_, which getComponents hands out, so callers must call readComponents first or they
 * get an empty list. Suite titles whose locale is "isckey" are looked up in a per-component
 * resource bundle, and other titles are used as written. EComponent and EComponentPrereq are plain
 * holders whose constructors and setters ignore null, so their string getters never return null.
 */
package com.ibm.isc.portlets.welcome;

import com.ibm.isc.base.datastore.components.Component;
import com.ibm.isc.base.datastore.components.Components;
import com.ibm.isc.base.datastore.components.SuiteTitle;
import com.ibm.isc.base.datastore.components.Title;
import com.ibm.isc.base.datastore.components.util.IscdsResourceFactoryImpl;
import com.ibm.isc.base.mesg.UIMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.services.config.Config;

import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class DeployedComponents {


    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Corp, "
            + "(C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The Class object is looked up by name once during class initialization and cached in
     * deployedComponentsClass, and the logger is then fetched for that class.
     */
    private static final Logger iLogger = LogManager.getLogManager().getLogger(DeployedComponents.deployedComponentsClass == null ? (DeployedComponents.deployedComponentsClass = classForName("com.ibm.isc.portlets.welcome.DeployedComponents")) : DeployedComponents.deployedComponentsClass);

    public DeployedComponents() {
    }
    
    
    
    
    /**
     * Returns only the request's locale; the response is not used.
     */
    public Locale getLocale(PortletRequest request, PortletResponse response) {
    	return  request.getLocale();
    }
    
    
    
    /**
     * Supplies the locale used to resolve "isckey" suite titles in readComponents, taken from the
     * request alone, so every title in one call resolves against the same locale.
     */
    public Locale suitetitleLocale(PortletRequest request, PortletResponse response){
    	
    	
    			return request.getLocale();
    }
    
    
    /**
     * Hands out the internal list itself rather than a copy, so changes the caller makes show up
     * here; it holds EComponent objects in registry order.
     */
    public List getComponents() {
        return components_;
    }

    
    /**
     * Each call appends one EComponent per component entry to components_ and never clears it, so
     * calling it twice on one instance lists every component twice.
     */
    public void readComponents (PortletRequest request, PortletResponse response) {
  
 
	EComponent comp = null;
        
	String wpshome = Config.getParameters().getString("wps.home");
	String localevalue = "";
	String defaultlocaleval ="en";
    boolean SuiteTitlefound = false;
	String iscds_XMLRepositoryLoc="";
	
	
	String wps_home = null;
 	boolean filefound = false;
	String ResourceBundleBasePath = " ";
	
	
  
  // Builds the registry path from the wps.home setting, for example "/opt/wp" on a system with '/'
  // as separator gives "/opt/wp/shared/app/iscds.xml".
  iscds_XMLRepositoryLoc = new StringBuffer().append(wpshome).append(File.separatorChar).append("shared").append(File.separatorChar).append("app").append(File.separatorChar).append("iscds.xml").toString();
  
  
  FileReader Resourcedata = null;
  

  ClassLoader myClassLoader = null;
  ClassLoader myParentClassLoader = null;
  Class myClass = this.getClass();
  myClassLoader = myClass.getClassLoader();   
  // The parent of this class's loader is the one passed to ResourceBundle.getBundle below, so
  // component bundles are looked up through it rather than through the portlet's own loader.
  myParentClassLoader = myClassLoader.getParent();
    
  
  
  

	IscdsResourceFactoryImpl irfi = new IscdsResourceFactoryImpl();
	// The path is made absolute before it becomes an EMF file URI, so a relative wps.home still
	// resolves against the current working directory.
	URI fileURI = URI.createFileURI(new File(iscds_XMLRepositoryLoc).getAbsolutePath());
	irfi.createResource(fileURI);
	Resource readResource = irfi.createResource(fileURI);
	
	
	// A load failure is only printed, and the code below still reads whatever contents the
	// resource holds.
	try {
	readResource.load(Collections.EMPTY_MAP);
	} catch (Exception e) {
		e.printStackTrace();
	} 
	
	Components readComponents = null;
	EList list = readResource.getContents();
    Iterator iter = list.iterator();
    // Each top-level object in the resource is cast to Components, so an object of any other type
    // ends the method with a ClassCastException.
    while(iter.hasNext()){
    	 readComponents = (Components) iter.next();
    	EList componentList = readComponents.getComponent();
        Iterator iter1 = componentList.iterator();
        while(iter1.hasNext()){
        	// A new EComponent per entry starts with empty strings, so fields that are never set
        	// stay empty instead of null.
        	comp = new EComponent();
        	
        	boolean SuiteKey_found=false;
        	String Comp_ResourceBundle =" ";
        	String Comp_ResourceBundle_Loc =" ";
        	String suitTitle="";
        	String ComponentUID ="";
        	String ResourceBundleBaseName="";
        	String CompUID = "";
       	
        	String Unicodesuite_key="";
        
        	String SpecifiedLocale="";
        	String suite_key="";
        	 
        	Component readComponent = (Component) iter1.next();
        	ComponentUID = readComponent.getUid();
        	
         // Dots in the UID become underscores so the UID can form part of a bundle base name.
         CompUID =ComponentUID.replace('.', '_');
        	
        	Comp_ResourceBundle = readComponent.getResourceBundle();
        	// For a UID "com.example.app" and resource bundle "nls" this gives
        	// "IscResourceBundles.ISC_com_example_app_nls".
        	ResourceBundleBaseName = new StringBuffer().append("IscResourceBundles.ISC_").append(CompUID).append("_").append(Comp_ResourceBundle).toString();
        		
        	
        	comp.setSuiteVersion(readComponent.getSuiteversion());
        	
        	SuiteTitle st = readComponent.getSuiteTitle();
        	
           	// Every title entry sets the suite title in turn, so when a component has several
           	// titles the last one that sets a value wins; SuiteKey_found is not reset between
           	// titles.
           	EList ctList = st.getTitle();
           	Iterator iter2 = ctList.iterator();
           	
           	while(iter2.hasNext()) {
           	
        	Title title =(Title) iter2.next();
        	
    	    suite_key = title.getValue();
    	    
           
           
            try {
             // Encodes the key to UTF-8 bytes and decodes it again, which for well-formed text
             // gives back an equal string; if the encoding is reported unsupported the key keeps
             // its previous value, empty for the first title.
             byte[] suite_key_in_utf8= suite_key.getBytes("UTF-8");
              Unicodesuite_key= new String(suite_key_in_utf8,"UTF-8"); 
           	} catch(UnsupportedEncodingException e) {
           		 iLogger.message(100, "readComponents()", UIMessages.UNSUPPORTED_ENCODING_EXCEPTION, e);
            }
    	    
    	    
         
    	    
    	    Locale Requested_Locale = suitetitleLocale(request,response);
    	    
    	    
    	    SpecifiedLocale = title.getLocale();
    	    
    	    
    	    
    	    // "isckey" means the title value is a key into the component's resource bundle
    	    if ( SpecifiedLocale.equals("isckey"))    	    
    	    {
    	    	

    	    	// Uses the normal ResourceBundle fallback from the requested locale toward the
    	    	// base bundle; a missing bundle or key throws MissingResourceException, which
    	    	// leaves SuiteKey_found unchanged.
    	    	try
    	    	{
    	    		ResourceBundle rb = ResourceBundle.getBundle(ResourceBundleBaseName,Requested_Locale,myParentClassLoader);
    	    		
    	    		suitTitle = rb.getString(Unicodesuite_key);
    	    		SuiteKey_found=true;
    	    		comp.setSuiteTitle(suitTitle);
    	    	}
    	    	catch(MissingResourceException e) 
    			  {
    				iLogger.message (100, "readComponents()", UIMessages.MISSING_RESOURCE_BUNDLE,e);
    				}
    			    catch (NullPointerException e)
    			    {
    				 iLogger.message(100,"readComponents()",UIMessages.KEY_NOT_FOUND_EXCEPTION,e);
    			    }
    	    }
    			
    	    	    	else
    			
    		{
    	    		// Titles with any other locale value are shown exactly as stored, whatever the
    	    		// requested locale is.
    	    		comp.setSuiteTitle(Unicodesuite_key);
    				SuiteKey_found = true;
    		iLogger.text(112,"readComponents(PortletRequest request,PortletResponse response)","local in component.xml was not set to isckey, so welcome portlet would display the suite title as in component.xml");
    		}
    		
             	
                
    		// Runs only if no title of this component has yet set SuiteKey_found, so a failed
    		// "isckey" lookup shows the raw key itself; after an earlier successful title, a
    		// failed lookup keeps that earlier title.
    		if (SuiteKey_found == false) {
    			
    			
                  comp.setSuiteTitle(Unicodesuite_key);
                  iLogger.text(112,"readComponents(PortletRequest request,PortletResponse response)","locale was specified as isckey but either the resource bundle is not found or if the reoure bundle is found then the key is not found, therefore the isckey is displayed as suite title");
            	 
    		}
    	    }
    		
    		
           	// The UID is set after the title loop, and the entry is added even when the component
           	// has no titles, with an empty suite title.
           	comp.setUID(ComponentUID );
           	components_.add(comp);  
        	}
        }
        
    	}
    
  
    /**
     * Returns the trimmed text after the last '=', so "name = a=b" gives "b"; with no '=' or with
     * '=' only as the first character it returns an empty string.
     */
    private String getValue(String keyValuePair) {
        String value = new String();
        int index = keyValuePair.lastIndexOf('=');
        if (index > 0) {
            value = keyValuePair.substring(index+1).trim();
        }
        return value;
    }
    
    
    /**
     * Turns the checked ClassNotFoundException into an error so the call can sit in a static field
     * initializer, which may not throw checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    

    /**
     * Holds a prerequisite's UID and version; a null argument leaves that field as an empty
     * string.
     */
    public static class EComponentPrereq {
        
        public EComponentPrereq(String uid, String version) {
            if (uid != null) {
                uid_ = uid;
            }
            if (version != null) {
                version_ = version;
            }
        }
    
        public String getUID() {
            return uid_;
        }
        
        public String getVersion() {
            return version_;
        }

        private String uid_ = new String();
        private String version_ = new String();
    }

    /**
     * Value holder for one listed component; every setter and the five-argument constructor skip
     * null arguments, so a field keeps its previous value or stays empty.
     */
    public static class EComponent {
        
        public EComponent() {
        }
        
        public EComponent(String uid, String version, String title, String suiteTitle, String suiteVersion) {
            this();
            
            if (uid != null) {
                uid_ = uid;
            }
            
            if (version != null) {
                version_ = version;
            }
            
            if (title != null) {
                title_ = title;
            }
            
            if (suiteTitle != null) {
                suiteTitle_ = suiteTitle;
            }
            
            if (suiteVersion != null) {
                suiteVersion_ = suiteVersion;
            }
        }
        
        public String getUID() {
            return uid_;
        }
        
        public void setUID(String uid) {
            if (uid != null) {
                uid_ = uid;
            }
        }
        
        public String getVersion() {
            return version_;
        }
        
        public void setVersion(String version) {
            if (version != null) {
                version_ = version;
            }
        }
        
        public String getTitle() {
            return title_;
        }
        
        public void setTitle(String title) {
            if (title != null) {
                title_ = title;
            }
        }
        
        public String getSuiteTitle() {
            return suiteTitle_;
        }
        
        public void setSuiteTitle(String suiteTitle) {
            if (suiteTitle != null) {
                suiteTitle_ = suiteTitle;
            }
        }
        
        public String getSuiteVersion() {
            return suiteVersion_;
        }
        
        public void setSuiteVersion(String suiteVersion) {
            if (suiteVersion != null) {
                suiteVersion_ = suiteVersion;
            }
        }
        
        public List getPrereqs() {
            return prereqs_;
        }
        
        /**
         * Each call adds a new entry, so adding the same UID and version twice lists it twice.
         */
        public void addPrereq(String componentUID, String componentVersion) {
            prereqs_.add(new EComponentPrereq(componentUID, componentVersion));
        }
        

        private String uid_ = new String();
        private String version_ = new String();
        private String title_ = new String();
        private String suiteTitle_ = new String();
        private String suiteVersion_ = new String();
        
        private ArrayList prereqs_ = new ArrayList();
    }

    /**
     * Filled by readComponents and returned as is by getComponents.
     */
    private ArrayList components_ = new ArrayList();

    private static String COMPONENT_START = "component.start.";
    private static String COMPONENT_END = "component.end.";
    private static String COMPONENT_UID = "comp_uid.";
    private static String COMPONENT_VERSION = "comp_ver.";
    private static String COMPONENT_TITLE = "comp_title.";
    private static String COMPONENT_PREREQ_UID = "prereq_uid.";
    private static String COMPONENT_PREREQ_VERSION = "prereq_ver.";
    private static String COMPONENT_SUITE_TITLE = "suite_title.";
    private static String COMPONENT_SUITE_VERSION = "suite_ver.";

	/**
	 * Stays null until the logger initializer above stores this class in it, since it has no
	 * initializer of its own.
	 */
	static Class deployedComponentsClass;

}
