/*
 * Supplies the create methods that hand out remote and local wrappers for the stateless output
 * format manager, and both delegate wrapper construction to EJSHome. Each follows one pattern: any
 * failure sets a flag, and the finally block then reports it through createFailure before the
 * exception leaves the method.
 */
package com.norvono.app.console.umfoutputformat.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSWrapperBase;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/** 
  * <code>EJSStatelessUMFOutputFormatManagerHomeBean_f9a86359</code> is the home implementation
  * of the stateless <code>UMFOutputFormatManager</code> bean.
  */
public class EJSStatelessUMFOutputFormatManagerHomeBean_f9a86359 extends EJSHome
{
    /**
      * Constructs a new instance.
      */
    public EJSStatelessUMFOutputFormatManagerHomeBean_f9a86359() throws java.rmi.RemoteException
    {
        super();
    }

    /**
      * <p>Creates a remote wrapper for the bean.</p>
      * @exception java.rmi.RemoteException thrown if error occurs mapping to the remote interface.
      */
    public com.norvono.app.console.umfoutputformat.ejb.RemoteUMFOutputFormatManager create(

    ) throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        BeanO beanO = null;
        EJSWrapperBase wBase = null;
        boolean createFailed = false;
        try {
            // The returned wrapper is cast to the remote interface; if the cast fails, the
            // Throwable branch reports it as a create failure.
            wBase = super.createWrapper(beanO);
            return (com.norvono.app.console.umfoutputformat.ejb.RemoteUMFOutputFormatManager) wBase;
        } catch (CreateException ce) {
           createFailed = true;
           // Declared exceptions are rethrown as they are, after the flag is set so the finally
           // block still reports the failure.
           throw ce;
        } catch (RemoteException re) {
           createFailed = true;
           throw re;
        } catch (Throwable ex) {
           createFailed = true;
           // Any other throwable, including unchecked ones, is wrapped in CreateFailureException
           // with the original as its cause.
           throw new CreateFailureException(ex); 
        } finally {
            // Only failed attempts are reported; on success the flag stays false and the wrapper
            // is returned as created.
            if (createFailed) {
               super.createFailure(beanO);
            }
        }
    }

    /**
      * <p>Creates a local wrapper for the bean.</p>
      * @exception java.rmi.RemoteException thrown if error occurs mapping to the local interface.
      */
    public com.norvono.app.console.umfoutputformat.ejb.LocalUMFOutputFormatManager create_Local(

    ) throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        BeanO beanO = null;
        EJSWrapperBase wBase = null;
        boolean createFailed = false;
        try {
            // Follows the remote pattern for the local view: the result is cast first to
            // EJSWrapperBase and then to the local interface, and a mismatch in either cast ends
            // in the Throwable branch.
            wBase = (EJSWrapperBase) super.createWrapper_Local(beanO);
            return (com.norvono.app.console.umfoutputformat.ejb.LocalUMFOutputFormatManager) wBase;
        } catch (CreateException ce) {
           createFailed = true;
           throw ce;
        } catch (RemoteException re) {
           createFailed = true;
           throw re;
        } catch (Throwable ex) {
           createFailed = true;
           throw new CreateFailureException(ex); 
        } finally {
            if (createFailed) {
               super.createFailure(beanO);
            }
        }
    }

}
