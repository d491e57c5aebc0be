/*
 * Forwards every RemoteDataSourceManager call to a DataSourceManagerBean instance that the EJB
 * container supplies, wrapping each call in the container's invocation protocol. Each method takes
 * an EJSDeployedSupport from the container, builds an argument array only when JACC authorization
 * needs the call arguments, calls preInvoke with a fixed method index to get the bean, and calls
 * the bean method. Exceptions are recorded on the deployed support. postInvoke is then called with
 * the same index, and the support object is handed back. The index must match between preInvoke
 * and postInvoke in each method, and no two methods share one.
 */
package com.norvono.app.console.datasource.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.datasource.DataSourceCodeInUseException;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.datasource.DataSourceKey;
import com.norvono.app.console.datasource.DataSourceKeyInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * Remote wrapper whose inherited container field drives every call. Method indexes are 0
 * checkDataSource, 1 checkDataSourceCode, 2 getDataSource, 3 createDataSource, 4
 * getMaximumDataSourceID, 5 getDataSources, 6 deleteDataSource, 7 deleteDataSources, 8
 * updateDataSource and 9 checkRoleCode.
 */
public class EJSRemoteStatelessDataSourceManager_964210c1 extends EJSWrapper implements RemoteDataSourceManager
{

	public EJSRemoteStatelessDataSourceManager_964210c1() throws RemoteException
	{
		super();
	}

	/**
	 * Borrows the per-call support object from the container; every method pairs this with
	 * putDeployedSupport in a finally block.
	 */
	public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport()
	{
		return container.getEJSDeployedSupport(this);
	}

	/**
	 * Returns the support object taken by getDeployedSupport, so each borrowed instance goes back
	 * exactly once per call.
	 */
	public void putDeployedSupport(EJSDeployedSupport ds)
	{
		container.putEJSDeployedSupport(ds);
	}

	public boolean checkDataSource(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, DataSourceKey dataSourceKey) throws NullPointerException, RemoteException
	{
		EJSDeployedSupport s = getDeployedSupport();
		// Stays null unless the container asks for arguments, so the array is only built when
		// authorization checks need it.
		Object[] args = (Object[])null;
		boolean ret_value = false;

		try
		{
			// When true, the arguments are packed in declaration order so preInvoke can hand them
			// to the authorization check.
			if(container.doesJaccNeedsEJBArguments(this)) {
			   args= new Object[3];
			   args[0] = userCredentials;
			   args[1] = configRevisionKey;
			   args[2] = dataSourceKey;
		    }
			// preInvoke returns the bean instance for method index 0, and postInvoke below must
			// use the same index.
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke( this, 0, s, args);
			ret_value = beanRef.checkDataSource(userCredentials, configRevisionKey, dataSourceKey);
		}
		catch(NullPointerException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			// The nested try keeps putDeployedSupport running even if postInvoke throws, so the
			// support object is never left unreturned.
			try
			{
				container.postInvoke( this, 0, s);
			}
			finally
			{
				putDeployedSupport(s);
			}
		}

		return ret_value;
	}

