/*
 * Describes the node_log table for the SQL table framework by mapping bean properties to typed
 * column readers and allowing load_date as a query criterion.
 */
package com.norvono.app.console.nodestat.sql;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.spi.AbstractSQLTableBuilder;
import com.norvono.core.sql.spi.SQLTableBuilder;

public class NodeStatTableBuilder extends AbstractSQLTableBuilder
implements SQLTableBuilder
{
  public NodeStatTableBuilder()
  {
    super();
  }

  public SQLTable createTable()
  throws ProviderImplementationException
  {
    SimpleSQLTable table = new SimpleSQLTable("node_log");

    table.addReadMapping("ID", "dsrc_id", LONG_READER);
    table.addReadMapping("dsrc_desc", "dsrc_desc", STRING_READER);
    table.addReadMapping("load_date", "load_date", TIMESTAMP_READER);
    // The count property reads the tested column, which is the alias the dialect queries give to
    // the summed success_load_cnt.
    table.addReadMapping("count", "tested", LONG_READER);

    table.addCriteriaMapping("load_date", "load_date", TIMESTAMP_WRITER);

    return(table.getView());
  }
}
