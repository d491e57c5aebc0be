package com.norvono.core.sql;

import com.norvono.core.spi.ServiceProviderList;
import com.norvono.core.sql.spi.SQLTableProvider;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Gives SQL tables by name from the configured table providers (system properties or
 * sqltable.properties, keys com.norvono.sql.table.provider.N), asking them in order; the first
 * table found wins.
 */
public final class SQLTableFactory {

    public static final String SQL_TABLE_PROVIDER_PROPERTY_BASE = "com.norvono.sql.table.provider";

    public static final String SQL_TABLE_PROPERTIES_FILE = "sqltable.properties";

    public static final String SERVICE_NAME = "com.norvono.sql.table.factory";

    private static final Logger LOGGER = Logger.getLogger(SQLTableFactory.class.getName());

    private static final ServiceProviderList PROVIDER_LIST;

    static {
        PROVIDER_LIST = new ServiceProviderList(SERVICE_NAME, SQLTableProvider.class,
                                                SQL_TABLE_PROVIDER_PROPERTY_BASE,
                                                SQL_TABLE_PROPERTIES_FILE);
        // As in the other factories: with nothing configured, or when the configuration fails,
        // the list is left empty (and a failure still propagates).
        boolean defaultsNeeded = true;
        try {
            defaultsNeeded = PROVIDER_LIST.resetServiceProviders(null);
        }
        finally {
            if (defaultsNeeded) {
                PROVIDER_LIST.resetServiceProviders(null, new SQLTableProvider[0]);
            }
        }
    }

    private SQLTableFactory() {
        // static methods only
    }

    /**
     * @return the table, or null when no provider knows the name.
     */
    public static SQLTable getTable(String name) throws NullPointerException {
        if (name == null) {
            throw new NullPointerException("The specified table name cannot be null.");
        }
        List providers = PROVIDER_LIST.getServiceProviders(null);
        SQLTable result = null;
        for (Iterator i = providers.iterator(); i.hasNext() && result == null;) {
            result = ((SQLTableProvider) i.next()).getTable(name);
        }
        LOGGER.fine("Table found: " + name + " / " + (result != null));
        return result;
    }
}
