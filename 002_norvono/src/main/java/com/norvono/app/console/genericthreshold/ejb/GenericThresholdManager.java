/*
 * Gives callers one object for the generic threshold manager bean, whether it is reached through
 * its local or its remote interface. Each constructor stores a LocalBody or RemoteBody in body,
 * and every public business method forwards to it unchanged, logging any RemoteException,
 * RuntimeException or Error at SEVERE before rethrowing it. The static getLocalHome,
 * getRemoteHome, createLocal and createRemote methods look up the homes under
 * local/GenericThresholdManager and remote/GenericThresholdManager, using the default lookup, a
 * JNDI context key or a given Context. The nested Home class makes the same local-first choice for
 * home objects and hands out new wrapped managers from create.
 */
package com.norvono.app.console.genericthreshold.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.genericthreshold.GenericThresholdData;
import com.norvono.app.console.genericthreshold.GenericThresholdKey;
import com.norvono.app.console.genericthreshold.GenericThresholdKeyInUseException;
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
 * getEJB and removeEJB expose and end the wrapped bean. The business methods keep the signatures
 * of the bean's remote interface, so callers code against one type whichever interface is used.
 */
public class GenericThresholdManager implements EJBWrapper, Serializable {

   private static final Logger LOGGER = Logger.getLogger(GenericThresholdManager.class.getName());
   /**
    * Each constructor either assigns this or throws, and nothing reassigns it later. All business
    * calls go through it, and its concrete type decides whether local or remote semantics apply.
    */
   private Body body;

   /**
    * Creates a new instance.
    */
   public GenericThresholdManager(RemoteGenericThresholdManager remoteEJB) {
      // Fails at construction instead of at the first business call, where RemoteBody would
      // otherwise throw NullPointerException while dereferencing a null reference.
      if (remoteEJB == null) {
         throw new NullPointerException("The specified remote EJB reference cannot be null.");
      }
      body = new RemoteBody(remoteEJB);
   }

   /**
    * Creates a new instance.
    */
   public GenericThresholdManager(LocalGenericThresholdManager localEJB) {
      if (localEJB == null) {
         throw new NullPointerException("The specified local EJB reference cannot be null.");
      }
      body = new LocalBody(localEJB);
   }

   /**
    * Creates a new instance.
    */
   public GenericThresholdManager() throws CreateException, RemoteException, NamingException {
      // Prefers the local interface. A NamingException from the local lookup is swallowed and the
      // remote home is tried instead. Only the lookup is guarded, so a CreateException from
      // localHome.create() propagates and no remote fallback happens. If the remote path also
      // fails, its exception reaches the caller and the local lookup's failure is lost.
      LocalGenericThresholdManagerHome localHome = null;
      try {
         localHome = getLocalHome();
      } catch (NamingException e) {
         // no local home available; fall back to the remote interface
      }
      if (localHome != null) {
         LocalGenericThresholdManager localEJB = localHome.create();
         body = new LocalBody(localEJB);
      } else {
         RemoteGenericThresholdManager remoteEJB = createRemote();
         body = new RemoteBody(remoteEJB);
      }
   }

   /**
    * Creates a new instance.
    */
   public GenericThresholdManager(String jndiContextKey) throws CreateException, RemoteException, NamingException {
      // Same local-first choice as the no-argument constructor, except that both the local and the
      // remote lookup receive this key.
      if (jndiContextKey == null) {
         throw new NullPointerException("The specified JNDI context key cannot be null.");
      }
      LocalGenericThresholdManagerHome localHome = null;
      try {
         localHome = getLocalHome(jndiContextKey);
      } catch (NamingException e) {
         // no local home available; fall back to the remote interface
      }
      if (localHome != null) {
         LocalGenericThresholdManager localEJB = localHome.create();
         body = new LocalBody(localEJB);
      } else {
         RemoteGenericThresholdManager remoteEJB = createRemote(jndiContextKey);
         body = new RemoteBody(remoteEJB);
      }
   }

