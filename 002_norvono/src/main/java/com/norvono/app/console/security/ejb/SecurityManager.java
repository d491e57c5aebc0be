package com.norvono.app.console.security.ejb;

import com.norvono.app.console.security.UserCredentials;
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
 * Wraps either a local or a remote SecurityManager bean behind one Body, so callers use
 * sqlAuthenticate and removeEJB without knowing which kind they hold. Every constructor either
 * assigns body or throws, so body is never null on a built instance.
 */
public class SecurityManager implements EJBWrapper, Serializable {

    // class variables -----------------------------------------------------------------------------------------------

    /** This class logger. */
    private static final Logger LOGGER = Logger.getLogger(SecurityManager.class.getName());

    // instance variables --------------------------------------------------------------------------------------------

    /** This EJB wrapper's body implementation. */
    private Body body;

    // constructors --------------------------------------------------------------------------------------------------

    /**
     * Construct an SecurityManager with a remote EJB reference.
     *
     * @param ejbReference a reference to an EJB remote interface implementation.
     *
     * @throws NullPointerException thrown when the specified parameter is null.
     */
    public SecurityManager(RemoteSecurityManager ejbReference) {
        super();
        // A null reference is refused here rather than on first use through the body.
        if (ejbReference != null) {
            body = new RemoteBody(ejbReference);
        } else {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }
    }

    /**
     * Construct an SecurityManager with a local EJB reference.
     *
     * @param ejbReference a reference to an EJB local interface implementation.
     *
     * @throws NullPointerException thrown when the specified parameter is null.
     */
    public SecurityManager(LocalSecurityManager ejbReference) {
        super();
        if (ejbReference != null) {
            body = new LocalBody(ejbReference);
        } else {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }
    }

    /**
     * Look up a local (or remote if no local) home interface, and create a local (or remote if no local) EJB reference.
     *
     * @throws CreateException thrown if EJB cannot be created.
     * @throws RemoteException thrown if remote EJB cannot be created.
     * @throws NamingException thrown if JNDI cannot be contacted.
     */
    public SecurityManager() throws CreateException, RemoteException, NamingException {
        super();
        // A NamingException from the local lookup is swallowed on purpose so that the remote path
        // is tried. Only the remote lookup's failure reaches the caller; the local one is lost.
        LocalSecurityManagerHome localHome = null;
        try {
            localHome = getLocalHome();
        } catch (NamingException ne) {
            // remote will be accessed below
        }
        // A lookup that returns null without throwing also falls through to the remote path.
        if (localHome != null) {
            // A CreateException from the local home is not caught, so failure to create a local
            // bean does not fall back to the remote one.
            LocalSecurityManager ejbReference = localHome.create();
            body = new LocalBody(ejbReference);
        } else {
            RemoteSecurityManager ejbReference = createRemote();
            body = new RemoteBody(ejbReference);
        }
    }

    /**
     * Look up a local (or remote if no local) home interface, and create a local (or remote if no local) EJB reference.
     *
     * @throws NullPointerException thrown when the specified parameter is null.
     * @throws CreateException thrown if EJB cannot be created.
     * @throws RemoteException thrown if remote EJB cannot be created.
     * @throws NamingException thrown if JNDI cannot be contacted.
     */
    public SecurityManager(String jndiContextKey) throws CreateException, RemoteException, NamingException {
        super();
        // Checked before any lookup so that a null key never reaches the naming utilities.
        if (jndiContextKey == null) { throw new NullPointerException(
            "The specified JNDI context key cannot be null."); }
        LocalSecurityManagerHome localHome = null;
        try {
            // Same local-then-remote order as the no-argument constructor, resolved through the
            // given context key.
            localHome = getLocalHome(jndiContextKey);
        } catch (NamingException ne) {
            // remote will be accessed below
        }
        if (localHome != null) {
            LocalSecurityManager ejbReference = localHome.create();
            body = new LocalBody(ejbReference);
        } else {
            RemoteSecurityManager ejbReference = createRemote(jndiContextKey);
            body = new RemoteBody(ejbReference);
        }
    }

