/*
 * The kinds of console views a preference profile offers.
 */
package com.ibm.isclite.service.datastore.preferenceprofiles;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed set of four instances behind a private constructor, so values from get can be compared
 * by identity.
 */
public class ConsoleViewType {
	public static final ConsoleViewType ALL_TASKS = new ConsoleViewType("allTasks");
	public static final ConsoleViewType MY_TASKS = new ConsoleViewType("myTasks");
	public static final ConsoleViewType PRODUCT_VIEWS = new ConsoleViewType("productViews");
	public static final ConsoleViewType CUSTOM_VIEWS = new ConsoleViewType("customViews");
	private final String id;
	private ConsoleViewType(String id) { this.id = id; }
	public String getId() { return id; }
	/**
	 * Builds a new fixed-size list on each call; its order is the order get searches.
	 */
	public static List<ConsoleViewType> getAllConsoleViews() { return Arrays.asList(ALL_TASKS, MY_TASKS, PRODUCT_VIEWS, CUSTOM_VIEWS); }
	/**
	 * Returns null for an unknown id or a null id, since no constant's id equals it.
	 */
	public static ConsoleViewType get(String id) {
		for (ConsoleViewType t : getAllConsoleViews()) if (t.id.equals(id)) return t;
		return null;
	}
	public String toString() { return id; }
}
