package com.norvono.app.console.dataquality.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the DQMValidationManager component, bound under "local/DQMValidationManager".
 */
public interface LocalDQMValidationManagerHome extends EJBLocalHome {

    LocalDQMValidationManager create()
        throws CreateException;
}