    /**
     * Look up a local (or remote if no local) home interface, and create a local (or remote if no local) EJB reference.
     *
     * @throws NullPointerException thrown when the specified parameter is null.
     * @throws CreateException thrown if EJB cannot be created.
     * @throws RemoteException thrown if remote EJB cannot be created.
     * @throws NamingException thrown if JNDI cannot be contacted.
     */
    public SecurityManager(Context jndiContext) throws CreateException, RemoteException, NamingException {
        super();
        if (jndiContext == null) { throw new NullPointerException("The specified JNDI context cannot be null."); }
        LocalSecurityManagerHome localHome = null;
        try {
            // Same local-then-remote order, resolved in the given naming context.
            localHome = getLocalHome(jndiContext);
        } catch (NamingException ne) {
            // remote will be accessed below
        }
        if (localHome != null) {
            LocalSecurityManager ejbReference = localHome.create();
            body = new LocalBody(ejbReference);
        } else {
            RemoteSecurityManager ejbReference = createRemote(jndiContext);
            body = new RemoteBody(ejbReference);
        }
    }

    // EJBWrapper implementation ---------------------------------------------------------------------------

    public Object getEJB() {
        return body.getEJB();
    }

    public void removeEJB() throws Exception {
        // The exceptions depend on the body. A local bean can throw EJBException or
        // RemoveException; a remote bean can throw RemoteException or RemoveException.
        body.removeEJB();
    }

    // public --------------------------------------------------------------------------------------------------------

    /*
     * Forwarder for EJB-interface method(s)
     */

    public boolean sqlAuthenticate(UserCredentials credentials, String database) throws IllegalArgumentException,
                                                                                        RemoteException {
        // Each failure is logged at SEVERE and rethrown unchanged, so callers still receive the
        // original exception type. Errors are logged and rethrown as well.
        try {
            return body.sqlAuthenticate(credentials, database);
        } catch (RemoteException re) {
            LOGGER.log(Level.SEVERE, "Exception caught.", re);
            throw re;
        } catch (RuntimeException re) {
            LOGGER.log(Level.SEVERE, "Exception caught.", re);
            throw re;
        } catch (Error e) {
            LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }

    }

    /*
     * General Home Interface accessors for the Remote interface
     */

    /**
     * Look up a remote managed EJB's home object from the naming service.
     *
     * @return a remote home interface for creating remote EJB reference(s).
     *
     * @throws NamingException thrown when JNDI cannot be contacted.
     */
    public static RemoteSecurityManagerHome getRemoteHome() throws NamingException {
        // All remote lookups use "remote/SecurityManager" and all local lookups use
        // "local/SecurityManager". Renaming a binding means changing every overload together.
        return NamingUtilities.lookupEJB("remote/SecurityManager",
                                         RemoteSecurityManagerHome.class);
    }

    /**
     * Look up a remote managed EJB's home object from JNDI.
     *
     * @param jndiContextKey JNDI naming context properties key
     *
     * @return a remote home interface for creating remote EJB reference(s).
     *
     * @throws NullPointerException thrown when the specified parameter is null.
     * @throws NamingException thrown when JNDI cannot be contacted.
     */
    public static RemoteSecurityManagerHome getRemoteHome(String jndiContextKey) throws NullPointerException,
                                                                                        NamingException {
        // The null check comes first so that the lookup is never attempted without a context key.
        if (jndiContextKey == null) { throw new NullPointerException("The specified parameter cannot be null."); }
        return NamingUtilities.lookup(jndiContextKey,
                                      "remote/SecurityManager",
                                      RemoteSecurityManagerHome.class);
    }

