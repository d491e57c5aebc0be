/*
 * Wraps a node-management EJB in one serializable class so that callers use the same methods
 * whether a local or a remote bean reference backs it. Each constructor picks one Body
 * implementation, either LocalBody or RemoteBody. When it looks the bean up itself, it tries the
 * local home in JNDI first and falls back to the remote home. Every business method delegates to
 * that body; RemoteException, RuntimeException and Error are logged at SEVERE and rethrown
 * unchanged, while other checked exceptions pass through without logging. Static helpers look up
 * homes under fixed JNDI names and create beans, and the nested Home class makes the same
 * local-first choice at the home level to produce NodeManager instances.
 */
package com.norvono.app.console.node.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.node.NodeData;
import com.norvono.app.console.node.NodeKey;
import com.norvono.app.console.node.NodeKeyInUseException;
import com.norvono.app.console.node.NodeValidityException;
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

public class NodeManager implements EJBWrapper, Serializable {
    /**
     * Delegate chosen once in the constructor and never reassigned in this class; it decides
     * whether calls go to a local or a remote bean.
     */
    private Body body;

    // Initialize the logger.
    private static final Logger LOGGER =
        Logger.getLogger(com.norvono.app.console.node.ejb.NodeManager.class.getName());

    /**
     * Wraps an already created remote bean without any JNDI lookup. A null reference is rejected
     * here, so it fails at construction rather than on the first business call.
     */
    public NodeManager(RemoteNodeManager remoteEJB) {
        super();

        if (remoteEJB == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }

        body = new RemoteBody(remoteEJB);
    }

    /**
     * Wraps an already created local bean; null is rejected for the same reason as in the remote
     * constructor.
     */
    public NodeManager(LocalNodeManager localEJB) {
        super();

        if (localEJB == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }

        body = new LocalBody(localEJB);
    }

