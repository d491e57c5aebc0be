/*
 * Supplies the Oracle statistics query and the native Oracle translator for the shared JDBC read
 * in the base class.
 */
package com.norvono.app.console.nodestat.sql.oracle;

import com.norvono.app.console.nodestat.sql.DefaultNodeStatDataAccess;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

public class NodeStatDataAccess extends DefaultNodeStatDataAccess
{
  public NodeStatDataAccess()
  {
    super(NativeOracleTranslator.INSTANCE);
  }

  protected NodeStatDataAccess(SQLTranslator translator)
  {
    super(translator);
  }

  protected String getNewDsrcAcctQuery()
  {
    // TRUNC drops the time of day, so TRUNC(SYSDATE - 7) is midnight seven days back, and grouping
    // on TRUNC(load_date) yields one row per source per day.
    return("SELECT   t1.dsrc_id,   t2.dsrc_desc,   TRUNC(t1.load_date) AS load_date,   SUM(t1.success_load_cnt) AS tested FROM   umf_load_sum t1,   dsrc_code t2 WHERE   t1.dsrc_id = t2.dsrc_id AND   t1.load_date >= TRUNC(SYSDATE - 7) GROUP BY   t1.dsrc_id,   t2.dsrc_desc,   TRUNC(t1.load_date)");
  }
}
