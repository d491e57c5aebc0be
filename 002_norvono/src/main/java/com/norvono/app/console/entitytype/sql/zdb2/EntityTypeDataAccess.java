/*
 * Binds the shared entity-type data access to the zDB2 dialect by giving the parent the native
 * zDB2 translator instance.
 */
package com.norvono.app.console.entitytype.sql.zdb2;

import com.norvono.app.console.entitytype.sql.DefaultEntityTypeDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class EntityTypeDataAccess extends DefaultEntityTypeDataAccess {

   public EntityTypeDataAccess() {
      super(NativeZDB2Translator.INSTANCE);
   }

   /**
    * Subclasses can supply a different translator instead.
    */
   protected EntityTypeDataAccess(SQLTranslator translator) {
      super(translator);
   }
}
