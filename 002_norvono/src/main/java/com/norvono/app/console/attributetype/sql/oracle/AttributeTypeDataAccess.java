/*
 * Ties the shared attribute type data access code to Oracle: the public constructor supplies the
 * native Oracle translator, and the protected one lets a subclass pass another translator.
 */
package com.norvono.app.console.attributetype.sql.oracle;

import com.norvono.app.console.attributetype.sql.DefaultAttributeTypeDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class AttributeTypeDataAccess
	extends DefaultAttributeTypeDataAccess
{
	public AttributeTypeDataAccess()
	{
		super(NativeOracleTranslator.INSTANCE);
	}

	protected AttributeTypeDataAccess(SQLTranslator translator)
	{
		super(translator);
	}
}
