/*
 * Makes the shared multi-function rule data access work against Oracle by handing the Oracle
 * translator singleton to the parent.
 */
package com.norvono.app.console.dataquality.sql.oracle;

import com.norvono.app.console.dataquality.sql.DefaultMultiFunctionRuleDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Multi Function Rule specific to Oracle.
 */
public class MultiFunctionRuleDataAccess extends
		DefaultMultiFunctionRuleDataAccess {

	public MultiFunctionRuleDataAccess() {
		super(NativeOracleTranslator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the Oracle singleton.
	 */
	protected MultiFunctionRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
