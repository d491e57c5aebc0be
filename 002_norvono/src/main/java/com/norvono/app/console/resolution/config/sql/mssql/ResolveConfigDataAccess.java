/*
 * Adapts the default resolution configuration data access to SQL Server. It passes a SQL Server
 * translator to the superclass and supplies a SQL Server native sequencer for resolution
 * configuration IDs.
 */
package com.norvono.app.console.resolution.config.sql.mssql;

import com.norvono.app.console.resolution.config.sql.DefaultResolveConfigDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * <b>ResolveConfigDataAccess</b> extends the default implementation to
 * accommodate differences for a SQL Server database.
 * <P>
 */
public class ResolveConfigDataAccess extends
        DefaultResolveConfigDataAccess {

    public ResolveConfigDataAccess() {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    protected ResolveConfigDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    /**
     * Unlike the DB2, Oracle and Z/DB2 variants, this returns the sequencer class's shared default
     * instance rather than one bound to a named sequence.
     */
    protected SQLSequencer getResolveConfigIDSequencer() {
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }
}
