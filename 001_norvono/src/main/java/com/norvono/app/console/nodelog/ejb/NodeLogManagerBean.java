/*
 * Stateless session bean that serves node log queries. Each method opens a connection from the
 * caller's credentials, runs one query through the NodeLogDataAccess obtained from
 * DataAccessFactory, and closes the connection in finally. SQL failures are logged at severe level
 * with their stack trace and rethrown as EJBException.
 */
package com.norvono.app.console.nodelog.ejb;

import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.nodelog.NodeLogKey;
import com.norvono.app.console.nodelog.sql.NodeLogDataAccess;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

public class NodeLogManagerBean extends AbstractStatelessSessionBean
		implements EJBConstants {

	private static final Logger LOGGER = Logger.getLogger(NodeLogManagerBean.class.getName());

	/**
	 * Looked up once for each bean instance when it is constructed, then read through
	 * getNodeLogDataAccess.
	 */
	private NodeLogDataAccess nodeLogDataAccess = (NodeLogDataAccess) DataAccessFactory
			.getDataAccess(NodeLogDataAccess.class);

	public void ejbCreate() throws CreateException {
		// Nothing to do
	}

	public Map load(UserCredentials cred, Date start, Date end, String host,
			long count) {

		Connection conn = null;
		// Read through the protected getter rather than the field, so a subclass override of
		// getNodeLogDataAccess takes effect.
		NodeLogDataAccess nodeLogDataAccess = getNodeLogDataAccess();
		try {
			conn = getCMEConnection(cred);

			return nodeLogDataAccess.loadNodeLogs(conn, start, end, host, count);

		} catch (SQLException ex) {
			LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
			throw new EJBException(ex);

		} finally {
			SQLUtilities.close(conn);
		}
	}

	public NodeLogData selectByID(UserCredentials cred, String id) {

		Connection conn = null;
		NodeLogDataAccess nodeLogDataAccess = getNodeLogDataAccess();
		try {
			conn = getCMEConnection(cred);

			// The string id is parsed into a NodeLogKey first, and the lookup uses that key rather
			// than the raw string.
			return nodeLogDataAccess.loadNodeLog(conn, NodeLogKey
					.parseKeyString(id));

		} catch (SQLException ex) {
			LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
			throw new EJBException(ex);

		} finally {
			SQLUtilities.close(conn);
		}
	}

	protected NodeLogDataAccess getNodeLogDataAccess() {
		return this.nodeLogDataAccess;
	}

}
