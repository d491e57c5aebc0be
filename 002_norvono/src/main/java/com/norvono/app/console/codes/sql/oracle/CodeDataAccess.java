/*
 * Ties DefaultCodeDataAccess to NativeOracleTranslator.INSTANCE through the public no-argument
 * constructor. The protected constructor lets a subclass hand any other SQLTranslator to the same
 * superclass.
 */
package com.norvono.app.console.codes.sql.oracle;

import com.norvono.app.console.codes.sql.DefaultCodeDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class CodeDataAccess extends DefaultCodeDataAccess {

    /**
     * Public Constructor using the native Oracle translator.
     */
    public CodeDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    protected CodeDataAccess(SQLTranslator sqlTranslatorIn) {
        super(sqlTranslatorIn);
    }

}
