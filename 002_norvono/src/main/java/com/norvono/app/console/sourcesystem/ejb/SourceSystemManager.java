/*
 * Gives callers one object for the source-system manager EJB, whether the bean is reached through
 * its local or its remote interface. Each constructor picks a Body implementation, LocalBody or
 * RemoteBody. Every business method forwards to that body with the same arguments, logs any
 * RemoteException, RuntimeException or Error at SEVERE, and rethrows it unchanged. The static
 * getLocalHome, getRemoteHome, createLocal and createRemote helpers look homes up in JNDI under
 * local/SourceSystemManager and remote/SourceSystemManager. The lookup-based constructors use
 * these helpers, trying the local home first and falling back to remote. The nested Home class
 * makes the same local-then-remote choice for the home itself, and its create builds a new wrapper
 * around a newly created bean.
 */
package com.norvono.app.console.sourcesystem.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.sourcesystem.SourceSystemCodeInUseException;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;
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
 * Implements EJBWrapper, so code that handles wrappers generically can reach the underlying bean
 * through getEJB and release it through removeEJB. It is declared Serializable, so the body field
 * and the object it holds go with the wrapper when it is serialized.
 */
public class SourceSystemManager implements EJBWrapper, Serializable
{
   /**
    * Shared by all instances; every public business method logs through it before rethrowing.
    */
   private static final Logger LOGGER =
      Logger.getLogger (SourceSystemManager.class.getName ());

   /**
    * Set once by whichever constructor runs and never reassigned. Each constructor either assigns
    * it or throws, so it is not null on a constructed instance, and every business method
    * dereferences it without a check.
    */
   private Body body;

   /**
    * Wraps an existing remote reference without any JNDI lookup. A null reference is rejected at
    * once with NullPointerException rather than failing later on the first business call.
    */
   public SourceSystemManager (RemoteSourceSystemManager remoteEJB)
   {
      if (remoteEJB != null)
         body = new RemoteBody (remoteEJB);
      else
         throw new NullPointerException
            ("The specified remote EJB reference cannot be null.");
   }
   /**
    * Local counterpart of the constructor above. The resulting wrapper calls the bean through its
    * local interface, so its body methods never throw a checked RemoteException.
    */
   public SourceSystemManager (LocalSourceSystemManager localEJB)
   {
      if (localEJB != null)
         body = new LocalBody (localEJB);
      else
         throw new NullPointerException
            ("The specified local EJB reference cannot be null.");
   }
   /**
    * Looks the bean up in the default JNDI context. A NamingException from the local lookup is
    * swallowed and only triggers the remote fallback. A CreateException from localHome.create is
    * not swallowed, and any NamingException, CreateException or RemoteException on the remote path
    * reaches the caller.
    */
   public SourceSystemManager ()
   throws CreateException, RemoteException, NamingException
   {
      LocalSourceSystemManagerHome localHome = null;
      try
      {
         localHome = getLocalHome ();
      }
      catch (NamingException e) {} // Ignore.
      // The remote path is taken both when the local lookup threw and when it returned null,
      // because localHome stays null in either case.
      if (localHome != null)
      {
         LocalSourceSystemManager localEJB = localHome.create ();
         body = new LocalBody (localEJB);
      }
      else
      {
         // createRemote does its own JNDI lookup of remote/SourceSystemManager and then calls
         // create on that home, so this branch costs a second lookup.
         RemoteSourceSystemManager remoteEJB = createRemote ();
         body = new RemoteBody (remoteEJB);
      }
   }
   /**
    * Same local-then-remote selection as the no-argument constructor, but both lookups go through
    * NamingUtilities.lookup with the given provider URL. A null URL throws NullPointerException
    * before any lookup is tried.
    */
   public SourceSystemManager (String providerURL)
   throws CreateException, RemoteException, NamingException
   {
      if (providerURL != null)
      {
         LocalSourceSystemManagerHome localHome = null;
         try
         {
            localHome = getLocalHome (providerURL);
         }
         catch (NamingException e) {} // Ignore.
         if (localHome != null)
         {
            LocalSourceSystemManager localEJB = localHome.create ();
            body = new LocalBody (localEJB);
         }
         else
         {
            RemoteSourceSystemManager remoteEJB = createRemote (providerURL);
            body = new RemoteBody (remoteEJB);
         }
      }
      else
      {
         throw new NullPointerException
            ("The specified JNDI context key cannot be null.");
      }
   }
   /**
    * Variant that resolves both homes in a caller-supplied JNDI Context instead of a provider URL.
    * This constructor only passes the context to the lookups and does not close it.
    */
   public SourceSystemManager (Context context)
   throws CreateException, RemoteException, NamingException
   {
      if (context != null)
      {
         LocalSourceSystemManagerHome localHome = null;
         try
         {
            localHome = getLocalHome (context);
         }
         catch (NamingException e) {} // Ignore.
         if (localHome != null)
         {
            LocalSourceSystemManager localEJB = localHome.create ();
            body = new LocalBody (localEJB);
         }
         else
         {
            RemoteSourceSystemManager remoteEJB = createRemote (context);
            body = new RemoteBody (remoteEJB);
         }
      }
      else
      {
         throw new NullPointerException
            ("The specified JNDI context cannot be null.");
      }
   }

