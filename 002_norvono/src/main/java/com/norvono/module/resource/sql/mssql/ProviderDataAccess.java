package com.norvono.module.resource.sql.mssql;

import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.resource.sql.DefaultProviderDataAccess;

/**
 * SQL server specific functionality for accessing resources.
 *
 */
public class ProviderDataAccess extends DefaultProviderDataAccess
{
    /**
     * Default constructor initializes translator reference.
     */
    public ProviderDataAccess()
    {
        // The default constructor binds the SQL Server translator singleton. Subclasses can pass a
        // different one through the protected constructor.
        super( NativeSQLServerTranslator.INSTANCE );
    }

    /**
     * This constructor accepts a translator parameter for initializing the translator field.
     * 
     * @param translator the SQL translator to use
     */
    protected ProviderDataAccess( SQLTranslator translator )
    {
        // This lets a subclass keep the SQL Server sequencer with its own SQL translator.
        super( translator );
    }

    /**
     * {@inheritDoc}
     */
    protected SQLSequencer  getLargeValueIDSequencer()
    {
        // The shared default sequencer is used here rather than one built from a named sequence.
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }
}
