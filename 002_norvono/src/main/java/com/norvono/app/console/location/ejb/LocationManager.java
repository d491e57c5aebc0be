package com.norvono.app.console.location.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
import com.norvono.app.console.location.LocationKeyInUseException;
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
 * EJB wrapper that delegates to either the local or the remote <B><code>LocationManager</code></B> EJB.<P>
 */
public class LocationManager implements EJBWrapper, Serializable {
    // Static members ...
    private static final Logger LOGGER = Logger.getLogger(LocationManager.class.getName() );

    // Embedded classes ...

    // Interfaces ...
    private interface Body {
        /**
         * Every public call on the wrapper is forwarded through one of two bodies, so callers
         * never need to know whether the bean is local or remote.
         */
        public Object getEJB();

        public void removeEJB() throws Exception;

        public boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws NullPointerException, RemoteException;

        public boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, String note) throws NullPointerException, RemoteException;

        public LocationKey createLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld) throws LocationKeyInUseException, RemoteException;

        public void deleteLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws RemoteException;

        public void deleteLocations(UserCredentials uc, ConfigRevisionKey crk, Set locationKeys) throws RemoteException;

        public LocationData getLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws NullPointerException, RemoteException;

        public Map getLocations(UserCredentials uc, ConfigRevisionKey crk, Filter f) throws NullPointerException, RemoteException;

        public void updateLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld) throws RemoteException;

    }

    /**
     * Builds new wrappers from whichever home interface was chosen when the enclosing Home was
     * constructed.
     */
    private interface HomeBody {
        public Object getEJBHome();

        /**
         * Each call creates a new bean and a new wrapper; instances are never cached or shared.
         */
        public LocationManager create() throws CreateException, RemoteException;
    }

    // Remote ...
    private static class RemoteBody implements Body, Serializable {
        /**
         * Holds the remote interface. Each forwarded call may fail with RemoteException, which the
         * outer wrapper logs and rethrows.
         */
        private RemoteLocationManager remoteEJB;

        private RemoteBody(RemoteLocationManager remoteEJB) {
            this.remoteEJB = remoteEJB;
        }

        public Object getEJB() {
            return this.remoteEJB;
        }

        /**
         * Removing through the remote interface can fail with either RemoteException or
         * RemoveException. Callers of the outer removeEJB only see Exception.
         */
        public void removeEJB() throws RemoteException, RemoveException {
            this.remoteEJB.remove();
        }

        public boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws NullPointerException, RemoteException {
            return this.remoteEJB.checkLocation(uc, crk, lk);
        }

        public boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, String note) throws NullPointerException, RemoteException {
            return this.remoteEJB.checkLocation(uc, crk, note);
        }

        public LocationKey createLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld) throws LocationKeyInUseException, RemoteException {
            return this.remoteEJB.createLocation(uc, crk, ld);
        }
        public void deleteLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws RemoteException {
            this.remoteEJB.deleteLocation(uc, crk, lk);
        }
        public void deleteLocations(UserCredentials uc, ConfigRevisionKey crk, Set locationKeys) throws RemoteException {
            this.remoteEJB.deleteLocations(uc, crk, locationKeys);
        }

        public LocationData getLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws NullPointerException, RemoteException {
            return this.remoteEJB.getLocation(uc, crk, lk);
        }

        public Map getLocations(UserCredentials uc, ConfigRevisionKey crk, Filter f) throws NullPointerException, RemoteException {
            return this.remoteEJB.getLocations(uc, crk, f);
        }

        public void updateLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld) throws RemoteException {
            this.remoteEJB.updateLocation(uc, crk, ld);
        }

    }

    private static class RemoteHomeBody implements HomeBody, Serializable {
        private RemoteLocationManagerHome remoteHome;

        private RemoteHomeBody(RemoteLocationManagerHome remoteHome) {
            this.remoteHome = remoteHome;
        }

        public Object getEJBHome() {
            return this.remoteHome;
        }

        public LocationManager create() throws CreateException, RemoteException {
            // The public LocationManager constructor rejects null, so a home that returns no bean
            // surfaces here as NullPointerException.
            RemoteLocationManager remoteEJB = this.remoteHome.create();
            return new LocationManager(remoteEJB);
        }

    }

    // Local ...
    private static class LocalBody implements Body, Serializable {
        /**
         * The local calls declare no RemoteException. Failures arrive as runtime exceptions such
         * as EJBException, which the outer wrapper's RuntimeException branch logs.
         */
        private LocalLocationManager localEJB;

        private LocalBody(LocalLocationManager localEJB) {
            this.localEJB = localEJB;
        }

        public Object getEJB() {
            return this.localEJB;
        }

        /**
         * EJBException is unchecked, so only RemoveException is a checked failure on this path.
         */
        public void removeEJB() throws EJBException, RemoveException {
            this.localEJB.remove();
        }

        public boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws NullPointerException {
            return this.localEJB.checkLocation(uc, crk, lk);
        }

        public boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, String note) throws NullPointerException {
            return this.localEJB.checkLocation(uc, crk, note);
        }

        public LocationKey createLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld) throws LocationKeyInUseException {
            return this.localEJB.createLocation(uc, crk, ld);
        }

        public void deleteLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) {
            this.localEJB.deleteLocation(uc, crk, lk);
        }

        public void deleteLocations(UserCredentials uc, ConfigRevisionKey crk, Set locationKeys) {
            this.localEJB.deleteLocations(uc, crk, locationKeys);
        }

        public LocationData getLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws NullPointerException {
            return this.localEJB.getLocation(uc, crk, lk);
        }

        public Map getLocations(UserCredentials uc, ConfigRevisionKey crk, Filter f) throws NullPointerException {
            return this.localEJB.getLocations(uc, crk, f);
        }

        public void updateLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld) {
            this.localEJB.updateLocation(uc, crk, ld);
        }

    }

    private static class LocalHomeBody implements HomeBody, Serializable {
        private LocalLocationManagerHome localHome;

        private LocalHomeBody(LocalLocationManagerHome localHome) {
            this.localHome = localHome;
        }

        public Object getEJBHome() {
            return this.localHome;
        }

        public LocationManager create() throws CreateException, RemoteException {
            // Declared with RemoteException only to satisfy HomeBody; the local create itself
            // throws only CreateException.
            LocalLocationManager localEJB = this.localHome.create();
            return new LocationManager(localEJB);
        }

    }

    // Home class implementation ...
    /**
     * EJB home interface wrapper that creates <B><code>LocationManager</code></B> wrappers.<P>
     */
    public static class Home implements Serializable {
        // Members ...
        private HomeBody homeBody;

        /**
         * Uses the given remote home directly with no JNDI lookup; null is rejected at once so a
         * broken Home can never be built.
         */
        public Home(RemoteLocationManagerHome remoteHome) {
            if (remoteHome == null) {
                throw new NullPointerException("The specified remote EJB home reference cannot be null."); //NOI18N
            }

            this.homeBody = new RemoteHomeBody(remoteHome);
        }

        /**
         * Uses the given local home directly with no JNDI lookup; null is rejected at once.
         */
        public Home(LocalLocationManagerHome localHome) {
            if (localHome == null) {
                throw new NullPointerException("The specified local EJB home reference cannot be null."); //NOI18N
            }

            this.homeBody = new LocalHomeBody(localHome);
        }

        /**
         * Resolves a home in a fixed order: local first, then remote. Only the lookup happens
         * here; beans are created later through create().
         */
        public Home() throws IllegalStateException {
            // First, lookup the local home
            LocalLocationManagerHome localHome = null;
            // Kept only so the failure message can report both lookups. It stays null when the
            // local lookup returned null without throwing.
            NamingException localNamingException = null;

            try {
                localHome = getLocalHome();
            } catch (NamingException namingException) {
                // Save the error
                localNamingException = namingException;
            }

            // Did we obtain the local home?  If so, then we'll use its body wrapper instead
            if (localHome != null) {
                // A successful local lookup wins, and the remote home is never looked up in that
                // case.
                this.homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    // Lookup the remote home
                    RemoteLocationManagerHome remoteHome = getRemoteHome();

                    // And use its body wrapper
                    this.homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException remoteNamingException) {
                    // Thrown only when both lookups fail. The original naming exceptions are
                    // embedded in the message text and are not chained as causes.
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localNamingException + " ], e2=[ " + remoteNamingException + " ]");
                }
            }
        }

        /**
         * Same local-then-remote order as the no-argument constructor, but both lookups are made
         * under the given JNDI context key. A null key fails before any lookup.
         */
        public Home(String context) throws NullPointerException, IllegalStateException {
            if (context == null) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }

            // First, lookup the local home
            LocalLocationManagerHome localHome = null;
            NamingException localNamingException = null;

            try {
                localHome = getLocalHome(context);
            } catch (NamingException namingException) {
                // Save the error
                localNamingException = namingException;
            }

            // Did we obtain the local home?  If so, then we'll use its body wrapper instead
            if (localHome != null) {
                this.homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    // Lookup the remote home
                    RemoteLocationManagerHome remoteHome = getRemoteHome(context);

                    // And use its body wrapper
                    this.homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException remoteNamingException) {
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localNamingException + " ], e2=[ " + remoteNamingException + " ]");
                }
            }
        }

        /**
         * Same local-then-remote order, performed against the supplied Context. A null context
         * fails before any lookup.
         */
        public Home(Context context) throws NullPointerException, IllegalStateException {
            if (context == null) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }

            // First, lookup the local home
            LocalLocationManagerHome localHome = null;
            NamingException localNamingException = null;

            try {
                localHome = getLocalHome(context);
            } catch (NamingException namingException) {
                // Save the error
                localNamingException = namingException;
            }

            // Did we obtain the local home?  If so, then we'll use its body wrapper instead
            if (localHome != null) {
                this.homeBody = new LocalHomeBody(localHome);
            } else {
                try {
                    // Lookup the remote home
                    RemoteLocationManagerHome remoteHome = getRemoteHome(context);

                    // And use its body wrapper
                    this.homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException remoteNamingException) {
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ " + localNamingException + " ], e2=[ " + remoteNamingException + " ]");
                }
            }
        }

        /**
         * Delegates to the home chosen at construction time, so every wrapper created from one
         * Home uses the same local or remote kind.
         */
        public LocationManager create() throws CreateException, RemoteException {
            return this.homeBody.create();
        }
    }

    // Constructors ...
    public LocationManager(RemoteLocationManager remoteEJB) {
        // Null is rejected so that body is never null and later calls cannot fail on a missing
        // delegate.
        if (remoteEJB == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null."); //NOI18N
        }

        this.body = new RemoteBody(remoteEJB);
    }

    public LocationManager(LocalLocationManager localEJB) {
        if (localEJB == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null."); //NOI18N
        }

        this.body = new LocalBody(localEJB);
    }

    /**
     * Prefers the local bean. Only a failed local lookup triggers the remote fallback; if the
     * local home is found but its create throws CreateException, that exception propagates and no
     * remote bean is tried. A failed remote lookup propagates as NamingException.
     */
    public LocationManager() throws CreateException, RemoteException, NamingException {
        // First, lookup the local home
        LocalLocationManagerHome localHome = null;

        // The local naming failure is discarded on purpose, because its only role is to select the
        // remote path.
        try {
            localHome = getLocalHome();
        } catch (NamingException namingException) {
            // Do nothing
        }

        // Did we obtain the local home?  If so, then we'll use its body wrapper instead
        if (localHome != null) {
            // Create the local EJB
            LocalLocationManager localEJB = localHome.create();

            // And use its body wrapper
            this.body = new LocalBody(localEJB);
        } else {
            // Create the remote EJB
            RemoteLocationManager remoteEJB = createRemote();

            // And use its body wrapper
            this.body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Same rules as the no-argument constructor, with both lookups made under the given JNDI
     * context key. A local lookup failure is dropped silently, and a local create failure is not
     * retried remotely.
     */
    public LocationManager(String context) throws CreateException, RemoteException, NamingException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        // First, lookup the local home
        LocalLocationManagerHome localHome = null;

        try {
            localHome = getLocalHome(context);
        } catch (NamingException namingException) {
            // Do nothing
        }

        // Did we obtain the local home?  If so, then we'll use its body wrapper instead
        if (localHome != null) {
            // Create the local EJB
            LocalLocationManager localEJB = localHome.create();

            // And use its body wrapper
            this.body = new LocalBody(localEJB);
        } else {
            // Create the remote EJB
            RemoteLocationManager remoteEJB = createRemote(context);

            // And use its body wrapper
            this.body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Same rules as the no-argument constructor, with both lookups made against the supplied
     * Context.
     */
    public LocationManager(Context context) throws CreateException, RemoteException, NamingException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        // First, lookup the local home
        LocalLocationManagerHome localHome = null;

        try {
            localHome = getLocalHome(context);
        } catch (NamingException namingException) {
            // Do nothing
        }

        // Did we obtain the local home?  If so, then we'll use its body wrapper instead
        if (localHome != null) {
            // Create the local EJB
            LocalLocationManager localEJB = localHome.create();

            // And use its body wrapper
            this.body = new LocalBody(localEJB);
        } else {
            // Create the remote EJB
            RemoteLocationManager remoteEJB = createRemote(context);

            // And use its body wrapper
            this.body = new RemoteBody(remoteEJB);
        }
    }

    // LocationManager implementation ...
    // Members ...
    private Body body;

    // Body method implementation ...
    /**
     * Obtain the underlying EJB from this wrapper.
     *
     * @return either the <B><code>RemoteLocationManager</code></B> or <B><code>LocalLocationManager</code></B> of the wrapped EJB.
     */
    public Object getEJB() {
        // The result is either a RemoteLocationManager or a LocalLocationManager, depending on
        // which constructor path set the body. Callers must check the type before casting.
        return this.body.getEJB();
    }

    /**
     * Remove the underlying EJB.
     *
     * @throws java.lang.Exception On (wrapper specific) technology specific issues.
     */
    public void removeEJB() throws Exception {
        // After removal this wrapper still points at the removed bean, and further calls are
        // forwarded to it unchanged.
        this.body.removeEJB();
    }

    // LocationManager method wrappers ...
    public boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws NullPointerException, RemoteException {
        // This default is never returned on failure, because every caught exception is rethrown.
        boolean rc = false;

        try {
            rc = this.body.checkLocation(uc, crk, lk);
        } catch (RemoteException cause) {
            // Logged, then rethrown as the same instance so callers still see the original type
            // and stack trace.
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            throw cause;
        } catch (RuntimeException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            // And rethrow the cause
            throw cause;
        } catch (Error cause) {
            // Errors are logged here and then rethrown, never swallowed or wrapped.
            LOGGER.log(Level.SEVERE, "Error caught.", cause);

            // And rethrow the cause
            throw cause;
        }

        return rc;
    }

    public boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, String note) throws NullPointerException, RemoteException {
        boolean rc = false;

        try {
            rc = this.body.checkLocation(uc, crk, note);
        } catch (RemoteException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            throw cause;
        } catch (RuntimeException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            // And rethrow the cause
            throw cause;
        } catch (Error cause) {
            LOGGER.log(Level.SEVERE, "Error caught.", cause);

            // And rethrow the cause
            throw cause;
        }

        return rc;
    }

    public LocationKey createLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld) throws LocationKeyInUseException, RemoteException {
        LocationKey rc = null;

        try {
            // LocationKeyInUseException is not caught by any branch below, so it reaches the
            // caller without being logged.
            rc = this.body.createLocation(uc, crk, ld);
        } catch (RemoteException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            throw cause;
        } catch (RuntimeException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            // And rethrow the cause
            throw cause;
        } catch (Error cause) {
            LOGGER.log(Level.SEVERE, "Error caught.", cause);

            // And rethrow the cause
            throw cause;
        }

        return rc;
    }


    public void deleteLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws RemoteException {
        try {
            // This pattern repeats in every forwarding method: only RemoteException,
            // RuntimeException and Error are logged at SEVERE, and each one is rethrown unchanged.
            this.body.deleteLocation(uc, crk, lk);
        } catch (RemoteException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            throw cause;
        } catch (RuntimeException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            // And rethrow the cause
            throw cause;
        } catch (Error cause) {
            LOGGER.log(Level.SEVERE, "Error caught.", cause);

            // And rethrow the cause
            throw cause;
        }
    }

    public void deleteLocations(UserCredentials uc, ConfigRevisionKey crk, Set locationKeys) throws RemoteException {
        try {
            // The key set is passed through as given; this wrapper does not check it for null or
            // emptiness.
            this.body.deleteLocations(uc, crk, locationKeys);
        } catch (RemoteException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            throw cause;
        } catch (RuntimeException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            // And rethrow the cause
            throw cause;
        } catch (Error cause) {
            LOGGER.log(Level.SEVERE, "Error caught.", cause);

            // And rethrow the cause
            throw cause;
        }
    }


    public LocationData getLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk) throws NullPointerException, RemoteException {
        LocationData rc = null;

        try {
            rc = this.body.getLocation(uc, crk, lk);
        } catch (RemoteException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            throw cause;
        } catch (RuntimeException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            // And rethrow the cause
            throw cause;
        } catch (Error cause) {
            LOGGER.log(Level.SEVERE, "Error caught.", cause);

            // And rethrow the cause
            throw cause;
        }

        return rc;
    }

    public Map getLocations(UserCredentials uc, ConfigRevisionKey crk, Filter f) throws NullPointerException, RemoteException {
        Map rc = null;

        try {
            // The map is returned as the bean produced it, with no copy made here.
            rc = this.body.getLocations(uc, crk, f);
        } catch (RemoteException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            throw cause;
        } catch (RuntimeException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            // And rethrow the cause
            throw cause;
        } catch (Error cause) {
            LOGGER.log(Level.SEVERE, "Error caught.", cause);

            // And rethrow the cause
            throw cause;
        }

        return rc;
    }


    public void updateLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld) throws RemoteException {
        try {
            this.body.updateLocation(uc, crk, ld);
        } catch (RemoteException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            throw cause;
        } catch (RuntimeException cause) {
            LOGGER.log(Level.SEVERE, "Exception caught.", cause);

            // And rethrow the cause
            throw cause;
        } catch (Error cause) {
            LOGGER.log(Level.SEVERE, "Error caught.", cause);

            // And rethrow the cause
            throw cause;
        }
    }



    // Home interface support methods ...
    /**
     * Lookup the remote home interface for the LocationManager.
     *
     * @return The remote home interface for the LocationManager.
     * @throws NamingException Problems with the EJB location.
     */
    public static RemoteLocationManagerHome getRemoteHome() throws NamingException {
        // The same "remote/LocationManager" name is used by every remote lookup overload. Renaming
        // it in one place but not the others would make the overloads disagree.
        Object home = NamingUtilities.lookupEJB("remote/LocationManager", RemoteLocationManagerHome.class);

        return (RemoteLocationManagerHome)home;
    }


    /**
     * Lookup the remote home interface for the LocationManager.
     *
     * @param key The key in JNDI for the context in which the EJB was bound.
     * @return The remote home interface for the LocationManager.
     * @throws NamingException Problems with the EJB location.
     * @throws NullPointerException If the specified context is <b>null</b>.
     */
    public static RemoteLocationManagerHome getRemoteHome(String key) throws NullPointerException, NamingException {
        if (key == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        // The lookup is made under the given context key rather than through lookupEJB. A null key
        // is rejected before the lookup is attempted.
        Object home = NamingUtilities.lookup(key, "remote/LocationManager", RemoteLocationManagerHome.class);

        return (RemoteLocationManagerHome)home;
    }


    /**
     * Lookup the remote home interface for the LocationManager.
     *
     * @param context The JNDI context in which to perform the lookup.
     * @return The remote home interface for the LocationManager.
     * @throws NamingException Problems with the EJB location.
     * @throws NullPointerException If the specified context is <b>null</b>.
     */
    public static RemoteLocationManagerHome getRemoteHome(Context context) throws NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        // The lookup is made against the caller's Context, using the same bound name as the other
        // remote lookups.
        Object home = NamingUtilities.lookup(context, "remote/LocationManager", RemoteLocationManagerHome.class);

        return (RemoteLocationManagerHome)home;
    }


    /**
     * Create a remote LocationManager EJB.
     *
     * @return A newly created remote LocationManager EJB.
     * @throws CreateException Problems creating the EJB.
     * @throws RemoteException Problems with the Remote interface.
     * @throws NamingException Problems with the EJB location.
     */
    public static RemoteLocationManager createRemote() throws CreateException, RemoteException, NamingException {
        // Each call performs a fresh JNDI lookup, and no home is cached between calls.
        return getRemoteHome().create();
    }


    /**
     * Create a remote LocationManager EJB.
     *
     * @param key The key into the JNDI Context at which to perform the lookup.
     * @return A newly created remote LocationManager EJB.
     * @throws CreateException Problems creating the EJB.
     * @throws RemoteException Problems with the Remote interface.
     * @throws NamingException Problems with the EJB location.
     * @throws NullPointerException If the specified context is <b>null</b>.
     */
    public static RemoteLocationManager createRemote(String key) throws CreateException, RemoteException, NamingException, NullPointerException {
        // Checked here as well as in getRemoteHome so the message names the JNDI key. A null key
        // fails before any lookup.
        if (key == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        return getRemoteHome(key).create();
    }


    /**
     * Create a remote LocationManager EJB.
     *
     * @param context The JNDI context from which to lookup the EJB.
     * @return A newly created remote LocationManager EJB.
     * @throws CreateException Problems creating the EJB.
     * @throws RemoteException Problems with the Remote interface.
     * @throws NamingException Problems with the EJB location.
     * @throws NullPointerException If the specified context is <b>null</b>.
     */
    public static RemoteLocationManager createRemote(Context context) throws CreateException, RemoteException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        return getRemoteHome(context).create();
    }


    /**
     * Lookup the local home interface for the LocationManager.
     *
     * @return The local home interface for the LocationManager.
     * @throws NamingException Problems with the EJB location.
     */
    public static LocalLocationManagerHome getLocalHome() throws NamingException {
        // The same "local/LocationManager" name is used by every local lookup overload, and the
        // no-argument constructors depend on it to choose the local path.
        Object home = NamingUtilities.lookupEJB("local/LocationManager", LocalLocationManagerHome.class);

        return (LocalLocationManagerHome)home;
    }


    /**
     * Lookup the local home interface for the LocationManager.
     *
     * @param key The key in JNDI for the context in which the EJB was bound.
     * @return The local home interface for the LocationManager.
     * @throws NamingException Problems with the EJB location.
     * @throws NullPointerException If the specified context is <b>null</b>.
     */
    public static LocalLocationManagerHome getLocalHome(String key) throws NullPointerException, NamingException {
        if (key == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        // The lookup is made under the given context key, and a null key is rejected before the
        // lookup.
        Object home = NamingUtilities.lookup(key, "local/LocationManager", LocalLocationManagerHome.class);

        return (LocalLocationManagerHome)home;
    }


    /**
     * Lookup the local home interface for the LocationManager.
     *
     * @param context The JNDI context in which to perform the lookup.
     * @return The local home interface for the LocationManager.
     * @throws NamingException Problems with the EJB location.
     * @throws NullPointerException If the specified context is <b>null</b>.
     */
    public static LocalLocationManagerHome getLocalHome(Context context) throws NullPointerException, NamingException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        Object home = NamingUtilities.lookup(context, "local/LocationManager", LocalLocationManagerHome.class);

        return (LocalLocationManagerHome)home;
    }


    /**
     * Create a local LocationManager EJB.
     *
     * @return A newly created local LocationManager EJB.
     * @throws CreateException Problems creating the EJB.
     * @throws NamingException Problems with the EJB location.
     */
    public static LocalLocationManager createLocal() throws CreateException, NamingException {
        // Unlike the constructors, this method has no remote fallback. A failed lookup throws
        // NamingException to the caller.
        return getLocalHome().create();
    }


    /**
     * Create a local LocationManager EJB.
     *
     * @param key The key into the JNDI Context at which to perform the lookup.
     * @return A newly created local LocationManager EJB.
     * @throws CreateException Problems creating the EJB.
     * @throws NamingException Problems with the EJB location.
     * @throws NullPointerException If the specified context is <b>null</b>.
     */
    public static LocalLocationManager createLocal(String key) throws CreateException, NamingException, NullPointerException {
        if (key == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        // A null key is rejected before any lookup. A failed local lookup propagates instead of
        // falling back to the remote bean.
        return getLocalHome(key).create();
    }


    /**
     * Create a local LocationManager EJB.
     *
     * @param context The JNDI context from which to lookup the EJB.
     * @return A newly created local LocationManager EJB.
     * @throws CreateException Problems creating the EJB.
     * @throws NamingException Problems with the EJB location.
     * @throws NullPointerException If the specified context is <b>null</b>.
     */
    public static LocalLocationManager createLocal(Context context) throws CreateException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        // The caller's Context is used for the lookup with no remote fallback, so a missing local
        // home ends in NamingException.
        return getLocalHome(context).create();
    }


}
