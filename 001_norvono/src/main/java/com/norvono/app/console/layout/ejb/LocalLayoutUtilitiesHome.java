package com.norvono.app.console.layout.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the LayoutUtilities component, bound under "local/LayoutUtilities".
 */
public interface LocalLayoutUtilitiesHome extends EJBLocalHome {

    LocalLayoutUtilities create()
        throws CreateException;
}
