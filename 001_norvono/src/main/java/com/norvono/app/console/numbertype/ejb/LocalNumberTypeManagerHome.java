package com.norvono.app.console.numbertype.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the NumberTypeManager component, bound under "local/NumberTypeManager".
 */
public interface LocalNumberTypeManagerHome extends EJBLocalHome {

    LocalNumberTypeManager create()
        throws CreateException;
}
