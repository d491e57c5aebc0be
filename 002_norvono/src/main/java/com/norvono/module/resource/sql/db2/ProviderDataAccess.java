package com.norvono.module.resource.sql.db2;

import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.resource.sql.DefaultProviderDataAccess;

/**
 * DB2 specific functionality for accessing resources.
 *
 */
public class ProviderDataAccess extends DefaultProviderDataAccess
{
    /**
     * Large resource value ID sequencer instance.
     */
    protected static final SQLSequencer  DB2_LRG_VAL_ID_SEQUENCER = new NativeDB2Sequencer( "seq_large_resource_values_id" );
    
    /**
     * Default constructor initializes translator reference.
     */
    public ProviderDataAccess()
    {
        // The default constructor binds the DB2 translator singleton. Subclasses can pass a
        // different one through the protected constructor.
        super( NativeDB2Translator.INSTANCE );
    }

    /**
     * This constructor accepts a translator parameter for initializing the translator field.
     * 
     * @param translator the SQL translator to use
     */
    protected ProviderDataAccess( SQLTranslator translator )
    {
        // This lets a subclass reuse the DB2 sequencer with its own SQL translator.
        super( translator );
    }

    /**
     * {@inheritDoc}
     */
    protected SQLSequencer  getLargeValueIDSequencer()
    {
        // Every instance returns the same static sequencer, which is bound to the native sequence
        // "seq_large_resource_values_id".
        return DB2_LRG_VAL_ID_SEQUENCER;
    }
}
