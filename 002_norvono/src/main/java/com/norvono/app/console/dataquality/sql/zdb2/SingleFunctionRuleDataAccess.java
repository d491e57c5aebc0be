/*
 * Makes the shared single-function rule data access work against ZDB2 by handing the ZDB2
 * translator singleton to the parent. It adds nothing else.
 */
package com.norvono.app.console.dataquality.sql.zdb2;

import com.norvono.app.console.dataquality.sql.DefaultSingleFunctionRuleDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * ZDB2 specific {@link DefaultSingleFunctionRuleDataAccess} implementation.
 *
 * @see {@link DefaultSingleFunctionRuleDataAccess} for details.
 */
public class SingleFunctionRuleDataAccess extends
		DefaultSingleFunctionRuleDataAccess {

	public SingleFunctionRuleDataAccess() {
		super(NativeZDB2Translator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the ZDB2 singleton, while keeping this
	 * class as its parent.
	 */
	protected SingleFunctionRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
