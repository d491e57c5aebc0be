package com.norvono.app.console.dataquality.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dataquality.DQMRuleData;
import com.norvono.app.console.dataquality.DQMRuleKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * The DQM Rule data access for console database access.
 *
 */
public interface DQMRuleDataAccess extends DataAccess
{
    /**
     * Returns the table whose mappings the rule queries use.
     */
    SQLTable getDQMRuleTable();

    /**
     * Creates the rule within the given config revision and returns the key it is stored under.
     */
    DQMRuleKey createDQMRule(Connection c, ConfigRevisionKey configRevisionKey,
                             DQMRuleData dqmRuleData)
            throws SQLException;

    /**
     * Writes dqmRuleData to the rule named by the key, within the given revision only.
     */
    void updateDQMRule(Connection c, ConfigRevisionKey configRevisionKey,
                       DQMRuleData dqmRuleData, DQMRuleKey dqmRuleNameKey)
            throws SQLException;

    /**
     * Deletes one rule from the given revision.
     */
    void deleteDQMRule(Connection c, ConfigRevisionKey configRevisionKey,
                       DQMRuleKey dqmRuleKey)
            throws SQLException;

    /**
     * Deletes several rules from the given revision in one call; the set holds the rule keys.
     */
    void deleteDQMRules(Connection c, ConfigRevisionKey configRevisionKey,
                       Set dqmRuleKey)
            throws SQLException;

    /**
     * Checks for the rule by key, within the given revision.
     */
    boolean checkDQMRule(Connection c, ConfigRevisionKey configRevisionKey,
                         DQMRuleKey dqmRuleKey)
            throws SQLException;

    /**
     * Checks for the rule by name instead of key, within the same revision scope.
     */
    boolean checkDQMRule(Connection c, ConfigRevisionKey configRevisionKey,
                         String ruleName)
            throws SQLException;

    /**
     * Checks orderWeight against the rules of tableName within the given revision.
     */
    boolean checkDQMRuleOrderWeight(Connection c, ConfigRevisionKey configRevisionKey,
                         String tableName, int orderWeight)
            throws SQLException;

    /**
     * Loads one rule by key from the given revision.
     */
    DQMRuleData loadDQMRule(Connection c, ConfigRevisionKey configRevisionKey,
                            DQMRuleKey dqmRuleKey)
            throws SQLException;

    /**
     * Given a filter, create the map of DQM Rule data objects.
     *
     * @param c              the database connection.
     * @param configRevisionKey the ConfigRevisionKey  keys
     * @param filter         the filter.
     * @return A map of DQM rules
     * @throws java.sql.SQLException on error.
     */
    Map loadDQMRules(Connection c, ConfigRevisionKey configRevisionKey,
                     Filter filter)
        throws SQLException;

    /**
     * Given a filter, create the map of DQM Rule data objects.
     * @param c the database connection.
     * @param configRevisionKey the ConfigRevisionKey  keys
     * @param ruleName the rule name
     * @param filter the filter.
     * @return A map of DQM rules
     * @throws java.sql.SQLException on error.
     */
    Map loadDQMRules(Connection c, ConfigRevisionKey configRevisionKey,
                     String ruleName, Filter filter)
            throws SQLException;

    /**
     * Given a filter, find the set of DQM rules.
     * @param c the database connection.
     * @param configRevisionKey the ConfigRevisionKey  keys
     * @param filter the filter.
     * @return A set of DQM rules
     * @throws java.sql.SQLException on error.
     */
    Set findDQMRules(Connection c, ConfigRevisionKey configRevisionKey,
                     Filter filter)
            throws SQLException;

}
