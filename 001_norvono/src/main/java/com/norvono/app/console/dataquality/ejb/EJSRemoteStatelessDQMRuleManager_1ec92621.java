/*
 * Forwards remote calls about data quality rules to DQMRuleManagerBean. The calls cover checking a
 * rule by key or by name, order weight queries, lookup of one rule, filtered lists of rules,
 * create, update, and delete of one rule or a set of rules. Every call is scoped by caller
 * credentials and a configuration revision key. Each wrapper method passes its arguments unchanged
 * to the bean method of the same name and returns that method's result. All methods share the
 * inherited container field, which supplies the support object, the bean instance and the check on
 * whether authorization needs arguments. DQMRuleOrderWeightInUseException from create or update
 * reaches the caller as itself, while throwables that reach the catch-all branch arrive wrapped in
 * RemoteException.
 */
package com.norvono.app.console.dataquality.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dataquality.DQMRuleData;
import com.norvono.app.console.dataquality.DQMRuleKey;
import com.norvono.app.console.dataquality.DQMRuleOrderWeightInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * Remote wrapper for DQMRuleManagerBean. Every business method follows one pattern. It borrows an
 * EJSDeployedSupport, lets the container run preInvoke, and calls the bean instance that preInvoke
 * returns. It then runs postInvoke and hands the support object back. The integer passed to
 * preInvoke and postInvoke identifies the method. Each method keeps its own fixed index, 0 through
 * 10, and must use the same index in both calls.
 */
public class EJSRemoteStatelessDQMRuleManager_1ec92621 extends EJSWrapper implements RemoteDQMRuleManager
{
    public EJSRemoteStatelessDQMRuleManager_1ec92621()
            throws RemoteException
    {
    }

