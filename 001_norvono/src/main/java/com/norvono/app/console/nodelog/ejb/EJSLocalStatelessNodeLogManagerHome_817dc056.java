/*
 * Fronts the local home of the node log manager. Each call takes a support object from the
 * container and runs preInvoke with the method's index to get the home bean. It then delegates to
 * that bean, and finally runs postInvoke and hands the support object back. create asks the home
 * bean for a local wrapper through create_Local, while remove passes the key straight through.
 * Declared checked exceptions are recorded and rethrown, and other failures are only recorded as
 * unchecked local exceptions.
 */
package com.norvono.app.console.nodelog.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessNodeLogManagerHome_817dc056 extends EJSLocalWrapper implements LocalNodeLogManagerHome
{

    // public methods for method: create
    public LocalNodeLogManager create()
        throws CreateException    {
        // Taken before the try so the finally block can hand it back even when preInvoke fails.
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
        Object[] args = null;
        LocalNodeLogManager result = null;
        try
        {
           // The argument array is built only when the container asks for it, and preInvoke
           // receives null otherwise. create has no parameters, so its array is empty.
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[0] ;
           }
           // Index 0 identifies create and must match the index given to postInvoke below, while
           // remove uses 1.
           result = ((EJSStatelessNodeLogManagerHomeBean_817dc056) container.preInvoke(this, 0, s, args)).create_Local();
        } // try  
        catch (CreateException e)
        {
           s.setCheckedException(e);
           throw e;
        }  
        catch (RemoteException ex2)
        {
            // These branches record the failure on s without rethrowing it. If control carries on
            // past them, result is still null when returned.
            s.setUncheckedLocalException(ex2);
        } // catch  
        catch (Throwable ex3)
        {
            s.setUncheckedLocalException(ex3);
        }finally  
        {
            try
            {
            container.postInvoke(this, 0, s);
            }  // try
            catch (RemoteException ex4)
            {
               s.setUncheckedLocalException(ex4);
            }  // catch
            finally {
            // Nested finally, so the support object goes back to the container even when
            // postInvoke throws.
            container.putEJSDeployedSupport(s);
            } // finally 
		}// finally

    return(result);
    } // create

    // public methods for method: remove
    public void remove(Object pk)
        throws RemoveException, EJBException    {
        EJSDeployedSupport s =
         container.getEJSDeployedSupport(this); 
        Object[] args = null;
        try
        {
           if (container.doesJaccNeedsEJBArguments(this ))
           {
            	args = new Object[1] ;
            	args[0] = pk;
           }
           ((EJSStatelessNodeLogManagerHomeBean_817dc056) container.preInvoke(this, 1, s, args)).remove(pk);
        } // try  
        catch (RemoveException e)
        {
           s.setCheckedException(e);
           throw e;
        }
        catch (EJBException ex1)
        {
            // EJBException is a RuntimeException and would reach the Throwable branch anyway. It
            // gets the same handling here.
            s.setUncheckedLocalException(ex1);
        } // catch 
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
            container.postInvoke(this, 1, s);
            }  // try
            catch (RemoteException ex4)
            {
               s.setUncheckedLocalException(ex4);
            }  // catch
            finally {
            container.putEJSDeployedSupport(s);
            } // finally 
		}// finally

    } // remove


}
