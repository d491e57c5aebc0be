/*
 * Makes attribute data access use SQL Server. The public constructor passes the native SQL Server
 * translator to DefaultAttributeDataAccess, and attribute IDs come from the SQL Server sequencer's
 * default instance, with no sequence name given here.
 */
package com.norvono.app.console.resolution.attribute.sql.mssql;

import com.norvono.app.console.resolution.attribute.sql.DefaultAttributeDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class AttributeDataAccess extends DefaultAttributeDataAccess {
    public AttributeDataAccess() {  
        super(NativeSQLServerTranslator.INSTANCE); 
    }

    /**
     * A subclass can swap the translator yet keep the default SQL Server sequencer.
     */
    protected AttributeDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    protected SQLSequencer getAttributeIDSequencer() {
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }
}
