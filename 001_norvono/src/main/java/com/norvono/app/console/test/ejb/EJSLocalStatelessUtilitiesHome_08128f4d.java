/*
 * Serves local clients of the Utilities home through create and remove. Each call fetches an
 * EJSDeployedSupport from the container, passes it to preInvoke, calls the matching method on the
 * home bean, then hands the same object to postInvoke and returns it with putEJSDeployedSupport.
 * Failures are recorded on that support object, checked ones with setCheckedException and the rest
 * with setUncheckedLocalException. Only CreateException and RemoveException are rethrown from the
 * catch blocks here.
 */
package com.norvono.app.console.test.ejb;

import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

public class EJSLocalStatelessUtilitiesHome_08128f4d extends EJSLocalWrapper implements com.norvono.app.console.test.ejb.LocalUtilitiesHome
{

    public com.norvono.app.console.test.ejb.LocaUtilities create() throws javax.ejb.CreateException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;

        com.norvono.app.console.test.ejb.LocaUtilities result = null;
        try
        {
            // The JACC argument array is built only when the container asks for it; otherwise
            // preInvoke gets null. create takes no parameters, so the array is empty.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }

            // Index 0 names create for this wrapper and is repeated in postInvoke below, so the
            // two must stay equal. preInvoke returns the home bean, which is cast to its concrete
            // class.
            com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d beanRef = (com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d)container.preInvoke(this, 0, s, args);

            // Goes through create_Local, so the bean returns the LocaUtilities view rather than
            // the remote one.
            result = beanRef.create_Local();
        }
        catch (javax.ejb.CreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // Runs even when postInvoke throws, so the support object goes back to the
                // container on every path.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public void remove(java.lang.Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // primaryKey is the only parameter, so it becomes element 0. remove uses index 1
                // in both preInvoke and postInvoke.
                args = new Object[1];
                args[0] = primaryKey;
            }

            com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d beanRef = (com.norvono.app.console.test.ejb.EJSStatelessUtilitiesHomeBean_08128f4d)container.preInvoke(this, 1, s, args);

            beanRef.remove(primaryKey);
        }
        catch (javax.ejb.RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (javax.ejb.EJBException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

}
