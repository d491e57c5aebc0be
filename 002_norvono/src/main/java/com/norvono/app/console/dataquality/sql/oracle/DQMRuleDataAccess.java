/*
 * Makes the shared DQM rule data access work against Oracle. The constructor hands the Oracle
 * translator to the parent, and getDQMRuleIDSequencer gives the parent an Oracle sequencer for
 * rule IDs.
 */
package com.norvono.app.console.dataquality.sql.oracle;

import com.norvono.app.console.dataquality.sql.DefaultDQMRuleDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * DQM Rule specific to Oracle.
 */
public class DQMRuleDataAccess extends DefaultDQMRuleDataAccess {

	/**
	 * Built once when the class loads and shared by every instance; it draws IDs from the sequence
	 * named seq_dqm_rule_id.
	 */
	protected static final SQLSequencer ORACLE_DQM_RULE_ID_SEQUENCER = new NativeOracleSequencer(
			"seq_dqm_rule_id");

	public DQMRuleDataAccess() {
		super(NativeOracleTranslator.INSTANCE);
	}

	/**
	 * A subclass can pick its own translator here, but rule IDs still come from the Oracle
	 * sequencer above unless that subclass also overrides getDQMRuleIDSequencer.
	 */
	protected DQMRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

	/**
	 * @see com.norvono.app.console.dataquality.sql.DefaultDQMRuleDataAccess#getDQMRuleIDSequencer()
	 */
	@Override
	protected SQLSequencer getDQMRuleIDSequencer() {
		// Returns the same static object on each call.
		return ORACLE_DQM_RULE_ID_SEQUENCER;
	}

}
