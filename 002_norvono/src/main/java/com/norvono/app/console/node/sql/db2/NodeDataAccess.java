package com.norvono.app.console.node.sql.db2;

import com.norvono.app.console.node.sql.DefaultNodeDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Provides a DB2 implementation of the Node data access methods functionality
 */
public class NodeDataAccess extends DefaultNodeDataAccess {
    /**
     * Constructs the DB2 specific Node data access
     */
    public NodeDataAccess() {
        // Uses the shared DB2 translator instance, so every default instance generates SQL in the
        // same dialect.
        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Constructs the DB2 specific Node data access with the provided SQLTranslator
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
