/*
 * Ties the shared segment table conversion data access to Oracle by handing the
 * NativeOracleTranslator instance to the parent constructor.
 */
package com.norvono.app.console.fastmatch.sql.oracle;

import com.norvono.app.console.fastmatch.sql.DefaultSegmentTableConvDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class SegmentTableConvDataAccess extends DefaultSegmentTableConvDataAccess
{
	public SegmentTableConvDataAccess()
	{
		super(NativeOracleTranslator.INSTANCE);
	}

	/**
	 * Lets a subclass pass another translator in place of the Oracle default.
	 */
	protected SegmentTableConvDataAccess(SQLTranslator translator)
	{
		super(translator);
	}
}
