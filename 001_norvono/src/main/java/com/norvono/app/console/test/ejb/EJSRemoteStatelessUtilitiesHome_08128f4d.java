/*
 * Serves remote clients of the Utilities home through create, getEJBMetaData, getHomeHandle and
 * two remove overloads. Each method takes an EJSDeployedSupport from the container and calls
 * preInvoke with a fixed method index, from 0 to 4 in the order they appear. It then forwards to
 * the home bean, calls postInvoke with the same index, and returns the support object in a nested
 * finally. Checked EJB exceptions are recorded with setCheckedException and rethrown unchanged.
 * Any other Throwable is recorded with setUncheckedException and rethrown wrapped in a
 * RemoteException.
 */
package com.norvono.app.console.test.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessUtilitiesHome_08128f4d extends EJSWrapper implements com.norvono.app.console.test.ejb.RemoteUtilitiesHome
{

    public EJSRemoteStatelessUtilitiesHome_08128f4d() throws RemoteException
    {
        super();
    }

    /**
     * This method and putDeployedSupport delegate straight to the container, so other code can get
     * and return a support object the same way these methods do.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

    public com.norvono.app.console.test.ejb.RemoteUtilities create() throws javax.ejb.CreateException, RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;

        com.norvono.app.console.test.ejb.RemoteUtilities result = null;
        try
        {
            // JACC arguments are built only on request. create has none, so the array is empty
            // rather than null.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }

            // Index 0 identifies create, and postInvoke below repeats it.
            com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d beanRef = (com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d)container.preInvoke(this, 0, s, args);

            // Calls the non-local create, so the bean builds a RemoteUtilities wrapper.
            result = beanRef.create();
        }
        catch (javax.ejb.CreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // There is no catch here, so a RemoteException from postInvoke propagates to the
                // caller. The inner finally still returns s to the container.
                container.postInvoke(this, 0, s);
            }

            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }


    public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        javax.ejb.EJBMetaData result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }

            // Index 1 is getEJBMetaData. Each remote method has its own index, and the preInvoke
            // and postInvoke calls in one method must use the same one.
            com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d beanRef = (com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d)container.preInvoke(this, 1, s, args);

            result = beanRef.getEJBMetaData();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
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

        return result;
    }

    public javax.ejb.HomeHandle getHomeHandle() throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        javax.ejb.HomeHandle result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }

            // Index 2 is getHomeHandle. The shape matches getEJBMetaData: there are no arguments
            // and no checked application exception.
            com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d beanRef = (com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d)container.preInvoke(this, 2, s, args);

            result = beanRef.getHomeHandle();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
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

        return result;
    }


    public void remove(java.lang.Object primaryKey) throws RemoteException, javax.ejb.RemoveException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The key is passed to JACC as the only argument. Index 3 keeps this overload
                // apart from remove(Handle), which uses 4.
                args = new Object[1];
                args[0] = primaryKey;
            }

            com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d beanRef = (com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d)container.preInvoke(this, 3, s, args);

            beanRef.remove(primaryKey);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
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


    public void remove(javax.ejb.Handle handle) throws RemoteException, javax.ejb.RemoveException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Same steps as remove(Object), except that the Handle is the JACC argument and
                // the index is 4.
                args = new Object[1];
                args[0] = handle;
            }

            com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d beanRef = (com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d)container.preInvoke(this, 4, s, args);

            beanRef.remove(handle);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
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
