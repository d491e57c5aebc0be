/*
 * Supplies factory object data by delegating to a FactoryObjectManager EJB found through JNDI.
 * Initialization turns a parameter string or Properties into a ProviderConfiguration held in
 * config. Each later request reads that configuration, looks up the EJB home, creates a manager
 * bean and passes it the configuration, type substitute, key and linker. Lookup depends on
 * initialization having run first, because config stays null until then.
 */
package com.norvono.module.factory.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.factory.spi.AbstractFactoryObjectProvider;
import com.norvono.core.factory.spi.FactoryObjectData;
import com.norvono.core.factory.spi.FactoryObjectProvider;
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

public class EJBFactoryObjectProvider extends AbstractFactoryObjectProvider
    implements FactoryObjectProvider, NamingConstants
{

  // Initialization parameters for FactoryObjectProvider (EJB)
  public static final String JNDI_CONTEXT_KEY = "jndi-context";
  public static final String JNDI_NAME_KEY = "jndi-name";
  public static final String DATABASE_NAME_KEY = "database";
  public static final String DATA_ACCESS_KEY = "data-access";

  private static final Logger LOGGER =
    CoreUtilities.getLogger(EJBFactoryObjectProvider.class);

  /**
   * Set only when doInitialize(Properties) completes. doGetFactoryObjectData reads it without a
   * null check.
   */
  private ProviderConfiguration config;

  public EJBFactoryObjectProvider()
  {
    super();
    config = null;
  }

  protected void doInitialize(String parameterString)
    throws ProviderInitializationException
  {
    LOGGER.fine("initializing: " + parameterString);
    // A null string skips parsing, so every setting falls back to its default in
    // doInitialize(Properties).
    if (parameterString == null)
    {
      doInitialize((Properties)null);
    }
    else
    {
      try
      {
        final Properties properties =
          AbstractServiceProvider.parseConfiguration(parameterString, true);

        doInitialize(properties);
      }
      catch (Exception e)
      {
        // Any failure from parsing or from doInitialize(Properties) is caught here, including a
        // ProviderInitializationException, and is rewrapped with the raw parameter string.
        throw new ProviderInitializationException("Failed to initialize.  " +
          "initParameter=[ " + parameterString + " ]", e);
      }
    }
  }

  public void initialize(final Properties properties)
    throws IllegalStateException, ProviderInitializationException
  {
    LOGGER.fine("initializing: " + properties);

    // Holding the monitor across the check, the work and the mark stops two concurrent callers
    // from both passing assertNotInitialized. markInitialized is reached only if doInitialize
    // returns normally, so a failed initialization can be tried again.
    synchronized (monitor)
    {
      assertNotInitialized();

      doInitialize(properties);
      markInitialized();
    }
  }

  protected void doInitialize(final Properties properties)
    throws ProviderInitializationException
  {
    String localJNDIContextName = null;
    String localJNDIName = null;
    String localDatabaseName = null;
    String localDataAccessClassName = null;

    try
    {
      // Called even when properties is null, before any key is read.
      initializeNameSupport(properties);

      if (properties != null)
      {
        localJNDIContextName = properties.getProperty(JNDI_CONTEXT_KEY);
        localJNDIName = properties.getProperty(JNDI_NAME_KEY);
        localDatabaseName = properties.getProperty(DATABASE_NAME_KEY);
        localDataAccessClassName =
            properties.getProperty(DATA_ACCESS_KEY);
      }
        
      // Only the JNDI name and the database name get defaults. The context name and the
      // data-access class name may remain null in the configuration.
      if (localJNDIName == null)
      {
        localJNDIName = "java:comp/env/ejb/local/FactoryObjectManager";
      }

      if (localDatabaseName == null)
      {
        localDatabaseName = "default";
      }

      LOGGER.finer("jndiContextName : " + localJNDIContextName);
      LOGGER.finer("jndiName        : " + localJNDIName);
      LOGGER.finer("dbName          : " + localDatabaseName);
      LOGGER.finer("daClassName     : " + localDataAccessClassName);

      config = new ProviderConfiguration(localJNDIContextName,
                                         localJNDIName,
                                         localDatabaseName,
                                         localDataAccessClassName);
    }
    catch (ProviderInitializationException ite)
    {
      // Rethrown as is so the generic catch below does not wrap it a second time.
      throw ite;
    }
    catch (Exception e)
    {
      throw new ProviderInitializationException("Failed to initialize.", e);
    }
  }

  protected FactoryObjectData doGetFactoryObjectData(ProcessedName objectType, String objectKey, ObjectFactory.Linker linker)
    throws ProviderImplementationException
  {
    LOGGER.finer("looking for resource context.  objectType=[ " + objectType +
        " ], objectKey=[ " + objectKey + " ]");

    // Resolved before the try so the error message below can include it.
    final String defaultSubstitute = getDefaultSubstitute(objectType);
    Context ownedContext = null;

    try
    {
          Context context;
          Object obj;
          String jndiContextName;
          String jndiName;

          jndiContextName = config.getJNDIContextName();

          // A null context name means a fresh InitialContext is created. It is also kept in
          // ownedContext so the finally block closes it. A context obtained from
          // NamingContextFactory is never closed here.
          if (jndiContextName == null)
          {
            LOGGER.finer("obtaining context via new InitialContext()");
            context = ownedContext = new InitialContext();
          }
          else
          {
            LOGGER.finer("obtaining context from context factory: " +
              jndiContextName);

            context = NamingContextFactory.getContext(jndiContextName);
          }

          jndiName = config.getJNDIName();

          LOGGER.finer("looking up EJB: " + jndiName);

          obj = context.lookup(jndiName);

          LOGGER.finer("obtained object: " + obj.getClass().getName());

          // A local home is used by a plain cast. Any other object is treated as a remote home and
          // narrowed. If narrowing fails, the failure is wrapped by the generic catch below.
          if (obj instanceof LocalFactoryObjectManagerHome)
          {
            LocalFactoryObjectManagerHome localHome;

            LOGGER.finer("obtained local EJB");

            localHome = (LocalFactoryObjectManagerHome)obj;

            // Each request creates a new manager bean and hands it the whole configuration, not
            // just the JNDI settings.
            return localHome.create().getFactoryObjectData(config, defaultSubstitute, objectKey, linker);
          }
          else
          {
            RemoteFactoryObjectManagerHome remoteHome;

            LOGGER.finer("obtained remote EJB");

            remoteHome = (RemoteFactoryObjectManagerHome)
                          PortableRemoteObject.narrow(obj, RemoteFactoryObjectManagerHome.class);

            return remoteHome.create().getFactoryObjectData(config, defaultSubstitute, objectKey, linker);
          }
    }
    catch (ProviderImplementationException pie)
    {
      // Passed through unchanged, so failures reported by the bean keep their own message.
      throw pie;
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception occurred: " + ExceptionUtilities.getStackTrace(e));

      throw new ProviderImplementationException("Failed to obtain FactoryObject.  objectType=[ " +
        defaultSubstitute + " ], objectKey=[ " + objectKey + " ], config=[ " + config + " ]", e);
    }
    finally
    {
      // A close failure is only logged at fine level, so it cannot replace the returned data or
      // the exception already being thrown.
      if (ownedContext != null)
      {
        try
        {
          ownedContext.close();
        }
        catch (NamingException ne)
        {
          LOGGER.fine("Failed to close context: " + ne);
        }
      }
    }
  }
}
