package com.norvono.module.security.authorize.sql.mssql;

import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.authorize.sql.DefaultAuthorizerDataAccess;

/**
 * Microsoft SQL Server data access object for the private portions of the
 * underlying data source.
 */
public class AuthorizerDataAccess extends DefaultAuthorizerDataAccess {
    /**
     * Default constructor
     */
    public AuthorizerDataAccess() {
        // The default instance uses the native SQL Server translator.
        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Receiving constructor
     * 
     * @param translator
     *            SQL translator
     */
    protected AuthorizerDataAccess(SQLTranslator translator) {
        super(translator);
    }

    /**
     * Unlike DB2, no sequence name is given here. Groups and privileges share the one default
     * sequencer instance.
     */
    protected SQLSequencer getGroupIDSequencer() {
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }

    protected SQLSequencer getPrivilegeIDSequencer() {
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }
}
