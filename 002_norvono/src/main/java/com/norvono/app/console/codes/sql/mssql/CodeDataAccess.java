/*
 * Ties DefaultCodeDataAccess to NativeSQLServerTranslator.INSTANCE through the public no-argument
 * constructor. The protected constructor lets a subclass hand any other SQLTranslator to the same
 * superclass.
 */
package com.norvono.app.console.codes.sql.mssql;

import com.norvono.app.console.codes.sql.DefaultCodeDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class CodeDataAccess extends DefaultCodeDataAccess {

    /**
     * Public Constructor using the native SQL Server translator.
     */
    public CodeDataAccess() {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    protected CodeDataAccess(SQLTranslator sqlTranslatorIn) {
        super(sqlTranslatorIn);
    }

}
