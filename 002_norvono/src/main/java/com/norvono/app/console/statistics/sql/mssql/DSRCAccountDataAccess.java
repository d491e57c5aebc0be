package com.norvono.app.console.statistics.sql.mssql;

import com.norvono.app.console.statistics.sql.DefaultDSRCAccountDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * MS SQL Server-specific database access implementer for statistics package
 */
public class DSRCAccountDataAccess
        extends    com.norvono.app.console.statistics.sql.DefaultDSRCAccountDataAccess {

    /**
     * Constructs an instance that will use the native SQL translator
     * for MS SQL Server product.
     */
    public DSRCAccountDataAccess() {
        // Fixes the SQL Server translator for instances created without arguments.
        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Constructs an instance that uses the given SQL translation provider.
     *
     * @param translator the <code>SQLTranslator</code> to use;
     *      may not be {@code null}
     * @throws NullPointerException if the argument is {@code null}
     */
    protected DSRCAccountDataAccess(SQLTranslator translator) {
        super(translator);
    }

    /**
     * DATEADD(s, -60, GETDATE()) is the database server's time minus 60 seconds. The application
     * host's clock plays no part.
     */
    public String getPastMinuteCountQuery() {
        return "SELECT count(*) FROM dsrc_acct WHERE sys_create_dt >= DATEADD(s, -60, GETDATE())";
    }
}
