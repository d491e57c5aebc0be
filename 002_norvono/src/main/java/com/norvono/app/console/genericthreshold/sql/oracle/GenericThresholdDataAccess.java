/*
 * Supplies the inherited generic threshold data access with the NativeOracleTranslator singleton;
 * all behavior comes from DefaultGenericThresholdDataAccess.
 */
package com.norvono.app.console.genericthreshold.sql.oracle;

import com.norvono.app.console.genericthreshold.sql.DefaultGenericThresholdDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class GenericThresholdDataAccess extends DefaultGenericThresholdDataAccess {

    public GenericThresholdDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets a subclass pass its own SQLTranslator in place of the default one.
     */
    protected GenericThresholdDataAccess(final SQLTranslator p_translator) {
        super(p_translator);
    }

}
