/*
 * Starts a standalone Eclipse help infocenter server from an install wizard by reflectively
 * calling the static main of the Infocenter class inside the help base plug-in jar under the
 * configured Eclipse home. The eclipseHome and eclipsePort properties are expanded through the
 * wizard's string resolver when execute runs, so they may hold wizard variables. build adds the
 * ExternalJava helper to the built wizard so that execute can load it at run time. Any failure is
 * logged and the action returns without throwing, so the wizard carries on.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.impl.ExternalJava;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;

public class StartEclipseAction extends WizardAction
{
   public static final String copyright =
      "Licensed Materials - Property of Example Vendor, " +
      "" + "(C) Copyright Example Vendor 2004 - All Rights reserved. " +
      "US Government Users Restricted Rights - Use, duplication or " +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   public void execute( WizardBeanEvent event )
   {
      logEvent(this, "msg2", "StartEclipseAction entry." );

      String loc = resolveString(getEclipseHome());
      String port = resolveString(getEclipsePort());
      // The jar path uses the platform separator; for example, home "/opt/eclipse" on Unix gives
      // "/opt/eclipse/plugins/org.eclipse.help.base_3.0.0/helpbase.jar".
      String jarFile = loc                          + fs +
                       "plugins"                    + fs + 
                       "org.eclipse.help.base_3.0.0" + fs +
                       "helpbase.jar";

      logEvent(this, "msg2", "Jar = "+jarFile );

      // These are the same arguments the infocenter would take on a command line: "-command start
      // -eclipsehome <loc> -port <port>".
      String[] args = {"-command", "start", "-eclipsehome", loc, "-port", port};

      Object result = null;

      // Execute the static main of the Eclipse infocenter to start the server.
      try {
        logEvent(this, "msg2", "Executing "+CLASSNAME+"."+METHODNAME+"( args )");
        // The parameter types hold String[] so the lookup matches main(String[]), and the argument
        // array wraps args so the whole array is passed as main's single argument.
        result = ExternalJava.executeExternalMethod(jarFile, CLASSNAME, METHODNAME,
                                                    null,
                                                    new Class[] {args.getClass()},
                                                    new Object[] {args});
      }
      catch( Exception e ) {
        // Any exception from loading or invoking ends the action here, so the success exit message
        // is not logged.
        logEvent(this, "err", "Error executing method:\n"+e.toString() );
        return;
      }

      logEvent(this, "msg2", "StartEclipseAction exit (success).");
   }

   /**
    *   The Eclipse Home property for starting Eclipse.
    */
   private String eclipseHome = "";
   public String getEclipseHome() { return eclipseHome; }
   public void setEclipseHome(String s) { eclipseHome = s; }

   /**
    *   The port that the embedded Eclipse infocenter will listen on.
    */
   private String eclipsePort = "";
   public String getEclipsePort() { return eclipsePort; }
   public void setEclipsePort(String s) { eclipsePort = s; }

   //---------------------------------------------------------
   // We override build() to include the ExternalJava helper class...
   //

   public void build( WizardBuilderSupport support )
   {
      // A failure to add the helper class is only logged, so the rest of the build still goes on.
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
