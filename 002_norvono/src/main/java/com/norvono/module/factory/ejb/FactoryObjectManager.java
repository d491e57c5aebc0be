/*
 * Wraps a factory-object manager EJB so that callers use one object whether the bean was reached
 * through its local or its remote interface. Each constructor picks one Body, LocalBody or
 * RemoteBody, and that choice never changes afterwards. getEJB, removeEJB and getFactoryObjectData
 * then forward to the chosen body. The no-argument, context-key and Context constructors look up
 * the local home first, and create a remote bean only when that lookup throws NamingException.
 * Static helpers look up either home under a fixed JNDI name and create beans from it, and the
 * nested Home class makes the same local-then-remote choice for homes.
 */
package com.norvono.module.factory.ejb;

import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.factory.spi.FactoryObjectData;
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

public class FactoryObjectManager implements EJBWrapper, Serializable {
   /**
    * The logger is named after this class's fully qualified name. The Class is resolved through
    * loadClass and cached in factoryObjectManagerClass during static initialization, so if the
    * class cannot be found, NoClassDefFoundError is thrown when this class is first initialized.
    */
   private static final Logger LOGGER = Logger.getLogger((FactoryObjectManager.factoryObjectManagerClass == null ? (FactoryObjectManager.factoryObjectManagerClass = loadClass("com.norvono.module.factory.ejb.FactoryObjectManager")) : FactoryObjectManager.factoryObjectManagerClass).getName());
   /**
    * Set once by whichever constructor runs; getEJB, removeEJB and getFactoryObjectData all
    * forward to it, so it decides whether calls go to the local or the remote bean.
    */
   private Body body;
   /**
    * These Class fields are filled the first time the matching logger setup or home lookup needs
    * them, through loadClass, and are reused after that.
    */
   static Class factoryObjectManagerClass;
   static Class remoteHomeClass;
   static Class localHomeClass;

   /**
    * Wraps an already created remote bean; a null reference is rejected here rather than failing
    * on the first forwarded call.
    */
   public FactoryObjectManager(RemoteFactoryObjectManager manager) {
      if (manager != null) {
         this.body = new FactoryObjectManager.RemoteBody(manager);
      } else {
         throw new NullPointerException("The specified remote EJB reference cannot be null.");
      }
   }

   /**
    * Local counterpart of the remote-reference constructor; the bean's methods are called through
    * its local interface and declare no RemoteException.
    */
   public FactoryObjectManager(LocalFactoryObjectManager manager) {
      if (manager != null) {
         this.body = new FactoryObjectManager.LocalBody(manager);
      } else {
         throw new NullPointerException("The specified local EJB reference cannot be null.");
      }
   }

   /**
    * Creates a new bean using the default JNDI context. Only a NamingException from the local-home
    * lookup sends it down the remote path; a CreateException from a local home that was found is
    * not caught and propagates.
    */
   public FactoryObjectManager() throws CreateException, RemoteException, NamingException {
      LocalFactoryObjectManagerHome home = null;

      // Prefer the local home; fall back to the remote one if it cannot be found.
      try {
         home = getLocalHome();
      } catch (NamingException e) {
         home = null;
      }

      LocalFactoryObjectManager localManager;
      RemoteFactoryObjectManager remoteManager;
      // A null home, whether the lookup returned null or failed, selects the remote path; remote
      // lookup and create failures propagate as NamingException, CreateException or
      // RemoteException.
      if (home != null) {
         localManager = home.create();
         this.body = new FactoryObjectManager.LocalBody(localManager);
      } else {
         remoteManager = createRemote();
         this.body = new FactoryObjectManager.RemoteBody(remoteManager);
      }

   }

