/*
 * Makes attribute data access use Oracle. The public constructor hands the native Oracle
 * translator to DefaultAttributeDataAccess, and getAttributeIDSequencer returns one Oracle
 * sequencer over seq_match_merge_attr_id, created once when the class is loaded and shared by all
 * instances.
 */
package com.norvono.app.console.resolution.attribute.sql.oracle;

import com.norvono.app.console.resolution.attribute.sql.DefaultAttributeDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class AttributeDataAccess extends DefaultAttributeDataAccess {
    protected static final SQLSequencer ORACLE_ATTRIBUTE_ID_SEQUENCER =
            new NativeOracleSequencer("seq_match_merge_attr_id");

    public AttributeDataAccess() {
        super(NativeOracleTranslator.INSTANCE);
    }

    /**
     * For subclasses that need a different translator; the Oracle sequencer stays the same.
     */
    protected AttributeDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    protected SQLSequencer getAttributeIDSequencer() {
        return ORACLE_ATTRIBUTE_ID_SEQUENCER;
    }
}
