/*
 * Binds DefaultDataSourceDataAccess to the shared NativeOracleTranslator.INSTANCE through the
 * public constructor, while the protected constructor lets a subclass pass in any other
 * SQLTranslator instead.
 */
package com.norvono.app.console.datasource.sql.oracle;

import com.norvono.app.console.datasource.sql.DefaultDataSourceDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class DataSourceDataAccess extends DefaultDataSourceDataAccess
{
   public DataSourceDataAccess()
   {
      super(NativeOracleTranslator.INSTANCE);
   }

   protected DataSourceDataAccess(SQLTranslator translator)
   {
      super(translator);
   }
}
