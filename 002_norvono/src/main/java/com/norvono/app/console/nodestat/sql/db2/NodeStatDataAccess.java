/*
 * Supplies the DB2 statistics query and the native DB2 translator for the shared JDBC read in the
 * base class.
 */
package com.norvono.app.console.nodestat.sql.db2;

import com.norvono.app.console.nodestat.sql.DefaultNodeStatDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class NodeStatDataAccess extends DefaultNodeStatDataAccess
{
  public NodeStatDataAccess()
  {
    super(NativeDB2Translator.INSTANCE);
  }

  protected NodeStatDataAccess(SQLTranslator translator)
  {
    super(translator);
  }

  protected String getNewDsrcAcctQuery()
  {
    // Groups by source and DATE(load_date), giving one row per source per day; for example,
    // TIMESTAMP(current date - 7 days, '00:00:00') is midnight seven days back, so with no upper
    // bound up to eight days appear.
    return("SELECT   t1.dsrc_id,   t2.dsrc_desc,   DATE(t1.load_date) AS load_date,   SUM(t1.success_load_cnt) AS tested FROM   umf_load_sum t1,   dsrc_code t2 WHERE   t1.dsrc_id = t2.dsrc_id AND   t1.load_date >= TIMESTAMP(current date - 7 days, \'00:00:00\') GROUP BY   t1.dsrc_id,   t2.dsrc_desc,   DATE(t1.load_date)");
  }
}
