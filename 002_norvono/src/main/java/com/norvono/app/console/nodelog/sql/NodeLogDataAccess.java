/*
 * Declares the node log lookups: one record by key, or a map of records filtered by date range and
 * node ID and capped by dataLimit.
 */
package com.norvono.app.console.nodelog.sql;

import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.nodelog.NodeLogKey;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

/**
 * Data access operations for loading node log records.
 */
public interface NodeLogDataAccess

   extends DataAccess
{
   public NodeLogData loadNodeLog(Connection con, NodeLogKey key) throws SQLException;
   public Map loadNodeLogs(Connection con, Date startDate, Date endDate, String nodeID, long dataLimit) throws SQLException;
}
