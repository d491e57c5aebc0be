/*
 * Supplies DefaultConfigDataAccess with what the db2 package needs: the no-argument constructor
 * passes NativeDB2Translator.INSTANCE, and getConfigIDSequencer returns one static
 * NativeDB2Sequencer tied to seq_config_id, shared by every instance.
 */
package com.norvono.app.console.config.sql.db2;

import com.norvono.app.console.config.sql.DefaultConfigDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfigDataAccess extends DefaultConfigDataAccess {
    protected static final SQLSequencer DB2_CONFIG_ID_SEQUENCER = new NativeDB2Sequencer("seq_config_id");

    public ConfigDataAccess() {
        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass pick a different translator while still using the same config ID sequencer.
     */
    protected ConfigDataAccess(SQLTranslator trans) {
        super(trans);
    }

    protected SQLSequencer getConfigIDSequencer() {
        return DB2_CONFIG_ID_SEQUENCER;
    }
}
