package com.ibm.isc.migration.i5osdb2;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DB2Utility {

    /**
     * Returns the URL with every "*LOCAL" replaced by the local host name; any other value comes
     * back unchanged. A null URL throws NullPointerException.
     */
    public static String updateDBURL(String vDBURL) throws UnknownHostException {
	/*
	 * If user passes first argument as *LOCAL then dbserver would be hostname
	 * of local host i.e. AS400 host
	 */
	if (vDBURL.indexOf("LOCAL") > 0) {
	    // The check needs "LOCAL" after the first character, so "*LOCAL" (LOCAL at index 1)
	    // passes, and the replace only acts on the starred form.
	    vDBURL = replace(vDBURL, "*LOCAL", InetAddress.getLocalHost()
		    .getHostName());
	}
	return vDBURL;
    }

    public static String replace(String s, String find, String replace) {
	// null arguments leave the string unchanged.
	if (s == null) {
	    return s;
	}
	if (replace == null) {
	    return s;
	}
	if (find == null) {
	    return s;
	}
	int capacity = s.length(); // exact size of the result, for
	// efficiency.
	// compute capacity if neeed.
	final int replacelen = replace.length();
	final int findlen = find.length();
	// if replace same length find the result keeps the original length.
	if (findlen != replacelen) {
	    // count occurrences
	    int count = 0;
	    int ix = 0; // where we start the search each time.
	    while ((ix = s.indexOf(find, ix)) != -1) {
		count++;
		ix += findlen;
	    }
	    if (count == 0) {
		return s; // no occurrences
	    }
	    // Exact result length, e.g. "abcab" with "ab" replaced by "x": 2 finds, 5 + 2 * (1 - 2) =
	    // 3, giving "xcx".
	    capacity += count * (replacelen - findlen);
	}

	int start = 0; // where we start replacing
	int ix = 0; // next found to replace

	// shortcut if no finds
	ix = s.indexOf(find, ix);
	if (ix == -1) {
	    return s;
	}
	// build a new string buffer.
	StringBuffer sb = new StringBuffer(capacity);

	while (ix != -1) {
	    // chunk of untouched original
	    sb.append(s.substring(start, ix));
	    // replacement
	    sb.append(replace);
	    // Searching resumes after the match, so occurrences never overlap and inserted text is
	    // never searched again.
	    start = ix + findlen;
	    ix = s.indexOf(find, start);
	}
	// last part of original
	ix = s.length();
	sb.append(s.substring(start, ix));
	return sb.toString();
    }
}
