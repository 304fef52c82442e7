/*
 * Stand-in for the portal server's content and layout models (the portal server is a host program
 * that cannot be had). Base pages, made by createPage() as the portal's administration would, are
 * seen by every user; the pages the dynamic UI manager launches from them are kept per session
 * (portal session attribute), with the session's selected and last visited page. The user's
 * favorites (com.ibm.wps.favorites.Favorites) are found by unique name.
 */
package com.ibm.wps.model.impl;

import com.ibm.portal.ListModel;
import com.ibm.portal.Locator;
import com.ibm.portal.ObjectID;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentPage;
import com.ibm.portal.content.LayoutControl;
import com.ibm.portal.content.LayoutModel;
import com.ibm.portal.propertybroker.property.PropertyValue;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.favorites.Favorites;
import com.ibm.wps.services.identification.IdentificationMgr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.pluto.om.common.Description;
import org.apache.pluto.om.common.PreferenceSet;
import org.apache.pluto.om.entity.PortletApplicationEntity;
import org.apache.pluto.om.entity.PortletEntity;
import org.apache.pluto.om.portlet.PortletDefinition;
import org.apache.pluto.om.window.PortletWindowList;

public class PortalModel {

    private static final PortalModel INSTANCE = new PortalModel();
    private static final String SESSION_PAGES = PortalModel.class.getName() + ".pages";

    private final Map basePages = new LinkedHashMap();

    public static PortalModel getInstance() {
        return INSTANCE;
    }

    /** Makes a base page with the unique name and one window per portlet definition. */
    public synchronized ContentPage createPage(String uniqueName, String title, PortletDefinition[] portlets) {
        Page page = new Page(IdentificationMgr.getIdentification().createObjectID(uniqueName), uniqueName, title);
        for (int i = 0; i < portlets.length; i++) {
            page.addWindow(null, portlets[i], null);
        }
        basePages.put(page.id, page);
        return page;
    }

    /** A launched page of the session or a base page, or null. */
    public synchronized Page findPage(HttpServletRequest request, ObjectID id) {
        Page page = (Page) sessionPages(request).pages.get(id);
        return page != null ? page : (Page) basePages.get(id);
    }

    /** A page that the session launched, or null. */
    public synchronized Page findLaunchedPage(HttpServletRequest request, ObjectID id) {
        return (Page) sessionPages(request).pages.get(id);
    }

    /** Launches a copy of the page (new ids for it and its windows) in the session. */
    public synchronized Page launch(HttpServletRequest request, Page base) {
        Page page = new Page(IdentificationMgr.getIdentification().createObjectID(null), base.uniqueName, base.title);
        for (Iterator it = base.windows.iterator(); it.hasNext();) {
            page.addWindow(null, ((Window) it.next()).definition, null);
        }
        sessionPages(request).pages.put(page.id, page);
        return page;
    }

    public synchronized boolean remove(HttpServletRequest request, ObjectID pageID) {
        return sessionPages(request).pages.remove(pageID) != null;
    }

    /** The ids of the pages the session launched. */
    public synchronized List getLaunchedPageIDs(HttpSession session) {
        return new ArrayList(sessionPages(session).pages.keySet());
    }

    /** Makes the page the session's selected page. */
    public synchronized void select(HttpServletRequest request, ObjectID pageID) {
        SessionPages pages = sessionPages(request);
        if (!pageID.equals(pages.selected)) {
            pages.lastVisited = pages.selected;
            pages.selected = pageID;
        }
    }

    /** The selected page; the first base page while none is selected. */
    public synchronized Page getSelectedPage(HttpServletRequest request) {
        ObjectID selected = sessionPages(request).selected;
        Page page = selected == null ? null : findPage(request, selected);
        if (page == null && !basePages.isEmpty()) {
            page = (Page) basePages.values().iterator().next();
        }
        return page;
    }

    /** The page selected before the selected one, if it still exists. */
    public synchronized ObjectID getLastVisitedPage(HttpServletRequest request) {
        ObjectID last = sessionPages(request).lastVisited;
        return last != null && findPage(request, last) != null ? last : null;
    }

