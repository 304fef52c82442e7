/*
 * Starts, stops or restarts the help server. On OS/400 each command goes to IseriesInvokeHelpJar.
 * Otherwise, if the help service name is "No Help Service", the Infocenter class is loaded from a
 * jar under the Eclipse home and its main method is called with the command. In every other case
 * the command goes to DeployEclipseServiceStart or DeployEclipseServiceStop. The Eclipse home and
 * the service name are read once, when the class is initialized. The class loader is created on
 * first use and shared after that. restart relies on isEclipseRunning, which checks whether the
 * console help URL answers on localhost.
 */
package com.ibm.isc.war.deploy.servlet;

import com.ibm.isc.api.help.ISCHelp;
import com.ibm.isc.base.mesg.deployMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;

public class InvokeHelpJar {
	
   
    
    private static final java.lang.String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2003 - All Rights reserved. "
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    // logging
    private static final Logger iLogger = LogManager.getLogManager().getLogger(InvokeHelpJar.class);
		
	private URL url;

	/**
	 * Created on the first call to getHelpClassLoader and reused for the life of the class, so
	 * later calls keep the jar URL from that first call.
	 */
	private static ClassLoader helpClassLoader;

	public static String InfocenterClassName = "org.eclipse.help.standalone.Infocenter";
    /**
     * Both static values are read when the class is initialized, so a later change to the help
     * settings is not seen by initiate.
     */
    private static String EclipseRoot = ISCHelp.getEclipseHome();
    private static String HelpService = ISCHelp.getEclipseServiceName();		

    public static void start() {
	
        initiate("start");
	}

    /**
     * Checks whether the local help server answers on its console help URL.
     */
    private static boolean isEclipseRunning()
    {
        boolean result = false;
        InputStream is = null;
        try
        {
            String eclipseUrlString = ISCHelp.Consolehelp("localhost");
            
            URL eclipseUrl = new URL( eclipseUrlString);
            URLConnection urlc = eclipseUrl.openConnection();
            is = urlc.getInputStream();
            // Reaching this point means the connection opened and gave a stream. Any exception,
            // including one from opening the stream, leaves the result false.
            result = true;  
        } 
        catch (Exception e)
        {
        }
        finally
        {
            if (is != null)
            {
                try{is.close();}catch(Exception e1){ 
                   
                }
            }
        }
        
        
        return result;
    }
    
    public static void stop() {
	
        initiate("shutdown");
	}

    public static void restart() {		
		
	    // The stop phase runs only when the server answers. Every wait below counts loop
	    // iterations rather than measuring time, so how long each wait lasts depends on the
	    // machine.
	    if (isEclipseRunning())
	    {
	        stop();
	        int i = 0;
	        // Polls for at most 20 rounds. If the server still answers after that, the code goes
	        // on to start anyway.
	        while (isEclipseRunning() && i < 20)
	        {
	            //just busy wait
	            Thread.yield();
	            i++;
	        }
	        // This local variable hides the static EclipseRoot and reads the current Eclipse home
	        // again.
	        String EclipseRoot = ISCHelp.getEclipseHome();
	        File connectionFile = new File(EclipseRoot + "/workspace/.metadata/.connection");
	        i = 0;
	        // Spins for at most 50000 iterations while the .connection file under the workspace
	        // metadata still exists.
	        while (connectionFile.exists() && i < 50000)
	        {
	            i++;
	            //just busy wait
	        }
	    }
	    //make sure the shutdown operation has finished
        Thread.yield();
		start();
        int i = 0;
        int j = 0;
        // The outer loop runs at most 2 rounds, each polling up to 15 times. start is issued again
        // after any round in which the server still does not answer, so it can be called up to
        // three times in all.
        while (!isEclipseRunning() && j < 2)
        {
            i = 0;
            while (!isEclipseRunning() && i < 15)
            {
                //just wait
                Thread.yield();
                i++;
            }
            if (!isEclipseRunning())
            {
                start();
            }
            j++;
        }   
	}

