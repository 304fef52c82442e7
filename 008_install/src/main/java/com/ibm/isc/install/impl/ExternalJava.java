package com.ibm.isc.install.impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Provides a mechanism for invoking external java methods.
 * <P>
 */
public class ExternalJava {

    /**
     * Every public method builds a new URLClassLoader on each call, so nothing is cached and each
     * call loads the jar again.
     */
    public static final String copyright = "Licensed Materials - Property of IBM, "
	+ "(C) Copyright IBM Corp. 2004 - All Rights reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or disclosure "
	+ "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * loadExternalClass loads the Class 'className' as found in the
     * jar according to the path found in 'jarFile'.
     * If the jar is not found, its path cannot be turned into a URL or
     * the class cannot be loaded, FileNotFoundException,
     * MalformedURLException or ClassNotFoundException is thrown.
     * Otherwise the loaded class is passed back.
     *
     * @param jarFile The location of the jar to find the class in.
     * @param className The name of the class to load.
     * @return The Class type found.
     * @throws FileNotFoundException
     * @throws MalformedURLException
     * @throws ClassNotFoundException
     */
    public static Class loadExternalClass(String jarFile, String className)  
      throws FileNotFoundException, MalformedURLException, ClassNotFoundException {
        // Step (1): make sure the jar exists
        File f = new File(jarFile);
        // The jar must be an existing regular file. A directory or missing path is reported with
        // the path as the message, before any URL or loader is built.
        if (!f.isFile()) {
            throw new FileNotFoundException(jarFile);
        }
        // Step (2)
        URL urls[] = new URL[1];
        try {
            // The catch only rethrows, so a MalformedURLException reaches the caller unchanged.
            urls[0] = f.toURL();
        } catch (MalformedURLException mue) {
            throw mue;
        }

        // Step (3)
        ClassLoader cl = Class.forName(
                "com.ibm.isc.install.impl.ExternalJava")
                .getClassLoader();
        // The new loader delegates to the loader of this class first. A class also visible to the
        // installer resolves from there, and only other classes come from the jar. Two calls for a
        // jar-only class yield two distinct Class objects.
        URLClassLoader ul = new URLClassLoader(urls, cl);

        // Step (4)
        Class c = null;
        try {
            // On ClassNotFoundException the handler below drops every local reference before
            // rethrowing, so the loader and its jar become collectable.
            c = ul.loadClass(className);
        } catch (ClassNotFoundException cnfe) {
            c = null;       // Ensure early release of class
            ul = null;      // Ensure early release of URLClassLoader
            cl = null;      // Ensure early release of ClassLoader

            // The next line may have no effect, and may even degrade system
            // performance.
            System.gc();    // Try to release the jar's class loader before
                            // rethrowing
            throw cnfe;
        }
        // The returned class keeps its URLClassLoader, and with it the jar, reachable for as long
        // as the caller holds the class.
        return c;
    }

