/*
 * Shuts down a running Eclipse help infocenter from an install wizard. It calls the static main of
 * the Infocenter class, loaded from the help base plug-in jar under the resolved Eclipse home,
 * with a shutdown command. The port is not passed, and the home given here is expected to match
 * the one used to start the server. build adds the ExternalJava helper to the built wizard for use
 * at run time. Errors are logged rather than thrown.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.impl.ExternalJava;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;

public class StopEclipseAction extends WizardAction
{
   public static final String copyright =
      "Licensed Materials - Property of Example Vendor, " +
      "" + "(C) Copyright Example Vendor 2004 - All Rights reserved. " +
      "US Government Users Restricted Rights - Use, duplication or " +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   public void execute( WizardBeanEvent event )
   {
      logEvent(this, "msg2", "StopEclipseAction entry." );

      String loc = resolveString(getEclipseHome());
      String jarFile = loc                          + fs +
                       "plugins"                    + fs + 
                       "org.eclipse.help.base_3.0.0" + fs +
                       "helpbase.jar";

      logEvent(this, "msg2", "Jar = "+jarFile );

      /*
       * Stop the Eclipse infocenter.
       */
      String args[] = { "-command","shutdown","-eclipsehome",loc };

      Object result = null;

      // Execute the static main of the Eclipse infocenter to stop the server.
      try {
        logEvent(this, "msg2", "Executing "+CLASSNAME+"."+METHODNAME+"( args )");
        // A String[] parameter type and a wrapping Object[] make the reflective call hit
        // main(String[]) with args as its one argument.
        result = ExternalJava.executeExternalMethod(jarFile, CLASSNAME, METHODNAME,
                                                    null,
                                                    new Class[] {args.getClass()},
                                                    new Object[] {args});
        // Garbage collection is requested on both the success path and the failure path after the
        // call.
        System.gc();
      }
      catch( Exception e ) {
        logEvent(this, "err", "Error executing method:\n"+e.toString() );
        System.gc();
        return;
      }

      logEvent(this, "msg2", "StopEclipseAction exit (success).");
   }

   /**
    *   The Eclipse Home property for stopping Eclipse.
    */
   private String eclipseHome = "";
   public String getEclipseHome() { return eclipseHome; }
   public void setEclipseHome(String s) { eclipseHome = s; }

   //---------------------------------------------------------
   // We override build() to include the ExternalJava helper class...
   //

   public void build( WizardBuilderSupport support )
   {
      // The helper class is added after the base build, and any error doing so is logged instead
      // of ending the build.
      super.build(support);

      try {
         support.putClass("com.ibm.isc.install.impl.ExternalJava");
      }
      catch( Exception e ) {
         support.logEvent(this, "err",
            "Unable to build " + this.getClass().getName() + " :" + e );
      }
   }

   //---------------------------------------------------------
   // Private constants
   //

   private static final String fs = File.separator;

   private static final String CLASSNAME = "org.eclipse.help.standalone.Infocenter";
   private static final String METHODNAME = "main";

}
