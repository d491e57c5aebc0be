/*
 * Reads and writes resolve rule rows in one SQL table using the core SQL statement builders. A
 * static initializer builds the property-to-column mapping once, freezes it, and publishes its
 * view along with a rule ID sequencer. Every data method reaches both only through
 * getResolveRuleTable and getResolveRuleIDSequencer, so a subclass can redirect them all by
 * overriding those two getters. Each data method prepares one statement with the translator held
 * by AbstractDataAccess, binds values by property name or criteria index, executes it, and closes
 * the statement and any result in finally. No body here reads configRevisionKey.
 */
package com.norvono.app.console.resolution.rules.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ResolveRuleKey;
import com.norvono.app.console.sql.SQLString3DigitWriter;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.SimpleSQLWriteColumn;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.function.SQLifNull;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.sequence.MaxValueSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.statement.SQLDelete;
import com.norvono.core.sql.statement.SQLDeleter;
import com.norvono.core.sql.statement.SQLInsert;
import com.norvono.core.sql.statement.SQLInserter;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.SQLUpdate;
import com.norvono.core.sql.statement.SQLUpdater;
import com.norvono.core.sql.statement.clause.SQLColumns;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DefaultResolveRuleDataAccess
extends AbstractDataAccess
implements ResolveRuleDataAccess,
SQLReaders,
SQLWriters,
SQLTextFragments,
SQLFunctors,
SQLConditionConstants,
SQLString3DigitWriter.Constants {
  /**
   * Shared, frozen view of the rule table mapping, built once by the static initializer and
   * returned by getResolveRuleTable.
   */
  protected static final SQLTable DEFAULT_RESOLVE_RULE_TABLE;

  /**
   * Sequencer over the ruleID property of the same view; createResolveRule uses it to pick or
   * recover the new rule's ID.
   */
  protected static final SQLSequencer DEFAULT_RESOLVE_RULE_ID_SEQUENCER;

  /**
   * Upper bound on queued deletes per executeBatch call in deleteResolveRules.
   */
  private static final int MAX_BATCH_SIZE = 1000;
  static {
    // Java requires both static finals to be assigned exactly once on every path. That is why they
    // are assigned in finally from this local rather than inside try. If building the table
    // throws, both are set to null and the exception still leaves the static initializer.
    SimpleSQLTable noView = null;
    try {
      noView = createDefaultResolveRuleTable("match_merge_rules");
      // The table is frozen only after every mapping has been added, and before its view is
      // published to the static field.
      noView.freeze();
    }
    finally {
      DEFAULT_RESOLVE_RULE_TABLE = noView == null ? null : noView.getView();
      DEFAULT_RESOLVE_RULE_ID_SEQUENCER = noView == null ? null : new MaxValueSequencer(DEFAULT_RESOLVE_RULE_TABLE, "ruleID", 1, 1);
    }
  }

  public DefaultResolveRuleDataAccess() {
    // NOP
  }

  /**
   * For subclasses that supply their own translator. getTranslator(), used by every data method,
   * returns what the superclass keeps.
   */
  protected DefaultResolveRuleDataAccess(final SQLTranslator translator)
  throws NullPointerException {
    super(translator);
  }

  /**
   * Maps each ResolveRuleData property to a column of ruleTableName in three ways. Read mappings
   * convert columns on load, write mappings supply insert and update values, and criteria mappings
   * let a property appear in a SQLWhere. Only ruleID, resolutionConfigID and priority get criteria
   * mappings, so those are the only properties the WHERE clauses below can name. The name
   * parameter lets the same layout be built under another table name.
   */
  protected static SimpleSQLTable createDefaultResolveRuleTable(final String ruleTableName) {
    SimpleSQLTable ruleTable = new SimpleSQLTable(ruleTableName);
    ruleTable.addReadMapping("ruleID", "mm_rule_id", INTEGER_READER);
    ruleTable.addReadMapping("resolutionConfigID", "mm_config_id", INTEGER_READER);
    // Priority is read with STRING_READER but written and matched through STRING_3_DIGIT_WRITER.
    // So the stored and compared form of priority comes from that writer, not from the plain
    // string writer.
    ruleTable.addReadMapping("priority", "priority_id", STRING_READER);
    ruleTable.addReadMapping("description", "mm_rule_desc", STRING_READER);
    ruleTable.addReadMapping("resolutionConfidence", "like_conf", INTEGER_READER);
    ruleTable.addReadMapping("relationConfidence", "rel_conf", INTEGER_READER);
    // These three boolean flags live in integer columns, converted by the BOOLEAN_INTEGER reader
    // here and the matching writer below.
    ruleTable.addReadMapping("causingResolve", "make_merge", BOOLEAN_INTEGER_READER);
    ruleTable.addReadMapping("denialEnabled", "allow_denial", BOOLEAN_INTEGER_READER);
    ruleTable.addReadMapping("attributeDenialEnabled", "allow_attr_denial", BOOLEAN_INTEGER_READER);
    ruleTable.addReadMapping("namePrecisionThreshold", "name_cnt", INTEGER_READER);
    ruleTable.addReadMapping("givenNameConfidenceThreshold", "eas_gn_conf", INTEGER_READER);
    ruleTable.addReadMapping("surnameConfidenceThreshold", "eas_sn_conf", INTEGER_READER);
    ruleTable.addReadMapping("fullNameConfidenceThreshold", "eas_fn_conf", INTEGER_READER);
    ruleTable.addReadMapping("LASScoreThreshold", "las_score", DOUBLE_READER);
    ruleTable.addReadMapping("uniqueNumberThreshold", "unum_data_cnt", INTEGER_READER);
    ruleTable.addReadMapping("otherNumberThreshold", "onum_data_cnt", INTEGER_READER);
    ruleTable.addReadMapping("closeNumberThreshold", "onum_close_cnt", INTEGER_READER);
    ruleTable.addReadMapping("attributeThreshold", "attr_data_cnt", INTEGER_READER);
    ruleTable.addReadMapping("addressPrecisionThreshold", "addr_data_cnt", INTEGER_READER);
    ruleTable.addReadMapping("approximateAddressThreshold", "approx_cnt", INTEGER_READER);
    ruleTable.addReadMapping("proximityThreshold", "proximity_cnt", INTEGER_READER);
    ruleTable.addReadMapping("emailAddressThreshold", "email_data_cnt", INTEGER_READER);
    ruleTable.addReadMapping("dateOfBirthThreshold", "dob_cnt", INTEGER_READER);
    ruleTable.addReadMapping("summaryDataThreshold", "tot_data", INTEGER_READER);
    ruleTable.addReadMapping("summaryThreshold", "tot_cnt", INTEGER_READER);

    ruleTable.addWriteMapping("ruleID", "mm_rule_id", INTEGER_WRITER);
    ruleTable.addWriteMapping("resolutionConfigID", "mm_config_id", INTEGER_WRITER);
    ruleTable.addWriteMapping("priority", "priority_id", STRING_3_DIGIT_WRITER);
    ruleTable.addWriteMapping("description", "mm_rule_desc", STRING_WRITER);
    ruleTable.addWriteMapping("resolutionConfidence", "like_conf", INTEGER_WRITER);
    ruleTable.addWriteMapping("relationConfidence", "rel_conf", INTEGER_WRITER);
    ruleTable.addWriteMapping("causingResolve", "make_merge", BOOLEAN_INTEGER_WRITER);
    ruleTable.addWriteMapping("denialEnabled", "allow_denial", BOOLEAN_INTEGER_WRITER);
    ruleTable.addWriteMapping("attributeDenialEnabled", "allow_attr_denial", BOOLEAN_INTEGER_WRITER);
    ruleTable.addWriteMapping("namePrecisionThreshold", "name_cnt", INTEGER_WRITER);
    ruleTable.addWriteMapping("givenNameConfidenceThreshold", "eas_gn_conf", INTEGER_WRITER);
    ruleTable.addWriteMapping("surnameConfidenceThreshold", "eas_sn_conf", INTEGER_WRITER);
    ruleTable.addWriteMapping("fullNameConfidenceThreshold", "eas_fn_conf", INTEGER_WRITER);
    ruleTable.addWriteMapping("LASScoreThreshold", "las_score", DOUBLE_WRITER);
    ruleTable.addWriteMapping("uniqueNumberThreshold", "unum_data_cnt", INTEGER_WRITER);
    ruleTable.addWriteMapping("otherNumberThreshold", "onum_data_cnt", INTEGER_WRITER);
    ruleTable.addWriteMapping("closeNumberThreshold", "onum_close_cnt", INTEGER_WRITER);
    ruleTable.addWriteMapping("attributeThreshold", "attr_data_cnt", INTEGER_WRITER);
    ruleTable.addWriteMapping("addressPrecisionThreshold", "addr_data_cnt", INTEGER_WRITER);
    ruleTable.addWriteMapping("approximateAddressThreshold", "approx_cnt", INTEGER_WRITER);
    ruleTable.addWriteMapping("proximityThreshold", "proximity_cnt", INTEGER_WRITER);
    ruleTable.addWriteMapping("emailAddressThreshold", "email_data_cnt", INTEGER_WRITER);
    // Unlike the other columns, dob_cnt binds its placeholder inside an if-null expression with
    // "0". A null date of birth threshold is therefore written as 0 rather than NULL, on both
    // insert and update.
    ruleTable.addWriteMapping("dateOfBirthThreshold", new SimpleSQLWriteColumn("dob_cnt", new SQLifNull(SQL_PLACE_HOLDER, "0")), INTEGER_WRITER);
    ruleTable.addWriteMapping("summaryDataThreshold", "tot_data", INTEGER_WRITER);
    ruleTable.addWriteMapping("summaryThreshold", "tot_cnt", INTEGER_WRITER);

    // Criteria mappings reuse the write converters, so a value bound in a WHERE clause is
    // converted the same way as when it is stored.
    ruleTable.addCriteriaMapping("ruleID", "mm_rule_id", INTEGER_WRITER);
    ruleTable.addCriteriaMapping("resolutionConfigID", "mm_config_id", INTEGER_WRITER);
    ruleTable.addCriteriaMapping("priority", "priority_id", STRING_3_DIGIT_WRITER);

    // ruleID is the identity property. ruleID, resolutionConfigID and priority are registered as
    // implied insert properties, and ruleID and resolutionConfigID as restricted update
    // properties; the SQLInsert and SQLUpdate built on this table receive these settings with it.
    ruleTable.setIdentityProperty("ruleID");
    ruleTable.addImpliedInsertProperty("ruleID");
    ruleTable.addImpliedInsertProperty("resolutionConfigID");
    ruleTable.addImpliedInsertProperty("priority");
    ruleTable.addRestrictedUpdateProperty("ruleID");
    ruleTable.addRestrictedUpdateProperty("resolutionConfigID");
    return ruleTable;
  }

  public SQLTable getResolveRuleTable() {
    return DEFAULT_RESOLVE_RULE_TABLE;
  }

  protected SQLSequencer getResolveRuleIDSequencer() {
    return DEFAULT_RESOLVE_RULE_ID_SEQUENCER;
  }

  /**
   * Inserts one rule and returns its key. If the sequencer supports getNextID, the ID is fetched
   * first and bound explicitly. Otherwise the insert runs with no ID and getLastID reads it back
   * on the same connection afterwards. For example, if getNextID returns 42, the row is inserted
   * with mm_rule_id 42 and the key holds 42.
   */
  public ResolveRuleKey createResolveRule(final Connection connection, final ConfigRevisionKey configRevisionKey, final ResolveRuleData ruleData)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLInserter inserter = null;
    try {
      SQLSequencer sequencer = getResolveRuleIDSequencer();
      Integer ruleID = null;
      if (sequencer.isNextSupported()) {
        ruleID = sequencer.getNextID(connection, translator);
      }
      // The last argument tells SQLInsert whether a pre-fetched ruleID will be supplied, so the
      // statement's column list matches the bound values in either branch.
      inserter = new SQLInsert(table, new SQLColumns(ruleData), true, ruleID != null).prepare(connection, translator);
      inserter.values(ruleData).values("ruleID", ruleID);
      inserter.execute();
      // This must run after execute and on the same connection, since the ID only exists once the
      // row has been inserted.
      if (ruleID == null) {
        ruleID = sequencer.getLastID(connection, translator);
      }
      return new ResolveRuleKey(ruleID);
    } finally {
      SQLUtilities.close(inserter);
    }
  }

  /**
   * Writes the columns of ruleData into the row whose mm_rule_id equals ruleData.getRuleID().
   * Criteria index 0 is the single placeholder of the WHERE clause.
   */
  public void updateResolveRule(final Connection connection, final ConfigRevisionKey configRevisionKey, final ResolveRuleData ruleData)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLUpdater updater = null;
    try {
      updater = new SQLUpdate(table, new SQLColumns(ruleData), new SQLWhere("ruleID", EQUALS)).prepare(connection, translator);
      updater.values(ruleData);
      updater.criteria(0, ruleData.getRuleID());
      updater.execute();
    } finally {
      SQLUtilities.close(updater);
    }
  }

  /**
   * Deletes the single row matching the key's rule ID, using the same one-placeholder WHERE clause
   * as updateResolveRule.
   */
  public void deleteResolveRule(final Connection connection, final ConfigRevisionKey configRevisionKey, final ResolveRuleKey ruleKey)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLDeleter deleter = null;
    try {
      deleter = new SQLDelete(table, new SQLWhere("ruleID", EQUALS)).prepare(connection, translator);
      deleter.criteria(0, ruleKey.getRuleID());
      deleter.execute();
    } finally {
      SQLUtilities.close(deleter);
    }
  }

  /**
   * Deletes many rules with one prepared statement, rebinding criteria 0 and queueing a batch
   * entry per key. Each element of ruleKeys must be a ResolveRuleKey, since it is cast. Because
   * the size check runs before a key is added, a non-empty set always leaves 1 to MAX_BATCH_SIZE
   * entries for the final executeBatch.
   */
  public void deleteResolveRules(final Connection connection, final ConfigRevisionKey configRevisionKey, final Set ruleKeys)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLDeleter deleter = null;
    int batchCount = 0;
    // An empty set returns before any statement is prepared, so no empty batch is executed.
    if (ruleKeys.size() == 0) {
      return;
    }
    try {
      deleter = new SQLDelete(table, new SQLWhere("ruleID", EQUALS)).prepare(connection, translator);
      for (Iterator i = ruleKeys.iterator(); i.hasNext(); ) {
        ResolveRuleKey ruleKey = (ResolveRuleKey)i.next();
        // The batch is flushed once it holds MAX_BATCH_SIZE entries, so 2500 keys
        // go out as 1000, 1000, then 500 in the final executeBatch.
        if (batchCount >= MAX_BATCH_SIZE) {
          deleter.executeBatch();
          batchCount = 0;
        }
        deleter.criteria(0, ruleKey.getRuleID());
        deleter.batch();
        ++batchCount;
      }
      // Sends whatever the loop queued after the last flush.
      deleter.executeBatch();
    } finally {
      SQLUtilities.close(deleter);
    }
  }

  /**
   * Runs SELECT COUNT(*) for the key's rule ID and returns true when at least one row matches.
   */
  public boolean checkResolveRule(final Connection connection, final ConfigRevisionKey configRevisionKey, final ResolveRuleKey ruleKey)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLSelector selector = null;
    SQLSelectResult response = null;
    try {
      selector = new SQLSelect(
                                 new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                                 new SQLFrom(table),
                                 new SQLWhere("ruleID", EQUALS)
                               ).prepare(connection, translator);
      selector.criteria(0, ruleKey.getRuleID());
      response = selector.execute();
      // An aggregate query with no GROUP BY yields exactly one row, so the result of next() is not
      // checked before reading "count".
      response.next();
      Integer count = (Integer)response.read("count");
      return (count.intValue() > 0 );
    } finally {
      SQLUtilities.close(response);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Returns true when at least one rule of configID already has this priority. Criteria indices
   * follow the order of the WHERE terms: 0 is resolutionConfigID and 1 is priority. The int
   * priority is bound through the priority criteria mapping, so it passes through
   * STRING_3_DIGIT_WRITER like a stored priority.
   */
  public boolean checkResolveRulePriority(final Connection connection, final ConfigRevisionKey configRevisionKey, final int configID, final int priority)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLSelector selector = null;
    SQLSelectResult response = null;
    try {
      selector = new SQLSelect(
                                 new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                                 new SQLFrom(table),
                                 new SQLWhere("resolutionConfigID", EQUALS).and("priority", EQUALS)
                               ).prepare(connection, translator);
      selector.criteria(0, configID);
      selector.criteria(1, priority);
      response = selector.execute();
      response.next();
      Integer count = (Integer)response.read("count");
      return (count.intValue() > 0 );
    } finally {
      SQLUtilities.close(response);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Selects the columns of a fresh ResolveRuleData for one rule ID. The row is read into that same
   * object using the token that created it.
   */
  public ResolveRuleData loadResolveRule(final Connection connection, final ConfigRevisionKey configRevisionKey, final ResolveRuleKey ruleKey)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLSelector selector = null;
    SQLSelectResult response = null;
    try {
      SecurityToken token = new SecurityToken();
      ResolveRuleData ruleData = createResolveRuleData(token);
      selector = new SQLSelect(
                                 new SQLSelectColumns(ruleData, false),
                                 new SQLFrom(table),
                                 new SQLWhere("ruleID", EQUALS)
                               ).prepare(connection, translator);
      selector.criteria(0, ruleKey.getRuleID());
      response = selector.execute();
      // A missing rule gives null rather than an exception. Only the first row is read.
      if (!response.next()) {
        return null;
      }
      response.read(ruleData, token, false);
      return ruleData;
    } finally {
      SQLUtilities.close(response);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Loads every rule in the table into a map keyed by ResolveRuleKey. Criteria stays null because
   * filters are rejected before the statement is prepared. The first data object created here
   * serves only to choose the selected columns.
   */
  public Map loadResolveRules(final Connection connection, final ConfigRevisionKey configRevisionKey, final Filter filter)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLSelector selector = null;
    SQLSelectResult response = null;
    try {
      SecurityToken token = new SecurityToken();
      ResolveRuleData ruleData = createResolveRuleData(token);
      SQLWhereClauseable criteria = null;
      if (filter != null) {
        throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
      }
      selector = new SQLSelect(
                                new SQLSelectColumns(ruleData, false),
                                new SQLFrom(table),
                                criteria
                              ).prepare(connection, translator);
      response = selector.execute();
      // TreeMap orders entries by ResolveRuleKey's natural ordering; a repeated rule ID would
      // replace the earlier entry.
      Map ruleMap = new TreeMap();
      while (response.next()) {
        // A new object per row is needed because the map keeps references; reusing one instance
        // would make every entry the last row read.
        ruleData = createResolveRuleData(token);
        response.read(ruleData, token, false);
        ruleMap.put(new ResolveRuleKey(ruleData.getRuleID()), ruleData);
      }
      return ruleMap;
    } finally {
      SQLUtilities.close(response);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Same as the unfiltered loadResolveRules, but restricted to rows whose resolutionConfigID
   * equals configID, bound at criteria index 0.
   */
  public Map loadResolveRules(final Connection connection, final ConfigRevisionKey configRevisionKey, final int configID, final Filter filter)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLSelector selector = null;
    SQLSelectResult response = null;
    try {
      SecurityToken token = new SecurityToken();
      ResolveRuleData ruleData = createResolveRuleData(token);
      SQLWhere where = new SQLWhere("resolutionConfigID", EQUALS);
      if (filter != null) {
        throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
      }
      selector = new SQLSelect(
                                new SQLSelectColumns(ruleData, false),
                                new SQLFrom(table),
                                where
                              ).prepare(connection, translator);
      selector.criteria(0, configID);
      response = selector.execute();
      Map ruleMap = new TreeMap();
      while (response.next()) {
        ruleData = createResolveRuleData(token);
        response.read(ruleData, token, false);
        ruleMap.put(new ResolveRuleKey(ruleData.getRuleID()), ruleData);
      }
      return ruleMap;
    } finally {
      SQLUtilities.close(response);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Returns the keys of all rules by selecting only the ruleID column. It collects them in a
   * TreeSet, so the keys come back sorted and without duplicates.
   */
  public Set findResolveRules(final Connection connection, final ConfigRevisionKey configRevisionKey, final Filter filter)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLSelector selector = null;
    SQLSelectResult response = null;
    try {
      SQLWhereClauseable criteria = null;
      if (filter != null) {
        throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
      }
      selector = new SQLSelect(
                                new SQLSelectColumns("ruleID"),
                                new SQLFrom(table),
                                criteria
                              ).prepare(connection, translator);
      response = selector.execute();
      Set ruleKeys = new TreeSet();
      while (response.next()) {
        Integer ruleID =  (Integer)response.read("ruleID");
        ruleKeys.add(new ResolveRuleKey(ruleID));
      }
      return ruleKeys;
    } finally {
      SQLUtilities.close(response);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Like the unfiltered findResolveRules, but only rules whose resolutionConfigID equals configID,
   * bound at criteria index 0.
   */
  public Set findResolveRules(final Connection connection, final ConfigRevisionKey configRevisionKey, final int configID, final Filter filter)
  throws SQLException {
    SQLTranslator translator = getTranslator();
    SQLTable table = getResolveRuleTable();
    SQLSelector selector = null;
    SQLSelectResult response = null;
    try {
      SQLWhere where = new SQLWhere("resolutionConfigID", EQUALS);
      if (filter != null) {
        throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
      }
      selector = new SQLSelect(
                                new SQLSelectColumns("ruleID"),
                                new SQLFrom(table),
                                where
                              ).prepare(connection, translator);
      selector.criteria(0, configID);
      response = selector.execute();
      Set ruleKeys = new TreeSet();
      while (response.next()) {
        Integer ruleID =  (Integer)response.read("ruleID");
        ruleKeys.add(new ResolveRuleKey(ruleID));
      }
      return ruleKeys;
    } finally {
      SQLUtilities.close(response);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Every load method passes the same token to this factory and to response.read for the object it
   * creates. Subclasses can override this to supply a different ResolveRuleData.
   */
  protected ResolveRuleData createResolveRuleData(SecurityToken token) {
    return (ResolveRuleData)ResolveRuleData.FACTORY.create(token);
  }
}
