/*
 * Stand-in for the portal server's PreferenceAdapter: one stored portlet preference: its name, values and whether it is read only.
 */
package com.ibm.wsspi.portletcontainer.services.persistence;

import java.util.List;

public class PreferenceAdapter {
	private String name;
	public String getName() { return name; }
	private List<String> values;
	public List<String> getValues() { return values; }
	public void setValues(List<String> values) { this.values = values; }
	private boolean readOnly;
	public boolean isReadOnly() { return readOnly; }
	public PreferenceAdapter(String name, List<String> values, boolean readOnly) {
		this.name = name;
		this.values = values;
		this.readOnly = readOnly;
	}
}
