/*
 * Role code data access that only hands NativeSQLServerTranslator.INSTANCE to
 * DefaultRoleCodeDataAccess, which does all the work.
 */
package com.norvono.app.console.rolecode.sql.mssql;

import com.norvono.app.console.rolecode.sql.DefaultRoleCodeDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class RoleCodeDataAccess extends DefaultRoleCodeDataAccess
{

    public RoleCodeDataAccess()
    {
                super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Lets a subclass supply a different translator instead of the SQL Server one.
     */
    protected RoleCodeDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }

}
