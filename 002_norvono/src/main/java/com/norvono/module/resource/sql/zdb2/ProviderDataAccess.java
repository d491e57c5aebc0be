package com.norvono.module.resource.sql.zdb2;

import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.resource.sql.DefaultProviderDataAccess;

/**
 * IBM DB2 for z/OS specific functionality for accessing resources.
 *
 */
public class ProviderDataAccess extends DefaultProviderDataAccess
{
    /**
     * Large resource value ID sequencer instance.
     */
    protected static final SQLSequencer  ZDB2_LRG_VAL_ID_SEQUENCER = new NativeZDB2Sequencer( "seq_large_resource_values_id" );
    
    /**
     * Default constructor initializes translator reference.
     */
    public ProviderDataAccess()
    {
        // The default constructor binds the DB2 for z/OS translator singleton. Subclasses can pass
        // a different one through the protected constructor.
        super( NativeZDB2Translator.INSTANCE );
    }

    /**
     * This constructor accepts a translator parameter for initializing the translator field.
     * 
     * @param translator the SQL translator to use
     */
    protected ProviderDataAccess( SQLTranslator translator )
    {
        // This lets a subclass reuse the z/OS sequencer with its own SQL translator.
        super( translator );
    }

    /**
     * {@inheritDoc}
     */
    protected SQLSequencer  getLargeValueIDSequencer()
    {
        // Every instance returns the same static sequencer, which is bound to the native sequence
        // "seq_large_resource_values_id".
        return ZDB2_LRG_VAL_ID_SEQUENCER;
    }
}