   /**
    * Makes the same local-then-remote choice as the no-argument constructor, but both lookups go
    * through the given context key; null is rejected before any lookup.
    */
   public FactoryObjectManager(String contextKey) throws CreateException, RemoteException, NamingException {
      if (contextKey != null) {
         LocalFactoryObjectManagerHome home = null;

         try {
            home = getLocalHome(contextKey);
         } catch (NamingException e) {
            home = null;
         }

         LocalFactoryObjectManager localManager;
         RemoteFactoryObjectManager remoteManager;
         if (home != null) {
            localManager = home.create();
            this.body = new FactoryObjectManager.LocalBody(localManager);
         } else {
            remoteManager = createRemote(contextKey);
            this.body = new FactoryObjectManager.RemoteBody(remoteManager);
         }

      } else {
         throw new NullPointerException("The specified JNDI context key cannot be null.");
      }
   }

   /**
    * Like the context-key constructor, but both homes are resolved in the supplied Context; null
    * is rejected before any lookup.
    */
   public FactoryObjectManager(Context context) throws CreateException, RemoteException, NamingException {
      if (context != null) {
         LocalFactoryObjectManagerHome home = null;

         try {
            home = getLocalHome(context);
         } catch (NamingException e) {
            home = null;
         }

         LocalFactoryObjectManager localManager;
         RemoteFactoryObjectManager remoteManager;
         if (home != null) {
            localManager = home.create();
            this.body = new FactoryObjectManager.LocalBody(localManager);
         } else {
            remoteManager = createRemote(context);
            this.body = new FactoryObjectManager.RemoteBody(remoteManager);
         }

      } else {
         throw new NullPointerException("The specified JNDI context cannot be null.");
      }
   }

   /**
    * Returns the underlying LocalFactoryObjectManager or RemoteFactoryObjectManager typed as
    * Object, so a caller must know or test which one was chosen.
    */
   public Object getEJB() {
      return this.body.getEJB();
   }

   /**
    * Removes the bean through its own remove method. The declared Exception covers RemoveException
    * from either body plus EJBException or RemoteException, depending on the body; the wrapper
    * keeps its reference afterwards.
    */
   public void removeEJB() throws Exception {
      this.body.removeEJB();
   }

