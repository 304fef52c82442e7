package com.ibm.isc.api.help;

import com.ibm.isc.base.mesg.EclipseMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.services.config.Config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * <p>ISCHelp is a set of api's to access the console help info.
 * This class defines the list of methods to provide links to the various web pages that
 * provide help content to the user.
 * Content could be presented by using javascript in a HTML browser or using a server
 * redirect from a JSP.
 * Applications would have to expose a PortletResponse or RenderResponse class to 
 *   leverage the methods in this class.
 * </P>
 */
public class ISCHelp {

    /**
     * Read once when the class loads. Every path to isc.properties is built from this value.
     */
    static String wpsHome = Config.getParameters().getString(
        "wps.home");
    private static final Logger iLogger = LogManager.getLogManager()
        .getLogger(
            ISCHelp.class);
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, "
        + "(C) Copyright Example Corp. 2005 - All Rights reserved. "
        + "US Government Users Restricted Rights - Use, duplication "
        + "or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    //variable to hold Eclipse Home location, Eclipse port, Help service
    //name and the help plugin name used to build help topics, respectively
    private static String eclipseHome = null;
    private static String eclipsePort = null;
    private static String eclipseServiceName = null;
    private static String iscHelpPluginName = null;

    /**
     * This method will read the isc.properties file which is stored in
     * the parent of the wps home directory and obtain value against the property "Eclipse.Location"
     * which indicates the base of Eclipse installation
     * @return the Eclipse home location
     */
    public static String getEclipseHome() {
        String methodName = "getEclipseHome()";
        if (eclipseHome == null)
            readConfiguration();
        iLogger.text(111, methodName,
            "ISCHelp.getEclipseHome():Eclipse home found:" + eclipseHome);
        return eclipseHome;
    }

    /**
     * This method will return the Help service name.
     * The method will read isc.properties to retrieve the Help Service name.
     * If no service name is specified, default service name is "No Help Service".
     * @return the Help service name
     */
    public static String getEclipseServiceName() {
        String methodName = "getEclipseServiceName()";
        if (eclipseServiceName == null)
            readConfiguration();
        iLogger.text(111, methodName,
            "ISCHelp.getEclipseServiceName():Eclipse Service Name found:" + eclipseServiceName);
        return eclipseServiceName;
    }

    /**
     * This method will read the isc.properties file which is stored in
     * the parent of the wps home directory and obtain value against the property "Eclipse.Port"
     * which indicates the port where the Eclipse Server is running.
     * @return the Eclipse port
     */
    public static String getPort() {
        String methodName = "ISCHelp.getPort()";
        // Returns null when the port could not be loaded, and URLs built from it then carry "null"
        // as the port.
        if (eclipsePort == null)
            readConfiguration();
        iLogger.text(111, methodName,
            "ISCHelp.getPort():Eclipse port found:" + eclipsePort);
        return eclipsePort;
    }

    /**
     * This method is used to provide the link to the Configuration Portlet to
     * obtain the Help Url which points to the formatted content under the Eclipse
     * Server.
     * @param renderRequest - RenderRequest instance
     * @param renderResponse - RenderResponse instance
     * @param topic - Topic name to access the Eclipse formatted content.
     *            
     */
    public static void consolePortletHelp(RenderRequest renderRequest,
        RenderResponse renderResponse, String topic) {
        String hostName = renderRequest.getServerName();
        PrintWriter writer = null;
        try {
            // If getWriter throws IOException, nothing is written and the caller is not told.
            writer = renderResponse.getWriter();
            writeConsolePortletHelp(hostName, writer, topic);
        } catch (IOException ioe) {
        }
    }

