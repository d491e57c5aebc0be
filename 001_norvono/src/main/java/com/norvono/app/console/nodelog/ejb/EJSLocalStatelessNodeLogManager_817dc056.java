/*
 * Local business front for the node log manager bean. selectByID and load each take a support
 * object from the container and call preInvoke with their method index, 0 and 1, to obtain a
 * NodeLogManagerBean. They delegate to it with the same arguments, then run postInvoke and return
 * the support object in nested finally blocks. Failures are recorded on the support object as
 * unchecked local exceptions rather than rethrown from the catch blocks, and the result stays null
 * in that case.
 */
package com.norvono.app.console.nodelog.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;

public class EJSLocalStatelessNodeLogManager_817dc056 extends EJSLocalWrapper implements LocalNodeLogManager
{

    // public methods for method: selectByID
    public NodeLogData selectByID(UserCredentials cred, String id)
     {
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
        Object[] args = null;
        NodeLogData result = null;
        try
        {
           // Only when the container requests them are the arguments copied into an array, in
           // parameter order, for preInvoke.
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
            // The bean's selectByID declares no checked exceptions, so this RemoteException can
            // only come from the container calls in the try.
            s.setUncheckedLocalException(ex2);
        } // catch  
        catch (Throwable ex3)
        {
            s.setUncheckedLocalException(ex3);
        }finally  
        {
            try
            {
            // Index 0 must match the one passed to preInvoke for selectByID.
            container.postInvoke(this, 0, s);
            }  // try
            catch (RemoteException ex4)
            {
               s.setUncheckedLocalException(ex4);
            }  // catch
            finally {
            container.putEJSDeployedSupport(s);
            } // finally 
		}// finally

    return(result);
    } // selectByID

    // public methods for method: load
    public Map load(UserCredentials cred, Date start, Date end, String host, long count)
     {
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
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
            	// The array holds only objects, so the primitive count is boxed as a Long. The
            	// bean itself still receives the primitive value.
            	args[4] = new Long(count);
           }
           result = ((NodeLogManagerBean) container.preInvoke(this, 1, s, args)).load(cred , start , end , host , count);
        } // try  
        catch (RemoteException ex2)
        {
            s.setUncheckedLocalException(ex2);
        } // catch  
        catch (Throwable ex3)
        {
            s.setUncheckedLocalException(ex3);
        }finally  
        {
            try
            {
            // Index 1 must match the one passed to preInvoke for load.
            container.postInvoke(this, 1, s);
            }  // try
            catch (RemoteException ex4)
            {
               s.setUncheckedLocalException(ex4);
            }  // catch
            finally {
            // Inner finally returns the support object even when postInvoke throws.
            container.putEJSDeployedSupport(s);
            } // finally 
		}// finally

    return(result);
    } // load


}
