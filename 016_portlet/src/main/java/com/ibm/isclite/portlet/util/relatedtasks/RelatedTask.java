/*
 * A task related to a screen: the page id, its URL and its title.
 */
package com.ibm.isclite.portlet.util.relatedtasks;

import java.io.Serializable;

public class RelatedTask implements Serializable {
	private String id;
	public String getId() { return id; }
	private String url;
	public String getUrl() { return url; }
	private String title;
	public String getTitle() { return title; }
	public RelatedTask(String id, String url, String title) { this.id = id; this.url = url; this.title = title; }
}
