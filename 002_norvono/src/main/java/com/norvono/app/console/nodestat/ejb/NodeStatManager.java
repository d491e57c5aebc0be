/*
 * Wraps a NodeStatManager EJB so that callers can use one class whether the bean is reached
 * through its local or its remote interface. Each constructor that does a lookup tries the local
 * home first and uses the remote home only when the local lookup yields nothing. The result is
 * held in one Body, either LocalBody or RemoteBody, and load and selectByID pass through it,
 * logging failures before rethrowing them. Static helpers find each home under
 * "local/NodeStatManager" or "remote/NodeStatManager" through NamingUtilities and create beans
 * from it. The nested Home class makes the same local-first choice for home interfaces and builds
 * new wrappers from whichever home it found.
 */
package com.norvono.app.console.nodestat.ejb;

import com.norvono.app.console.nodestat.NodeStatData;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

public class NodeStatManager implements EJBWrapper, Serializable 
{
  
  /**
   * Shared by every instance; load and selectByID log each failure here at SEVERE before
   * rethrowing it.
   */
  private static final Logger LOGGER = Logger.getLogger
    (NodeStatManager.class.getName());

  
  // Constructors
  
  public NodeStatManager(RemoteNodeStatManager ejb) { 
        
      // The check runs before any Body is built, so a wrapper that finishes construction never has
      // a null body.
      if(ejb == null)
      throw new NullPointerException
      ("The specified remote EJB reference cannot be null.");
        
      body = new RemoteBody(ejb); }

  /**
   * Wraps an existing local bean; calls then go straight through LocalBody without any JNDI
   * lookup.
   */
  public NodeStatManager(LocalNodeStatManager ejb) {
  
      if(ejb == null)
      throw new NullPointerException
      ("The specified local EJB reference cannot be null.");
      
      body = new LocalBody(ejb);
      
  }

  /**
   * Looks up the local home in the default JNDI context. If that works, a CreateException from
   * home.create() reaches the caller and the remote path is not tried; only a failed local lookup
   * falls through to the remote path.
   */
  public NodeStatManager() 
  throws CreateException, RemoteException, NamingException {
      
        LocalNodeStatManagerHome home = null;

        // The NamingException is dropped on purpose so that home stays null and the remote branch
        // runs; lookup errors on the remote path do propagate.
        try { home = getLocalHome(); } catch(NamingException ne) { }

        if(home != null) {
            
            LocalNodeStatManager ejbLocal = home.create();
            
            body = new LocalBody(ejbLocal);
            
        }
            
        else {
            
            RemoteNodeStatManager ejbRemote = createRemote();
            
            body = new RemoteBody(ejbRemote);
            
        }
        
  }

  /**
   * Same local-first choice as the no-argument constructor, but both lookups use the given context
   * key; a null key fails at once with NullPointerException.
   */
  public NodeStatManager(String jndiContextKey)
  throws CreateException, RemoteException,
  NamingException {
      
    if(jndiContextKey == null)
    throw new NullPointerException
    ("The specified JNDI context key cannot be null.");
        
    LocalNodeStatManagerHome home = null;

    try { home = getLocalHome(jndiContextKey); }
    catch(NamingException ne) { }
    
    if(home != null) {
        
        LocalNodeStatManager ejbLocal = home.create();

        body = new LocalBody(ejbLocal);
        
    }
    else {
        
        RemoteNodeStatManager ejbRemote = createRemote(jndiContextKey);
        
        body = new RemoteBody(ejbRemote);
        
    }
    
  }

  /**
   * Same local-first choice, with both lookups made against the given Context rather than a key or
   * the default.
   */
  public NodeStatManager(Context ctx)
  throws CreateException, RemoteException,
  NamingException {
      
    if(ctx == null)
    throw new NullPointerException
    ("The specified JNDI context cannot be null.");

    LocalNodeStatManagerHome home = null;

    try { home = getLocalHome(ctx); }
    catch(NamingException ne) { }

    if(home != null) {
        
        LocalNodeStatManager ejbLocal = home.create();

        body = new LocalBody(ejbLocal);
        
    } else {
        
        RemoteNodeStatManager ejbRemote = createRemote(ctx);
                
        body = new RemoteBody(ejbRemote);
        
    }
    
  }
  
  // Inherited Methods
  
  public Object getEJB() { return body.getEJB(); }
  
  /**
   * Delegates to the chosen body, which calls remove() on the bean; the wrapper keeps its
   * reference afterwards, so no further calls should be made on it.
   */
  public void removeEJB()
  throws Exception { body.removeEJB(); }
    
