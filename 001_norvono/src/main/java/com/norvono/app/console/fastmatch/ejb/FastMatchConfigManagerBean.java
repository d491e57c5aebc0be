/*
 * Serves each request the same way: it opens a connection for the caller's credentials with
 * getCMEConnection, passes the connection and the configuration revision to one of three data
 * access objects, and closes the connection in a finally block. A SQLException is passed with the
 * class logger to failure, and the throwable it returns is thrown; no method declares
 * SQLException, so that throwable is unchecked. Calls may come in any order, since no state is
 * kept between them beyond the data access objects created with the instance. Only creation adds
 * logic of its own: a check on the same connection before the insert.
 */
package com.norvono.app.console.fastmatch.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.fastmatch.FastMatchConfigData;
import com.norvono.app.console.fastmatch.FastMatchConfigKey;
import com.norvono.app.console.fastmatch.FastMatchConfigKeyInUseException;
import com.norvono.app.console.fastmatch.FastMatchData;
import com.norvono.app.console.fastmatch.FastMatchKey;
import com.norvono.app.console.fastmatch.sql.FastMatchConfigDataAccess;
import com.norvono.app.console.fastmatch.sql.FastMatchDataAccess;
import com.norvono.app.console.fastmatch.sql.SegmentTableConvDataAccess;
import com.norvono.app.console.security.UserCredentials;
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
 * Session bean of the FastMatchConfigManager component: the match configurations of the fast
 * matches, the fast matches themselves (read only) and the registered segment names.
 */
public class FastMatchConfigManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    /**
     * Passed to failure together with each SQLException.
     */
    private static final Logger LOGGER = Logger.getLogger(FastMatchConfigManagerBean.class.getName());

    /**
     * Set when the instance is constructed, before the container calls ejbCreate; the methods
     * reach it only through the protected getter, so a subclass that overrides the getter changes
     * every call that uses it.
     */
    private FastMatchConfigDataAccess fastMatchConfigDataAccess = (FastMatchConfigDataAccess) DataAccessFactory
            .getDataAccess(FastMatchConfigDataAccess.class);

    private FastMatchDataAccess fastMatchDataAccess = (FastMatchDataAccess) DataAccessFactory
            .getDataAccess(FastMatchDataAccess.class);

    private SegmentTableConvDataAccess segmentTableConvDataAccess = (SegmentTableConvDataAccess) DataAccessFactory
            .getDataAccess(SegmentTableConvDataAccess.class);

    /**
     * Has no work because the field initializers have already fetched the data access objects.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public boolean checkFastMatchConfig(UserCredentials cred, ConfigRevisionKey rev, FastMatchConfigKey key) {
        Connection conn = null;
        try {
            // The connection is opened inside the try, so a SQLException from opening it is caught
            // like one from the query; conn is then still null when the finally block runs.
            conn = getCMEConnection(cred);
            return getFastMatchConfigDataAccess().checkFastMatchConfig(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Same check, but the key arrives as a string and is handed to the data access unparsed; the
     * four-argument overload below parses its string here instead.
     */
    public boolean checkFastMatchConfig(UserCredentials cred, ConfigRevisionKey rev, String keyString) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getFastMatchConfigDataAccess().checkFastMatchConfig(conn, rev, keyString);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Whether the fast match given by its key string already has a configuration of the match type.
     */
    public boolean checkFastMatchConfig(UserCredentials cred, ConfigRevisionKey rev, String fastMatchKeyString,
            String matchType) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // FastMatchKey.parseKeyString turns the string into a key and only its ID reaches the
            // data access, so the check runs on the fast match ID and the match type, the same
            // pair that createFastMatchConfig checks.
            return getFastMatchConfigDataAccess().checkFastMatchConfig(conn, rev,
                    FastMatchKey.parseKeyString(fastMatchKeyString).getId(), matchType);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Checks the segment name through the segment table data access, the only method that uses it.
     */
    public boolean checkSegmentName(UserCredentials cred, ConfigRevisionKey rev, String segmentName) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getSegmentTableConvDataAccess().checkSegmentName(conn, rev, segmentName);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public FastMatchConfigData getFastMatchConfig(UserCredentials cred, ConfigRevisionKey rev, FastMatchConfigKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getFastMatchConfigDataAccess().loadFastMatchConfig(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Fast matches are only read here; no method of the bean writes them.
     */
    public FastMatchData getFastMatch(UserCredentials cred, ConfigRevisionKey rev, FastMatchKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getFastMatchDataAccess().loadFastMatch(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The listing is limited to the fast match given by its ID rather than by a FastMatchKey, and
     * the filter is passed through to the data access.
     */
    public Map getFastMatchConfigs(UserCredentials cred, ConfigRevisionKey rev, long fastMatchId, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getFastMatchConfigDataAccess().loadFastMatchConfigs(conn, rev, fastMatchId, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The data access assigns the new configuration's ID; a fast match holds one configuration of
     * each match type, so a second one is refused.
     */
    public FastMatchConfigKey createFastMatchConfig(UserCredentials cred, ConfigRevisionKey rev,
            FastMatchConfigData data) throws FastMatchConfigKeyInUseException {
        Connection conn = null;
        FastMatchConfigDataAccess da = getFastMatchConfigDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The existence check and the insert share one connection and revision, and the method
            // throws before anything is written. Example: with a configuration of match type A
            // present for the fast match, a second create with type A is refused, while one with
            // type B goes on to the insert.
            if (da.checkFastMatchConfig(conn, rev, data.getFastConfigId(), data.getMatchType())) {
                // This checked exception is not a SQLException, so it passes the catch and reaches
                // the caller unchanged, after the finally block closes the connection.
                throw new FastMatchConfigKeyInUseException("The fast match already has a configuration of match type "
                        + data.getMatchType(), null);
            }
            return da.createFastMatchConfig(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateFastMatchConfig(UserCredentials cred, ConfigRevisionKey rev, FastMatchConfigData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getFastMatchConfigDataAccess().updateFastMatchConfig(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteFastMatchConfig(UserCredentials cred, ConfigRevisionKey rev, FastMatchConfigKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getFastMatchConfigDataAccess().deleteFastMatchConfig(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteFastMatchConfigs(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getFastMatchConfigDataAccess().deleteFastMatchConfigs(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    protected FastMatchConfigDataAccess getFastMatchConfigDataAccess() {
        return this.fastMatchConfigDataAccess;
    }

    protected FastMatchDataAccess getFastMatchDataAccess() {
        return this.fastMatchDataAccess;
    }

    protected SegmentTableConvDataAccess getSegmentTableConvDataAccess() {
        return this.segmentTableConvDataAccess;
    }
}
