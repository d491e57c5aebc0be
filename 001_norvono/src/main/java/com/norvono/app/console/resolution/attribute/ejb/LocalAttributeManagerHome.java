package com.norvono.app.console.resolution.attribute.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the AttributeManager component, bound under "local/AttributeManager".
 */
public interface LocalAttributeManagerHome extends EJBLocalHome {

    LocalAttributeManager create()
        throws CreateException;
}
