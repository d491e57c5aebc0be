/*
 * Makes attribute data access use DB2. The public constructor passes the native DB2 translator to
 * DefaultAttributeDataAccess, and getAttributeIDSequencer returns one DB2 sequencer over the
 * sequence seq_match_merge_attr_id, which every instance shares.
 */
package com.norvono.app.console.resolution.attribute.sql.db2;

import com.norvono.app.console.resolution.attribute.sql.DefaultAttributeDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class AttributeDataAccess extends DefaultAttributeDataAccess {
    protected static final SQLSequencer DB2_ATTRIBUTE_ID_SEQUENCER =
            new NativeDB2Sequencer("seq_match_merge_attr_id");

    public AttributeDataAccess() {
        super(NativeDB2Translator.INSTANCE);
    }

    /**
     * Lets a subclass supply its own translator while still getting attribute IDs from the shared
     * DB2 sequencer.
     */
    protected AttributeDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    protected SQLSequencer getAttributeIDSequencer() {
        return DB2_ATTRIBUTE_ID_SEQUENCER;
    }
}
