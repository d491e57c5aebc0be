/*
 * Gives remote clients three argument-free calls on DQMValidationManagerBean: one returns the rule
 * validator, and the other two return maps of multi-function and single-function rules. When JACC
 * asks for arguments, an empty array is passed because none exist. Indices 0, 1 and 2 follow
 * declaration order, and each method reuses its index in its postInvoke. Every result is returned
 * unchanged, and throwables that reach the catch-all branch arrive wrapped in RemoteException.
 */
package com.norvono.app.console.dataquality.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.dataquality.DQMRuleValidator;

import java.rmi.RemoteException;
import java.util.Map;

public class EJSRemoteStatelessDQMValidationManager_ca11a6fa extends EJSWrapper implements RemoteDQMValidationManager
{
    public EJSRemoteStatelessDQMValidationManager_ca11a6fa()
            throws RemoteException
    {
    }

    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

    public DQMRuleValidator getValidator()
            throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        DQMRuleValidator _EJB_result = null;
        try
        {
            // Zero-length rather than null once arguments are requested, so the container always
            // receives an array in that case.
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            // Uses index 0, and the cast ties the wrapper to DQMValidationManagerBean, so any
            // other bean type would fail here and reach the caller as RemoteException.
            _EJB_result = ((DQMValidationManagerBean)(container.preInvoke(this, 0, s, args))).getValidator();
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
                // Kept inside the outer finally so that it runs whether the bean call returned or
                // threw.
                container.postInvoke(this, 0, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public Map getMultiFunctionRules()
            throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        Map _EJB_result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            // Uses index 1, returning the bean's multi-function rule map as is.
            _EJB_result = ((DQMValidationManagerBean)(container.preInvoke(this, 1, s, args))).getMultiFunctionRules();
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

    public Map getSingleFunctionRules()
            throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = (Object[])null;
        Map _EJB_result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            // Uses index 2, returning the bean's single-function rule map as is.
            _EJB_result = ((DQMValidationManagerBean)(container.preInvoke(this, 2, s, args))).getSingleFunctionRules();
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
}
