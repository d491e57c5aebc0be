/*
 * Binds the shared DefaultProviderDataAccess base to the native SQL Server translator by default;
 * the protected constructor lets subclasses supply another SQLTranslator.
 */
package com.norvono.module.sql.script.database.mssql;

import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.sql.script.database.DefaultProviderDataAccess;

public class ProviderDataAccess extends DefaultProviderDataAccess
{
   public ProviderDataAccess()
   {
      super(NativeSQLServerTranslator.INSTANCE);
   }

   protected ProviderDataAccess(SQLTranslator translator)
   {
      super(translator);
   }
}
