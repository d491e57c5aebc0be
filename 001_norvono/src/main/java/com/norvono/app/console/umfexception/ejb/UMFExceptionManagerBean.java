package com.norvono.app.console.umfexception.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.umfexception.UMFExceptionData;
import com.norvono.app.console.umfexception.UMFExceptionKey;
import com.norvono.app.console.umfexception.sql.UMFExceptionDataAccess;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the UMFExceptionManager component: reads the UMF exceptions the engine logged,
 * through UMFExceptionDataAccess on the caller's connection.
 */
public class UMFExceptionManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(UMFExceptionManagerBean.class.getName());

    private UMFExceptionDataAccess umfExceptionDataAccess = (UMFExceptionDataAccess) DataAccessFactory
            .getDataAccess(UMFExceptionDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public UMFExceptionData getUMFException(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            UMFExceptionKey umfExceptionKey) {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            return getUMFExceptionDataAccess().loadUMFException(conn, configRevisionKey, umfExceptionKey);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The exceptions created between the two dates (both needed to filter by date), of the data
     * source, on the element and of the UMF message; a null or empty code or element and a umfID of
     * 0 or less filter nothing. The data access filters dates and data source; the element and the
     * UMF message, which it cannot filter on, are filtered here.
     */
    public Map getUMFExceptions(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Date fromDate,
            Date toDate, String dataSourceCode, String elementName, long umfID) {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            Map map = getUMFExceptionDataAccess().loadUMFExceptions(conn, configRevisionKey, fromDate, toDate, null,
                    dataSourceCode, 0);
            boolean byElement = (elementName != null) && !"".equals(elementName);
            for (Iterator i = map.values().iterator(); i.hasNext();) {
                UMFExceptionData data = (UMFExceptionData) i.next();
                if ((byElement && !elementName.equals(data.getElementName()))
                        || ((umfID > 0) && (data.getUMFID() != umfID))) {
                    i.remove();
                }
            }
            return map;
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    protected UMFExceptionDataAccess getUMFExceptionDataAccess() {
        return this.umfExceptionDataAccess;
    }
}
