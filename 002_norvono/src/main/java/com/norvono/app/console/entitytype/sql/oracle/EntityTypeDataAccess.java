/*
 * Binds the shared entity-type data access to the Oracle dialect; the default constructor gives
 * the parent the native Oracle translator instance.
 */
package com.norvono.app.console.entitytype.sql.oracle;

import com.norvono.app.console.entitytype.sql.DefaultEntityTypeDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class EntityTypeDataAccess extends DefaultEntityTypeDataAccess {

   public EntityTypeDataAccess() {
      super(NativeOracleTranslator.INSTANCE);
   }

   /**
    * Subclasses can supply a different translator instead.
    */
   protected EntityTypeDataAccess(SQLTranslator translator) {
      super(translator);
   }
}
