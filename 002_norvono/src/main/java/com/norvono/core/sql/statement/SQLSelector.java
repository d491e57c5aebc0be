/*
 * Wraps a prepared SELECT so its criteria can be set by position, bound through the select's where
 * clause and run as many times as needed until close. The two-argument constructor makes one null
 * slot per entry in the where clause's criteria bind list. The criteria overloads fill those
 * slots, and execute passes a read-only view of the same list to the where clause's bind, starting
 * at JDBC parameter 1, then runs the query. Built without a statement, the criteria setters store
 * nothing and execute returns a result made from the select alone. Every mutator and execute
 * throws IllegalStateException once the instance is closed.
 */
package com.norvono.core.sql.statement;

import com.norvono.core.handle.BooleanHandle;
import com.norvono.core.handle.ByteHandle;
import com.norvono.core.handle.DoubleHandle;
import com.norvono.core.handle.FloatHandle;
import com.norvono.core.handle.IntegerHandle;
import com.norvono.core.handle.LongHandle;
import com.norvono.core.handle.ObjectHandle;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.handle.ShortHandle;
import com.norvono.core.sql.statement.clause.SQLWhereClause;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class SQLSelector {

  /**
   * Select whose where clause binds the criteria and which is passed into every result this
   * selector creates.
   */
  private SQLSelect
                          select;
  /**
   * A null statement puts the selector in a mode where criteria are not stored and execute never
   * touches a database.
   */
  private PreparedStatement
                          statement;
  /**
   * One slot per criteria bind entry, where the list position is the criteria index; a slot is
   * null until set, or again after resetCriteria.
   */
  private List
                          criteriaValues;
  /**
   * Unmodifiable view over the same backing list as criteriaValues, so bind sees every later set
   * and reset but cannot change the slots itself.
   */
  private List
                          readOnlyValues;
  /**
   * Set only by close, and only when a statement exists.
   */
  private boolean
                          closed;


  /**
   * Form without a statement: both lists stay null, and every method checks statement before using
   * them.
   */
  SQLSelector(SQLSelect pSelect) throws NullPointerException {
    if (pSelect == null) {
      throw new NullPointerException(
                                     "The specified parameter may not be null.");
    }
    this.select = pSelect;
    this.statement = null;
    this.closed = false;
    this.criteriaValues = null;
    this.readOnlyValues = null;
  }

  /**
   * Sizes the slot list from the where clause; with no where clause the list is empty, so any
   * criteria index is out of range. Example: a clause with three bind entries gives [null, null,
   * null], and valid indexes are 0 to 2.
   */
  @SuppressWarnings("unchecked")
  SQLSelector(SQLSelect pSelect, PreparedStatement pStatement)
      throws NullPointerException {
    if ((pSelect == null) || (pStatement == null)) {
      throw new NullPointerException(
        new StringBuffer("None of the specified parameters may be null.").append(
                                                               "  select=[ ")
                                                       .append(pSelect)
                                                       .append(
                                                               " ], statement=[ ")
                                                       .append(pStatement)
                                                       .append(
                                                               " ]").toString());
    }
    this.select = pSelect;
    this.statement = pStatement;
    this.closed = false;
    SQLWhereClause whereClause = this.select.getWhereClause();
    List criteria = (whereClause == null) ? java.util.Collections.EMPTY_LIST
                                         : whereClause
                                          .getCriteriaBindList();
    int criteriaSize = criteria.size();
    List values = new ArrayList(criteriaSize);
    for (int i = 0; i < criteriaSize; i++) {
      values.add(null);
    }
    this.criteriaValues = values;
    // The view wraps the same list rather than a copy, so it follows every set made through
    // criteriaValues.
    this.readOnlyValues = Collections.unmodifiableList(values);
  }

  public SQLSelect getSQLSelect() {
    return this.select;
  }

  public boolean isClosed() {
    return this.closed;
  }

  /**
   * Called first by every mutator and by execute; close does not call it, so repeated close calls
   * are harmless.
   */
  protected void assertNotClosed() throws IllegalStateException {
    if (isClosed()) {
      throw new IllegalStateException(
                                      "This instance has already been closed.");
    }
  }

  /**
   * The null check runs before the statement check, so a null handle throws even in the mode
   * without a statement; the index check applies only when a statement exists. Example: with 2
   * slots, index 1 replaces the second slot, while index 2 or -1 throws IndexOutOfBoundsException.
   */
  public SQLSelector criteria(int pIndex, ReadableHandle pHandle)
      throws NullPointerException, IndexOutOfBoundsException,
      IllegalStateException {
    assertNotClosed();
    if (pHandle == null) {
      throw new NullPointerException(
                                     "The specified handle cannot be null.");
    }
    if (this.statement != null) {
      if ((pIndex < 0) || (pIndex >= this.criteriaValues.size())) {
        throw new IndexOutOfBoundsException(
          new StringBuffer(
                           "The specified index does not refer to a criteria parameter for this instance.  index=[ ")
            .append(pIndex).append(" ], parameterCount=[ ").append(
                                                                   this.criteriaValues
                                                                     .size())
                                                          .append(
                                                                  " ]")
                                                          .toString());
      }
      this.criteriaValues.set(pIndex, pHandle);
    }
    return this;
  }

  /**
   * Wraps the value in an ObjectHandle, so a null value is accepted and stored as a handle rather
   * than rejected; range rules match the handle overload.
   */
  public SQLSelector criteria(int pIndex, Object pValue)
      throws IndexOutOfBoundsException, IllegalStateException {
    assertNotClosed();
    if (this.statement != null) {
      if ((pIndex < 0) || (pIndex >= this.criteriaValues.size())) {
        throw new IndexOutOfBoundsException(
          new StringBuffer(
                           "The specified index does not refer to a criteria parameter for this instance.  index=[ ")
            .append(pIndex).append(" ], p    arameterCount=[ ").append(
                                                                        this.criteriaValues
                                                                          .size())
                                                               .append(
                                                                       " ]")
                                                               .toString());
      }
      this.criteriaValues.set(pIndex, new ObjectHandle(pValue));
    }
    return this;
  }

  /**
   * This and the following primitive overloads wrap the value in the matching handle type and
   * delegate to the ReadableHandle form, sharing its checks.
   */
  public SQLSelector criteria(int pIndex, boolean pValue)
      throws IndexOutOfBoundsException, IllegalStateException {
    return criteria(pIndex, new BooleanHandle(pValue));
  }

  public SQLSelector criteria(int pIndex, byte pValue)
      throws IndexOutOfBoundsException, IllegalStateException {
    return criteria(pIndex, new ByteHandle(pValue));
  }

  public SQLSelector criteria(int pIndex, short pValue)
      throws IndexOutOfBoundsException, IllegalStateException {
    return criteria(pIndex, new ShortHandle(pValue));
  }

  public SQLSelector criteria(int pIndex, int pValue)
      throws IndexOutOfBoundsException, IllegalStateException {
    return criteria(pIndex, new IntegerHandle(pValue));
  }

  public SQLSelector criteria(int pIndex, long pValue)
      throws IndexOutOfBoundsException, IllegalStateException {
    return criteria(pIndex, new LongHandle(pValue));
  }

  public SQLSelector criteria(int pIndex, float pValue)
      throws IndexOutOfBoundsException, IllegalStateException {
    return criteria(pIndex, new FloatHandle(pValue));
  }

  public SQLSelector criteria(int pIndex, double pValue)
      throws IndexOutOfBoundsException, IllegalStateException {
    return criteria(pIndex, new DoubleHandle(pValue));
  }

  /**
   * Nulls each slot in place and keeps the list size, so the read-only view passed to bind sees
   * the cleared slots.
   */
  public SQLSelector resetCriteria() throws IllegalStateException {
    assertNotClosed();
    if (this.statement != null) {
      ListIterator iterator = this.criteriaValues.listIterator();
      while (iterator.hasNext()) {
        iterator.next();
        iterator.set(null);
      }
    }
    return this;
  }

  /**
   * Criteria are bound again on every call, so slots changed between executions take effect; each
   * call runs a fresh query and wraps its ResultSet in a new result.
   */
  public SQLSelectResult execute() throws SQLException,
      IllegalStateException {
    assertNotClosed();
    if (this.statement != null) {
      SQLWhereClause whereClause = getSQLSelect().getWhereClause();
      if (whereClause != null) {
        whereClause.bind(this.statement, 1, this.select,
                         this.readOnlyValues);
      }
      ResultSet rs = this.statement.executeQuery();
      return new SQLSelectResult(this.select, rs);
    }
    // No statement: a result built from the select alone, without a ResultSet.
    return new SQLSelectResult(this.select);
  }

  /**
   * Safe to call repeatedly. Without a statement it returns before setting closed, so isClosed
   * stays false. If statement.close throws, closed also stays false.
   */
  public void close() throws SQLException {
    if (isClosed()) {
      return;
    }
    if (this.statement == null) {
      return;
    }
    statement.close();
    this.closed = true;
  }
}
