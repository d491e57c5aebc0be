/*
 * Stand-in for the application server's EJB container package (com.ibm.ejs.container), which can't be
 * had. Written from its callers, the generated EJS* deployment classes of the program.
 */
package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Stand-in: base of the generated local wrappers (component and home). The {@link EJBLocalObject}
 * methods of a stateless session object are answered here.
 */
public class EJSLocalWrapper extends EJSWrapperBase implements EJBLocalObject {

    public EJBLocalHome getEJBLocalHome() throws EJBException {
        return container.getEJBLocalHome();
    }

    /**
     * A session object has no primary key.
     */
    public Object getPrimaryKey() throws EJBException {
        throw new EJBException("A session object has no primary key.");
    }

    /**
     * A stateless session object holds no instance between calls, so there is nothing to release.
     */
    public void remove() throws RemoveException, EJBException {
    }

    /**
     * All session objects of one stateless home are identical.
     */
    public boolean isIdentical(EJBLocalObject other) throws EJBException {
        return (other instanceof EJSLocalWrapper) && ((EJSLocalWrapper) other).container == container;
    }
}
