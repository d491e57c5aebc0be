/*
 * Binds the resolve rule data access to SQL Server: the public constructor gives the base class
 * the native SQL Server translator, and rule IDs come from that sequencer class's shared default
 * instance, with no sequence name given here.
 */
package com.norvono.app.console.resolution.rules.sql.mssql;

import com.norvono.app.console.resolution.rules.sql.DefaultResolveRuleDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Resolve Rule data access for MS SQL Server SQL.
 */
public class ResolveRuleDataAccess extends DefaultResolveRuleDataAccess
{
	public ResolveRuleDataAccess()
	{
		super(NativeSQLServerTranslator.INSTANCE);
	}
	
	protected ResolveRuleDataAccess(SQLTranslator xlator)
	{
		super(xlator);
	}
	
	protected SQLSequencer getResolveRuleIDSequencer()
	{
		return NativeSQLServerSequencer.DEFAULT_INSTANCE;
	}
}
