/*
 * Ties the shared attribute type data access code to DB2: the public constructor supplies the
 * native DB2 translator, and the protected one lets a subclass pass another translator.
 */
package com.norvono.app.console.attributetype.sql.db2;

import com.norvono.app.console.attributetype.sql.DefaultAttributeTypeDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class AttributeTypeDataAccess
	extends DefaultAttributeTypeDataAccess
{
	public AttributeTypeDataAccess()
	{
		super(NativeDB2Translator.INSTANCE);
	}

	protected AttributeTypeDataAccess(SQLTranslator translator)
	{
		super(translator);
	}
}
