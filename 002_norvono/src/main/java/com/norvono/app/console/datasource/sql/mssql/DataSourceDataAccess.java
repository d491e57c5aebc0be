/*
 * Binds DefaultDataSourceDataAccess to the shared NativeSQLServerTranslator.INSTANCE through the
 * public constructor, while the protected constructor lets a subclass pass in any other
 * SQLTranslator instead.
 */
package com.norvono.app.console.datasource.sql.mssql;

import com.norvono.app.console.datasource.sql.DefaultDataSourceDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class DataSourceDataAccess extends DefaultDataSourceDataAccess
{
   public DataSourceDataAccess()
   {
      super(NativeSQLServerTranslator.INSTANCE);
   }

   protected DataSourceDataAccess(SQLTranslator translator)
   {
      super(translator);
   }
}
