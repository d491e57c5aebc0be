/*
 * Binds the shared location data access to Oracle. The public constructor hands the superclass the
 * Oracle translator, and getLocationIDSequencer returns one static Oracle sequencer named
 * seq_location_id, shared by every instance.
 */
package com.norvono.app.console.location.sql.oracle;

import com.norvono.app.console.location.sql.DefaultLocationDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class LocationDataAccess extends DefaultLocationDataAccess {

    protected static final SQLSequencer ORACLE_LOCATION_ID_SEQUENCER =
        new NativeOracleSequencer("seq_location_id");

    public LocationDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * Lets a subclass supply another translator while keeping this sequencer.
     */
    protected LocationDataAccess(SQLTranslator translator) {
        super(translator);
    }

    protected SQLSequencer getLocationIDSequencer() {
        return ORACLE_LOCATION_ID_SEQUENCER;
    }
}
