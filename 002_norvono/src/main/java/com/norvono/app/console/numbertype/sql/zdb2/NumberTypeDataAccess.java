/*
 * Binds the shared DefaultNumberTypeDataAccess logic to NativeZDB2Translator by default; the
 * protected constructor lets a subclass pass a different SQLTranslator in its place.
 */
package com.norvono.app.console.numbertype.sql.zdb2;

import com.norvono.app.console.numbertype.sql.DefaultNumberTypeDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class NumberTypeDataAccess extends DefaultNumberTypeDataAccess {
    public NumberTypeDataAccess() {
        super(NativeZDB2Translator.INSTANCE);
    }

    protected NumberTypeDataAccess(SQLTranslator translator) {
        super(translator);
    }
}
