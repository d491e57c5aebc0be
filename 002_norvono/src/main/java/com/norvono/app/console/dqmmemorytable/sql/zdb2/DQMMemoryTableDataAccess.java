/*
 * Binds DefaultDQMMemoryTableDataAccess to the NativeZDB2Translator singleton, so the inherited
 * data access works through that translator.
 */
package com.norvono.app.console.dqmmemorytable.sql.zdb2;

import com.norvono.app.console.dqmmemorytable.sql.DefaultDQMMemoryTableDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class DQMMemoryTableDataAccess extends DefaultDQMMemoryTableDataAccess
{

    public DQMMemoryTableDataAccess()
    {
        super(NativeZDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass pass its own translator in place of the zDB2 one.
     */
    protected DQMMemoryTableDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }
}
