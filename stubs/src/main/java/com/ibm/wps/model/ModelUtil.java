/*
 * Stand-in for the portal server's ModelUtil (the portal server is a host program that cannot be
 * had): the models of the portal as the user of a request sees them.
 */
package com.ibm.wps.model;

import com.ibm.portal.content.ContentModel;
import com.ibm.portal.navigation.NavigationSelectionModel;
import com.ibm.wps.model.impl.PortalModel;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

public class ModelUtil {

    private final HttpServletRequest request;

    private ModelUtil(HttpServletRequest request) {
        this.request = request;
    }

    public static ModelUtil from(ServletRequest request) {
        return new ModelUtil((HttpServletRequest) request);
    }

    public ContentModel getContentModel() {
        return PortalModel.getInstance().getContentModel(request);
    }

    public NavigationSelectionModel getNavigationSelectionModel() {
        return () -> PortalModel.getInstance().getSelectedPage(request);
    }
}
