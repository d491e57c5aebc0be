/*
 * Creates the client-facing wrapper objects for the role-code manager, with one method for the
 * remote view and one for the local view. Both ask the inherited EJSHome for a wrapper and cast it
 * to the view interface. Any failure is reported back through createFailure.
 */
package com.norvono.app.console.rolecode.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

public class EJSStatelessRoleCodeManagerHomeBean_17e777af
    extends EJSHome
{
    public EJSStatelessRoleCodeManagerHomeBean_17e777af()
            throws RemoteException
    {
        super();
    }

    public com.norvono.app.console.rolecode.ejb.RemoteRoleCodeManager create()
        throws javax.ejb.CreateException
        , java.rmi.RemoteException
    {
        // Cleared only after createWrapper and the cast both succeed, so any exception leaves it
        // true and the finally block calls createFailure.
        boolean createFailure = true;
        // Never assigned in this method, so createFailure always receives null.
        BeanO beanO = null;
        com.norvono.app.console.rolecode.ejb.RemoteRoleCodeManager remoteEJBObj = null;

        try
        {
            remoteEJBObj = (com.norvono.app.console.rolecode.ejb.RemoteRoleCodeManager) super.createWrapper(null);
            createFailure = false;
        }
        catch(javax.ejb.CreateException ex)
        {
            throw ex;
        }
        catch(java.rmi.RemoteException ex)
        {
            throw ex;
        }
        catch(java.lang.Throwable ex)
        {
            // CreateException and RemoteException pass through unchanged; any other throwable,
            // such as a ClassCastException from the cast, is wrapped in CreateFailureException.
            throw new CreateFailureException(ex);
        }
        finally
        {
            if(createFailure)
            {
                super.createFailure(beanO);
            }
        }

        return remoteEJBObj;
    }

    public com.norvono.app.console.rolecode.ejb.LocalRoleCodeManager create_Local()
        throws javax.ejb.CreateException
        , java.rmi.RemoteException
    {
        boolean createFailure = true;
        BeanO beanO = null;
        com.norvono.app.console.rolecode.ejb.LocalRoleCodeManager localEJBObj = null;
        boolean localTran = false;

        try
        {
            // Same flow as create, using createWrapper_Local and the local interface.
            localEJBObj = (com.norvono.app.console.rolecode.ejb.LocalRoleCodeManager) super.createWrapper_Local(null);
            createFailure = false;
        }
        catch(javax.ejb.CreateException ex)
        {
            throw ex;
        }
        catch(java.rmi.RemoteException ex)
        {
            throw ex;
        }
        catch(java.lang.Throwable ex)
        {
            throw new CreateFailureException(ex);
        }
        finally
        {
            if(createFailure)
            {
                super.createFailure(beanO);
            }
        }

        return localEJBObj;
    }
}
