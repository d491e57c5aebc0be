/*
 * Makes the shared DQM rule data access work against DB2 with two hooks. The constructor hands the
 * DB2 translator to the parent. getDQMRuleIDSequencer supplies the parent with a DB2 sequencer for
 * rule IDs.
 */
package com.norvono.app.console.dataquality.sql.db2;

import com.norvono.app.console.dataquality.sql.DefaultDQMRuleDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * DB2 specific {@link DefaultDQMRuleDataAccess} implementation.
 *
 * @see {@link DefaultDQMRuleDataAccess} for details.
 */
public class DQMRuleDataAccess extends DefaultDQMRuleDataAccess {

	/**
	 * Built once when the class loads and shared by every instance; it draws IDs from the sequence
	 * named seq_dqm_rule_id.
	 */
	protected static final SQLSequencer DB2_DQM_RULE_ID_SEQUENCER = new NativeDB2Sequencer(
			"seq_dqm_rule_id");

	public DQMRuleDataAccess() {
		super(NativeDB2Translator.INSTANCE);
	}

	/**
	 * A subclass can pick its own translator here, but rule IDs still come from the DB2 sequencer
	 * above unless that subclass also overrides getDQMRuleIDSequencer.
	 */
	protected DQMRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

	/**
	 * @see com.norvono.app.console.dataquality.sql.DefaultDQMRuleDataAccess#getDQMRuleIDSequencer()
	 */
	@Override
	protected SQLSequencer getDQMRuleIDSequencer() {
		// Returns the same static object on each call and never builds a new one.
		return DB2_DQM_RULE_ID_SEQUENCER;
	}

}