    /**
     * This method is used to provide the link to the Configuration Portlet to
     * obtain the Help Url which points to the formatted content under the Eclipse
     * Server.
     * @param portletRequest - PorltetRequest instance
     * @param portletResponse - PortletResponse instance
     * @param topic - Topic name to access the Eclipse formatted content.
     *            
     */
    public static void ConsolePortlethelp(PortletRequest portletRequest, PortletResponse portletResponse, String topic) {
        String hostName = portletRequest.getServerName();
        PrintWriter writer = null;
        try {
            writer = portletResponse.getWriter();
            writeConsolePortletHelp(hostName, writer, topic);
        } catch (IOException ioe) {
        }
    }

    /**
     * This private method is used to provide the link to the Configuration Portlet to
     * obtain the Help Url which points to the formatted content under the Eclipse
     * Server.
     * @param hostName - host name of the server
     * @param writer - writer of the response
     * @param topic - Topic name to access the Eclipse formatted content.
     *            
     */
    private static void writeConsolePortletHelp(String hostName, PrintWriter writer, String topic) {

        // A null host name is only printed. The URL is still built, with the text "null" as its
        // host.
        if (hostName == null) {
            System.out.println("error in getting server name ischelp");
        }
        System.out.println("host name form console[portlethelp isc help"
            + hostName);
        
        String prt = getPort();

        String EclipseBase = "http://" + hostName + ":" + prt + "/help";
        try {

            String url = EclipseBase + "/topic/" + topic + "?noframes=true";
            writer.println("<HEAD>");
            // The URL sits in a double-quoted attribute, so it is escaped first. The zero delay
            // sends the browser to the help topic at once.
            writer.println("<META HTTP-EQUIV=\"Refresh\" CONTENT=\"0;URL="
                + escapeHtmlAttribute(url) + "\">");
            writer.println("</HEAD>");

        } catch (Exception ex) {
            iLogger.message(100, "ConsolePortlethelp():",
                EclipseMessages.CONSOLE_PORTLET_HELP, ex);
        }
    }

    /**
     * This method is to get the Eclipse Server Url.
     * @param hostName
     * @return the base url of the Eclipse help server
     */
    public static String Consolehelp(String hostName) {
        String prt = getPort();

        String EclipseBase = "http://" + hostName + ":" + prt + "/help";
        return EclipseBase;
    }

    /**
     * API to return the WPS Home.
     * @return the WPS home directory
     */
    public static String getwpshome() {
        return wpsHome;
    }

    /**
     * API to obtain the Help Url refereed by the help link in the Admin
     * Portlet.
     * @param portletRequest
     * @param portletResponse
     * @param helpfile
     */
    public static void AdminPortlethelp(PortletRequest portletRequest, PortletResponse portletResponse, String helpfile) {
        String hostName = portletRequest.getServerName();
        PrintWriter writer = null;
        try {
            writer = portletResponse.getWriter();
            writeAdminPortletHelp(hostName, writer, helpfile);
        } catch (IOException ioe) {
        }
    }

    /**
     * API to obtain the Help Url refereed by the help link in the Admin
     * Portlet.
     * @param renderRequest
     * @param renderResponse
     * @param helpfile
     */
    public static void adminPortletHelp(RenderRequest renderRequest, RenderResponse renderResponse, String helpfile) {
        String hostName = renderRequest.getServerName();
        PrintWriter writer = null;
        try {
            writer = renderResponse.getWriter();
            writeAdminPortletHelp(hostName, writer, helpfile);
        } catch (IOException ioe) {
        }
    }

