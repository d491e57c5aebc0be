/*
 * Binds the shared authenticator data access to SQL Server. The public constructor passes the
 * native SQL Server translator up to the base class. Both ID sequencer hooks return the same
 * default native SQL Server sequencer instance, for user IDs and for group member IDs alike.
 */
package com.norvono.module.security.authenticate.sql.mssql;

import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.authenticate.sql.DefaultAuthenticatorDataAccess;

public class AuthenticatorDataAccess extends DefaultAuthenticatorDataAccess {

    public AuthenticatorDataAccess() {
        this(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Protected so a subclass can keep these sequencer hooks while passing its own translator.
     */
    protected AuthenticatorDataAccess(SQLTranslator inTranslator) {
        super(inTranslator);
    }

    protected SQLSequencer getGroupMemberIDSequencer() {
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }

    protected SQLSequencer getUserIDSequencer() {
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }
}
