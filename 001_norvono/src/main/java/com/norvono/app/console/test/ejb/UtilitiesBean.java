package com.norvono.app.console.test.ejb;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;

import javax.ejb.CreateException;

/**
 * Session bean of the Utilities component: encrypts a password the way the console keeps it in
 * its user credentials.
 */
public class UtilitiesBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public String encrypt(String password) {
        return ConsoleUtilities.encrypt(password);
    }
}
