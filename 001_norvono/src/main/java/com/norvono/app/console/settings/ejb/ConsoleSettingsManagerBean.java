/*
 * Loads the console settings as a stateless session bean from two connections opened for the same
 * credentials, which may be null. One connection goes to the database named by
 * CONSOLE_DATABASE_NAME through NodeUtil, the other comes from the inherited getCMEConnection.
 * Both are handed together to the settings data access and closed in the finally block, the system
 * connection first. A SQLException is logged at SEVERE with its stack trace and rethrown wrapped
 * in an EJBException.
 */
package com.norvono.app.console.settings.ejb;

import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.node.sql.NodeUtil;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.settings.ConsoleSettings;
import com.norvono.app.console.settings.sql.ConsoleSettingsDataAccess;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the ConsoleSettingsManager component: the console's settings, read from the
 * console's own database (resources) and the engine's database (system). The credentials may be
 * null, as the console itself asks without a user.
 */
public class ConsoleSettingsManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(ConsoleSettingsManagerBean.class.getName());

    private ConsoleSettingsDataAccess consoleSettingsDataAccess = (ConsoleSettingsDataAccess) DataAccessFactory
            .getDataAccess(ConsoleSettingsDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public ConsoleSettings getConsoleSettings(UserCredentials userCredentials) {
        Connection resourceConn = null;
        Connection systemConn = null;
        try {
            // The resource connection opens first; if opening it fails, the system connection is
            // never opened and is still null when the finally block runs.
            resourceConn = NodeUtil.getDBConn(CONSOLE_DATABASE_NAME, userCredentials);
            systemConn = getCMEConnection(userCredentials);
            return getConsoleSettingsDataAccess().loadConsoleSettings(resourceConn, systemConn, userCredentials);
        } catch (SQLException ex) {
            // Unlike the other manager beans, this one does not use the failure helper; it logs
            // the stack trace and wraps the exception itself.
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(systemConn);
            SQLUtilities.close(resourceConn);
        }
    }

    protected ConsoleSettingsDataAccess getConsoleSettingsDataAccess() {
        return this.consoleSettingsDataAccess;
    }
}
