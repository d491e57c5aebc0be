/*
 * Adapts the default resolution configuration data access to Oracle. It passes an Oracle SQL
 * translator to the superclass and supplies an Oracle native sequencer for resolution
 * configuration IDs.
 */
package com.norvono.app.console.resolution.config.sql.oracle;

import com.norvono.app.console.resolution.config.sql.DefaultResolveConfigDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * <b>ResolveConfigDataAccess</b> extends the default implementation to
 * accommodate differences for an ORACLE database.
 * <P>
 */
public class ResolveConfigDataAccess extends
        DefaultResolveConfigDataAccess {

    /**
     * Created once when the class loads and shared by every instance. It is bound to the native
     * sequence named by this string, the same name the DB2 and Z/DB2 variants use.
     */
    protected static final SQLSequencer ORACLE_RESOLVE_CONFIG_ID_SEQUENCER
            = new NativeOracleSequencer("seq_resolution_config_id");

    public ResolveConfigDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets a subclass substitute another translator while keeping this Oracle sequencer.
     */
    protected ResolveConfigDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    protected SQLSequencer getResolveConfigIDSequencer() {
        return ORACLE_RESOLVE_CONFIG_ID_SEQUENCER;
    }
}
