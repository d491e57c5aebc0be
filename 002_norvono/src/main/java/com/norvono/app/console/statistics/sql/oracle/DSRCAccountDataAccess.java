package com.norvono.app.console.statistics.sql.oracle;

import com.norvono.app.console.statistics.sql.DefaultDSRCAccountDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Oracle-specific data access implementer for the statistics package.
 */
public class DSRCAccountDataAccess
        extends    com.norvono.app.console.statistics.sql.DefaultDSRCAccountDataAccess {

    /**
     * Constructs an instance that will use the native SQL translator
     * for Oracle DBMS.
     */
    public DSRCAccountDataAccess() {
        // Fixes the Oracle translator for instances created without arguments.
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Constructs an instance that will use the given SQL translator
     * when functional or vendor substitution has to be performed.
     *
     * @param translator the <code>SQLTranslator</code> to use;
     *      may not be {@code null}
     * @throws NullPointerException if the argument is {@code null}
     */
    protected DSRCAccountDataAccess(SQLTranslator translator) {
        super(translator);
    }

    /**
     * TO_DSINTERVAL('0 00:01:00') is zero days and one minute, subtracted from SYSDATE, the
     * database server's time.
     */
    public String getPastMinuteCountQuery() {
        return "SELECT count(*) FROM dsrc_acct WHERE sys_create_dt >= SYSDATE - TO_DSINTERVAL('0 00:01:00')";
    }
}
