/*
 * Gives callers one object for managing UMF output formats that works whether the backing session
 * bean is reached through its local or its remote EJB interface. Each constructor picks a Body
 * once: LocalBody around a local bean, or RemoteBody around a remote one. Every public business
 * method then forwards to that body, logging any RemoteException, RuntimeException or Error at
 * SEVERE before rethrowing it unchanged. The no-argument, String and Context constructors look up
 * the local home in JNDI first and use the remote home only when that yields nothing. The nested
 * Home class makes the same local-first choice for homes, so each Home.create call returns a new
 * manager around a freshly created bean.
 */
package com.norvono.app.console.umfoutputformat.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatData;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKey;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKeyInUseException;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * EJBWrapper is satisfied through getEJB and removeEJB, which expose and remove the wrapped bean;
 * all per-instance state lives in the single body field.
 */
public class UMFOutputFormatManager implements EJBWrapper, Serializable {
  private static final Logger LOGGER = Logger.getLogger(UMFOutputFormatManager.class.getName());
  /**
   * Assigned exactly once by whichever constructor runs and never reassigned, so the local or
   * remote choice is fixed for the life of the wrapper; every instance method dereferences it.
   */
  private Body body;

  /**
   * Wraps an already created remote bean with no JNDI work; a null reference is rejected here
   * rather than surfacing later as a NullPointerException inside a forwarded call.
   */
  public UMFOutputFormatManager(RemoteUMFOutputFormatManager remoteEJB){
    if (remoteEJB == null) {
      throw new NullPointerException("The specified remote EJB reference cannot be null.");
    }
    this.body = new RemoteBody(remoteEJB);
  }

  /**
   * Wraps an already created local bean with no JNDI work; null is rejected up front for the same
   * reason as the remote variant.
   */
  public UMFOutputFormatManager(LocalUMFOutputFormatManager localEJB){
    if (localEJB == null) {
      throw new NullPointerException("The specified local EJB reference cannot be null.");
    }
    this.body = new LocalBody(localEJB);
  }

  /**
   * Only the home lookup decides the path. The default local name is tried first, and the remote
   * home is looked up and asked for a bean only when no local home was obtained.
   */
  public UMFOutputFormatManager() throws CreateException, RemoteException, NamingException {
    // Prefer the local interface; fall back to the remote one if it cannot be looked up.
    LocalUMFOutputFormatManagerHome localEJBHome = null;
    // A NamingException from the local lookup is caught and dropped so the remote path is tried
    // instead; a null return from the lookup leads to the same branch.
    try {
      localEJBHome = getLocalHome();
    } catch (NamingException e) {
    }

    if (localEJBHome != null) {
      // Once a local home is found, a CreateException from create() propagates to the caller; it
      // does not cause a fallback to the remote interface.
      LocalUMFOutputFormatManager localEJB = localEJBHome.create();
      this.body = new LocalBody(localEJB);
    } else {
      // If the remote lookup or create also fails, that NamingException, CreateException or
      // RemoteException reaches the caller, and the earlier local failure is not reported with it.
      RemoteUMFOutputFormatManager remoteEJB = createRemote();
      this.body = new RemoteBody(remoteEJB);
    }
  }

  /**
   * Same local-first selection as the no-argument constructor, but both lookups go through
   * NamingUtilities with the given context key. The null check runs first, so the caller gets this
   * message before any lookup is attempted.
   */
  public UMFOutputFormatManager(String applicationContextKey) throws CreateException, RemoteException, NamingException {
    if (applicationContextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }

    LocalUMFOutputFormatManagerHome localEJBHome = null;
    try {
      // Only NamingException is caught here, so anything else thrown by the lookup propagates
      // instead of triggering the remote fallback.
      localEJBHome = getLocalHome(applicationContextKey);
    } catch (NamingException e) {
    }

    if (localEJBHome != null) {
      LocalUMFOutputFormatManager localEJB = localEJBHome.create();
      this.body = new LocalBody(localEJB);
    } else {
      RemoteUMFOutputFormatManager remoteEJB = createRemote(applicationContextKey);
      this.body = new RemoteBody(remoteEJB);
    }
  }

