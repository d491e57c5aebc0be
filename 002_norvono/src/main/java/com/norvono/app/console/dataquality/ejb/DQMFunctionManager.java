/*
 * Gives callers one object for the DQM function manager session bean that behaves the same whether
 * the bean is reached through its local or its remote interface. Each instance holds a Body,
 * either LocalBody or RemoteBody, chosen once at construction, and forwards every business call to
 * it. The lookup constructors try the local home in JNDI first and fall back to the remote home
 * when that lookup throws or returns null. Static helpers look up either home and create beans
 * from it. The nested Home class makes the same local-then-remote choice for homes and builds new
 * managers through a HomeBody.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.dataquality.DQMFunctionData;
import com.norvono.app.console.dataquality.DQMFunctionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

public class DQMFunctionManager implements EJBWrapper, Serializable {
    
    /**
     * The logger is named after this class's fully qualified name, taken from the Class object
     * that classForName loads and stores in dqmFunctionManagerClass on first use.
     */
    private static final Logger LOGGER = Logger.getLogger((DQMFunctionManager.dqmFunctionManagerClass == null ? DQMFunctionManager.dqmFunctionManagerClass = classForName("com.norvono.app.console.dataquality.ejb.DQMFunctionManager") : DQMFunctionManager.dqmFunctionManagerClass).getName());
    /**
     * Set by every constructor that does not throw and never reassigned, so the choice of local or
     * remote interface is fixed for the life of the instance; getEJB, removeEJB and the business
     * methods all delegate to it.
     */
    private Body body;
    /**
     * These three fields cache Class objects that are passed to NamingUtilities with each lookup;
     * each is filled on first use by a null check followed by classForName.
     */
    static Class dqmFunctionManagerClass;
    static Class remoteHomeClass;
    static Class localHomeClass;
    
    /**
     * Wraps an already created remote bean; a null reference is rejected here rather than failing
     * later on the first call.
     */
    public DQMFunctionManager(RemoteDQMFunctionManager remote) {
        if (remote == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        } else {
            body = new RemoteBody(remote);
            return;
        }
    }

    /**
     * Local-interface counterpart of the remote constructor, with the same null check.
     */
    public DQMFunctionManager(LocalDQMFunctionManager local) {
        if (local == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        } else {
            body = new LocalBody(local);
            return;
        }
    }

    /**
     * Uses the default JNDI lookup. A NamingException from the local lookup is swallowed so that
     * the remote path is tried; failures from the remote lookup or from either create() call
     * propagate, and no instance is built.
     */
    public DQMFunctionManager() throws CreateException, RemoteException, NamingException {
        LocalDQMFunctionManagerHome home;
        home = null;
        try {
            home = getLocalHome();
        } catch (NamingException e) {
            // no local home available; fall back to the remote interface
        }
        
        // This branch also covers a local lookup that returned null without throwing.
        if (home != null) {
            LocalDQMFunctionManager local = home.create();
            body = new LocalBody(local);
        } else {
            RemoteDQMFunctionManager remote = createRemote();
            body = new RemoteBody(remote);
        }
    }

    /**
     * Makes the same local-then-remote choice as the no-argument constructor, but resolves both
     * names through the initial context identified by the given key.
     */
    public DQMFunctionManager(String jndiContext) throws CreateException, RemoteException, NamingException {
        if (jndiContext == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        } else {
            LocalDQMFunctionManagerHome home = null;
            try {
                home = getLocalHome(jndiContext);
            } catch (NamingException e) {
                // no local home available; fall back to the remote interface
            }
            if (home != null) {
                LocalDQMFunctionManager local = home.create();
                body = new LocalBody(local);
            } else {
                RemoteDQMFunctionManager remote = createRemote(jndiContext);
                body = new RemoteBody(remote);
            }
            return;
        }
    }

    /**
     * Same as the string-key constructor, but the lookups run against the given context.
     */
    public DQMFunctionManager(Context jndiContext) throws CreateException, RemoteException, NamingException {
        if (jndiContext == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        } else {
            LocalDQMFunctionManagerHome home = null;
            try {
                home = getLocalHome(jndiContext);
            } catch (NamingException e) {
                // no local home available; fall back to the remote interface
            }
            if (home != null) {
                LocalDQMFunctionManager local = home.create();
                body = new LocalBody(local);
            } else {
                RemoteDQMFunctionManager remote = createRemote(jndiContext);
                body = new RemoteBody(remote);
            }
            return;
        }
    }

    /**
     * Returns the underlying LocalDQMFunctionManager or RemoteDQMFunctionManager, so callers must
     * check its type before casting.
     */
    public Object getEJB() {
        return body.getEJB();
    }

    /**
     * Removes the bean through its own remove(). It is declared to throw Exception because the
     * local and remote bodies throw different checked exceptions, and the wrapper keeps its
     * reference afterwards.
     */
    public void removeEJB() throws Exception {
        body.removeEJB();
    }

    /**
     * Fetches one function's data for the key. Any RemoteException, RuntimeException or Error is
     * logged at SEVERE with its stack trace and rethrown unchanged, so callers still see the
     * original throwable; the other two business methods follow the same pattern.
     */
    public DQMFunctionData getDQMFunction(UserCredentials credentials, DQMFunctionKey key) throws NullPointerException, RemoteException {
        try {
            return body.getDQMFunction(credentials, key);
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
     * Returns the bean's boolean answer for these credentials and this key; what true means is
     * decided by the bean.
     */
    public boolean checkDQMFunction(UserCredentials credentials, DQMFunctionKey key) throws NullPointerException, RemoteException {
        try {
            return body.checkDQMFunction(credentials, key);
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
     * Passes the credentials and filter to the bean and returns its raw Map; the key and value
     * types are set by the bean.
     */
    public Map getDQMFunctions(UserCredentials credentials, Filter filter) throws NullPointerException, RemoteException {
        try {
            return body.getDQMFunctions(credentials, filter);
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
     * Looks up the remote home under the name remote/DQMFunctionManager with the default lookup.
     * Whichever of the three overloads runs first fills the remoteHomeClass cache.
     */
    public static RemoteDQMFunctionManagerHome getRemoteHome() throws NamingException {
                return (RemoteDQMFunctionManagerHome) NamingUtilities.lookupEJB("remote/DQMFunctionManager", remoteHomeClass == null ? remoteHomeClass = classForName("com.norvono.app.console.dataquality.ejb.RemoteDQMFunctionManagerHome") : remoteHomeClass);
    }

    /**
     * Resolves the same name through the initial context identified by initialCtxKey instead of
     * the default one.
     */
    public static RemoteDQMFunctionManagerHome getRemoteHome(String initialCtxKey) throws NullPointerException, NamingException {
        if (initialCtxKey == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        } else {
            return (RemoteDQMFunctionManagerHome) NamingUtilities.lookup(initialCtxKey, "remote/DQMFunctionManager", remoteHomeClass == null ? remoteHomeClass = classForName("com.norvono.app.console.dataquality.ejb.RemoteDQMFunctionManagerHome") : remoteHomeClass);
        }
    }

    public static RemoteDQMFunctionManagerHome getRemoteHome(Context initialCtx) throws NamingException, NullPointerException {
        if (initialCtx == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        } else {
            return (RemoteDQMFunctionManagerHome) NamingUtilities.lookup(initialCtx, "remote/DQMFunctionManager", remoteHomeClass == null ? remoteHomeClass = classForName("com.norvono.app.console.dataquality.ejb.RemoteDQMFunctionManagerHome") : remoteHomeClass);
        }
    }

    /**
     * Creates a new remote bean from the default remote home; lookup and create() failures
     * propagate as they are.
     */
    public static RemoteDQMFunctionManager createRemote() throws CreateException, RemoteException, NamingException {
        RemoteDQMFunctionManagerHome home = getRemoteHome();
        return home.create();
    }

    /**
     * This null check repeats the one in getRemoteHome(String) so that its message names the JNDI
     * context key.
     */
    public static RemoteDQMFunctionManager createRemote(String initialCtxKey) throws CreateException, RemoteException, NamingException, NullPointerException {
        if (initialCtxKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        } else {
            RemoteDQMFunctionManagerHome home = getRemoteHome(initialCtxKey);
            return home.create();
        }
    }

    public static RemoteDQMFunctionManager createRemote(Context initialCtx) throws CreateException, RemoteException, NamingException, NullPointerException {
        if (initialCtx == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        } else {
            RemoteDQMFunctionManagerHome home = getRemoteHome(initialCtx);
            return home.create();
        }
    }

    /**
     * Local counterpart of getRemoteHome, using the name local/DQMFunctionManager and the
     * localHomeClass cache.
     */
    public static LocalDQMFunctionManagerHome getLocalHome() throws NamingException {
                return (LocalDQMFunctionManagerHome) NamingUtilities.lookupEJB("local/DQMFunctionManager", localHomeClass == null ? localHomeClass = classForName("com.norvono.app.console.dataquality.ejb.LocalDQMFunctionManagerHome") : localHomeClass);
    }

    
    public static LocalDQMFunctionManagerHome getLocalHome(String initialCtxKey) throws NullPointerException, NamingException {
        if (initialCtxKey == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        } else {
            return (LocalDQMFunctionManagerHome) NamingUtilities.lookup(initialCtxKey, "local/DQMFunctionManager", localHomeClass == null ? localHomeClass = classForName("com.norvono.app.console.dataquality.ejb.LocalDQMFunctionManagerHome") : localHomeClass);
        }
    }

    public static LocalDQMFunctionManagerHome getLocalHome(Context initialCtx) throws NullPointerException, NamingException {
        if (initialCtx == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        } else {
            return (LocalDQMFunctionManagerHome) NamingUtilities.lookup(initialCtx, "local/DQMFunctionManager", localHomeClass == null ? localHomeClass = classForName("com.norvono.app.console.dataquality.ejb.LocalDQMFunctionManagerHome") : localHomeClass);
        }
    }

    /**
     * Creates a local bean from the default local home; unlike createRemote, it declares no
     * RemoteException.
     */
    public static LocalDQMFunctionManager createLocal() throws CreateException, NamingException {
        LocalDQMFunctionManagerHome home = getLocalHome();
        return home.create();
    }

    
    public static LocalDQMFunctionManager createLocal(String initialCtxKey) throws CreateException, NamingException, NullPointerException {
        if (initialCtxKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        } else {
            LocalDQMFunctionManagerHome home = getLocalHome(initialCtxKey);
            return home.create();
        }
    }

    public static LocalDQMFunctionManager createLocal(Context initialCtx) throws CreateException, NamingException, NullPointerException {
        if (initialCtx == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        } else {
            LocalDQMFunctionManagerHome home = getLocalHome(initialCtx);
            return home.create();
        }
    }


    /**
     * Loads a class by name for the static caches. A missing class becomes a NoClassDefFoundError
     * with the ClassNotFoundException kept as its cause, so the field initializer and static
     * methods need no checked exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, hence the cast back to NoClassDefFoundError.
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }

    
    /**
     * Serializable factory for managers. It holds one home, local or remote, in a HomeBody and
     * turns each create() call into a new DQMFunctionManager bound to a freshly created bean.
     */
    public static class Home implements Serializable {

        private HomeBody homeBody;

        public Home(RemoteDQMFunctionManagerHome remoteHome) {
            if (remoteHome == null) {
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            } else {
                homeBody = new RemoteHomeBody(remoteHome);
                return;
            }
        }

        public Home(LocalDQMFunctionManagerHome localHome) {
            if (localHome == null) {
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            } else {
                homeBody = new LocalHomeBody(localHome);
                return;
            }
        }

        /**
         * Unlike the outer constructors, this one reports a lookup failure as an unchecked
         * IllegalStateException instead of a NamingException.
         */
        public Home() throws IllegalStateException {
            
            // Keeps the local lookup failure so that it can be reported together with the remote
            // one; it stays null when the local lookup returned null without throwing.
            NamingException e1 = null;
            LocalDQMFunctionManagerHome localHome = null;
            try {
                localHome = DQMFunctionManager.getLocalHome();
            } catch (NamingException e) {
                e1 = e;
            }

            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    RemoteDQMFunctionManagerHome remoteHome = DQMFunctionManager.getRemoteHome();
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e2) {
                    // Both causes enter the message only as text, so their stack traces are not
                    // chained to the new exception.
                    throw new IllegalStateException((new StringBuffer()).append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(e1).append(" ], e2=[ ").append(e2).append(" ]").toString());
                }
            }
        }

        /**
         * A null key is rejected before any lookup; otherwise the same local-then-remote choice is
         * made through the context that the key names.
         */
        public Home(String jndiContext) throws NullPointerException, IllegalStateException {
            if (jndiContext == null) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }
            
            NamingException e1 = null;
            LocalDQMFunctionManagerHome localHome = null;
            try {
                localHome = DQMFunctionManager.getLocalHome(jndiContext);
            } catch (NamingException e) {
                e1 = e;
            }

            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    RemoteDQMFunctionManagerHome remoteHome = DQMFunctionManager.getRemoteHome(jndiContext);
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e2) {
                    throw new IllegalStateException((new StringBuffer()).append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(e1).append(" ], e2=[ ").append(e2).append(" ]").toString());
                }
            }
            return;
        }

        /**
         * Same as the key-based constructor, but uses the given context.
         */
        public Home(Context initialCtx) throws NullPointerException, IllegalStateException {
            if (initialCtx == null) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }
            
            NamingException e1 = null;
            LocalDQMFunctionManagerHome localHome = null;
            try {
                localHome = DQMFunctionManager.getLocalHome(initialCtx);
            } catch (NamingException e) {
                e1 = e;
            }

            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    RemoteDQMFunctionManagerHome remoteHome = DQMFunctionManager.getRemoteHome(initialCtx);
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e2) {
                    throw new IllegalStateException((new StringBuffer()).append("Neither the local nor the remote home interface could be found in JNDI.  e1={ ").append(e1).append(" ], e2=[ ").append(e2).append(" ]").toString());
                }
            }
            return;
        }

        /**
         * Each call creates a new bean and a new wrapper; a CreateException or RemoteException
         * from the home propagates to the caller.
         */
        public DQMFunctionManager create() throws CreateException, RemoteException {
            return homeBody.create();
        }
    }
    /**
     * Hides whether a local or remote home is held, so Home needs no branching after construction.
     */
    private static interface HomeBody {

        public abstract Object getEJBHome();

        public abstract DQMFunctionManager create() throws CreateException, RemoteException;
    }

    /**
     * Holds a local home; create() wraps each new local bean with the outer class's local
     * constructor.
     */
    private static class LocalHomeBody implements HomeBody, Serializable {

        public Object getEJBHome() {
            return localHome;
        }

        public DQMFunctionManager create() throws CreateException, RemoteException {
            LocalDQMFunctionManager localEJB = localHome.create();
            return new DQMFunctionManager(localEJB);
        }

        private LocalDQMFunctionManagerHome localHome;

        private LocalHomeBody(LocalDQMFunctionManagerHome localHome) {
            this.localHome = localHome;
        }
    }

    /**
     * Remote counterpart of LocalHomeBody, wrapping each new remote bean with the outer class's
     * remote constructor.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable {

        public Object getEJBHome() {
            return remoteHome;
        }

        public DQMFunctionManager create() throws CreateException, RemoteException {
            RemoteDQMFunctionManager remoteEJB = remoteHome.create();
            return new DQMFunctionManager(remoteEJB);
        }

        private RemoteDQMFunctionManagerHome remoteHome;

        private RemoteHomeBody(RemoteDQMFunctionManagerHome remoteHome) {
            this.remoteHome = remoteHome;
        }
    }
    /**
     * Common interface for the local and remote bean references. The outer class calls only these
     * methods, so a new business method must be added here and in both bodies.
     */
    private static interface Body {

        public abstract Object getEJB();

        public abstract void removeEJB() throws Exception;

        public abstract DQMFunctionData getDQMFunction(UserCredentials usercredentials, DQMFunctionKey dqmfunctionkey)
                throws NullPointerException, RemoteException;

        public abstract boolean checkDQMFunction(UserCredentials usercredentials, DQMFunctionKey dqmfunctionkey)
                throws NullPointerException, RemoteException;

        public abstract Map getDQMFunctions(UserCredentials usercredentials, Filter filter)
                throws NullPointerException, RemoteException;
    }

    /**
     * Forwards each call straight to the local bean; none of its business methods declare
     * RemoteException.
     */
    private static class LocalBody implements Body, Serializable {

        public Object getEJB() {
            return localEJB;
        }

        /**
         * EJBException is unchecked, and RemoveException comes from the local bean's remove().
         */
        public void removeEJB() throws EJBException, RemoveException {
            localEJB.remove();
        }

        public DQMFunctionData getDQMFunction(UserCredentials c, DQMFunctionKey key) throws NullPointerException {
            return localEJB.getDQMFunction(c, key);
        }

        public boolean checkDQMFunction(UserCredentials c, DQMFunctionKey key) throws NullPointerException {
            return localEJB.checkDQMFunction(c, key);
        }

        public Map getDQMFunctions(UserCredentials c, Filter filter) throws NullPointerException {
            return localEJB.getDQMFunctions(c, filter);
        }

        private LocalDQMFunctionManager localEJB;

        private LocalBody(LocalDQMFunctionManager localEJB) {
            this.localEJB = localEJB;
        }
    }

    /**
     * Forwards each call to the remote bean, so any call may throw RemoteException, which the
     * outer class logs and rethrows.
     */
    private static class RemoteBody implements Body, Serializable {

        public Object getEJB() {
            return remoteEJB;
        }

        public void removeEJB() throws RemoteException, RemoveException {
            remoteEJB.remove();
        }

        public DQMFunctionData getDQMFunction(UserCredentials c, DQMFunctionKey key)
                throws NullPointerException, RemoteException {
            return remoteEJB.getDQMFunction(c, key);
        }

        public boolean checkDQMFunction(UserCredentials c, DQMFunctionKey key)
                throws NullPointerException, RemoteException {
            return remoteEJB.checkDQMFunction(c, key);
        }

        public Map getDQMFunctions(UserCredentials c, Filter filter)
                throws NullPointerException, RemoteException {
            return remoteEJB.getDQMFunctions(c, filter);
        }

        private RemoteDQMFunctionManager remoteEJB;

        private RemoteBody(RemoteDQMFunctionManager remoteEJB) {
            this.remoteEJB = remoteEJB;
        }
    }
}
