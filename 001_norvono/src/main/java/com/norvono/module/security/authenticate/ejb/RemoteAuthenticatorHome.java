/*
 * Remote home interface for the authenticator bean: it holds its JNDI lookup names and one create
 * method returning a RemoteAuthenticator, which may also raise RemoteException.
 */
package com.norvono.module.security.authenticate.ejb;

public interface RemoteAuthenticatorHome extends javax.ejb.EJBHome {

	static final String JNDI_COMPONENT_PATH=    "java:comp/env/ejb/remote/Authenticator";
	static final String JNDI_COMPONENT_NAME=    "remote/Authenticator";
	static final String JNDI_NAME=              "com/norvono/ejb/module/security/authenticate/Authenticator";
	
	/**
	 * @return  RemoteAuthenticator
	 */
	RemoteAuthenticator create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
