/*
 * Gives callers one facade over the resolve-configuration session bean, whether the bean is
 * reached through its local or its remote interface. Each instance holds one Body strategy,
 * LocalBody or RemoteBody. It is chosen at construction, either from a supplied bean reference or
 * by a JNDI lookup that tries the local home first and falls back to the remote home. Every
 * business call passes through that Body, and the facade only logs and rethrows failures. The
 * nested Home class makes the same local-first choice for the home interface, giving a
 * serializable handle that can later create new facades.
 */
package com.norvono.app.console.resolution.config.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException;
import com.norvono.app.console.resolution.config.ResolveConfigData;
import com.norvono.app.console.resolution.config.ResolveConfigKey;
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
 * Implements EJBWrapper so generic code can reach the underlying bean through getEJB and release
 * it through removeEJB without knowing whether it is local or remote.
 */
public class ResolveConfigManager implements EJBWrapper, Serializable {
  private static final Logger LOGGER = Logger.getLogger(ResolveConfigManager.class.getName());

  /**
   * Set exactly once by whichever constructor runs, and every public method delegates to it. Each
   * constructor either assigns it or throws, so a constructed facade never has a null body.
   */
  private Body body;

  /**
   * Wraps an existing remote bean without any JNDI access; rejecting null here keeps later
   * delegation from failing far from the real cause.
   */
  public ResolveConfigManager(RemoteResolveConfigManager ejb) {
    if (ejb == null) {
      throw new NullPointerException("The specified remote EJB reference cannot be null.");
    }

    body = new RemoteBody(ejb);
  }

  /**
   * Wraps an existing local bean with the same null check, so calls go in-process and never raise
   * RemoteException.
   */
  public ResolveConfigManager(LocalResolveConfigManager ejb) {
    if (ejb == null) {
      throw new NullPointerException("The specified local EJB reference cannot be null.");
    }

    body = new LocalBody(ejb);
  }

  /**
   * Resolves the bean from the default JNDI context. The local home is tried first and any
   * NamingException is swallowed, so a missing local binding just means the remote path is taken.
   * Only a failed remote lookup surfaces a NamingException to the caller.
   */
  public ResolveConfigManager() throws CreateException, RemoteException, NamingException {
    LocalResolveConfigManagerHome localHome = null;

    try {
      localHome = getLocalHome();
    } catch (NamingException e1) {
      // ignore
    }

    // A local home that was found but whose create() fails throws CreateException out of the
    // constructor. It does not fall back to the remote interface.
    if (localHome != null) {
      LocalResolveConfigManager local = localHome.create();
      body = new LocalBody(local);
    } else {
      RemoteResolveConfigManager remote = createRemote();
      body = new RemoteBody(remote);
    }
  }

  /**
   * Same local-first resolution as the no-argument constructor, but both lookups use the given
   * context key. A null key is rejected before any lookup is attempted.
   */
  public ResolveConfigManager(String contextKey)
      throws CreateException, RemoteException, NamingException {
    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }

    LocalResolveConfigManagerHome localHome = null;

    try {
      localHome = getLocalHome(contextKey);
    } catch (NamingException e1) {
      // ignore
    }

