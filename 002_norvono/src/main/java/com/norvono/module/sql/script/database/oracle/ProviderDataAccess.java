/*
 * Binds the shared DefaultProviderDataAccess base to the native Oracle translator by default; the
 * protected constructor lets subclasses supply another SQLTranslator.
 */
package com.norvono.module.sql.script.database.oracle;

import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.sql.script.database.DefaultProviderDataAccess;

public class ProviderDataAccess extends DefaultProviderDataAccess
{
   public ProviderDataAccess()
   {
      super(NativeOracleTranslator.INSTANCE);
   }

   protected ProviderDataAccess(SQLTranslator translator)
   {
      super(translator);
   }
}
