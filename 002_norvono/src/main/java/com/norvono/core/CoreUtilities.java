package com.norvono.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Logger;

/**
 * Utilities shared by the whole program: loggers and the settings directory ("SRD home").
 * The settings directory is named by the system property {@link #SRD_HOME_PROPERTY}; without it
 * the directory {@link #DEFAULT_SRD_HOME_RESOURCE} that ships on the class path is used.
 */
public final class CoreUtilities {

    /**
     * System property naming the settings directory.
     */
    public static final String SRD_HOME_PROPERTY = "srd.home";

    /**
     * Class path directory holding the settings that ship with the program.
     */
    public static final String DEFAULT_SRD_HOME_RESOURCE = "srdhome";

    /**
     * Placeholder that substituteSRDHome replaces with the settings directory.
     */
    public static final String SRD_HOME_PLACEHOLDER = "${" + SRD_HOME_PROPERTY + "}";

    private CoreUtilities() { }

    public static Logger getLogger(Class c) throws NullPointerException {
        return Logger.getLogger(c.getName());
    }

    /**
     * Replaces every {@link #SRD_HOME_PLACEHOLDER} in the text with the path of the settings
     * directory.
     *
     * @throws IllegalStateException    The text names the settings directory and there is none
     *                                  on disk.
     */
    public static String substituteSRDHome(String text)
    throws NullPointerException, IllegalStateException {
        if (text.indexOf(SRD_HOME_PLACEHOLDER) < 0) {
            return text;
        }
        File home = getSRDHome();
        if (home == null) {
            throw new IllegalStateException(
                "No settings directory is available; set the system property '"
                    + SRD_HOME_PROPERTY + "'.  text=[ " + text + " ]"
            );
        }
        StringBuffer buf = new StringBuffer();
        String path = home.getPath();
        int from = 0;
        int at;
        while ((at = text.indexOf(SRD_HOME_PLACEHOLDER, from)) >= 0) {
            buf.append(text, from, at).append(path);
            from = at + SRD_HOME_PLACEHOLDER.length();
        }
        return buf.append(text.substring(from)).toString();
    }

    /**
     * Opens a file of the settings directory: under the directory the system property names, or
     * else among the settings that ship on the class path.
     *
     * @throws FileNotFoundException    There is no such file.
     */
    public static InputStream openSRDHomeResource(String name)
    throws NullPointerException, IOException {
        if (name == null) {
            throw new NullPointerException("The specified name may not be null.");
        }
        String home = System.getProperty(SRD_HOME_PROPERTY);
        if (home != null) {
            return new FileInputStream(new File(home, name));
        }
        InputStream is = getClassLoader().getResourceAsStream(DEFAULT_SRD_HOME_RESOURCE + "/" + name);
        if (is == null) {
            throw new FileNotFoundException(
                "The settings file was not found in the default settings directory.  name=[ "
                    + name + " ]"
            );
        }
        return is;
    }

    /**
     * The settings directory, or <code>null</code> when the default one is not a directory on
     * disk (for example inside a jar).
     */
    private static File getSRDHome() {
        String home = System.getProperty(SRD_HOME_PROPERTY);
        if (home != null) {
            return new File(home);
        }
        URL url = getClassLoader().getResource(DEFAULT_SRD_HOME_RESOURCE);
        if ((url == null) || !"file".equals(url.getProtocol())) {
            return null;
        }
        try {
            return new File(url.toURI());
        }
        catch (URISyntaxException e) {
            return null;
        }
    }

    private static ClassLoader getClassLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return (loader == null) ? CoreUtilities.class.getClassLoader() : loader;
    }
}