    /**
     * Look up a remote managed EJB's home object from JNDI.
     *
     * @param jndiContext JNDI naming context
     *
     * @return a remote home interface for creating remote EJB reference(s).
     *
     * @throws NullPointerException thrown when the specified parameter is null.
     * @throws NamingException thrown when JNDI cannot be contacted.
     */
    public static RemoteSecurityManagerHome getRemoteHome(Context jndiContext) throws NamingException,
                                                                                      NullPointerException {
        if (jndiContext == null) { throw new NullPointerException("The specified parameter cannot be null."); }
        return NamingUtilities.lookup(jndiContext,
                                      "remote/SecurityManager",
                                      RemoteSecurityManagerHome.class);
    }

    /*
     * General Create methods for the Remote interface
     */

    /**
     * Create a remote EJB reference.
     *
     * @throws CreateException thrown if EJB cannot be created
     * @throws RemoteException thrown if the remote EJB cannot be created
     * @throws NamingException thrown if the remote EJB's home cannot be obtained from the naming service
     */
    public static RemoteSecurityManager createRemote() throws CreateException, RemoteException, NamingException {
        // The lookup and the create call are not retried. A NamingException from the lookup, or a
        // CreateException or RemoteException from create, goes straight to the caller.
        RemoteSecurityManagerHome home = getRemoteHome();
        return home.create();
    }

    /**
     * Create a remote EJB reference.
     *
     * @param jndiContextKey JNDI naming context properties key
     *
     * @throws CreateException thrown if EJB cannot be created
     * @throws RemoteException thrown if the remote EJB cannot be created
     * @throws NamingException thrown if the remote EJB's home cannot be obtained from the naming service
     * @throws NullPointerException thrown when the specified parameter is null.
     */
    public static RemoteSecurityManager createRemote(String jndiContextKey) throws CreateException, RemoteException,
                                                                                   NamingException, NullPointerException {
        if (jndiContextKey == null) { throw new NullPointerException(
            "The specified JNDI context key cannot be null."); }
        RemoteSecurityManagerHome home = getRemoteHome(jndiContextKey);
        return home.create();
    }

    /**
     * Create a remote EJB reference.
     *
     * @param jndiContext JNDI naming context
     *
     * @throws CreateException thrown if EJB cannot be created
     * @throws RemoteException thrown if the remote EJB cannot be created
     * @throws NamingException thrown if the remote EJB's home cannot be obtained from the naming service
     * @throws NullPointerException thrown when the specified parameter is null.
     */
    public static RemoteSecurityManager createRemote(Context jndiContext) throws CreateException, RemoteException,
                                                                                 NamingException, NullPointerException {
        if (jndiContext == null) { throw new NullPointerException("The specified JNDI context cannot be null."); }
        RemoteSecurityManagerHome home = getRemoteHome(jndiContext);
        return home.create();
    }

    /*
     * General Home Interface accessors for the Local interface
     */

    /**
     * Look up a local managed EJB's home object from the naming service.
     *
     * @throws NamingException thrown when JNDI cannot be contacted.
     */
    public static LocalSecurityManagerHome getLocalHome() throws NamingException {
        return NamingUtilities.lookupEJB("local/SecurityManager",
                                         LocalSecurityManagerHome.class);
    }

    /**
     * Look up a local managed EJB's home object from JNDI.
     *
     * @param jndiContextKey JNDI naming context properties key
     *
     * @return the EJB's home interface
     *
     * @throws NamingException thrown when the JNDI context cannot be obtained
     * @throws NullPointerException thrown when the specified parameter is null.
     */
    public static LocalSecurityManagerHome getLocalHome(String jndiContextKey) throws NullPointerException,
                                                                                      NamingException {
        if (jndiContextKey == null) { throw new NullPointerException("The specified parameter cannot be null."); }
        return NamingUtilities.lookup(jndiContextKey,
                                      "local/SecurityManager",
                                      LocalSecurityManagerHome.class);
    }

    /**
     * Look up a local managed EJB's home object from JNDI.
     *
     * @param jndiContext JNDI naming context
     *
     * @return the EJB's home interface
     *
     * @throws NamingException thrown when the JNDI context cannot be obtained
     * @throws NullPointerException thrown when the specified parameter is null.
     */
    public static LocalSecurityManagerHome getLocalHome(Context jndiContext) throws NullPointerException,
                                                                                    NamingException {
        if (jndiContext == null) { throw new NullPointerException("The specified parameter cannot be null."); }
        return NamingUtilities.lookup(jndiContext, "local/SecurityManager",
                                      LocalSecurityManagerHome.class);
    }

