package com.norvono.app.console.genericthreshold.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the GenericThresholdManager component, bound under "local/GenericThresholdManager".
 */
public interface LocalGenericThresholdManagerHome extends EJBLocalHome {

    LocalGenericThresholdManager create()
        throws CreateException;
}
