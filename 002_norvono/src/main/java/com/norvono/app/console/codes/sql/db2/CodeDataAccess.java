/*
 * Ties DefaultCodeDataAccess to NativeDB2Translator.INSTANCE through the public no-argument
 * constructor. The protected constructor lets a subclass hand any other SQLTranslator to the same
 * superclass.
 */
package com.norvono.app.console.codes.sql.db2;

import com.norvono.app.console.codes.sql.DefaultCodeDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class CodeDataAccess extends DefaultCodeDataAccess {

    /**
     * Public Constructor using the native DB2 translator.
     */
    public CodeDataAccess() {
        super(NativeDB2Translator.INSTANCE);
    }

    protected CodeDataAccess(SQLTranslator sqlTranslatorIn) {
        super(sqlTranslatorIn);
    }

}
