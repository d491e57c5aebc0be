/*
 * Starts the web server on a free port with a temporary srd.home whose webservices.properties
 * allows only local callers and points the pipeline at another free port. The tests then reach it
 * over HTTP: raw SOAP posts to the transformer, the Axis port through its locator, WSDL downloads,
 * and a request from a non-loopback address. The post and read helpers send a UTF-8 body and
 * return the UTF-8 reply after checking for status 200. After the class, the server stops and the
 * earlier srd.home is restored.
 */
package com.norvono.app.webservice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The web service served as the start serves it (Jetty, web.xml, pipeline stand-in), reached over
 * HTTP: the SOAP transformer, the Axis service through its locator, the WSDL, and the refusals.
 */
public class WebServiceTest {
    private static WebServer server;
    private static String base;
    /**
     * Holds the srd.home value from before the test, or null if there was none.
     */
    private static String oldHome;

    @BeforeClass
    public static void start() throws Exception {
        // Settings of this test: access from this machine only, a pipeline stand-in on a free port.
        File home = Files.createTempDirectory("srdhome").toFile();
        // Binding port 0 makes the operating system pick a free port. The socket is closed so that
        // only the number is kept for the pipeline URL.
        ServerSocket free = new ServerSocket(0);
        int pipelinePort = free.getLocalPort();
        free.close();
        OutputStream out = new FileOutputStream(new File(home, "webservices.properties"));
        out.write(("accessRestriction=LOCAL\npipelineURL=http://localhost:" + pipelinePort + "/pipeline\n").getBytes("UTF-8"));
        out.close();
        // setProperty returns the previous value, which stop uses to restore srd.home or clear it.
        oldHome = System.setProperty("srd.home", home.getPath());
        // Port 0 makes the server bind any free port, and getPort gives back the one it took.
        server = WebServer.start(0);
        base = "http://localhost:" + server.getPort() + "/easws";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        if (oldHome == null) {
            System.clearProperty("srd.home");
        } else {
            System.setProperty("srd.home", oldHome);
        }
    }

