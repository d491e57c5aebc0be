/*
 * Supplies DefaultConfigDataAccess with what the oracle package needs: the no-argument constructor
 * passes NativeOracleTranslator.INSTANCE, and getConfigIDSequencer returns one static
 * NativeOracleSequencer tied to seq_config_id, shared by every instance.
 */
package com.norvono.app.console.config.sql.oracle;

import com.norvono.app.console.config.sql.DefaultConfigDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfigDataAccess extends DefaultConfigDataAccess {
    protected static final SQLSequencer ORACLE_CONFIG_ID_SEQUENCER = new NativeOracleSequencer("seq_config_id");

    public ConfigDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets a subclass pick a different translator while keeping this sequencer.
     */
    protected ConfigDataAccess(SQLTranslator trans) {
        super(trans);
    }

    protected SQLSequencer getConfigIDSequencer() {
        return ORACLE_CONFIG_ID_SEQUENCER;
    }
}
