/*
 * Role code data access that only hands NativeDB2Translator.INSTANCE to DefaultRoleCodeDataAccess,
 * which does all the work.
 */
package com.norvono.app.console.rolecode.sql.db2;

import com.norvono.app.console.rolecode.sql.DefaultRoleCodeDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class RoleCodeDataAccess extends DefaultRoleCodeDataAccess
{

    public RoleCodeDataAccess()
    {
                super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass supply a different translator instead of the DB2 one.
     */
    protected RoleCodeDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }

}
