/*
 * Collects SQLTable entries for a FROM clause in a mutable list, then freezes them into an
 * immutable Clause the first time clause() is called. Before that, add appends tables and
 * getTableList returns a read-only view. Afterwards the builder's list field points at the
 * Clause's unmodifiable list, and the builder answers from the Clause. toString labels each table
 * with its position, as t0, t1 and so on.
 */
package com.norvono.core.sql.statement.clause;

import com.norvono.core.sql.SQLTable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SQLFrom extends AbstractSQLClauseBuilder
  implements SQLClauseBuilder, SQLFromClauseable, Serializable
{
  /**
   * Tables in the order added; a LinkedList this builder appends to until clause(), then the
   * Clause's read-only view of that same list.
   */
  private List tableList;
  /**
   * Null until clause() first runs; once set, the table list is frozen and every accessor defers
   * to it.
   */
  private SQLFromClause clause;

public SQLFrom ()
 {
      this.tableList = new LinkedList ();
      this.clause = null;
   }

  /**
    @throws  NullPointerException  if the specified table is null.
    */
  public SQLFrom (SQLTable table)
    throws NullPointerException
  {
    // Delegating to this() first creates the empty list that the add below relies on.
    this ();

    if (table == null) {
      throw new NullPointerException
	(new StringBuffer () .append ("The specified table cannot be null.  table=[ ") .append (table) .append (" ]") .toString ());
    }

    this.tableList .add (table);
  }

  /**
    @throws  NullPointerException  if either of the specified tables are
      null.
    */
  public SQLFrom (SQLTable table1, SQLTable table2)
    throws NullPointerException
  {
    this ();

    if (table1 == null || table2 == null) {
      throw new NullPointerException
	(new StringBuffer () .append ("The specified tables cannot be null.  table1=[ ") .append (table1) .append (" ], table2=[ ") .append (table2) .append (" ]") .toString ());
    }

    this.tableList .add (table1);
    this.tableList .add (table2);
  }

  /**
    @throws  NullPointerException  if any of the specified tables are
     null.
    */
  public SQLFrom (SQLTable table1, SQLTable table2, SQLTable table3)
    throws NullPointerException
  {
    this ();

    if (table1 == null || table2 == null || table3 == null) {
      throw new NullPointerException
	(new StringBuffer () .append ("The specified tables cannot be null.  table1=[ ") .append (table1) .append (" ], table2=[ ") .append (table2) .append (" ], table3=[ ") .append (table3) .append (" ]") .toString ());
    }

    this.tableList .add (table1);
    this.tableList .add (table2);
    this.tableList .add (table3);
  }

  public List getTableList ()
  {
    // After clause(), answer from the frozen Clause so callers see the same list it holds.
    if (isCompleted ())
      return this.clause .getTableList ();

    // A read-only view, not a copy, so tables added later show through it.
    return Collections .unmodifiableList (this.tableList);
  }

  /**
    @throws  IllegalStateException  if the clause for this SQLFrom has been built.
    @throws  NullPointerException  if the specified table is null.
    */
  public SQLFrom add (SQLTable table)
    throws NullPointerException, IllegalStateException
  {
    // Rejects changes after clause() has marked this builder completed, so the built Clause's
    // tables stay as they were.
    assertNotCompleted ();

    if (table == null) {
      throw new NullPointerException ("The specified table should not be null.");
    }

    this.tableList .add (table);
    return this;
  }

  public String toString ()
  {
    if (isCompleted ()) {
      return new StringBuffer () .append (super .toString ()) .append (", clause=[ ") .append (this.clause) .append (" ]") .toString ();
    }

    return new StringBuffer () .append (super .toString ()) .append (", tables=[ ") .append (tableString (getTableList ())) .append (" ]") .toString ();
  }

/**
  @return  empty string if the specified collection is null.
 */
private static String tableString (Collection tableList)
{
  if (tableList == null) {
    return "";
  }

  final int size = tableList .size ();
  // Assumes about 60 characters per table plus 100 spare; for 3 tables the initial capacity is
  // 280. It is only a sizing hint, and the buffer grows if it is exceeded.
  final int preAllocationSize = 100 + (size * 60);

  final StringBuffer tableBuff = new StringBuffer (preAllocationSize);
  // Starts empty so there is no leading comma, and becomes ", " after the first table.
  String separator = "";

  Iterator tableIter = tableList .iterator ();
  int tableCount = 0;

  while (tableIter .hasNext ()) {
    tableBuff .append (separator);

    SQLTable table = (SQLTable) tableIter .next ();
    // With tables named A and B the result is "A t0, B t1".
    tableBuff .append (table .getTableName ());
    tableBuff .append (" t");
    tableBuff .append (tableCount);

    ++ tableCount;
    separator = ", ";
  }

  return tableBuff .toString ();
}

  public SQLFromClause clause()
  {
    // Only the first call builds; later calls return the same Clause.
    if (this .clause == null) {
      // The Clause wraps the builder's own list rather than a copy of it.
      this .clause = new Clause (this .tableList);
      // The builder switches to the Clause's unmodifiable view, so this field can no longer mutate
      // the tables.
      this .tableList = this .clause .getTableList ();
      // From here on add is rejected, and getTableList and toString take their completed branches.
      markCompleted ();
    }

    return this .clause;
  }

private static class Clause extends AbstractSQLClause
  implements SQLFromClause, Serializable
{
  private List tableList;

  private Clause (List tableList)
    throws NullPointerException
  {
    super ();
    this.tableList = Collections .unmodifiableList (tableList);
  }

  public List getTableList ()
  {
    return this.tableList;
  }

  public SQLFromClause clause ()
  {
    return this;
  }

public boolean equals (Object obj)
 {
   if (obj == null) {
      return false;
   }

   if (this == obj) {
      return true;
   }

   // Exact class match, so only another Clause can be equal; equality is then by the table lists'
   // contents in order.
   if (getClass () != obj .getClass ()) {
      return false;
   }

   SQLFromClause castObj = (SQLFromClause) obj;
   List tableList = getTableList ();
   List castTableList = castObj .getTableList ();

    return tableList == null ? castTableList == null : tableList .equals(castTableList);
  }

public int hashCode ()
 {
    List tableList = getTableList ();
    // Derived from the same list as equals, keeping the two consistent.
    return tableList == null ? 0 : tableList .hashCode ();
  }

public String toString ()
 {
   return tableString (getTableList ());
 }
}
}
