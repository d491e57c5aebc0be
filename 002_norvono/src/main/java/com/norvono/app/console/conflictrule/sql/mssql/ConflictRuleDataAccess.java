/*
 * Binds the shared conflict-rule data access to SQL Server SQL: the public constructor supplies
 * the native SQL Server translator singleton, and subclasses may pass another translator instead.
 */
package com.norvono.app.console.conflictrule.sql.mssql;

import com.norvono.app.console.conflictrule.sql.DefaultConflictRuleDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConflictRuleDataAccess extends DefaultConflictRuleDataAccess {
    public ConflictRuleDataAccess() {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    protected ConflictRuleDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }
}
