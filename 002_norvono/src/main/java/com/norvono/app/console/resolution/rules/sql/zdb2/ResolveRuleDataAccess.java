/*
 * Binds the resolve rule data access to the ZDB2 dialect: the public constructor gives the base
 * class the native ZDB2 translator, and getResolveRuleIDSequencer returns one static native ZDB2
 * sequencer over seq_match_merge_rules_id.
 */
package com.norvono.app.console.resolution.rules.sql.zdb2;

import com.norvono.app.console.resolution.rules.sql.DefaultResolveRuleDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Resolve Rule data access for DB2 SQL.
 */
public class ResolveRuleDataAccess extends DefaultResolveRuleDataAccess
{
	protected static final SQLSequencer ZDB2_RESOLVE_RULE_ID_SEQUENCER = new NativeZDB2Sequencer("seq_match_merge_rules_id");
	
	public ResolveRuleDataAccess()
	{
		super(NativeZDB2Translator.INSTANCE);
	}
	
	/**
	 * Lets a subclass supply its own translator while keeping this class's ZDB2 ID sequencer.
	 */
	protected ResolveRuleDataAccess(SQLTranslator xlator)
	{
		super(xlator);
	}
	
	protected SQLSequencer getResolveRuleIDSequencer()
	{
		return ZDB2_RESOLVE_RULE_ID_SEQUENCER;
	}
}
