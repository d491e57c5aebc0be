package com.norvono.app.console.test.ejb;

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
 * Wraps a reference to an enterprise bean that can be local, remote, or
 * retrieved from JNDI and defined by the container to be local or remote.
 */
public class Utilities implements EJBWrapper, java.io.Serializable {

    private static final Logger LOGGER = Logger.getLogger(com.norvono.app.console.test.ejb.Utilities.class.getName());
    /**
     * Every constructor sets this to a LocalBody or a RemoteBody, so it is never null after
     * construction. All public calls delegate to it.
     */
    private com.norvono.app.console.test.ejb.Utilities.Body body;

    /**
     * Allocates a new Utilities object with the specified remote
     * EJB reference.
     * 
     * @param ejb The remote EJB to wrap.
     * @throws java.lang.NullPointerException If the specified EJB reference is
     *      <code>null</code>.
     */
    public Utilities(com.norvono.app.console.test.ejb.RemoteUtilities ejb) {
        // Rejecting null here makes the failure show at construction rather than on the first
        // delegated call.
        if (ejb == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }
        // Wrapping a remote reference means every later call may throw RemoteException.
        body = new com.norvono.app.console.test.ejb.Utilities.RemoteBody(ejb);
    }

    /**
     * Allocates a new Utilities object with the specified local
     * EJB reference.
     * 
     * @param ejb The local EJB to wrap.
     * @throws java.lang.NullPointerException If the specified EJB reference is
     *      <code>null</code>.
     */
    public Utilities(com.norvono.app.console.test.ejb.LocaUtilities ejb) {
        if (ejb == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }
        body = new com.norvono.app.console.test.ejb.Utilities.LocalBody(ejb);
    }

    /**
     * Creates a new Utilities object using the default
     * JNDI context.
     * 
     * @throws javax.ejb.CreateException If an EJB could not be created.
     * @throws java.rmi.RemoteException If one or more system-level communication
     *      failures occur.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public Utilities()
            throws CreateException, RemoteException, NamingException {
        // The local interface is preferred. A NamingException from the local lookup is swallowed,
        // and a null home also falls through, so either case moves on to the remote interface.
        com.norvono.app.console.test.ejb.LocalUtilitiesHome localHome = null;
        try {
            localHome = getLocalHome();
        } catch (NamingException e) {
            // Fall back to the remote interface
        }
        if (localHome != null) {
            // A CreateException from the local home propagates and does not fall back to the
            // remote interface.
            LocaUtilities ejb = localHome.create();
            body = new com.norvono.app.console.test.ejb.Utilities.LocalBody(ejb);
        } else {
            // Failures on the remote path are not caught, so they reach the caller.
            RemoteUtilities ejb = createRemote();
            body = new com.norvono.app.console.test.ejb.Utilities.RemoteBody(ejb);
        }
    }

    /**
     * Creates a new Utilities object using the specified
     * JNDI context key.
     * 
     * @param jndiContextKey A key in the JNDI lookup table which describes the
     *      context against which to perform the lookup.
     * @throws java.lang.NullPointerException If the specified key is
     *      <code>null</code>.
     * @throws javax.ejb.CreateException If an EJB could not be created from the
     *      retrieved home interface.
     * @throws java.rmi.RemoteException If one or more system-level communication
     *      failures occur.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public Utilities(String jndiContextKey)
            throws CreateException, RemoteException, NamingException {
        // The key is checked before any lookup, so a null key never reaches the local-then-remote
        // fallback.
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }
        // Same local-first order as the no-argument constructor, but both lookups use the given
        // key.
        com.norvono.app.console.test.ejb.LocalUtilitiesHome localHome = null;
        try {
            localHome = getLocalHome(jndiContextKey);
        } catch (NamingException e) {
            // Fall back to the remote interface
        }
        if (localHome != null) {
            LocaUtilities ejb = localHome.create();
            body = new com.norvono.app.console.test.ejb.Utilities.LocalBody(ejb);
        } else {
            RemoteUtilities ejb = createRemote(jndiContextKey);
            body = new com.norvono.app.console.test.ejb.Utilities.RemoteBody(ejb);
        }
    }

    /**
     * Creates a new Utilities object using the specified
     * JNDI context.
     * 
     * @param context The JNDI context to be used to perform the look-up.
     * @throws java.lang.NullPointerException If the specified JNDI context is
     *      <code>null</code>.
     * @throws javax.ejb.CreateException If an EJB could not be created from the
     *      retrieved home interface.
     * @throws java.rmi.RemoteException If one or more system-level communication
     *      failures occur.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public Utilities(Context context)
            throws CreateException, RemoteException, NamingException {
        // The context is checked before any lookup.
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }
        // Same local-first order as the no-argument constructor, but both lookups run against the
        // given context.
        com.norvono.app.console.test.ejb.LocalUtilitiesHome localHome = null;
        try {
            localHome = getLocalHome(context);
        } catch (NamingException e) {
            // Fall back to the remote interface
        }
        if (localHome != null) {
            LocaUtilities ejb = localHome.create();
            body = new com.norvono.app.console.test.ejb.Utilities.LocalBody(ejb);
        } else {
            RemoteUtilities ejb = createRemote(context);
            body = new com.norvono.app.console.test.ejb.Utilities.RemoteBody(ejb);
        }
    }

    /**
     * Returns the wrapped EJB reference.
     * 
     * @return The wrapped EJB reference.
     */
    public Object getEJB() {
        // Returns either a LocaUtilities or a RemoteUtilities, depending on which path the
        // constructor took. Callers must check the type before casting.
        return body.getEJB();
    }

