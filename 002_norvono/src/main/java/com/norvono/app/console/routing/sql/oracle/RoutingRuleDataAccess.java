/*
 * Ties routing-rule data access to Oracle. The public constructor passes the Oracle translator to
 * the superclass, and IDs come from an Oracle sequencer over seq_routing_rules_id. The protected
 * constructor lets a subclass supply another translator while keeping this sequencer.
 */
package com.norvono.app.console.routing.sql.oracle;

import com.norvono.app.console.routing.sql.DefaultRoutingRuleDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class RoutingRuleDataAccess extends DefaultRoutingRuleDataAccess {

    /**
     * Built once when the class loads and shared by every instance of this class and its
     * subclasses.
     */
    protected static final SQLSequencer ORACLE_ROUTING_RULE_ID_SEQUENCER =
        new NativeOracleSequencer("seq_routing_rules_id");

    public RoutingRuleDataAccess() {

        super(NativeOracleTranslator.INSTANCE);
    }

    protected RoutingRuleDataAccess(SQLTranslator sqlTranslator) {

        super(sqlTranslator);
    }

    protected SQLSequencer getRoutingRuleIDSequencer() {
        return ORACLE_ROUTING_RULE_ID_SEQUENCER;
    }
}
