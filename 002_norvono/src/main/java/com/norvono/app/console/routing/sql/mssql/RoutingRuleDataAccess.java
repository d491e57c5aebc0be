/*
 * Ties routing-rule data access to SQL Server. The public constructor passes the SQL Server
 * translator to the superclass, and the ID sequencer is the library's shared default SQL Server
 * instance, not one named for routing rules.
 */
package com.norvono.app.console.routing.sql.mssql;

import com.norvono.app.console.routing.sql.DefaultRoutingRuleDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class RoutingRuleDataAccess extends DefaultRoutingRuleDataAccess {

    public RoutingRuleDataAccess() {
        super(NativeSQLServerTranslator.INSTANCE);
    }

    /**
     * Lets a subclass swap the translator and keep the default sequencer.
     */
    protected RoutingRuleDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    protected SQLSequencer getRoutingRuleIDSequencer() {
        return NativeSQLServerSequencer.DEFAULT_INSTANCE;
    }
}
