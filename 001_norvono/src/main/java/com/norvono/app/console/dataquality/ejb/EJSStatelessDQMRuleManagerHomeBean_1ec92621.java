/*
 * Creates the client views of the DQMRuleManager stateless bean for the container: create returns
 * a remote wrapper and create_Local a local one, each built by the inherited EJSHome wrapper
 * factory. Both methods set a flag on any failure, and their finally block reports that failure to
 * the container through createFailure before the exception leaves.
 */
package com.norvono.app.console.dataquality.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home for the DQMRuleManager bean, creating remote and local wrappers.
 */
public class EJSStatelessDQMRuleManagerHomeBean_1ec92621 extends EJSHome
{
    public EJSStatelessDQMRuleManagerHomeBean_1ec92621()
            throws RemoteException
    {
    }

    public RemoteDQMRuleManager create()
            throws CreateException, RemoteException
    {
        BeanO beanO = null;
        Object result = null;
        boolean createFailure = false;
        try
        {
            result = super.createWrapper(beanO);
            return (RemoteDQMRuleManager)result;
        }
        catch(CreateException ex)
        {
            // Checked exceptions from the create contract are passed on unchanged once the failure
            // is flagged.
            createFailure = true;
            throw ex;
        }
        catch(RemoteException ex)
        {
            createFailure = true;
            throw ex;
        }
        catch(Throwable ex)
        {
            // Any other throwable, runtime errors included, is wrapped in CreateFailureException,
            // so the caller sees only the declared create exceptions.
            createFailure = true;
            throw new CreateFailureException(ex);
        }
        finally
        {
            // Only the catch blocks set the flag, so a successful return skips createFailure.
            if(createFailure)
                super.createFailure(beanO);
        }
    }

    public LocalDQMRuleManager create_Local()
            throws CreateException, RemoteException
    {
        BeanO beanO = null;
        Object result = null;
        boolean createFailure = false;
        boolean createFailure_Local = false;
        try
        {
            // Follows the same steps as create but asks for the local wrapper, which in-process
            // callers receive.
            result = super.createWrapper_Local(beanO);
            return (LocalDQMRuleManager)result;
        }
        catch(CreateException ex)
        {
            createFailure = true;
            throw ex;
        }
        catch(RemoteException ex)
        {
            createFailure = true;
            throw ex;
        }
        catch(Throwable ex)
        {
            createFailure = true;
            throw new CreateFailureException(ex);
        }
        finally
        {
            if(createFailure)
                super.createFailure(beanO);
        }
    }
}
