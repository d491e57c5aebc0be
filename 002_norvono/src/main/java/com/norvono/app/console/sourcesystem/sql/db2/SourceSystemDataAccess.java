package com.norvono.app.console.sourcesystem.sql.db2;

import com.norvono.app.console.sourcesystem.sql.DefaultSourceSystemDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * DB2-specific implementation of the data access object for source
 * system data access.
 */
public class SourceSystemDataAccess extends DefaultSourceSystemDataAccess {

    //############################################################################
    //# Class Constants
    //############################################################################

    /**
     * The sequencer to obtain source system IDs.
     */
    protected static final SQLSequencer DB2_SOURCE_SYSTEM_ID_SEQUENCER =
            new NativeDB2Sequencer("seq_src_sys_id");

    //############################################################################
    //# Construction
    //############################################################################

    /**
     * Constructs a new source system data access object with a
     * DB2-specific SQL translator.
     */
    public SourceSystemDataAccess() {
        // The shared DB2 translator makes SQL issued by the superclass use the DB2 dialect.
        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Protected constructor for subclasses that need to specify a different SQL translator.
     *
     * @param translator The SQL translator to use when performing SQL queries.
     */
    protected SourceSystemDataAccess(final SQLTranslator translator) {
        // Only the translator is replaced; IDs still come from getSourceSystemIDSequencer, so
        // subclasses keep the DB2 sequence unless they override that too.
        super(translator);
    }

    //############################################################################
    //# Additional Internal Methods
    //############################################################################

    /**
     * Gets the sequencer to use for obtaining source system IDs.
     * <p>
     * This is a DB2-specific implementation for this method.
     * </p>
     *
     * @return The sequencer to use to obtain source system IDs.
     */
    protected SQLSequencer getSourceSystemIDSequencer() {
        // Every instance and subclass shares this one static sequencer, so all source system IDs
        // are drawn from the database sequence seq_src_sys_id.
        return DB2_SOURCE_SYSTEM_ID_SEQUENCER;
    }

}
