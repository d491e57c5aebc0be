package com.norvono.core.sql.dataaccess;

import com.norvono.core.CoreUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Gives the data access implementation of an interface for the database platform
 * of this installation. For the interface <code>p.X</code> and the platform
 * <code>oracle</code> it is <code>p.oracle.X</code> if that class exists, else
 * <code>p.DefaultX</code>; the class needs a public no-argument constructor. One
 * instance is kept per interface.
 * <p>
 * The platform is the system property {@value #PLATFORM_PROPERTY}, else the same
 * key in the file {@value #PROPERTIES_FILE} of the settings directory; with
 * neither, the Default classes are used.
 * </p>
 */
public final class DataAccessFactory {

    /**
     * The setting naming the platform (db2, mssql, oracle or zdb2).
     */
    public static final String PLATFORM_PROPERTY = "com.norvono.sql.dataaccess.platform";

    /**
     * The settings file holding the setting.
     */
    public static final String PROPERTIES_FILE = "dataaccess.properties";

    private static final Logger LOGGER = Logger.getLogger(DataAccessFactory.class.getName());

    private static final Map INSTANCES = new HashMap();

    private DataAccessFactory() {
    }

    /**
     * @param dataAccessInterface the data access interface.
     * @return the implementation, or null if neither class can be created.
     */
    public static Object getDataAccess(Class dataAccessInterface) {
        if (dataAccessInterface == null) {
            throw new NullPointerException("The specified data access interface cannot be null.");
        }
        synchronized (INSTANCES) {
            Object dataAccess = INSTANCES.get(dataAccessInterface);
            if (dataAccess == null) {
                dataAccess = createDataAccess(dataAccessInterface, getPlatform());
                if (dataAccess != null) {
                    INSTANCES.put(dataAccessInterface, dataAccess);
                }
            }
            return dataAccess;
        }
    }

    /**
     * @return the configured platform, or null.
     */
    public static String getPlatform() {
        String platform = System.getProperty(PLATFORM_PROPERTY);
        if (platform == null) {
            InputStream in = null;
            try {
                in = CoreUtilities.openSRDHomeResource(PROPERTIES_FILE);
                Properties properties = new Properties();
                properties.load(in);
                platform = properties.getProperty(PLATFORM_PROPERTY);
            } catch (FileNotFoundException e) {
                LOGGER.fine("No " + PROPERTIES_FILE + " in the settings directory.");
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "Failed to read " + PROPERTIES_FILE, e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // read already
                    }
                }
            }
        }
        if (platform != null) {
            platform = platform.trim();
            if (platform.length() == 0) {
                platform = null;
            }
        }
        return platform;
    }

    private static Object createDataAccess(Class dataAccessInterface, String platform) {
        String name = dataAccessInterface.getName();
        int dot = name.lastIndexOf('.');
        String packagePrefix = name.substring(0, dot + 1);
        String simpleName = name.substring(dot + 1);
        Object dataAccess = null;
        if (platform != null) {
            dataAccess = newInstance(packagePrefix + platform + "." + simpleName, dataAccessInterface);
        }
        if (dataAccess == null) {
            dataAccess = newInstance(packagePrefix + "Default" + simpleName, dataAccessInterface);
        }
        return dataAccess;
    }

    private static Object newInstance(String className, Class dataAccessInterface) {
        Class implementation;
        try {
            implementation = Class.forName(className, true, dataAccessInterface.getClassLoader());
        } catch (ClassNotFoundException e) {
            LOGGER.finer("No data access class " + className);
            return null;
        }
        if (!dataAccessInterface.isAssignableFrom(implementation)
                || Modifier.isAbstract(implementation.getModifiers())) {
            return null;
        }
        try {
            Constructor constructor = implementation.getConstructor(new Class[0]);
            return constructor.newInstance(new Object[0]);
        } catch (NoSuchMethodException e) {
            LOGGER.finer("No public constructor in " + className);
            return null;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Failed to create the data access " + className, e);
            return null;
        }
    }
}
