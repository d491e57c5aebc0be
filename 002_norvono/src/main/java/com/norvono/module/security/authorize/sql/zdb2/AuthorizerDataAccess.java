/*
 * Supplies ZDB2 settings to DefaultAuthorizerDataAccess: the public constructor passes the native
 * ZDB2 translator, and the getters return shared static sequencers for group and privilege IDs.
 */
package com.norvono.module.security.authorize.sql.zdb2;

import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.authorize.sql.DefaultAuthorizerDataAccess;

public class AuthorizerDataAccess extends DefaultAuthorizerDataAccess {

	/**
	 * Both sequencers are created once and shared by all instances.
	 */
	protected static final SQLSequencer ZDB2_GROUP_ID_SEQUENCER =
			new NativeZDB2Sequencer("seq_sec_group_id");

	protected static final SQLSequencer ZDB2_PRIVILEGE_ID_SEQUENCER =
			new NativeZDB2Sequencer("seq_sec_privilege_id");

	public AuthorizerDataAccess() {
		super(NativeZDB2Translator.INSTANCE);
	}

	/**
	 * Lets a subclass keep these sequencers while supplying a different translator.
	 */
	protected AuthorizerDataAccess(SQLTranslator trans) {
		super(trans);
	}

	protected SQLSequencer getGroupIDSequencer()
		{ return ZDB2_GROUP_ID_SEQUENCER; }

	protected SQLSequencer getPrivilegeIDSequencer()
		{ return ZDB2_PRIVILEGE_ID_SEQUENCER; }
}
