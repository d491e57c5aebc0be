/*
 * Loads the single-function and multi-function validation rules as two maps and combines them into
 * a DQMRuleValidator. Each load opens its own connection, delegates to its data access, and closes
 * the connection in finally. A SQLException is logged with its stack trace and rethrown as
 * EJBException.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.dataquality.DQMRuleValidator;
import com.norvono.app.console.dataquality.sql.MultiFunctionRuleDataAccess;
import com.norvono.app.console.dataquality.sql.SingleFunctionRuleDataAccess;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean reading the validation rules of the data-quality rules (single- and multi-function
 * rules) and building the validator from them. Its calls carry no credentials, so the connection
 * is the engine database's default one.
 */
public class DQMValidationManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(DQMValidationManagerBean.class.getName());

    /**
     * Both data-access objects are fetched from DataAccessFactory once per bean instance, at
     * construction.
     */
    private SingleFunctionRuleDataAccess singleFunctionRuleDataAccess = (SingleFunctionRuleDataAccess) DataAccessFactory
            .getDataAccess(SingleFunctionRuleDataAccess.class);

    private MultiFunctionRuleDataAccess multiFunctionRuleDataAccess = (MultiFunctionRuleDataAccess) DataAccessFactory
            .getDataAccess(MultiFunctionRuleDataAccess.class);

    /**
     * The container calls this on instance creation; both data-access fields are already set.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public Map getSingleFunctionRules() {
        Connection conn = null;
        try {
            // Null credentials, as in getMultiFunctionRules; each load takes its own connection
            // and closes it before returning.
            conn = getCMEConnection(null);
            return getSingleFunctionRuleDataAccess().loadSingleFunctionRules(conn, null);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getMultiFunctionRules() {
        Connection conn = null;
        try {
            conn = getCMEConnection(null);
            return getMultiFunctionRuleDataAccess().loadMultiFunctionRules(conn, null);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Runs the two loads one after another, each on its own connection, single-function rules
     * first. If either throws, no validator is built and the EJBException reaches the caller. Each
     * call builds a new validator from new data-access calls.
     */
    public DQMRuleValidator getValidator() {
        return new DQMRuleValidator(getSingleFunctionRules(), getMultiFunctionRules());
    }

    /**
     * Both loads reach their data access only through these protected getters, so a subclass can
     * override them to supply others.
     */
    protected SingleFunctionRuleDataAccess getSingleFunctionRuleDataAccess() {
        return this.singleFunctionRuleDataAccess;
    }

    protected MultiFunctionRuleDataAccess getMultiFunctionRuleDataAccess() {
        return this.multiFunctionRuleDataAccess;
    }
}
