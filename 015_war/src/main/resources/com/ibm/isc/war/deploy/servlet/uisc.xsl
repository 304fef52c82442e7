<?xml version="1.0" encoding="UTF-8"?>
<!-- Remove step 2: the saved component.xml and the portlet part (port.xml) to the portal's XML
     configuration request that deletes the component's pages, portlet application and web-app.
     Labels left without pages are removed afterwards (IntermediateNodeRemover). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">
	<xsl:output method="xml" indent="yes"/>
	<xsl:param name="port.xml"/>
	<xsl:template match="/component">
		<request xsi:noNamespaceSchemaLocation="PortalConfig_1.2.xsd" type="update" create-oids="true">
			<portal action="locate">
				<xsl:for-each select="navigation-element/page">
					<content-node action="delete" uniquename="{@uniquename}"/>
				</xsl:for-each>
				<xsl:copy-of select="document($port.xml)/portlet-apps/*"/>
				<web-app action="delete" uid="{@uid}.webmod"/>
			</portal>
		</request>
	</xsl:template>
</xsl:stylesheet>
