/*
 * Serves the remote home interface of the validation manager. Its calls create a
 * RemoteDQMValidationManager, fetch EJB metadata and a home handle, and remove by primary key or
 * by handle. Each method asks container.preInvoke for an
 * EJSStatelessDQMValidationManagerHomeBean_ca11a6fa, forwards the call to it, then runs postInvoke
 * with the same index and returns the support object. The indices run 0 to 4 in declaration order.
 * CreateException and RemoveException are recorded as checked and rethrown as themselves, and
 * other throwables that reach the catch-all branch arrive wrapped in RemoteException.
 */
package com.norvono.app.console.dataquality.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessDQMValidationManagerHome_ca11a6fa extends EJSWrapper implements RemoteDQMValidationManagerHome
{
    public EJSRemoteStatelessDQMValidationManagerHome_ca11a6fa()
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

    public RemoteDQMValidationManager create()
            throws CreateException, RemoteException
    {
        // Goes to the container directly rather than through getDeployedSupport, which has the
        // same effect today because that helper only delegates, but a change to the helper would
        // not reach these methods.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        RemoteDQMValidationManager _EJB_result = null;
        try
        {
            // A zero-length array rather than null is built when JACC needs arguments, since
            // create takes none.
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            _EJB_result = ((EJSStatelessDQMValidationManagerHomeBean_ca11a6fa)(container.preInvoke(this, 0, s, args))).create();
        }
        catch(CreateException ex)
        {
            // Recorded as a checked exception and rethrown unchanged, so a failed create reaches
            // the caller as CreateException.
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
                // Index 0 here must match the index passed to preInvoke above.
                container.postInvoke(this, 0, s);
            }
            finally
            {
                // Runs even if postInvoke throws, so the support object is never kept past the
                // call.
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public EJBMetaData getEJBMetaData()
            throws RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        EJBMetaData _EJB_result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            // Uses index 1, and the metadata comes from the home bean instance that preInvoke
            // returns.
            _EJB_result = ((EJSStatelessDQMValidationManagerHomeBean_ca11a6fa)(container.preInvoke(this, 1, s, args))).getEJBMetaData();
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
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public HomeHandle getHomeHandle()
            throws RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        HomeHandle _EJB_result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            // Uses index 2, returning the handle from the home bean unchanged.
            _EJB_result = ((EJSStatelessDQMValidationManagerHomeBean_ca11a6fa)(container.preInvoke(this, 2, s, args))).getHomeHandle();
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
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJB_result;
    }

    public void remove(Object primaryKey)
            throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // Single slot for the primary key, filled only when the container reports that
                // JACC needs arguments.
                args[0] = primaryKey;
            }
            ((EJSStatelessDQMValidationManagerHomeBean_ca11a6fa)(container.preInvoke(this, 3, s, args))).remove(primaryKey);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoveException ex)
        {
            // RemoveException and RemoteException are unrelated types, so the order of these two
            // branches does not matter, and this one rethrows unwrapped after recording the
            // exception as checked.
            s.setCheckedException(ex);
            throw ex;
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
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public void remove(Handle handle)
            throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = handle;
            }
            ((EJSStatelessDQMValidationManagerHomeBean_ca11a6fa)(container.preInvoke(this, 4, s, args))).remove(handle);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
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
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
