package com.norvono.core.spi;

import java.util.Properties;

/**
 * Base of the service providers: the one-time initialization life cycle, guarded by
 * {@link #monitor}, and the parsing of configuration strings.
 *
 * <p>Subclasses implement {@link #initialize(Properties)} (holding the monitor, asserting not
 * initialized, configuring, then marking initialized) and {@link #doInitialize(String)}, which
 * usually parses the string with {@link #parseConfiguration(String, boolean)} and goes on as for
 * properties.</p>
 */
public abstract class AbstractServiceProvider implements ServiceProvider
{
    /**
     * Lock held while the provider is initialized.
     */
    protected final Object monitor = new Object();

    private volatile boolean initialized;

    /**
     * @param initialized   <code>true</code> if the instance is ready for use at once.
     */
    protected AbstractServiceProvider(boolean initialized)
    {
        this.initialized = initialized;
    }

    public void initialize(String initParameter)
        throws IllegalStateException, ProviderInitializationException
    {
        synchronized (monitor) {
            assertNotInitialized();
            doInitialize(initParameter);
            markInitialized();
        }
    }

    /**
     * Configures the provider from a configuration string (<code>null</code>: defaults).
     */
    protected abstract void doInitialize(String initParameter)
        throws ProviderInitializationException;

    public final boolean isInitialized()
    {
        return initialized;
    }

    protected final void assertInitialized()
        throws IllegalStateException
    {
        if (!initialized) {
            throw new IllegalStateException("This instance has not yet been initialized.");
        }
    }

    protected final void assertNotInitialized()
        throws IllegalStateException
    {
        if (initialized) {
            throw new IllegalStateException("This instance has already been initialized.");
        }
    }

    protected final void markInitialized()
    {
        initialized = true;
    }

    /**
     * Parses a configuration string of <code>key=value</code> entries separated by commas, as
     * in <code>database-name=default, trans-type=any</code>.  A value runs to the next unescaped
     * comma and may hold further '=' signs; a backslash takes the next character literally
     * (<code>\,</code> for a comma in a value).  Empty entries are skipped.
     *
     * @param   configuration   the configuration string.
     * @param   trim            <code>true</code> to trim the white space around keys and values.
     *
     * @throws  NullPointerException        if the configuration is <code>null</code>.
     * @throws  IllegalArgumentException    if an entry has no '=' or an empty key.
     */
    public static Properties parseConfiguration(String configuration, boolean trim)
        throws NullPointerException, IllegalArgumentException
    {
        if (configuration == null) {
            throw new NullPointerException("The specified configuration cannot be null.");
        }
        Properties properties = new Properties();
        StringBuffer entry = new StringBuffer();
        int keyEnd = -1;
        int length = configuration.length();
        for (int i = 0; i <= length; i++) {
            char c = (i < length) ? configuration.charAt(i) : ',';
            if (c == '\\' && i + 1 < length) {
                entry.append(configuration.charAt(++i));
            } else if (c == '=' && keyEnd < 0) {
                keyEnd = entry.length();
                entry.append(c);
            } else if (c == ',') {
                addEntry(properties, entry.toString(), keyEnd, trim);
                entry.setLength(0);
                keyEnd = -1;
            } else {
                entry.append(c);
            }
        }
        return properties;
    }

    private static void addEntry(Properties properties, String entry, int keyEnd, boolean trim)
        throws IllegalArgumentException
    {
        if (entry.trim().length() == 0) return;
        if (keyEnd < 0) {
            throw new IllegalArgumentException("Configuration entry without '='.  entry=[ " + entry + " ]");
        }
        String key = entry.substring(0, keyEnd);
        String value = entry.substring(keyEnd + 1);
        if (trim) {
            key = key.trim();
            value = value.trim();
        }
        if (key.length() == 0) {
            throw new IllegalArgumentException("Configuration entry without a key.  entry=[ " + entry + " ]");
        }
        properties.setProperty(key, value);
    }
}
