/*
 * Contract for a built FROM clause: its table list and a clause() accessor.
 */
package com.norvono.core.sql.statement.clause;

import java.util.List;

public interface SQLFromClause extends SQLClause, SQLFromClauseable {
	public List getTableList ();

	  public SQLFromClause clause();
}
