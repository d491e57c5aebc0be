/*
 * Binds DefaultConfigRevisionDataAccess to NativeSQLServerTranslator.INSTANCE and returns the one
 * shared NativeSQLServerSequencer.DEFAULT_INSTANCE for both revision and activation IDs, so no
 * sequence names are configured here.
 */
package com.norvono.app.console.config.sql.mssql;

import com.norvono.app.console.config.sql.DefaultConfigRevisionDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfigRevisionDataAccess extends DefaultConfigRevisionDataAccess {
	public ConfigRevisionDataAccess() {
		super(NativeSQLServerTranslator.INSTANCE);
	}

	protected ConfigRevisionDataAccess(SQLTranslator trans) {
		super(trans);
	}

	protected SQLSequencer getRevisionIDSequencer() {
		return NativeSQLServerSequencer.DEFAULT_INSTANCE;
	}

	/**
	 * Returns the same object as getRevisionIDSequencer.
	 */
	protected SQLSequencer getActivationIDSequencer() {
		return NativeSQLServerSequencer.DEFAULT_INSTANCE;
	}
}
