/*
 * Binds the shared authenticator data access to Oracle. The public constructor hands the native
 * Oracle translator to the base class. The two sequencer hooks each return their own static
 * sequencer, one bound to the group member ID sequence and one to the user ID sequence.
 */
package com.norvono.module.security.authenticate.sql.oracle;

import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.authenticate.sql.DefaultAuthenticatorDataAccess;

public class AuthenticatorDataAccess extends DefaultAuthenticatorDataAccess {

    /**
     * Static, so every instance of this class returns the same sequencer objects from its hooks
     * rather than building new ones.
     */
    protected static final SQLSequencer ORACLE_GROUP_MEMBER_ID_SEQUENCER =
            new NativeOracleSequencer("seq_sec_group_member_id");
    protected static final SQLSequencer ORACLE_USER_ID_SEQUENCER =
            new NativeOracleSequencer("seq_sec_user_id");

    public AuthenticatorDataAccess() {
        this(NativeOracleTranslator.INSTANCE);
    }

    protected AuthenticatorDataAccess(SQLTranslator inTranslator) {
        super(inTranslator);
    }

    protected SQLSequencer getGroupMemberIDSequencer() {
        return ORACLE_GROUP_MEMBER_ID_SEQUENCER;
    }

    protected SQLSequencer getUserIDSequencer() {
        return ORACLE_USER_ID_SEQUENCER;
    }
}
