<?xml version="1.0" encoding="UTF-8"?>
<!-- UMF reply to SOAP processResponse: the reply document as the text of processReturn. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:ns="urn:webservice.app.norvono.com">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:template match="/">
    <soapenv:Envelope>
      <soapenv:Body>
        <ns:processResponse>
          <ns:processReturn>
            <xsl:text disable-output-escaping="yes">&lt;![CDATA[</xsl:text>
            <xsl:copy-of select="/*"/>
            <xsl:text disable-output-escaping="yes">]]&gt;</xsl:text>
          </ns:processReturn>
        </ns:processResponse>
      </soapenv:Body>
    </soapenv:Envelope>
  </xsl:template>
</xsl:stylesheet>
