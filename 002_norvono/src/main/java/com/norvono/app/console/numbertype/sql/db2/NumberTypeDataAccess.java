/*
 * Binds the shared DefaultNumberTypeDataAccess logic to NativeDB2Translator by default; the
 * protected constructor lets a subclass pass a different SQLTranslator instead of it.
 */
package com.norvono.app.console.numbertype.sql.db2;

import com.norvono.app.console.numbertype.sql.DefaultNumberTypeDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class NumberTypeDataAccess extends DefaultNumberTypeDataAccess {
    public NumberTypeDataAccess() {
        super(NativeDB2Translator.INSTANCE);
    }

    protected NumberTypeDataAccess(SQLTranslator translator) {
        super(translator);
    }
}
