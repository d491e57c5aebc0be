/*
 * Describes an UPDATE of one table. The constructor narrows the requested columns to the table's
 * writable properties, drops restricted ones when asked, lets the query engine add implied ones,
 * and freezes the resulting sorted set. prepare turns that set and the where clause into "UPDATE
 * table [alias] SET ... WHERE ( ... )", prepares it on the given connection, and hands the
 * statement to a new SQLUpdater that binds values and criteria. An empty property set yields an
 * updater with no statement. The single table is the one passed to AbstractSQLStatement, read back
 * as index 0.
 */
package com.norvono.core.sql.statement;

import com.norvono.core.sql.SQLQueryEngine;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.statement.clause.SQLColumnsClauseable;
import com.norvono.core.sql.statement.clause.SQLWhereClause;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Logger;

public final class SQLUpdate extends AbstractSQLStatement implements SQLStatement,
    Serializable {

  /**
   * prepare logs each generated SQL string at FINE.
   */
  private static final Logger
                LOGGER = Logger.getLogger(com.norvono.core.sql.statement.SQLUpdate.class
                                            .getName());

  /**
   * Records the flag the constructor used to decide whether restricted update properties were
   * removed.
   */
  private boolean
                excludeRestricted;
  /**
   * Final column set, sorted and unmodifiable once the constructor finishes; prepare and
   * SQLUpdater both read it to decide which properties can be set.
   */
  private SortedSet
                propertySet;
  /**
   * Taken once from the clauseable at construction; prepare appends it and SQLUpdater binds its
   * criteria.
   */
  private SQLWhereClause
                whereClause;

  /**
   * Defaults to excluding restricted update properties.
   */
  public SQLUpdate(SQLTable pTable, SQLColumnsClauseable pColumnsClauseable,
                   SQLWhereClauseable pWhereClauseable)
      throws NullPointerException {
    this(pTable, pColumnsClauseable, true, pWhereClauseable);
  }

  /**
   * The order of steps matters: copy, keep only writable properties, remove restricted ones, then
   * let the engine add implied ones. Implied properties are added last, so they skip both filters.
   * Example: requested {a, b, c}, writable {a, b}, restricted {b} gives {a} before the engine's
   * additions. A null columns clauseable fails when it is dereferenced.
   */
  @SuppressWarnings("unchecked")
  public SQLUpdate(SQLTable pTable, SQLColumnsClauseable pColumnsClauseable,
                   boolean pExcludeRestricted,
                   SQLWhereClauseable pWhereClauseable)
      throws NullPointerException {
    super(pTable);
    if ((pWhereClauseable == null)) {
      throw new NullPointerException("The specified where clause cannot be null.");
    }
    this.whereClause = pWhereClauseable.clause();
    SortedSet setPropertySet = pColumnsClauseable.clause().getPropertySet();
    // Copies into a fresh TreeSet so the filtering below never changes the clause's own set.
    this.propertySet = new TreeSet();
    this.propertySet.addAll(setPropertySet);
    Set writeProperties = pTable.getWriteProperties();
    this.propertySet.retainAll(writeProperties);
    if (pExcludeRestricted) {
      Set updateProperties = pTable.getRestrictedUpdateProperties();
      this.propertySet.removeAll(updateProperties);
    }
    pTable.getSQLQueryEngine().populateImpliedUpdateProperties(
                                                               this.propertySet);
    // Frozen only after populateImpliedUpdateProperties, which needs the set still writable.
    this.propertySet = Collections.unmodifiableSortedSet(this.propertySet);
    this.excludeRestricted = pExcludeRestricted;
  }

  public boolean isExcludingRestricted() {
    return this.excludeRestricted;
  }

  /**
   * The only table of this statement, stored at index 0.
   */
  public SQLTable getSQLTable() {
    return getSQLTable(0);
  }

  public SortedSet getPropertySet() {
    return this.propertySet;
  }

  public SQLWhereClause getWhereClause() {
    return this.whereClause;
  }

  /**
   * Builds the SQL text in a fixed order: table, optional alias, SET list from the engine, then
   * the parenthesised where clause. The returned updater owns the prepared statement and closes
   * it.
   */
  public SQLUpdater prepare(Connection pConnection, SQLTranslator pTranslator)
      throws NullPointerException, SQLException {
    if ((pConnection == null) || (pTranslator == null)) {
      throw new NullPointerException(
        new StringBuffer("Neither of the specified parameters may be null.  conn=[ ").append(
                                                                                             pConnection)
                                                                                     .append(
                                                                                             " ], trans=[ ")
                                                                                     .append(
                                                                                             pTranslator)
                                                                                     .append(
                                                                                             " ]").toString());
    }
    // The alias is used only when the translator allows one on UPDATE, and the same flag is passed
    // to the where clause so its column references match.
    boolean includeAlias = pTranslator.isUpdateTableAliasAllowed();
    SortedSet propertySet = getPropertySet();
    SQLTable table = getSQLTable();
    SQLQueryEngine engine = table.getSQLQueryEngine();
    SQLWhereClause whereClause = getWhereClause();
    int psSize = propertySet.size();
    // Nothing to set: returns an updater without a statement, and neither builds SQL nor uses the
    // connection.
    if (psSize == 0) {
      return new SQLUpdater(this);
    }
    // Initial capacity only, 2048 plus 75 per property; for example, 4 properties reserve 2348
    // characters.
    StringBuffer sqlBuffer = new StringBuffer
                                                                (
                                                                 2048 + (psSize * 75));
    String alias = null;
    if (includeAlias) {
      alias = getTableAlias(0);
    }
    sqlBuffer.append("UPDATE ");
    sqlBuffer.append(table.getTableName());
    if (alias != null) {
      sqlBuffer.append(" ").append(alias);
    }
    sqlBuffer.append(" SET ");
    // The engine returns how many column assignments it wrote. Zero means none of the non-empty
    // set could be written, and that is rejected before any statement is prepared.
    int count = engine.appendWriteUpdaters(sqlBuffer, alias, propertySet,
                                           pTranslator);
    if (count == 0) {
      throw new IllegalArgumentException(
        new StringBuffer(
                         "The specified property set does not contain any writable properties for the backing SQLTable.  ")
          .append("setSize=[ ").append(propertySet.size()).append(
                                                                  " ], ").append(
                                                                                 "set=[ ")
                                                                         .append(
                                                                                 propertySet)
                                                                         .append(
                                                                                 " ], ")
                                                                         .append(
                                                                                 "writeProperties=[ ")
                                                                         .append(
                                                                                 table.getWriteProperties())
                                                                         .append(
                                                                                 " ]")
                                                                         .toString());
    }
    // The parentheses keep the where clause text together as one condition after SET.
    sqlBuffer.append(" WHERE ( ");
    whereClause.append(sqlBuffer, this, pTranslator, includeAlias);
    sqlBuffer.append(" )");
    String sql = sqlBuffer.toString();
    LOGGER.fine(sql);
    // Prepared once here; the updater reuses this statement for every execute and batch.
    PreparedStatement statement = pConnection.prepareStatement(sql);
    return new SQLUpdater(this, statement);
  }
}
