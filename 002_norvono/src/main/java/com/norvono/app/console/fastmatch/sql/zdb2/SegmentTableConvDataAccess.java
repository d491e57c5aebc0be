/*
 * Ties the shared segment table conversion data access to its zdb2 package by handing the
 * NativeZDB2Translator instance to the parent constructor.
 */
package com.norvono.app.console.fastmatch.sql.zdb2;

import com.norvono.app.console.fastmatch.sql.DefaultSegmentTableConvDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class SegmentTableConvDataAccess extends DefaultSegmentTableConvDataAccess
{
	public SegmentTableConvDataAccess()
	{
		super(NativeZDB2Translator.INSTANCE);
	}

	/**
	 * Lets a subclass pass another translator in place of the NativeZDB2Translator default.
	 */
	protected SegmentTableConvDataAccess(SQLTranslator translator)
	{
		super(translator);
	}
}
