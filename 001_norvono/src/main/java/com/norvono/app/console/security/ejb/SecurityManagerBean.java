package com.norvono.app.console.security.ejb;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Session bean of the SecurityManager component: authenticates a user against one of the
 * program's databases by opening a connection with the user's name and password.
 */
public class SecurityManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(SecurityManagerBean.class.getName());

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    /**
     * True if the database accepts the credentials' user name and (decrypted) password.
     *
     * @throws IllegalArgumentException if the database name is not one of DATABASE_NAMES.
     */
    public boolean sqlAuthenticate(UserCredentials credentials, String databaseName) {
        if (!DATABASE_NAMES.contains(databaseName)) {
            throw new IllegalArgumentException("Invalid database name. Name must be contained in the "
                    + "EJBConstants.DATABASE_NAMES set: DB Name=" + databaseName);
        }
        Connection conn = null;
        try {
            conn = ConnectionFactory.getConnection(databaseName, credentials.getUserName(),
                    ConsoleUtilities.decrypt(credentials.getEncryptedPassword()));
            return true;
        } catch (SQLException ex) {
            LOGGER.fine("Authentication failed: " + ex);
            return false;
        } finally {
            SQLUtilities.close(conn);
        }
    }
}
