package com.norvono.app.console.settings.ejb;

import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.settings.ConsoleSettings;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * <p>
 * The classes and methods in this class can be used for both remote and local EJB implementations. The difference
 * between remote and local access is determined at runtime by the constructor used:
 * <ul>
 * <li>If the local home interface can be found in JNDI at <code>local/ConsoleSettingsManager</code>, the local
 * interface will be used.</li>
 * <li>Otherwise the remote home interface at <code>remote/ConsoleSettingsManager</code> will be used.</li>
 * <li>If neither can be found, an exception will be thrown.</li>
 * </ul>
 * </p>
 */
public class ConsoleSettingsManager implements EJBWrapper, Serializable {

    // /////////////////////////////////////////////////////////////////////////////
    // private static final fields
    private static final Logger LOGGER = Logger.getLogger(ConsoleSettingsManager.class.getName());

    // /////////////////////////////////////////////////////////////////////////////
    // private fields
    private Body body;

    // /////////////////////////////////////////////////////////////////////////////
    // public constructors
    /**
     * Constructor used to create remote interface instances.
     * 
     * @param remoteEJB remote interface instance to use.
     * @throws NullPointerException if the given parameter is <code>null</code>.
     */
    public ConsoleSettingsManager(RemoteConsoleSettingsManager remoteEJB) {

        super();

        if (remoteEJB == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }

        // The body is set once in each constructor and never replaced, and every public instance
        // method delegates to it.
        this.body = new RemoteBody(remoteEJB);
    }

    /**
     * Constructor used to create local interface instances.
     * 
     * @param localEJB local interface instance to use.
     * @throws NullPointerException if the given parameter is <code>null</code>.
     */
    public ConsoleSettingsManager(LocalConsoleSettingsManager localEJB) {

        super();

        if (localEJB == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }

        this.body = new LocalBody(localEJB);
    }

    /**
     * Default constructor that creates the EJB instance from the local home interface first, if possible. Otherwise,
     * the EJB will be created and accessed remotely.
     * 
     * @throws CreateException if a new EJB cannot be created.
     * @throws RemoteException if a communications or system exception occurs during the execution of a remote method
     *             call.
     * @throws NamingException if EJBHome cannot be found in JNDI.
     */
    public ConsoleSettingsManager() throws CreateException, RemoteException, NamingException {

        super();

        LocalConsoleSettingsManagerHome localHome = null;

        // A failed local lookup only means "try remote", so its NamingException is dropped here
        // and never reported.
        try {
            localHome = getLocalHome();
        } catch (NamingException nameX) {
            // Can be expected.
        }

        // This covers both a lookup that threw and one that returned null; either way the remote
        // path is taken.
        if (localHome != null) {

            // Once a local home is found, a CreateException from it propagates and there is no
            // fallback to remote.
            LocalConsoleSettingsManager localEJB = localHome.create();
            this.body = new LocalBody(localEJB);

        } else {

            // If the remote lookup fails as well, only the remote NamingException reaches the
            // caller.
            RemoteConsoleSettingsManager remoteEJB = createRemote();
            this.body = new RemoteBody(remoteEJB);

        }
    }

