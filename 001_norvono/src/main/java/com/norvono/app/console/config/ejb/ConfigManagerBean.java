/*
 * Manages configurations and their revisions. Reads take one console connection, call the config
 * or revision data access and close that connection. createConfig, importConfig and reviseConfig
 * turn auto-commit off and run several data access calls as one unit, committing before they
 * reload the result. importConfig and activateRevision also open a second connection to the
 * engine's database and commit it before the console's. Each of these four methods ends in
 * rollbackAndClose, which undoes whatever was not committed. New revisions are built by
 * newRevision from a config ID and a revision number, and SQLExceptions go through failure, whose
 * exception is thrown.
 */
package com.norvono.app.console.config.ejb;

import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.config.ConfigState;
import com.norvono.app.console.config.sql.ConfigDataAccess;
import com.norvono.app.console.config.sql.ConfigRevisionDataAccess;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.node.sql.NodeUtil;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.core.time.TemporalRange;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the ConfigManager component: configurations and their revisions. A revision is
 * made IN_PROGRESS (by creating, revising or importing a configuration), edited by its editors,
 * finalized to INACTIVE once no editor is left, and activated (ACTIVE, one at a time). The
 * configuration tables are in the console's database; imports read the engine's ("pipeline")
 * database and activations write it, through the scripts the data access runs.
 */
