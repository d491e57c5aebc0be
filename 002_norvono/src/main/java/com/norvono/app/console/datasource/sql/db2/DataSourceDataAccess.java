/*
 * Binds DefaultDataSourceDataAccess to the shared NativeDB2Translator.INSTANCE through the public
 * constructor, while the protected constructor lets a subclass pass in any other SQLTranslator
 * instead.
 */
package com.norvono.app.console.datasource.sql.db2;

import com.norvono.app.console.datasource.sql.DefaultDataSourceDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class DataSourceDataAccess extends DefaultDataSourceDataAccess
{
   public DataSourceDataAccess()
   {
      super(NativeDB2Translator.INSTANCE);
   }

   protected DataSourceDataAccess(SQLTranslator translator)
   {
      super(translator);
   }
}
