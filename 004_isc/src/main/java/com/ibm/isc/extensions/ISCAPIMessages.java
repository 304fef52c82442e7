/*
 * Defines the error message codes for this extensions package as shared constants. Each
 * MessageCode pairs an EJPTM identifier with the bundle base name in RESOURCE, a key that repeats
 * the field name, and the class loader of ISCAPIMessages. That class is obtained once through
 * loadClass and kept in cachedClass. The constants are built in textual order during class
 * initialization, so the first one loads and stores the class and every later one reuses it. The
 * class only holds constants and cannot be instantiated.
 */
package com.ibm.isc.extensions;

import com.ibm.wps.util.MessageCode;

/**
 * Resource class.
 */
public final class ISCAPIMessages {

    /** Copyright statement. */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme, 5724-E76, 5724-E77, and 5655-M44, "
            + "(C) Copyright Acme 2001, 2005 - All Rights reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
            + "Schedule Contract with Acme.";

    /** Resource file */
    private static final String RESOURCE = "com.ibm.isc.extensions.resources.ISCAPIMessages";

    /**
     * Private, so the class is reached only through its static constants and loadClass.
     */
    private ISCAPIMessages() {
        // do not instantiate
    }

    /**
     * The class loader argument is computed inline. If cachedClass is still null, as it is for
     * this first constant, loadClass fetches ISCAPIMessages and the assignment stores it, and the
     * parenthesised expression then yields the class whose getClassLoader is passed on. The field
     * is qualified with its class name because Java rejects reading a static field by simple name
     * in an initializer placed before that field's declaration.
     */
    public static final MessageCode ERROR_COULD_NOT_ADD_PORTLET_3 = new MessageCode("EJPTM0000E", RESOURCE,
        "ERROR_COULD_NOT_ADD_PORTLET_3", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    /**
     * Resolves a class by name with Class.forName. Here it is called for ISCAPIMessages itself
     * while its static initializer runs. The current thread is already initializing that class, so
     * the lookup returns it without starting initialization again.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked and cannot escape a field initializer, so it is
            // rethrown as the unchecked NoClassDefFoundError, keeping only its message. An error
            // thrown during static initialization leaves the class unusable, and later uses of it
            // fail.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * From here on cachedClass is already set, so the conditional takes its first branch and
     * loadClass is not called again.
     */
    public static final MessageCode ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0 = new MessageCode("EJPTM0001E", RESOURCE,
        "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0 = new MessageCode("EJPTM0002E", RESOURCE,
        "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1 = new MessageCode("EJPTM0003E", RESOURCE,
        "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1 = new MessageCode("EJPTM0004E", RESOURCE,
        "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2 = new MessageCode("EJPTM0005E", RESOURCE,
        "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2 = new MessageCode("EJPTM0006E", RESOURCE,
        "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_PORTLET_INSTANCE_IS_NULL_0 = new MessageCode("EJPTM0007E", RESOURCE,
        "ERROR_PORTLET_INSTANCE_IS_NULL_0", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1 = new MessageCode("EJPTM0008E", RESOURCE,
        "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_SET_PAGE_0 = new MessageCode("EJPTM0009E", RESOURCE,
        "ERROR_COULD_NOT_SET_PAGE_0", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1 = new MessageCode("EJPTM0010E", RESOURCE,
        "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1 = new MessageCode("EJPTM0011E", RESOURCE,
        "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_ADD_PAGE_2 = new MessageCode("EJPTM0012E", RESOURCE,
        "ERROR_COULD_NOT_ADD_PAGE_2", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1 = new MessageCode("EJPTM0013E", RESOURCE,
        "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0 = new MessageCode("EJPTM0014E", RESOURCE,
        "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_IN_MODEL_HANDLING_0 = new MessageCode("EJPTM0015E", RESOURCE,
        "ERROR_IN_MODEL_HANDLING_0", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_SET_PORTLET_0 = new MessageCode("EJPTM0016E", RESOURCE,
        "ERROR_COULD_NOT_SET_PORTLET_0", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_REMOVE_PORTLET_2 = new MessageCode("EJPTM0017E", RESOURCE,
        "ERROR_COULD_NOT_REMOVE_PORTLET_2", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_COULD_NOT_REMOVE_PAGE_1 = new MessageCode("EJPTM0018E", RESOURCE,
        "ERROR_COULD_NOT_REMOVE_PAGE_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    public static final MessageCode ERROR_PAGE_HANDLE_IS_NULL_1 = new MessageCode("EJPTM0019E", RESOURCE,
        "ERROR_PAGE_HANDLE_IS_NULL_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    /**
     * This is the last code in a sequence that runs from EJPTM0000E upward, one step per constant.
     * A new message follows the same pattern, with the next number and a key equal to its field
     * name. cachedClass, declared below without an initializer, keeps the value stored during
     * these initializers. Giving it an initializer would overwrite that value when its declaration
     * is reached.
     */
    public static final MessageCode ERROR_GENERAL_EXCEPTION_1 = new MessageCode("EJPTM0020E", RESOURCE,
        "ERROR_GENERAL_EXCEPTION_1", (ISCAPIMessages.cachedClass != null ? ISCAPIMessages.cachedClass : (ISCAPIMessages.cachedClass = loadClass("com.ibm.isc.extensions.ISCAPIMessages"))).getClassLoader());

    /** Lazily loaded class whose class loader resolves the message resources. */
    static Class cachedClass;
}
