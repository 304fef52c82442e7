/*
 * Resolves, once when the class is loaded, the object ID of the extension point named in the
 * portal configuration, and exposes it next to fixed attribute-name strings. The static block
 * reads the configured name, falls back to "Taskbar" when the key is absent, and deserializes the
 * name through the identification service. If that fails, EXTENSION_POINT_ID stays null and the
 * error is logged. The Class used to obtain the logger is loaded on demand through loadClass.
 */
package com.ibm.isc.extensions;

import com.ibm.portal.ObjectID;
import com.ibm.portal.serialize.SerializationException;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.services.config.Config;
import com.ibm.wps.services.config.ConfigService;
import com.ibm.wps.services.identification.IdentificationMgr;

public final class Constants {
	
	/**
	 * Static initializers run in textual order, so this logger already exists when the catch in
	 * the static block uses it.
	 */
	private static final Logger iLogger = LogManager.getLogManager().getLogger(Constants.constantsClass == null ? (Constants.constantsClass = loadClass("com.ibm.isc.extensions.Constants")) : Constants.constantsClass);
	/**
	 * This field has no initializer, so the Class stored into it while the logger above is built
	 * is not reset afterwards.
	 */
	static Class constantsClass;
	
	public final static String EXTENSION_POINT_KEY = "isc.extensionpoint";
	public final static String DEFAULT_EXTENSION_POINT = "Taskbar"; 
	public final static ObjectID EXTENSION_POINT_ID; 
	
	public final static String ATTR_PAGE_REGISTRY = "com.ibm.isc.PageRegistry";
	public final static String ATTR_INSTANCE_REGISTRY = "com.ibm.isc.PortletInstanceListenerRegistry";
	public final static String ATTR_LAST_REMOVED_PAGE = "com.ibm.isc.RecentlyRemovedPage.ObjectID";
	
	public static final String KEY_ATTRIBUTE_CONTEXT =  "com.ibm.isc.legacy.api.Context";
	public static final String KEY_ATTRIBUTE_EXCEPTION= "com.ibm.isc.legacy.api.Exception";
	
	static {
		ConfigService config = Config.getService();
	
		String extensionPointName = config.getString(Constants.EXTENSION_POINT_KEY);
		System.out.println("Constants: Found the following extensionPointName in ConfigService.properties: " + 
				(extensionPointName != null ? extensionPointName : "null"));
		if (extensionPointName == null) {
			extensionPointName = Constants.DEFAULT_EXTENSION_POINT;
			System.out.println("Constants: extensionPointName was null. Taking default: " + extensionPointName);
		}

		ObjectID extensionPointID;
		
		try {
			// A SerializationException does not stop class loading; the ID becomes null, so
			// anything reading EXTENSION_POINT_ID must allow for null.
			extensionPointID = IdentificationMgr.getIdentification().deserialize(extensionPointName, 0);
		} catch (SerializationException e) {
			extensionPointID = null;
			iLogger.message(100, 
					"static initializer", 
					ISCAPIMessages.ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1, 					 
					new Object[] { extensionPointName }, 
					e);
			System.err.println("Could not resolve extensionPointID in Constants.java (static initializer)");	
		}
		
		EXTENSION_POINT_ID = extensionPointID;
		System.out.println("Constants: extensionPointName is " + extensionPointName + ", extensionPointID is " + (extensionPointID != null ? extensionPointID.toString() : "null"));
	}
	
	
	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Wrapping the checked exception in an Error lets field initializers call this method
			// directly.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
