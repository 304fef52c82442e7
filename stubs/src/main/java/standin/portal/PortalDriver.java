/*
 * Stand-in for a portal driver (the Pluto 1.0.1 portal driver, pluto-portal, is served only as
 * the jar of its classes; the war with the driver's configuration, the mapping files of its
 * registries and its layout pages is not): drives the served Pluto 1.0.1 portlet container
 * for the portlets of this web application. Each portlet of WEB-INF/portlet.xml is a page of its own, /portal/<portlet-name>;
 * the query parameters _mode, _state and _action carry the portlet mode, the window state and
 * whether the request is an action, the others are the portlet's parameters. The portlets are
 * invoked through the Pluto PortletServlet entries of web.xml (init parameter portlet-guid =
 * the portlet name). Preferences are kept in memory per portlet. Init parameters: roles (the
 * security roles to test the user against), userRolesAttribute (the session attribute that
 * receives the list of those the user is in) and application (the unique id under which the
 * portlets are installed in the portal's registry). It points JNDI at the portal's naming stand-in.
 */
package standin.portal;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pluto.PortletContainer;
import org.apache.pluto.PortletContainerImpl;
import org.apache.pluto.factory.Factory;
import org.apache.pluto.om.common.ObjectID;
import org.apache.pluto.om.window.PortletWindow;
import org.apache.pluto.services.ContainerService;
import org.apache.pluto.services.PortletContainerEnvironment;
import org.apache.pluto.services.factory.FactoryManagerService;
import org.apache.pluto.services.information.InformationProviderService;
import org.apache.pluto.services.log.LogService;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PortalDriver extends HttpServlet {

    private static final String MODE = "standin.portal.mode";
    private static final String STATE = "standin.portal.state";

    private final PortletContainer container = new PortletContainerImpl();
    private final Map<String, Object> definitions = new LinkedHashMap<>();
    private final Map<String, PortletWindow> windows = new HashMap<>();
    private final Map<Class<?>, Factory> factories = new HashMap<>();
    private static final Factory INVOKERS = new org.apache.pluto.invoker.impl.PortletInvokerFactoryImpl();
    private Object application;

    /** A proxy of the interfaces whose methods answer from the map: by method name, else by property name. */
    static Object bean(Map<String, Object> values, Class<?>... types) {
        InvocationHandler h = new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                String n = m.getName();
                if (n.equals("equals")) return proxy == args[0];
                if (n.equals("hashCode")) return System.identityHashCode(proxy);
                Object v = values.containsKey(n) ? values.get(n) : values.get(property(n));
                if (v instanceof Function) return ((Function<Object[], Object>) v).apply(args);
                if (v == null && m.getReturnType() == boolean.class) return false;
                if (v == null && m.getReturnType() == long.class) return 0L;
                return v;
            }
        };
        return Proxy.newProxyInstance(PortalDriver.class.getClassLoader(), types, h);
    }

    private static String property(String method) {
        String p = method.startsWith("get") ? method.substring(3) : method.startsWith("is") ? method.substring(2) : method;
        return p.isEmpty() ? p : Character.toLowerCase(p.charAt(0)) + p.substring(1);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static ObjectID id(String s) {
        return new Id(s);
    }

    /** Ids are their names. */
    private static final class Id implements ObjectID, java.io.Serializable {
        private final String id;
        Id(String id) { this.id = id; }
        public boolean equals(Object o) { return o instanceof Id && ((Id) o).id.equals(id); }
        public int hashCode() { return id.hashCode(); }
        public String toString() { return id; }
    }

    /** A named set (parameters, preferences, content types...) over a map of its items. */
    static Object set(Map<String, Object> items, Map<String, Object> extra, Class<?>... types) {
        Map<String, Object> m = map("iterator", (Function<Object[], Object>) a -> new ArrayList<>(items.values()).iterator(),
                "get", (Function<Object[], Object>) a -> items.get(String.valueOf(a[0])));
        m.putAll(extra);
        return bean(m, types);
    }

    static Object preference(Map<String, Object> prefs, String name, List<?> values, boolean readOnly) {
        Map<String, Object> p = map("name", name, "readOnly", readOnly, "valueSet", true);
        p.put("values", (Function<Object[], Object>) a -> new ArrayList<>((List<?>) p.get("list")).iterator());
        p.put("list", new ArrayList<>(values));
        p.put("setValues", (Function<Object[], Object>) a -> p.put("list", a[0] == null ? new ArrayList<>() : new ArrayList<>((List<?>) a[0])));
        p.put("setReadOnly", (Function<Object[], Object>) a -> p.put("readOnly", Boolean.parseBoolean((String) a[0])));
        Object pref = bean(p, org.apache.pluto.om.common.Preference.class, org.apache.pluto.om.common.PreferenceCtrl.class);
        prefs.put(name, pref);
        return pref;
    }

    static Object preferenceSet(Map<String, Object> prefs) {
        return set(prefs, map("add", (Function<Object[], Object>) a -> preference(prefs, (String) a[0], (List<?>) a[1], false),
                "remove", (Function<Object[], Object>) a -> a[0] instanceof String ? prefs.remove(a[0]) : prefs.values().remove(a[0])),
                org.apache.pluto.om.common.PreferenceSet.class, org.apache.pluto.om.common.PreferenceSetCtrl.class);
    }

    public void init() throws ServletException {
        // the portal's naming serves the portlet services to new InitialContext()
        if (System.getProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY) == null)
            System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.ibm.wps.naming.PortalInitialContextFactory");
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(getServletContext().getResourceAsStream("/WEB-INF/portlet.xml")).getDocumentElement();
            List<Object> defs = new ArrayList<>();
            Object webApp = bean(map("id", id(getServletContext().getContextPath()), "contextRoot", getServletContext().getContextPath(),
                    "servletContext", (Function<Object[], Object>) a -> getServletContext()),
                    org.apache.pluto.om.servlet.WebApplicationDefinition.class);
            application = bean(map("id", id("console"), "version", "1.0", "webApplicationDefinition", webApp,
                    "portletDefinitionList", set(definitions, map(), org.apache.pluto.om.portlet.PortletDefinitionList.class)),
                    org.apache.pluto.om.portlet.PortletApplicationDefinition.class);
            for (Element p : children(root, "portlet")) defs.add(definition(p));
            // the portal's registry knows the portlets under the application's unique id
            if (getInitParameter("application") != null)
                for (Element p : children(root, "portlet"))
                    com.ibm.wps.services.registry.PortletRegistry.getInstance().install(getInitParameter("application"), text(p, "portlet-name"), text(p, "portlet-name"), true);
            Map<String, Object> services = new HashMap<>();
            services.put(LogService.class.getName(), logService());
            services.put(FactoryManagerService.class.getName(), bean(map("factory", (Function<Object[], Object>) a -> factory((Class<?>) a[0])), FactoryManagerService.class));
            services.put(InformationProviderService.class.getName(), informationProvider());
            PortletContainerEnvironment env = c -> (ContainerService) services.get(c.getName());
            container.init("console", getServletConfig(), env, new Properties());
            factory(org.apache.pluto.factory.PortletInvokerFactory.class);
        } catch (Exception e) {
            throw new ServletException("portal driver cannot start", e);
        }
    }

    /** Releases the container's name, so the web app can be started again in the same JVM. */
    @Override
    public void destroy() {
        try {
            container.shutdown();
        } catch (Exception e) {
            log("portal driver cannot stop", e);
        }
    }

    private static List<Element> children(Element e, String tag) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) l.add((Element) n);
        return l;
    }

    private static String text(Element e, String tag) {
        List<Element> l = children(e, tag);
        return l.isEmpty() ? null : l.get(0).getTextContent().trim();
    }

    private Object definition(Element p) {
        String name = text(p, "portlet-name");
        Map<String, Object> params = new LinkedHashMap<>();
        for (Element ip : children(p, "init-param"))
            params.put(text(ip, "name"), bean(map("name", text(ip, "name"), "value", text(ip, "value")), org.apache.pluto.om.common.Parameter.class));
        Map<String, Object> types = new LinkedHashMap<>();
        for (Element s : children(p, "supports")) {
            List<PortletMode> modes = new ArrayList<>();
            modes.add(PortletMode.VIEW);
            for (Element m : children(s, "portlet-mode")) modes.add(new PortletMode(m.getTextContent().trim()));
            types.put(text(s, "mime-type"), bean(map("contentType", text(s, "mime-type"),
                    "portletModes", (Function<Object[], Object>) a -> modes.iterator(),
                    "supportsPortletMode", (Function<Object[], Object>) a -> modes.contains(a[0])),
                    org.apache.pluto.om.portlet.ContentType.class));
        }
        Map<String, Object> prefs = new LinkedHashMap<>();
        for (Element pp : children(p, "portlet-preferences"))
            for (Element pr : children(pp, "preference")) {
                List<String> vals = new ArrayList<>();
                for (Element v : children(pr, "value")) vals.add(v.getTextContent().trim());
                preference(prefs, text(pr, "name"), vals, "true".equals(text(pr, "read-only")));
            }
        String bundle = text(p, "resource-bundle");
        List<Element> info = children(p, "portlet-info");
        String title = info.isEmpty() ? name : text(info.get(0), "title");
        Function<Object[], Object> language = a -> {
            Locale l = a == null || a.length == 0 ? Locale.getDefault() : (Locale) a[0];
            return bean(map("locale", l, "title", title, "shortTitle", title, "keywords", Collections.emptyIterator(),
                    "resourceBundle", bundle != null ? ResourceBundle.getBundle(bundle, l) : new java.util.ListResourceBundle() { // the portlet-info title, as the portal inlines it
                        protected Object[][] getContents() { return new Object[][] {{"javax.portlet.title", title}, {"javax.portlet.short-title", title}}; } }), org.apache.pluto.om.common.Language.class);
        };
        // Only the default locale is offered, and any supported-locale elements of portlet.xml are
        // ignored. Pluto builds one language entry per supported locale of the descriptor.
        Object languages = bean(map("get", language, "defaultLocale", Locale.getDefault(),
                "locales", (Function<Object[], Object>) a -> Collections.singletonList(Locale.getDefault()).iterator(),
                "iterator", (Function<Object[], Object>) a -> Collections.singletonList(language.apply(null)).iterator()),
                org.apache.pluto.om.common.LanguageSet.class);
        // The role references are always an empty set, and the security-role-ref elements of
        // portlet.xml are never read, unlike Pluto's deployment, which loads them from the
        // descriptor.
        Map<String, Object> d = map("id", id(name), "name", name, "className", text(p, "portlet-class"),
                "initParameterSet", set(params, map(), org.apache.pluto.om.common.ParameterSet.class),
                "contentTypeSet", set(types, map("supportsPortletMode", (Function<Object[], Object>) a -> types.values().stream()
                        .anyMatch(t -> ((org.apache.pluto.om.portlet.ContentType) t).supportsPortletMode((PortletMode) a[0]))),
                        org.apache.pluto.om.portlet.ContentTypeSet.class),
                "preferenceSet", preferenceSet(prefs), "languageSet", languages,
                "initSecurityRoleRefSet", bean(map("iterator", (Function<Object[], Object>) a -> Collections.emptyIterator(), "size", 0, "isEmpty", true),
                        org.apache.pluto.om.common.SecurityRoleRefSet.class),
                "portletApplicationDefinition", application,
                "servletDefinition", bean(map("servletName", name, "requestDispatcher",
                        (Function<Object[], Object>) a -> ((javax.servlet.ServletContext) a[0]).getNamedDispatcher(name)),
                        org.apache.pluto.om.servlet.ServletDefinition.class));
        d.put("setPortletClassLoader", (Function<Object[], Object>) a -> d.put("portletClassLoader", a[0]));
        Object def = bean(d, org.apache.pluto.om.portlet.PortletDefinition.class, org.apache.pluto.om.portlet.PortletDefinitionCtrl.class);
        definitions.put(name, def);
        // The entity's preference map is a copy, but its entries are the same preference proxies
        // as the definition's. A setValues call through either one changes both, and every change
        // is gone once the web application stops. The Pluto portal driver stores entity
        // preferences in its registry file.
        Object entity = bean(map("id", id(name), "portletDefinition", def, "preferenceSet", preferenceSet(new LinkedHashMap<>(prefs))),
                org.apache.pluto.om.entity.PortletEntity.class, org.apache.pluto.om.entity.PortletEntityCtrl.class);
        windows.put(name, (PortletWindow) bean(map("id", id(name), "portletEntity", entity), PortletWindow.class));
        return def;
    }

    private Object logService() {
        Function<Object[], Object> logger = a -> {
            Logger l = Logger.getLogger(a[0] instanceof Class ? ((Class<?>) a[0]).getName() : String.valueOf(a[0]));
            return bean(map("debugEnabled", l.isLoggable(Level.FINE), "infoEnabled", l.isLoggable(Level.INFO), "warnEnabled", true, "errorEnabled", true,
                    "debug", (Function<Object[], Object>) b -> log(l, Level.FINE, b), "info", (Function<Object[], Object>) b -> log(l, Level.INFO, b),
                    "warn", (Function<Object[], Object>) b -> log(l, Level.WARNING, b), "error", (Function<Object[], Object>) b -> log(l, Level.SEVERE, b)),
                    org.apache.pluto.services.log.Logger.class);
        };
        return bean(map("logger", logger), LogService.class);
    }

    private static Object log(Logger l, Level level, Object[] a) {
        Throwable t = a[a.length - 1] instanceof Throwable ? (Throwable) a[a.length - 1] : null;
        l.log(level, a[0] instanceof String ? (String) a[0] : "", t);
        return null;
    }

    /** The container's factory of a product type (ActionRequest, PortletInvoker, ObjectID...). */
    private synchronized Factory factory(Class<?> type) {
        return factories.computeIfAbsent(type, t -> {
            String n = t.getSimpleName().replaceFirst("Factory$", "");
            try {
                Factory f;
                if (n.equals("ObjectID")) {
                    f = (Factory) bean(map("createObjectID", (Function<Object[], Object>) a -> id((String) a[0])), org.apache.pluto.factory.ObjectIDFactory.class);
                } else if (n.equals("Controller")) {
                    // the object model's proxies are their own controllers
                    f = (Factory) bean(map("get", (Function<Object[], Object>) a -> a[0]), org.apache.pluto.om.ControllerFactory.class);
                } else {
                    String impl = n.equals("PortletInvoker") ? "org.apache.pluto.invoker.impl.PortletInvokerFactoryImpl"
                            : n.equals("NamespaceMapper") ? "org.apache.pluto.util.impl.NamespaceMapperFactoryImpl"
                            : "org.apache.pluto.factory.impl." + n + "FactoryImpl";
                    // Pluto keeps the first invoker factory in a static field: one instance serves every start
                    f = n.equals("PortletInvoker") ? INVOKERS : (Factory) Class.forName(impl).getDeclaredConstructor().newInstance();
                }
                f.init(getServletConfig(), new HashMap<>());
                return f;
            } catch (Exception e) {
                throw new IllegalStateException("no factory for " + t.getName(), e);
            }
        });
    }

    private Object informationProvider() {
        Object portalContext = bean(map("portalInfo", "console portal driver/1.0", "propertyNames", Collections.emptyList(),
                "supportedPortletModes", Arrays.asList(PortletMode.VIEW, PortletMode.EDIT, PortletMode.HELP),
                "supportedWindowStates", Arrays.asList(WindowState.NORMAL, WindowState.MAXIMIZED, WindowState.MINIMIZED)),
                org.apache.pluto.services.information.PortalContextProvider.class);
        Object statics = bean(map("portalContextProvider", portalContext,
                "portletDefinition", (Function<Object[], Object>) a -> definitions.get(a[0].toString())),
                org.apache.pluto.services.information.StaticInformationProvider.class);
        return bean(map("staticProvider", statics, "dynamicProvider", (Function<Object[], Object>) a -> dynamic((HttpServletRequest) a[0])),
                InformationProviderService.class);
    }

    private Object dynamic(HttpServletRequest req) {
        // Every portlet mode and window state is allowed here. The action provider's methods do
        // nothing, so a mode or state that a portlet sets during an action is not kept. The next
        // request takes them only from its _mode and _state parameters. The Pluto portal driver
        // records such changes in its navigational state.
        return bean(map("responseContentType", "text/html",
                "responseContentTypes", (Function<Object[], Object>) a -> Collections.singletonList("text/html").iterator(),
                "portletMode", (Function<Object[], Object>) a -> new PortletMode((String) req.getAttribute(MODE)),
                "windowState", (Function<Object[], Object>) a -> new WindowState((String) req.getAttribute(STATE)),
                "portletModeAllowed", true, "windowStateAllowed", true,
                "portletActionProvider", (Function<Object[], Object>) a -> bean(map(), org.apache.pluto.services.information.PortletActionProvider.class),
                "portletURLProvider", (Function<Object[], Object>) a -> urlProvider(req, ((PortletWindow) a[0]).getId().toString()),
                "resourceURLProvider", (Function<Object[], Object>) a -> {
                    Map<String, Object> u = new HashMap<>();
                    u.put("setAbsoluteURL", (Function<Object[], Object>) b -> u.put("url", b[0]));
                    u.put("setFullPath", (Function<Object[], Object>) b -> u.put("url", b[0]));
                    u.put("toString", (Function<Object[], Object>) b -> u.get("url"));
                    return bean(u, org.apache.pluto.services.information.ResourceURLProvider.class);
                }),
                org.apache.pluto.services.information.DynamicInformationProvider.class);
    }

    private static String param(HttpServletRequest req, String name, String dflt) {
        String v = req.getParameter(name);
        return v == null ? dflt : v;
    }

    /** Portlet URLs: /portal/<portlet>?_mode=..&_state=..[&_action=1]&<parameters>. */
    private Object urlProvider(HttpServletRequest req, String portlet) {
        Map<String, Object> u = map("mode", req.getAttribute(MODE), "state", req.getAttribute(STATE), "action", false, "params", new LinkedHashMap<>());
        u.put("setPortletMode", (Function<Object[], Object>) a -> u.put("mode", a[0].toString()));
        u.put("setWindowState", (Function<Object[], Object>) a -> u.put("state", a[0].toString()));
        u.put("setAction", (Function<Object[], Object>) a -> u.put("action", true));
        u.put("clearParameters", (Function<Object[], Object>) a -> u.put("params", new LinkedHashMap<>()));
        u.put("setParameters", (Function<Object[], Object>) a -> u.put("params", new LinkedHashMap<>((Map<?, ?>) a[0])));
        u.put("toString", (Function<Object[], Object>) a -> {
            StringBuilder b = new StringBuilder(req.getContextPath()).append("/portal/").append(portlet)
                    .append("?_mode=").append(u.get("mode")).append("&_state=").append(u.get("state"));
            if (Boolean.TRUE.equals(u.get("action"))) b.append("&_action=1");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) u.get("params")).entrySet())
                for (String v : (String[]) e.getValue()) b.append('&').append(enc(e.getKey().toString())).append('=').append(enc(v));
            return b.toString();
        });
        return bean(u, org.apache.pluto.services.information.PortletURLProvider.class);
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String path = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1);
        PortletWindow window = windows.get(path);
        if (window == null) {
            resp.setContentType("text/html;charset=UTF-8");
            StringBuilder b = new StringBuilder("<html><body><h1>Portlets</h1><ul>");
            for (String n : windows.keySet()) b.append("<li><a href=\"").append(req.getContextPath()).append("/portal/").append(n).append("\">").append(n).append("</a></li>");
            resp.getWriter().write(b.append("</ul></body></html>").toString());
            return;
        }
        recordRoles(req);
        req.setAttribute(MODE, param(req, "_mode", "view"));
        req.setAttribute(STATE, param(req, "_state", "normal"));
        HttpServletRequest portletReq = new HttpServletRequestWrapper(req) {
            public String getParameter(String n) {
                String[] v = getParameterValues(n);
                return v == null ? null : v[0];
            }
            public String[] getParameterValues(String n) { return getParameterMap().get(n); }
            public Map<String, String[]> getParameterMap() {
                Map<String, String[]> m = new LinkedHashMap<>(super.getParameterMap());
                // Every parameter whose name starts with an underscore is dropped, including ones
                // the portlet set itself. The Pluto portal driver encodes the portlet's parameters
                // apart from its own control values, so such names reach the portlet there.
                m.keySet().removeIf(k -> k.startsWith("_"));
                return m;
            }
            public java.util.Enumeration<String> getParameterNames() { return Collections.enumeration(getParameterMap().keySet()); }
        };
        try {
            if (req.getParameter("_action") != null) {
                container.processPortletAction(window, portletReq, resp);
            } else {
                resp.setContentType("text/html;charset=UTF-8");
                resp.getWriter().write("<html><head><title>" + path + "</title></head><body>");
                container.renderPortlet(window, portletReq, resp);
                resp.getWriter().write("</body></html>");
            }
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    private void recordRoles(HttpServletRequest req) {
        String attribute = getInitParameter("userRolesAttribute");
        if (attribute == null || req.getRemoteUser() == null) return;
        List<String> roles = new ArrayList<>();
        for (String r : getInitParameter("roles").split(",")) if (req.isUserInRole(r.trim())) roles.add(r.trim());
        req.getSession().setAttribute(attribute, roles);
    }
}
