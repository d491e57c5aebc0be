/*
 * Serves reads and writes of data-quality rules within a configuration revision, and guards order
 * weights before a rule is created or moved. Each public method opens a connection from the
 * caller's credentials, delegates to the data access held by the instance, and closes the
 * connection in finally. A SQLException is logged with its stack trace and rethrown as
 * EJBException. In createDQMRule and updateDQMRule the order-weight check and the write are two
 * separate data-access calls on one connection. The check comes first, so a true result stops the
 * method before the write is reached.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dataquality.DQMRuleData;
import com.norvono.app.console.dataquality.DQMRuleKey;
import com.norvono.app.console.dataquality.DQMRuleOrderWeightInUseException;
import com.norvono.app.console.dataquality.sql.DQMRuleDataAccess;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the data-quality rules. The rule type names the segment a rule applies to; in
 * one segment no two rules share an order weight.
 */
public class DQMRuleManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(DQMRuleManagerBean.class.getName());

    /** The step between the highest order weight of a segment and the suggested next one. */
    private static final int ORDER_WEIGHT_STEP = 1;

    /**
     * Obtained from DataAccessFactory once per bean instance, at construction, and shared by all
     * calls on that instance.
     */
    private DQMRuleDataAccess dqmRuleDataAccess = (DQMRuleDataAccess) DataAccessFactory
            .getDataAccess(DQMRuleDataAccess.class);

    /**
     * The container calls this on instance creation; the data access is already set by the field
     * initializer.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public DQMRuleData getDQMRule(UserCredentials cred, ConfigRevisionKey revisionKey, DQMRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMRuleDataAccess().loadDQMRule(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Checks existence by rule key; the overload below checks by name, both within the given
     * revision.
     */
    public boolean checkDQMRule(UserCredentials cred, ConfigRevisionKey revisionKey, DQMRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMRuleDataAccess().checkDQMRule(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkDQMRule(UserCredentials cred, ConfigRevisionKey revisionKey, String name) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMRuleDataAccess().checkDQMRule(conn, revisionKey, name);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The rule type is passed where the data access takes the segment, the same way createDQMRule
     * and updateDQMRule pass the rule data's segment.
     */
    public boolean checkDQMRuleOrderWeight(UserCredentials cred, ConfigRevisionKey revisionKey, String ruleType,
            int orderWeight) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMRuleDataAccess().checkDQMRuleOrderWeight(conn, revisionKey, ruleType, orderWeight);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Suggests the highest order weight of the rule type's rules plus a step (the step alone when
     * it has none).
     */
    public int getNextDQMRuleOrderWeight(UserCredentials cred, ConfigRevisionKey revisionKey, String ruleType) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Starting at 0 rather than at the first weight means a rule type with no rules yields
            // 0 + ORDER_WEIGHT_STEP = 1. Weights below zero never lower the suggestion: for
            // weights -4 and -2 the result is still 1.
            int highest = 0;
            // No filter is passed, so the scan covers whatever loadDQMRules returns for this
            // revision and rule type without one.
            Map rules = getDQMRuleDataAccess().loadDQMRules(conn, revisionKey, ruleType, null);
            for (Iterator it = rules.values().iterator(); it.hasNext();) {
                // Each map value is cast to DQMRuleData, and a value of another type would throw
                // ClassCastException, which is not caught here. Example: for weights 3, 7 and 5,
                // highest ends at 7 and the method returns 8.
                highest = Math.max(highest, ((DQMRuleData) it.next()).getOrderWeight());
            }
            // Nothing reserves the returned weight; a rule later created with it still goes
            // through the check in createDQMRule.
            return highest + ORDER_WEIGHT_STEP;
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getDQMRules(UserCredentials cred, ConfigRevisionKey revisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMRuleDataAccess().loadDQMRules(conn, revisionKey, filter);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Same as the overload above, with the load narrowed to one rule type.
     */
    public Map getDQMRules(UserCredentials cred, ConfigRevisionKey revisionKey, String ruleType, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMRuleDataAccess().loadDQMRules(conn, revisionKey, ruleType, filter);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refuses an order weight that another rule of the segment has.
     */
    public DQMRuleKey createDQMRule(UserCredentials cred, ConfigRevisionKey revisionKey, DQMRuleData data)
            throws DQMRuleOrderWeightInUseException {
        Connection conn = null;
        // Read into a local once, so the check and the create go to the same data-access object.
        DQMRuleDataAccess dataAccess = getDQMRuleDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The rule's segment serves as the rule-type argument. When the check returns true,
            // the exception is thrown before createDQMRule runs, so nothing is written.
            if (dataAccess.checkDQMRuleOrderWeight(conn, revisionKey, data.getSegment(), data.getOrderWeight())) {
                throw new DQMRuleOrderWeightInUseException("segment=" + data.getSegment() + ", orderWeight="
                        + data.getOrderWeight());
            }
            // Returns the key that the data access produces for the new rule.
            return dataAccess.createDQMRule(conn, revisionKey, data);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Updates the rule of the key's ID; a segment or order weight other than the key's must be free.
     */
    public void updateDQMRule(UserCredentials cred, ConfigRevisionKey revisionKey, DQMRuleData data, DQMRuleKey key)
            throws DQMRuleOrderWeightInUseException {
        Connection conn = null;
        DQMRuleDataAccess dataAccess = getDQMRuleDataAccess();
        try {
            conn = getCMEConnection(cred);
            // True when the order weight or the segment in the data differs from what the key
            // holds. Example: key segment A with weight 5, and data segment A with weight 6, gives
            // true.
            boolean moved = data.getOrderWeight() != key.getOrderWeight()
                    || !String.valueOf(data.getSegment()).equals(key.getSegment());
            // With && the check runs only for a moved rule, so an update that keeps the key's
            // segment and weight is never refused by it. In the example above, the check is made
            // for segment A, weight 6.
            if (moved && dataAccess.checkDQMRuleOrderWeight(conn, revisionKey, data.getSegment(), data.getOrderWeight())) {
                throw new DQMRuleOrderWeightInUseException("segment=" + data.getSegment() + ", orderWeight="
                        + data.getOrderWeight());
            }
            // The key picks the rule that is rewritten; the data carries its new values, including
            // any new segment and weight.
            dataAccess.updateDQMRule(conn, revisionKey, data, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteDQMRule(UserCredentials cred, ConfigRevisionKey revisionKey, DQMRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Removes the one rule of the key within the revision.
            getDQMRuleDataAccess().deleteDQMRule(conn, revisionKey, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteDQMRules(UserCredentials cred, ConfigRevisionKey revisionKey, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The raw Set is handed to the data access as is; the element type it expects and the
            // handling of an empty set are left to deleteDQMRules.
            getDQMRuleDataAccess().deleteDQMRules(conn, revisionKey, keys);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Every method gets the data access through this protected getter, so a subclass overriding it
     * redirects all of them.
     */
    protected DQMRuleDataAccess getDQMRuleDataAccess() {
        return this.dqmRuleDataAccess;
    }
}
