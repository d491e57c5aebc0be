/*
 * Makes the shared single-function rule data access work against SQL Server by handing the SQL
 * Server translator singleton to the parent. It adds nothing else.
 */
package com.norvono.app.console.dataquality.sql.mssql;

import com.norvono.app.console.dataquality.sql.DefaultSingleFunctionRuleDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Microsoft SQL Server specific {@link DefaultSingleFunctionRuleDataAccess}
 * implementation.
 *
 * @see {@link DefaultSingleFunctionRuleDataAccess} for details.
 */
public class SingleFunctionRuleDataAccess extends
		DefaultSingleFunctionRuleDataAccess {

	public SingleFunctionRuleDataAccess() {
		super(NativeSQLServerTranslator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the SQL Server singleton.
	 */
	protected SingleFunctionRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
