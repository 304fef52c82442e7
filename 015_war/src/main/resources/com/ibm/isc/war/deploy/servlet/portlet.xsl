<?xml version="1.0" encoding="UTF-8"?>
<!-- Deploy step 2, older portlet API: portlet.xml (portlet-app-def) to the web-app part of the
     portal's XML configuration request. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" indent="yes"/>
	<xsl:param name="component.war"/>
	<xsl:param name="reuse.xml"/>
	<xsl:variable name="reuse" select="document($reuse.xml)/reuse"/>
	<xsl:template match="/">
		<web-app action="update" uid="{$reuse/@component}.webmod">
			<url><xsl:value-of select="$component.war"/></url>
			<xsl:for-each select="portlet-app-def/portlet-app">
				<portlet-app action="update" uid="{@uid}">
					<xsl:for-each select="portlet">
						<portlet action="update" uid="{../@uid}.{portlet-name}" name="{portlet-name}"/>
					</xsl:for-each>
				</portlet-app>
			</xsl:for-each>
		</web-app>
	</xsl:template>
</xsl:stylesheet>
