/*
 * Makes the shared single-function rule data access work against Oracle by handing the Oracle
 * translator singleton to the parent.
 */
package com.norvono.app.console.dataquality.sql.oracle;

import com.norvono.app.console.dataquality.sql.DefaultSingleFunctionRuleDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Single Function Rule specific to Oracle.
 */
public class SingleFunctionRuleDataAccess extends
		DefaultSingleFunctionRuleDataAccess {

	public SingleFunctionRuleDataAccess() {
		super(NativeOracleTranslator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the Oracle singleton.
	 */
	protected SingleFunctionRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
