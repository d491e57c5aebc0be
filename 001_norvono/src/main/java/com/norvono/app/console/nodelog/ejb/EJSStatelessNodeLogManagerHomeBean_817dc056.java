/*
 * Home bean that hands out wrappers for the node log manager: create returns the remote wrapper
 * and create_Local the local one, both built by the superclass. Each uses an ok flag that is set
 * only after the wrapper exists, so the finally block calls createFailure on every failing path.
 * CreateException and RemoteException pass through unchanged, and any other Throwable becomes a
 * CreateFailureException.
 */
package com.norvono.app.console.nodelog.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessNodeLogManagerHomeBean_817dc056 extends EJSHome
{

    // default constructor - throws RemoteException
    public EJSStatelessNodeLogManagerHomeBean_817dc056()
        throws RemoteException    {

    } // EJSStatelessNodeLogManagerHomeBean_817dc056


    // public methods for method: create
    public RemoteNodeLogManager create()
        throws CreateException, RemoteException    {
        // No bean instance is obtained here, so beanO stays null and is passed unchanged to
        // createWrapper and createFailure.
        BeanO beanO = null;
        RemoteNodeLogManager wrapper = null;
        boolean ok = false;

        try
        {
           wrapper = (RemoteNodeLogManager) super.createWrapper(beanO);
           ok = true;
        } // try  
        catch (CreateException ex1)
        {
            throw ex1;
        } // catch  
        catch (RemoteException ex2)
        {
          throw ex2;
        } // catch  
        catch (Throwable ex3)
        {
            throw new CreateFailureException(ex3);
        }finally  
        {
            // ok is still false for any exception, including the rethrown ones, so createFailure
            // runs before the exception leaves.
            if (ok == false)
              super.createFailure(beanO);
 		}// finally

    return(wrapper);
    } // create

    // public methods for method: create
    public LocalNodeLogManager create_Local()
        throws CreateException, RemoteException    {
        BeanO beanO = null;
        LocalNodeLogManager wrapper = null;
        boolean ok = false;

        try
        {
           wrapper = (LocalNodeLogManager) super.createWrapper_Local(beanO);
           ok = true;
        } // try  
        catch (CreateException ex1)
        {
            throw ex1;
        } // catch  
        catch (RemoteException ex2)
        {
          throw ex2;
        } // catch  
        catch (Throwable ex3)
        {
            throw new CreateFailureException(ex3);
        }finally  
        {
            if (ok == false)
              super.createFailure(beanO);
 		}// finally

    return(wrapper);
    } // create_Local


}
