/*
 * Wraps an entity type manager EJB in one class so callers use it the same way whether it is
 * reached through a local or a remote interface. Each constructor picks a Body implementation
 * once, either from a given EJB reference or by looking up the local home in JNDI and falling back
 * to the remote home. Every public operation then delegates to that body. The static helpers hold
 * the fixed JNDI names, look up homes and create beans, and both the constructors and the nested
 * Home factory reuse them. Every entity type operation logs RemoteException, RuntimeException and
 * Error at SEVERE and rethrows the same object, while declared application exceptions pass through
 * without being logged.
 */
package com.norvono.app.console.entitytype.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.entitytype.EntityTypeData;
import com.norvono.app.console.entitytype.EntityTypeInUseException;
import com.norvono.app.console.entitytype.EntityTypeKey;
import com.norvono.app.console.entitytype.EntityTypeKeyInUseException;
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
 * Implements EJBWrapper through getEJB and removeEJB, which expose and release the wrapped bean.
 * The wrapper is Serializable, and its only instance state is the body field.
 */
public class EntityTypeManager
   implements EJBWrapper, Serializable
{
   /**
    * Shared by all instances and used only in the catch blocks, which record a failure just before
    * rethrowing it.
    */
   private static final Logger LOGGER = Logger.getLogger(
         EntityTypeManager.class.getName() );

   /**
    * Assigned in each constructor on every path that returns normally and never reassigned
    * afterwards. It therefore fixes local or remote dispatch for the whole life of the wrapper.
    */
   private Body body;

   /**
    * Constructs a new <code>EntityTypeManager</code> instance using a
    * remote <code>EntityTypeManager</code> EJB reference.
    *
    * @param  ejb  the remote <code>EntityTypeManager</code> EJB reference.
    *
    * @throws NullPointerException  if the specified parameter is
    *                               <code>null</code>.
    */
   public EntityTypeManager( RemoteEntityTypeManager ejb )
   {
      super();
      
      // Rejecting null here makes the failure surface at construction time, with this message,
      // instead of as a NullPointerException on the first delegated call.
      if ( ejb == null )
      {
         throw new NullPointerException(
               "The specified remote EJB reference cannot be null." );
      }
      
      // Wrapping the reference in a RemoteBody means every later call goes through the remote
      // interface and may throw RemoteException.
      body = new RemoteBody( ejb );
   }
   
   /**
    * Constructs a new <code>EntityTypeManager</code> instance using a
    * local <code>EntityTypeManager</code> EJB reference.
    *
    * @param  ejb  the local <code>EntityTypeManager</code> EJB reference.
    *
    * @throws NullPointerException  if the specified parameter is
    *                               <code>null</code>.
    */
   public EntityTypeManager( LocalEntityTypeManager ejb )
   {
      super();
      
      if ( ejb == null )
      {
         throw new NullPointerException(
               "The specified local EJB reference cannot be null." );
      }
      
      // A LocalBody forwards calls to the local interface, so no checked RemoteException can come
      // from the bean on this path.
      body = new LocalBody( ejb );
   }
   
   /**
    * Constructs a new <code>EntityTypeManager</code> instance by creating
    * a new <code>EntityTypeManager</code> EJB using the default JNDI
    * initial context.  A local <code>EntityTypeManager</code> EJB is
    * created if available; otherwise, a remote <code>EntityTypeManager</code>
    * EJB is created.
    */
   public EntityTypeManager() throws CreateException,
                                     RemoteException,
                                     NamingException
   {
      super();

      // Stays null unless the local lookup succeeds; null is the signal that selects the remote
      // path below.
      LocalEntityTypeManagerHome home = null;

      // A failed local lookup counts as local being unavailable and the NamingException is
      // dropped. If the remote lookup then also fails, only the remote NamingException reaches the
      // caller.
      try
      {
         home = getLocalHome();
      }
      catch ( NamingException e )
      {
         // Swallow the exception.  We'll try to look up a remote home
         // interface next.
      }

      // A null home takes the remote path whether it was returned or left unset by a caught
      // exception. Example: if the local lookup throws, home stays null, and createRemote() looks
      // up remote/EntityTypeManager and creates the bean from that home.
      if ( home != null )
      {
         // A CreateException thrown here propagates to the caller. A local home that is found but
         // cannot create a bean does not fall back to the remote home.
         LocalEntityTypeManager localEJB = home.create();
         body = new LocalBody( localEJB );
      }
      else
      {
         RemoteEntityTypeManager remoteEJB = createRemote();
         body = new RemoteBody( remoteEJB );
      }
   }

   /**
    * Constructs a new <code>EntityTypeManager</code> instance by creating
    * a new <code>EntityTypeManager</code> EJB using the JNDI initial context
    * bound to the specified key.  A local <code>EntityTypeManager</code> EJB
    * is created if available; otherwise, a remote
    * <code>EntityTypeManager</code> EJB is created.
    *
    * @param  key  the JNDI context key to which the JNDI initial context
    *              to be used for the creation of the
    *              <code>EntityTypeManager</code> EJB is bound.
    *
    * @throws NullPointerException  if the specified parameter is
    *                               <code>null</code>.
    */
   public EntityTypeManager( String key ) throws CreateException,
                                                 RemoteException,
                                                 NamingException
   {
      super();
      
      // Checked before any lookup so a null key fails with this constructor's own message; the
      // NullPointerException raised by getLocalHome(key) would not be caught by the
      // NamingException handler below.
      if ( key == null )
      {
         throw new NullPointerException(
               "The specified JNDI context key cannot be null." );
      }

      LocalEntityTypeManagerHome home = null;

      try
      {
         // Same local-first order as the no-argument constructor, but the lookup is done against
         // the context bound to the given key.
         home = getLocalHome( key );
      }
      catch ( NamingException e )
      {
         // Swallow the exception.  We'll try to look up a remote home
         // interface next.
      }

      if ( home != null )
      {
         LocalEntityTypeManager localEJB = home.create();
         body = new LocalBody( localEJB );
      }
      else
      {
         // Example: for a key whose context has no local binding, the local lookup throws, home
         // stays null, and createRemote(key) looks up the remote home through the same key before
         // creating the bean.
         RemoteEntityTypeManager remoteEJB = createRemote( key );
         body = new RemoteBody( remoteEJB );
      }
   }

   /**
    * Constructs a new <code>EntityTypeManager</code> instance by creating
    * a new <code>EntityTypeManager</code> EJB using the specified
    * JNDI initial context.  A local <code>EntityTypeManager</code> EJB
    * is created if available; otherwise, a remote
    * <code>EntityTypeManager</code> EJB is created.
    *
    * @param  context  the JNDI initial context to be used for the creation
    *                  of the <code>EntityTypeManager</code> EJB.
    *
    * @throws NullPointerException  if the specified parameter is
    *                               <code>null</code>.
    */
   public EntityTypeManager( Context context ) throws CreateException,
                                                      RemoteException,
                                                      NamingException
   {
      super();
      
      // The null check keeps a null context from reaching getLocalHome(context), whose
      // NullPointerException would otherwise escape with its generic message.
      if ( context == null )
      {
         throw new NullPointerException(
               "The specified JNDI context cannot be null." );
      }

      LocalEntityTypeManagerHome home = null;

      try
      {
         // Both lookups use the caller's context directly, so this wrapper never builds a default
         // initial context of its own.
         home = getLocalHome( context );
      }
      catch ( NamingException e )
      {
         // Swallow the exception.  We'll try to look up a remote home
         // interface next.
      }

      if ( home != null )
      {
         // As in the other constructors, a failure of create() is not retried remotely once a
         // local home has been found.
         LocalEntityTypeManager localEJB = home.create();
         body = new LocalBody( localEJB );
      }
      else
      {
         RemoteEntityTypeManager remoteEJB = createRemote( context );
         body = new RemoteBody( remoteEJB );
      }
   }

   /**
    * Returns the wrapped EJB (<code>RemoteEntityTypeManager</code>
    * or <code>LocalEntityTypeManager</code>).
    *
    * @return  the wrapped EJB.
    */
   public Object getEJB()
   {
      // The runtime type depends on which branch a constructor took, so callers must check or cast
      // to the local or remote interface before using the result.
      return body.getEJB();
   }

   /**
    * Removes the wrapped EJB (<code>RemoteEntityTypeManager</code>
    * or <code>LocalEntityTypeManager</code>).
    *
    * @throws EJBException    if a system-level error occurred.
    * @throws RemoteException if a system-level remote error occurred.
    * @throws RemoveException if the EJB cannot be removed.
    */
   public void removeEJB() throws Exception
   {
      // Declared to throw Exception because Body.removeEJB does, which covers RemoteException and
      // RemoveException from the remote bean as well as EJBException and RemoveException from the
      // local one. Nothing here clears body after removal.
      body.removeEJB();
   }

   /**
    * Forwards the three arguments unchanged and returns whatever the bean returns. The wrapper
    * does no null checks of its own.
    */
   public EntityTypeData getEntityType( UserCredentials creds,
                                        ConfigRevisionKey configRev,
                                        EntityTypeKey entityTypeID )
      throws NullPointerException,
             RemoteException
   {
      try
      {
         return ( body.getEntityType( creds, configRev, entityTypeID ) );
      }
      catch ( RemoteException e )
      {
         // Logging and then rethrowing the same instance keeps the original type and stack trace
         // for the caller. When the body is local, this clause simply never fires.
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         // Covers the declared NullPointerException and unchecked bean failures such as
         // EJBException, which are recorded before they leave the wrapper.
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         // Errors are logged and rethrown as well, so nothing is swallowed here; only the log
         // entry is added.
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }
   
   /**
    * Returns the bean's boolean as is. Nothing is cached, so each call is a fresh bean invocation.
    */
   public boolean checkEntityTypeID( UserCredentials creds,
                                     ConfigRevisionKey configRev,
                                     EntityTypeKey entityTypeID )
      throws NullPointerException, RemoteException
   {
      try
      {
         return ( body.checkEntityTypeID( creds, configRev, entityTypeID ) );
      }
      catch ( RemoteException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }

   /**
    * Same check pattern as checkEntityTypeID, but it takes a plain String instead of an
    * EntityTypeKey.
    */
   public boolean checkEntityType( UserCredentials creds,
                                   ConfigRevisionKey configRev,
                                   String entityType )
      throws NullPointerException, RemoteException
   {
      try
      {
         return ( body.checkEntityType( creds, configRev, entityType ) );
      }
      catch ( RemoteException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }
   
   /**
    * The wrapper returns the bean's Map reference without copying it. The key and value types are
    * decided by the bean, not here.
    */
   public Map getEntityTypes( UserCredentials creds,
                              ConfigRevisionKey configRev,
                              Filter filter )
      throws NullPointerException, RemoteException
   {
      try
      {
         return ( body.getEntityTypes( creds, configRev, filter ) );
      }
      catch ( RemoteException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }
   
   /**
    * EntityTypeKeyInUseException and EntityTypeInUseException are not caught. They reach the
    * caller with no SEVERE entry, so only system-level failures from a create are logged.
    */
   public EntityTypeKey createEntityType( UserCredentials creds,
                                          ConfigRevisionKey configRev,
                                          EntityTypeData data )
      throws EntityTypeKeyInUseException,
             EntityTypeInUseException,
             RemoteException
   {
      try
      {
         return ( body.createEntityType( creds, configRev, data ) );
      }
      catch ( RemoteException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }
   
   /**
    * Returns nothing, so success is shown only by the absence of an exception; failures are logged
    * and rethrown as in the other operations.
    */
   public void updateEntityType( UserCredentials creds,
                                 ConfigRevisionKey configRev,
                                 EntityTypeData data )
      throws RemoteException
   {
      try
      {
         body.updateEntityType( creds, configRev, data );
      }
      catch ( RemoteException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }
   
   /**
    * Deletes by key through the body; any outcome beyond a thrown exception is decided by the
    * bean.
    */
   public void deleteEntityType( UserCredentials creds,
                                 ConfigRevisionKey configRev,
                                 EntityTypeKey entityTypeID )
      throws RemoteException
   {
      try
      {
         body.deleteEntityType( creds, configRev, entityTypeID );
      }
      catch ( RemoteException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }
   
   /**
    * The raw Set is passed to the bean unchanged; its element type is not checked in this wrapper.
    */
   public void deleteEntityTypes( UserCredentials creds,
                                  ConfigRevisionKey configRev,
                                  Set entityTypeIDs )
      throws RemoteException
   {
      try
      {
         body.deleteEntityTypes( creds, configRev, entityTypeIDs );
      }
      catch ( RemoteException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }
   
   /**
    * The int comes straight from the bean, with no adjustment or caching in the wrapper.
    */
   public int getMaximumEntityTypeID( UserCredentials creds,
                                      ConfigRevisionKey configRev )
      throws RemoteException
   {
      try
      {
         return ( body.getMaximumEntityTypeID( creds, configRev ) );
      }
      catch ( RemoteException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( RuntimeException e )
      {
         LOGGER.log( Level.SEVERE, "Exception caught.", e );
         throw ( e );
      }
      catch ( Error e )
      {
         LOGGER.log( Level.SEVERE, "Error caught.", e );
         throw ( e );
      }
   }

   public static RemoteEntityTypeManagerHome getRemoteHome()
      throws NamingException
   {
      // This name is repeated as a local constant in all three remote overloads, so renaming the
      // remote binding means changing each of them.
      final String JNDI_NAME = "remote/EntityTypeManager";

      // The no-argument variant uses NamingUtilities.lookupEJB, while the key and context variants
      // use NamingUtilities.lookup.
      return ( NamingUtilities.lookupEJB(
            JNDI_NAME, RemoteEntityTypeManagerHome.class ) );
   }

   public static RemoteEntityTypeManagerHome getRemoteHome( String key )
      throws NamingException, NullPointerException
   {
      // A null key is rejected before NamingUtilities is reached, so the caller gets this message
      // instead of whatever the utility would raise.
      if ( key == null )
      {
         throw new NullPointerException(
               "The specified parameter cannot be null." );
      }

      final String JNDI_NAME = "remote/EntityTypeManager";

      // Resolves the same remote name, but in the context bound to the given key instead of the
      // default one.
      return ( NamingUtilities.lookup(
            key, JNDI_NAME, RemoteEntityTypeManagerHome.class ) );
   }
   
   public static RemoteEntityTypeManagerHome getRemoteHome( Context context )
      throws NamingException, NullPointerException
   {
      if ( context == null )
      {
         throw new NullPointerException(
               "The specified parameter cannot be null." );
      }

      final String JNDI_NAME = "remote/EntityTypeManager";

      // Uses the caller's context as given, so its environment decides where the remote name
      // resolves.
      return ( NamingUtilities.lookup(
            context, JNDI_NAME, RemoteEntityTypeManagerHome.class ) );
   }

   public static RemoteEntityTypeManager createRemote()
      throws CreateException, RemoteException, NamingException
   {
      // Two steps, each with its own failure: the lookup may throw NamingException, and create()
      // may throw CreateException or RemoteException. All of them propagate to the caller.
      return ( getRemoteHome().create() );
   }

   public static RemoteEntityTypeManager createRemote( String key )
      throws CreateException, RemoteException, NamingException,
             NullPointerException
   {
      // Duplicates the check in getRemoteHome(key) so that a null key fails with the message
      // naming the JNDI context key.
      if ( key == null )
      {
         throw new NullPointerException(
               "The specified JNDI context key cannot be null." );
      }
      
      return ( getRemoteHome( key ).create() );
   }

   public static RemoteEntityTypeManager createRemote( Context context )
      throws CreateException, RemoteException, NamingException,
             NullPointerException
   {
      if ( context == null )
      {
         throw new NullPointerException(
               "The specified JNDI context cannot be null." );
      }
      
      // Lookup and creation happen on every call; the home is not kept between calls.
      return ( getRemoteHome( context ).create() );
   }

   public static LocalEntityTypeManagerHome getLocalHome()
      throws NamingException
   {
      // Paired with the remote name above; each local overload repeats this constant, and the
      // constructors and Home try this name first.
      final String JNDI_NAME = "local/EntityTypeManager";

      return ( NamingUtilities.lookupEJB(
            JNDI_NAME, LocalEntityTypeManagerHome.class ) );
   }
   
   public static LocalEntityTypeManagerHome getLocalHome( String key )
      throws NamingException, NullPointerException
   {
      if ( key == null )
      {
         throw new NullPointerException(
               "The specified parameter cannot be null." );
      }

      final String JNDI_NAME = "local/EntityTypeManager";

      // The key variant of the local lookup, which the key constructor and Home(String) try before
      // the remote one.
      return ( NamingUtilities.lookup(
            key, JNDI_NAME, LocalEntityTypeManagerHome.class ) );
   }

   public static LocalEntityTypeManagerHome getLocalHome( Context context )
      throws NamingException, NullPointerException
   {
      if ( context == null )
      {
         throw new NullPointerException(
               "The specified parameter cannot be null." );
      }
      
      final String JNDI_NAME = "local/EntityTypeManager";

      // The context variant of the local lookup, which is the first step in the context
      // constructor and Home(Context).
      return ( NamingUtilities.lookup(
            context, JNDI_NAME, LocalEntityTypeManagerHome.class ) );
   }
   
   public static LocalEntityTypeManager createLocal()
      throws CreateException, NamingException
   {
      // Declares no RemoteException, so the local home's create() can throw no checked
      // RemoteException.
      return ( getLocalHome().create() );
   }
   
   public static LocalEntityTypeManager createLocal( String key )
      throws CreateException, NamingException, NullPointerException
   {
      // Gives the key-specific message before getLocalHome(key) can apply its generic one.
      if ( key == null )
      {
         throw new NullPointerException(
               "The specified JNDI context key cannot be null." );
      }

      return ( getLocalHome( key ).create() );
   }
   
   public static LocalEntityTypeManager createLocal( Context context )
      throws CreateException, NamingException, NullPointerException
   {
      // Same context check and message as the other context-based helpers.
      if ( context == null )
      {
         throw new NullPointerException(
               "The specified JNDI context cannot be null." );
      }

      return ( getLocalHome( context ).create() );
   }

   /**
    * One shape for the local and remote beans, so the outer methods always call a single type.
    * RemoteException is declared here so RemoteBody can forward it, and LocalBody narrows the
    * throws clauses where the local interface throws fewer exceptions.
    */
   private interface Body
   {
      Object getEJB();
      void removeEJB() throws Exception;
      
      EntityTypeData getEntityType( UserCredentials creds,
                                    ConfigRevisionKey configRev,
                                    EntityTypeKey entityTypeID )
         throws NullPointerException, RemoteException;
      
      boolean checkEntityTypeID( UserCredentials creds,
                                 ConfigRevisionKey configRev,
                                 EntityTypeKey entityTypeID )
         throws NullPointerException, RemoteException;

      boolean checkEntityType( UserCredentials creds,
                               ConfigRevisionKey configRev,
                               String entityType )
         throws NullPointerException, RemoteException;

      Map getEntityTypes( UserCredentials creds,
                          ConfigRevisionKey configRev,
                          Filter filter )
         throws NullPointerException, RemoteException;

      EntityTypeKey createEntityType( UserCredentials creds,
                                      ConfigRevisionKey configRev,
                                      EntityTypeData data )
         throws EntityTypeKeyInUseException,
                EntityTypeInUseException,
                RemoteException;
      
      void updateEntityType( UserCredentials creds,
                             ConfigRevisionKey configRev,
                             EntityTypeData data )
         throws RemoteException;

      void deleteEntityType( UserCredentials creds,
                             ConfigRevisionKey configRev,
                             EntityTypeKey entityTypeID )
         throws RemoteException;
      
      void deleteEntityTypes( UserCredentials creds,
                              ConfigRevisionKey configRev,
                              Set entityTypeIDs )
         throws RemoteException;
      
      int getMaximumEntityTypeID( UserCredentials creds,
                                  ConfigRevisionKey configRev )
         throws RemoteException;
   }
   
   /**
    * Holds one remote reference. Each method forwards its arguments unchanged and returns the
    * bean's result as is.
    */
   private static class RemoteBody implements Body, Serializable
   {
      /**
       * Set only by the constructor, which the outer class calls only after its own null check.
       */
      private RemoteEntityTypeManager remoteEJB;
      
      private RemoteBody( RemoteEntityTypeManager ejb )
      {
         super();
         
         remoteEJB = ejb;
      }
   
      public Object getEJB()
      {
         return ( remoteEJB );
      }
      
      /**
       * Ends the remote bean through its own remove(); RemoteException and RemoveException pass
       * straight up to EntityTypeManager.removeEJB.
       */
      public void removeEJB() throws RemoteException, RemoveException
      {
         remoteEJB.remove();
      }
   
      public EntityTypeData getEntityType( UserCredentials creds,
                                           ConfigRevisionKey configRev,
                                           EntityTypeKey entityTypeID )
         throws NullPointerException, RemoteException
      {
         return ( remoteEJB.getEntityType(
               creds, configRev, entityTypeID ) );
      }

      public boolean checkEntityTypeID( UserCredentials creds,
                                        ConfigRevisionKey configRev,
                                        EntityTypeKey entityTypeID )
         throws NullPointerException, RemoteException
      {
         return ( remoteEJB.checkEntityTypeID(
               creds, configRev, entityTypeID ) );
      }
      
      public boolean checkEntityType( UserCredentials creds,
                                      ConfigRevisionKey configRev,
                                      String entityType )
         throws NullPointerException, RemoteException
      {
         return ( remoteEJB.checkEntityType(
               creds, configRev, entityType ) );
      }
      
      public Map getEntityTypes( UserCredentials creds,
                                 ConfigRevisionKey configRev,
                                 Filter filter )
         throws NullPointerException, RemoteException
      {
         return ( remoteEJB.getEntityTypes(
               creds, configRev, filter ) );
      }
   
      /**
       * The two in-use exceptions and RemoteException all come straight from the remote bean; this
       * class adds no handling of its own.
       */
      public EntityTypeKey createEntityType( UserCredentials creds,
                                             ConfigRevisionKey configRev,
                                             EntityTypeData data )
         throws EntityTypeKeyInUseException,
                EntityTypeInUseException,
                RemoteException
      {
         return ( remoteEJB.createEntityType(
               creds, configRev, data ) );
      }
   
      public void updateEntityType( UserCredentials creds,
                                    ConfigRevisionKey configRev,
                                    EntityTypeData data )
         throws RemoteException
      {
         remoteEJB.updateEntityType(
               creds, configRev, data );
      }
   
      public void deleteEntityType( UserCredentials creds,
                                    ConfigRevisionKey configRev,
                                    EntityTypeKey entityTypeID )
         throws RemoteException
      {
         remoteEJB.deleteEntityType(
               creds, configRev, entityTypeID );
      }
      
      public void deleteEntityTypes( UserCredentials creds,
                                     ConfigRevisionKey configRev,
                                     Set entityTypeIDs )
            throws RemoteException
      {
         remoteEJB.deleteEntityTypes(
               creds, configRev, entityTypeIDs );
      }
      
      public int getMaximumEntityTypeID( UserCredentials creds,
                                         ConfigRevisionKey configRev )
            throws RemoteException
      {
         return ( remoteEJB.getMaximumEntityTypeID(
               creds, configRev ) );
      }
   }

   /**
    * The local counterpart of RemoteBody. Its methods declare no RemoteException, which Java
    * allows when implementing the wider Body signatures.
    */
   private static class LocalBody implements Body, Serializable
   {
      /**
       * Set only by the constructor, which the outer class calls only after its own null check or
       * a successful local create().
       */
      private LocalEntityTypeManager localEJB;
      
      private LocalBody( LocalEntityTypeManager ejb )
      {
         super();
         
         localEJB = ejb;
      }
   
      public Object getEJB()
      {
         return ( localEJB );
      }
      
      /**
       * Any EJBException from remove() is unchecked and reaches the caller unchanged.
       */
      public void removeEJB() throws EJBException, RemoveException
      {
         localEJB.remove();
      }
   
      public EntityTypeData getEntityType( UserCredentials creds,
                                           ConfigRevisionKey configRev,
                                           EntityTypeKey entityTypeID )
         throws NullPointerException
      {
         return ( localEJB.getEntityType(
               creds, configRev, entityTypeID ) );
      }

      public boolean checkEntityTypeID( UserCredentials creds,
                                        ConfigRevisionKey configRev,
                                        EntityTypeKey entityTypeID )
         throws NullPointerException
      {
         return ( localEJB.checkEntityTypeID(
               creds, configRev, entityTypeID ) );
      }
      
      public boolean checkEntityType( UserCredentials creds,
                                      ConfigRevisionKey configRev,
                                      String entityType )
         throws NullPointerException
      {
         return ( localEJB.checkEntityType(
               creds, configRev, entityType ) );
      }
      
      public Map getEntityTypes( UserCredentials creds,
                                 ConfigRevisionKey configRev,
                                 Filter filter )
         throws NullPointerException
      {
         return ( localEJB.getEntityTypes(
               creds, configRev, filter ) );
      }
   
      /**
       * Only the two declared in-use exceptions can leave here as checked exceptions, since the
       * local call declares no RemoteException.
       */
      public EntityTypeKey createEntityType( UserCredentials creds,
                                             ConfigRevisionKey configRev,
                                             EntityTypeData data )
         throws EntityTypeKeyInUseException,
                EntityTypeInUseException
      {
         return ( localEJB.createEntityType(
               creds, configRev, data ) );
      }
   
      public void updateEntityType( UserCredentials creds,
                                    ConfigRevisionKey configRev,
                                    EntityTypeData data )
      {
         localEJB.updateEntityType(
               creds, configRev, data );
      }
   
      public void deleteEntityType( UserCredentials creds,
                                    ConfigRevisionKey configRev,
                                    EntityTypeKey entityTypeID )
      {
         localEJB.deleteEntityType(
               creds, configRev, entityTypeID );
      }
      
      public void deleteEntityTypes( UserCredentials creds,
                                     ConfigRevisionKey configRev,
                                     Set entityTypeIDs )
      {
         localEJB.deleteEntityTypes(
               creds, configRev, entityTypeIDs );
      }
      
      public int getMaximumEntityTypeID( UserCredentials creds,
                                         ConfigRevisionKey configRev )
      {
         return ( localEJB.getMaximumEntityTypeID(
               creds, configRev ) );
      }
   }
   
   /**
    * Hides whether Home holds a local or a remote home. create() returns a fully built wrapper
    * instead of a raw bean.
    */
   private interface HomeBody
   {
      Object getEJBHome();
      /**
       * Declares RemoteException so the remote implementation can forward it; the local
       * implementation keeps the same signature.
       */
      EntityTypeManager create() throws CreateException, RemoteException;
   }
   
   private static class RemoteHomeBody implements HomeBody, Serializable
   {
      private RemoteEntityTypeManagerHome remoteHome;
      
      private RemoteHomeBody( RemoteEntityTypeManagerHome home )
      {
         super();
         
         remoteHome = home;
      }
   
      public Object getEJBHome()
      {
         return ( remoteHome );
      }
   
      public EntityTypeManager create()
         throws CreateException, RemoteException
      {
         // The new bean has the remote type, so the outer remote constructor is the one chosen and
         // no second JNDI lookup happens.
         RemoteEntityTypeManager ejb = remoteHome.create();
         return ( new EntityTypeManager( ejb ) );
      }
   }

   private static class LocalHomeBody implements HomeBody, Serializable
   {
      private LocalEntityTypeManagerHome localHome;
      
      private LocalHomeBody( LocalEntityTypeManagerHome home )
      {
         super();
         
         localHome = home;
      }
   
      public Object getEJBHome()
      {
         return ( localHome );
      }
   
      public EntityTypeManager create() throws CreateException, RemoteException
      {
         // Passing the local bean selects the outer local constructor, so the new wrapper gets a
         // LocalBody.
         LocalEntityTypeManager ejb = localHome.create();
         return ( new EntityTypeManager( ejb ) );
      }
   }
   
   /**
    * A factory that resolves a home once and then creates a new bean and wrapper on each create()
    * call. Like the outer class, it tries the local home before the remote one.
    */
   public static class Home
      implements Serializable
   {
      /**
       * Fixed at construction and never reassigned; every constructor either assigns it or throws.
       */
      private HomeBody homeBody;
   
      public Home( RemoteEntityTypeManagerHome home )
      {
         super();
   
         if ( home == null )
         {
            throw new NullPointerException(
                  "The specified remote EJB home reference cannot be null." );
         }
         
         homeBody = new RemoteHomeBody( home );
      }
   
      public Home( LocalEntityTypeManagerHome home )
      {
         super();
   
         if ( home == null )
         {
            throw new NullPointerException(
                  "The specified local EJB home reference cannot be null." );
         }
         
         homeBody = new LocalHomeBody( home );
      }
   
      /**
       * Unlike EntityTypeManager(), failure of both lookups here becomes an unchecked
       * IllegalStateException that carries the text of both exceptions.
       */
      public Home() throws IllegalStateException
      {
         super();
   
         LocalEntityTypeManagerHome localHome = null;
         // Keeps the local lookup failure so the final message can report both causes together.
         NamingException e1 = null;
         
         try
         {
            localHome = EntityTypeManager.getLocalHome();
         }
         catch ( NamingException e )
         {
            // Swallow the exception.  We'll try to look up a remote home
            // interface next.
            e1 = e;
         }
         
         // A non-null local home wins and the remote lookup is never tried. Unlike the outer
         // constructors, no bean is created at this point.
         if ( localHome != null )
         {
            homeBody = new LocalHomeBody( localHome );
         }
         else
         {
            try
            {
               RemoteEntityTypeManagerHome remoteHome =
                  EntityTypeManager.getRemoteHome();
               homeBody = new RemoteHomeBody( remoteHome );
            }
            catch ( NamingException e2 )
            {
               // StringBuffer.append(Object) writes "null" for a null reference, so if the local
               // lookup returned null without throwing, the message shows e1 as null and only e2
               // as the real cause.
               throw ( new IllegalStateException(
                     new StringBuffer()
                           .append( "Neither the local nor the remote home " )
                           .append( "interface could be found in JNDI.  " )
                           .append( "e1={ " )
                           .append( e1 )
                           .append( " ], e2=[ " )
                           .append( e2 )
                           .append( " ]" )
                           .toString() ) );
            }
         }
      }
   
      public Home( String key )
         throws NullPointerException, IllegalStateException
      {
         super();
   
         // Checked here so a null key never reaches the local lookup, whose NullPointerException
         // would escape uncaught with its generic message.
         if ( key == null )
         {
            throw new NullPointerException(
                  "The specified JNDI context key cannot be null." );
         }
   
         LocalEntityTypeManagerHome localHome = null;
         NamingException e1 = null;
         
         try
         {
            localHome = EntityTypeManager.getLocalHome( key );
         }
         catch ( NamingException e )
         {
            // Swallow the exception.  We'll try to look up a remote home
            // interface next.
            e1 = e;
         }
         
         if ( localHome != null )
         {
            homeBody = new LocalHomeBody( localHome );
         }
         else
         {
            try
            {
               // Reached only when the local lookup through this key failed or gave null; the same
               // key is then used for the remote name.
               RemoteEntityTypeManagerHome remoteHome =
                  EntityTypeManager.getRemoteHome( key );
               homeBody = new RemoteHomeBody( remoteHome );
            }
            catch ( NamingException e2 )
            {
               throw ( new IllegalStateException(
                     new StringBuffer()
                           .append( "Neither the local nor the remote home " )
                           .append( "interface could be found in JNDI.  " )
                           .append( "e1={ " )
                           .append( e1 )
                           .append( " ], e2=[ " )
                           .append( e2 )
                           .append( " ]" )
                           .toString() ) );
            }
         }
      }
   
      public Home( Context context )
         throws NullPointerException, IllegalStateException
      {
         super();
   
         // A null context is rejected before any lookup is attempted.
         if ( context == null )
         {
            throw new NullPointerException(
                  "The specified JNDI context cannot be null." );
         }
   
         LocalEntityTypeManagerHome localHome = null;
         NamingException e1 = null;
         
         try
         {
            localHome = EntityTypeManager.getLocalHome( context );
         }
         catch ( NamingException e )
         {
            // Swallow the exception.  We'll try to look up a remote home
            // interface next.
            e1 = e;
         }
         
         if ( localHome != null )
         {
            homeBody = new LocalHomeBody( localHome );
         }
         else
         {
            try
            {
               // The remote fallback uses the same caller-supplied context that the local attempt
               // just used.
               RemoteEntityTypeManagerHome remoteHome =
                  EntityTypeManager.getRemoteHome( context );
               homeBody = new RemoteHomeBody( remoteHome );
            }
            catch ( NamingException e2 )
            {
               throw ( new IllegalStateException(
                     new StringBuffer()
                           .append( "Neither the local nor the remote home " )
                           .append( "interface could be found in JNDI.  " )
                           .append( "e1={ " )
                           .append( e1 )
                           .append( " ], e2=[ " )
                           .append( e2 )
                           .append( " ]" )
                           .toString() ) );
            }
         }
      }
   
      public EntityTypeManager create()
         throws CreateException, RemoteException
      {
         // Each call creates a new bean through the stored home and wraps it. CreateException and
         // RemoteException propagate, and nothing is cached between calls.
         return ( homeBody.create() );
      }
   }
}
