/*
 * Makes the shared DQM rule data access work against SQL Server. The constructor hands the SQL
 * Server translator to the parent, and getDQMRuleIDSequencer gives the parent the default SQL
 * Server sequencer for rule IDs.
 */
package com.norvono.app.console.dataquality.sql.mssql;

import com.norvono.app.console.dataquality.sql.DefaultDQMRuleDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Microsoft SQL Server specific {@link DefaultDQMRuleDataAccess}
 * implementation.
 *
 * @see {@link DefaultDQMRuleDataAccess} for details.
 */
public class DQMRuleDataAccess extends DefaultDQMRuleDataAccess {

	public DQMRuleDataAccess() {
		super(NativeSQLServerTranslator.INSTANCE);
	}

	/**
	 * A subclass can pick its own translator here, but rule IDs keep coming from the default SQL
	 * Server sequencer unless that subclass also overrides getDQMRuleIDSequencer.
	 */
	protected DQMRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

	/**
	 * @see com.norvono.app.console.dataquality.sql.DefaultDQMRuleDataAccess#getDQMRuleIDSequencer()
	 */
	@Override
	protected SQLSequencer getDQMRuleIDSequencer() {
		// Unlike the DB2, Oracle and ZDB2 variants, this class names no sequence; it returns the
		// shared default SQL Server sequencer instance.
		return NativeSQLServerSequencer.DEFAULT_INSTANCE;
	}

}
