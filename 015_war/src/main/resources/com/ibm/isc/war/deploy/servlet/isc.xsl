<?xml version="1.0" encoding="UTF-8"?>
<!-- Deploy step 3: component.xml and the web-app part (port.xml) to the portal's XML configuration
     request: the web-app, a label per navigation element and a page per page, with the component's
     portlets on it; the console administrators' group may use the label. Indented, as ProcessNls
     reads the title of a localedata at child index 1. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">
	<xsl:output method="xml" indent="yes"/>
	<xsl:param name="port.xml"/>
	<xsl:param name="LDAPGroupPrefix"/>
	<xsl:param name="LDAPGroupSuffix"/>
	<xsl:variable name="webapp" select="document($port.xml)/web-app"/>
	<xsl:template match="/component">
		<request xsi:noNamespaceSchemaLocation="PortalConfig_1.2.xsd" type="update" create-oids="true">
			<portal action="locate">
				<xsl:copy-of select="$webapp"/>
				<xsl:for-each select="navigation-element">
					<content-node action="update" uniquename="{@uniquename}" type="label">
						<xsl:apply-templates select="title"/>
						<access-control>
							<role actionset="User">
								<mapping subjecttype="user_group" subjectid="{$LDAPGroupPrefix}iscadmins{$LDAPGroupSuffix}"/>
							</role>
						</access-control>
					</content-node>
					<xsl:for-each select="page">
						<content-node action="update" uniquename="{@uniquename}" type="page" parentref="{../@uniquename}">
							<xsl:apply-templates select="title"/>
							<xsl:for-each select="portlet">
								<portlet-instance portletref="{$webapp//portlet[@name = current()/@name]/@uid}"/>
							</xsl:for-each>
						</content-node>
					</xsl:for-each>
				</xsl:for-each>
			</portal>
		</request>
	</xsl:template>
	<xsl:template match="title">
		<localedata locale="{@locale}">
			<title><xsl:value-of select="."/></title>
		</localedata>
	</xsl:template>
</xsl:stylesheet>
