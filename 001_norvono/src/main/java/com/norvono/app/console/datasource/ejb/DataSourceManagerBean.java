/*
 * Every method opens its own connection from the caller's credentials through the inherited
 * getCMEConnection and never keeps it past the call, so the bean holds no per-caller state between
 * calls. Work goes to the data access object obtained from DataAccessFactory, except
 * checkRoleCode, which queries that data access's table directly. Any SQLException is logged at
 * SEVERE with its full stack trace and rethrown inside the unchecked EJBException, so callers see
 * only the checked in-use exceptions declared by createDataSource.
 */
package com.norvono.app.console.datasource.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.datasource.DataSourceCodeInUseException;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.datasource.DataSourceKey;
import com.norvono.app.console.datasource.DataSourceKeyInUseException;
import com.norvono.app.console.datasource.sql.DataSourceDataAccess;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the data sources: each call takes a connection for the caller, calls the data
 * source data access and closes the connection. A new data source needs its own ID and code.
 */
public class DataSourceManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    /**
     * One logger shared by all instances; every catch block writes the stack trace here before
     * wrapping the exception.
     */
    private static final Logger LOGGER = Logger.getLogger(DataSourceManagerBean.class.getName());

    /**
     * Set once per bean instance when it is constructed; every method reads it through
     * getDataSourceDataAccess rather than the field, so a subclass that overrides the getter
     * replaces the data access for all of them.
     */
    private DataSourceDataAccess dataSourceDataAccess = (DataSourceDataAccess) DataAccessFactory
            .getDataAccess(DataSourceDataAccess.class);

    /**
     * The container calls this when it creates an instance; nothing is set up because the field
     * initialiser has already assigned the data access.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public DataSourceData getDataSource(UserCredentials cred, ConfigRevisionKey revisionKey, DataSourceKey key) {
        Connection conn = null;
        try {
            // The connection is assigned inside try so the finally block closes it whatever the
            // data access returns or throws.
            conn = getCMEConnection(cred);
            return getDataSourceDataAccess().loadDataSource(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            // EJBException is unchecked, so SQLException need not appear in this method's
            // signature; the cause is kept for callers that unwrap it.
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkDataSource(UserCredentials cred, ConfigRevisionKey revisionKey, DataSourceKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDataSourceDataAccess().checkDataSource(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkDataSourceCode(UserCredentials cred, ConfigRevisionKey revisionKey, String code) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDataSourceDataAccess().checkDataSourceCode(conn, revisionKey, code);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Checks the role code against the data source table: the lowest ID of a data source with that
     * role code, or null when none has it.
     */
    public Integer checkRoleCode(UserCredentials cred, ConfigRevisionKey revisionKey, int roleID) {
        Connection conn = null;
        PreparedStatement statement = null;
        ResultSet result = null;
        try {
            conn = getCMEConnection(cred);
            // The table name comes from the data access's table definition while the role code is
            // bound as a parameter; MIN over the matching rows yields exactly one row even when
            // none match.
            statement = conn.prepareStatement("SELECT MIN(dsrc_id) FROM "
                    + getDataSourceDataAccess().getDataSourceTable().getTableName() + " WHERE role_code_id = ?");
            statement.setInt(1, roleID);
            result = statement.executeQuery();
            // Because the aggregate always returns a row, next() needs no check; with no matching
            // rows MIN is SQL NULL, getInt returns 0 and wasNull is true, so the method returns
            // null rather than 0, while rows with IDs 4 and 9 give 4.
            result.next();
            int id = result.getInt(1);
            return result.wasNull() ? null : new Integer(id);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            // Closed in reverse order of opening: result set, statement, then connection.
            SQLUtilities.close(result);
            SQLUtilities.close(statement);
            SQLUtilities.close(conn);
        }
    }

    public Map getDataSources(UserCredentials cred, ConfigRevisionKey revisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDataSourceDataAccess().loadDataSources(conn, revisionKey, filter);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The data source keeps the ID it carries; the ID and the code must be free.
     */
    public DataSourceKey createDataSource(UserCredentials cred, ConfigRevisionKey revisionKey, DataSourceData data)
            throws DataSourceKeyInUseException, DataSourceCodeInUseException {
        Connection conn = null;
        DataSourceDataAccess dataAccess = getDataSourceDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The key is built from the ID inside the data, so the check and the insert refer to
            // the same ID.
            DataSourceKey key = new DataSourceKey(data.getDataSourceID());
            // The ID is checked before the code, so data whose ID and code are both taken raises
            // DataSourceKeyInUseException; all three data access calls share one connection.
            if (dataAccess.checkDataSource(conn, revisionKey, key)) {
                throw new DataSourceKeyInUseException(key);
            }
            if (dataAccess.checkDataSourceCode(conn, revisionKey, data.getDataSourceCode())) {
                // The message names the code as dataSourceCode= followed by its value.
                throw new DataSourceCodeInUseException("dataSourceCode=" + data.getDataSourceCode());
            }
            // Reached only when both checks return false; the returned key is whatever the data
            // access produces for the stored row.
            return dataAccess.createDataSource(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateDataSource(UserCredentials cred, ConfigRevisionKey revisionKey, DataSourceData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getDataSourceDataAccess().updateDataSource(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteDataSource(UserCredentials cred, ConfigRevisionKey revisionKey, DataSourceKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getDataSourceDataAccess().deleteDataSource(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteDataSources(UserCredentials cred, ConfigRevisionKey revisionKey, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getDataSourceDataAccess().deleteDataSources(conn, revisionKey, keys);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Returns the data access's maximum ID for the revision; createDataSource takes IDs from the
     * data and never generates one.
     */
    public int getMaximumDataSourceID(UserCredentials cred, ConfigRevisionKey revisionKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDataSourceDataAccess().getMaximumDataSourceID(conn, revisionKey);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Protected hook through which all methods reach the data access; overriding it changes the
     * backing store of every operation.
     */
    protected DataSourceDataAccess getDataSourceDataAccess() {
        return this.dataSourceDataAccess;
    }
}
