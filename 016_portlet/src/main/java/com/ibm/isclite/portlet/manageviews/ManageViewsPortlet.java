/*
 * Lets an administrator list, create, edit, delete and restore console views, each stored as a
 * category through the category service. Every action goes through createMasterBean, which picks a
 * screen from the submitted form name and an action from the first button parameter it finds. It
 * then updates the ViewVO being edited, held in the portlet session under "mcrViewEditted", and
 * records the next JSP under "manageconsoleresources"; doView then includes that JSP. Other
 * session attributes carry state between requests: "mcrCheckIfTheViewIsInEditMode" decides update
 * versus add on OK, "mcrSelectedItems" holds views awaiting delete confirmation, and
 * "BreadcrumbKey" holds the trail. The save/load helper pairs copy form fields into the VO and
 * refresh the bean's paging from it.
 */
package com.ibm.isclite.portlet.manageviews;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.runtime.Category;
import com.ibm.isc.datastore.runtime.CategoryMember;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.datastore.runtime.iterator.NotHiddenNodesIterator;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.BasePackage;
import com.ibm.isc.wccm.base.NlsRef;
import com.ibm.isc.wccm.base.NlsString;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.base.impl.BasePackageImpl;
import com.ibm.isc.wccm.registry.ComponentText;
import com.ibm.isc.wccm.registry.RegistryPackage;
import com.ibm.isc.wccm.registry.impl.RegistryPackageImpl;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbImpl;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbItem;
import com.ibm.isclite.portlet.util.breadcrumbs.IBreadcrumbs;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTaskManager;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.CategoryAccessControl;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.categories.CategoryService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.portal.help.EclipseHelp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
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
import javax.servlet.http.HttpSession;

import org.eclipse.emf.ecore.EPackage;

/**
 * Main Portlet class. Contains a list of methods to render the different views 
 * and determine the appropriate jsp file to forward the request. 
 */
public class ManageViewsPortlet extends GenericPortlet 
{

    /**
     * Shared by all instances; doHelp logs entry and exit with it, and the action paths log
     * warnings through logp, each tagged with CLASSNAME.
     */
    private static Logger logger = Logger.getLogger(ManageViewsPortlet.class.getName());
    private static final String CLASSNAME = ManageViewsPortlet.class.getName();
    private PortletConfig config; 
    
    public void init(PortletConfig config) 
            throws PortletException 
    {
        // GenericPortlet must be initialised first, because doView relies on getPortletContext(),
        // which GenericPortlet serves from the stored config.
        super.init(config);
        this.config = config;
    }

    /**
     * Rendering of help is handed entirely to EclipseHelp with this page's help topic;
     * entering/exiting are logged at the logger's FINER level.
     */
    protected void doHelp(RenderRequest request, RenderResponse response) 
            throws PortletException, IOException 
    {
        String methodName="doHelp(RenderRequest,RenderResponse)";
        logger.entering(CLASSNAME, methodName);
 
        EclipseHelp.portletHelp(request, response, "com.ibm.isc.help/mg_views.html");

        logger.exiting(CLASSNAME, methodName);
    }

    /**
     * Renders whichever JSP the last action chose. With no master bean in session (first render,
     * or a new session), createMasterBean runs with no form name, which loads the view listing and
     * resets the breadcrumb trail to its root item.
     */
    @Override
    public void doView(RenderRequest request, RenderResponse response) 
            throws PortletException,IOException 
    {
        // The content type has to be set before the include writes any output, so it is done
        // first, echoing the type the request prefers.
        response.setContentType(request.getResponseContentType());
        
        PortletSession session = request.getPortletSession();
        // A bean already in session from the last processAction is reused unchanged, so rendering
        // alone never reloads data.
        if (session.getAttribute("portletMasterBean") == null )
        {
            createMasterBean(request, response);
        }
        
        String resourceName = null;
        // Set by the createMasterBean branches. A value such as "../selectAppRoles.jsp" resolves
        // outside the manageviews folder to a JSP shared with other portlets; null falls back to
        // the listing page.
        resourceName = (String) session.getAttribute("manageconsoleresources");
        if (resourceName == null) {
            resourceName = "allViews.jsp";
        }

        PortletUtils.loadViewPrerequisites(request);
        // The page is included, not forwarded, so this portlet's response stays open around it.
        getPortletContext().getRequestDispatcher("/jsp/manageviews/" + resourceName).include(request, response);
    }
    
    /**
     * Every action, whatever button was pressed, runs through createMasterBean, which both applies
     * the change and replaces the session master bean; the returned bean is not used here because
     * the following doView reads it from session.
     */
    public void processAction(ActionRequest request, ActionResponse response) 
                throws PortletException, IOException 
    {
        // ensures that MasterBean exists
        createMasterBean(request, response);
    }