    if (localHome != null) {
      LocalResolveConfigManager local = localHome.create();
      body = new LocalBody(local);
    } else {
      RemoteResolveConfigManager remote = createRemote(contextKey);
      body = new RemoteBody(remote);
    }
  }

  /**
   * Same local-first resolution, performed against a caller-supplied JNDI Context rather than a
   * key or the default context.
   */
  public ResolveConfigManager(Context context)
      throws CreateException, RemoteException, NamingException {
    if (context == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }

    LocalResolveConfigManagerHome localHome = null;

    try {
      localHome = getLocalHome(context);
    } catch (NamingException e1) {
      // ignore
    }

    if (localHome != null) {
      LocalResolveConfigManager local = localHome.create();
      body = new LocalBody(local);
    } else {
      RemoteResolveConfigManager remote = createRemote(context);
      body = new RemoteBody(remote);
    }
  }

  /**
   * Returns the raw LocalResolveConfigManager or RemoteResolveConfigManager held by the body.
   * Callers must check its type before casting.
   */
  public Object getEJB() {
    return body.getEJB();
  }

  /**
   * EJBWrapper method.
   */
  public void removeEJB() throws Exception {
    // Delegates to the bean's remove(). The facade keeps its body afterwards, so business calls
    // made after this go to a removed bean.
    body.removeEJB();
  }

  /**
   * Each business method below follows one pattern: call the body, and on RemoteException,
   * RuntimeException or Error log at SEVERE and rethrow the same object unchanged. Logging happens
   * here, not in the bodies, so local and remote paths are logged alike. Checked application
   * exceptions are not caught and reach the caller unlogged.
   */
  public ResolveConfigData getResolveConfig(
      UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
      throws NullPointerException, RemoteException {
    try {
      return body.getResolveConfig(credentials, configRevKey, resolveConfigKey);
    } catch (RemoteException e1) {
      // The original exception is rethrown rather than wrapped, so callers can still catch the
      // specific RemoteException subtype.
      LOGGER.log(Level.SEVERE, "Exception caught.", e1);
      throw e1;
    } catch (RuntimeException e2) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e2);
      throw e2;
    } catch (Error e3) {
      LOGGER.log(Level.SEVERE, "Error caught.", e3);
      throw e3;
    }
  }

  /**
   * Returns the bean's boolean answer for the given key within the configuration revision. The
   * facade adds no interpretation of its own.
   */
  public boolean checkResolveConfig(
      UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
      throws NullPointerException, RemoteException {
    try {
      return body.checkResolveConfig(credentials, configRevKey, resolveConfigKey);
    } catch (RemoteException e1) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e1);
      throw e1;
    } catch (RuntimeException e2) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e2);
      throw e2;
    } catch (Error e3) {
      LOGGER.log(Level.SEVERE, "Error caught.", e3);
      throw e3;
    }
  }

  /**
   * Asks the bean about a code string rather than a key. Any null handling is left to the bean,
   * which the throws clause says may raise NullPointerException.
   */
  public boolean checkResolveConfigCode(
      UserCredentials credentials, ConfigRevisionKey configRevKey, String code)
      throws NullPointerException, RemoteException {
    try {
      return body.checkResolveConfigCode(credentials, configRevKey, code);
    } catch (RemoteException e1) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e1);
      throw e1;
    } catch (RuntimeException e2) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e2);
      throw e2;
    } catch (Error e3) {
      LOGGER.log(Level.SEVERE, "Error caught.", e3);
      throw e3;
    }
  }

  /**
   * Returns the bean's raw, untyped Map for the revision and filter. Key and value types are fixed
   * by the bean, not checked here.
   */
  public Map getResolveConfigs(
      UserCredentials credentials, ConfigRevisionKey configRevKey, Filter filter)
      throws NullPointerException, RemoteException {
    try {
      return body.getResolveConfigs(credentials, configRevKey, filter);
    } catch (RemoteException e1) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e1);
      throw e1;
    } catch (RuntimeException e2) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e2);
      throw e2;
    } catch (Error e3) {
      LOGGER.log(Level.SEVERE, "Error caught.", e3);
      throw e3;
    }
  }

  /**
   * ResolveConfigCodeInUseException is checked and has no catch block, so it passes through
   * without a log entry. Only transport and runtime failures are logged.
   */
  public ResolveConfigKey createResolveConfig(
      UserCredentials credentials,
      ConfigRevisionKey configRevKey,
      ResolveConfigData data,
      ResolveConfigKey callerResolveConfigKey)
      throws ResolveConfigCodeInUseException, RemoteException {
    try {
      return body.createResolveConfig(credentials, configRevKey, data, callerResolveConfigKey);
    } catch (RemoteException e1) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e1);
      throw e1;
    } catch (RuntimeException e2) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e2);
      throw e2;
    } catch (Error e3) {
      LOGGER.log(Level.SEVERE, "Error caught.", e3);
      throw e3;
    }
  }

  /**
   * Update shares create's code-conflict exception, which likewise propagates without logging.
   */
  public void updateResolveConfig(
      UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigData data)
      throws ResolveConfigCodeInUseException, RemoteException {
    try {
      body.updateResolveConfig(credentials, configRevKey, data);
    } catch (RemoteException e1) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e1);
      throw e1;
    } catch (RuntimeException e2) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e2);
      throw e2;
    } catch (Error e3) {
      LOGGER.log(Level.SEVERE, "Error caught.", e3);
      throw e3;
    }
  }

  public void deleteResolveConfig(
      UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
      throws RemoteException {
    try {
      body.deleteResolveConfig(credentials, configRevKey, resolveConfigKey);
    } catch (RemoteException e1) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e1);
      throw e1;
    } catch (RuntimeException e2) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e2);
      throw e2;
    } catch (Error e3) {
      LOGGER.log(Level.SEVERE, "Error caught.", e3);
      throw e3;
    }
  }

  /**
   * Passes the whole untyped Set to the bean in one call. Any per-key iteration happens on the
   * bean side.
   */
  public void deleteResolveConfigs(
      UserCredentials credentials, ConfigRevisionKey configRevKey, Set resolveConfigKeys)
      throws RemoteException {
    try {
      body.deleteResolveConfigs(credentials, configRevKey, resolveConfigKeys);
    } catch (RemoteException e1) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e1);
      throw e1;
    } catch (RuntimeException e2) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e2);
      throw e2;
    } catch (Error e3) {
      LOGGER.log(Level.SEVERE, "Error caught.", e3);
      throw e3;
    }
  }

  /**
   * Looks up the remote home under the fixed name remote/ResolveConfigManager through
   * NamingUtilities.lookupEJB. The context-key and Context overloads below use
   * NamingUtilities.lookup with the same name.
   */
  public static RemoteResolveConfigManagerHome getRemoteHome() throws NamingException {
    return NamingUtilities.lookupEJB("remote/ResolveConfigManager", RemoteResolveConfigManagerHome.class);
  }

  public static RemoteResolveConfigManagerHome getRemoteHome(String contextKey)
      throws NullPointerException, NamingException {
    if (contextKey == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }

    return NamingUtilities.lookup(
            contextKey, "remote/ResolveConfigManager", RemoteResolveConfigManagerHome.class);
  }

  public static RemoteResolveConfigManagerHome getRemoteHome(Context context)
      throws NamingException, NullPointerException {
    if (context == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }

    return NamingUtilities.lookup(
            context, "remote/ResolveConfigManager", RemoteResolveConfigManagerHome.class);
  }

  /**
   * Each createRemote overload looks up a home and calls create() on it, so every call can yield a
   * new bean instance. Lookup and creation failures propagate unchanged.
   */
  public static RemoteResolveConfigManager createRemote()
      throws CreateException, RemoteException, NamingException {
    return getRemoteHome().create();
  }

  public static RemoteResolveConfigManager createRemote(String contextKey)
      throws CreateException, RemoteException, NamingException, NullPointerException {
    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }

    return getRemoteHome(contextKey).create();
  }

  public static RemoteResolveConfigManager createRemote(Context context)
      throws CreateException, RemoteException, NamingException, NullPointerException {
    if (context == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }

    return getRemoteHome(context).create();
  }

  /**
   * Local counterpart of getRemoteHome, using the name local/ResolveConfigManager. The
   * constructors and Home call this first and treat its NamingException as a cue to try remote.
   */
  public static LocalResolveConfigManagerHome getLocalHome() throws NamingException {
    return NamingUtilities.lookupEJB("local/ResolveConfigManager", LocalResolveConfigManagerHome.class);
  }

  public static LocalResolveConfigManagerHome getLocalHome(String contextKey)
      throws NullPointerException, NamingException {
    if (contextKey == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }

    return NamingUtilities.lookup(
            contextKey, "local/ResolveConfigManager", LocalResolveConfigManagerHome.class);
  }

  public static LocalResolveConfigManagerHome getLocalHome(Context context)
      throws NullPointerException, NamingException {
    if (context == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }

    return NamingUtilities.lookup(
            context, "local/ResolveConfigManager", LocalResolveConfigManagerHome.class);
  }

  /**
   * Does not declare RemoteException, since creating through a local home is an in-process call.
   */
  public static LocalResolveConfigManager createLocal() throws CreateException, NamingException {
    return getLocalHome().create();
  }

  public static LocalResolveConfigManager createLocal(String contextKey)
      throws CreateException, NamingException, NullPointerException {
    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }

    return getLocalHome(contextKey).create();
  }

  public static LocalResolveConfigManager createLocal(Context context)
      throws CreateException, NamingException, NullPointerException {
    if (context == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }

    return getLocalHome(context).create();
  }

  /**
   * Convenient home class which may be used to lookup the ejb home interface. The Home class can
   * be serialized & passed around.
   */
  public static class Home implements Serializable {
    /**
     * Holds either the local or the remote home strategy. Home.create delegates to it, so a Home
     * built once can create many facades.
     */
    private HomeBody homeBody;

    public Home(RemoteResolveConfigManagerHome home) {
      if (home == null) {
        throw new NullPointerException("The specified remote EJB home reference cannot be null.");
      }

      homeBody = new RemoteHomeBody(home);
    }

    public Home(LocalResolveConfigManagerHome home) {
      if (home == null) {
        throw new NullPointerException("The specified local EJB home reference cannot be null.");
      }

      homeBody = new LocalHomeBody(home);
    }

    /**
     * Tries the local home first and records any NamingException. If no local home is obtained,
     * for example when the lookup fails, it tries the remote home. Only when the remote lookup
     * also fails does it throw IllegalStateException, with both naming errors in the message.
     * Unlike the facade constructors, no NamingException escapes.
     */
    public Home() throws IllegalStateException {
      NamingException e1 = null;
      LocalResolveConfigManagerHome localHome = null;

      try {
        localHome = ResolveConfigManager.getLocalHome();
      } catch (NamingException e) {
        e1 = e;
      }

      // A null localHome covers both a failed lookup and a lookup that returned null without
      // throwing. In the second case e1 stays null in any later failure message.
      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      } else {
        try {
          RemoteResolveConfigManagerHome remoteHome = ResolveConfigManager.getRemoteHome();
          homeBody = new RemoteHomeBody(remoteHome);
        } catch (NamingException e2) {
          throw new IllegalStateException(
              "Neither the local nor the remote home interface could be found in JNDI."
                  + "  e1={ "
                  + e1
                  + " ], e2=[ "
                  + e2
                  + " ]");
        }
      }
    }

    /**
     * Same local-first lookup against the given context key, with a null key rejected first.
     */
    public Home(String contextKey) throws NullPointerException, IllegalStateException {
      if (contextKey == null) {
        throw new NullPointerException("The specified JNDI context key cannot be null.");
      }

      NamingException e1 = null;
      LocalResolveConfigManagerHome localHome = null;

      try {
        localHome = ResolveConfigManager.getLocalHome(contextKey);
      } catch (NamingException e) {
        e1 = e;
      }

      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      } else {
        try {
          RemoteResolveConfigManagerHome remoteHome =
              ResolveConfigManager.getRemoteHome(contextKey);
          homeBody = new RemoteHomeBody(remoteHome);
        } catch (NamingException e2) {
          throw new IllegalStateException(
              "Neither the local nor the remote home interface could be found in JNDI."
                  + "  e1={ "
                  + e1
                  + " ], e2=[ "
                  + e2
                  + " ]");
        }
      }
    }

    /**
     * Same local-first lookup against a caller-supplied Context, with null rejected first.
     */
    public Home(Context context) throws NullPointerException, IllegalStateException {
      if (context == null) {
        throw new NullPointerException("The specified JNDI context cannot be null.");
      }

      NamingException e1 = null;
      LocalResolveConfigManagerHome localHome = null;

      try {
        localHome = ResolveConfigManager.getLocalHome(context);
      } catch (NamingException e) {
        e1 = e;
      }

      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      } else {
        try {
          RemoteResolveConfigManagerHome remoteHome = ResolveConfigManager.getRemoteHome(context);
          homeBody = new RemoteHomeBody(remoteHome);
        } catch (NamingException e2) {
          throw new IllegalStateException(
              "Neither the local nor the remote home interface could be found in JNDI."
                  + "  e1={ "
                  + e1
                  + " ], e2=[ "
                  + e2
                  + " ]");
        }
      }
    }

    /**
     * Asks the held home for a new bean and wraps it in a facade of matching kind. CreateException
     * and RemoteException come from the home's create().
     */
    public ResolveConfigManager create() throws CreateException, RemoteException {
      return homeBody.create();
    }
  }

  /**
   * Strategy that hides whether Home wraps a local or a remote home interface.
   */
  private interface HomeBody {
    Object getEJBHome();

    ResolveConfigManager create() throws CreateException, RemoteException;
  }

  /**
   * Creates beans through a local home, so its create() never actually raises RemoteException even
   * though the interface allows it.
   */
  private static class LocalHomeBody implements HomeBody, Serializable {
    private LocalResolveConfigManagerHome localHome;

    private LocalHomeBody(LocalResolveConfigManagerHome localHome) {
      this.localHome = localHome;
    }

    public Object getEJBHome() {
      return localHome;
    }

    /**
     * Each call makes a new bean and a new facade around it, using the facade constructor that
     * rejects null references.
     */
    public ResolveConfigManager create() throws CreateException, RemoteException {
      LocalResolveConfigManager local = localHome.create();
      return new ResolveConfigManager(local);
    }
  }

  /**
   * Remote strategy for Home. Each create() may make a remote call, and its RemoteException
   * propagates.
   */
  private static class RemoteHomeBody implements HomeBody, Serializable {
    private RemoteResolveConfigManagerHome remoteHome;

    private RemoteHomeBody(RemoteResolveConfigManagerHome remoteHome) {
      this.remoteHome = remoteHome;
    }

    public Object getEJBHome() {
      return remoteHome;
    }

    public ResolveConfigManager create() throws CreateException, RemoteException {
      RemoteResolveConfigManager remote = remoteHome.create();
      return new ResolveConfigManager(remote);
    }
  }

  /**
   * Declares the same business operations as the facade so one field can hold either transport.
   * Its checked throws clauses are the widest the two implementations need.
   */
  private interface Body {
    Object getEJB();

    void removeEJB() throws Exception;

    ResolveConfigData getResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
        throws NullPointerException, RemoteException;

    boolean checkResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
        throws NullPointerException, RemoteException;

    boolean checkResolveConfigCode(
        UserCredentials credentials, ConfigRevisionKey configRevKey, String code)
        throws NullPointerException, RemoteException;

    Map getResolveConfigs(UserCredentials credentials, ConfigRevisionKey configRevKey, Filter filter)
        throws NullPointerException, RemoteException;

    ResolveConfigKey createResolveConfig(
        UserCredentials credentials,
        ConfigRevisionKey configRevKey,
        ResolveConfigData data,
        ResolveConfigKey callerResolveConfigKey)
        throws ResolveConfigCodeInUseException, RemoteException;

    void updateResolveConfig(UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigData data)
        throws ResolveConfigCodeInUseException, RemoteException;

    void deleteResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
        throws RemoteException;

    void deleteResolveConfigs(
        UserCredentials credentials, ConfigRevisionKey configRevKey, Set resolveConfigKeys)
        throws RemoteException;
  }

  /**
   * Forwards each operation directly to the remote bean, with no logging or translation. Those
   * happen in the outer facade.
   */
  private static class RemoteBody implements Body, Serializable {
    private RemoteResolveConfigManager remoteEJB;

    private RemoteBody(RemoteResolveConfigManager remoteEJB) {
      this.remoteEJB = remoteEJB;
    }

    public Object getEJB() {
      return remoteEJB;
    }

    /**
     * Narrows the interface's throws Exception to the two checked exceptions the remote remove()
     * can raise.
     */
    public void removeEJB() throws RemoteException, RemoveException {
      remoteEJB.remove();
    }

    public ResolveConfigData getResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
        throws NullPointerException, RemoteException {
      return remoteEJB.getResolveConfig(credentials, configRevKey, resolveConfigKey);
    }

    public boolean checkResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
        throws NullPointerException, RemoteException {
      return remoteEJB.checkResolveConfig(credentials, configRevKey, resolveConfigKey);
    }

    public boolean checkResolveConfigCode(
        UserCredentials credentials, ConfigRevisionKey configRevKey, String code)
        throws NullPointerException, RemoteException {
      return remoteEJB.checkResolveConfigCode(credentials, configRevKey, code);
    }

    public Map getResolveConfigs(
        UserCredentials credentials, ConfigRevisionKey configRevKey, Filter filter)
        throws NullPointerException, RemoteException {
      return remoteEJB.getResolveConfigs(credentials, configRevKey, filter);
    }

    public ResolveConfigKey createResolveConfig(
        UserCredentials credentials,
        ConfigRevisionKey configRevKey,
        ResolveConfigData data,
        ResolveConfigKey callerResolveConfigKey)
        throws ResolveConfigCodeInUseException, RemoteException {
      return remoteEJB.createResolveConfig(credentials, configRevKey, data, callerResolveConfigKey);
    }

    public void updateResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigData data)
        throws ResolveConfigCodeInUseException, RemoteException {
      remoteEJB.updateResolveConfig(credentials, configRevKey, data);
    }

    public void deleteResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
        throws RemoteException {
      remoteEJB.deleteResolveConfig(credentials, configRevKey, resolveConfigKey);
    }

    public void deleteResolveConfigs(
        UserCredentials credentials, ConfigRevisionKey configRevKey, Set resolveConfigKeys)
        throws RemoteException {
      remoteEJB.deleteResolveConfigs(credentials, configRevKey, resolveConfigKeys);
    }
  }

  /**
   * In-process counterpart of RemoteBody. Its methods drop RemoteException from their throws
   * clauses, since local bean calls do not raise it.
   */
  private static class LocalBody implements Body, Serializable {
    private LocalResolveConfigManager localEJB;

    private LocalBody(LocalResolveConfigManager localEJB) {
      this.localEJB = localEJB;
    }

    public Object getEJB() {
      return localEJB;
    }

    /**
     * Local remove() reports failures as RemoveException or the unchecked EJBException, and the
     * facade's removeEJB passes both to its caller.
     */
    public void removeEJB() throws EJBException, RemoveException {
      localEJB.remove();
    }

    public ResolveConfigData getResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
        throws NullPointerException {
      return localEJB.getResolveConfig(credentials, configRevKey, resolveConfigKey);
    }

    public boolean checkResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey)
        throws NullPointerException {
      return localEJB.checkResolveConfig(credentials, configRevKey, resolveConfigKey);
    }

    public boolean checkResolveConfigCode(
        UserCredentials credentials, ConfigRevisionKey configRevKey, String code)
        throws NullPointerException {
      return localEJB.checkResolveConfigCode(credentials, configRevKey, code);
    }

    public Map getResolveConfigs(
        UserCredentials credentials, ConfigRevisionKey configRevKey, Filter filter)
        throws NullPointerException {
      return localEJB.getResolveConfigs(credentials, configRevKey, filter);
    }

    public ResolveConfigKey createResolveConfig(
        UserCredentials credentials,
        ConfigRevisionKey configRevKey,
        ResolveConfigData data,
        ResolveConfigKey callerResolveConfigKey)
        throws ResolveConfigCodeInUseException {
      return localEJB.createResolveConfig(credentials, configRevKey, data, callerResolveConfigKey);
    }

    public void updateResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigData data)
        throws ResolveConfigCodeInUseException {
      localEJB.updateResolveConfig(credentials, configRevKey, data);
    }

    /**
     * Has no checked exceptions at all; any failure from the local bean arrives as a runtime
     * exception, which the facade logs and rethrows.
     */
    public void deleteResolveConfig(
        UserCredentials credentials, ConfigRevisionKey configRevKey, ResolveConfigKey resolveConfigKey) {
      localEJB.deleteResolveConfig(credentials, configRevKey, resolveConfigKey);
    }

    public void deleteResolveConfigs(
        UserCredentials credentials, ConfigRevisionKey configRevKey, Set resolveConfigKeys) {
      localEJB.deleteResolveConfigs(credentials, configRevKey, resolveConfigKeys);
    }
  }
}