    /**
     * Borrows a support object from the container for a single call, and every business method
     * pairs it with exactly one putDeployedSupport in its innermost finally block.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    /**
     * Hands s back to the container, and each method calls it last, even when postInvoke throws.
     */
    public void putDeployedSupport(EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

    /**
     * Uses index 0, and the overload taking a rule name uses index 1, so the index, not the Java
     * method name, tells the container which of the two overloads is running.
     */
    public boolean checkDQMRule(UserCredentials userInfo, ConfigRevisionKey confKey, DQMRuleKey ruleKey)
            throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Stays null unless the container reports that JACC authorization needs the call's
        // arguments, so the array is built only when asked for and preInvoke otherwise receives
        // null.
        Object args[] = (Object[])null;
        // Starts as false so the variable is definitely assigned at the return after the try
        // statement, which Java requires because a catch branch can complete without assigning it.
        boolean _EJB_result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Arguments go in parameter order, so position 2 holds ruleKey here and holds the
                // rule name in the overload below.
                args = new Object[3];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = ruleKey;
            }
            // The cast ties this wrapper to DQMRuleManagerBean, and a ClassCastException here
            // would skip the first two catch branches, hit the Throwable branch and reach the
            // caller as RemoteException.
            _EJB_result = ((DQMRuleManagerBean)(container.preInvoke(this, 0, s, args))).checkDQMRule(userInfo, confKey, ruleKey);
        }
        catch(NullPointerException ex)
        {
            // Caught ahead of the Throwable branch, so a NullPointerException is recorded as
            // unchecked on s without being wrapped in RemoteException.
            s.setUncheckedException(ex);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            // Covers any other runtime exception or error from preInvoke or the bean, records it
            // on s and rethrows it inside a RemoteException with a fixed message and the original
            // as the cause.
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The nested try makes sure the support object goes back to the container even if
            // postInvoke itself throws.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public boolean checkDQMRule(UserCredentials userInfo, ConfigRevisionKey confKey, String name)
            throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        boolean _EJB_result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = name;
            }
            // Index 1 keeps this name-based overload apart from the key-based one, and because
            // this variant has no NullPointerException branch, an NPE from the bean takes the
            // Throwable path and arrives wrapped in RemoteException.
            _EJB_result = ((DQMRuleManagerBean)(container.preInvoke(this, 1, s, args))).checkDQMRule(userInfo, confKey, name);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public boolean checkDQMRuleOrderWeight(UserCredentials userInfo, ConfigRevisionKey confKey, String ruleName, int orderWeight)
            throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        boolean _EJB_result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = ruleName;
                // The int is boxed because the array holds objects, so an orderWeight of 5 becomes
                // Integer 5 at position 3, while the bean call below still receives the primitive.
                args[3] = new Integer(orderWeight);
            }
            // Uses index 2, and the same index goes to postInvoke in the finally block.
            _EJB_result = ((DQMRuleManagerBean)(container.preInvoke(this, 2, s, args))).checkDQMRuleOrderWeight(userInfo, confKey, ruleName, orderWeight);
        }
        catch(NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public int getNextDQMRuleOrderWeight(UserCredentials userInfo, ConfigRevisionKey confKey, String ruleName)
            throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        // Zero is only the initial value that satisfies definite assignment, and a normal bean
        // return replaces it.
        int _EJB_result = 0;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = ruleName;
            }
            // Index 10, used again in the matching postInvoke.
            _EJB_result = ((DQMRuleManagerBean)(container.preInvoke(this, 10, s, args))).getNextDQMRuleOrderWeight(userInfo, confKey, ruleName);
        }
        catch(NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public DQMRuleData getDQMRule(UserCredentials userInfo, ConfigRevisionKey confKey, DQMRuleKey ruleKey)
            throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        DQMRuleData _EJB_result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = ruleKey;
            }
            // Uses index 3, and the DQMRuleData returned by the bean is passed straight back to
            // the caller.
            _EJB_result = ((DQMRuleManagerBean)(container.preInvoke(this, 3, s, args))).getDQMRule(userInfo, confKey, ruleKey);
        }
        catch(NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public DQMRuleKey createDQMRule(UserCredentials userInfo, ConfigRevisionKey confKey, DQMRuleData ruleData)
            throws DQMRuleOrderWeightInUseException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        DQMRuleKey _EJB_result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = ruleData;
            }
            // Uses index 4, and the key the bean returns for the new rule is what the caller
            // receives.
            _EJB_result = ((DQMRuleManagerBean)(container.preInvoke(this, 4, s, args))).createDQMRule(userInfo, confKey, ruleData);
        }
        catch(DQMRuleOrderWeightInUseException ex)
        {
            // The declared checked exception is recorded with setCheckedException rather than as
            // unchecked and rethrown as itself, so callers can catch
            // DQMRuleOrderWeightInUseException directly instead of a RemoteException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public Map getDQMRules(UserCredentials userInfo, ConfigRevisionKey confKey, Filter filter)
            throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        Map _EJB_result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = filter;
            }
            // Uses index 5 for the three-argument list call, while the four-argument overload
            // below uses 6.
            _EJB_result = ((DQMRuleManagerBean)(container.preInvoke(this, 5, s, args))).getDQMRules(userInfo, confKey, filter);
        }
        catch(NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public Map getDQMRules(UserCredentials userInfo, ConfigRevisionKey confKey, String uniqueMethodName, Filter filter)
            throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        Map _EJB_result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots because uniqueMethodName sits at position 2 ahead of filter, matching
                // the parameter order.
                args = new Object[4];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = uniqueMethodName;
                args[3] = filter;
            }
            _EJB_result = ((DQMRuleManagerBean)(container.preInvoke(this, 6, s, args))).getDQMRules(userInfo, confKey, uniqueMethodName, filter);
        }
        catch(NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public void deleteDQMRule(UserCredentials userInfo, ConfigRevisionKey confKey, DQMRuleKey ruleKey)
            throws RemoteException
    {
        // Returns void, so unlike the query methods there is no result variable, and index 7 pairs
        // preInvoke with postInvoke.
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = ruleKey;
            }
            ((DQMRuleManagerBean)(container.preInvoke(this, 7, s, args))).deleteDQMRule(userInfo, confKey, ruleKey);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    public void deleteDQMRules(UserCredentials userInfo, ConfigRevisionKey confKey, Set ruleKeys)
            throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userInfo;
                args[1] = confKey;
                // The whole Set goes into a single slot, not spread element by element, so args
                // always has three entries however many keys are passed.
                args[2] = ruleKeys;
            }
            ((DQMRuleManagerBean)(container.preInvoke(this, 8, s, args))).deleteDQMRules(userInfo, confKey, ruleKeys);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Uses index 9, and, like createDQMRule, it rethrows DQMRuleOrderWeightInUseException
     * unwrapped, so an order weight clash on update surfaces to the caller under its own type.
     */
    public void updateDQMRule(UserCredentials userInfo, ConfigRevisionKey confKey, DQMRuleData ruleData, DQMRuleKey ruleKey)
            throws DQMRuleOrderWeightInUseException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots, with ruleData at position 2 ahead of ruleKey at position 3, matching
                // the parameter order of the bean method.
                args = new Object[4];
                args[0] = userInfo;
                args[1] = confKey;
                args[2] = ruleData;
                args[3] = ruleKey;
            }
            ((DQMRuleManagerBean)(container.preInvoke(this, 9, s, args))).updateDQMRule(userInfo, confKey, ruleData, ruleKey);
        }
        catch(DQMRuleOrderWeightInUseException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }
}
