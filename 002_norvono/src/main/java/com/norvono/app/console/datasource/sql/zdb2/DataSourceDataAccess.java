/*
 * Binds DefaultDataSourceDataAccess to the shared NativeZDB2Translator.INSTANCE through the public
 * constructor, while the protected constructor lets a subclass pass in any other SQLTranslator
 * instead.
 */
package com.norvono.app.console.datasource.sql.zdb2;

import com.norvono.app.console.datasource.sql.DefaultDataSourceDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class DataSourceDataAccess extends DefaultDataSourceDataAccess
{
   public DataSourceDataAccess()
   {
      super(NativeZDB2Translator.INSTANCE);
   }

   protected DataSourceDataAccess(SQLTranslator translator)
   {
      super(translator);
   }
}
