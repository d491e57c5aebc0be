/*
 * Makes the shared multi-function rule data access work against DB2 by handing the DB2 translator
 * singleton to the parent. It adds nothing else.
 */
package com.norvono.app.console.dataquality.sql.db2;

import com.norvono.app.console.dataquality.sql.DefaultMultiFunctionRuleDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * DB2 specific {@link DefaultMultiFunctionRuleDataAccess} implementation.
 *
 * @see {@link DefaultMultiFunctionRuleDataAccess} for details.
 */
public class MultiFunctionRuleDataAccess extends
		DefaultMultiFunctionRuleDataAccess {

	public MultiFunctionRuleDataAccess() {
		super(NativeDB2Translator.INSTANCE);
	}

	/**
	 * Lets a subclass pass its own translator instead of the DB2 singleton.
	 */
	protected MultiFunctionRuleDataAccess(SQLTranslator translator) {
		super(translator);
	}

}
