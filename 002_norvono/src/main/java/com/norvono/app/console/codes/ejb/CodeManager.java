/*
 * Wraps a code-manager EJB so callers use one class whether the bean is reached through its local
 * or its remote interface. Each constructor fixes a Body strategy: a passed-in reference is
 * wrapped directly; otherwise the local home is looked up in JNDI first, and the remote home is
 * used only if that lookup throws. Each code operation forwards to the body, logs any
 * RemoteException, RuntimeException or Error at SEVERE, and rethrows the same object. Static
 * helpers look up homes under "local/CodeManager" or "remote/CodeManager" through NamingUtilities
 * and create beans from them. The nested Home class makes the same local-then-remote choice for
 * homes and hands out CodeManager instances.
 */
package com.norvono.app.console.codes.ejb;

import com.norvono.app.console.codes.CodeData;
import com.norvono.app.console.codes.CodeKey;
import com.norvono.app.console.codes.CodeKeyInUseException;
import com.norvono.app.console.config.ConfigRevisionKey;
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
 * Implements EJBWrapper so callers can still reach the raw bean through getEJB. All four body
 * classes also implement Serializable, so serializing a CodeManager carries the chosen body with
 * it.
 */
public class CodeManager implements EJBWrapper, Serializable {
    private static final Logger LOGGER;

    /**
     * Each constructor assigns this exactly once or throws, so methods never see a null body;
     * whether it is LocalBody or RemoteBody decides which bean interface every call goes through.
     */
    private Body body;

    // Lazily loaded class references
    static Class codeManagerClass;
    /**
     * These Class fields are filled by loadClass on first use and then reused. Concurrent first
     * calls may each run loadClass, but both store the same Class object that Class.forName
     * returns for that name.
     */
    static Class remoteCodeManagerHomeClass;
    static Class localCodeManagerHomeClass;

    static {
        // Static fields start as null during class initialisation, so this branch always runs
        // loadClass here. The logger is named after the class's fully qualified name.
        LOGGER = Logger.getLogger((codeManagerClass == null ?
                                       (codeManagerClass = CodeManager.loadClass("com.norvono.app.console.codes.ejb.CodeManager")) :
                                       codeManagerClass).getName());
    }

    /**
     * A null reference is rejected at once, so a later operation cannot fail with a
     * NullPointerException from inside the body.
     */
    public CodeManager(RemoteCodeManager remote) {
        if (remote == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }

        body = new RemoteBody(remote);
    }

    public CodeManager(LocalCodeManager local) {
        if (local == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }

        body = new LocalBody(local);
    }

    /**
     * A NamingException from the local lookup is swallowed, so a missing local binding falls
     * through to the remote path. Once a local home is found, a CreateException from create()
     * propagates and the remote path is not tried. A NamingException from the remote lookup also
     * reaches the caller.
     */
    public CodeManager() throws CreateException, RemoteException, NamingException {
        LocalCodeManagerHome localHome = null;

        try {
            localHome = getLocalHome();
        }
        catch (NamingException ne)
        {}

        if (localHome != null) {
            LocalCodeManager local = localHome.create();
            body = new LocalBody(local);
        }
        else {
            RemoteCodeManager remote = createRemote();
            body = new RemoteBody(remote);
        }
    }

    /**
     * Same local-then-remote choice as the no-argument constructor, with both lookups made through
     * the named context factory. The null check comes first so a null name is not taken for a
     * failed local lookup and quietly passed on to the remote path.
     */
    public CodeManager(String contextFactory) throws CreateException, RemoteException, NamingException {
        if (contextFactory == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        LocalCodeManagerHome localHome = null;

        try {
            localHome = getLocalHome(contextFactory);
        }
        catch (NamingException ne)
        {}

        if (localHome != null) {
            LocalCodeManager local = localHome.create();
            body = new LocalBody(local);
        }
        else {
            RemoteCodeManager remote = createRemote(contextFactory);
            body = new RemoteBody(remote);
        }
    }

    /**
     * Same choice again, with both lookups made against the caller's Context; the null check runs
     * before either lookup.
     */
    public CodeManager(Context context) throws CreateException, RemoteException, NamingException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        LocalCodeManagerHome localHome = null;

        try {
            localHome = getLocalHome(context);
        }
        catch (NamingException ne)
        {}

        if (localHome != null) {
            LocalCodeManager local = localHome.create();
            body = new LocalBody(local);
        }
        else {
            RemoteCodeManager remote = createRemote(context);
            body = new RemoteBody(remote);
        }
    }

