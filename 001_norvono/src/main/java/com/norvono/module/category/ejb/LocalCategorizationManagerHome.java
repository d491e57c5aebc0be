package com.norvono.module.category.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the CategorizationManager component, bound under "local/CategorizationManager".
 */
public interface LocalCategorizationManagerHome extends EJBLocalHome {

    LocalCategorizationManager create()
        throws CreateException;
}
