/*
 * Home object that hands out component wrappers for the stateless resolve-config manager, with
 * create for the remote view and create_Local for the local view, both through EJSHome.
 */
package com.norvono.app.console.resolution.config.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessResolveConfigManagerHomeBean_f96de409 extends EJSHome{

	public EJSStatelessResolveConfigManagerHomeBean_f96de409() throws RemoteException {
		super();
	}

	public com.norvono.app.console.resolution.config.ejb.RemoteResolveConfigManager create()throws 
	CreateException, RemoteException {

		// No bean instance is obtained in these methods, so beanO is still null when it is passed
		// to createFailure.
		BeanO beanO = null; 
		boolean createFailure = false;
		try
		{ 
			return (RemoteResolveConfigManager) super.createWrapper(null);
		}
		catch (CreateException ex) {

			createFailure = true;
			throw ex;
		}
		catch (RemoteException ex) {

			createFailure = true;
			throw ex;
		}
		catch (Throwable ex) {
			// Failures other than CreateException and RemoteException are wrapped in
			// CreateFailureException; every failure branch sets the flag so the finally block
			// reports it through createFailure.
			createFailure = true;
			throw new CreateFailureException(ex);
		}
		finally { 
			if (createFailure) {
				super.createFailure(beanO);
			}

		}
	}
	public com.norvono.app.console.resolution.config.ejb.LocalResolveConfigManager create_Local()throws 
	CreateException, RemoteException {

		BeanO beanO = null; 
		boolean createFailure = false;
		try
		{ 
			// Same steps as create, but through the local wrapper factory.
			return (LocalResolveConfigManager) super.createWrapper_Local(null);
		}
		catch (CreateException ex) {

			createFailure = true;
			throw ex;
		}
		catch (RemoteException ex) {

			createFailure = true;
			throw ex;
		}
		catch (Throwable ex) {
			createFailure = true;
			throw new CreateFailureException(ex);
		}
		finally { 
			if (createFailure) {
				super.createFailure(beanO);
			}

		}
	}
}
