<?xml version="1.0" encoding="UTF-8"?>
<!-- SOAP loadRecord to UMF: the UMF request is the text of the operation's one parameter. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" omit-xml-declaration="yes"/>
  <xsl:template match="/">
    <xsl:value-of disable-output-escaping="yes"
        select="/*[local-name()='Envelope']/*[local-name()='Body']/*[local-name()='loadRecord']/*[1]"/>
  </xsl:template>
</xsl:stylesheet>
