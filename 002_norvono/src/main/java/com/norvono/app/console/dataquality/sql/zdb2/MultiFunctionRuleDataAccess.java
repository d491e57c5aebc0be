/*
 * Makes the shared multi-function rule data access work against ZDB2 by handing the ZDB2
 * translator singleton to the parent. It adds nothing else.
 */
package com.norvono.app.console.dataquality.sql.zdb2;

import com.norvono.app.console.dataquality.sql.DefaultMultiFunctionRuleDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * ZDB2 specific {@link DefaultMultiFunctionRuleDataAccess} implementation.
 *
 * @see {@link DefaultMultiFunctionRuleDataAccess} for details.
 */
public class MultiFunctionRuleDataAccess extends
		DefaultMultiFunctionRuleDataAccess {

	public MultiFunctionRuleDataAccess() {
		super(NativeZDB2Translator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the ZDB2 singleton.
	 */
	protected MultiFunctionRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
