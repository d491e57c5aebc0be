package com.norvono.module.security.permission.sql.mssql;

import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.permission.sql.DefaultPermissionDataAccess;

public class PermissionDataAccess
extends DefaultPermissionDataAccess
{

    /**
     * Constructor.
     */
    public PermissionDataAccess()
    {
        super(
            NativeSQLServerTranslator.INSTANCE );
    } // public PermissionDataAccess()


    /**
     * Constructor.
     */
    protected PermissionDataAccess(
        SQLTranslator translator )
    {
        super(
            translator );
    } // protected PermissionDataAccess()


    /**
     * Retrieves the sequencer used to allocate new
     * primary key values.
     */
    protected SQLSequencer getPermissionIDSequencer()
    {
        return( NativeSQLServerSequencer.DEFAULT_INSTANCE );
    } // protected SQLSequencer getPermissionIDSequencer()

} // public class PermissionDataAccess
  //      extends DefaultPermissionDataAccess
