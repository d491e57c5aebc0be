/*
 * Handles SOAP calls by turning them into UMF documents with per-service XSLT, running those
 * through the shared pipeline and turning the reply back. doPost parses the body and takes the
 * first element inside the SOAP Body as the service. It builds the request and response stylesheet
 * paths from that element's local name and the last segment of the request URI. The request
 * stylesheet's output is reparsed with the same DocumentBuilder and handed to the PipelinePool.
 * The pipeline's DOM is then streamed through the response stylesheet straight to the client. GET
 * is handled exactly as POST.
 */
package com.norvono.app.webservice;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SOAPTransformerServlet extends HttpServlet
{
  /**
   * This namespace is tried first when locating the Body element; other namespaces are only tried
   * as a fallback.
   */
  public static final String SOAP_NAMESPACE_URI="http://schemas.xmlsoap.org/soap/envelope/";
  private static final Logger LOGGER = Logger.getLogger(SOAPTransformerServlet.class.getName());
  /*
   * (non-Javadoc)
   * 
   * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
   *      javax.servlet.http.HttpServletResponse)
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException,
          ServletException
  {
    doPost(request, response);
  }
  /*
   * (non-Javadoc)
   * 
   * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
   *      javax.servlet.http.HttpServletResponse)
   */
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException,
          ServletException
  {
    Writer writer = null;
    try
    {
      WebServiceUtilities utils = WebServiceUtilities.getUtilities(getServletContext());
      // parse incoming SOAP message
      DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
      // Namespace awareness is required for getElementsByTagNameNS and getLocalName below to match
      // on namespace and local name.
      dfactory.setNamespaceAware(true);
      // do not resolve external entities or DTDs from client supplied XML
      dfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      DocumentBuilder builder = dfactory.newDocumentBuilder();
      // getReader decodes the body with the request's character encoding, so the parser receives
      // characters rather than bytes.
      InputSource soapRequestInputSource = new InputSource(request.getReader());
      Document soapRequestDOM;
      soapRequestDOM = builder.parse(soapRequestInputSource);
      LOGGER.finer("Parsed SOAP request.");

      // extract SOAP element from message
      LOGGER.finer("Determing SOAP service from message.");
      NodeList nodes = soapRequestDOM.getElementsByTagNameNS(SOAP_NAMESPACE_URI, "Body");
      // With no Body in the SOAP namespace, any namespace is accepted and the first match is used;
      // only the SOAP-namespace search rejects more than one Body.
      if (nodes.getLength() == 0)
      {
        LOGGER.finer("Failed to find body element with SOAP namespace.");
        nodes = soapRequestDOM.getElementsByTagNameNS("*", "Body");
      }
      else if (nodes.getLength() != 1)
        throw new IllegalArgumentException("Too many SOAP Body element.  Unable to proceed.");
      if (nodes.getLength() == 0 )
        throw new IllegalArgumentException("Unable to find SOAP Body element.");
      Node bodyNode = nodes.item(0);
      nodes = bodyNode.getChildNodes();
      Element serviceNode = null;
      // Text, whitespace and comment nodes are skipped; the first element child is the wrapper
      // whose local name selects the service, and any later children are ignored.
      for (int index = 0; index < nodes.getLength(); ++index)
      {
        Node bodyChild = nodes.item(index);
        if (bodyChild instanceof Element)
        {
          serviceNode = (Element) bodyChild;
          break;
        }
      }
      if (serviceNode == null )
        throw new IllegalArgumentException("Unable to find wrapped document literal element.");
      LOGGER.finer("Found wrapped document literal element as child to SOAP body: "+serviceNode.getNodeName());
      String serviceName = serviceNode.getLocalName();
      LOGGER.fine("Determined service name.  serviceName=[ " + serviceName + " ]");

      // determine the request XSL file based on the request path and service name
      String portPath = "";
      String requestURI = request.getRequestURI();
      int lastSlash = requestURI.lastIndexOf("/");
      // Only a slash that is not the last character yields a port segment, and the segment keeps
      // its slash. For "/app/soap/orders" and service Find, portPath is "/orders" and the request
      // stylesheet is "soap/orders/request_Find.xsl". A URI ending in "/" gives
      // "soap/request_Find.xsl".
      if ((lastSlash >=0)&&(lastSlash < (requestURI.length()-1)))
      {
        portPath = requestURI.substring(lastSlash);
      }
      if (portPath == null ) portPath = "";
      if (portPath.equals("/")) portPath = "";
      String requestXSLTPath = "soap" + portPath + "/request_" + serviceName + ".xsl";
      String responseXSLTPath = "soap" + portPath + "/response_" + serviceName + ".xsl";
      if (LOGGER.isLoggable(Level.FINEST))
      {
        LOGGER.finest("Determined request & response XSLT paths.  requestXSLTPath=[ " + requestXSLTPath+ "responseXSLTPath=[ " +responseXSLTPath + " ]");
        LOGGER.finest("Getting XSLT resources...");
      }
      // Both stylesheets are fetched before any transformation, so if either lookup throws, the
      // call fails before the pipeline is reached.
      Transformer requestTransformer = utils.getTransformerResource(requestXSLTPath);
      Transformer responseTransformer = utils.getTransformerResource(responseXSLTPath);
      LOGGER.finer("Transforming the SOAP request...");
      StringWriter requestWriter = new StringWriter(2048);
      StreamResult requestResult = new StreamResult(requestWriter);
      requestTransformer.transform(new DOMSource(soapRequestDOM), requestResult);
      LOGGER.finer("Transformed the request.  transformedRequest=[ " + requestWriter.toString() + " ]");
      LOGGER.finer("Parsing transformed request UMF as DOM....");
      InputSource requestInputSource = new InputSource(new StringReader(requestWriter.toString()));
      // The transformed request is serialized to a string and parsed again, so the pipeline
      // receives a Document rather than the transformer's stream output.
      Document umfRequestDOM = builder.parse(requestInputSource);
      LOGGER.finer("Parsed transformed request UMF as DOM.");
      LOGGER.fine("Sending transformed request UMF DOM to pipeline for processing....");
      PipelinePool pipePool = utils.getPipelinePool();
      Document responseDOM = pipePool.process(umfRequestDOM);
      LOGGER.fine("Received UMF response DOM from pipeline.");
      response.setContentType("text/xml; charset=UTF-8");
      LOGGER.finest("Transforming UMF response DOM and sending result directly to HTTP client....");
      DOMSource responseSource = new DOMSource(responseDOM);
      // writer is assigned only here, after the content type is set; output streams during the
      // transform, so a later failure may find the response already committed.
      writer = new OutputStreamWriter(response.getOutputStream(), "UTF-8");
      StreamResult httpResult = new StreamResult(writer);
      responseTransformer.transform(responseSource, httpResult);
      writer.flush();
      LOGGER.finest("Transformed UMF response DOM and sent result directly to HTTP client.");
    }
    catch (Exception e)
    {
      LOGGER.log(Level.SEVERE,"Failed to handle SOAP request.", e);
      // Every failure before the response is committed, including a missing or duplicated Body,
      // is answered with a bare 500 and no detail.
      if (!response.isCommitted())
        response.sendError(500);
    }
  }
}