public class ConfigManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    /**
     * Passed to failure together with each SQLException.
     */
    private static final Logger LOGGER = Logger.getLogger(ConfigManagerBean.class.getName());

    /**
     * Name of the configuration that importInitialConfig makes.
     */
    public static final String INITIAL_CONFIG_NAME = "Initial";

    /**
     * Both data access objects are looked up once when the instance is built and are read through
     * their protected getters.
     */
    private ConfigDataAccess configDataAccess = (ConfigDataAccess) DataAccessFactory
            .getDataAccess(ConfigDataAccess.class);

    private ConfigRevisionDataAccess configRevisionDataAccess = (ConfigRevisionDataAccess) DataAccessFactory
            .getDataAccess(ConfigRevisionDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public ConfigData getConfig(UserCredentials cred, ConfigKey key) {
        // Null until getCMEConnection returns, so finally has a variable even when that call
        // throws.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfigDataAccess().loadConfig(conn, key);
        } catch (SQLException ex) {
            // failure is given the logger and the exception, and its result is thrown, so the
            // method ends here with an unchecked exception, as it declares none.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The configuration of this name.
     */
    public ConfigData getConfig(UserCredentials cred, String name) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfigDataAccess().loadConfig(conn, name);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getConfigs(UserCredentials cred, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfigDataAccess().loadConfigs(conn, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Makes the configuration and its first revision, IN_PROGRESS, with a copy of the data of the
     * source revision (which must not be IN_PROGRESS itself).
     */
    public ConfigRevisionData createConfig(UserCredentials cred, ConfigData data, ConfigRevisionKey sourceKey) {
        Connection conn = null;
        ConfigRevisionDataAccess da = getConfigRevisionDataAccess();
        try {
            conn = getCMEConnection(cred);
            // Auto-commit is off so the configuration row and its first revision are written as
            // one unit: if the revision copy fails, the configuration row is rolled back with it.
            conn.setAutoCommit(false);
            ConfigKey configKey = getConfigDataAccess().createConfig(conn, data);
            // The first revision gets number 1 and is filled with a copy of sourceKey's data.
            ConfigRevisionKey key = da.createConfigRevision(conn, newRevision(configKey.getConfigID(), 1), sourceKey);
            // Committed before the reload, so the reload reads the stored revision and the
            // rollback in finally has nothing left to undo.
            conn.commit();
            return da.loadConfigRevision(conn, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            rollbackAndClose(conn);
        }
    }

    public ConfigRevisionData importInitialConfig(UserCredentials cred) {
        // A fresh ConfigData whose only value set here is the name; all else is what the factory
        // gives.
        ConfigData data = (ConfigData) ConfigData.FACTORY.create(new SecurityToken());
        data.setName(INITIAL_CONFIG_NAME);
        // Delegates, so the initial import shares importConfig's two-connection unit and its
        // failure handling.
        return importConfig(cred, data);
    }

    /**
     * Makes the configuration and its first revision, IN_PROGRESS, holding the configuration the
     * engine's database has now (the import scripts copy it).
     */
    public ConfigRevisionData importConfig(UserCredentials cred, ConfigData data) {
        Connection conn = null;
        Connection scriptConn = null;
        ConfigRevisionDataAccess da = getConfigRevisionDataAccess();
        try {
            conn = getCMEConnection(cred);
            conn.setAutoCommit(false);
            // The second connection reaches the engine's database; both connections stay out of
            // auto-commit so the import's work on each is committed at the end or rolled back on
            // failure.
            scriptConn = getScriptConnection(cred);
            scriptConn.setAutoCommit(false);
            ConfigKey configKey = getConfigDataAccess().createConfig(conn, data);
            // The data access gets both connections: the console one for the new revision and the
            // script one for the engine data it copies.
            ConfigRevisionKey key = da.importConfigRevision(conn, scriptConn, newRevision(configKey.getConfigID(), 1));
            // The engine's connection commits first, then the console's; any exception before the
            // first commit leaves both connections rolled back in finally.
            scriptConn.commit();
            conn.commit();
            return da.loadConfigRevision(conn, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            // Closed in reverse order of opening; each call rolls back only what its own
            // connection has not committed.
            rollbackAndClose(scriptConn);
            rollbackAndClose(conn);
        }
    }

    /**
     * Refused (IllegalStateException) unless the revision is IN_PROGRESS without editors;
     * IllegalArgumentException for an unknown revision.
     */
    public ConfigRevisionData finalizeConfigRevision(UserCredentials cred, ConfigRevisionKey key) {
        Connection conn = null;
        ConfigRevisionDataAccess da = getConfigRevisionDataAccess();
        try {
            conn = getCMEConnection(cred);
            // Runs in whatever commit mode the connection comes with; the state checks that refuse
            // the call are made in the data access.
            da.finalizeConfigRevision(conn, key);
            // Reloaded on the same connection so the caller sees the revision's state after
            // finalizing.
            return da.loadConfigRevision(conn, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * A new IN_PROGRESS revision of the configuration, copied from its latest revision, with the
     * caller as its editor.
     */
    public ConfigRevisionData reviseConfig(UserCredentials cred, ConfigKey configKey) {
        Connection conn = null;
        ConfigRevisionDataAccess da = getConfigRevisionDataAccess();
        try {
            conn = getCMEConnection(cred);
            conn.setAutoCommit(false);
            // This overload, given a config key, loads the configuration's latest revision.
            ConfigRevisionData latest = da.loadConfigRevision(conn, configKey);
            // A configuration with no revision cannot be revised; this IllegalArgumentException is
            // not a SQLException, so it passes the catch unchanged.
            if (latest == null) {
                throw new IllegalArgumentException("The configuration has no revision.  key=[ " + configKey + " ]");
            }
            // The number follows the latest one: a latest revision 3 gives revision 4, copied from
            // revision 3's ID.
            ConfigRevisionKey key = da.createConfigRevision(conn,
                    newRevision(configKey.getConfigID(), latest.getRevisionNumber() + 1),
                    new ConfigRevisionKey(latest.getRevisionID()));
            // The caller is made editor inside the same unit, so the new revision is committed
            // together with its editor or not at all.
            da.editConfigRevision(conn, key, cred.getUserName());
            conn.commit();
            return da.loadConfigRevision(conn, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            rollbackAndClose(conn);
        }
    }

    /**
     * The caller stops editing the revision.
     */
    public void closeConfigRevision(UserCredentials cred, ConfigRevisionKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The editor is named by the caller's user name, the same value reviseConfig records.
            getConfigRevisionDataAccess().closeConfigRevision(conn, key, cred.getUserName());
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public ConfigRevisionData getRevision(UserCredentials cred, ConfigRevisionKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfigRevisionDataAccess().loadConfigRevision(conn, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The ACTIVE revision, or null when none is.
     */
    public ConfigRevisionData getActiveRevision(UserCredentials cred) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // A null filter loads every revision, and they are scanned in the map's iteration
            // order.
            Map revisions = getConfigRevisionDataAccess().loadConfigRevisions(conn, (Filter) null);
            for (Iterator it = revisions.values().iterator(); it.hasNext(); ) {
                ConfigRevisionData revision = (ConfigRevisionData) it.next();
                // The first ACTIVE revision found is returned; if none is ACTIVE the loop ends and
                // null follows.
                if (ConfigState.ACTIVE.equals(revision.getState())) {
                    return revision;
                }
            }
            return null;
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public ConfigRevisionData getLatestRevision(UserCredentials cred, ConfigKey configKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The config key overload of loadConfigRevision, the same one reviseConfig uses to
            // find the latest revision.
            return getConfigRevisionDataAccess().loadConfigRevision(conn, configKey);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getRevisions(UserCredentials cred, ConfigKey configKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfigRevisionDataAccess().loadConfigRevisions(conn, configKey);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getRevisions(UserCredentials cred, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfigRevisionDataAccess().loadConfigRevisions(conn, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The revisions the named user edits (the data access selects by editor).
     */
    public Map getRevisions(UserCredentials cred, String userName) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The String overload selects by editor name rather than by configuration.
            return getConfigRevisionDataAccess().loadConfigRevisions(conn, userName);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getEditors(UserCredentials cred, ConfigRevisionKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfigRevisionDataAccess().loadConfigRevisionEditors(conn, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Makes the INACTIVE revision the ACTIVE one and copies it to the engine's database with the
     * activation scripts; IllegalStateException for an IN_PROGRESS revision, IllegalArgumentException
     * for an unknown one.
     */
    public void activateRevision(UserCredentials cred, ConfigRevisionKey key) {
        Connection conn = null;
        Connection scriptConn = null;
        try {
            conn = getCMEConnection(cred);
            conn.setAutoCommit(false);
            scriptConn = getScriptConnection(cred);
            scriptConn.setAutoCommit(false);
            // The data access gets both connections: conn for the console's revision rows and
            // scriptConn for the copy into the engine's database.
            getConfigRevisionDataAccess().activateConfigRevision(conn, scriptConn, key);
            // Engine database first, console second; an IllegalStateException or
            // IllegalArgumentException from the data access skips both commits, and finally rolls
            // both connections back.
            scriptConn.commit();
            conn.commit();
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            rollbackAndClose(scriptConn);
            rollbackAndClose(conn);
        }
    }

    public void deleteRevision(UserCredentials cred, ConfigRevisionKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getConfigRevisionDataAccess().deleteConfigRevision(conn, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public List getActivationHistory(UserCredentials cred, TemporalRange range) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The TemporalRange overload picks activations by time; the Filter overload below
            // leaves the choice to the filter.
            return getConfigRevisionDataAccess().loadActivationHistory(conn, range);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public List getActivationHistory(UserCredentials cred, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfigRevisionDataAccess().loadActivationHistory(conn, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    protected ConfigDataAccess getConfigDataAccess() {
        return this.configDataAccess;
    }

    protected ConfigRevisionDataAccess getConfigRevisionDataAccess() {
        return this.configRevisionDataAccess;
    }

    // The engine's database, which imports read and activations write.
    private static Connection getScriptConnection(UserCredentials cred) throws SQLException {
        // Opened with the caller's credentials through NodeUtil, as the console connection is
        // opened through getCMEConnection.
        return NodeUtil.getDBConn(PIPELINE_DATABASE_NAME, cred);
    }

    // Ends a connection of createConfig, importConfig, reviseConfig or activateRevision, each one unit on
    // connections without auto-commit: what the call has not committed (it failed) is rolled back.
    private static void rollbackAndClose(Connection conn) {
        // JDBC rollback undoes only work done since the last commit, so after a successful call
        // this undoes nothing.
        try {
            if (conn != null) {
                conn.rollback();
            }
        } catch (SQLException ex) {
            // A failed rollback is logged as a warning and not rethrown, so it does not replace an
            // exception already on its way to the caller; the connection is still closed in
            // finally.
            LOGGER.warning("Could not roll back: " + ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    // A new IN_PROGRESS revision of the configuration, without editors.
    private static ConfigRevisionData newRevision(int configID, int revisionNumber) {
        SecurityToken token = new SecurityToken();
        ConfigRevisionData data = (ConfigRevisionData) ConfigRevisionData.FACTORY.create(token);
        // Each value is set with the same token the object was created with.
        data.setValue(token, "configID", Integer.valueOf(configID));
        data.setValue(token, "revisionNumber", Integer.valueOf(revisionNumber));
        data.setValue(token, "state", ConfigState.IN_PROGRESS);
        // Starts with no editors; reviseConfig adds the caller once the revision is created.
        data.setValue(token, "editorCount", Integer.valueOf(0));
        return data;
    }
}
