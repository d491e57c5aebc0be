/*
 * Home bean that hands out client-side wrappers for the stateless conflict-rule bean. create
 * returns a RemoteConflictRuleManager and create_Local returns a LocalConflictRuleManager, each by
 * asking the inherited EJSHome for a wrapper with a null argument. Both share one failure path: a
 * flag set in every catch makes the finally block call createFailure.
 */
package com.norvono.app.console.conflictrule.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

public class EJSStatelessConflictRuleManagerHomeBean_114ea3a5 extends EJSHome
{




    public LocalConflictRuleManager create_Local()
        throws CreateException, java.rmi.RemoteException
    {
        // Never assigned in this method, so createFailure is always passed null.
        BeanO beanO = null;

        LocalConflictRuleManager result = null;

        // Lets the finally block tell a thrown exception from a normal return, so createFailure
        // runs only on failure.
        boolean exceptionThrown = false;

        try
        {
            result = (LocalConflictRuleManager)super.createWrapper_Local
                (null);
        }
        catch (CreateException ex)
        {
            exceptionThrown = true;
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            exceptionThrown = true;
            throw ex;
        }
        catch (Throwable ex)
        {
            // Any other throwable, including a ClassCastException from the result cast, is wrapped
            // in CreateFailureException.
            exceptionThrown = true;
            throw new CreateFailureException(ex);
        }
        finally
        {
            if (exceptionThrown)
            {
                super.createFailure(beanO);
            }
        }

        return result;
    }




    /**
     * Remote counterpart of create_Local, with the same flag and cleanup logic but using
     * createWrapper.
     */
    public RemoteConflictRuleManager create()
        throws CreateException, java.rmi.RemoteException
    {
        BeanO beanO = null;

        RemoteConflictRuleManager result = null;

        boolean exceptionThrown = false;

        try
        {
            result = (RemoteConflictRuleManager)super.createWrapper
                (null);
        }
        catch (CreateException ex)
        {
            exceptionThrown = true;
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            exceptionThrown = true;
            throw ex;
        }
        catch (Throwable ex)
        {
            exceptionThrown = true;
            throw new CreateFailureException(ex);
        }
        finally
        {
            if (exceptionThrown)
            {
                super.createFailure(beanO);
            }
        }

        return result;
    }

    public EJSStatelessConflictRuleManagerHomeBean_114ea3a5() throws java.rmi.RemoteException
    {
        super();
    }

}
