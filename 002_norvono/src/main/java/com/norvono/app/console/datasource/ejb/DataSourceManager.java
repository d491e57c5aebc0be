package com.norvono.app.console.datasource.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.datasource.DataSourceCodeInUseException;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.datasource.DataSourceKey;
import com.norvono.app.console.datasource.DataSourceKeyInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 *
 * <p> EJB wrapper for DataSourceManager.
 */
@SuppressWarnings({"all", "serial"})
public class DataSourceManager implements EJBWrapper, Serializable
{
  /*------------------------------------------------------------------------*\
  |  Private Constants  
  \*------------------------------------------------------------------------*/
  
  /** Local and remote EJB JNDI keys. */
  private final static String EJB_REMOTE_KEY = "remote/DataSourceManager";

  // These names are passed to NamingUtilities for every home lookup. Changing either one changes
  // which JNDI binding all constructors and Home instances resolve.
  private final static String EJB_LOCAL_KEY = "local/DataSourceManager";
  
  /** Log. */
  private final static Logger LOGGER = Logger.getLogger((DataSourceManager.dataSourceManagerClass == null ? (dataSourceManagerClass = loadClass("com.norvono.app.console.datasource.ejb.DataSourceManager")) : DataSourceManager.dataSourceManagerClass).getName());

  /*------------------------------------------------------------------------*\
  |  Private Data Members  
  \*------------------------------------------------------------------------*/

  /** Implementation of the EJB methods for this wrapper. */
  private Body body;
  
  /*------------------------------------------------------------------------*\
  |  Constructors  
  \*------------------------------------------------------------------------*/
  
  /**
   * Creates a new instance of this class using the specified remote EJB object.
   *
   * @param remoteEJB instance
   * @throws NullPointerException
   */
  public DataSourceManager(RemoteDataSourceManager remoteEJB)
  {
    // Rejected up front, so a body is never built around null. Otherwise the null would surface
    // only as a NullPointerException on the first delegated call.
    if (remoteEJB == null)
    {
      throw new NullPointerException("The specified remote EJB reference cannot be null.");
    }
    
    body = new RemoteBody(remoteEJB);
  }

  /**
   * Creates a new instance of this class using the specified local EJB object.
   *
   * @param localEJB instance
   * @throws NullPointerException
   */
  public DataSourceManager(LocalDataSourceManager localEJB)
  {
    // Rejected up front for the same reason as the remote constructor.
    if (localEJB == null)
    {
      throw new NullPointerException("The specified local EJB reference cannot be null.");
    }
    
    body = new LocalBody(localEJB);
  }
  
  /**
   * Creates a new instance of this class using the local EJB if the local home can
   * be found in the default context, or the remote EJB if it cannot find the local
   * home.
   *
   * @throws CreateException
   * @throws RemoteException
   * @throws NamingException
   */
  public DataSourceManager()
    throws CreateException, RemoteException, NamingException
  {
    LocalDataSourceManagerHome localHome = null;
    
    try
    {
      // Any NamingException from the local lookup is discarded and treated as "no local home", so
      // the remote home is tried next. Only a lookup failure on the remote path reaches the
      // caller. A CreateException from the local home's create() is not caught and does not fall
      // back to the remote EJB.
      localHome = getLocalHome();
    }
    catch (NamingException e) {}
    
    // A null lookup result without an exception also selects the remote path.
    if (localHome != null)
    {
      // The local EJB is created immediately, so a DataSourceManager always holds a live EJB
      // reference once construction succeeds.
      LocalDataSourceManager localEJB = localHome.create();
      
      body = new LocalBody(localEJB);
    }
    else
    {
      RemoteDataSourceManager remoteEJB = createRemote();
      
      body = new RemoteBody(remoteEJB);
    }
  }
  
