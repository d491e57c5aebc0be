/*
 * Supplies DefaultConfigRevisionDataAccess with the db2 translator and two static sequencers, one
 * on seq_config_rev_id for revision IDs and one on seq_config_act_id for activation IDs, so the
 * two kinds of ID come from separate database sequences and every instance shares both.
 */
package com.norvono.app.console.config.sql.db2;

import com.norvono.app.console.config.sql.DefaultConfigRevisionDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfigRevisionDataAccess extends DefaultConfigRevisionDataAccess {
    protected static final SQLSequencer DB2_REVISION_ID_SEQUENCER = new NativeDB2Sequencer("seq_config_rev_id");
	protected static final SQLSequencer DB2_ACTIVATION_ID_SEQUENCER = new NativeDB2Sequencer("seq_config_act_id");

	public ConfigRevisionDataAccess() {
		super(NativeDB2Translator.INSTANCE);
	}

	/**
	 * A subclass can pass another translator and still get both sequencers.
	 */
	protected ConfigRevisionDataAccess(SQLTranslator trans) {
		super(trans);
	}

	protected SQLSequencer getRevisionIDSequencer() {
		return DB2_REVISION_ID_SEQUENCER;
	}

	protected SQLSequencer getActivationIDSequencer() {
		return DB2_ACTIVATION_ID_SEQUENCER;
	}
}
