/*
 * Supplies DefaultProviderDataAccess with NativeOracleTranslator.INSTANCE when built through the
 * public no-argument constructor, adding no behaviour of its own.
 */
package com.norvono.module.security.policy.sql.oracle;

import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.policy.sql.DefaultProviderDataAccess;

public class ProviderDataAccess extends DefaultProviderDataAccess {

    public ProviderDataAccess() {

        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets subclasses pass their own SQLTranslator in place of the Oracle default.
     */
    protected ProviderDataAccess(final SQLTranslator translator) {

        super(translator);
    }
}
