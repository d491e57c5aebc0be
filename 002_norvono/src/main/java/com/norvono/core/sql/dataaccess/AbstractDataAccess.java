package com.norvono.core.sql.dataaccess;

import com.norvono.core.sql.translate.PortableSQLTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Base of the data access classes: holds the translator of the platform their SQL
 * is written for.
 */
public abstract class AbstractDataAccess implements DataAccess {

    private final SQLTranslator translator;

    /**
     * Uses the {@link PortableSQLTranslator}.
     */
    protected AbstractDataAccess() {
        this(PortableSQLTranslator.INSTANCE);
    }

    protected AbstractDataAccess(SQLTranslator translator) {
        if (translator == null) {
            throw new NullPointerException("The specified translator cannot be null.");
        }
        this.translator = translator;
    }

    /**
     * @return the translator for the SQL of this data access.
     */
    protected SQLTranslator getTranslator() {
        return translator;
    }
}
