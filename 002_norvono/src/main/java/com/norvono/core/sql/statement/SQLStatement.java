/*
 * Describes the tables a statement uses by index: how many there are, each table and each alias.
 */
package com.norvono.core.sql.statement;

import com.norvono.core.sql.SQLTable;

public abstract interface SQLStatement {

  public abstract int getTableCount();

  public abstract String getTableAlias(int pIndex)
      throws IndexOutOfBoundsException;

  public abstract SQLTable getSQLTable(int pIndex)
      throws IndexOutOfBoundsException;
}
