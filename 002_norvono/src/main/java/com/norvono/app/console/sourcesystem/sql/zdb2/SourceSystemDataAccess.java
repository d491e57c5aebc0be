package com.norvono.app.console.sourcesystem.sql.zdb2;

import com.norvono.app.console.sourcesystem.sql.DefaultSourceSystemDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * DB2 for Z/OS-specific implementation of the data access object for source
 * system data access.
 */
public class SourceSystemDataAccess extends DefaultSourceSystemDataAccess {

    //############################################################################
    //# Class Constants
    //############################################################################

    /**
     * The sequencer to obtain source system IDs.
     */
    protected static final SQLSequencer ZDB2_SOURCE_SYSTEM_ID_SEQUENCER =
            new NativeZDB2Sequencer("seq_src_sys_id");

    //############################################################################
    //# Construction
    //############################################################################

    /**
     * Constructs a new source system data access object with a Z/OS DB2-specific
     * SQL translator.
     */
    public SourceSystemDataAccess() {
        // The shared Z/OS DB2 translator makes SQL issued by the superclass use that dialect.
        super(NativeZDB2Translator.INSTANCE);
    }

    /**
     * Protected constructor for subclasses that need to specify a different SQL translator.
     *
     * @param translator The SQL translator to use when performing SQL queries.
     */
    protected SourceSystemDataAccess(final SQLTranslator translator) {
        // Only the translator is replaced; IDs still come from getSourceSystemIDSequencer, so
        // subclasses keep the Z/OS sequence unless they override that too.
        super(translator);
    }

    //############################################################################
    //# Additional Internal Methods
    //############################################################################

    /**
     * Gets the sequencer to use for obtaining source system IDs.
     * <p>
     * This is a Z/OS DB2-specific implementation for this method.
     * </p>
     *
     * @return The sequencer to use to obtain source system IDs.
     */
    @Override
    protected SQLSequencer getSourceSystemIDSequencer() {
        // Every instance and subclass shares this one static sequencer, so all source system IDs
        // are drawn from the sequence seq_src_sys_id.
        return ZDB2_SOURCE_SYSTEM_ID_SEQUENCER;
    }

}