    /**
     * API to obtain the Help Url refereed by the help link in the Admin
     * Portlet.
     * @param hostName
     * @param writer
     * @param helpfile
     */
    private static void writeAdminPortletHelp(String hostName, PrintWriter writer, String helpfile) {
        // A null host name is only printed. The URL is still built, with the text "null" as its
        // host.
        if (hostName == null) {
            System.out.println("error in getting server name ischelp");
        }
        // Besides returning the port, this call loads iscHelpPluginName while the port is still
        // unknown. The topic below reads that field directly and holds "null" when ISC.ConsoleHelp
        // is absent.
        String prt = getPort();
        String eclipseBase = "http://" + hostName + ":" + prt + "/help";
        try {
            // Keeps only the base name between the last slash and the last dot, e.g.
            // "docs/tasks/foo.html" gives slash 4, dot 15 and "foo". With no slash the name starts
            // at index 0. A missing dot, or a dot before the last slash, makes substring throw;
            // the catch below logs it and nothing is written.
            int slashindex = helpfile.lastIndexOf("/");
            int dotindex = helpfile.lastIndexOf(".");
            String helpfilename = helpfile.substring(slashindex + 1, dotindex);
            String topic = iscHelpPluginName + "/tasks/" + helpfilename
                + ".html";
            String adminHelpurl = eclipseBase + "/topic/" + topic
                + "?noframes=true";
            writer.println("<HEAD>");
            writer.println("<META HTTP-EQUIV=\"Refresh\" CONTENT=\"0;URL="
                + escapeHtmlAttribute(adminHelpurl) + "\">");
            writer.println("</HEAD>");
        } catch (Exception ex) {
            iLogger.message(100, "AdminPortlethelp():",
                EclipseMessages.ADMIN_PORTLET_HELP, ex);
        }
    }

    /**
     * API to retrieve Page help url
     * @param topic
     * @param HelpfilePath
     * @param hostName
     * @return the page help url
     */
    public static String Pagehelp(String topic, String HelpfilePath, String hostName) {
        String methodName = "Pagehelp()";

        String prt = getPort();
        String EclipseBase = "http://" + hostName + ":" + prt + "/help";
        // Stays " " if building the URL fails, so callers get a blank string rather than null.
        String pageHelpurl = " ";
        try {

            pageHelpurl = (EclipseBase + "/topic/" + topic + "/" + HelpfilePath + "?noframes=true");
            iLogger.text(111, methodName,
                "ISCHelp.Pagehelp():Page help url craetd:" + pageHelpurl);
        } catch (Exception ex) {
            iLogger.message(100, "Pagehelp():",
                EclipseMessages.PAGE_HELP, ex);
        }
        return pageHelpurl;
    }

    /**
     * This method is to obtain the help page for specific messages escpecially fired by exceptions
     * @param portletRequest
     * @param topic
     * @return the message help url
     */
    public static String MessageHelp(PortletRequest portletRequest, String topic) {
        String hostName = portletRequest.getServerName();
        return getMessageHelp(hostName, topic);
    }

    /**
     * This method is to obtain the help page for specific messages escpecially fired by exceptions
     * @param renderRequest
     * @param topic
     * @return the message help url
     */
    public static String messageHelp(RenderRequest renderRequest, String topic) {
        String hostName = renderRequest.getServerName();
        return getMessageHelp(hostName, topic);
    }

    /**
     * This method is to obtain the help page for specific messages escpecially fired by exceptions
     * @param hostName
     * @param topic
     * @return the message help url
     */
    private static String getMessageHelp(String hostName, String topic) {
        String prt = getPort();
        String EclipseBase = "http://" + hostName + ":" + prt + "/help";
        Consolehelp(hostName);
        // Stays " " if building the URL fails, so callers get a blank string rather than null.
        String EclipseURL = " ";
        try {

            EclipseURL = (EclipseBase + "/topic/" + topic + "?noframes=true");
        } catch (Exception ex) {
            iLogger.message(100, "ConsolePortlethelp():",
                EclipseMessages.CONSOLE_PORTLET_HELP, ex);
        }
        return EclipseURL;
    }

    /**
     * Method used to display message help for messages which require message help
     * @param portletResponse
     * @param EclipseURL
     */
    public static void MessageHelp(PortletResponse portletResponse, String EclipseURL) {
        PrintWriter writer = null;
        try {
            writer = portletResponse.getWriter();
            writeMessageHelp(writer, EclipseURL);
        } catch (IOException ioe) {
        }
    }

