/*
 * Holds MessageCode constants for status, command and credential errors, built once at class
 * initialization. Each one combines a code string, RESOURCE, a key identical to the field name,
 * and the StatusMessages class loader. The mixed capitalization of the field names is repeated
 * exactly in each key, so a key changes only when its string argument is edited.
 */
package com.ibm.isc.base.mesg;

import com.ibm.wps.util.MessageCode;

/**
 * Message keys for status errors
 */
public final class StatusMessages
{
   private static final String COPYRIGHT = 
       "Licensed Materials - Property of IBM, " +
       "5724-E76, 5724-E77, and 5655-M44, " +
       "(C) Copyright IBM Corp. 2001, 2005 - All Rights reserved. "+
       "US Government Users Restricted Rights - "+
       "Use, duplication or disclosure restricted by "+
       "GSA ADP Schedule Contract with IBM Corp.";

   /**
    * This compile-time constant is inlined into the initializers below, so it is always available
    * when each MessageCode is built, whatever the field order.
    */
   private static final String RESOURCE = 
                    "com.ibm.isc.base.mesg.resources.StatusMessages";


   //no instances
   private StatusMessages(){};

   /**
    * The class literal here and on every following line names StatusMessages, so each constant
    * gets the loader of this class. A line copied from another holder keeps that holder's loader
    * until its literal is changed.
    */
   public static final MessageCode internalServerError      = new MessageCode("CWLAA4001E", RESOURCE, "internalServerError",    StatusMessages.class.getClassLoader());
   public static final MessageCode httpReturnCode           = new MessageCode("CWLAA4002E", RESOURCE, "httpReturnCode",         StatusMessages.class.getClassLoader());
   public static final MessageCode ErrNewCmd                = new MessageCode("CWLAA4003E", RESOURCE, "ErrNewCmd",              StatusMessages.class.getClassLoader());
   public static final MessageCode ErrExecutingCmd          = new MessageCode("CWLAA4004E", RESOURCE, "ErrExecutingCmd",        StatusMessages.class.getClassLoader());
   public static final MessageCode ErrAddUserGrp            = new MessageCode("CWLAA4005E", RESOURCE, "ErrAddUserGrp",          StatusMessages.class.getClassLoader());
   public static final MessageCode ErrModifyCredential      = new MessageCode("CWLAA4006E", RESOURCE, "ErrModifyCredential",    StatusMessages.class.getClassLoader());
   public static final MessageCode ErrCreatingCredSlot      = new MessageCode("CWLAA4007E", RESOURCE, "ErrCreatingCredSlot",    StatusMessages.class.getClassLoader());
   public static final MessageCode findCredentialSlotConfig = new MessageCode("CWLAA4008E", RESOURCE, "findCredentialSlotConfig",StatusMessages.class.getClassLoader());
   public static final MessageCode ErrGettingCred           = new MessageCode("CWLAA4008E", RESOURCE, "ErrGettingCred",         StatusMessages.class.getClassLoader());
   public static final MessageCode ErrDeleteSlot            = new MessageCode("CWLAA4009E", RESOURCE, "ErrDeleteSlot",          StatusMessages.class.getClassLoader());
   public static final MessageCode InfoStatusServiceDiscontinued      = new MessageCode("CWLAA4010I", RESOURCE, "InfoStatusServiceDiscontinued",         StatusMessages.class.getClassLoader());
}