    /**
     * Returns a reference to the underlying EJB.
     */
    public Object getEJB() {
        // Returns a LocalCodeManager or a RemoteCodeManager depending on the body, so callers must
        // cast to the interface they expect.
        return body.getEJB();
    }

    /**
     * Remove the EJB.
     */
    public void removeEJB() throws Exception {
        // Unlike the code operations, a failure here is passed straight through without being
        // logged. The declared Exception covers both bodies: LocalBody may throw EJBException or
        // RemoveException, and RemoteBody RemoteException or RemoveException.
        body.removeEJB();
    }

    /**
     * The three catches only log; each rethrows the same object, so callers see the original type
     * and stack trace. LocalBody declares no RemoteException, so that catch applies only when a
     * RemoteBody is in use.
     */
    public CodeData getCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws NullPointerException, RemoteException {
        try {
            return body.getCode(user, revision, codeKey);
        }
        catch (RemoteException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (RuntimeException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (Error throwable) {
            LOGGER.log(Level.SEVERE, "Error caught.", throwable);
            throw throwable;
        }
    }

    /**
     * Forwards the check to the body and returns its boolean unchanged, with the same
     * log-and-rethrow handling as getCode.
     */
    public boolean checkCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws NullPointerException, RemoteException {
        try {
            return body.checkCode(user, revision, codeKey);
        }
        catch (RemoteException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (RuntimeException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (Error throwable) {
            LOGGER.log(Level.SEVERE, "Error caught.", throwable);
            throw throwable;
        }
    }

    /**
     * The returned Map is whatever the bean returns; this wrapper neither copies nor checks it.
     */
    public Map getCodes(UserCredentials user, ConfigRevisionKey revision, Filter filter) throws NullPointerException, RemoteException {
        try {
            return body.getCodes(user, revision, filter);
        }
        catch (RemoteException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (RuntimeException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (Error throwable) {
            LOGGER.log(Level.SEVERE, "Error caught.", throwable);
            throw throwable;
        }
    }

    /**
     * The type string and the filter go to the body unchanged; like the three-argument form, only
     * failures are touched, by logging them.
     */
    public Map getCodes(UserCredentials user, ConfigRevisionKey revision, String type, Filter filter) throws NullPointerException, RemoteException {
        try {
            return body.getCodes(user, revision, type, filter);
        }
        catch (RemoteException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (RuntimeException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (Error throwable) {
            LOGGER.log(Level.SEVERE, "Error caught.", throwable);
            throw throwable;
        }
    }

    /**
     * CodeKeyInUseException has no catch of its own here; it is logged only if it is itself a
     * RuntimeException or a RemoteException.
     */
    public CodeKey createCode(UserCredentials user, ConfigRevisionKey revision, CodeData code) throws CodeKeyInUseException, RemoteException {
        try {
            return body.createCode(user, revision, code);
        }
        catch (RemoteException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (RuntimeException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (Error throwable) {
            LOGGER.log(Level.SEVERE, "Error caught.", throwable);
            throw throwable;
        }
    }

    /**
     * Forwards the update and returns nothing; failures are logged and rethrown as in the other
     * operations.
     */
    public void updateCode(UserCredentials user, ConfigRevisionKey revision, CodeData code) throws RemoteException {
        try {
            body.updateCode(user, revision, code);
        }
        catch (RemoteException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (RuntimeException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (Error throwable) {
            LOGGER.log(Level.SEVERE, "Error caught.", throwable);
            throw throwable;
        }
    }

    /**
     * Forwards a single-key delete; same log-and-rethrow handling.
     */
    public void deleteCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws RemoteException {
        try {
            body.deleteCode(user, revision, codeKey);
        }
        catch (RemoteException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (RuntimeException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (Error throwable) {
            LOGGER.log(Level.SEVERE, "Error caught.", throwable);
            throw throwable;
        }
    }

    /**
     * The raw Set is passed to the bean as is, with no check on its element types here.
     */
    public void deleteCodes(UserCredentials user, ConfigRevisionKey revision, Set codes) throws RemoteException {
        try {
            body.deleteCodes(user, revision, codes);
        }
        catch (RemoteException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (RuntimeException throwable) {
            LOGGER.log(Level.SEVERE, "Exception caught.", throwable);
            throw throwable;
        }
        catch (Error throwable) {
            LOGGER.log(Level.SEVERE, "Error caught.", throwable);
            throw throwable;
        }
    }

    /**
     * Looks up "remote/CodeManager" with lookupEJB and casts the result, so an object of another
     * type bound there fails with ClassCastException. The class argument is loaded on first call
     * and cached.
     */
    public static RemoteCodeManagerHome getRemoteHome() throws NamingException {
        return (RemoteCodeManagerHome) NamingUtilities.lookupEJB("remote/CodeManager",
                remoteCodeManagerHomeClass == null ?
                        (remoteCodeManagerHomeClass = CodeManager.loadClass("com.norvono.app.console.codes.ejb.RemoteCodeManagerHome")) :
                        remoteCodeManagerHomeClass);
    }

    /**
     * Same lookup, made through NamingUtilities.lookup with the named context factory instead of
     * lookupEJB.
     */
    public static RemoteCodeManagerHome getRemoteHome(String contextFactoryName) throws NullPointerException, NamingException {
        if (contextFactoryName == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return (RemoteCodeManagerHome) NamingUtilities.lookup(contextFactoryName,
                "remote/CodeManager",
                remoteCodeManagerHomeClass == null ?
                        (remoteCodeManagerHomeClass = CodeManager.loadClass("com.norvono.app.console.codes.ejb.RemoteCodeManagerHome")) :
                        remoteCodeManagerHomeClass);
    }

    /**
     * Same lookup against the caller's Context; null is rejected before any naming call.
     */
    public static RemoteCodeManagerHome getRemoteHome(Context context) throws NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return (RemoteCodeManagerHome) NamingUtilities.lookup(context,
                "remote/CodeManager",
                remoteCodeManagerHomeClass == null ?
                        (remoteCodeManagerHomeClass = CodeManager.loadClass("com.norvono.app.console.codes.ejb.RemoteCodeManagerHome")) :
                        remoteCodeManagerHomeClass);
    }

    /**
     * Looks up the remote home and calls create() on it once per call, so each call asks the home
     * for a new bean reference.
     */
    public static RemoteCodeManager createRemote() throws CreateException, RemoteException, NamingException {
        RemoteCodeManagerHome remoteHome = null;
        RemoteCodeManager remote = null;

        remoteHome = getRemoteHome();
        remote = remoteHome.create();

        return remote;
    }

    /**
     * Named-factory variant: null is rejected first, then the home is looked up and create() is
     * called once.
     */
    public static RemoteCodeManager createRemote(String contextFactoryName) throws CreateException, RemoteException, NamingException, NullPointerException {
        if (contextFactoryName == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        RemoteCodeManagerHome remoteHome = null;
        RemoteCodeManager remote = null;

        remoteHome = getRemoteHome(contextFactoryName);
        remote = remoteHome.create();

        return remote;
    }

    /**
     * Context variant: null is rejected first, then the home is looked up and create() is called
     * once.
     */
    public static RemoteCodeManager createRemote(Context context) throws CreateException, RemoteException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        RemoteCodeManagerHome remoteHome = null;
        RemoteCodeManager remote = null;

        remoteHome = getRemoteHome(context);
        remote = remoteHome.create();

        return remote;
    }

    /**
     * The constructors and the no-argument Home rely on this throwing NamingException when the
     * local binding is absent, which triggers the remote fallback.
     */
    public static LocalCodeManagerHome getLocalHome() throws NamingException {
        return (LocalCodeManagerHome) NamingUtilities.lookupEJB("local/CodeManager",
                localCodeManagerHomeClass == null ?
                        (localCodeManagerHomeClass = CodeManager.loadClass("com.norvono.app.console.codes.ejb.LocalCodeManagerHome")) :
                        localCodeManagerHomeClass);
    }

    /**
     * Named-factory variant of the local lookup; a null name is rejected before any naming call.
     */
    public static LocalCodeManagerHome getLocalHome(String contextFactoryName) throws NullPointerException, NamingException {
        if (contextFactoryName == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return (LocalCodeManagerHome) NamingUtilities.lookup(contextFactoryName,
                "local/CodeManager",
                localCodeManagerHomeClass == null ?
                        (localCodeManagerHomeClass = CodeManager.loadClass("com.norvono.app.console.codes.ejb.LocalCodeManagerHome")) :
                        localCodeManagerHomeClass);
    }

    /**
     * Context variant of the local lookup; a null context is rejected before any naming call.
     */
    public static LocalCodeManagerHome getLocalHome(Context context) throws NullPointerException, NamingException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return (LocalCodeManagerHome) NamingUtilities.lookup(context,
                "local/CodeManager",
                localCodeManagerHomeClass == null ?
                        (localCodeManagerHomeClass = CodeManager.loadClass("com.norvono.app.console.codes.ejb.LocalCodeManagerHome")) :
                        localCodeManagerHomeClass);
    }

    /**
     * Declares no RemoteException because it works only through the local home interface.
     */
    public static LocalCodeManager createLocal() throws CreateException, NamingException {
        LocalCodeManagerHome localHome = null;
        LocalCodeManager local = null;

        localHome = getLocalHome();
        local = localHome.create();

        return local;
    }

    /**
     * Named-factory variant: looks up the local home, then calls create() once.
     */
    public static LocalCodeManager createLocal(String contextFactoryName) throws CreateException, NamingException, NullPointerException {
        if (contextFactoryName == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        LocalCodeManagerHome localHome = null;
        LocalCodeManager local = null;

        localHome = getLocalHome(contextFactoryName);
        local = localHome.create();

        return local;
    }

    /**
     * Context variant: looks up the local home, then calls create() once.
     */
    public static LocalCodeManager createLocal(Context context) throws CreateException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        LocalCodeManagerHome localHome = null;
        LocalCodeManager local = null;

        localHome = getLocalHome(context);
        local = localHome.create();

        return local;
    }

    /**
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError, with the original as its
     * cause. This lets the static initializer and the lazy lookups inside expressions use it
     * without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }

    /**
     * Factory for CodeManager objects built on a home interface rather than on a bean reference;
     * the constructor decides once whether homes are local or remote.
     */
    public static class Home implements Serializable {
        private HomeBody homeBody;

        public Home(RemoteCodeManagerHome remote) {
            if (remote == null) {
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            }

            homeBody = new RemoteHomeBody(remote);
        }

        public Home(LocalCodeManagerHome local) {
            if (local == null) {
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            }

            homeBody = new LocalHomeBody(local);
        }

        /**
         * Unlike the CodeManager constructors, the local NamingException is kept so it can be
         * reported if the remote lookup also fails. Naming failures are turned into
         * IllegalStateException, so this constructor declares no checked exceptions.
         */
        public Home() throws IllegalStateException {
            LocalCodeManagerHome localHome = null;
            NamingException exception1 = null;

            try {
                localHome = getLocalHome();
            }
            catch (NamingException namingException) {
                exception1 = namingException;
            }

            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            }
            else {
                try {
                    RemoteCodeManagerHome remoteHome = getRemoteHome();
                    homeBody = new RemoteHomeBody(remoteHome);
                }
                catch (NamingException namingException) {
                    // e1 is the local failure and e2 the remote one. e1 prints as "null" if the
                    // local lookup returned null without throwing.
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  " +
                                                            "e1={ " + exception1 + " ], e2=[ " + namingException + " ]");
                }
            }
        }

        /**
         * Same fallback through a named context factory; the null check runs before either lookup
         * so it is not reported as a naming failure.
         */
        public Home(String contextFactoryName) throws NullPointerException, IllegalStateException {
            if (contextFactoryName == null) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }

            LocalCodeManagerHome localHome = null;
            NamingException exception1 = null;

            try {
                localHome = getLocalHome(contextFactoryName);
            }
            catch (NamingException namingException) {
                exception1 = namingException;
            }

            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            }
            else {
                try {
                    RemoteCodeManagerHome remoteHome = getRemoteHome(contextFactoryName);
                    homeBody = new RemoteHomeBody(remoteHome);
                }
                catch (NamingException namingException) {
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  " +
                                                            "e1={ " + exception1 + " ], e2=[ " + namingException + " ]");
                }
            }
        }

        /**
         * Same fallback against the caller's Context, with the null check first.
         */
        public Home(Context context) throws NullPointerException, IllegalStateException {
            if (context == null) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }

            LocalCodeManagerHome localHome = null;
            NamingException exception1 = null;

            try {
                localHome = getLocalHome(context);
            }
            catch (NamingException namingException) {
                exception1 = namingException;
            }

            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            }
            else {
                try {
                    RemoteCodeManagerHome remoteHome = getRemoteHome(context);
                    homeBody = new RemoteHomeBody(remoteHome);
                }
                catch (NamingException namingException) {
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  " +
                                                            "e1={ " + exception1 + " ], e2=[ " + namingException + " ]");
                }
            }
        }

        /**
         * Each call creates a new bean through the stored home and wraps it in a new CodeManager
         * of the matching local or remote kind.
         */
        public CodeManager create() throws CreateException, RemoteException {
            return homeBody.create();
        }
    }

    /**
     * One method per public operation of CodeManager, so the outer class can forward calls without
     * knowing whether the bean is local or remote.
     */
    private interface Body {
        public Object getEJB();

        public void removeEJB() throws Exception;

        public CodeData getCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws NullPointerException, RemoteException;

        public boolean checkCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws NullPointerException, RemoteException;

        public Map getCodes(UserCredentials user, ConfigRevisionKey revision, Filter filter) throws NullPointerException, RemoteException;

        public Map getCodes(UserCredentials user, ConfigRevisionKey revision, String type, Filter filter) throws NullPointerException, RemoteException;

        public CodeKey createCode(UserCredentials user, ConfigRevisionKey revision, CodeData code) throws CodeKeyInUseException, RemoteException;

        public void updateCode(UserCredentials user, ConfigRevisionKey revision, CodeData code) throws RemoteException;

        public void deleteCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws RemoteException;

        public void deleteCodes(UserCredentials user, ConfigRevisionKey revision, Set codes) throws RemoteException;
    }

    /**
     * Its methods declare no RemoteException, which matches a local bean interface; everything
     * else is a direct call on the held reference.
     */
    private static class LocalBody implements Body, Serializable {
        private LocalCodeManager local;

        private LocalBody(LocalCodeManager local) {
            this.local = local;
        }

        public Object getEJB() {
            return local;
        }

        /**
         * Removes the bean through its local interface; the outer removeEJB passes any failure on
         * unlogged.
         */
        public void removeEJB() throws EJBException, RemoveException {
            local.remove();
        }

        public CodeData getCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws NullPointerException {
            return local.getCode(user, revision, codeKey);
        }

        public boolean checkCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws NullPointerException {
            return local.checkCode(user, revision, codeKey);
        }

        public Map getCodes(UserCredentials user, ConfigRevisionKey revision, Filter filter) throws NullPointerException {
            return local.getCodes(user, revision, filter);
        }

        public Map getCodes(UserCredentials user, ConfigRevisionKey revision, String type, Filter filter) throws NullPointerException {
            return local.getCodes(user, revision, type, filter);
        }

        public CodeKey createCode(UserCredentials user, ConfigRevisionKey revision, CodeData code) throws CodeKeyInUseException {
            return local.createCode(user, revision, code);
        }

        public void updateCode(UserCredentials user, ConfigRevisionKey revision, CodeData code) {
            local.updateCode(user, revision, code);
        }

        public void deleteCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) {
            local.deleteCode(user, revision, codeKey);
        }

        public void deleteCodes(UserCredentials user, ConfigRevisionKey revision, Set codes) {
            local.deleteCodes(user, revision, codes);
        }
    }

    /**
     * Mirrors LocalBody, but every operation may also throw RemoteException, which the outer
     * methods log before rethrowing.
     */
    private static class RemoteBody implements Body, Serializable {
        private RemoteCodeManager remote;

        private RemoteBody(RemoteCodeManager remote) {
            this.remote = remote;
        }

        public Object getEJB() {
            return remote;
        }

        /**
         * Removes the bean through its remote interface; RemoteException and RemoveException reach
         * the caller unlogged.
         */
        public void removeEJB() throws RemoteException, RemoveException {
            remote.remove();
        }

        public CodeData getCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws NullPointerException, RemoteException {
            return remote.getCode(user, revision, codeKey);
        }

        public boolean checkCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws NullPointerException, RemoteException {
            return remote.checkCode(user, revision, codeKey);
        }

        public Map getCodes(UserCredentials user, ConfigRevisionKey revision, Filter filter) throws NullPointerException, RemoteException {
            return remote.getCodes(user, revision, filter);
        }

        public Map getCodes(UserCredentials user, ConfigRevisionKey revision, String type, Filter filter) throws NullPointerException, RemoteException {
            return remote.getCodes(user, revision, type, filter);
        }

        public CodeKey createCode(UserCredentials user, ConfigRevisionKey revision, CodeData code) throws CodeKeyInUseException, RemoteException {
            return remote.createCode(user, revision, code);
        }

        public void updateCode(UserCredentials user, ConfigRevisionKey revision, CodeData code) throws RemoteException {
            remote.updateCode(user, revision, code);
        }

        public void deleteCode(UserCredentials user, ConfigRevisionKey revision, CodeKey codeKey) throws RemoteException {
            remote.deleteCode(user, revision, codeKey);
        }

        public void deleteCodes(UserCredentials user, ConfigRevisionKey revision, Set codes) throws RemoteException {
            remote.deleteCodes(user, revision, codes);
        }
    }

    /**
     * Lets Home create wrappers without knowing which kind of home it holds; getEJBHome returns
     * the raw home object.
     */
    private interface HomeBody {
        public Object getEJBHome();

        public CodeManager create() throws CreateException, RemoteException;
    }

    private static class LocalHomeBody implements HomeBody, Serializable {
        private LocalCodeManagerHome localHome;

        private LocalHomeBody(LocalCodeManagerHome localHome) {
            this.localHome = localHome;
        }

        public Object getEJBHome() {
            return localHome;
        }

        /**
         * The new bean is wrapped through the LocalCodeManager constructor, so the resulting
         * CodeManager uses a LocalBody.
         */
        public CodeManager create() throws CreateException, RemoteException {
            LocalCodeManager local = localHome.create();
            return new CodeManager(local);
        }
    }

    private static class RemoteHomeBody implements HomeBody, Serializable {
        private RemoteCodeManagerHome remoteHome;

        private RemoteHomeBody(RemoteCodeManagerHome remoteHome) {
            this.remoteHome = remoteHome;
        }

        public Object getEJBHome() {
            return remoteHome;
        }

        /**
         * The new bean is wrapped through the RemoteCodeManager constructor, so the resulting
         * CodeManager uses a RemoteBody.
         */
        public CodeManager create() throws CreateException, RemoteException {
            RemoteCodeManager remote = remoteHome.create();
            return new CodeManager(remote);
        }
    }
}
