<?xml version="1.0" encoding="UTF-8"?>
<!-- UMF reply to SOAP loadRecordResponse: the entity id and the merge flag (non-zero is true). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:ns="urn:webservice.app.norvono.com">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:template match="/">
    <soapenv:Envelope>
      <soapenv:Body>
        <ns:loadRecordResponse>
          <ns:loadRecordReturn>
            <ns:entityID><xsl:value-of select="/*/_ENTITYID"/></ns:entityID>
            <ns:merged><xsl:value-of select="/*/_MERGED != 0"/></ns:merged>
          </ns:loadRecordReturn>
        </ns:loadRecordResponse>
      </soapenv:Body>
    </soapenv:Envelope>
  </xsl:template>
</xsl:stylesheet>
