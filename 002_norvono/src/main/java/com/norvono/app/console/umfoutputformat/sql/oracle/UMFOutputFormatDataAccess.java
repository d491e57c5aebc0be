/*
 * Supplies the base UMF output format data access with NativeOracleTranslator.INSTANCE by default,
 * or with whatever translator a subclass passes in.
 */
package com.norvono.app.console.umfoutputformat.sql.oracle;

import com.norvono.app.console.umfoutputformat.sql.DefaultUMFOutputFormatDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Oracle-specific data access object for UMF output formats.
 * 
 */
public class UMFOutputFormatDataAccess
    extends DefaultUMFOutputFormatDataAccess
{

    public UMFOutputFormatDataAccess()
    {
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets a subclass substitute its own translator for the Oracle one.
     */
    protected UMFOutputFormatDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }

}