  /**
   * Creates a new instance of this class using the local EJB if the local home can
   * be found in the specified context, or the remote EJB if it cannot find the local
   * home.
   *
   * @param key to JNDI context properties
   * @throws CreateException
   * @throws RemoteException
   * @throws NamingException
   * @throws NullPointerException
   */
  public DataSourceManager(String key)
    throws CreateException, RemoteException, NamingException
  {
    if (key == null)
    {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    
    LocalDataSourceManagerHome localHome = null;
    
    try
    {
      // Same fallback rule as the no-argument constructor, but both the local and the remote
      // lookup use the context named by key.
      localHome = getLocalHome(key);
    }
    catch (NamingException e) {}
    
    if (localHome != null)
    {
      LocalDataSourceManager localEJB = localHome.create();
      
      body = new LocalBody(localEJB);
    }
    else
    {
      RemoteDataSourceManager remoteEJB = createRemote(key);
      
      body = new RemoteBody(remoteEJB);
    }
  }

  /**
   * Creates a new instance of this class using the local EJB if the local home can
   * be found in the specified context, or the remote EJB if it cannot find the local
   * home.
   *
   * @param context
   * @throws CreateException
   * @throws RemoteException
   * @throws NamingException
   * @throws NullPointerException
   */
  public DataSourceManager(Context context)
    throws CreateException, RemoteException, NamingException
  {
    if (context == null)
    {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    
    LocalDataSourceManagerHome localHome = null;
    
    try
    {
      // Same fallback rule as the no-argument constructor, but both lookups go through the given
      // context.
      localHome = getLocalHome(context);
    }
    catch (NamingException e) {}
    
    if (localHome != null)
    {
      LocalDataSourceManager localEJB = localHome.create();
      
      body = new LocalBody(localEJB);
    }
    else
    {
      RemoteDataSourceManager remoteEJB = createRemote(context);
      
      body = new RemoteBody(remoteEJB);
    }
  }  
  
  /*------------------------------------------------------------------------*\
  |  Implementation of the EJBWrapper interface 
  \*------------------------------------------------------------------------*/

  /**
   * Gets a reference to the local or remote EJB object wrapped by this class.
   *
   * @return EJB reference
   */
  public Object getEJB()
  {
    // Returns either a RemoteDataSourceManager or a LocalDataSourceManager, depending on which
    // constructor path built the body. Callers must check the type before casting.
    return body.getEJB();
  }

  /**
   * Removes the EJB object wrapped by this class from its local or remote EJB
   * container.
   *
   * @throws Exception if the EJB object could not be successfully permanently
   * removed from the container and released back to the pool.
   */
  public void removeEJB()
    throws Exception
  {
    // The wrapper keeps its body after removal. Later business calls through this instance still
    // reach the removed EJB object and fail in the container.
    body.removeEJB();
  }

  /*------------------------------------------------------------------------*\
  |  Implementation of the interface for DataSource 
  \*------------------------------------------------------------------------*/

  /**
   * Gets the DataSource for the specified key.
   *
   * @param credentials 
   * @param revisionKey 
   * @param dataSourceKey
   * @return DataSource data
   * @throws NullPointerException 
   * @throws RemoteException
   */
  public DataSourceData getDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey dataSourceKey)
    throws NullPointerException, RemoteException
  {
    try
    {
      return body.getDataSource(credentials, revisionKey, dataSourceKey);
    }
    catch (RemoteException e)
    {
      // Failures are logged at SEVERE and then rethrown as the same object, so callers still see
      // the original type and stack trace. A caller that also logs will record the failure twice.
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      // With a local EJB, container failures arrive here as unchecked exceptions such as
      // EJBException, since local calls never throw RemoteException.
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      // Errors are logged and then rethrown unchanged, so catching them here does not alter what
      // the caller receives.
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }
  
  /**
   * Checks existence for the DataSource for the specified key.
   *
   * @param credentials 
   * @param revisionKey 
   * @param dataSourceKey
   * @return true if DataSource exists
   * @throws NullPointerException 
   * @throws RemoteException
   */
  public boolean checkDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey dataSourceKey)
    throws NullPointerException, RemoteException
  {
    try
    {
      return body.checkDataSource(credentials, revisionKey, dataSourceKey);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }


  /**
   * Checks existence for the specified DataSource code.
   *
   * @param credentials 
   * @param revisionKey 
   * @param code 
   * @return true if the specified code exists
   * @throws NullPointerException 
   * @throws RemoteException
   */
  public boolean checkDataSourceCode(UserCredentials credentials,
                                  ConfigRevisionKey revisionKey,
                                  String code)
    throws NullPointerException, RemoteException
  {
    try
    {
      return body.checkDataSourceCode(credentials, revisionKey, code);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }

/**
   * Check the Role Code
   *
   * @param credentials 
   * @param revisionKey 
   * @param dataSourceRoleCode 
   * @return Data Source Role Code
   * @throws NullPointerException 
   * @throws RemoteException
   */
  public Integer checkRoleCode(UserCredentials credentials,ConfigRevisionKey revisionKey,int dataSourceRoleCode)
    throws NullPointerException, RemoteException
  {
    try
    {
      return body.checkRoleCode(credentials, revisionKey, dataSourceRoleCode);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }
    
  
  /**
   * Gets DataSources using the specified filter.
   *
   * @param credentials 
   * @param revisionKey 
   * @param filter
   * @return {@link DataSourceKey} to {@link DataSourceData} mapping
   * @throws NullPointerException 
   * @throws RemoteException
   */
  public Map getDataSources(UserCredentials credentials,ConfigRevisionKey revisionKey,Filter filter)
    throws NullPointerException, RemoteException
  {
    try
    {
      return body.getDataSources(credentials, revisionKey, filter);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }

  /**
   * Creates a new DataSource.  
   *
   * @param credentials 
   * @param revisionKey 
   * @param data
   * @return DataSourceKey new DataSource key
   * @throws DataSourceKeyInUseException 
   * @throws DataSourceCodeInUseException 
   * @throws RemoteException
   */
  public DataSourceKey createDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceData data)
    throws DataSourceKeyInUseException, DataSourceCodeInUseException, RemoteException
  {
    try
    {
      // DataSourceKeyInUseException and DataSourceCodeInUseException are not caught here. These
      // application failures reach the caller without being logged by this wrapper.
      return body.createDataSource(credentials, revisionKey, data);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }
  
  /**
   * Updates an existing DataSource. 
   *
   * @param credentials 
   * @param revsionKey 
   * @param data
   * @throws RemoteException
   */
  public void updateDataSource(UserCredentials credentials,ConfigRevisionKey revsionKey,
    DataSourceData data)
    throws RemoteException
  {
    try
    {
      body.updateDataSource(credentials, revsionKey, data);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }

  /**
   * Deletes the specified DataSource.  
   *
   * @param credentials 
   * @param revsionKey 
   * @param dataSourceKey
   * @throws RemoteException
   */
  public void deleteDataSource(UserCredentials credentials,ConfigRevisionKey revsionKey,
                            DataSourceKey dataSourceKey)
    throws RemoteException
  {
    try
    {
      body.deleteDataSource(credentials, revsionKey, dataSourceKey);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }

  /**
   * Deletes the specified DataSources.  
   *
   * @param credentials 
   * @param revsionKey 
   * @param dataSourceKeys
   * @throws RemoteException
   */
  public void deleteDataSources(UserCredentials credentials,ConfigRevisionKey revsionKey, Set dataSourceKeys)
    throws RemoteException
  {
    try
    {
      body.deleteDataSources(credentials, revsionKey, dataSourceKeys);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }
    
  /**
   * Gets the maximum Data Source ID.
   *
   * @param credentials 
   * @param revisionKey 
   * @return maximum DataSource ID.
   * @throws RemoteException 
   */
  public int getMaximumDataSourceID(UserCredentials credentials,ConfigRevisionKey revisionKey)
    throws RemoteException
  {
    try
    {
      return body.getMaximumDataSourceID(credentials, revisionKey);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (RuntimeException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      
      throw e;
    }
    catch (Error e)
    {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      
      throw e;
    }
  }

  /*------------------------------------------------------------------------*\
  |  Home retrieval methods 
  \*------------------------------------------------------------------------*/
  
  /**
   * Returns the remote home interface of the EJB from the default context.
   *
   * @return remote home
   * @throws NamingException
   */
  public static RemoteDataSourceManagerHome getRemoteHome()
    throws NamingException
  {
    // The remote home interface class is loaded on first use and cached in remoteHomeClass. The
    // check and the assignment are not synchronized, so two threads may both load it.
    // Class.forName called from this class returns the same Class object each time, so the cached
    // value is the same either way.
    return (RemoteDataSourceManagerHome)NamingUtilities.lookupEJB(EJB_REMOTE_KEY, remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.datasource.ejb.RemoteDataSourceManagerHome")) : remoteHomeClass);
  }

  /**
   * Returns the remote home interface of the EJB from the specified context.
   *
   * @param contextKey JNDI context key
   * @return remote home
   * @throws NullPointerException
   * @throws NamingException
   */
  public static RemoteDataSourceManagerHome getRemoteHome(String contextKey)
    throws NullPointerException, NamingException
  {
    if (contextKey == null)
    {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    
    return (RemoteDataSourceManagerHome)NamingUtilities.lookup(contextKey, EJB_REMOTE_KEY, remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.datasource.ejb.RemoteDataSourceManagerHome")) : remoteHomeClass);
  }

  /**
   * Returns the remote home interface of the EJB from the specified context.
   *
   * @param context JNDI context
   * @return remote home
   * @throws NamingException
   * @throws NullPointerException
   */
  public static RemoteDataSourceManagerHome getRemoteHome(Context context)
    throws NamingException, NullPointerException
  {
    if (context == null)
    {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    
    return (RemoteDataSourceManagerHome)NamingUtilities.lookup(context, EJB_REMOTE_KEY, remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.datasource.ejb.RemoteDataSourceManagerHome")) : remoteHomeClass);
  }
  
  /**
   * Creates a new remote link to the DataSourceManager EJB.
   *
   * @return RemoteDataSourceManager reference
   * @throws NamingException
   * @throws RemoteException
   * @throws CreateException
   */
  public static RemoteDataSourceManager createRemote()
    throws CreateException, RemoteException, NamingException
  {
    return getRemoteHome().create();
  }

  /**
   * Creates a new remote link to the DataSourceManager EJB.
   *
   * @param contextKey JNDI context key
   * @return RemoteDataSourceManager reference
   * @throws NamingException
   * @throws RemoteException
   * @throws CreateException
   * @throws NullPointerException
   */
  public static RemoteDataSourceManager createRemote(String contextKey)
    throws CreateException, RemoteException, NamingException, NullPointerException
  {
    // Checked here as well as in getRemoteHome, so the message names the JNDI context key instead
    // of the generic parameter text.
    if (contextKey == null)
    {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    
    return getRemoteHome(contextKey).create();
  }

  /**
   * Creates a new remote link to the DataSourceManager EJB.
   *
   * @param context JNDI context
   * @return RemoteDataSourceManager reference
   * @throws NamingException
   * @throws RemoteException
   * @throws CreateException
   * @throws NullPointerException
   */
  public static RemoteDataSourceManager createRemote(Context context)
    throws CreateException, RemoteException, NamingException, NullPointerException
  {
    // Checked here as well as in getRemoteHome, so the message names the JNDI context.
    if (context == null)
    {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    
    return getRemoteHome(context).create();
  }

  
  /**
   * Returns the local home interface of the EJB from the default context.
   *
   * @return local home
   * @throws NamingException
   */
  public static LocalDataSourceManagerHome getLocalHome()
    throws NamingException
  {
    // The local home interface class is cached in localHomeClass the same way as the remote one,
    // with the same unsynchronized first load.
    return (LocalDataSourceManagerHome)NamingUtilities.lookupEJB(EJB_LOCAL_KEY, localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.datasource.ejb.LocalDataSourceManagerHome")) : localHomeClass);
  }

  /**
   * Returns the local home interface of the EJB from the specified context.
   *
   * @param contextKey JNDI context key
   * @return local home
   * @throws NullPointerException
   * @throws NamingException
   */
  public static LocalDataSourceManagerHome getLocalHome(String contextKey)
    throws NullPointerException, NamingException
  {
    if (contextKey == null)
    {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    
    return (LocalDataSourceManagerHome)NamingUtilities.lookup(contextKey, EJB_LOCAL_KEY, localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.datasource.ejb.LocalDataSourceManagerHome")) : localHomeClass);
  }

  /**
   * Returns the local home interface of the EJB from the specified context.
   *
   * @param context JNDI context
   * @return local home
   * @throws NullPointerException
   * @throws NamingException
   */
  public static LocalDataSourceManagerHome getLocalHome(Context context)
    throws NullPointerException, NamingException
  {
    if (context == null)
    {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    
    return (LocalDataSourceManagerHome)NamingUtilities.lookup(context, EJB_LOCAL_KEY, localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.datasource.ejb.LocalDataSourceManagerHome")) : localHomeClass);
  }
  
  /**
   * Creates a new local link to the DataSourceManager EJB.
   *
   * @return LocalDataSourceManager reference
   * @throws NamingException
   * @throws CreateException
   */
  public static LocalDataSourceManager createLocal()
    throws CreateException, NamingException
  {
    return getLocalHome().create();
  }

  /**
   * Creates a new local link to the DataSourceManager EJB.
   *
   * @param contextKey JNDI context key
   * @return LocalDataSourceManager reference
   * @throws NamingException
   * @throws CreateException
   * @throws NullPointerException
   */
  public static LocalDataSourceManager createLocal(String contextKey)
    throws CreateException, NamingException, NullPointerException
  {
    // Checked here as well as in getLocalHome, so the message names the JNDI context key.
    if (contextKey == null)
    {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    
    return getLocalHome(contextKey).create();
  }

  /**
   * Creates a new local link to the DataSourceManager EJB.
   *
   * @param context JNDI context
   * @return LocalDataSourceManager reference
   * @throws NamingException
   * @throws CreateException
   * @throws NullPointerException
   */
  public static LocalDataSourceManager createLocal(Context context)
    throws CreateException, NamingException, NullPointerException
  {
    // Checked here as well as in getLocalHome, so the message names the JNDI context.
    if (context == null)
    {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    
    return getLocalHome(context).create();
  }
  
  /*------------------------------------------------------------------------*\
  |  Home interface 
  \*------------------------------------------------------------------------*/
  
  /**
   * A Home class is similar to the EJB Home interface, but simpler, populated only 
   * by the functionality required.
   */
  public static class Home implements Serializable
  {
    /*----------------------------------------------------------------------*\
    |  Private Data Members
    \*----------------------------------------------------------------------*/

    /** Body implementation for this Home class. */
    private HomeBody _homeBody;
    
    /*----------------------------------------------------------------------*\
    |  Constructors
    \*----------------------------------------------------------------------*/

    /**
     * Creates a new instance of this class using the specified remote home 
     * interface of the EJB.
     *
     * @param remoteHome to wrap
     * @throws NullPointerException if the specified home is null
     */
    public Home(RemoteDataSourceManagerHome remoteHome)
    {
      // Rejected at construction, so create() never dereferences a null home.
      if (remoteHome == null)
      {
        throw new NullPointerException("The specified remote EJB home reference cannot be null.");
      }
      
      _homeBody = new RemoteHomeBody(remoteHome);
    }
    
    /**
     * Creates a new instance of this class using the specified local home
     * interface of the EJB.
     *
     * @param localHome to wrap
     * @throws NullPointerException if the specified home is null
     */
    public Home(LocalDataSourceManagerHome localHome)
    {
      if (localHome == null)
      {
        throw new NullPointerException("The specified local EJB home reference cannot be null.");
      }
      
      _homeBody = new LocalHomeBody(localHome);
    }
    
    /**
     * Creates a new instance of this class using the local home if it can
     * be found, otherwise the remote home interface of the EJB.
     *
     * @throws IllegalStateException if neither the local or remote home interface 
     * to the EJB could be found in JNDI
     */
    public Home() throws IllegalStateException
    {
      LocalDataSourceManagerHome localHome = null;
      // Kept so that, if the remote lookup also fails, the IllegalStateException can report both
      // failures. It stays null when the local lookup returns null without throwing, and the
      // message then shows null for e1.
      NamingException localHomeNamingException = null;

      try
      {
        // Unlike the DataSourceManager constructors, Home creates no EJB here; it only resolves a
        // home. Lookup failures therefore surface as the unchecked IllegalStateException instead
        // of NamingException.
        localHome = getLocalHome();
      }
      catch (NamingException e)
      {
        localHomeNamingException = e;
      }
      
      if (localHome != null)
      {
        _homeBody = new LocalHomeBody(localHome);
      }
      else
      {
        try
        {
          _homeBody = new RemoteHomeBody(getRemoteHome());
        }
        catch (NamingException remoteHomeNamingException)
        {
          // Only the text of each NamingException goes into the message; neither is attached as
          // the cause. Exceptions other than NamingException from either lookup are not caught and
          // pass straight out of the constructor.
          throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  " +
            "e1={ " + localHomeNamingException + " ], " +
            "e2=[ " + remoteHomeNamingException + " ]");
        }
      }
    }
    
    /**
     * Creates a new instance of this class using the local home if it can
     * be found, otherwise the remote home interface of the EJB.
     *
     * @param key for JNDI context properties
     * @throws NullPointerException if the specified key is null
     * @throws IllegalStateException if neither the local or remote home interface 
     * to the EJB could be found in JNDI
     */
    public Home(String key) throws NullPointerException, IllegalStateException
    {
      if (key == null)
      {
        throw new NullPointerException("The specified JNDI context key cannot be null.");
      }
      
      LocalDataSourceManagerHome localHome = null;
      NamingException localHomeNamingException = null;

      try
      {
        // The same rule as Home(): a local lookup failure is remembered and the remote home is
        // tried with the same key.
        localHome = getLocalHome(key);
      }
      catch (NamingException e)
      {
        localHomeNamingException = e;
      }
      
      if (localHome != null)
      {
        _homeBody = new LocalHomeBody(localHome);
      }
      else
      {
        try
        {
          _homeBody = new RemoteHomeBody(getRemoteHome(key));
        }
        catch (NamingException remoteHomeNamingException)
        {
          throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  " +
            "e1={ " + localHomeNamingException + " ], " +
            "e2=[ " + remoteHomeNamingException + " ]");
        }
      }
    }
    
    /**
     * Creates a new instance of this class using the local home if it can
     * be found, otherwise the remote home interface of the EJB.
     *
     * @param context JNDI context
     * @throws NullPointerException if the specified context is null
     * @throws IllegalStateException if neither the local or remote home interface 
     * to the EJB could be found in JNDI
     */
    public Home(Context context) throws NullPointerException, IllegalStateException
    {
      if (context == null)
      {
        throw new NullPointerException("The specified JNDI context cannot be null.");
      }
      
      LocalDataSourceManagerHome localHome = null;
      NamingException localHomeNamingException = null;

      try
      {
        // The same rule as Home(): a local lookup failure is remembered and the remote home is
        // tried through the same context.
        localHome = getLocalHome(context);
      }
      catch (NamingException e)
      {
        localHomeNamingException = e;
      }
      
      if (localHome != null)
      {
        _homeBody = new LocalHomeBody(localHome);
      }
      else
      {
        try
        {
          _homeBody = new RemoteHomeBody(getRemoteHome(context));
        }
        catch (NamingException remoteHomeNamingException)
        {
          throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  " +
            "e1={ " + localHomeNamingException + " ], " +
            "e2=[ " + remoteHomeNamingException + " ]");
        }
      }
    }
    
    /*----------------------------------------------------------------------*\
    |  Implementation of the Home interface
    \*----------------------------------------------------------------------*/

    /**
     * Creates a new DataSourceManager.
     *
     * @return a new instance of DataSourceManager
     * @throws CreateException
     * @throws RemoteException
     */
    public DataSourceManager create()
      throws CreateException, RemoteException
    {
      // Each call creates a new EJB instance through the wrapped home and wraps it in a new
      // DataSourceManager. The home itself is resolved only once, at construction, and reused for
      // every call.
      return _homeBody.create();
    }
  }

  /*------------------------------------------------------------------------*\
  |  Private body interface and implementations of the Home interface 
  \*------------------------------------------------------------------------*/
  
  /**
   * The common interface between home implementations.
   */
  private interface HomeBody
  {
    /**
     * Returns the EJB home interface wrapped by this body.
     *
     * @return EJB home
     */
    public Object getEJBHome();
    
    /**
     * Creates a DataSourceManager wrapped around the remote or local link.
     *
     * @return a new instance of DataSourceManager
     * @throws CreateException
     * @throws RemoteException
     */
    public DataSourceManager create()
      throws CreateException, RemoteException;
  }
  
  // HomeBody around a remote home. Home uses it when given a remote home directly, or when the
  // local lookup threw or returned null and the remote lookup succeeded.
  private static class RemoteHomeBody implements HomeBody, Serializable
  {
    /*----------------------------------------------------------------------*\
    |  Private Data Members
    \*----------------------------------------------------------------------*/
    
    /** Wrapped remote home. */
    private RemoteDataSourceManagerHome remoteHome;

    /*----------------------------------------------------------------------*\
    |  Constructors
    \*----------------------------------------------------------------------*/
    
    private RemoteHomeBody(RemoteDataSourceManagerHome remoteHome)
    {
      this.remoteHome = remoteHome;
    }
    
    /*----------------------------------------------------------------------*\
    |  Implementation of the HomeBody interface
    \*----------------------------------------------------------------------*/
    
    public Object getEJBHome()
    {
      return remoteHome;
    }
    
    public DataSourceManager create()
      throws CreateException, RemoteException
    {
      RemoteDataSourceManager remoteEJB = remoteHome.create();
      
      // Goes through the public remote constructor, so a null from create() fails there with
      // NullPointerException instead of producing a wrapper around null.
      return new DataSourceManager(remoteEJB);
    }
  }
  
  
  // HomeBody around a local home. The lookup constructors of Home choose it whenever a local home
  // is found, before any remote lookup is attempted.
  private static class LocalHomeBody implements HomeBody, Serializable
  {
    /*----------------------------------------------------------------------*\
    |  Private Data Members
    \*----------------------------------------------------------------------*/
    
    /** Wrapped local home. */
    private LocalDataSourceManagerHome localHome;

    /*----------------------------------------------------------------------*\
    |  Constructors
    \*----------------------------------------------------------------------*/
    
    private LocalHomeBody(LocalDataSourceManagerHome localHome)
    {
      this.localHome = localHome;
    }
    
    /*----------------------------------------------------------------------*\
    |  Implementation of the HomeBody interface
    \*----------------------------------------------------------------------*/
    
    public Object getEJBHome()
    {
      return localHome;
    }
    
    public DataSourceManager create()
      throws CreateException, RemoteException
    {
      LocalDataSourceManager localEJB = localHome.create();
      
      // Goes through the public local constructor, so a null from create() fails there with
      // NullPointerException.
      return new DataSourceManager(localEJB);
    }
  }
  
  /*------------------------------------------------------------------------*\
  |  Private body interface and implementations for the wrapper methods 
  \*------------------------------------------------------------------------*/
  
  /**
   * The common interface between remote and local EJB implementations.  Local
   * exceptions that are not specified by the remote interface are allowed to 
   * be thrown by local calls.
   */
  private interface Body
  {
    /**
     * Returns the local or remote EJB wrapped by this body.
     */
    public Object getEJB();
    
    /**
     * Removes the local or remote EJB wrapped by this body by calling its
     * remove() method.
     *
     * @throws Exception
     */
    public void removeEJB()
      throws Exception;
  
  /*------------------------------------------------------------------------*\
  |  Wrapper methods for DataSource
  \*------------------------------------------------------------------------*/
    
    public DataSourceData getDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
      throws NullPointerException, RemoteException;

    /**
     * The parameter named DataSourceKey shadows the type name only inside these method bodies. The
     * declared parameter types still refer to the class.
     */
    public boolean checkDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
      throws NullPointerException, RemoteException;

    public boolean checkDataSourceCode(UserCredentials credentials,
                                    ConfigRevisionKey revisionKey,
                                    String code)
      throws NullPointerException, RemoteException;

    public Integer checkRoleCode(UserCredentials credentials, ConfigRevisionKey revisionKey,int dataSourceRoleCode)
      throws NullPointerException, RemoteException;

    public Map getDataSources(UserCredentials credentials,ConfigRevisionKey revisionKey,Filter filter)
      throws NullPointerException, RemoteException;

    public DataSourceKey createDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceData data)
      throws DataSourceKeyInUseException, DataSourceCodeInUseException, RemoteException;

    public void updateDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey, DataSourceData data)
      throws RemoteException;

    public void deleteDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
      throws RemoteException;

    public void deleteDataSources(UserCredentials credentials,ConfigRevisionKey revisionKey, Set DataSourceKeys)
      throws RemoteException;

    public int getMaximumDataSourceID(UserCredentials credentials, ConfigRevisionKey revisionKey) throws RemoteException;
    
  }

  // Forwards every call unchanged to the remote EJB. RemoteException and the checked application
  // exceptions reach the wrapper methods exactly as the EJB threw them.
  private static class RemoteBody implements Body, Serializable
  {
    /*----------------------------------------------------------------------*\
    |  Private Data Members
    \*----------------------------------------------------------------------*/
    
    /** Wrapped remote EJB. */
    private RemoteDataSourceManager remoteEJB;
    
    /*----------------------------------------------------------------------*\
    |  Constructors
    \*----------------------------------------------------------------------*/
    
    private RemoteBody(RemoteDataSourceManager remoteEJB)
    {
      this.remoteEJB = remoteEJB;
    }
    
    /*----------------------------------------------------------------------*\
    |  Implementation of the EJB interface
    \*----------------------------------------------------------------------*/

    public Object getEJB()
    {
      return remoteEJB;
    }
      
        
    public void removeEJB()
      throws RemoteException, RemoveException
    {
      // Narrows Body's throws Exception to RemoteException and RemoveException. The wrapper's
      // removeEJB still declares Exception, so callers cannot rely on this narrower set.
      remoteEJB.remove();
    }
    
    public DataSourceData getDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
      throws NullPointerException, RemoteException
    {
      return remoteEJB.getDataSource(credentials, revisionKey, DataSourceKey);
    }

    public boolean checkDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
      throws NullPointerException, RemoteException
    {
      return remoteEJB.checkDataSource(credentials, revisionKey, DataSourceKey);
    }

    public boolean checkDataSourceCode(UserCredentials credentials,
                                    ConfigRevisionKey revisionKey,
                                    String code)
      throws NullPointerException, RemoteException
    {
      return remoteEJB.checkDataSourceCode(credentials, revisionKey, code);
    }

    public Integer checkRoleCode(UserCredentials credentials,ConfigRevisionKey revisionKey,int dataSourceRoleCode)
      throws NullPointerException, RemoteException
    {
      return remoteEJB.checkRoleCode (credentials, revisionKey,dataSourceRoleCode);
    }

    public Map getDataSources(UserCredentials credentials,ConfigRevisionKey revisionKey,Filter filter)
      throws NullPointerException, RemoteException
    {
      return remoteEJB.getDataSources(credentials, revisionKey, filter);
    }

    public DataSourceKey createDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceData data)
      throws DataSourceKeyInUseException, DataSourceCodeInUseException, RemoteException
    {
      return remoteEJB.createDataSource(credentials, revisionKey, data);
    }

    public void updateDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey, DataSourceData data)
      throws RemoteException
    {
      remoteEJB.updateDataSource(credentials, revisionKey, data);
    }

    public void deleteDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
      throws RemoteException
    {
      remoteEJB.deleteDataSource(credentials, revisionKey, DataSourceKey);
    }

    public void deleteDataSources(UserCredentials credentials,ConfigRevisionKey revisionKey, Set DataSourceKeys)
      throws RemoteException
    {
      remoteEJB.deleteDataSources(credentials, revisionKey, DataSourceKeys);
    }

    public int getMaximumDataSourceID(UserCredentials credentials, ConfigRevisionKey revisionKey) throws RemoteException
    {
      return remoteEJB.getMaximumDataSourceID(credentials, revisionKey);
    }
    
  }
  
  // Local business methods declare no RemoteException, so these overrides narrow the throws
  // clauses of Body. Container failures from local calls surface as unchecked exceptions instead.
  private static class LocalBody implements Body, Serializable
  {
    /*----------------------------------------------------------------------*\
    |  Private Data Members
    \*----------------------------------------------------------------------*/
    
    /** Wrapped local EJB. */
    private LocalDataSourceManager localEJB;
    
    /*----------------------------------------------------------------------*\
    |  Constructors
    \*----------------------------------------------------------------------*/
    
    private LocalBody(LocalDataSourceManager localEJB)
    {
      this.localEJB = localEJB;
    }
    
    /*----------------------------------------------------------------------*\
    |  Implementation of the EJB interface
    \*----------------------------------------------------------------------*/

    public Object getEJB()
    {
      return localEJB;
    }
      
        
    public void removeEJB()
      throws EJBException, RemoveException
    {
      // EJBException is unchecked and listed only for documentation; RemoveException is the only
      // checked exception that can leave here.
      localEJB.remove();
    }
    
    public DataSourceData getDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
      throws NullPointerException
    {
      return localEJB.getDataSource(credentials, revisionKey, DataSourceKey);
    }

    public boolean checkDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
      throws NullPointerException
    {
      return localEJB.checkDataSource(credentials, revisionKey, DataSourceKey);
    }

    public boolean checkDataSourceCode(UserCredentials credentials,
                                    ConfigRevisionKey revisionKey,
                                    String code)
      throws NullPointerException
    {
      return localEJB.checkDataSourceCode(credentials, revisionKey, code);
    }

    public Integer checkRoleCode(UserCredentials credentials,ConfigRevisionKey revisionKey,int dataSourceRoleCode)
      throws NullPointerException
    {
      return localEJB.checkRoleCode(credentials, revisionKey,dataSourceRoleCode);
    }


    public Map getDataSources(UserCredentials credentials,ConfigRevisionKey revisionKey,Filter filter)
      throws NullPointerException
    {
      return localEJB.getDataSources(credentials, revisionKey, filter);
    }

    public DataSourceKey createDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceData data)
      throws DataSourceKeyInUseException, DataSourceCodeInUseException
    {
      return localEJB.createDataSource(credentials, revisionKey, data);
    }

    public void updateDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey, DataSourceData data)
    {
      localEJB.updateDataSource(credentials, revisionKey, data);
    }

    public void deleteDataSource(UserCredentials credentials,ConfigRevisionKey revisionKey,DataSourceKey DataSourceKey)
    {
      localEJB.deleteDataSource(credentials, revisionKey, DataSourceKey);
    }

    public void deleteDataSources(UserCredentials credentials,ConfigRevisionKey revisionKey, Set DataSourceKeys)
    {
      localEJB.deleteDataSources(credentials, revisionKey, DataSourceKeys);
    }

    public int getMaximumDataSourceID(UserCredentials credentials, ConfigRevisionKey revisionKey)
    {
      return localEJB.getMaximumDataSourceID(credentials, revisionKey);
    }
    
  }
  
  /**
    * Loads the named class, turning a missing class into a NoClassDefFoundError.
    *
    */
  static Class loadClass(String className)
  {
    try
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        // initCause returns Throwable, not Error, so the thrown value here has the static type
        // Throwable. The outer catch picks it up and passes it on. The original
        // ClassNotFoundException stays reachable as the cause.
        throw new NoClassDefFoundError().initCause(e);
      }
    }
    catch (Throwable t)
    {
      // Every throwable from the inner block leaves through rethrow unchanged. That includes the
      // NoClassDefFoundError built just above and any ExceptionInInitializerError or LinkageError
      // raised by Class.forName. rethrow never returns; its RuntimeException result only lets the
      // statement be a throw that ends the method.
      throw rethrow(t);
    }
  }
  
  /**
    * Throws the given throwable without declaring it as checked.
    */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t)
    throws T
  {
    // Generics are erased, so this cast is not checked at run time. Any throwable, checked or not,
    // is thrown as is without the method declaring it. When a caller gives no type argument, T is
    // inferred as RuntimeException, so that caller needs no throws clause.
    throw (T) t;
  }

  // Lazily filled Class caches used by LOGGER and the home lookups. They are null until first use
  // and, being static, are shared by all instances.
  static Class dataSourceManagerClass;
  static Class remoteHomeClass;
  static Class localHomeClass;

}
