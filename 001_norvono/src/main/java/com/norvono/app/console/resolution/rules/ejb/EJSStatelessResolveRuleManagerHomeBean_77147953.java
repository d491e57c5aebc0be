/*
 * Creates the container wrappers that callers receive for the resolution rule manager, with one
 * method for the remote view and one for the local view. Both methods pass a null key to the
 * wrapper factory. On any failure they set a flag, and the finally block then calls createFailure
 * before the exception leaves.
 */
package com.norvono.app.console.resolution.rules.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

/**
 * Container home implementation for the resolution rule manager bean.
 */
public class EJSStatelessResolveRuleManagerHomeBean_77147953 extends EJSHome {

    public EJSStatelessResolveRuleManagerHomeBean_77147953() throws java.rmi.RemoteException {
    }

    public RemoteResolveRuleManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        BeanO bean = null;
        java.lang.Object key = null;
        boolean createFailed = false;
        try {
            // key is always null here, since nothing assigns it before this call.
            return (RemoteResolveRuleManager) super.createWrapper(key);
        } catch (javax.ejb.CreateException ce) {
            createFailed = true;
            throw ce;
        } catch (java.rmi.RemoteException re) {
            createFailed = true;
            throw re;
        } catch (java.lang.Throwable th) {
            createFailed = true;
            // Throwables other than the two declared types are wrapped in CreateFailureException
            // once the flag is set.
            throw new CreateFailureException(th);
        } finally {
            // bean is never assigned, so createFailure always receives null.
            if (createFailed)
                super.createFailure(bean);
        }
    }

    public LocalResolveRuleManager create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
        BeanO bean = null;
        java.lang.Object key = null;
        boolean createFailed = false;
        boolean methodIsLocal = false;
        try {
            // Follows the same flow as create, but obtains the local wrapper.
            return (LocalResolveRuleManager) super.createWrapper_Local(key);
        } catch (javax.ejb.CreateException ce) {
            createFailed = true;
            throw ce;
        } catch (java.rmi.RemoteException re) {
            createFailed = true;
            throw re;
        } catch (java.lang.Throwable th) {
            createFailed = true;
            throw new CreateFailureException(th);
        } finally {
            if (createFailed)
                super.createFailure(bean);
        }
    }
}
