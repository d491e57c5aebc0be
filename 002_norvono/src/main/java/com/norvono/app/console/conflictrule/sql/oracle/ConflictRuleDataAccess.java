/*
 * Binds the shared conflict-rule data access to Oracle SQL: the public constructor supplies the
 * native Oracle translator singleton, and subclasses may pass another translator instead.
 */
package com.norvono.app.console.conflictrule.sql.oracle;

import com.norvono.app.console.conflictrule.sql.DefaultConflictRuleDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConflictRuleDataAccess extends DefaultConflictRuleDataAccess {
    public ConflictRuleDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    protected ConflictRuleDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }
}
