/*
 * Runs the LaunchService against the in-process portal that LaunchExample starts once for all
 * tests. Each test uses a new session and a request from the Tasks portlet's window. The cases
 * cover a full launch cycle with context propagation and listener calls, and the listener calls
 * made when the HTTP session ends. They also cover refusal of unknown names, the error written
 * when an instance is closed twice, and localized message texts. Listeners are registered inside
 * try and deregistered in finally because the service is shared by every test.
 */
package com.ibm.isc.base.services.tasks;

import static com.ibm.isc.example.LaunchExample.APP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.api.services.tasks.Context;
import com.ibm.isc.api.services.tasks.LaunchService;
import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.isc.api.services.tasks.PageNotFoundException;
import com.ibm.isc.api.services.tasks.PortletApplicationNotFoundException;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceListener;
import com.ibm.isc.example.LaunchExample;
import com.ibm.isc.extensions.Helper;
import com.ibm.isc.extensions.ISCAPIMessages;
import com.ibm.isc.extensions.registry.PortletInstanceHandleImpl;
import com.ibm.wps.engine.PortalSessionListener;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletRequest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSessionEvent;

import org.apache.jetspeed.portlet.PortletRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LaunchServiceTest {

    /**
     * Looked up once after the portal starts and then shared by all tests.
     */
    private static LaunchService launch;

    @BeforeAll
    static void startPortal() throws Exception {
        LaunchExample.startPortal();
        launch = LaunchExample.lookupLaunchService();
    }

    /**
     * Each call opens a new session for user admin, addressed to the Tasks window that
     * LaunchExample put on the Welcome page.
     */
    private static PortletRequest newRequest() {
        return LaunchExample.portletRequest(LaunchExample.newSession(), "admin", LaunchExample.tasksWindow,
                new StringWriter());
    }

    @Test
    void launchesSwitchesAndClosesPagesAndPortlets() throws Exception {
        PortletRequest request = newRequest();
        List destroyed = new ArrayList();
        // The listener only records the handles it receives, so the test can compare them with the
        // closed instances in order.
        PortletInstanceListener listener = destroyed::add;
        launch.registerPortletInstanceListener(APP, "ItemDetails", listener);
        try {
            Context context = new Context();
            context.setContextValue("item", "4711");
            PageHandle page = launch.pageLaunchInContext(request, "com.example.tracker.browse", context);
            assertEquals("com.example.tracker.browse", page.getBasePageName());
            assertEquals("4711", page.getContext().getContextValue("item"));
            // The Browse base page holds only BrowseItems, so the first handle is that portlet. It
            // came with the page rather than from portletLaunch, which is why wasLaunched is
            // false.
            PortletInstanceHandle browse = (PortletInstanceHandle) page.getPortletInstanceHandleIterator(request).next();
            assertEquals("BrowseItems", browse.getConcretePortletName());
            assertFalse(browse.wasLaunched());
            assertEquals(page, launch.getPageHandle(request));
            PortletInstanceHandleImpl browseImpl = (PortletInstanceHandleImpl) browse;
            // Builds the request the BrowseItems window itself would receive, from the content
            // page and window IDs kept in the handle. This checks that getPortletInstanceHandle
            // maps a portlet's own request back to the same handle.
            PortletRequest browseRequest = new InternalPortletRequest(Helper.getRequest(request), Helper.getPortletWindow(
                    Helper.getRequest(request), browseImpl.getContentPageID(), browseImpl.getPortletWindowID()));
            assertEquals(browse, launch.getPortletInstanceHandle(browseRequest));

            Context newContext = new Context();
            newContext.setContextValue("item", "4713");
            // The new context is expected on both the page handle and the instance already on the
            // page.
            launch.provideNewPageContext(request, page, newContext);
            assertEquals("4713", page.getContext().getContextValue("item"));
            assertEquals("4713", browse.getContext().getContextValue("item"));

            // Neither call names a page, yet the filtered iterator below is expected to find both
            // ItemDetails instances on the page launched above.
            PortletInstanceHandle first = launch.portletLaunchInContext(request, APP, "ItemDetails", context);
            PortletInstanceHandle second = launch.portletLaunch(request, APP, "ItemDetails");
            assertTrue(first.wasLaunched());
            // Although German is asked for, the expected title is the one ItemDetails was
            // registered with in LaunchExample.
            assertEquals("Item details", first.getConcretePortletTitle(java.util.Locale.GERMAN));
            Iterator details = page.getPortletInstanceHandleIterator(request, APP, "ItemDetails");
            assertTrue(details.hasNext() && details.next() != null && details.hasNext());

            launch.closePortletInstance(request, first);
            launch.closePortletInstance(request, second);
            // Each close is expected to notify the listener once, in the order of closing.
            assertEquals(List.of(first, second), destroyed);

            launch.closePage(request, page);
            // Once the only launched page is closed, no pages are left and there is no current
            // page handle.
            assertFalse(launch.getPageIterator(request).hasNext());
            assertNull(launch.getPageHandle(request));
        } finally {
            launch.deregisterPortletInstanceListener(APP, "ItemDetails", listener);
        }
    }

    @Test
    void endedSessionTellsListenersOfItsInstances() throws Exception {
        PortletRequest request = newRequest();
        List destroyed = new ArrayList();
        PortletInstanceListener listener = destroyed::add;
        launch.registerPortletInstanceListener(APP, "BrowseItems", listener);
        try {
            PageHandle page = launch.pageLaunch(request, "com.example.tracker.browse");
            // Ending the session through PortalSessionListener, with no close call, is expected to
            // report the page's BrowseItems instance to the listener.
            new PortalSessionListener().sessionDestroyed(new HttpSessionEvent(request.getSession()));
            assertEquals(List.of(page.getPortletInstanceHandleIterator(request).next()), destroyed);
        } finally {
            launch.deregisterPortletInstanceListener(APP, "BrowseItems", listener);
        }
    }

    @Test
    void unknownPagesAndPortletsAreRefused() throws Exception {
        PortletRequest request = newRequest();
        assertThrows(PageNotFoundException.class, () -> launch.pageLaunch(request, "no.such.page"));
        launch.pageLaunch(request, "com.example.tracker.browse");
        // An unknown portlet name under a known application is expected to raise
        // PortletApplicationNotFoundException.
        assertThrows(PortletApplicationNotFoundException.class, () -> launch.portletLaunch(request, APP, "NoSuch"));
    }

    @Test
    void failedRemovalNamesPortletThenPage() throws Exception {
        PortletRequest request = newRequest();
        PageHandle page = launch.pageLaunch(request, "com.example.tracker.browse");
        PortletInstanceHandle details = launch.portletLaunch(request, APP, "ItemDetails");
        launch.closePortletInstance(request, details);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream oldErr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            // Closing an instance a second time is expected to write an error to System.err, not
            // throw.
            launch.closePortletInstance(request, details);
        } finally {
            System.setErr(oldErr);
        }
        // The window and page IDs are taken from the handles' toString text, which is expected to
        // hold them as "portletWindowID [..]" and "pageID [..]". The (?s) flag lets .* cross line
        // breaks.
        String window = details.toString().replaceAll("(?s).*portletWindowID \\[([^\\]]*)\\].*", "$1");
        String pageID = page.toString().replaceAll("(?s).*pageID \\[([^\\]]*)\\].*", "$1");
        assertTrue(err.toString().contains("Could not remove portlet " + window + " from page " + pageID + "."),
                err.toString());
    }

    @Test
    void frenchAndItalianErrorsNameTheirArguments() {
        Locale old = Locale.getDefault();
        try {
            // The default locale selects the message text. Each text is checked with its arguments
            // filled in, and the old default is restored in finally.
            Locale.setDefault(Locale.FRENCH);
            assertEquals("EJPTM0000E : Le portlet ItemDetails n'a pas pu \u00eatre lanc\u00e9 sur browse sous Taskbar.",
                    Logger.getText(ISCAPIMessages.ERROR_COULD_NOT_ADD_PORTLET_3, new Object[] { "ItemDetails", "browse", "Taskbar" }));
            Locale.setDefault(Locale.ITALIAN);
            assertEquals("EJPTM0020E: Si \u00e8 verificata un'eccezione generale boom.",
                    Logger.getText(ISCAPIMessages.ERROR_GENERAL_EXCEPTION_1, new Object[] { "boom" }));
        } finally {
            Locale.setDefault(old);
        }
    }
}
