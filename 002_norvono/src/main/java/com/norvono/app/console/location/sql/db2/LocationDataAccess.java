/*
 * Binds the shared location data access to DB2. The public constructor hands the superclass the
 * DB2 translator, and getLocationIDSequencer returns one static DB2 sequencer named
 * seq_location_id, shared by every instance.
 */
package com.norvono.app.console.location.sql.db2;

import com.norvono.app.console.location.sql.DefaultLocationDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class LocationDataAccess extends DefaultLocationDataAccess {

    protected static final SQLSequencer DB2_LOCATION_ID_SEQUENCER =
        new NativeDB2Sequencer("seq_location_id");

    public LocationDataAccess() {
        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass supply another translator while keeping this sequencer.
     */
    protected LocationDataAccess(SQLTranslator translator) {
        super(translator);
    }

    protected SQLSequencer getLocationIDSequencer() {
        return DB2_LOCATION_ID_SEQUENCER;
    }
}
