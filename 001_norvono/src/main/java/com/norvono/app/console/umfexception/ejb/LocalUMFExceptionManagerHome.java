package com.norvono.app.console.umfexception.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the UMFExceptionManager component, bound under "local/UMFExceptionManager".
 */
public interface LocalUMFExceptionManagerHome extends EJBLocalHome {

    LocalUMFExceptionManager create()
        throws CreateException;
}
