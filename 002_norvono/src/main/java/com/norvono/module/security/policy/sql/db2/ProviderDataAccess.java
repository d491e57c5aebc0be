/*
 * Supplies DefaultProviderDataAccess with NativeDB2Translator.INSTANCE when built through the
 * public no-argument constructor, adding no behaviour of its own.
 */
package com.norvono.module.security.policy.sql.db2;

import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.policy.sql.DefaultProviderDataAccess;

public class ProviderDataAccess extends DefaultProviderDataAccess {

    public ProviderDataAccess() {

        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Lets subclasses pass their own SQLTranslator in place of the DB2 default.
     */
    protected ProviderDataAccess(final SQLTranslator translator) {

        super(translator);
    }
}
