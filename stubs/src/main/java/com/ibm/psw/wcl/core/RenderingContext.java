/*
 * Stand-in for the web component library's rendering context (outside code no registry serves):
 * the request and response a view renders into.
 */
package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFactory;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RenderingContext {

    private static final HTMLDocumentFactory DOCUMENT_FACTORY = new HTMLDocumentFactory();

    private final HttpServletRequest request;
    private final HttpServletResponse response;

    public RenderingContext(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpSession getSession(boolean create) {
        return request.getSession(create);
    }

    public Locale getLocale() {
        return request.getLocale();
    }

    public HTMLDocumentFactory getDocumentFactory() {
        return DOCUMENT_FACTORY;
    }

    /** A path relative to the web application, made absolute and encoded for the response. */
    public String encodeURL(String path) {
        return response.encodeURL(request.getContextPath() + "/" + path);
    }
}
