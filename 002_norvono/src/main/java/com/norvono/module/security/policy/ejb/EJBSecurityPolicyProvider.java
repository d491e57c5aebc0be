/*
 * Looks up a security-policy-manager EJB home through JNDI, creates the bean and asks it for the
 * named security policy. Initialization, from a string parsed into Properties or from Properties
 * directly, reads five keys, fills defaults and stores them in one ProviderConfiguration.
 * doGetObject reads that configuration on every lookup and hands it to the bean with the policy
 * name, so initialization must run before any object is requested. Setup failures surface as
 * ProviderInitializationException and lookup failures as ProviderImplementationException.
 */
package com.norvono.module.security.policy.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.naming.NamingConstants;
import com.norvono.core.naming.NamingContextFactory;
import com.norvono.core.security.policy.spi.AbstractSecurityPolicyProvider;
import com.norvono.core.security.policy.spi.SecurityPolicyProvider;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;

import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class EJBSecurityPolicyProvider extends AbstractSecurityPolicyProvider implements
                                                                                SecurityPolicyProvider,
                                                                                NamingConstants {
  /**
   * Property keys read from the initialization Properties; a missing key leaves its setting to the
   * defaults chosen in doInitialize.
   */
  public static final String JNDI_CONTEXT_KEY = "jndi-context";
  public static final String JNDI_NAME_KEY      = "jndi-name";
  public static final String DATABASE_NAME_KEY  = "database";
  public static final String DATA_ACCESS_KEY    = "data-access";
  public static final String CACHE_EXPIRATION_KEY = "cache-expiration";
  
  private static final Logger LOGGER = CoreUtilities.getLogger(EJBSecurityPolicyProvider.class);
  
  
  
  /**
   * Set by doInitialize(Properties) and read by doGetObject; it stays null until initialization
   * has run.
   */
  private ProviderConfiguration config = null;
  
  
  
  
  
  /* (non-Javadoc)
   * @see com.norvono.core.spi.AbstractServiceProvider#doInitialize(java.lang.String)
   */
  protected void doInitialize(String initParameter) throws ProviderInitializationException {
    LOGGER.fine("initializing: " + initParameter);
    
    // A null parameter is passed on as null Properties, so every setting takes its default;
    // otherwise any failure, in parsing or in setup, is wrapped with the raw parameter in its
    // message.
    if (initParameter == null)
      doInitialize((Properties)null);
    else {
      try {
        doInitialize(AbstractServiceProvider.parseConfiguration(initParameter, true));
      }
      catch(final Exception e) {
        throw new ProviderInitializationException("Failed to initialize.  initParameter=[ " + initParameter + " ]", e);
      }
    }
  }
  
  /* (non-Javadoc)
   * @see com.norvono.core.security.policy.spi.SecurityPolicyProvider#initialize(java.util.Properties)
   */
  public void initialize(Properties config) throws IllegalStateException, ProviderInitializationException {
    LOGGER.fine("initializing: " + config);
    
    // Holding the monitor makes check, setup and mark one step, so concurrent callers cannot both
    // initialize; markInitialized runs only after doInitialize returns, so a failed setup throws
    // before the provider is marked.
    synchronized(monitor) {
      assertNotInitialized();
      doInitialize(config);
      markInitialized();
    }
  }
  
  /* (non-Javadoc)
   * @see com.norvono.core.spi.AbstractServiceProvider#doInitialize(java.util.Properties)
   */
  protected void doInitialize(Properties config) throws ProviderInitializationException {
    String    jndiContextName   = null;
    String    jndiName          = null;
    String    databaseName      = null;
    String    dataAccessClassName = null;
    String    cacheExpirationValue = null;
    int       cacheExpiration     = 0;
    
    try {
      initializeNameSupport(config);
      
      if (config != null) {
        jndiContextName       = config.getProperty(JNDI_CONTEXT_KEY);
        jndiName              = config.getProperty(JNDI_NAME_KEY);
        databaseName          = config.getProperty(DATABASE_NAME_KEY);
        dataAccessClassName   = config.getProperty(DATA_ACCESS_KEY);
        cacheExpirationValue  = config.getProperty(CACHE_EXPIRATION_KEY);
      }
      
      if (cacheExpirationValue != null) {
        // Starting below the allowed range makes a non-numeric value fail the same check as a
        // negative one: for "abc" parsing fails, tmp stays -2 and is rejected, while "-1" parses
        // and is kept.
        int tmp = -2;
        
        try {
          tmp = Integer.parseInt(cacheExpirationValue);
        }
        catch(final NumberFormatException nfe) {}
        
        // Only -1, 0 and positive values pass; with the key absent the expiration stays 0. The
        // exception leaves this method as a ProviderInitializationException, directly or wrapped
        // by the general catch below.
        if (tmp < -1)
          throw new ProviderImplementationException("The specified value for the '" + CACHE_EXPIRATION_KEY + "' initialization parameter must be -1, 0, or a positive integer.  value=[ " + cacheExpirationValue + " ]");
        
        cacheExpiration = tmp;
      }
      
      // The JNDI context name and data-access class have no default and may stay null.
      if (jndiName == null)
        jndiName = "java:comp/env/ejb/local/SecurityPolicyManager";
      
      if (databaseName == null)
        databaseName = "default";
      
      LOGGER.finer("jndiContextName : " + jndiContextName);
      LOGGER.finer("jndiName        : " + jndiName);
      LOGGER.finer("dbName          : " + databaseName);
      LOGGER.finer("daClassName     : " + dataAccessClassName);
      LOGGER.finer("cacheExpiration : " + cacheExpirationValue);
      
      // The constructor also loads and checks the data-access class; a class that cannot be loaded
      // or does not implement ProviderDataAccess raises IllegalArgumentException, which the
      // general catch wraps.
      this.config = new ProviderConfiguration(jndiContextName, jndiName, databaseName, dataAccessClassName, cacheExpiration);
    }
    catch(final ProviderInitializationException pie) {
      throw pie;
    }
    catch(final Exception e) {
      throw new ProviderInitializationException("Failed to initialize.", e);
    }
  }

  /* (non-Javadoc)
   * @see com.norvono.core.spi.AbstractServiceProvider#doGetObject(com.norvono.core.spi.ProcessedName)
   */
  protected Object doGetObject(ProcessedName name) throws ProviderImplementationException {
    String          policyName        = getDefaultSubstitute(name);
    
    try {
      Object        home              = null;
      Context       initialContext    = null;
      String        jndiContextName   = config.getJNDIContextName();
      
      // With no context name a fresh InitialContext is built from the environment; otherwise the
      // named context comes from NamingContextFactory and is left open afterwards.
      if (jndiContextName == null) {
        LOGGER.finer("obtaining context via new InitialContext()");
        initialContext = new InitialContext();
      }
      else {
        LOGGER.finer("obtaining context from context factory: " + jndiContextName);
        initialContext = NamingContextFactory.getContext(jndiContextName);
      }
      
      try {
        String jndiName = config.getJNDIName();
        
        LOGGER.finer("looking up EJB: " + jndiName);
        
        home = initialContext.lookup(jndiName);
      }
      finally {
        // A context created here belongs to this call alone and is released once the lookup ends.
        if (jndiContextName == null) {
          try {
            // A failure to close is ignored so it cannot replace the lookup's result or exception.
            initialContext.close();
          }
          catch(final NamingException ne) {}
        }
      }
      
      LOGGER.finer("obtained object: " + home.getClass().getName());
      
      // A local home is used as is; anything else is treated as a remote home and narrowed, so an
      // object that is neither fails the narrow and is reported by the general catch below.
      if (home instanceof LocalSecurityPolicyManagerHome) {
        LOGGER.finer("obtained local EJB");
        return ((LocalSecurityPolicyManagerHome)home).create().getSecurityPolicy(config, policyName);
      }
      
      LOGGER.finer("obtained remote EJB");
      return ((RemoteSecurityPolicyManagerHome)PortableRemoteObject.narrow(home, RemoteSecurityPolicyManagerHome.class)).create().getSecurityPolicy(config, policyName);
    }
    catch(final ProviderImplementationException pie) {
      throw pie;
    }
    catch(final Exception e) {
      LOGGER.severe("Exception occurred: " + ExceptionUtilities.getStackTrace(e));
      
      throw new ProviderImplementationException("Failed to obtain SecurityPolicy.  policyName=[ " + policyName + " ], processedName=[ " + name + " ], config=[ " + config + " ]", e);
    }
  }
}
