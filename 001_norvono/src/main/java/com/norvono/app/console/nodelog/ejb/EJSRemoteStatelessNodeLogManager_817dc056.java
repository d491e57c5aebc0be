/*
 * Remote business front for the node log manager bean. selectByID, at index 0, and load, at index
 * 1, take a support object through getDeployedSupport and call preInvoke to obtain the
 * NodeLogManagerBean. They delegate with the same arguments, then run postInvoke and hand the
 * support object back through putDeployedSupport. A RemoteException from the container is recorded
 * but not rethrown from its catch, which leaves the result null. Any other Throwable is recorded
 * and rethrown wrapped in a RemoteException with the original as cause.
 */
package com.norvono.app.console.nodelog.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;

public class EJSRemoteStatelessNodeLogManager_817dc056 extends EJSWrapper implements RemoteNodeLogManager
{

    // default constructor - throws RemoteException
    public EJSRemoteStatelessNodeLogManager_817dc056()
        throws RemoteException    {
    } // EJSRemoteStatelessNodeLogManager_817dc056

    /**
     * Paired with putDeployedSupport. The business methods below route through both, so each
     * support object is taken and returned by the same wrapper.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    } // getDeployedSupport

    public void putDeployedSupport(EJSDeployedSupport support)
    {
        container.putEJSDeployedSupport(support);
    } // putDeployedSupport

    // public methods for method: selectByID
    public NodeLogData selectByID(UserCredentials cred, String id)
        throws RemoteException    {
        EJSDeployedSupport s =
         getDeployedSupport(); 
        Object[] args = null;
        NodeLogData result = null;
        try
        {
           // Arguments are collected only on the container's request, and otherwise null goes to
           // preInvoke.
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[2] ;
            	args[0] = cred;
            	args[1] = id;
           }
           result = ((NodeLogManagerBean) container.preInvoke(this, 0, s, args)).selectByID(cred , id);
        } // try  
        catch (RemoteException ex2)
        {
            s.setUncheckedException(ex2);
        } // catch  
        catch (Throwable ex3)
        {
            s.setUncheckedException(ex3);
            throw new RemoteException("bean method raised unchecked exception", ex3);
        }finally  
        {
            try
            {
            container.postInvoke(this, 0, s);
            }  // try
            finally {
            putDeployedSupport(s);
            } // finally 
 		}// finally

    return(result);
    } // selectByID

    // public methods for method: load
    public Map load(UserCredentials cred, Date start, Date end, String host, long count)
        throws RemoteException    {
        EJSDeployedSupport s =
         getDeployedSupport(); 
        Object[] args = null;
        Map result = null;
        try
        {
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[5] ;
            	args[0] = cred;
            	args[1] = start;
            	args[2] = end;
            	args[3] = host;
            	// The long count is boxed because the array holds objects. The bean still receives
            	// the primitive.
            	args[4] = new Long(count);
           }
           result = ((NodeLogManagerBean) container.preInvoke(this, 1, s, args)).load(cred , start , end , host , count);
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
            // A RemoteException here is not caught and reaches the caller.
            container.postInvoke(this, 1, s);
            }  // try
            finally {
            // Nested finally returns the support object even when postInvoke throws.
            putDeployedSupport(s);
            } // finally 
 		}// finally

    return(result);
    } // load


}
