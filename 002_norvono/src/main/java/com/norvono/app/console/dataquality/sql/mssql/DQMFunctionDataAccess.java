package com.norvono.app.console.dataquality.sql.mssql;

import com.norvono.app.console.dataquality.sql.DefaultDQMFunctionDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Microsoft SQL Server specific {@link DefaultDQMFunctionDataAccess}
 * implementation.
 *
 * @see {@link DefaultDQMFunctionDataAccess} for details.
 */
public class DQMFunctionDataAccess extends DefaultDQMFunctionDataAccess {

	public DQMFunctionDataAccess() {
		// The public default always uses the shared SQL Server translator instance.
		super(NativeSQLServerTranslator.INSTANCE);
	}

	/**
	 * Protected so that only subclasses and same-package code can swap in another translator.
	 */
	protected DQMFunctionDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