  /**
   * Context variant of the same selection: both the local and the remote lookups are resolved
   * through the supplied JNDI context.
   */
  public UMFOutputFormatManager(Context applicationContext) throws CreateException, RemoteException, NamingException {
    if (applicationContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }

    LocalUMFOutputFormatManagerHome localEJBHome = null;
    try {
      // As in the other constructors, a failed or null local lookup sends control to the remote
      // branch below.
      localEJBHome = getLocalHome(applicationContext);
    } catch (NamingException e) {
    }

    if (localEJBHome != null) {
      LocalUMFOutputFormatManager localEJB = localEJBHome.create();
      this.body = new LocalBody(localEJB);
    } else {
      RemoteUMFOutputFormatManager remoteEJB = createRemote(applicationContext);
      this.body = new RemoteBody(remoteEJB);
    }
  }

  /**
   * Returns the wrapped bean itself, either a LocalUMFOutputFormatManager or a
   * RemoteUMFOutputFormatManager depending on the chosen body, so callers must check its type
   * before casting.
   */
  public Object getEJB() {
    return this.body.getEJB();
  }

  /**
   * Removes the underlying bean through its own remove(). The wrapper keeps the same reference
   * afterwards, and later business calls still forward to it.
   */
  public void removeEJB() throws Exception {
    this.body.removeEJB();
  }

