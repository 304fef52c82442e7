/*
 * Wizard action that writes its message property to standard error, after expanding any wizard
 * variables in it, each time the action runs.
 */
package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class SystemErrPrintlnAction extends WizardAction
{
   public static final String copyright =
      "Licensed Materials - Property of Example Vendor, " +
      "" + "(C) Copyright Example Vendor 2004 - All Rights reserved. " +
      "US Government Users Restricted Rights - Use, duplication or " +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   public void execute( WizardBeanEvent event )
   {
	  // An empty message, the default, prints a blank line.
	  System.err.println( resolveString(getMessage()) );
   }

   private String message = "";
   public String getMessage() { return message; }
   public void setMessage(String s) { message = s; }
}
