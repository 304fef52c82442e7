/*
 * Backs an administration portlet that lists portlet entities and lets a user edit, copy or delete
 * them, including each entity's title and its role access-control list. Each action request
 * rebuilds a fresh ManagePortletsBean in createMasterBean, which chooses a branch from the
 * submitted form name and button parameters. Those branches change shared portlet-session state:
 * the PortletVO being edited, the JSP to show next, the breadcrumb trail and any delete awaiting
 * confirmation. A render request then makes sure a bean exists and includes whichever JSP the
 * session names. Edit-page actions read the session's edited PortletVO, so an edit or copy action
 * has to store one first.
 */
package com.ibm.isclite.portlet.manageportlets;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.TitleServiceException;
import com.ibm.isc.datastore.exceptions.ApplicationDefinitionNotFoundException;
import com.ibm.isc.datastore.exceptions.PortletEntityNotFoundException;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.deploy.util.PiiCalculator;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.BasePackage;
import com.ibm.isc.wccm.base.NlsRef;
import com.ibm.isc.wccm.base.NlsString;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.base.impl.BasePackageImpl;
import com.ibm.isc.wccm.portletentities.PortletEntity;
import com.ibm.isc.wccm.topology.ComponentDefinition;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbImpl;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbItem;
import com.ibm.isclite.portlet.util.breadcrumbs.IBreadcrumbs;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTaskManager;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PortletAccessControl;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.runtime.topology.Window;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.portletentities.PortletEntityService;
import com.ibm.isclite.service.datastore.topology.TopologyService;
import com.ibm.isclite.util.ObjectIDUtil;
import com.ibm.portal.help.EclipseHelp;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.eclipse.emf.ecore.EPackage;

/**
 * GenericPortlet sends render requests to doView or doHelp by portlet mode. All state between
 * requests lives in the portlet session, not in instance fields, so one instance can serve many
 * sessions.
 */
public class ManagePortletsPortlet extends GenericPortlet {

    private static Logger logger = Logger.getLogger(ManagePortletsPortlet.class.getName());

    /**
     * Serves both as the source-class name in log records and as the lock object in doView and
     * processAction. It is static, so every instance of this class synchronizes on the same String
     * object.
     */
    private static final String CLASSNAME = ManagePortletsPortlet.class.getName();

    /**
     * Joins the parts of one selectable portlet row into a single form value, for example
     * "p1%-%mod1%-%My Portlet", which split() turns back into {"p1", "mod1", "My Portlet"}. None
     * of the characters is special in a regular expression, so split() matches the text literally.
     */
    private static final String PORTLET_ITEM_DELIMITER = "%-%";

    private PortletConfig config;

    /**
     * super.init must run first so GenericPortlet methods such as getPortletContext have the
     * config before this class keeps its own reference.
     */
    public void init(PortletConfig config) throws PortletException {
        super.init(config);
        this.config = config;
    }

    /**
     * 
     * Handle Help mode.
     * <p/>
     * 
     * renderRequests will be passed to this method if they indicate Help mode.
     * 
     * @param req
     * @param res
     * @throws PortletException
     * @throws IOException
     * 
     */

    protected void doHelp(RenderRequest req, RenderResponse res) throws PortletException, IOException {
        String METHOD_NAME = "doHelp(RenderRequest,RenderResponse)";
        logger.entering(CLASSNAME, METHOD_NAME);
        // EclipseHelp renders the named help topic into this response instead of a JSP.
        EclipseHelp.portletHelp(req, res, "com.ibm.isc.help/mg_portlets.html");
        logger.exiting(CLASSNAME, METHOD_NAME);
    }

    /**
     * 
     * Handle View mode.
     * <p/>
     * 
     * renderRequests will be passed to this method if they indicate View mode.
     * 
     * @param req
     * @param res
     * @throws PortletException
     * @throws IOException
     * 
     */

