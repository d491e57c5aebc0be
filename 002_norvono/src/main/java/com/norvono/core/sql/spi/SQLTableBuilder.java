package com.norvono.core.sql.spi;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.SQLTable;

/**
 * Builds the definition of one SQL table.
 */
public interface SQLTableBuilder {

    SQLTable createTable() throws ProviderImplementationException;
}
