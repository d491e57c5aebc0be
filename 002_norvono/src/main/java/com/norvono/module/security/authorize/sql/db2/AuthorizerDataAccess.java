package com.norvono.module.security.authorize.sql.db2;

import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.authorize.sql.DefaultAuthorizerDataAccess;

/**
 * DB2 data access object for the private portions of the data source underlying
 * the default authorizer implementation.
 */
public class AuthorizerDataAccess extends DefaultAuthorizerDataAccess {
    /** DB2 group ID sequencer */
    protected static final SQLSequencer DB2_GROUP_ID_SEQUENCER = new NativeDB2Sequencer(
            "seq_sec_group_id");

    /** DB2 privilege ID sequencer */
    protected static final SQLSequencer DB2_PRIVILEGE_ID_SEQUENCER = new NativeDB2Sequencer(
            "seq_sec_privilege_id");

    /**
     * Default constructor
     */
    public AuthorizerDataAccess() {
        // The default instance uses the native DB2 translator. Subclasses can supply another
        // translator through the protected constructor.
        super(NativeDB2Translator.INSTANCE);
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
     * Group and privilege IDs come from two separate named DB2 sequences, so each table numbers
     * its rows independently.
     */
    protected SQLSequencer getGroupIDSequencer() {
        return DB2_GROUP_ID_SEQUENCER;
    }

    protected SQLSequencer getPrivilegeIDSequencer() {
        return DB2_PRIVILEGE_ID_SEQUENCER;
    }
}
