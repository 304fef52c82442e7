/*
 * Lets a bean carry the related tasks shown with a view.
 */
package com.ibm.isclite.portlet;

import com.ibm.isclite.portlet.util.relatedtasks.RelatedTask;

public interface IRelatedTask {
	RelatedTask[] getRelatedTasks();
	void setRelatedTasks(RelatedTask[] relatedTasks);
}