    /**
     * getExternalInstance loads the Class 'className' as found in the
     * jar according to the path found in 'jarFile'. If the jar is not
     * found, its path cannot be turned into a URL or the class cannot
     * be loaded, FileNotFoundException, MalformedURLException or
     * ClassNotFoundException is thrown. The argument
     * classes that are optionally passed to getExternalInstance are
     * utilized during a reflective lookup of the class
     * constructor. If no argument classes are passed to
     * getExternalInstance (i.e. argTypes is set to null) the no-arg
     * version of the class' constructor is found and utilized.  If
     * argument classes are sent to getExternalInstances the
     * constructor with the matching method signature is found and
     * utilized.  In addition the object instance created is sent back
     * to the caller (or exceptions if errors arise).
     *
     * @param jarFile The location of the jar to find the class in.
     * @param className The name of the class to load.
     * @param argTypes The list of argument classes to lookup the
     * constructor by reflection (may be null).
     * @param args A list of arguments corresponding to the classes
     * listed in argTypes (or null if no arguments).
     * @return The created object passed back to caller.
     * @throws FileNotFoundException
     * @throws MalformedURLException
     * @throws ClassNotFoundException If class or loader has problems.
     * @throws NoSuchMethodException No method that corresponds with
     * argTypes.
     * @throws SecurityException Security clearance not available to
     * create method.
     * @throws IllegalAccessException Thrown by Constructor.
     * @throws IllegalArgumentException Throws by Constructor
     * @throws InvocationTargetException Throws by Constructor
     * @throws InstantiationException Throws if class is not meant to be
     * object (abstract, interface, array or primitive type).
     * @throws ExceptionInInitializerError Thrown if initialization
     * fails.
     */
    public static Object getExternalInstance(String jarFile, String className,
	    Class[] argTypes, Object[] args)
	throws FileNotFoundException, MalformedURLException,
	ClassNotFoundException, NoSuchMethodException, SecurityException,
	IllegalAccessException, IllegalArgumentException,
	InvocationTargetException, InstantiationException,
	ExceptionInInitializerError {

	Object inst;
	Constructor con;
	Class c = null;

	// Load external class
	try {
	    // Each catch rethrows the same exception, so behaviour is as if the exceptions propagated
	    // directly.
	    c = loadExternalClass(jarFile, className);
	} catch (FileNotFoundException fnfe) {
	    throw fnfe;
	} catch (MalformedURLException mue) {
	    throw mue;
	} catch (ClassNotFoundException cnfe) {
	    throw cnfe;
	}

	// Get the appropriate constructor
	try {
	    // getConstructor sees only public constructors. A null argTypes is treated as an empty
	    // array, which selects the no-arg constructor.
	    con = c.getConstructor(argTypes);
	} catch (NoSuchMethodException no_such_method_exception) {
	    con = null;         // Ensure early release of Constructor
	    c = null;           // Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw no_such_method_exception;
	} catch (SecurityException security_exception) {
	    con = null;         // Ensure early release of Constructor
	    c = null;           // Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw security_exception;
	}

	// Create the instance
	try {
	    // A null or empty args suits a no-arg constructor. InvocationTargetException wraps
	    // whatever the constructor itself threw.
	    inst = con.newInstance(args);
	    // These lines run after every successful creation, so each call pays for a System.gc().
	    // The new instance still references its class and loader, so the jar stays loaded.
	    con = null;		// Ensure early release of Constructor
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	} catch (IllegalAccessException illegal_access_exception) {
	    inst = null;
	    con = null;		// Ensure early release of Constructor
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw illegal_access_exception;
	} catch (IllegalArgumentException illegal_argument_exception) {
	    inst = null;
	    con = null;		// Ensure early release of Constructor
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw illegal_argument_exception;
	} catch (InvocationTargetException invocation_target_exception) {
	    inst = null;
	    con = null;		// Ensure early release of Constructor
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw invocation_target_exception;
	} catch (InstantiationException instantiation_exception) {
	    inst = null;
	    con = null;		// Ensure early release of Constructor
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw instantiation_exception;
	} catch (ExceptionInInitializerError exception_in_initializer_error) {
	    con = null;		// Ensure early release of Constructor
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw exception_in_initializer_error;
	}
	return inst;
    }

