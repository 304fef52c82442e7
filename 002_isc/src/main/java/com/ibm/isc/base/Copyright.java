package com.ibm.isc.base;

/**
 * Declared final so it cannot be subclassed; it has only static members.
 */
final public class Copyright 
{
	/**
	 * ISC_v500 and ISC_v502 hold identical text, and as compile-time constants their values are
	 * inlined into any referencing class.
	 */
	public final static String ISC_v500 = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public final static String ISC_v502 = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public final static String ISC_v510 = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public final static String ISC_v600 = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2005 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
}
