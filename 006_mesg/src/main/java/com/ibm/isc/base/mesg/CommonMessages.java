/*
 * Holds shared MessageCode constants for four kinds of error. Each is built once when the class is
 * initialized and is then read as a static field. Each one pairs a code string with RESOURCE, a
 * key equal to its own field name, and the class loader of CommonMessages.
 */
package com.ibm.isc.base.mesg;

import com.ibm.wps.util.MessageCode;

/**
 * Message keys and default messages for common errors
 */
public final class CommonMessages
{
   private static final String COPYRIGHT = 
       "Licensed Materials - Property of IBM, " +
       "5724-E76, 5724-E77, and 5655-M44, " +
       "(C) Copyright IBM Corp. 2001, 2005 - All Rights reserved. "+
       "US Government Users Restricted Rights - "+
       "Use, duplication or disclosure restricted by "+
       "GSA ADP Schedule Contract with IBM Corp.";

   /**
    * As a compile-time constant String, this value is inlined into the initializers below, so it
    * is already set when each MessageCode is built. A computed value here would be null for any
    * field declared above it.
    */
   private static final String RESOURCE = 
                    "com.ibm.isc.base.mesg.resources.CommonMessages";


   //no instances
   private CommonMessages(){};

   /** Unexpected exception. */
   public static final MessageCode UNEXPECTED       = new MessageCode("CWLAA0001E", RESOURCE, "UNEXPECTED",         CommonMessages.class.getClassLoader());
   /** I/O exception. */
   public static final MessageCode IO_EXCEPTION     = new MessageCode("CWLAA0002E", RESOURCE, "IO_EXCEPTION",       CommonMessages.class.getClassLoader());
   /** The Model throw an exception. */
   public static final MessageCode MODEL_EXCEPTION  = new MessageCode("CWLAA0003E", RESOURCE, "MODEL_EXCEPTION",    CommonMessages.class.getClassLoader());
   /** The Portal returned an exception. */
   public static final MessageCode PORTAL_EXCEPTION = new MessageCode("CWLAA0004E", RESOURCE, "PORTAL_EXCEPTION",   CommonMessages.class.getClassLoader());
}
