/*
 * Wraps the group-and-privilege authorization bean so callers use one class whether the bean is
 * reached through its local or its remote interface. Each Authorizer holds a Body, either
 * LocalBody or RemoteBody, and every business method passes its arguments to that Body, which
 * forwards them to the bean reference it holds. The constructors that look the bean up try the
 * local home first and fall back to the remote home only when the local lookup fails. Each
 * business method logs RemoteException, RuntimeException and Error at SEVERE and rethrows them
 * unchanged. The nested Home class makes the same local-or-remote choice at the home level, and
 * each of its create calls returns a new Authorizer.
 */
package com.norvono.module.security.authorize.ejb;

import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;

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
 * Serializable only works when the whole graph serializes, so the Body implementations are
 * Serializable too, and the bean reference each one holds must also be serializable for writing to
 * succeed.
 */
public class Authorizer implements EJBWrapper, Serializable
{
  /**
   * Shared by all instances and used only to record failures just before they are rethrown.
   */
  private static final Logger LOGGER = Logger.getLogger(Authorizer.class.getName());
  /**
   * Set exactly once by whichever constructor runs and never reassigned, so one Authorizer stays
   * bound to one path, local or remote, and to one bean instance for its lifetime.
   */
  private Body body;
  
  /**
   * Wraps an existing remote reference without any JNDI work. The null check fails at
   * construction, which is easier to trace than a NullPointerException on the first business call.
   */
  public Authorizer(RemoteAuthorizer remoteEJB)
  {
    if (remoteEJB == null) {
      throw new NullPointerException("The specified remote EJB "+"reference cannot be null.");
    }
    this.body = new RemoteBody(remoteEJB);
  }
  
  /**
   * Same as the remote-reference constructor, but selects the local path, whose calls never raise
   * RemoteException.
   */
  public Authorizer(LocalAuthorizer localEJB)
  {
    if (localEJB == null) {
      throw new NullPointerException("The specified local EJB "+"reference cannot be null.");
    }
    this.body = new LocalBody(localEJB);
  }
  
  /**
   * Resolves the bean through the default lookups, preferring the local home. A NamingException
   * from the local lookup is discarded and only leads to the remote attempt. A CreateException
   * from the local home's create is not caught, so it propagates with no remote fallback. If the
   * remote path runs, its lookup or create failures propagate to the caller.
   */
  public Authorizer()
    throws CreateException, RemoteException, NamingException
  {
    LocalAuthorizerHome result = null;
    try {
      result = getLocalHome();
    } catch (NamingException e1) {}
    if (result != null)
    {
      // Done here, not through createLocal, so that a lookup failure can be told apart from a
      // create failure. Only the lookup failure triggers the fallback.
      LocalAuthorizer localEJB = result.create();
      this.body = new LocalBody(localEJB);
    }
    else
    {
      RemoteAuthorizer remoteEJB = createRemote();
      this.body = new RemoteBody(remoteEJB);
    }
  }
  
  /**
   * Same local-then-remote order as the no-argument constructor, with the key passed to both
   * lookups. The null check throws first, before any lookup, so the caller sees this constructor's
   * message and not the one from getLocalHome.
   */
  public Authorizer(String jndiContextKey)
    throws CreateException, RemoteException, NamingException
  {
    if (jndiContextKey == null) {
      throw new NullPointerException("The specified JNDI context "+"key cannot be null.");
    }
    LocalAuthorizerHome result = null;
    try {
      result = getLocalHome(jndiContextKey);
    } catch (NamingException e1) {}
    if (result != null)
    {
      LocalAuthorizer localEJB = result.create();
      this.body = new LocalBody(localEJB);
    }
    else
    {
      RemoteAuthorizer remoteEJB = createRemote(jndiContextKey);
      this.body = new RemoteBody(remoteEJB);
    }
  }
  
