package com.norvono.core.spi;

import com.norvono.core.CoreUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessControlContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * The ordered list of providers behind one factory.  The list is configured by entries
 * <code>&lt;base&gt;.N=&lt;provider class&gt;</code>, each with an optional
 * <code>&lt;base&gt;.N.init=&lt;configuration string&gt;</code> handed to
 * {@link ServiceProvider#initialize(String)}, ordered by N.  The entries are taken from the system
 * properties or, when these hold none, from the factory's properties file in the settings
 * directory ({@link CoreUtilities#openSRDHomeResource(String)}).
 *
 * <p>Every change replaces the list: a caller holding an earlier list keeps it unchanged.  When
 * an access control context is given, reading needs the
 * <code>RuntimePermission("&lt;service&gt;.getProviders")</code> and changing
 * <code>"&lt;service&gt;.setProviders"</code>.</p>
 */
public class ServiceProviderList
{
    private static final Logger LOGGER = CoreUtilities.getLogger(ServiceProviderList.class);

    private static final String INIT_SUFFIX = ".init";

    private final String serviceName;
    private final Class providerClass;
    private final String propertyBase;
    private final String propertiesFile;
    private volatile List providers = Collections.EMPTY_LIST;

    /**
     * @param serviceName       the service, used in the permission names.
     * @param providerClass     the type every provider must have.
     * @param propertyBase      the base of the configuration keys.
     * @param propertiesFile    the properties file in the settings directory.
     */
    public ServiceProviderList(String serviceName, Class providerClass, String propertyBase, String propertiesFile)
    {
        if (serviceName == null || providerClass == null || propertyBase == null || propertiesFile == null) {
            throw new NullPointerException("None of the parameters can be null.");
        }
        this.serviceName = serviceName;
        this.providerClass = providerClass;
        this.propertyBase = propertyBase;
        this.propertiesFile = propertiesFile;
    }

    /**
     * Returns the current (unmodifiable) list of providers.
     */
    public List getServiceProviders(AccessControlContext context)
        throws SecurityException
    {
        checkPermission(context, ".getProviders");
        return providers;
    }

    /**
     * Replaces the list by the configured providers.
     *
     * @return  <code>true</code> if nothing is configured, so the caller should install its
     *          defaults; the list is then left as it was.
     *
     * @throws  ProviderInitializationException if a configured provider cannot be created or
     *          initialized, or the properties file cannot be read.
     */
    public boolean resetServiceProviders(AccessControlContext context)
        throws SecurityException, ProviderInitializationException
    {
        checkPermission(context, ".setProviders");

        Map entries = readEntries(System.getProperties());
        if (entries.isEmpty()) {
            entries = readEntries(loadPropertiesFile());
        }
        if (entries.isEmpty()) {
            LOGGER.fine("No providers configured for " + serviceName);
            return true;
        }

        List list = new ArrayList();
        for (Iterator i = entries.values().iterator(); i.hasNext();) {
            String[] entry = (String[]) i.next();
            list.add(createProvider(entry[0], entry[1]));
        }
        synchronized (this) {
            providers = Collections.unmodifiableList(list);
        }
        return false;
    }

    /**
     * Replaces the list by the specified providers.
     */
    public synchronized void resetServiceProviders(AccessControlContext context, Object[] newProviders)
        throws NullPointerException, IllegalArgumentException, SecurityException
    {
        checkPermission(context, ".setProviders");
        List list = checkProviders(newProviders);
        providers = Collections.unmodifiableList(list);
    }

    /**
     * Puts the specified providers, in their order, before the current ones.
     */
    public synchronized void prependServiceProviders(AccessControlContext context, Object[] newProviders)
        throws NullPointerException, IllegalArgumentException, SecurityException
    {
        checkPermission(context, ".setProviders");
        List list = checkProviders(newProviders);
        list.addAll(providers);
        providers = Collections.unmodifiableList(list);
    }

    /**
     * Puts the specified providers, in their order, after the current ones.
     */
    public synchronized void appendServiceProviders(AccessControlContext context, Object[] newProviders)
        throws NullPointerException, IllegalArgumentException, SecurityException
    {
        checkPermission(context, ".setProviders");
        List list = new ArrayList(providers);
        list.addAll(checkProviders(newProviders));
        providers = Collections.unmodifiableList(list);
    }

    private void checkPermission(AccessControlContext context, String action)
    {
        if (context != null) {
            context.checkPermission(new RuntimePermission(serviceName + action));
        }
    }

    private List checkProviders(Object[] newProviders)
    {
        if (newProviders == null) {
            throw new NullPointerException("The specified provider array cannot be null.");
        }
        for (int i = 0; i < newProviders.length; i++) {
            if (newProviders[i] == null) {
                throw new NullPointerException("The specified provider array holds null.  index=[ " + i + " ]");
            }
            if (!providerClass.isInstance(newProviders[i])) {
                throw new IllegalArgumentException("The provider is not a " + providerClass.getName()
                        + ".  provider=[ " + newProviders[i] + " ]");
            }
        }
        return new ArrayList(Arrays.asList(newProviders));
    }

    /**
     * Returns the entries under the base, ordered by N, as {class name, init string}.
     */
    private Map readEntries(Properties properties)
    {
        Map entries = new TreeMap();
        String prefix = propertyBase + ".";
        for (Iterator i = properties.stringPropertyNames().iterator(); i.hasNext();) {
            String key = (String) i.next();
            if (!key.startsWith(prefix)) continue;
            String number = key.substring(prefix.length());
            int n;
            try {
                n = Integer.parseInt(number);
            } catch (NumberFormatException e) {
                continue;
            }
            String init = properties.getProperty(prefix + number + INIT_SUFFIX);
            entries.put(Integer.valueOf(n), new String[] { properties.getProperty(key).trim(), init });
        }
        return entries;
    }

    private Properties loadPropertiesFile()
    {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = CoreUtilities.openSRDHomeResource(propertiesFile);
            properties.load(in);
        } catch (FileNotFoundException e) {
            LOGGER.fine("No provider settings file: " + propertiesFile);
        } catch (IOException e) {
            throw new ProviderInitializationException("Failed to read the provider settings.  file=[ "
                    + propertiesFile + " ]", e);
        } finally {
            if (in != null) {
                try { in.close(); } catch (IOException e) { }
            }
        }
        return properties;
    }

    private Object createProvider(String className, String init)
    {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class c = (loader == null) ? Class.forName(className) : Class.forName(className, true, loader);
            if (!providerClass.isAssignableFrom(c) || !ServiceProvider.class.isAssignableFrom(c)) {
                throw new ProviderInitializationException("The configured class is not a "
                        + providerClass.getName() + ".  class=[ " + className + " ]");
            }
            ServiceProvider provider = (ServiceProvider) c.getConstructor().newInstance();
            provider.initialize(init);
            return provider;
        } catch (ProviderInitializationException e) {
            throw e;
        } catch (Exception e) {
            throw new ProviderInitializationException("Failed to create the provider.  class=[ "
                    + className + " ], init=[ " + init + " ]", e);
        }
    }
}
