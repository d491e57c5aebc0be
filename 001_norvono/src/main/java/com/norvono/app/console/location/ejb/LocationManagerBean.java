/*
 * Implements the location operations as pass-throughs. Each method gets a connection for the
 * caller's credentials from the base class, hands it with the revision key to a
 * LocationDataAccess, and closes it in a finally block, so every path releases it. An SQLException
 * is rethrown as the unchecked exception that failure returns, so callers see no checked SQL
 * errors. Only createLocation adds a rule of its own, a code uniqueness check before the insert.
 * All methods reach the data access through a protected getter that a subclass can override.
 */
package com.norvono.app.console.location.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
import com.norvono.app.console.location.LocationKeyInUseException;
import com.norvono.app.console.location.sql.LocationDataAccess;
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
 * Session bean of the LocationManager component: the locations of a configuration revision,
 * identified by an ID the data access assigns and known by a unique code.
 */
public class LocationManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(LocationManagerBean.class.getName());

    /**
     * Fetched once per bean instance when it is constructed; the container pools stateless
     * instances, so this one data access serves many calls.
     */
    private LocationDataAccess locationDataAccess = (LocationDataAccess) DataAccessFactory
            .getDataAccess(LocationDataAccess.class);

    /**
     * The EJB rules require this as the stateless bean's counterpart to the home's no-argument
     * create(); there is no per-instance setup.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public boolean checkLocation(UserCredentials cred, ConfigRevisionKey rev, LocationKey key) {
        // Starts as null so the finally block still runs close even when getCMEConnection throws
        // before assigning it.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getLocationDataAccess().checkLocation(conn, rev, key);
        } catch (SQLException ex) {
            // Written as throw failure(...) so the compiler sees the method end here; failure must
            // yield an unchecked exception because the method declares no SQLException.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkLocation(UserCredentials cred, ConfigRevisionKey rev, String code) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getLocationDataAccess().checkLocation(conn, rev, code);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public LocationData getLocation(UserCredentials cred, ConfigRevisionKey rev, LocationKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getLocationDataAccess().loadLocation(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getLocations(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getLocationDataAccess().loadLocations(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The data access assigns the new location's ID, so the one in the data is not checked; a
     * location whose code is already used is refused.
     */
    public LocationKey createLocation(UserCredentials cred, ConfigRevisionKey rev,
            LocationData data) throws LocationKeyInUseException {
        Connection conn = null;
        // Taken once so the check and the insert below use the same data access.
        LocationDataAccess da = getLocationDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The code is tested on the same connection before the insert; for example, a second
            // location with code "A1" in the same revision is refused here and createLocation is
            // never reached.
            if (da.checkLocation(conn, rev, data.getCode())) {
                // Thrown inside the try, which catches only SQLException, so it reaches the caller
                // unwrapped while the finally block still closes the connection; the key argument
                // is left null.
                throw new LocationKeyInUseException("The location code is in use: " + data.getCode(), null);
            }
            return da.createLocation(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateLocation(UserCredentials cred, ConfigRevisionKey rev, LocationData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Unlike create, no code uniqueness check runs before the update.
            getLocationDataAccess().updateLocation(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteLocation(UserCredentials cred, ConfigRevisionKey rev, LocationKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getLocationDataAccess().deleteLocation(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteLocations(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The whole key set goes to the data access in one call on one connection.
            getLocationDataAccess().deleteLocations(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Every operation reads the data access through this method, so a subclass that overrides it
     * substitutes its own for all of them.
     */
    protected LocationDataAccess getLocationDataAccess() {
        return this.locationDataAccess;
    }
}
