/*
 * Binds the shared LAS match config data access to Oracle: the public constructor supplies the
 * Oracle SQL translator, and new IDs come from the Oracle sequence named seq_las_match_config_id.
 */
package com.norvono.app.console.resolution.lasmatchconfig.sql.oracle;

import com.norvono.app.console.resolution.lasmatchconfig.sql.DefaultLASMatchConfigDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class LASMatchConfigDataAccess extends DefaultLASMatchConfigDataAccess {

    /**
     * Static, so all instances and subclasses share this one sequencer unless a subclass overrides
     * the getter below.
     */
    protected static final SQLSequencer ORACLE_LAS_MATCH_CONFIG_ID_SEQUENCER =
            new NativeOracleSequencer("seq_las_match_config_id");

    public LASMatchConfigDataAccess() {
      super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets subclasses substitute another translator while keeping this class's sequencer.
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
        return ORACLE_LAS_MATCH_CONFIG_ID_SEQUENCER;
    }
}
