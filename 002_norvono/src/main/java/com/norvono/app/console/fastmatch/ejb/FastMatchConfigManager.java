/*
 * Wraps a fast-match configuration manager EJB in one class, so callers need not know whether they
 * hold the local or the remote interface. Each constructor stores a Body, either a LocalBody or a
 * RemoteBody. Every business method forwards to that Body and logs any RemoteException,
 * RuntimeException or Error at SEVERE before rethrowing it. The no-argument, context-key and
 * Context constructors look up the local home first and turn to the remote home only when that
 * lookup yields no home. The nested Home class makes the same local-first choice for home
 * references, and its create() returns a new wrapper around a freshly created bean.
 */
package com.norvono.app.console.fastmatch.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.fastmatch.FastMatchConfigData;
import com.norvono.app.console.fastmatch.FastMatchConfigKey;
import com.norvono.app.console.fastmatch.FastMatchConfigKeyInUseException;
import com.norvono.app.console.fastmatch.FastMatchData;
import com.norvono.app.console.fastmatch.FastMatchKey;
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

public class FastMatchConfigManager
  implements EJBWrapper, Serializable
{
  /**
   * Cached Class of this wrapper. It is null until the LOGGER initializer below sets it through
   * classForName, and it is declared first because that initializer reads it.
   */
  static Class fastMatchConfigManagerClass;
  /**
   * When the class initializes, the cache above is still null, so the first branch runs: it loads
   * this class by its fully qualified name, stores it, and names the logger after it.
   */
  private static final Logger LOGGER = Logger.getLogger(fastMatchConfigManagerClass == null ? (fastMatchConfigManagerClass = classForName("com.norvono.app.console.fastmatch.ejb.FastMatchConfigManager")).getName() : fastMatchConfigManagerClass.getName());
  /**
   * The single delegate for every business call and for getEJB and removeEJB. Each constructor
   * either assigns it or throws, so it is never null once construction finishes.
   */
  private Body body;
  /**
   * Cached Class objects for the remote and local home interfaces, passed to the JNDI lookups
   * below. Each is set on the first lookup of its kind and reused after that.
   */
  static Class remoteHomeClass;
  static Class localHomeClass;

  public FastMatchConfigManager(RemoteFastMatchConfigManager manager)
  {
    // Rejecting null here keeps the body from wrapping a null reference, which would otherwise
    // fail only on the first business call.
    if (manager == null)
      throw new NullPointerException("The specified remote EJB reference cannot be null.");
    this.body = new RemoteBody(manager);
  }

  /**
   * Local counterpart of the constructor above, with the same null check on the local reference.
   */
  public FastMatchConfigManager(LocalFastMatchConfigManager manager) {
    if (manager == null)
      throw new NullPointerException("The specified local EJB reference cannot be null.");
    this.body = new LocalBody(manager);
  }

  /**
   * Prefers the local interface. A NamingException from the local lookup is swallowed and the
   * remote home is tried instead. A CreateException from the local home.create() is not caught and
   * goes to the caller.
   */
  public FastMatchConfigManager() throws CreateException, RemoteException, NamingException {
    LocalFastMatchConfigManagerHome home = null;
    try {
      home = getLocalHome();
    } catch (NamingException e) {
      // no local home available; the remote interface is used instead
    }
    // A null home, whether left by the caught exception or returned by the lookup, takes the
    // remote path. Any NamingException, CreateException or RemoteException from that path reaches
    // the caller.
    if (home != null) {
      LocalFastMatchConfigManager manager = home.create();
      this.body = new LocalBody(manager);
    }
    else {
      RemoteFastMatchConfigManager manager = createRemote();
      this.body = new RemoteBody(manager);
    }
  }

  /**
   * Makes the same local-first choice as the no-argument constructor, but both lookups use the
   * given context key. A null key is rejected before any lookup runs.
   */
  public FastMatchConfigManager(String contextKey) throws CreateException, RemoteException, NamingException {
    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    LocalFastMatchConfigManagerHome home = null;
    try {
      home = getLocalHome(contextKey);
    } catch (NamingException e) {
      // no local home available; the remote interface is used instead
    }
    if (home != null) {
      LocalFastMatchConfigManager manager = home.create();
      this.body = new LocalBody(manager);
    }
    else {
      RemoteFastMatchConfigManager manager = createRemote(contextKey);
      this.body = new RemoteBody(manager);
    }
  }

  /**
   * Makes the same local-first choice again, with both lookups made against the supplied JNDI
   * Context.
   */
  public FastMatchConfigManager(Context context) throws CreateException, RemoteException, NamingException {
    if (context == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    LocalFastMatchConfigManagerHome home = null;
    try {
      home = getLocalHome(context);
    } catch (NamingException e) {
      // no local home available; the remote interface is used instead
    }
    if (home != null) {
      LocalFastMatchConfigManager manager = home.create();
      this.body = new LocalBody(manager);
    }
    else {
      RemoteFastMatchConfigManager manager = createRemote(context);
      this.body = new RemoteBody(manager);
    }
  }

  /**
   * Returns the wrapped reference as Object: a LocalFastMatchConfigManager or a
   * RemoteFastMatchConfigManager, depending on which Body the constructor chose. Callers must cast
   * it to the matching type.
   */
  public Object getEJB()
  {
    return this.body.getEJB();
  }

  /**
   * Removes the bean through whichever interface was chosen. Unlike the business methods, failures
   * here are not logged. The declared Exception covers the local EJBException and RemoveException
   * as well as the remote RemoteException and RemoveException.
   */
  public void removeEJB() throws Exception {
    this.body.removeEJB();
  }

  /**
   * Forwards to the body with all arguments unchanged and returns whatever the bean answers. Each
   * catch logs at SEVERE and rethrows the same object, so callers see the original type and stack
   * trace.
   */
  public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
    throws NullPointerException, RemoteException
  {
    try
    {
      return this.body.checkFastMatchConfig(credentials, revisionKey, configKey);
    } catch (RemoteException e) {
      // RemoteException is the only checked exception the body method declares, so these three
      // catches together log every failure this call can raise.
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Uses the same logging pass-through as the key-based overload, with the check driven by one
   * name string instead of a FastMatchConfigKey.
   */
  public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String name)
    throws NullPointerException, RemoteException
  {
    try
    {
      return this.body.checkFastMatchConfig(credentials, revisionKey, name);
    } catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Two-name overload. The strings reach the bean in the given order, so swapping them changes
   * what the bean is asked.
   */
  public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String name1, String name2)
    throws NullPointerException, RemoteException
  {
    try
    {
      return this.body.checkFastMatchConfig(credentials, revisionKey, name1, name2);
    } catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Forwards the segment name unchanged, with the same log-and-rethrow handling.
   */
  public boolean checkSegmentName(UserCredentials credentials, ConfigRevisionKey revisionKey, String segmentName)
    throws NullPointerException, RemoteException
  {
    try
    {
      return this.body.checkSegmentName(credentials, revisionKey, segmentName);
    } catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Returns the key the bean produces for the new configuration. FastMatchConfigKeyInUseException
   * has no catch of its own, so it reaches the caller unlogged unless that class extends
   * RuntimeException.
   */
  public FastMatchConfigKey createFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
    throws FastMatchConfigKeyInUseException, RemoteException
  {
    try
    {
      return this.body.createFastMatchConfig(credentials, revisionKey, data);
    } catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Nothing is returned, so the caller knows the delete succeeded only because no exception was
   * thrown.
   */
  public void deleteFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
    throws RemoteException
  {
    try
    {
      this.body.deleteFastMatchConfig(credentials, revisionKey, configKey); } 
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * The wrapper neither inspects the raw Set nor checks its element types before passing it on.
   * What an empty or mixed set does is up to the bean.
   */
  public void deleteFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Set configKeys)
    throws RemoteException
  {
    try
    {
      this.body.deleteFastMatchConfigs(credentials, revisionKey, configKeys); } 
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Returns the configuration data the bean holds for the key. The outcome for an unknown key is
   * decided by the bean, not here.
   */
  public FastMatchConfigData getFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
    throws NullPointerException, RemoteException
  {
    try
    {
      return this.body.getFastMatchConfig(credentials, revisionKey, configKey);
    } catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Looks up data by a FastMatchKey, a different key type from the FastMatchConfigKey the
   * configuration methods use.
   */
  public FastMatchData getFastMatch(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchKey fastMatchKey)
    throws NullPointerException, RemoteException
  {
    try
    {
      return this.body.getFastMatch(credentials, revisionKey, fastMatchKey);
    } catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * The long value and the Filter go to the bean unchanged. The raw Map it returns comes back as
   * is, with no checks on its contents.
   */
  public Map getFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, long value, Filter filter)
    throws NullPointerException, RemoteException
  {
    try
    {
      return this.body.getFastMatchConfigs(credentials, revisionKey, value, filter);
    } catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Only the credentials, the revision key and the data object reach the bean. No separate
   * FastMatchConfigKey is passed, unlike in the get and delete methods.
   */
  public void updateFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
    throws RemoteException
  {
    try
    {
      this.body.updateFastMatchConfig(credentials, revisionKey, data); } 
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.", e);
      throw e;
    }
  }

  /**
   * Looks up the fixed name remote/FastMatchConfigManager through NamingUtilities.lookupEJB,
   * passing the home interface class, and casts the result. A NamingException goes to the caller.
   */
  public static RemoteFastMatchConfigManagerHome getRemoteHome()
    throws NamingException
  {
    return (RemoteFastMatchConfigManagerHome)NamingUtilities.lookupEJB("remote/FastMatchConfigManager", remoteHomeClass == null ? (remoteHomeClass = classForName("com.norvono.app.console.fastmatch.ejb.RemoteFastMatchConfigManagerHome")) : remoteHomeClass);
  }

  /**
   * Resolves the same name relative to the given context key through NamingUtilities.lookup. A
   * null key is rejected before the lookup.
   */
  public static RemoteFastMatchConfigManagerHome getRemoteHome(String contextKey)
    throws NullPointerException, NamingException
  {
    if (contextKey == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return (RemoteFastMatchConfigManagerHome)NamingUtilities.lookup(contextKey, "remote/FastMatchConfigManager", remoteHomeClass == null ? (remoteHomeClass = classForName("com.norvono.app.console.fastmatch.ejb.RemoteFastMatchConfigManagerHome")) : remoteHomeClass);
  }

  /**
   * Performs the same remote-home lookup against an explicit JNDI Context.
   */
  public static RemoteFastMatchConfigManagerHome getRemoteHome(Context context)
    throws NamingException, NullPointerException
  {
    if (context == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return (RemoteFastMatchConfigManagerHome)NamingUtilities.lookup(context, "remote/FastMatchConfigManager", remoteHomeClass == null ? (remoteHomeClass = classForName("com.norvono.app.console.fastmatch.ejb.RemoteFastMatchConfigManagerHome")) : remoteHomeClass);
  }

  /**
   * Looks up the remote home and creates a bean in one step, returning the raw remote interface
   * without a wrapper. The lookup's NamingException and create's CreateException or
   * RemoteException all reach the caller.
   */
  public static RemoteFastMatchConfigManager createRemote()
    throws CreateException, RemoteException, NamingException
  {
    return getRemoteHome().create();
  }

  /**
   * This null check repeats the one in getRemoteHome(String), but with a message that names the
   * context key.
   */
  public static RemoteFastMatchConfigManager createRemote(String contextKey)
    throws CreateException, RemoteException, NamingException, NullPointerException
  {
    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    return getRemoteHome(contextKey).create();
  }

  /**
   * Context variant. A null context is rejected here, before getRemoteHome(Context) would reject
   * it too.
   */
  public static RemoteFastMatchConfigManager createRemote(Context context)
    throws CreateException, RemoteException, NamingException, NullPointerException
  {
    if (context == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    return getRemoteHome(context).create();
  }

  /**
   * Local counterpart of getRemoteHome, using the name local/FastMatchConfigManager. The
   * constructors and Home call it first and treat its NamingException as the signal to go remote.
   */
  public static LocalFastMatchConfigManagerHome getLocalHome() throws NamingException {
    return (LocalFastMatchConfigManagerHome)NamingUtilities.lookupEJB("local/FastMatchConfigManager", localHomeClass == null ? (localHomeClass = classForName("com.norvono.app.console.fastmatch.ejb.LocalFastMatchConfigManagerHome")) : localHomeClass);
  }

  /**
   * Looks up the local home relative to the given context key, rejecting null first.
   */
  public static LocalFastMatchConfigManagerHome getLocalHome(String contextKey)
    throws NullPointerException, NamingException
  {
    if (contextKey == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return (LocalFastMatchConfigManagerHome)NamingUtilities.lookup(contextKey, "local/FastMatchConfigManager", localHomeClass == null ? (localHomeClass = classForName("com.norvono.app.console.fastmatch.ejb.LocalFastMatchConfigManagerHome")) : localHomeClass);
  }

  /**
   * Looks up the local home against an explicit JNDI Context, rejecting null first.
   */
  public static LocalFastMatchConfigManagerHome getLocalHome(Context context)
    throws NullPointerException, NamingException
  {
    if (context == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return (LocalFastMatchConfigManagerHome)NamingUtilities.lookup(context, "local/FastMatchConfigManager", localHomeClass == null ? (localHomeClass = classForName("com.norvono.app.console.fastmatch.ejb.LocalFastMatchConfigManagerHome")) : localHomeClass);
  }

  /**
   * Creates a raw local bean without a wrapper. Unlike createRemote, it declares no
   * RemoteException.
   */
  public static LocalFastMatchConfigManager createLocal() throws CreateException, NamingException {
    return getLocalHome().create();
  }

  /**
   * Context-key variant of createLocal, with the same null check as createRemote(String).
   */
  public static LocalFastMatchConfigManager createLocal(String contextKey) throws CreateException, NamingException, NullPointerException {
    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    return getLocalHome(contextKey).create();
  }

  /**
   * Context variant of createLocal. Lookup and create failures go to the caller.
   */
  public static LocalFastMatchConfigManager createLocal(Context context) throws CreateException, NamingException, NullPointerException {
    if (context == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    return getLocalHome(context).create();
  }

  /**
   * Turns a missing class into a NoClassDefFoundError whose cause is the ClassNotFoundException.
   * Because that error is unchecked, this method can be used inside the LOGGER field initializer
   * and the conditional expressions of the lookups.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }

  /**
   * Body over the local interface. Each method calls the same-named method on localEJB with the
   * same arguments, and none declares RemoteException.
   */
  private static class LocalBody
    implements FastMatchConfigManager.Body, Serializable
  {
    /**
     * The local bean reference, set once by the constructor and used by every call.
     */
    private LocalFastMatchConfigManager localEJB;

    private LocalBody(LocalFastMatchConfigManager localEJB)
    {
      this.localEJB = localEJB;
    }

    public Object getEJB()
    {
      return this.localEJB;
    }

    /**
     * Ends the bean. This wrapper still holds the reference afterwards, so any later business call
     * goes to a removed bean.
     */
    public void removeEJB() throws EJBException, RemoveException
    {
      this.localEJB.remove();
    }

    public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
      throws NullPointerException
    {
      return this.localEJB.checkFastMatchConfig(credentials, revisionKey, configKey);
    }

    public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String name)
      throws NullPointerException
    {
      return this.localEJB.checkFastMatchConfig(credentials, revisionKey, name);
    }

    public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String name1, String name2)
      throws NullPointerException
    {
      return this.localEJB.checkFastMatchConfig(credentials, revisionKey, name1, name2);
    }

    public boolean checkSegmentName(UserCredentials credentials, ConfigRevisionKey revisionKey, String segmentName)
      throws NullPointerException
    {
      return this.localEJB.checkSegmentName(credentials, revisionKey, segmentName);
    }

    public FastMatchConfigKey createFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
      throws FastMatchConfigKeyInUseException
    {
      return this.localEJB.createFastMatchConfig(credentials, revisionKey, data);
    }

    public void deleteFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
    {
      this.localEJB.deleteFastMatchConfig(credentials, revisionKey, configKey);
    }

    public void deleteFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Set configKeys)
    {
      this.localEJB.deleteFastMatchConfigs(credentials, revisionKey, configKeys);
    }

    public FastMatchConfigData getFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
      throws NullPointerException
    {
      return this.localEJB.getFastMatchConfig(credentials, revisionKey, configKey);
    }

    public FastMatchData getFastMatch(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchKey fastMatchKey)
      throws NullPointerException
    {
      return this.localEJB.getFastMatch(credentials, revisionKey, fastMatchKey);
    }

    public Map getFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, long value, Filter filter)
      throws NullPointerException
    {
      return this.localEJB.getFastMatchConfigs(credentials, revisionKey, value, filter);
    }

    public void updateFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
    {
      this.localEJB.updateFastMatchConfig(credentials, revisionKey, data);
    }
  }

  /**
   * Body over the remote interface. It forwards exactly as LocalBody does, but every call may also
   * throw RemoteException, which the outer wrapper logs.
   */
  private static class RemoteBody
    implements FastMatchConfigManager.Body, Serializable
  {
    /**
     * The remote bean reference, set once by the constructor and used by every call.
     */
    private RemoteFastMatchConfigManager remoteEJB;

    private RemoteBody(RemoteFastMatchConfigManager remoteEJB)
    {
      this.remoteEJB = remoteEJB;
    }

    public Object getEJB()
    {
      return this.remoteEJB;
    }

    /**
     * A RemoteException or RemoveException from here goes straight through
     * FastMatchConfigManager.removeEJB, which does not log it.
     */
    public void removeEJB() throws RemoteException, RemoveException
    {
      this.remoteEJB.remove();
    }

    public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
      throws NullPointerException, RemoteException
    {
      return this.remoteEJB.checkFastMatchConfig(credentials, revisionKey, configKey);
    }

    public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String name)
      throws NullPointerException, RemoteException
    {
      return this.remoteEJB.checkFastMatchConfig(credentials, revisionKey, name);
    }

    public boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String name1, String name2)
      throws NullPointerException, RemoteException
    {
      return this.remoteEJB.checkFastMatchConfig(credentials, revisionKey, name1, name2);
    }

    public boolean checkSegmentName(UserCredentials credentials, ConfigRevisionKey revisionKey, String segmentName)
      throws NullPointerException, RemoteException
    {
      return this.remoteEJB.checkSegmentName(credentials, revisionKey, segmentName);
    }

    public FastMatchConfigKey createFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
      throws FastMatchConfigKeyInUseException, RemoteException
    {
      return this.remoteEJB.createFastMatchConfig(credentials, revisionKey, data);
    }

    public void deleteFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
      throws RemoteException
    {
      this.remoteEJB.deleteFastMatchConfig(credentials, revisionKey, configKey);
    }

    public void deleteFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Set configKeys)
      throws RemoteException
    {
      this.remoteEJB.deleteFastMatchConfigs(credentials, revisionKey, configKeys);
    }

    public FastMatchConfigData getFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
      throws NullPointerException, RemoteException
    {
      return this.remoteEJB.getFastMatchConfig(credentials, revisionKey, configKey);
    }

    public FastMatchData getFastMatch(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchKey fastMatchKey)
      throws NullPointerException, RemoteException
    {
      return this.remoteEJB.getFastMatch(credentials, revisionKey, fastMatchKey);
    }

    public Map getFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, long value, Filter filter)
      throws NullPointerException, RemoteException
    {
      return this.remoteEJB.getFastMatchConfigs(credentials, revisionKey, value, filter);
    }

    public void updateFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
      throws RemoteException
    {
      this.remoteEJB.updateFastMatchConfig(credentials, revisionKey, data);
    }
  }

  // Common view of the local and the remote EJB reference.
  private static abstract interface Body
  {
    public abstract Object getEJB();

    /**
     * Declared as throwing Exception so that LocalBody and RemoteBody can each narrow the clause
     * to the exceptions of their own remove().
     */
    public abstract void removeEJB()
      throws Exception;

    /**
     * The business methods declare RemoteException so RemoteBody can implement them. LocalBody
     * narrows the clause and throws none.
     */
    public abstract boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
      throws NullPointerException, RemoteException;

    public abstract boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String name)
      throws NullPointerException, RemoteException;

    public abstract boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String name1, String name2)
      throws NullPointerException, RemoteException;

    public abstract boolean checkSegmentName(UserCredentials credentials, ConfigRevisionKey revisionKey, String segmentName)
      throws NullPointerException, RemoteException;

    public abstract FastMatchConfigKey createFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
      throws FastMatchConfigKeyInUseException, RemoteException;

    public abstract void deleteFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
      throws RemoteException;

    public abstract void deleteFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Set configKeys)
      throws RemoteException;

    public abstract FastMatchConfigData getFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
      throws NullPointerException, RemoteException;

    public abstract FastMatchData getFastMatch(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchKey fastMatchKey)
      throws NullPointerException, RemoteException;

    public abstract Map getFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, long value, Filter filter)
      throws NullPointerException, RemoteException;

    public abstract void updateFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
      throws RemoteException;
  }

  // Common view of the local and the remote EJB home.
  private static abstract interface HomeBody
  {
    /**
     * Returns the wrapped local or remote home as Object.
     */
    public abstract Object getEJBHome();

    /**
     * Creates a bean and returns it already wrapped, so callers of Home never handle the raw bean
     * interface.
     */
    public abstract FastMatchConfigManager create()
      throws CreateException, RemoteException;
  }

  /**
   * HomeBody over the local home. create() builds a bean through the local home and hands it to
   * the local wrapper constructor.
   */
  private static class LocalHomeBody
    implements FastMatchConfigManager.HomeBody, Serializable
  {
    private LocalFastMatchConfigManagerHome localHome;

    private LocalHomeBody(LocalFastMatchConfigManagerHome localHome)
    {
      this.localHome = localHome;
    }

    public Object getEJBHome()
    {
      return this.localHome;
    }

    public FastMatchConfigManager create()
      throws CreateException, RemoteException
    {
      // If the local create() returned null, the wrapper constructor below would throw
      // NullPointerException.
      LocalFastMatchConfigManager manager = this.localHome.create();
      return new FastMatchConfigManager(manager);
    }
  }

  /**
   * HomeBody over the remote home. It works like LocalHomeBody but wraps the remote interface, and
   * its create() may throw RemoteException.
   */
  private static class RemoteHomeBody
    implements FastMatchConfigManager.HomeBody, Serializable
  {
    private RemoteFastMatchConfigManagerHome remoteHome;

    private RemoteHomeBody(RemoteFastMatchConfigManagerHome remoteHome)
    {
      this.remoteHome = remoteHome;
    }

    public Object getEJBHome()
    {
      return this.remoteHome;
    }

    public FastMatchConfigManager create()
      throws CreateException, RemoteException
    {
      // A RemoteException or CreateException from the remote home passes through unlogged.
      RemoteFastMatchConfigManager manager = this.remoteHome.create();
      return new FastMatchConfigManager(manager);
    }
  }

  /**
   * Wraps the bean's home. It picks local or remote once, at construction, and each create() then
   * returns a new FastMatchConfigManager around a new bean.
   */
  public static class Home
    implements Serializable
  {
    /**
     * Chosen by the constructor and never reassigned. It decides whether create() goes through the
     * local or the remote home.
     */
    private FastMatchConfigManager.HomeBody homeBody;

    public Home(RemoteFastMatchConfigManagerHome home)
    {
      if (home == null)
        throw new NullPointerException("The specified remote EJB home reference cannot be null.");
      this.homeBody = new FastMatchConfigManager.RemoteHomeBody(home);
    }

    public Home(LocalFastMatchConfigManagerHome home) {
      if (home == null)
        throw new NullPointerException("The specified local EJB home reference cannot be null.");
      this.homeBody = new FastMatchConfigManager.LocalHomeBody(home);
    }

    /**
     * Tries the local home first and keeps its NamingException. If the remote lookup also fails,
     * the text of both exceptions goes into one IllegalStateException, so callers need not catch
     * NamingException.
     */
    public Home() throws IllegalStateException {
      NamingException localException = null;

      LocalFastMatchConfigManagerHome home = null;
      try {
        home = FastMatchConfigManager.getLocalHome();
      } catch (NamingException e) {
        localException = e;
      }
      // localException stays null when the local lookup returned null instead of throwing, and the
      // message then shows null in its place.
      if (home != null)
        this.homeBody = new FastMatchConfigManager.LocalHomeBody(home);
      else
        try {
          this.homeBody = new FastMatchConfigManager.RemoteHomeBody(FastMatchConfigManager.getRemoteHome());
        } catch (NamingException remoteException) {
          throw new IllegalStateException(new StringBuffer().append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(localException).append(" ], e2=[ ").append(remoteException).append(" ]").toString());
        }
    }

    /**
     * Works like the no-argument constructor, but both lookups resolve relative to the given
     * context key. A null key is rejected first.
     */
    public Home(String contextKey) throws NullPointerException, IllegalStateException
    {
      if (contextKey == null) {
        throw new NullPointerException("The specified JNDI context key cannot be null.");
      }
      NamingException localException = null;

      LocalFastMatchConfigManagerHome home = null;
      try {
        home = FastMatchConfigManager.getLocalHome(contextKey);
      } catch (NamingException e) {
        localException = e;
      }
      if (home != null)
        this.homeBody = new FastMatchConfigManager.LocalHomeBody(home);
      else
        try {
          this.homeBody = new FastMatchConfigManager.RemoteHomeBody(FastMatchConfigManager.getRemoteHome(contextKey));
        } catch (NamingException remoteException) {
          throw new IllegalStateException(new StringBuffer().append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(localException).append(" ], e2=[ ").append(remoteException).append(" ]").toString());
        }
    }

    /**
     * Works like the no-argument constructor, but both lookups use the given Context. A null
     * context is rejected first.
     */
    public Home(Context context) throws NullPointerException, IllegalStateException
    {
      if (context == null) {
        throw new NullPointerException("The specified JNDI context cannot be null.");
      }
      NamingException localException = null;

      LocalFastMatchConfigManagerHome home = null;
      try {
        home = FastMatchConfigManager.getLocalHome(context);
      } catch (NamingException e) {
        localException = e;
      }
      if (home != null)
        this.homeBody = new FastMatchConfigManager.LocalHomeBody(home);
      else
        try {
          this.homeBody = new FastMatchConfigManager.RemoteHomeBody(FastMatchConfigManager.getRemoteHome(context));
        } catch (NamingException remoteException) {
          throw new IllegalStateException(new StringBuffer().append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(localException).append(" ], e2=[ ").append(remoteException).append(" ]").toString());
        }
    }

    /**
     * Each call creates a new bean through the home chosen in the constructor. CreateException and
     * RemoteException are not logged here.
     */
    public FastMatchConfigManager create() throws CreateException, RemoteException
    {
      return this.homeBody.create();
    }
  }
}
