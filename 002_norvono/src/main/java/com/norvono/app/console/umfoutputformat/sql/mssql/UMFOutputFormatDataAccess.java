/*
 * Supplies the base UMF output format data access with NativeSQLServerTranslator.INSTANCE by
 * default, or with whatever translator a subclass passes in.
 */
package com.norvono.app.console.umfoutputformat.sql.mssql;

import com.norvono.app.console.umfoutputformat.sql.DefaultUMFOutputFormatDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * SQL Server-specific data access object for UMF output formats.
 *
 */
public class UMFOutputFormatDataAccess
    extends DefaultUMFOutputFormatDataAccess
{

    public UMFOutputFormatDataAccess()
    {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Lets a subclass substitute its own translator for the SQL Server one.
     */
    protected UMFOutputFormatDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }

}
