/*
 * Supplies the base UMF output format data access with NativeDB2Translator.INSTANCE by default, or
 * with whatever translator a subclass passes in.
 */
package com.norvono.app.console.umfoutputformat.sql.db2;

import com.norvono.app.console.umfoutputformat.sql.DefaultUMFOutputFormatDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * DB2-specific data access object for UMF output formats.
 * 
 */
public class UMFOutputFormatDataAccess
    extends DefaultUMFOutputFormatDataAccess
{

    public UMFOutputFormatDataAccess()
    {
        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass substitute its own translator for the DB2 one.
     */
    protected UMFOutputFormatDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }

}
