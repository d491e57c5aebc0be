/*
 * Exposes the resolution rule operations to remote callers by forwarding each call through the EJB
 * container to a ResolveRuleManagerBean instance. Each business method follows the same sequence:
 * borrow an EJSDeployedSupport, call container.preInvoke with a fixed method index to obtain the
 * bean, invoke the bean, then call postInvoke with the same index and hand the support object
 * back. The indices run from 0 to 8, one per method in declaration order. Exceptions are recorded
 * on the support object before postInvoke sees it, and checked application exceptions are marked
 * differently from everything else.
 */
package com.norvono.app.console.resolution.rules.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ResolveRuleKey;
import com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException;
import com.norvono.app.console.security.UserCredentials;

public class EJSRemoteStatelessResolveRuleManager_77147953 extends EJSWrapper implements RemoteResolveRuleManager {

    /**
     * The constructor does no work; the container field used by every method is inherited from
     * EJSWrapper.
     */
    public EJSRemoteStatelessResolveRuleManager_77147953() throws java.rmi.RemoteException {
    }

    /**
     * Pairs with putDeployedSupport: each business method borrows one support object here at its
     * start and returns it in its innermost finally block.
     */
    public EJSDeployedSupport getDeployedSupport() {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport s) {
        container.putEJSDeployedSupport(s);
    }

    public boolean checkResolveRule(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveRuleKey ruleKey) throws java.lang.NullPointerException, java.rmi.RemoteException {
        // Holds the default false that is returned when a NullPointerException or RemoteException
        // is caught below and postInvoke then returns normally, because those branches record the
        // exception without rethrowing it here.
        boolean _EJS_result = false;
        EJSDeployedSupport s = this.getDeployedSupport();
        // Stays null when the check below is false, and preInvoke then receives null instead of
        // the argument array.
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            // The arguments are only handed to the container when JACC needs them
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[3];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                targetObjects[2] = ruleKey;
            }
            // Index 0 identifies this method to the container; preInvoke returns the bean instance
            // the call is forwarded to, and the same index is passed to postInvoke in the finally
            // block.
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 0, s, targetObjects);
            _EJS_result = beanRef.checkResolveRule(credentials, revisionKey, ruleKey);
        } catch (java.lang.NullPointerException ex) {
            // The exception is stored on s rather than rethrown here, so postInvoke sees it; if
            // postInvoke returns normally, the method returns the default false.
            s.setUncheckedException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            // Any other throwable, errors included, is recorded and then wrapped in a
            // RemoteException, which this method declares.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The nested try makes putDeployedSupport run even if postInvoke throws, so the
            // support object is returned to the container on every path.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public boolean checkResolveRulePriority(UserCredentials credentials, ConfigRevisionKey revisionKey, int priority, int assignedTo) throws java.lang.NullPointerException, java.rmi.RemoteException {
        boolean _EJS_result = false;
        EJSDeployedSupport s = this.getDeployedSupport();
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[4];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                // The Object array cannot hold ints, so both primitives are boxed; for priority 5
                // and assignedTo 12 the array becomes credentials, revisionKey, Integer 5, Integer
                // 12.
                targetObjects[2] = new Integer(priority);
                targetObjects[3] = new Integer(assignedTo);
            }
            // Index 1 marks this method and matches the postInvoke call below.
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 1, s, targetObjects);
            _EJS_result = beanRef.checkResolveRulePriority(credentials, revisionKey, priority, assignedTo);
        } catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public ResolveRuleData getResolveRule(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveRuleKey ruleKey) throws java.lang.NullPointerException, java.rmi.RemoteException {
        // Stays null when a NullPointerException or RemoteException is caught, since those
        // branches record the exception without rethrowing it here.
        ResolveRuleData _EJS_result = null;
        EJSDeployedSupport s = this.getDeployedSupport();
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[3];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                targetObjects[2] = ruleKey;
            }
            // Index 2 marks this method for both preInvoke and postInvoke.
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 2, s, targetObjects);
            _EJS_result = beanRef.getResolveRule(credentials, revisionKey, ruleKey);
        } catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public ResolveRuleKey createResolveRule(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveRuleData ruleData) throws ResolveRulePriorityInUseException, java.rmi.RemoteException {
        ResolveRuleKey _EJS_result = null;
        EJSDeployedSupport s = this.getDeployedSupport();
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[3];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                targetObjects[2] = ruleData;
            }
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 3, s, targetObjects);
            _EJS_result = beanRef.createResolveRule(credentials, revisionKey, ruleData);
        } catch (com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public java.util.Map getResolveRules(UserCredentials credentials, ConfigRevisionKey revisionKey, Filter filter) throws java.lang.NullPointerException, java.rmi.RemoteException {
        java.util.Map _EJS_result = null;
        EJSDeployedSupport s = this.getDeployedSupport();
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[3];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                targetObjects[2] = filter;
            }
            // Index 4 belongs to this three-argument overload and the priority overload below uses
            // 5, so the two overloads are told apart by index alone.
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 4, s, targetObjects);
            _EJS_result = beanRef.getResolveRules(credentials, revisionKey, filter);
        } catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public java.util.Map getResolveRules(UserCredentials credentials, ConfigRevisionKey revisionKey, int priority, Filter filter) throws java.lang.NullPointerException, java.rmi.RemoteException {
        java.util.Map _EJS_result = null;
        EJSDeployedSupport s = this.getDeployedSupport();
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[4];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                // priority is boxed to fit the Object array; for priority 3 the third slot holds
                // Integer 3.
                targetObjects[2] = new Integer(priority);
                targetObjects[3] = filter;
            }
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 5, s, targetObjects);
            _EJS_result = beanRef.getResolveRules(credentials, revisionKey, priority, filter);
        } catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 5, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public void deleteResolveRule(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveRuleKey ruleKey) throws java.rmi.RemoteException {
        EJSDeployedSupport s = this.getDeployedSupport();
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[3];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                targetObjects[2] = ruleKey;
            }
            // Index 6 marks this method for both preInvoke and postInvoke.
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 6, s, targetObjects);
            beanRef.deleteResolveRule(credentials, revisionKey, ruleKey);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 6, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
    }

    public void deleteResolveRules(UserCredentials credentials, ConfigRevisionKey revisionKey, java.util.Set ruleKeys) throws java.rmi.RemoteException {
        EJSDeployedSupport s = this.getDeployedSupport();
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[3];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                // The whole ruleKeys set goes into a single slot; its elements are not spread into
                // the array.
                targetObjects[2] = ruleKeys;
            }
            // Index 7 marks this method for both preInvoke and postInvoke.
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 7, s, targetObjects);
            beanRef.deleteResolveRules(credentials, revisionKey, ruleKeys);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 7, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
    }

    public void updateResolveRule(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveRuleData ruleData) throws ResolveRulePriorityInUseException, java.rmi.RemoteException {
        EJSDeployedSupport s = this.getDeployedSupport();
        java.lang.Object[] targetObjects = (java.lang.Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targetObjects = new java.lang.Object[3];
                targetObjects[0] = credentials;
                targetObjects[1] = revisionKey;
                targetObjects[2] = ruleData;
            }
            ResolveRuleManagerBean beanRef = (ResolveRuleManagerBean) container.preInvoke(this, 8, s, targetObjects);
            beanRef.updateResolveRule(credentials, revisionKey, ruleData);
        } catch (com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (java.lang.Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Index 8 matches the preInvoke call above and is the highest index used in this
                // class.
                container.postInvoke(this, 8, s);
            } finally {
                this.putDeployedSupport(s);
            }
        }
    }
}
