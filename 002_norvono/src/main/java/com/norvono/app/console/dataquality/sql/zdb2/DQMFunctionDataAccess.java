/*
 * Makes the shared DQM function data access work against ZDB2 by handing the ZDB2 translator
 * singleton to the parent constructor. It adds nothing else.
 */
package com.norvono.app.console.dataquality.sql.zdb2;

import com.norvono.app.console.dataquality.sql.DefaultDQMFunctionDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * ZDB2 specific {@link DefaultDQMFunctionDataAccess} implementation.
 *
 * @see {@link DefaultDQMFunctionDataAccess} for details.
 */
public class DQMFunctionDataAccess extends DefaultDQMFunctionDataAccess {

	public DQMFunctionDataAccess() {
		super(NativeZDB2Translator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the ZDB2 singleton.
	 */
	protected DQMFunctionDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