    /**
     * Constructor that takes the JNDI context key as a parameter and creates the EJB instance from the local home
     * interface first, if possible. Otherwise, the EJB will be created and accessed remotely.
     * 
     * @param key JNDI context key.
     * @throws CreateException if a new EJB cannot be created.
     * @throws RemoteException if a communications or system exception occurs during the execution of a remote method
     *             call.
     * @throws NamingException if EJBHome cannot be found in JNDI.
     * @throws NullPointerException if the given parameter is <code>null</code>.
     */
    public ConsoleSettingsManager(String key) throws CreateException, RemoteException, NamingException {

        super();

        // Checked before any lookup. getLocalHome(key) would also throw NullPointerException, and
        // the NamingException handler below would not catch it.
        if (key == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        LocalConsoleSettingsManagerHome localHome = null;

        try {
            // Same local-first fallback as the default constructor, with both homes resolved
            // through the given key.
            localHome = getLocalHome(key);
        } catch (NamingException nameX) {
            // Can be expected.
        }

        if (localHome != null) {

            LocalConsoleSettingsManager localEJB = localHome.create();
            this.body = new LocalBody(localEJB);

        } else {

            RemoteConsoleSettingsManager remoteEJB = createRemote(key);
            this.body = new RemoteBody(remoteEJB);

        }
    }

    /**
     * Constructor that takes the JNDI context as a parameter and creates the EJB instance from the local home
     * interface first, if possible. Otherwise, the EJB will be created and accessed remotely.
     * 
     * @param key JNDI context.
     * @throws CreateException if a new EJB cannot be created.
     * @throws RemoteException if a communications or system exception occurs during the execution of a remote method
     *             call.
     * @throws NamingException if EJBHome cannot be found in JNDI.
     * @throws NullPointerException if the given parameter is <code>null</code>.
     */
    public ConsoleSettingsManager(Context key) throws CreateException, RemoteException, NamingException {

        super();

        if (key == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        LocalConsoleSettingsManagerHome localHome = null;

        try {
            // Same local-first fallback as the default constructor, with both homes resolved
            // through the given context.
            localHome = getLocalHome(key);
        } catch (NamingException nameX) {
            // Can be expected.
        }

        if (localHome != null) {

            LocalConsoleSettingsManager localEJB = localHome.create();
            this.body = new LocalBody(localEJB);

        } else {

            RemoteConsoleSettingsManager remoteEJB = createRemote(key);
            this.body = new RemoteBody(remoteEJB);

        }
    }

    // /////////////////////////////////////////////////////////////////////////////
    // public methods
    public Object getEJB() {
        // Returns the local or the remote component picked at construction, so callers must check
        // its type before casting.
        return this.body.getEJB();
    }

    /**
     * Declared as Exception because the remote body throws RemoteException and RemoveException,
     * while the local body throws EJBException and RemoveException.
     */
    public void removeEJB() throws Exception {
        this.body.removeEJB();
    }

    /**
     * Gets the console settings for the given user. Any failure is logged and rethrown.
     */
    public ConsoleSettings getConsoleSettings(UserCredentials userCredentials) throws NullPointerException,
            RemoteException {

        try {

            // Only the remote body can throw RemoteException; the local body's method does not
            // declare it.
            return this.body.getConsoleSettings(userCredentials);

        } catch (RemoteException remoteX) {

            // Each branch logs and then rethrows the same object, so callers still see the
            // original type and stack trace.
            LOGGER.log(Level.SEVERE, "Exception caught.", remoteX);
            throw remoteX;

        } catch (RuntimeException runtimeX) {

            LOGGER.log(Level.SEVERE, "Exception caught.", runtimeX);
            throw runtimeX;

        } catch (Error err) {

            // Errors are logged as well before they propagate, so failures such as linkage
            // problems still leave a trace.
            LOGGER.log(Level.SEVERE, "Error caught.", err);
            throw err;

        }
    }

    /**
     * Uses lookupEJB with the fixed name, while the key and context overloads pass the same name
     * to lookup together with their argument.
     */
    public static RemoteConsoleSettingsManagerHome getRemoteHome() throws NamingException {
        return NamingUtilities.lookupEJB("remote/ConsoleSettingsManager",
                RemoteConsoleSettingsManagerHome.class);
    }

    public static RemoteConsoleSettingsManagerHome getRemoteHome(String key) throws NullPointerException,
            NamingException {

        // Checked here as well as in createRemote(key), because this method is public and can be
        // called on its own.
        if (key == null)
            throw new NullPointerException("The specified parameter cannot be null.");

        return NamingUtilities.lookup(key, "remote/ConsoleSettingsManager",
                RemoteConsoleSettingsManagerHome.class);
    }

    public static RemoteConsoleSettingsManagerHome getRemoteHome(Context ctx) throws NamingException,
            NullPointerException {

        if (ctx == null)
            throw new NullPointerException("The specified parameter cannot be null.");

        return NamingUtilities.lookup(ctx, "remote/ConsoleSettingsManager",
                RemoteConsoleSettingsManagerHome.class);
    }

    /**
     * Each call creates a new EJB; nothing is cached.
     */
    public static RemoteConsoleSettingsManager createRemote() throws CreateException, RemoteException, NamingException {
        return getRemoteHome().create();
    }

    public static RemoteConsoleSettingsManager createRemote(String key) throws CreateException, RemoteException,
            NamingException, NullPointerException {

        if (key == null)
            throw new NullPointerException("The specified JNDI context key cannot be null.");

        return getRemoteHome(key).create();
    }

    public static RemoteConsoleSettingsManager createRemote(Context ctx) throws CreateException, RemoteException,
            NamingException, NullPointerException {

        if (ctx == null)
            throw new NullPointerException("The specified JNDI context cannot be null.");

        return getRemoteHome(ctx).create();
    }

    /**
     * Local counterpart of getRemoteHome(); a NamingException from here is what the constructors
     * treat as "no local home".
     */
    public static LocalConsoleSettingsManagerHome getLocalHome() throws NamingException {
        return NamingUtilities.lookupEJB("local/ConsoleSettingsManager", LocalConsoleSettingsManagerHome.class);
    }

    public static LocalConsoleSettingsManagerHome getLocalHome(String key) throws NullPointerException, NamingException {

        if (key == null)
            throw new NullPointerException("The specified parameter cannot be null.");

        return NamingUtilities.lookup(key, "local/ConsoleSettingsManager", LocalConsoleSettingsManagerHome.class);
    }

    public static LocalConsoleSettingsManagerHome getLocalHome(Context ctx) throws NullPointerException, NamingException {

        if (ctx == null)
            throw new NullPointerException("The specified parameter cannot be null.");

        return NamingUtilities.lookup(ctx, "local/ConsoleSettingsManager", LocalConsoleSettingsManagerHome.class);
    }

    /**
     * Declares no RemoteException, because calls through a local home never go over a remote
     * connection.
     */
    public static LocalConsoleSettingsManager createLocal() throws CreateException, NamingException {
        return getLocalHome().create();
    }

    public static LocalConsoleSettingsManager createLocal(String key) throws CreateException, NamingException,
            NullPointerException {

        if (key == null)
            throw new NullPointerException("The specified JNDI context key cannot be null.");

        return getLocalHome(key).create();
    }

    public static LocalConsoleSettingsManager createLocal(Context ctx) throws CreateException, NamingException,
            NullPointerException {

        if (ctx == null)
            throw new NullPointerException("The specified JNDI context cannot be null.");

        return getLocalHome(ctx).create();
    }

    // /////////////////////////////////////////////////////////////////////////////
    // public static inner classes
    /**
     * This wrapper is used as a factory for creating EJBs.
     */
    public static class Home implements Serializable {

        // /////////////////////////////////////////////////////////////////////////////
        // private fields
        private HomeBody homeBody;

        // /////////////////////////////////////////////////////////////////////////////
        // public constructors
        /**
         * Constructor used to create remote interface instances.
         * 
         * @param remoteHome remote interface instance to use.
         * @throws NullPointerException if the given parameter is <code>null</code>.
         */
        public Home(RemoteConsoleSettingsManagerHome remoteHome) {

            super();

            if (remoteHome == null) {
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            }

            // Home holds an EJB home, not an EJB, so each create() call yields a new
            // ConsoleSettingsManager.
            this.homeBody = new RemoteHomeBody(remoteHome);
        }

        /**
         * Constructor used to create local interface instances.
         * 
         * @param localHome local interface instance to use.
         * @throws NullPointerException if the given parameter is <code>null</code>.
         */
        public Home(LocalConsoleSettingsManagerHome localHome) {

            super();

            if (localHome == null) {
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            }

            this.homeBody = new LocalHomeBody(localHome);
        }

        /**
         * Default constructor that uses the local home interface, if possible. Otherwise, the remote home interface
         * is used.
         * 
         * @throws IllegalStateException if neither home interface can be found in JNDI.
         */
        public Home() throws IllegalStateException {

            super();

            // Kept so that the failure message can report both lookup errors; it stays null if the
            // local lookup returned null instead of throwing.
            NamingException localEx = null;
            LocalConsoleSettingsManagerHome localHome = null;

            try {
                localHome = getLocalHome();
            } catch (NamingException localNamingX) {
                localEx = localNamingX;
            }

            if (localHome != null) {

                this.homeBody = new LocalHomeBody(localHome);

            } else {

                try {
                    // The result of the remote lookup is passed on without a null check.
                    this.homeBody = new RemoteHomeBody(getRemoteHome());
                } catch (NamingException remoteNamingX) {

                    // Unlike the outer class constructors, a missing home here ends in an
                    // unchecked IllegalStateException instead of a NamingException.
                    throw new IllegalStateException(
                            "Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localEx
                                    + " ], e2=[ " + remoteNamingX + " ]");

                }
            }
        }

        /**
         * Constructor that takes the JNDI context key as a parameter and uses the local home interface, if possible.
         * Otherwise, the remote home interface is used.
         * 
         * @throws IllegalStateException if neither home interface can be found in JNDI.
         */
        public Home(String key) throws NullPointerException, IllegalStateException {

            super();

            // Checked up front, because a NullPointerException from getLocalHome(key) would not be
            // caught by the NamingException handler below.
            if (key == null) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }

            NamingException localEx = null;
            LocalConsoleSettingsManagerHome localHome = null;

            try {
                localHome = getLocalHome(key);
            } catch (NamingException localNamingX) {
                localEx = localNamingX;
            }

            if (localHome != null) {

                this.homeBody = new LocalHomeBody(localHome);

            } else {

                try {
                    // Same local-first fallback as Home(), with both homes resolved through the
                    // key.
                    this.homeBody = new RemoteHomeBody(getRemoteHome(key));
                } catch (NamingException remoteNamingX) {

                    throw new IllegalStateException(
                            "Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localEx
                                    + " ], e2=[ " + remoteNamingX + " ]");

                }
            }
        }

        /**
         * Constructor that takes the JNDI context as a parameter and uses the local home interface, if possible.
         * Otherwise, the remote home interface is used.
         * 
         * @throws IllegalStateException if neither home interface can be found in JNDI.
         */
        public Home(Context ctx) throws NullPointerException, IllegalStateException {

            super();

            if (ctx == null) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }

            NamingException localEx = null;
            LocalConsoleSettingsManagerHome localHome = null;

            try {
                localHome = getLocalHome(ctx);
            } catch (NamingException localNamingX) {
                localEx = localNamingX;
            }

            if (localHome != null) {

                this.homeBody = new LocalHomeBody(localHome);

            } else {

                try {
                    // Same local-first fallback as Home(), with both homes resolved through the
                    // context.
                    this.homeBody = new RemoteHomeBody(getRemoteHome(ctx));
                } catch (NamingException remoteNamingX) {

                    throw new IllegalStateException(
                            "Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localEx
                                    + " ], e2=[ " + remoteNamingX + " ]");

                }
            }
        }

        // /////////////////////////////////////////////////////////////////////////////
        // public methods
        public ConsoleSettingsManager create() throws CreateException, RemoteException {
            // A local home never raises RemoteException here; only the remote body can.
            return this.homeBody.create();
        }

    }

