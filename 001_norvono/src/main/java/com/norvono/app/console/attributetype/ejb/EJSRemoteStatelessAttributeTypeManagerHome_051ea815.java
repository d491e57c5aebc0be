/*
 * Remote home wrapper through which clients create and remove attribute type manager objects and
 * read home metadata. Each home method gets a per-call EJSDeployedSupport from the inherited
 * container field, calls preInvoke with a fixed index to obtain the home bean, and delegates to
 * it. It then always runs postInvoke with the same index and returns the support object, using
 * nested finally blocks. The indexes are 0 create, 1 getEJBMetaData, 2 getHomeHandle, 3
 * remove(Object) and 4 remove(Handle). CreateException and RemoveException are recorded as checked
 * and rethrown unchanged; any other Throwable is recorded as unchecked and rethrown wrapped in a
 * RemoteException.
 */
package com.norvono.app.console.attributetype.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * The remote home interface is served by forwarding each call to
 * EJSStatelessAttributeTypeManagerHomeBean_051ea815, which preInvoke returns as an Object and each
 * method casts.
 */
public class EJSRemoteStatelessAttributeTypeManagerHome_051ea815 extends EJSWrapper implements RemoteAttributeTypeManagerHome
{
    

    public EJSRemoteStatelessAttributeTypeManagerHome_051ea815() throws RemoteException
    {
        super();
    }

    /** Helper method, used by container classes only.  Do not use on client.*/
    public EJSDeployedSupport getDeployedSupport()
    {
        // Hands out the per-call support object; every value obtained this way must be given back
        // through putDeployedSupport once the call ends.
        return container.getEJSDeployedSupport(this);
    }

    /** Helper method, used by container classes only.  Do not use on client.*/
    public void putDeployedSupport(EJSDeployedSupport context)
    {
        // Gives a support object back to the container; the home methods below call the container
        // directly rather than going through this helper.
        container.putEJSDeployedSupport(context);
    }

    // Home interface methods

    
    public RemoteAttributeTypeManager create()
        throws CreateException, RemoteException
    {
        // This support object holds the state of this one invocation, including any exception
        // recorded in the catch blocks, until postInvoke reads it.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        RemoteAttributeTypeManager result = null;

        try
        {
            // An argument array is built only when the container reports that JACC authorization
            // needs the call's arguments; otherwise preInvoke receives null. create takes no
            // arguments, so the array is empty.
            if (container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[0];
            }

            // Index 0 tells the container that create is running, and the postInvoke call in the
            // finally block passes the same 0.
            EJSStatelessAttributeTypeManagerHomeBean_051ea815 beanRef = (EJSStatelessAttributeTypeManagerHomeBean_051ea815) container.preInvoke(this, 0, s, args);
            result = (RemoteAttributeTypeManager)
              beanRef.create();
        }
        catch (CreateException ex)
        {
            // A client checked exception.
            s.setCheckedException(ex);
            // An application exception: it is marked as checked so the container treats it as a
            // business outcome, then rethrown unchanged to the client.
            throw ex;
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            // The wrap lets an unchecked failure such as a ClassCastException leave through the
            // RemoteException throws clause, with the original kept as the cause.
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            // postInvoke sits inside its own try so that putEJSDeployedSupport still runs if
            // postInvoke throws, and the support object is returned on every path.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }

        return result;
    }

    
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJBMetaData result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[0];
            }

            // Index 1 identifies getEJBMetaData, matching the postInvoke call below.
            EJSStatelessAttributeTypeManagerHomeBean_051ea815 beanRef = (EJSStatelessAttributeTypeManagerHomeBean_051ea815) container.preInvoke(this, 1, s, args);
            result = (EJBMetaData)
              beanRef.getEJBMetaData();
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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

    
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        HomeHandle result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[0];
            }

            // Index 2 identifies getHomeHandle, matching the postInvoke call below.
            EJSStatelessAttributeTypeManagerHomeBean_051ea815 beanRef = (EJSStatelessAttributeTypeManagerHomeBean_051ea815) container.preInvoke(this, 2, s, args);
            result = (HomeHandle)
              beanRef.getHomeHandle();
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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

    
    public void remove(Object arg0)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        
        try
        {
            // A one-element array carries the object argument, so an authorization check can see
            // what is being removed.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }

            // Index 3 separates this overload from remove(Handle), which uses index 4.
            EJSStatelessAttributeTypeManagerHomeBean_051ea815 beanRef = (EJSStatelessAttributeTypeManagerHomeBean_051ea815) container.preInvoke(this, 3, s, args);
            beanRef.remove(arg0);
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            // An application exception
            s.setCheckedException(ex);
            // RemoveException is declared by the method, so it reaches the client as is rather
            // than wrapped.
            throw ex;
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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

    
    public void remove(Handle arg0)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = arg0;
            }

            // Index 4 identifies remove(Handle), matching the postInvoke call below.
            EJSStatelessAttributeTypeManagerHomeBean_051ea815 beanRef = (EJSStatelessAttributeTypeManagerHomeBean_051ea815) container.preInvoke(this, 4, s, args);
            beanRef.remove(arg0);
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            // An application exception
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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
