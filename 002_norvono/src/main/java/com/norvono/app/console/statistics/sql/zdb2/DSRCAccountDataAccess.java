package com.norvono.app.console.statistics.sql.zdb2;

import com.norvono.app.console.statistics.sql.DefaultDSRCAccountDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * IBM DB2 for OS/390-specific data access implementer for the statistics package.
 */
public class DSRCAccountDataAccess
        extends    com.norvono.app.console.statistics.sql.DefaultDSRCAccountDataAccess {

    /**
     * Constructs an instance that will use the
     * {@link com.norvono.core.sql.translate.NativeZDB2Translator}
     * as the SQL translator.
     */
    public DSRCAccountDataAccess() {
        // Fixes the OS/390 DB2 translator for instances created without arguments.
        super(NativeZDB2Translator.INSTANCE);
    }
    /**
     * Constructs an instance with the given SQL translation provider.
     *
     * @param translator the <code>SQLTranslator</code> to use;
     *      may not be {@code null}
     * @throws NullPointerException if the argument is {@code null}
     */
    protected DSRCAccountDataAccess(SQLTranslator translator) {
        super(translator);
    }

    /**
     * Same window as the DB2 query: 60 seconds before the database's CURRENT TIMESTAMP,
     * independent of the application clock.
     */
    public String getPastMinuteCountQuery() {
         return "SELECT count(*) FROM dsrc_acct WHERE sys_create_dt >= CURRENT TIMESTAMP - 60 SECONDS";
    }
}
