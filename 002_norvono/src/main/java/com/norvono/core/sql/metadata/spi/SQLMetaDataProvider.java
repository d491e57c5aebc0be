package com.norvono.core.sql.metadata.spi;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.sql.metadata.SQLTableMetaData;

/**
 * A provider of the descriptions of database tables.
 */
public interface SQLMetaDataProvider extends ServiceProvider {

    /**
     * @return the description of the table, or null if this provider does not
     *         serve it or it does not exist.
     */
    public SQLTableMetaData getTable(String tableName) throws IllegalStateException,
            ProviderImplementationException;
}
