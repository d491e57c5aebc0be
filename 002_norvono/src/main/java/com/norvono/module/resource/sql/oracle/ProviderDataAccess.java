package com.norvono.module.resource.sql.oracle;

import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.resource.sql.DefaultProviderDataAccess;

/**
 * Oracle specific functionality for accessing resources.
 *
 */
public class ProviderDataAccess extends DefaultProviderDataAccess
{
    /**
     * Large resource value ID sequencer instance.
     */
    protected static final SQLSequencer  ORACLE_LRG_VAL_ID_SEQUENCER = new NativeOracleSequencer( "seq_large_resource_values_id" );
    
    /**
     * Default constructor initializes translator reference.
     */
    public ProviderDataAccess()
    {
        // The default constructor binds the Oracle translator singleton. Subclasses can pass a
        // different one through the protected constructor.
        super( NativeOracleTranslator.INSTANCE );
    }

    /**
     * This constructor accepts a translator parameter for initializing the translator field.
     * 
     * @param translator the SQL translator to use
     */
    protected ProviderDataAccess( SQLTranslator translator )
    {
        // This lets a subclass reuse the Oracle sequencer with its own SQL translator.
        super( translator );
    }

    /**
     * {@inheritDoc}
     */
    protected SQLSequencer  getLargeValueIDSequencer()
    {
        // Every instance returns the same static sequencer, which is bound to the native sequence
        // "seq_large_resource_values_id".
        return ORACLE_LRG_VAL_ID_SEQUENCER;
    }
}
