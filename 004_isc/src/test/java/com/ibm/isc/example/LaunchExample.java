/*
 * Stands up a small portal inside the JVM and drives the console API against it. startPortal
 * registers three portlets of one application, each with a container handler that prints the
 * actions it receives. It then builds the Welcome and Browse base pages, keeps the Tasks window
 * and starts the service manager; the kept window makes every later call return at once. Sessions,
 * requests and responses are dynamic proxies backed by attribute maps, tied together through
 * RunData so that portlet requests and responses can be built from them. main walks one launch,
 * context change, switch and close cycle and prints each step.
 */
package com.ibm.isc.example;

import com.ibm.isc.api.services.tasks.Context;
import com.ibm.isc.api.services.tasks.LaunchService;
import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.model.impl.PortalModel;
import com.ibm.wps.pe.om.window.PortletWindow;
import com.ibm.wps.pe.pc.PortletContainerService;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletRequest;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletResponse;
import com.ibm.wps.services.ServiceManager;
import com.ibm.wps.services.registry.PortletRegistry;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.InitialContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.pluto.om.portlet.PortletDefinition;

/**
 * Plays the portal for the console API: installs a small portlet application and two base pages,
 * starts the portal's services (the legacy initializer among them), hands a portlet its request
 * and the LaunchService, and launches, switches and closes a page and a portlet with a Context.
 */
public class LaunchExample {

    /**
     * The application UID shared by the three portlets and used by the tests to name them.
     */
    public static final String APP = "com.example.tracker";

    /** The window of the Tasks portlet on the Welcome page, the portlet that calls the API. */
    public static PortletWindow tasksWindow;

    /** Installs the portlets and base pages, and starts the portal's services. */
    public static synchronized void startPortal() {
        // tasksWindow doubles as the started flag, and synchronized keeps two callers from
        // installing the portlets and pages twice.
        if (tasksWindow != null) {
            return;
        }
        PortletRegistry registry = PortletRegistry.getInstance();
        PortletDefinition tasks = install(registry.install(APP, "Tasks", "Tasks", false));
        PortletDefinition browse = install(registry.install(APP, "BrowseItems", "Browse items", false));
        // Tasks goes on Welcome and BrowseItems on Browse; ItemDetails belongs to no base page and
        // appears only when launched.
        install(registry.install(APP, "ItemDetails", "Item details", false));
        PortalModel.Page welcome = (PortalModel.Page) PortalModel.getInstance().createPage("com.example.welcome",
                "Welcome", new PortletDefinition[] {tasks});
        PortalModel.getInstance().createPage("com.example.tracker.browse", "Browse", new PortletDefinition[] {browse});
        // Welcome holds a single portlet, so its first child is the Tasks window.
        tasksWindow = (PortletWindow) welcome.getChildren(welcome).next();
        ServiceManager.start();
    }

    /** The portlet serving the definition: it prints the actions the portal hands it, and its context. */
    private static PortletDefinition install(final PortletDefinition definition) {
        ((PortletContainerService) ServiceManager.getService(PortletContainerService.class)).getContainer()
                .register((com.ibm.portal.ObjectID) definition.getId(), event -> {
                    // The handler looks the instance up from the event's own request, so it prints
                    // the context the launch service holds for that window.
                    PortletInstanceHandle instance;
                    try {
                        instance = lookupLaunchService().getPortletInstanceHandle(event.getRequest());
                    } catch (Exception e) {
                        // Lookup failures, checked ones included, are rethrown wrapped in a
                        // PortletException.
                        throw new org.apache.jetspeed.portlet.PortletException(e);
                    }
                    System.out.println("  portlet " + definition.getName() + " got action " + event.getActionString()
                            + (instance != null ? ", its context " + instance.getContext() : ""));
                });
        return definition;
    }

    public static LaunchService lookupLaunchService() throws Exception {
        // The service home is bound in JNDI under portletservice/ followed by the interface's full
        // name, and the home then hands out the service for that interface.
        PortletServiceHome home = (PortletServiceHome) new InitialContext()
                .lookup("portletservice/" + LaunchService.class.getName());
        return (LaunchService) home.getPortletService(LaunchService.class);
    }

    /** A request of the user in the session to the portlet in the window, as the portal hands it on. */
    public static PortletRequest portletRequest(HttpSession session, String user, PortletWindow window,
            StringWriter out) {
        // RunData.bind ties the servlet request to a response that writes into out. This lets
        // portletResponse find that response again from the portlet request, and lets the tests
        // read what the API wrote.
        HttpServletRequest request = newRequest(session, user);
        RunData.bind(request, newResponse(out));
        // window may be null, as the help and security tests pass it, for a request that no
        // portlet window receives.
        return new InternalPortletRequest(request, window);
    }

    public static PortletResponse portletResponse(PortletRequest request) {
        return new InternalPortletResponse(RunData.from(request).getResponse());
    }