   /**
    * Creates a new instance.
    */
   public GenericThresholdManager(Context context) throws CreateException, RemoteException, NamingException {
      // Both lookups receive this Context. The class stores and closes nothing from it, so the
      // caller keeps ownership of the Context.
      if (context == null) {
         throw new NullPointerException("The specified JNDI context cannot be null.");
      }
      LocalGenericThresholdManagerHome localHome = null;
      try {
         localHome = getLocalHome(context);
      } catch (NamingException e) {
         // no local home available; fall back to the remote interface
      }
      if (localHome != null) {
         LocalGenericThresholdManager localEJB = localHome.create();
         body = new LocalBody(localEJB);
      } else {
         RemoteGenericThresholdManager remoteEJB = createRemote(context);
         body = new RemoteBody(remoteEJB);
      }
   }

   /**
    * Returns the LocalGenericThresholdManager or RemoteGenericThresholdManager held by body, typed
    * as Object, so callers must cast according to how this wrapper was built.
    */
   public Object getEJB() {
      return body.getEJB();
   }

   /**
    * Calls remove() on the bean. Body is not cleared, so later business calls on this wrapper
    * still go to the removed bean. The remote path can throw RemoteException or RemoveException,
    * the local path EJBException or RemoveException.
    */
   public void removeEJB() throws Exception {
      body.removeEJB();
   }

