/*
 * Creates stateless wrappers for the data source manager through the EJSHome base class: create
 * builds the remote view and create_Local builds the local view. Any failure sets a flag so that
 * the finally block calls createFailure before the exception leaves.
 */
package com.norvono.app.console.datasource.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessDataSourceManagerHomeBean_964210c1 extends EJSHome
{
	public EJSStatelessDataSourceManagerHomeBean_964210c1() throws RemoteException
	{
		super();
	}

	/**
	 * beanO stays null because no bean instance is bound at creation. CreateException and
	 * RemoteException are rethrown unchanged, and anything else is wrapped in
	 * CreateFailureException.
	 */
	public RemoteDataSourceManager create() throws CreateException, RemoteException {
		BeanO beanO = null;
		RemoteDataSourceManager wrapper = null;
		boolean createFailure = false;
		try {
			wrapper = (RemoteDataSourceManager)super.createWrapper(beanO);
		} catch (CreateException ex) {
			createFailure = true;
			throw ex;
		} catch (RemoteException ex) {
			createFailure = true;
			throw ex;
		} catch (Throwable ex) {
			createFailure = true;
			throw new CreateFailureException(ex);
		} finally {
			if (createFailure)
				super.createFailure(beanO);
		}
		return wrapper;
	}

	/**
	 * Mirrors create but asks the base class for the local wrapper, with the same failure
	 * handling.
	 */
	public LocalDataSourceManager create_Local() throws CreateException, RemoteException {
		BeanO beanO = null;
		LocalDataSourceManager wrapper = null;
		boolean createFailure = false, clearObjectContext = false;
		try {
			wrapper = (LocalDataSourceManager)super.createWrapper_Local(beanO);
		} catch (CreateException ex) {
			createFailure = true;
			throw ex;
		} catch (RemoteException ex) {
			createFailure = true;
			throw ex;
		} catch (Throwable ex) {
			createFailure = true;
			throw new CreateFailureException(ex);
		} finally {
			if (createFailure)
				super.createFailure(beanO);
		}
		return wrapper;
	}
}