  // EJB Methods

  
    public List load(UserCredentials credentials, Date startDate, Date endDate)
    throws RemoteException {
        
        // Each catch logs at SEVERE and rethrows the same object, so callers see exactly the
        // exception the bean threw. On the local path no RemoteException can arise, so a failure
        // there shows up as a RuntimeException such as EJBException.
        try { return body.load(credentials, startDate, endDate); }
        
        catch(RemoteException re) { 
        
            LOGGER.log(Level.SEVERE, "Exception caught.", re);
            
            throw re; 
        
        }
        
        catch(RuntimeException rte) { 
        
            LOGGER.log(Level.SEVERE, "Exception caught.", rte);
            
            throw rte; 
        
        }
        
        catch(Error Error) { 
        
            LOGGER.log(Level.SEVERE, "Error caught.", Error);
            
            throw Error; 
        
        }
        
    }

    /**
     * Same delegation and log-then-rethrow pattern as load, for a single node looked up by its ID.
     */
    public NodeStatData selectByID(UserCredentials credentials, String nodeID)
    throws RemoteException {
        
        try { return body.selectByID(credentials, nodeID); }
        
        catch(RemoteException re) { 
        
            LOGGER.log(Level.SEVERE, "Exception caught.", re);
            
            throw re; 
        
        }
        
        catch(RuntimeException rte) { 
        
            LOGGER.log(Level.SEVERE, "Exception caught.", rte);
            
            throw rte; 
        
        }
        
        catch(Error Error) { 
        
            LOGGER.log(Level.SEVERE, "Error caught.", Error);
            
            throw Error; 
        
        }

    }
    
  // Static Methods  
  

  public static RemoteNodeStatManagerHome getRemoteHome()
  throws NamingException {
      
      // Looks up the remote home under "remote/NodeStatManager" using NamingUtilities' default EJB
      // lookup.
      return
      NamingUtilities.lookupEJB
      ("remote/NodeStatManager", RemoteNodeStatManagerHome.class);
  
  }

  /**
   * A null key is rejected before any lookup; otherwise the same name is resolved through the
   * given context key.
   */
  public static RemoteNodeStatManagerHome getRemoteHome
  (String jndiContextKey) throws NullPointerException,
  NamingException {

    if(jndiContextKey == null)
      throw new NullPointerException
        ("The specified parameter cannot be null.");
      
    return NamingUtilities.lookup
      (jndiContextKey, "remote/NodeStatManager",
      RemoteNodeStatManagerHome.class);
      
  }

  /**
   * Resolves the same remote name in the caller's Context instead of the default one.
   */
  public static RemoteNodeStatManagerHome getRemoteHome(Context ctx)
  throws NamingException, NullPointerException {
      
    if(ctx == null)
      throw new NullPointerException
        ("The specified parameter cannot be null.");
      
    return NamingUtilities.lookup
      (ctx, "remote/NodeStatManager",
      RemoteNodeStatManagerHome.class);
      
  }

  /**
   * Looks up the home again on every call and returns a new remote bean each time; nothing is
   * cached here.
   */
  public static RemoteNodeStatManager createRemote()
  throws CreateException, RemoteException,
  NamingException { return getRemoteHome().create(); }

  /**
   * The key is checked here too, so the NullPointerException carries this method's message rather
   * than the one from getRemoteHome.
   */
  public static RemoteNodeStatManager createRemote(String jndiContextKey)
  throws CreateException, RemoteException,
  NamingException, NullPointerException {

    if(jndiContextKey == null)
      throw new NullPointerException
        ("The specified JNDI context key cannot be null.");
      
    return getRemoteHome(jndiContextKey).create();
      
  }

  public static RemoteNodeStatManager createRemote(Context ctx)
  throws CreateException, RemoteException,
  NamingException, NullPointerException {

    if(ctx == null)
      throw new NullPointerException
        ("The specified JNDI context cannot be null.");
      
    return getRemoteHome(ctx).create();
      
  }
  /**
   * Local counterpart of getRemoteHome(), using "local/NodeStatManager"; the constructors and Home
   * try this lookup first.
   */
  public static LocalNodeStatManagerHome getLocalHome()
  throws NamingException {

    return NamingUtilities.lookupEJB
      ("local/NodeStatManager", LocalNodeStatManagerHome.class);
      
  }

  /**
   * A null key is rejected before the lookup of the local name through that key.
   */
  public static LocalNodeStatManagerHome getLocalHome
  (String jndiContextKey) throws NullPointerException,
  NamingException {

    if(jndiContextKey == null)
      throw new NullPointerException
        ("The specified parameter cannot be null.");
      
    return NamingUtilities.lookup
      (jndiContextKey, "local/NodeStatManager",
      LocalNodeStatManagerHome.class);
      
  }

  /**
   * Resolves the local name in the caller's Context.
   */
  public static LocalNodeStatManagerHome getLocalHome(Context ctx)
  throws NullPointerException, NamingException {

    if(ctx == null)
      throw new NullPointerException
        ("The specified parameter cannot be null.");
      
    return NamingUtilities.lookup(ctx,
      "local/NodeStatManager", LocalNodeStatManagerHome.class);
      
  }

