/*
 * Home bean behind both wrappers: create serves the remote home and create_Local serves the local
 * one. Each asks the EJSHome base class for a new wrapper, passing null, and casts the result to
 * the matching view. A createFailed flag, set in every catch, makes the finally block call
 * createFailure only when creation threw. CreateException and RemoteException pass through
 * unchanged, and any other Throwable is rethrown as a CreateFailureException that wraps it.
 */
package com.norvono.app.console.test.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

public class EJSStatelessUtilitiesHomeBean_08128f4d extends EJSHome
{

    public EJSStatelessUtilitiesHomeBean_08128f4d() throws RemoteException 
    {
        super();
    }

    public com.norvono.app.console.test.ejb.RemoteUtilities create() throws javax.ejb.CreateException, RemoteException 
    {
        boolean createFailed = false;
        BeanO ivBeanO = null;
        Object key = null;
        try
        {
            // The cast fixes the view returned to remote clients. create_Local below uses
            // createWrapper_Local and LocaUtilities instead.
            return (com.norvono.app.console.test.ejb.RemoteUtilities) super.createWrapper(null);
        }
        catch (javax.ejb.CreateException ex)
        {
            createFailed = true;
            throw ex;
        }
        catch (RemoteException ex)
        {
            createFailed = true;
            throw ex;
        }
        catch (Throwable ex)
        {
            createFailed = true;
            throw new com.ibm.ejs.container.CreateFailureException(ex);
        }
        finally
        {
            // A normal return leaves createFailed false, so the return from try skips
            // createFailure.
            if (createFailed)
            {
                super.createFailure(ivBeanO);
            }
        }
    }

    public com.norvono.app.console.test.ejb.LocaUtilities create_Local() throws javax.ejb.CreateException, RemoteException 
    {
        boolean createFailed = false;
        BeanO ivBeanO = null;
        Object key = null;
        boolean local = false;
        try
        {
            return (com.norvono.app.console.test.ejb.LocaUtilities) super.createWrapper_Local(null);
        }
        catch (javax.ejb.CreateException ex)
        {
            createFailed = true;
            throw ex;
        }
        catch (RemoteException ex)
        {
            createFailed = true;
            throw ex;
        }
        catch (Throwable ex)
        {
            createFailed = true;
            throw new com.ibm.ejs.container.CreateFailureException(ex);
        }
        finally
        {
            if (createFailed)
            {
                super.createFailure(ivBeanO);
            }
        }
    }
}
