package com.norvono.module.appengine.model.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the DynamicBeanManager component, bound under "local/DynamicBeanManager".
 */
public interface LocalDynamicBeanManagerHome extends EJBLocalHome {

    LocalDynamicBeanManager create()
        throws CreateException;
}
