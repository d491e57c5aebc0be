package com.norvono.app.console.routing.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.routing.RoutingRuleData;
import com.norvono.app.console.routing.RoutingRuleKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Access to routing rule rows. Each call runs on the caller's Connection, so transactions and
 * closing stay with the caller.
 */
public interface RoutingRuleDataAccess
    extends DataAccess
{
    public SQLTable getRoutingRuleTable();

    public RoutingRuleKey createRoutingRule(Connection connection, ConfigRevisionKey revisionKey, RoutingRuleData routingRuleData)
        throws SQLException;

    /**
     * True when a rule from fromNode already uses the sequence number.
     */
    public boolean checkSequence(Connection connection, ConfigRevisionKey revisionKey, String fromNode, int sequence)
        throws SQLException;

    public void updateRoutingRule(Connection connection, ConfigRevisionKey revisionKey, RoutingRuleData routingRuleData)
        throws SQLException;

    public void deleteRoutingRule(Connection connection, ConfigRevisionKey revisionKey, RoutingRuleKey key)
        throws SQLException;

    /**
     * The set holds RoutingRuleKey instances. An empty set does nothing.
     */
    public void deleteRoutingRules(Connection connection, ConfigRevisionKey revisionKey, Set routingRuleKeys)
        throws SQLException;

    /**
     * The highest sequence number of the rules from fromNode, or -1 when there is none.
     */
    public int getMaxSequenceNumber(Connection connection, ConfigRevisionKey revisionKey, String fromNode)
        throws SQLException;

    public boolean checkRoutingRule(Connection connection, ConfigRevisionKey revisionKey, RoutingRuleKey routingRuleKey)
        throws SQLException;

    /**
     * Returns null when no rule has the key.
     */
    public RoutingRuleData loadRoutingRule(Connection connection, ConfigRevisionKey revisionKey, RoutingRuleKey routingRuleKey)
        throws SQLException;

    /**
     * The result maps RoutingRuleKey to RoutingRuleData.
     */
    public Map loadRoutingRules(Connection connection, ConfigRevisionKey revisionKey, Filter filter)
        throws SQLException;

    /**
     * The result holds RoutingRuleKey instances.
     */
    public Set findRoutingRules(Connection connection, ConfigRevisionKey revisionKey, Filter filter)
        throws SQLException;
}
