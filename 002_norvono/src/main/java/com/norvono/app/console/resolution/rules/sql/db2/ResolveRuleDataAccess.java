/*
 * Binds the resolve rule data access to DB2: the public constructor gives the base class the
 * native DB2 translator, and getResolveRuleIDSequencer returns one static native DB2 sequencer
 * over the sequence seq_match_merge_rules_id.
 */
package com.norvono.app.console.resolution.rules.sql.db2;

import com.norvono.app.console.resolution.rules.sql.DefaultResolveRuleDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Resolve Rule data access for DB2 SQL.
 */
public class ResolveRuleDataAccess extends DefaultResolveRuleDataAccess
{
	protected static final SQLSequencer DB2_RESOLVE_RULE_ID_SEQUENCER = new NativeDB2Sequencer("seq_match_merge_rules_id");
	
	public ResolveRuleDataAccess()
	{
		super(NativeDB2Translator.INSTANCE);
	}
	
	/**
	 * Lets a subclass supply its own translator while keeping this class's DB2 ID sequencer.
	 */
	protected ResolveRuleDataAccess(SQLTranslator xlator)
	{
		super(xlator);
	}
	
	protected SQLSequencer getResolveRuleIDSequencer()
	{
		return DB2_RESOLVE_RULE_ID_SEQUENCER;
	}
}
