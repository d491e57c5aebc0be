package com.norvono.app.console.statistics.sql.db2;

import com.norvono.app.console.statistics.sql.DefaultDSRCAccountDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * IBM DB2-specific data access implementer for the statistics package.
 */
public class DSRCAccountDataAccess
        extends    com.norvono.app.console.statistics.sql.DefaultDSRCAccountDataAccess {

    /**
     * Constructs an instance that will use the
     * {@link com.norvono.core.sql.translate.NativeDB2Translator}
     * as the SQL translator.
     */
    public DSRCAccountDataAccess() {
        // Fixes the DB2 translator for instances created without arguments.
        super(NativeDB2Translator.INSTANCE);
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
     * The cutoff is 60 seconds before the database's CURRENT TIMESTAMP. The window therefore does
     * not depend on the application host's clock.
     */
    public String getPastMinuteCountQuery() {
         return "SELECT count(*) FROM dsrc_acct WHERE sys_create_dt >= CURRENT TIMESTAMP - 60 SECONDS";
    }
}
