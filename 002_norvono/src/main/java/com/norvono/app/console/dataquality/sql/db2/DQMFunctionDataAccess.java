/*
 * Makes the shared DQM function data access work against DB2 by handing the DB2 translator
 * singleton to the parent constructor. This class adds no other state or methods, so everything
 * else it does comes from DefaultDQMFunctionDataAccess.
 */
package com.norvono.app.console.dataquality.sql.db2;

import com.norvono.app.console.dataquality.sql.DefaultDQMFunctionDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * DB2 specific {@link DefaultDQMFunctionDataAccess} implementation.
 *
 * @see {@link DefaultDQMFunctionDataAccess} for details.
 */
public class DQMFunctionDataAccess extends DefaultDQMFunctionDataAccess {

	/**
	 * 
	 * 
	 * Constructor
	 */
	public DQMFunctionDataAccess() {
		// Uses the shared DB2 translator instance, so every object built this way gets the same
		// translator.
		super(NativeDB2Translator.INSTANCE);
	}

	/**
	 * Lets a subclass pass a different translator while still inheriting from this DB2 class.
	 */
	protected DQMFunctionDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
