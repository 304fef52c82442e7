package com.ibm.isc.api.util;

import com.ibm.portal.ObjectID;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletRequest;
import com.ibm.wps.pe.pc.legacy.core.PortletUtils;
import com.ibm.wps.pe.pc.legacy.util.NamespaceMapper;
import com.ibm.wps.pe.pc.legacy.util.NamespaceMapperAccess;

import javax.portlet.RenderResponse;
import javax.servlet.ServletRequest;

import org.apache.jetspeed.portlet.PortletRequest;

/**
 * <p>This utility class provides helper methods to calculate static/dynamic strings
 * for use in portlets. i.e. encode portlet/task namespace information into the
 * name and id tags of html elements.</p>
 *
 */
public class FormUtils {
    /**
     * Resolves the class through loadClass and caches it in formUtilsClass before creating the
     * logger. A missing class surfaces as NoClassDefFoundError while this class initializes.
     */
    private static final Logger LOGGER = LogManager.getLogManager().getLogger(FormUtils.formUtilsClass==null ? FormUtils.formUtilsClass = loadClass("com.ibm.isc.api.util.FormUtils") : FormUtils.formUtilsClass);

	private static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2005 - All Rights reserved."
         + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/*********************************************************************************
	 * Attributes
	 ********************************************************************************/
	
    private static NamespaceMapper namespaceMapper = NamespaceMapperAccess.getNamespaceMapper();

	/*********************************************************************************
	 * Methods
	 ********************************************************************************/
    
    /**
     * <p>This method computes a unique name for the given request and form name.
     * </p>
     * @param request The servlet request.
     * @param formName The portlet defined or computed form name.
     * @return String with unique name
     */
    public static String computeUniqueName(ServletRequest request, String formName) {
        final String method = "computeUniqueName(ServletRequest request, String formname)";
        LOGGER.entry( 112, method );
        /*
         * Create buffer to build unique name - Run dynamic (guaranteed uniqueness) if
         * Portlet environment is available. Otherwise return static name (not unique
         * in case of multiple request objects filling the same form.
         */
        StringBuffer result = new StringBuffer(200);
        // Every result starts with iscform_, whichever branch builds the rest.
        result.append("iscform_");
        // A null form name becomes empty here, so the name never carries the text null.
        if (formName==null) formName = "";
        Object req=null;
        // Legacy IBM portlet requests are checked first. A JSR 168 request is recognised only
        // through its javax.portlet.request request attribute.
        if (request instanceof PortletRequest) {
            if (LOGGER.isLogging( 112 ))
                LOGGER.text(112, method, "IBM Portlet Request detected");
            InternalPortletRequest portletRequest = PortletUtils.getInternalRequest((PortletRequest) request);
            ObjectID id = portletRequest.getPortletWindow().getId();
            result.append(namespaceMapper.encode(id, formName));
        }
        else if ( ( req = request.getAttribute("javax.portlet.request") )    != null)  {
            if (LOGGER.isLogging( 112 ))
                LOGGER.text(112, method, "JSR 168 Portlet Request detected");
            javax.portlet.PortletRequest jsrRequest=(javax.portlet.PortletRequest)req;
            com.ibm.wps.pe.pc.std.core.InternalPortletRequest portletRequest = com.ibm.wps.pe.pc.std.core.PortletUtils.getInternalRequest(jsrRequest);
            ObjectID id = portletRequest.getPortletWindow().getId();
            result.append(namespaceMapper.encode(id, formName));
        }
        else {
            if (LOGGER.isLogging( 112 ))
                LOGGER.text(112, method, "No Portlet Request detected - no uniqueness guaranteed!");
            // Without a portlet window ID, the result is only the prefix plus the form name. Two
            // forms with the same name on one page therefore get the same result.
            result.append(formName);
        }
        LOGGER.exit( 112, method, result );
        return result.toString();
    }
    
    /**
     * <p>This method computes a unique name for the given RenderResponse and form name.
     * </p>
     * @param response The render response.
     * @param formName The portlet defined or computed form name.
     * @return String with unique name
     */
    public static String computeUniqueName(RenderResponse response, String formName) {
        final String method = "computeUniqueName(RenderResponse response, String formname)";
        LOGGER.entry( 112, method );
        /*
         * Build the unique name by prefixing the form name with the
         * namespace of the render response.
         */
        StringBuffer result = new StringBuffer(200);
        // Null becomes empty, so the result is never suffixed with the text null.
        if (formName==null) formName = "";
        // For the namespace ns1 and the form name edit, the result is iscform_ns1edit.
        result.append("iscform_").append(response.getNamespace()).append(formName);
        LOGGER.exit( 112, method, result );
        return result.toString();
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError. Because that is an Error, it can be
     * thrown from a static field initializer without declaring a checked exception.
     */
    static Class loadClass( String className ){
try{
    return Class.forName( className );
}catch( ClassNotFoundException ex ){
throw new NoClassDefFoundError( ex.getMessage() );
}
}
	static Class formUtilsClass;
}
