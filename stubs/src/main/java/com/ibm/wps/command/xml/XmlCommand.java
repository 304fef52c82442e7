/*
 * Stand-in for the portal server's XML configuration command (the portal server is a host program
 * that cannot be had). It checks a request document (type "update" or "export", a portal element,
 * every resource element with an action and an identity, a web-app's archive readable, a page's
 * parent and portlets known), applies an update to the resources it keeps in
 * <wps.home>/xmlaccess/resources.xml (all or nothing), answers an export with the content nodes it
 * holds, and answers each request with a status document (result "ok" or "failed").
 */
package com.ibm.wps.command.xml;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.puma.User;
import com.ibm.wps.services.config.Config;

import java.io.File;
import java.net.URI;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlCommand {

    private static final String ROOT_ID = "wps.content.root";

    private User user;
    private Document input;
    private Document output;

    public void setUser(User user) {
        this.user = user;
    }

    public void setInputDocument(Document input) {
        this.input = input;
    }

    public Document getOuptutDocument() {
        return output;
    }

    public void execute() throws CommandException {
        if (user == null || input == null) {
            throw new CommandException("XmlCommand needs a user and an input document");
        }
        // Unlike the portal server, which keeps its configuration in its database, this stub reads
        // and writes every resource in one XML file below the wps.home parameter, and an update
        // rewrites that whole file.
        File file = new File(Config.getParameters().getString("wps.home"), "xmlaccess/resources.xml");
        Element request = input.getDocumentElement();
        String type = request.getAttribute("type");
        Element portal = child(request, "portal");
        Document store;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            store = file.exists() ? dbf.newDocumentBuilder().parse(file) : dbf.newDocumentBuilder().newDocument();
            if (store.getDocumentElement() == null) {
                store.appendChild(store.createElement("resources"));
            }
            output = dbf.newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new CommandException("Cannot read " + file + ": " + e);
        }
        Element result = output.createElement("request");
        result.setAttribute("type", type);
        output.appendChild(result);
        String error = null;
        if (!"request".equals(request.getTagName()) || portal == null) {
            error = "Not a configuration request: a request element with a portal element is needed";
        } else if ("export".equals(type)) {
            Element exported = output.createElement("portal");
            exported.setAttribute("action", "locate");
            result.appendChild(exported);
            for (Node n = store.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if ("content-node".equals(n.getNodeName())) {
                    Element node = (Element) output.importNode(n, true);
                    node.setAttribute("action", "update");
                    node.setAttribute("content-parentref", node.getAttribute("parentid"));
                    node.removeAttribute("parentid");
                    exported.appendChild(node);
                }
            }
        } else if ("update".equals(type)) {
            error = apply(portal, store.getDocumentElement(), ROOT_ID);
            if (error == null) {
                error = save(store, file);
            }
        } else {
            error = "Unknown request type: " + type;
        }
        Element status = output.createElement("status");
        status.setAttribute("element", "all");
        status.setAttribute("result", error == null ? "ok" : "failed");
        if (error != null) {
            status.appendChild(output.createElement("message")).setTextContent(error);
        }
        result.appendChild(status);
    }

    /** Applies the resource elements below parent; returns the first error, or null. */
    private String apply(Element parent, Element resources, String parentId) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element) || !((Element) n).hasAttribute("action")) {
                continue;
            }
            Element e = (Element) n;
            String action = e.getAttribute("action");
            String id = identity(e);
            if (id == null) {
                return e.getTagName() + ": no uid, uniquename or name";
            }
            Element kept = find(resources, e.getTagName(), id);
            if (action.equals("delete")) {
                if (kept == null) {
                    return e.getTagName() + " " + id + " not found";
                }
                remove(resources, kept);
                continue;
            }
            if (action.equals("locate")) {
                if (kept == null) {
                    return e.getTagName() + " " + id + " not found";
                }
            } else if (action.equals("update") || action.equals("create")) {
                String error = check(e, resources);
                if (error != null) {
                    return error;
                }
                String parentRef = e.getAttribute("parentref");
                Element copy = (Element) resources.getOwnerDocument().importNode(e, false);
                copy.removeAttribute("action");
                copy.removeAttribute("parentref");
                copy.setAttribute("objectid", kept != null ? kept.getAttribute("objectid") : e.getTagName() + ":" + id);
                copy.setAttribute("parentid", parentRef.length() > 0
                        ? find(resources, "content-node", parentRef).getAttribute("objectid") : parentId);
                if (kept != null && !copy.hasAttribute("type") && kept.hasAttribute("type")) {
                    copy.setAttribute("type", kept.getAttribute("type"));
                }
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element && !((Element) c).hasAttribute("action")) {
                        copy.appendChild(resources.getOwnerDocument().importNode(c, true));
                    }
                }
                if (kept != null) {
                    resources.replaceChild(copy, kept);
                } else {
                    resources.appendChild(copy);
                }
                kept = copy;
            } else {
                return e.getTagName() + " " + id + ": unknown action " + action;
            }
            String error = apply(e, resources, kept.getAttribute("objectid"));
            if (error != null) {
                return error;
            }
        }
        return null;
    }

    /** The checks of a resource that is created or updated; returns the error, or null. */
    private String check(Element e, Element resources) {
        String id = identity(e);
        if (e.getTagName().equals("web-app")) {
            Element url = child(e, "url");
            try {
                if (url == null || !new File(new URI(url.getTextContent().trim())).canRead()) {
                    return "web-app " + id + ": archive not readable";
                }
            } catch (Exception ex) {
                return "web-app " + id + ": bad url " + url.getTextContent();
            }
        }
        if (e.getTagName().equals("content-node")) {
            String type = e.getAttribute("type");
            if (find(resources, "content-node", id) == null && !type.equals("label") && !type.equals("page")) {
                return "content-node " + id + ": type must be label or page";
            }
            String parentRef = e.getAttribute("parentref");
            if (parentRef.length() > 0 && find(resources, "content-node", parentRef) == null) {
                return "content-node " + id + ": parent " + parentRef + " not found";
            }
            for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element && c.getNodeName().equals("portlet-instance")
                        && find(resources, "portlet", ((Element) c).getAttribute("portletref")) == null) {
                    return "content-node " + id + ": portlet " + ((Element) c).getAttribute("portletref") + " not found";
                }
            }
        }
        return null;
    }

    /** Removes a kept resource and every resource below it. */
    private void remove(Element resources, Element kept) {
        String objectId = kept.getAttribute("objectid");
        resources.removeChild(kept);
        for (Node n = resources.getFirstChild(); n != null; ) {
            Node next = n.getNextSibling();
            if (n instanceof Element && objectId.equals(((Element) n).getAttribute("parentid"))) {
                remove(resources, (Element) n);
                next = resources.getFirstChild();
            }
            n = next;
        }
    }

    private static String identity(Element e) {
        String[] names = { "uid", "uniquename", "name" };
        for (int i = 0; i < names.length; i++) {
            if (e.getAttribute(names[i]).length() > 0) {
                return e.getAttribute(names[i]);
            }
        }
        return null;
    }

    private static Element find(Element resources, String tag, String id) {
        for (Node n = resources.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(tag)
                    && (id.equals(identity((Element) n)) || id.equals(((Element) n).getAttribute("objectid")))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element child(Element parent, String tag) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(tag)) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String save(Document store, File file) {
        try {
            file.getParentFile().mkdirs();
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.transform(new DOMSource(store), new StreamResult(file));
            return null;
        } catch (Exception e) {
            return "Cannot write " + file + ": " + e;
        }
    }
}
