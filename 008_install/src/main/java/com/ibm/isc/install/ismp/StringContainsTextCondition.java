/*
 * Wizard condition that checks whether a resolved source string contains a resolved search text.
 * Both srcString and text may hold wizard variables, and they are expanded through the bean's
 * WizardServices before the search. describe reports "must contain" or "must not contain"
 * depending on the evaluate setting.
 */
package com.ibm.isc.install.ismp;

import com.installshield.util.StringResolverUtil;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.service.WizardServices;

public class StringContainsTextCondition extends WizardBeanCondition
{
   public static final String copyright =
      "Licensed Materials - Property of Example Vendor, " +
      "" + "(C) Copyright Example Vendor 2004 - All Rights reserved. " +
      "US Government Users Restricted Rights - Use, duplication or " +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   private String srcString = "";
   public void setSrcString( String s ) { srcString = s; }
   public String getSrcString() { return srcString; }

   private String text = "";
   public void setText(String t) { text=t; }
   public String getText() { return text; }

   public String defaultName()
   {
      return "StringContainsText";
   }

   public String describe()
   {
      // Evaluate value 1 is described as the "must contain" form, and every other value as "must
      // not contain".
      if ( getEvaluate() == 1 ) {
         return "String must contain '" + getText() + "'";
      }

      return "String must not contain '" + getText() + "'";
   }

   protected boolean evaluateTrueCondition()
   {
      logEvent(this, "msg2", "Evaluating StringContainsTextCondition:" );

      String srcStr = getSrcString();
      logEvent(this, "msg2", "  unresolved srcString="+srcStr );

      String src = resolveString(srcStr);
      logEvent(this, "msg2", "  srcString="+src);

      String srchTxt = resolveString(getText());
      logEvent(this, "msg2", "  text="+srchTxt);

      try {
         // String.indexOf returns 0 for an empty search text, so an empty text counts as found in
         // any source, for example "abc".indexOf("") == 0.
         int i = src.indexOf(srchTxt);

         if ( i >= 0 ) {
            logEvent(this, "msg2", "  Found at "+i );
            return true;
         }

         logEvent(this, "msg2", "  Not found." );
         return false;
      }
      catch( NullPointerException npe ) {
         // A null resolved source or text lands here, and the condition is treated as false.
         logEvent(this, "err", npe.toString() );
         return false;
      }
   }

   /**
    * This resolver uses the services of the owning wizard bean; when those services are null, it
    * logs that fact and still calls the resolver.
    */
   private String resolveString(String toResolve)
   {
      WizardServices ws = getWizardBean().getServices();
      if ( ws == null ) {
         logEvent(this, "msg2", "  WizardServices ws is null.");
      }
      return StringResolverUtil.resolveString(toResolve, null, null, null, ws );
   }
}
