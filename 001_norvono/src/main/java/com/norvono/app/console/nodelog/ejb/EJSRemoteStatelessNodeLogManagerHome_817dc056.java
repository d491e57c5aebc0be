/*
 * Remote home front for the node log manager. create, getEJBMetaData, getHomeHandle and both
 * remove forms follow one pattern with fixed method indexes 0 through 4 in that order. Each takes
 * a support object, calls preInvoke to get the home bean and delegates to it. It then runs
 * postInvoke and returns the support object in nested finally blocks. CreateException and
 * RemoveException are recorded with setCheckedException and rethrown unchanged. Any other
 * Throwable except RemoteException is recorded as unchecked and rethrown wrapped in a
 * RemoteException that carries it as the cause.
 */
package com.norvono.app.console.nodelog.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessNodeLogManagerHome_817dc056 extends EJSWrapper implements RemoteNodeLogManagerHome
{

    // default constructor - throws RemoteException
    public EJSRemoteStatelessNodeLogManagerHome_817dc056()
        throws RemoteException    {
    } // EJSRemoteStatelessNodeLogManagerHome_817dc056

    /**
     * Exposes the container's get and put of support objects to outside callers, while the methods
     * in this class call the container directly.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    } // getDeployedSupport

    public void putDeployedSupport(EJSDeployedSupport support)
    {
        container.putEJSDeployedSupport(support);
    } // putDeployedSupport

    // public methods for method: create
    public RemoteNodeLogManager create()
        throws CreateException, RemoteException    {
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
        Object[] args = null;
        RemoteNodeLogManager result = null;
        try
        {
           // The container decides whether it needs the arguments. If it doesn't, preInvoke gets
           // null instead of an array.
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[0] ;
           }
           // Uses the home bean's create, not create_Local, so the result has the remote wrapper
           // type.
           result = ((EJSStatelessNodeLogManagerHomeBean_817dc056) container.preInvoke(this, 0, s, args)).create();
        } // try  
        catch (CreateException e)
        {
           s.setCheckedException(e);
           throw e;
        }  
        catch (RemoteException ex2)
        {
            // A RemoteException is recorded but not rethrown from this branch. The method then
            // goes on to return result, which is still null.
            s.setUncheckedException(ex2);
        } // catch  
        catch (Throwable ex3)
        {
            s.setUncheckedException(ex3);
            // Keeps the original as the cause. For example, a NullPointerException raised in the
            // bean reaches the client as a RemoteException with this fixed message and that cause.
            throw new RemoteException("bean method raised unchecked exception", ex3);
        }finally  
        {
            try
            {
            // A RemoteException from postInvoke is not caught here and propagates to the caller,
            // as the throws clause allows.
            container.postInvoke(this, 0, s);
            }  // try
            finally {
            // Inner finally returns the support object even if postInvoke throws.
            container.putEJSDeployedSupport(s);
            } // finally 
 		}// finally

    return(result);
    } // create

    // public methods for method: getEJBMetaData
    public EJBMetaData getEJBMetaData()
        throws RemoteException    {
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
        Object[] args = null;
        EJBMetaData result = null;
        try
        {
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[0] ;
           }
           // Index 1 identifies getEJBMetaData, and the same number goes to postInvoke.
           result = ((EJSStatelessNodeLogManagerHomeBean_817dc056) container.preInvoke(this, 1, s, args)).getEJBMetaData();
        } // try  
        catch (RemoteException ex1)
        {
            s.setUncheckedException(ex1);
        } // catch  
        catch (Throwable ex2)
        {
            s.setUncheckedException(ex2);
            throw new RemoteException("bean method raised unchecked exception", ex2);
        }finally  
        {
            try
            {
            container.postInvoke(this, 1, s);
            }  // try
            finally {
            container.putEJSDeployedSupport(s);
            } // finally 
 		}// finally

    return(result);
    } // getEJBMetaData

    // public methods for method: getHomeHandle
    public HomeHandle getHomeHandle()
        throws RemoteException    {
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
        Object[] args = null;
        HomeHandle result = null;
        try
        {
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[0] ;
           }
           // Index 2 identifies getHomeHandle, matched in postInvoke below.
           result = ((EJSStatelessNodeLogManagerHomeBean_817dc056) container.preInvoke(this, 2, s, args)).getHomeHandle();
        } // try  
        catch (RemoteException ex1)
        {
            s.setUncheckedException(ex1);
        } // catch  
        catch (Throwable ex2)
        {
            s.setUncheckedException(ex2);
            throw new RemoteException("bean method raised unchecked exception", ex2);
        }finally  
        {
            try
            {
            container.postInvoke(this, 2, s);
            }  // try
            finally {
            container.putEJSDeployedSupport(s);
            } // finally 
 		}// finally

    return(result);
    } // getHomeHandle

    // public methods for method: remove
    public void remove(Object pk)
        throws RemoteException, RemoveException    {
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
        Object[] args = null;
        try
        {
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[1] ;
            	// The primary key is forwarded as given, with no null check here.
            	args[0] = pk;
           }
           ((EJSStatelessNodeLogManagerHomeBean_817dc056) container.preInvoke(this, 3, s, args)).remove(pk);
        } // try  
        catch (RemoteException ex1)
        {
            // RemoteException and RemoveException are unrelated types, so the order of these
            // catches does not matter.
            s.setUncheckedException(ex1);
        } // catch  
        catch (RemoveException e)
        {
           s.setCheckedException(e);
           throw e;
        }  
        catch (Throwable ex3)
        {
            s.setUncheckedException(ex3);
            throw new RemoteException("bean method raised unchecked exception", ex3);
        }finally  
        {
            try
            {
            container.postInvoke(this, 3, s);
            }  // try
            finally {
            container.putEJSDeployedSupport(s);
            } // finally 
 		}// finally

    } // remove

    // public methods for method: remove
    public void remove(Handle han)
        throws RemoteException, RemoveException    {
        // Index 4 separates this handle-based remove from the key-based one at index 3.
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
        Object[] args = null;
        try
        {
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[1] ;
            	args[0] = han;
           }
           ((EJSStatelessNodeLogManagerHomeBean_817dc056) container.preInvoke(this, 4, s, args)).remove(han);
        } // try  
        catch (RemoteException ex1)
        {
            s.setUncheckedException(ex1);
        } // catch  
        catch (RemoveException e)
        {
           s.setCheckedException(e);
           throw e;
        }  
        catch (Throwable ex3)
        {
            s.setUncheckedException(ex3);
            throw new RemoteException("bean method raised unchecked exception", ex3);
        }finally  
        {
            try
            {
            container.postInvoke(this, 4, s);
            }  // try
            finally {
            container.putEJSDeployedSupport(s);
            } // finally 
 		}// finally

    } // remove


}
