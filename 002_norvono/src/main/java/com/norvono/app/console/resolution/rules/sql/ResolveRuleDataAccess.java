/*
 * Declares the operations for creating, updating, deleting, checking, loading and finding resolve
 * rules on a caller-supplied JDBC connection. Each operation also receives a ConfigRevisionKey.
 * DefaultResolveRuleDataAccess implements it against a single SQL table.
 */
package com.norvono.app.console.resolution.rules.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ResolveRuleKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface ResolveRuleDataAccess
extends DataAccess {
  public SQLTable getResolveRuleTable();

  public ResolveRuleKey createResolveRule(Connection connection, ConfigRevisionKey configRevisionKey, ResolveRuleData ruleData)
  throws SQLException;

  public void updateResolveRule(Connection connection, ConfigRevisionKey configRevisionKey, ResolveRuleData ruleData)
  throws SQLException;

  public void deleteResolveRule(Connection connection, ConfigRevisionKey configRevisionKey, ResolveRuleKey ruleKey)
  throws SQLException;

  /**
   * The Set is raw; the default implementation casts each element to ResolveRuleKey.
   */
  public void deleteResolveRules(Connection connection, ConfigRevisionKey configRevisionKey, Set ruleKeys)
  throws SQLException;

  public boolean checkResolveRule(Connection connection, ConfigRevisionKey configRevisionKey, ResolveRuleKey ruleKey)
  throws SQLException;

  public boolean checkResolveRulePriority(Connection connection, ConfigRevisionKey configRevisionKey, int configID, int priority)
  throws SQLException;

  public ResolveRuleData loadResolveRule(Connection connection, ConfigRevisionKey configRevisionKey, ResolveRuleKey ruleKey)
  throws SQLException;

  /**
   * In the default implementation the returned map is keyed by ResolveRuleKey with ResolveRuleData
   * values, and a non-null filter raises UnsupportedOperationException.
   */
  public Map loadResolveRules(Connection connection, ConfigRevisionKey configRevisionKey, Filter filter)
  throws SQLException;

  public Map loadResolveRules(Connection connection, ConfigRevisionKey configRevisionKey, int configID, Filter filter)
  throws SQLException;

  /**
   * In the default implementation the returned set holds ResolveRuleKey elements, sorted by their
   * natural ordering.
   */
  public Set findResolveRules(Connection connection, ConfigRevisionKey configRevisionKey, Filter filter)
  throws SQLException;

  public Set findResolveRules(Connection connection, ConfigRevisionKey configRevisionKey, int configID, Filter filter)
  throws SQLException;
}