    public ContentModel getContentModel(final HttpServletRequest request) {
        return new ContentModel() {
            public Locator getLocator() {
                return new Locator() {
                    public Object findByID(ObjectID id) {
                        Page page = findPage(request, id);
                        return page != null ? page : Favorites.of(request).findByID(id);
                    }

                    public Object findByUniqueName(String uniqueName) {
                        synchronized (PortalModel.this) {
                            for (Iterator it = basePages.values().iterator(); it.hasNext();) {
                                Page page = (Page) it.next();
                                if (uniqueName.equals(page.uniqueName)) {
                                    return page;
                                }
                            }
                        }
                        return Favorites.of(request).findByUniqueName(uniqueName);
                    }
                };
            }

            public LayoutModel getLayoutModel(ContentPage page) {
                return (Page) page;
            }

            public Object getRoot() {
                return this;
            }

            public Iterator getChildren(Object node) {
                if (node instanceof Favorites) {
                    return ((Favorites) node).getChildren();
                }
                if (node != this) {
                    return Collections.emptyIterator();
                }
                synchronized (PortalModel.this) {
                    List all = new ArrayList(basePages.values());
                    all.addAll(sessionPages(request).pages.values());
                    return all.iterator();
                }
            }
        };
    }

    private SessionPages sessionPages(HttpServletRequest request) {
        HttpSession session = (HttpSession) request.getAttribute(RunData.PORTAL_SESSION);
        return sessionPages(session != null ? session : request.getSession(true));
    }

    private SessionPages sessionPages(HttpSession session) {
        SessionPages pages = (SessionPages) session.getAttribute(SESSION_PAGES);
        if (pages == null) {
            pages = new SessionPages();
            session.setAttribute(SESSION_PAGES, pages);
        }
        return pages;
    }

    private static final class SessionPages implements Serializable {
        final Map pages = new LinkedHashMap();
        ObjectID selected;
        ObjectID lastVisited;
    }

    /** A page, which is also the model of its layout: the page is the root, its windows the children. */
    public static final class Page implements ContentPage, LayoutModel, Serializable {

        private final ObjectID id;
        private final String uniqueName;
        private final String title;
        private final List windows = new ArrayList();

        Page(ObjectID id, String uniqueName, String title) {
            this.id = id;
            this.uniqueName = uniqueName;
            this.title = title;
        }

        public ObjectID getObjectID() {
            return id;
        }

        public ListModel getLocales() {
            return () -> Collections.singleton(Locale.ENGLISH).iterator();
        }

        public String getTitle(Locale locale) {
            return Locale.ENGLISH.equals(locale) ? title : null;
        }

        public Locator getLocator() {
            return windowID -> findWindow((ObjectID) windowID);
        }

        public Object getRoot() {
            return this;
        }

        public synchronized Iterator getChildren(Object node) {
            return node == this ? new ArrayList(windows).iterator() : Collections.emptyIterator();
        }

        public synchronized Window findWindow(ObjectID windowID) {
            for (Iterator it = windows.iterator(); it.hasNext();) {
                Window window = (Window) it.next();
                if (window.id.equals(windowID)) {
                    return window;
                }
            }
            return null;
        }

        /** Adds a window (a new id when windowID is null) showing the portlet. */
        public synchronized Window addWindow(ObjectID windowID, PortletDefinition definition, PropertyValue[] properties) {
            Window window = new Window(windowID != null ? windowID
                    : IdentificationMgr.getIdentification().createObjectID(null), definition);
            window.properties = properties;
            windows.add(window);
            return window;
        }

        public synchronized boolean removeWindow(ObjectID windowID) {
            return windows.remove(findWindow(windowID));
        }

        public String toString() {
            return "page " + id + " (" + title + ")";
        }
    }

    /** A portlet window of a page; it is its own portlet entity. */
    public static final class Window implements LayoutControl, com.ibm.wps.pe.om.window.PortletWindow,
            PortletEntity, Serializable {

        private final ObjectID id;
        private final PortletDefinition definition;
        private PropertyValue[] properties;

        Window(ObjectID id, PortletDefinition definition) {
            this.id = id;
            this.definition = definition;
        }

        public ObjectID getObjectID() {
            return id;
        }

        public ObjectID getId() {
            return id;
        }

        public PortletEntity getPortletEntity() {
            return this;
        }

        public PortletDefinition getPortletDefinition() {
            return definition;
        }

        public void setProperties(PropertyValue[] properties) {
            this.properties = properties;
        }

        public PreferenceSet getPreferenceSet() {
            return null;
        }

        public PortletApplicationEntity getPortletApplicationEntity() {
            return null;
        }

        public PortletWindowList getPortletWindowList() {
            return null;
        }

        public Description getDescription(Locale locale) {
            return null;
        }

        public String toString() {
            return "window " + id + " of " + definition.getName();
        }
    }
}
