package com.norvono.module.category.ejb;

import com.norvono.core.category.spi.CategorizationData;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.spi.ProviderImplementationException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Wrapper class for the CategorizationManager EJB.
 */
public class CategorizationManager implements EJBWrapper, Serializable {

  private static final Logger LOGGER = Logger.getLogger(CategorizationManager.class.getName());

  /**
   * Either a LocalBody or a RemoteBody. Every constructor assigns it exactly once and never to
   * null, and all instance methods delegate to it.
   */
  private Body body;

  /**
   * Creates a wrapper for a remote EJB.
   */
  public CategorizationManager(
      RemoteCategorizationManager remoteEJB) {
    // Rejecting null here keeps body non-null, so later calls never fail on a missing delegate.
    if (remoteEJB == null) {
      throw new NullPointerException(
          "The specified remote EJB reference cannot be null.");
    }
    body = new RemoteBody(remoteEJB);
  }

  /**
   * Creates a wrapper for a local EJB.
   */
  public CategorizationManager(
      LocalCategorizationManager localEJB) {
    if (localEJB == null) {
      throw new NullPointerException(
          "The specified local EJB reference cannot be null.");
    }
    body = new LocalBody(localEJB);
  }

  /**
   * Creates a wrapper for an EJB using the default JNDI context and no JNDI
   * context key.  If the local home interface is found, a local EJB wrapper
   * is created; otherwise the remote home interface is used.
   */
  public CategorizationManager()
      throws CreateException,
          RemoteException,
          NamingException {
    // A NamingException from the local lookup is discarded and the remote home is tried instead.
    // If the remote lookup also fails, only the remote exception reaches the caller.
    LocalCategorizationManagerHome localHome = null;
    try {
      localHome = getLocalHome();
    } catch (NamingException ignore) {
    }
    if (localHome != null) {
      // Once a local home has been found, a CreateException here propagates directly and the
      // remote path is not tried.
      LocalCategorizationManager localEJB = localHome.create();
      body = new LocalBody(localEJB);
    } else {
      RemoteCategorizationManager remoteEJB = createRemote();
      body = new RemoteBody(remoteEJB);
    }
  }

  /**
   * Creates a wrapper for an EJB using the key specified and the
   * default JNDI context.  If the local home interface is found,
   * a local EJB is created; otherwise the remote home interface is
   * used.
   */
  public CategorizationManager(String jndiContextKey)
      throws CreateException,
          RemoteException,
          NamingException {
    if (jndiContextKey == null) {
      throw new NullPointerException(
          "The specified JNDI context key cannot be null.");
    }
    // Same local-first fallback as the no-argument constructor, with the key passed to both the
    // local and the remote lookup.
    LocalCategorizationManagerHome localHome = null;
    try {
      localHome = getLocalHome(jndiContextKey);
    } catch (NamingException ignore) {
    }
    if (localHome != null) {
      LocalCategorizationManager localEJB = localHome.create();
      body = new LocalBody(localEJB);
    } else {
      RemoteCategorizationManager remoteEJB = createRemote(jndiContextKey);
      body = new RemoteBody(remoteEJB);
    }
  }

  /**
   * Creates a wrapper for an EJB using the context specified.  If the
   * local home interface is found, a local EJB is created; otherwise
   * the remote home interface is used.
   */
  public CategorizationManager(Context ctx)
      throws CreateException,
          RemoteException,
          NamingException {
    if (ctx == null) {
      throw new NullPointerException(
          "The specified JNDI context cannot be null.");
    }
    // Same local-first fallback, looking up both homes in the given context.
    LocalCategorizationManagerHome localHome = null;
    try {
      localHome = getLocalHome(ctx);
    } catch (NamingException ignore) {
    }
    if (localHome != null) {
      LocalCategorizationManager localEJB = localHome.create();
      body = new LocalBody(localEJB);
    } else {
      RemoteCategorizationManager remoteEJB = createRemote(ctx);
      body = new RemoteBody(remoteEJB);
    }
  }

  /**
   * Returns the reference to the actual EJB - either a local or remote EJB
   * stub depending on the constructor used.
   */
  public Object getEJB() {
    // The runtime type is LocalCategorizationManager or RemoteCategorizationManager, depending on
    // which body was chosen at construction; callers must check before casting.
    return body.getEJB();
  }

  /**
   * Removes the EJB.
   */
  public void removeEJB()
      throws Exception {
    // Declared as Exception because the local body throws EJBException or RemoveException and the
    // remote body RemoteException or RemoveException.
    body.removeEJB();
  }

