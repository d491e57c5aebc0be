/*
 * Reads node log records into NodeLogData beans from the table that SQLTableFactory returns for
 * NODE_LOG_TABLE_NAME, either one record by key or a filtered map of records. Both queries follow
 * the same path. They create a bean through createNodeLogData, let it choose the selected columns,
 * prepare the select with the inherited translator, and bind values in the order the WHERE
 * conditions were added. They then read rows into beans and close the result and selector in
 * finally.
 */
package com.norvono.app.console.nodelog.sql;

import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.nodelog.NodeLogKey;
import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLBinaryCondition;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTableFactory;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Default implementation of the classes
 * <code>NodeLogDataAccess</code> interface.
 */
public class DefaultNodeLogDataAccess extends AbstractDataAccess


   implements NodeLogDataAccess

{
   protected static final String NODE_LOG_TABLE_NAME = "com.norvono.app.console.nodelog.node_log";

   /**
    * Resolved once when the class loads and shared by every query in this class.
    */
   protected static final SQLTable DEFAULT_NODE_LOG_TABLE = 
      SQLTableFactory.getTable(NODE_LOG_TABLE_NAME);

   protected static final int MAX_BATCH_SIZE = 1000;

public DefaultNodeLogDataAccess()
{
   super();
}

protected
   DefaultNodeLogDataAccess(SQLTranslator translator)
   throws NullPointerException
{
   super(translator);
}

/**
 * Reads only the first matching row and returns null when no row matches the key's ID.
 */
public NodeLogData loadNodeLog(Connection con, NodeLogKey key) throws SQLException
{
   NodeLogData result = null;

   SQLTranslator translator = getTranslator();
   SQLSelector selector = null;
   SQLSelectResult rs = null;
   try
   {
      SecurityToken token = new SecurityToken();

      // The bean is used twice: as the template for the selected columns and as the target the row
      // is read into.
      result = createNodeLogData(token);

      SQLSelect select = new SQLSelect(
         new SQLSelectColumns(result, false), 
         new SQLFrom(DEFAULT_NODE_LOG_TABLE),
         new SQLWhere("ID", SQLBinaryCondition.EQUALS));

      selector = select.prepare(con, translator);
      selector.criteria(0, key.getID());

      rs = selector.execute();
      if(rs.next())
         rs.read(result, true);
      else
         result = null;
   } finally
   {
      // Closing in finally releases the result and selector even when execute or read throws.
      SQLUtilities.close(rs);
      SQLUtilities.close(selector);
   }

   return result;
}

public Map loadNodeLogs(
                   Connection con, Date startDate, Date endDate, String nodeID, long dataLimit
                   ) throws SQLException
{
   Map result = new TreeMap();

   SQLTranslator translator = getTranslator();
   SQLSelector selector = null;
   SQLSelectResult rs = null;
   try
   {
      SecurityToken token = new SecurityToken();

      NodeLogData data = createNodeLogData(token);

      // This base condition gets no bound value, so the binding indexes below start at 0 with the
      // dates.
      SQLWhere sqlWhere = new SQLWhere("ID", SQLBinaryCondition.EQUALS, "ID");
      // The date range is applied only when both ends are given; a single date is ignored.
      if (startDate != null && endDate != null)
      {
         sqlWhere.and("date", SQLBinaryCondition.GREATER_EQUAL_TO)
                 .and("date", SQLBinaryCondition.LESS_EQUAL_TO);
      }
      // An empty node ID is treated the same as null, so it adds no filter.
      if (nodeID != null && !"".equals(nodeID))
         sqlWhere.and("nodeID", SQLBinaryCondition.EQUALS);

      SQLSelect select = new SQLSelect(
         new SQLSelectColumns(data, false), 
          new SQLFrom(DEFAULT_NODE_LOG_TABLE),
         sqlWhere);

      selector = select.prepare(con, translator);
      // j is the next binding index and must follow the order of the and() calls above. With no
      // dates and nodeID "n1", "n1" is bound at 0; with dates it is bound at 2.
      int j = 0;
      if (startDate != null && endDate != null)
      {
         selector.criteria(j, startDate); 
         ++j;
         selector.criteria(j, endDate);
         ++j;
      }
      if (nodeID != null && !"".equals(nodeID))
      {
         selector.criteria(j, nodeID);
         ++j;
      }
      rs = selector.execute();

      // a dataLimit of zero means no limit
      long rsCnt = 0;      
      // With dataLimit 2 and five matching rows, the loop stops after two entries. A dataLimit of
      // 0 reads every row.
      while(rs.next() && (dataLimit == 0 || rsCnt < dataLimit))
      {
         ++rsCnt;

         // A new bean per row keeps each map entry a separate object.
         data = createNodeLogData(token);
         rs.read(data, true);
         // A row whose ID equals an earlier one replaces that entry in the map.
         result.put(new NodeLogKey(data.getID()), data);
      }
   } finally
   {
      SQLUtilities.close(rs);
      SQLUtilities.close(selector);
   }

   return result;
}

protected NodeLogData createNodeLogData(SecurityToken token)
{
         // The class is looked up on the first call and reused from the static field afterwards.
         Class clz = nodeLogDataClass == null
       ? (nodeLogDataClass = loadClass("com.norvono.app.console.nodelog.NodeLogData"))
       : nodeLogDataClass;
	return (NodeLogData)BeanUtilities.newBeanProxy(clz, null, token);
}
          /**
           * Turns a missing class into a NoClassDefFoundError that keeps the
           * ClassNotFoundException as its cause.
           */
          static Class loadClass(String className) {
             try {
                return Class.forName(className);
             } catch (ClassNotFoundException e) {
                NoClassDefFoundError error = new NoClassDefFoundError();
                error.initCause(e);
                throw error;
             }
          }
          static Class nodeLogDataClass;
}
