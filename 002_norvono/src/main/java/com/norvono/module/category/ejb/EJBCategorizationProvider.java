/*
 * Resolves categorization data by looking up a configured JNDI name and calling the categorization
 * EJB found there. Initialization, from a string parameter parsed into properties or from
 * properties directly, builds one ProviderConfiguration with defaults for the JNDI name and
 * database. Each doGetCategorizationData call reads that configuration, picks either a new
 * InitialContext or a named context from NamingContextFactory, and treats the looked-up object as
 * a local home if it is one and as a remote home otherwise. Until initialization sets config, a
 * lookup fails with ProviderImplementationException.
 */
package com.norvono.module.category.ejb;

import com.norvono.core.category.spi.AbstractCategorizationProvider;
import com.norvono.core.category.spi.CategorizationData;
import com.norvono.core.category.spi.CategorizationProvider;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.naming.NamingConstants;
import com.norvono.core.naming.NamingContextFactory;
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

/**
 * Obtains categorization data from the CategorizationManager EJB, looked up
 * in JNDI as a local or remote home.
 */
public class EJBCategorizationProvider extends AbstractCategorizationProvider
    implements CategorizationProvider, NamingConstants {

  /**
   * Property keys read by doInitialize(Properties); jndi-name and database get defaults when
   * absent, while jndi-context and data-access stay null.
   */
  public final static String JNDI_CONTEXT_KEY = "jndi-context";

  public final static String JNDI_NAME_KEY = "jndi-name";

  public final static String DATABASE_NAME_KEY = "database";

  public final static String DATA_ACCESS_KEY = "data-access";

  private static final Logger LOGGER = Logger.getLogger(EJBCategorizationProvider.class.getName());

  /**
   * Built once per initialization and passed unchanged to the EJB on every lookup.
   */
  private ProviderConfiguration config = null;

  protected void doInitialize(String initParameter)
      throws ProviderInitializationException {
    LOGGER.fine("initializing: "+initParameter);
    // A null parameter still runs property initialization with every key absent, so all defaults
    // apply.
    if (initParameter == null) {
      doInitialize(
          (Properties)null);
    } else {
      try {
        doInitialize(
            AbstractServiceProvider.parseConfiguration(initParameter, true));
      } catch (Exception exception) {
        // Any failure, including a ProviderInitializationException from the properties step, is
        // wrapped here so the message carries the raw parameter.
        throw new ProviderInitializationException(
            "Failed to initialize."+
            "  initParameter=[ "+initParameter+" ]", exception);
      }
    }
  }

  public void initialize(Properties props)
      throws IllegalStateException, ProviderInitializationException {
    LOGGER.fine("initializing: "+props);
    // Checking, initializing and marking happen under one lock; if doInitialize throws,
    // markInitialized is never reached and the provider stays uninitialized.
    synchronized (monitor) {
      assertNotInitialized();
      doInitialize(props);
      markInitialized();
    }
  }

  protected void doInitialize(Properties props)
      throws ProviderInitializationException {
    String jndiContextName = null;
    String jndiName = null;
    String databaseName = null;
    String dataAccessClassName = null;
    try {
      // Runs even when props is null.
      initializeNameSupport(props);
      if (props != null) {
        jndiContextName = props.getProperty(JNDI_CONTEXT_KEY);
        jndiName = props.getProperty(JNDI_NAME_KEY);
        databaseName = props.getProperty(DATABASE_NAME_KEY);
        dataAccessClassName = props.getProperty(DATA_ACCESS_KEY);
      }
      // For example, empty properties give the local-home name below, database "default", and a
      // null context name that later selects a new InitialContext.
      if (jndiName == null) {
        jndiName = "java:comp/env/ejb/local/CategorizationManager";
      }
      if (databaseName == null) {
        databaseName = "default";
      }
      LOGGER.finer("jndiContextName : "+jndiContextName);
      LOGGER.finer("jndiName        : "+jndiName);
      LOGGER.finer("dbName          : "+databaseName);
      LOGGER.finer("daClassName     : "+dataAccessClassName);
      config = new ProviderConfiguration(
          jndiContextName,
          jndiName,
          databaseName,
          dataAccessClassName);
    } catch (ProviderInitializationException e) {
      // Rethrown as is so it is not wrapped a second time by the generic handler.
      throw e;
    } catch (Exception exception) {
      throw new ProviderInitializationException(
          "Failed to initialize.", exception);
    }
  }

  protected CategorizationData doGetCategorizationData(
      ProcessedName categorizationName)
      throws ProviderImplementationException {
    LOGGER.finer("looking for categorization."+
        "  name=[ "+categorizationName+" ]");
    // The EJB receives the default substitute of the processed name, not the name object itself.
    String defaultSubstitute = getDefaultSubstitute(categorizationName);
    CategorizationData categorizationData = null;
    Object objectRef = null;
    // Set only when this method creates the context, so the finally block closes that context and
    // leaves factory contexts open.
    Context initialContext = null;
    try {
      Context context = null;
      String jndiContextName = config.getJNDIContextName();
      if (jndiContextName == null) {
        LOGGER.finer("obtaining context via new InitialContext()");
        context = initialContext = new InitialContext();
      } else {
        LOGGER.finer("obtaining context from context factory: "+jndiContextName);
        context = NamingContextFactory.getContext(jndiContextName);
      }
      String jndiName = config.getJNDIName();
      LOGGER.finer("looking up EJB: "+jndiName);
      objectRef = context.lookup(jndiName);
      // A null lookup result fails here with a NullPointerException, which the generic handler
      // wraps.
      LOGGER.finer("obtained object: "+objectRef.getClass().getName());
      // Anything that is not a local home is narrowed as a remote home; an object of neither type
      // makes narrow throw ClassCastException, wrapped below.
      if (objectRef instanceof LocalCategorizationManagerHome) {
        LOGGER.finer("obtained local EJB");
        LocalCategorizationManagerHome
            localHome = (LocalCategorizationManagerHome)objectRef;
        LocalCategorizationManager localEJB =
            localHome.create();
        categorizationData =
            localEJB.getCategorizationData(
                config,
                defaultSubstitute);
      } else {
        LOGGER.finer("obtained remote EJB");
        RemoteCategorizationManagerHome remoteHome =
            (RemoteCategorizationManagerHome)
            PortableRemoteObject.narrow(
                objectRef,
                RemoteCategorizationManagerHome.class);
        RemoteCategorizationManager remoteEJB =
            remoteHome.create();
        categorizationData =
            remoteEJB.getCategorizationData(
                config,
                defaultSubstitute);
      }
    } catch (ProviderImplementationException e) {
      throw e; // re-throw original problem
    } catch (Exception exception) {
      // The wrapping exception carries only the name, so the full stack trace is logged here.
      LOGGER.severe("Exception occurred: "+ExceptionUtilities.getStackTrace(exception));
      throw new ProviderImplementationException(
          "Failed to obtain Categorization."+
          "  categorizationName=[ "+categorizationName+" ]");
    } finally {
      if (initialContext != null) {
        try {
          initialContext.close();
        } catch (NamingException closeException) {
          // A close failure is only logged, so it never replaces the result or an exception
          // already in flight.
          LOGGER.fine("failed to close context: "+closeException);
        }
      }
    }
    // Null when the EJB returns null.
    return categorizationData;
  }

}
