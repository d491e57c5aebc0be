/*
 * Stand-in for the application server's EJB container package (com.ibm.ejs.container), which can't be
 * had. Written from its callers, the generated EJS* deployment classes of the program.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Stand-in: base of the generated home beans. The home wrappers get the home bean from
 * {@code preInvoke} and call its create, which asks this class for a new component wrapper.
 */
public class EJSHome {

    /**
     * The container serving this home, set when the bean is deployed.
     */
    public EJSContainer container;

    public EJSHome() throws RemoteException {
        super();
    }

    /**
     * @param beanId unused: a stateless create binds no instance or identity (the callers pass null, a
     * BeanO, a BeanId or an Object).
     * @return a new remote component wrapper.
     */
    public EJSWrapper createWrapper(Object beanId) throws CreateException, RemoteException {
        return (EJSWrapper) container.createWrapper(false);
    }

    /**
     * @param beanId unused, as for {@link #createWrapper}.
     * @return a new local component wrapper.
     */
    public EJSLocalWrapper createWrapper_Local(Object beanId) throws CreateException, RemoteException {
        return (EJSLocalWrapper) container.createWrapper(true);
    }

    /**
     * Called after a failed create. A stateless create binds no instance (the BeanO is null), so
     * nothing is left to release.
     */
    public void createFailure(BeanO beanO) {
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        return container.getEJBMetaData();
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        return container.getHomeHandle();
    }

    /**
     * A session bean has no primary key, so it can't be removed by one.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        throw new RemoveException("A session bean cannot be removed by primary key.");
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        handle.getEJBObject().remove();
    }
}
