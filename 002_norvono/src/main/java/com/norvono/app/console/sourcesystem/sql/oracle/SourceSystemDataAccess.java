package com.norvono.app.console.sourcesystem.sql.oracle;

import com.norvono.app.console.sourcesystem.sql.DefaultSourceSystemDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Oracle-specific implementation of the data access object
 * for source system data access.
 */
public class SourceSystemDataAccess extends DefaultSourceSystemDataAccess {

    //############################################################################
    //# Class Constants
    //############################################################################

    /**
     * The sequencer to obtain source system IDs.
     */
    protected static final SQLSequencer ORACLE_SOURCE_SYSTEM_ID_SEQUENCER =
            new NativeOracleSequencer("seq_src_sys_id");

    //############################################################################
    //# Construction
    //############################################################################

    /**
     * Constructs a new source system data access object with an Oracle-specific
     * SQL translator.
     */
    public SourceSystemDataAccess() {
        // The shared Oracle translator makes SQL issued by the superclass use the Oracle dialect.
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Protected constructor for subclasses that need to specify a different SQL translator.
     *
     * @param translator The SQL translator to use when performing SQL queries.
     */
    protected SourceSystemDataAccess(final SQLTranslator translator) {
        // Only the translator is replaced; IDs still come from getSourceSystemIDSequencer, so
        // subclasses keep the Oracle sequence unless they override that too.
        super(translator);
    }

    //############################################################################
    //# Additional Internal Methods
    //############################################################################

    /**
     * Gets the sequencer to use for obtaining source system IDs.
     * <p>
     * This is an Oracle-specific implementation for this method.
     * </p>
     *
     * @return The sequencer to use to obtain source system IDs.
     */
    @Override
    protected SQLSequencer getSourceSystemIDSequencer() {
        // Every instance and subclass shares this one static sequencer, so all source system IDs
        // are drawn from the Oracle sequence seq_src_sys_id.
        return ORACLE_SOURCE_SYSTEM_ID_SEQUENCER;
    }

}