    /**
     * Builds a fresh ManageViewsBean on each call and stores it in session before branching, so
     * even the early returns leave the new bean in place. The outer branches match the form name,
     * the inner ones the button parameter, checked in order, so when several are posted only the
     * first match acts. The two early returns (missing view, unresolved advanced title) happen
     * before their branch touches the breadcrumb trail and skip the save at the end. Returns the
     * bean so callers other than processAction can use it directly.
     */
    public ManageViewsBean createMasterBean(PortletRequest request, PortletResponse response)
    {
        String methodName="createMasterBean";
        PortletSession session = request.getPortletSession();
        ManageViewsBean masterBean = new ManageViewsBean();
        String resource = null;
        IBreadcrumbs myBC = null;
        
        // The trail survives across requests so nested screens (edit view, then add roles or
        // pages) can push a crumb on entry and pop it on OK or Cancel. A stored trail of another
        // IBreadcrumbs type would fail the BreadcrumbImpl cast.
        if (session.getAttribute("BreadcrumbKey") == null) 
        {
            myBC = new BreadcrumbImpl();
        }
        else
        {
            myBC = (BreadcrumbImpl)session.getAttribute("BreadcrumbKey");
        }
        // One new item per request; only branches that enter a deeper screen give it a title and
        // push it.
        BreadcrumbItem b = new BreadcrumbItem();

        // The portlet bundle supplies this portlet's breadcrumb titles; the common bundle supplies
        // labels for screens shared with other portlets (role chooser, advanced title).
        ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageViewsPortlet", request.getLocale());
        ResourceBundle common_bundle = PortletUtils.getCommonBundle(request.getLocale());

        masterBean.setRelatedTasks(RelatedTaskManager.getInstance().getRelatedTasks("com.ibm.isclite.portlet.manageviews.page", request));
        
        // Stored before any branch runs so that doView finds this bean whichever path, including
        // an early return, is taken.
        session.setAttribute("portletMasterBean",masterBean);

        // Null on a plain render and on any action that posts no form name. Branches test with
        // contains() because the posted name can carry a suffix after the form prefix;
        // saveViewViewState strips the edit-form prefix to recover it.
        String formName = request.getParameter("com.ibm.isclite.portlet.formName");

        if (formName == null)
        {
            // With no form, the request is treated as entry to the listing: views reloaded and the
            // trail reset to a single root crumb.
            loadViewListingViewState(request,masterBean);
            myBC.clearBreadcrumbs();
            b.setTitle(bundle.getString("jsp.message.breadcrumbs.mcrviews"));
            myBC.addBreadcrumb(b);
        }
        else if (formName.contains("com.ibm.isclite.ManageConsoleResourcesAllViewsForm"))
        {

            if (request.getParameter("mcrButtonNewView") != null)
            {
                // Keeps the listing table's posted state in session so it can be restored when the
                // user returns from the new view.
                saveViewsListingState(masterBean,request);

                //The user wants to make a new view.
                ViewVO view = new ViewVO(session.getId());
                // A new ViewVO tied to this session starts with its own access control list; the
                // edit screen gets that list, role paging sized to it, and an empty page list.
                session.setAttribute("mcrViewEditted",view);
                masterBean.setEditedView(view);
                masterBean.setViewAccessControlList(view.getAccessControlList());
                PortletUtils.updatePagingSettings(request, masterBean.getViewRoleMembershipPaging(), view.getAccessControlList().size());
                masterBean.setViewPageMembers(new NavigationNode[0]);

                // we remove so it won't be thought of as being in edit mode
                session.removeAttribute("mcrCheckIfTheViewIsInEditMode");

                // Both the local variable and the session attribute are set; only the session
                // attribute reaches doView.
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);
                
                b.setTitle(bundle.getString("jsp.message.breadcrumbs.newview"));
                myBC.addBreadcrumb(b);
            }
            else if (request.getParameter("mcrViewUniqueName") != null)
            {
                //The user wants to edit a view.
                CategoryService manager = null;
                Category view = null;
                try
                {
                    // The service is looked up by name; a CoreException is only logged, leaving
                    // view null so the request falls into the not-found path below.
                    manager = (CategoryService)ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
                    view = manager.getCategory(request.getParameter("mcrViewUniqueName"));
                }
                catch (CoreException e) 
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + e.getMessage());               
                }

