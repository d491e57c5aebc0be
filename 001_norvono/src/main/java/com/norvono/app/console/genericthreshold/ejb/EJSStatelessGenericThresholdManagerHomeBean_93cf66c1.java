/*
 * Home bean that produces manager wrappers: create asks the EJSHome superclass for a remote
 * wrapper, and create_Local asks it for a local one. Both methods share the same failure path. A
 * CreateException or RemoteException propagates unchanged, and any other throwable becomes a
 * CreateFailureException. In every failure case createFailure is called in the finally block
 * before the exception leaves.
 */
package com.norvono.app.console.genericthreshold.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessGenericThresholdManagerHomeBean_93cf66c1 extends EJSHome
{
    public EJSStatelessGenericThresholdManagerHomeBean_93cf66c1() throws RemoteException
    {
    }
    
    public RemoteGenericThresholdManager create() throws CreateException, RemoteException
    {
        BeanO beanO =  null;
        Object beanObject = null;
        // The flag is set only in the catch blocks, so the finally block reports a failure only
        // after an exception.
        boolean createFailed = false;
        
        RemoteGenericThresholdManager wrapper = null;
        
        try
        {
            // Passing null to createWrapper lets the superclass build the wrapper without a bean
            // object from this method.
            wrapper = (RemoteGenericThresholdManager) super.createWrapper(null);
            
        }
        catch (CreateException cex)
        {
            createFailed = true;
            throw cex;
        }
        catch (RemoteException rex)
        {
            createFailed = true;
            throw rex;
        }
        catch (Throwable t)
        {
             createFailed = true;
             // Any other throwable, for example a ClassCastException from the cast, is wrapped so
             // the method only throws its declared types.
             throw new CreateFailureException(t);
        }
        finally
        {
             // Runs after the exception has been assigned but before it propagates, so the home is
             // notified first.
             if (createFailed)
             {
              super.createFailure(beanO);
             }
        }
        return wrapper;
    }
    
    public LocalGenericThresholdManager create_Local() throws CreateException, RemoteException
    {
        BeanO beanO =  null;
        Object beanObject = null;
        boolean createFailed = false;
        boolean localSetup = false;
        
        LocalGenericThresholdManager wrapper = null;
        
        try
        {
            // Works like create, but uses the local wrapper factory and casts to the local
            // interface.
            wrapper = (LocalGenericThresholdManager) super.createWrapper_Local(null);
            
        }
        catch (CreateException cex)
        {
            createFailed = true;
            throw cex;
        }
        catch (RemoteException rex)
        {
            createFailed = true;
            throw rex;
        }
        catch (Throwable t)
        {
             createFailed = true;
             throw new CreateFailureException(t);
        }
        finally
        {
             // The local path gets the same failure notification as the remote one.
             if (createFailed)
             {
              super.createFailure(beanO);
             }
        }
        return wrapper;
    }
}
