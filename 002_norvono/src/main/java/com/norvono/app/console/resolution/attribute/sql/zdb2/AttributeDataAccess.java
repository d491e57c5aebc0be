/*
 * Makes attribute data access use the z/OS flavour of DB2. The public constructor gives
 * DefaultAttributeDataAccess the native ZDB2 translator, and getAttributeIDSequencer returns a
 * single static ZDB2 sequencer over the sequence seq_match_merge_attr_id.
 */
package com.norvono.app.console.resolution.attribute.sql.zdb2;

import com.norvono.app.console.resolution.attribute.sql.DefaultAttributeDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class AttributeDataAccess extends DefaultAttributeDataAccess {
    protected static final SQLSequencer ZDB2_ATTRIBUTE_ID_SEQUENCER=
            new NativeZDB2Sequencer("seq_match_merge_attr_id");
    public AttributeDataAccess() {
        super(NativeZDB2Translator.INSTANCE);
    }

    /**
     * Subclasses may pass another translator; IDs still come from the static ZDB2 sequencer.
     */
    protected AttributeDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    protected SQLSequencer getAttributeIDSequencer() {
        return ZDB2_ATTRIBUTE_ID_SEQUENCER;
    }
}