                // Also covers a unique name that no longer matches any category. The listing is
                // reloaded but "manageconsoleresources" is not changed here, so doView includes
                // whichever JSP was set last.
                if (view == null) 
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "View is deleted or does not exist!");
                    PortletUtils.addStatusMessage(request, new StatusMessage(
                            "com.ibm.isclite.portlet.nl.ManageViewsPortlet",
                            request.getLocale(), "jsp.message.error.viewnotexist", 2));
                    
                    loadViewListingViewState(request,masterBean);
                    return masterBean;
                    
                }
                
                // Read when OK is pressed on the edit form to choose updateView over addView.
                session.setAttribute("mcrCheckIfTheViewIsInEditMode","true");
                
                ViewVO voView = new ViewVO((Category) view);
                voView.setSessionId(session.getId());
                // The member tree is built before the VO goes into session; loadViewViewState
                // below rebuilds it again and sizes both paging settings from it.
                voView.createNavigationNodeMembersTree();
                session.setAttribute("mcrViewEditted",voView);
                
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);

                loadViewViewState(masterBean,request);

                // The crumb shows the view's title in the request locale.
                b.setTitle(voView.getTitle(request.getLocale()));
                myBC.addBreadcrumb(b);

            }
            else if (request.getParameter("iscAdminPortletsRemoveRow") != null) 
            {
                //Get the view to be removed.
                //****************************************//
                String checkBoxName = "mcrViewSelectedViews";
                // Rows checked on the listing. Nothing is deleted here: the ids are staged in
                // session and a confirmation message is queued; removal happens only when
                // ButtonConfirm arrives.
                String[] selectedViewsAdminIds = request.getParameterValues(checkBoxName);

                String rootId = null;

                CategoryService manager = null;

                HttpSession httpSession = null;

                try
                {
                    manager = (CategoryService)ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
                    NavigationService navService = (NavigationService)ServiceManager
                            .getService(Constants.NAVIGATION_SERVICE);
                    // The navigation service keeps its own HTTP session keyed by the portlet
                    // session id; the banner flag below is set on that session.
                    httpSession = navService.getSession(session.getId());
                    if (selectedViewsAdminIds != null && selectedViewsAdminIds.length > 0)
                    {
                        // One selected view gives the singular confirmation text and two or more
                        // the plural, e.g. 3 ids give the plural key; with none selected no
                        // message is queued, yet the null selection is still stored below.
                        String msgKey = "jsp.message.confirm.delete.manageviews.singular";
                        if (selectedViewsAdminIds.length > 1)
                        {
                            msgKey = "jsp.message.confirm.delete.manageviews.plural";
                            
                        }
                        PortletUtils.addStatusMessage(request, new StatusMessage(
                                "com.ibm.isclite.portlet.nl.ManageViewsPortlet",
                                request.getLocale(), msgKey, 3));
                    }
                    session.removeAttribute("mcrCheckIfTheViewIsInEditMode");
                    loadViewListingViewState(request, masterBean);
                    resource = "allViews.jsp";
                    session.setAttribute("manageconsoleresources",resource);
                    
                    //tell the portal viewer we want to render the banner and breadcrumb fragment
                    httpSession.setAttribute ("RENDER_BANNER_FRAGMENT", new Boolean("true"));    
                    
                    // Staged for the ButtonConfirm branch, which reads it back and passes it to
                    // removeViews.
                    session.setAttribute("mcrSelectedItems",selectedViewsAdminIds);
                    
                }
                catch (CoreException ce)
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + ce.getMessage());
                    loadViewViewState(masterBean, request);
                }

            }
            else if (request.getParameter("ButtonConfirm") != null) 
            {
                // Ids staged by the remove branch. When none were staged the removal is skipped,
                // but the listing still reloads and the banner flag is still set.
                String[] selectedViewsAdminIds = (String[])session.getAttribute("mcrSelectedItems");
                String rootId = null;

                CategoryService manager = null;
                HttpSession httpSession = null;

                try
                {
                    manager = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
                    NavigationService navService = (NavigationService) ServiceManager
                            .getService(Constants.NAVIGATION_SERVICE);
                    httpSession = navService.getSession(session.getId());

                    if (selectedViewsAdminIds != null)
                    {
                        // The whole array is handed to the service in one call together with the
                        // session id.
                        manager.removeViews(selectedViewsAdminIds, session.getId());
                    }

                    session.removeAttribute("mcrCheckIfTheViewIsInEditMode");
                    loadViewListingViewState(request, masterBean);
                    resource = "allViews.jsp";
                    session.setAttribute("manageconsoleresources",resource);
                    
                    //tell the portal viewer we want to render the banner and breadcrumb fragment
                    httpSession.setAttribute ("RENDER_BANNER_FRAGMENT", new Boolean("true"));    
                    
                    // Cleared only after a successful removal; when removeViews throws, the staged
                    // ids stay in session.
                    session.removeAttribute("mcrSelectedItems");
                    
                }
                catch (RepositoryException re) 
                {
                    // The repository exception carries its own message key, which is resolved
                    // against the ISCAdminPortlets bundle rather than this portlet's bundle. This
                    // catch must come before the broader Exception catch below, which would
                    // otherwise take it.
                    PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets",
                            request.getLocale(), re.getKey(), 2));
                    loadViewListingViewState(request, masterBean);
                }
                catch (Exception te)
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + te.getMessage());
                    loadViewViewState(masterBean, request);
                }
            }   
            else if (request.getParameter("ButtonCancelConfirm") != null)
            {
                // Cancelling the confirmation drops the staged ids and returns to the listing
                // without removing anything.
                String rootId = null;
                NavigationTree tree = null;
                HttpSession httpSession = null;
                try
                {
                    NavigationService navService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
                    httpSession = navService.getSession(session.getId());

                    session.removeAttribute("mcrCheckIfTheViewIsInEditMode");
                    loadViewListingViewState(request, masterBean);
                    resource = "allViews.jsp";
                    session.setAttribute("manageconsoleresources",resource);
                    
                    //tell the portal viewer we want to render the banner and breadcrumb fragment
                    httpSession.setAttribute ("RENDER_BANNER_FRAGMENT", new Boolean("true"));  
                    
                    session.removeAttribute("mcrSelectedItems");
                }
                catch (CoreException ce)
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + ce.getMessage());
                    loadViewViewState(masterBean,request);
                }

            }
        }

        else if (formName.contains("com.ibm.isclite.ManageConsoleResourcesEditViewForm"))
        {

            if (request.getParameter("ButtonOK") != null) 
            {
                // The form is copied into the VO before validation so that validateView checks the
                // title the user just typed.
                saveViewViewState(masterBean,request);                
    
                //Was the view in an edit mode.
                boolean isEditMode = session.getAttribute("mcrCheckIfTheViewIsInEditMode") != null;
                
                boolean valid = false;
                // validateView queues one status message for each failed check; on failure the
                // edit screen is redisplayed from the VO already in session.
                valid = validateView(request,masterBean,isEditMode);
                if (valid)
                {
                    CategoryService manager = null;
                    
                    ViewVO voView = null;
                    Category view = null;
                    try
                    {
                        manager = (CategoryService)ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
                        // The VO in session, not the bean, is what gets persisted;
                        // saveViewViewState has just updated it.
                        voView = (ViewVO)request.getPortletSession().getAttribute("mcrViewEditted");
                        
                        // Rewrites the component text title from the advanced NLS settings or from
                        // the typed name, so the stored category gets the current title.
                        updateTitleView(request);
                                                                       
                        if (isEditMode)
                        {
                            // An update needs the request locale; an add does not.
                            manager.updateView(voView, session.getId(), request.getLocale());
                        }
                        else
                        {
                            manager.addView(voView, session.getId());
                        }
                        // On success the bean no longer names an edited view, though the VO stays
                        // in session until a new view, an edit or Cancel replaces it.
                        masterBean.setEditedView(null);
                        loadViewListingViewState(request,masterBean);
                        resource = "allViews.jsp";
                        session.setAttribute("manageconsoleresources",resource);
                    
                        // Pops the crumb pushed when the edit screen was entered.
                        myBC.removeBreadcrumb();
                        
                        NavigationService navService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
                        HttpSession httpSession = navService.getSession(session.getId());
                        httpSession.setAttribute ("RENDER_BANNER_FRAGMENT", new Boolean("true"));  
                    }
                    catch (RepositoryException re) 
                    {
                        // A repository failure shows its keyed message and keeps the user on the
                        // edit screen, though the listing data is reloaded into the bean as well.
                        PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets",
                                request.getLocale(), re.getKey(), 2));
                        loadViewListingViewState(request, masterBean);
                        resource = "editView.jsp";
                        session.setAttribute("manageconsoleresources",resource);
                    }
                    catch (Exception e)
                    {
                        // Any other failure is only logged; "manageconsoleresources" is left as it
                        // was.
                        logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception while saving view:" + e.getMessage(),e);
                    }
                }
                else
                {
                    loadViewViewState(masterBean,request);
                }
            }
            
            else if (request.getParameter("ButtonCancel") != null) 
            {
                // Nothing is persisted before OK, so Cancel only has to drop the VO from bean and
                // session; the stored category is untouched.
                masterBean.setEditedView(null);
                session.setAttribute("mcrViewEditted",null);

                loadViewListingViewState(request,masterBean);
                resource = "allViews.jsp";
                session.setAttribute("manageconsoleresources",resource);
            
                myBC.removeBreadcrumb();
            }

            else if (request.getParameter("mcrEditViewAddButtonName") != null)
            {
                // we were here before, save current view state
                saveViewViewState(masterBean, request);

                // The role list offered is computed against the VO in session, and the generic
                // paging is sized to its length.
                masterBean.setAvailableApplicationRoles(
                        PortletUtils.getAvailableApplicationRoles(request,
                                (ViewVO) request.getPortletSession().getAttribute("mcrViewEditted")));

                PortletUtils.updatePagingSettings(request, masterBean.getAvailableApplicationRoles().size());
                masterBean.setEditingItemTypeName(common_bundle.getString("jsp.messages.availableroles.view.editing"));
                // The relative path leaves the manageviews folder for the shared role chooser; the
                // CommonFormChooseRoles branch below adds the chosen roles and returns to
                // editView.jsp.
                resource = "../selectAppRoles.jsp";
                session.setAttribute("manageconsoleresources", resource);

                b.setTitle(bundle.getString("jsp.message.breadcrumbs.addroles"));
                myBC.addBreadcrumb(b);
            }
            else if (request.getParameter("mcrAddPageMembershipButton") != null)
            {
                //We were here before, store the state of the view in the master bean.
                saveViewViewState(masterBean,request);
                
                try
                {
                    NavigationService navService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
                    // The navigation tree is kept in the navigation service's session under
                    // NAVIGATION_TREE; its root is the tree the pages screen lists.
                    NavigationTree navTree = (NavigationTree)navService.getSession(session.getId()).getAttribute(Constants.NAVIGATION_TREE);
                    
                    masterBean.setPagesTreeRoot(navTree.getRoot());
                    
                    ViewVO voView = (ViewVO)request.getPortletSession().getAttribute("mcrViewEditted");
                    voView.setSessionId(session.getId());
                    voView.createNavigationNodeMembersTree();
                    masterBean.setEditedView(voView);

                    // Counts the nodes the NotHiddenNodesIterator yields. Paging is then sized to
                    // one less than that count, e.g. 10 nodes give a total of 9, matching the
                    // minus one applied in loadViewViewState.
                    Iterator iterator = navTree.createIterator(NotHiddenNodesIterator.class);
                    int numNavNodes = 0;
                    while(iterator.hasNext())
                    {
                        iterator.next();
                        ++numNavNodes;
                    }
                    
                    PortletUtils.updatePagingSettings(request, numNavNodes - 1);
                    
                    resource = "availablePages.jsp";
                    session.setAttribute("manageconsoleresources",resource);
                    
                    b.setTitle(bundle.getString("jsp.message.breadcrumbs.addpages"));
                    myBC.addBreadcrumb(b);
                }
                catch (CoreException ce)
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + ce.getMessage());
                    // On failure the user stays on the edit screen and no crumb is pushed.
                    resource = "editView.jsp";
                    session.setAttribute("manageconsoleresources", resource);
                }
            }

            else if (request.getParameter("mcrParamRemoveRoleFromView") != null) 
            {
                saveViewViewState(masterBean,request);
                ViewVO voView = (ViewVO)request.getPortletSession().getAttribute("mcrViewEditted");
                
                // Role names checked in the view's role table. Each access control entry whose
                // role matches any checked name is removed, e.g. entries A, B, C with B checked
                // leave A, C; no checked names remove nothing.
                String[] rolesToRemove = request.getParameterValues("mcrConsoleResourceAcl");
                List accessControlList = voView.getAccessControlList();

                logger.logp(Level.FINEST, CLASSNAME, methodName, "The VO has these application roles in its access control list: "
                        + accessControlList);
                Iterator listIterator = accessControlList.iterator();
                while (listIterator.hasNext())
                {
                    CategoryAccessControl categoryAllowableEntity = (CategoryAccessControl)listIterator.next();
                    
                    for (int numRolesToRemove = 0; rolesToRemove != null && numRolesToRemove < rolesToRemove.length; ++numRolesToRemove)
                    {
                        if (categoryAllowableEntity.getApplicationRole().equals(rolesToRemove[numRolesToRemove]))
                        {
                            // Removing through the iterator rather than the list avoids a
                            // ConcurrentModificationException on the next call to next().
                            listIterator.remove();
                            // The entry is already gone, so the remaining checked names are not
                            // compared against it.
                            break;
                        }
                    }
                }
                voView.setAccessControlList(accessControlList);
                masterBean.setViewAccessControlList(voView.getAccessControlList());
                // Role paging is recomputed for the shorter list before the edit screen is
                // reloaded.
                PortletUtils.updatePagingSettings(request, masterBean.getViewRoleMembershipPaging(), voView.getAccessControlList().size());
                loadViewViewState(masterBean,request);
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);

            }
            
            else if (request.getParameter("mcrParamRemovePageFromView") != null)
            {
                saveViewViewState(masterBean, request);
                ViewVO voView = (ViewVO) request.getPortletSession().getAttribute("mcrViewEditted");

                // Page ids checked in the view's page table; each is removed from the VO and, when
                // the tree is available, this view's membership is removed from the matching node
                // as well.
                String[] pagesSelectedListOfMembershipPages = request.getParameterValues("mcrCheckboxListOfCategoryMembers");
                
                // must remove category ID from selected page ids in navigation tree
                NavigationTree navTree = null;

                try
                {
                    NavigationService navService = (NavigationService) ServiceManager
                            .getService(Constants.NAVIGATION_SERVICE);
                    navTree = (NavigationTree) navService.getSession(session.getId()).getAttribute(
                            Constants.NAVIGATION_TREE);
                }
                catch (CoreException ce)
                {
                    // On failure navTree stays null, so only the VO loses the pages; the tree
                    // nodes keep their membership entries.
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + ce.getMessage());                
                }

                for (int numPageIds = 0; pagesSelectedListOfMembershipPages != null && numPageIds < pagesSelectedListOfMembershipPages.length; ++numPageIds)
                {
                    String pageId = pagesSelectedListOfMembershipPages[numPageIds];
                    voView.removePageMember(pageId);
                    if (navTree != null)
                    {
                        ((NavigationNode) (navTree.getNavigationNode(pageId))).removeCategoryMember(voView.getUniqueName());
                    }
                }

                // The node array and id array are rebuilt from the remaining members in the same
                // order, so navNodes[i] always has the id nodeIds[i].
                List pages = voView.getPageMembers();
                String[] nodeIds = new String[pages.size()];
                int numPages = 0;
                NavigationNode[] navNodes = new NavigationNode[nodeIds.length];
                
                for (Iterator iterator = pages.iterator(); iterator.hasNext();)
                {
                    NavigationNode node = (NavigationNode) iterator.next();
                    navNodes[numPages] = node;
                    nodeIds[numPages++] = node.getNodeID();
                }

                voView.setNavigationNodes(navNodes);
                voView.setNavigationNodeIds(nodeIds);
                masterBean.setEditedView(voView);
                loadViewViewState(masterBean, request);
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources", resource);
            }
            
            else if (request.getParameter("mcrViewNameAdvancedButton") != null)
            {
                // The current form is saved first so edits survive the trip to the advanced title
                // screen.
                saveViewViewState(masterBean, request);
                
                ViewVO voView = (ViewVO)session.getAttribute("mcrViewEditted");
                masterBean.setEditedView(voView);

                // Hands the VO's current advanced NLS settings to the title screen so it opens
                // with them filled in.
                saveEditTitleViewState(voView, request);
                
                resource = "../titleTranslation.jsp";
                session.setAttribute("manageconsoleresources",resource);
                
                b.setTitle(common_bundle.getString("jsp.breadcrumbs.advanced"));
                myBC.addBreadcrumb(b);
            }
                
          
            else if (request.getParameter("ButtonRestore") != null)
            {
                // Marks edit mode so a later OK updates the restored category instead of adding a
                // new one.
                session.setAttribute("mcrCheckIfTheViewIsInEditMode","true");

                CategoryService manager = null;
                try
                {
                    manager = (CategoryService)ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
                }
                catch (CoreException ce) 
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + ce.getMessage());       
                }
                
                //get the category 
                Category category = (manager == null) ? null : manager.getCategory(request.getParameter("mcrViewUniqueName"));
                //restore the view
                Category categoryRestored = null;
                try
                {
                    if (category != null)
                    {
                        // restoreCategory receives the view's unique name, the component ref from
                        // the stored category's text and the session id; a DatastoreException is
                        // only logged and leaves the result null.
                        categoryRestored = manager.restoreCategory(request.getParameter("mcrViewUniqueName"), category.getComponentText().getComponentRef(), session.getId());
                    }
                }
                catch (DatastoreException de)
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + de.getMessage());       
                }
                if (categoryRestored == null)
                {
                    logger.logp(Level.WARNING, CLASSNAME, methodName, "View is deleted or could not be restored!");
                    PortletUtils.addStatusMessage(request, new StatusMessage(
                            "com.ibm.isclite.portlet.nl.ManageViewsPortlet",
                            request.getLocale(), "jsp.message.error.viewnotexist", 2));
                    // On failure the VO already in session is kept and redisplayed along with the
                    // error message.
                    loadViewViewState(masterBean, request);
                }
                else
                {
                    //Create the VO from the restored Category
                    ViewVO voView = new ViewVO(categoryRestored);
                    voView.setSessionId(session.getId());
                    voView.createNavigationNodeMembersTree();
                    masterBean.setEditedView(voView);
                    masterBean.setViewAccessControlList(voView.getAccessControlList());
                    PortletUtils.updatePagingSettings(request, masterBean.getViewRoleMembershipPaging(), voView.getAccessControlList().size());
                    // Role paging and page paging are both refreshed; page paging here uses
                    // getPageCount rather than the node count minus one used by loadViewViewState.
                    PortletUtils.updatePagingSettings(request, masterBean.getViewPageMembershipPaging(), voView.getPageCount());
                    session.setAttribute("mcrViewEditted", voView);
                }
                
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources", resource);
            }
            
        }

        else if (formName.contains("com.ibm.isclite.CommonFormStringTranslation"))
        {    
            // Cancel on the advanced title screen reverts the VO with restoreAdvancedNameSettings,
            // redisplays the edit screen and pops the advanced crumb.
            if (request.getParameter("ButtonCancel") != null) 
            {
                
                ((ViewVO)session.getAttribute("mcrViewEditted")).restoreAdvancedNameSettings();
                loadViewViewState(masterBean,request);
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);
                
                myBC.removeBreadcrumb();
            }
            else if (request.getParameter("ButtonOK") != null)
            {
                ViewVO voView = (ViewVO)session.getAttribute("mcrViewEditted");
                if (null != voView){
                    // The value "enabled" switches the title to a resource bundle reference built
                    // from the key, location and module posted with it; anything else, including
                    // absence, turns advanced naming off.
                    String nlsBundleEnabled = request.getParameter("mcrParamUseAdvanced");
                    if ("enabled".equals(nlsBundleEnabled)){
                        String nlsBundleKey = request.getParameter("mcrParamNlsKey");
                        String nlsBundleLocation  = request.getParameter("mcrParamNlsLocation");
                        String nlsBundleModuleRef  = request.getParameter("mcrParamNlsModuleId");

                        voView.setResBundleKey( nlsBundleKey );
                        voView.setResBundleModuleRef( nlsBundleModuleRef );
                        voView.setResBundleLocation( nlsBundleLocation );
                        voView.setUseAdvancedNls( true );
                        // The settings are written and saved before validation, so they stay on
                        // the VO even when the title lookup below fails.
                        voView.saveAdvancedNameSettings();
                        // When the key cannot be resolved, an error is queued and the title screen
                        // state is refilled from the posted values. The return leaves
                        // "manageconsoleresources" on the title screen, keeps its crumb, and skips
                        // the removal of "editedCommonObject" below.
                        if (!PortletUtils.validateTitle( request, nlsBundleModuleRef, nlsBundleLocation, nlsBundleKey)){
                            PortletUtils.addStatusMessage(
                                        request,
                                        new StatusMessage( "com.ibm.isclite.portlet.nl.ISCAdminPortlets",
                                                            request.getLocale(),
                                                            "jsp.message.error.titlenotfound",
                                                            2 ) );
                            loadViewViewState( masterBean, request );
                            PortletUtils.saveEditTitleViewState( nlsBundleKey, nlsBundleLocation, nlsBundleModuleRef, true, request );
                            return masterBean;
                        }
                    }else{
                        voView.setUseAdvancedNls( false );
                        voView.saveAdvancedNameSettings();
                    }
                }
                // Applies the chosen naming mode to the VO's component text before the edit screen
                // is redisplayed.
                updateTitleView(request);
                loadViewViewState(masterBean,request);
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);
                myBC.removeBreadcrumb();
            }
            
            // Runs for both buttons and for any other submission of this form, except the early
            // return above.
            session.removeAttribute("editedCommonObject");
            
        } // end of CommonFormStringTranslation forms
        
        else if (formName.contains("com.ibm.isclite.CommonFormChooseRoles"))
        {
            // ADD keeps the chooser table state in session, then appends an access control entry
            // for each chosen role. The role type is read from a parameter named role plus
            // "roleTypeSuffix", e.g. "Admin" reads "AdminroleTypeSuffix", falling back to the
            // default RoleType when it is missing.
            if (request.getParameter("ButtonADD") != null)
            {
                //storing information about the table state
                String tableState = request.getParameter("adminTableStatePrefixcommonFormChooseRolesACLTable");
                request.getPortletSession().setAttribute("commonFormChooseRolesACLTable", tableState);

                String roleType = null;
                String[] rolesSelected = request.getParameterValues("rolesSelectedList");
                ViewVO voView = (ViewVO)session.getAttribute("mcrViewEditted");
                
                List accessControlList = voView.getAccessControlList();

                // No roles chosen leaves the list as it was, but the user still returns to the
                // edit screen.
                if (rolesSelected != null)
                {
                    String l = "";
                    String v= "";
                    
                    for (int i = 0; i < rolesSelected.length; ++i)
                    {
                        String roleName = rolesSelected[i];
                        
                        //Get role type.
                        roleType = request.getParameter(roleName + "roleTypeSuffix");
                        if (roleType == null) 
                        {
                            logger.logp(Level.WARNING, CLASSNAME, methodName, "Cannot get the role type from the request object, setting default role type");
                            roleType = RoleType.getDefault().getName();
                        }
                        accessControlList.add(new CategoryAccessControl(roleName, roleType));
                    }
                }
                
                voView.setAccessControlList(accessControlList);
             // we were here before, reconstruct state of the roles view
                loadViewViewState(masterBean,request);
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);
                
                myBC.removeBreadcrumb();
            }
    
            // Cancel keeps the table state as well, leaves the access control list untouched and
            // returns to the edit screen.
            if (request.getParameter("ButtonCancel") != null) 
            {
                //storing information about the table state
                String tableState = request.getParameter("adminTableStatePrefixcommonFormChooseRolesACLTable");
                request.getPortletSession().setAttribute("commonFormChooseRolesACLTable", tableState);
                
                // we were here before, reconstruct state of the roles view
                loadViewViewState(masterBean,request);
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);
                
                myBC.removeBreadcrumb();
            }

        } // end of CommonFormChooseRoles forms
        
        else if (formName.contains("com.ibm.isclite.ManageConsoleResourcesAvailablePagesForm"))
        {
            if (request.getParameter("ButtonADD") != null) 
            {
                // Selected page ids are appended after the VO's current ids, e.g. [p1, p2] plus
                // [p3] gives [p1, p2, p3]. A null selection becomes an empty array, so the list is
                // unchanged; loadViewViewState then rebuilds the member tree from the new ids.
                String[] panelCategoryLinksIDs = request.getParameterValues("mcrViewCategoryMembers");
                if (panelCategoryLinksIDs == null) panelCategoryLinksIDs = new String[0];
                ViewVO voView = (ViewVO) request.getPortletSession().getAttribute("mcrViewEditted");
                
                String[] previousArrayOfLinkIDs = voView.getNavigationNodeIds();
                
                String[] newArrayOfLinkIDs = new String[panelCategoryLinksIDs.length + previousArrayOfLinkIDs.length];
                for (int numOldIds = 0; numOldIds < previousArrayOfLinkIDs.length; ++numOldIds)
                {
                    newArrayOfLinkIDs[numOldIds] = previousArrayOfLinkIDs[numOldIds];
                }

                int iterator = previousArrayOfLinkIDs.length;
                
                for (int i = 0; i < panelCategoryLinksIDs.length; ++i)
                {
                    newArrayOfLinkIDs[iterator + i] = panelCategoryLinksIDs[i];
                }

                voView.setNavigationNodeIds(newArrayOfLinkIDs);
                loadViewViewState(masterBean,request);
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);
                
                myBC.removeBreadcrumb();
            }
            else if (request.getParameter("ButtonCancel") != null) 
            {
                loadViewViewState(masterBean,request);
                resource = "editView.jsp";
                session.setAttribute("manageconsoleresources",resource);
                
                myBC.removeBreadcrumb();
            }

        } // end of ManageConsoleResourcesAvailablePagesForm

        // The trail is written back and its items copied into the bean, which is what the JSP
        // reads.
        session.setAttribute("BreadcrumbKey", myBC);
        masterBean.setBreadcrumbs(myBC.getBreadcrumbs());
        return masterBean;
    }
    
    /**
     * Sets the edited view's component text title before it is saved. In advanced mode the title
     * becomes an NlsRef from the VO's key, location and module; an existing reference title is
     * replaced only when one of the three differs. Otherwise the title becomes an NlsString in the
     * request's language holding the typed view name, and a missing component text is created with
     * the global custom module as its component ref. A null typed name leaves the title unchanged.
     */
    private void updateTitleView(PortletRequest request) {
        
        PortletSession session = request.getPortletSession();
        
        // Initialize the ibm-portal-base package
        BasePackageImpl.init();
        EPackage.Registry ePackageRegistry = EPackage.Registry.INSTANCE;
        BasePackage basePackage = (BasePackage) ePackageRegistry.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-base.xsd");
        BaseFactory baseFactory = basePackage.getBaseFactory();
        
        ViewVO voView = (ViewVO)session.getAttribute("mcrViewEditted");
        // Advanced mode reads its component text unchecked, so it expects one to exist already.
        if( voView.isUseAdvancedNls() ){
            
            Text titleText = voView.getComponentText().getTitle();
            if( ( null != titleText ) && ( null != titleText.getNlsRef() ) ){
                // A blank or missing module ref on the existing reference is compared as the
                // component's own ref; e.g. module "" with component ref M is compared as M
                // against the VO's module.
                String moduleRef = "";
                if (titleText.getNlsRef().getModuleRef() != null && !titleText.getNlsRef().getModuleRef().trim().equals("")){
                    moduleRef = titleText.getNlsRef().getModuleRef();
                }
                else{
                    moduleRef = voView.getComponentText().getComponentRef();
                }
                // If key, location and module all match, the existing title object is kept as it
                // is.
                if( !titleText.getNlsRef().getKey().equals( voView.getResBundleKey() ) ||
                    !titleText.getNlsRef().getLocationName().equals( voView.getResBundleLocation() ) ||
                    !moduleRef.equals( voView.getResBundleModuleRef() ) ){
                
                    Text title = null;
                    NlsRef nlsRef = null;
                    
                    // create a nlsRef
                    title = baseFactory.createText();
                    nlsRef = baseFactory.createNlsRef();
                    nlsRef.setKey( voView.getResBundleKey() );
                    nlsRef.setLocationName( voView.getResBundleLocation() );
                    nlsRef.setModuleRef( voView.getResBundleModuleRef() );
                    
                    // set the nlsRef to the title object
                    title.setNlsRef( nlsRef );
                    voView.getComponentText().setTitle( title );
                }
            }
            else{
                // With no title, or a title without a reference, a new reference title is always
                // created.
                Text title = null;
                NlsRef nlsRef = null;
                
                // create a nlsRef
                title = baseFactory.createText();
                nlsRef = baseFactory.createNlsRef();
                nlsRef.setKey( voView.getResBundleKey() );
                nlsRef.setLocationName( voView.getResBundleLocation() );
                nlsRef.setModuleRef( voView.getResBundleModuleRef() );
                
                // set the nlsRef to the title object
                title.setNlsRef( nlsRef );
                voView.getComponentText().setTitle( title );
            }
        }
        else{
            
            String viewName = request.getParameter("mcrViewName");
            if ( null != viewName ) 
            {
                Text title = null;
                NlsString nlsString = null;
                
                // create a text tag
                title = baseFactory.createText();
                
                // create a string
                nlsString = baseFactory.createNlsString();
                // Only the language part of the locale is recorded, e.g. "de" for de_DE.
                nlsString.setLang(request.getLocale().getLanguage());
                nlsString.setValue(viewName);
                
                // add the text to the nls string object
                title.getNlsString().add(nlsString);
                
                // get the componentText for the view, usually has the component ref and description
                ComponentText componentText = voView.getComponentText();
                if (componentText == null)
                {
                    // create a new ComponentText if not currently there (new view)
                    RegistryPackage pkg = (RegistryPackage) ePackageRegistry.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-registry.xsd");
                    componentText = pkg.getRegistryFactory().createComponentText();
                    
                    // create a component reference (using global custom module)
                    componentText.setComponentRef("com.ibm.isclite.global.custom.module");

                }
                // An existing component text keeps its component ref and only its title is
                // replaced.
                componentText.setTitle(title);

                // update view
                voView.setComponentText(componentText);
            }
            
        }
    }

    /**
     * Runs two checks and reports every failure: a title that is null or blank after trimming, and
     * a title equal, in the request locale, to another category's title. The edited view's own
     * category is skipped by unique name, so saving an unchanged title passes. If the service
     * lookup fails, only the blank check applies.
     */
    private boolean validateView(PortletRequest request,ManageViewsBean masterBean,boolean isEditMode)
    {
        String methodName="validateView";
        ViewVO testVO = (ViewVO)masterBean.getEditedView();
        boolean valid = true;
        String testString = testVO.getTitle(request.getLocale());
        if (testString != null) testString = testString.trim();
        if ((testString == null) || testString.equals(""))
        {
            PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ManageViewsPortlet",
                    request.getLocale(), "jsp.message.error.emptyviewname", 2));
            valid = false;
        }
        
        CategoryService manager = null;
        try
        {
            manager = (CategoryService)ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
            
            Category [] categories = manager.getCategories();
            
            for (int i=0;i<categories.length;i++)
            {
                Category category = categories[i];
                // String.equals is exact and case-sensitive, and only the edited title is trimmed;
                // e.g. "Ops" and "ops" do not clash.
                if (!category.getUniqueName().equals(testVO.getUniqueName()) 
                        && category.getTitle(request.getLocale()).equals(testString))
                {
                    PortletUtils.addStatusMessage(request, 
                            new StatusMessage("com.ibm.isclite.portlet.nl.ManageViewsPortlet",
                            request.getLocale(), "jsp.message.error.viewexists", 2));
                    valid = false;
                    break;
                }
            }
        }
        catch (CoreException te) 
        {
            logger.logp(Level.WARNING,CLASSNAME, methodName, "Problem with retrieving the CategoryService: " + te.getMessage());
        }
        
        return valid;
    }

    
    /**
     * Only the listing table's posted state is kept, under "iscViewsTable"; the bean is not
     * changed.
     */
    private void saveViewsListingState(ManageViewsBean masterBean, PortletRequest request)
    {
        // store table state
        String tableState = request.getParameter("adminTableStatePrefixiscViewsTable");
        request.getPortletSession().setAttribute("iscViewsTable", tableState);
    }

    /**
     * Copies the edit form into the VO in session: the filter tasking flag, title, role types,
     * page launch flags, default page, section expansion and both table states. Every edit-form
     * action that leaves or redisplays the screen calls it first so input is not lost, and OK
     * calls it before validateView. Called only from the edit-form branch, so the form name
     * parameter it reads is always present.
     */
    private void saveViewViewState(ManageViewsBean masterBean,PortletRequest request)
    {
        ViewVO voView = (ViewVO)request.getPortletSession().getAttribute("mcrViewEditted");
        
        // An unchecked checkbox is not posted at all, so absence means false.
        if(request.getParameter("mcrViewFilterTasking") != null) 
        {
            voView.setFilterTasking(true);
        }
        else
        {
            voView.setFilterTasking(false);
        }
        
        //Translatable name.

        String viewName = request.getParameter("mcrViewName");
        if (viewName != null)
        {
            if (!voView.getTitle(request.getLocale()).equals(viewName))
            {
                // not changing title
            }
        }
        
        ComponentText componentText = voView.getComponentText();
        
        // first time or advanced being used (save is called for advanced OK)
        // or undo advanced settings (advanced cancel) (use title below instead)
        Text titleText = null;
        if (componentText != null)
        {
            titleText = componentText.getTitle();
        }
        
        // The plain title is rebuilt only when advanced naming is off and either the current title
        // is still a reference (switching back from advanced) or the typed name differs from the
        // current title; e.g. current title "Ops" with "Ops" typed and no reference leaves it
        // alone.
        if (!voView.isUseAdvancedNls() && 
            ((titleText != null && titleText.getNlsRef() != null) || 
             (!voView.getTitle(request.getLocale()).equals(viewName))))
        {
            // either on first time save or advanced in use, create/recreate title
            Text title = null;
            NlsString nlsString = null;
            
            //Create the basePackage
            BasePackageImpl.init();
            EPackage.Registry ePackageRegistry = EPackage.Registry.INSTANCE;
            BasePackage basePackage = (BasePackage)ePackageRegistry.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-base.xsd");
            BaseFactory baseFactory = basePackage.getBaseFactory();
            
            // create a text tag
            title = baseFactory.createText();
            
            // An existing component text gets a language-tagged NlsString; a new one, built below,
            // gets a plain string title and the global custom module ref.
            if (componentText != null)
            {
                // create a string
                nlsString = baseFactory.createNlsString();
                nlsString.setLang(request.getLocale().getLanguage());
                nlsString.setValue(viewName);
                
                // add the text to the nls string object
                title.getNlsString().add(nlsString);
                
                // set the title for the component text
                voView.getComponentText().setTitle(title);
            }
            else
            {
                //Get the ibm-portal-registry package
                RegistryPackageImpl.init();
                RegistryPackage registryPackage = (RegistryPackage)ePackageRegistry.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-registry.xsd");
                
                // create a new ComponentText if not currently there (new view)
                ComponentText newComponentText = registryPackage.getRegistryFactory().createComponentText();
                
                // create a string
                title.setString(viewName);
        
                newComponentText.setTitle(title);
                
                // create a component reference (using global custom module)
                newComponentText.setComponentRef("com.ibm.isclite.global.custom.module");
                
                // update view
                voView.setComponentText(newComponentText);        
            }

        }
        
        //Store the access control list.
        List accessControlList = voView.getAccessControlList();
        String roleName = null;
        String roleType = null;
        List transferList = new ArrayList();
        // Rebuilds the list entry by entry: each role keeps its name and default flag, takes its
        // type from the role-named "roleTypeSuffix" parameter when posted, and otherwise keeps its
        // current type.
        Iterator iterator = accessControlList.iterator();// get all application roles
        while (iterator.hasNext())
        {
            CategoryAccessControl categoryAllowableEntity = (CategoryAccessControl)iterator.next();

            roleName = categoryAllowableEntity.getApplicationRole();
            
            // keep the current role type when the request does not carry one
            roleType = request.getParameter(roleName + "roleTypeSuffix");
            if (roleType == null) roleType = categoryAllowableEntity.getRoleType();
            transferList.add(new CategoryAccessControl(roleName, roleType,categoryAllowableEntity.isDefaultRole()));
            voView.setAccessControlList(transferList);
        }
        
        // save the launchable state
        if(request.getParameter("mcrViewCheckboxSetLaunchablePages") != null)
        {
            voView.setAllPagesToLaunch(true);
        } 
        else 
        {
            voView.setAllPagesToLaunch(false);
        }
        
        // Get the launchable pages
        String[] launchableNodes = request.getParameterValues("mcrViewCategoryLaunchablePages");
        List launchableNodeList = null;
        if (launchableNodes != null) 
        {
            // Arrays.asList returns a fixed-size view; it is only used for contains() below.
            launchableNodeList = Arrays.asList(launchableNodes);
        } 
        else
        {
            launchableNodeList = new ArrayList();
        }

        // now deal with page launch flags
        List nodeMembers = voView.getPageMembers();
        
        // Save the default page.
        String defaultPageId = request.getParameter("mcrViewDefaultPage");
        if (defaultPageId != null) 
        {
            // The default page id is resolved through the VO's member tree; no posted id clears
            // the default page.
            voView.setDefaultPage(voView.getNavigationNodeMembersTree().getNavigationNode(defaultPageId));
        } 
        else
        {
            voView.setDefaultPage(null);
        }
            
        // Each member page gets a launch flag: true for all pages when that checkbox is set,
        // otherwise only for ids posted as launchable. The flag goes into this view's existing
        // membership on the node, or a new membership carrying the view's id and localized title
        // is added.
        for (iterator = nodeMembers.iterator(); iterator.hasNext();)
        {
            NavigationNode node = (NavigationNode)iterator.next();
            boolean isLaunchable = false;
            if (request.getParameter("mcrViewCheckboxSetLaunchablePages") != null)
            {
                isLaunchable = true;
            } 
            else
            {
                isLaunchable = launchableNodeList.contains(node.getNodeID());
            }

            // only nodes of type 2 can be launched
            if (node.getType() != 2) 
            {
                isLaunchable = false;
            }
            
            if (node.containsCategoryID(voView.getUniqueName())) 
            {
                node.getCategoryMember(voView.getUniqueName()).setLaunch(isLaunchable);
            } 
            else
            {
                CategoryMember categoryMember = new CategoryMember();
                categoryMember.setCategoryId(voView.getUniqueName());
                categoryMember.setCategoryName(voView.getTitle(request.getLocale()));
                categoryMember.setLaunch(isLaunchable);

                node.addCategoryMember(categoryMember);
            }
        }

        NavigationNode[] pageNodes = new NavigationNode[nodeMembers.size()];
        // Member nodes are copied out in list order as the VO's node array.
        nodeMembers.toArray(pageNodes);

        voView.setNavigationNodes(pageNodes);
        
        // store table state
        String creationUniqueIdParam = request.getParameter("com.ibm.isclite.portlet.formName").replace("com.ibm.isclite.ManageConsoleResourcesEditViewForm","");
        String roleSectionState = request.getParameter("mcrPrefixCollapsableSection" + creationUniqueIdParam + "mcrRoleMembershipSection");
        // Boolean.parseBoolean gives false for a missing parameter, so an absent section state
        // means collapsed.
        voView.setRoleSectionExpanded(Boolean.parseBoolean(roleSectionState));
        
        String pageSectionState = request.getParameter("mcrPrefixCollapsableSection" + creationUniqueIdParam + "mcrPageMembershipSection");
        voView.setPageSectionExpanded(Boolean.parseBoolean(pageSectionState));
        
        // save table state for the view pages table
        String tableState = request.getParameter("adminTableStatePrefixiscViewPagesTable");
        request.getPortletSession().setAttribute("iscViewPagesTable", tableState);
        
        // save table state for the view acl table
        tableState = request.getParameter("adminTableStatePrefixiscViewACLTable");
        request.getPortletSession().setAttribute("iscViewACLTable", tableState);
        
        masterBean.setEditedView(voView);
    }
    
    /**
     * Reverse of saveViewViewState: publishes the session VO into the bean, sizes role paging by
     * the access control list length, then rebuilds the member tree from the VO's page ids and
     * sizes page paging by its node count minus one, e.g. 4 nodes give 3. Nearly every path back
     * to editView.jsp calls it so the screen reflects the latest VO.
     */
    private void loadViewViewState(ManageViewsBean masterBean, PortletRequest request)
    {
        ViewVO voView = (ViewVO)request.getPortletSession().getAttribute("mcrViewEditted");
        masterBean.setEditedView(voView);
        
        masterBean.setViewAccessControlList(voView.getAccessControlList());
        PortletUtils.updatePagingSettings(request, masterBean.getViewRoleMembershipPaging(), voView.getAccessControlList().size());
        
        // to get the page members, you have to traverse over the navigation tree and get the navigation nodes for each id
        voView.createNavigationNodeMembersTree();
        PortletUtils.updatePagingSettings(request, masterBean.getViewPageMembershipPaging(), voView.getNavigationNodeMembersTree().getNumberOfNodes() - 1);

    }

    /**
     * Loads every stored category, wraps each in a ViewVO bound to this session with its member
     * tree built, and hands the array to the bean with the views paging made current and sized to
     * the count. On a CoreException the failure is only logged and the bean's view list is not
     * set.
     */
    private void loadViewListingViewState(PortletRequest request, ManageViewsBean bean)
    {
        String methodName="loadViewListingViewState";
        PortletSession session = request.getPortletSession();
        CategoryService manager = null;
        Category[] categories = null;
        ViewVO[] viewVOs;
        try
        {
            manager = (CategoryService)ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
            categories = manager.getCategories();
            viewVOs = new ViewVO[categories.length];
            for (int i=0;i<categories.length;i++)
            {
                viewVOs[i] = new ViewVO((Category) categories[i]);
                viewVOs[i].setSessionId(session.getId());
                viewVOs[i].createNavigationNodeMembersTree();
            }
            bean.setAllCustomViews(viewVOs);
            bean.setPaging(bean.getViewsPaging());
            PortletUtils.updatePagingSettings(request, bean.getViewsPaging(), categories.length);
        }
        catch(CoreException ce)
        {
            logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + ce.getMessage());
        }
    }
    
    /**
     * Forwards the VO's advanced NLS settings to PortletUtils, which keeps them for the advanced
     * title screen.
     */
    private void saveEditTitleViewState(ViewVO voView, PortletRequest request) {
        PortletUtils.saveEditTitleViewState(voView.getResBundleKey(), voView.getResBundleLocation(),
                voView.getResBundleModuleRef(), voView.isUseAdvancedNls(), request);
    }

}
