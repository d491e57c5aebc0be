/*
 * Declares the in-process view of the data source manager. Every operation takes the caller's
 * credentials and a configuration revision scope. The operations are the same as in
 * RemoteDataSourceManager but without RemoteException, so local callers deal only with the
 * exceptions listed here. Only createDataSource declares checked exceptions, for a key or code
 * that is already in use.
 */
package com.norvono.app.console.datasource.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.datasource.DataSourceCodeInUseException;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.datasource.DataSourceKey;
import com.norvono.app.console.datasource.DataSourceKeyInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

import javax.ejb.EJBLocalObject;

public interface LocalDataSourceManager extends EJBLocalObject
{
	public DataSourceData getDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceKey dataSourceKey) throws NullPointerException;
	public boolean checkDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceKey dataSourceKey) throws NullPointerException;
	public boolean checkDataSourceCode(UserCredentials user, ConfigRevisionKey scope, String dataSourceCode) throws NullPointerException;
	/**
	 * Takes a primitive role ID and returns a boxed Integer, which can be null.
	 */
	public Integer checkRoleCode(UserCredentials user, ConfigRevisionKey scope, int roleID) throws NullPointerException;
	public Map getDataSources(UserCredentials user, ConfigRevisionKey scope, Filter filter) throws NullPointerException;
	public DataSourceKey createDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceData dataSourceData) throws DataSourceKeyInUseException, DataSourceCodeInUseException;
	public void updateDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceData dataSourceData);
	public void deleteDataSource(UserCredentials user, ConfigRevisionKey scope, DataSourceKey dataSourceKey);
	public void deleteDataSources(UserCredentials user, ConfigRevisionKey scope, Set dataSourceKeys);
	/**
	 * Takes no key or filter, only credentials and scope.
	 */
	public int getMaximumDataSourceID(UserCredentials user, ConfigRevisionKey scope);
}
