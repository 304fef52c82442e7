/*
 * Serves an administration screen that lists pages holding refreshable portlets and lets an
 * administrator edit each portlet's refresh mode, interval, threshold, user-configurable flag and
 * timer flag. Per-user state lives in the portlet session: a master bean under
 * "portletMasterBean", built lazily by getMasterBean, and the next view name under
 * "iscAdminPortletsDestView", which processAction sets and doView reads to choose between the
 * pages list and the portlets form. Following a page link loads that page's windows through
 * PortletRefreshUtil into the bean. OK or Apply then validates the displayed portlets' form
 * fields, compares them with the in-memory and stored settings, and writes back those that differ.
 * Cancel, filter and sort end by recomputing paging with adjustPagingSettings, while Restore
 * refills portlet values from the stored settings without saving.
 */
package com.ibm.isclite.portlet.portletrefresh.admin;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.TitleServiceException;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.PortletRefresh;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.portletentities.RefreshMode;
import com.ibm.isclite.common.util.PortletRefreshUtil;
import com.ibm.isclite.portlet.IMasterBean;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.portletrefresh.RefreshablePage;
import com.ibm.isclite.portlet.portletrefresh.RefreshablePortlet;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Window;
import com.ibm.portal.help.EclipseHelp;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * The only fields are the two static logging fields; everything that changes between requests is
 * kept in the portlet session.
 */
public class AdminPortletRefreshPortlet extends GenericPortlet {

	/**
	 * Passed as the source class to every entering, exiting and logp call below.
	 */
	private static String CLASSNAME = AdminPortletRefreshPortlet.class
			.getName();

	private static Logger logger = Logger.getLogger(CLASSNAME);

	/**
	 * Only delegates to GenericPortlet, which keeps the config that getPortletContext in doView
	 * depends on; dropping the super call would break the JSP include.
	 */
	public void init(PortletConfig config) throws PortletException {
		super.init(config);

	}

	/**
	 * Renders one of two JSPs: the pages list by default, or the portlets form when the session
	 * view is "showPortlets". The master bean's selection and filter bars are switched to match
	 * before the include.
	 */
	public void doView(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		String methodName = "doView(RenderRequest request, RenderResponse response)";
		logger.entering(CLASSNAME, methodName);

		// The content type is set before the include, since the included JSP writes the response
		// body.
		response.setContentType(Constants.MIME_HTML);

		// getMasterBean already stores a new bean in the session when none is present, so this
		// assignment re-stores that same object; either way the casts below can rely on the
		// attribute being set.
		PortletSession session = request.getPortletSession();
		if (session.getAttribute("portletMasterBean") == null) {
			session.setAttribute("portletMasterBean",
					getMasterBean(request));
		}
		String jspPath = "/jsp/portletrefresh/admin/listRefreshablePages.jsp";
		// Only the exact value "showPortlets" selects the portlets form; null, "showPages" or any
		// other string falls through to the pages list.
		if (session.getAttribute("iscAdminPortletsDestView") != null
				&& session.getAttribute("iscAdminPortletsDestView")
						.equals("showPortlets")) {
			jspPath = "/jsp/portletrefresh/admin/listRefreshablePortlets.jsp";
			((IMasterBean) session
					.getAttribute("portletMasterBean"))
					.setShowSelectionBar(true);
			((IMasterBean) session
					.getAttribute("portletMasterBean"))
					.setShowFilterBar(false);

		} else {
			// The pages list is shown without a selection column, so this request flag is set
			// alongside the hidden selection bar and the visible filter bar.
			request.setAttribute(
					"pagingDoNotShowSelection",
					new Boolean(true));
			((IMasterBean) session
					.getAttribute("portletMasterBean"))
					.setShowSelectionBar(false);
			((IMasterBean) session
					.getAttribute("portletMasterBean"))
					.setShowFilterBar(true);
		}

		// No destination view chosen yet: apply the default paging settings
		if (session.getAttribute("iscAdminPortletsDestView") == null) {
			// On a first render this shows the filtered pages and leaves no page selected.
			adjustPagingSettings(request);
		}
		// Copies the session view name to the request for the JSP; it is null on a first render.
		request.setAttribute("iscAdminPortletsAttrView", session
				.getAttribute("iscAdminPortletsDestView"));
		// The checkbox name must match "prSelectedPortlet", which restore and
		// getUnselectedPortlets read back from the action request.
		request.setAttribute(
				"iscAdminPortletsSelectCheckBoxName",
				"prSelectedPortlet");

		PortletUtils.loadViewPrerequisites(request);

		// Includes the chosen JSP, which sees the request attributes set above.
		getPortletContext().getRequestDispatcher(jspPath).include(request,
				response);
		logger.exiting(CLASSNAME, methodName);
	}

	/**
	 * Renders this portlet's help topic in place of the view; doDispatch routes help mode here.
	 */
	protected void doHelp(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		String methodName = "doHelp(RenderRequest,RenderResponse)";
		logger.entering(CLASSNAME, methodName);

		// Show the help page of this portlet
		EclipseHelp.portletHelp(request, response,
				"com.ibm.isc.help/" + "prfadmin.html");

		// Done with the help
		logger.exiting(CLASSNAME, methodName);
	}

	/**
	 * Sends help mode straight to doHelp; every other mode goes to GenericPortlet's dispatch,
	 * which calls doView for view mode.
	 */
	protected void doDispatch(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		if (request.getPortletMode().equals(PortletMode.HELP))
			doHelp(request, response);
		else
			super.doDispatch(request, response);
	}