    private static void initiate(String command) {
	    String s = System.getProperty("os.name");
	    // Only the exact name OS/400, compared without regard to case, goes to
	    // IseriesInvokeHelpJar.
	    if (s != null && s.equalsIgnoreCase("OS/400"))
	    {
    	    IseriesInvokeHelpJar.initiate(command);
	    }
	    else
	    {
	        // The service name is compared without regard to case.
	        if (HelpService.equalsIgnoreCase("No Help Service") ){
                  recycleEclipse(command);
	        }
	        else{
	            // Need to call the InfocenterService for start and stop
            
	          recycleServiceEclipse(command);
	        }
	    }
	    
	}

    /**
     * Loads the help jar and invokes the Infocenter main method with the given command.
     */
    private static void recycleEclipse(String command)
    {
	           try
                {
    	           // The path to the jar inside the Eclipse home is fixed, down to the plugin
    	           // directory name.
    	           File jarfile = new File(EclipseRoot + "/plugins/org.eclipse.help.base_3.0.1/helpbase.jar");
    	            String prt = ISCHelp.getPort();
       			    // The command, the Eclipse home and the configured port are passed to
       			    // Infocenter as command-line arguments.
       			    String[] infocenterArgs = { "-command",
        				command, "-eclipsehome", EclipseRoot, "-port",
                            prt, "-noexec"};
                    URL url = jarfile.toURL();
                    URL urls[] = { url };
    
                    ClassLoader clsldr = getHelpClassLoader(urls);
    
                    Class cls = clsldr.loadClass(InfocenterClassName);
    
                    Method StartEclipse = cls.getMethod(
                            "main", infocenterArgs.getClass());
                    StartEclipse.setAccessible(true);
                    int mods = StartEclipse.getModifiers();
                    // The method is accepted only if it is public, static and returns void.
                    // Anything else is reported as NoSuchMethodException and logged by the catch
                    // below.
                    if (StartEclipse.getReturnType() != void.class
                            || !Modifier.isStatic(mods)
                            || !Modifier.isPublic(mods)) {
                        throw new NoSuchMethodException(
                                "No main method found in Help jar");
                    }
                    // The target is null because main is static, and the argument array is wrapped
                    // so that it reaches main as a single String[] parameter.
                    StartEclipse.invoke(null, new Object[] { infocenterArgs });

                } catch (ClassNotFoundException e) {
                    // Each checked failure is logged with its own message and then dropped, so the
                    // caller is never told that the command failed.
                    iLogger.message(100, "InvokeHelpJar():",
                            deployMessages.HelpClassNotFound, e);
                } catch (NoSuchMethodException e) {
                    iLogger.message(100, "InvokeHelpJar():",
                            deployMessages.MethodNotFound, e);
                } catch (InvocationTargetException e) {
                    iLogger.message(100, "InvokeHelpJar():",
                            deployMessages.InvocationTargetException, e);
                } catch (MalformedURLException e) {
                    iLogger.message(100, "InvokeHelpJar():",
                            deployMessages.MalformedURLException, e);
                } catch (IllegalAccessException e) {
                    iLogger.message(100, "InvokeHelpJar():",
                            deployMessages.IllegalAccessException, e);
                }
	}
	
    
    /**
     * The method is synchronized so that two threads making their first call cannot create two
     * loaders. After the first call, the urls argument is ignored.
     */
    private static synchronized ClassLoader getHelpClassLoader(URL[] urls) {
        if (helpClassLoader == null) {
            helpClassLoader = new URLClassLoader(urls);
        }
        return helpClassLoader;
    }

    private static void recycleServiceEclipse(String command){
        // Only the exact string shutdown stops the service. Any other command, including start,
        // starts it.
        if (command.equals("shutdown")){
           stopEclipseService();
        }
        else {
          startEclipseService();
        }
           
     }

     private static boolean stopEclipseService(){
        
        boolean eclipseStopped = false;
        DeployEclipseServiceStop d =  new DeployEclipseServiceStop();
        // The stop result is printed and returned, but recycleServiceEclipse ignores it.
        eclipseStopped = d.eclipseServiceStop(HelpService, EclipseRoot);
        System.out.println("Eclipse Service Stopped is " + eclipseStopped);
        return eclipseStopped;
         
     }

      private static boolean startEclipseService(){
         
         boolean eclipseStarted = false;
         DeployEclipseServiceStart d = new DeployEclipseServiceStart();
         eclipseStarted = d.eclipseServiceStart(HelpService, EclipseRoot);
         System.out.println("Eclipse Service Started is " + eclipseStarted);
         return eclipseStarted;
      }
}