   /**
    * Passes the four arguments unchanged to the chosen bean. RemoteException, runtime exceptions
    * and errors are logged at SEVERE with the throwable and then rethrown as the same object, so
    * callers still see the original failure. The local body's method declares no RemoteException.
    */
   public FactoryObjectData getFactoryObjectData(ProviderConfiguration configuration, String first, String second, ObjectFactory.Linker linker) throws ProviderImplementationException, RemoteException {
      try {
         return this.body.getFactoryObjectData(configuration, first, second, linker);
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
    * Looks up the remote home under remote/FactoryObjectManager through NamingUtilities.lookupEJB,
    * passing the home interface class, and casts the result; a failed lookup surfaces as
    * NamingException.
    */
   public static RemoteFactoryObjectManagerHome getRemoteHome() throws NamingException {
      return (RemoteFactoryObjectManagerHome)NamingUtilities.lookupEJB("remote/FactoryObjectManager", remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.module.factory.ejb.RemoteFactoryObjectManagerHome")) : remoteHomeClass);
   }

   /**
    * Same lookup as getRemoteHome(), but it goes through NamingUtilities.lookup with the given
    * context key; a null key throws NullPointerException before any lookup.
    */
   public static RemoteFactoryObjectManagerHome getRemoteHome(String contextKey) throws NullPointerException, NamingException {
      if (contextKey != null) {
         return (RemoteFactoryObjectManagerHome)NamingUtilities.lookup(contextKey, "remote/FactoryObjectManager", remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.module.factory.ejb.RemoteFactoryObjectManagerHome")) : remoteHomeClass);
      } else {
         throw new NullPointerException("The specified parameter cannot be null.");
      }
   }

   /**
    * Resolves the remote home in the caller's Context instead of through a context key; the
    * helpers below follow the same no-argument, key and Context pattern.
    */
   public static RemoteFactoryObjectManagerHome getRemoteHome(Context context) throws NamingException, NullPointerException {
      if (context != null) {
         return (RemoteFactoryObjectManagerHome)NamingUtilities.lookup(context, "remote/FactoryObjectManager", remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.module.factory.ejb.RemoteFactoryObjectManagerHome")) : remoteHomeClass);
      } else {
         throw new NullPointerException("The specified parameter cannot be null.");
      }
   }

   /**
    * Each call looks up the home again and creates a new remote bean from it; nothing is cached
    * between calls.
    */
   public static RemoteFactoryObjectManager createRemote() throws CreateException, RemoteException, NamingException {
      RemoteFactoryObjectManagerHome home = getRemoteHome();
      return home.create();
   }

   public static RemoteFactoryObjectManager createRemote(String contextKey) throws CreateException, RemoteException, NamingException, NullPointerException {
      if (contextKey != null) {
         RemoteFactoryObjectManagerHome home = getRemoteHome(contextKey);
         return home.create();
      } else {
         throw new NullPointerException("The specified JNDI context key cannot be null.");
      }
   }

   public static RemoteFactoryObjectManager createRemote(Context context) throws CreateException, RemoteException, NamingException, NullPointerException {
      if (context != null) {
         RemoteFactoryObjectManagerHome home = getRemoteHome(context);
         return home.create();
      } else {
         throw new NullPointerException("The specified JNDI context cannot be null.");
      }
   }

   /**
    * Local counterpart of getRemoteHome(), using the name local/FactoryObjectManager; the
    * constructors and Home take its NamingException as the signal to try the remote home.
    */
   public static LocalFactoryObjectManagerHome getLocalHome() throws NamingException {
      return (LocalFactoryObjectManagerHome)NamingUtilities.lookupEJB("local/FactoryObjectManager", localHomeClass == null ? (localHomeClass = loadClass("com.norvono.module.factory.ejb.LocalFactoryObjectManagerHome")) : localHomeClass);
   }

   public static LocalFactoryObjectManagerHome getLocalHome(String contextKey) throws NullPointerException, NamingException {
      if (contextKey != null) {
         return (LocalFactoryObjectManagerHome)NamingUtilities.lookup(contextKey, "local/FactoryObjectManager", localHomeClass == null ? (localHomeClass = loadClass("com.norvono.module.factory.ejb.LocalFactoryObjectManagerHome")) : localHomeClass);
      } else {
         throw new NullPointerException("The specified parameter cannot be null.");
      }
   }

   public static LocalFactoryObjectManagerHome getLocalHome(Context context) throws NullPointerException, NamingException {
      if (context != null) {
         return (LocalFactoryObjectManagerHome)NamingUtilities.lookup(context, "local/FactoryObjectManager", localHomeClass == null ? (localHomeClass = loadClass("com.norvono.module.factory.ejb.LocalFactoryObjectManagerHome")) : localHomeClass);
      } else {
         throw new NullPointerException("The specified parameter cannot be null.");
      }
   }

   /**
    * Creates a new local bean from a freshly looked-up home; unlike createRemote, it declares no
    * RemoteException because the local home's create does not throw one.
    */
   public static LocalFactoryObjectManager createLocal() throws CreateException, NamingException {
      LocalFactoryObjectManagerHome home = getLocalHome();
      return home.create();
   }

   public static LocalFactoryObjectManager createLocal(String contextKey) throws CreateException, NamingException, NullPointerException {
      if (contextKey != null) {
         LocalFactoryObjectManagerHome home = getLocalHome(contextKey);
         return home.create();
      } else {
         throw new NullPointerException("The specified JNDI context key cannot be null.");
      }
   }

   public static LocalFactoryObjectManager createLocal(Context context) throws CreateException, NamingException, NullPointerException {
      if (context != null) {
         LocalFactoryObjectManagerHome home = getLocalHome(context);
         return home.create();
      } else {
         throw new NullPointerException("The specified JNDI context cannot be null.");
      }
   }

   /**
    * Resolves a class by name with Class.forName, which also initializes it.
    * ClassNotFoundException is rethrown as NoClassDefFoundError with the original as its cause, so
    * callers need not handle a checked exception.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }

   /**
    * Serializable factory over a local or remote home that produces FactoryObjectManager wrappers;
    * the home chosen at construction is used for every create call.
    */
   public static class Home implements Serializable {
      private FactoryObjectManager.HomeBody homeBody;

      public Home(RemoteFactoryObjectManagerHome home) {
         if (home != null) {
            this.homeBody = new FactoryObjectManager.RemoteHomeBody(home);
         } else {
            throw new NullPointerException("The specified remote EJB home reference cannot be null.");
         }
      }

      public Home(LocalFactoryObjectManagerHome home) {
         if (home != null) {
            this.homeBody = new FactoryObjectManager.LocalHomeBody(home);
         } else {
            throw new NullPointerException("The specified local EJB home reference cannot be null.");
         }
      }

      /**
       * Tries the local home and then the remote home, both in the default context. Unlike the
       * FactoryObjectManager constructors, it reports failure of both lookups as
       * IllegalStateException, whose message holds both NamingExceptions. localError stays null if
       * the local lookup only returned null.
       */
      public Home() throws IllegalStateException {
         NamingException localError = null;
         LocalFactoryObjectManagerHome home = null;

         try {
            home = FactoryObjectManager.getLocalHome();
         } catch (NamingException e) {
            localError = e;
         }

         if (home != null) {
            this.homeBody = new FactoryObjectManager.LocalHomeBody(home);
         } else {
            try {
               this.homeBody = new FactoryObjectManager.RemoteHomeBody(FactoryObjectManager.getRemoteHome());
            } catch (NamingException remoteError) {
               // Both exceptions appear only as their toString text in the message; neither is
               // attached as a cause.
               throw new IllegalStateException((new StringBuffer()).append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(localError).append(" ], e2=[ ").append(remoteError).append(" ]").toString());
            }
         }

      }

      /**
       * Key-based variant of the no-argument constructor; a null key fails with
       * NullPointerException before either lookup.
       */
      public Home(String contextKey) throws NullPointerException, IllegalStateException {
         if (contextKey != null) {
            NamingException localError = null;
            LocalFactoryObjectManagerHome home = null;

            try {
               home = FactoryObjectManager.getLocalHome(contextKey);
            } catch (NamingException e) {
               localError = e;
            }

            if (home != null) {
               this.homeBody = new FactoryObjectManager.LocalHomeBody(home);
            } else {
               try {
                  this.homeBody = new FactoryObjectManager.RemoteHomeBody(FactoryObjectManager.getRemoteHome(contextKey));
               } catch (NamingException remoteError) {
                  throw new IllegalStateException((new StringBuffer()).append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(localError).append(" ], e2=[ ").append(remoteError).append(" ]").toString());
               }
            }

         } else {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
         }
      }

      /**
       * Context-based variant; both homes are resolved in the supplied Context.
       */
      public Home(Context context) throws NullPointerException, IllegalStateException {
         if (context != null) {
            NamingException localError = null;
            LocalFactoryObjectManagerHome home = null;

            try {
               home = FactoryObjectManager.getLocalHome(context);
            } catch (NamingException e) {
               localError = e;
            }

            if (home != null) {
               this.homeBody = new FactoryObjectManager.LocalHomeBody(home);
            } else {
               try {
                  this.homeBody = new FactoryObjectManager.RemoteHomeBody(FactoryObjectManager.getRemoteHome(context));
               } catch (NamingException remoteError) {
                  throw new IllegalStateException((new StringBuffer()).append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(localError).append(" ], e2=[ ").append(remoteError).append(" ]").toString());
               }
            }

         } else {
            throw new NullPointerException("The specified JNDI context cannot be null.");
         }
      }

      /**
       * Each call creates a new bean through the stored home and wraps it, so repeated calls
       * return independent wrappers.
       */
      public FactoryObjectManager create() throws CreateException, RemoteException {
         return this.homeBody.create();
      }
   }

   /**
    * Holds a local home; create wraps each new local bean with the local-reference constructor, so
    * the wrapper it returns uses LocalBody.
    */
   private static class LocalHomeBody implements FactoryObjectManager.HomeBody, Serializable {
      private LocalFactoryObjectManagerHome localHome;

      private LocalHomeBody(LocalFactoryObjectManagerHome localHome) {
         this.localHome = localHome;
      }

      public Object getEJBHome() {
         return this.localHome;
      }

      public FactoryObjectManager create() throws CreateException, RemoteException {
         LocalFactoryObjectManager manager = this.localHome.create();
         return new FactoryObjectManager(manager);
      }
   }

   /**
    * Remote counterpart of LocalHomeBody; the wrapper it returns forwards calls through the remote
    * interface.
    */
   private static class RemoteHomeBody implements FactoryObjectManager.HomeBody, Serializable {
      private RemoteFactoryObjectManagerHome remoteHome;

      private RemoteHomeBody(RemoteFactoryObjectManagerHome remoteHome) {
         this.remoteHome = remoteHome;
      }

      public Object getEJBHome() {
         return this.remoteHome;
      }

      public FactoryObjectManager create() throws CreateException, RemoteException {
         RemoteFactoryObjectManager manager = this.remoteHome.create();
         return new FactoryObjectManager(manager);
      }
   }

   /**
    * Body for a local bean: calls go straight through the local interface and declare no
    * RemoteException.
    */
   private static class LocalBody implements FactoryObjectManager.Body, Serializable {
      private LocalFactoryObjectManager localEJB;

      private LocalBody(LocalFactoryObjectManager localEJB) {
         this.localEJB = localEJB;
      }

      public Object getEJB() {
         return this.localEJB;
      }

      public void removeEJB() throws EJBException, RemoveException {
         this.localEJB.remove();
      }

      public FactoryObjectData getFactoryObjectData(ProviderConfiguration configuration, String first, String second, ObjectFactory.Linker linker) throws ProviderImplementationException {
         return this.localEJB.getFactoryObjectData(configuration, first, second, linker);
      }
   }

   /**
    * Body for a remote bean; its calls may throw RemoteException, which the outer
    * getFactoryObjectData logs before rethrowing.
    */
   private static class RemoteBody implements FactoryObjectManager.Body, Serializable {
      private RemoteFactoryObjectManager remoteEJB;

      private RemoteBody(RemoteFactoryObjectManager remoteEJB) {
         this.remoteEJB = remoteEJB;
      }

      public Object getEJB() {
         return this.remoteEJB;
      }

      public void removeEJB() throws RemoteException, RemoveException {
         this.remoteEJB.remove();
      }

      public FactoryObjectData getFactoryObjectData(ProviderConfiguration configuration, String first, String second, ObjectFactory.Linker linker) throws ProviderImplementationException, RemoteException {
         return this.remoteEJB.getFactoryObjectData(configuration, first, second, linker);
      }
   }

   /**
    * Common contract of LocalBody and RemoteBody; removeEJB declares Exception so that both
    * bodies' different remove exceptions fit one signature.
    */
   private interface Body {
      Object getEJB();

      void removeEJB() throws Exception;

      FactoryObjectData getFactoryObjectData(ProviderConfiguration configuration, String first, String second, ObjectFactory.Linker linker) throws ProviderImplementationException, RemoteException;
   }

   /**
    * Common contract of the two home bodies used by Home; create must return a new wrapper bound
    * to a newly created bean.
    */
   private interface HomeBody {
      Object getEJBHome();

      FactoryObjectManager create() throws CreateException, RemoteException;
   }
}
