/*
 * Binds the shared DefaultNumberTypeDataAccess logic to NativeOracleTranslator by default; the
 * protected constructor lets a subclass pass a different SQLTranslator in its place.
 */
package com.norvono.app.console.numbertype.sql.oracle;

import com.norvono.app.console.numbertype.sql.DefaultNumberTypeDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class NumberTypeDataAccess extends DefaultNumberTypeDataAccess {
    public NumberTypeDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    protected NumberTypeDataAccess(SQLTranslator translator) {
        super(translator);
    }
}
