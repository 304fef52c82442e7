/*
 * A startup page as the list shows it.
 */
package com.ibm.isclite.portlet.startuppages;

import java.io.Serializable;

/**
 * Its three strings are set only by the constructor and have no setters, so a value never changes
 * after it is built.
 */
public class StartupPageVO implements Serializable {
	private String id;
	public String getId() { return id; }
	private String name;
	public String getName() { return name; }
	private String url;
	public String getUrl() { return url; }
	public StartupPageVO(String id, String name, String url) { this.id = id; this.name = name; this.url = url; }
}
