/*
 * Adapts the default resolution configuration data access to DB2. It passes a DB2 SQL translator
 * to the superclass and supplies a DB2 native sequencer for resolution configuration IDs.
 */
package com.norvono.app.console.resolution.config.sql.db2;

import com.norvono.app.console.resolution.config.sql.DefaultResolveConfigDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * <b>ResolveConfigDataAccess</b> extends the default implementation to
 * accommodate differences for a DB2 database.
 * <P>
 */
public class ResolveConfigDataAccess extends
        DefaultResolveConfigDataAccess {

    /**
     * Created once when the class loads and shared by all instances. It is bound to the native
     * sequence named by this string.
     */
    protected static final SQLSequencer DB2_RESOLVE_CONFIG_ID_SEQUENCER
            = new NativeDB2Sequencer("seq_resolution_config_id");

    public ResolveConfigDataAccess() {
        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass substitute another translator while keeping this DB2 sequencer.
     */
    protected ResolveConfigDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    protected SQLSequencer getResolveConfigIDSequencer() {
        return DB2_RESOLVE_CONFIG_ID_SEQUENCER;
    }
}