    /**
     * Method used to display message help for messages which require message help
     * @param renderResponse
     * @param EclipseURL
     */
    public static void messageHelp(RenderResponse renderResponse, String EclipseURL) {
        PrintWriter writer = null;
        try {
            writer = renderResponse.getWriter();
            writeMessageHelp(writer, EclipseURL);
        } catch (IOException ioe) {
        }
    }

    /**
     * Method used to display message help for messages which require message help
     * @param writer
     * @param EclipseURL
     */
    private static void writeMessageHelp(PrintWriter writer, String EclipseURL) {
        // A null URL writes nothing at all.
        if (EclipseURL != null) {
            try {
                writer.println("<SCRIPT TYPE=\"text/javascript\">");

                // Every help link reuses the named window "PortalHelpWindow", and focus() brings
                // it forward when it is already open.
                writer
                    .println("    " + "window.open(" + "\"" + escapeJavaScriptString(EclipseURL)
                        + "\", " + "'" + "PortalHelpWindow" + "', "
                        + "'resizable=yes,"
                        + "scrollbars=yes,menubar=no,toolbar=no,status=no,"
                        + "width=300,height=300,"
                        + "screenX=10,screenY=10,top=10,left=10'" + ").focus(); ");
                writer.println("</SCRIPT>");
            } catch (Exception ex) {
                iLogger.message(100, "ConsolePortlethelp():",
                    EclipseMessages.CONSOLE_PORTLET_HELP, ex);
            }
        }
    }

    /**
     * API to display help for messages generated by exception handler in an portletised page.
     * @param portletRequest
     * @param portletResponse
     * @param topic
     */
    public static void MessageHelp(PortletRequest portletRequest, PortletResponse portletResponse, String topic) {
        // The URL is built from the request's server name, then written as a script that opens the
        // help window.
        String EclipseURL = MessageHelp(portletRequest, topic);
        if (EclipseURL != null) {
            MessageHelp(portletResponse, EclipseURL);
        }
    }

    /**
     * API to display help for messages generated by exception handler in an portletised page.
     * @param renderRequest
     * @param renderResponse
     * @param topic
     */
    public static void messageHelp(RenderRequest renderRequest, RenderResponse renderResponse, String topic) {
        // The URL is built from the request's server name, then written as a script that opens the
        // help window.
        String EclipseURL = messageHelp(renderRequest, topic);
        if (EclipseURL != null) {
            messageHelp(renderResponse, EclipseURL);
        }
    }

    /**
     * To retrieve help url for jsps
     * @param request
     * @param topic
     * @return the message help url
     */
    public static String JspMessageHelp(HttpServletRequest request, String topic) {
        String hostName = request.getServerName();

        String prt = ISCHelp.getPort();
        String EclipseBase = "http://" + hostName + ":" + prt + "/help";
        ISCHelp.Consolehelp(hostName);
        String EclipseURL = " ";
        try {

            EclipseURL = (EclipseBase + "/topic/" + topic + "?noframes=true");
        } catch (Exception ex) {
            iLogger.message(100, "ConsolePortlethelp():",
                EclipseMessages.CONSOLE_PORTLET_HELP, ex);
        }
        return EclipseURL;
    }

    /**
     * To retrieve help url for jsps
     * @param response
     * @param EclipseURL
     */
    public static void JspMessageHelp(HttpServletResponse response, String EclipseURL) {
        // A null URL writes nothing at all. An IOException from getWriter is caught and logged
        // like any other failure.
        if (EclipseURL != null) {
            try {
                PrintWriter writer = response.getWriter();
                writer.println("<SCRIPT TYPE=\"text/javascript\">");

                // Same script as writeMessageHelp, so the same window is reused whether help is
                // opened from a JSP or a portlet.
                writer
                    .println("    " + "window.open(" + "\"" + escapeJavaScriptString(EclipseURL)
                        + "\", " + "'" + "PortalHelpWindow" + "', "
                        + "'resizable=yes,"
                        + "scrollbars=yes,menubar=no,toolbar=no,status=no,"
                        + "width=300,height=300,"
                        + "screenX=10,screenY=10,top=10,left=10'" + ").focus(); ");
                writer.println("</SCRIPT>");
            } catch (Exception ex) {
                iLogger.message(100, "ConsolePortlethelp():",
                    EclipseMessages.CONSOLE_PORTLET_HELP, ex);
            }
        }
    }

