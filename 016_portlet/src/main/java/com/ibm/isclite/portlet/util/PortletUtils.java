package com.ibm.isclite.portlet.util;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.wccm.approles.ApplicationRole;
import com.ibm.isc.wccm.registry.Component;
import com.ibm.isclite.common.tree.TreeNode;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.portlet.AdvancedNameSettings;
import com.ibm.isclite.portlet.IFilter;
import com.ibm.isclite.portlet.IMasterBean;
import com.ibm.isclite.portlet.IPaging;
import com.ibm.isclite.portlet.IValueObject;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.manageroles.ManageRolesVO;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.component.ComponentService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.security.SecurityService;
import com.ibm.isclite.service.titleservice.TitleService;
import com.ibm.iscportal.ObjectIDImpl;
import com.ibm.portal.ObjectID;
import com.ibm.portal.dynamicui.DynamicUICtrl;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.portlet.service.DynamicUIManagerFactoryService;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;

/**
 * 
 * PortletUtils class is a Utility class that is used by the admin portlets.
 * 
 */
public class PortletUtils {

	/**
	 * 
	 * The <code>ISC_EXTENSION_NODE</code> contains the task launch extension
	 * node
	 * 
	 */
	private static final String ISC_EXTENSION_NODE = "isc.tasklaunch";

	/**
	 * 
	 * The <code>dynamicUIManagerFactoryServiceHome</code> contains
	 * dynamicUIManagerFactoryServiceHome
	 * 
	 */
	private static PortletServiceHome dynamicUIManagerFactoryServiceHome = null;

	/**
	 * 
	 * The <code>dynamicUIManagerFactoryService</code> contains
	 * dynamicUIManagerFactoryService
	 * 
	 */
	private static DynamicUIManagerFactoryService dynamicUIManagerFactoryService = null;

	private static String CLASSNAME = "PortletUtils";
	private static Logger logger = Logger.getLogger(PortletUtils.class.getName());

