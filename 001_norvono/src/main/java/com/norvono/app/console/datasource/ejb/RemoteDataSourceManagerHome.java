/*
 * Names the remote home in JNDI; unlike the local home, JNDI_NAME is a fixed string that is not
 * built from JNDI_COMPONENT_NAME.
 */
package com.norvono.app.console.datasource.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RemoteDataSourceManagerHome extends EJBHome
{
	final static String JNDI_COMPONENT_NAME = "remote/DataSourceManager";
	final static String JNDI_COMPONENT_PATH = "java:comp/env/ejb/" + JNDI_COMPONENT_NAME;

	final static String JNDI_NAME = "com/norvono/ejb/app/console/datasource/DataSourceManager";

	RemoteDataSourceManager create() throws CreateException, RemoteException;
}
