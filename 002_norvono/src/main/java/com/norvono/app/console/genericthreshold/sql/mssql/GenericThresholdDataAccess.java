/*
 * Supplies the inherited generic threshold data access with the NativeSQLServerTranslator
 * singleton; all behavior comes from DefaultGenericThresholdDataAccess.
 */
package com.norvono.app.console.genericthreshold.sql.mssql;

import com.norvono.app.console.genericthreshold.sql.DefaultGenericThresholdDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class GenericThresholdDataAccess extends DefaultGenericThresholdDataAccess {

    public GenericThresholdDataAccess() {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Lets a subclass pass its own SQLTranslator in place of the default one.
     */
    protected GenericThresholdDataAccess(final SQLTranslator p_translator) {
        super(p_translator);
    }

}
