/*
 * Binds the shared entity-type data access to the SQL Server dialect; the default constructor
 * gives the parent the native SQL Server translator instance.
 */
package com.norvono.app.console.entitytype.sql.mssql;

import com.norvono.app.console.entitytype.sql.DefaultEntityTypeDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class EntityTypeDataAccess extends DefaultEntityTypeDataAccess {

   public EntityTypeDataAccess() {
      super(NativeSQLServerTranslator.INSTANCE);
   }

   /**
    * Subclasses can supply a different translator instead.
    */
   protected EntityTypeDataAccess(SQLTranslator translator) {
      super(translator);
   }
}
