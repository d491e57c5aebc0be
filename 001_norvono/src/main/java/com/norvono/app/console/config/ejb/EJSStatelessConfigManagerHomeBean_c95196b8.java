/*
 * Creates configuration manager wrappers through EJSHome, one method for the remote view and one
 * for the local view, and reports a failed creation through createFailure before the exception
 * leaves.
 */
package com.norvono.app.console.config.ejb;

import com.ibm.ejs.container.BeanId;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessConfigManagerHomeBean_c95196b8 extends EJSHome
{

    public EJSStatelessConfigManagerHomeBean_c95196b8()
        throws RemoteException
    {
    }

    /**
     * Returns a remote wrapper; beanId and beanO stay null, since no bean is looked up here.
     */
    public RemoteConfigManager create()
        throws CreateException, RemoteException
    {
        boolean createFailure = false;
        BeanO beanO = null;
        BeanId beanId = null;
        try
        {
            return (RemoteConfigManager)super.createWrapper(beanId);
        }
        catch(CreateException createEx)
        {
            // CreateException and RemoteException pass through unchanged; the flag makes the
            // finally block call createFailure for them too.
            createFailure = true;
            throw createEx;
        }
        catch(RemoteException reEx)
        {
            createFailure = true;
            throw reEx;
        }
        catch(Throwable ex)
        {
            createFailure = true;
            // Other throwables, runtime ones included, become a CreateFailureException.
            throw new CreateFailureException(ex);
        }
        finally
        {
            if(createFailure)
                super.createFailure(beanO);
        }
    }

    /**
     * Local counterpart of create: it returns the LocalConfigManager view via createWrapper_Local
     * and handles failures the same way.
     */
    public LocalConfigManager create_Local()
        throws CreateException, RemoteException
    {
        boolean createFailure = false;
        BeanO beanO = null;
        BeanId beanId = null;
        boolean setOptimized = false;
        try
        {
            return (LocalConfigManager)super.createWrapper_Local(beanId);
        }
        catch(CreateException createEx)
        {
            createFailure = true;
            throw createEx;
        }
        catch(RemoteException reEx)
        {
            createFailure = true;
            throw reEx;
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
