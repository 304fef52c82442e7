package com.ibm.isc.portlets;

import java.io.File;
import java.net.CookieManager;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.webapp.WebAppClassLoader;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application of src/main/webapp in an embedded Jetty with JSP on a free loopback port,
 * with the runtime folder's wps.home, as the README's jetty:run starts it; one browser session.
 */
public final class PortletServer implements AutoCloseable {

    private final Server server;
    private final String base;
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    public PortletServer() throws Exception {
        File wpsHome = new File("runtime/wps").getAbsoluteFile();
        System.setProperty("wps.home", wpsHome.getPath());
        server = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        WebAppContext context = new WebAppContext("src/main/webapp", "/");
        // The server's class path holds <wps.home>/shared/app; the web application's own classes
        // are loaded below it, as in jetty:run.
        ClassLoader serverLoader = new URLClassLoader(
                new URL[] {new File(wpsHome, "shared/app/").toURI().toURL()}, getClass().getClassLoader());
        WebAppClassLoader loader = new WebAppClassLoader(serverLoader, context);
        loader.addClassPath("target/classes");
        context.setClassLoader(loader);
        context.setAttribute("org.eclipse.jetty.containerInitializers",
                Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        context.addBean(new ServletContainerInitializersStarter(context), true);
        server.setHandler(context);
        server.start();
        base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** GETs a path (or an absolute path taken from a page's link) and returns the page. */
    public String get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base + path)).GET());
    }

    /** POSTs a form (name, value, name, value...) to a path and returns the page. */
    public String post(String path, String... nameValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(nameValues[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(nameValues[i + 1], StandardCharsets.UTF_8));
        }
        return send(HttpRequest.newBuilder(URI.create(base + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())));
    }

    private String send(HttpRequest.Builder request) throws Exception {
        HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new AssertionError(response.statusCode() + " " + response.body());
        }
        return response.body();
    }

    @Override
    public void close() throws Exception {
        server.stop();
    }
}
