/*
 * Adapts the shared separation-config data access to DB2: the superclass gets a DB2 translator,
 * and new IDs come from a DB2 sequencer.
 */
package com.norvono.app.console.separationconfig.sql.db2;

import com.norvono.app.console.separationconfig.sql.DefaultSeparationConfigDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class SeparationConfigDataAccess extends DefaultSeparationConfigDataAccess {
	
	/**
	 * Created once when the class loads and shared by every instance, so all of them draw IDs from
	 * the one sequence named here.
	 */
	protected static final SQLSequencer DB2_SEPARATION_CONFIG_ID_SEQUENCER = new NativeDB2Sequencer("seq_sep_config_id");

    // /////////////////////////////////////////////////////////////////////////////
    // public constructors
    public SeparationConfigDataAccess() {
        super(NativeDB2Translator.INSTANCE);
    }

    // /////////////////////////////////////////////////////////////////////////////
    // protected constructors
    protected SeparationConfigDataAccess(final SQLTranslator translator) {
        // Lets a subclass supply another translator while keeping this class's DB2 sequencer.
        super(translator);
    }

    // /////////////////////////////////////////////////////////////////////////////
    // protected abstract implementations
    protected SQLSequencer getSeparationConfigIDSequencer() {
        return DB2_SEPARATION_CONFIG_ID_SEQUENCER;
    }

}
