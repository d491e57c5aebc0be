/*
 * Binds DefaultConfigDataAccess to NativeSQLServerTranslator.INSTANCE; unlike the sequence-backed
 * packages, no sequence name is given here, and config IDs come from the library's shared
 * NativeSQLServerSequencer.DEFAULT_INSTANCE.
 */
package com.norvono.app.console.config.sql.mssql;

import com.norvono.app.console.config.sql.DefaultConfigDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfigDataAccess extends DefaultConfigDataAccess {
	public ConfigDataAccess() {
		super(NativeSQLServerTranslator.INSTANCE);
	}

	protected ConfigDataAccess(SQLTranslator trans) {
		super(trans);
	}

	protected SQLSequencer getConfigIDSequencer() {
		return NativeSQLServerSequencer.DEFAULT_INSTANCE;
	}
}
