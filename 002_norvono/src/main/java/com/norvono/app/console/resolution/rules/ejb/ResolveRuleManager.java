package com.norvono.app.console.resolution.rules.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ResolveRuleKey;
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
 * A single wrapper class that points to a remote or local
 * EJB reference.<p>
 */
public class ResolveRuleManager
  implements EJBWrapper, Serializable
{
  private static final Logger LOGGER = Logger.getLogger(ResolveRuleManager.class.getName());

  /**
   * Holds either a RemoteBody or a LocalBody, chosen once by the constructor and never replaced.
   * Every constructor either assigns it or throws, so it is never null on a constructed wrapper.
   */
  private Body body;

  /**
   * Creates a wrapper for the specified remote EJB reference.<p>
   */
  public ResolveRuleManager(RemoteResolveRuleManager remoteEJB) {

    super();
    // Rejected here rather than on the first delegated call, where it would surface as a
    // NullPointerException from inside RemoteBody with no hint of its source.
    if (remoteEJB == null) {
      throw new NullPointerException("The specified remote EJB reference cannot be null.");
    }
    body = new RemoteBody(remoteEJB);

  }

  /**
   * Creates a wrapper for the specified local EJB reference.<p>
   */
  public ResolveRuleManager(LocalResolveRuleManager localEJB) {

    super();
    // Rejected here rather than on the first delegated call, where it would surface as a
    // NullPointerException from inside LocalBody.
    if (localEJB == null) {
      throw new NullPointerException("The specified local EJB reference cannot be null.");
    }
    body = new LocalBody(localEJB);

  }

  /**
   * Gets the local home interface in the default naming context and
   * creates a new wrapper for the local EJB.<p>
   *
   * If the local home interface doesn't exist in the default
   * naming context, the remote home interface is looked up.<p>
   *
   * A NamingException is thrown if neither the local nor remote
   * home interfaces can be found in the default naming context.<p>
   */
  public ResolveRuleManager() throws CreateException, RemoteException, NamingException {

    super();
    LocalResolveRuleManagerHome localHome = null;
    // A NamingException from the local lookup is dropped here, so any NamingException leaving this
    // constructor comes from the remote lookup in createRemote() and says nothing about why the
    // local lookup failed.
    try {
      localHome = getLocalHome();
    }
    catch (NamingException e) {
      // not bound locally; fall back to the remote home
    }
    if (localHome != null) {

      // Only a failed local lookup switches to the remote home. A local home that is found but
      // whose create() fails does not fall back to the remote path; the CreateException reaches
      // the caller.
      LocalResolveRuleManager localEJB = localHome.create();
      body = new LocalBody(localEJB);

    }
    else {

      RemoteResolveRuleManager remoteEJB = createRemote();
      body = new RemoteBody(remoteEJB);

    }

  }

  /**
   * Gets the local home interface from the specified JNDI context and
   * creates a new wrapper for the local EJB.<p>
   *
   * If the local home interface doesn't exist in the specified
   * context, the remote home interface is looked up.<p>
   *
   * A NamingException is thrown if neither the local nor remote
   * home interfaces can be found in the specified context.<p>
   */
  public ResolveRuleManager(String contextKey) throws CreateException, RemoteException, NamingException {

    super();
    // Checked before the lookup so the message names the context key. A NullPointerException from
    // getLocalHome would not be caught by the NamingException handler below and would abort the
    // constructor anyway.
    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }
    LocalResolveRuleManagerHome localHome = null;
    // A NamingException from the local lookup is dropped, as in the no-argument constructor, so
    // only the remote lookup's NamingException can reach the caller. A CreateException from a
    // found local home is not retried remotely.
    try {
      localHome = getLocalHome(contextKey);
    }
    catch (NamingException e) {
      // not bound locally; fall back to the remote home
    }
    if (localHome != null) {

      LocalResolveRuleManager localEJB = localHome.create();
      body = new LocalBody(localEJB);
    
    }
    else {

      RemoteResolveRuleManager remoteEJB = createRemote(contextKey);
      body = new RemoteBody(remoteEJB);

    }

  }

  /**
   * Gets the local home interface from the specified JNDI context and
   * creates a new wrapper for the local EJB.<p>
   *
   * If the local home interface doesn't exist in the specified
   * context, the remote home interface is looked up.<p>
   *
   * A NamingException is thrown if neither the local nor remote
   * home interfaces can be found in the specified context.<p>
   */
  public ResolveRuleManager(Context jndiContext) throws CreateException, RemoteException, NamingException {

    super();
    // Checked before the lookup so the message names the context. A NullPointerException from
    // getLocalHome would not be caught by the NamingException handler below.
    if (jndiContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    LocalResolveRuleManagerHome localHome = null;
    // A NamingException from the local lookup is dropped, as in the no-argument constructor, so
    // only the remote lookup's NamingException can reach the caller. A CreateException from a
    // found local home is not retried remotely.
    try {
      localHome = getLocalHome(jndiContext);
    }
    catch (NamingException e) {
      // not bound locally; fall back to the remote home
    }
    if (localHome != null) {

      LocalResolveRuleManager localEJB = localHome.create();
      body = new LocalBody(localEJB);
    
    }
    else {

      RemoteResolveRuleManager remoteEJB = createRemote(jndiContext);
      body = new RemoteBody(remoteEJB);

    }

  }

  /**
   * Returns the current remote or local EJB reference used by this
   * wrapper.  It is the responsibility of the client to cast the
   * returned object to a valid object reference.<p>
   */
  public Object getEJB() {

    // Returns the RemoteResolveRuleManager or LocalResolveRuleManager that the constructor chose.
    // With the lookup constructors, which one you get depends on whether the local home was found.
    return body.getEJB();

  }

  /**
   * Removes the underlying EJB.<p>
   *
   * If this wrapper was created using a remote EJB reference, a
   * RemoteException or RemoveException will be thrown if this method fails.<p>
   *
   * If this wrapper was created using a local EJB reference, an
   * EJBException or RemoveException will be thrown if this method
   * fails.<p>
   */
  public void removeEJB() throws Exception {

    // Declared as Exception because the two bodies throw different checked exceptions. RemoteBody
    // can throw RemoteException or RemoveException. LocalBody can throw RemoveException or the
    // unchecked EJBException.
    body.removeEJB();

  }

  /**
   * Retrieves the details of the specified resolve rule.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param ruKey the key that identifies the resolve rule.
   * @return the details of the specified key.
   */
  public ResolveRuleData getResolveRule(
    UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
    throws NullPointerException,RemoteException
  {

    // Every delegating method follows this pattern: log at SEVERE and rethrow the same object, so
    // callers still get the original exception and stack trace. Errors are logged too. Checked
    // application exceptions are not caught, so ResolveRulePriorityInUseException from create and
    // update passes through without a log entry.
    try {
      return body.getResolveRule(user, revKey, ruKey);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * A convenience method to check if the specified resolve rule exists.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param ruKey the key that identifies the resolve rule.
   * @return true if the resolve rule with the specified key exists,
   *     false otherwise.
   */
  public boolean checkResolveRule(
    UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
    throws NullPointerException,RemoteException
  {

    try {
      return body.checkResolveRule(user, revKey, ruKey);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * Checks if a resolve rule can be set to the given new priority
   * within the specified configuration revision.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param oldPriority the old priority of the resolve rule.
   * @param newPriority the new priority to check for.
   * @return true if the new priority can be used, false otherwise.
   */
  public boolean checkResolveRulePriority(
    UserCredentials user, ConfigRevisionKey revKey, 
    int oldPriority, int newPriority) 
    throws NullPointerException,RemoteException
  {

    try {
      return body.checkResolveRulePriority(user, revKey, oldPriority, newPriority);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * Retrieves all resolve rules, matching with the specified search criteria.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param filter the search criteria used to restrict the returned result set.
   * @return a map of the matching resolve rules.
   */
  public Map getResolveRules(
    UserCredentials user, ConfigRevisionKey revKey, Filter filter) 
    throws NullPointerException,RemoteException
  {

    try {
      return body.getResolveRules(user, revKey, filter);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * Retrieves the resolve rules matching with the specified search criteria,
   * starting from the record indicated.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param startFrom the location in the matching result set to start retrieving the results.
   * @param filter the search criteria used to restrict the returned result set.
   * @return a map of the matching resolve rules.
   */
  public Map getResolveRules(
    UserCredentials user, ConfigRevisionKey revKey, int startFrom, Filter filter) 
    throws NullPointerException,RemoteException
  {

    try {
      return body.getResolveRules(user, revKey, startFrom, filter);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * Creates a resolve rule, whose details match with the specified value object.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param data the details of the resolve rule to be added.
   * @return the key that identifies the resolve rule that was added.
   */
  public ResolveRuleKey createResolveRule(
    UserCredentials user, ConfigRevisionKey revKey, ResolveRuleData data) 
    throws com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException,RemoteException
  {

    try {
      return body.createResolveRule(user, revKey, data);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * Updates the attributes of the specified resolve rule, using the data from 
   * the value object.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param data the new details of the resolve rule to be updated.
   */
  public void updateResolveRule(
    UserCredentials user, ConfigRevisionKey revKey, ResolveRuleData data) 
    throws com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException,RemoteException
  {

    try {
      body.updateResolveRule(user, revKey, data);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * Deletes an existing resolve rule from the specified configuration revision.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param ruKey the key that identifies the resolve rule to be deleted.
   */
  public void deleteResolveRule(
    UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
    throws RemoteException
  {

    try {
      body.deleteResolveRule(user, revKey, ruKey);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * Deletes the set of resolve rules, whose keys are specified, from the
   * specified configuration revision.
   * 
   * @param user the credentials of the logged-in user.
   * @param revKey the key that identifies the configuration revision.
   * @param ruKeys a set containing the keys that identify the resolve rules to be removed.
   */
  public void deleteResolveRules(
    UserCredentials user, ConfigRevisionKey revKey, Set ruKeys) 
    throws RemoteException
  {

    try {
      body.deleteResolveRules(user, revKey, ruKeys);
    }
    catch (RemoteException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.",e);
      throw e;
    }
    catch (Error e) {
      LOGGER.log(Level.SEVERE, "Error caught.",e);
      throw e;
    }

  }

  /**
   * Gets the remote home interface from the default naming context.<p>
   */
  public static RemoteResolveRuleManagerHome getRemoteHome() throws NamingException {

    // The home interface class is resolved on first use and stored in remoteHomeClass, so later
    // lookups skip Class.forName. Concurrent first callers may each run classForName and write the
    // field. Each writes the Class that Class.forName returns for this class's loader.
    return (RemoteResolveRuleManagerHome)NamingUtilities.lookupEJB(
      "remote/ResolveRuleManager",
      com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass == null ? (com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass = classForName("com.norvono.app.console.resolution.rules.ejb.RemoteResolveRuleManagerHome")) : com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass
    );

  }

  /**
   * Gets the remote home interface from the specified JNDI context.<p>
   */
  public static RemoteResolveRuleManagerHome getRemoteHome(String contextKey) 
      throws NullPointerException,NamingException {

    if (contextKey == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }

    return (RemoteResolveRuleManagerHome)NamingUtilities.lookup(
      contextKey,
      "remote/ResolveRuleManager",
      com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass == null ? (com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass = classForName("com.norvono.app.console.resolution.rules.ejb.RemoteResolveRuleManagerHome")) : com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass
    );

  }

  /**
   * Gets the remote home interface from the specified JNDI context.<p>
   */
  public static RemoteResolveRuleManagerHome getRemoteHome(Context jndiContext) 
      throws NamingException,NullPointerException {

    if (jndiContext == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    
    return (RemoteResolveRuleManagerHome)NamingUtilities.lookup(
      jndiContext,
      "remote/ResolveRuleManager",
      com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass == null ? (com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass = classForName("com.norvono.app.console.resolution.rules.ejb.RemoteResolveRuleManagerHome")) : com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.remoteHomeClass
    );

  }

  /**
   * Creates a remote instance by using the remote home interface from the
   * default naming context.<p>
   */
  public static RemoteResolveRuleManager createRemote() throws CreateException, RemoteException, NamingException {

    // Looks up the home on every call. Only the home's Class is cached, never the home reference,
    // so each call also creates a new remote instance.
    return getRemoteHome().create();

  }

  /**
   * Creates a remote instance by using the remote home interface from
   * the specified JNDI context.<p>
   */
  public static RemoteResolveRuleManager createRemote(String contextKey) 
      throws CreateException, RemoteException, NamingException, NullPointerException {

    // Repeats the check in getRemoteHome(String) so the message names the JNDI context key instead
    // of a generic parameter.
    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }

    return getRemoteHome(contextKey).create();

  }

  /**
   * Creates a remote instance by using the remote home interface from
   * the specified JNDI context.<p>
   */
  public static RemoteResolveRuleManager createRemote(Context jndiContext) 
      throws CreateException, RemoteException, NamingException, NullPointerException {

    // Repeats the check in getRemoteHome(Context) so the message names the JNDI context instead of
    // a generic parameter.
    if (jndiContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }

    return getRemoteHome(jndiContext).create();

  }

  /**
   * Gets the local home interface from the default naming context.<p>
   */
  public static LocalResolveRuleManagerHome getLocalHome() throws NamingException {

    // Same first-use caching as the remote lookups, but kept in localHomeClass, which is separate
    // from remoteHomeClass.
    return (LocalResolveRuleManagerHome)NamingUtilities.lookupEJB(
      "local/ResolveRuleManager",
      com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass == null ? (com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass = classForName("com.norvono.app.console.resolution.rules.ejb.LocalResolveRuleManagerHome")) : com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass
    );

  }

  /**
   * Gets the local home interface from the specified JNDI context.<p>
   */
  public static LocalResolveRuleManagerHome getLocalHome(String contextKey) 
      throws NullPointerException,NamingException {

    if (contextKey == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }

    return (LocalResolveRuleManagerHome)NamingUtilities.lookup(
      contextKey,
      "local/ResolveRuleManager",
      com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass == null ? (com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass = classForName("com.norvono.app.console.resolution.rules.ejb.LocalResolveRuleManagerHome")) : com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass
    );

  }

  /**
   * Gets the local home interface from the specified JNDI context.<p>
   */
  public static LocalResolveRuleManagerHome getLocalHome(Context jndiContext) 
      throws NullPointerException,NamingException {

    if (jndiContext == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }

    return (LocalResolveRuleManagerHome)NamingUtilities.lookup(
      jndiContext,
      "local/ResolveRuleManager",
      com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass == null ? (com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass = classForName("com.norvono.app.console.resolution.rules.ejb.LocalResolveRuleManagerHome")) : com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager.localHomeClass
    );

  }

  /**
   * Creates a local instance by using the local home interface from the
   * default naming context.<p>
   */
  public static LocalResolveRuleManager createLocal() throws CreateException, NamingException {

    // Looks up the local home on every call and creates a new local instance each time. Only the
    // home's Class is cached.
    return getLocalHome().create();

  }

  /**
   * Creates a local instance by using the local home interface from
   * the specified JNDI context.<p>
   */
  public static LocalResolveRuleManager createLocal(String contextKey) 
      throws CreateException, NamingException, NullPointerException {

    if (contextKey == null) {
      throw new NullPointerException("The specified JNDI context key cannot be null.");
    }

    return getLocalHome(contextKey).create();

  }

  /**
   * Creates a local instance by using the local home interface from
   * the specified JNDI context.<p>
   */
  public static LocalResolveRuleManager createLocal(Context jndiContext) 
      throws CreateException, NamingException, NullPointerException
  {
    
    if (jndiContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    
    return getLocalHome(jndiContext).create();
    
  }

  /**
   * Loads the named class, rethrowing a missing class as a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // NoClassDefFoundError is unchecked, so classForName can sit inside the lookup expressions
      // without adding ClassNotFoundException to every throws clause. initCause returns Throwable,
      // hence the cast. The ClassNotFoundException is kept as the cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  /**
   * Remote home interface class, cached after the first lookup.
   * 
   * @see com.norvono.app.console.resolution.rules.ejb.RemoteResolveRuleManagerHome
   */
  static Class remoteHomeClass;

  /**
   * Local home interface class, cached after the first lookup.
   * 
   * @see com.norvono.app.console.resolution.rules.ejb.LocalResolveRuleManagerHome
   */
  static Class localHomeClass;

  /**
   * Supertype of objects that can behave like remote or local EJB references.
   *
   */
  private interface Body {
    /**
     * Each method declares the union of the checked exceptions of both implementations. LocalBody
     * narrows them by leaving out RemoteException, which its local interface calls never throw.
     */
    public Object getEJB();
    public void removeEJB() throws Exception;
    public ResolveRuleData getResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
      throws NullPointerException,RemoteException;
    public boolean checkResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
      throws NullPointerException,RemoteException;
    public boolean checkResolveRulePriority(
      UserCredentials user, ConfigRevisionKey revKey, 
      int oldPriority, int newPriority) 
      throws NullPointerException,RemoteException;
    public Map getResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, Filter filter) 
      throws NullPointerException,RemoteException;
    public Map getResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, int startFrom, Filter filter) 
      throws NullPointerException,RemoteException;
    public ResolveRuleKey createResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleData data) 
      throws com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException,RemoteException;
    public void updateResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleData data) 
      throws com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException,RemoteException;
    public void deleteResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
      throws RemoteException;
    public void deleteResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, Set ruKeys) 
      throws RemoteException;
  }
  
  /**
   * Concrete type of objects that behave like remote EJB references.
   *
   */
  private static class RemoteBody
    implements Body, Serializable
  {
    private RemoteResolveRuleManager remoteEJB;

    private RemoteBody(RemoteResolveRuleManager remoteEJB) {

      super();
      this.remoteEJB = remoteEJB;

    }

    public Object getEJB() {

      return remoteEJB;

    }

    public void removeEJB() throws RemoteException, RemoveException {

      // Removes the bean through its remote reference. The wrapper keeps the reference afterwards,
      // so later calls through this wrapper go to a removed bean.
      remoteEJB.remove();

    }

    public ResolveRuleData getResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
      throws NullPointerException,RemoteException
    {

      return remoteEJB.getResolveRule(user, revKey, ruKey);

    }

    public boolean checkResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
      throws NullPointerException,RemoteException
    {

      return remoteEJB.checkResolveRule(user, revKey, ruKey);

    }

    public boolean checkResolveRulePriority(
      UserCredentials user, ConfigRevisionKey revKey, 
      int oldPriority, int newPriority) 
      throws NullPointerException,RemoteException
    {

      return remoteEJB.checkResolveRulePriority(user, revKey, oldPriority, newPriority);

    }

    public Map getResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, Filter filter) 
      throws NullPointerException,RemoteException
    {

      return remoteEJB.getResolveRules(user, revKey, filter);

    }

    public Map getResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, int startFrom, Filter filter) 
      throws NullPointerException,RemoteException
    {

      return remoteEJB.getResolveRules(user, revKey, startFrom, filter);

    }

    public ResolveRuleKey createResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleData data) 
      throws com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException,RemoteException
    {

      return remoteEJB.createResolveRule(user, revKey, data);

    }

    public void updateResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleData data) 
      throws com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException,RemoteException
    {

      remoteEJB.updateResolveRule(user, revKey, data);

    }

    public void deleteResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
      throws RemoteException
    {

      remoteEJB.deleteResolveRule(user, revKey, ruKey);

    }

    public void deleteResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, Set ruKeys) 
      throws RemoteException
    {

      remoteEJB.deleteResolveRules(user, revKey, ruKeys);

    }

  }

  /**
   * Concrete type of objects that behave like local EJB references.
   *
   */
  private static class LocalBody
    implements Body, Serializable
  {
    private LocalResolveRuleManager localEJB;

    private LocalBody(LocalResolveRuleManager localEJB) {

      super();
      this.localEJB = localEJB;

    }

    public Object getEJB() {

      return localEJB;

    }

    public void removeEJB() throws EJBException, RemoveException {

      localEJB.remove();

    }

    /**
     * No RemoteException is possible on the local path, so the RemoteException handlers in the
     * outer methods only ever run for a RemoteBody. Local failures arrive as unchecked exceptions
     * such as EJBException and are logged by the RuntimeException handlers.
     */
    public ResolveRuleData getResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
      throws NullPointerException
    {

      return localEJB.getResolveRule(user, revKey, ruKey);

    }

    public boolean checkResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
      throws NullPointerException
    {

      return localEJB.checkResolveRule(user, revKey, ruKey);

    }

    public boolean checkResolveRulePriority(
      UserCredentials user, ConfigRevisionKey revKey, 
      int oldPriority, int newPriority) 
      throws NullPointerException
    {

      return localEJB.checkResolveRulePriority(user, revKey, oldPriority, newPriority);

    }

    public Map getResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, Filter filter) 
      throws NullPointerException
    {

      return localEJB.getResolveRules(user, revKey, filter);

    }

    public Map getResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, int startFrom, Filter filter) 
      throws NullPointerException
    {

      return localEJB.getResolveRules(user, revKey, startFrom, filter);

    }

    public ResolveRuleKey createResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleData data) 
      throws com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException
    {

      return localEJB.createResolveRule(user, revKey, data);

    }

    public void updateResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleData data) 
      throws com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException
    {

      localEJB.updateResolveRule(user, revKey, data);

    }

    public void deleteResolveRule(
      UserCredentials user, ConfigRevisionKey revKey, ResolveRuleKey ruKey) 
    {

      localEJB.deleteResolveRule(user, revKey, ruKey);

    }

    public void deleteResolveRules(
      UserCredentials user, ConfigRevisionKey revKey, Set ruKeys) 
    {

      localEJB.deleteResolveRules(user, revKey, ruKeys);

    }

  }

  /**
   * Supertype of objects that can behave like remote or local EJB home references.
   *
   */
  private interface HomeBody {
    public Object getEJBHome();
    public ResolveRuleManager create() throws CreateException, RemoteException; 
  }

  /**
   * Concrete type of objects that behave like remote EJB home references.
   *
   */
  private static class RemoteHomeBody
    implements HomeBody, Serializable
  {
    private RemoteResolveRuleManagerHome remoteHome;

    private RemoteHomeBody(RemoteResolveRuleManagerHome remoteHome) {

      super();
      this.remoteHome = remoteHome;

    }

    public Object getEJBHome() {

      return remoteHome;

    }

    /**
     * A new wrapper is built on every call; the ResolveRuleManager constructor rejects a null
     * reference with a NullPointerException.
     */
    public ResolveRuleManager create() throws CreateException, RemoteException {

      RemoteResolveRuleManager remoteEJB = remoteHome.create();
      return new ResolveRuleManager(remoteEJB);

    }

  }

  /**
   * Concrete type of objects that behave like local EJB home references.
   *
   */
  private static class LocalHomeBody
    implements HomeBody, Serializable
  {
    private LocalResolveRuleManagerHome localHome;

    private LocalHomeBody(LocalResolveRuleManagerHome localHome) {

      super();
      this.localHome = localHome;

    }

    public Object getEJBHome() {

      return localHome;

    }

    /**
     * RemoteException is declared only to match HomeBody. The local home's create() throws no
     * checked exception except CreateException, as createLocal() shows.
     */
    public ResolveRuleManager create() throws CreateException, RemoteException {

      LocalResolveRuleManager localEJB = localHome.create();
      return new ResolveRuleManager(localEJB);

    }

  }

  /**
   * Wrapper for a remote or local home interface reference.<p>
   *
   */
  public static class Home
    implements Serializable
  {
    /**
     * Set once by each constructor to a RemoteHomeBody or LocalHomeBody. Every constructor either
     * assigns it or throws, so it is never null on a constructed Home.
     */
    private HomeBody homeBody;

    /**
     * Creates a wrapper for the specified remote home interface reference.<p>
     */
    public Home(RemoteResolveRuleManagerHome remoteHome) {

      super();
      if (remoteHome == null) {
        throw new NullPointerException("The specified remote EJB home reference cannot be null.");
      }
      homeBody = new RemoteHomeBody(remoteHome);

    }

    /**
     * Creates a wrapper for the specified local home interface reference.<p>
     */
    public Home(LocalResolveRuleManagerHome localHome) {

      super();
      if (localHome == null) {
        throw new NullPointerException("The specified local EJB home reference cannot be null.");
      }
      homeBody = new LocalHomeBody(localHome);

    }

    /**
     * Gets the local home interface in the default naming context and
     * creates a new wrapper for the local EJB home.<p>
     *
     * If the local home interface doesn't exist in the default
     * naming context, the remote home interface is looked up.<p>
     *
     * An IllegalStateException is thrown if neither the local nor remote
     * home interfaces can be found in the default naming context.<p>
     */
    public Home() throws IllegalStateException {

      super();
      // Kept so the IllegalStateException below can report the local failure next to the remote
      // one. It stays null when the local lookup returned null instead of throwing, and the
      // message then shows "null" for it.
      NamingException localEx = null;
      LocalResolveRuleManagerHome localHome = null;
      try {
        localHome = getLocalHome();
      }
      catch (NamingException e) {
        localEx = e;
      }

      // The local home is preferred. The remote home is looked up only when the local lookup threw
      // or returned null.
      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      }
      else {
        try {
          RemoteResolveRuleManagerHome remoteHome = getRemoteHome();
          homeBody = new RemoteHomeBody(remoteHome);
        }
        catch (NamingException e) {
          // Unlike the ResolveRuleManager constructors, which let the remote NamingException
          // through, Home turns both naming failures into an unchecked IllegalStateException. The
          // two exceptions travel only as text in the message; neither is attached as the cause.
          throw new IllegalStateException(
            "Neither the local nor the remote home interface could be found " 
            + "in JNDI.  e1={ " + localEx + " ], e2=[ " + e + " ]"
          );
        }
      }

    }

    /**
     * Gets the local home interface from the specified JNDI context and
     * creates a new wrapper for the local EJB home.<p>
     *
     * If the local home interface doesn't exist in the specified
     * context, the remote home interface is looked up.<p>
     *
     * An IllegalStateException is thrown if neither the local nor remote
     * home interfaces can be found in the specified context.<p>
     */
    public Home(String contextKey) throws NullPointerException, IllegalStateException {

      super();
      if (contextKey == null) {
        throw new NullPointerException("The specified JNDI context key cannot be null.");
      }

      NamingException localEx = null;
      LocalResolveRuleManagerHome localHome = null;
      try {
        localHome = getLocalHome(contextKey);
      }
      catch (NamingException e) {
        localEx = e;
      }

      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      }
      else {
        try {
          RemoteResolveRuleManagerHome remoteHome = getRemoteHome(contextKey);
          homeBody = new RemoteHomeBody(remoteHome);
        }
        catch (NamingException e) {
          // Same conversion as in Home(): both naming failures become an IllegalStateException
          // that carries their text but no cause.
          throw new IllegalStateException(
            "Neither the local nor the remote home interface could be found " 
            + "in JNDI.  e1={ " + localEx + " ], e2=[ " + e + " ]"
          );
        }
      }

    }

    /**
     * Gets the local home interface from the specified JNDI context and
     * creates a new wrapper for the local EJB home.<p>
     *
     * If the local home interface doesn't exist in the specified
     * context, the remote home interface is looked up.<p>
     *
     * An IllegalStateException is thrown if neither the local nor remote
     * home interfaces can be found in the specified context.<p>
     */
    public Home(Context jndiContext) throws NullPointerException, IllegalStateException {

      super();
      if (jndiContext == null) {
        throw new NullPointerException("The specified JNDI context cannot be null.");
      }

      NamingException localEx = null;
      LocalResolveRuleManagerHome localHome = null;
      try {
        localHome = getLocalHome(jndiContext);
      }
      catch (NamingException e) {
        localEx = e;
      }

      if (localHome != null) {
        homeBody = new LocalHomeBody(localHome);
      }
      else {
        try {
          RemoteResolveRuleManagerHome remoteHome = getRemoteHome(jndiContext);
          homeBody = new RemoteHomeBody(remoteHome);
        }
        catch (NamingException e) {
          // Same conversion as in Home(): both naming failures become an IllegalStateException
          // that carries their text but no cause.
          throw new IllegalStateException(
            "Neither the local nor the remote home interface could be found " 
            + "in JNDI.  e1={ " + localEx + " ], e2=[ " + e + " ]"
          );
        }
      }

    }

    /**
     * Creates an EJB through the underlying home interface and returns
     * a new wrapper for it.<p>
     */
    public ResolveRuleManager create() throws CreateException, RemoteException {

      // Each call creates a new EJB through the stored home and wraps it in a new
      // ResolveRuleManager. The home itself was looked up once, when this Home was constructed.
      return homeBody.create();

    }

  }

}
