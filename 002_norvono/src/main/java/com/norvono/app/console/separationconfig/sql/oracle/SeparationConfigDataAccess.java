/*
 * Adapts the shared separation-config data access to Oracle: the superclass gets an Oracle
 * translator, and new IDs come from an Oracle sequencer.
 */
package com.norvono.app.console.separationconfig.sql.oracle;

import com.norvono.app.console.separationconfig.sql.DefaultSeparationConfigDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class SeparationConfigDataAccess extends DefaultSeparationConfigDataAccess {

    /**
     * Built once at class load and shared by all instances, so every instance takes its IDs from
     * the same named sequence.
     */
    protected static final SQLSequencer ORACLE_SEPARATION_CONFIG_ID_SEQUENCER = new NativeOracleSequencer("seq_sep_config_id");

    // /////////////////////////////////////////////////////////////////////////////
    // public constructors
    public SeparationConfigDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    // /////////////////////////////////////////////////////////////////////////////
    // protected constructors
    protected SeparationConfigDataAccess(final SQLTranslator translator) {
        // Lets a subclass supply another translator while inheriting this class's Oracle
        // sequencer.
        super(translator);
    }

    // /////////////////////////////////////////////////////////////////////////////
    // protected abstract implementations
    protected SQLSequencer getSeparationConfigIDSequencer() {
        // Returns the shared static sequencer, not a new one per call.
        return ORACLE_SEPARATION_CONFIG_ID_SEQUENCER;
    }

}