	/**
	 * Index 1; the value is returned from inside the try, but the finally block still runs
	 * postInvoke and putDeployedSupport before the caller gets it.
	 */
	public boolean checkDataSourceCode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String s) throws NullPointerException, RemoteException
	{
		EJSDeployedSupport deployedSupport = getDeployedSupport();
		Object[] args = (Object[])null;
		boolean ret_value = false;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
			{
			    args=new Object[3];
			    args[0] = userCredentials;
			    args[1] = configRevisionKey;
			    args[2] = s;
			}
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke(this, 1, deployedSupport, args);
			boolean ret_value1=beanRef.checkDataSourceCode(userCredentials, configRevisionKey, s);
			return ret_value1;
		}
		catch (NullPointerException ex)
		{
			deployedSupport.setUncheckedException(ex);
		}
		catch (RemoteException ex)
		{
			deployedSupport.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			deployedSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 1, deployedSupport);
			}
			finally
			{
				putDeployedSupport(deployedSupport);
			}
		}
		// Reached only after a recorded NullPointerException or RemoteException, and then yields
		// the initial false.
		return ret_value;
	}

	/**
	 * Index 2; returns null when a NullPointerException or RemoteException was recorded instead of
	 * rethrown.
	 */
	public DataSourceData getDataSource(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, DataSourceKey dataSourceKey) throws NullPointerException, RemoteException
	{
		EJSDeployedSupport s = getDeployedSupport();
		Object[] args = (Object[])null;
		DataSourceData ret_value = null;

		try
		{
			if(container.doesJaccNeedsEJBArguments(this)) {
			   args= new Object[3];
			   args[0] = userCredentials;
			   args[1] = configRevisionKey;
			   args[2] = dataSourceKey;
			}
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke( this, 2, s, args);
			DataSourceData ret_value_1 = beanRef.getDataSource(userCredentials, configRevisionKey, dataSourceKey);
			ret_value = ret_value_1;
		}
		catch(NullPointerException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke( this, 2, s);
			}
			finally
			{
				putDeployedSupport(s);
			}
		}

		return ret_value;
	}

	/**
	 * Index 3; this is the only method here that declares application exceptions, and it handles
	 * them separately from system failures.
	 */
	public DataSourceKey createDataSource(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, DataSourceData dataSourceData) throws DataSourceKeyInUseException, DataSourceCodeInUseException, RemoteException
	{
		EJSDeployedSupport deployedSupport = getDeployedSupport();
		Object[] args = (Object[])null;
		DataSourceKey ret_value = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args=new Object[3];
				args[0] = userCredentials;
				args[1] = configRevisionKey;
				args[2] = dataSourceData;
			}
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke(this, 3, deployedSupport, args);
			DataSourceKey ret_value_1 = beanRef.createDataSource(userCredentials, configRevisionKey, dataSourceData);
			ret_value = ret_value_1;
		}
		catch (DataSourceKeyInUseException ex)
		{
			deployedSupport.setCheckedException(ex);
			throw ex;
		}
		catch (DataSourceCodeInUseException ex)
		{
			deployedSupport.setCheckedException(ex);
			throw ex;
		}
		catch (RemoteException ex)
		{
			deployedSupport.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			deployedSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 3, deployedSupport);
			}
			finally
			{
				putDeployedSupport(deployedSupport);
			}
		}
		return ret_value;
	}

	/**
	 * Index 4; only two arguments are passed, so the JACC array has length 2. The result defaults
	 * to 0 when a RemoteException is recorded.
	 */
	public int getMaximumDataSourceID(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey) throws RemoteException
	{
		EJSDeployedSupport s = getDeployedSupport();
		Object[] args = (Object[])null;
		int ret_value = 0;

		try
		{
			if(container.doesJaccNeedsEJBArguments(this)) {
			   args= new Object[2];
			   args[0] = userCredentials;
			   args[1] = configRevisionKey;
			}
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke( this, 4, s, args);
			int ret_value_1 = beanRef.getMaximumDataSourceID(userCredentials, configRevisionKey);
			ret_value = ret_value_1;
		}
		catch(RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke( this, 4, s);
			}
			finally
			{
				putDeployedSupport(s);
			}
		}

		return ret_value;
	}

	/**
	 * Index 9; the boxed Integer result is null when a NullPointerException or RemoteException was
	 * recorded.
	 */
	public Integer checkRoleCode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, int roleID) throws NullPointerException, RemoteException
	{
		EJSDeployedSupport s = getDeployedSupport();
		Object[] args = (Object[])null;
		Integer ret_value = null;

		try
		{
			if(container.doesJaccNeedsEJBArguments(this)) {
			   args= new Object[3];
			   args[0] = userCredentials;
			   args[1] = configRevisionKey;
			   // The primitive roleID is boxed because the argument array holds only objects.
			   args[2] = new Integer(roleID);
			}
			// Index 9 identifies checkRoleCode.
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke( this, 9, s, args);
			ret_value = beanRef.checkRoleCode(userCredentials, configRevisionKey, roleID);
		}
		catch (NullPointerException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke( this, 9, s);
			}
			finally
			{
				putDeployedSupport(s);
			}
		}

		return ret_value;
	}

	/**
	 * Index 5; the map result stays null when an exception is recorded rather than rethrown.
	 */
	public Map getDataSources(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException
	{
		EJSDeployedSupport deployedSupport = getDeployedSupport();
		Object[] args = (Object[])null;
		Map ret_value = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args=new Object[3];
				args[0] = userCredentials;
				args[1] = configRevisionKey;
				args[2] = filter;
			}
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke(this, 5, deployedSupport, args);
			Map ret_value_1 = beanRef.getDataSources(userCredentials, configRevisionKey, filter);
			ret_value = ret_value_1;
		}
		catch (NullPointerException ex)
		{
			deployedSupport.setUncheckedException(ex);
		}
		catch (RemoteException ex)
		{
			deployedSupport.setUncheckedException(ex);
		}
		catch (Throwable ex)
		{
			deployedSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 5, deployedSupport);
			}
			finally
			{
				putDeployedSupport(deployedSupport);
			}
		}
		return ret_value;
	}

	/**
	 * Index 6; there is no return value, and a NullPointerException goes through the Throwable
	 * branch and is wrapped.
	 */
	public void deleteDataSource(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, DataSourceKey dataSourceKey) throws RemoteException
	{
		EJSDeployedSupport s = getDeployedSupport();
		Object[] args = (Object[])null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this)) {
			   args= new Object[3];
			   args[0] = userCredentials;
			   args[1] = configRevisionKey;
			   args[2] = dataSourceKey;
			}
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke( this, 6, s, args);
			beanRef.deleteDataSource(userCredentials, configRevisionKey, dataSourceKey);
		}
		catch(RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke( this, 6, s);
			}
			finally
			{
				putDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 7; the whole key set is passed to the bean in one call.
	 */
	public void deleteDataSources(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set set) throws RemoteException
	{
		EJSDeployedSupport s = getDeployedSupport();
		Object[] args = (Object[])null;

		try
		{
			if(container.doesJaccNeedsEJBArguments(this)) {
			   args= new Object[3];
			   args[0] = userCredentials;
			   args[1] = configRevisionKey;
			   args[2] = set;
			}
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke( this, 7, s, args);
			beanRef.deleteDataSources(userCredentials, configRevisionKey, set);
		}
		catch(RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke( this, 7, s);
			}
			finally
			{
				putDeployedSupport(s);
			}
		}
	}

	/**
	 * Index 8; it follows the same pattern as deleteDataSource, with the data object passed as the
	 * third argument.
	 */
	public void updateDataSource(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, DataSourceData dataSourceData) throws RemoteException
	{
		EJSDeployedSupport s = getDeployedSupport();
		Object[] args = (Object[])null;

		try
		{
			if(container.doesJaccNeedsEJBArguments(this)) {
			   args= new Object[3];
			   args[0] = userCredentials;
			   args[1] = configRevisionKey;
			   args[2] = dataSourceData;
			}
			DataSourceManagerBean beanRef = (DataSourceManagerBean)container.preInvoke( this, 8, s, args);
			beanRef.updateDataSource(userCredentials, configRevisionKey, dataSourceData);
		}
		catch(RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			try
			{
				container.postInvoke( this, 8, s);
			}
			finally
			{
				putDeployedSupport(s);
			}
		}
	}
}
