/*
 * Serves resolution rule requests for a configuration revision. Each operation opens a connection
 * from the caller's credentials, passes it to a ResolveRuleDataAccess, and closes it in finally,
 * rethrowing any SQLException as whatever failure(LOGGER, ex) returns. Reads and deletes delegate
 * directly. Create and update first ask the data access whether the rule's priority is already
 * taken in its resolution configuration, and throw ResolveRulePriorityInUseException if so.
 * checkResolveRulePriority exposes the same query inverted, answering whether a priority is free.
 */
package com.norvono.app.console.resolution.rules.ejb;

import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ResolveRuleKey;
import com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException;
import com.norvono.app.console.resolution.rules.sql.ResolveRuleDataAccess;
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
 * Session bean of the ResolveRuleManager component: the resolution rules of a configuration
 * revision. Within a resolution configuration each priority is held by one rule.
 */
public class ResolveRuleManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(ResolveRuleManagerBean.class.getName());

    /**
     * One data access per bean instance, always reached through getResolveRuleDataAccess so that a
     * subclass can replace it.
     */
    private ResolveRuleDataAccess resolveRuleDataAccess = (ResolveRuleDataAccess) DataAccessFactory
            .getDataAccess(ResolveRuleDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public ResolveRuleData getResolveRule(UserCredentials cred, ConfigRevisionKey rev, ResolveRuleKey key) {
        // Null until getCMEConnection returns, so the finally block runs even when opening the
        // connection fails.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getResolveRuleDataAccess().loadResolveRule(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkResolveRule(UserCredentials cred, ConfigRevisionKey rev, ResolveRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getResolveRuleDataAccess().checkResolveRule(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Parameters come as priority then assignedTo, but the data access takes assignedTo then
     * priority, so the order must stay swapped in the call. Example: priority 5 already held in
     * configuration 3 makes the data access return true, so this method returns false.
     */
    public boolean checkResolveRulePriority(UserCredentials cred, ConfigRevisionKey rev, int priority, int assignedTo) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // True when the priority is free in the resolution configuration the rule is assigned
            // to; the data access answers whether it is taken.
            return !getResolveRuleDataAccess().checkResolveRulePriority(conn, rev, assignedTo, priority);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getResolveRules(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getResolveRuleDataAccess().loadResolveRules(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Passes configID along with the filter to the data access's four-argument loadResolveRules.
     */
    public Map getResolveRules(UserCredentials cred, ConfigRevisionKey rev, int configID, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getResolveRuleDataAccess().loadResolveRules(conn, rev, configID, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public ResolveRuleKey createResolveRule(UserCredentials cred, ConfigRevisionKey rev, ResolveRuleData data) throws ResolveRulePriorityInUseException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            ResolveRuleDataAccess da = getResolveRuleDataAccess();
            // The query is scoped to data.getResolutionConfigID(). Example: a rule for
            // configuration 3 at priority 5, when 5 is already held there, throws with a message
            // ending in 5, and nothing is inserted.
            if (da.checkResolveRulePriority(conn, rev, data.getResolutionConfigID(), data.getPriority())) {
                throw new ResolveRulePriorityInUseException("Resolve rule priority in use: " + data.getPriority());
            }
            return da.createResolveRule(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateResolveRule(UserCredentials cred, ConfigRevisionKey rev, ResolveRuleData data) throws ResolveRulePriorityInUseException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            ResolveRuleDataAccess da = getResolveRuleDataAccess();
            // Loads the stored rule so the check runs only when the priority or configuration
            // changes; a rule keeping both is not tested against the priority it already holds.
            ResolveRuleData stored = da.loadResolveRule(conn, rev, new ResolveRuleKey(data.getRuleID()));
            // Example: the stored rule is at configuration 3, priority 5. Updating it to priority
            // 6 when 6 is held in configuration 3 throws, while keeping priority 5 skips the
            // check. When no rule is stored under the ID, no check runs and updateResolveRule is
            // still called.
            if (stored != null && (stored.getPriority() != data.getPriority()
                    || stored.getResolutionConfigID() != data.getResolutionConfigID())
                    && da.checkResolveRulePriority(conn, rev, data.getResolutionConfigID(), data.getPriority())) {
                throw new ResolveRulePriorityInUseException("Resolve rule priority in use: " + data.getPriority());
            }
            da.updateResolveRule(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteResolveRule(UserCredentials cred, ConfigRevisionKey rev, ResolveRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getResolveRuleDataAccess().deleteResolveRule(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteResolveRules(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The whole raw Set goes to the data access in one call on a single connection.
            getResolveRuleDataAccess().deleteResolveRules(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    protected ResolveRuleDataAccess getResolveRuleDataAccess() {
        return this.resolveRuleDataAccess;
    }

}
