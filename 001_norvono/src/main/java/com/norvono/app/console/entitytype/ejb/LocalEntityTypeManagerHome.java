package com.norvono.app.console.entitytype.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the EntityTypeManager component, bound under "local/EntityTypeManager".
 */
public interface LocalEntityTypeManagerHome extends EJBLocalHome {

    LocalEntityTypeManager create()
        throws CreateException;
}
