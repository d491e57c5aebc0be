/*
 * Supplies Oracle settings to DefaultAuthorizerDataAccess. The public constructor passes the
 * native Oracle translator, while the protected one lets a subclass pass its own translator. The
 * two getters return shared static sequencers for group and privilege IDs.
 */
package com.norvono.module.security.authorize.sql.oracle;

import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.authorize.sql.DefaultAuthorizerDataAccess;

/**
 * <p>Description: 
 *  
 * This AuthorizerDataAccess works for Oracle databases 
 *  </p>
 *  */
 
 
public class AuthorizerDataAccess extends DefaultAuthorizerDataAccess {

	/**
	 * Created once when the class loads and shared by every instance, since each getter returns
	 * this same object.
	 */
	protected static final SQLSequencer ORACLE_GROUP_ID_SEQUENCER =
			new NativeOracleSequencer("seq_sec_group_id");

	protected static final SQLSequencer ORACLE_PRIVILEGE_ID_SEQUENCER =
			new NativeOracleSequencer("seq_sec_privilege_id");

	public AuthorizerDataAccess() {
		super(NativeOracleTranslator.INSTANCE);
	}

	protected AuthorizerDataAccess(SQLTranslator trans) {
	    super(trans);
	}

	protected SQLSequencer getGroupIDSequencer()
		{ return ORACLE_GROUP_ID_SEQUENCER; }

	protected SQLSequencer getPrivilegeIDSequencer()
		{ return ORACLE_PRIVILEGE_ID_SEQUENCER; }

}
