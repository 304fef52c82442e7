/*
 * Holds the MessageCode constants for Eclipse help errors, created once during class
 * initialization and read directly by callers. Each one combines a code string, the RESOURCE name,
 * a key that repeats the field name exactly, and the loader that loaded EclipseMessages.
 */
package com.ibm.isc.base.mesg;

import com.ibm.wps.util.MessageCode;

/**
 * Message keys for Eclipse help errors
 */
public final class EclipseMessages
{
   private static final String COPYRIGHT = 
       "Licensed Materials - Property of IBM, " +
       "5724-E76, 5724-E77, and 5655-M44, " +
       "(C) Copyright IBM Corp. 2001, 2005 - All Rights reserved. "+
       "US Government Users Restricted Rights - "+
       "Use, duplication or disclosure restricted by "+
       "GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Being a compile-time constant, this name is inlined into every initializer below, so
    * declaration order cannot leave it unset when the constants are built.
    */
   private static final String RESOURCE = 
                    "com.ibm.isc.base.mesg.resources.EclipseMessages";


   //no instances
   private EclipseMessages(){};

   /**
    * The key argument repeats the field name with the spelling WPS_PRPERTIES_FILE, so renaming the
    * field alone leaves the key text unchanged.
    */
   public static final MessageCode WPS_PRPERTIES_FILE               = new MessageCode("CWLAA3001E", RESOURCE, "WPS_PRPERTIES_FILE",               EclipseMessages.class.getClassLoader());
   public static final MessageCode ECLIPSE_HOME                     = new MessageCode("CWLAA3002E", RESOURCE, "ECLIPSE_HOME",               EclipseMessages.class.getClassLoader());
   /**
    * Codes rise by one per line from CWLAA3001E to CWLAA3010E, so a new constant added here needs
    * the next code written in by hand.
    */
   public static final MessageCode ECLIPSE_CONNECTION_FILE          = new MessageCode("CWLAA3003E", RESOURCE, "ECLIPSE_CONNECTION_FILE",          EclipseMessages.class.getClassLoader());
   public static final MessageCode ECLIPSE_PORT                     = new MessageCode("CWLAA3004E", RESOURCE, "ECLIPSE_PORT",                     EclipseMessages.class.getClassLoader());
   public static final MessageCode CONSOLE_PORTLET_HELP             = new MessageCode("CWLAA3005E", RESOURCE, "CONSOLE_PORTLET_HELP",             EclipseMessages.class.getClassLoader());
   public static final MessageCode ADMIN_PORTLET_HELP               = new MessageCode("CWLAA3006E", RESOURCE, "ADMIN_PORTLET_HELP",               EclipseMessages.class.getClassLoader());
   public static final MessageCode PAGE_HELP                        = new MessageCode("CWLAA3007E", RESOURCE, "PAGE_HELP",                        EclipseMessages.class.getClassLoader());
   public static final MessageCode CURRENT_PAGE                     = new MessageCode("CWLAA3008E", RESOURCE, "CURRENT_PAGE",                     EclipseMessages.class.getClassLoader());
   public static final MessageCode ERROR_PAGE_HELP_TAG              = new MessageCode("CWLAA3009E", RESOURCE, "ERROR_PAGE_HELP_TAG",              EclipseMessages.class.getClassLoader());
   /**
    * Like every line above, this one passes the EclipseMessages class literal, so each constant
    * gets the loader of this class. A line copied from another holder class keeps that class's
    * loader until its literal is changed.
    */
   public static final MessageCode ERROR_PAGE_HELP                  = new MessageCode("CWLAA3010E", RESOURCE, "ERROR_PAGE_HELP",                  EclipseMessages.class.getClassLoader());
}
