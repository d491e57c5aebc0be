/*
 * Declares the remote calls that read data-quality functions: one by key, an existence test by
 * key, and a filtered map of all of them. Each call can also fail with RemoteException on the RMI
 * transport.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.dataquality.DQMFunctionData;
import com.norvono.app.console.dataquality.DQMFunctionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import javax.ejb.EJBObject;

/**
 * Remote view of the DQMFunctionManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteDQMFunctionManager extends EJBObject {

    /**
     * NullPointerException is unchecked, so declaring it only documents the null case for callers.
     */
    DQMFunctionData getDQMFunction(UserCredentials c, DQMFunctionKey key)
        throws NullPointerException, RemoteException;

    boolean checkDQMFunction(UserCredentials c, DQMFunctionKey key)
        throws NullPointerException, RemoteException;

    Map getDQMFunctions(UserCredentials c, Filter filter)
        throws NullPointerException, RemoteException;
}
