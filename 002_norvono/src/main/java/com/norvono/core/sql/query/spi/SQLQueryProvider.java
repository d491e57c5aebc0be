package com.norvono.core.sql.query.spi;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;

/**
 * A provider of the texts of named SQL queries.
 */
public interface SQLQueryProvider extends ServiceProvider {

    /**
     * @return the query named, or null if this provider has none.
     */
    public Object getObject(String queryName) throws IllegalStateException, ProviderImplementationException;
}
