/*
 * Provides the remote home for the DQM rule manager by passing create, metadata, home handle and
 * both remove calls through the EJS container to an EJSStatelessDQMRuleManagerHomeBean_1ec92621
 * instance. Each call borrows an EJSDeployedSupport from the container and calls preInvoke with a
 * per-method number from 0 to 4 to get the bean. It then invokes the bean and records a checked or
 * unchecked exception on the support object. Finally, it runs postInvoke and returns the support
 * object in nested finally blocks.
 */
package com.norvono.app.console.dataquality.ejb;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessDQMRuleManagerHome_1ec92621 extends EJSWrapper
        implements RemoteDQMRuleManagerHome {

    public EJSRemoteStatelessDQMRuleManagerHome_1ec92621() throws java.rmi.RemoteException {
        super();
    }

    /**
     * Hands out the container's support object for one call. The methods below call the container
     * directly instead, but they follow the same get-then-put order.
     */
    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport() {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport ds) {
        container.putEJSDeployedSupport(ds);
    }

    /**
     * Creates a remote DQM rule manager through the home bean; CreateException, the declared
     * checked failure, is rethrown after being recorded.
     */
    public com.norvono.app.console.dataquality.ejb.RemoteDQMRuleManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;
        com.norvono.app.console.dataquality.ejb.RemoteDQMRuleManager result = null;

        try {
            // With no parameters, the JACC argument array is empty, and it exists at all only when
            // the container asks for arguments.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[0];
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621)container.preInvoke(this, 0, s, args);
            result = ivBean.create();
        } catch (javax.ejb.CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Errors and runtime exceptions from the bean end up here; they are recorded as
            // unchecked and passed to the client wrapped in a RemoteException.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // postInvoke must run with the same number as preInvoke, and the inner finally still
            // returns s to the container if postInvoke throws, so s is returned on every path.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Forwards to the home bean's getEJBMetaData under number 1; no checked exception other than
     * RemoteException is declared.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;
        javax.ejb.EJBMetaData result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[0];
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621)container.preInvoke(this, 1, s, args);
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
     * Obtains the home handle from the bean, using number 2 for both preInvoke and postInvoke.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;
        javax.ejb.HomeHandle result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[0];
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621)container.preInvoke(this, 2, s, args);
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
     * Removes by object through the home bean. RemoveException is recorded as checked and rethrown
     * unchanged, unlike other throwables, which are wrapped.
     */
    public void remove(java.lang.Object o) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The one-slot array carries the argument itself, so JACC can inspect the same
                // value the bean receives.
                args = new java.lang.Object[1];
                args[0] = o;
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621)container.preInvoke(this, 3, s, args);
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
     * Handle-based remove using number 4; otherwise it works like the object-based overload above.
     */
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[1];
                args[0] = handle;
            }

            com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621 ivBean =
                    (com.norvono.app.console.dataquality.ejb.EJSStatelessDQMRuleManagerHomeBean_1ec92621)container.preInvoke(this, 4, s, args);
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
