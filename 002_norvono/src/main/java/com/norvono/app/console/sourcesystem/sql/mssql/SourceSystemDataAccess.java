package com.norvono.app.console.sourcesystem.sql.mssql;

import com.norvono.app.console.sourcesystem.sql.DefaultSourceSystemDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Microsoft SQL Server specific implementation of the data access object
 * for source system data access.
 */
public class SourceSystemDataAccess extends DefaultSourceSystemDataAccess {

    //############################################################################
    //# Construction
    //############################################################################

    /**
     * Constructs a new source system data access object with a
     * Microsoft-SQL-Server-specific SQL translator.
     */
    public SourceSystemDataAccess() {
        // The shared SQL Server translator makes SQL issued by the superclass use the SQL Server
        // dialect.
        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Protected constructor for subclasses that need to specify a different SQL translator.
     *
     * @param translator The SQL translator to use when performing SQL queries.
     */
    protected SourceSystemDataAccess(final SQLTranslator translator) {
        // Only the translator is replaced; the ID sequencer below stays in effect unless a
        // subclass overrides it.
        super(translator);
    }

    //############################################################################
    //# Additional Internal Methods
    //############################################################################

    /**
     * Gets the sequencer to use for obtaining source system IDs.
     * <p>
     * This is a MS SQL Server-specific implementation for this method.
     * </p>
     *
     * @return The sequencer to use to obtain source system IDs.
     */
    @Override
    protected SQLSequencer getSourceSystemIDSequencer() {
        // No sequence name is given here, unlike the other dialects; the shared default SQL Server
        // sequencer instance is returned.
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }

}
