/*
 * Binds the shared entity-type data access to the DB2 SQL dialect by giving the parent the single
 * native DB2 translator instance.
 */
package com.norvono.app.console.entitytype.sql.db2;

import com.norvono.app.console.entitytype.sql.DefaultEntityTypeDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class EntityTypeDataAccess extends DefaultEntityTypeDataAccess {

   public EntityTypeDataAccess() {
      super(NativeDB2Translator.INSTANCE);
   }

   /**
    * Subclasses can supply a different translator instead.
    */
   protected EntityTypeDataAccess(SQLTranslator translator) {
      super(translator);
   }
}
