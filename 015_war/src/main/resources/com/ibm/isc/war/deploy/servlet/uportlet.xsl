<?xml version="1.0" encoding="UTF-8"?>
<!-- Remove step 1: the saved portlet.xml of a deployed component to the deletion of its portlet
     application (older API: portlet-app uid; JSR 168: portlet-app id, when it has one). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" indent="yes"/>
	<xsl:param name="portletID" select="'none'"/>
	<xsl:template match="/">
		<portlet-apps>
			<xsl:choose>
				<xsl:when test="portlet-app-def/portlet-app/@uid">
					<portlet-app action="delete" uid="{portlet-app-def/portlet-app/@uid}"/>
				</xsl:when>
				<xsl:when test="$portletID != 'none'">
					<portlet-app action="delete" uid="{$portletID}"/>
				</xsl:when>
			</xsl:choose>
		</portlet-apps>
	</xsl:template>
</xsl:stylesheet>
