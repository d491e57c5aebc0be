/*
 * Binds the shared location data access to z/OS DB2. The public constructor hands the superclass
 * the matching translator, and getLocationIDSequencer returns one static sequencer named
 * seq_location_id, shared by every instance.
 */
package com.norvono.app.console.location.sql.zdb2;

import com.norvono.app.console.location.sql.DefaultLocationDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class LocationDataAccess extends DefaultLocationDataAccess {

    protected static final SQLSequencer ZDB2_LOCATION_ID_SEQUENCER =
        new NativeZDB2Sequencer("seq_location_id");

    public LocationDataAccess() {
        super(NativeZDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass supply another translator while keeping this sequencer.
     */
    protected LocationDataAccess(SQLTranslator translator) {
        super(translator);
    }

    protected SQLSequencer getLocationIDSequencer() {
        return ZDB2_LOCATION_ID_SEQUENCER;
    }
}
