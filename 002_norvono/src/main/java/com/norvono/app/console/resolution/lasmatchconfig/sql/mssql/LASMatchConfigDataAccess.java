/*
 * Binds the shared LAS match config data access to SQL Server, pairing the SQL Server translator
 * with the library's default SQL Server sequencer for new IDs.
 */
package com.norvono.app.console.resolution.lasmatchconfig.sql.mssql;

import com.norvono.app.console.resolution.lasmatchconfig.sql.DefaultLASMatchConfigDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class LASMatchConfigDataAccess extends DefaultLASMatchConfigDataAccess {

    public LASMatchConfigDataAccess() {
      super(NativeSQLServerTranslator.INSTANCE);
    }

    protected LASMatchConfigDataAccess(SQLTranslator translator) {
	super(translator);
    }

    /**
     * Sub-classes may provide alternative SQLSequencer objects.
     *
     * @return an SQLSequencer object for the next LASMatchConfig ID.
     */
    protected SQLSequencer getLASMatchConfigIDSequencer() {
        // Unlike the db2, oracle and zdb2 variants, this returns the shared default instance
        // rather than a sequencer built on a named sequence.
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }
}
