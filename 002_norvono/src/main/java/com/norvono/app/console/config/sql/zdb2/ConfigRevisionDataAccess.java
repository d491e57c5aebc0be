/*
 * Supplies DefaultConfigRevisionDataAccess with the zdb2 translator and two static sequencers, one
 * on seq_config_rev_id for revision IDs and one on seq_config_act_id for activation IDs, so the
 * two kinds of ID come from separate sequences and every instance shares both.
 */
package com.norvono.app.console.config.sql.zdb2;

import com.norvono.app.console.config.sql.DefaultConfigRevisionDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfigRevisionDataAccess extends DefaultConfigRevisionDataAccess {
    protected static final SQLSequencer ZDB2_REVISION_ID_SEQUENCER = new NativeZDB2Sequencer("seq_config_rev_id");
	protected static final SQLSequencer ZDB2_ACTIVATION_ID_SEQUENCER = new NativeZDB2Sequencer("seq_config_act_id");

	public ConfigRevisionDataAccess() {
		super(NativeZDB2Translator.INSTANCE);
	}

	/**
	 * A subclass can pass another translator and still get both sequencers.
	 */
	protected ConfigRevisionDataAccess(SQLTranslator trans) {
		super(trans);
	}

	protected SQLSequencer getRevisionIDSequencer() {
		return ZDB2_REVISION_ID_SEQUENCER;
	}

	protected SQLSequencer getActivationIDSequencer() {
		return ZDB2_ACTIVATION_ID_SEQUENCER;
	}
}
