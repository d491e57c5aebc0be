/*
 * Exposes the remote home operations of the DQM function manager by forwarding each call through
 * the EJS container to an EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8 instance. Every method
 * follows one pattern. It takes an EJSDeployedSupport from the container, builds an argument array
 * only if the container asks for one, and calls preInvoke to get the bean. It then invokes the
 * matching bean method and records any exception on the support object. postInvoke and the return
 * of the support object run in finally blocks, so the support object goes back to the container
 * whichever way the bean call ends.
 */
package com.norvono.app.console.dataquality.ejb;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessDQMFunctionManagerHome_9f5bf3e8 extends EJSWrapper
        implements RemoteDQMFunctionManagerHome {

    public EJSRemoteStatelessDQMFunctionManagerHome_9f5bf3e8() throws java.rmi.RemoteException {
        super();
    }

    /**
     * Fetches a per-call support object from the container; a caller that takes one here must hand
     * it back through putDeployedSupport.
     */
    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport() {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport ds) {
        container.putEJSDeployedSupport(ds);
    }

    /**
     * Creates a remote DQM function manager by delegating to the home bean's create. A
     * CreateException is marked as checked and rethrown unchanged, so the client sees the declared
     * exception rather than a wrapped one.
     */
    public com.norvono.app.console.dataquality.ejb.RemoteDQMFunctionManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;
        com.norvono.app.console.dataquality.ejb.RemoteDQMFunctionManager result = null;

        try {
            // The argument array is filled only when the container reports that JACC authorization
            // needs the call's arguments; otherwise null is passed to preInvoke.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[0];
            }

            // preInvoke returns the bean instance for this call, cast to the home bean type. The
            // number passed, here 0, is repeated in postInvoke below, and each method in this
            // class uses its own number from 0 through 4.
            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8)container.preInvoke(this, 0, s, args);
            result = ivBean.create();
        } catch (javax.ejb.CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The nested try returns the support object to the container even when postInvoke
            // itself throws.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Returns the home bean's EJB metadata; only RemoteException is declared, so every other
     * failure takes the wrapping path.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;
        javax.ejb.EJBMetaData result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[0];
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8)container.preInvoke(this, 1, s, args);
            result = ivBean.getEJBMetaData();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Returns a handle for this home from the bean, inside the same preInvoke and postInvoke
     * bracket with number 2.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;
        javax.ejb.HomeHandle result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[0];
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8)container.preInvoke(this, 2, s, args);
            result = ivBean.getHomeHandle();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Removes the given object through the home bean; a RemoveException is recorded as checked and
     * rethrown as is.
     */
    public void remove(java.lang.Object o) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The one-element array holds the same object passed to the bean, so JACC sees
                // exactly what the bean receives.
                args = new java.lang.Object[1];
                args[0] = o;
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8)container.preInvoke(this, 3, s, args);
            ivBean.remove(o);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Overload of remove that takes an EJB handle and uses number 4; apart from the argument, it
     * matches the remove above.
     */
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[1];
                args[0] = handle;
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMFunctionManagerHomeBean_9f5bf3e8)container.preInvoke(this, 4, s, args);
            ivBean.remove(handle);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