    /**
     * setDoOutput is needed to send a body. The request completes once the caller reads the status
     * or the reply.
     */
    private static HttpURLConnection post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        conn.getOutputStream().write(body.getBytes("UTF-8"));
        return conn;
    }

    private static String read(HttpURLConnection conn) throws Exception {
        // The status is checked first, so an error reply fails with its code instead of an
        // IOException from getInputStream.
        assertEquals(200, conn.getResponseCode());
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads one byte at a time until -1 and then decodes all the bytes as UTF-8.
        for (int b; (b = in.read()) >= 0;) {
            bytes.write(b);
        }
        return bytes.toString("UTF-8");
    }

    private static String loadRecord(String umf) {
        // The UMF record goes in as escaped text. & is replaced first, so the & in &lt; is not
        // escaped again.
        return "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
            + "<ns:loadRecord xmlns:ns=\"urn:webservice.app.norvono.com\"><ns:umfEntity>"
            + umf.replace("&", "&amp;").replace("<", "&lt;") + "</ns:umfEntity></ns:loadRecord></s:Body></s:Envelope>";
    }

    @Test
    public void transformerLoadsRecordThroughPipeline() throws Exception {
        String soap = loadRecord("<UMF_ENTITY><NAME>Ann Lee</NAME><DSRC_ACCT>7</DSRC_ACCT></UMF_ENTITY>");
        String first = read(post(base + "/soap/SRDWebService", soap));
        // (?s) lets the dot match newlines. The first load must return a numeric entityID with
        // merged false.
        assertTrue(first, first.matches("(?s).*<ns:entityID>\\d+</ns:entityID><ns:merged>false</ns:merged>.*"));
        // Keeps only the digits of the entity ID, for example 12 from <ns:entityID>12<.
        String id = first.replaceAll("(?s).*<ns:entityID>(\\d+)<.*", "$1");
        // The same record again resolves to the same entity, now merged.
        String second = read(post(base + "/soap/SRDWebService", soap));
        assertTrue(second, second.contains("<ns:entityID>" + id + "</ns:entityID><ns:merged>true</ns:merged>"));
    }

    @Test
    public void transformerAnswersMalformedRequestWith500() throws Exception {
        // Both cases must answer 500: XML cut off mid-document, and well-formed XML naming no
        // operation of the service.
        assertEquals(500, post(base + "/soap/SRDWebService", "<s:Envelope>no body").getResponseCode());
        // Well-formed, but no operation of the service.
        assertEquals(500, post(base + "/soap/SRDWebService", "<Envelope><Body><unknownOperation/></Body></Envelope>").getResponseCode());
    }

    @Test(timeout = 10000)
    public void pipelineReadTimesOutOnSilentServer() throws Exception {
        // The server takes the request but never answers: the read timeout (500 ms) ends the wait.
        ServerSocket silent = new ServerSocket(0);
        try {
            // The listening socket never accepts or reads, so no reply comes and the 500 ms read
            // timeout has to end the call. The test timeout of 10000 ms fails the test if it hangs
            // instead.
            PipelinePool pool = new PipelinePool(Collections.singletonList(
                new PipelineURL("localhost", silent.getLocalPort(), "/pipeline", 1, 500, 0)));
            pool.process(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
                new ByteArrayInputStream("<UMF_ENTITY/>".getBytes("UTF-8"))));
            fail("a response without a reply");
        } catch (SocketTimeoutException expected) {
        } finally {
            silent.close();
        }
    }

    @Test
    public void axisServiceAnswersThroughLocator() throws Exception {
        // The locator is given the /service address instead of its built-in one.
        SRDWebService port = new SRDWebServiceEndpointLocator().getSRDWebService(new URL(base + "/service/SRDWebService"));
        LoadResult first = port.loadRecord("<UMF_ENTITY><NAME>Bo Chan</NAME></UMF_ENTITY>");
        assertFalse(first.isMerged());
        assertTrue(port.loadRecord("<UMF_ENTITY><NAME>Bo Chan</NAME></UMF_ENTITY>").isMerged());
        String reply = port.process("<UMF_SEARCH><NAME>Bo Chan</NAME></UMF_SEARCH>");
        // The search reply must be exactly this string, carrying the entity ID from the first
        // load.
        assertEquals("<UMF_SEARCH_RESPONSE><_ENTITYID>" + first.getEntityID() + "</_ENTITYID></UMF_SEARCH_RESPONSE>", reply);
        // An error reply of the pipeline reaches the client as a fault.
        try {
            port.score("<NOT_UMF/>");
            fail("pipeline error not reported");
        } catch (RemoteException expected) {
            // The fault message has to contain the root name of the rejected document.
            assertTrue(expected.getMessage(), expected.getMessage().contains("NOT_UMF"));
        }
    }

    @Test
    public void wsdlCarriesRequestAddress() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(base + "/resources/SRDWebService.wsdl").openConnection();
        // The location in the WSDL must match the address the request used, including the test's
        // port.
        assertTrue(read(conn).contains("location=\"" + base + "/service/SRDWebService\""));
        conn = (HttpURLConnection) new URL(base + "/resources/missing.wsdl").openConnection();
        assertEquals(404, conn.getResponseCode());
    }

    @Test
    public void localRestrictionRefusesOtherAddress() throws Exception {
        InetAddress other = null;
        // Looks for a non-loopback IPv4 address. The outer loop stops once one is found, and the
        // inner loop keeps the last match of that interface.
        for (Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); it.hasNext() && other == null;) {
            for (Iterator a = Collections.list(((NetworkInterface) it.next()).getInetAddresses()).iterator(); a.hasNext();) {
                InetAddress address = (InetAddress) a.next();
                if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                    other = address;
                }
            }
        }
        // With no such address the test is skipped instead of failing.
        Assume.assumeNotNull(other);
        URL url = new URL("http", other.getHostAddress(), server.getPort(), "/easws/resources/SRDWebService.wsdl");
        // A request from that address is not local, so the LOCAL restriction answers 403.
        assertEquals(403, ((HttpURLConnection) url.openConnection()).getResponseCode());
    }
}
