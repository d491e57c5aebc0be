/*
 * Role code data access that only hands NativeZDB2Translator.INSTANCE to
 * DefaultRoleCodeDataAccess, which does all the work.
 */
package com.norvono.app.console.rolecode.sql.zdb2;

import com.norvono.app.console.rolecode.sql.DefaultRoleCodeDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class RoleCodeDataAccess extends DefaultRoleCodeDataAccess
{

    public RoleCodeDataAccess()
    {
                super(NativeZDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass supply a different translator instead of the NativeZDB2Translator one.
     */
    protected RoleCodeDataAccess(SQLTranslator sqlTranslator)
    {
        super(sqlTranslator);
    }

}
