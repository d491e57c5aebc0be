package com.norvono.app.console.fastmatch.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Exposes only whether a segment name is registered; the mapped table name is not returned through
 * this interface.
 */
public interface SegmentTableConvDataAccess extends DataAccess
{

  /**************************************************************************
   * Checks for a registration of the given segmentName.
   * 
   * @param   connection
   *            the connection to use.
   * @param   configRevisionKey
   *            the configuration revision's primary key.
   * @param   segmentName
   *            the name of the segment to check for.
   * 
   * @return  true if the named segment is registered; false otherwise.
   * 
   * @throws  SQLException
   *            if an SQL error occurs.
   **************************************************************************/
  boolean checkSegmentName(Connection connection,
                           ConfigRevisionKey configRevisionKey,
                           String segmentName)
    throws SQLException;

}
