/*
 * Names the local home in JNDI; for example, JNDI_COMPONENT_PATH evaluates to
 * "java:comp/env/ejb/local/DataSourceManager".
 */
package com.norvono.app.console.datasource.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface LocalDataSourceManagerHome extends EJBLocalHome
{
	final static String JNDI_COMPONENT_NAME = "local/DataSourceManager";
	final static String JNDI_COMPONENT_PATH = "java:comp/env/ejb/" + JNDI_COMPONENT_NAME;

	final static String JNDI_NAME = "com/norvono/ejb/app/console/datasource/"+ JNDI_COMPONENT_NAME;

	LocalDataSourceManager create() throws CreateException;
}