    /**
     * Finds the bean through the default JNDI names. Any NamingException from the local lookup is
     * swallowed, so a missing local binding silently leads to the remote path. A NamingException
     * from the remote lookup propagates to the caller.
     */
    public NodeManager() throws CreateException, RemoteException, NamingException {
        super();

        LocalNodeManagerHome localHome = null;

        // Look for local references first.
        try {
            // A failure here only means no local view is bound; it is not an error, so localHome
            // stays null and the remote branch runs.
            localHome = getLocalHome();
        } catch (NamingException e) {
            // Ignore.
        }

        if (localHome != null) {
            LocalNodeManager localEJB;
            // A CreateException from the local home is not caught. A local home that is found but
            // fails to create does not fall back to remote; the exception reaches the caller.
            localEJB = localHome.create();
            body = new LocalBody(localEJB);
        } else {
            // Fall back on remote references.
            RemoteNodeManager remoteEJB = createRemote();
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Same local-first strategy as the default constructor, but both lookups receive the caller's
     * location string. Null is checked before any lookup, so the later null check inside
     * createRemote is never reached from here.
     */
    public NodeManager(String jndiLocation) throws CreateException, RemoteException, NamingException {
        super();

        if (jndiLocation == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        LocalNodeManagerHome localHome = null;

        // Look for local references first.
        try {
            localHome = getLocalHome(jndiLocation);
        } catch (NamingException e) {
            // Ignore.
        }

        if (localHome != null) {
            LocalNodeManager localEJB;
            // As in the default constructor, a create failure on a found local home propagates
            // instead of falling back.
            localEJB = localHome.create();
            body = new LocalBody(localEJB);
        } else {
            // Fall back on remote references.
            RemoteNodeManager remoteEJB = createRemote(jndiLocation);
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Same local-first strategy, with both lookups performed against the given JNDI Context; null
     * is rejected before any lookup.
     */
    public NodeManager(Context context) throws CreateException, RemoteException, NamingException {
        super();

        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        LocalNodeManagerHome localHome = null;

        // Look for local references first.
        try {
            localHome = getLocalHome(context);
        } catch (NamingException e) {
            // Ignore.
        }

        if (localHome != null) {
            LocalNodeManager localEJB;
            localEJB = localHome.create();
            body = new LocalBody(localEJB);
        } else {
            // Fall back on remote references.
            RemoteNodeManager remoteEJB = createRemote(context);
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Returns the raw bean reference. Its runtime type is LocalNodeManager or RemoteNodeManager
     * depending on which path the constructor took, so callers must check before casting.
     */
    public Object getEJB() {
        return body.getEJB();
    }

    /**
     * Delegates to the body, logs any failure, then rethrows the same exception object. The caller
     * therefore sees the original type and stack trace. With a local body no RemoteException can
     * occur, only runtime failures.
     */
    public NodeData getNode(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            NodeKey key) throws NullPointerException, RemoteException {

        try {
            // The three catch blocks differ only in the log message; catching Error as well means
            // even fatal failures are recorded before they propagate.
            return body.getNode(credentials, configRevisionKey, key);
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
     * Same log-and-rethrow wrapper as getNode; the boolean comes straight from the bean.
     */
    public boolean checkNode(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            NodeKey key) throws NullPointerException, RemoteException {

        try {
            return body.checkNode(credentials, configRevisionKey, key);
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
     * Unlike the business methods, this one does no logging. It is declared with Exception because
     * the remote body throws RemoteException and RemoveException while the local one throws
     * EJBException and RemoveException.
     */
    public void removeEJB() throws Exception {
        body.removeEJB();
    }

    /**
     * Returns the bean's untyped Map as is; this wrapper neither copies nor inspects it.
     */
    public Map getNodes(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            Filter filter) throws NullPointerException, RemoteException {

        try {
            return body.getNodes(credentials, configRevisionKey, filter);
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
     * NodeKeyInUseException and NodeValidityException are not caught, so they reach the caller
     * without being logged. Only remote, runtime and Error failures are logged.
     */
    public NodeKey createNode(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            NodeData nodeData) throws NodeKeyInUseException, NodeValidityException, RemoteException {

        try {
            // The returned key is whatever the bean assigned; it is passed through unchanged.
            return body.createNode(credentials, configRevisionKey, nodeData);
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
     * Same handling as createNode. The key and data are forwarded together, and validation
     * failures pass through unlogged.
     */
    public void updateNode(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            NodeData nodeData, NodeKey key) throws NodeKeyInUseException,
            NodeValidityException, RemoteException {

        try {
            body.updateNode(credentials, configRevisionKey, nodeData, key);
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
     * Removes a single node by key, with the usual log-and-rethrow for remote, runtime and Error
     * failures.
     */
    public void deleteNode(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            NodeKey nodeKey) throws RemoteException {

        try {
            body.deleteNode(credentials, configRevisionKey, nodeKey);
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
     * Takes a raw Set of keys and forwards it whole to the bean in one call, rather than looping
     * over deleteNode.
     */
    public void deleteNodes(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            Set nodeKeys) throws RemoteException {

        try {
            body.deleteNodes(credentials, configRevisionKey, nodeKeys);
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

    //
    // Static resource access.
    //

    public static RemoteNodeManagerHome getRemoteHome() throws NamingException {
        // Uses lookupEJB with the fixed remote name. The cast relies on the lookup returning an
        // instance of the class passed alongside, and a mismatch would throw ClassCastException.
        return (RemoteNodeManagerHome)
                NamingUtilities.lookupEJB(REMOTE_NODE_MANAGER_JNDI_LOCATION, REMOTE_NODE_MANAGER_HOME_CLASS);
    }

    /**
     * Passes the caller's location string to NamingUtilities.lookup together with the fixed remote
     * name and home class.
     */
    public static RemoteNodeManagerHome getRemoteHome(String jndiLocation) throws NullPointerException,
            NamingException {
        if (jndiLocation == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return (RemoteNodeManagerHome)
                NamingUtilities.lookup(jndiLocation, REMOTE_NODE_MANAGER_JNDI_LOCATION, REMOTE_NODE_MANAGER_HOME_CLASS);
    }

    /**
     * Same as the string variant, but the lookup runs against the supplied Context.
     */
    public static RemoteNodeManagerHome getRemoteHome(Context context) throws NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return (RemoteNodeManagerHome)
                NamingUtilities.lookup(context, REMOTE_NODE_MANAGER_JNDI_LOCATION, REMOTE_NODE_MANAGER_HOME_CLASS);
    }

    /**
     * Each call performs a fresh JNDI lookup and creates a new bean; no home or bean is cached
     * between calls.
     */
    public static RemoteNodeManager createRemote() throws CreateException,
            RemoteException, NamingException {
        RemoteNodeManagerHome remoteNodeManagerHome = getRemoteHome();
        return remoteNodeManagerHome.create();
    }

    /**
     * The null check here repeats the one in getRemoteHome(String) with a different message;
     * either way a null location fails before any lookup.
     */
    public static RemoteNodeManager createRemote(String jndiLocation) throws CreateException,
            RemoteException, NamingException, NullPointerException {
        if (jndiLocation == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        RemoteNodeManagerHome remoteNodeManagerHome = getRemoteHome(jndiLocation);
        return remoteNodeManagerHome.create();
    }

    /**
     * Context-based variant of the remote factory. It does a fresh lookup and create on each call.
     */
    public static RemoteNodeManager createRemote(Context context) throws CreateException,
            RemoteException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        RemoteNodeManagerHome remoteNodeManagerHome = getRemoteHome(context);
        return remoteNodeManagerHome.create();
    }

    /**
     * Local counterpart of getRemoteHome(); the NodeManager constructors call it first and treat
     * its NamingException as "not available".
     */
    public static LocalNodeManagerHome getLocalHome() throws NamingException {
        return (LocalNodeManagerHome)
                NamingUtilities.lookupEJB(LOCAL_NODE_MANAGER_JNDI_LOCATION, LOCAL_NODE_MANAGER_HOME_CLASS);
    }

    /**
     * Local lookup using the caller's location string. The message differs from the constructor's
     * null check, which fires first when called from there.
     */
    public static LocalNodeManagerHome getLocalHome(String jndiLocation) throws NullPointerException,
            NamingException {
        if (jndiLocation == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return (LocalNodeManagerHome)
                NamingUtilities.lookup(jndiLocation, LOCAL_NODE_MANAGER_JNDI_LOCATION, LOCAL_NODE_MANAGER_HOME_CLASS);
    }

    /**
     * Local lookup against the supplied Context.
     */
    public static LocalNodeManagerHome getLocalHome(Context context) throws NullPointerException,
            NamingException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return (LocalNodeManagerHome)
                NamingUtilities.lookup(context, LOCAL_NODE_MANAGER_JNDI_LOCATION, LOCAL_NODE_MANAGER_HOME_CLASS);
    }

    /**
     * Local creation declares no RemoteException, since local homes do not throw it.
     */
    public static LocalNodeManager createLocal() throws CreateException, NamingException {
        LocalNodeManagerHome localNodeManagerHome = getLocalHome();
        return localNodeManagerHome.create();
    }

    /**
     * Rejects a null location, then performs a fresh local lookup and creates a new bean.
     */
    public static LocalNodeManager createLocal(String jndiLocation) throws CreateException,
            NamingException, NullPointerException {
        if (jndiLocation == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        LocalNodeManagerHome localNodeManagerHome = getLocalHome(jndiLocation);
        return localNodeManagerHome.create();
    }

    /**
     * Context-based local factory, with a fresh lookup and create on each call.
     */
    public static LocalNodeManager createLocal(Context context) throws CreateException,
            NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        LocalNodeManagerHome localNodeManagerHome = getLocalHome(context);
        return localNodeManagerHome.create();
    }

    //
    // Constants.
    //

    private static final String REMOTE_NODE_MANAGER_JNDI_LOCATION = "remote/NodeManager";
    /**
     * Passed to NamingUtilities so the looked-up object can be matched to the expected home type
     * before the cast.
     */
    private static final Class REMOTE_NODE_MANAGER_HOME_CLASS = RemoteNodeManagerHome.class;
    private static final String LOCAL_NODE_MANAGER_JNDI_LOCATION = "local/NodeManager";
    private static final Class LOCAL_NODE_MANAGER_HOME_CLASS = LocalNodeManagerHome.class;

    //
    // Inner classes.
    //

    public static class Home implements Serializable {
        /**
         * Set exactly once by whichever constructor runs; create() depends on it being non-null.
         */
        private HomeBody homeBody;

        /**
         * Wraps a known remote home directly; null is rejected up front.
         */
        public Home(RemoteNodeManagerHome remoteEJBHome) {
            super();

            if (remoteEJBHome == null) {
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            }

            homeBody = new RemoteHomeBody(remoteEJBHome);
        }

        /**
         * Wraps a known local home directly; null is rejected up front.
         */
        public Home(LocalNodeManagerHome localEJBHome) {
            super();

            if (localEJBHome == null) {
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            }

            homeBody = new LocalHomeBody(localEJBHome);
        }

        /**
         * Unlike NodeManager(), this constructor converts lookup failures into an
         * IllegalStateException that carries both exceptions' text. If the local lookup returned
         * null without throwing, the first exception shows as null in the message.
         */
        public Home() throws IllegalStateException {
            super();

            NamingException firstNamingException = null;
            LocalNodeManagerHome localHome = null;

            try {
                // Attempt to locate the EJB's home interface in JNDI.
                // Look for local references first.
                localHome = com.norvono.app.console.node.ejb.NodeManager.getLocalHome();
            } catch (NamingException e) {
                // Kept only so it can be reported if the remote lookup also fails; a later remote
                // success discards it.
                firstNamingException = e;
            }

            if (localHome != null) {
                // Local reference.
                homeBody = new LocalHomeBody(localHome);
            } else {
                // Fall back on remote references.
                try {
                    // Reached when the local lookup threw or returned null. A NamingException here
                    // means both paths failed.
                    RemoteNodeManagerHome remoteHome = com.norvono.app.console.node.ejb.NodeManager.getRemoteHome();
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e) {
                    // Neither succeeded.
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found "
                            + "in JNDI.  e1={ " + firstNamingException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Same fallback as Home(), with both lookups using the caller's location string; null is
         * rejected before either lookup.
         */
        public Home(String jndiLocation) throws NullPointerException, IllegalStateException {
            super();

            if (jndiLocation == null) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }

            NamingException firstNamingException = null;
            LocalNodeManagerHome localHome = null;

            try {
                // Attempt to locate the EJB's home interface in JNDI.
                // Look for local references first.
                localHome = com.norvono.app.console.node.ejb.NodeManager.getLocalHome(jndiLocation);
            } catch (NamingException e) {
                // Saved only for the combined error message built if the remote lookup also fails.
                firstNamingException = e;
            }

            if (localHome != null) {
                // Local reference.
                homeBody = new LocalHomeBody(localHome);
            } else {
                // Fall back on remote references.
                try {
                    // Remote fallback with the same location string used for the local attempt.
                    RemoteNodeManagerHome remoteHome =
                        com.norvono.app.console.node.ejb.NodeManager.getRemoteHome(jndiLocation);
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e) {
                    // Neither succeeded.
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found "
                            + "in JNDI.  e1={ " + firstNamingException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Context-based variant of the same local-first, remote-fallback home selection.
         */
        public Home(Context context) throws NullPointerException, IllegalStateException {
            super();

            if (context == null) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }

            NamingException firstNamingException = null;
            LocalNodeManagerHome localHome = null;

            try {
                // Attempt to locate the EJB's home interface in JNDI.
                // Look for local references first.
                localHome = com.norvono.app.console.node.ejb.NodeManager.getLocalHome(context);
            } catch (NamingException e) {
                // Held for the error message in case the remote attempt also fails.
                firstNamingException = e;
            }

            if (localHome != null) {
                // Local reference.
                homeBody = new LocalHomeBody(localHome);
            } else {
                // Fall back on remote references.
                try {
                    // Remote fallback against the same Context used for the local attempt.
                    RemoteNodeManagerHome remoteHome =
                        com.norvono.app.console.node.ejb.NodeManager.getRemoteHome(context);
                    homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException e) {
                    // Neither succeeded.
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found "
                            + "in JNDI.  e1={ " + firstNamingException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Each call creates a new bean through the chosen home and wraps it in a new NodeManager.
         * Instances are never shared between calls.
         */
        public NodeManager create() throws CreateException, RemoteException {
            return homeBody.create();
        }
    }

    /**
     * Lets Home stay unaware of whether it holds a local or a remote home.
     */
    private interface HomeBody {
        public Object getEJBHome();

        public NodeManager create() throws CreateException, RemoteException;
    }

    /**
     * Holds a remote home. It does no null check of its own, relying on the Home constructors that
     * create it.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable {
        private RemoteNodeManagerHome remoteEJBHome;

        private RemoteHomeBody(RemoteNodeManagerHome remoteEJBHome) {
            super();

            this.remoteEJBHome = remoteEJBHome;
        }

        public Object getEJBHome() {
            return remoteEJBHome;
        }

        /**
         * If the home's create returned null, the NodeManager constructor would throw
         * NullPointerException here.
         */
        public NodeManager create() throws CreateException, RemoteException {
            RemoteNodeManager remoteEJB = remoteEJBHome.create();
            return new NodeManager(remoteEJB);
        }
    }

    /**
     * Local counterpart of RemoteHomeBody; like it, it does no null check and relies on the Home
     * constructors.
     */
    private static class LocalHomeBody implements HomeBody, Serializable {
        private LocalNodeManagerHome localEJBHome;

        private LocalHomeBody(LocalNodeManagerHome localEJBHome) {
            super();
            this.localEJBHome = localEJBHome;
        }

        public Object getEJBHome() {
            return localEJBHome;
        }

        /**
         * Wraps the new local bean so callers get the same NodeManager type as on the remote path.
         */
        public NodeManager create() throws CreateException, RemoteException {
            LocalNodeManager localEJB = localEJBHome.create();
            return new NodeManager(localEJB);
        }
    }

    /**
     * Declares RemoteException on its methods so a single interface covers both the remote and
     * local beans. The local implementation narrows these throws clauses.
     */
    private interface Body {
        public Object getEJB();

        public void removeEJB() throws Exception;

        public NodeData getNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key) throws NullPointerException,
                RemoteException;

        public boolean checkNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key) throws NullPointerException,
                RemoteException;

        public Map getNodes(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
                Filter filter) throws NullPointerException, RemoteException;

        public NodeKey createNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeData nodeData) throws NodeKeyInUseException,
                NodeValidityException, RemoteException;

        public void updateNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeData nodeData, NodeKey key)
                throws NodeKeyInUseException, NodeValidityException, RemoteException;

        public void deleteNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key) throws RemoteException;

        public void deleteNodes(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, Set nodeKeys) throws RemoteException;
    }

    /**
     * Forwards each call unchanged to a remote bean; every call can fail with RemoteException.
     */
    private static class RemoteBody implements Body, Serializable {
        private RemoteNodeManager remoteEJB;

        private RemoteBody(RemoteNodeManager remoteEJB) {
            super();

            this.remoteEJB = remoteEJB;
        }

        public Object getEJB() {
            return remoteEJB;
        }

        /**
         * Ends the remote bean instance; after this, further calls through the same wrapper go to
         * a removed bean.
         */
        public void removeEJB() throws RemoteException, RemoveException {
            remoteEJB.remove();
        }

        /**
         * Every RemoteBody business method is a one-line pass-through. Logging and rethrowing
         * happen only in the outer NodeManager methods.
         */
        public NodeData getNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key)
                throws NullPointerException, RemoteException {
            return remoteEJB.getNode(userCredentials, configRevisionKey, key);
        }

        public boolean checkNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key)
                throws NullPointerException, RemoteException {
            return remoteEJB.checkNode(userCredentials, configRevisionKey, key);
        }

        public Map getNodes(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
                Filter filter) throws NullPointerException, RemoteException {
            return remoteEJB.getNodes(userCredentials, configRevisionKey, filter);
        }

        public NodeKey createNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeData nodeData)
                throws NodeKeyInUseException, NodeValidityException, RemoteException {
            return remoteEJB.createNode(userCredentials, configRevisionKey, nodeData);
        }

        public void updateNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
                NodeData nodeData, NodeKey key) throws NodeKeyInUseException, NodeValidityException,
                RemoteException {
            remoteEJB.updateNode(userCredentials, configRevisionKey, nodeData, key);
        }

        public void deleteNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key) throws RemoteException {
            remoteEJB.deleteNode(userCredentials, configRevisionKey, key);
        }

        public void deleteNodes(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, Set nodeKeys) throws RemoteException {
            remoteEJB.deleteNodes(userCredentials, configRevisionKey, nodeKeys);
        }
    }

    /**
     * Local view: its methods declare no RemoteException, so failures from the bean surface as
     * runtime exceptions. The outer wrapper catches and logs those as well.
     */
    private static class LocalBody implements Body, Serializable {
        private LocalNodeManager localEJB;

        private LocalBody(LocalNodeManager localEJB) {
            super();

            this.localEJB = localEJB;
        }

        public Object getEJB() {
            return localEJB;
        }

        /**
         * EJBException is unchecked, so the outer removeEJB signature of Exception is only needed
         * to cover RemoveException and the remote variant.
         */
        public void removeEJB() throws EJBException, RemoveException {
            localEJB.remove();
        }

        /**
         * Narrows the throws clause to NullPointerException, which is allowed because
         * implementations may declare fewer exceptions than the interface.
         */
        public NodeData getNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key)
                throws NullPointerException {
            return localEJB.getNode(userCredentials, configRevisionKey, key);
        }

        public boolean checkNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key)
                throws NullPointerException {
            return localEJB.checkNode(userCredentials, configRevisionKey, key);
        }

        public Map getNodes(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
                Filter filter) throws NullPointerException {
            return localEJB.getNodes(userCredentials, configRevisionKey, filter);
        }

        public NodeKey createNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeData nodeData) throws NodeKeyInUseException,
                NodeValidityException {
            return localEJB.createNode(userCredentials, configRevisionKey, nodeData);
        }

        public void updateNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey,
                NodeData nodeData, NodeKey key) throws NodeKeyInUseException, NodeValidityException {
            localEJB.updateNode(userCredentials, configRevisionKey, nodeData, key);
        }

        public void deleteNode(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, NodeKey key) {
            localEJB.deleteNode(userCredentials, configRevisionKey, key);
        }

        /**
         * The raw Set is forwarded as given; the wrapper performs no per-key handling.
         */
        public void deleteNodes(UserCredentials userCredentials,
                ConfigRevisionKey configRevisionKey, Set nodeKeys) {
            localEJB.deleteNodes(userCredentials, configRevisionKey, nodeKeys);
        }
    }
}