	/**
	 * init method Initializes the Dynamic UI manager
	 * 
	 * @throws NamingException
	 *             , javax.naming.NamingException
	 * @throws PortletServiceUnavailableException
	 *             , PortletServiceUnavailableException
	 * 
	 */
	private static void init() throws NamingException,
			PortletServiceUnavailableException {

		String METHOD_NAME = "init(PortletConfig)";
		logger.entering(CLASSNAME, METHOD_NAME);

		// Lookup the Dynamic UI manager factroy serivce
		InitialContext ctx = new InitialContext();
		// If either step throws, dynamicUIManagerFactoryService stays null and the next close call
		// repeats the lookup.
		dynamicUIManagerFactoryServiceHome = (PortletServiceHome) ctx
				.lookup("portletservice/com.ibm.portal.portlet.service.DynamicUIManagerFactoryService");
		dynamicUIManagerFactoryService = (DynamicUIManagerFactoryService) dynamicUIManagerFactoryServiceHome
				.getPortletService(DynamicUIManagerFactoryService.class);
		logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * closePage method Closes user current page
	 * 
	 * @param actionRequest
	 *            , current action request
	 * @param actionResponse
	 *            , current action response
	 * @param pageId
	 *            , uniqueId of the user current page
	 * @param closeLinkedPage
	 *            , true if the linked the current page should be closed as well
	 * @return objectId from the action of removing the user page
	 * @throws NamingException
	 * @throws PortletServiceUnavailableException
	 * @throws DynamicUIManagementException
	 * 
	 */
	public static ObjectID closePage(ActionRequest actionRequest,
			ActionResponse actionResponse, String pageId, boolean closeLinkedPage)
			throws NamingException, PortletServiceUnavailableException,
			DynamicUIManagementException {

		String METHOD_NAME = "closePage(ActionRequest,ActionResponse,String)";
		logger.entering(CLASSNAME, METHOD_NAME);

		// The factory service is looked up once and kept in static fields shared by all requests.
		// Later calls reuse it.
		if (dynamicUIManagerFactoryService == null) {
			// Init Dynamic UI manager
			init();
		}
		// ObjectID implementation from the page Id
		ObjectID curpageOid = new ObjectIDImpl(pageId);

		// Get Dynamic UI Ctrl
		DynamicUICtrl dynamicUIControl = dynamicUIManagerFactoryService
				.getDynamicUICtrl(actionRequest, actionResponse,
						ISC_EXTENSION_NODE);

		// Get the current page
		Page curPage = TaskbarUtil.GetPageObject(actionRequest.getPortletSession().getId(),
				pageId);
		// Remove the current page
		ObjectID returnedID = dynamicUIControl.removePage(curpageOid);
		logger.logp(Level.FINE, CLASSNAME, METHOD_NAME, "Closed page : "
				+ pageId);

		// Remove the linked page if the flag is set to true
		if (closeLinkedPage) {
			// The page object was looked up before the current page was removed, and the reference
			// is read from that object.
			Page linkedPage = curPage.getPageReference();
			if (linkedPage != null) {
				ObjectID linkedPageOid = new ObjectIDImpl(linkedPage
						.getUniqueID());
				// This overwrites returnedID, so when a linked page exists the caller receives the
				// result of removing the linked page, not the current one.
				returnedID = dynamicUIControl.removePage(linkedPageOid);
				logger.logp(Level.FINE, CLASSNAME, METHOD_NAME,
						"Closed page : " + linkedPageOid);
			}

		}
		logger.exiting(CLASSNAME, METHOD_NAME);
		return returnedID;
	}

	/**
	 * closePages method Closes all pages sent by pageId array and closes the
	 * linked pages if closeLinkedPage flag is turned on
	 * 
	 * @param actionRequest
	 *            , current action request
	 * @param actionResponse
	 *            , current action response
	 * @param pageId
	 *            , the uniqueId of the user pages
	 * @param closeLinkedPages
	 *            , true if the linked pages should be closed as well
	 * @throws NamingException
	 * @throws PortletServiceUnavailableException
	 * @throws DynamicUIManagementException
	 * 
	 */
	public static void closePages(ActionRequest actionRequest,
			ActionResponse actionResponse, String[] pageId,
			boolean closeLinkedPages) throws NamingException,
			PortletServiceUnavailableException, DynamicUIManagementException {

		String METHOD_NAME = "closePage(ActionRequest,ActionResponse,String[])";
		logger.entering(CLASSNAME, METHOD_NAME);

		// Remove each page of the pages array
		if (pageId != null) {
			// Pages are closed in array order. An exception from one page stops the loop, so later
			// pages stay open. A null array does nothing.
			for (int i = 0; i < pageId.length; i++) {
				logger.logp(Level.FINE, CLASSNAME, METHOD_NAME,
						"Closed page : " + pageId[i]);
				closePage(actionRequest, actionResponse, pageId[i],
						closeLinkedPages);
			}
		}
		logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * closeCurrentPage method Closes the user current page The user jumps to
	 * his home page or previous page (If any) after closing the page
	 * 
	 * @param actionRequest
	 *            , current action request
	 * @param actionResponse
	 *            , current action response
	 * @throws NamingException
	 * @throws PortletServiceUnavailableException
	 * @throws DynamicUIManagementException
	 * @throws CoreException
	 * @throws IOException
	 * 
	 */
	public static void closeCurrentPage(ActionRequest actionRequest,
			ActionResponse actionResponse) throws NamingException,
			PortletServiceUnavailableException, DynamicUIManagementException, CoreException, IOException {

		String METHOD_NAME = "closeCurrentPage(ActionRequest request, ActionResponse response)";
		logger.entering(CLASSNAME, METHOD_NAME);
		
		if (dynamicUIManagerFactoryService == null) {
			// Init Dynamic UI manager
			init();
		}

		// Get the current page object id
		ObjectID id = dynamicUIManagerFactoryService.getDynamicUICtrl(
				actionRequest, actionResponse, ISC_EXTENSION_NODE)
				.getCurrentPage();
		// The string form of the current page's ObjectID is passed as the page id. Linked pages
		// are left open.
		String aux = id.toString();
		ObjectID retId = PortletUtils.closePage(actionRequest, actionResponse, aux,
				false);
		// If we have previous page after closing the current page then we get
		// it, if not then we just go back to home page
		String pageId = TaskbarUtil.GetPageList(actionRequest.getPortletSession().getId()).size() > 0 ? retId.getOID()
				: "com.ibm.isclite.welcomeportlet.layoutElement.A";
				
		// The page list is read after the current page was closed. A non-empty list means another
		// page remains, and the ID returned by the removal is used. Otherwise the redirect goes to
		// the fixed welcome layout element.
		actionResponse.sendRedirect(TaskbarUtil.GetPageURL(actionRequest.getPortletSession().getId(), pageId));
		logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * updatePagingSettings method Update the paging settings in the Message
	 * (object of type IPortletMasterBean)
	 * 
	 * @param request
	 *            , current portlet request
	 * @param fullListSize
	 *            , the size of the full list displayed in the bookmarks table
	 * 
	 */
	public static void updatePagingSettings(PortletRequest request,
			int fullListSize) {

		String METHOD_NAME = "getPagingSettings(PortletRequest request, int fullListSize)";
		logger.entering(CLASSNAME, METHOD_NAME);


		PortletSession session = request.getPortletSession();

		IMasterBean msg = null;
		// A missing or wrongly typed master bean leaves the paging untouched, and the method
		// returns without telling the caller.
		if (session.getAttribute("portletMasterBean") == null) {
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(
								Level.FINE,
								CLASSNAME,
								METHOD_NAME,
								"Can not update paging settings. Can not get The portlet master bean ");
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
			return;
		}
		if (!(session.getAttribute("portletMasterBean") instanceof IMasterBean)) {
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(
								Level.FINE,
								CLASSNAME,
								METHOD_NAME,
								"Can not update paging settings. The portlet master bean does not implements IMasterBean");
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
			return;
		}

		msg = (IMasterBean) session.getAttribute("portletMasterBean");

		IPaging paging = msg.getPaging();
		// The count is saved before the inner update because that update always overwrites
		// numOfRows with fullListSize.
		int origPageSize = paging.getNumOfRows();

		// Update the paging settings according to the new changes in
		// List (Page size changed either by deletinga a
		// row or adding a row)
		updatePagingSettings(request, paging, fullListSize);

		IFilter filterDet = msg.getFilter();

		// If filter is applied then restore original list values in master
		// object
		if (filterDet != null && msg.isShowFilterBar()
				&& filterDet.isFilterApplied()) {
			// When a filter is active, only numOfRows goes back to the saved count; page count,
			// start, end and displayed rows keep the values derived from fullListSize.
			paging.setNumOfRows(origPageSize);
		}

		logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * updatePagingSettings method Update the paging settings in the Message
	 * (object of type IPortletMasterBean)
	 * 
	 * @param request
	 *            , current portlet request
	 * @param paging
	 *            , paging object which should be updated
	 * @param fullListSize
	 *            , the size of the full list displayed in the bookmarks table
	 * 
	 */

	public static void updatePagingSettings(PortletRequest request,
			IPaging paging, int fullListSize) {

		String METHOD_NAME = "updatePagingSettings(PortletRequest request,IPaging paging, int fullListSize)";
		logger.entering(CLASSNAME, METHOD_NAME);
		int currPageNum = 1;
		// Both start at 1, so with no paging action in the request the first page is shown. The
		// page count is fullListSize divided by rows per page, rounded up: 45 rows at 10 per page
		// give 5 pages, 40 rows give 4, and any size up to one page, including 0, gives 1.
		int numOfPages = 1;

		// If the fullListSize isn't in the right range return
		if (fullListSize < 0) {

			// Only a negative size resets. Zero is a valid size and is handled below as a single
			// empty page.
			paging.resetPagingSettings();
			logger.exiting(CLASSNAME, METHOD_NAME);
			return;
		}

		// Calculate the number of pages out of
		// the full list size and the chosen number of rows page
		// Get the number of pages out of the listSize
		if (fullListSize > paging.getNumberOfRowsPerPage())
			numOfPages = (fullListSize % paging.getNumberOfRowsPerPage()) > 0 ? (fullListSize /
					paging.getNumberOfRowsPerPage()) + 1
					: (fullListSize / paging.getNumberOfRowsPerPage());
		else
			numOfPages = 1;

		// Calculate the current page in case of paging
		if (request.getParameter("paging") != null) {
			// The branches are checked in this order and only the first match applies: the paging
			// parameter, the upper Go button, the lower Go button, single row removal, then the
			// two request attributes. A value outside 1 to numOfPages falls back to
			// pagingCurrPageNum, and if that is also invalid, to page 1.
			int pageNum = getPagingDestPageNumber(request.getParameter("paging"), numOfPages, -1);
			if (pageNum <= 0) {
				// Fall back to the current page number (pagingCurrPageNum)
				pageNum = getPagingDestPageNumber(request.getParameter("pagingCurrPageNum"), numOfPages, currPageNum);
			
			}
			currPageNum = pageNum;
		} else if (isParameterExists(request, "pagingGoPageU.x")) {
			// Only the presence of the parameter name counts here. An image submit button sends
			// its click position as name.x and name.y, so the value itself is not used.
			int pageNum = getPagingDestPageNumber(request.getParameter("pagingPageNumU"), numOfPages, -1);
			if (pageNum <= 0) {
				// - If the "Go" image was pressed, the page value will be taken
				// from the
				// combo box value, pagingCurrPageNum. If the value selected in
				// this comboUpper is -1, then we will have to take the number
				// from the
				// comboBottom (pagingCurrPageNum).
				pageNum = getPagingDestPageNumber(request.getParameter("pagingCurrPageNum"), numOfPages, currPageNum);
			
			}
			currPageNum = pageNum;
		} else if (isParameterExists(request, "pagingGoPageB.x")) {
			int pageNum = getPagingDestPageNumber(request.getParameter("pagingPageNumB"), numOfPages, -1);
			if (pageNum <= 0) {
				// - If the "Go" image was pressed, the page value will be taken
				// from the
				// combo box value, pagingCurrPageNum. If the value selected in
				// this comboUpper is -1, then we will have to take the number
				// from the
				// comboBottom (pagingCurrPageNum).
				pageNum = getPagingDestPageNumber(request.getParameter("pagingCurrPageNum"), numOfPages, currPageNum);
			
			}
			currPageNum = pageNum;
		} else if (request.getParameter("iscAdminPortletsRemoveRow") != null) {
			// When removing single row, stay on the current page or go to the
			// last page

			currPageNum = getPagingDestPageNumber(request
					.getParameter("pagingCurrPageNum"), numOfPages, numOfPages);
			
		} else if (request.getAttribute("pagingGoLastPage") != null) {
			// When removing multiple row, go to last page

			currPageNum = getPagingDestPageNumber(numOfPages, numOfPages,
					numOfPages);
		
		} else if (request.getAttribute("pagingPageDestNumber") != null) {
			// When adding new task go to the page that was calculated there.
			int pageNum = getPagingDestPageNumber(((Integer) request
					.getAttribute("pagingPageDestNumber")).toString(),
					numOfPages, -1);
			// The attribute must hold an Integer, or the cast above fails. No earlier branch has
			// run, so currPageNum is still 1, and this fallback reads the same attribute again, so
			// an out-of-range destination always lands on page 1.
			if (pageNum <= 0) {
				// Fall back to the current page number
				pageNum = getPagingDestPageNumber(((Integer) request
						.getAttribute("pagingPageDestNumber")).toString(),
						numOfPages, currPageNum);
			
			}
			currPageNum = pageNum;
		}

		// Calculate:
		// I'm using the fact that if we have a current page chosen, then the
		// start row number will be the index of this page, multiply by number
		// of rows
		// displayed per page.
		int startRowNum = (currPageNum - 1)
				* paging.getNumberOfRowsPerPage();

		// Guard against a negative start row
		startRowNum = (startRowNum < 0) ? 0 : startRowNum;

		// Calculate the row number after the last displayed row in the list
		int endRowNum = startRowNum + paging.getNumberOfRowsPerPage();

		// Calculate the displayed size of the list
		// The reason of performing the if is, maybe it is the last page, and
		// the number
		// of last page rows isn't equal to number of rows in the could be not
		// enough
		// things to display.
		endRowNum = (fullListSize < endRowNum) ? fullListSize : endRowNum;

		// Update paging object
		paging.setCurrPage(currPageNum);
		paging.setNumOfPages(numOfPages);
		paging.setNumOfRows(fullListSize);
		// endRow is exclusive and clipped to the list size. With 45 rows at 10 per page on page 5,
		// start is 40 and end is 50 clipped to 45, so 5 rows are shown. An empty list gives start
		// 0, end 0 and 0 rows on page 1.
		paging.setNumOfDisplayedRows(endRowNum - startRowNum);
		paging.setStartRow(startRowNum);
		paging.setEndRow(endRowNum);

		logger.exiting(CLASSNAME, METHOD_NAME);

	}

	/**
	 * updateFilterSettings method Update and applay the filter on the given
	 * collection according to the request given. The collection given hold the
	 * full list that should be filtered
	 * 
	 * @param request
	 *            , current portlet request
	 * @param fullList
	 *            , the full list to be filtered
	 * @return new filtered collection out of the fullList according to the
	 *         filter settings in the request
	 * 
	 */
	public static Collection updateFilterSettings(PortletRequest request,
			Collection fullList) {

		String METHOD_NAME = "updateFilterSettings(PortletRequest request,Collection fullList)";
		logger.entering(CLASSNAME, METHOD_NAME);

		PortletSession session = request.getPortletSession();

		IMasterBean msg = null;
		if (session.getAttribute("portletMasterBean") == null) {
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(
								Level.FINE,
								CLASSNAME,
								METHOD_NAME,
								"Can not update filter settings. Can not get The portlet master bean ");
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
			// This overload returns null, not the full list, when the master bean is missing or of
			// the wrong type.
			return null;
		}
		if (!(session.getAttribute("portletMasterBean") instanceof IMasterBean)) {
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(
								Level.FINE,
								CLASSNAME,
								METHOD_NAME,
								"Can not update filter settings. The portlet master bean does not implements IMasterBean");
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
			return null;
		}

		msg = (IMasterBean) session.getAttribute("portletMasterBean");

		IFilter filter = msg.getFilter();

		Collection filteredList = updateFilterSettings(request, filter,
				fullList);
		logger.exiting(CLASSNAME, METHOD_NAME);
		return filteredList;
	}

	/**
	 * updateFilterSettings method Update and applay the filter on the given
	 * collection according to the request given. The collection given hold the
	 * full list that should be filtered
	 * 
	 * @param request
	 *            , current portlet request
	 * @param filter
	 *            , the filter to update
	 * @param fullList
	 *            , the full list to be filtered
	 * @return new filtered collection out of the fullList according to the
	 *         filter settings in the request
	 * 
	 */
	public static Collection updateFilterSettings(PortletRequest request,
			IFilter filter, Collection fullList) {
		String METHOD_NAME = "updateFilterSettings(PortletRequest request,IPaging paging,Collection fullListSize)";
		logger.entering(CLASSNAME, METHOD_NAME);
		String searchTerm = "";

		// Retrieve the selected filter from the combo boxes
		String selectedFilter = request.getParameter("filterSelectedFilter") != null ? request
				.getParameter("filterSelectedFilter")
				: null;
		// Absent parameters set null into the filter and clear any earlier selection. The name
		// keeps the spelling "Seacrh" and must match the form field exactly.
		searchTerm = request.getParameter("filterSelectedSeacrhTerm") != null ? request
				.getParameter("filterSelectedSeacrhTerm")
				: null;

		filter.setSeacrhTerm(searchTerm);
		filter.setFilter(selectedFilter);

		logger.exiting(CLASSNAME, METHOD_NAME);
		// The filter's own state is changed before filtering. When the filter comes from the
		// session master bean, the new selection stays there for later requests.
		return filter.filterOut(fullList);
	}

	/**
	 * getPageNumber method Parses the given page number and returns it if it
	 * lies between 1 and maxPageNum, else returns -1
	 * 
	 * @param pageNum
	 *            , the given page number
	 * @param maxPageNum
	 *            , the number of pages in the full list
	 * @return the page number if valid, else -1
	 */
	private static int getPageNumber(String pageNum, int maxPageNum) {
		int pageNo = 0;
		try {
			// Integer.parseInt throws NumberFormatException for null as well as for non-numeric
			// text, so a missing parameter also maps to -1.
			pageNo = Integer.parseInt(pageNum);
			// Valid pages run from 1 to maxPageNum inclusive.
			if (pageNo <= 0 || pageNo > maxPageNum) {
				pageNo = -1;
			}
		} catch (NumberFormatException e) {
			pageNo = -1;
		}

		return pageNo;
	}

	/**
	 * getPagingDestPageNumber method rReturns the page number to go to according
	 * to the given parameter. If the given value is invalid then the method
	 * returns the given defaultPage number
	 * 
	 * @param pageNum
	 *            , the given page number
	 * @param maxPageNum
	 *            , the number of pages in the full list
	 * @param defaultPage
	 *            , the default page number
	 * @return the page number if valid, if not then returns defaultPage
	 */
	private static int getPagingDestPageNumber(int pageNum, int maxPageNum,
			int defaultPage) {
		int pageNo = -1;

		// Zero, negative and above-maximum values all yield defaultPage, which may itself be -1.
		if (pageNum > 0 && pageNum <= maxPageNum) {
			pageNo = pageNum;
		}
		// Return page number if valid, else defaultPage
		return (pageNo > 0) ? pageNo : defaultPage;
	}

	/**
	 * getPagingDestPageNumber method Returns the page number to go to according
	 * to the given parameter. If the given value is invalid then the method
	 * returns the given defaultPage number
	 * 
	 * @param strPageNum
	 *            , the given page number
	 * @param maxPageNum
	 *            , the number of pages in the full list
	 * @param defaultPage
	 *            , the default page number
	 * @return the page number if valid, if not then returns defaultPage
	 */
	private static int getPagingDestPageNumber(String strPageNum,
			int maxPageNum, int defaultPage) {
		int pageNo = getPageNumber(strPageNum, maxPageNum);
		// Return page number if valid, else defaultPage
		return (pageNo > 0) ? pageNo : defaultPage;
	}

	/**
	 * isParameterExists method Checks if the givenParam exists in the
	 * parameter names of the request.
	 * 
	 * @param request
	 *            , current portlet request
	 * @param givenParam
	 *            , The string to check
	 * @return true if givenParam exists in the paramsnames, else false
	 * 
	 */
	private static boolean isParameterExists(PortletRequest request,
			String givenParam) {

		String paramValue = null;
		boolean found = false;

		// Matching is on the name alone, so a parameter sent with an empty value still counts as
		// present.
		for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
			paramValue = (String) e.nextElement();
			if (givenParam.equals(paramValue)) {
				found = true;
				break;
			}
		}

		return found;
	}

	/**
	 * getAllIscNavNodes method Returns a list of navigation nodes (of type
	 * com.ibm.isclite.datastore.runtime.NavigationNode) of all ISC Navigation
	 * nodes excluding the ones of type PortletURL. In True case foldes nodes
	 * will be included as well
	 * 
	 * @param request
	 *            , current portlet request
	 * @param includeFolders
	 *            , a flag indicating if we want folder type nodes included in
	 *            the list
	 * @return List , list of navigation nodes (of type
	 *         com.ibm.isclite.datastore.runtime.NavigationNode) of all the ISC
	 *         Navigation nodes excluding the ones of type PortletURL and
	 *         excuding the folder type nodes according the parameter
	 *         includeFolders
	 * 
	 */
	public static List getAllIscNavNodes(PortletRequest request,
			boolean includeFolders) {

		String METHOD_NAME = "getAllIscNavNodes(PortletRequest request, boolean includeURLs)";
		logger.entering(CLASSNAME, METHOD_NAME);
		
		//notes that request is used to get sessionId
		String sessionId = request.getPortletSession().getId();
		logger.logp(Level.FINE, CLASSNAME, METHOD_NAME, "sessionId: " + sessionId);
		
		ArrayList navNodes = new ArrayList();
		NavigationService navigationService = null;
		SecurityService securityService = null;

		try {
			// get navigation service
			navigationService = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
		} catch (com.ibm.isclite.runtime.CoreException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger
						.logp(
								Level.SEVERE,
								CLASSNAME,
								METHOD_NAME,
								"Can not get Navigation service - id : "
										+ Constants.NAVIGATION_SERVICE);
				logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, e.getMessage(), e);
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
			// This returns null, not an empty list, when a service cannot be obtained, so callers
			// must check for null.
			return null;
		}
		
		//get security service
		try{
			securityService = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
		}catch (com.ibm.isclite.runtime.CoreException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger
						.logp(
								Level.SEVERE,
								CLASSNAME,
								METHOD_NAME,
								"Can not get Security service - id : com.ibm.isclite.service.security.SecurityService");
				logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, e.getMessage(), e);
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
			return null;
		}

		// retrieve the tree of the corresponding session
		NavigationTree tree = (NavigationTree) navigationService .getTree(sessionId);
		NavigationNode root = (NavigationNode) tree.getRoot();

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASSNAME, METHOD_NAME, "Extract all the ISC Navigation nodes ");
		}
		//will extract all the nodes from the tree, then filter the nodes out according  to the following:
		// 1] Use NavigationService.filter()
		// 2] Use SecurityService.
		getAllIscNavNodes(root, navNodes, includeFolders, navigationService, securityService, request);
		logger.exiting(CLASSNAME, METHOD_NAME);
		return navNodes;
	}

	/**
	 * isIscCustomNavigationNode method Returns false if the Node belongs to
	 * WSC navigation or to the ISC admin portlet or WIM modules, else returns
	 * true.
	 * 
	 * @param node
	 *            , the node received
	 * @return boolean true if the node received is a custom navigation node,
	 *         else returns false
	 * 
	 */
	public static boolean isIscCustomNavigationNode(NavigationNode node) {
		if (node.getIsWscNode()) {
			return false;
		}
		// The module reference must not be null, since equals is called on it. The comparison is
		// exact and case-sensitive.
		String moduleRef = node.getModuleRef();
		if (moduleRef.equals("com.ibm.isclite.ISCAdminPortlets")
				|| moduleRef.equals("com.ibm.isclite.ISCAdminPortlet")
				|| moduleRef.equals("com.ibm.portlet.ear.wim")) {
			return false;
		}
		return true;
	}

	/**
	 * getAllIscNavNodes method Adds all nodes of type
	 * com.ibm.isclite.datastore.runtime.NavigationNode in the navigation tree
	 * to the navNodesList,including the folder type node if flag is turned on,
	 * and excluding the portletURL type nodes. Nodes filtered out by the
	 * NavigationService or not allowed for the current user are skipped.
	 * 
	 * @param node
	 *            , the root of the navigation tree
	 * @param navNodesList
	 *            , the navNodesList (array) to hold the navigation nodes
	 * @param includeFolders
	 *            , the includes (or not ) the nodes of type folder in the list
	 * @param navigationService
	 *            , the NavigationService object
	 * @param securityService
	 *            , the SecurityService object used to check the user roles
	 * @param request
	 *            , current portlet request
	 * @return void
	 * 
	 */

	private static void getAllIscNavNodes(NavigationNode node, List navNodesList,
			boolean includeFolders, NavigationService navigationService, SecurityService securityService, PortletRequest request) {

		String METHOD_NAME = "getAllIscNavNodes";
		if (navNodesList == null) {
			return;
		}
		if (node == null) {
			return;
		}

		//check if we should filter this node
		if(navigationService.filteredOut(node)){
			// The filter and role checks run before the leaf test, so a rejected inner node prunes
			// its whole subtree.
			logger.log(Level.FINER, "filtered node (skipping):" + node.getNodeID());
			return;
		}
		//checks if the current user is in the node role
		if (!securityService.userInRole(request, node)) {
			// This applies to inner nodes too, so a node the user may not see hides all of its
			// descendants.
			logger.logp(Level.FINE, CLASSNAME, METHOD_NAME, "secured node (skipping):" + node.getNodeID());
			return;
		}

		
		
		
		// Inner nodes are only walked and never added, whatever includeFolders says. Only leaves
		// can reach the list.
		if (node.isLeaf()) {

			// If we are looking for folder and the present node type is folder
			// or if we don't want the URL type then just return
			if (!includeFolders
					&& node.getType() == 0) {
				return;
			} else if (node.getType() == 1) {
				// not include URL type nodes
				return;

			} else {
				navNodesList.add(node);
				return;
			}

		}// end-if
		else {
			// Call the function with the children of this node
			Iterator it = ((Collection) node.getChildren()).iterator();

			while (it.hasNext()) {

				TreeNode child = (TreeNode) it.next();
				// The custom-node check applies to children only. The root passed in from the
				// public method is never tested by it, and a rejected child is skipped together
				// with its subtree.
				if (isIscCustomNavigationNode((NavigationNode) child)) {
					getAllIscNavNodes((NavigationNode) child, navNodesList,
							includeFolders, navigationService, securityService, request);
				}

			}
			return;
		}

	}

	/**
	 * addStatusMessage method adds a status message into the Messages
	 * array,contaning all messages that are to be displayed
	 * 
	 * @param msg
	 *            , the StatusMessage object to be displayed in view.jsp
	 * @return void
	 * 
	 */
	public static void addStatusMessage(PortletRequest request,
			StatusMessage msg) {

		// The list is created with the first message and collects messages across requests until
		// loadViewPrerequisites takes them.
		PortletSession pSession = request.getPortletSession();
		// Initialize Messages array
		if (pSession
				.getAttribute("iscInlineStatusMessages") == null) {
			pSession
					.setAttribute(
							"iscInlineStatusMessages",
							new ArrayList());
		}

		// Add msg to the Messages arrays
		((List) pSession
				.getAttribute("iscInlineStatusMessages"))
				.add(msg);
	}

	/**
	 * cleanStatusMessages method cleans all the messages in the Messages array
	 * (if exits)
	 * 
	 * @return void
	 * 
	 */
	public static void cleanStatusMessages(PortletRequest request) {

		PortletSession pSession = request.getPortletSession();

		if (pSession
				.getAttribute("iscInlineStatusMessages") != null) {
			pSession
					.removeAttribute("iscInlineStatusMessages");
		}

	}

	/**
	 * loadViewPrerequisites method sets the attributes of the request to be
	 * used in the view.jsp in the processRender
	 * 
	 * @param request
	 *            , current portlet request
	 * @return void
	 * 
	 */
	public static void loadViewPrerequisites(PortletRequest request) {

		PortletSession pSession = request.getPortletSession();

		// Paging
		request
				.setAttribute(
						"portletMasterBean",
						pSession
								.getAttribute("portletMasterBean"));

		request
				.setAttribute(
						"imgRoot",
						"/ibm/console/ISCProxy/images");
		request
				.setAttribute(
						"iscAdminPortletsPagingSelectPrefix",
						"com.ibm.isclite.selectedPagesSpan");

		// Status messages
		if (pSession
				.getAttribute("iscInlineStatusMessages") != null) {
			request
					.setAttribute(
							"iscInlineStatusMessages",
							pSession
									.getAttribute("iscInlineStatusMessages"));
			// Messages are shown once. The list is handed to the request and then removed from the
			// session, so the next render starts empty.
			cleanStatusMessages(request);
		}

	}

	/**
	 * shorten method cut the input string str according to the maximum length
	 * specified, and appends the given string if it reaches the short length
	 * 
	 * @param str
	 *            , the given string
	 * @param shortLength
	 *            , the maximum number of chars in the given string
	 * @param appendStr
	 *            , the string to append at the end
	 * @return str , the new string after change.
	 * 
	 */
	public static String shorten(String str, int shortLength, String appendStr) {

		String newStr = str;

		if (newStr != null) {
			// The test is >=, so a string exactly shortLength long still gets the suffix:
			// shorten("abc", 3, "...") gives "abc...". A null input gives an empty string.
			if (newStr.length() >= shortLength) {
				newStr = str.substring(0, shortLength);
				// Add the suffix to it
				newStr = newStr + appendStr;
			}
		} else {
			newStr = "";
		}
		return newStr;
	}

	/**
	 * shorten method cut the input string str to 33 chars and appends the
	 * value "..." to the given string if it reaches this length
	 * 
	 * @param str
	 *            , the given string
	 * @return str , the new string after change.
	 * 
	 */

	public static String shorten(String str) {

		// Results are at most 36 characters: 33 kept characters plus the three-character suffix.
		return PortletUtils
				.shorten(
						str,
						33,
						"...");
	}

	public static List getAvailableApplicationRoles(PortletRequest request,
			IValueObject valObject) {

		String METHOD_NAME = "getAllApplicationRoles(PortletRequest request)";
		logger.entering(CLASSNAME, METHOD_NAME);

		List aplicationRoles = new ArrayList();

		try {

			SecurityService securityService = (SecurityService) ServiceManager
					.getService("com.ibm.isclite.service.security.SecurityService");
			List roleList = new ArrayList();
			roleList.addAll(securityService.getAppRoles(request.getPortletSession().getId()));
			List assignedRoles = valObject.getAlreadyAssignedRoles();

			for (Iterator it = roleList.iterator(); it.hasNext();) {
				ApplicationRole role = (ApplicationRole) it.next();

				// If the role isn't already assigned, then it can be
				// listed in the drop down menu
				if (!assignedRoles.contains(role.getUniqueName())) {

					// Roles are compared by unique name, so assignedRoles must hold names and must
					// not be null.
					aplicationRoles.add(new ManageRolesVO(role, request.getPortletSession()
							.getId()));
				}

			}
			// Offer the all authenticated users role if not yet assigned
			if (!assignedRoles.contains("all authenticated portal users")){
				// This role is added last, after the roles from the security service, and only
				// when it is not already assigned.
				aplicationRoles.add(new ManageRolesVO("all authenticated portal users", "Core", request.getPortletSession()
						.getId()));
			}
		} catch (CoreException e) {
			// Errors are logged and the list built so far is returned, so callers get an empty or
			// partial list rather than null.
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
					"Exception while initializng SecurityService.. "
							+ e.getMessage());

		} catch (DatastoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
					"Exception while getting all aplication roles from SecurityService.. "
							+ e.getMessage());
		}
		logger.exiting(CLASSNAME, METHOD_NAME);
		return aplicationRoles;
	}

	public static boolean validateTitle(PortletRequest request, String nlsModule,
			String nlsLocation, String nlsKey) {
	
		boolean bResult = false;
	
		// get the instance of the title service
		TitleService titleService = null;
		
		try {
			titleService = (TitleService) ServiceManager
					.getService("com.ibm.isclite.service.titleservice.TitleService");
		} catch (CoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, "validateTitle",
					"TitleService is not available: " + e.getLocalizedMessage());
			return bResult;
		}
		String msg = titleService.getMessage(nlsKey, nlsLocation,
				nlsModule, request.getLocale());

		
		// The result is true when the resolved message differs from the mcrParamNlsKey parameter.
		// A missing parameter also gives true, since equals(null) is false.
		if (!msg.equals(request
				.getParameter("mcrParamNlsKey"))) {
			bResult = true;
		}		
		return bResult;
	}
	
	public static ResourceBundle getCommonBundle(Locale locale) {
		// getBundle throws MissingResourceException when no bundle of this base name can be found.
		return ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", locale);
	}
	
	public static List getAllModuleIds() {
		List ret = null;
		ret = new ArrayList();
		java.util.Collection components = null;
		try {
			ComponentService cs = (ComponentService) ServiceManager
					.getService("com.ibm.isclite.service.datastore.component.ComponentService");
			components = cs.getAllComponents();
			for (Iterator iter = components.iterator(); iter.hasNext();) {
		
				Component comp = (Component) iter.next();
				ret.add(comp.getId());
		
			}
		} catch (com.ibm.isclite.runtime.CoreException ce) {
			logger.logp(Level.WARNING, CLASSNAME, "getAllModuleIds",
					"Exception while getting Component Service: "
							+ ce.getMessage());			
		}
		// An empty list, not null, is returned when the component service is unavailable.
		return ret;
	}
	
	public static void saveEditTitleViewState(String key, String bundle,
			String ref, boolean advanced, PortletRequest request) {
		AdvancedNameSettings ans = new AdvancedNameSettings();
		ans.setResBundleKey(key);
		ans.setResBundleLocation(bundle);
		ans.setResBundleModuleRef(ref);
		ans.setUseAdvancedNls(advanced);
		// This replaces any earlier edited state in the session.
		request.getPortletSession().setAttribute("editedCommonObject", ans);
	}
	
	public static boolean collectionContains(Object obj, Object[] collection) {
		boolean result = false;
		// start a loop and go over the whole collection trying to find the
		// input object
		if (collection == null) {
			return result;
		}
		// A null element matches only a null obj. Otherwise equals is called on the array element,
		// not on obj. A null array gives false.
		for (int i = 0; i < collection.length; i++) {
			Object current = collection[i];
			if (current == null && obj == null) {
				result = true;
				break;
			}
			// if the current object is not null and the obj is not null
			if (current != null && obj != null) {
				// if the current called equals with the given parameter and
				// success
				if (current.equals(obj)) {
					// will return true
					result = true;
					break;
				}
	
			}
	
		}
		return result;
	}

	public static void backup(Set targetFiles,String backupDir,String targetDir) throws IOException {
		for (Iterator iter = targetFiles.iterator(); iter.hasNext();) {
			String element = (String) iter.next();
			// Each named file is copied from the second argument's directory into the third's.
			// Called with the same two directories in the same positions, backup and restore copy
			// in opposite directions.
			copyFile(backupDir,targetDir,element);
		}		
	}
	
	private static void copyFile(String srcDir, String dstDir,String filename) throws IOException{
	
		// A missing source file is skipped without error, and any file of that name at the
		// destination is left as it is.
		File src = new File(srcDir+File.separator+filename);
		File dst = new File(dstDir);
		if(!src.exists()){
			//ignore not existing file
			return;
		}
		
		// mkdir creates only the last directory level, and its result is not checked.
		if(!dst.exists()){
			//create the directory
			dst.mkdir();			
		}
		
		// An existing destination file is truncated and overwritten by the copy.
		dst =new File( dstDir,filename);
		if(!dst.exists()){
			dst.createNewFile();
		}
		
		FileInputStream in = null;
		FileOutputStream out = null;
		
		try{
			in =new FileInputStream(src);
			out =new FileOutputStream(dst);
			
			byte[] buffer = new byte[4096];
			int bytesRead;
	
			// read returns -1 at end of stream, and only the bytes actually read are written.
			while ((bytesRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, bytesRead);
			}
		}finally{
			if(in!=null){
				in.close();
			}
			if(out!=null){
				out.close();
			}
		}
	}

	public static void restore(Set targetFiles, String targetDir,String backupDir) throws IOException {
		for (Iterator iter = targetFiles.iterator(); iter.hasNext();) {
			String element = (String) iter.next();
			// Each named file is copied from the third argument's directory into the second's.
			copyFile(backupDir,targetDir,element);
		}	
	}
	
	public static void dispose(Set targetFiles,String tmpDir){
		File dir = new File(tmpDir);		
		// list returns null when tmpDir is not a directory or cannot be read, and the loop is then
		// skipped.
		String[] children = dir.list();
		
		if(children != null){
			for (int i=0; i<children.length; i++) {
				new File(dir, children[i]).delete();
			}
		}
		
		// Delete failures are ignored. A child that remains, such as a non-empty subdirectory,
		// also keeps tmpDir in place.
		dir.delete();
	}

	public static Set getTargetFiles() {
		// A new set is built on each call, so callers may change it freely.
		Set targetFiles = new HashSet();
		//portal
		targetFiles.add("ibm-portal-topology.xml");
		targetFiles.add("navigation.xml");
		targetFiles.add("portletEntities.xml");
		targetFiles.add("eventsandwires.xml");
		targetFiles.add("idmap.xml");
		return targetFiles;
	}
	
	public static String getBaseURI() {
		// When the property is unset, getProperty returns null and the path starts with the text
		// "null".
		return System.getProperty("was.repository.root") + File.separator +
		"cells" + File.separator +
		"TIPCell" + File.separator +
 		"applications" + File.separator +
		"isclite.ear" + File.separator +
		"deployments" + File.separator +
		"isclite" + File.separator +
		"isclite.war"+ File.separator +
		"WEB-INF";
	}

	
}