    /**
     * executeExternalMethod loads the Class 'className' as found in
     * the jar according to the path found in 'jarFile'. If the jar is
     * not found, its path cannot be turned into a URL or the class
     * cannot be loaded, FileNotFoundException, MalformedURLException
     * or ClassNotFoundException is thrown. The argument
     * classes that are optionally passed to executeExternalMethod are
     * utilized during a reflective lookup of the class method. If no
     * argument classes are passed to executeExternalMethod (i.e.
     * argTypes is set to null) the no-arg version of the class'
     * method is found and utilized.  If argument classes are sent to
     * executeExternalMethods the method with the matching method
     * signature is found and utilized.  The specified method,
     * 'methodName' is invoked with the arguments in 'args'.
     * The object returned upon invocation is passed back to caller.
     * The setAccessible() method is used to allow invocation.
     *
     * @param jarFile The location of the jar to find the class in.
     * @param className The name of the class to load.
     * @param methodName The name of the method to invoke.
     * @param instanceObject The object to invoke methodName against.
     * @param argTypes The list of argument classes to lookup the
     * method by reflection (may be null).
     * @param args A list of arguments corresponding to the classes
     * listed in argTypes (or null if no arguments).
     * @return The object returned by the invoked method.
     * @throws FileNotFoundException
     * @throws MalformedURLException
     * @throws ClassNotFoundException If class or loader has problems.
     * @throws NoSuchMethodException No method that corresponds with
     * argTypes.
     * @throws SecurityException Security clearance not available to
     * access method.
     * @throws IllegalAccessException Thrown by Method.
     * @throws IllegalArgumentException Throws by Method
     * @throws InvocationTargetException Throws by Method
     * @throws NullPointerException Thrown if instanceObject is null
     * and the method is not static.
     * @throws ExceptionInInitializerError Thrown if initialization
     * fails.
     */
    public static Object executeExternalMethod(String jarFile,
	    String className, String methodName, Object instanceObject,
	    Class[] argTypes, Object[] args)
	throws FileNotFoundException, MalformedURLException,
	ClassNotFoundException, NoSuchMethodException, SecurityException,
	IllegalAccessException, IllegalArgumentException,
	InvocationTargetException, NullPointerException,
	ExceptionInInitializerError {

	Object mr;
	Class c = null;
	Method m;

	// Load external class
	try {
	    // Same pass-through rethrow as in getExternalInstance.
	    c = loadExternalClass(jarFile, className);
	} catch (FileNotFoundException fnfe) {
	    throw fnfe;
	} catch (MalformedURLException mue) {
	    throw mue;
	} catch (ClassNotFoundException cnfe) {
	    throw cnfe;
	}

	if (instanceObject != null && !c.isInstance(instanceObject)) {
	    c = Class.forName(className, false, instanceObject.getClass().getClassLoader());
	}

	// Get the appropriate method and set accessible to override controls
	try {
	    // getMethod finds public methods, inherited ones included. A null argTypes means a no-arg
	    // method.
	    m = c.getMethod(methodName, argTypes);
	    // setAccessible can itself throw SecurityException, which the handler below also covers.
	    m.setAccessible(true);
	} catch (NoSuchMethodException no_such_method_exception) {
	    m = null;		// Ensure early release of Method
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw no_such_method_exception;
	} catch (SecurityException security_exception) {
	    m = null;		// Ensure early release of Method
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw security_exception;
	}

	// Exercise the method
	try {
	    // When instanceObject is not an instance of the freshly loaded class, the class is looked
	    // up through the loader of instanceObject instead, so objects from getExternalInstance
	    // match. For a static method instanceObject is ignored. A void method returns null, and
	    // primitive results are boxed.
	    mr = m.invoke(instanceObject, args);
	    m = null;		// Ensure early release of Method
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	} catch (IllegalAccessException illegal_access_exception) {
	    m = null;		// Ensure early release of Method
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw illegal_access_exception;
	} catch (IllegalArgumentException illegal_argument_exception) {
	    m = null;		// Ensure early release of Method
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw illegal_argument_exception;
	} catch (InvocationTargetException invocation_target_exception) {
	    m = null;		// Ensure early release of Method
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw invocation_target_exception;
	} catch (NullPointerException null_pointer_exception) {
	    m = null;		// Ensure early release of Method
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw null_pointer_exception;
	} catch (ExceptionInInitializerError exception_in_initializer_error) {
	    m = null;		// Ensure early release of Method
	    c = null;		// Ensure early Class release
	    System.gc();        // Begin possible clean up on jars/loaders
	    throw exception_in_initializer_error;
	}
	return mr;
    }
}
