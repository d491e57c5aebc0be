/*
 * Declares the RMI view of the same two UMF exception reads, one by key and one returning a
 * filtered Map. Each takes the credentials and configuration revision key first.
 */
package com.norvono.app.console.umfexception.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.umfexception.UMFExceptionData;
import com.norvono.app.console.umfexception.UMFExceptionKey;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;
import javax.ejb.EJBObject;

/**
 * Remote view of the UMFExceptionManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteUMFExceptionManager extends EJBObject {

    /**
     * Every method here declares RemoteException, as a remote EJB view must, so callers have to
     * handle a failed remote call that the local view never reports.
     */
    UMFExceptionData getUMFException(UserCredentials credentials, ConfigRevisionKey configRevisionKey, UMFExceptionKey umfExceptionKey)
        throws NullPointerException, RemoteException;

    /**
     * Takes the same seven parameters, in the same order, as getUMFExceptions on the local view.
     */
    Map getUMFExceptions(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Date fromDate, Date toDate, String dataSourceCode, String elementName, long umfID)
        throws NullPointerException, RemoteException;
}