    /**
     * Removes the EJB reference from the server and release associated server resources.
     * 
     * @throws java.lang.Exception If the container doesn't support the method, the
     *      method fails for some other system-level reason, or the method is
     *      applied to a session object.
     */
    public void removeEJB() throws Exception {
        // After removal the wrapper still holds the reference, but calls on a removed bean fail in
        // the container.
        body.removeEJB();
    }

    /**
     * Encrypts a password.
     * 
     * @param password A password to encrypt.
     * @return The encrypted password.
     * @throws java.rmi.RemoteException If an Exception or error is caught when
     *      attempting to execute a remote method.
     */
    public String encrypt(String password) throws RemoteException {
        // Each branch logs at SEVERE and rethrows the same object, so callers see the original
        // type and stack trace. A local body throws no checked exceptions, and its EJBException is
        // a RuntimeException, so it lands in the second branch.
        try {
            return body.encrypt(password);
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
     * Retrieves the remote EJB home interface using JNDI.
     * 
     * @return The retrieved remote EJB home interface.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve the EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.RemoteUtilitiesHome getRemoteHome() throws NamingException {
        // All three remote lookups use the name remote/Utilities, and the local lookups use
        // local/Utilities. A rename must change every overload.
        return NamingUtilities.lookupEJB("remote/Utilities", RemoteUtilitiesHome.class);
    }

    /**
     * Retrieves the remote EJB home interface using JNDI.
     * 
     * @param jndiContextKey A key in the JNDI lookup table which describes the
     *      context against which to perform the lookup.
     * @return The retrieved remote EJB home interface.
     * @throws java.lang.NullPointerException If the specified key is
     *      <code>null</code>.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve the EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.RemoteUtilitiesHome getRemoteHome(String jndiContextKey)
            throws NullPointerException, NamingException {
        // Checked here because this overload is public and called directly, not only through the
        // constructors.
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        return NamingUtilities.lookup(jndiContextKey, "remote/Utilities", RemoteUtilitiesHome.class);
    }

    /**
     * Retrieves the remote EJB home interface using JNDI.
     * 
     * @param context The JNDI context to be used to perform the look-up.
     * @return The retrieved remote EJB home interface.
     * @throws java.lang.NullPointerException If the specified JNDI context is
     *      <code>null</code>.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve the EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.RemoteUtilitiesHome getRemoteHome(Context context)
            throws NamingException, NullPointerException {
        // Same null rule as the key overload, for callers passing a context.
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        return NamingUtilities.lookup(context, "remote/Utilities", RemoteUtilitiesHome.class);
    }

    /**
     * Creates an EJB instance using the default JNDI context.
     * 
     * @return An instance of the EJB.
     * @throws javax.ejb.CreateException If an EJB could not be created from the
     *      retrieved home interface.
     * @throws java.rmi.RemoteException If one or more system-level communication
     *      failures occur.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.RemoteUtilities createRemote()
            throws CreateException, RemoteException, NamingException {
        // Every call creates a new bean instance. Nothing here removes it, so that is up to the
        // caller.
        return getRemoteHome().create();
    }

    /**
     * Creates an EJB instance using the specified JNDI context key.
     * 
     * @param jndiContextKey A key in the JNDI lookup table which describes the
     *      context against which to perform the lookup.
     * @return An instance of the EJB.
     * @throws java.lang.NullPointerException If the specified key is
     *      <code>null</code>.
     * @throws javax.ejb.CreateException If an EJB could not be created from the
     *      retrieved home interface.
     * @throws java.rmi.RemoteException If one or more system-level communication
     *      failures occur.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.RemoteUtilities createRemote(String jndiContextKey)
            throws CreateException, RemoteException, NamingException, NullPointerException {
        // Checked before getRemoteHome, so the message names the JNDI context key.
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }
        return getRemoteHome(jndiContextKey).create();
    }

    /**
     * Creates an EJB instance using the specified JNDI context.
     * 
     * @param context The JNDI context to be used to perform the look-up.
     * @return An instance of the EJB.
     * @throws java.lang.NullPointerException If the specified JNDI context is
     *      <code>null</code>.
     * @throws javax.ejb.CreateException If an EJB could not be created from the
     *      retrieved home interface.
     * @throws java.rmi.RemoteException If one or more system-level communication
     *      failures occur.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.RemoteUtilities createRemote(Context context)
            throws CreateException, RemoteException, NamingException, NullPointerException {
        // Checked before getRemoteHome, so the message names the JNDI context.
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }
        return getRemoteHome(context).create();
    }

    /**
     * Retrieves the local EJB home interface using JNDI.
     * 
     * @return The retrieved local EJB home interface.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve the EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.LocalUtilitiesHome getLocalHome() throws NamingException {
        // The constructors treat a NamingException from this lookup as "no local interface" and
        // fall back to the remote one.
        return NamingUtilities.lookupEJB("local/Utilities", LocalUtilitiesHome.class);
    }

    /**
     * Retrieves the local EJB home interface using JNDI.
     * 
     * @param jndiContextKey A key in the JNDI lookup table which describes the
     *      context against which to perform the lookup.
     * @return The retrieved local EJB home interface.
     * @throws java.lang.NullPointerException If the specified key is
     *      <code>null</code>.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve the EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.LocalUtilitiesHome getLocalHome(String jndiContextKey)
            throws NullPointerException, NamingException {
        // A null key throws NullPointerException, which the constructors do not catch. It would
        // not trigger the remote fallback.
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        return NamingUtilities.lookup(jndiContextKey, "local/Utilities", LocalUtilitiesHome.class);
    }

    /**
     * Retrieves the local EJB home interface using JNDI.
     * 
     * @param context The JNDI context to be used to perform the look-up.
     * @return The retrieved local EJB home interface.
     * @throws java.lang.NullPointerException If the specified JNDI context is
     *      <code>null</code>.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve the EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.LocalUtilitiesHome getLocalHome(Context context)
            throws NullPointerException, NamingException {
        // Same as the key overload: the NullPointerException is not part of the fallback, only
        // NamingException is.
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        return NamingUtilities.lookup(context, "local/Utilities", LocalUtilitiesHome.class);
    }

    /**
     * Creates an EJB instance using the default JNDI context.
     * 
     * @return An instance of the EJB.
     * @throws javax.ejb.CreateException If an EJB could not be created from the
     *      retrieved home interface.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.LocaUtilities createLocal() throws CreateException, NamingException {
        // Local creation declares no RemoteException, unlike createRemote.
        return getLocalHome().create();
    }

    /**
     * Creates an EJB instance using the specified JNDI context key.
     * 
     * @param jndiContextKey A key in the JNDI lookup table which describes the
     *      context against which to perform the lookup.
     * @return An instance of the EJB.
     * @throws java.lang.NullPointerException If the specified key is
     *      <code>null</code>.
     * @throws javax.ejb.CreateException If an EJB could not be created from the
     *      retrieved home interface.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.LocaUtilities createLocal(String jndiContextKey)
            throws CreateException, NamingException, NullPointerException {
        // Checked before getLocalHome, so the message names the JNDI context key.
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }
        return getLocalHome(jndiContextKey).create();
    }

    /**
     * Creates an EJB instance using the specified JNDI context.
     * 
     * @param context The JNDI context to be used to perform the look-up.
     * @return An instance of the EJB.
     * @throws java.lang.NullPointerException If the specified JNDI context is
     *      <code>null</code>.
     * @throws javax.ejb.CreateException If an EJB could not be created from the
     *      retrieved home interface.
     * @throws javax.naming.NamingException If JNDI could not be accessed to
     *      retrieve an EJB home interface.
     */
    public static com.norvono.app.console.test.ejb.LocaUtilities createLocal(Context context)
            throws CreateException, NamingException, NullPointerException {
        // Checked before getLocalHome, so the message names the JNDI context.
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }
        return getLocalHome(context).create();
    }

    /**
     * Hides whether the bean is local or remote. removeEJB declares Exception so that one
     * signature covers the local EJBException and RemoveException as well as the remote
     * RemoteException and RemoveException.
     */
    private interface Body {
        
        public Object getEJB();
        public void removeEJB() throws Exception;
        /**
         * Declares RemoteException only so the remote body fits. The local body narrows this to no
         * checked exception.
         */
        public String encrypt(String password) throws RemoteException;
    }

    private static class LocalBody implements com.norvono.app.console.test.ejb.Utilities.Body, java.io.Serializable {

        private com.norvono.app.console.test.ejb.LocaUtilities localEJB;

        private LocalBody(com.norvono.app.console.test.ejb.LocaUtilities ejb) {
            localEJB = ejb;
        }

        public Object getEJB() {
            return localEJB;
        }

        /**
         * A local remove reports system failures as EJBException, which is unchecked, in place of
         * RemoteException.
         */
        public void removeEJB() throws EJBException, RemoveException {
            localEJB.remove();
        }

        /**
         * Declares no RemoteException, so calls through a local body can only fail with unchecked
         * exceptions.
         */
        public String encrypt(String password) {
            return localEJB.encrypt(password);
        }
    }

    private static class RemoteBody implements com.norvono.app.console.test.ejb.Utilities.Body, java.io.Serializable {

        private com.norvono.app.console.test.ejb.RemoteUtilities remoteEJB;

        private RemoteBody(com.norvono.app.console.test.ejb.RemoteUtilities ejb) {
            remoteEJB = ejb;
        }

        public Object getEJB() {
            return remoteEJB;
        }

        /**
         * A remote remove can fail with RemoteException as well as RemoveException.
         */
        public void removeEJB() throws RemoteException, RemoveException {
            remoteEJB.remove();
        }

        public String encrypt(String password) throws RemoteException {
            return remoteEJB.encrypt(password);
        }
    }

    /*
     * The following code provides a means for creating either local or remote
     * interface home bodies.
     */
    private interface HomeBody {
        
        public Object getEJBHome();
        /**
         * Returns a complete wrapper rather than a raw bean, so callers of Home never deal with
         * local versus remote.
         */
        public com.norvono.app.console.test.ejb.Utilities create() throws CreateException, RemoteException;
    }

    private static class LocalHomeBody implements com.norvono.app.console.test.ejb.Utilities.HomeBody, Serializable {

        private LocalUtilitiesHome localHome;

        private LocalHomeBody(com.norvono.app.console.test.ejb.LocalUtilitiesHome home) {
            localHome = home;
        }

        public Object getEJBHome() {
            return localHome;
        }

        /**
         * Each call creates a new local bean and wraps it through the constructor that rejects
         * null.
         */
        public com.norvono.app.console.test.ejb.Utilities create() throws CreateException, RemoteException {
            LocaUtilities ejb = localHome.create();
            return new com.norvono.app.console.test.ejb.Utilities(ejb);
        }
    }

    private static class RemoteHomeBody implements com.norvono.app.console.test.ejb.Utilities.HomeBody, Serializable {

        private RemoteUtilitiesHome remoteHome;

        private RemoteHomeBody(com.norvono.app.console.test.ejb.RemoteUtilitiesHome home) {
            remoteHome = home;
        }

        public Object getEJBHome() {
            return remoteHome;
        }

        /**
         * Each call creates a new remote bean and wraps it through the constructor that rejects
         * null.
         */
        public com.norvono.app.console.test.ejb.Utilities create() throws CreateException, RemoteException {
            com.norvono.app.console.test.ejb.RemoteUtilities ejb = remoteHome.create();
            return new com.norvono.app.console.test.ejb.Utilities(ejb);
        }
    }

    /**
     * Wraps a reference to an enterprise bean home that can be local,
     * remote, or retrieved from JNDI and defined by the container to
     * be local or remote.
     */
    public static class Home implements java.io.Serializable {

        /**
         * Set by every constructor, either to a LocalHomeBody or a RemoteHomeBody, and never null
         * afterwards.
         */
        private com.norvono.app.console.test.ejb.Utilities.HomeBody homeBody;

        /**
         * Allocates a new Utilities.Home object with the specified
         * remote EJB home reference.
         * 
         * @param remoteHome The remote EJB to wrap.
         * @throws java.lang.NullPointerException If the specified remote EJB
         *      home reference is <code>null</code>.
         */
        public Home(com.norvono.app.console.test.ejb.RemoteUtilitiesHome remoteHome) {
            // Rejecting null here keeps create from failing later with no hint of the cause.
            if (remoteHome == null) {
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            }
            homeBody = new com.norvono.app.console.test.ejb.Utilities.RemoteHomeBody(remoteHome);
        }

        /**
         * Allocates a new Utilities.Home object with the specified
         * local EJB home reference.
         * 
         * @param localHome The local EJB to wrap.
         * @throws java.lang.NullPointerException If the specified local EJB
         *      home reference is <code>null</code>.
         */
        public Home(com.norvono.app.console.test.ejb.LocalUtilitiesHome localHome) {
            if (localHome == null) {
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            }
            homeBody = new com.norvono.app.console.test.ejb.Utilities.LocalHomeBody(localHome);
        }

        /**
         * Creates a new Utilities.Home object using the
         * default JNDI context.
         * 
         * @throws java.lang.IllegalStateException If neither the local nor the
         *      remote home interface could be found in JNDI upon default lookup.
         */
        public Home() throws IllegalStateException {
            // Holds the local lookup failure so the error below can report both lookups. It stays
            // null when the local lookup returned null rather than throwing.
            NamingException localException = null;
            com.norvono.app.console.test.ejb.LocalUtilitiesHome localHome = null;
            try {
                localHome = getLocalHome();
            } catch (NamingException e) {
                localException = e;
            }
            // The remote home is looked up only when the local lookup threw or returned null.
            if (localHome != null) {
                homeBody = new com.norvono.app.console.test.ejb.Utilities.LocalHomeBody(localHome);
            } else {
                try {
                    com.norvono.app.console.test.ejb.RemoteUtilitiesHome remoteHome = getRemoteHome();
                    homeBody = new com.norvono.app.console.test.ejb.Utilities.RemoteHomeBody(remoteHome);
                } catch (NamingException e) {
                    // Unlike the Utilities constructors, this turns the final NamingException into
                    // an unchecked IllegalStateException. The message includes both the local and
                    // the remote failure.
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Creates a new Utilities.Home object using the
         * specified JNDI context key.
         * 
         * @param jndiContextKey A key in the JNDI lookup table which describes the
         *      context against which to perform the lookup.
         * @throws java.lang.NullPointerException If the specified key is
         *      <code>null</code>.
         * @throws java.lang.IllegalStateException If neither the local nor the
         *      remote home interface could be found in JNDI upon the specified
         *      lookup.
         */
        public Home(String jndiContextKey) throws NullPointerException, IllegalStateException {
            // The key is checked before any lookup, so a null key never reaches the fallback.
            if (jndiContextKey == null) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }
            // Same local-first order and error reporting as the no-argument constructor, using the
            // given key.
            NamingException localException = null;
            com.norvono.app.console.test.ejb.LocalUtilitiesHome localHome = null;
            try {
                localHome = getLocalHome(jndiContextKey);
            } catch (NamingException e) {
                localException = e;
            }
            if (localHome != null) {
                homeBody = new com.norvono.app.console.test.ejb.Utilities.LocalHomeBody(localHome);
            } else {
                try {
                    com.norvono.app.console.test.ejb.RemoteUtilitiesHome remoteHome = getRemoteHome(jndiContextKey);
                    homeBody = new com.norvono.app.console.test.ejb.Utilities.RemoteHomeBody(remoteHome);
                } catch (NamingException e) {
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Creates a new Utilities.Home object using the specified
         * JNDI context.
         * 
         * @param context The JNDI context to be used to perform the look-up.
         * @throws java.lang.NullPointerException If the specified JNDI context
         *      is <code>null</code>.
         * @throws java.lang.IllegalStateException If neither the local nor the
         *      remote home interface could be found in JNDI upon the specified
         *      lookup.
         */
        public Home(Context context) throws NullPointerException, IllegalStateException {
            // The context is checked before any lookup.
            if (context == null) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }
            // Same local-first order and error reporting as the no-argument constructor, using the
            // given context.
            NamingException localException = null;
            com.norvono.app.console.test.ejb.LocalUtilitiesHome localHome = null;
            try {
                localHome = getLocalHome(context);
            } catch (NamingException e) {
                localException = e;
            }
            if (localHome != null) {
                homeBody = new com.norvono.app.console.test.ejb.Utilities.LocalHomeBody(localHome);
            } else {
                try {
                    com.norvono.app.console.test.ejb.RemoteUtilitiesHome remoteHome = getRemoteHome(context);
                    homeBody = new com.norvono.app.console.test.ejb.Utilities.RemoteHomeBody(remoteHome);
                } catch (NamingException e) {
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Creates a new EJB wrapper object.
         * 
         * @return The new EJB wrapper object.
         * @throws javax.ejb.CreateException If an EJB could not be created from the
         *      retrieved home interface.
         * @throws java.rmi.RemoteException If one or more
         *      system-level communication
         *      failures occur.
         */
        public com.norvono.app.console.test.ejb.Utilities create() throws CreateException, RemoteException {
            // Every call creates a new bean behind a new wrapper. Repeated calls never share a
            // bean.
            return homeBody.create();
        }
    }

}
