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
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Handles SOAP requests and responses, transforming them to/from UMF.
 * 
 * This servlet exposed a method which receives a raw HTTP servlet request which contains a SOAP document.  It uses a XSL document to 
 * transform the SOAP document into a UMF document.
 */
public class SOAPTransformerServlet extends HttpServlet {
	/* Factory from which to obtain DocumentBuilder objects. */
	private DocumentBuilderFactory docBuilderFactory = null;
	/* A per-thread copy of the DocumentBuilder. */
	private ThreadLocal docBuilder = null;
	/* The SOAP namespace URI. */
	public static final String SOAP_NAMESPACE_URI = "http://schemas.xmlsoap.org/soap/envelope/";
	/* Standard logging mechanism. */
	private static final Logger LOGGER = Logger.getLogger(SOAPTransformerServlet.class.getName());
	
	/**
	 * Constructor.
	 */
	public SOAPTransformerServlet() {
	}
	
	
	/**
	 * Executes servlet initialization code.
	 */
	public void init() throws ServletException {
		docBuilderFactory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is required for getElementsByTagNameNS and getLocalName to match the
		// SOAP elements below.
		docBuilderFactory.setNamespaceAware(true);
		/* Do not resolve external entities or DTDs in client-supplied XML. */
		try {
			// If the parser rejects any of these features, a warning is logged and parsing
			// continues with the parser's defaults.
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch(ParserConfigurationException e) {
			LOGGER.log(Level.WARNING, "Unable to disable external entity resolution.", e);
		}
		docBuilder = new ThreadLocal();
	}
	
	/**
	 * Obtains a DocumentBuilder to use for parsing XML as DOM documents.  This method caches the DocumentBuilder in a thread local store.
	 * @return the DocumentBuilder instance.
	 * @throws ParserConfigurationException if the configuration is wrong.
	 */
	protected DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		// DocumentBuilder is not guaranteed thread-safe, so each request thread keeps its own. The
		// shared factory is locked while creating one.
		DocumentBuilder db = (DocumentBuilder)docBuilder.get();
		
		if(db == null) {
			synchronized(docBuilderFactory) {
				db = docBuilderFactory.newDocumentBuilder();
			}
			docBuilder.set(db);
		}
		
		return db;
	}
	
