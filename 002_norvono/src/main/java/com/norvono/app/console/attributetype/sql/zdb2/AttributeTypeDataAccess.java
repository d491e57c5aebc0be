/*
 * Ties the shared attribute type data access code to the ZDB2 dialect: the public constructor
 * supplies the native ZDB2 translator, and the protected one lets a subclass pass another
 * translator.
 */
package com.norvono.app.console.attributetype.sql.zdb2;

import com.norvono.app.console.attributetype.sql.DefaultAttributeTypeDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class AttributeTypeDataAccess
	extends DefaultAttributeTypeDataAccess
{
	public AttributeTypeDataAccess()
	{
		super(NativeZDB2Translator.INSTANCE);
	}

	protected AttributeTypeDataAccess(SQLTranslator translator)
	{
		super(translator);
	}
}
