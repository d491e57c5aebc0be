/*
 * Contract for reading node load statistics through a connection the caller supplies: one record
 * chosen by key, or a list read with start and end dates.
 */
package com.norvono.app.console.nodestat.sql;

import com.norvono.app.console.nodestat.NodeStatData;
import com.norvono.app.console.nodestat.NodeStatKey;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public abstract interface NodeStatDataAccess extends DataAccess
{
  public abstract NodeStatData loadNodeStat(Connection connection, NodeStatKey key)
  throws SQLException;

  public abstract List loadNodeStats(Connection connection, Date startDate, Date endDate)
  throws SQLException;
}
