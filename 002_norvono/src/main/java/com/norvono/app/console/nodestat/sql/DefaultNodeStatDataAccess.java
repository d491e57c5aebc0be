/*
 * Reads per-source daily load statistics over JDBC and turns each result row into a NodeStatData
 * bean. loadNodeStats runs the SQL returned by getNewDsrcAcctQuery, which the dialect subclasses
 * override, and copies its four columns into new beans in row order. loadNodeStat reruns that
 * whole read and picks one bean by ID. The bean class is resolved once and then cached in a static
 * field.
 */
package com.norvono.app.console.nodestat.sql;

import com.norvono.app.console.nodestat.NodeStatData;
import com.norvono.app.console.nodestat.NodeStatKey;
import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTableFactory;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DefaultNodeStatDataAccess extends AbstractDataAccess
implements NodeStatDataAccess
{
  protected static final String NODE_LOG_TABLE_NAME = "com.norvono.app.console.NodeStat.node_log";
  protected static final SQLTable DEFAULT_NODE_LOG_TABLE = SQLTableFactory.getTable(NODE_LOG_TABLE_NAME);

  protected static final int MAX_BATCH_SIZE = 1000;

  public DefaultNodeStatDataAccess()
  {
    super();
  }

  protected DefaultNodeStatDataAccess(SQLTranslator translator)
  throws NullPointerException
  {
    super(translator);
  }

  /**
   * Returns null when no row's first column equals key.getID(); any SQLException from the
   * underlying read reaches the caller.
   */
  public NodeStatData loadNodeStat(Connection connection, NodeStatKey key)
  throws SQLException
  {
    NodeStatData nodeStat = null;

    SQLTranslator translator = getTranslator();
    SecurityToken token = new SecurityToken();
    PreparedStatement statement = null;
    ResultSet results = null;

    // The statistic of a source is the first row of the dialect query that carries its dsrc_id.
    for(Iterator stats = loadNodeStats(connection, null, null).iterator(); nodeStat == null && stats.hasNext();)
    {
      NodeStatData stat = (NodeStatData) stats.next();
      if(stat.getID() == key.getID())
        nodeStat = stat;
    }

    return(nodeStat);
  }

  /**
   * Each call opens and closes its own statement, while the connection stays open and remains the
   * caller's.
   */
  public List loadNodeStats(Connection connection, Date startDate, Date endDate)
  throws SQLException
  {
    List stats = new ArrayList();
    SecurityToken token = new SecurityToken();
    NodeStatData stat = null;
    SQLTranslator translator = getTranslator();
    String query = null;
    Statement statement = null;
    ResultSet results = null;
    long detailCount = 0;

    try
    {
      statement = connection.createStatement();

      results = statement.executeQuery(getNewDsrcAcctQuery());

      while(results.next())
      {
        stat = createNodeStatData(token);
        // Column 1, dsrc_id, fills both ID and DsrcID, which is what lets loadNodeStat match a key
        // against a source id.
        stat.setID(results.getLong(1));
        stat.setDsrcID(results.getLong(1));
        stat.setDsrc_Desc(results.getString(2));
        stat.setLoad_Date(results.getDate(3));
        // Column 4 is the summed load count, aliased tested in the dialect queries.
        stat.setCount(results.getLong(4));
        stats.add(stat);
        detailCount++;
      }
    }
    finally
    {
      // Closing in finally releases the result set and then its statement, even when the query or
      // a row read throws.
      SQLUtilities.close(results);
      SQLUtilities.close(statement);
    }

    return(stats);
  }

  /**
   * Dialect subclasses override this, and their four selected columns must keep the order in which
   * loadNodeStats reads them.
   */
  protected String getNewDsrcAcctQuery()
  {
    return("");
  }

  static Class nodeStatDataClass;

  protected NodeStatData createNodeStatData(SecurityToken token)
  {
    return((NodeStatData) BeanUtilities.newBeanProxy(((nodeStatDataClass == null) ? (nodeStatDataClass = classForName("com.norvono.app.console.nodestat.NodeStatData")) : nodeStatDataClass), null, token));
  }

  static Class classForName(String className) {
    try {
        // A missing class is rethrown as the unchecked NoClassDefFoundError, with the original
        // exception as its cause, so callers need no checked-exception handling.
        return Class.forName(className);
    } catch (ClassNotFoundException ex) {
        throw ((NoClassDefFoundError) new NoClassDefFoundError().initCause(ex));
    }
  }
}
