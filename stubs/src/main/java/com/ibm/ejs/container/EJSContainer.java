/*
 * Stand-in for the application server's EJB container package (com.ibm.ejs.container), which can't be
 * had. Written from its callers, the generated EJS* deployment classes of the program.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;

/**
 * Stand-in: the container as the generated wrappers and home beans see it (the type of
 * {@link EJSWrapperBase#container}). Every wrapper method takes an {@link EJSDeployedSupport}, passes
 * {@code preInvoke} its method index and gets the bean (or home bean) to call, and hands both back
 * through {@code postInvoke} and {@code putEJSDeployedSupport}. The implementation is the deployer's.
 */
public abstract class EJSContainer {

    public abstract EJSDeployedSupport getEJSDeployedSupport(EJSWrapperBase wrapper);

    public abstract void putEJSDeployedSupport(EJSDeployedSupport s);

    /**
     * Whether the call's arguments must be copied for an authorization check.
     */
    public abstract boolean doesJaccNeedsEJBArguments(EJSWrapperBase wrapper);

    /**
     * Starts a call and returns the instance that serves it: the home bean for a home wrapper, a
     * bean instance for a component wrapper.
     */
    public abstract Object preInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport s, Object[] args)
            throws RemoteException;

    /**
     * Ends the call started by {@link #preInvoke}.
     */
    public abstract void postInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport s)
            throws RemoteException;

    /**
     * Creates a new component wrapper (remote or local) for the bean: what {@link EJSHome#createWrapper}
     * and {@link EJSHome#createWrapper_Local} hand out.
     */
    public abstract Object createWrapper(boolean local) throws RemoteException;

    public abstract EJBHome getEJBHome();

    public abstract EJBLocalHome getEJBLocalHome();

    public abstract EJBMetaData getEJBMetaData();

    public abstract HomeHandle getHomeHandle();
}
