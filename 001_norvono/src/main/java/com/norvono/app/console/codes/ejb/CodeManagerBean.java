/*
 * Serves reads, checks and writes of codes, each identified by a code type and a code, inside one
 * configuration revision. Each public method takes a connection for the caller through
 * getCMEConnection and makes its data access call with the revision key. It then closes the
 * connection in finally and turns a SQLException into a logged EJBException. The data access is
 * fetched once per instance and read through getCodeDataAccess. createCode is the only method that
 * makes two calls: an existence check, then the insert on the same connection.
 */
package com.norvono.app.console.codes.ejb;

import com.norvono.app.console.codes.CodeData;
import com.norvono.app.console.codes.CodeKey;
import com.norvono.app.console.codes.CodeKeyInUseException;
import com.norvono.app.console.codes.sql.CodeDataAccess;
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
 * Session bean of the codes (code type plus code): each call takes a connection for the caller,
 * calls the code data access and closes the connection.
 */
public class CodeManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    /**
     * Receives each SQLException's full stack trace at severe level before it is rethrown.
     */
    private static final Logger LOGGER = Logger.getLogger(CodeManagerBean.class.getName());

    /**
     * Looked up once when the instance is built; every call on this instance shares it.
     */
    private CodeDataAccess codeDataAccess = (CodeDataAccess) DataAccessFactory.getDataAccess(CodeDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public CodeData getCode(UserCredentials cred, ConfigRevisionKey revisionKey, CodeKey key) {
        // Null until getCMEConnection returns, so the finally block has a variable even when that
        // call throws.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getCodeDataAccess().loadCode(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkCode(UserCredentials cred, ConfigRevisionKey revisionKey, CodeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The data access answer passes through unchanged: true means the code type and code
            // pair is already stored.
            return getCodeDataAccess().checkCode(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getCodes(UserCredentials cred, ConfigRevisionKey revisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // With no code type given, the filter alone decides which codes come back, across all
            // code types.
            return getCodeDataAccess().loadCodes(conn, revisionKey, filter);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The codes of one code type.
     */
    public Map getCodes(UserCredentials cred, ConfigRevisionKey revisionKey, String codeType, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Same as the other overload, but also narrowed to the given code type.
            return getCodeDataAccess().loadCodes(conn, revisionKey, codeType, filter);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refuses a code type and code pair that is already stored.
     */
    public CodeKey createCode(UserCredentials cred, ConfigRevisionKey revisionKey, CodeData data)
            throws CodeKeyInUseException {
        Connection conn = null;
        // Held in a local so the check and the insert use the same data access object.
        CodeDataAccess dataAccess = getCodeDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The key pairs the type and the code from the data, for example type "COLOR" with
            // code "RED"; if that pair is stored, the create stops with CodeKeyInUseException
            // before anything is written.
            CodeKey key = new CodeKey(data.getCodeType(), data.getCode());
            if (dataAccess.checkCode(conn, revisionKey, key)) {
                throw new CodeKeyInUseException(key);
            }
            // The key returned comes from the data access insert, not the one built above.
            return dataAccess.createCode(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateCode(UserCredentials cred, ConfigRevisionKey revisionKey, CodeData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // No existence check comes before the update.
            getCodeDataAccess().updateCode(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteCode(UserCredentials cred, ConfigRevisionKey revisionKey, CodeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getCodeDataAccess().deleteCode(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteCodes(UserCredentials cred, ConfigRevisionKey revisionKey, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // All keys in the set go to the data access in one call on one connection.
            getCodeDataAccess().deleteCodes(conn, revisionKey, keys);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Every method reaches the data access through this getter, so a subclass may override it to
     * supply another one.
     */
    protected CodeDataAccess getCodeDataAccess() {
        return this.codeDataAccess;
    }
}
