/*
 * Local home that creates LocalAuthorizer instances and holds the names it is looked up by.
 */
package com.norvono.module.security.authorize.ejb;

public interface LocalAuthorizerHome extends javax.ejb.EJBLocalHome
{
   public final static java.lang.String JNDI_NAME = "com/norvono/ejb/module/security/authorize/local/Authorizer";
   public final static java.lang.String JNDI_COMPONENT_NAME = "local/Authorizer";
   /**
    * Equals "java:comp/env/ejb/" followed by the value of JNDI_COMPONENT_NAME.
    */
   public final static java.lang.String JNDI_COMPONENT_PATH = "java:comp/env/ejb/local/Authorizer";

   public com.norvono.module.security.authorize.ejb.LocalAuthorizer create() throws javax.ejb.CreateException;

}
