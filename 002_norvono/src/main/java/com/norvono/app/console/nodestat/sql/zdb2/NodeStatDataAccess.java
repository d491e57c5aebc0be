/*
 * Supplies the statistics query for the z/OS DB2 translator; the query text is the same as the DB2
 * one, and only the translator passed to the base class differs.
 */
package com.norvono.app.console.nodestat.sql.zdb2;

import com.norvono.app.console.nodestat.sql.DefaultNodeStatDataAccess;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

public class NodeStatDataAccess extends DefaultNodeStatDataAccess
{
  public NodeStatDataAccess()
  {
    super(NativeZDB2Translator.INSTANCE);
  }

  protected NodeStatDataAccess(SQLTranslator translator)
  {
    super(translator);
  }

  protected String getNewDsrcAcctQuery()
  {
    // DATE(load_date) groups rows by calendar day, starting from midnight seven days before the
    // current date.
    return("SELECT   t1.dsrc_id,   t2.dsrc_desc,   DATE(t1.load_date) AS load_date,   SUM(t1.success_load_cnt) AS tested FROM   umf_load_sum t1,   dsrc_code t2 WHERE   t1.dsrc_id = t2.dsrc_id AND   t1.load_date >= TIMESTAMP(current date - 7 days, \'00:00:00\') GROUP BY   t1.dsrc_id,   t2.dsrc_desc,   DATE(t1.load_date)");
  }
}