    public void doView(RenderRequest req, RenderResponse res) throws PortletException, IOException {

        // The response must use the content type the portal expects for this request before any
        // JSP writes output.
        res.setContentType(req.getResponseContentType());
        PortletSession session = req.getPortletSession();

        try {
            // CreateMasterBean already determines the view for action and
            // render requests. For doView, we only need to make sure the
            // master bean exists, then dispatch the render request to the
            // JSP stored in the session.

            if (session.getAttribute("portletMasterBean") == null) {
                // The master bean is built under the shared class-wide lock, the same one
                // processAction takes, so a render-time build cannot run at the same time as an
                // action-time build in this JVM.
                synchronized (CLASSNAME) {
                    // no master bean, create on synchronized creation method
                    createMasterBean(req, res);
                }
            }

            // Holds the JSP file name picked by the last createMasterBean branch. With no value
            // yet, the portlet-listing page is shown.
            String viewId = (String) session.getAttribute("manageconsoleresources");
            if (viewId == null) {
                viewId = "allPortlets.jsp";
            }

            // Shared view prerequisites have to be in the request before the JSP include below
            // reads them.
            PortletUtils.loadViewPrerequisites(req);

            // The path is relative to /jsp/manageportlets/, so values such as
            // "../selectAppRoles.jsp" name shared JSPs one directory up.
            getPortletContext().getRequestDispatcher("/jsp/manageportlets/" + viewId).include(req, res);

            // Sets the delimiter again on every render so that JSPs building row values for the
            // next action can always find it in the session.
            session.setAttribute("prtl_delimiter", PORTLET_ITEM_DELIMITER);

        } catch (IllegalStateException ise) {
            // The stack trace is flattened into one string, one frame per line, so the whole trace
            // goes into a single SEVERE record together with the session id.
            StackTraceElement[] stack = ise.getStackTrace();
            StringBuffer contents = new StringBuffer(ise.getMessage());
            for (int i = 0; i < stack.length; i++) {
                contents.append("\n  " + stack[i]);
            }
            logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "doView",
                        "IllegalStateException with session " + session.getId() + ":\n" + contents.toString());

            // If the session has been invalidated, this setAttribute throws IllegalStateException
            // again. That exception is outside the try, so it leaves doView.
            session.setAttribute("CAUSE_NEW_ISE", "DUMMYVAL");
        }
    }

    /**
     * 
     * Handle an action request.
     * <p/>
     * 
     * The master bean is rebuilt for every action.
     * 
     * @param req
     * @param res
     * @throws PortletException
     * @throws IOException
     * 
     */

    public void processAction(ActionRequest req, ActionResponse res) throws PortletException, IOException {
        // Every action rebuilds the bean under the same class-wide lock that doView uses for its
        // first build.
        synchronized (CLASSNAME) {
            createMasterBean(req, res);
        }
    }

    /**
     * Builds the per-request view model, stores it in the session and performs whatever the
     * submitted form asks for, choosing a branch by a substring match on the formName parameter
     * and then by which button parameter is present. It returns the bean. On some error paths it
     * returns early, before the breadcrumb trail is written back to the session and the bean.
     */
    public ManagePortletsBean createMasterBean(PortletRequest request, PortletResponse response) {
        final String METHOD_NAME = "createMasterBean";
        PortletSession session = request.getPortletSession();

        // A new bean is made on every call, so nothing from an earlier request carries over except
        // what is kept in session attributes.
        ManagePortletsBean bean = new ManagePortletsBean();
        IBreadcrumbs breadcrumbs = null;
        // The breadcrumb trail lives in the session so that branches can push a crumb when opening
        // a sub-page and pop it on return. It is stored back at the end of the method.
        if (session.getAttribute("BreadcrumbKey") == null) breadcrumbs = new BreadcrumbImpl();
        else breadcrumbs = (BreadcrumbImpl) session.getAttribute("BreadcrumbKey");

        bean.setSessionId(session.getId());
        bean.setLocale(request.getLocale());

        BreadcrumbItem breadcrumb = new BreadcrumbItem();

        // Holds the page's own messages: breadcrumb titles and the "copy of" pattern used to title
        // clones.
        ResourceBundle localeBundle = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                               request.getLocale());

        ResourceBundle commonResourceBundle = PortletUtils.getCommonBundle(request.getLocale());

        // The bean goes into the session before any branch runs, so even the early returns below
        // leave this request's bean in place for the render phase.
        session.setAttribute("portletMasterBean", bean);

        bean.setRelatedTasks(RelatedTaskManager.getInstance()
                                               .getRelatedTasks("com.ibm.isclite.portlet.manageportlets.page", request));

        // A null form name means a plain entry to the portlet with no form posted. Any form name
        // not matched below also falls back to the listing view.
        String formName = request.getParameter("com.ibm.isclite.portlet.formName");

        if (formName == null) {
            // Handling the "ALL PORTLETS" view

            loadPortletListingViewState(request, bean);
            // Entering the top-level listing resets the trail so that it holds only the root crumb
            // added next.
            breadcrumbs.clearBreadcrumbs();

            breadcrumb.setTitle(localeBundle.getString("jsp.message.breadcrumbs.mcrportlets"));
            breadcrumbs.addBreadcrumb(breadcrumb);

        }

        else if (formName.contains("com.ibm.isclite.CommonFormChooseRoles")) {
            // Handling the view where roles are selected to be added to the ACL list for portlets

            if (request.getParameter("ButtonADD") != null) {
                // Saves the role chooser table's state prefix so that the chooser can restore its
                // table state if it is opened again.
                String adminTableStatePrefix = request.getParameter("adminTableStatePrefixcommonFormChooseRolesACLTable");
                request.getPortletSession().setAttribute("commonFormChooseRolesACLTable", adminTableStatePrefix);

                // A null selection appends nothing. Each selected role is appended as it is,
                // without checking whether the list already contains it.
                String[] selectedRoles = request.getParameterValues("rolesSelectedList");
                PortletVO editedPortlet = (PortletVO) session.getAttribute("mcrPortletEdited");

                // Needs an edited portlet already in the session from the earlier edit or copy
                // action. The list is changed in place and then set back on the portlet.
                List prtletroleslist = editedPortlet.getAccessControlList();

                if (selectedRoles != null) {
                    String mcrParamCtrl_prefix = "";
                    String mcrParamCtrl_suffix = "";
                    for (int i = 0; i < selectedRoles.length; i++) {
                        mcrParamCtrl_prefix = selectedRoles[i];
                        // Newly added roles always start with the default role type. The user can
                        // change it later on the edit page, where savePortletViewState reads the
                        // per-role type parameters.
                        mcrParamCtrl_suffix = RoleType.getDefault().getName();
                        prtletroleslist.add(new PortletAccessControl(mcrParamCtrl_prefix, mcrParamCtrl_suffix));
                    }
                }

                editedPortlet.setAccessControlList(prtletroleslist);

                // The edit page is rebuilt from the session portlet, and the chooser's crumb is
                // popped because control goes back to the edit page.
                loadPortletViewState(bean, request);
                session.setAttribute("manageconsoleresources", "editPortlet.jsp");
                breadcrumbs.removeBreadcrumb();
            }

            // Cancel leaves the ACL untouched and simply goes back to the edit page, dropping the
            // chooser crumb.
            if (request.getParameter("ButtonCancel") != null) {
                String adminTableStatePrefix = request.getParameter("adminTableStatePrefixcommonFormChooseRolesACLTable");
                request.getPortletSession().setAttribute("commonFormChooseRolesACLTable", adminTableStatePrefix);
                loadPortletViewState(bean, request);
                session.setAttribute("manageconsoleresources", "editPortlet.jsp");
                breadcrumbs.removeBreadcrumb();
            }
        }

        else if (formName.contains("com.ibm.isclite.ManageConsoleResourcesAllPortletsForm")) {
            // Handling the "All Portlets" view

            savePortletsListingState(bean, request);

            // Clicking a portlet name posts its unique name and module reference. The entity is
            // read again from the store so that a portlet deleted meanwhile is reported instead of
            // being edited.
            if (request.getParameter("mcrPortletUniqueNameParameter") != null) {
                // To edit an existing portlet, pass the right parameters and switch to the editPortlet jsp
                String uniqueName = request.getParameter("mcrPortletUniqueNameParameter");
                String portletModuleRef = request.getParameter("mcrPortletModuleRef");
                String pageRef = request.getParameter("mcrPortletPageRef");
                PortletEntity portletEntity = null;

                // If the service cannot be obtained, CoreException is only logged and
                // portletEntity stays null, so this case goes down the same not-found path below.
                try {
                    PortletEntityService pes = (PortletEntityService) ServiceManager.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");
                    portletEntity = pes.getPortletEntity(uniqueName, portletModuleRef);
                } catch (CoreException e) {
                    logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + e.getMessage());
                }

                // if the selected portlet does not exists anymore in the repository,
                // refresh the main view to refresh the list and display an error message
                if (portletEntity == null) {
                    // With the entity missing, the user gets an error message and a refreshed
                    // listing. The view JSP in the session is not changed and no crumb is added.
                    PortletUtils.addStatusMessage(request,
                                                  new StatusMessage("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                                    request.getLocale(),
                                                                    "jsp.message.error.notexists",
                                                                    2));
                    loadPortletListingViewState(request, bean);
                    return bean;
                }

                Text displayText = portletEntity.getTitle();

                // The PortletVO is a session-scoped editing copy carrying the entity's current
                // Text title. Changes stay on it until the Save button writes them through the
                // service.
                PortletVO portlet = new PortletVO(uniqueName, portletModuleRef, request.getPortletSession().getId(),
                                                  displayText);

                // The display title comes from the page the portlet was chosen on, if the request
                // gave a page reference. Otherwise it comes from the entity itself (see
                // getDisplayTitle).
                portlet.setDisplayTitle(getDisplayTitle(portletModuleRef,
                                                        pageRef,
                                                        portletEntity,
                                                        request.getLocale(),
                                                        session.getId()));
                bean.setEditedPortlet(portlet);
                bean.setPortletAccessControlList(portlet.getAccessControlList());
                // Role-membership paging is sized from the portlet's current ACL length.
                PortletUtils.updatePagingSettings(request,
                                                  bean.getPortletRoleMembershipPaging(),
                                                  portlet.getAccessControlList().size());
                // Later edit-page actions read this session attribute, so it has to be set before
                // the JSP switch takes effect on the next render.
                session.setAttribute("mcrPortletEdited", portlet);
                session.setAttribute("manageconsoleresources", "editPortlet.jsp");

                // The new crumb is titled with the portlet's title in the request locale.
                breadcrumb.setTitle(portlet.getTitle(request.getLocale()));
                breadcrumbs.addBreadcrumb(breadcrumb);

            }

            else if (request.getParameter("mcrPortletCopyButton") != null) {

                // Each selected value is "uniqueName%-%moduleRef%-%title". pageRef is read so that
                // the display title of bulk copies can be resolved against the same page.
                String[] selectedPortlets = request.getParameterValues("mcrPortletPortletsForCloning");
                String pageRef = request.getParameter("mcrPortletPageRef");
                PortletVO newPortlet = null;

                // Pressing Copy with nothing selected only logs a warning. newPortlet stays null
                // and is set as the edited portlet below.
                if (selectedPortlets == null) {
                    logger.logp(Level.WARNING,
                                CLASSNAME,
                                METHOD_NAME,
                                "Clone button seems to be pressed without selecting portlet entities");
                }

                else {

                    // A MessageFormat pattern whose {0} receives the original title. For example,
                    // a pattern of "Copy of {0}" with "My Portlet" gives "Copy of My Portlet".
                    String stringTranslationCloned = localeBundle.getString("jsp.message.portlet.view.uncategorizedportlets.copyof");

                    // Copying one portlet opens the edit page with a copy that has not been saved
                    // yet. Copying several saves each copy at once and stays on the listing.
                    if (selectedPortlets.length == 1) {
                        // The same value is split three times, once for each of its three fields.
                        // A value with fewer than three fields would throw
                        // ArrayIndexOutOfBoundsException here.
                        String originalUniqueName = selectedPortlets[0].split(PORTLET_ITEM_DELIMITER)[0];
                        String moduleRef = selectedPortlets[0].split(PORTLET_ITEM_DELIMITER)[1];
                        String originalTitleString = selectedPortlets[0].split(PORTLET_ITEM_DELIMITER)[2];
                        String copyTitleString = MessageFormat.format(stringTranslationCloned,
                                                                      new Object[] { originalTitleString });
                        // The clone's unique name is "copy.", then the original name, then the
                        // current epoch milliseconds. For example "p1" at millisecond 12345
                        // becomes "copy.p112345".
                        String uniqueName = "copy." + originalUniqueName + (new Date()).getTime();
                        // a NLS-enabled portlet entity title generator for the moment,
                        // just receives the ready copy title string to return the same thing as NLS string code:

                        Text newDisplayText = TitleUtil.createTitle(copyTitleString, request.getLocale());

                        // Nothing is stored yet. The copy exists only in the session until Save on
                        // the edit page calls copyPortletEntity, because isCopyPending is true.
                        newPortlet = new PortletVO(uniqueName,
                                                   moduleRef,
                                                   request.getPortletSession().getId(),
                                                   newDisplayText);
                        newPortlet.setCopyPending(true);

                        newPortlet.setOriginalUniqueName(originalUniqueName);
                        // The pending copy starts with the original portlet's ACL, and paging is
                        // sized to it.
                        newPortlet.copyACLfromOriginal();
                        PortletUtils.updatePagingSettings(request,
                                                          bean.getPortletRoleMembershipPaging(),
                                                          newPortlet.getAccessControlList().size());

                        session.setAttribute("manageconsoleresources", "editPortlet.jsp");
                        session.setAttribute("mcrPortletEdited", newPortlet);
                        breadcrumb.setTitle(newPortlet.getTitle(request.getLocale()));
                        breadcrumbs.addBreadcrumb(breadcrumb);

                    }

                    else {

                        // In the multi-copy path each clone is persisted right away. A
                        // CoreException or PortletEntityNotFoundException adds an error message
                        // and moves on to the next selection, while a RepositoryException stops
                        // the loop.
                        for (int i = 0; i < selectedPortlets.length; i++) {
                            String originalUniqueName = selectedPortlets[i].split(PORTLET_ITEM_DELIMITER)[0];
                            String moduleRef = selectedPortlets[i].split(PORTLET_ITEM_DELIMITER)[1];

                            // Each clone reads the clock for its own suffix, so clones made in the
                            // same millisecond share the suffix but differ by their original name.
                            String uniqueName = "copy." + originalUniqueName + (new Date()).getTime();
                            String originalTitleString = selectedPortlets[i].split(PORTLET_ITEM_DELIMITER)[2];

                            String copyTitleString = MessageFormat.format(stringTranslationCloned,
                                                                          new Object[] { originalTitleString });
                            // a NLS-enabled portlet entity title generator for the moment,
                            // just receives the ready copy title string to return the same thing as NLS string code:

                            Text newDisplayText = TitleUtil.createTitle(copyTitleString, request.getLocale());

                            PortletEntityService pes = null;

                            // The entity is read back after copying so that its display title can
                            // be worked out the same way as for an edit.
                            try {
                                pes = (PortletEntityService) ServiceManager.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");
                                // The copy title is passed as a plain string, not as an NLS-enabled title.
                                pes.copyPortletEntity(originalUniqueName,
                                                      uniqueName,
                                                      moduleRef,
                                                      copyTitleString);

                                PortletEntity portletEntity = pes.getPortletEntity(uniqueName, moduleRef);

                                newPortlet = new PortletVO(uniqueName,
                                                           moduleRef,
                                                           request.getPortletSession().getId(),
                                                           newDisplayText);

                                // newPortlet is replaced on each pass, so after the loop it holds
                                // the last clone created.
                                newPortlet.setDisplayTitle(getDisplayTitle(moduleRef,
                                                                           pageRef,
                                                                           portletEntity,
                                                                           request.getLocale(),
                                                                           session.getId()));
                            }

                            catch (CoreException e) {
                                // The failure is shown to the user and the loop goes on with the
                                // remaining selections.
                                logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + e.getMessage());
                                PortletUtils.addStatusMessage(request,
                                                              new StatusMessage("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                                                request.getLocale(),
                                                                                "jsp.message.error.notcopied",
                                                                                2));
                            }

                            catch (PortletEntityNotFoundException e) {

                                logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + e.getMessage());

                                PortletUtils.addStatusMessage(request,
                                                              new StatusMessage("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                                                request.getLocale(),
                                                                                "jsp.message.error.notcopied",
                                                                                2));

                            }

                            catch (RepositoryException e) {
                                // The message key comes from the exception, resolved against the
                                // shared admin bundle. After a reload of the service the listing
                                // is rebuilt and the method returns before the breadcrumb
                                // write-back, ending the bulk copy.
                                PortletUtils.addStatusMessage(request,
                                                              new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets",
                                                                                request.getLocale(),
                                                                                e.getKey(),
                                                                                2));
                                session.setAttribute("manageconsoleresources", "allPortlets.jsp");
                                pes.explicitReload();
                                loadPortletListingViewState(request, bean);
                                return bean;
                            }

                        }
                        // force expansion in case if it is collapsed, because clone must be performed ONLY on
                        // uncategorized
                        bean.setUncategorizedPortletsExpanded(true);

                        // After a bulk copy the listing is reloaded so that the new entities show
                        // up, and the uncategorized section has been forced open just above.
                        session.setAttribute("manageconsoleresources", "allPortlets.jsp");
                        loadPortletListingViewState(request, bean);
                    }
                }

                // The edited portlet is null if nothing was selected, the pending copy for one
                // selection, or the last persisted clone for several.
                bean.setEditedPortlet(newPortlet);

            }

            else if (request.getParameter("mcrDeleteUncategorizedPortlet") != null) {

                // This parameter carries the unique name of the entity to delete. Deletion needs a
                // second confirming request; this step only records the target and asks for
                // confirmation.
                String uniqueName = request.getParameter("mcrDeleteUncategorizedPortlet");
                String portletModuleRef = request.getParameter("mcrPortletModuleRef");
                PortletEntity portletEntity = null;
                try {
                    PortletEntityService pes = (PortletEntityService) ServiceManager.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");
                    portletEntity = pes.getPortletEntity(uniqueName, portletModuleRef);

                    // A null lookup result reports "not exists". Nothing is recorded in the
                    // session, so a later Confirm finds no target.
                    if (portletEntity == null) {
                        PortletUtils.addStatusMessage(request,
                                                      new StatusMessage("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                                        request.getLocale(),
                                                                        "jsp.message.error.notexists",
                                                                        2));

                    }

                    else {
                        // The pending target is kept as {uniqueName, moduleRef} for the
                        // ButtonConfirm branch, which reads index 0 and index 1.
                        String[] selectedItems = new String[] { uniqueName, portletModuleRef };

                        session.setAttribute("mcrSelectedItems", selectedItems);

                        // The confirmation message is built from the singular delete text and is
                        // added alongside any other status messages.
                        PortletUtils.addStatusMessage(request,
                                                      new StatusMessage("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                                        request.getLocale(),
                                                                        "jsp.message.confirm.delete.manageportlets.singular",
                                                                        3));
                    }

                } catch (CoreException e) {
                    logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + e.getMessage());
                }

                // The listing stays open with the uncategorized section expanded, whatever the
                // outcome.
                bean.setUncategorizedPortletsExpanded(true);
                loadPortletListingViewState(request, bean);
                session.setAttribute("manageconsoleresources", "allPortlets.jsp");

            }

            else if (request.getParameter("ButtonConfirm") != null) {
                // Reads the target stored by the delete-request step. A missing or short array
                // skips the delete but still clears the state.
                String[] selectedItems = (String[]) session.getAttribute("mcrSelectedItems");

                if (selectedItems != null && selectedItems.length > 1) {
                    String uniqueName = selectedItems[0];
                    String modRef = selectedItems[1];

                    PortletEntityService pes = null;
                    try {
                        pes = (PortletEntityService) ServiceManager.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");
                        // The service call does the actual removal. Each failure type is logged,
                        // and all except CoreException also tell the user.
                        pes.deletePortletEntity(uniqueName, modRef);
                    }

                    catch (CoreException e) {
                        logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + e.getMessage());

                    }

                    catch (PortletEntityNotFoundException e) {
                        logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + e.getMessage());
                        PortletUtils.addStatusMessage(request,
                                                      new StatusMessage("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                                        request.getLocale(),
                                                                        "jsp.message.error.notexists",
                                                                        2));
                    }
                    catch (ApplicationDefinitionNotFoundException e) {
                        logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + e.getMessage());

                        PortletUtils.addStatusMessage(request,
                                                      new StatusMessage("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                                        request.getLocale(),
                                                                        "jsp.message.error.notexists",
                                                                        2));
                    }

                    catch (RepositoryException e) {
                        // The service is reloaded before the message is queued, and the
                        // exception's key selects the message from the shared admin bundle.
                        pes.explicitReload(); // Reload the prtlentity service
                        PortletUtils.addStatusMessage(request,
                                                      new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets",
                                                                        request.getLocale(),
                                                                        e.getKey(),
                                                                        2));
                    }
                }
                // The pending target is removed whether the delete worked or not, so a repeated
                // Confirm does nothing.
                session.removeAttribute("mcrSelectedItems");
                bean.setUncategorizedPortletsExpanded(true);
                loadPortletListingViewState(request, bean);
                session.setAttribute("manageconsoleresources", "allPortlets.jsp");

            }

            else if (request.getParameter("ButtonCancelConfirm") != null) {
                // Cancelling a delete only drops the pending target and redisplays the listing.
                session.removeAttribute("mcrSelectedItems");
                bean.setUncategorizedPortletsExpanded(true);
                loadPortletListingViewState(request, bean);
                session.setAttribute("manageconsoleresources", "allPortlets.jsp");
            }
        }

        else if (formName.contains("com.ibm.isclite.ManageConsoleResourcesEditPortletForm")) {

            // Save button pressed in editPortlet jsp
            if (request.getParameter("ButtonOK") != null) {
                // Submitted title and role-type fields are copied onto the session portlet first,
                // so validation and a redisplayed page both see what the user typed.
                savePortletViewState(bean, request);
                // Only a blank title fails. In that case the edit page is simply rebuilt, with the
                // error message queued by validatePortlet.
                boolean valid = validatePortlet(request, bean);

                if (valid) {

                    PortletEntityService pes = null;
                    try {
                        pes = (PortletEntityService) ServiceManager.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");
                        PortletVO portlet = (PortletVO) request.getPortletSession().getAttribute("mcrPortletEdited");
                        portlet.setDisplayTitle("A displayTitle");
                        Text title = null;

                        // For a pending single copy the entity is created first, with a plain
                        // title string for the request locale. It then receives the ACL and the
                        // title Text in the update below.
                        if (portlet.isCopyPending()) {

                            pes.copyPortletEntity(portlet.getOriginalUniqueName(),
                                                  portlet.getUniqueName(),
                                                  portlet.getModuleRef(),
                                                  portlet.getTitle(request.getLocale()));
                            title = portlet.getTitle();
                        }

                        // When isCopied is true, the title Text is passed to the update as well.
                        // Otherwise title stays null for an ordinary edit.
                        if (portlet.isCopied()) {

                            bean.setUncategorizedPortletsExpanded(true);
                            title = portlet.getTitle();
                        }

                        // Saves the ACL, the title (null unless set above) and the session id to
                        // the datastore for this entity.
                        pes.updatePortletEntity(portlet.getUniqueName(),
                                                portlet.getModuleRef(),
                                                portlet.getAccessControlList(),
                                                title,
                                                portlet.getSessionId());

                        // After a successful save the editing state is removed and the listing is
                        // shown again. The edit crumb is popped.
                        loadPortletListingViewState(request, bean);
                        session.removeAttribute("mcrPortletEdited");
                        bean.setEditedPortlet(null);
                        session.setAttribute("manageconsoleresources", "allPortlets.jsp");
                        breadcrumbs.removeBreadcrumb();

                    }

                    catch (CoreException e) {
                        // Any failure leaves the user on the edit page, rebuilt from the session
                        // portlet, so the unsaved changes remain.
                        logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Problem with retrieving the Services: "
                            + e.getMessage());
                        loadPortletViewState(bean, request);

                    }

                    catch (PortletEntityNotFoundException e) {
                        logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, e.getMessage(), e);

                        loadPortletViewState(bean, request);

                    }
                    catch (RepositoryException e) {
                        // A repository failure reloads the service, keeps the edit page, and shows
                        // the message named by the exception's key.
                        pes.explicitReload();
                        loadPortletViewState(bean, request);
                        PortletUtils.addStatusMessage(request,
                                                      new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets",
                                                                        request.getLocale(),
                                                                        e.getKey(),
                                                                        2));
                    }

                }

                else {
                    loadPortletViewState(bean, request);
                }

            }

            // Add Role in the editPortlet jsp
            else if (request.getParameter("mcrPortletAddRole") != null) {

                // Saves the current edits first so that they survive the trip to the role chooser
                // and back.
                savePortletViewState(bean, request);
                PortletVO editedPortlet = (PortletVO) request.getPortletSession().getAttribute("mcrPortletEdited");
                // The chooser is filled with the application roles available for this portlet, and
                // its paging is sized to that count.
                bean.setAvailableApplicationRoles(PortletUtils.getAvailableApplicationRoles(request, editedPortlet));
                PortletUtils.updatePagingSettings(request, bean.getAvailableApplicationRoles().size());

                // Labels the shared chooser page with what is being edited, since the JSP is
                // shared across admin portlets.
                bean.setEditingItemTypeName(commonResourceBundle.getString("jsp.messages.availableroles.portlet.editing"));
                // The chooser JSP sits one directory above the manageportlets views. Its form
                // posts back with the CommonFormChooseRoles form name handled above.
                session.setAttribute("manageconsoleresources", "../selectAppRoles.jsp");

                breadcrumb.setTitle(localeBundle.getString("jsp.message.breadcrumbs.addroles"));
                breadcrumbs.addBreadcrumb(breadcrumb);

            }

            // Cancel button is pressed in editPortlet jsp
            else if (request.getParameter("ButtonCancel") != null) {
                // Cancel drops every unsaved change by discarding the session portlet. Anything
                // not saved through Save is lost.
                loadPortletListingViewState(request, bean);

                bean.setEditedPortlet(null);
                session.removeAttribute("mcrPortletEdited");
                session.setAttribute("manageconsoleresources", "allPortlets.jsp");

                breadcrumbs.removeBreadcrumb();

            } else if (request.getParameter("iscAdminPortletsRemoveRow") != null) {
                // The form's current state is saved first, so other edits made on the page are
                // kept when rows are removed.
                savePortletViewState(bean, request);
                // These are the application-role names ticked in the ACL table. If the parameter
                // is null, the loop below does not run.
                String[] paramCtrl_userselected = request.getParameterValues("mcrConsoleResourceAcl");

                PortletVO editedPortlet = (PortletVO) request.getPortletSession().getAttribute("mcrPortletEdited");
                List acl = editedPortlet.getAccessControlList();

                // double foreach traversal and removal from collection - not very elegant...
                for (Iterator iter = acl.iterator(); paramCtrl_userselected != null && iter.hasNext();) {
                    // One ACL entry is removed for each ticked role name that matches it. The
                    // inner break stops after the first match, so the iterator removes each entry
                    // at most once.
                    AccessControl element = (AccessControl) iter.next();
                    for (int i = 0; i < paramCtrl_userselected.length; i++) {
                        if (element.getApplicationRole().equals(paramCtrl_userselected[i])) {
                            iter.remove();
                            break;
                        }
                    }
                }

                // The list was changed in place through its iterator. Setting it again keeps the
                // portlet's reference explicit.
                editedPortlet.setAccessControlList(acl);

                loadPortletViewState(bean, request);
                session.setAttribute("manageconsoleresources", "editPortlet.jsp");
            }

            else if (request.getParameter("mcrPortletNameAdvancedButton") != null) {
                // The edited title is saved first, so the translation page starts from what the
                // user typed.
                savePortletViewState(bean, request);
                PortletVO portlet = (PortletVO) session.getAttribute("mcrPortletEdited");
                bean.setEditedPortlet(portlet);
                // The portlet's resource-bundle key, location, module and advanced flag are placed
                // where the shared title-translation JSP reads them.
                saveEditTitlePortletState(portlet, request);
                // Goes to the shared title-translation page, which posts back with the
                // CommonFormStringTranslation form name.
                session.setAttribute("manageconsoleresources", "../titleTranslation.jsp");

                breadcrumb.setTitle(commonResourceBundle.getString("jsp.breadcrumbs.advanced"));
                breadcrumbs.addBreadcrumb(breadcrumb);
            }
        }
        // end Form == "com.ibm.isclite.ManageConsoleResourcesEditPortletForm"
        // starting Form == "com.ibm.isclite.CommonFormStringTranslation"

        else if (formName.contains("com.ibm.isclite.CommonFormStringTranslation")) {
            // Cancel on the translation page calls restoreAdvancedNameSettings on the session
            // portlet, the counterpart of saveAdvancedNameSettings used by OK, and then goes back
            // to the edit page.
            if (request.getParameter("ButtonCancel") != null) {
                PortletVO portlet = (PortletVO) session.getAttribute("mcrPortletEdited");
                portlet.restoreAdvancedNameSettings();
                loadPortletViewState(bean, request);

                session.setAttribute("manageconsoleresources", "editPortlet.jsp");
                breadcrumbs.removeBreadcrumb();

            } else if (request.getParameter("ButtonOK") != null) {
                PortletVO portlet = (PortletVO) session.getAttribute("mcrPortletEdited");

                if (portlet != null) {
                    // The value "enabled" means the title comes from a resource-bundle key.
                    // Anything else, including null, switches back to a plain per-language title.
                    String AdvancedTitleOn = request.getParameter("mcrParamUseAdvanced");
                    if ("enabled".equals(AdvancedTitleOn)) {

                        String key = request.getParameter("mcrParamNlsKey");
                        String location = request.getParameter("mcrParamNlsLocation");
                        String moduleid = request.getParameter("mcrParamNlsModuleId");
                        portlet.setResBundleKey(key);
                        portlet.setResBundleModuleRef(moduleid);
                        portlet.setResBundleLocation(location);
                        portlet.setUseAdvancedNls(true);
                        // The bundle settings are stored on the portlet before validation, so a
                        // failed check still keeps what the user entered.
                        portlet.saveAdvancedNameSettings();
                        // Checks that the key resolves in the given module and location. On
                        // failure the translation page is shown again with the entered values.
                        if (!PortletUtils.validateTitle(request, moduleid, location, key)) {

                            PortletUtils.addStatusMessage(request,
                                                          new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets",
                                                                            request.getLocale(),
                                                                            "jsp.message.error.titlenotfound",
                                                                            2));
                            loadPortletViewState(bean, request);
                            PortletUtils.saveEditTitleViewState(key, location, moduleid, true, request);

                            // Returns early, with the view and crumb unchanged, so the user stays
                            // on the translation page. This skips the breadcrumb write-back and
                            // the removal of editedCommonObject below.
                            return bean;

                        }

                    } else {
                        // Turning advanced NLS off makes updateTitlePortlet build a plain title
                        // from mcrPortletNameParameter.
                        portlet.setUseAdvancedNls(false);
                        portlet.saveAdvancedNameSettings();

                    }

                }
                // Rebuilds the portlet's Text title from the advanced settings or from the plain
                // name field, then goes back to the edit page.
                updateTitlePortlet(request);
                loadPortletViewState(bean, request);

                session.setAttribute("manageconsoleresources", "editPortlet.jsp");
                breadcrumbs.removeBreadcrumb();
            }

            // Cleanup so that we dont end up with this object twice
            session.removeAttribute("editedCommonObject");

        }

        else {
            // An unrecognized form name falls back to a refreshed listing, without changing the
            // view JSP or the breadcrumbs.
            loadPortletListingViewState(request, bean);
        }

        // The trail is written back so that the next request continues from it, and the bean
        // receives a snapshot for the JSP.
        session.setAttribute("BreadcrumbKey", breadcrumbs);
        bean.setBreadcrumbs(breadcrumbs.getBreadcrumbs());

        return bean;
    }

    /**
     * Refreshes the listing data on every visit from the navigation tree of this user's navigation
     * session and from the full set of portlet entities, which sizes the paging. If a service
     * fails, the error is logged and the bean has no tree root.
     */
    private void loadPortletListingViewState(PortletRequest request, ManagePortletsBean bean) {
        String METHOD_NAME = "loadPageListingViewState";

        // We reinitialize the portlets list in the viewpage every time that we come back to this view.
        // since the saved list can be deleted from other factor

        PortletSession session = request.getPortletSession();
        // The navigation tree is looked up in the navigation service's session under the same id
        // as the portlet session.
        NavigationTree pagesTree = null;
        NavigationService ns = null;
        PortletEntityService pes = null;

        try {
            pes = (PortletEntityService) ServiceManager.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");
            ns = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);

            pagesTree = (NavigationTree) ns.getSession(session.getId()).getAttribute(Constants.NAVIGATION_TREE);
            bean.setPagesTreeRoot(pagesTree.getRoot());
            // Paging for the listing is sized by the total number of portlet entities in the
            // datastore.
            PortletUtils.updatePagingSettings(request, pes.getAllPortletEntities().size());

        } catch (CoreException e) {
            logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Cannot retrieve PortletEntityService");
        }

        catch (DatastoreException e) {
            logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Cannot get the all portlet entities");
        }

        // Set after the try, so the delimiter is present even when loading failed.
        session.setAttribute("prtl_delimiter", "%-%");
    }

    /**
     * Copies the session's edited portlet and its ACL into the bean and sizes role-membership
     * paging to the ACL length. It requires mcrPortletEdited to be set.
     */
    private void loadPortletViewState(ManagePortletsBean bean, PortletRequest request) {
        PortletVO portlet = (PortletVO) request.getPortletSession().getAttribute("mcrPortletEdited");
        bean.setEditedPortlet(portlet);
        bean.setPortletAccessControlList(portlet.getAccessControlList());
        PortletUtils.updatePagingSettings(request,
                                          bean.getPortletRoleMembershipPaging(),
                                          portlet.getAccessControlList().size());

    }

    /**
     * Reads the edit form's fields back onto the session portlet: whether the role section is
     * expanded, the plain title, and the role type chosen for each ACL entry.
     */
    private void savePortletViewState(ManagePortletsBean bean, PortletRequest request) {
        PortletVO portlet = (PortletVO) request.getPortletSession().getAttribute("mcrPortletEdited");

        // The suffix is whatever follows the edit form's base name. For example, a form name of
        // "com.ibm.isclite.ManageConsoleResourcesEditPortletForm_2" gives "_2", which is used to
        // build the collapsible-section parameter name.
        String userSuffixId = request.getParameter("com.ibm.isclite.portlet.formName").replace("com.ibm.isclite.ManageConsoleResourcesEditPortletForm",
                                                                                               "");

        // A missing parameter parses as false, so the role section is stored as collapsed.
        portlet.setRoleSectionExpanded(Boolean.parseBoolean(request.getParameter("mcrPrefixCollapsableSection" + userSuffixId
                                                                                 + "mcrRoleMembershipSection")));

        String displayTitle = request.getParameter("mcrPortletNameParameter");
        Text oldTitle = portlet.getTitle();

        // A new plain title is built only when advanced NLS is off and either the old title is an
        // NLS reference or the typed text differs from the current localized title. An unchanged
        // plain title keeps its existing Text.
        if (!portlet.isUseAdvancedNls() && ((oldTitle != null && oldTitle.getNlsRef() != null)
            || !portlet.getTitle(request.getLocale()).equals(displayTitle))) {
            Text newDisplayText = null;
            // The base EMF package must be initialized before the registry lookup on the next line
            // can return it.
            BasePackageImpl.init();
            BasePackage base = (BasePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-base.xsd");
            BaseFactory baseFactory = base.getBaseFactory();
            newDisplayText = baseFactory.createText();
            NlsString newNlsString = baseFactory.createNlsString();

            // Only the language part of the locale is stored. For example, fr_CA is stored as
            // "fr", and the new Text holds just this one language value.
            newNlsString.setLang(request.getLocale().getLanguage());
            newNlsString.setValue(displayTitle);

            newDisplayText.getNlsString().add(newNlsString);
            portlet.setTitle(newDisplayText);
        }

        // The ACL is rebuilt into a new list instead of being edited in place. Each entry takes
        // the role type posted under the role name followed by "roleTypeSuffix", or keeps its
        // current type when that parameter is missing.
        List acl = portlet.getAccessControlList();
        String selectedRoleType;
        PortletAccessControl currentPortletAc, selectedPac;
        List tmp = new ArrayList();

        for (Iterator iter = acl.iterator(); iter.hasNext();) {
            currentPortletAc = (PortletAccessControl) iter.next();
            String selectedRole = currentPortletAc.getApplicationRole();
            selectedRoleType = request.getParameter(selectedRole + "roleTypeSuffix");

            if (selectedRoleType == null) selectedRoleType = currentPortletAc.getRoleType();

            selectedPac = new PortletAccessControl(selectedRole, selectedRoleType);

            // The deploy-time flag survives only while the role type stays the same. Choosing a
            // different type clears it.
            boolean isDeployTime = currentPortletAc.isDeployTime();
            if (!currentPortletAc.getRoleType().equals(selectedRoleType)) {
                isDeployTime = false;
            }

            selectedPac.setDeployTime(isDeployTime);

            tmp.add(selectedPac);
        }

        // The rebuilt list replaces the old one, and the bean is pointed at the same session
        // portlet.
        portlet.setAccessControlList(tmp);
        bean.setEditedPortlet(portlet);

    }

    /**
     * Keeps the listing table's state prefix in the session so that the table state is restored
     * when the listing is shown again.
     */
    private void savePortletsListingState(ManagePortletsBean bean, PortletRequest request) {
        String adminTableStatePrefix = request.getParameter("adminTableStatePrefixiscPortletsTable");
        request.getPortletSession().setAttribute("iscPortletsTable", adminTableStatePrefix);
    }

    /**
     * Sets the session portlet's title Text from the current form. In advanced mode it uses the
     * bundle key, location and module. Otherwise it uses the plain name parameter in the request
     * language.
     */
    private void updateTitlePortlet(PortletRequest request) {
        PortletSession session = request.getPortletSession();
        BasePackageImpl.init();
        BasePackage base = (BasePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-base.xsd");
        BaseFactory baseFactory = base.getBaseFactory();
        PortletVO portlet = (PortletVO) session.getAttribute("mcrPortletEdited");

        // In advanced mode an existing NLS title is replaced only if its key, location or
        // effective module differs from the portlet's settings. A title with no NLS reference is
        // always replaced.
        if (portlet.isUseAdvancedNls()) {
            Text title = portlet.getTitle();
            if (title != null && title.getNlsRef() != null) {

                String nlsModuleId = "";
                // A blank or missing module on the reference falls back to the portlet's own
                // module reference before the comparison.
                if (title.getNlsRef().getModuleRef() != null && !title.getNlsRef().getModuleRef().trim().equals(""))
                    nlsModuleId = title.getNlsRef().getModuleRef();
                else
                    nlsModuleId = portlet.getModuleRef();

                if (!title.getNlsRef().getKey().equals(portlet.getResBundleKey())
                    || !title.getNlsRef().getLocationName().equals(portlet.getResBundleLocation())
                    || !nlsModuleId.equals(portlet.getResBundleModuleRef())) {

                    Text newDisplayText = null;
                    newDisplayText = baseFactory.createText();
                    NlsRef newNlsref = baseFactory.createNlsRef();
                    newNlsref.setKey(portlet.getResBundleKey());
                    newNlsref.setLocationName(portlet.getResBundleLocation());
                    newNlsref.setModuleRef(portlet.getResBundleModuleRef());
                    newDisplayText.setNlsRef(newNlsref);

                    portlet.setTitle(newDisplayText);
                }
            } else {
                // The current title is a plain string or null, so a new reference-based title is
                // always built from the portlet's bundle settings.
                Text newDisplayText = null;
                newDisplayText = baseFactory.createText();
                NlsRef newNlsref = baseFactory.createNlsRef();
                newNlsref.setKey(portlet.getResBundleKey());
                newNlsref.setLocationName(portlet.getResBundleLocation());
                newNlsref.setModuleRef(portlet.getResBundleModuleRef());
                newDisplayText.setNlsRef(newNlsref);

                portlet.setTitle(newDisplayText);
            }
        } else {

            // Without advanced NLS the title is replaced only if the name field was posted.
            // Otherwise the current title stays.
            String newDisplayTitle = request.getParameter("mcrPortletNameParameter");
            if (newDisplayTitle != null) {
                Text newDisplayText = null;
                newDisplayText = baseFactory.createText();
                NlsString newNlsString = baseFactory.createNlsString();

                newNlsString.setLang(request.getLocale().getLanguage());
                newNlsString.setValue(newDisplayTitle);

                newDisplayText.getNlsString().add(newNlsString);
                portlet.setTitle(newDisplayText);
            }
        }
    }

    /**
     * Fails, and queues an error message, when the edited portlet's title in the request locale is
     * null or only whitespace. For example, "  " trims to "" and is rejected.
     */
    private boolean validatePortlet(PortletRequest request, ManagePortletsBean bean) {
        boolean valid = true;
        PortletVO portlet = bean.getEditedPortlet();

        //validate portlet title it should not be empty
        String title = portlet.getTitle(request.getLocale());
        // Trimming happens only after the null check, so a null title reaches the blank test
        // without being dereferenced.
        if (title != null) {
            title = title.trim();
        }
        if (title == null || title.equals("")) {
            PortletUtils.addStatusMessage(request,
                                          new StatusMessage("com.ibm.isclite.portlet.nl.ManagePortletsPortlet",
                                                            request.getLocale(),
                                                            "jsp.message.error.emptyportlettitle",
                                                            2));
            valid = false;
        }

        return valid;
    }

    /**
     * Get the title to be displayed for the requested portlet..
     * 
     * @param portletModuleRef
     *            - portlet module reference.
     * @param pageRef
     *            - pageref.
     * @param portletEntity
     *            - PortletEntity of which title has to be retrieved.
     * @param locale
     *            - The locale used to translate the title
     * @param sessionID
     *            - Portal session ID.
     * @return Cleartext title string
     */
    private String getDisplayTitle(String portletModuleRef,
                                   String pageRef,
                                   PortletEntity portletEntity,
                                   Locale locale,
                                   String sessionID) {

        // Without a page reference the title comes from the entity through TitleUtil. With one,
        // the page's windows are searched for one whose component definition has this entity's
        // unique name, and that window's localized title is used. If nothing is found, or a lookup
        // fails, the result is null.
        String uniqueName = portletEntity.getUniqueName();
        String displayTitle = null;
        if (pageRef != null) {
            // First try to find the portlet on the supplied page.
            TopologyService topoSvc = null;
            Page page = null;
            try {
                // If the topology service cannot be obtained, page stays null and the method
                // returns null.
                topoSvc = (TopologyService) ServiceManager.getService(Constants.TOPOLOGY_SERVICE);
                page = (Page) topoSvc.getPage(portletModuleRef, pageRef, sessionID);
            } catch (CoreException e) {
                logger.logp(Level.SEVERE,
                            CLASSNAME,
                            "getDisplayTitle",
                            "Retrieving Topology Service failed with exception :" + e);

            } catch (DatastoreException e) {
                // The page may not be found under the portlet's own module (e.g. for a shared portlet);
                // in that case fall back to the global custom module.
                try {
                    // Only a DatastoreException from the first lookup leads to this second
                    // attempt. If it fails too, page stays null.
                    page = (Page) topoSvc.getPage("com.ibm.isclite.global.custom.module", pageRef, sessionID);
                } catch (DatastoreException e1) {
                    logger.logp(Level.SEVERE,
                                CLASSNAME,
                                "getDisplayTitle",
                                "Retrieving the page object failed with exception :" + e1);
                }

            }
            if (page != null) {
                try {
                    // The first search looks at the page's windows directly, and the first window
                    // whose component matches wins.
                    Iterator windowsIter = page.getAllWindows().iterator();
                    while (windowsIter.hasNext()) {
                        Window window = (Window) windowsIter.next();
                        ComponentDefinition compDef = window.getTopologyWindow().getComponentDefinitionRef();
                        if (compDef != null && compDef.getUniqueName().equals(uniqueName)) {
                            displayTitle = window.getTitle(locale, portletModuleRef);
                            break;
                        }
                    }

                    // If no direct window matched, the page's navigation content map is searched,
                    // with keys being base object ids and values their component definitions.
                    if (displayTitle == null) {
                        HashMap map = page.getnavContentMap();
                        Iterator keyIterator = map.keySet().iterator();
                        while (keyIterator.hasNext()) {
                            String baseObjectId = (String) keyIterator.next();

                            // The window id for each map key is derived from the page's navigation
                            // name, its base unique name and the key. The result is turned into an
                            // object id string and used to look up the window.
                            Window window = (Window) page.getWindow(ObjectIDUtil.generateObjectID(PiiCalculator.computePII(page.getNavName(),
                                                                                                                          page.getBaseUniqueName(),
                                                                                                                          baseObjectId))
                                                                                .toString());

                            ComponentDefinition compDef = (ComponentDefinition) map.get(baseObjectId);
                            // A key counts only when both its window and its component definition
                            // exist and the definition's unique name matches. The first such key
                            // wins.
                            if (window != null && compDef != null && compDef.getUniqueName().equals(uniqueName)) {
                                displayTitle = window.getTitle(locale, portletModuleRef);
                                break;
                            }

                        }
                    }
                } catch (TitleServiceException e) {
                    logger.logp(Level.SEVERE,
                                CLASSNAME,
                                "getDisplayTitle",
                                "Getting window title failed with exception :" + e);

                }

            }
        } else {
            // Use clear text title from portletEntity. This will ensure that uncategorized portlet entities will
            // display a
            // clear text title
            displayTitle = TitleUtil.getTitle(locale, portletEntity, portletModuleRef);

        }
        return displayTitle;
    }

    /**
     * Copies the portlet's bundle key, location, module and advanced flag into the shared
     * title-translation view state that the translation JSP reads.
     */
    private void saveEditTitlePortletState(PortletVO portlet, PortletRequest request) {

        PortletUtils.saveEditTitleViewState(portlet.getResBundleKey(),
                                            portlet.getResBundleLocation(),
                                            portlet.getResBundleModuleRef(),
                                            portlet.isUseAdvancedNls(),
                                            request);

    }
}
