/*
 * The paging state of a list view: rows, rows per page, the current page and its first and last row.
 */
package com.ibm.isclite.portlet;

import java.io.Serializable;

/**
 * Setters store values unchecked, and nothing here keeps startRow, endRow or numOfPages in step
 * with numOfRows, so callers compute them.
 */
public class PagingImpl implements IPaging, Serializable {
	/**
	 * resetPagingSettings does not touch numOfRows or numberOfRowsPerPage, so both survive a
	 * reset.
	 */
	private int numOfRows;
	public int getNumOfRows() { return numOfRows; }
	public void setNumOfRows(int numOfRows) { this.numOfRows = numOfRows; }
	private int currPage;
	public int getCurrPage() { return currPage; }
	public void setCurrPage(int currPage) { this.currPage = currPage; }
	private int startRow;
	public int getStartRow() { return startRow; }
	public void setStartRow(int startRow) { this.startRow = startRow; }
	private int endRow;
	public int getEndRow() { return endRow; }
	public void setEndRow(int endRow) { this.endRow = endRow; }
	private int numOfPages;
	public int getNumOfPages() { return numOfPages; }
	public void setNumOfPages(int numOfPages) { this.numOfPages = numOfPages; }
	private int numOfDisplayedRows;
	public int getNumOfDisplayedRows() { return numOfDisplayedRows; }
	public void setNumOfDisplayedRows(int numOfDisplayedRows) { this.numOfDisplayedRows = numOfDisplayedRows; }
	/**
	 * The field initializer runs before the constructor body, so 20 is already set when reset
	 * runs.
	 */
	private int numberOfRowsPerPage = 20;
	/**
	 * Starts on page 1 of 1, with no rows shown.
	 */
	public PagingImpl() { resetPagingSettings(); }
	public int getNumberOfRowsPerPage() { return numberOfRowsPerPage; }
	public void setNumberOfRowsPerPage(int n) { numberOfRowsPerPage = n; }
	/**
	 * CredentialStoreBean uses startRow as inclusive and endRow as exclusive, e.g. 20 and 40 show
	 * rows 20 to 39; after a reset both are 0, so the page is empty until they are set.
	 */
	public void resetPagingSettings() { currPage = 1; startRow = 0; endRow = 0; numOfPages = 1; numOfDisplayedRows = 0; }
}
