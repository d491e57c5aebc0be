/*
 * Binds the shared location data access to SQL Server. The public constructor passes the SQL
 * Server translator to the superclass, and getLocationIDSequencer returns the library's default
 * SQL Server sequencer instead of one built with a sequence name.
 */
package com.norvono.app.console.location.sql.mssql;

import com.norvono.app.console.location.sql.DefaultLocationDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class LocationDataAccess extends DefaultLocationDataAccess {
    public LocationDataAccess() {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    protected LocationDataAccess(SQLTranslator translator) {
        super(translator);
    }

    protected SQLSequencer getLocationIDSequencer() {
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }
}
