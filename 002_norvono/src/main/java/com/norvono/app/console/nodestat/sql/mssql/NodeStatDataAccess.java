/*
 * Supplies the SQL Server statistics query and the native SQL Server translator for the shared
 * JDBC read in the base class.
 */
package com.norvono.app.console.nodestat.sql.mssql;

import com.norvono.app.console.nodestat.sql.DefaultNodeStatDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class NodeStatDataAccess extends DefaultNodeStatDataAccess
{
  public NodeStatDataAccess()
  {
    super(NativeSQLServerTranslator.INSTANCE);
  }

  protected NodeStatDataAccess(SQLTranslator translator)
  {
    super(translator);
  }

  protected String getNewDsrcAcctQuery()
  {
    // CONVERT(VARCHAR, x, 101) formats a date as mm/dd/yyyy, and converting that back to DATETIME
    // drops the time of day, so each group is one source on one day; DATEADD(d, -7, ...) sets the
    // lower bound at midnight seven days back.
    return("SELECT   t1.dsrc_id,   t2.dsrc_desc,   CONVERT(    DATETIME,     CONVERT(VARCHAR, t1.load_date, 101)  ) AS load_date,   SUM(t1.success_load_cnt) AS tested FROM   umf_load_sum t1,   dsrc_code t2 WHERE   t1.dsrc_id = t2.dsrc_id AND   t1.load_date >=     DATEADD(      d,       -7,       CONVERT(DATETIME, CONVERT(VARCHAR, GETDATE(), 101))    ) GROUP BY   t1.dsrc_id,   t2.dsrc_desc,   CONVERT(    DATETIME,     CONVERT(VARCHAR, t1.load_date, 101)  )");
  }
}
