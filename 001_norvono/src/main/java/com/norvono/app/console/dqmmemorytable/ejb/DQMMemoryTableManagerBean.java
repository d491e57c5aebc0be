/*
 * Serves memory table lookups, existence tests, creation, update and deletion for a configuration
 * revision; each public method matches an operation of LocalDQMMemoryTableManager by name and
 * parameters, which is how the EJB container routes interface calls to the bean. Every method gets
 * its own connection from the caller's credentials and closes it in finally. SQLException is
 * logged at SEVERE and rethrown as the unchecked EJBException, so only createDQMMemoryTable's
 * key-in-use exception is checked.
 */
package com.norvono.app.console.dqmmemorytable.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableData;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKeyInUseException;
import com.norvono.app.console.dqmmemorytable.sql.DQMMemoryTableDataAccess;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the data-quality memory tables: each call takes a connection for the caller,
 * calls the memory table data access and closes the connection.
 */
public class DQMMemoryTableManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    /**
     * Static, so all bean instances log through one logger.
     */
    private static final Logger LOGGER = Logger.getLogger(DQMMemoryTableManagerBean.class.getName());

    /**
     * Assigned per instance at construction and read only through getDQMMemoryTableDataAccess, so
     * overriding that getter swaps the data access for every method.
     */
    private DQMMemoryTableDataAccess dqmMemoryTableDataAccess = (DQMMemoryTableDataAccess) DataAccessFactory
            .getDataAccess(DQMMemoryTableDataAccess.class);

    /**
     * Nothing to initialise: the field initialiser already supplied the data access before the
     * container calls this.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    /**
     * Existence test by the composite key of table name and key field name.
     */
    public boolean checkDQMMemoryTable(UserCredentials cred, ConfigRevisionKey revisionKey, DQMMemoryTableKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMMemoryTableDataAccess().checkDQMMemoryTable(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            // Wrapping keeps the cause while letting the method omit SQLException from its
            // signature.
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Overload taking a plain string; Java picks it over the key overload by the static type of
     * the third argument, and the bean passes the string unchanged to the data access.
     */
    public boolean checkDQMMemoryTable(UserCredentials cred, ConfigRevisionKey revisionKey, String key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMMemoryTableDataAccess().checkDQMMemoryTable(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refuses a memory table that is already stored under the same key.
     */
    public DQMMemoryTableKey createDQMMemoryTable(UserCredentials cred, ConfigRevisionKey revisionKey,
            DQMMemoryTableData data) throws DQMMemoryTableKeyInUseException {
        Connection conn = null;
        DQMMemoryTableDataAccess dataAccess = getDQMMemoryTableDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The key pairs the table name with the key field name, so a table may be stored again
            // under a different key field; for example, table A with key field X blocks A/X but
            // not A/Y.
            DQMMemoryTableKey key = new DQMMemoryTableKey(data.getTableName(), data.getKeyFieldName());
            if (dataAccess.checkDQMMemoryTable(conn, revisionKey, key)) {
                throw new DQMMemoryTableKeyInUseException(key);
            }
            // Created on the same connection that ran the check, and only when the check returned
            // false.
            return dataAccess.createDQMMemoryTable(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteDQMMemoryTable(UserCredentials cred, ConfigRevisionKey revisionKey, DQMMemoryTableKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getDQMMemoryTableDataAccess().deleteDQMMemoryTable(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The key set is passed through unchanged; the data access decides how its elements are
     * interpreted.
     */
    public void deleteDQMMemoryTables(UserCredentials cred, ConfigRevisionKey revisionKey, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getDQMMemoryTableDataAccess().deleteDQMMemoryTables(conn, revisionKey, keys);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public DQMMemoryTableData getDQMMemoryTable(UserCredentials cred, ConfigRevisionKey revisionKey,
            DQMMemoryTableKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMMemoryTableDataAccess().loadDQMMemoryTable(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getDQMMemoryTables(UserCredentials cred, ConfigRevisionKey revisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMMemoryTableDataAccess().loadDQMMemoryTables(conn, revisionKey, filter);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The data object itself carries the identity of the table to update; no key parameter is
     * taken, and no in-use check runs here.
     */
    public void updateDQMMemoryTable(UserCredentials cred, ConfigRevisionKey revisionKey, DQMMemoryTableData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getDQMMemoryTableDataAccess().updateDQMMemoryTable(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Protected hook used by every method to reach the data access.
     */
    protected DQMMemoryTableDataAccess getDQMMemoryTableDataAccess() {
        return this.dqmMemoryTableDataAccess;
    }
}
