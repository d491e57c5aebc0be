/*
 * Serves reads, checks and writes of attribute types inside one configuration revision per call.
 * Each public method takes a connection for the caller from getCMEConnection and hands it, with
 * the revision key, to the attribute type data access. The connection is closed in a finally
 * block, and a SQLException is logged and rethrown as an EJBException. The data access is looked
 * up once per instance and is reached through getAttributeTypeDataAccess. Only createAttributeType
 * chains calls: two existence checks on the same connection, then the insert.
 */
package com.norvono.app.console.attributetype.ejb;

import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.AttributeTypeKey;
import com.norvono.app.console.attributetype.AttributeTypeKeyInUseException;
import com.norvono.app.console.attributetype.AttributeTypeNameInUseException;
import com.norvono.app.console.attributetype.sql.AttributeTypeDataAccess;
import com.norvono.app.console.config.ConfigRevisionKey;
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
 * Session bean of the attribute types: each call takes a connection for the caller, makes one or
 * more calls on the attribute type data access and closes the connection.
 */
public class AttributeTypeManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    /**
     * Shared by all instances; each SQLException is written here at severe level with its full
     * stack trace before it is rethrown.
     */
    private static final Logger LOGGER = Logger.getLogger(AttributeTypeManagerBean.class.getName());

    /**
     * Looked up from the factory when the instance is built, so every call on this instance uses
     * the same data access object.
     */
    private AttributeTypeDataAccess attributeTypeDataAccess = (AttributeTypeDataAccess) DataAccessFactory
            .getDataAccess(AttributeTypeDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public AttributeTypeData getAttributeType(UserCredentials cred, ConfigRevisionKey revisionKey,
            AttributeTypeKey key) {
        // Starts null so the finally block has a variable to pass even when getCMEConnection
        // itself throws.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getAttributeTypeDataAccess().loadAttributeType(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            // EJBException is unchecked and keeps the SQLException as its cause, so callers handle
            // no checked SQL failure.
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * True when the name is available, i.e. no attribute type has it yet (the data access answers
     * whether a row has it).
     */
    public boolean checkAttributeTypeName(UserCredentials cred, ConfigRevisionKey revisionKey, String name) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The data access answers true when a row already has the name, so the result is
            // negated: a stored name such as "Size" gives false here, and an unused one gives
            // true.
            return !getAttributeTypeDataAccess().checkAttributeTypeName(conn, revisionKey, name);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getAttributeTypes(UserCredentials cred, ConfigRevisionKey revisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getAttributeTypeDataAccess().loadAttributeTypes(conn, revisionKey, filter);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refuses a key or a name that an attribute type already has; the new key comes from the data
     * access.
     */
    public AttributeTypeKey createAttributeType(UserCredentials cred, ConfigRevisionKey revisionKey,
            AttributeTypeData data) throws AttributeTypeKeyInUseException, AttributeTypeNameInUseException {
        Connection conn = null;
        // Taken once before the try so the key check, the name check and the insert all go through
        // the same data access object.
        AttributeTypeDataAccess dataAccess = getAttributeTypeDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The key is built from the ID the data carries, and a duplicate ID is refused before
            // the name is looked at: data clashing on both reports only
            // AttributeTypeKeyInUseException.
            AttributeTypeKey key = new AttributeTypeKey(data.getAttributeTypeID());
            if (dataAccess.checkAttributeType(conn, revisionKey, key)) {
                throw new AttributeTypeKeyInUseException(key);
            }
            if (dataAccess.checkAttributeTypeName(conn, revisionKey, data.getAttributeType())) {
                throw new AttributeTypeNameInUseException("The name is in use.", data.getAttributeType());
            }
            // Reached only when both checks pass on this connection; the key returned is the one
            // the insert gives back.
            return dataAccess.createAttributeType(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateAttributeType(UserCredentials cred, ConfigRevisionKey revisionKey, AttributeTypeData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Unlike create, no key or name check comes before the update.
            getAttributeTypeDataAccess().updateAttributeType(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteAttributeType(UserCredentials cred, ConfigRevisionKey revisionKey, AttributeTypeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getAttributeTypeDataAccess().deleteAttributeType(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteAttributeTypes(UserCredentials cred, ConfigRevisionKey revisionKey, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The whole set goes to the data access as given, in one call on one connection.
            getAttributeTypeDataAccess().deleteAttributeTypes(conn, revisionKey, keys);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Every method reads the data access through this getter, so a subclass can supply another by
     * overriding it.
     */
    protected AttributeTypeDataAccess getAttributeTypeDataAccess() {
        return this.attributeTypeDataAccess;
    }
}
