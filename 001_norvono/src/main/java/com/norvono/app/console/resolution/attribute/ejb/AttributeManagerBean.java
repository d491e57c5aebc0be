/*
 * Serves the attribute operations of the local and remote views: each method opens a connection
 * for the caller's credentials, hands it with the revision key to an AttributeDataAccess, and
 * closes it in a finally block. Attributes can be listed for the whole revision or for one
 * segment, checked and loaded by key, and created, updated or deleted. Creation checks the key
 * only when the data already carries a positive ID. A SQLException at any step is passed to
 * failure, whose result is thrown instead.
 */
package com.norvono.app.console.resolution.attribute.ejb;

import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.app.console.resolution.attribute.AttributeKey;
import com.norvono.app.console.resolution.attribute.AttributeKeyInUseException;
import com.norvono.app.console.resolution.attribute.sql.AttributeDataAccess;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Session bean of the AttributeManager component: the match/merge attributes of a configuration
 * revision. A new attribute's key must not be in use.
 */
public class AttributeManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(AttributeManagerBean.class.getName());

    /**
     * Fetched once per bean instance from DataAccessFactory and used only through
     * getAttributeDataAccess, so overriding the getter changes the data access of every method
     * here.
     */
    private AttributeDataAccess attributeDataAccess = (AttributeDataAccess) DataAccessFactory
            .getDataAccess(AttributeDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public boolean checkAttribute(UserCredentials cred, ConfigRevisionKey rev, AttributeKey key) {
        Connection conn = null;
        try {
            // Opened inside the try so the finally block still runs, with conn null, if opening
            // fails.
            conn = getCMEConnection(cred);
            return getAttributeDataAccess().checkAttribute(conn, rev, key);
        } catch (SQLException ex) {
            // failure gets this class's LOGGER and the SQLException; the throwable it returns must
            // be unchecked because this method declares none.
            throw failure(LOGGER, ex);
        } finally {
            // Runs on every path, so each call releases its own connection.
            SQLUtilities.close(conn);
        }
    }

    /**
     * Returns the key of the new attribute, or throws AttributeKeyInUseException when the ID in
     * the data is already taken in the revision.
     */
    public AttributeKey createAttribute(UserCredentials cred, ConfigRevisionKey rev, AttributeData data) throws AttributeKeyInUseException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            AttributeDataAccess da = getAttributeDataAccess();
            // An ID of 0 is no key yet: the data access gives the new attribute one.
            if (data.getID() > 0 && da.checkAttribute(conn, rev, new AttributeKey(data.getID()))) {
                // Example: data with ID 12 in a revision that already holds attribute 12 ends
                // here, with key 12 in the exception; ID 12 in a revision without it, or an ID of
                // 0 or below, goes on to the insert.
                throw new AttributeKeyInUseException(new AttributeKey(data.getID()));
            }
            // The returned key comes from the data access, which matters when the data had no ID.
            return da.createAttribute(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteAttribute(UserCredentials cred, ConfigRevisionKey rev, AttributeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getAttributeDataAccess().deleteAttribute(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteAttributes(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The whole set goes to the data access in one call on one connection.
            getAttributeDataAccess().deleteAttributes(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public AttributeData getAttribute(UserCredentials cred, ConfigRevisionKey rev, AttributeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getAttributeDataAccess().loadAttribute(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getAttributes(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getAttributeDataAccess().loadAttributes(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Overload of getAttributes that also passes the segment number to the data access; the
     * two-filter form above lists the whole revision.
     */
    public Map getAttributes(UserCredentials cred, ConfigRevisionKey rev, int segment, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The segment is the match/merge configuration the attributes belong to.
            return getAttributeDataAccess().loadAttributes(conn, rev, segment, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateAttribute(UserCredentials cred, ConfigRevisionKey rev, AttributeData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // No key check is made here; the data goes to the data access as given.
            getAttributeDataAccess().updateAttribute(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * All operations in this class reach the data access through this getter.
     */
    protected AttributeDataAccess getAttributeDataAccess() {
        return this.attributeDataAccess;
    }

}