  /**
   * Forwards to the body. The three catch blocks only log at SEVERE and rethrow the same object,
   * so callers see exactly the exception the bean raised; every business method below follows this
   * pattern. With a local body no RemoteException can arise, so only the runtime and Error
   * branches can apply.
   */
  public boolean checkUMFOutputFormat(UserCredentials credentials, ConfigRevisionKey configRevisionKey, UMFOutputFormatKey umfOutputFormatKey) throws NullPointerException, RemoteException {
    try {
      return this.body.checkUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * Lookup by name instead of by key; otherwise it forwards and logs exactly as the key-based
   * overload does.
   */
  public boolean checkUMFOutputFormat(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String name) throws NullPointerException, RemoteException {
    try {
      return this.body.checkUMFOutputFormat(credentials, configRevisionKey, name);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * Returns the key the bean produces for the new entry. UMFOutputFormatKeyInUseException is not
   * among the caught types, so it reaches the caller without being logged, unlike remote, runtime
   * and Error failures.
   */
  public UMFOutputFormatKey createUMFOutputFormat(UserCredentials credentials, ConfigRevisionKey configRevisionKey, UMFOutputFormatData umfOutputFormatData) throws UMFOutputFormatKeyInUseException, RemoteException {
    try {
      return this.body.createUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatData);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * Deletes one entry by key within the given configuration revision; nothing is returned, so
   * failures are visible only as thrown exceptions.
   */
  public void deleteUMFOutputFormat(UserCredentials credentials, ConfigRevisionKey configRevisionKey, UMFOutputFormatKey umfOutputFormatKey) throws RemoteException {
    try {
      this.body.deleteUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * The raw Set is passed to the bean as is; this wrapper neither checks its element types nor
   * treats an empty or null set specially.
   */
  public void deleteUMFOutputFormats(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Set umfOutputFormatKeys) throws RemoteException {
    try {
      this.body.deleteUMFOutputFormats(credentials, configRevisionKey, umfOutputFormatKeys);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * Returns the bean's data object for the key without any conversion or copying here.
   */
  public UMFOutputFormatData getUMFOutputFormat(UserCredentials credentials, ConfigRevisionKey configRevisionKey, UMFOutputFormatKey umfOutputFormatKey) throws NullPointerException, RemoteException {
    try {
      return this.body.getUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * Both the filter and the raw Map result pass through unchanged, so key and value types are
   * whatever the bean returns.
   */
  public java.util.Map getUMFOutputFormats(UserCredentials credentials, ConfigRevisionKey configRevisionKey, com.norvono.app.console.filter.Filter filter)  throws NullPointerException, RemoteException {
    try {
      return this.body.getUMFOutputFormats(credentials, configRevisionKey, filter);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * The updated data object is forwarded whole; no separate key argument exists, so the entry to
   * update is identified only by what that object carries.
   */
  public void updateUMFOutputFormat(UserCredentials credentials, ConfigRevisionKey configRevisionKey, UMFOutputFormatData updatedUMFOutputFormatData)  throws RemoteException {
    try {
      this.body.updateUMFOutputFormat(credentials, configRevisionKey, updatedUMFOutputFormatData);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * Returns the bean's int result directly; it has no error or empty-result sentinel here.
   */
  public int getMaximumUMFOutputFormatID(UserCredentials credentials, ConfigRevisionKey configRevisionKey)  throws RemoteException {
    try {
      return this.body.getMaximumUMFOutputFormatID(credentials, configRevisionKey);
    } catch (RemoteException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (RuntimeException ex) {
      LOGGER.log(Level.SEVERE, "Exception caught.", ex);
      throw ex;
    } catch (Error err) {
      LOGGER.log(Level.SEVERE, "Error caught.", err);
      throw err;
    }
  }

  /**
   * Resolves the fixed name remote/UMFOutputFormatManager through NamingUtilities.lookupEJB, typed
   * as the remote home; a lookup failure surfaces as NamingException.
   */
  public static RemoteUMFOutputFormatManagerHome getRemoteHome() throws NamingException {
    return NamingUtilities.lookupEJB("remote/UMFOutputFormatManager", RemoteUMFOutputFormatManagerHome.class);
  }

  /**
   * Resolves the same remote name through NamingUtilities under the given context key; null is
   * rejected before any lookup.
   */
  public static RemoteUMFOutputFormatManagerHome getRemoteHome(String applicationContextKey) throws NullPointerException, NamingException {
    if (applicationContextKey == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return NamingUtilities.lookup(applicationContextKey, "remote/UMFOutputFormatManager", RemoteUMFOutputFormatManagerHome.class);
  }

  /**
   * Resolves the remote name through the supplied JNDI context; null is rejected before any
   * lookup.
   */
  public static RemoteUMFOutputFormatManagerHome getRemoteHome(Context applicationContext) throws NamingException, NullPointerException {
    if (applicationContext == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return NamingUtilities.lookup(applicationContext, "remote/UMFOutputFormatManager", RemoteUMFOutputFormatManagerHome.class);
  }

  /**
   * Each call performs a fresh lookup and creates a new remote bean; nothing is cached between
   * calls.
   */
  public static RemoteUMFOutputFormatManager createRemote() throws CreateException, RemoteException, NamingException {
    return getRemoteHome().create();
  }

  /**
   * The key is checked here as well as in getRemoteHome(String), so a null fails with this
   * method's own message.
   */
  public static RemoteUMFOutputFormatManager createRemote(String applicationContextKey) throws CreateException, RemoteException, NamingException, NullPointerException {
    if (applicationContextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    return getRemoteHome(applicationContextKey).create();
  }

  /**
   * Looks up the remote home through the given context, then creates a new remote bean from it.
   */
  public static RemoteUMFOutputFormatManager createRemote(Context applicationContext) throws CreateException, RemoteException, NamingException, NullPointerException {
    if (applicationContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }

    return getRemoteHome(applicationContext).create();
  }

  /**
   * Resolves the fixed name local/UMFOutputFormatManager through NamingUtilities.lookupEJB; the
   * constructors use this as their first choice.
   */
  public static LocalUMFOutputFormatManagerHome getLocalHome() throws NamingException {
    return NamingUtilities.lookupEJB("local/UMFOutputFormatManager", LocalUMFOutputFormatManagerHome.class);
  }

  /**
   * Context-key variant of the local lookup; null is rejected before NamingUtilities is called.
   */
  public static LocalUMFOutputFormatManagerHome getLocalHome(String applicationContextKey) throws NullPointerException, NamingException {
    if (applicationContextKey == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return NamingUtilities.lookup(applicationContextKey, "local/UMFOutputFormatManager", LocalUMFOutputFormatManagerHome.class);
	}

  /**
   * Context variant of the local lookup; null is rejected before NamingUtilities is called.
   */
  public static LocalUMFOutputFormatManagerHome getLocalHome(Context applicationContext) throws NullPointerException, NamingException {
    if (applicationContext == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return NamingUtilities.lookup(applicationContext, "local/UMFOutputFormatManager", LocalUMFOutputFormatManagerHome.class);
  }

  /**
   * A fresh lookup and a new local bean on every call. No RemoteException is declared, since the
   * local home's create is not expected to throw it here.
   */
  public static LocalUMFOutputFormatManager createLocal() throws CreateException, NamingException {
    return getLocalHome().create();
  }

  /**
   * The key is null-checked here, then the local home is looked up with it and a new bean is
   * created.
   */
  public static LocalUMFOutputFormatManager createLocal(String applicationContextKey) throws CreateException, NamingException, NullPointerException {
    if (applicationContextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    return getLocalHome(applicationContextKey).create();
	}

  /**
   * The context is null-checked here, then the local home is looked up with it and a new bean is
   * created.
   */
  public static LocalUMFOutputFormatManager createLocal(Context applicationContext) throws CreateException, NamingException, NullPointerException {
    if (applicationContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    return getLocalHome(applicationContext).create();
	}


  /**
   * Common method set for both access modes, so the outer class can forward without knowing which
   * one it holds. Its throws clauses are the union of both modes, which is why RemoteException
   * appears even though local calls never raise it.
   */
  private static interface Body {
    public Object getEJB();

    /**
     * Declared as throwing Exception so LocalBody and RemoteBody can each narrow it to the
     * exceptions of their own remove().
     */
    public void removeEJB() throws Exception;

    public boolean checkUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) throws NullPointerException, RemoteException;

    public boolean checkUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  String name) throws NullPointerException, RemoteException;

    public UMFOutputFormatKey createUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatData umfOutputFormatData) throws UMFOutputFormatKeyInUseException, RemoteException;

    public void deleteUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) throws RemoteException;

    public void deleteUMFOutputFormats( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  Set umfOutputFormatKeys) throws RemoteException;

    public UMFOutputFormatData getUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) throws NullPointerException, RemoteException;

    public java.util.Map getUMFOutputFormats( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  com.norvono.app.console.filter.Filter filter) throws NullPointerException, RemoteException;

    public void updateUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatData updatedUMFOutputFormatData) throws RemoteException;

    public int getMaximumUMFOutputFormatID( UserCredentials credentials,  ConfigRevisionKey configRevisionKey) throws RemoteException;

  }

  /**
   * Forwards each call to the local bean. Its methods declare no RemoteException, and narrowing
   * the throws clauses is allowed when implementing Body.
   */
  private static class LocalBody implements Body, Serializable {
    private LocalUMFOutputFormatManager local;

    /**
     * Private and not null-checked; the outer constructors perform the null check before building
     * it.
     */
    private LocalBody(LocalUMFOutputFormatManager newLocal) {
      this.local = newLocal;
    }

    public Object getEJB() {
      return this.local;
    }

    /**
     * Removes the local bean; the field keeps its reference afterwards.
     */
    public void removeEJB() throws EJBException, RemoveException {
      this.local.remove();
    }

    public boolean checkUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) throws NullPointerException {
      return this.local.checkUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    }

    public boolean checkUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  String name) throws NullPointerException {
      return this.local.checkUMFOutputFormat(credentials, configRevisionKey, name);
    }

    public UMFOutputFormatKey createUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatData umfOutputFormatData) throws UMFOutputFormatKeyInUseException {
      return this.local.createUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatData);
    }

    public void deleteUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) {
      this.local.deleteUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    }

    public void deleteUMFOutputFormats( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  Set umfOutputFormatKeys) {
      this.local.deleteUMFOutputFormats(credentials, configRevisionKey, umfOutputFormatKeys);
    }

    public UMFOutputFormatData getUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) throws NullPointerException {
      return this.local.getUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    }

    public java.util.Map getUMFOutputFormats( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  com.norvono.app.console.filter.Filter filter) throws NullPointerException {
      return this.local.getUMFOutputFormats(credentials, configRevisionKey, filter);
    }

    public void updateUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatData updatedUMFOutputFormatData) {
      this.local.updateUMFOutputFormat(credentials, configRevisionKey, updatedUMFOutputFormatData);
    }

    public int getMaximumUMFOutputFormatID( UserCredentials credentials,  ConfigRevisionKey configRevisionKey) {
      return this.local.getMaximumUMFOutputFormatID(credentials, configRevisionKey);
    }

  }

  /**
   * Forwards each call to the remote bean, keeping the RemoteException that Body declares.
   */
  private static class RemoteBody implements Body, Serializable {
    private RemoteUMFOutputFormatManager remote;

    /**
     * Private and not null-checked; only reached from outer constructors that have already
     * rejected or never produce a null reference.
     */
    private RemoteBody(RemoteUMFOutputFormatManager remote) {
      this.remote = remote;
    }

    public Object getEJB() {
      return this.remote;
    }

    /**
     * Removes the remote bean; RemoteException and RemoveException pass up through removeEJB to
     * the caller.
     */
    public void removeEJB() throws RemoteException, RemoveException {
      this.remote.remove();
    }

    public boolean checkUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) throws NullPointerException, RemoteException {
      return this.remote.checkUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    }

    public boolean checkUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  String name) throws NullPointerException, RemoteException {
      return this.remote.checkUMFOutputFormat(credentials, configRevisionKey, name);
    }

    public UMFOutputFormatKey createUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatData umfOutputFormatData) throws UMFOutputFormatKeyInUseException, RemoteException {
      return this.remote.createUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatData);
    }

    public void deleteUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) throws RemoteException {
      this.remote.deleteUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    }

    public void deleteUMFOutputFormats( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  Set umfOutputFormatKeys) throws RemoteException {
      this.remote.deleteUMFOutputFormats(credentials, configRevisionKey, umfOutputFormatKeys);
    }

    public UMFOutputFormatData getUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatKey umfOutputFormatKey) throws NullPointerException, RemoteException {
      return this.remote.getUMFOutputFormat(credentials, configRevisionKey, umfOutputFormatKey);
    }

    public java.util.Map getUMFOutputFormats( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  com.norvono.app.console.filter.Filter filter) throws NullPointerException, RemoteException {
      return this.remote.getUMFOutputFormats(credentials, configRevisionKey, filter);
    }

    public void updateUMFOutputFormat( UserCredentials credentials,  ConfigRevisionKey configRevisionKey,  UMFOutputFormatData updatedUMFOutputFormatData)  throws RemoteException {
      this.remote.updateUMFOutputFormat(credentials, configRevisionKey, updatedUMFOutputFormatData);
    }

    public int getMaximumUMFOutputFormatID( UserCredentials credentials,  ConfigRevisionKey configRevisionKey)  throws RemoteException {
      return this.remote.getMaximumUMFOutputFormatID(credentials, configRevisionKey);
    }

  }

  /**
   * Abstracts over local and remote homes so Home.create can build a manager without knowing which
   * kind it holds.
   */
  private static interface HomeBody {
    public Object getEJBHome();

    /**
     * Returns a wrapped manager rather than a raw bean, so callers of Home never see the local or
     * remote distinction.
     */
    public UMFOutputFormatManager create() throws javax.ejb.CreateException, RemoteException;

  }

  private static class LocalHomeBody implements HomeBody, Serializable {
    private LocalUMFOutputFormatManagerHome localHome;

    private LocalHomeBody(LocalUMFOutputFormatManagerHome newLocalHome) {
      this.localHome = newLocalHome;
    }

    public Object getEJBHome() {
      return this.localHome;
    }

    /**
     * Creates a new local bean on every call and wraps it through the local-reference constructor,
     * so each returned manager owns a distinct bean.
     */
    public UMFOutputFormatManager create() throws javax.ejb.CreateException, RemoteException {
      LocalUMFOutputFormatManager localEJB = this.localHome.create();
      return new UMFOutputFormatManager(localEJB);
    }

  }

  private static class RemoteHomeBody implements HomeBody, Serializable {
    private RemoteUMFOutputFormatManagerHome remoteHome;

    private RemoteHomeBody(RemoteUMFOutputFormatManagerHome newRemoteHome) {
      this.remoteHome = newRemoteHome;
    }

    public Object getEJBHome() {
      return this.remoteHome;
    }

    /**
     * Creates a new remote bean on every call and wraps it through the remote-reference
     * constructor.
     */
    public UMFOutputFormatManager create() throws javax.ejb.CreateException, RemoteException {
      RemoteUMFOutputFormatManager remoteEJB = this.remoteHome.create();
      return new UMFOutputFormatManager(remoteEJB);
    }

  }

  /**
   * Home-level counterpart to the outer class: it resolves a home once in its constructor and then
   * produces managers on demand through create().
   */
  public static class Home implements Serializable {
    /**
     * Chosen once in a constructor and never changed, so every manager from this Home uses the
     * same access mode.
     */
    private HomeBody body;

    public Home(RemoteUMFOutputFormatManagerHome remoteEJBHome) {
      if (remoteEJBHome == null) {
        throw new NullPointerException("The specified remote EJB home reference cannot be null.");
      }
      this.body = new RemoteHomeBody(remoteEJBHome);
    }

    public Home(LocalUMFOutputFormatManagerHome localEJBHome) {
      if (localEJBHome == null) {
        throw new NullPointerException("The specified local EJB home reference cannot be null.");
      }
      this.body = new LocalHomeBody(localEJBHome);
    }

    /**
     * Local-first like the outer no-argument constructor, but the local NamingException is kept so
     * that, if the remote lookup fails too, both failures go into one unchecked
     * IllegalStateException instead of a checked NamingException.
     */
    public Home() throws IllegalStateException {
      LocalUMFOutputFormatManagerHome localEJBHome = null;
      NamingException localException = null;
      try {
        localEJBHome = UMFOutputFormatManager.getLocalHome();
      } catch (NamingException e) {
        // Kept only for the error message below; if the remote lookup succeeds it is discarded.
        localException = e;
      }

      if (localEJBHome != null) {
        this.body = new LocalHomeBody(localEJBHome);
      } else {
        try {
          // For example, with neither name bound, localException holds the first lookup failure
          // and e the second, and the thrown message contains the toString of each.
          this.body = new RemoteHomeBody(UMFOutputFormatManager.getRemoteHome());
        } catch (NamingException e) {
          throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localException + " ], e2=[ " + e + " ]");
        }
      }
    }

    /**
     * Same local-first selection using the context key for both lookups; a null key fails with
     * NullPointerException before any lookup.
     */
    public Home(String applicationContextKey) throws NullPointerException, IllegalStateException {
      if (applicationContextKey == null) {
        throw new NullPointerException("The specified JNDI context key cannot be null.");
      }

      LocalUMFOutputFormatManagerHome localEJBHome = null;
      NamingException localException = null;
      try {
        localEJBHome = UMFOutputFormatManager.getLocalHome(applicationContextKey);
      } catch (NamingException e) {
        localException = e;
      }

      if (localEJBHome != null) {
        this.body = new LocalHomeBody(localEJBHome);
      } else {
        try {
          // Reached when the local lookup failed or returned null; a second NamingException is
          // turned into IllegalStateException with both causes in its message.
          this.body = new RemoteHomeBody(UMFOutputFormatManager.getRemoteHome(applicationContextKey));
        } catch (NamingException e) {
          throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localException + " ], e2=[ " + e + " ]");
        }
      }
    }

    /**
     * Same selection through the supplied JNDI context; a null context fails with
     * NullPointerException before any lookup.
     */
    public Home(Context applicationContext) throws NullPointerException, IllegalStateException {
      if (applicationContext == null) {
        throw new NullPointerException("The specified JNDI context cannot be null.");
      }

      LocalUMFOutputFormatManagerHome localEJBHome = null;
      NamingException localException = null;
      try {
        localEJBHome = UMFOutputFormatManager.getLocalHome(applicationContext);
      } catch (NamingException e) {
        localException = e;
      }

      if (localEJBHome != null) {
        this.body = new LocalHomeBody(localEJBHome);
      } else {
        try {
          // Reached when the local lookup failed or returned null; a failure here is folded, with
          // the local one, into IllegalStateException.
          this.body = new RemoteHomeBody(UMFOutputFormatManager.getRemoteHome(applicationContext));
        } catch (NamingException e) {
          throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localException + " ], e2=[ " + e + " ]");
        }
      }
    }

    /**
     * Delegates to the chosen HomeBody; each call yields a new manager around a newly created
     * bean, and CreateException or RemoteException from the home propagates unchanged.
     */
    public UMFOutputFormatManager create() throws CreateException, RemoteException {
      return this.body.create();
    }

  }
}