   /**
    * Returns the raw bean reference held by the body. It is a LocalSourceSystemManager or a
    * RemoteSourceSystemManager depending on the path the constructor took, so a caller that casts
    * it must know which one applies.
    */
   public Object getEJB ()
   {
      return body.getEJB ();
   }
   /**
    * Removes the bean instance through its own remove method. The body field is not cleared, so
    * later calls on this wrapper still go to the same bean reference.
    */
   public void removeEJB () throws Exception
   {
      body.removeEJB ();
   }

   /**
    * Forwards to the body with the arguments unchanged. The three catch blocks only add a SEVERE
    * log entry and rethrow the caught object as is, so callers see the same exception type and
    * stack trace they would without the wrapper. This try/catch pattern repeats in every business
    * method below.
    */
   public SourceSystemData getSourceSystem
      (UserCredentials loginUser, ConfigRevisionKey configRevKey,
      SourceSystemKey sourceSystemKey)
      throws NullPointerException, RemoteException
   {
      try
      {
         return body.getSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }
      catch (RemoteException remoteException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", remoteException);
         throw remoteException;
      }
      catch (RuntimeException runtimeException)
      {
         // EJBException, the usual failure from a local-interface call, extends RuntimeException
         // and so is logged in this branch.
         LOGGER.log (Level.SEVERE, "Exception caught.", runtimeException);
         throw runtimeException;
      }
      catch (Error error)
      {
         // Errors are caught only so that they are logged; they are rethrown unchanged.
         LOGGER.log (Level.SEVERE, "Error caught.", error);
         throw error;
      }
   }

   /**
    * Returns the bean's boolean answer for the given key unchanged. The wrapper adds no caching,
    * so each call reaches the bean.
    */
   public boolean checkSourceSystem
      (UserCredentials loginUser, ConfigRevisionKey configRevKey,
      SourceSystemKey sourceSystemKey)
      throws NullPointerException, RemoteException
   {
      try
      {
         return body.checkSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }
      catch (RemoteException remoteException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", remoteException);
         throw remoteException;
      }
      catch (RuntimeException runtimeException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", runtimeException);
         throw runtimeException;
      }
      catch (Error error)
      {
         LOGGER.log (Level.SEVERE, "Error caught.", error);
         throw error;
      }
   }

   /**
    * Same delegation, but for a plain string code instead of a key. The wrapper neither trims nor
    * validates the string before passing it on.
    */
   public boolean checkSourceSystemCode
      (UserCredentials loginUser, ConfigRevisionKey configRevKey,
      String sourceSystemCode)
      throws NullPointerException, RemoteException
   {
      try
      {
         return body.checkSourceSystemCode
            (loginUser, configRevKey, sourceSystemCode);
      }
      catch (RemoteException remoteException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", remoteException);
         throw remoteException;
      }
      catch (RuntimeException runtimeException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", runtimeException);
         throw runtimeException;
      }
      catch (Error error)
      {
         LOGGER.log (Level.SEVERE, "Error caught.", error);
         throw error;
      }
   }

