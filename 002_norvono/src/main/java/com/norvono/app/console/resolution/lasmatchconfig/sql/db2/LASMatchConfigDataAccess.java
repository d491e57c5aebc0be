/*
 * Binds the shared LAS match config data access to DB2: the public constructor supplies the DB2
 * SQL translator, and new IDs come from a DB2 sequencer on the sequence named
 * seq_las_match_config_id.
 */
package com.norvono.app.console.resolution.lasmatchconfig.sql.db2;

import com.norvono.app.console.resolution.lasmatchconfig.sql.DefaultLASMatchConfigDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class LASMatchConfigDataAccess extends DefaultLASMatchConfigDataAccess {

    /**
     * Static, so one sequencer is shared by every instance of this class and its subclasses unless
     * a subclass overrides the getter below.
     */
    protected static final SQLSequencer DB2_LAS_MATCH_CONFIG_ID_SEQUENCER =
            new NativeDB2Sequencer("seq_las_match_config_id");

    public LASMatchConfigDataAccess() {
      super(NativeDB2Translator.INSTANCE);
    }

    protected LASMatchConfigDataAccess(SQLTranslator theTranslator) {
	super(theTranslator);
    }

    /**
     * Sub-classes may provide alternative SQLSequencer objects.
     *
     * @return an SQLSequencer object for the next LASMatchConfig ID.
     */
    protected SQLSequencer getLASMatchConfigIDSequencer() {
        return DB2_LAS_MATCH_CONFIG_ID_SEQUENCER;
    }
}