    // ///////////////////////////////////////////////////////////////////////////
    // private inner classes
    /**
     * Backs {@link Home#create Home.create()} with either a local or a remote EJB home.
     */
    private interface HomeBody {

        // /////////////////////////////////////////////////////////////////////////////
        // public methods
        public Object getEJBHome();

        /**
         * Each call creates a new EJB and wraps it in a new ConsoleSettingsManager.
         */
        public ConsoleSettingsManager create() throws CreateException, RemoteException;
    }

    /**
     * {@link HomeBody} for remote EJB homes.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable {

        private RemoteConsoleSettingsManagerHome remoteHome;

        /**
         * No null check here. The direct Home constructor rejects null, but the lookup-based ones
         * pass the lookup result straight through.
         */
        private RemoteHomeBody(RemoteConsoleSettingsManagerHome remoteHome) {

            super();

            this.remoteHome = remoteHome;

        }

        // /////////////////////////////////////////////////////////////////////////////
        // interface implementations
        public Object getEJBHome() {
            return this.remoteHome;
        }

        public ConsoleSettingsManager create() throws CreateException, RemoteException {

            // This goes through the public remote constructor, so a null from remoteHome.create()
            // ends in NullPointerException.
            RemoteConsoleSettingsManager remoteEJB = this.remoteHome.create();
            return new ConsoleSettingsManager(remoteEJB);

        }
    }

    /**
     * {@link HomeBody} for local EJB homes.
     */
    private static class LocalHomeBody implements HomeBody, Serializable {

        private LocalConsoleSettingsManagerHome localHome;

        private LocalHomeBody(LocalConsoleSettingsManagerHome localHome) {

            super();

            this.localHome = localHome;

        }

        // /////////////////////////////////////////////////////////////////////////////
        // interface implementations
        public Object getEJBHome() {
            return this.localHome;
        }

        public ConsoleSettingsManager create() throws CreateException, RemoteException {

            // This goes through the public local constructor, so a null from localHome.create()
            // ends in NullPointerException.
            LocalConsoleSettingsManager localEJB = this.localHome.create();
            return new ConsoleSettingsManager(localEJB);

        }
    }

    /**
     * Provides implementation objects for {@link ConsoleSettingsManager#getEJB ConsoleSettingsManager.getEJB()},
     * {@link ConsoleSettingsManager#removeEJB ConsoleSettingsManager.removeEJB()} and
     * {@link ConsoleSettingsManager#getConsoleSettings ConsoleSettingsManager.getConsoleSettings(UserCredentials)}.
     */
    private interface Body {

        // /////////////////////////////////////////////////////////////////////////////
        // public methods
        /**
         * @see ConsoleSettingsManager#getEJB ConsoleSettingsManager.getEJB()
         */
        public Object getEJB();

        /**
         * @see ConsoleSettingsManager#removeEJB ConsoleSettingsManager.removeEJB()
         */
        public void removeEJB() throws Exception;

        /**
         * @see ConsoleSettingsManager#getConsoleSettings(com.norvono.app.console.security.UserCredentials)
         */
        public ConsoleSettings getConsoleSettings(UserCredentials userCredentials) throws NullPointerException,
                RemoteException;
    }

    /**
     * {@link Body} for remote EJBs.
     */
    private static class RemoteBody implements Body, Serializable {

        private RemoteConsoleSettingsManager remoteEJB;

        /**
         * No null check here; the public ConsoleSettingsManager constructors reject null, and the
         * lookup-based ones rely on create() results.
         */
        private RemoteBody(RemoteConsoleSettingsManager remoteEJB) {

            super();

            this.remoteEJB = remoteEJB;

        }

        // /////////////////////////////////////////////////////////////////////////////
        // interface implementations
        public Object getEJB() {
            return this.remoteEJB;
        }

        /**
         * Narrows the interface's Exception to what a remote remove() can throw.
         */
        public void removeEJB() throws RemoteException, RemoveException {
            this.remoteEJB.remove();
        }

        public ConsoleSettings getConsoleSettings(UserCredentials userCredentials) throws NullPointerException,
                RemoteException {
            return this.remoteEJB.getConsoleSettings(userCredentials);
        }

    }

    /**
     * {@link Body} for local EJBs.
     */
    private static class LocalBody implements Body, Serializable {

        private LocalConsoleSettingsManager localEJB;

        private LocalBody(LocalConsoleSettingsManager localEJB) {

            super();

            this.localEJB = localEJB;
        }

        // /////////////////////////////////////////////////////////////////////////////
        // interface implementations
        public Object getEJB() {
            return this.localEJB;
        }

        /**
         * A local remove() reports system failures as the unchecked EJBException instead of
         * RemoteException.
         */
        public void removeEJB() throws EJBException, RemoveException {
            this.localEJB.remove();
        }

        /**
         * No RemoteException, because a local call does not go over a remote connection.
         */
        public ConsoleSettings getConsoleSettings(UserCredentials userCredentials) throws NullPointerException {
            return this.localEJB.getConsoleSettings(userCredentials);
        }

    }
}
