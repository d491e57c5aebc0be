/*
 * Stand-in for the application server's EJB container: its deployment step. It reads the program's
 * standard deployment descriptor and serves each session bean through the com.ibm.ejs.container
 * stand-in, binding the homes in JNDI.
 */
package com.norvono.stubs.container;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Deploys every {@code session} entry of each {@code META-INF/ejb-jar.xml} on the class path. For a
 * bean named N in package p it looks for the generated classes the program may hold,
 * {@code p.EJSStatelessNHomeBean_<hash>}, {@code p.EJSRemoteStatelessNHome_<hash>},
 * {@code p.EJSRemoteStatelessN_<hash>}, {@code p.EJSLocalStatelessNHome_<hash>} and
 * {@code p.EJSLocalStatelessN_<hash>}, builds a {@link StatelessContainer} (which uses a proxy for any
 * that is missing), and binds the local home under {@code java:comp/env/ejb/local/N} and the remote
 * home under {@code java:comp/env/ejb/remote/N}: the wrappers look up "local/N" and "remote/N" in that
 * context (the home interfaces' JNDI_COMPONENT_PATH).
 */
public final class Deployer {

    public static final String DESCRIPTOR = "META-INF/ejb-jar.xml";

    /**
     * The context of the beans' references, in which the program's wrappers look up their homes.
     */
    public static final String EJB_CONTEXT = "java:comp/env/ejb/";

    public static final String LOCAL_PREFIX = EJB_CONTEXT + "local/";

    public static final String REMOTE_PREFIX = EJB_CONTEXT + "remote/";

    private static final Logger LOGGER = Logger.getLogger(Deployer.class.getName());

    private final ClassLoader loader;

    /** Simple class names per package, found on the class path. */
    private final Map packageClasses = new HashMap();

    private final List failures = new ArrayList();

    public Deployer(ClassLoader loader) {
        this.loader = loader;
    }

    /**
     * Deploys every session bean of the descriptors. A bean that cannot be deployed is logged and
     * named by {@link #getFailures()}; the others are deployed all the same.
     * @return the containers of the deployed beans, in descriptor order.
     */
    public List deploy() throws Exception {
        List deployed = new ArrayList();
        Context context = new InitialContext();
        Enumeration descriptors = loader.getResources(DESCRIPTOR);
        while (descriptors.hasMoreElements()) {
            URL url = (URL) descriptors.nextElement();
            Document document;
            InputStream in = url.openStream();
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                document = factory.newDocumentBuilder().parse(in);
            } finally {
                in.close();
            }
            NodeList sessions = document.getElementsByTagNameNS("*", "session");
            for (int i = 0; i < sessions.getLength(); i++) {
                Element session = (Element) sessions.item(i);
                String name = text(session, "ejb-name");
                try {
                    StatelessContainer container = deploy(session, name);
                    if (container.getLocalHome() != null) {
                        context.rebind(LOCAL_PREFIX + name, container.getLocalHome());
                    }
                    if (container.getRemoteHome() != null) {
                        context.rebind(REMOTE_PREFIX + name, container.getRemoteHome());
                    }
                    deployed.add(container);
                } catch (Throwable t) {
                    LOGGER.log(Level.SEVERE, "The bean " + name + " could not be deployed.", t);
                    failures.add(name);
                }
            }
        }
        return deployed;
    }

    /**
     * @return the names of the beans that could not be deployed.
     */
    public List getFailures() {
        return failures;
    }

    private StatelessContainer deploy(Element session, String name) throws Exception {
        String sessionType = text(session, "session-type");
        if (sessionType != null && !sessionType.equals("Stateless")) {
            throw new IllegalArgumentException("Only stateless session beans can be deployed: " + sessionType);
        }
        Class beanClass = load(text(session, "ejb-class"));
        String pkg = beanClass.getPackage().getName();
        return new StatelessContainer(name, beanClass,
                generated(pkg, "EJSStateless" + name + "HomeBean"),
                load(text(session, "home")), load(text(session, "remote")),
                load(text(session, "local-home")), load(text(session, "local")),
                generated(pkg, "EJSRemoteStateless" + name + "Home"), generated(pkg, "EJSRemoteStateless" + name),
                generated(pkg, "EJSLocalStateless" + name + "Home"), generated(pkg, "EJSLocalStateless" + name));
    }

    private Class load(String className) throws ClassNotFoundException {
        return (className == null) ? null : Class.forName(className, true, loader);
    }

    /**
     * @return the generated class {@code pkg.<prefix>_<hash>}, or null when there is none.
     */
    private Class generated(String pkg, String prefix) throws Exception {
        Pattern pattern = Pattern.compile(Pattern.quote(prefix) + "_[0-9a-f]+");
        List names = classNames(pkg);
        for (int i = 0; i < names.size(); i++) {
            String simpleName = (String) names.get(i);
            if (pattern.matcher(simpleName).matches()) {
                return Class.forName(pkg + "." + simpleName, true, loader);
            }
        }
        return null;
    }

    /**
     * @return the simple names of the top-level classes of a package, from every class path entry.
     */
    private List classNames(String pkg) throws Exception {
        List names = (List) packageClasses.get(pkg);
        if (names != null) {
            return names;
        }
        names = new ArrayList();
        String path = pkg.replace('.', '/');
        Enumeration urls = loader.getResources(path);
        while (urls.hasMoreElements()) {
            URL url = (URL) urls.nextElement();
            if (url.getProtocol().equals("file")) {
                String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                for (int i = 0; files != null && i < files.length; i++) {
                    addClassName(names, files[i]);
                }
            } else if (url.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String entry = ((JarEntry) entries.nextElement()).getName();
                    if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0) {
                        addClassName(names, entry.substring(path.length() + 1));
                    }
                }
            }
        }
        packageClasses.put(pkg, names);
        return names;
    }

    private static void addClassName(List names, String fileName) {
        if (fileName.endsWith(".class") && fileName.indexOf('$') < 0) {
            names.add(fileName.substring(0, fileName.length() - ".class".length()));
        }
    }

    /**
     * @return the trimmed text of the first child element of that name, or null.
     */
    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS("*", name);
        if (nodes.getLength() == 0) {
            return null;
        }
        String value = nodes.item(0).getTextContent().trim();
        return value.length() == 0 ? null : value;
    }
}
