package com.norvono.app.console.dataquality.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the DQMFunctionManager component, bound under "local/DQMFunctionManager".
 */
public interface LocalDQMFunctionManagerHome extends EJBLocalHome {

    LocalDQMFunctionManager create()
        throws CreateException;
}
