/*
 * Stand-in for the engine's pipeline server, which cannot be had: an HTTP server on this machine
 * that answers each UMF request the web service's Pipeline posts with a UMF reply computed from
 * that request.
 * - UMF_ENTITY (a record load): the record resolves to an entity. A record whose values (element
 *   name and text of each leaf, in any order) equal those of a record loaded before merges into
 *   that record's entity; any other record starts a new entity. The reply carries _ENTITYID and
 *   _MERGED (1 or 0).
 * - UMF_SEARCH: the reply lists the _ENTITYID of every entity holding a record that has all of
 *   the search's leaf values.
 * - Anything else, or a body that is not XML: a SYSTEM_MESSAGES error reply.
 */
package com.norvono.stubs.pipeline;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Pipeline server stand-in listening on the loopback address. */
public class PipelineServer {

    private final HttpServer server;
    private final ExecutorService executor;
    // Loaded records (the set of their leaf values) and the entity each belongs to, in load order.
    private final Map records = new LinkedHashMap();
    private long lastEntityID = 0;

    /** Listens on the given port of the loopback address (0 picks a free port); call start(). */
    public PipelineServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            Element request;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                request = factory.newDocumentBuilder().parse(in).getDocumentElement();
            } catch (Exception e) {
                request = null;
            }
            reply = answer(request);
        }
        byte[] body = reply.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The UMF reply to one request; null stands for a body that did not parse. */
    String answer(Element request) {
        if (request == null) {
            return error("The request is not well-formed XML.");
        }
        String root = request.getNodeName();
        if (root.equals("UMF_ENTITY")) {
            return load(request);
        }
        if (root.equals("UMF_SEARCH")) {
            return search(request);
        }
        return error("Unsupported UMF request: " + root);
    }

    private synchronized String load(Element record) {
        TreeSet key = leaves(record);
        Long entityID = (Long) records.get(key);
        boolean merged = entityID != null;
        if (!merged) {
            entityID = Long.valueOf(++lastEntityID);
            records.put(key, entityID);
        }
        return "<UMF_ENTITY_RESPONSE><_ENTITYID>" + entityID + "</_ENTITYID><_MERGED>" + (merged ? 1 : 0)
            + "</_MERGED></UMF_ENTITY_RESPONSE>";
    }

    private synchronized String search(Element search) {
        TreeSet wanted = leaves(search);
        StringBuilder reply = new StringBuilder("<UMF_SEARCH_RESPONSE>");
        TreeSet found = new TreeSet();
        for (Iterator it = records.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (((TreeSet) entry.getKey()).containsAll(wanted)) {
                found.add(entry.getValue());
            }
        }
        for (Iterator it = found.iterator(); it.hasNext();) {
            reply.append("<_ENTITYID>").append(it.next()).append("</_ENTITYID>");
        }
        return reply.append("</UMF_SEARCH_RESPONSE>").toString();
    }

    /** The "name=text" of each leaf element under the given one, sorted. */
    private static TreeSet leaves(Element element) {
        TreeSet values = new TreeSet();
        collect(element, values);
        return values;
    }

    private static void collect(Element element, TreeSet values) {
        boolean leaf = true;
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                leaf = false;
                collect((Element) child, values);
            }
        }
        if (leaf) {
            values.add(element.getNodeName() + "=" + element.getTextContent().trim());
        }
    }

    private static String error(String text) {
        return "<SYSTEM_MESSAGES><SYSTEM_MESSAGE type=\"ERROR\"><TEXT>" + text.replace("&", "&amp;").replace("<", "&lt;")
            + "</TEXT></SYSTEM_MESSAGE></SYSTEM_MESSAGES>";
    }
}
