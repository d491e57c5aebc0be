/*
 * Binds the shared conflict-rule data access to DB2 SQL: the public constructor supplies the
 * native DB2 translator singleton, and subclasses may pass another translator instead.
 */
package com.norvono.app.console.conflictrule.sql.db2;

import com.norvono.app.console.conflictrule.sql.DefaultConflictRuleDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConflictRuleDataAccess extends DefaultConflictRuleDataAccess {
    public ConflictRuleDataAccess() {
        super(NativeDB2Translator.INSTANCE);
    }

    protected ConflictRuleDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }
}