  /**
   * Like createRemote, it looks up the home again on each call and creates a new local bean.
   */
  public static LocalNodeStatManager createLocal()
  throws CreateException, NamingException {
      
    return getLocalHome().create(); }

  public static LocalNodeStatManager createLocal(String jndiContextKey)
  throws CreateException, NamingException, NullPointerException {

    // The check happens before the lookup, so a null key never reaches NamingUtilities.
    if(jndiContextKey == null)
      throw new NullPointerException
        ("The specified JNDI context key cannot be null.");
    
    return getLocalHome(jndiContextKey).create();
    
  }

  public static LocalNodeStatManager createLocal(Context ctx)
  throws CreateException, NamingException,
  NullPointerException {

    if(ctx == null)
      throw new NullPointerException
        ("The specified JNDI context cannot be null.");
      
    return getLocalHome(ctx).create();
      
  }

  // Private Members 

  private Body body;
  
  // Inner Classes 

  public static class Home implements java.io.Serializable {
    
    /**
     * Builds a factory bound to the given remote home; create() will then always produce
     * remote-backed wrappers.
     */
    public Home(RemoteNodeStatManagerHome remoteHome) {

      if(remoteHome == null)
        throw new NullPointerException
          ("The specified remote EJB home reference cannot be null.");

      homeBody = new RemoteHomeBody(remoteHome);
      
    }

    /**
     * Binds to the given local home, so every wrapper made by create() uses the local interface.
     */
    public Home(LocalNodeStatManagerHome localHome) {

      if(localHome == null)
        throw new NullPointerException
          ("The specified local EJB home reference cannot be null.");

      homeBody = new LocalHomeBody(localHome);

    }

    /**
     * Unlike the NodeStatManager constructors, a lookup failure here becomes an
     * IllegalStateException, not a NamingException. If the local lookup throws L and the remote
     * lookup throws R, the message contains both L and R.
     */
    public Home() throws IllegalStateException {
      
      // Holds the local lookup failure only so it can be reported with the remote one; it stays
      // null if the local lookup returned null without throwing.
      NamingException localHomeException = null;
      
      LocalNodeStatManagerHome localHome = null;
      
      try {
        
        localHome = NodeStatManager.getLocalHome();
        
      } catch(NamingException ne) { localHomeException = ne; }
      
      // A local home found here wins; the remote lookup is then never tried.
      if(localHome != null) { homeBody = new LocalHomeBody(localHome); }
      else {
        try { homeBody = new RemoteHomeBody(
          NodeStatManager.getRemoteHome()); }
        catch(NamingException rhe) {
          throw new IllegalStateException
          ("Neither the local nor the remote home interface could be found "+
          "in JNDI.  e1={ "+localHomeException+" ], e2=[ "+rhe+" ]"); }
      }
      
    }

    /**
     * Same local-first search as Home(), with both lookups made through the given context key.
     */
    public Home(String jndiContextKey) throws NullPointerException,
    IllegalStateException {
      
      if(jndiContextKey == null) {
      
        throw new NullPointerException
          ("The specified JNDI context key cannot be null.");
      
      }
      
      NamingException localHomeException = null;
      
      LocalNodeStatManagerHome localHome = null;
      
      try {

        localHome = NodeStatManager.getLocalHome(jndiContextKey);
      
      } catch(NamingException ne) { localHomeException = ne; }
      
      if(localHome != null) { homeBody = new LocalHomeBody(localHome); }
      else {
      
        try { homeBody = new RemoteHomeBody
          (NodeStatManager.getRemoteHome(jndiContextKey)); }
      
        catch(NamingException rhe) {
        
          throw new IllegalStateException
            ("Neither the local nor the remote home interface could "+
            "be found in JNDI.  e1={ "+localHomeException
            +" ], e2=[ "+rhe+" ]"); }
        
      }
  
    }
    
    /**
     * Same local-first search, with both lookups made in the given Context.
     */
    public Home(Context ctx) throws NullPointerException, IllegalStateException {
      
      if(ctx == null) {
        
        throw new NullPointerException
          ("The specified JNDI context cannot be null.");
        
      }
      
      NamingException localHomeException = null;
      
      LocalNodeStatManagerHome localHome = null;
      
      try {
        
        localHome = NodeStatManager.getLocalHome(ctx);
      
      } catch(NamingException ne) { localHomeException = ne; }
      
      if(localHome != null) { homeBody = new LocalHomeBody(localHome); }
      else {
      
        try { homeBody = new RemoteHomeBody
          (NodeStatManager.getRemoteHome(ctx)); }
      
        catch(NamingException rhe) {
        
          throw new IllegalStateException
            ("Neither the local nor the remote home interface could "+
            "be found in JNDI.  e1={ "+localHomeException+" ], e2=[ "+
            rhe+" ]"); }
        
      }
  
    }
  
