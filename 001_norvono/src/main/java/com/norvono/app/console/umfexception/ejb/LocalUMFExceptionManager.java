/*
 * Declares the in-process view of the UMF exception reads. One method returns a single exception
 * by key, and the other returns a Map of exceptions filtered by date range, data source code,
 * element name and UMF ID. Each takes the caller's credentials and a configuration revision key
 * first.
 */
package com.norvono.app.console.umfexception.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.umfexception.UMFExceptionData;
import com.norvono.app.console.umfexception.UMFExceptionKey;
import java.util.Date;
import java.util.Map;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the UMFExceptionManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalUMFExceptionManager extends EJBLocalObject {

    /**
     * This is a local view, so no RemoteException is declared.
     */
    UMFExceptionData getUMFException(UserCredentials credentials, ConfigRevisionKey configRevisionKey, UMFExceptionKey umfExceptionKey)
        throws NullPointerException;

    /**
     * Returns a raw Map, so callers cast its keys and values themselves.
     */
    Map getUMFExceptions(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Date fromDate, Date toDate, String dataSourceCode, String elementName, long umfID)
        throws NullPointerException;
}
