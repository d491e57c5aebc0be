/*
 * Wraps a permission-manager EJB so callers use one class whether the bean is reached through its
 * local or its remote interface. Each instance holds a Body chosen at construction. The
 * no-argument, key and Context constructors try the local home first and fall back to creating a
 * remote bean. The other two constructors wrap a bean the caller already has. getPermission
 * forwards to the Body and logs remote, runtime and error failures before rethrowing them. The
 * static helpers look up homes under the fixed names "local/PermissionManager" and
 * "remote/PermissionManager" and create beans from them, and the nested Home makes the same
 * local-first choice for homes and builds wrappers from them.
 */
package com.norvono.module.security.permission.ejb;

import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.spi.ProviderImplementationException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.security.Permission;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

public class PermissionManager implements EJBWrapper, Serializable {
    private static final Logger LOGGER =
        Logger.getLogger(PermissionManager.class.getName());
    /**
     * Every constructor that completes sets this to a LocalBody or a RemoteBody, and every
     * instance method delegates to it. The choice is never changed afterwards.
     */
    private Body body;

    /**
     * Wraps an existing remote bean without any JNDI lookup. Null is rejected here, so a bad
     * argument fails at construction rather than on the first delegated call.
     */
    public PermissionManager(RemotePermissionManager remoteEJB) {
        if (remoteEJB == null) {
            throw (new NullPointerException("The specified remote EJB reference cannot be null."));
        }

        body = new RemoteBody(remoteEJB);
    }

    /**
     * Local counterpart of the remote-bean constructor. No lookup is done, and null is rejected
     * for the same reason.
     */
    public PermissionManager(LocalPermissionManager localEJB) {
        if (localEJB == null) {
            throw (new NullPointerException("The specified local EJB reference cannot be null."));
        }

        body = new LocalBody(localEJB);
    }

