/*
 * Declares the persistence operations for confirm/deny entries, each run on a caller-supplied
 * Connection within a configuration revision: create, update, single and bulk delete, existence
 * checks, and loading of full records or only their keys. Records are addressed by ConfirmDenyKey,
 * the pair of resolution config ID and priority ID. The overloads that take a resolutionConfigID
 * narrow a load or find to one configuration.
 */
package com.norvono.app.console.resolution.confirmations.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyData;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKey;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyType;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface ConfirmDenyDataAccess extends DataAccess {

    /**
     * Returns the table description whose property-to-column mappings drive every statement an
     * implementation builds.
     */
    public SQLTable getConfirmDenyTable();



    public ConfirmDenyKey createConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyData conf
    ) throws SQLException;

    public void updateConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyData conf
    ) throws SQLException;

    public void deleteConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyKey key
    ) throws SQLException;

    /**
     * The raw Set holds ConfirmDenyKey elements; the default implementation casts each one and
     * does nothing when the set is empty.
     */
    public void deleteConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, Set keys
    ) throws SQLException;

    public boolean checkConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyKey key
    ) throws SQLException;

    /**
     * True when at least one row under the given resolution config carries the given type.
     */
    public boolean checkConfirmDenyType(
        Connection tx, ConfigRevisionKey configRevKey, int resolutionConfigID, ConfirmDenyType confirmDenyType
    ) throws SQLException;

    public ConfirmDenyData loadConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyKey key
    ) throws SQLException;

    /**
     * The returned raw Map goes from ConfirmDenyKey to ConfirmDenyData; the default implementation
     * accepts only a null filter.
     */
    public Map loadConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, Filter filter
    ) throws SQLException;

    public Map loadConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, int resolutionConfigID, Filter filter
    ) throws SQLException;

    public Set findConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, Filter filter
    ) throws SQLException;

    public Set findConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, int resolutionConfigID, Filter filter
    ) throws SQLException;

}
