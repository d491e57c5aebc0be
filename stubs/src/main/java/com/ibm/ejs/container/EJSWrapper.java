/*
 * Stand-in for the application server's EJB container package (com.ibm.ejs.container), which can't be
 * had. Written from its callers, the generated EJS* deployment classes of the program.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Stand-in: base of the generated remote wrappers (component and home). The generated classes
 * implement only the business or home methods, so the {@link EJBObject} methods of a stateless
 * session object are answered here.
 */
public class EJSWrapper extends EJSWrapperBase implements EJBObject {

    public EJSWrapper() throws RemoteException {
        super();
    }

    public EJBHome getEJBHome() throws RemoteException {
        return container.getEJBHome();
    }

    /**
     * A session object has no primary key.
     */
    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session object has no primary key.");
    }

    /**
     * A stateless session object holds no instance between calls, so there is nothing to release.
     */
    public void remove() throws RemoteException, RemoveException {
    }

    public Handle getHandle() throws RemoteException {
        return new SessionHandle(container.getHomeHandle());
    }

    /**
     * All session objects of one stateless home are identical.
     */
    public boolean isIdentical(EJBObject other) throws RemoteException {
        return (other instanceof EJSWrapper) && ((EJSWrapper) other).container == container;
    }

    /**
     * A handle of a stateless session object: it gets a new object from the bean's home.
     */
    private static final class SessionHandle implements Handle {

        private static final long serialVersionUID = 1L;

        private final HomeHandle home;

        SessionHandle(HomeHandle home) {
            this.home = home;
        }

        public EJBObject getEJBObject() throws RemoteException {
            EJBHome ejbHome = home.getEJBHome();
            try {
                return (EJBObject) ejbHome.getClass().getMethod("create").invoke(ejbHome);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new RemoteException("The session object could not be created.", e.getCause());
            } catch (Exception e) {
                throw new RemoteException("The session object could not be created.", e);
            }
        }
    }
}
