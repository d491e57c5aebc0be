/*
 * Declares the local operations of the function manager, one for each public lookup method of
 * DQMFunctionManagerBean, with matching names and parameter types.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.dataquality.DQMFunctionData;
import com.norvono.app.console.dataquality.DQMFunctionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the DQMFunctionManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalDQMFunctionManager extends EJBLocalObject {

    /**
     * NullPointerException is unchecked, so this throws clause puts no catch duty on callers.
     */
    DQMFunctionData getDQMFunction(UserCredentials c, DQMFunctionKey key)
        throws NullPointerException;

    boolean checkDQMFunction(UserCredentials c, DQMFunctionKey key)
        throws NullPointerException;

    Map getDQMFunctions(UserCredentials c, Filter filter)
        throws NullPointerException;
}
