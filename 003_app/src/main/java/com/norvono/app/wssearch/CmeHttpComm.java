/*
 * Posts an XML DOM document to one fixed URL over HTTP and parses the reply back into a DOM. The
 * constructor builds one identity Transformer, and send reuses it for three jobs: writing the
 * request as UTF-8 text onto the connection, parsing the response stream into a DOM, and turning
 * an error reply into a string for an exception message. Opening the connection is retried with
 * pauses. Each send call opens its own connection and disconnects it once the request has been
 * written.
 */
package com.norvono.app.wssearch;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CmeHttpComm {
    private static final Logger LOGGER = Logger.getLogger(CmeHttpComm.class.getName());

    URL url_;
    /**
     * Identity transformer created once and shared by every send call; it writes text without an
     * XML declaration.
     */
    Transformer t_;

    public CmeHttpComm(URL url)
    throws IOException,
           TransformerConfigurationException,
           TransformerFactoryConfigurationError {
        LOGGER.fine("Constructing CmeHttpComm with url=[ " + url + " ]");
        this.url_   = url;
        TransformerFactory factory = TransformerFactory.newInstance();
        // Do not resolve external DTDs or entities in the pipeline's response.
        try {
            // Factories that don't recognise this attribute throw IllegalArgumentException, which
            // is swallowed so construction still succeeds without the restriction.
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        } catch(IllegalArgumentException unsupported) {}
        this.t_     = factory.newTransformer();
        this.t_.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    }


    public Document send(Document request)
    throws IOException, Exception {
        LOGGER.fine("Attempting to open connection to the pipeline....");
        HttpURLConnection conn_ = null;
        DataOutputStream os = null;
        final long amt_sleep    = 10000; // 10 seconds
        // At most three attempts with a 10-second pause before each retry, so a call can wait
        // about 20 seconds before giving up on connecting.
        final int  max_attempts = 3;

        // The loop stops as soon as an output stream is obtained or the attempts run out. Only
        // ConnectException is caught and retried; any other IOException escapes at once.
        for(int numAttempt = 0; null == os && numAttempt < max_attempts; numAttempt++) {
            if(numAttempt > 0) {
                try {
                    LOGGER.finer("Waiting before retrying connection to pipeline.");
                    Thread.currentThread().sleep(amt_sleep);
                } catch(InterruptedException ie) {
                    // Restores the interrupt flag before rethrowing so callers still see the
                    // thread as interrupted.
                    Thread.currentThread().interrupt();
                    throw ie;
                }
           }

            LOGGER.finer("Attempt to connect to pipeline: Attempt " + (numAttempt + 1));
            try {
                conn_ = (HttpURLConnection)this.url_.openConnection();

                conn_.setDoInput(true);
                conn_.setDoOutput(true);
                conn_.setRequestMethod("POST");
                conn_.setUseCaches(false);
                conn_.setRequestProperty("Content-type", "text/xml");

                // For HttpURLConnection, getOutputStream performs the actual connect, so a refused
                // connection surfaces here as ConnectException.
                os = new DataOutputStream(conn_.getOutputStream());
            } catch(ConnectException e) {
                LOGGER.log(Level.WARNING, "Failed attempt to connect to pipeline.  url=[ " + this.url_ + " ]", e);
            }
        }

        if(null == os) {
            // The exception message is itself a SYSTEM_MESSAGES XML fragment that carries the URL
            // as a text parameter.
            ConnectException e = new ConnectException(
            "<SYSTEM_MESSAGES><SYSTEM_MESSAGE type=\"ERROR\"><ID>CWUAL0001E</ID><PARAM><PARAM_TYPE>Text</PARAM_TYPE><PARAM_VALUE>" + 
            this.url_  + "</PARAM_VALUE>" +  
            "</PARAM>" + 
            "</SYSTEM_MESSAGE>" + 
            "</SYSTEM_MESSAGES>"); 
            LOGGER.log(Level.SEVERE, "Failed all attempts to connect to pipeline.  url=[ " + this.url_ + " ]", e);
            throw e;
        }

        try {
            LOGGER.fine("Transforming DOM and sending text to pipeline...");
            Writer writer = new OutputStreamWriter(os, "UTF-8");
            this.t_.transform(new DOMSource(request), new StreamResult(writer));
            writer.flush();
            // Flushing and closing the writer completes the request body before getResponseCode
            // waits for the reply.
            writer.close();
            LOGGER.fine("Transformed DOM and sent text to pipeline.");
    
            int responseCode = conn_.getResponseCode();
            LOGGER.fine("Read Response Code from pipeline.  responseCode=[ " + responseCode + " ]");
            // Integer division keeps only the status class. For example, 204/100 is 2 and passes,
            // while 301/100 is 3 and throws with the server's reason phrase.
            if(responseCode/100 != 2) {
                Exception e = new Exception("FAILED Request: "+conn_.getResponseMessage());
                LOGGER.log(Level.SEVERE, "Got bad response code.", e);
                throw e;
            }
    
            LOGGER.fine("Reading pipeline result and parsing as DOM....");
            Reader reader_ = null;
            try {
                reader_ = new InputStreamReader(conn_.getInputStream(), "UTF-8");
                DOMResult domResult = new DOMResult();
    
                // The same transformer parses the response text into a new DOM document held by
                // the DOMResult.
                this.t_.transform(new StreamSource(reader_),  domResult);
                Document response = (Document) domResult.getNode();
                Node rootNode = response.getDocumentElement();
    
                // A root element named SYSTEM_MESSAGES, in any letter case, marks a pipeline-side
                // error even under a 2xx status. It is serialized back to text and thrown as the
                // exception message.
                if(rootNode.getNodeName().equalsIgnoreCase("SYSTEM_MESSAGES")) {
                    StringWriter buffer_ = new StringWriter();
                    this.t_.transform(new DOMSource(response), new StreamResult(buffer_));
                    String msg_ = buffer_.toString();
                    Exception e = new Exception(msg_);
                    LOGGER.log(Level.SEVERE, "Pipeline failed to process request.  response=[ " + msg_ + " ]", e);
                    throw e;
                }
                LOGGER.fine("Read pipeline result and parsed as DOM.");
                return response;
            } catch(TransformerException ex) {
                LOGGER.log(Level.SEVERE, "Failed to transform an XML document.", ex);
                throw ex;
            } finally {
                if(null != reader_) {
                    try {
                       reader_.close();
                    } catch(Exception ignore) {}
                }
            }
        } finally {
            // Runs whether the response was returned or an exception was thrown. Errors from
            // disconnect and from closing the reader are ignored so they cannot hide the original
            // exception.
            if(null != conn_) {
                try {
                    conn_.disconnect();
                } catch(Exception ignore) {}
            }
        }
    }
}
