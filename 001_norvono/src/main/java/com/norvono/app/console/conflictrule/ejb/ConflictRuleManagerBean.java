/*
 * Serves reads, checks and writes of conflict rules, each pairing two role codes, within one
 * configuration revision. Each public method takes a console connection for the caller, calls the
 * conflict rule data access and closes the connection in finally, turning a SQLException into a
 * logged EJBException. Writes run their checks on the same connection before writing. Create tests
 * the ID, then the description, then both role codes through the role code data access in
 * checkValidity. Update tests the description only when it changed, then validity. checkRoleCode
 * alone runs its own SQL, against the table name the data access reports.
 */
package com.norvono.app.console.conflictrule.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.conflictrule.ConflictRuleData;
import com.norvono.app.console.conflictrule.ConflictRuleKey;
import com.norvono.app.console.conflictrule.ConflictRuleKeyInUseException;
import com.norvono.app.console.conflictrule.ConflictRuleValidityException;
import com.norvono.app.console.conflictrule.DescriptionInUseException;
import com.norvono.app.console.conflictrule.sql.ConflictRuleDataAccess;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.rolecode.RoleCodeKey;
import com.norvono.app.console.rolecode.sql.RoleCodeDataAccess;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the conflict rules. A rule is valid when both its role codes are stored role
 * codes; its key and its description must be its own.
 */