	/**
	 * Handles every form post in a fixed order: clear old messages and checkbox flags, set the
	 * next view, remember the pages-list page number when a page link is clicked, then act on the
	 * first matching button or operation (OK/Apply, restore, cancel, filter, sort), or otherwise
	 * only recompute paging.
	 */
	public void processAction(ActionRequest request, ActionResponse response)
			throws PortletException, IOException {
		String methodName = "processAction(ActionRequest request, ActionResponse response)";
		logger.entering(CLASSNAME, methodName);
		PortletSession session = request.getPortletSession();

		// Cleared first so this action's messages are not mixed with earlier ones.
		PortletUtils.cleanStatusMessages(request);
		// clean any previous selection after actions
		clearSelection(request);
		// get the name of the JSP file to be displayed by the view method
		if (request.getParameter("iscAdminPortletsDestView") != null) {
			// Any submitted view name is stored as is; when none is sent the view falls back to
			// "showPages".
			session
					.setAttribute(
							"iscAdminPortletsDestView",
							request
									.getParameter("iscAdminPortletsDestView"));
		} else {
			session.setAttribute("iscAdminPortletsDestView",
					"showPages");
		}
		// A clicked page link (ISC.selPgID) records the pages list's current page so Cancel or OK
		// can return there. The getMasterBean call also loads that page's portlets when the
		// submitted view is "showPortlets", since the session view was just set above.
		if (request.getParameter("ISC.selPgID") != null) {
			session
					.setAttribute(
							"pagingPageDestNumber",
							new Integer(
									getMasterBean(request).getPaging()
											.getCurrPage()));
		}
		// OK or Apply: save the changes
		if (request.getParameter("ButtonOK") != null
				|| request.getParameter("ButtonApply") != null) {
			// Apply always stays on the portlets form; OK returns to the pages list only when no
			// inline status message is in the session, so a validation error keeps the
			// administrator on the form.
			try {
				saveChanges(request, response);
				session.setAttribute("iscAdminPortletsDestView",
						"showPortlets");
				if (request.getParameter("ButtonOK") != null
						&& session
								.getAttribute("iscInlineStatusMessages") == null) {
					session.setAttribute(
							"iscAdminPortletsDestView",
							"showPages");
					// The remembered page number is handed to the request before repaging and then
					// removed from the session, so it applies to this return only.
					request
							.setAttribute(
									"pagingPageDestNumber",
									session
											.getAttribute("pagingPageDestNumber"));
					adjustPagingSettings(request);
					session
							.removeAttribute("pagingPageDestNumber");
				}

			} catch (RepositoryException re) {
				// Now show the repository error
				PortletUtils.addStatusMessage(request,
						new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request
								.getLocale(), ((RepositoryException) re)
								.getKey(), 2));
			} catch (Exception e) {
				// Any other failure is logged and shown as the generic save error; portlets
				// already saved earlier in the saveChanges loop stay saved.
				if (logger.isLoggable(Level.SEVERE))
					logger
							.logp(
									Level.SEVERE,
									CLASSNAME,
									methodName,
									"Can not save changes - "
											+ e.toString());
				// Now show the error
				PortletUtils
						.addStatusMessage(
								request,
								new StatusMessage("jsp.message.error.save",
										2));
			}

		} else if (request.getParameter("buttonRestore") != null) {
			// restore the selected portlets and stay on the portlets view
			restore(request);
			// Restore keeps the portlets form so the restored values are shown for further
			// editing.
			session.setAttribute("iscAdminPortletsDestView",
					"showPortlets");
		} else if (request
				.getParameter("ButtonCancel") != null) {
			// Go back to the pages view
			session.setAttribute("iscAdminPortletsDestView",
					"showPages");
			// Cancel saves nothing and returns to the pages list at the page number remembered
			// when the page link was clicked.
			request.setAttribute("pagingPageDestNumber", session
					.getAttribute("pagingPageDestNumber"));
			adjustPagingSettings(request);
			session.removeAttribute("pagingPageDestNumber");

		} else if (request.getParameter("filterOper") != null
				|| request.getParameter("filterOperClear") != null) {
			// Filtering always starts from the full page list, not the previous filtered list. The
			// result is copied into a new ArrayList so the sort branch can reorder it in place.
			AdminPortletRefreshMasterBean mb = (AdminPortletRefreshMasterBean) getMasterBean(request);
			Collection filteredPages = PortletUtils.updateFilterSettings(
					request, mb.getRefreshablePages());
			mb.setFilteredPages(new ArrayList(filteredPages));
			adjustPagingSettings(request);
		} else if (request.getParameter("sortOper") != null) {
			AdminPortletRefreshMasterBean mb = (AdminPortletRefreshMasterBean) getMasterBean(request);
			String sortingType = request.getParameter("sortOper");
			// Any sortOper value other than "sortOrderDesc" sorts ascending.
			Comparator sortOrder = RefreshablePage.ASC_ORDER;
			mb.setCurrentSorting("sortOrderAsc");
			if (sortingType.equals("sortOrderDesc")) {
				mb.setCurrentSorting("sortOrderDesc");
				sortOrder = RefreshablePage.DESC_ORDER;
			}
			// Both lists are sorted so the order survives a later filter, which rebuilds from the
			// full list. Right after the bean is built they are the same list, and the second sort
			// changes nothing.
			Collections.sort(mb.getRefreshablePages(), sortOrder);
			Collections.sort(mb.getFilteredPages(), sortOrder);
			adjustPagingSettings(request);
		} else {
			// none paging selection -> here might be only selections
			adjustPagingSettings(request);

		}
		logger.exiting(CLASSNAME, methodName);
	}

	/**
	 * Saves only the portlets in the selected page's displayed list, which is the current paging
	 * window. When rows 10 to 19 are displayed, only those ten portlets are checked and saved.
	 */
	private void saveChanges(ActionRequest request, ActionResponse response)
			throws DatastoreException, CoreException, RepositoryException {
		String methodName = " saveChanges(ActionRequest request, ActionResponse respons)";
		logger.entering(CLASSNAME, methodName);
		AdminPortletRefreshMasterBean mb = (AdminPortletRefreshMasterBean) getMasterBean(request);
		if (mb.getSelectedRefreshablePage() == null) {
			// Nothing is selected
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, methodName,
						"No page is selected");
			logger.exiting(CLASSNAME, methodName);
			return;
		}
		Collection wins = mb.getSelectedRefreshablePage()
				.getDisplayedPortlets();
		// Loaded on first need and reused for the rest of the loop; a failed load yields null and
		// is tried again for the next portlet that needs it.
		Collection globalPRSettings = null; // load only if it is necessary
		String pageId = mb.getSelectedRefreshablePage().getId();
		Iterator it = wins.iterator();
		while (it.hasNext()) {
			RefreshablePortlet win = (RefreshablePortlet) it.next();
			PortletRefresh winInfo = win.getPortletRefresh();

			// An invalid portlet is skipped with its messages added, while the loop goes on to
			// save the other portlets.
			if (!verifyPortletRefresh(request, winInfo.getPii(), true)) {
				// there are some errors for this portlet and it is not saved
				continue;
			}
			// gwi is null when the form matches the bean's current setting for this portlet.
			PortletRefresh gwi = getPortletForRefresh(request, winInfo.getPii(),
					winInfo);
			// When the form matches the in-memory setting, it is compared again with the stored
			// setting, so a form value that equals the bean but not the datastore record is still
			// written.
			if (gwi == null) {
				// no changes in the GUI compared to the current setting:
				// compare the GUI against the global settings in the datastore
				if (globalPRSettings == null) {
					globalPRSettings = getPortletRefreshGlobalSettings(request);
				}
				PortletRefresh pref = null;
				if (globalPRSettings != null) {
					pref = getPortletRefreshGlobalSettings(
							globalPRSettings, winInfo.getPii());
				}
				if (pref != null) {
					gwi = getPortletForRefresh(request, pref.getPii(), pref);
				}
			}
			if (gwi != null) {
				// The save is keyed by session id and page id. The bean is then updated so the
				// form and later comparisons use the saved value.
				PortletRefreshUtil.savePortletRefreshGlobalSettings(request
						.getPortletSession().getId(), pageId, gwi);
				win.setPortletRefresh(gwi);
			}
		}
		logger.exiting(CLASSNAME, methodName);
	}

	/**
	 * Checks one portlet's form fields: NONE and UNREGISTER modes pass unchecked. Otherwise
	 * interval and threshold must parse as integers, each must be above zero, and the interval
	 * must not be below the threshold. Every failing rule adds its own message when writeMessage
	 * is true, so one submit can report several errors.
	 */
	private boolean verifyPortletRefresh(ActionRequest request,
			String portletId, boolean writeMessage) {
		String methodName = "verifyPortletRefresh(ActionRequest request, String portletId,int treshold)";
		logger.entering(CLASSNAME, methodName);
		boolean success = true;

		// Both start at zero so the final comparison still runs after a parse failure. Interval
		// "abc" with threshold "5" leaves the interval at 0, and 0 < 5 adds the
		// interval-below-threshold message as well as the not-an-integer one.
		BigInteger refreshInterval = BigInteger.ZERO;
		BigInteger treshold = BigInteger.ZERO;
		// Form field names are the field prefix followed by the portlet's pii, the same scheme
		// getPortletForRefresh and getUnselectedPortlets use.
		String refreshModeName = "prRefreshMode" + portletId; //$NON-NLS-1$
		String rMode = request.getParameter(refreshModeName);

		// The values of UNREGISTER and NONE portlets are not validated
		if (rMode.equals(RefreshMode.UNREGISTER_LITERAL.toString())) {
			if (logger.isLoggable(Level.FINE))
				logger
						.logp(
								Level.FINE,
								CLASSNAME,
								methodName,
								"Do not verify the portletRefresh configuration. Portlet Refresh mode is  "
										+ RefreshMode.UNREGISTER_LITERAL
												.toString());
			logger.exiting(CLASSNAME, methodName);
			return true;
		}
		if (rMode.equals(RefreshMode.NONE_LITERAL.toString())) {
			if (logger.isLoggable(Level.FINE))
				logger
						.logp(
								Level.FINE,
								CLASSNAME,
								methodName,
								"Do not verify the portletRefresh configuration. Portlet Refresh mode is  "
										+ RefreshMode.NONE_LITERAL.toString());
			logger.exiting(CLASSNAME, methodName);
			return true;
		}

		try {
			String refreshIntervalName = "prRefreshInterval" + portletId; //$NON-NLS-1$
			String refreshIntervalString = request
					.getParameter(refreshIntervalName);
			refreshInterval = new BigInteger(refreshIntervalString);
			// A value of 0 fails as well as negatives, so 1 is the smallest accepted interval.
			if (refreshInterval.intValue() <= 0) {
				success = false;
				if (writeMessage) {
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),
							"jsp.message.error.negativerefreshinterval",
							2));

				}
				if (logger.isLoggable(Level.FINE)) {
					logger
							.logp(
									Level.FINE,
									CLASSNAME,
									methodName,
									"CWLAA5056E : The refresh interval cannot be less than or equal to 0.");
				}
			}
		} catch (NumberFormatException e) {
			success = false;
			if (writeMessage) {
				PortletUtils.addStatusMessage(request, new StatusMessage(
						"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),
						"jsp.message.error.refreshintervalnotint",
						2));

			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, methodName,
						"RefreshInterval is not an integer");
			}
		}

		try {
			String thresholdName = "prTreshold" + portletId; //$NON-NLS-1$
			String thresholdString = request.getParameter(thresholdName);
			// The threshold is checked independently of the interval, so errors for both fields
			// appear together.
			treshold = new BigInteger(thresholdString);
			if (treshold.intValue() <= 0) {
				success = false;
				if (writeMessage) {
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),
							"jsp.message.error.negativethreshold", 2));

				}
				if (logger.isLoggable(Level.FINE)) {
					logger
							.logp(
									Level.FINE,
									CLASSNAME,
									methodName,
									"CWLAA5003E : The refresh threshold cannot be less than or equal to 0.");
				}
			}

		} catch (NumberFormatException e) {
			success = false;
			if (writeMessage) {
				PortletUtils.addStatusMessage(request, new StatusMessage(
						"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),
						"jsp.message.error.thresholdnotint", 2));
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, methodName,
						"Threshold is not an integer");
			}
		}

		// Equal values pass: interval 60 with threshold 60 is accepted, interval 30 with threshold
		// 60 is not.
		if ((refreshInterval.intValue() < treshold.intValue())) {
			success = false;
			if (writeMessage) {
				PortletUtils.addStatusMessage(request, new StatusMessage(
						"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),
						"jsp.message.error.bigrefreshinterval",
						2));
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, methodName,
						"RefreshInterval cannot be less than threshold");
			}
		}
		logger.exiting(CLASSNAME, methodName);
		return success;
	}

	/*
	 * Returns the settings entered for the portlet, or null if they do not
	 * differ from the given PortletRefresh
	 */
	private PortletRefresh getPortletForRefresh(ActionRequest request,
			String portletId, PortletRefresh pr) {
		// Builds the would-be setting from one portlet's form fields and compares it with pr field
		// by field.
		boolean chageOccurs = false;
		String methodName = "getPortletForRefresh(ActionRequest request,String portletId, PortletRefresh pr)";
		logger.entering(CLASSNAME, methodName);
		String prUpdateMode = "prRefreshMode" + portletId;
		String refreshMode = request.getParameter(prUpdateMode);

		String prUserConfigurable = "prUserConfigurable" + portletId;
		// A checkbox counts as checked when its parameter is present at all, whatever its value.
		boolean userConfigurable = request.getParameter(prUserConfigurable) != null;

		String prShowTimer = "prShowTimer" + portletId;
		boolean showTimer = request.getParameter(prShowTimer) != null;

		// values
		String prTreshold = "prTreshold" + portletId;
		BigInteger treshold = null;
		String tresholdSparam = request.getParameter(prTreshold);
		// A missing field leaves null; a present one is parsed, and saveChanges and restore both
		// call verifyPortletRefresh before this method.
		if (tresholdSparam != null) {
			treshold = new BigInteger(tresholdSparam);
		}

		String prRefreshInterval = "prRefreshInterval" + portletId;
		BigInteger refreshInterval = null;
		String refreshIntervalParam = request.getParameter(prRefreshInterval);
		if (refreshIntervalParam != null) {
			refreshInterval = new BigInteger(refreshIntervalParam);
		}
		// compare with the current values
		if (!refreshMode.equals(pr.getRefreshMode())) {
			chageOccurs = true;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, CLASSNAME, methodName,
						"Refresh mode need to be upadted per portlet : "
								+ portletId);
			}
		} else if (!chageOccurs && userConfigurable != pr.isUserConfigurable()) {
			chageOccurs = true;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, CLASSNAME, methodName,
						"UserConfigurable need to be upadted per portlet : "
								+ portletId);
			}
		} else if (!chageOccurs && showTimer != pr.isShowTimer()) {
			chageOccurs = true;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, CLASSNAME, methodName,
						"ShowTimer need to be upadted per portlet : "
								+ portletId);
			}
		}

		if (!chageOccurs) {

			// The threshold counts as changed when only one side is null, or both are set with
			// different values. Form 10 against stored null is a change; both null, or 10 against
			// 10, is not.
			if ((treshold != null) || (pr.getThreshold() != null)) {
				chageOccurs = true;
				if ((treshold != null) && (pr.getThreshold() != null)) {
					// Check treshold values
					chageOccurs = false;
					if (treshold.intValue() != pr.getThreshold().intValue())
						chageOccurs = true;
				}

				if (logger.isLoggable(Level.FINEST))
					if (chageOccurs)
						logger
								.logp(Level.FINEST, CLASSNAME, methodName,
										"Threshold need to be upadted per portlet : "
												+ portletId);
			}
		}
		if (!chageOccurs) {

			// The interval follows the same null rules as the threshold.
			if ((refreshInterval != null) || (pr.getRefreshInterval() != null)) {
				chageOccurs = true;
				if ((refreshInterval != null)
						&& (pr.getRefreshInterval() != null)) {
					// Check interval values
					chageOccurs = false;
					if (refreshInterval.intValue() != pr.getRefreshInterval()
							.intValue())
						chageOccurs = true;
				}

				if (logger.isLoggable(Level.FINEST))
					if (chageOccurs)
						logger
								.logp(Level.FINEST, CLASSNAME, methodName,
										"RefreshInterval need to be upadted per portlet : "
												+ portletId);
			}
		}
		if (!chageOccurs) {
			logger.exiting(CLASSNAME, methodName);
			// the configuration does not change
			return null;
		}

		// set correct values
		PortletRefresh gwi = new PortletRefresh();
		// The result keeps pr's portlet id and marks the setting as not user-customized.
		gwi.setPii(pr.getPii());
		gwi.setUserCustomized(false);
		gwi.setRefreshMode(refreshMode);
		gwi.setUserConfigurable(userConfigurable);
		// In NONE mode the form's numbers and timer are ignored and pr's values are kept, so the
		// numbers survive while refreshing is off.
		if (refreshMode.equals(RefreshMode.NONE_LITERAL.toString())) {
			gwi.setShowTimer(pr.isShowTimer());
			gwi.setThreshold(pr.getThreshold());
			gwi.setRefreshInterval(pr.getRefreshInterval());
		} else {
			// UNREGISTER clears interval, threshold and timer; every other mode takes them from
			// the form.
			if (refreshMode.equals(RefreshMode.UNREGISTER_LITERAL.toString())) {
				refreshInterval = null;
				treshold = null;
				showTimer = false;
			}

			gwi.setRefreshInterval(refreshInterval);
			gwi.setThreshold(treshold);
			gwi.setShowTimer(showTimer);
		}
		logger.exiting(CLASSNAME, methodName);
		return gwi;
	}

	/*
	 * Compute list of pages containing administrator configurable refreshable
	 * portlets
	 */
	private List getAllRefreshablePages(PortletRequest request) {
		// Walks every navigation node, keeps those with at least one window the administrator can
		// configure, and returns them sorted ascending.
		String methodName = "getAllRefreshablePages(PortletRequest request)";
		logger.entering(CLASSNAME, methodName);
		List pages = PortletUtils.getAllIscNavNodes(request, false);

		List refreshablePages = new ArrayList();
		Iterator it = pages.iterator();

		while (it.hasNext()) {

			NavigationNode node = (NavigationNode) it.next();
			String pageId = node.getNodeID();

			String moduleId = node.getModuleRef();
			String pageTitle = node.getStringTitle(request.getLocale());
			Collection windows;

			// A page whose settings fail to load is left out of the list.
			try {
				windows = PortletRefreshUtil
						.getPortletRefreshWindowsForAdminConfiguration(request
								.getPortletSession().getId(), pageId, moduleId);
			} catch (Exception e) {
				if (logger.isLoggable(Level.FINE)) {
					logger
							.logp(
									Level.FINE,
									CLASSNAME,
									methodName,
									"Can not Load PortletRefresh per page - pageId "
											+ pageId, e);
				}
				continue;
			}
			// A null result counts as zero windows, so such a page is left out.
			int numerDtRefreshablePortlets = 0;
			if (windows != null) {
				numerDtRefreshablePortlets = windows.size();
			}
			if (numerDtRefreshablePortlets > 0) {
				refreshablePages.add(new RefreshablePage(pageId, pageTitle,
						moduleId, null));
			}
		}

		// Ascending order matches the "sortOrderAsc" the bean starts with.
		Collections.sort(refreshablePages, RefreshablePage.ASC_ORDER);
		logger.exiting(CLASSNAME, methodName);
		return refreshablePages;
	}

	/**
	 * Builds the bean once per session and returns the session's copy. It also reloads the
	 * selected page's portlets whenever the request names a page (ISC.selPgID) and carries the
	 * view "showPortlets".
	 */
	private AdminPortletRefreshMasterBean getMasterBean(PortletRequest request) {
		String methodName = "getMasterBean(PortletRequest request)";
		logger.entering(CLASSNAME, methodName);
		AdminPortletRefreshMasterBean mb = null;
		PortletSession session = request.getPortletSession();
		if (session.getAttribute("portletMasterBean") == null) {
			// Load list of refreshable pages
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, methodName,
						"Load the list of refreshable pages");

			mb = new AdminPortletRefreshMasterBean();
			List refreshablepages = getAllRefreshablePages(request);
			mb.setRefreshablePages(refreshablepages);
			// The full and filtered lists start as the same List object until a filter replaces
			// the filtered one.
			mb.setFilteredPages(refreshablepages);
			mb.setCurrentSorting("sortOrderAsc");
			// Stored before adjustPagingSettings runs, because that method calls getMasterBean
			// again; without the stored bean it would rebuild and recurse without end.
			session.setAttribute("portletMasterBean", mb);
			adjustPagingSettings(request);
		}
		if ((request.getParameter("iscAdminPortletsDestView") != null)
				&& ((String) session
						.getAttribute("iscAdminPortletsDestView"))
						.equals("showPortlets")) {
			// a page link is selected
			if (request.getParameter("ISC.selPgID") != null) {
				String selectedPageId = request
						.getParameter("ISC.selPgID");
				// load the configuration of the selected page from
				// DataStore
				if (logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, methodName,
							"Load the refresh settings of the refresh page");

				// loadPortletRefresh returns null when the page is unknown or its windows fail to
				// load, which clears the selected page.
				RefreshablePage refpage = loadPortletRefresh(request,
						selectedPageId);
				((AdminPortletRefreshMasterBean) session
						.getAttribute("portletMasterBean"))
						.setSelectedRefreshablePage(refpage);
			}
		}
		logger.exiting(CLASSNAME, methodName);
		return (AdminPortletRefreshMasterBean) session
				.getAttribute("portletMasterBean");
	}

	/*
	 * @param request
	 * 
	 * @param pageId
	 * 
	 * @return RefreshablePage containing list of RefreshablePortlets if
	 * PortletRefresh is successfully loaded null otherwise
	 * 
	 * Load PortletRefresh per RefreshablePage and clean existing
	 * RefreshablePortlets
	 */
	private RefreshablePage loadPortletRefresh(PortletRequest request,
			String pageId) {
		String methodName = "loadPortletRefresh(PortletRequest request, String pageId)";
		logger.entering(CLASSNAME, methodName);
		PortletSession session = request.getPortletSession();
		AdminPortletRefreshMasterBean mb = null;
		if (session.getAttribute("portletMasterBean") != null) {
			mb = (AdminPortletRefreshMasterBean) session
					.getAttribute("portletMasterBean");
		}
		// check for local settings
		if ((mb != null) && (mb.getRefreshablePages() != null)) {
			// iterate through all pages
			Iterator it = mb.getRefreshablePages().iterator();
			// Finds the page by id in the bean's full list, and the first match wins; an unknown
			// id, a load failure or a missing list returns null.
			RefreshablePage rp = null;
			while (it.hasNext()) {
				RefreshablePage page = (RefreshablePage) it.next();
				if (page.getId().equals(pageId)) {
					rp = page;
					break;
				}
			}
			if (rp == null) {
				if (logger.isLoggable(Level.SEVERE)) {
					logger
							.logp(
									Level.SEVERE,
									CLASSNAME,
									methodName,
									"Cannot find pageObject in loaded refreshabel pages for pageID: "
											+ pageId);
				}
				logger.exiting(CLASSNAME, methodName);
				return null;
			}
			// The page's module reference goes with the page id to load its windows.
			String moduleId = rp.getModuleRef();
			Collection windows = null;
			try {
				windows = PortletRefreshUtil
						.getPortletRefreshWindowsForAdminConfiguration(session
								.getId(), pageId, moduleId);
			} catch (Exception e) {
				if (logger.isLoggable(Level.SEVERE))
					logger
							.logp(
									Level.SEVERE,
									CLASSNAME,
									methodName,
									"Can not Load PortletRefresh per page - pageId "
											+ pageId, e);
				logger.exiting(CLASSNAME, methodName);
				return null;
			}
			// The portlet list is rebuilt from the datastore on each call, replacing whatever list
			// the page held.
			ArrayList refreshablePortlets = new ArrayList();

			Iterator it_wins = windows.iterator();
			while (it_wins.hasNext()) {
				Window win = (Window) it_wins.next();
				RefreshablePortlet rpt = new RefreshablePortlet();
				// Starts empty so a failed title lookup still adds the portlet, just with an empty
				// title.
				String winTitle = "";
				try {
					winTitle = win.getTitle(request.getLocale(), moduleId);
				} catch (TitleServiceException e) {
					if (logger.isLoggable(Level.SEVERE)) {
						logger.logp(Level.SEVERE, CLASSNAME, methodName,
								"Cannot get Window title for winId : "
										+ win.getObjectID() + ", pageId "
										+ pageId);
						logger.logp(Level.SEVERE, CLASSNAME, methodName, e
								.getMessage(), e);
					}

				}
				rpt.setTitle(winTitle);
				PortletRefresh pr = win.getPortletRefresh();
				rpt.setPortletRefresh(pr);
				refreshablePortlets.add(rpt);
			}
			// The page found in the bean's list is changed and returned, so the list entry and the
			// selected page are the same object.
			rp.setRefreshablePortlets(refreshablePortlets);
			logger.exiting(CLASSNAME, methodName);
			return rp;
		} else {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, methodName,
						"The list of refreshable pages is not loaded");
			logger.exiting(CLASSNAME, methodName);
			return null;
		}
	}

	/**
	 * In the portlets view it refreshes the selected page's displayed portlets for the current
	 * paging window; otherwise it shows every filtered page and drops the selected page. The
	 * portlets branch needs both a submitted view parameter and the session view "showPortlets".
	 */
	private void adjustPagingSettings(PortletRequest request) {
		PortletSession session = request.getPortletSession();
		AdminPortletRefreshMasterBean mb = (AdminPortletRefreshMasterBean) getMasterBean(request);
		if (mb == null) {
			return;
		}
		if (request.getParameter("iscAdminPortletsDestView") != null
				&& ((String) session
						.getAttribute("iscAdminPortletsDestView"))
						.equals("showPortlets")) {
			mb.setShowFilterBar(false);
			// With no selected page the displayed portlets are left as they were.
			RefreshablePage selectedPage = mb.getSelectedRefreshablePage();
			if (selectedPage != null) {
				List displayed = getDisplayedObjects(request, selectedPage
						.getRefreshablePortlets());
				mb.getSelectedRefreshablePage().setDisplayedPortlets(displayed);
			}

		} else {
			// Show the full list of the pages

			mb.setShowFilterBar(true);
			if (mb.getFilteredPages() != null) {
				// The page list view shows every filtered page, so the row count is the size of
				// the filtered list.
				mb.getPaging().setNumOfRows(mb.getFilteredPages().size());
				mb.setDisplayedPages((mb.getFilteredPages()));
			}

			// Dropping the selection means the next page link reloads that page from the
			// datastore.
			mb.setSelectedRefreshablePage(null);

		}

	}

	/*
	 * Returns the entries of fullList that fall in the current paging window
	 */
	private List getDisplayedObjects(PortletRequest request, List fullList) {
		// Copies the half-open range from startRow to endRow: with start 10 and end 20, items 10
		// to 19 are returned.
		String methodName = "getDisplayedObjects(PortletRequest request, List fullList)";
		logger.entering(CLASSNAME, methodName);
		if (fullList == null)
			return null;
		PortletSession session = request.getPortletSession();
		// Paging receives this list's size before startRow and endRow are read below.
		PortletUtils.updatePagingSettings(request, fullList.size());
		AdminPortletRefreshMasterBean mb = (AdminPortletRefreshMasterBean) session
				.getAttribute("portletMasterBean");
		List displayedList = new ArrayList();
		for (int i = mb.getPaging().getStartRow(); i < mb.getPaging()
				.getEndRow(); i++) {

			displayedList.add(fullList.get(i));

		}
		logger.exiting(CLASSNAME, methodName);
		return displayedList;
	}

	/**
	 * Restores stored settings for each checked portlet in the displayed window and keeps valid
	 * form edits on unchecked ones, so those edits survive the re-render. Nothing is written to
	 * the datastore here.
	 */
	private void restore(ActionRequest request) {
		String methodName = "restore(ActionRequest request)";
		logger.entering(CLASSNAME, methodName);
		AdminPortletRefreshMasterBean mb = (AdminPortletRefreshMasterBean) getMasterBean(request);
		if (mb.getSelectedRefreshablePage() == null) {
			// Nothing is selected
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, methodName,
						"No page is selected");
			logger.exiting(CLASSNAME, methodName);
			return;
		}
		// Only the displayed portlets, that is the current paging window, take part.
		Collection wins = mb.getSelectedRefreshablePage()
				.getDisplayedPortlets();
		boolean isPortletSelected = true;
		String[] selectedPortletId = request
				.getParameterValues("prSelectedPortlet");
		// The warning has severity 1, against 2 for errors, and is added only when the page
		// displays portlets.
		if (selectedPortletId == null || selectedPortletId.length <= 0) {
			// Nothing is selected
			if (wins != null && wins.size() > 0) {
				// warn only when the page shows portlets
				PortletUtils.addStatusMessage(request, new StatusMessage(
						"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),
						"jsp.message.warning.noselection", 1));

			}
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, methodName,
						"No selected portlets");
			isPortletSelected = false;
		}
		RefreshablePage selectedPage = mb.getSelectedRefreshablePage();
		// ids of the portlets that are not selected
		List invisiblePortlets = getUnselectedPortlets(request);
		// Portlets from the selected page
		Collection portlets = selectedPage.getDisplayedPortlets();
		// Get Global Settings from DB if necessary
		Collection portletsGlobalSettings = null;
		// Stored settings are read only when some portlet is checked.
		if (isPortletSelected)
			portletsGlobalSettings = getPortletRefreshGlobalSettings(request);
		Iterator it = portlets.iterator();
		while (it.hasNext()) {
			RefreshablePortlet pt = (RefreshablePortlet) it.next();
			// Get PortletRefresh
			PortletRefresh pr = pt.getPortletRefresh();
			// The pii links the bean entry with its form fields and with the ids of unchecked
			// portlets.
			String portletId = pr.getPii();

			// selected portlet: restore its global settings
			if (!invisiblePortlets.contains(portletId)) {
				// A checked portlet without a stored record keeps its current values.
				PortletRefresh globalPr = getPortletRefreshGlobalSettings(
						portletsGlobalSettings, pr.getPii());
				if (globalPr != null) {
					if (logger.isLoggable(Level.FINER))
						logger.logp(Level.FINER, CLASSNAME, methodName,
								"Restore Global Refresh Settings per portlet : "
										+ portletId);
					// The restored object takes each field from the stored one. The selected flag
					// set below keeps the checkbox ticked until clearSelection runs on the next
					// action.
					PortletRefresh restored = new PortletRefresh();
					restored.setRefreshMode(new String(globalPr
							.getRefreshMode()));
					if (globalPr.getRefreshInterval() != null)
						restored.setRefreshInterval(new BigInteger(globalPr
								.getRefreshInterval().toString()));
					restored.setShowTimer(globalPr.isShowTimer());
					if (globalPr.getThreshold() != null)
						restored.setThreshold(globalPr.getThreshold());
					restored.setPii(globalPr.getPii());
					restored.setUserConfigurable(globalPr.isUserConfigurable());
					pt.setPortletRefresh(restored);
					pt.setSelected(true);
				}
				continue;
			}
			// unselected portlet: keep the values entered in the GUI
			// DO not show errors - they will be shown anyway
			boolean isValid = verifyPortletRefresh(request, portletId, false);

			// Invalid values on an unchecked portlet leave its bean value unchanged.
			if (!isValid) {
				// invalid values are not taken over
				continue;
			}

			// Only a differing form setting replaces the bean's; null means the form matches.
			PortletRefresh ngwi = getPortletForRefresh(request, pr.getPii(), pr);
			if (ngwi != null) {
				// the values in the GUI differ from the current setting
				pt.setPortletRefresh(ngwi);
			}
		}

		logger.exiting(CLASSNAME, methodName);
	}

	/*
	 * Gets the ids of the portlets on the form that are not checked in
	 * prSelectedPortlet
	 */
	private List getUnselectedPortlets(PortletRequest request) {
		// Every form parameter that starts with "prRefreshMode" names one portlet, and its id is
		// whatever follows the prefix. With prRefreshModeA, prRefreshModeB and
		// prSelectedPortlet=B, the result is [A].
		String[] selectedPortletId = request
				.getParameterValues("prSelectedPortlet");
		List unselectedPortletId = new ArrayList();
		Enumeration prs = request.getParameterNames();
		while (prs.hasMoreElements()) {
			String prName = (String) prs.nextElement();
			// find prName starts with prRefreshMode -
			if (prName.indexOf("prRefreshMode") == 0) {
				// Get id of the portlet
				String winId = prName.substring(
						"prRefreshMode".length(),
						prName.length());
				boolean isSelected = false;
				if (selectedPortletId != null && selectedPortletId.length > 0) {
					for (int i = 0; i < selectedPortletId.length; i++) {
						if (selectedPortletId[i].equals(winId)) {
							isSelected = true;
							break;
						}
					}
				}
				if (!isSelected) {
					unselectedPortletId.add(winId);
				}
			}
		}
		return unselectedPortletId;
	}

	/**
	 * Unticks every portlet of the selected page, not only the displayed ones. It returns quietly
	 * when there is no bean, no selected page or no portlets.
	 */
	private void clearSelection(PortletRequest request) {
		PortletSession session = request.getPortletSession();
		if (session.getAttribute("portletMasterBean") == null)
			return;
		AdminPortletRefreshMasterBean mb = (AdminPortletRefreshMasterBean) session
				.getAttribute("portletMasterBean");
		if (mb.getSelectedRefreshablePage() == null)
			return;
		List wins = mb.getSelectedRefreshablePage().getRefreshablePortlets();
		if (wins == null || wins.size() <= 0)
			return;
		Iterator it = wins.iterator();
		while (it.hasNext()) {
			RefreshablePortlet pt = (RefreshablePortlet) it.next();
			pt.setSelected(false);
		}
	}

	/*
	 * Gets values from datastore in the form of the list of window
	 */
	private Collection getPortletRefreshGlobalSettings(PortletRequest request) {
		// Reads the selected page's windows fresh from the datastore, through the same call
		// loadPortletRefresh uses. It returns null when nothing is selected or the load fails, and
		// only the load failure also adds an error message.
		String methodName = "getGlobalWins";
		AdminPortletRefreshMasterBean mb = (AdminPortletRefreshMasterBean) getMasterBean(request);
		if (mb.getSelectedRefreshablePage() == null) {
			// Nothing is selected
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, methodName,
						"No page is selected");
			logger.exiting(CLASSNAME, methodName);
			return null;
		}
		String sessionId = request.getPortletSession().getId();

		RefreshablePage selectedPage = mb.getSelectedRefreshablePage();
		String moduleId = selectedPage.getModuleRef();
		String pageId = selectedPage.getId();
		Collection wins;
		try {
			wins = PortletRefreshUtil
					.getPortletRefreshWindowsForAdminConfiguration(sessionId,
							pageId, moduleId);
		} catch (Exception e) {
			wins = null;
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, methodName,
						"Can not Load Global PortletRefresh per page - pageId "
								+ pageId, e);
			PortletUtils.addStatusMessage(request, new StatusMessage(
					"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),
					"jsp.message.error.restore.loadsettings", 2));

			logger.exiting(CLASSNAME, methodName);
			return null;
		}
		return wins;
	}

	/**
	 * Scans all windows without stopping, so if two share a pii the last one is returned; null
	 * means no match. The collection must not be null, which saveChanges checks before calling.
	 */
	private PortletRefresh getPortletRefreshGlobalSettings(
			Collection globalPRSettings, String portletId) {
		PortletRefresh pref = null;

		Window win = null;
		Iterator it = globalPRSettings.iterator();
		while (it.hasNext()) {
			win = (Window) it.next();
			PortletRefresh p = win.getPortletRefresh();
			if (p.getPii().equals(portletId)) {
				pref = p;
			}
		}
		return pref;
	}

	/**
	 * Stores the request's "adminTableStatePrefixrefreshablePages" parameter in the session under
	 * "refreshablePages". A missing parameter stores null, which the portlet API treats as
	 * removing the attribute.
	 */
	private void saveRefreshablePagesTableSettings(
			AdminPortletRefreshMasterBean pageInfo, PortletRequest request) {
		String tableName = "refreshablePages";

		String prefix = request
				.getParameter("adminTableStatePrefix" + tableName);
		request.getPortletSession().setAttribute(tableName, prefix);

	}

}