	/**
	 * Handles the GET request data.  Dispatches to doPost().
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		/* Handle as HTTP POST. */
		doPost(request, response);
	}
	
	/**
	 * Handles the POST request data.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		Writer writer = null;
		
		try {
			WebServiceUtilities utils = WebServiceUtilities.getUtilities(getServletContext());
			DocumentBuilder builder = getDocumentBuilder();
			
			InputSource soapRequestInputSource = new InputSource(request.getReader());
			Document soapRequestDOM = builder.parse(soapRequestInputSource);
			LOGGER.finer("Parsed SOAP request.");
			
			LOGGER.finer("Determing SOAP service from message.");
			// Only an exact namespace match is found here. Exactly one Body is accepted in this
			// namespace.
			NodeList nodes = soapRequestDOM.getElementsByTagNameNS(SOAP_NAMESPACE_URI, "Body");
			
			/* Try all namespaces. */
			if (nodes.getLength() == 0) {
				LOGGER.finer("Failed to find body element with SOAP namespace.");
				// Fallback: "*" matches a Body element in any namespace. If several match, the
				// first in document order is used.
				nodes = soapRequestDOM.getElementsByTagNameNS("*", "Body");
			} else if (nodes.getLength() != 1) { 
				throw new IllegalArgumentException("Too many SOAP Body element.  Unable to proceed.");
			}
			
			if (nodes.getLength() == 0) {
				throw new IllegalArgumentException("Unable to find SOAP Body element.");
			}
			
			/* Get the first element child of the Body, skipping whitespace and other non-element nodes. */
			Node bodyNode = nodes.item(0);
			nodes = bodyNode.getChildNodes();
			Element serviceNode = null;
			// Whitespace and comment nodes before the wrapper element are skipped. Only the first
			// element child names the service.
			for (int index = 0; index < nodes.getLength(); index++) {
				Node bodyChild = nodes.item(index);
				
				if(bodyChild instanceof Element) {
					serviceNode = (Element)bodyChild;
					break;
				}
			}
			/* Blow up if we didn't find it. */
			if (serviceNode == null) {
				throw new IllegalArgumentException("Unable to find wrapped document literal element.");
			}
			
			LOGGER.finer(new StringBuffer().append("Found wrapped document literal element as child to SOAP body: ").append(serviceNode.getNodeName()).toString());
			
			/* Determine the service name. */
			String serviceName = serviceNode.getLocalName();
			LOGGER.fine(new StringBuffer().append("Determined service name.  serviceName=[ ").append(serviceName).append(" ]").toString());
			
			/* Derive the port path from the last segment of the request URI. */
			String portPath = "";
			// Takes the last path segment, including its slash. For "/ws/Quote", portPath is
			// "/Quote" and the request XSLT is "soap/Quote/request_getQuote.xsl" for service
			// getQuote. A URI ending in "/" leaves portPath empty, giving
			// "soap/request_getQuote.xsl".
			String requestURI = request.getRequestURI();
			int lastSlash = requestURI.lastIndexOf("/");
			if(lastSlash >= 0 && lastSlash < (requestURI.length() - 1)) {
				portPath = requestURI.substring(lastSlash);
			}
			/* Just to ensure it's not null. */
			if(portPath == null) {
				portPath = "";
			}
			/* Treat a lone slash as no port path. */
			if(portPath.equals("/")) {
				portPath = "";
			}
			
			String requestXSLTPath = new StringBuffer().append("soap").append(portPath).append("/request_").append(serviceName).append(".xsl").toString();
			String responseXSLTPath = new StringBuffer().append("soap").append(portPath).append("/response_").append(serviceName).append(".xsl").toString();
			
			/* A conditional check helps prevent unnecessary method calls. */
			if(LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.finest(new StringBuffer().append("Determined request & response XSLT paths.  requestXSLTPath=[ ").append(requestXSLTPath).append(
					"responseXSLTPath=[ ").append(responseXSLTPath).append(" ]").toString());
				LOGGER.finest("Getting XSLT resources...");
			}
			
			/* Line up the XSL transformers. */
			Transformer requestTransformer = utils.getTransformerResource(requestXSLTPath);
			// Both transformers are looked up before anything is sent, so a missing response XSLT
			// fails before the pipeline is used.
			Transformer responseTransformer = utils.getTransformerResource(responseXSLTPath);
			
			/* Transform the request SOAP message into UMF for the endpoint. */
			LOGGER.finer("Transforming the SOAP request...");
			StringWriter requestWriter = new StringWriter(2048);
		  	StreamResult requestResult = new StreamResult(requestWriter);
		  	requestTransformer.transform(new DOMSource(soapRequestDOM), requestResult);
			LOGGER.finer(new StringBuffer().append("Transformed the request.  transformedRequest=[ ").append(requestWriter.toString()).append(" ]").toString());
			
			/* Parse the transformed string back to DOM. */
			LOGGER.finer("Parsing transformed request UMF as DOM....");
			// The pool takes a DOM, so the transformed text is parsed again with this thread's
			// builder.
			InputSource requestInputSource = new InputSource(new StringReader(requestWriter.toString()));
			Document umfRequestDOM = builder.parse(requestInputSource);
			
			LOGGER.finer("Parsed transformed request UMF as DOM.");
			LOGGER.fine("Sending transformed request UMF DOM to pipeline for processing....");
			
			/* Send the UMF DOM to the pipeline for processing. */
			PipelinePool pipePool = utils.getPipelinePool();
			
			Document responseDOM = pipePool.process(umfRequestDOM);
			
			LOGGER.fine("Received UMF response DOM from pipeline.");
			
			// Content type is set before the output stream is obtained. Its charset matches the
			// UTF-8 writer below.
			response.setContentType("text/xml; charset=UTF-8");
			
			LOGGER.finest("Transforming UMF response DOM and sending result directly to HTTP client....");
			/* Transform the response DOM for the client, streaming the result to the servlet output stream. */
			DOMSource responseSource = new DOMSource(responseDOM);
			writer = new OutputStreamWriter(response.getOutputStream(), "UTF-8");
			StreamResult httpResult = new StreamResult(writer);
			responseTransformer.transform(responseSource, httpResult);
			writer.flush();
			LOGGER.finest("Transformed UMF response DOM and sent result directly to HTTP client.");
		} catch(Exception e) {
			LOGGER.log(Level.SEVERE, "Failed to handle SOAP request.", e);
			// Every failure before the response is committed, including the pool's ConnectException
			// with its pipeline state, becomes a bare 500. The details appear only in the log.
			if (!response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}
	
}
