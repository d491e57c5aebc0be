package com.norvono.app.console.node.sql.mssql;

import com.norvono.app.console.node.sql.DefaultNodeDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Provides a SQL Server implementation of the Node data access methods functionality
 */
public class NodeDataAccess extends DefaultNodeDataAccess {
    /**
     * Constructs the SQL Server specific Node data access
     */
    public NodeDataAccess() {
        // Uses the shared SQL Server translator instance, so every default instance generates SQL
        // in the same dialect.
        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Constructs the SQL Server specific Node data access with the provided SQLTranslator
     * 
     * @param sqlTranslator
     *            - the SQLTranslator to be used with generated SQL
     */
    protected NodeDataAccess(SQLTranslator sqlTranslator) {
        // Lets a subclass substitute its own translator while keeping the inherited data access
        // logic.
        super(sqlTranslator);
    }
} // end NodeDataAccess
