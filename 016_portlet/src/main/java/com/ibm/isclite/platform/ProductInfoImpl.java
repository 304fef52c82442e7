/*
 * Facts about the platform the console runs on.
 */
package com.ibm.isclite.platform;

public class ProductInfoImpl {
	/** 1 on IBM z/OS, else 0. */
	public int getPlatform() { return "z/OS".equals(System.getProperty("os.name")) ? 1 : 0; }
}
