package com.norvono.app.console.resolution.confirmations.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the ConfirmDenyManager component, bound under "local/ConfirmDenyManager".
 */
public interface LocalConfirmDenyManagerHome extends EJBLocalHome {

    LocalConfirmDenyManager create()
        throws CreateException;
}
