/*
 * Makes the shared multi-function rule data access work against SQL Server by handing the SQL
 * Server translator singleton to the parent. It adds nothing else.
 */
package com.norvono.app.console.dataquality.sql.mssql;

import com.norvono.app.console.dataquality.sql.DefaultMultiFunctionRuleDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Microsoft SQL Server specific {@link DefaultMultiFunctionRuleDataAccess}
 * implementation.
 *
 * @see {@link DefaultMultiFunctionRuleDataAccess} for details.
 */
public class MultiFunctionRuleDataAccess extends
		DefaultMultiFunctionRuleDataAccess {

	public MultiFunctionRuleDataAccess() {
		super(NativeSQLServerTranslator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the SQL Server singleton.
	 */
	protected MultiFunctionRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
