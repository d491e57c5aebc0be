/*
 * Supplies DefaultProviderDataAccess with NativeSQLServerTranslator.INSTANCE when built through
 * the public no-argument constructor, adding no behaviour of its own.
 */
package com.norvono.module.security.policy.sql.mssql;

import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.policy.sql.DefaultProviderDataAccess;

public class ProviderDataAccess extends DefaultProviderDataAccess {

    public ProviderDataAccess() {

        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Lets subclasses pass their own SQLTranslator in place of the SQL Server default.
     */
    protected ProviderDataAccess(final SQLTranslator translator) {

        super(translator);
    }
}