   /**
    * Returns whatever Map the bean builds for the filter. Because the type is raw, its key and
    * value types are set by the bean and are not checked here.
    */
   public Map getSourceSystems
      (UserCredentials loginUser, ConfigRevisionKey configRevKey,
      Filter sourceSystemFilter)
      throws NullPointerException, RemoteException
   {
      try
      {
         return body.getSourceSystems
            (loginUser, configRevKey, sourceSystemFilter);
      }
      catch (RemoteException remoteException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", remoteException);
         throw remoteException;
      }
      catch (RuntimeException runtimeException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", runtimeException);
         throw runtimeException;
      }
      catch (Error error)
      {
         LOGGER.log (Level.SEVERE, "Error caught.", error);
         throw error;
      }
   }

   /**
    * SourceSystemCodeInUseException is checked and is not among the caught types. It therefore
    * passes straight to the caller without being logged; only remote, runtime and error failures
    * are logged.
    */
   public SourceSystemKey createSourceSystem
      (UserCredentials loginUser, ConfigRevisionKey configRevKey,
      SourceSystemData sourceSystemData)
      throws SourceSystemCodeInUseException, RemoteException
   {
      try
      {
         return body.createSourceSystem
            (loginUser, configRevKey, sourceSystemData);
      }
      catch (RemoteException remoteException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", remoteException);
         throw remoteException;
      }
      catch (RuntimeException runtimeException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", runtimeException);
         throw runtimeException;
      }
      catch (Error error)
      {
         LOGGER.log (Level.SEVERE, "Error caught.", error);
         throw error;
      }
   }

   /**
    * Same error handling as createSourceSystem: a code clash reaches the caller unlogged, while
    * other failures are logged and rethrown.
    */
   public void updateSourceSystem
      (UserCredentials loginUser, ConfigRevisionKey configRevKey,
      SourceSystemData sourceSystemData)
      throws SourceSystemCodeInUseException, RemoteException
   {
      try
      {
         body.updateSourceSystem
            (loginUser, configRevKey, sourceSystemData);
      }
      catch (RemoteException remoteException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", remoteException);
         throw remoteException;
      }
      catch (RuntimeException runtimeException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", runtimeException);
         throw runtimeException;
      }
      catch (Error error)
      {
         LOGGER.log (Level.SEVERE, "Error caught.", error);
         throw error;
      }
   }

   /**
    * Deletes one source system. No checked business exception is declared, so on the local path
    * only runtime failures and errors can escape.
    */
   public void deleteSourceSystem
      (UserCredentials loginUser, ConfigRevisionKey configRevKey,
      SourceSystemKey sourceSystemKey)
      throws RemoteException
   {
      try
      {
         body.deleteSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }
      catch (RemoteException remoteException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", remoteException);
         throw remoteException;
      }
      catch (RuntimeException runtimeException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", runtimeException);
         throw runtimeException;
      }
      catch (Error error)
      {
         LOGGER.log (Level.SEVERE, "Error caught.", error);
         throw error;
      }
   }

   /**
    * Passes the whole set to the bean in one call rather than looping over deleteSourceSystem
    * here. How an empty set or a partly failing set is handled is therefore decided by the bean.
    */
   public void deleteSourceSystems
      (UserCredentials loginUser, ConfigRevisionKey configRevKey,
      Set sourceSystemKeys)
      throws RemoteException
   {
      try
      {
         body.deleteSourceSystems
            (loginUser, configRevKey, sourceSystemKeys);
      }
      catch (RemoteException remoteException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", remoteException);
         throw remoteException;
      }
      catch (RuntimeException runtimeException)
      {
         LOGGER.log (Level.SEVERE, "Exception caught.", runtimeException);
         throw runtimeException;
      }
      catch (Error error)
      {
         LOGGER.log (Level.SEVERE, "Error caught.", error);
         throw error;
      }
   }

