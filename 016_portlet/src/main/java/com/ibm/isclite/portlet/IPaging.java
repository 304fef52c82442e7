/*
 * A list view's paging state; PagingImpl implements it, and resetPagingSettings returns it to the
 * first page.
 */
package com.ibm.isclite.portlet;

public interface IPaging {
	int getNumOfRows();
	int getNumberOfRowsPerPage();
	void resetPagingSettings();
	void setCurrPage(int page);
	void setEndRow(int row);
	void setNumOfDisplayedRows(int rows);
	void setNumOfPages(int pages);
	void setNumOfRows(int rows);
	void setStartRow(int row);
	int getCurrPage();
	int getStartRow();
	int getEndRow();
}
