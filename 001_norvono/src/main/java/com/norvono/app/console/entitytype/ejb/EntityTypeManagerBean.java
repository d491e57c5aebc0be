/*
 * Serves entity type lookups, existence tests by ID or by name, creation, update, deletion and the
 * maximum ID for a configuration revision; each public method matches an operation of
 * LocalEntityTypeManager. Every method opens a connection from the caller's credentials, uses the
 * data access, and closes the connection in finally. Unlike the data source and memory table
 * beans, SQLException handling is handed to the inherited failure helper together with this
 * class's logger.
 */
package com.norvono.app.console.entitytype.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.entitytype.EntityTypeData;
import com.norvono.app.console.entitytype.EntityTypeKey;
import com.norvono.app.console.entitytype.EntityTypeInUseException;
import com.norvono.app.console.entitytype.EntityTypeKeyInUseException;
import com.norvono.app.console.entitytype.sql.EntityTypeDataAccess;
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
 * Session bean of the EntityTypeManager component: the entity types of a configuration revision,
 * each with a unique ID and a unique type name.
 */
public class EntityTypeManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(EntityTypeManagerBean.class.getName());

    /**
     * Read only through getEntityTypeDataAccess, so a subclass overriding that getter redirects
     * every operation.
     */
    private EntityTypeDataAccess entityTypeDataAccess = (EntityTypeDataAccess) DataAccessFactory
            .getDataAccess(EntityTypeDataAccess.class);

    /**
     * No set-up needed; the data access is assigned by the field initialiser.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    /**
     * Returns whatever the data access loads for the key, unchanged.
     */
    public EntityTypeData getEntityType(UserCredentials cred, ConfigRevisionKey rev, EntityTypeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getEntityTypeDataAccess().loadEntityType(conn, rev, key);
        } catch (SQLException ex) {
            // failure gets the logger and the SQLException and its result is thrown; the throw
            // statement lets the compiler accept a method that returns nothing after the catch.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Existence test by numeric ID wrapped in a key, as opposed to checkEntityType, which tests by
     * the type name.
     */
    public boolean checkEntityTypeID(UserCredentials cred, ConfigRevisionKey rev, EntityTypeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getEntityTypeDataAccess().checkEntityTypeID(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkEntityType(UserCredentials cred, ConfigRevisionKey rev, String entityType) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getEntityTypeDataAccess().checkEntityType(conn, rev, entityType);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getEntityTypes(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getEntityTypeDataAccess().loadEntityTypes(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refuses an entity type whose ID or type name another entity type already has.
     */
    public EntityTypeKey createEntityType(UserCredentials cred, ConfigRevisionKey rev, EntityTypeData data)
            throws EntityTypeKeyInUseException, EntityTypeInUseException {
        Connection conn = null;
        EntityTypeDataAccess da = getEntityTypeDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The key comes from the ID inside the data, so the caller supplies the ID rather than
            // the bean generating one.
            EntityTypeKey key = new EntityTypeKey(data.getEntityTypeID());
            // ID before name: data whose ID is taken raises EntityTypeKeyInUseException even if
            // its name is also taken; for example, ID 7 free and a name already used by ID 3
            // raises EntityTypeInUseException.
            if (da.checkEntityTypeID(conn, rev, key)) {
                throw new EntityTypeKeyInUseException("The entity type ID is in use.", key);
            }
            if (da.checkEntityType(conn, rev, data.getEntityType())) {
                throw new EntityTypeInUseException("The entity type is in use: " + data.getEntityType());
            }
            // Runs on the connection that served both checks, and only after both returned false.
            return da.createEntityType(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Update passes the data straight to the data access; the uniqueness checks of
     * createEntityType do not run on this path.
     */
    public void updateEntityType(UserCredentials cred, ConfigRevisionKey rev, EntityTypeData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getEntityTypeDataAccess().updateEntityType(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteEntityType(UserCredentials cred, ConfigRevisionKey rev, EntityTypeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getEntityTypeDataAccess().deleteEntityType(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The key set goes to the data access as given, in a single call on one connection.
     */
    public void deleteEntityTypes(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getEntityTypeDataAccess().deleteEntityTypes(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Returns the data access's maximum ID for the revision.
     */
    public int getMaximumEntityTypeID(UserCredentials cred, ConfigRevisionKey rev) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getEntityTypeDataAccess().getMaximumEntityTypeID(conn, rev);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Protected hook through which every method reaches the data access.
     */
    protected EntityTypeDataAccess getEntityTypeDataAccess() {
        return this.entityTypeDataAccess;
    }
}
