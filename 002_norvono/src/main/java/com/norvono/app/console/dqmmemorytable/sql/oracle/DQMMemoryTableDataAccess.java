/*
 * Binds DefaultDQMMemoryTableDataAccess to the NativeOracleTranslator singleton, so the inherited
 * data access works through that translator.
 */
package com.norvono.app.console.dqmmemorytable.sql.oracle;

import com.norvono.app.console.dqmmemorytable.sql.DefaultDQMMemoryTableDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class DQMMemoryTableDataAccess extends DefaultDQMMemoryTableDataAccess
{

    public DQMMemoryTableDataAccess()
    {
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets a subclass pass its own translator in place of the Oracle one.
     */
    protected DQMMemoryTableDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }
}
