/*
 * Binds the shared DefaultNumberTypeDataAccess logic to NativeSQLServerTranslator by default; the
 * protected constructor lets a subclass pass a different SQLTranslator in its place.
 */
package com.norvono.app.console.numbertype.sql.mssql;

import com.norvono.app.console.numbertype.sql.DefaultNumberTypeDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class NumberTypeDataAccess extends DefaultNumberTypeDataAccess {
    public NumberTypeDataAccess() {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    protected NumberTypeDataAccess(SQLTranslator translator) {
        super(translator);
    }
}
