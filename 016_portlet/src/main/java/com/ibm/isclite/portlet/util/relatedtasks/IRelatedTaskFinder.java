package com.ibm.isclite.portlet.util.relatedtasks;

/**
 * Looks up the identifiers of tasks related to a given task.
 */
public interface IRelatedTaskFinder {
	
	/**
	 * @return The ids of the related tasks.
	 */
	public String[] getRelatedTasksIdentifiers(String taskIdentifier);
	
}
