/*
 * Binds the shared LAS match config data access to zdb2: the public constructor supplies the zdb2
 * translator, and new IDs come from the sequence named seq_las_match_config_id through a zdb2
 * sequencer.
 */
package com.norvono.app.console.resolution.lasmatchconfig.sql.zdb2;

import com.norvono.app.console.resolution.lasmatchconfig.sql.DefaultLASMatchConfigDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class LASMatchConfigDataAccess extends DefaultLASMatchConfigDataAccess {

    protected static final SQLSequencer ZDB2_LAS_MATCH_CONFIG_ID_SEQUENCER =
            new NativeZDB2Sequencer("seq_las_match_config_id");

    public LASMatchConfigDataAccess() {
      super(NativeZDB2Translator.INSTANCE);
    }

    /**
     * Protected, so only subclasses can pass another translator; the sequencer stays the static
     * one unless the getter is overridden too.
     */
    protected LASMatchConfigDataAccess(SQLTranslator theTranslator) {
	super(theTranslator);
    }
    /**
     * Sub-classes may provide alternative SQLSequencer objects.
     *
     * @return an SQLSequencer object for the next LASMatchConfig ID.
     */
    protected SQLSequencer getLASMatchConfigIDSequencer() {
        return ZDB2_LAS_MATCH_CONFIG_ID_SEQUENCER;
    }
}
