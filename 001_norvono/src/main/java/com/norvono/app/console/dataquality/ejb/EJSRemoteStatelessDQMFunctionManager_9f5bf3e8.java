/*
 * Exposes the remote business operations of the DQM function manager by forwarding
 * checkDQMFunction, getDQMFunction and getDQMFunctions to a DQMFunctionManagerBean obtained from
 * the container's preInvoke. Each method takes user credentials plus either a function key or a
 * filter. It gets a support object through getDeployedSupport and returns it through
 * putDeployedSupport in a finally block after postInvoke, so the two helpers must stay paired.
 */
package com.norvono.app.console.dataquality.ejb;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessDQMFunctionManager_9f5bf3e8 extends EJSWrapper
        implements RemoteDQMFunctionManager {

    public EJSRemoteStatelessDQMFunctionManager_9f5bf3e8() throws java.rmi.RemoteException {
        super();
    }

    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport() {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport ds) {
        container.putEJSDeployedSupport(ds);
    }

    /**
     * Checks a DQM function for the given credentials and key; result starts at false and is set
     * only from the bean's return value.
     */
    public boolean checkDQMFunction
            (com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.dataquality.DQMFunctionKey key) throws java.lang.NullPointerException, java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object[] args = (Object[]) null;
        boolean result = false;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The array order, credentials then key, mirrors the bean method's parameters, so
                // the container sees the arguments in call order.
                args = new java.lang.Object[2];
                args[0] = credentials;
                args[1] = key;
            }

            // The preInvoke result is cast straight to DQMFunctionManagerBean, and the method is
            // called on it in one expression; the number 0 here must match the one given to
            // postInvoke.
            result = ((DQMFunctionManagerBean) container.preInvoke
                    (this, 0, s, args)).checkDQMFunction
                    (credentials, key);
        } catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Fetches one DQM function's data by key under the given credentials, using number 1 for the
     * container bracket.
     */
    public com.norvono.app.console.dataquality.DQMFunctionData getDQMFunction
            (com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.dataquality.DQMFunctionKey key) throws java.lang.NullPointerException, java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object[] args = (Object[]) null;
        com.norvono.app.console.dataquality.DQMFunctionData result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[2];
                args[0] = credentials;
                args[1] = key;
            }

            result = ((DQMFunctionManagerBean) container.preInvoke
                    (this, 1, s, args)).getDQMFunction
                    (credentials, key);
        } catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Returns a Map of DQM functions chosen by the filter. The raw Map type means callers must
     * cast its keys and values themselves.
     */
    public java.util.Map getDQMFunctions
            (com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.filter.Filter filter) throws java.lang.NullPointerException, java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object[] args = (Object[]) null;
        java.util.Map result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[2];
                args[0] = credentials;
                // Here the second slot holds the filter rather than a key, again in parameter
                // order.
                args[1] = filter;
            }

            result = ((DQMFunctionManagerBean) container.preInvoke
                    (this, 2, s, args)).getDQMFunctions
                    (credentials, filter);
        } catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return result;
    }
}