    public static HttpSession newSession() {
        final Map attributes = new ConcurrentHashMap();
        // The ID is fixed per session and also serves as its toString, so sessions print
        // distinctly.
        final String id = "session-" + System.nanoTime();
        return (HttpSession) proxy(HttpSession.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getId":
                case "toString":
                    return id;
                default:
                    // Every other call goes to the shared attribute helper, equals and hashCode
                    // among them, and anything that helper does not handle throws.
                    return attributes(attributes, proxy, method.getName(), args);
            }
        });
    }

    public static HttpServletRequest newRequest(final HttpSession session, final String user) {
        final Map attributes = new ConcurrentHashMap();
        // Answers with the given user, host localhost, the English locale and no request
        // parameters. Each request keeps its own attribute map while sharing the given session.
        return (HttpServletRequest) proxy(HttpServletRequest.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSession":
                    return session;
                case "getRemoteUser":
                    return user;
                case "getServerName":
                    return "localhost";
                case "getLocale":
                    return Locale.ENGLISH;
                case "getParameter":
                    return null;
                case "toString":
                    return "request of " + user;
                default:
                    return attributes(attributes, proxy, method.getName(), args);
            }
        });
    }

    public static HttpServletResponse newResponse(final StringWriter out) {
        final PrintWriter writer = new PrintWriter(out, true);
        return (HttpServletResponse) proxy(HttpServletResponse.class, (proxy, method, args) -> {
            // Only getWriter is answered; any other response call throws
            // UnsupportedOperationException, so code that needs more of the response fails at
            // once.
            if (method.getName().equals("getWriter")) {
                return writer;
            }
            throw new UnsupportedOperationException(method.getName());
        });
    }

    private static Object attributes(Map attributes, Object proxy, String name, Object[] args) {
        switch (name) {
            case "getAttribute":
                return attributes.get(args[0]);
            case "setAttribute":
                // A null value removes the attribute, as the servlet API requires of setAttribute;
                // ConcurrentHashMap would reject a null value anyway.
                if (args[1] == null) {
                    attributes.remove(args[0]);
                } else {
                    attributes.put(args[0], args[1]);
                }
                return null;
            case "removeAttribute":
                attributes.remove(args[0]);
                return null;
            case "getAttributeNames":
                // ConcurrentHashMap's key set iterator is weakly consistent, so changing
                // attributes while enumerating them does not throw.
                return Collections.enumeration(attributes.keySet());
            case "hashCode":
                // Equality and hash are by identity, so each proxy equals only itself. Calling
                // hashCode on the proxy here would re-enter this handler.
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            default:
                throw new UnsupportedOperationException(name);
        }
    }

    private static Object proxy(Class type, InvocationHandler handler) {
        // Each proxy implements just the one interface and is defined in this class's loader.
        return Proxy.newProxyInstance(LaunchExample.class.getClassLoader(), new Class[] {type}, handler);
    }

    public static void main(String[] args) throws Exception {
        startPortal();
        LaunchService launch = lookupLaunchService();
        PortletRequest request = portletRequest(newSession(), "admin", tasksWindow, new StringWriter());

        // Registered before anything is launched, so closing ItemDetails below prints the listener
        // line.
        launch.registerPortletInstanceListener(APP, "ItemDetails",
                instance -> System.out.println("  listener: instance of " + instance.getConcretePortletName()
                        + " destroyed"));

        Context context = new Context();
        context.setContextValue("item", "4711");
        System.out.println("Launching page com.example.tracker.browse with context " + context);
        PageHandle page = launch.pageLaunchInContext(request, "com.example.tracker.browse", context);
        System.out.println("  launched page '" + page.getPageTitle(Locale.ENGLISH) + "' from "
                + page.getBasePageName() + ", context " + page.getContext());
        for (Iterator it = page.getPortletInstanceHandleIterator(request); it.hasNext();) {
            PortletInstanceHandle instance = (PortletInstanceHandle) it.next();
            System.out.println("  on it: portlet '" + instance.getConcretePortletTitle(Locale.ENGLISH) + "'");
        }

        Context detailsContext = new Context();
        detailsContext.setContextValue("item", "4712");
        System.out.println("Launching portlet ItemDetails with context " + detailsContext);
        PortletInstanceHandle details = launch.portletLaunchInContext(request, APP, "ItemDetails", detailsContext);
        System.out.println("  launched portlet '" + details.getConcretePortletTitle(Locale.ENGLISH)
                + "' of " + details.getConcretePortletApplicationUID() + ", launched: " + details.wasLaunched());

        Context newContext = new Context();
        newContext.setContextValue("item", "4713");
        System.out.println("Handing the page the context " + newContext);
        // The page's instances are expected to get this context too, as LaunchServiceTest checks.
        launch.provideNewPageContext(request, page, newContext);

        launch.switchPortletInstance(request, details);
        // The page is switched to last, so getPageHandle below returns it as the current page.
        launch.switchPage(request, page);
        System.out.println("Switched to page '" + launch.getPageHandle(request).getPageTitle(Locale.ENGLISH) + "'");
        int pages = 0;
        // The loop advances in its update clause only to count; the elements themselves are not
        // used.
        for (Iterator it = launch.getPageIterator(request); it.hasNext(); it.next()) {
            pages++;
        }
        System.out.println("Launched pages: " + pages);

        System.out.println("Closing portlet ItemDetails");
        launch.closePortletInstance(request, details);
        System.out.println("Closing page");
        launch.closePage(request, page);
        // Only one page was launched, so once it is closed the iterator is expected to be empty
        // and this prints none.
        System.out.println("Launched pages left: " + (launch.getPageIterator(request).hasNext() ? "some" : "none"));
    }
}
