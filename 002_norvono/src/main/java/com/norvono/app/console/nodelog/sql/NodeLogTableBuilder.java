/*
 * Builds the node_log table description by mapping bean property names to columns with typed
 * readers. Only ID, date and nodeID also get criteria writers, so these three are the properties
 * usable as bound WHERE values, and they match the filters in DefaultNodeLogDataAccess.
 */
package com.norvono.app.console.nodelog.sql;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.spi.AbstractSQLTableBuilder;
import com.norvono.core.sql.spi.SQLTableBuilder;

public class NodeLogTableBuilder

   extends AbstractSQLTableBuilder

   implements SQLTableBuilder

{
   public SQLTable createTable() throws ProviderImplementationException
   {
      SimpleSQLTable result = new SimpleSQLTable("node_log");

      result.addReadMapping("ID","log_id", LONG_READER);
      result.addReadMapping("date","log_date", TIMESTAMP_READER);
      result.addReadMapping("nodeID","node_id", STRING_READER);
      result.addReadMapping("msgCode","msg_code", STRING_READER);
      result.addReadMapping("msgText","msg_text", STRING_READER);
      result.addReadMapping("errorLevel","error_level", STRING_READER);

      result.addCriteriaMapping("ID","log_id", LONG_WRITER);
      result.addCriteriaMapping("date","log_date", TIMESTAMP_WRITER);
      result.addCriteriaMapping("nodeID","node_id", STRING_WRITER);

      // The builder hands out the table's view, not the SimpleSQLTable it filled in.
      return result.getView();
   }
}
