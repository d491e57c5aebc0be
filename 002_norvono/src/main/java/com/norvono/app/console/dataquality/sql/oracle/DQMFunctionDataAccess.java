/*
 * Makes the shared DQM function data access work against Oracle by handing the Oracle translator
 * singleton to the parent constructor.
 */
package com.norvono.app.console.dataquality.sql.oracle;

import com.norvono.app.console.dataquality.sql.DefaultDQMFunctionDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * DQM Function SQL specific to Oracle.
 */
public class DQMFunctionDataAccess extends DefaultDQMFunctionDataAccess {

	/**
	 * 
	 * 
	 * Constructor
	 */
	public DQMFunctionDataAccess() {
		super(NativeOracleTranslator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the Oracle singleton.
	 */
	protected DQMFunctionDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