    /**
     * Local-first discovery. A NamingException from the local lookup is swallowed and treated as a
     * missing home, so the remote path is tried. Failures from the remote lookup, or from either
     * create(), reach the caller. Example: in a JVM with no local binding, getLocalHome throws,
     * lHome stays null, and createRemote() supplies the bean.
     */
    public PermissionManager() throws CreateException, RemoteException,
        NamingException {
        LocalPermissionManagerHome lHome = null;

        try {
            lHome = PermissionManager.getLocalHome();
        } catch (NamingException e) {
        }

        // A lookup that returns null without throwing takes the same remote branch as one that
        // threw.
        if (lHome != null) {
            LocalPermissionManager localEJB = lHome.create();
            body = new LocalBody(localEJB);
        } else {
            RemotePermissionManager remoteEJB = PermissionManager.createRemote();
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Same local-then-remote choice as the no-argument constructor, but both lookups go through
     * NamingUtilities with the given context key. The key is checked before any naming call is
     * made.
     */
    public PermissionManager(String jndiContextKey)
        throws CreateException, RemoteException, NamingException {
        if (jndiContextKey == null) {
            throw (new NullPointerException("The specified JNDI context key cannot be null."));
        }

        LocalPermissionManagerHome lHome = null;

        try {
            lHome = PermissionManager.getLocalHome(jndiContextKey);
        } catch (NamingException e) {
        }

        if (lHome != null) {
            LocalPermissionManager localEJB = lHome.create();
            body = new LocalBody(localEJB);
        } else {
            RemotePermissionManager remoteEJB = PermissionManager.createRemote(jndiContextKey);
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Same choice again, with both names resolved against the caller's Context instead of the
     * default one.
     */
    public PermissionManager(Context context)
        throws CreateException, RemoteException, NamingException {
        if (context == null) {
            throw (new NullPointerException("The specified JNDI context cannot be null."));
        }

        LocalPermissionManagerHome lHome = null;

        try {
            lHome = PermissionManager.getLocalHome(context);
        } catch (NamingException e) {
        }

        if (lHome != null) {
            LocalPermissionManager localEJB = lHome.create();
            body = new LocalBody(localEJB);
        } else {
            RemotePermissionManager remoteEJB = PermissionManager.createRemote(context);
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Returns the underlying bean, which is a LocalPermissionManager or a RemotePermissionManager
     * depending on the Body chosen. Callers must test the type before casting.
     */
    public Object getEJB() {
        return (body.getEJB());
    }

    /**
     * Removes the bean through its own remove(). The wrapper keeps holding the same reference
     * afterwards, so later calls reach a removed bean.
     */
    public void removeEJB() throws Exception {
        body.removeEJB();
    }

    /**
     * Forwards to the chosen Body. RemoteException, RuntimeException and Error are each logged at
     * SEVERE and rethrown as the same object, so callers see what a direct bean call would give.
     * ProviderImplementationException is not caught and passes through unlogged.
     */
    public Permission getPermission(
        ProviderConfiguration providerConfiguration, String name)
        throws ProviderImplementationException, RemoteException {
        try {
            return (body.getPermission(providerConfiguration, name));
        } catch (RemoteException re) {
            LOGGER.log(Level.SEVERE, "Exception caught.", re);
            throw re;
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (Error e) {
            LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Looks up the remote home by its fixed name in the default naming setup. The expected home
     * class is passed so the lookup can return it typed.
     */
    public static RemotePermissionManagerHome getRemoteHome()
        throws NamingException {
        return (NamingUtilities.lookupEJB(
                "remote/PermissionManager", RemotePermissionManagerHome.class));
    }

    /**
     * Resolves the same remote name through the context identified by the key. The explicit null
     * check turns a missing key into a NullPointerException before NamingUtilities is reached.
     */
    public static RemotePermissionManagerHome getRemoteHome(
        String jndiContextKey) throws NullPointerException, NamingException {
        if (jndiContextKey == null) {
            throw (new NullPointerException(
                "The specified parameter cannot be null."));
        }

        return (NamingUtilities.lookup(
                jndiContextKey, "remote/PermissionManager",
                RemotePermissionManagerHome.class));
    }

    /**
     * Same lookup, resolved against a Context the caller supplies.
     */
    public static RemotePermissionManagerHome getRemoteHome(
        Context context) throws NamingException, NullPointerException {
        if (context == null) {
            throw (new NullPointerException(
                "The specified parameter cannot be null."));
        }

        return (NamingUtilities.lookup(context,
                "remote/PermissionManager", RemotePermissionManagerHome.class));
    }

    /**
     * Looks up the home on every call instead of caching it, then asks it for a bean. A failed
     * lookup surfaces as NamingException, and a failed creation as CreateException or
     * RemoteException.
     */
    public static RemotePermissionManager createRemote()
        throws CreateException, RemoteException, NamingException {
        RemotePermissionManagerHome remoteHome = PermissionManager.getRemoteHome();

        return (remoteHome.create());
    }

    /**
     * Keyed variant. The key is checked here before getRemoteHome, which checks it again.
     */
    public static RemotePermissionManager createRemote(
        String jndiContextKey)
        throws CreateException, RemoteException, NamingException,
            NullPointerException {
        if (jndiContextKey == null) {
            throw (new NullPointerException(
                "The specified JNDI context key cannot be null."));
        }

        RemotePermissionManagerHome remoteHome = PermissionManager.getRemoteHome(jndiContextKey);

        return (remoteHome.create());
    }

    /**
     * Context variant of createRemote, with the same null check and the same lookup-then-create
     * order.
     */
    public static RemotePermissionManager createRemote(Context context)
        throws CreateException, RemoteException, NamingException,
            NullPointerException {
        if (context == null) {
            throw (new NullPointerException(
                "The specified JNDI context cannot be null."));
        }

        RemotePermissionManagerHome remoteHome = PermissionManager.getRemoteHome(context);

        return (remoteHome.create());
    }

    /**
     * Local counterparts of the remote lookups, using the fixed name "local/PermissionManager".
     * The wrapper and Home constructors call these first and tolerate their NamingException.
     */
    public static LocalPermissionManagerHome getLocalHome()
        throws NamingException {
        return (NamingUtilities.lookupEJB(
                "local/PermissionManager", LocalPermissionManagerHome.class));
    }

    public static LocalPermissionManagerHome getLocalHome(
        String jndiContextKey) throws NullPointerException, NamingException {
        if (jndiContextKey == null) {
            throw (new NullPointerException(
                "The specified parameter cannot be null."));
        }

        return (NamingUtilities.lookup(
                jndiContextKey, "local/PermissionManager",
                LocalPermissionManagerHome.class));
    }

    public static LocalPermissionManagerHome getLocalHome(
        Context context) throws NullPointerException, NamingException {
        if (context == null) {
            throw (new NullPointerException(
                "The specified parameter cannot be null."));
        }

        return (NamingUtilities.lookup(context,
                "local/PermissionManager", LocalPermissionManagerHome.class));
    }

    /**
     * Unlike createRemote, declares no RemoteException, since the local home's create() is called
     * without one.
     */
    public static LocalPermissionManager createLocal()
        throws CreateException, NamingException {
        LocalPermissionManagerHome localHome = PermissionManager.getLocalHome();

        return (localHome.create());
    }

    public static LocalPermissionManager createLocal(
        String jndiContextKey)
        throws CreateException, NamingException, NullPointerException {
        if (jndiContextKey == null) {
            throw (new NullPointerException(
                "The specified JNDI context key cannot be null."));
        }

        LocalPermissionManagerHome localHome = PermissionManager.getLocalHome(jndiContextKey);

        return (localHome.create());
    }

    public static LocalPermissionManager createLocal(Context context)
        throws CreateException, NamingException, NullPointerException {
        if (context == null) {
            throw (new NullPointerException(
                "The specified JNDI context cannot be null."));
        }

        LocalPermissionManagerHome localHome = PermissionManager.getLocalHome(context);

        return (localHome.create());
    }

    /**
     * Factory that resolves a home once and keeps it. Each create() asks that home for a bean and
     * wraps it, so the lookup cost is paid only when the Home is built.
     */
    public static class Home implements Serializable {
        private HomeBody homeBody;

        public Home(RemotePermissionManagerHome remoteHome) {
            if (remoteHome == null) {
                throw (new NullPointerException(
                    "The specified remote EJB home reference cannot be null."));
            }

            homeBody = new RemoteHomeBody(remoteHome);
        }

        public Home(LocalPermissionManagerHome localHome) {
            if (localHome == null) {
                throw (new NullPointerException(
                    "The specified local EJB home reference cannot be null."));
            }

            homeBody = new LocalHomeBody(localHome);
        }

        /**
         * Unlike the wrapper constructors, only lookups happen here. If both fail, an
         * IllegalStateException carries both NamingExceptions in its message. e1 stays null when
         * the local lookup returned null instead of throwing.
         */
        public Home() throws IllegalStateException {
            NamingException e1 = null;
            LocalPermissionManagerHome lHome = null;

            try {
                lHome = PermissionManager.getLocalHome();
            } catch (NamingException e) {
                e1 = e;
            }

            if (lHome != null) {
                homeBody = new LocalHomeBody(lHome);
            } else {
                try {
                    RemotePermissionManagerHome remoteHome = PermissionManager.getRemoteHome();
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e2) {
                    throw (new IllegalStateException(new StringBuffer(
                            "Neither the local nor the remote home interface could be found in JNDI.  e1={ ")
                            .append(e1)
                            .append(" ], e2=[ ")
                            .append(e2)
                            .append(" ]")
                            .toString()));
                }
            }
        }

        /**
         * Keyed variant. The null check runs first, so a missing key gives a NullPointerException
         * rather than an IllegalStateException.
         */
        public Home(
            String jndiContextKey) throws NullPointerException, IllegalStateException {
            if (jndiContextKey == null) {
                throw (new NullPointerException(
                    "The specified JNDI context key cannot be null."));
            }

            NamingException e1 = null;
            LocalPermissionManagerHome lHome = null;

            try {
                lHome = PermissionManager.getLocalHome(jndiContextKey);
            } catch (NamingException e) {
                e1 = e;
            }

            if (lHome != null) {
                homeBody = new LocalHomeBody(lHome);
            } else {
                try {
                    RemotePermissionManagerHome remoteHome = PermissionManager.getRemoteHome(jndiContextKey);
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e2) {
                    throw (new IllegalStateException(new StringBuffer(
                            "Neither the local nor the remote home interface could be found in JNDI.  e1={ ")
                            .append(e1)
                            .append(" ], e2=[ ")
                            .append(e2)
                            .append(" ]")
                            .toString()));
                }
            }
        }

        /**
         * Context variant, with the same fallback and the same combined failure message.
         */
        public Home(Context context)
            throws NullPointerException, IllegalStateException {
            if (context == null) {
                throw (new NullPointerException(
                    "The specified JNDI context cannot be null."));
            }

            NamingException e1 = null;
            LocalPermissionManagerHome lHome = null;

            try {
                lHome = PermissionManager.getLocalHome(context);
            } catch (NamingException e) {
                e1 = e;
            }

            if (lHome != null) {
                homeBody = new LocalHomeBody(lHome);
            } else {
                try {
                    RemotePermissionManagerHome remoteHome = PermissionManager.getRemoteHome(context);
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e2) {
                    throw (new IllegalStateException(new StringBuffer(
                            "Neither the local nor the remote home interface could be found in JNDI.  e1={ ")
                            .append(e1)
                            .append(" ], e2=[ ")
                            .append(e2)
                            .append(" ]")
                            .toString()));
                }
            }
        }

        /**
         * Delegates to the home strategy, which creates a bean and wraps it through the matching
         * single-bean constructor.
         */
        public PermissionManager create()
            throws CreateException, RemoteException {
            return (homeBody.create());
        }
    }

    /**
     * Home strategy for the local interface. create() builds the wrapper with the
     * LocalPermissionManager constructor, so the result delegates through LocalBody.
     */
    private static class LocalHomeBody implements HomeBody, Serializable {
        private LocalPermissionManagerHome localHome;

        private LocalHomeBody(LocalPermissionManagerHome localHome) {
            this.localHome = localHome;
        }

        public Object getEJBHome() {
            return (localHome);
        }

        public PermissionManager create()
            throws CreateException, RemoteException {
            LocalPermissionManager ejb = this.localHome.create();

            return (new PermissionManager(ejb));
        }
    }

    /**
     * Remote counterpart. Wrappers it creates delegate through RemoteBody and may raise
     * RemoteException on each call.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable {
        private RemotePermissionManagerHome remoteHome;

        private RemoteHomeBody(RemotePermissionManagerHome remoteHome) {
            this.remoteHome = remoteHome;
        }

        public Object getEJBHome() {
            return (remoteHome);
        }

        public PermissionManager create()
            throws CreateException, RemoteException {
            RemotePermissionManager ejb = this.remoteHome.create();

            return (new PermissionManager(ejb));
        }
    }

    /**
     * Body for local beans. Its throws clauses are narrower than those in Body, which Java allows
     * for an implementing method.
     */
    private static class LocalBody implements Body, Serializable {
        private LocalPermissionManager localEJB;

        private LocalBody(LocalPermissionManager localEJB) {
            this.localEJB = localEJB;
        }

        public Object getEJB() {
            return (localEJB);
        }

        public void removeEJB() throws EJBException, RemoveException {
            localEJB.remove();
        }

        public Permission getPermission(
            ProviderConfiguration providerConfiguration, String name)
            throws ProviderImplementationException {
            return (localEJB.getPermission(providerConfiguration, name));
        }
    }

    /**
     * Body for remote beans. RemoteException from getPermission reaches
     * PermissionManager.getPermission, which logs it and rethrows it.
     */
    private static class RemoteBody implements Body, Serializable {
        private RemotePermissionManager remoteEJB;

        private RemoteBody(RemotePermissionManager remoteEJB) {
            this.remoteEJB = remoteEJB;
        }

        public Object getEJB() {
            return (remoteEJB);
        }

        public void removeEJB() throws RemoteException, RemoveException {
            remoteEJB.remove();
        }

        public Permission getPermission(
            ProviderConfiguration providerConfiguration, String name)
            throws ProviderImplementationException, RemoteException {
            return (remoteEJB.getPermission(providerConfiguration, name));
        }
    }

    /**
     * Strategy behind Home. create() returns a wrapper built on the same kind of interface as the
     * home it came from.
     */
    private static interface HomeBody {
        public Object getEJBHome();

        public PermissionManager create() throws CreateException, RemoteException;
    }

    /**
     * Strategy behind the wrapper. removeEJB is declared with Exception so that the local
     * (EJBException, RemoveException) and remote (RemoteException, RemoveException) forms fit one
     * signature.
     */
    private static interface Body {
        public Object getEJB();

        public void removeEJB() throws Exception;

        public Permission getPermission(
            ProviderConfiguration providerConfiguration, String name)
            throws ProviderImplementationException, RemoteException;
    }
}
