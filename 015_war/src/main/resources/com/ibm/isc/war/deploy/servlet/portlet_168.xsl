<?xml version="1.0" encoding="UTF-8"?>
<!-- Deploy step 2, JSR 168: portlet.xml (portlet-app, read without namespaces) to the web-app part
     of the portal's XML configuration request. The portlet application's uid is the portlet-app id
     (portletID), or one made from the component uid when it has none. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" indent="yes"/>
	<xsl:param name="component.war"/>
	<xsl:param name="reuse.xml"/>
	<xsl:param name="portletID" select="'none'"/>
	<xsl:variable name="reuse" select="document($reuse.xml)/reuse"/>
	<xsl:variable name="appuid">
		<xsl:choose>
			<xsl:when test="$portletID != 'none'"><xsl:value-of select="$portletID"/></xsl:when>
			<xsl:otherwise><xsl:value-of select="concat($reuse/@component, '.app')"/></xsl:otherwise>
		</xsl:choose>
	</xsl:variable>
	<xsl:template match="/">
		<web-app action="update" uid="{$reuse/@component}.webmod">
			<url><xsl:value-of select="$component.war"/></url>
			<portlet-app action="update" uid="{$appuid}">
				<xsl:for-each select="*[local-name()='portlet-app']/*[local-name()='portlet']">
					<xsl:variable name="name" select="*[local-name()='portlet-name']"/>
					<portlet action="update" uid="{$appuid}.{$name}" name="{$name}"/>
				</xsl:for-each>
			</portlet-app>
		</web-app>
	</xsl:template>
</xsl:stylesheet>
