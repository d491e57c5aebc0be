/*
 * Supplies DefaultConfigDataAccess with what the zdb2 package needs: the no-argument constructor
 * passes NativeZDB2Translator.INSTANCE, and getConfigIDSequencer returns one static
 * NativeZDB2Sequencer tied to seq_config_id, shared by every instance.
 */
package com.norvono.app.console.config.sql.zdb2;

import com.norvono.app.console.config.sql.DefaultConfigDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfigDataAccess extends DefaultConfigDataAccess {
    protected static final SQLSequencer ZDB2_CONFIG_ID_SEQUENCER = new NativeZDB2Sequencer("seq_config_id");

    public ConfigDataAccess() {
        super(NativeZDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass pick a different translator while keeping this sequencer.
     */
    protected ConfigDataAccess(SQLTranslator trans) {
        super(trans);
    }

    protected SQLSequencer getConfigIDSequencer() {
        return ZDB2_CONFIG_ID_SEQUENCER;
    }
}
