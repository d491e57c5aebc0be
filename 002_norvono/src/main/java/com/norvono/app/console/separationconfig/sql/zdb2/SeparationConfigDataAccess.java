/*
 * Adapts the shared separation-config data access to z/OS DB2: the superclass gets a z/OS DB2
 * translator, and new IDs come from a matching sequencer.
 */
package com.norvono.app.console.separationconfig.sql.zdb2;

import com.norvono.app.console.separationconfig.sql.DefaultSeparationConfigDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class SeparationConfigDataAccess extends DefaultSeparationConfigDataAccess {

	/**
	 * Built once at class load and shared by every instance, so all of them draw IDs from this one
	 * named sequence.
	 */
	protected static final SQLSequencer ZDB2_SEPARATION_CONFIG_ID_SEQUENCER = new NativeZDB2Sequencer("seq_sep_config_id");

	// /////////////////////////////////////////////////////////////////////////////
	// public constructors
	public SeparationConfigDataAccess() {
		super(NativeZDB2Translator.INSTANCE);
	}

	// /////////////////////////////////////////////////////////////////////////////
	// protected constructors
	protected SeparationConfigDataAccess(final SQLTranslator translator) {
		// Lets a subclass supply another translator while keeping this class's sequencer.
		super(translator);
	}

	// /////////////////////////////////////////////////////////////////////////////
	// protected abstract implementations
	protected SQLSequencer getSeparationConfigIDSequencer() {
		// The same static instance is returned on every call.
		return ZDB2_SEPARATION_CONFIG_ID_SEQUENCER;
	}

}
