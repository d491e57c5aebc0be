/*
 * Ties the shared segment table conversion data access to SQL Server by handing the
 * NativeSQLServerTranslator instance to the parent constructor.
 */
package com.norvono.app.console.fastmatch.sql.mssql;

import com.norvono.app.console.fastmatch.sql.DefaultSegmentTableConvDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class SegmentTableConvDataAccess extends DefaultSegmentTableConvDataAccess
{
	public SegmentTableConvDataAccess()
	{
		super(NativeSQLServerTranslator.INSTANCE);
	}

	/**
	 * Lets a subclass pass another translator in place of the SQL Server default.
	 */
	protected SegmentTableConvDataAccess(SQLTranslator translator)
	{
		super(translator);
	}
}