    /**
     * Each call creates a new bean from the chosen home and wraps it in a new NodeStatManager;
     * separate calls never share a bean.
     */
    public NodeStatManager create()
    throws CreateException, RemoteException {
      
        return homeBody.create();
        
    }

    /**
     * Set exactly once, by whichever constructor ran, and never null once a constructor has
     * returned.
     */
    private HomeBody homeBody;

  }
  
  /**
   * The four operations the wrapper delegates. removeEJB declares Exception so that the two
   * implementations, with their different checked exceptions, both fit.
   */
  private static interface Body {
      
    Object getEJB();
    
    void removeEJB()
    throws Exception;
    
    List load(UserCredentials credentials, Date startDate, Date endDate)
    throws RemoteException; 
    
    NodeStatData selectByID(UserCredentials credentials, String nodeID)
    throws RemoteException;
    
  }    
  
  /**
   * Delegates each call to the remote interface, so RemoteException can come from any method.
   */
  private static class RemoteBody implements Body, java.io.Serializable {
      
    private RemoteBody(RemoteNodeStatManager remoteEJB) {
      
        this.remoteEJB = remoteEJB;
        
    }
    
    public Object getEJB() { return remoteEJB; }
        
    public void removeEJB()
    throws RemoteException, RemoveException {
      
        // Removes the bean on the server; a RemoveException here reaches the caller through
        // NodeStatManager.removeEJB.
        remoteEJB.remove();
        
    }
    
    public List load(UserCredentials credentials, 
      Date startDate, Date endDate)
    throws RemoteException {
        
        return remoteEJB.load(credentials, startDate, endDate);
        
    }
    
    public NodeStatData selectByID(UserCredentials credentials, String nodeID)
    throws RemoteException {
      
        return remoteEJB.selectByID(credentials, nodeID);
        
    }
    
    private RemoteNodeStatManager remoteEJB;
            
  }
  
  /**
   * Delegates to the local interface; its load and selectByID declare no checked exception, which
   * fits the Body contract.
   */
  private static class LocalBody implements Body, java.io.Serializable {
      
      private LocalBody(LocalNodeStatManager localEJB) {
          
        this.localEJB = localEJB;
        
      }
      
      public Object getEJB() { return localEJB; }
      
      public void removeEJB()
      throws EJBException, RemoveException {
          
        // EJBException is unchecked, so only RemoveException is a checked failure here.
        localEJB.remove();
        
      }
      
      public List load(UserCredentials credentials, 
        Date startDate, Date endDate) { 
          
        return localEJB.load(credentials, 
          startDate, endDate); }
      
      public NodeStatData selectByID(UserCredentials credentials, 
        String nodeID) { 
          
        return localEJB.selectByID(credentials, nodeID); }
        
      private LocalNodeStatManager localEJB;
      
  }
  
  /**
   * Home body for the local path; create() goes through the constructor that takes a local bean,
   * so no JNDI lookup happens per create.
   */
  private static class LocalHomeBody implements HomeBody, java.io.Serializable { 
      
      private LocalHomeBody(LocalNodeStatManagerHome localHome) {
          
        this.localHome = localHome;
        
      }
          
      public Object getEJBHome() {
          
        return localHome;
        
      }
      
      public NodeStatManager create()
      throws CreateException, RemoteException {
      
        // A CreateException from the container reaches the caller unchanged; RemoteException
        // appears only because HomeBody declares it.
        LocalNodeStatManager localEJB = localHome.create();
        
        return new NodeStatManager(localEJB);
        
      }

      private LocalNodeStatManagerHome localHome;
  }
    
  /**
   * Home body for the remote path; each create() asks the remote home for a new bean.
   */
  private static class RemoteHomeBody implements HomeBody, java.io.Serializable {

    private RemoteHomeBody(RemoteNodeStatManagerHome remoteHome) {
      
        this.remoteHome = remoteHome;
        
    }
    
    public Object getEJBHome() {
      
        return remoteHome;
      
    }
    
    public NodeStatManager create()
    throws CreateException, RemoteException {
        
        // Both CreateException and RemoteException from the remote home reach Home.create's caller
        // unchanged.
        RemoteNodeStatManager remoteEJB = remoteHome.create();
        
        return new NodeStatManager(remoteEJB);
        
    }

    private RemoteNodeStatManagerHome remoteHome;

  }
    
  /**
   * Common shape of the two home bodies, so Home.create can call either one without checking which
   * kind it holds.
   */
  private interface HomeBody {
      
      Object getEJBHome();

      NodeStatManager create()
      throws CreateException, RemoteException;
        
  }
  
}
