/*
 * A JSON object; its members keep their order, toString() writes it back compactly.
 */
package com.ibm.isclite.common.util.json;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSONObject {
	/**
	 * A LinkedHashMap keeps members in parse order for toString; if a name repeats in the text,
	 * the later value replaces the earlier one but keeps the first position.
	 */
	final Map members = new LinkedHashMap();
	public JSONObject getJSONObject(String name) throws JSONException { return (JSONObject) get(name, JSONObject.class); }
	public JSONArray getJSONArray(String name) throws JSONException { return (JSONArray) get(name, JSONArray.class); }
	public String getString(String name) throws JSONException { return (String) get(name, String.class); }
	/**
	 * A missing member and a JSON null both return null without an error; only a value of another
	 * type throws, e.g. getString("n") on {"n":5} fails because the value is a BigDecimal.
	 */
	private Object get(String name, Class type) throws JSONException {
		Object v = members.get(name);
		if (v != null && !type.isInstance(v)) throw new JSONException(name + " is not a " + type.getSimpleName());
		return v;
	}
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		for (Object o : members.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			// A length above 1 means something follows the opening brace, so each member after the
			// first gets a comma first.
			if (b.length() > 1) b.append(',');
			b.append(JSONParser.quote((String) e.getKey())).append(':').append(JSONParser.write(e.getValue()));
		}
		return b.append('}').toString();
	}
}
