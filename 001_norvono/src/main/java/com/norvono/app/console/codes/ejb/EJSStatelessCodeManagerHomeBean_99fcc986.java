/*
 * Acts as the home bean behind the code-manager home wrappers. create builds a remote wrapper
 * through EJSHome.createWrapper, and create_Local builds a local one through createWrapper_Local.
 * Both track success with a flag so that the finally block can report failed creations to the
 * superclass.
 */
package com.norvono.app.console.codes.ejb;

import com.ibm.ejs.container.CreateFailureException;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessCodeManagerHomeBean_99fcc986 extends com.ibm.ejs.container.EJSHome
{

    public RemoteCodeManager create()
        throws CreateException, RemoteException
    {
        com.ibm.ejs.container.BeanO beanO = null;
        Object bean = null;
        // The flag stays true until a wrapper is obtained. So any exit by exception, whether
        // rethrown or wrapped, reaches super.createFailure in finally.
        boolean createFailure = true;
        try {
            RemoteCodeManager wrapper = (RemoteCodeManager) super.createWrapper(null) ;
            createFailure = false;
            return wrapper;
        } catch (javax.ejb.CreateException ex) {
            throw ex;
        } catch (java.rmi.RemoteException rex) {
            throw rex;
        } catch (Throwable th) {
            // Throwables other than CreateException and RemoteException leave wrapped in
            // CreateFailureException with the original inside.
            CreateFailureException cfex = new CreateFailureException(th);
            throw cfex;
        } finally {
            if (createFailure) {
                super.createFailure(beanO);
            }
        }
    }

    public EJSStatelessCodeManagerHomeBean_99fcc986()
        throws RemoteException
    {
    }

    public LocalCodeManager create_Local()
    throws CreateException, RemoteException
    {
        com.ibm.ejs.container.BeanO beanO = null;
        Object bean = null;
        boolean createFailure = true;
        try {
            // Uses the same flag and exception handling as create, but goes through
            // createWrapper_Local and returns the local interface.
            LocalCodeManager wrapper = (LocalCodeManager) super.createWrapper_Local(null);
            createFailure = false;
            return wrapper;
        } catch (javax.ejb.CreateException ex) {
            throw ex;
        } catch (java.rmi.RemoteException rex) {
            throw rex;
        } catch (Throwable th) {
            CreateFailureException cfex = new CreateFailureException(th);
            throw cfex;
        } finally {
            if (createFailure) {
                super.createFailure(beanO);
            }
        }
    }
}
