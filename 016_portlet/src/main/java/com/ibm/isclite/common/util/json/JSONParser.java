/*
 * Reads JSON text: objects, arrays, strings, numbers, true, false and null.
 */
package com.ibm.isclite.common.util.json;

import java.math.BigDecimal;

public class JSONParser {
	/**
	 * s is the whole text and pos the index of the next unread character; every reader below
	 * advances pos past what it consumed.
	 */
	private final String s;
	private int pos;
	private JSONParser(String s) { this.s = s; }
	/** The object the text holds. */
	public static JSONObject parse(String text) throws JSONException {
		// Only one object may fill the text, with only whitespace after it, so "[1]" and "{} x"
		// both throw.
		if (text == null) throw new JSONException("no text");
		JSONParser p = new JSONParser(text);
		Object v = p.value();
		p.skip();
		if (!(v instanceof JSONObject) || p.pos != text.length()) throw new JSONException("not a JSON object at " + p.pos);
		return (JSONObject) v;
	}
	private void skip() { while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++; }
	/**
	 * Skips whitespace and peeks at the next character without consuming it.
	 */
	private char next() throws JSONException {
		skip();
		if (pos >= s.length()) throw new JSONException("unexpected end");
		return s.charAt(pos);
	}
	private void expect(char c) throws JSONException {
		if (next() != c) throw new JSONException("expected " + c + " at " + pos);
		pos++;
	}
	private Object value() throws JSONException {
		char c = next();
		if (c == '{') {
			JSONObject o = new JSONObject();
			pos++;
			// The empty object is handled before the loop, because the loop always reads a name
			// first.
			if (next() == '}') { pos++; return o; }
			do {
				String name = string();
				expect(':');
				// Nested values recurse, so nesting depth is bounded only by the thread's stack.
				o.members.put(name, value());
			} while (more('}'));
			return o;
		}
		if (c == '[') {
			JSONArray a = new JSONArray();
			pos++;
			if (next() == ']') { pos++; return a; }
			do a.items.add(value()); while (more(']'));
			return a;
		}
		if (c == '"') return string();
		// Any other value is a bare word that runs to the next comma, closing bracket or
		// whitespace, e.g. "12.5}" yields "12.5"; "[,]" yields an empty word that fails as a
		// number.
		int start = pos;
		while (pos < s.length() && ",}] \t\r\n".indexOf(s.charAt(pos)) < 0) pos++;
		String w = s.substring(start, pos);
		// The words are case sensitive, so "True" falls through to the number parse and throws.
		if (w.equals("true") || w.equals("false")) return Boolean.valueOf(w);
		if (w.equals("null")) return null;
		try {
			// Numbers become BigDecimal, so "1.0" and "1.00" keep their different scales.
			return new java.math.BigDecimal(w);
		} catch (NumberFormatException e) {
			throw new JSONException("bad value " + w + " at " + start);
		}
	}
	/**
	 * Consumes the separator after an element: a comma continues the loop and the closing
	 * character ends it, so "[1,]" fails when the next value() finds an empty word.
	 */
	private boolean more(char end) throws JSONException {
		char c = next();
		pos++;
		if (c == ',') return true;
		if (c == end) return false;
		throw new JSONException("expected , or " + end + " at " + (pos - 1));
	}
	private String string() throws JSONException {
		expect('"');
		StringBuilder b = new StringBuilder();
		while (pos < s.length()) {
			char c = s.charAt(pos++);
			if (c == '"') return b.toString();
			// An unknown escape keeps its character, e.g. \/ gives /; a backslash that ends the
			// text is appended and the loop then reports an unterminated string.
			if (c == '\\' && pos < s.length()) {
				char e = s.charAt(pos++);
				switch (e) {
				case 'n': b.append('\n'); break;
				case 't': b.append('\t'); break;
				case 'r': b.append('\r'); break;
				case 'b': b.append('\b'); break;
				case 'f': b.append('\f'); break;
				case 'u':
					if (pos + 4 > s.length()) throw new JSONException("bad escape at " + pos);
					try {
						b.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
					} catch (NumberFormatException x) {
						throw new JSONException("bad escape at " + pos);
					}
					pos += 4; break;
				default: b.append(e);
				}
			} else b.append(c);
		}
		throw new JSONException("unterminated string");
	}
	static String quote(String v) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : v.toCharArray()) {
			if (c == '"' || c == '\\') b.append('\\').append(c);
			else if (c < ' ') b.append(String.format("\\u%04x", (int) c));
			else b.append(c);
		}
		return b.append('"').toString();
	}
	static String write(Object v) {
		return v instanceof String ? quote((String) v) : String.valueOf(v);
	}
}
