/*
 * A JSON array.
 */
package com.ibm.isclite.common.util.json;

import java.util.ArrayList;
import java.util.List;

public class JSONArray {
	/**
	 * Holds elements in parse order, each a JSONObject, JSONArray, String, BigDecimal, Boolean or
	 * null; JSONParser adds to the list directly.
	 */
	final List items = new ArrayList();
	public int getLength() { return items.size(); }
	public JSONObject getJSONObject(int i) throws JSONException {
		// A null element also fails the instanceof test and throws, while an index outside the
		// list throws IndexOutOfBoundsException from the list itself.
		if (!(items.get(i) instanceof JSONObject)) throw new JSONException("item " + i + " is not an object");
		return (JSONObject) items.get(i);
	}
	public String toString() {
		StringBuilder b = new StringBuilder("[");
		// A comma goes before every element but the first, and a null element is written as null.
		for (int i = 0; i < items.size(); i++) b.append(i > 0 ? "," : "").append(JSONParser.write(items.get(i)));
		return b.append(']').toString();
	}
}
