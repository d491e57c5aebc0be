package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.dataquality.DQMRuleValidator;
import java.rmi.RemoteException;
import java.util.Map;
import javax.ejb.EJBObject;

/**
 * Remote view of the DQMValidationManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteDQMValidationManager extends EJBObject {

    Map getSingleFunctionRules()
        throws RemoteException;

    Map getMultiFunctionRules()
        throws RemoteException;

    DQMRuleValidator getValidator()
        throws RemoteException;
}