   /**
    * Strategy interface that hides which EJB view is in use. It declares RemoteException on every
    * business method so the outer class can call a single type. LocalBody narrows those
    * signatures, which Java allows for implementing methods.
    */
   private interface Body
   {
      public Object getEJB ();
      /**
       * Declared as throwing Exception because the local and remote remove calls throw different
       * checked types; each implementation narrows it.
       */
      public void removeEJB () throws Exception;
      public SourceSystemData getSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
         throws NullPointerException, RemoteException;
      public boolean checkSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
         throws NullPointerException, RemoteException;
      public boolean checkSourceSystemCode
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         String sourceSystemCode)
         throws NullPointerException, RemoteException;
      public Map getSourceSystems
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         Filter sourceSystemFilter)
         throws NullPointerException, RemoteException;
      public SourceSystemKey createSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemData sourceSystemData)
         throws SourceSystemCodeInUseException, RemoteException;
      public void updateSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemData sourceSystemData)
         throws SourceSystemCodeInUseException, RemoteException;
      public void deleteSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
         throws RemoteException;
      public void deleteSourceSystems
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         Set sourceSystemKeys)
         throws RemoteException;
   }

   /**
    * Holds the local-interface reference and calls it directly. Its methods declare no
    * RemoteException, so on this path the outer catch of RemoteException never fires.
    */
   private static class LocalBody implements Body, Serializable
   {
      private LocalSourceSystemManager localEJB;

      private LocalBody (LocalSourceSystemManager localEJB)
      {
         this.localEJB = localEJB;
      }

      public Object getEJB ()
      {
         return localEJB;
      }

      /**
       * Declares RemoveException and EJBException, the checked and unchecked failures of a local
       * remove.
       */
      public void removeEJB () throws EJBException, RemoveException
      {
         localEJB.remove ();
      }

      public SourceSystemData getSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
         throws NullPointerException
      {
         return localEJB.getSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }

      public boolean checkSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
         throws NullPointerException
      {
         return localEJB.checkSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }

      public boolean checkSourceSystemCode
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         String sourceSystemCode)
         throws NullPointerException
      {
         return localEJB.checkSourceSystemCode
            (loginUser, configRevKey, sourceSystemCode);
      }

      public Map getSourceSystems
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         Filter sourceSystemFilter)
         throws NullPointerException
      {
         return localEJB.getSourceSystems
            (loginUser, configRevKey, sourceSystemFilter);
      }

      public SourceSystemKey createSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemData sourceSystemData)
         throws SourceSystemCodeInUseException
      {
         return localEJB.createSourceSystem
            (loginUser, configRevKey, sourceSystemData);
      }

      public void updateSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemData sourceSystemData)
         throws SourceSystemCodeInUseException
      {
         localEJB.updateSourceSystem
            (loginUser, configRevKey, sourceSystemData);
      }

      public void deleteSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
      {
         localEJB.deleteSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }

      public void deleteSourceSystems
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         Set sourceSystemKeys)
      {
         localEJB.deleteSourceSystems
            (loginUser, configRevKey, sourceSystemKeys);
      }
   }

   /**
    * Holds the remote-interface reference. Any call may throw RemoteException on a communication
    * failure, which the outer methods log and rethrow.
    */
   private static class RemoteBody implements Body, Serializable
   {
      private RemoteSourceSystemManager remoteEJB;

      private RemoteBody (RemoteSourceSystemManager remoteEJB)
      {
         this.remoteEJB = remoteEJB;
      }

      public Object getEJB ()
      {
         return remoteEJB;
      }

      /**
       * Remote remove can fail with RemoteException as well as RemoveException, which is why
       * Body.removeEJB is declared with plain Exception.
       */
      public void removeEJB () throws RemoteException, RemoveException
      {
         remoteEJB.remove ();
      }

      public SourceSystemData getSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
         throws NullPointerException, RemoteException
      {
         return remoteEJB.getSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }

      public boolean checkSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
         throws NullPointerException, RemoteException
      {
         return remoteEJB.checkSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }

      public boolean checkSourceSystemCode
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         String sourceSystemCode)
         throws NullPointerException, RemoteException
      {
         return remoteEJB.checkSourceSystemCode
            (loginUser, configRevKey, sourceSystemCode);
      }

      public Map getSourceSystems
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         Filter sourceSystemFilter)
         throws NullPointerException, RemoteException
      {
         return remoteEJB.getSourceSystems
            (loginUser, configRevKey, sourceSystemFilter);
      }

      public SourceSystemKey createSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemData sourceSystemData)
         throws SourceSystemCodeInUseException, RemoteException
      {
         return remoteEJB.createSourceSystem
            (loginUser, configRevKey, sourceSystemData);
      }

      public void updateSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemData sourceSystemData)
         throws SourceSystemCodeInUseException, RemoteException
      {
         remoteEJB.updateSourceSystem
            (loginUser, configRevKey, sourceSystemData);
      }

      public void deleteSourceSystem
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         SourceSystemKey sourceSystemKey)
         throws RemoteException
      {
         remoteEJB.deleteSourceSystem
            (loginUser, configRevKey, sourceSystemKey);
      }

      public void deleteSourceSystems
         (UserCredentials loginUser, ConfigRevisionKey configRevKey,
         Set sourceSystemKeys)
         throws RemoteException
      {
         remoteEJB.deleteSourceSystems
            (loginUser, configRevKey, sourceSystemKeys);
      }
   }

   /**
    * Looks up the remote home in the default context by the fixed name remote/SourceSystemManager,
    * typed to RemoteSourceSystemManagerHome, through NamingUtilities.lookupEJB. A failed lookup
    * surfaces as NamingException.
    */
   public static RemoteSourceSystemManagerHome getRemoteHome ()
   throws NamingException
   {
      return NamingUtilities.lookupEJB
         ("remote/SourceSystemManager",
         com.norvono.app.console.sourcesystem.ejb.RemoteSourceSystemManagerHome.class);
   }
   /**
    * Same name and type as the no-argument form, resolved against the provider URL. The explicit
    * null check throws before the lookup helper is reached.
    */
   public static RemoteSourceSystemManagerHome getRemoteHome
      (String providerURL)
   throws NullPointerException, NamingException
   {
      if (providerURL != null)
      {
         return NamingUtilities.lookup
            (providerURL, "remote/SourceSystemManager",
            com.norvono.app.console.sourcesystem.ejb.RemoteSourceSystemManagerHome.class);
      }
      else
      {
         throw new NullPointerException
            ("The specified parameter cannot be null.");
      }
   }
   /**
    * Context-based counterpart; the context is passed to NamingUtilities.lookup and is not closed
    * here.
    */
   public static RemoteSourceSystemManagerHome getRemoteHome
      (Context context)
   throws NamingException, NullPointerException
   {
      if (context != null)
      {
         return NamingUtilities.lookup
            (context, "remote/SourceSystemManager",
             com.norvono.app.console.sourcesystem.ejb.RemoteSourceSystemManagerHome.class);
      }
      else
      {
         throw new NullPointerException
            ("The specified parameter cannot be null.");
      }
   }

   /**
    * Each call does a fresh JNDI lookup and creates a new bean instance; nothing is cached between
    * calls.
    */
   public static RemoteSourceSystemManager createRemote ()
   throws CreateException, RemoteException, NamingException
   {
      return getRemoteHome ().create ();
   }
   /**
    * This null check runs before getRemoteHome repeats it, so a null URL is reported with this
    * method's message.
    */
   public static RemoteSourceSystemManager createRemote
      (String providerURL)
   throws CreateException, RemoteException, NamingException, NullPointerException
   {
      if (providerURL != null)
      {
         return getRemoteHome (providerURL).create ();
      }
      else
      {
         throw new NullPointerException
            ("The specified JNDI context key cannot be null.");
      }
   }
   /**
    * Same as the URL form, but the remote home is resolved in the given context; a null context
    * throws before any lookup.
    */
   public static RemoteSourceSystemManager createRemote (Context context)
   throws CreateException, RemoteException, NamingException, NullPointerException
   {
      if (context != null)
      {
         return getRemoteHome (context).create ();
      }
      else
      {
         throw new NullPointerException
            ("The specified JNDI context cannot be null.");
      }
   }

   /**
    * Local counterpart of getRemoteHome, using the name local/SourceSystemManager. The
    * constructors call this first and treat its NamingException as the signal to fall back to
    * remote.
    */
   public static LocalSourceSystemManagerHome getLocalHome ()
   throws NamingException
   {
      return NamingUtilities.lookupEJB
         ("local/SourceSystemManager",
          com.norvono.app.console.sourcesystem.ejb.LocalSourceSystemManagerHome.class);
   }
   /**
    * Provider-URL form of the local lookup; it rejects a null URL before calling
    * NamingUtilities.lookup.
    */
   public static LocalSourceSystemManagerHome getLocalHome
      (String providerURL)
   throws NullPointerException, NamingException
   {
      if (providerURL != null)
      {
         return NamingUtilities.lookup
            (providerURL, "local/SourceSystemManager",
             com.norvono.app.console.sourcesystem.ejb.LocalSourceSystemManagerHome.class);
      }
      else
      {
         throw new NullPointerException
            ("The specified parameter cannot be null.");
      }
   }
   /**
    * Context form of the local lookup; it rejects a null context before calling
    * NamingUtilities.lookup.
    */
   public static LocalSourceSystemManagerHome getLocalHome
      (Context context)
   throws NullPointerException, NamingException
   {
      if (context != null)
      {
         return NamingUtilities.lookup
            (context, "local/SourceSystemManager",
             com.norvono.app.console.sourcesystem.ejb.LocalSourceSystemManagerHome.class);
      }
      else
      {
         throw new NullPointerException
            ("The specified parameter cannot be null.");
      }
   }

   /**
    * Creates a bean through the local home. Unlike createRemote it declares no RemoteException,
    * because the local create throws only CreateException here.
    */
   public static LocalSourceSystemManager createLocal ()
   throws CreateException, NamingException
   {
      return getLocalHome ().create ();
   }
   /**
    * Looks up the local home at the provider URL and creates a bean; a null URL throws before the
    * lookup.
    */
   public static LocalSourceSystemManager createLocal
      (String providerURL)
   throws CreateException, NamingException, NullPointerException
   {
      if (providerURL != null)
      {
         return getLocalHome (providerURL).create ();
      }
      else
      {
         throw new NullPointerException
            ("The specified JNDI context key cannot be null.");
      }
   }
   /**
    * Looks up the local home in the given context and creates a bean; a null context throws before
    * the lookup.
    */
   public static LocalSourceSystemManager createLocal (Context context)
   throws CreateException, NamingException, NullPointerException
   {
      if (context != null)
      {
         return getLocalHome (context).create ();
      }
      else
      {
         throw new NullPointerException
            ("The specified JNDI context cannot be null.");
      }
   }

   /**
    * Factory for wrappers. The JNDI lookup happens once, in the constructor, and each create call
    * afterwards yields a new SourceSystemManager around a new bean, so one Home can be kept and
    * reused.
    */
   public static class Home implements Serializable
   {
      /**
       * Assigned once in the constructor; every constructor either sets it or throws.
       */
      private HomeBody homeBody;

      public Home (RemoteSourceSystemManagerHome remoteHome)
      {
         if (remoteHome != null)
            homeBody = new RemoteHomeBody (remoteHome);
         else
            throw new NullPointerException
               ("The specified remote EJB home reference cannot be null.");
      }
      public Home (LocalSourceSystemManagerHome localHome)
      {
         if (localHome != null)
            homeBody = new LocalHomeBody (localHome);
         else
            throw new NullPointerException
               ("The specified local EJB home reference cannot be null.");
      }
      /**
       * Unlike the outer no-argument constructor, this one turns a failed search into the
       * unchecked IllegalStateException. If both lookups throw, both exceptions' text goes into
       * the message. If the local lookup returned null without throwing, the first part of the
       * message reads null.
       */
      public Home () throws IllegalStateException
      {
         // localNE starts as null because the local lookup may return null without throwing.
         // remoteNE is assigned only in the catch block that uses it.
         NamingException localNE = null, remoteNE;

         // First try local.
         LocalSourceSystemManagerHome localHome = null;
         try
         {
            localHome = getLocalHome ();
         }
         catch (NamingException e)
         {
            localNE = e;
         }
         if (localHome != null)
         {
            homeBody = new LocalHomeBody (localHome);
         }
         else
         {
            // Then try remote.
            try
            {
               // Only a NamingException from the remote lookup is caught. The
               // IllegalStateException carries the two exceptions only as text, not as its cause,
               // so their stack traces are lost.
               homeBody = new RemoteHomeBody (getRemoteHome ());
            }
            catch (NamingException e)
            {
               remoteNE = e;
               throw new IllegalStateException
                  ("Neither the local nor the remote home interface could be " +
                   "found in JNDI.  " +
                   "e1={ " + localNE + " ], e2=[ " + remoteNE + " ]");
            }
         }
      }
      /**
       * Same local-then-remote search as the no-argument form, resolved against the provider URL.
       * A null URL throws NullPointerException before any lookup.
       */
      public Home (String providerURL) throws NullPointerException, IllegalStateException
      {
         if (providerURL != null)
         {
            NamingException localNE = null, remoteNE;

            // First try local.
            LocalSourceSystemManagerHome localHome = null;
            try
            {
               localHome = getLocalHome (providerURL);
            }
            catch (NamingException e)
            {
               localNE = e;
            }
            if (localHome != null)
            {
               homeBody = new LocalHomeBody (localHome);
            }
            else
            {
               // Then try remote.
               try
               {
                  homeBody = new RemoteHomeBody (getRemoteHome (providerURL));
               }
               catch (NamingException e)
               {
                  remoteNE = e;
                  throw new IllegalStateException
                     ("Neither the local nor the remote home interface could be " +
                      "found in JNDI.  " +
                      "e1={ " + localNE + " ], e2=[ " + remoteNE + " ]");
               }
            }
         }
         else
         {
            throw new NullPointerException
               ("The specified JNDI context key cannot be null.");
         }
      }
      /**
       * Context variant of the same search; the same IllegalStateException is thrown when neither
       * home can be found in the given context.
       */
      public Home (Context context) throws NullPointerException, IllegalStateException
      {
         if (context != null)
         {
            NamingException localNE = null, remoteNE;

            // First try local.
            LocalSourceSystemManagerHome localHome = null;
            try
            {
               localHome = getLocalHome (context);
            }
            catch (NamingException e)
            {
               localNE = e;
            }
            if (localHome != null)
            {
               homeBody = new LocalHomeBody (localHome);
            }
            else
            {
               // Then try remote.
               try
               {
                  homeBody = new RemoteHomeBody (getRemoteHome (context));
               }
               catch (NamingException e)
               {
                  remoteNE = e;
                  throw new IllegalStateException
                     ("Neither the local nor the remote home interface could be " +
                      "found in JNDI.  " +
                      "e1={ " + localNE + " ], e2=[ " + remoteNE + " ]");
               }
            }
         }
         else
         {
            throw new NullPointerException
               ("The specified JNDI context cannot be null.");
         }
      }

      /**
       * Delegates to the held home body, so each call creates a new bean and a new wrapper without
       * any JNDI lookup.
       */
      public SourceSystemManager create ()
         throws CreateException, RemoteException
      {
         return homeBody.create ();
      }
   }

   /**
    * Counterpart of Body for homes: create builds a ready wrapper, and getEJBHome returns the raw
    * home that is held.
    */
   private interface HomeBody
   {
      public Object getEJBHome ();
      public SourceSystemManager create ()
         throws CreateException, RemoteException;
   }

   /**
    * Creates through the local home and wraps the result with the local-reference constructor,
    * whose null check rejects a null bean.
    */
   private static class LocalHomeBody implements HomeBody, Serializable
   {
      private LocalSourceSystemManagerHome localHome;

      private LocalHomeBody (LocalSourceSystemManagerHome localHome)
      {
         this.localHome = localHome;
      }

      public Object getEJBHome ()
      {
         return localHome;
      }

      public SourceSystemManager create ()
         throws CreateException, RemoteException
      {
         LocalSourceSystemManager localEJB = localHome.create ();
         return new SourceSystemManager (localEJB);
      }
   }

   /**
    * Remote counterpart. HomeBody declares RemoteException on create because the remote home's
    * create can throw it.
    */
   private static class RemoteHomeBody implements HomeBody, Serializable
   {
      private RemoteSourceSystemManagerHome remoteHome;

      private RemoteHomeBody (RemoteSourceSystemManagerHome remoteHome)
      {
         this.remoteHome = remoteHome;
      }

      public Object getEJBHome ()
      {
         return remoteHome;
      }

      /**
       * The returned wrapper holds the new bean; callers release it through removeEJB on that
       * wrapper.
       */
      public SourceSystemManager create ()
         throws CreateException, RemoteException
      {
         RemoteSourceSystemManager remoteEJB = remoteHome.create ();
         return new SourceSystemManager (remoteEJB);
      }
   }
}
