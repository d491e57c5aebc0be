/*
 * Binds the shared confirm/deny data access in DefaultConfirmDenyDataAccess to the native ZDB2
 * translator, so inherited SQL is translated for that dialect.
 */
package com.norvono.app.console.resolution.confirmations.sql.zdb2;

import com.norvono.app.console.resolution.confirmations.sql.DefaultConfirmDenyDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class ConfirmDenyDataAccess extends DefaultConfirmDenyDataAccess {

    //------------------------------------------------------------
	
    public ConfirmDenyDataAccess() {
        // The public no-argument form always uses the single shared NativeZDB2Translator instance.
        super(NativeZDB2Translator.INSTANCE);
    }
    
    //------------------------------------------------------------
	
    protected ConfirmDenyDataAccess(SQLTranslator sqlTranslator) {
        // Lets subclasses pass another translator in its place.
        super(sqlTranslator);
    }
    
    //------------------------------------------------------------
	
}
