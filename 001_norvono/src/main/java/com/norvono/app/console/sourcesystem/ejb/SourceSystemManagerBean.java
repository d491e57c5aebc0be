/*
 * Implements the source system operations as a stateless session bean. Each public method opens a
 * connection for the caller's credentials, calls the source system data access, and closes the
 * connection in a finally block. A SQLException goes with the class logger to the inherited
 * failure helper, and its result is thrown. Create and update both rely on assertCodeFree, which
 * asks the data access whether the code is already taken and throws SourceSystemCodeInUseException
 * if so; update calls it only when the code differs from the stored one.
 */
package com.norvono.app.console.sourcesystem.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.sourcesystem.SourceSystemCodeInUseException;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;
import com.norvono.app.console.sourcesystem.sql.SourceSystemDataAccess;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Session bean of the SourceSystemManager component: source systems of a configuration revision,
 * through SourceSystemDataAccess on the caller's connection. A source system code is unique.
 */
public class SourceSystemManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(SourceSystemManagerBean.class.getName());

    /**
     * Fetched once per instance from the factory; methods reach it through the protected getter,
     * which a subclass can override.
     */
    private SourceSystemDataAccess sourceSystemDataAccess = (SourceSystemDataAccess) DataAccessFactory
            .getDataAccess(SourceSystemDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public SourceSystemData getSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey,
            SourceSystemKey sourceSystemKey) {
        // Declared before the try so the finally block can close it on every path.
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            return getSourceSystemDataAccess().loadSourceSystem(conn, configKey, sourceSystemKey);
        } catch (SQLException ex) {
            // The result of failure is thrown, so the method never returns after a database error.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey,
            SourceSystemKey sourceSystemKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            return getSourceSystemDataAccess().checkSourceSystem(conn, configKey, sourceSystemKey);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkSourceSystemCode(UserCredentials userCredentials, ConfigRevisionKey configKey,
            String sourceSystemCode) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            // True means some source system in the revision already has this code; assertCodeFree
            // refuses a write when the answer is true.
            return getSourceSystemDataAccess().checkSourceSystemCode(conn, configKey, sourceSystemCode);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getSourceSystems(UserCredentials userCredentials, ConfigRevisionKey configKey, Filter filters) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            return getSourceSystemDataAccess().loadSourceSystems(conn, configKey, filters);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refused when another source system already has the code.
     */
    public SourceSystemKey createSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey,
            SourceSystemData sourceSystemData) throws SourceSystemCodeInUseException {
        Connection conn = null;
        // Fetched before the try because create uses it for both the code check and the insert.
        SourceSystemDataAccess da = getSourceSystemDataAccess();
        try {
            conn = getCMEConnection(userCredentials);
            // The check and the insert share one connection; a refused code leaves nothing
            // written.
            assertCodeFree(da, conn, configKey, sourceSystemData);
            return da.createSourceSystem(conn, configKey, sourceSystemData);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refused when the code is changed to one another source system has.
     */
    public void updateSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey,
            SourceSystemData sourceSystemData) throws SourceSystemCodeInUseException {
        Connection conn = null;
        SourceSystemDataAccess da = getSourceSystemDataAccess();
        try {
            conn = getCMEConnection(userCredentials);
            // The stored system is looked up by the ID in the new data, so that its current code
            // can be compared with the new one.
            SourceSystemData old = da.loadSourceSystem(conn, configKey,
                    new SourceSystemKey(sourceSystemData.getSourceSystemID()));
            // String.valueOf lets a stored code of null be compared without a separate null check.
            // Example: a stored code ABC and a new code ABC skip the check; a new code ABD, or no
            // stored system at all, runs it.
            if (old == null || !String.valueOf(old.getSourceSystemCode()).equals(sourceSystemData.getSourceSystemCode())) {
                assertCodeFree(da, conn, configKey, sourceSystemData);
            }
            // Reached only when the code is unchanged or free.
            da.updateSourceSystem(conn, configKey, sourceSystemData);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey,
            SourceSystemKey sourceSystemKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            getSourceSystemDataAccess().deleteSourceSystem(conn, configKey, sourceSystemKey);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteSourceSystems(UserCredentials userCredentials, ConfigRevisionKey configKey, Set sourceSystemKeys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            // All keys go to the data access in a single call on one connection.
            getSourceSystemDataAccess().deleteSourceSystems(conn, configKey, sourceSystemKeys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Protected accessor used by every method; create and update pass its result on to
     * assertCodeFree.
     */
    protected SourceSystemDataAccess getSourceSystemDataAccess() {
        return this.sourceSystemDataAccess;
    }

    /**
     * Static and given the data access as a parameter, so create and update check through the same
     * instance they then write through.
     */
    private static void assertCodeFree(SourceSystemDataAccess da, Connection conn, ConfigRevisionKey configKey,
            SourceSystemData data) throws SQLException, SourceSystemCodeInUseException {
        if (da.checkSourceSystemCode(conn, configKey, data.getSourceSystemCode())) {
            throw new SourceSystemCodeInUseException("The source system code is already in use.  code=[ "
                    + data.getSourceSystemCode() + " ]");
        }
    }

}
