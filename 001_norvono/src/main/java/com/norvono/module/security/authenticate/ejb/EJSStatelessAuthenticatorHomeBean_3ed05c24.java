/*
 * Home object for the stateless authenticator bean: each factory method asks the EJSHome base for
 * a remote or local wrapper and returns it typed as RemoteAuthenticator or LocalAuthenticator. Any
 * failure during creation sets a flag, and the finally block then reports it to the base class's
 * createFailure before the exception leaves. CreateException and RemoteException pass through
 * unchanged, while any other Throwable is wrapped in CreateFailureException.
 */
package com.norvono.module.security.authenticate.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

public class EJSStatelessAuthenticatorHomeBean_3ed05c24
        extends EJSHome {
    public EJSStatelessAuthenticatorHomeBean_3ed05c24()
            throws java.rmi.RemoteException {
    }

    public RemoteAuthenticator create()
            throws CreateException, java.rmi.RemoteException {
        BeanO d = null;
        Object bean = null;
        // The flag is tested in finally, so createFailure runs once per failed call and never on a
        // successful return.
        boolean createFailure = false;
        {
            try {
                return (
                        RemoteAuthenticator) super.createWrapper(null);
            } catch (CreateException ex) {
                createFailure = true;
                throw ex;
            } catch (java.rmi.RemoteException ex) {
                createFailure = true;
                throw ex;
            } catch (Throwable ex) {
                createFailure = true;
                throw new CreateFailureException(ex);
            } finally {
                if (createFailure) {
                    super.createFailure(d);
                }
            }
        }
    }

    public LocalAuthenticator create_Local()
            throws CreateException, java.rmi.RemoteException {
        BeanO d = null;
        Object bean = null;
        boolean createFailure = false;
        boolean isLocal = false;
        {
            try {
                // Local counterpart of create with the same failure handling, but the wrapper
                // comes from createWrapper_Local.
                return (
                        LocalAuthenticator) super.createWrapper_Local(null);
            } catch (CreateException ex) {
                createFailure = true;
                throw ex;
            } catch (java.rmi.RemoteException ex) {
                createFailure = true;
                throw ex;
            } catch (Throwable ex) {
                createFailure = true;
                throw new CreateFailureException(ex);
            } finally {
                if (createFailure) {
                    super.createFailure(d);
                }
            }
        }
    }
}
