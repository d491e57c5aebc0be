/*
 * Ties the shared attribute type data access code to SQL Server: the public constructor supplies
 * the native SQL Server translator, and the protected one lets a subclass pass another translator.
 */
package com.norvono.app.console.attributetype.sql.mssql;

import com.norvono.app.console.attributetype.sql.DefaultAttributeTypeDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class AttributeTypeDataAccess
	extends DefaultAttributeTypeDataAccess
{
	public AttributeTypeDataAccess()
	{
		super(NativeSQLServerTranslator.INSTANCE);
	}

	protected AttributeTypeDataAccess(SQLTranslator translator)
	{
		super(translator);
	}
}
