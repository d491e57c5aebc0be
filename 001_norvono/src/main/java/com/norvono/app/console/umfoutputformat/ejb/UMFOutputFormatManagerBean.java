/*
 * Serves the UMF output formats of one configuration revision to console callers. Every public
 * method opens a connection from the caller's credentials with getCMEConnection and makes one or
 * two calls on the data access object on that connection. It then closes the connection in
 * finally, whether the call succeeded or failed. An SQLException is handed to failure together
 * with the logger, and the exception failure supplies is thrown. The only rule enforced here
 * rather than in the data access is that a new format may not reuse an existing format ID.
 */
package com.norvono.app.console.umfoutputformat.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatData;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKey;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKeyInUseException;
import com.norvono.app.console.umfoutputformat.sql.UMFOutputFormatDataAccess;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Session bean of the UMFOutputFormatManager component: UMF output formats of a configuration
 * revision, through UMFOutputFormatDataAccess on the caller's connection. The caller gives the
 * format ID.
 */
public class UMFOutputFormatManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    /**
     * Handed to failure on every SQLException path; the bean uses it nowhere else.
     */
    private static final Logger LOGGER = Logger.getLogger(UMFOutputFormatManagerBean.class.getName());

    /**
     * Obtained from DataAccessFactory when each bean instance is constructed. Every method reaches
     * it through getUMFOutputFormatDataAccess, so a subclass that overrides that getter changes
     * the data access for all of them.
     */
    private UMFOutputFormatDataAccess umfOutputFormatDataAccess = (UMFOutputFormatDataAccess) DataAccessFactory
            .getDataAccess(UMFOutputFormatDataAccess.class);

    /**
     * No per-instance setup is needed, because the field initializer has already assigned the data
     * access.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    /**
     * Existence test by key, returning the data access's answer for the revision.
     * createUMFOutputFormat makes the same check before it inserts.
     */
    public boolean checkUMFOutputFormat(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
            UMFOutputFormatKey outputFormatKey) {
        // Stays null until getCMEConnection returns, so if that call fails the finally block
        // passes null to close.
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            return getUMFOutputFormatDataAccess().checkUMFOutputFormat(conn, configRevisionKey, outputFormatKey);
        } catch (SQLException ex) {
            // failure supplies the exception to throw. The throw keyword lets the compiler see
            // that the method cannot end without a return.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The same existence test by format name instead of by key, with identical connection
     * handling.
     */
    public boolean checkUMFOutputFormat(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
            String name) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            return getUMFOutputFormatDataAccess().checkUMFOutputFormat(conn, configRevisionKey, name);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Loads one format by key. Nothing is checked here, so for an absent key the caller gets
     * whatever loadUMFOutputFormat returns.
     */
    public UMFOutputFormatData getUMFOutputFormat(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
            UMFOutputFormatKey outputFormatKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            return getUMFOutputFormatDataAccess().loadUMFOutputFormat(conn, configRevisionKey, outputFormatKey);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refused when a format with the data's ID already exists.
     */
    public UMFOutputFormatKey createUMFOutputFormat(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
            UMFOutputFormatData data) throws UMFOutputFormatKeyInUseException {
        Connection conn = null;
        // Fetched once so that the check and the insert below use the same data access object.
        UMFOutputFormatDataAccess da = getUMFOutputFormatDataAccess();
        try {
            conn = getCMEConnection(userCredentials);
            // The key is built from the data's own format ID. For example, data with format ID 7
            // is checked as key 7, and if that key is already present the create call is never
            // reached.
            UMFOutputFormatKey key = new UMFOutputFormatKey(data.getFormatID());
            if (da.checkUMFOutputFormat(conn, configRevisionKey, key)) {
                // Thrown inside the try but not caught there, since the catch handles only
                // SQLException; the finally still closes the connection.
                throw new UMFOutputFormatKeyInUseException(key);
            }
            // The check and the insert run as two separate calls on the same connection.
            return da.createUMFOutputFormat(conn, configRevisionKey, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Returns the highest format ID of the revision as the data access reports it. Formats are not
     * numbered here, because createUMFOutputFormat takes the ID from the caller's data.
     */
    public int getMaximumUMFOutputFormatID(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            return getUMFOutputFormatDataAccess().getMaximumUMFOutputFormatID(conn, configRevisionKey);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The Filter goes to loadUMFOutputFormats unchanged, and the returned Map comes straight from
     * the data access.
     */
    public Map getUMFOutputFormats(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            return getUMFOutputFormatDataAccess().loadUMFOutputFormats(conn, configRevisionKey, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Unlike createUMFOutputFormat, this makes no existence check before the update.
     */
    public void updateUMFOutputFormat(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
            UMFOutputFormatData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            getUMFOutputFormatDataAccess().updateUMFOutputFormat(conn, configRevisionKey, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Removes one format by key, with the same open, call, close pattern and no existence check
     * here.
     */
    public void deleteUMFOutputFormat(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
            UMFOutputFormatKey outputFormatKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            getUMFOutputFormatDataAccess().deleteUMFOutputFormat(conn, configRevisionKey, outputFormatKey);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The whole key set goes to the data access in one call on one connection, rather than one
     * delete call per key.
     */
    public void deleteUMFOutputFormats(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set keySet) {
        Connection conn = null;
        try {
            conn = getCMEConnection(userCredentials);
            getUMFOutputFormatDataAccess().deleteUMFOutputFormats(conn, configRevisionKey, keySet);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Protected accessor that every method goes through; overriding it substitutes another
     * UMFOutputFormatDataAccess.
     */
    protected UMFOutputFormatDataAccess getUMFOutputFormatDataAccess() {
        return this.umfOutputFormatDataAccess;
    }

}
