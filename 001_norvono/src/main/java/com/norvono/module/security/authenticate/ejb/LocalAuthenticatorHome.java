/*
 * Local home interface for the authenticator bean, giving the names it is bound under and a single
 * no-argument create that returns a LocalAuthenticator.
 */
package com.norvono.module.security.authenticate.ejb;

public interface LocalAuthenticatorHome extends javax.ejb.EJBLocalHome {

	static final String JNDI_COMPONENT_PATH=    "java:comp/env/ejb/local/Authenticator";
	static final String JNDI_COMPONENT_NAME=    "local/Authenticator";
	static final String JNDI_NAME=              "com/norvono/ejb/module/security/authenticate/local/Authenticator";
	
	/**
	 * @return  LocalAuthenticator
	 */
	LocalAuthenticator create() throws javax.ejb.CreateException;
}
