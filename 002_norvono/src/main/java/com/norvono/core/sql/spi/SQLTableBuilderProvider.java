/*
 * Maps the configured table names to builder instances, and on each lookup asks the matching
 * builder for its table. A configuration string is first parsed into properties; both ways of
 * starting reach doInitialize(Properties). That method builds every table.* builder, sets up name
 * support from the same properties and then publishes the map.
 */
package com.norvono.core.sql.spi;

import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.SQLTable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Serves the tables defined by table builders. Configured (in sqltable.properties) by entries
 * <code>table.&lt;name&gt;=&lt;SQLTableBuilder class&gt;</code>, e.g.
 * <code>table.sec_user=com.norvono.module.security.authenticate.sql.UserTableBuilder</code>,
 * besides the usual name support entries; a name without a builder gives no table.
 */
public class SQLTableBuilderProvider extends AbstractSQLTableProvider {

    public static final String TABLE_KEY_PREFIX = "table.";

    /**
     * Stays null until doInitialize finishes. Its keys are table names without the prefix.
     */
    private Map builderMap;

    public SQLTableBuilderProvider() {
        super();
    }

    protected void doInitialize(String initParameter) throws ProviderInitializationException {
        doInitialize(initParameter == null ? null : parseConfiguration(initParameter, true));
    }

    public void initialize(Properties properties)
    throws IllegalStateException, ProviderInitializationException {
        // Holding the monitor makes the check, the setup and the mark one step, so two callers
        // cannot both initialize.
        synchronized (monitor) {
            assertNotInitialized();
            doInitialize(properties);
            markInitialized();
        }
    }

    /**
     * Null properties configure no builders.
     */
    protected void doInitialize(Properties properties) throws ProviderInitializationException {
        if (properties == null) {
            properties = new Properties();
        }
        Map builders = new HashMap();
        for (Iterator i = properties.stringPropertyNames().iterator(); i.hasNext();) {
            String key = (String) i.next();
            // Keys without the prefix are skipped here but still reach initializeNameSupport
            // below.
            if (!key.startsWith(TABLE_KEY_PREFIX)) {
                continue;
            }
            // Trimmed so that blanks around the class name in the file do not break Class.forName.
            String className = properties.getProperty(key).trim();
            try {
                // Needs an accessible no-argument constructor. A class that fails to load or
                // build, or is not an SQLTableBuilder, becomes a ProviderInitializationException.
                // For example, table.sec_user is stored under sec_user.
                Object builder = Class.forName(className).getDeclaredConstructor().newInstance();
                builders.put(key.substring(TABLE_KEY_PREFIX.length()), (SQLTableBuilder) builder);
            }
            catch (Exception e) {
                throw new ProviderInitializationException(
                    "Cannot create the table builder.  key=[ " + key + " ], class=[ " + className + " ]", e);
            }
        }
        initializeNameSupport(properties);
        // Set last, so if any builder fails, no partial map is published.
        builderMap = builders;
    }

    protected SQLTable doGetTable(ProcessedName name) throws ProviderImplementationException {
        // The name is looked up after default substitution. A name with no builder gives null, not
        // an error.
        SQLTableBuilder builder = (SQLTableBuilder) builderMap.get(getDefaultSubstitute(name));
        return builder == null ? null : builder.createTable();
    }
}
