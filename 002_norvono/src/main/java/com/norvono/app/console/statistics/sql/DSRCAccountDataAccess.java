package com.norvono.app.console.statistics.sql;

import com.norvono.core.sql.dataaccess.DataAccess;

/**
 * Interface for getting JDBC-related SQL fragments, condition
 * and predicate obtainers for the tables on which {@link DSRCAcctDAO}
 * performs data access.
 */
public interface DSRCAccountDataAccess extends DataAccess {
    /**
     * Get the query for retrieving count of DSRC accounts
     * created in the last minute
     *
     * @return a query for counting accounts created in the last minute
     */
    public String getPastMinuteCountQuery();
}