    /**
     * Escapes a value for use inside a double-quoted HTML attribute.
     */
    private static String escapeHtmlAttribute(String value) {
        // A null value stays null. The URL callers always pass a concatenated string, which is
        // never null.
        if (value == null) {
            return null;
        }
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each input character is handled once, so an "&" produced by a replacement is never
            // escaped again, e.g. "a&b" becomes "a&amp;b".
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Escapes a value for use inside a JavaScript string literal within a script element.
     */
    private static String escapeJavaScriptString(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': escaped.append("\\\\"); break;
                case '"': escaped.append("\\\""); break;
                case '\'': escaped.append("\\'"); break;
                case '<': escaped.append("\\u003c"); break;
                case '>': escaped.append("\\u003e"); break;
                case '\n': escaped.append("\\n"); break;
                case '\r': escaped.append("\\r"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * This private method will read the isc.properties file which is present in the parent
     * of the wps home directory
     */
    private static synchronized void readConfiguration() {
        FileInputStream fis = null;
        boolean isI5os = false;

        // Loading is decided by home and port only, while each getter tests its own field. If the
        // file lacks a key or cannot be opened, that field stays null and every later call to that
        // getter reads the file again. The method is synchronized, so two first calls cannot load
        // at the same time.
        if ((eclipseHome == null) || (eclipsePort == null)) {
            String osName = System.getProperty("os.name");
            // os.name may be absent, so it is null-checked, and the match ignores case.
            if ((osName != null) && (osName.equalsIgnoreCase("OS/400"))) {
                // On i5/OS the Eclipse location and port are fixed values,
                // so isc.properties is not read.
                eclipseHome = new String("/QIBM/ProdData/OS400/Eclipse/");
                eclipsePort = "4111";

                eclipseServiceName = "No Help Service";

                iscHelpPluginName = "com.ibm.isc.help.doc_6.0.0";

                isI5os = true;
            } else {
                String wpsRoot = getwpshome();

                // isc.properties is read from the parent of wps.home, e.g.
                // "/opt/wp/PortalServer/../isc.properties".
                String iscPropertiesFileName = wpsRoot
                    + "/../isc.properties";

                try {
                    fis = new FileInputStream(
                        iscPropertiesFileName);

                    Properties iscProperties = new Properties();

                    iscProperties.load(fis);

                    eclipsePort = iscProperties.getProperty(
                        "Eclipse.Port");

                    eclipseHome = iscProperties.getProperty(
                        "Eclipse.Location");

                    iscHelpPluginName = iscProperties.getProperty("ISC.ConsoleHelp");

                    //Read the Help Service entry
                    String tempEclipseServiceName = iscProperties.getProperty("Help.Service");
                    // An absent or empty Help.Service falls back to "No Help Service", so after a
                    // successful load this field is not null.
                    if ((tempEclipseServiceName != null) && (!tempEclipseServiceName.equals(""))) {
                        eclipseServiceName = tempEclipseServiceName;
                    } else {
                        eclipseServiceName = "No Help Service";
                    }

                } catch (IOException ex) {
                    // After a read failure the fields keep their earlier values, which are null on
                    // the first load, so the next getter call tries the file again.
                    iLogger.message(100,
                        "getEclipseHome():",
                        EclipseMessages.ECLIPSE_HOME, ex);
                } finally {
                    // fis is null when the file could not be opened, so close is attempted only on
                    // an opened stream. A failure to close is ignored.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException ioe) {
                        }
                    }
                }
            }
        }
    }

}
