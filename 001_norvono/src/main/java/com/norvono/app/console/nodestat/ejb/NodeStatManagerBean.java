/*
 * Reads node statistics for the caller's credentials. load returns the list the data access builds
 * for a start and end date, and selectByID parses an ID string into a NodeStatKey and loads one
 * entry. Each method opens a connection, closes it in finally, and on SQLException logs the full
 * stack trace at SEVERE before wrapping the exception in EJBException, rather than using failure
 * as the location and node beans do.
 */
package com.norvono.app.console.nodestat.ejb;

import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.nodestat.NodeStatData;
import com.norvono.app.console.nodestat.NodeStatKey;
import com.norvono.app.console.nodestat.sql.NodeStatDataAccess;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the NodeStatManager component: the load counts per data source, read from the
 * engine's database for the caller's credentials.
 */
public class NodeStatManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(NodeStatManagerBean.class.getName());

    private NodeStatDataAccess nodeStatDataAccess = (NodeStatDataAccess) DataAccessFactory
            .getDataAccess(NodeStatDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public List load(UserCredentials cred, Date start, Date end) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The start and end dates go to the data access unchanged.
            return getNodeStatDataAccess().loadNodeStats(conn, start, end);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            // EJBException is unchecked, so the method needs no throws clause, and the
            // SQLException is kept as its cause.
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public NodeStatData selectByID(UserCredentials cred, String id) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Parsing happens after the connection is opened and inside the try, so anything
            // parseKeyString throws other than SQLException escapes without the logging below,
            // though the connection is still closed.
            return getNodeStatDataAccess().loadNodeStat(conn, NodeStatKey.parseKeyString(id));
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Overriding this in a subclass changes the data access that both load and selectByID use.
     */
    protected NodeStatDataAccess getNodeStatDataAccess() {
        return this.nodeStatDataAccess;
    }
}
