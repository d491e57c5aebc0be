/*
 * Adapts the shared separation-config data access to SQL Server: the superclass gets a SQL Server
 * translator, and IDs come from the default SQL Server sequencer.
 */
package com.norvono.app.console.separationconfig.sql.mssql;

import com.norvono.app.console.separationconfig.sql.DefaultSeparationConfigDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class SeparationConfigDataAccess extends DefaultSeparationConfigDataAccess {

    // /////////////////////////////////////////////////////////////////////////////
    // public constructors
    public SeparationConfigDataAccess() {
        super(NativeSQLServerTranslator.INSTANCE);

    }

    // /////////////////////////////////////////////////////////////////////////////
    // protected constructors
    protected SeparationConfigDataAccess(final SQLTranslator translator) {
        // Lets a subclass supply another translator while still drawing IDs from the default
        // sequencer below.
        super(translator);

    }

    // /////////////////////////////////////////////////////////////////////////////
    // protected abstract implementations
    protected SQLSequencer getSeparationConfigIDSequencer() {
        // No sequence name is given here, unlike the other dialects; every caller receives the
        // same shared default instance.
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }

}
