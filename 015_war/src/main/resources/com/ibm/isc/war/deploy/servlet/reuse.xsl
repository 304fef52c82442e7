<?xml version="1.0" encoding="UTF-8"?>
<!-- Deploy step 1 for a component with portlets of the older portlet API: takes from component.xml what the portlet
     step reuses (the component's uid and archive URL). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" indent="yes"/>
	<xsl:param name="component.war"/>
	<xsl:template match="/">
		<reuse component="{component/@uid}" url="{$component.war}"/>
	</xsl:template>
</xsl:stylesheet>
