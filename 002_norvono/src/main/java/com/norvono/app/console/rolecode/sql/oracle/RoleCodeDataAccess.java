/*
 * Role code data access that only hands NativeOracleTranslator.INSTANCE to
 * DefaultRoleCodeDataAccess, which does all the work.
 */
package com.norvono.app.console.rolecode.sql.oracle;

import com.norvono.app.console.rolecode.sql.DefaultRoleCodeDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class RoleCodeDataAccess extends DefaultRoleCodeDataAccess
{

    public RoleCodeDataAccess()
    {
                super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets a subclass supply a different translator instead of the Oracle one.
     */
    protected RoleCodeDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }

}
