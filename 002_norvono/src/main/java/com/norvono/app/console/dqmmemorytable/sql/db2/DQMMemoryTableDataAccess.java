/*
 * Binds DefaultDQMMemoryTableDataAccess to the NativeDB2Translator singleton, so the inherited
 * data access works through that translator.
 */
package com.norvono.app.console.dqmmemorytable.sql.db2;

import com.norvono.app.console.dqmmemorytable.sql.DefaultDQMMemoryTableDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class DQMMemoryTableDataAccess extends DefaultDQMMemoryTableDataAccess
{

    public DQMMemoryTableDataAccess()
    {
        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass pass its own translator in place of the DB2 one.
     */
    protected DQMMemoryTableDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }
}