   public boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey) throws NullPointerException, RemoteException {
      // Every business method below uses this pattern. The three catch blocks only log at SEVERE
      // and rethrow the same object, so callers see exactly what the bean threw. Checked
      // application exceptions, such as GenericThresholdKeyInUseException from
      // createGenericThreshold, match none of the catches and pass through unlogged.
      try {
         return body.checkGenericThreshold(userCredentials, configRevisionKey, thresholdKey);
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
    * Does the same check as the key overload but identifies the threshold by name. A literal null
    * third argument matches both overloads and does not compile unless it is cast to pick one.
    */
   public boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String name) throws NullPointerException, RemoteException {
      try {
         return body.checkGenericThreshold(userCredentials, configRevisionKey, name);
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
    * Returns the key the bean assigns to the new threshold. Apart from RemoteException,
    * GenericThresholdKeyInUseException is the only checked exception callers must handle here.
    */
   public GenericThresholdKey createGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData newThresholdData) throws GenericThresholdKeyInUseException, RemoteException {
      try {
         return body.createGenericThreshold(userCredentials, configRevisionKey, newThresholdData);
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

   public void deleteGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey genericThresholdKey) throws RemoteException {
      try {
         body.deleteGenericThreshold(userCredentials, configRevisionKey, genericThresholdKey);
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
    * Takes a raw Set. Element types are not checked here, so whatever the set holds is handed to
    * the bean as it is.
    */
   public void deleteGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set genericThresholdKeys) throws RemoteException {
      try {
         body.deleteGenericThresholds(userCredentials, configRevisionKey, genericThresholdKeys);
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

   public GenericThresholdData getGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey) throws NullPointerException, RemoteException {
      try {
         return body.getGenericThreshold(userCredentials, configRevisionKey, thresholdKey);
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
    * Returns the raw Map produced by the bean. This wrapper adds no filtering, copying or typing
    * of its own, so the filter argument is interpreted entirely by the bean.
    */
   public Map getGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException {
      try {
         return body.getGenericThresholds(userCredentials, configRevisionKey, filter);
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
    * No separate key is passed, so which stored threshold changes is decided by the bean from the
    * data object alone.
    */
   public void updateGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData data) throws RemoteException {
      try {
         body.updateGenericThreshold(userCredentials, configRevisionKey, data);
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
    * The home Class is resolved through loadClass only while remoteHomeClass is null, then cached
    * there for later calls. The cast is checked at runtime, so an object of another type bound
    * under this name gives ClassCastException.
    */
   public static RemoteGenericThresholdManagerHome getRemoteHome() throws NamingException {
      return (RemoteGenericThresholdManagerHome)NamingUtilities.lookupEJB("remote/GenericThresholdManager", remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.genericthreshold.ejb.RemoteGenericThresholdManagerHome")) : remoteHomeClass);
   }

   /**
    * The explicit null check throws before any class loading or lookup. The key is passed as the
    * first argument of NamingUtilities.lookup, alongside the same name and cached class used by
    * the no-argument version.
    */
   public static RemoteGenericThresholdManagerHome getRemoteHome(String jndiContextKey) throws NullPointerException, NamingException {
      if (jndiContextKey == null) {
         throw new NullPointerException("The specified parameter cannot be null.");
      }
      return (RemoteGenericThresholdManagerHome)NamingUtilities.lookup(jndiContextKey, "remote/GenericThresholdManager", remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.genericthreshold.ejb.RemoteGenericThresholdManagerHome")) : remoteHomeClass);
   }

   /**
    * Same lookup as the key variant, but against the given Context. A null context is rejected
    * here before NamingUtilities is called.
    */
   public static RemoteGenericThresholdManagerHome getRemoteHome(Context context) throws NamingException, NullPointerException {
      if (context == null) {
         throw new NullPointerException("The specified parameter cannot be null.");
      }
      return (RemoteGenericThresholdManagerHome)NamingUtilities.lookup(context, "remote/GenericThresholdManager", remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.genericthreshold.ejb.RemoteGenericThresholdManagerHome")) : remoteHomeClass);
   }

   /**
    * Nothing is cached except the home Class, so each call repeats the lookup and creates a fresh
    * bean.
    */
   public static RemoteGenericThresholdManager createRemote() throws CreateException, RemoteException, NamingException {
      return getRemoteHome().create();
   }

   /**
    * The null check here repeats the one in getRemoteHome(String), so a null key fails with this
    * method's own message.
    */
   public static RemoteGenericThresholdManager createRemote(String jndiContextKey) throws CreateException, RemoteException, NamingException, NullPointerException {
      if (jndiContextKey == null) {
         throw new NullPointerException("The specified JNDI context key cannot be null.");
      }
      return getRemoteHome(jndiContextKey).create();
   }

   public static RemoteGenericThresholdManager createRemote(Context context) throws CreateException, RemoteException, NamingException, NullPointerException {
      if (context == null) {
         throw new NullPointerException("The specified JNDI context cannot be null.");
      }
      return getRemoteHome(context).create();
   }

   /**
    * Uses the same lazy pattern as getRemoteHome, with localHomeClass as the cache. The
    * no-argument manager and Home constructors call this first and fall back to remote only on
    * NamingException.
    */
   public static LocalGenericThresholdManagerHome getLocalHome() throws NamingException {
      return (LocalGenericThresholdManagerHome)NamingUtilities.lookupEJB("local/GenericThresholdManager", localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.genericthreshold.ejb.LocalGenericThresholdManagerHome")) : localHomeClass);
   }

   public static LocalGenericThresholdManagerHome getLocalHome(String jndiContextKey) throws NullPointerException, NamingException {
      if (jndiContextKey == null) {
         throw new NullPointerException("The specified parameter cannot be null.");
      }
      return (LocalGenericThresholdManagerHome)NamingUtilities.lookup(jndiContextKey, "local/GenericThresholdManager", localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.genericthreshold.ejb.LocalGenericThresholdManagerHome")) : localHomeClass);
   }

   public static LocalGenericThresholdManagerHome getLocalHome(Context context) throws NullPointerException, NamingException {
      if (context == null) {
         throw new NullPointerException("The specified parameter cannot be null.");
      }
      return (LocalGenericThresholdManagerHome)NamingUtilities.lookup(context, "local/GenericThresholdManager", localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.genericthreshold.ejb.LocalGenericThresholdManagerHome")) : localHomeClass);
   }

   /**
    * Unlike createRemote, the local variants declare no RemoteException. A local create that fails
    * therefore surfaces as CreateException or an unchecked exception.
    */
   public static LocalGenericThresholdManager createLocal() throws CreateException, NamingException {
      return getLocalHome().create();
   }

   public static LocalGenericThresholdManager createLocal(String jndiContextKey) throws CreateException, NamingException, NullPointerException {
      if (jndiContextKey == null) {
         throw new NullPointerException("The specified JNDI context key cannot be null.");
      }
      return getLocalHome(jndiContextKey).create();
   }

   public static LocalGenericThresholdManager createLocal(Context context) throws CreateException, NamingException, NullPointerException {
      if (context == null) {
         throw new NullPointerException("The specified JNDI context cannot be null.");
      }
      return getLocalHome(context).create();
   }

   /**
    * Gives both delegates one type so the single body field can hold either. The methods declare
    * the remote throws clauses. LocalBody narrows them, which overriding permits.
    */
   private interface Body {
      public Object getEJB();
      /**
       * Declared as throwing Exception so that both RemoteException and EJBException paths fit.
       * The outer removeEJB therefore also throws Exception.
       */
      public void removeEJB() throws Exception;
      public boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey) throws NullPointerException, RemoteException;
      public boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String name) throws NullPointerException, RemoteException;
      public GenericThresholdKey createGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData newThresholdData) throws GenericThresholdKeyInUseException, RemoteException;
      public void deleteGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey genericThresholdKey) throws RemoteException;
      public void deleteGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set genericThresholdKeys) throws RemoteException;
      public GenericThresholdData getGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey) throws NullPointerException, RemoteException;
      public Map getGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException;
      public void updateGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData data) throws RemoteException;
   }

   /**
    * Plays the role of Body for Home. Each implementation wraps one home type and puts every bean
    * its create makes inside a new GenericThresholdManager.
    */
   private interface HomeBody {
      public Object getEJBHome();
      public GenericThresholdManager create() throws CreateException, RemoteException;
   }

   /**
    * Forwards each call one to one to the remote bean with no handling of its own. Logging happens
    * in the outer class, so exceptions leave here untouched.
    */
   private static class RemoteBody implements Body, Serializable {

      /**
       * Assigned only by the private constructor. The only caller that can pass null is the outer
       * remote constructor, which rejects null first.
       */
      private RemoteGenericThresholdManager remoteEJB;

      private RemoteBody(RemoteGenericThresholdManager remoteEJB) {
         this.remoteEJB = remoteEJB;
      }

      public Object getEJB() {
         return remoteEJB;
      }

      public void removeEJB() throws RemoteException, RemoveException {
         remoteEJB.remove();
      }

      public boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey) throws NullPointerException, RemoteException {
         return remoteEJB.checkGenericThreshold(userCredentials, configRevisionKey, thresholdKey);
      }

      public boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String name) throws NullPointerException, RemoteException {
         return remoteEJB.checkGenericThreshold(userCredentials, configRevisionKey, name);
      }

      public GenericThresholdKey createGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData newThresholdData) throws GenericThresholdKeyInUseException, RemoteException {
         return remoteEJB.createGenericThreshold(userCredentials, configRevisionKey, newThresholdData);
      }

      public void deleteGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey genericThresholdKey) throws RemoteException {
         remoteEJB.deleteGenericThreshold(userCredentials, configRevisionKey, genericThresholdKey);
      }

      public void deleteGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set genericThresholdKeys) throws RemoteException {
         remoteEJB.deleteGenericThresholds(userCredentials, configRevisionKey, genericThresholdKeys);
      }

      public GenericThresholdData getGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey) throws NullPointerException, RemoteException {
         return remoteEJB.getGenericThreshold(userCredentials, configRevisionKey, thresholdKey);
      }

      public Map getGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException {
         return remoteEJB.getGenericThresholds(userCredentials, configRevisionKey, filter);
      }

      public void updateGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData data) throws RemoteException {
         remoteEJB.updateGenericThreshold(userCredentials, configRevisionKey, data);
      }

   }

   /**
    * Forwards to the local bean. Local methods declare no RemoteException, so failures arrive as
    * unchecked exceptions such as EJBException. EJBException extends RuntimeException, so the
    * outer class's RuntimeException catch logs it.
    */
   private static class LocalBody implements Body, Serializable {

      /**
       * Assigned only by the private constructor, after the outer local constructor rejects null
       * or after a home's create returns.
       */
      private LocalGenericThresholdManager localEJB;

      private LocalBody(LocalGenericThresholdManager localEJB) {
         this.localEJB = localEJB;
      }

      public Object getEJB() {
         return localEJB;
      }

      public void removeEJB() throws EJBException, RemoveException {
         localEJB.remove();
      }

      public boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey) throws NullPointerException {
         return localEJB.checkGenericThreshold(userCredentials, configRevisionKey, thresholdKey);
      }

      public boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String name) throws NullPointerException {
         return localEJB.checkGenericThreshold(userCredentials, configRevisionKey, name);
      }

      public GenericThresholdKey createGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData newThresholdData) throws GenericThresholdKeyInUseException {
         return localEJB.createGenericThreshold(userCredentials, configRevisionKey, newThresholdData);
      }

      public void deleteGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey genericThresholdKey) {
         localEJB.deleteGenericThreshold(userCredentials, configRevisionKey, genericThresholdKey);
      }

      public void deleteGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set genericThresholdKeys) {
         localEJB.deleteGenericThresholds(userCredentials, configRevisionKey, genericThresholdKeys);
      }

      public GenericThresholdData getGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey) throws NullPointerException {
         return localEJB.getGenericThreshold(userCredentials, configRevisionKey, thresholdKey);
      }

      public Map getGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException {
         return localEJB.getGenericThresholds(userCredentials, configRevisionKey, filter);
      }

      public void updateGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData data) {
         localEJB.updateGenericThreshold(userCredentials, configRevisionKey, data);
      }

   }

   /**
    * Factory for managers. Construction picks a local or remote home once, and each create() call
    * then makes a new bean through that home and returns it already wrapped.
    */
   public static class Home implements Serializable {

      /**
       * Fixed at construction and decides for the Home's lifetime whether created managers use the
       * local or the remote interface.
       */
      private HomeBody homeBody;

      /**
       * Creates a new instance.
       */
      public Home(RemoteGenericThresholdManagerHome remoteHome) {
         if (remoteHome == null) {
            throw new NullPointerException("The specified remote EJB home reference cannot be null.");
         }
         homeBody = new RemoteHomeBody(remoteHome);
      }

      /**
       * Creates a new instance.
       */
      public Home(LocalGenericThresholdManagerHome localHome) {
         if (localHome == null) {
            throw new NullPointerException("The specified local EJB home reference cannot be null.");
         }
         homeBody = new LocalHomeBody(localHome);
      }

      /**
       * Creates a new instance.
       */
      public Home() throws IllegalStateException {
         // e1 keeps the local lookup failure so that, if the remote lookup fails too, both causes
         // appear in the IllegalStateException message. When the remote lookup succeeds, e1 is
         // discarded. Unlike the manager constructors, naming failures here become an unchecked
         // exception.
         NamingException e1 = null;
         LocalGenericThresholdManagerHome localHome = null;
         try {
            localHome = GenericThresholdManager.getLocalHome();
         } catch (NamingException ex) {
            e1 = ex;
         }
         if (localHome != null) {
            homeBody = new LocalHomeBody(localHome);
         } else {
            try {
               homeBody = new RemoteHomeBody(GenericThresholdManager.getRemoteHome());
            } catch (NamingException ex) {
               throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + e1 + " ], e2=[ " + ex + " ]");
            }
         }
      }

      /**
       * Creates a new instance.
       */
      public Home(String jndiContextKey) throws NullPointerException, IllegalStateException {
         // Same fallback as the no-argument Home constructor, with both lookups made through this
         // key. The null check keeps a null key from reaching the lookups as a
         // NamingException-free NullPointerException inside them.
         if (jndiContextKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
         }
         NamingException e1 = null;
         LocalGenericThresholdManagerHome localHome = null;
         try {
            localHome = GenericThresholdManager.getLocalHome(jndiContextKey);
         } catch (NamingException ex) {
            e1 = ex;
         }
         if (localHome != null) {
            homeBody = new LocalHomeBody(localHome);
         } else {
            try {
               homeBody = new RemoteHomeBody(GenericThresholdManager.getRemoteHome(jndiContextKey));
            } catch (NamingException ex) {
               throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + e1 + " ], e2=[ " + ex + " ]");
            }
         }
      }

      /**
       * Creates a new instance.
       */
      public Home(Context context) throws NullPointerException, IllegalStateException {
         // Same fallback with a caller-owned Context. Both home lookups go through it, and neither
         // this class nor the bodies close it.
         if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
         }
         NamingException e1 = null;
         LocalGenericThresholdManagerHome localHome = null;
         try {
            localHome = GenericThresholdManager.getLocalHome(context);
         } catch (NamingException ex) {
            e1 = ex;
         }
         if (localHome != null) {
            homeBody = new LocalHomeBody(localHome);
         } else {
            try {
               homeBody = new RemoteHomeBody(GenericThresholdManager.getRemoteHome(context));
            } catch (NamingException ex) {
               throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + e1 + " ], e2=[ " + ex + " ]");
            }
         }
      }

      /**
       * Each call creates a new bean, so two calls give two independent managers. CreateException
       * and RemoteException pass through unlogged, since the logging catches live only in the
       * business methods.
       */
      public GenericThresholdManager create() throws CreateException, RemoteException {
         return homeBody.create();
      }

   }

   private static class RemoteHomeBody implements HomeBody, Serializable {

      private RemoteGenericThresholdManagerHome remoteHome;

      private RemoteHomeBody(RemoteGenericThresholdManagerHome remoteHome) {
         this.remoteHome = remoteHome;
      }

      public Object getEJBHome() {
         return remoteHome;
      }

      /**
       * Wraps through the remote constructor, whose null check throws NullPointerException if the
       * home's create ever returned null.
       */
      public GenericThresholdManager create() throws CreateException, RemoteException {
         RemoteGenericThresholdManager remoteEJB = remoteHome.create();
         return new GenericThresholdManager(remoteEJB);
      }

   }

   private static class LocalHomeBody implements HomeBody, Serializable {

      private LocalGenericThresholdManagerHome localHome;

      private LocalHomeBody(LocalGenericThresholdManagerHome localHome) {
         this.localHome = localHome;
      }

      public Object getEJBHome() {
         return localHome;
      }

      /**
       * Same as the remote variant but through the local constructor. The RemoteException in the
       * throws clause comes from HomeBody, and this path never throws it.
       */
      public GenericThresholdManager create() throws CreateException, RemoteException {
         LocalGenericThresholdManager localEJB = localHome.create();
         return new GenericThresholdManager(localEJB);
      }

   }

   /**
    * Filled on first use by the conditional expression in each remote lookup method and reused
    * afterwards. Null only means not yet loaded.
    */
   private static Class remoteHomeClass;

   /**
    * Same lazy cache for the local home interface, filled by the getLocalHome methods.
    */
   private static Class localHomeClass;

   /**
    * Loads by name with Class.forName, which also initializes the class. A missing class is
    * rethrown as NoClassDefFoundError with the ClassNotFoundException as its cause, so the lookup
    * methods need not declare a checked exception for it.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
      }
   }
}
