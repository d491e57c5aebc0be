package com.norvono.module.security.permission.sql.oracle;

import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.permission.sql.DefaultPermissionDataAccess;

public class PermissionDataAccess
extends DefaultPermissionDataAccess
{
    /**
     * The sequencer used to allocate new permission ids.
     */
    protected static final SQLSequencer ORACLE_PERMISSION_ID_SEQUENCER =
        new NativeOracleSequencer(
            "seq_sec_permission_id" );

    /**
     * Constructor.
     */
    public PermissionDataAccess()
    {
        super(
            NativeOracleTranslator.INSTANCE );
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
     * Retrieves the sequencer used to allocate new permission ids.
     */
    protected SQLSequencer getPermissionIDSequencer()
    {
        return( PermissionDataAccess.ORACLE_PERMISSION_ID_SEQUENCER );
    } // protected SQLSequencer getPermissionIDSequencer()

} // public class PermissionDataAccess
  //      extends DefaultPermissionDataAccess
