/*
 * Home bean that the wrappers call to create attribute type manager objects. create_Local asks the
 * EJSHome superclass for a local wrapper and create asks it for a remote one, and each casts the
 * result to the matching interface. Any failure sets a flag so the finally block reports it
 * through createFailure before the exception leaves. CreateException and RemoteException propagate
 * unchanged, and anything else is wrapped in CreateFailureException.
 */
package com.norvono.app.console.attributetype.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessAttributeTypeManagerHomeBean_051ea815 extends EJSHome
{
    

    public EJSStatelessAttributeTypeManagerHomeBean_051ea815()
        throws RemoteException
    {
        super();
    }

    // Methods for local home interface

    public LocalAttributeTypeManager create_Local()
        throws CreateException, RemoteException
    {
        BeanO beanO = null;
        boolean createFailure = false;
        LocalAttributeTypeManager result = null;

        try
        {
            // The superclass builds the local wrapper object that is handed to the local client.
            Object ejb = super.createWrapper_Local(null);
            // If the wrapper did not implement LocalAttributeTypeManager, the ClassCastException
            // would be caught by the Throwable clause, set the flag and leave as a
            // CreateFailureException.
            result = (LocalAttributeTypeManager) ejb;
        }
        catch (CreateException ex)
        {
            createFailure = true;
            throw ex;
        }
        catch (RemoteException ex)
        {
            createFailure = true;
            throw ex;
        }
        catch (Throwable ex)
        {
            createFailure = true;
            throw new CreateFailureException(ex);
        }
        finally
        {
            // A flag is used instead of cleanup in each catch, so the success path skips
            // createFailure and every failure path runs it exactly once.
            if (createFailure)
            {
                super.createFailure(beanO);
            }
        }

        return result;
    }

    // Methods for remote home interface

    public RemoteAttributeTypeManager create()
        throws CreateException, RemoteException
    {
        BeanO beanO = null;
        boolean createFailure = false;
        RemoteAttributeTypeManager result = null;

        try
        {
            // The remote counterpart of createWrapper_Local; the result is cast to
            // RemoteAttributeTypeManager.
            Object ejb = super.createWrapper(null);
            result = (RemoteAttributeTypeManager) ejb;
        }
        catch (CreateException ex)
        {
            createFailure = true;
            throw ex;
        }
        catch (RemoteException ex)
        {
            createFailure = true;
            throw ex;
        }
        catch (Throwable ex)
        {
            createFailure = true;
            throw new CreateFailureException(ex);
        }
        finally
        {
            // Same single cleanup point as in create_Local, reached only after one of the three
            // catch clauses set the flag.
            if (createFailure)
            {
                super.createFailure(beanO);
            }
        }

        return result;
    }
}
