/*
 * Binds the shared authenticator data access to the ZDB2 dialect, in the same shape as the other
 * dialect classes. The public constructor supplies the native ZDB2 translator. The group member ID
 * and user ID hooks each return their own static sequencer, built on a named sequence.
 */
package com.norvono.module.security.authenticate.sql.zdb2;

import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.authenticate.sql.DefaultAuthenticatorDataAccess;

public class AuthenticatorDataAccess extends DefaultAuthenticatorDataAccess {

    protected static final SQLSequencer ZDB2_GROUP_MEMBER_ID_SEQUENCER =
            new NativeZDB2Sequencer("seq_sec_group_member_id");
    protected static final SQLSequencer ZDB2_USER_ID_SEQUENCER =
            new NativeZDB2Sequencer("seq_sec_user_id");

    public AuthenticatorDataAccess() {
        this(NativeZDB2Translator.INSTANCE);
    }

    /**
     * Protected so a subclass can keep these sequencers while passing a different translator to
     * the base class.
     */
    protected AuthenticatorDataAccess(SQLTranslator inTranslator) {
        super(inTranslator);
    }

    protected SQLSequencer getGroupMemberIDSequencer() {
        return ZDB2_GROUP_MEMBER_ID_SEQUENCER;
    }

    protected SQLSequencer getUserIDSequencer() {
        return ZDB2_USER_ID_SEQUENCER;
    }
}
