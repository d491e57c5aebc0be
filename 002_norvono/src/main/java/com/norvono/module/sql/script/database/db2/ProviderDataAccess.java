/*
 * Binds the shared DefaultProviderDataAccess base to the native DB2 translator by default; the
 * protected constructor lets subclasses supply another SQLTranslator.
 */
package com.norvono.module.sql.script.database.db2;

import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.sql.script.database.DefaultProviderDataAccess;

public class ProviderDataAccess extends DefaultProviderDataAccess
{
   public ProviderDataAccess()
   {
      super(NativeDB2Translator.INSTANCE);
   }

   protected ProviderDataAccess(SQLTranslator translator)
   {
      super(translator);
   }
}