  /**
   * Delegates to the chosen body. RemoteException, runtime exceptions and errors are logged at
   * SEVERE and rethrown unchanged, so callers still see the original type.
   */
  public CategorizationData getCategorizationData(
      ProviderConfiguration providerConfig,
      String name)
      throws ProviderImplementationException,
          RemoteException {
    try {
      return body.getCategorizationData(providerConfig, name);
    } catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e;
    } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e;
    } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Retrieves the remote home interface for CategorizationManager using
   * the default JNDI lookup strategy.
   */
  public static RemoteCategorizationManagerHome getRemoteHome()
      throws NamingException {
    // Fixed name looked up through lookupEJB; the keyed and context overloads use the same name
    // with NamingUtilities.lookup.
    String jndiName = "remote/CategorizationManager";
    // The expected class is passed along with the name, and the result is cast to the remote home
    // type.
    return
        NamingUtilities.lookupEJB(
            jndiName,
            RemoteCategorizationManagerHome.class);
  }

  /**
   * Retrieves the remote home interface for CategorizationManager using
   * the JNDI context key specified as a prefix in the JNDI names.
   */
  public static RemoteCategorizationManagerHome getRemoteHome(
      String jndiContextKey)
      throws NullPointerException,
          NamingException {
    if (jndiContextKey == null) {
      throw new NullPointerException(
          "The specified parameter cannot be null.");
    }
    String jndiName = "remote/CategorizationManager";
    // The key is handed to NamingUtilities.lookup together with the fixed name; how the two
    // combine is decided there.
    return
        NamingUtilities.lookup(
            jndiContextKey,
            jndiName,
            RemoteCategorizationManagerHome.class);
  }

  /**
   * Retrieves the remote home interface for CategorizationManager from the
   * specified context.
   */
  public static RemoteCategorizationManagerHome getRemoteHome(
      Context context)
      throws NamingException,
          NullPointerException {
    if (context == null) {
      throw new NullPointerException(
          "The specified parameter cannot be null.");
    }
    String jndiName = "remote/CategorizationManager";
    return
        NamingUtilities.lookup(
            context,
            jndiName,
            RemoteCategorizationManagerHome.class);
  }

  /**
   * Creates a remote EJB using the default JNDI lookup strategy.
   */
  public static RemoteCategorizationManager createRemote()
      throws CreateException,
          RemoteException,
          NamingException {
    // Each call looks up the home again and creates a new EJB instance; nothing is cached.
    RemoteCategorizationManagerHome home = getRemoteHome();
    return home.create();
  }

  /**
   * Creates a remote EJB using the JNDI context key specified as a prefix
   * in the JNDI names.
   */
  public static RemoteCategorizationManager createRemote(
      String jndiContextKey)
      throws CreateException,
          RemoteException,
          NamingException,
          NullPointerException {
    if (jndiContextKey == null) {
      throw new NullPointerException(
          "The specified JNDI context key cannot be null.");
    }
    RemoteCategorizationManagerHome home =
        getRemoteHome(jndiContextKey);
    // create() runs only after the home lookup succeeded; a CreateException or RemoteException
    // from it propagates unchanged.
    return home.create();
  }

  /**
   * Creates a remote EJB from the specified JNDI context.
   */
  public static RemoteCategorizationManager createRemote(
      Context context)
      throws CreateException,
          RemoteException,
          NamingException,
          NullPointerException {
    if (context == null) {
      throw new NullPointerException(
          "The specified JNDI context cannot be null.");
    }
    RemoteCategorizationManagerHome home =
        getRemoteHome(context);
    return home.create();
  }

  /**
   * Retrieves the local home interface for CategorizationManager using
   * the default JNDI lookup strategy.
   */
  public static LocalCategorizationManagerHome getLocalHome()
      throws NamingException {
    // Local counterpart of the remote name; the lookup constructors try this one first.
    String jndiName = "local/CategorizationManager";
    return
        NamingUtilities.lookupEJB(
            jndiName,
            LocalCategorizationManagerHome.class);
  }

  /**
   * Retrieves the local home interface for CategorizationManager
   * using the JNDI context key specified as a prefix in the JNDI names.
   */
  public static LocalCategorizationManagerHome getLocalHome(
      String jndiContextKey)
      throws NullPointerException,
          NamingException {
    if (jndiContextKey == null) {
      throw new NullPointerException(
          "The specified parameter cannot be null.");
    }
    String jndiName = "local/CategorizationManager";
    return
        NamingUtilities.lookup(
            jndiContextKey,
            jndiName,
            LocalCategorizationManagerHome.class);
  }

  /**
   * Retrieves the local home interface for CategorizationManager from
   * the specified context.
   */
  public static LocalCategorizationManagerHome getLocalHome(
      Context context)
      throws NullPointerException,
          NamingException {
    if (context == null) {
      throw new NullPointerException(
          "The specified parameter cannot be null.");
    }
    String jndiName = "local/CategorizationManager";
    return
        NamingUtilities.lookup(
            context,
            jndiName,
            LocalCategorizationManagerHome.class);
  }

  /**
   * Creates a local EJB using the default JNDI lookup strategy.
   */
  public static LocalCategorizationManager createLocal()
      throws CreateException,
          NamingException {
    // There is no fallback to remote here: a lookup failure propagates as NamingException.
    LocalCategorizationManagerHome localHome = getLocalHome();
    return localHome.create();
  }

  /**
   * Creates a local EJB using the JNDI context key specified as a prefix
   * in the JNDI names.
   */
  public static LocalCategorizationManager createLocal(
      String jndiContextKey)
      throws CreateException,
          NamingException,
          NullPointerException {
    if (jndiContextKey == null) {
      throw new NullPointerException(
          "The specified JNDI context key cannot be null.");
    }
    LocalCategorizationManagerHome localHome =
        getLocalHome(jndiContextKey);
    return localHome.create();
  }

  /**
   * Creates a local EJB from the specified JNDI context.
   */
  public static LocalCategorizationManager createLocal(
      Context context)
      throws CreateException,
          NamingException,
          NullPointerException {
    if (context == null) {
      throw new NullPointerException(
          "The specified JNDI context cannot be null.");
    }
    LocalCategorizationManagerHome localHome =
        getLocalHome(context);
    return localHome.create();
  }

  /*
   * A wrapper instance that permits a wrapper class for an EJB
   * to be configured for either local or remote access.
   */
  private interface Body {
    Object getEJB();
    void removeEJB()
        throws Exception;
    /**
     * Declares RemoteException so that one interface fits both bodies; the local body's
     * implementation never throws it.
     */
    CategorizationData getCategorizationData(
      ProviderConfiguration providerConfig,
      String name)
      throws ProviderImplementationException,
          RemoteException;
  }

  /*
   * Wrapper for locally accessed EJB.
   */
  private static class LocalBody implements Body, Serializable {

    private LocalCategorizationManager
        localEJB;

    private LocalBody(LocalCategorizationManager localEJB) {
      this.localEJB = localEJB;
    }

    public Object getEJB() {
      return localEJB;
    }

    public void removeEJB()
        throws EJBException, RemoveException {
      localEJB.remove();
    }

    public CategorizationData getCategorizationData(
      ProviderConfiguration providerConfig,
      String name)
      throws ProviderImplementationException {
      // Local call, so no RemoteException is possible here.
      return localEJB.getCategorizationData(
        providerConfig,
        name);
    }

  }

  /*
   * Wrapper for a remotely accessed EJB.
   */
  private static class RemoteBody implements Body, Serializable  {

    /**
     * Both body classes are declared Serializable so the Serializable wrapper can hold either;
     * whether a given EJB reference serializes is left to the container.
     */
    private RemoteCategorizationManager
        remoteEJB;

    private RemoteBody(RemoteCategorizationManager remoteEJB) {
      this.remoteEJB = remoteEJB;
    }

    public Object getEJB() {
      return remoteEJB;
    }

    public void removeEJB()
        throws RemoteException, RemoveException {
      remoteEJB.remove();
    }

    public CategorizationData getCategorizationData(
      ProviderConfiguration providerConfig,
      String name)
      throws ProviderImplementationException,
          RemoteException {
      // Remote call; a RemoteException here reaches the outer method, which logs and rethrows it.
      return remoteEJB.getCategorizationData(
        providerConfig,
        name);
    }

  }

  /**
   * Wraps a local or remote home and yields a new CategorizationManager on each create(). Unlike
   * the outer constructors, these constructors only look up the home. If both lookups fail, they
   * report both failures in one IllegalStateException.
   */
  public static class Home implements Serializable {

    private HomeBody homeBody;

    /**
     * Creates a wrapper for a remote EJB home.
     */
    public Home(RemoteCategorizationManagerHome home) {
      if (home == null) {
        throw new NullPointerException(
            "The specified remote EJB home reference cannot be null.");
      }
      homeBody = new RemoteHomeBody(home);
    }

    /**
     * Creates a wrapper for a local EJB home.
     */
    public Home(LocalCategorizationManagerHome localHome) {
      if (localHome == null) {
        throw new NullPointerException(
            "The specified local EJB home reference cannot be null.");
      }
      homeBody = new LocalHomeBody(localHome);
    }

    /**
     * Creates a wrapper for an EJB home using the default JNDI context and
     * no JNDI context key.  If the local home interface is found, a local
     * EJB wrapper is created; otherwise the remote home interface is used.
     */
    public Home()
        throws IllegalStateException {
      NamingException localNamingException = null;
      LocalCategorizationManagerHome localHome = null;
      try {
        localHome = getLocalHome();
      } catch (NamingException ignore) {
        // Kept so the message thrown below can report why the local lookup failed as well as the
        // remote one.
        localNamingException = ignore;
      }
      // A null local lookup result without an exception also falls through to the remote lookup,
      // and e1 then prints as null.
      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      } else {
        try {
          RemoteCategorizationManagerHome home = getRemoteHome();
          homeBody = new RemoteHomeBody(home);
        } catch (NamingException e) {
          // This exception is unchecked and carries both lookup exceptions only as text; neither
          // is attached as a cause.
          throw new IllegalStateException(
              "Neither the local nor the remote home interface could be found in JNDI."+
              "  e1={ "+localNamingException+" ], e2=[ "+e+" ]");
        }
      }
    }

    /**
     * Creates a wrapper for an EJB home using the key specified and the
     * default JNDI context.  If the local home interface is found,
     * a local EJB home wrapper is created; otherwise the remote home
     * interface is used.
     */
    public Home(String jndiContextKey)
        throws NullPointerException,
            IllegalStateException {
      if (jndiContextKey == null) {
        throw new NullPointerException(
            "The specified JNDI context key cannot be null.");
      }
      NamingException localNamingException = null;
      LocalCategorizationManagerHome localHome = null;
      try {
        localHome = getLocalHome(jndiContextKey);
      } catch (NamingException ignore) {
        localNamingException = ignore;
      }
      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      } else {
        try {
          RemoteCategorizationManagerHome home =
              getRemoteHome(jndiContextKey);
          homeBody = new RemoteHomeBody(home);
        } catch (NamingException e) {
          throw new IllegalStateException(
              "Neither the local nor the remote home interface could be found in JNDI."+
              "  e1={ "+localNamingException+" ], e2=[ "+e+" ]");
        }
      }
    }

    /**
     * Creates a wrapper for an EJB home using the context specified.
     * If the local home interface is found, a local EJB home wrapper
     * is created; otherwise the remote home interface is used.
     */
    public Home(Context ctx)
        throws NullPointerException,
            IllegalStateException {
      if (ctx == null) {
        throw new NullPointerException(
            "The specified JNDI context cannot be null.");
      }
      NamingException localNamingException = null;
      LocalCategorizationManagerHome localHome = null;
      try {
        localHome = getLocalHome(ctx);
      } catch (NamingException ignore) {
        localNamingException = ignore;
      }
      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      } else {
        try {
          RemoteCategorizationManagerHome home = getRemoteHome(ctx);
          homeBody = new RemoteHomeBody(home);
        } catch (NamingException e2) {
          throw new IllegalStateException(
              "Neither the local nor the remote home interface could be found in JNDI."+
              "  e1={ "+localNamingException+" ], e2=[ "+e2+" ]");
        }
      }
    }

    /**
     * Creates a wrapper instance.
     */
    public CategorizationManager create()
        throws CreateException,
            RemoteException {
      // Each call creates a new EJB through the wrapped home and wraps it in a new
      // CategorizationManager.
      return homeBody.create();
    }

  }

  /**
   * Home-side counterpart of Body; getEJBHome exposes the raw home reference.
   */
  private interface HomeBody {
    Object getEJBHome();
    CategorizationManager create()
        throws CreateException,
            RemoteException;
  }

  private static class LocalHomeBody implements HomeBody, Serializable {

    private LocalCategorizationManagerHome localHome;

    private LocalHomeBody(LocalCategorizationManagerHome localHome) {
      this.localHome = localHome;
    }

    public Object getEJBHome() {
      return localHome;
    }

    public CategorizationManager create()
        throws CreateException,
            RemoteException {
      LocalCategorizationManager localEJB = localHome.create();
      return new CategorizationManager(localEJB);
    }

  }

  private static class RemoteHomeBody implements HomeBody, Serializable{

    private RemoteCategorizationManagerHome remoteHome;

    private RemoteHomeBody(
        RemoteCategorizationManagerHome remoteHome) {
      this.remoteHome = remoteHome;
    }

    public Object getEJBHome() {
      return remoteHome;
    }

    public CategorizationManager create()
        throws CreateException,
            RemoteException {
      // Each create obtains a fresh remote EJB and wraps it through the remote constructor, which
      // rejects a null reference.
      RemoteCategorizationManager remoteEJB = remoteHome.create();
      return new CategorizationManager(remoteEJB);
    }

  }

}
