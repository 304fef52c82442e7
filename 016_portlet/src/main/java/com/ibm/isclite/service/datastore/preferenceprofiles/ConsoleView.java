/*
 * A console view type and whether a profile offers it.
 */
package com.ibm.isclite.service.datastore.preferenceprofiles;

public class ConsoleView {
	private ConsoleViewType consoleViewType;
	public ConsoleViewType getConsoleViewType() { return consoleViewType; }
	private boolean checked;
	public boolean isChecked() { return checked; }
	public ConsoleView(ConsoleViewType consoleViewType, boolean checked) { this.consoleViewType = consoleViewType; this.checked = checked; }
}
