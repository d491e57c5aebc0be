/*
 * Ties the shared segment table conversion data access to DB2 by handing the NativeDB2Translator
 * instance to the parent constructor.
 */
package com.norvono.app.console.fastmatch.sql.db2;

import com.norvono.app.console.fastmatch.sql.DefaultSegmentTableConvDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class SegmentTableConvDataAccess extends DefaultSegmentTableConvDataAccess
{
	public SegmentTableConvDataAccess()
	{
		super(NativeDB2Translator.INSTANCE);
	}

	/**
	 * Lets a subclass pass another translator in place of the DB2 default.
	 */
	protected SegmentTableConvDataAccess(SQLTranslator translator)
	{
		super(translator);
	}
}
