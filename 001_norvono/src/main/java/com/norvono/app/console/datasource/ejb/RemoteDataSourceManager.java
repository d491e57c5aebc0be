/*
 * Declares the remote, RMI-reachable view of the data source manager, with the same ten operations
 * as LocalDataSourceManager. Each operation also declares RemoteException.
 * EJSRemoteStatelessDataSourceManager_964210c1 implements this interface and turns any unexpected
 * bean failure into a RemoteException whose cause is the original. Callers must therefore handle
 * RemoteException alongside the two in-use exceptions from createDataSource.
 */
package com.norvono.app.console.datasource.ejb;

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

import javax.ejb.EJBObject;

public interface RemoteDataSourceManager extends EJBObject
{
	public DataSourceData getDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceKey dataSourceKey) throws NullPointerException, RemoteException;
	public boolean checkDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceKey dataSourceKey) throws NullPointerException, RemoteException;
	public boolean checkDataSourceCode(UserCredentials user, ConfigRevisionKey scope, String dataSourceCode) throws NullPointerException, RemoteException;
	public Integer checkRoleCode(UserCredentials user, ConfigRevisionKey scope, int roleID) throws NullPointerException, RemoteException;
	public Map getDataSources(UserCredentials user, ConfigRevisionKey scope, Filter filter) throws NullPointerException, RemoteException;
	/**
	 * The in-use exceptions arrive unwrapped, while other bean failures arrive as RemoteException.
	 */
	public DataSourceKey createDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceData dataSourceData) throws DataSourceKeyInUseException, DataSourceCodeInUseException, RemoteException;
	public void updateDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceData dataSourceData) throws RemoteException;
	public void deleteDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceKey dataSourceKey) throws RemoteException;
	public void deleteDataSources(UserCredentials user, ConfigRevisionKey scope, Set dataSourceKeys) throws RemoteException;
	public int getMaximumDataSourceID(UserCredentials user, ConfigRevisionKey scope) throws RemoteException;
}
