<%@ page contentType="text/plain; charset=UTF-8" %><%@ taglib uri="/WEB-INF/isclite-admin.tld" prefix="isc" %>
role:<isc:isRoleExist roleName="${param.role}">yes</isc:isRoleExist>
view:<isc:isCategoryExist categoryName="${param.view}">yes</isc:isCategoryExist>
profile:<isc:isPreferenceProfileExist preferenceProfileName="${param.profile}">yes</isc:isPreferenceProfileExist>
message:<isc:getHtmlEncodeBundleMessage bundleName="com.ibm.isclite.portlet.nl.ConsoleTest" messageKey="markup"/>
