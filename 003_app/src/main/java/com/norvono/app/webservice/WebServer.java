package com.norvono.app.webservice;

import com.norvono.core.CoreUtilities;
import com.norvono.core.io.IOUtilities;
import com.norvono.stubs.pipeline.PipelineServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.Servlet;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Serves the web service application in embedded Jetty at context root /easws: the listeners,
 * filters and servlets its WEB-INF/web.xml (beside this class, in webapp/) declares, with their
 * init parameters and URL patterns. Before that it starts the pipeline stand-in on each port of
 * this machine that a pipelineURL in webservices.properties points at.
 */
public class WebServer
{
    /** Context root of the application, as the locator's default address has it. */
    public static final String CONTEXT_PATH = "/easws";

    private static final Logger LOGGER = Logger.getLogger(WebServer.class.getName());

    private final Server server;
    private final List pipelines = new ArrayList();

    private WebServer(int port)
    {
        server = new Server(port);
    }

    /**
     * Starts the pipeline stand-ins and serves the web application on the given HTTP port of every
     * address of this machine (0 picks a free port).
     */
    public static WebServer start(int port) throws Exception
    {
        WebServer webServer = new WebServer(port);
        try
        {
            webServer.startPipelines();
            webServer.server.setHandler(context());
            webServer.server.start();
        }
        catch (Exception e)
        {
            webServer.stop();
            throw e;
        }
        LOGGER.info("Serving the web service at http://localhost:" + webServer.getPort() + CONTEXT_PATH);
        return webServer;
    }

    /** The HTTP port the application is served on. */
    public int getPort()
    {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** Stops the web application and the pipeline stand-ins. */
    public void stop() throws Exception
    {
        try
        {
            server.stop();
        }
        finally
        {
            for (Iterator it = pipelines.iterator(); it.hasNext();)
            {
                ((PipelineServer) it.next()).stop();
            }
            pipelines.clear();
        }
    }

    /** Starts a pipeline stand-in for each pipeline URL of the settings that names this machine. */
    private void startPipelines() throws Exception
    {
        Properties props = new Properties();
        InputStream is = CoreUtilities.openSRDHomeResource("webservices.properties");
        try
        {
            props.load(is);
        }
        finally
        {
            IOUtilities.close(is);
        }
        List ports = new ArrayList();
        for (Iterator it = props.keySet().iterator(); it.hasNext();)
        {
            String key = (String) it.next();
            if (key.equals(WebServiceUtilities.PIPELINE_URL_KEY) || key.startsWith(WebServiceUtilities.PIPELINE_URL_KEY + "."))
            {
                PipelineURL url = PipelineURL.parse(props.getProperty(key).trim());
                Integer port = Integer.valueOf(url.getPort());
                if (InetAddress.getByName(url.getHost()).isLoopbackAddress() && !ports.contains(port))
                {
                    ports.add(port);
                    PipelineServer pipeline = new PipelineServer(url.getPort());
                    pipeline.start();
                    pipelines.add(pipeline);
                    LOGGER.info("Started the pipeline stand-in on port " + port);
                }
            }
        }
    }

    /** The servlet context of the application, as its web.xml declares it. */
    private static ServletContextHandler context() throws Exception
    {
        URL webApp = WebServer.class.getResource("webapp/");
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath(CONTEXT_PATH);
        // WEB-INF/server-config.wsdd is found through the context's resources.
        context.setBaseResource(Resource.newResource(webApp));

        Element webXml;
        InputStream is = new URL(webApp, "WEB-INF/web.xml").openStream();
        try
        {
            webXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
        }
        finally
        {
            IOUtilities.close(is);
        }
        ClassLoader loader = WebServer.class.getClassLoader();
        ServletHandler handler = context.getServletHandler();

        NodeList nodes = webXml.getElementsByTagName("listener");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            String className = text((Element) nodes.item(i), "listener-class");
            context.addEventListener((EventListener) Class.forName(className, true, loader).getDeclaredConstructor().newInstance());
        }

        Map filters = new HashMap();
        nodes = webXml.getElementsByTagName("filter");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element filter = (Element) nodes.item(i);
            FilterHolder holder = new FilterHolder(Class.forName(text(filter, "filter-class"), true, loader).asSubclass(Filter.class));
            holder.setName(text(filter, "filter-name"));
            holder.setInitParameters(initParams(filter));
            filters.put(holder.getName(), holder);
        }
        nodes = webXml.getElementsByTagName("filter-mapping");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element mapping = (Element) nodes.item(i);
            FilterHolder holder = (FilterHolder) filters.get(text(mapping, "filter-name"));
            context.addFilter(holder, text(mapping, "url-pattern"), EnumSet.of(DispatcherType.REQUEST));
        }

        Map servlets = new HashMap();
        nodes = webXml.getElementsByTagName("servlet");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element servlet = (Element) nodes.item(i);
            ServletHolder holder = new ServletHolder(text(servlet, "servlet-name"),
                Class.forName(text(servlet, "servlet-class"), true, loader).asSubclass(Servlet.class));
            holder.setInitParameters(initParams(servlet));
            String order = text(servlet, "load-on-startup");
            if (order != null)
            {
                holder.setInitOrder(Integer.parseInt(order));
            }
            handler.addServlet(holder);
            servlets.put(holder.getName(), holder);
        }
        nodes = webXml.getElementsByTagName("servlet-mapping");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element mapping = (Element) nodes.item(i);
            ServletHolder holder = (ServletHolder) servlets.get(text(mapping, "servlet-name"));
            handler.addServletWithMapping(holder, text(mapping, "url-pattern"));
        }
        return context;
    }

    /** The init-param name/value pairs of a filter or servlet. */
    private static Map initParams(Element element)
    {
        Map params = new HashMap();
        NodeList nodes = element.getElementsByTagName("init-param");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element param = (Element) nodes.item(i);
            params.put(text(param, "param-name"), text(param, "param-value"));
        }
        return params;
    }

    /** The trimmed text of the first child element of the given name, or null. */
    private static String text(Element element, String name)
    {
        NodeList nodes = element.getElementsByTagName(name);
        return (nodes.getLength() == 0) ? null : nodes.item(0).getTextContent().trim();
    }
}
