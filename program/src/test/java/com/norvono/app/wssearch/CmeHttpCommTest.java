/*
 * Starts a JDK HttpServer on a free local port before each test and stops it afterwards. Its
 * handler replies according to the request's root element, so the test can check both a parsed
 * reply and a failure on an error reply from CmeHttpComm.
 */
package com.norvono.app.wssearch;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import static org.junit.Assert.*;

/** CmeHttpComm posts a document to a URL on this machine and parses the reply, or fails on an error reply. */
public class CmeHttpCommTest {
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Replies <REPLY>request root name</REPLY>, or SYSTEM_MESSAGES when the request root is FAIL.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            String root;
            try {
                // A body that is not XML falls back to the root name "?" instead of failing the
                // exchange.
                root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getNodeName();
            } catch (Exception e) {
                root = "?";
            }
            // Only a FAIL root gets the error reply. Any other root comes back as its name inside
            // REPLY, for example <REPLY>UMF_DOC</REPLY>.
            byte[] body = (root.equals("FAIL") ? "<SYSTEM_MESSAGES><SYSTEM_MESSAGE type=\"ERROR\"/></SYSTEM_MESSAGES>"
                                               : "<REPLY>" + root + "</REPLY>").getBytes("UTF-8");
            // The exact body length is sent as the content length, and the body is written before
            // the stream closes.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    private Document doc(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    @Test
    public void sendsAndParsesReplyAndFailsOnSystemMessages() throws Exception {
        // The URL uses the port the server actually bound.
        CmeHttpComm comm = new CmeHttpComm(new URL("http://localhost:" + server.getAddress().getPort() + "/"));
        Document reply = comm.send(doc("<UMF_DOC><X/></UMF_DOC>"));
        assertEquals("REPLY", reply.getDocumentElement().getNodeName());
        // The reply's text is the root name of the request, which shows the document reached the
        // server.
        assertEquals("UMF_DOC", reply.getDocumentElement().getTextContent());
        try {
            comm.send(doc("<FAIL/>"));
            fail("an error reply must throw");
        } catch (Exception expected) {
            // The exception message has to name SYSTEM_MESSAGE.
            assertTrue(expected.getMessage().contains("SYSTEM_MESSAGE"));
        }
    }
}
