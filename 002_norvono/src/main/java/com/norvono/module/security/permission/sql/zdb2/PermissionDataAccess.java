package com.norvono.module.security.permission.sql.zdb2;

import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.permission.sql.DefaultPermissionDataAccess;

public class PermissionDataAccess
extends DefaultPermissionDataAccess
{
    /**
     * The sequencer used to allocate new permission ids.
     */
    protected static final SQLSequencer ZDB2_PERMISSION_ID_SEQUENCER =
        new NativeZDB2Sequencer(
            "seq_sec_permission_id" );

    /**
     * Constructor.
     */
    public PermissionDataAccess()
    {
        super(
            NativeZDB2Translator.INSTANCE );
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
        return( PermissionDataAccess.ZDB2_PERMISSION_ID_SEQUENCER );
    } // protected SQLSequencer getPermissionIDSequencer()

} // public class PermissionDataAccess
  //      extends DefaultPermissionDataAccess
