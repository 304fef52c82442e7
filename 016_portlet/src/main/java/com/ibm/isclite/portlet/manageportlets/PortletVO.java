/*
 * PortletVO holds one portlet for the manage-portlets view: its unique name, module, session, a
 * copied title, resource-bundle name settings and its own access control list. The constructor
 * fetches the portlet's permissions from the security service through getAccessControlList, builds
 * a new PortletAccessControl from each entry and stores that new list. It then fills the
 * resource-bundle fields from the title's NLS reference and saves them, so
 * restoreAdvancedNameSettings can roll later edits back. When copyPending is set,
 * originalUniqueName names the source portlet, copyACLfromOriginal takes its permissions, and
 * getPageMembers returns an empty list.
 */
package com.ibm.isclite.portlet.manageportlets;

import com.ibm.isc.datastore.TitleServiceException;
import com.ibm.isc.datastore.exceptions.PortletEntityNotFoundException;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.portletentities.PortletEntity;
import com.ibm.isc.wccm.portletentities.PortletWindowIdentifier;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.portlet.AdvancedNameSettings;
import com.ibm.isclite.portlet.IValueObject;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.customizer.util.CustomizerUtil;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PortletAccessControl;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.portletentities.PortletEntityService;
import com.ibm.isclite.service.datastore.topology.TopologyService;
import com.ibm.isclite.service.security.SecurityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PortletVO implements IValueObject {

    /**
     * Short name passed as the source class to logp, while the logger itself is registered under
     * the full class name.
     */
    private static String CLASSNAME = "PortletVO";
    private static Logger logger = Logger.getLogger(PortletVO.class.getName());


	private String resBundleModuleRef;

	private String resBundleKey;

	private String resBundleLocation;

	/**
	 * True only when the title had an NLS reference at construction, or after a later setter or
	 * restore call sets it.
	 */
	private boolean useAdvancedNls;

	// saved advanced name settings, used to restore them
	private AdvancedNameSettings ans;


	/**
	 * copyPending decides whether setOriginalUniqueName stores its argument, what
	 * getOriginalUniqueName returns, whether copyACLfromOriginal runs and whether getPageMembers
	 * queries the services.
	 */
	private boolean copyPending; // true if we are creating a copy.xxx for editing in
								// the modal
	private String originalUniqueName; // will hold the name of the portlet to be
										// copied if we have a copyPending portlet

	private String uniqueName;
	private String sessionId;
	private Text title;
	private String displayTitle;
	private String moduleRef;
	private String pageRef;

	/**
	 * While null, getAccessControlList reads the permissions from the security service; once set,
	 * it is returned as is.
	 */
	private List accessControlList;

	// for list of assigned roles for a specific portlet
	private boolean roleSectionExpanded;

	/**
	 * Only the prefix is tested: "copy.myPortlet" is a copy, "myPortlet.copy" is not.
	 */
	public boolean isCopied() {
		return uniqueName.startsWith("copy.");
	}

	public void setAccessControlList(List accessControlList) {
		this.accessControlList = accessControlList;
	}

	private boolean portletCanBeCopied;

	/**
	 * guid becomes uniqueName and is the key both for the permission lookup and for the copy
	 * exclusion check.
	 */
	public PortletVO(String guid, String moduleRef, String sessionId,
			Text titleProp) {
		final String METHODNAME = "PortletVO(cons)";

		this.moduleRef = moduleRef;
		this.sessionId = sessionId;
		// uniqueName and sessionId must be set before the next call, because the permission lookup
		// uses both.
		this.uniqueName = guid;
		// accessControlList is still null here, so this reads from the security service; if that
		// lookup fails, an empty list comes back and the portlet starts with no roles.
		List originalACL = getAccessControlList();
		List copyACL = new ArrayList();
		for (Iterator iterator = originalACL.iterator(); iterator.hasNext();) {
			PortletAccessControl original = (PortletAccessControl) iterator.next();
			// for each original we should make a deep copy
			PortletAccessControl copied = new PortletAccessControl(original);
			copyACL.add(copied);
		}
		// this PortletVO will get its own snapshot copy of a new ACL, it is
		// not tracking the original
		setAccessControlList(copyACL);

		// binarySearch gives a correct answer only if portletExcludeList is sorted; a negative
		// result means guid is absent, so the portlet can be copied. For a list {"a", "c"} and
		// guid "b" the result is -2, so copying is allowed.
		if (Arrays.binarySearch(CustomizerUtil.portletExcludeList, guid) < 0) {
			setPortletCanBeCopied(true);
		} else {
			setPortletCanBeCopied(false);
		}

		// These defaults remain when the title is null or has no NLS reference.
		setResBundleKey("");
		setResBundleLocation("");
		setResBundleModuleRef("");
		setUseAdvancedNls(false);

		// make a copy of the titleProperty
		title = TitleUtil.copyText(titleProp);
		if (titleProp != null) {
			if (titleProp.getNlsRef() != null) {
				// A missing or blank bundle module falls back to this portlet's module: a module
				// ref of "  " trims to "" and moduleRef is used instead.
				if ((titleProp.getNlsRef().getModuleRef() == null)
						|| titleProp.getNlsRef().getModuleRef().trim().equals("")) {
					setResBundleModuleRef(this.getModuleRef());
				} else {
					setResBundleModuleRef(titleProp.getNlsRef().getModuleRef());
				}
				setResBundleKey(titleProp.getNlsRef().getKey());
				setResBundleLocation(titleProp.getNlsRef().getLocationName());
				setUseAdvancedNls(true);
			}
		}

		// The snapshot is taken after all name fields are final, so a restore returns to the state
		// the constructor built.
		saveAdvancedNameSettings();
		return;
	}



	/**
	 * Each call replaces the previous snapshot, so a later restore goes back to the most recent
	 * save rather than to construction.
	 */
	public void saveAdvancedNameSettings() {
		ans = new AdvancedNameSettings();
		ans.setResBundleKey(getResBundleKey());
		ans.setResBundleLocation(getResBundleLocation());
		ans.setResBundleModuleRef(getResBundleModuleRef());
		ans.setUseAdvancedNls(isUseAdvancedNls());
	}

	/**
	 * Relies on ans, which the constructor always sets through saveAdvancedNameSettings.
	 */
	public void restoreAdvancedNameSettings() {
		setResBundleKey(ans.getResBundleKey());
		setResBundleLocation(ans.getResBundleLocation());
		setResBundleModuleRef(ans.getResBundleModuleRef());
		setUseAdvancedNls(ans.isUseAdvancedNls());
		return;
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}

	/**
	 * Nothing is cached while the field is null: every call makes a new security service request
	 * and returns a new list, or an empty list on failure.
	 */
	public List getAccessControlList() {
		final String METHODNAME = "getAccessControlList";
		if (accessControlList == null) {
			try {
				return ((SecurityService) ServiceManager
						.getService("com.ibm.isclite.service.security.SecurityService"))
						.getPortletPermissions(this.getUniqueName(), sessionId);
			} catch (CoreException ce) {
				logger.logp(Level.WARNING, CLASSNAME, METHODNAME,
						"Error getting the security service");
				return new ArrayList();
			} catch (PortletEntityNotFoundException pe) {
				logger.logp(Level.WARNING, CLASSNAME, METHODNAME, pe
						.getMessage());
				return new ArrayList();

			}
		} else {
			logger
					.logp(
							Level.FINEST,
							CLASSNAME,
							METHODNAME,
							"The access control list for the portlet had been defined through the MCR portlet");
			return accessControlList;
		}
	}

	public String getModuleRef() {
		return moduleRef;
	}

	public void setModuleRef(String moduleRef) {
		this.moduleRef = moduleRef;
	}

	/**
	 * Gives one role per ACL entry, in list order; duplicate roles are kept.
	 */
	public List getAlreadyAssignedRoles() {

		// collect the application roles of the access control list
		List assignedRoles = new ArrayList();
		AccessControl acl;
		List acList = getAccessControlList();
		for (Iterator acIt = acList.iterator(); acIt.hasNext();) {
			acl = (AccessControl) acIt.next();
			assignedRoles.add(acl.getApplicationRole());
		}
		return assignedRoles;
	}

	public String getSessionId() {
		return sessionId;
	}

	public List getPageMembers() {
		final String METHODNAME = "getPageMembers";
		List pageMembers = new ArrayList();
		// A pending copy is not yet stored as an entity, so it has no pages and no service calls
		// are made.
		if (copyPending) {
			return pageMembers;
		}
		PortletEntityService portletEntityService = null;
		NavigationService navigationService = null;
		TopologyService topologyService = null;
		PortletEntity portletEntity = null;
		try {
			portletEntityService = (PortletEntityService) ServiceManager
					.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");
			navigationService = (NavigationService) ServiceManager
					.getService("com.ibm.isclite.service.datastore.navigation.NavigationService");
			topologyService = (TopologyService) ServiceManager
					.getService(Constants.TOPOLOGY_SERVICE);
			portletEntity = portletEntityService.getPortletEntity(uniqueName, moduleRef);

		} catch (CoreException ce) {
			logger.logp(Level.WARNING, CLASSNAME, METHODNAME,
					"Error getting the services" + ce.getMessage());
			return pageMembers;
		}
		// The navigation tree is read from the navigation session that belongs to this sessionId.
		NavigationTree navigationTree = (NavigationTree) navigationService.getSession(sessionId)
					.getAttribute(Constants.NAVIGATION_TREE);
		// Each portlet window maps to a page layout window name, and the text before "-SPSVS-" is
		// the page node id: "pageA-SPSVS-win1" gives "pageA". Without the separator the whole name
		// is used. Ids not found in the tree are skipped, and a page is listed once per window on
		// it.
		if (portletEntity.getPortletWindowIdentifier() != null) {
			for (Iterator it = portletEntity.getPortletWindowIdentifier().iterator(); it
					.hasNext();) {
				PortletWindowIdentifier pi = (PortletWindowIdentifier) it.next();
				String aPageRef = topologyService
						.getModNavPgWinNamefromPIIToModuleNavLayoutWindowName(pi.getUniqueName());
				String pageNodeId = aPageRef.split("-SPSVS-")[0];
				NavigationNode node = navigationTree.getNavigationNode(pageNodeId);
				if (node != null) {
					pageMembers.add(node);
				}
			}
		}
		return pageMembers;
	}

	public boolean isRoleSectionExpanded() {
		return roleSectionExpanded;
	}

	public void setRoleSectionExpanded(boolean roleSectionExpanded) {
		this.roleSectionExpanded = roleSectionExpanded;
	}

	public List getInitialDefinedRoles() {
		return null;
	}

	public void setInitialDefinedRoles(List initialDefinedRoles) {
		return;
	}

	public String getResBundleKey() {
		return resBundleKey;
	}

	public void setResBundleKey(String resBundleKey) {
		this.resBundleKey = resBundleKey;
	}

	public String getResBundleLocation() {
		return resBundleLocation;
	}

	public void setResBundleLocation(String resBundleLocation) {
		this.resBundleLocation = resBundleLocation;
	}

	public String getResBundleModuleRef() {
		return resBundleModuleRef;
	}

	public void setResBundleModuleRef(String resBundleModuleRef) {
		this.resBundleModuleRef = resBundleModuleRef;
	}

	public boolean isUseAdvancedNls() {
		return useAdvancedNls;
	}

	public void setUseAdvancedNls(boolean useAdvancedNls) {
		this.useAdvancedNls = useAdvancedNls;
	}

	public String getDisplayTitle() {
		return displayTitle;
	}

	public void setDisplayTitle(String displayTitle) {
		this.displayTitle = displayTitle;
	}


	public String getPageRef() {
		return pageRef;
	}

	public void setPageRef(String pageRef) {
		this.pageRef = pageRef;
	}

	public boolean isPortletCanBeCopied() {
		return portletCanBeCopied;
	}

	public void setPortletCanBeCopied(boolean portletCanBeCopied) {
		this.portletCanBeCopied = portletCanBeCopied;
	}


	public boolean isCopyPending() {
		return copyPending;
	}

	public void setCopyPending(boolean copyPending) {
		this.copyPending = copyPending;
	}


	public Text getTitle() {
		return title;
	}

	/**
	 * If the title cannot be resolved for the locale, the unique name is shown instead.
	 */
	public String getTitle(Locale locale) {
		try {
			return TitleUtil.getTitle( locale, getTitle(), getModuleRef() );
		} catch ( TitleServiceException ignore ) {
		}
		return getUniqueName();
	}	
	
	public void setTitle(Text title) {
		this.title = title;
	}


	/**
	 * Outside a pending copy this logs a warning and returns the current unique name.
	 */
	public String getOriginalUniqueName() {
		if (copyPending == true) {
			return originalUniqueName;
		} else {
			logger.log(Level.WARNING,
					"incorrect usage of PortletVO.getOriginalUniqueName()");
			return uniqueName;
		}
	}

	/**
	 * The value is dropped unless copyPending is already true, so setCopyPending(true) must be
	 * called first.
	 */
	public void setOriginalUniqueName(String originalUniqueName) {
		if (copyPending == true) {
			this.originalUniqueName = originalUniqueName;
		}
	}

	/**
	 * Does nothing unless a copy is pending and its source name is set; it then replaces this
	 * object's ACL with new entries built from the source portlet's permissions. On a service or
	 * lookup failure it logs and keeps the current list.
	 */
	public void copyACLfromOriginal() {
		if ((copyPending != true) || (originalUniqueName == null)) {
			return;
		}

		try {
			List originalACL = ((SecurityService) ServiceManager
					.getService("com.ibm.isclite.service.security.SecurityService"))
					.getPortletPermissions(originalUniqueName, sessionId);
			List copyACL = new ArrayList();
			for (Iterator iterator = originalACL.iterator(); iterator.hasNext();) {
				PortletAccessControl original = (PortletAccessControl) iterator.next();
				PortletAccessControl copied = new PortletAccessControl(original);
				copyACL.add(copied);
			}
			setAccessControlList(copyACL);
		} catch (CoreException ce) {
			logger.logp(Level.WARNING, CLASSNAME, "copyACLfromOriginal",
					"Error getting the security service");
		} catch (PortletEntityNotFoundException pe) {
			logger.logp(Level.WARNING, CLASSNAME, "copyACLfromOriginal", pe
					.getMessage());
		}
		return;

	}

}
