/*
 * Supplies DefaultConfigRevisionDataAccess with the oracle translator and two static sequencers,
 * one on seq_config_rev_id for revision IDs and one on seq_config_act_id for activation IDs, so
 * the two kinds of ID come from separate sequences and every instance shares both.
 */
package com.norvono.app.console.config.sql.oracle;

import com.norvono.app.console.config.sql.DefaultConfigRevisionDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfigRevisionDataAccess extends DefaultConfigRevisionDataAccess {
	protected static final SQLSequencer ORACLE_REVISION_ID_SEQUENCER = new NativeOracleSequencer("seq_config_rev_id");
	protected static final SQLSequencer ORACLE_ACTIVATION_ID_SEQUENCER = new NativeOracleSequencer("seq_config_act_id");

	public ConfigRevisionDataAccess() {
		super(NativeOracleTranslator.INSTANCE);
	}

	/**
	 * A subclass can pass another translator and still get both sequencers.
	 */
	protected ConfigRevisionDataAccess(SQLTranslator trans) {
		super(trans);
	}

	protected SQLSequencer getRevisionIDSequencer() {
		return ORACLE_REVISION_ID_SEQUENCER;
	}

	protected SQLSequencer getActivationIDSequencer() {
		return ORACLE_ACTIVATION_ID_SEQUENCER;
	}
}
