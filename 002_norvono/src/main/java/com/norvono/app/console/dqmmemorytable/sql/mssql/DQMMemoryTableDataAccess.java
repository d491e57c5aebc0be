/*
 * Binds DefaultDQMMemoryTableDataAccess to the NativeSQLServerTranslator singleton, so the
 * inherited data access works through that translator.
 */
package com.norvono.app.console.dqmmemorytable.sql.mssql;

import com.norvono.app.console.dqmmemorytable.sql.DefaultDQMMemoryTableDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class DQMMemoryTableDataAccess extends DefaultDQMMemoryTableDataAccess
{

    public DQMMemoryTableDataAccess()
    {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Lets a subclass pass its own translator in place of the SQL Server one.
     */
    protected DQMMemoryTableDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }
}