    /*
     * General Create methods for the Local interface
     */

    /**
     * Create a local EJB reference.
     *
     * @throws NamingException thrown if JNDI cannot be contacted for home interface lookup
     * @throws CreateException thrown if EJB cannot be created
     */
    public static LocalSecurityManager createLocal() throws CreateException, NamingException {
        // Unlike the constructors, the createLocal methods do not fall back to the remote
        // interface when the local home cannot be found.
        LocalSecurityManagerHome home = getLocalHome();
        return home.create();
    }

    /**
     * Create a local EJB reference.
     *
     * @param jndiContextKey JNDI naming context properties key
     *
     * @throws NamingException thrown if JNDI cannot be contacted for home interface lookup
     * @throws CreateException thrown if EJB cannot be created
     * @throws NullPointerException thrown when the specified parameter is null.
     */
    public static LocalSecurityManager createLocal(String jndiContextKey) throws CreateException, NamingException,
                                                                                 NullPointerException {
        if (jndiContextKey == null) { throw new NullPointerException(
            "The specified JNDI context key cannot be null."); }
        LocalSecurityManagerHome home = getLocalHome(jndiContextKey);
        return home.create();
    }

    /**
     * Create a local EJB reference.
     *
     * @param jndiContext JNDI naming context
     *
     * @throws NamingException thrown if JNDI cannot be contacted for home interface lookup
     * @throws CreateException thrown if EJB cannot be created
     * @throws NullPointerException thrown when the specified parameter is null.
     */
    public static LocalSecurityManager createLocal(Context jndiContext) throws CreateException, NamingException,
                                                                               NullPointerException {
        if (jndiContext == null) { throw new NullPointerException("The specified JNDI context cannot be null."); }
        LocalSecurityManagerHome home = getLocalHome(jndiContext);
        return home.create();
    }

    // nested class --------------------------------------------------------------------------------------------------

    public static class Home implements Serializable {

        // instance variable -----------------------------------------------------------------------------------------

        private HomeBody homeBody;

        // construction ----------------------------------------------------------------------------------------------

        /**
         * Construct a Home using an EJB remote home interface.
         *
         * @param home the EJBHome object
         *
         * @throws NullPointerException thrown when the specified parameter is null.
         */
        public Home(RemoteSecurityManagerHome home) {
            // Home produces SecurityManager wrappers from a home interface, local or remote,
            // chosen at construction.
            if (home != null) {
                homeBody = new RemoteHomeBody(home);
            } else {
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            }
        }

        /**
         * Construct a Home using an EJB local home interface.
         *
         * @param home the EJBLocalHome object
         *
         * @throws NullPointerException thrown when the specified parameter is null.
         */
        public Home(LocalSecurityManagerHome home) {
            if (home != null) {
                homeBody = new LocalHomeBody(home);
            } else {
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            }
        }

