/*
 * Binds the shared conflict-rule data access to the SQL of NativeZDB2Translator: the public
 * constructor supplies that translator's singleton, and subclasses may pass another translator
 * instead.
 */
package com.norvono.app.console.conflictrule.sql.zdb2;

import com.norvono.app.console.conflictrule.sql.DefaultConflictRuleDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConflictRuleDataAccess extends DefaultConflictRuleDataAccess {
    public ConflictRuleDataAccess() {
        super(NativeZDB2Translator.INSTANCE);
    }

    protected ConflictRuleDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }
}
