package com.norvono.module.factory.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the FactoryObjectManager component, bound under "local/FactoryObjectManager".
 */
public interface LocalFactoryObjectManagerHome extends EJBLocalHome {

    LocalFactoryObjectManager create()
        throws CreateException;
}