        /**
         * Construct the Home using a local or a remote home interface, depending on which is accessible from within the
         * current JNDI naming context.
         *
         * @throws IllegalStateException thrown if neither the local nor the remote home interface could be found in
         * JNDI.
         */
        public Home() throws IllegalStateException {
            // The local failure is kept so that the message, if both lookups fail, reports both
            // causes. It stays null when the local lookup returned null without throwing.
            NamingException e1 = null;
            LocalSecurityManagerHome localHome = null;
            try {
                localHome = getLocalHome();
            } catch (NamingException ne) {
                e1 = ne;
            }
            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    RemoteSecurityManagerHome home = getRemoteHome();
                    homeBody = new RemoteHomeBody(home);
                } catch (NamingException e2) {
                    // Unchecked, and the two NamingExceptions appear only through their toString
                    // text, not as a chained cause.
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found "
                                                    + "in JNDI.  e1={ " + e1 + " ], e2=[ " + e2 + " ]");
                }
            }
        }

        /**
         * Construct the Home using a local or a remote home interface, depending on which is accessible from within the
         * given JNDI naming context properties.
         *
         * @param jndiContextKey JNDI naming context properties key
         *
         * @throws NullPointerException thrown when the specified parameter is null.
         * @throws IllegalStateException thrown if neither the local nor the remote home interface could be found in
         * JNDI.
         */
        public Home(String jndiContextKey) throws NullPointerException, IllegalStateException {
            if (jndiContextKey == null) { throw new NullPointerException(
                "The specified JNDI context key cannot be null."); }
            // Same fallback as the no-argument constructor, with both lookups resolved through the
            // given context key.
            NamingException e1 = null;
            LocalSecurityManagerHome localHome = null;
            try {
                localHome = getLocalHome(jndiContextKey);
            } catch (NamingException ne) {
                e1 = ne;
            }
            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    RemoteSecurityManagerHome home = getRemoteHome(jndiContextKey);
                    homeBody = new RemoteHomeBody(home);
                } catch (NamingException e2) {
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found "
                                                    + "in JNDI.  e1={ " + e1 + " ], e2=[ " + e2 + " ]");
                }
            }
        }

        /**
         * Construct the Home using a local or a remote home interface, depending on which is accessible from within the
         * given JNDI naming context.
         *
         * @param jndiContext JNDI naming context
         *
         * @throws NullPointerException thrown when the specified parameter is null.
         * @throws IllegalStateException thrown if neither the local nor the remote home interface could be found in
         * JNDI.
         */
        public Home(Context jndiContext) throws NullPointerException, IllegalStateException {
            if (jndiContext == null) { throw new NullPointerException("The specified JNDI context cannot be null."); }
            // Same fallback as the no-argument constructor, with both lookups done in the given
            // naming context.
            NamingException e1 = null;
            LocalSecurityManagerHome localHome = null;
            try {
                localHome = getLocalHome(jndiContext);
            } catch (NamingException ne) {
                e1 = ne;
            }
            if (localHome != null) {
                homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    RemoteSecurityManagerHome home = getRemoteHome(jndiContext);
                    homeBody = new RemoteHomeBody(home);
                } catch (NamingException e2) {
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found "
                                                    + "in JNDI.  e1={ " + e1 + " ], e2=[ " + e2 + " ]");
                }
            }
        }

        // public -------------------------------------------------------------------------------------------------

        /**
         * Create a {@link SecurityManager} EJB reference.
         */
        public SecurityManager create() throws CreateException, RemoteException {
            // Each call creates a new bean reference and a new wrapper around it; wrappers are not
            // shared or cached.
            return homeBody.create();
        }
    }

    // private classes -----------------------------------------------------------------------------------------------

    /** The EJBHome wrapper body for a local EJB. */
    private static class LocalHomeBody implements HomeBody, Serializable {

        // instance variable -------------------------------------------------------------------------------------

        /** An interface to the EJB. */
        private LocalSecurityManagerHome localHome;

        // construction ------------------------------------------------------------------------------------------

        /**
         * Construct the EJBHome wrapper body from a LocalSecurityManagerHome.
         *
         * @param localHome LocalSecurityManagerHome instance
         */
        private LocalHomeBody(LocalSecurityManagerHome localHome) {
            super();
            this.localHome = localHome;
        }

        // EJBHomeBody implementation ----------------------------------------------------------------------------

        public Object getEJBHome() {
            return localHome;
        }

        public SecurityManager create() throws CreateException, RemoteException {
            // The new wrapper holds a local reference, so its sqlAuthenticate never crosses a
            // remote boundary.
            LocalSecurityManager local = localHome.create();
            return new SecurityManager(local);
        }
    }

    /** The EJBHome wrapper body for a remote EJB. */
    private static class RemoteHomeBody implements HomeBody, Serializable {

        // instance variable -------------------------------------------------------------------------------------

        /** An interface to the EJB. */
        private RemoteSecurityManagerHome remoteHome;

        // construction ------------------------------------------------------------------------------------------

        /**
         * Construct the EJBHome wrapper body from a RemoteSecurityManagerHome.
         *
         * @param remoteHome RemoteSecurityManagerHome instance
         */
        private RemoteHomeBody(RemoteSecurityManagerHome remoteHome) {
            super();
            this.remoteHome = remoteHome;
        }

        // EJBHomeBody implementation ----------------------------------------------------------------------------

        public Object getEJBHome() {
            return remoteHome;
        }

        public SecurityManager create() throws CreateException, RemoteException {
            // The new wrapper holds a remote reference, so its sqlAuthenticate may throw
            // RemoteException.
            RemoteSecurityManager remote = remoteHome.create();
            return new SecurityManager(remote);
        }
    }

    /** The EJB wrapper body for a local EJB. */
    private static class LocalBody implements Body, Serializable {

        // instance variable -------------------------------------------------------------------------------------

        /** An interface to the EJB. */
        private LocalSecurityManager localEJB;

        // construction ------------------------------------------------------------------------------------------

        /**
         * Construct the EJB wrapper body from a LocalSecurityManager.
         *
         * @param localEJB LocalSecurityManager instance
         */
        private LocalBody(LocalSecurityManager localEJB) {
            super();
            this.localEJB = localEJB;
        }

        // EJBWrapper implementation -----------------------------------------------------------------------------

        public Object getEJB() {
            return localEJB;
        }

        public void removeEJB() throws EJBException, RemoveException {
            // EJBException is unchecked, so callers see only RemoveException in the signature.
            localEJB.remove();
        }

        /*
         * Forwarder for EJB-interface method(s)
         */

        public boolean sqlAuthenticate(UserCredentials credentials, String databaseName) throws IllegalArgumentException {
            // A local call cannot throw RemoteException, which is why this signature narrower than
            // Body's compiles.
            return localEJB.sqlAuthenticate(credentials, databaseName);
        }

    }

    /** The EJB wrapper body for a remote EJB. */
    private static class RemoteBody implements Body, Serializable {

        // instance variable -------------------------------------------------------------------------------------

        /** An interface to the EJB. */
        private RemoteSecurityManager remoteEJB;

        // construction ------------------------------------------------------------------------------------------

        /**
         * Construct the EJB wrapper body from a RemoteSecurityManager.
         *
         * @param remoteEJB RemoteSecurityManager instance
         */
        private RemoteBody(RemoteSecurityManager remoteEJB) {
            super();
            this.remoteEJB = remoteEJB;
        }

        // EJBWrapper implementation -----------------------------------------------------------------------------

        public Object getEJB() {
            return remoteEJB;
        }

        public void removeEJB() throws RemoteException, RemoveException {
            remoteEJB.remove();
        }

        /*
         * Forwarder for EJB-interface method(s)
         */

        public boolean sqlAuthenticate(UserCredentials credentials, String databaseName) throws IllegalArgumentException,
                                                                                                RemoteException {
            // Network and container failures arrive here as RemoteException, which the outer
            // forwarder logs before rethrowing.
            return remoteEJB.sqlAuthenticate(credentials, databaseName);
        }

    }

    /**
     * Abstracts over local and remote homes so that Home can hold either kind in one field.
     */
    private interface HomeBody {

        public Object getEJBHome();

        public SecurityManager create() throws CreateException, RemoteException;
    }

    /**
     * Abstracts over local and remote bean references. The signature declares the widest
     * exceptions of the two implementations: Exception for removal and RemoteException for
     * authentication.
     */
    private interface Body {

        public Object getEJB();

        public void removeEJB() throws Exception;

        /*
         * Forwarder for EJB-interface method(s)
         */

        public boolean sqlAuthenticate(UserCredentials credentials, String databaseName) throws IllegalArgumentException,
                                                                                                RemoteException;

    }

}
