/*
 * Stand-in for the portal server's APIConverterFactory (the portal server is a host program that
 * cannot be had): shows a request of the older portlet API as a JSR-168 render request; each
 * call goes to the servlet method of the same name and parameters, where there is one.
 */
package com.ibm.portal.portlet.apiconvert;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.portlet.RenderRequest;

import org.apache.jetspeed.portlet.PortletRequest;

public class APIConverterFactory {

    private static final APIConverterFactory INSTANCE = new APIConverterFactory();

    public static APIConverterFactory getInstance() {
        return INSTANCE;
    }

    public RenderRequest getRenderRequest(final PortletRequest request) {
        return (RenderRequest) Proxy.newProxyInstance(RenderRequest.class.getClassLoader(),
                new Class[] {RenderRequest.class}, (proxy, method, args) -> {
                    Method servletMethod;
                    try {
                        servletMethod = request.getClass().getMethod(method.getName(), method.getParameterTypes());
                    } catch (NoSuchMethodException e) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    try {
                        return servletMethod.invoke(request, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
