<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/isclite-admin.tld" prefix="isc" %>
<p><isc:getHtmlEncodeBundleMessage bundleName="com.ibm.isclite.portlet.nl.CredentialStore" messageKey="jsp.message.security.disabled"/></p>