  /**
   * Same local-then-remote order, using the caller's JNDI context for both lookups. A null context
   * is rejected before any lookup is tried.
   */
  public Authorizer(Context jndiContext)
    throws CreateException, RemoteException, NamingException
  {
    if (jndiContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    LocalAuthorizerHome result = null;
    try {
      result = getLocalHome(jndiContext);
    } catch (NamingException e1) {}
    if (result != null)
    {
      LocalAuthorizer localEJB = result.create();
      this.body = new LocalBody(localEJB);
    }
    else
    {
      RemoteAuthorizer remoteEJB = createRemote(jndiContext);
      this.body = new RemoteBody(remoteEJB);
    }
  }
  
  /**
   * Returns the raw LocalAuthorizer or RemoteAuthorizer that the body holds. Which one depends on
   * the path chosen at construction, so callers must check the type before casting.
   */
  public Object getEJB()
  {
    return this.body.getEJB();
  }
  
  /**
   * Calls remove on the underlying bean. The body is not cleared afterwards, so this wrapper still
   * points at the removed bean. The broad throws clause covers the different checked exceptions of
   * the local and remote remove.
   */
  public void removeEJB()
    throws Exception
  {
    this.body.removeEJB();
  }
  
  /**
   * Same delegation pattern as every business method below: forward to the body, log any failure
   * at SEVERE with its stack trace, and rethrow the same object so callers see the original type.
   * On the local path RemoteException cannot occur, so only RuntimeException and Error are logged
   * there.
   */
  public boolean checkGroup(UserContext instance, GroupKey keyObj)
    throws RemoteException
  {
    try
    {
      return this.body.checkGroup(instance, keyObj);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  /**
   * Returns whatever key the bean assigns to the new group. The wrapper does no checking of data
   * before forwarding it.
   */
  public GroupKey createGroup(UserContext instance, GroupData data)
    throws RemoteException
  {
    try
    {
      return this.body.createGroup(instance, data);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public boolean deleteGroup(UserContext instance, GroupKey keyObj)
    throws RemoteException
  {
    try
    {
      return this.body.deleteGroup(instance, keyObj);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public boolean denyAllPrivilege(UserContext instance, GroupKey keyObj)
    throws RemoteException
  {
    try
    {
      return this.body.denyAllPrivilege(instance, keyObj);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public boolean denyPrivilege(UserContext instance, GroupKey keyObj, String privilegeName)
    throws RemoteException
  {
    try
    {
      return this.body.denyPrivilege(instance, keyObj, privilegeName);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  /**
   * The raw Set is forwarded as is. Element types and any checks on them are left entirely to the
   * bean.
   */
  public boolean denyPrivileges(UserContext instance, GroupKey keyObj, Set firmPrivilegeNames)
    throws RemoteException
  {
    try
    {
      return this.body.denyPrivileges(instance, keyObj, firmPrivilegeNames);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public GroupKey findActiveGroup(UserContext instance, String groupName)
    throws RemoteException
  {
    try
    {
      return this.body.findActiveGroup(instance, groupName);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public Set findActiveGroups(UserContext instance)
    throws RemoteException
  {
    try
    {
      return this.body.findActiveGroups(instance);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  /**
   * Each findGroupsByName overload forwards to the body method with the same arity. The
   * two-argument form does not fill in a default activeRange here, so any defaulting happens in
   * the bean.
   */
  public Set findGroupsByName(UserContext instance, String groupName)
    throws RemoteException
  {
    try
    {
      return this.body.findGroupsByName(instance, groupName);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  /**
   * activeRange goes to the bean unchanged, including null; what null means is decided by the
   * bean.
   */
  public Set findGroupsByName(UserContext instance, String groupName, TemporalRange activeRange)
    throws RemoteException
  {
    try
    {
      return this.body.findGroupsByName(instance, groupName, activeRange);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public boolean grantPrivilege(UserContext instance, GroupKey keyObj, String privilegeName)
    throws RemoteException
  {
    try
    {
      return this.body.grantPrivilege(instance, keyObj, privilegeName);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public boolean grantPrivileges(UserContext instance, GroupKey keyObj, Set privilegeNames)
    throws RemoteException
  {
    try
    {
      return this.body.grantPrivileges(instance, keyObj, privilegeNames);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  /**
   * Looks up by name rather than by key, unlike loadGroup, and returns the bean's GroupData
   * directly.
   */
  public GroupData loadActiveGroup(UserContext instance, String groupName)
    throws RemoteException
  {
    try
    {
      return this.body.loadActiveGroup(instance, groupName);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public Map loadActiveGroups(UserContext instance)
    throws RemoteException
  {
    try
    {
      return this.body.loadActiveGroups(instance);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public Map loadAllPrivileges(UserContext instance)
    throws RemoteException
  {
    try
    {
      return this.body.loadAllPrivileges(instance);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public GroupData loadGroup(UserContext instance, GroupKey keyObj)
    throws RemoteException
  {
    try
    {
      return this.body.loadGroup(instance, keyObj);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  /**
   * Like findGroupsByName, the two load overloads map one-to-one onto the body methods. The
   * returned Map comes straight from the bean.
   */
  public Map loadGroupsByName(UserContext instance, String groupName)
    throws RemoteException
  {
    try
    {
      return this.body.loadGroupsByName(instance, groupName);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public Map loadGroupsByName(UserContext instance, String groupName, TemporalRange activeRange)
    throws RemoteException
  {
    try
    {
      return this.body.loadGroupsByName(instance, groupName, activeRange);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public Map loadPrivileges(UserContext instance, GroupKey keyObj)
    throws RemoteException
  {
    try
    {
      return this.body.loadPrivileges(instance, keyObj);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public boolean retireGroup(UserContext instance, GroupKey keyObj)
    throws RemoteException
  {
    try
    {
      return this.body.retireGroup(instance, keyObj);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  public boolean updateGroup(UserContext instance, GroupData data)
    throws RemoteException
  {
    try
    {
      return this.body.updateGroup(instance, data);
    }
    catch (RemoteException e)
    {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "Exception caught.", e);
      throw e; } catch (Error error) {
      LOGGER.log(Level.SEVERE, "Error caught.", error);
      throw error;
    }
  }
  
  /**
   * Uses the fixed name "remote/Authorizer". Every call does a new lookup; nothing is cached.
   */
  public static RemoteAuthorizerHome getRemoteHome()
    throws NamingException
  {
    return NamingUtilities.lookupEJB("remote/Authorizer", RemoteAuthorizerHome.class);
  }
  
  /**
   * Forwards the key to NamingUtilities.lookup with the same fixed name. The null check throws a
   * NullPointerException that the constructors' NamingException catches do not intercept.
   */
  public static RemoteAuthorizerHome getRemoteHome(String jndiContextKey)
    throws NullPointerException, NamingException
  {
    if (jndiContextKey == null) {
      throw new NullPointerException("The specified parameter "+"cannot be null.");
    }
    return NamingUtilities.lookup(jndiContextKey, "remote/Authorizer", RemoteAuthorizerHome.class);
  }
  
  /**
   * Same lookup as the key form but against the caller's own Context, again under
   * "remote/Authorizer".
   */
  public static RemoteAuthorizerHome getRemoteHome(Context jndiContext)
    throws NamingException, NullPointerException
  {
    if (jndiContext == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }
    return NamingUtilities.lookup(jndiContext, "remote/Authorizer", RemoteAuthorizerHome.class);
  }
  
  /**
   * Lookup followed by create, so each call yields a new remote bean reference. Naming, create and
   * remote failures all propagate.
   */
  public static RemoteAuthorizer createRemote()
    throws CreateException, RemoteException, NamingException
  {
    RemoteAuthorizerHome home = getRemoteHome();
    return home.create();
  }
  
  /**
   * The null check repeats the one in getRemoteHome(String) so that the message names the JNDI
   * context key.
   */
  public static RemoteAuthorizer createRemote(String jndiContextKey)
    throws CreateException, RemoteException, NamingException, NullPointerException
  {
    if (jndiContextKey == null) {
      throw new NullPointerException("The specified JNDI context "+"key cannot be null.");
    }
    RemoteAuthorizerHome home = getRemoteHome(jndiContextKey);
    return home.create();
  }
  
  public static RemoteAuthorizer createRemote(Context jndiContext)
    throws CreateException, RemoteException, NamingException, NullPointerException
  {
    if (jndiContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    RemoteAuthorizerHome home = getRemoteHome(jndiContext);
    return home.create();
  }
  
  /**
   * Uses the fixed name "local/Authorizer". The constructors rely on this throwing
   * NamingException, not on it returning null, to trigger their remote fallback, though they also
   * handle a null result.
   */
  public static LocalAuthorizerHome getLocalHome()
    throws NamingException
  {
    return NamingUtilities.lookupEJB("local/Authorizer", LocalAuthorizerHome.class);
  }
  
  /**
   * Local counterpart of getRemoteHome(String), differing only in the name and the home type.
   */
  public static LocalAuthorizerHome getLocalHome(String jndiContextKey)
    throws NullPointerException, NamingException
  {
    if (jndiContextKey == null) {
      throw new NullPointerException("The specified parameter "+"cannot be null.");
    }
    return NamingUtilities.lookup(jndiContextKey, "local/Authorizer", LocalAuthorizerHome.class);
  }
  
  public static LocalAuthorizerHome getLocalHome(Context jndiContext)
    throws NullPointerException, NamingException
  {
    if (jndiContext == null) {
      throw new NullPointerException("The specified parameter "+"cannot be null.");
    }
    return NamingUtilities.lookup(jndiContext, "local/Authorizer", LocalAuthorizerHome.class);
  }
  
  /**
   * Unlike createRemote, this declares no RemoteException, because the local home's create does
   * not throw one. The constructors do not use it, since they need the lookup and create steps
   * kept apart.
   */
  public static LocalAuthorizer createLocal()
    throws CreateException, NamingException
  {
    LocalAuthorizerHome home = getLocalHome();
    return home.create();
  }
  
  public static LocalAuthorizer createLocal(String jndiContextKey)
    throws CreateException, NamingException, NullPointerException
  {
    if (jndiContextKey == null) {
      throw new NullPointerException("The specified JNDI context "+"key cannot be null.");
    }
    LocalAuthorizerHome home = getLocalHome(jndiContextKey);
    return home.create();
  }
  
  public static LocalAuthorizer createLocal(Context jndiContext)
    throws CreateException, NamingException, NullPointerException
  {
    if (jndiContext == null) {
      throw new NullPointerException("The specified JNDI context cannot be null.");
    }
    LocalAuthorizerHome home = getLocalHome(jndiContext);
    return home.create();
  }
  
  /**
   * Serializable factory that makes the local-or-remote choice once, when it is built. Every later
   * create reuses that choice and returns a new Authorizer wrapping a newly created bean.
   */
  public static class Home
    implements Serializable
  {
    /**
     * Fixed at construction. It decides whether created Authorizers use LocalBody or RemoteBody.
     */
    private Authorizer.HomeBody homeBody;
    
    public Home(RemoteAuthorizerHome remoteHome)
    {
      if (remoteHome == null) {
        throw new NullPointerException("The specified remote EJB "+"home reference cannot be null.");
      }
      this.homeBody = new Authorizer.RemoteHomeBody(remoteHome);
    }
    
    public Home(LocalAuthorizerHome localHome)
    {
      if (localHome == null) {
        throw new NullPointerException("The specified local EJB "+"home reference cannot be null.");
      }
      this.homeBody = new Authorizer.LocalHomeBody(localHome);
    }
    
    /**
     * Unlike Authorizer's no-argument constructor, this keeps the local lookup's NamingException.
     * When the remote lookup also fails, it throws IllegalStateException carrying both exceptions'
     * text. If getLocalHome returned null without throwing, e1 stays null and the message prints
     * "null" for it.
     */
    public Home()
      throws IllegalStateException
    {
      NamingException e1 = null;
      LocalAuthorizerHome localHome = null;
      try {
        localHome = Authorizer.getLocalHome();
      } catch (NamingException e1_) {
        e1 = e1_;
      }
      // A non-null local home always wins; the remote home is never looked up in that case.
      if (localHome != null) {
        this.homeBody = new Authorizer.LocalHomeBody(localHome);
      }
      else {
        try {
          RemoteAuthorizerHome remoteHome = Authorizer.getRemoteHome();
          this.homeBody = new Authorizer.RemoteHomeBody(remoteHome);
        }
        catch (NamingException e2)
        {
          throw new IllegalStateException("Neither the local "+"nor the remote home interface could be found in JNDI."+"  e1={ "+e1+" ], e2=[ "+e2+" ]");
        }
      }
    }
    
    /**
     * Same fallback and error reporting as the no-argument form, with the key passed to both
     * lookups. A null key is rejected before either lookup is tried.
     */
    public Home(String jndiContextKey)
      throws NullPointerException, IllegalStateException
    {
      if (jndiContextKey == null) {
        throw new NullPointerException("The specified JNDI context "+"key cannot be null.");
      }
      NamingException e1 = null;
      LocalAuthorizerHome localHome = null;
      try {
        localHome = Authorizer.getLocalHome(jndiContextKey);
      } catch (NamingException e1_) {
        e1 = e1_;
      }
      if (localHome != null) {
        this.homeBody = new Authorizer.LocalHomeBody(localHome);
      }
      else {
        try {
          RemoteAuthorizerHome remoteHome = Authorizer.getRemoteHome(jndiContextKey);
          this.homeBody = new Authorizer.RemoteHomeBody(remoteHome);
        }
        catch (NamingException e2)
        {
          throw new IllegalStateException("Neither the local "+"nor the remote home interface could be found in JNDI."+"  e1={ "+e1+" ], e2=[ "+e2+" ]");
        }
      }
    }
    
    /**
     * Same fallback and error reporting, resolved against the caller's Context for both the local
     * and the remote attempt.
     */
    public Home(Context jndiContext)
      throws NullPointerException, IllegalStateException
    {
      if (jndiContext == null) {
        throw new NullPointerException("The specified JNDI context cannot be null.");
      }
      NamingException e1 = null;
      LocalAuthorizerHome localHome = null;
      try {
        localHome = Authorizer.getLocalHome(jndiContext);
      } catch (NamingException e1_) {
        e1 = e1_;
      }
      if (localHome != null) {
        this.homeBody = new Authorizer.LocalHomeBody(localHome);
      }
      else {
        try {
          RemoteAuthorizerHome remoteHome = Authorizer.getRemoteHome(jndiContext);
          this.homeBody = new Authorizer.RemoteHomeBody(remoteHome);
        }
        catch (NamingException e2)
        {
          throw new IllegalStateException("Neither the local "+"nor the remote home interface could be found in JNDI."+"  e1={ "+e1+" ], e2=[ "+e2+" ]");
        }
      }
    }
    
    /**
     * Creates a new bean and wraps it on each call. RemoteException is declared for the remote
     * case, but the local home body never throws it.
     */
    public Authorizer create()
      throws CreateException, RemoteException
    {
      return this.homeBody.create();
    }
  }
  
  /**
   * Home-level local strategy. It creates local beans and wraps each one in an Authorizer bound to
   * a LocalBody.
   */
  private static class LocalHomeBody
    implements Authorizer.HomeBody, Serializable
  {
    private LocalAuthorizerHome localHome;
    
    private LocalHomeBody(LocalAuthorizerHome localHome)
    {
      this.localHome = localHome;
    }
    
    /**
     * Returns the wrapped home as a plain Object, mirroring getEJB on the Body side.
     */
    public Object getEJBHome()
    {
      return this.localHome;
    }
    
    /**
     * Passes the new bean to Authorizer's local-reference constructor, which re-checks it for
     * null.
     */
    public Authorizer create()
      throws CreateException, RemoteException
    {
      LocalAuthorizer localEJB = this.localHome.create();
      return new Authorizer(localEJB);
    }
  }
  
  /**
   * Home-level remote strategy. Each create returns an Authorizer bound to a RemoteBody.
   */
  private static class RemoteHomeBody
    implements Authorizer.HomeBody, Serializable
  {
    private RemoteAuthorizerHome remoteHome;
    
    private RemoteHomeBody(RemoteAuthorizerHome remoteHome)
    {
      this.remoteHome = remoteHome;
    }
    
    public Object getEJBHome()
    {
      return this.remoteHome;
    }
    
    /**
     * A new remote bean for every call, wrapped through the remote-reference constructor.
     */
    public Authorizer create()
      throws CreateException, RemoteException
    {
      RemoteAuthorizer remoteEJB = this.remoteHome.create();
      return new Authorizer(remoteEJB);
    }
  }
  
  /**
   * Local strategy. Its methods omit the throws RemoteException that Body declares, which Java
   * allows because an implementation may throw fewer checked exceptions. So this path only ever
   * fails with unchecked exceptions or errors.
   */
  private static class LocalBody
    implements Authorizer.Body, Serializable
  {
    private LocalAuthorizer localEJB;
    
    private LocalBody(LocalAuthorizer localEJB)
    {
      this.localEJB = localEJB;
    }
    
    public Object getEJB()
    {
      return this.localEJB;
    }
    
    /**
     * The local remove can fail with EJBException or RemoveException. Both pass up through
     * Authorizer.removeEJB, which declares the broad Exception.
     */
    public void removeEJB()
      throws EJBException, RemoveException
    {
      this.localEJB.remove();
    }
    
    public boolean checkGroup(UserContext instance, GroupKey keyObj)
    {
      return this.localEJB.checkGroup(instance, keyObj);
    }
    
    public GroupKey createGroup(UserContext instance, GroupData data)
    {
      return this.localEJB.createGroup(instance, data);
    }
    
    public boolean deleteGroup(UserContext instance, GroupKey keyObj)
    {
      return this.localEJB.deleteGroup(instance, keyObj);
    }
    
    public boolean denyAllPrivilege(UserContext instance, GroupKey keyObj)
    {
      return this.localEJB.denyAllPrivilege(instance, keyObj);
    }
    
    public boolean denyPrivilege(UserContext instance, GroupKey keyObj, String privilegeName)
    {
      return this.localEJB.denyPrivilege(instance, keyObj, privilegeName);
    }
    
    public boolean denyPrivileges(UserContext instance, GroupKey keyObj, Set firmPrivilegeNames)
    {
      return this.localEJB.denyPrivileges(instance, keyObj, firmPrivilegeNames);
    }
    
    public GroupKey findActiveGroup(UserContext instance, String groupName)
    {
      return this.localEJB.findActiveGroup(instance, groupName);
    }
    
    public Set findActiveGroups(UserContext instance)
    {
      return this.localEJB.findActiveGroups(instance);
    }
    
    public Set findGroupsByName(UserContext instance, String groupName)
    {
      return this.localEJB.findGroupsByName(instance, groupName);
    }
    
    public Set findGroupsByName(UserContext instance, String groupName, TemporalRange activeRange)
    {
      return this.localEJB.findGroupsByName(instance, groupName, activeRange);
    }
    
    public boolean grantPrivilege(UserContext instance, GroupKey keyObj, String privilegeName)
    {
      return this.localEJB.grantPrivilege(instance, keyObj, privilegeName);
    }
    
    public boolean grantPrivileges(UserContext instance, GroupKey keyObj, Set privilegeNames)
    {
      return this.localEJB.grantPrivileges(instance, keyObj, privilegeNames);
    }
    
    public GroupData loadActiveGroup(UserContext instance, String groupName)
    {
      return this.localEJB.loadActiveGroup(instance, groupName);
    }
    
    public Map loadActiveGroups(UserContext instance)
    {
      return this.localEJB.loadActiveGroups(instance);
    }
    
    public Map loadAllPrivileges(UserContext instance)
    {
      return this.localEJB.loadAllPrivileges(instance);
    }
    
    public GroupData loadGroup(UserContext instance, GroupKey keyObj)
    {
      return this.localEJB.loadGroup(instance, keyObj);
    }
    
    public Map loadGroupsByName(UserContext instance, String groupName)
    {
      return this.localEJB.loadGroupsByName(instance, groupName);
    }
    
    public Map loadGroupsByName(UserContext instance, String groupName, TemporalRange activeRange)
    {
      return this.localEJB.loadGroupsByName(instance, groupName, activeRange);
    }
    
    public Map loadPrivileges(UserContext instance, GroupKey keyObj)
    {
      return this.localEJB.loadPrivileges(instance, keyObj);
    }
    
    public boolean retireGroup(UserContext instance, GroupKey keyObj)
    {
      return this.localEJB.retireGroup(instance, keyObj);
    }
    
    public boolean updateGroup(UserContext instance, GroupData data)
    {
      return this.localEJB.updateGroup(instance, data);
    }
  }
  
  /**
   * Remote strategy. Each method forwards unchanged to the remote reference and lets
   * RemoteException propagate to Authorizer, which logs and rethrows it.
   */
  private static class RemoteBody
    implements Authorizer.Body, Serializable
  {
    private RemoteAuthorizer remoteEJB;
    
    private RemoteBody(RemoteAuthorizer remoteEJB)
    {
      this.remoteEJB = remoteEJB;
    }
    
    public Object getEJB()
    {
      return this.remoteEJB;
    }
    
    /**
     * The remote remove can throw RemoteException or RemoveException. Neither is logged on its way
     * out through Authorizer.removeEJB.
     */
    public void removeEJB()
      throws RemoteException, RemoveException
    {
      this.remoteEJB.remove();
    }
    
    public boolean checkGroup(UserContext instance, GroupKey keyObj)
      throws RemoteException
    {
      return this.remoteEJB.checkGroup(instance, keyObj);
    }
    
    public GroupKey createGroup(UserContext instance, GroupData data)
      throws RemoteException
    {
      return this.remoteEJB.createGroup(instance, data);
    }
    
    public boolean deleteGroup(UserContext instance, GroupKey keyObj)
      throws RemoteException
    {
      return this.remoteEJB.deleteGroup(instance, keyObj);
    }
    
    public boolean denyAllPrivilege(UserContext instance, GroupKey keyObj)
      throws RemoteException
    {
      return this.remoteEJB.denyAllPrivilege(instance, keyObj);
    }
    
    public boolean denyPrivilege(UserContext instance, GroupKey keyObj, String privilegeName)
      throws RemoteException
    {
      return this.remoteEJB.denyPrivilege(instance, keyObj, privilegeName);
    }
    
    public boolean denyPrivileges(UserContext instance, GroupKey keyObj, Set firmPrivilegeNames)
      throws RemoteException
    {
      return this.remoteEJB.denyPrivileges(instance, keyObj, firmPrivilegeNames);
    }
    
    public GroupKey findActiveGroup(UserContext instance, String groupName)
      throws RemoteException
    {
      return this.remoteEJB.findActiveGroup(instance, groupName);
    }
    
    public Set findActiveGroups(UserContext instance)
      throws RemoteException
    {
      return this.remoteEJB.findActiveGroups(instance);
    }
    
    public Set findGroupsByName(UserContext instance, String groupName)
      throws RemoteException
    {
      return this.remoteEJB.findGroupsByName(instance, groupName);
    }
    
    public Set findGroupsByName(UserContext instance, String groupName, TemporalRange activeRange)
      throws RemoteException
    {
      return this.remoteEJB.findGroupsByName(instance, groupName, activeRange);
    }
    
    public boolean grantPrivilege(UserContext instance, GroupKey keyObj, String privilegeName)
      throws RemoteException
    {
      return this.remoteEJB.grantPrivilege(instance, keyObj, privilegeName);
    }
    
    public boolean grantPrivileges(UserContext instance, GroupKey keyObj, Set privilegeNames)
      throws RemoteException
    {
      return this.remoteEJB.grantPrivileges(instance, keyObj, privilegeNames);
    }
    
    public GroupData loadActiveGroup(UserContext instance, String groupName)
      throws RemoteException
    {
      return this.remoteEJB.loadActiveGroup(instance, groupName);
    }
    
    public Map loadActiveGroups(UserContext instance)
      throws RemoteException
    {
      return this.remoteEJB.loadActiveGroups(instance);
    }
    
    public Map loadAllPrivileges(UserContext instance)
      throws RemoteException
    {
      return this.remoteEJB.loadAllPrivileges(instance);
    }
    
    public GroupData loadGroup(UserContext instance, GroupKey keyObj)
      throws RemoteException
    {
      return this.remoteEJB.loadGroup(instance, keyObj);
    }
    
    public Map loadGroupsByName(UserContext instance, String groupName)
      throws RemoteException
    {
      return this.remoteEJB.loadGroupsByName(instance, groupName);
    }
    
    public Map loadGroupsByName(UserContext instance, String groupName, TemporalRange activeRange)
      throws RemoteException
    {
      return this.remoteEJB.loadGroupsByName(instance, groupName, activeRange);
    }
    
    public Map loadPrivileges(UserContext instance, GroupKey keyObj)
      throws RemoteException
    {
      return this.remoteEJB.loadPrivileges(instance, keyObj);
    }
    
    public boolean retireGroup(UserContext instance, GroupKey keyObj)
      throws RemoteException
    {
      return this.remoteEJB.retireGroup(instance, keyObj);
    }
    
    public boolean updateGroup(UserContext instance, GroupData data)
      throws RemoteException
    {
      return this.remoteEJB.updateGroup(instance, data);
    }
  }
  
  /**
   * Common contract for the two home strategies, so that Home never branches on local or remote
   * after it is constructed.
   */
  private static abstract interface HomeBody
  {
    /**
     * Gives access to the wrapped home. Neither Home nor Authorizer calls it in this class.
     */
    public abstract Object getEJBHome();
    
    public abstract Authorizer create()
      throws CreateException, RemoteException;
  }
  
  /**
   * Mirrors every business method of the bean, so that Authorizer can call one interface whichever
   * path is used. Each method declares RemoteException so that both the remote and the local
   * implementation fit the same contract.
   */
  private static abstract interface Body
  {
    public abstract Object getEJB();
    
    /**
     * Declared as Exception because the local and remote removes throw different checked
     * exceptions, and this interface must allow both.
     */
    public abstract void removeEJB()
      throws Exception;
    
    public abstract boolean checkGroup(UserContext paramUserContext, GroupKey paramGroupKey)
      throws RemoteException;
    
    public abstract GroupKey createGroup(UserContext paramUserContext, GroupData paramGroupData)
      throws RemoteException;
    
    public abstract boolean deleteGroup(UserContext paramUserContext, GroupKey paramGroupKey)
      throws RemoteException;
    
    public abstract boolean denyAllPrivilege(UserContext paramUserContext, GroupKey paramGroupKey)
      throws RemoteException;
    
    public abstract boolean denyPrivilege(UserContext paramUserContext, GroupKey paramGroupKey, String paramString)
      throws RemoteException;
    
    public abstract boolean denyPrivileges(UserContext paramUserContext, GroupKey paramGroupKey, Set paramSet)
      throws RemoteException;
    
    public abstract GroupKey findActiveGroup(UserContext paramUserContext, String paramString)
      throws RemoteException;
    
    public abstract Set findActiveGroups(UserContext paramUserContext)
      throws RemoteException;
    
    public abstract Set findGroupsByName(UserContext paramUserContext, String paramString)
      throws RemoteException;
    
    public abstract Set findGroupsByName(UserContext paramUserContext, String paramString, TemporalRange paramTemporalRange)
      throws RemoteException;
    
    public abstract boolean grantPrivilege(UserContext paramUserContext, GroupKey paramGroupKey, String paramString)
      throws RemoteException;
    
    public abstract boolean grantPrivileges(UserContext paramUserContext, GroupKey paramGroupKey, Set paramSet)
      throws RemoteException;
    
    public abstract GroupData loadActiveGroup(UserContext paramUserContext, String paramString)
      throws RemoteException;
    
    public abstract Map loadActiveGroups(UserContext paramUserContext)
      throws RemoteException;
    
    public abstract Map loadAllPrivileges(UserContext paramUserContext)
      throws RemoteException;
    
    public abstract GroupData loadGroup(UserContext paramUserContext, GroupKey paramGroupKey)
      throws RemoteException;
    
    public abstract Map loadGroupsByName(UserContext paramUserContext, String paramString)
      throws RemoteException;
    
    public abstract Map loadGroupsByName(UserContext paramUserContext, String paramString, TemporalRange paramTemporalRange)
      throws RemoteException;
    
    public abstract Map loadPrivileges(UserContext paramUserContext, GroupKey paramGroupKey)
      throws RemoteException;
    
    public abstract boolean retireGroup(UserContext paramUserContext, GroupKey paramGroupKey)
      throws RemoteException;
    
    public abstract boolean updateGroup(UserContext paramUserContext, GroupData paramGroupData)
      throws RemoteException;
  }
}