public class ConflictRuleManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    /**
     * Gets each SQLException's full stack trace at severe level before the rethrow.
     */
    private static final Logger LOGGER = Logger.getLogger(ConflictRuleManagerBean.class.getName());

    private ConflictRuleDataAccess conflictRuleDataAccess = (ConflictRuleDataAccess) DataAccessFactory
            .getDataAccess(ConflictRuleDataAccess.class);

    /**
     * Used only by checkValidity, to look up the two role codes of a rule.
     */
    private RoleCodeDataAccess roleCodeDataAccess = (RoleCodeDataAccess) DataAccessFactory
            .getDataAccess(RoleCodeDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public Map getConflictRules(UserCredentials cred, ConfigRevisionKey revisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConflictRuleDataAccess().loadConflictRules(conn, revisionKey, filter);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public ConflictRuleData getConflictRule(UserCredentials cred, ConfigRevisionKey revisionKey, ConflictRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConflictRuleDataAccess().loadConflictRule(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkConflictRule(UserCredentials cred, ConfigRevisionKey revisionKey, ConflictRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConflictRuleDataAccess().checkConflictRule(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * True when a rule in the revision already has this description, which is how
     * createConflictRule reads it.
     */
    public boolean checkDescription(UserCredentials cred, ConfigRevisionKey revisionKey, String description) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConflictRuleDataAccess().checkDescription(conn, revisionKey, description);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Checks the role code against the conflict rule table: the lowest ID of a rule naming the role
     * code as either of its two role codes, or null when no rule names it.
     */
    public Integer checkRoleCode(UserCredentials cred, ConfigRevisionKey revisionKey, int roleID) {
        Connection conn = null;
        PreparedStatement statement = null;
        ResultSet result = null;
        try {
            conn = getCMEConnection(cred);
            // The table name comes from the data access, so the query follows whichever table it
            // reports; both role code columns are compared with the same ID.
            statement = conn.prepareStatement("SELECT MIN(conflict_rules_id) FROM "
                    + getConflictRuleDataAccess().getConflictRuleTable().getTableName()
                    + " WHERE role_code_id1 = ? OR role_code_id2 = ?");
            statement.setInt(1, roleID);
            statement.setInt(2, roleID);
            result = statement.executeQuery();
            // MIN without GROUP BY returns exactly one row even when no rule matches, so the
            // result of next is not tested; in that case the value is SQL NULL.
            result.next();
            int id = result.getInt(1);
            // wasNull separates a real ID from the NULL of no match, which getInt reads as 0. For
            // example, rules 7 and 12 naming role 5 give 7, and no rule naming it gives null.
            return result.wasNull() ? null : new Integer(id);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(statement);
            SQLUtilities.close(conn);
        }
    }

    public int getMaximumConflictRuleID(UserCredentials cred, ConfigRevisionKey revisionKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConflictRuleDataAccess().getMaximumConflictRuleID(conn, revisionKey);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The rule keeps the ID it carries; the ID and the description must be free and the rule valid.
     */
    public ConflictRuleKey createConflictRule(UserCredentials cred, ConfigRevisionKey revisionKey, ConflictRuleData data)
            throws ConflictRuleKeyInUseException, ConflictRuleValidityException, DescriptionInUseException {
        Connection conn = null;
        ConflictRuleDataAccess dataAccess = getConflictRuleDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The rule keeps its own ID. The checks run in the order ID, description, validity, so
            // a rule failing several reports only the first.
            ConflictRuleKey key = new ConflictRuleKey(data.getConflictRuleID());
            if (dataAccess.checkConflictRule(conn, revisionKey, key)) {
                throw new ConflictRuleKeyInUseException("The conflict rule ID is in use.", key);
            }
            if (dataAccess.checkDescription(conn, revisionKey, data.getDescription())) {
                throw new DescriptionInUseException("The description is in use.", data.getDescription());
            }
            checkValidity(conn, revisionKey, data);
            // Reached only when all three checks pass on this connection.
            return dataAccess.createConflictRule(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * A changed description must be free, and the rule valid.
     */
    public void updateConflictRule(UserCredentials cred, ConfigRevisionKey revisionKey, ConflictRuleData data)
            throws DescriptionInUseException, ConflictRuleValidityException {
        Connection conn = null;
        ConflictRuleDataAccess dataAccess = getConflictRuleDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The stored rule is read first so that the rule's own current description does not
            // count as taken.
            ConflictRuleData stored = dataAccess.loadConflictRule(conn, revisionKey,
                    new ConflictRuleKey(data.getConflictRuleID()));
            String description = data.getDescription();
            // The check runs when no rule is stored under the ID or when the description changed.
            // A stored "Night shift" updated with "Night shift" skips it, while "Day shift" is
            // refused if another rule has it.
            if ((stored == null || !String.valueOf(stored.getDescription()).equals(description))
                    && dataAccess.checkDescription(conn, revisionKey, description)) {
                throw new DescriptionInUseException("The description is in use.", description);
            }
            // Validity is checked on every update, even when the role codes did not change.
            checkValidity(conn, revisionKey, data);
            dataAccess.updateConflictRule(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteConflictRule(UserCredentials cred, ConfigRevisionKey revisionKey, ConflictRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getConflictRuleDataAccess().deleteConflictRule(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteConflictRules(UserCredentials cred, ConfigRevisionKey revisionKey, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // All keys go to the data access in one call on one connection.
            getConflictRuleDataAccess().deleteConflictRules(conn, revisionKey, keys);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refuses a rule whose first or second role code is not a stored role code.
     */
    private void checkValidity(Connection conn, ConfigRevisionKey revisionKey, ConflictRuleData data)
            throws SQLException, ConflictRuleValidityException {
        // Each role code is looked up as a role code key in the same revision and on the caller's
        // connection.
        RoleCodeDataAccess roleCodes = getRoleCodeDataAccess();
        // The first role code is checked before the second, so a rule with both unknown reports
        // roleCodeID1.
        if (!roleCodes.checkRoleCode(conn, revisionKey, new RoleCodeKey(data.getRoleCodeID1()))) {
            throw new ConflictRuleValidityException("Unknown role code: roleCodeID1=" + data.getRoleCodeID1());
        }
        if (!roleCodes.checkRoleCode(conn, revisionKey, new RoleCodeKey(data.getRoleCodeID2()))) {
            throw new ConflictRuleValidityException("Unknown role code: roleCodeID2=" + data.getRoleCodeID2());
        }
    }

    /**
     * Every method reaches the data accesses through these protected getters, so a subclass may
     * override them.
     */
    protected ConflictRuleDataAccess getConflictRuleDataAccess() {
        return this.conflictRuleDataAccess;
    }

    protected RoleCodeDataAccess getRoleCodeDataAccess() {
        return this.roleCodeDataAccess;
    }
}
