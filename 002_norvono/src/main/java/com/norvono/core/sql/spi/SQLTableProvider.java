package com.norvono.core.sql.spi;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.sql.SQLTable;

/**
 * Supplies SQL tables by name; null when the provider does not know the name.
 */
public interface SQLTableProvider extends ServiceProvider {

    SQLTable getTable(String name) throws IllegalStateException, ProviderImplementationException;
}
