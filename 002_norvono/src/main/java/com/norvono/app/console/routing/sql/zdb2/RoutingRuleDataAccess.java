/*
 * Ties routing-rule data access to z/OS DB2. The public constructor passes the matching translator
 * to the superclass, and IDs come from a sequencer over seq_routing_rules_id. The protected
 * constructor lets a subclass supply another translator while keeping this sequencer.
 */
package com.norvono.app.console.routing.sql.zdb2;

import com.norvono.app.console.routing.sql.DefaultRoutingRuleDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class RoutingRuleDataAccess extends DefaultRoutingRuleDataAccess {
    /**
     * Built once when the class loads and shared by every instance of this class and its
     * subclasses.
     */
    protected static final SQLSequencer ZDB2_ROUTING_RULE_ID_SEQUENCER =
        new NativeZDB2Sequencer("seq_routing_rules_id");

    public RoutingRuleDataAccess() {
        super(NativeZDB2Translator.INSTANCE);
    }

    protected RoutingRuleDataAccess(SQLTranslator sqlTranslator) {
        super(sqlTranslator);
    }

    protected SQLSequencer getRoutingRuleIDSequencer() {
        return ZDB2_ROUTING_RULE_ID_SEQUENCER;
    }
}
