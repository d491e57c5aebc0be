package com.norvono.app.console.resolution.confirmations.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyData;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKey;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKeyInUseException;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyType;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyValidityException;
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
 * Transparent wrapper around the ConfirmDenyManager EJB.
 */
public class ConfirmDenyManager implements EJBWrapper, Serializable {
    /**
     * The resource logger.
     */
    private static final Logger LOGGER =
        Logger.getLogger(ConfirmDenyManager.class.getName());

    /**
     * The interface implementing all EJB wrapper methods.
     */
    private Body body;

    /**
     * Initializing constructor.
     *
     * @param   remoteEJB The remote EJB to be wrapped.
     *
     * @throws  NullPointerException If <code>remoteEJB</code> is <code>null</code>.
     */
    public ConfirmDenyManager(RemoteConfirmDenyManager remoteEJB) {
        // Rejects null at construction, so every later delegate call has a reference to use.
        if (remoteEJB == null) {
            throw new NullPointerException
                ("The specified remote EJB reference cannot be null.");
        }

        body = new RemoteBody(remoteEJB);
    }

    /**
     * Initializing constructor.
     *
     * @param   localEJB The local EJB to be wrapped.
     *
     * @throws  NullPointerException If <code>localEJB</code> is <code>null</code>.
     */
    public ConfirmDenyManager(LocalConfirmDenyManager localEJB) {
        if (localEJB == null) {
            throw new NullPointerException
                ("The specified local EJB reference cannot be null.");
        }

        // The local body is chosen only when the caller passes a local reference. No JNDI lookup
        // happens in this constructor.
        body = new LocalBody(localEJB);
    }

    /**
     * Creates a new instance of the EJB.
     *
     * @throws  CreateException If an exception occurs during creation.
     * @throws  NamingException If the EJB cannot be found.
     * @throws  RemoteException If an unexpected error occurs during creation.
     */
    public ConfirmDenyManager()
        throws CreateException, RemoteException, NamingException {
        LocalConfirmDenyManagerHome localHome = null;

        // Only a NamingException from the local lookup triggers the fallback to the remote home. A
        // CreateException from localHome.create() below propagates, and the remote path is then
        // never tried.
        try {
            localHome = getLocalHome();
        } catch ( NamingException e ) {
            // The local lookup failure is dropped here. If the remote lookup also fails, the
            // caller sees only the remote NamingException.
            localHome = null;
        }

        if ( localHome != null ) {
            LocalConfirmDenyManager localEJB = localHome.create();
            body = new LocalBody(localEJB);
        } else {
            // A NamingException from the remote lookup is not caught and leaves this constructor,
            // so no wrapper is built when neither home can be found.
            RemoteConfirmDenyManager remoteEJB = createRemote();
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Creates a new instance of the EJB.
     *
     * @param   jndiContextKey The JNDI context key corresponding to the server
     * against which to create the EJB.
     *
     * @throws  CreateException If an exception occurs during creation.
     * @throws  NamingException If the EJB cannot be found.
     * @throws  NullPointerException If <code>jndiContextKey</code> is <code>null</code>.
     * @throws  RemoteException If an unexpected error occurs during creation.
     */
    public ConfirmDenyManager(String jndiContextKey)
        throws CreateException, RemoteException, NamingException {
        // Checked before any lookup, so a null key fails with this message rather than from inside
        // getLocalHome.
        if ( jndiContextKey == null ) {
            throw new NullPointerException
                ("The specified JNDI context key cannot be null.");
        }

        LocalConfirmDenyManagerHome localHome = null;

        // Same fallback order as the no-argument constructor, but both lookups go through the
        // given JNDI context key. A failed local lookup is replaced by the remote one without any
        // report.
        try {
            localHome = getLocalHome(jndiContextKey);
        } catch ( NamingException e ) {
            localHome = null;
        }

        if ( localHome != null ) {
            LocalConfirmDenyManager localEJB = localHome.create();
            body = new LocalBody(localEJB);
        } else {
            RemoteConfirmDenyManager remoteEJB = createRemote(jndiContextKey);
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Creates a new instance of the EJB.
     *
     * @param   context The JNDI context corresponding to the server against
     * which to create the EJB.
     *
     * @throws  CreateException If an exception occurs during creation.
     * @throws  NamingException If the EJB cannot be found.
     * @throws  NullPointerException If <code>context</code> is <code>null</code>.
     * @throws  RemoteException If an unexpected error occurs during creation.
     */
    public ConfirmDenyManager(Context context)
        throws CreateException, RemoteException, NamingException {
        // Checked before any lookup, so a null context fails here rather than inside getLocalHome.
        if ( context == null ) {
            throw new NullPointerException
                ("The specified JNDI context cannot be null.");
        }

        LocalConfirmDenyManagerHome localHome = null;

        // Both lookups use the caller's context, so the local home is tried against that context
        // first.
        try {
            localHome = getLocalHome(context);
        } catch ( NamingException e ) {
            localHome = null;
        }

        if ( localHome != null ) {
            LocalConfirmDenyManager localEJB = localHome.create();
            body = new LocalBody(localEJB);
        } else {
            RemoteConfirmDenyManager remoteEJB = createRemote(context);
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Gets the EJB instance.
     *
     * @return  The EJB instance (either <code>RemoteConfirmDenyManager</code>
     *          or <code>LocalConfirmDenyManager</code>).
     */
    public Object getEJB() {
        // Returns the bean reference itself, which is remote or local depending on the constructor
        // used. Callers must test its type before casting.
        return body.getEJB();
    }

    /**
     * Removes the EJB instance.
     *
     * @exception   Exception If an instance exists but cannot be removed.
     */
    public void removeEJB()
        throws Exception {
        // Exceptions from remove() propagate without being logged, unlike the business methods.
        body.removeEJB();
    }

    /**
     * Returns the ConfirmDeny corresponding to the key.
     * Calls the similar method on the ConfirmDenyManager EJB.
     */
    public ConfirmDenyData getConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws NullPointerException, RemoteException {
        // Every wrapper method follows this pattern. RemoteException, runtime exceptions and
        // Errors are logged at SEVERE and then rethrown unchanged, so callers see the same
        // exception the bean raised. A failure is logged here even if the caller logs it again.
        try {
            return body.getConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }

    /**
     * Checks to see whether the ConfirmDeny corresponding to the key exists.
     * Calls the similar method on the ConfirmDenyManager EJB.
     */
    public boolean checkConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws NullPointerException, RemoteException {
        try {
            return body.checkConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }
    
    /**
     * Checks to see whether the specified DeployProcess has at least one ConfirmDeny 
     * of the specified type
     */
    public boolean checkConfirmDenyType(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, ConfirmDenyType confirmDenyType) throws NullPointerException, RemoteException {
        try {
            // deployProcessID is passed through unchecked. This wrapper applies no range rule to
            // it.
            return body.checkConfirmDenyType(credentials, configRevisionKey, deployProcessID, confirmDenyType);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }

    /**
     * Returns all ConfirmDenys corresponding to the filter.
     * Calls the similar method on the ConfirmDenyManager EJB.
     */
    public Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException {
        try {
            // The raw Map is returned exactly as the body produced it. This wrapper neither copies
            // nor wraps it.
            return body.getConfirmDenys(credentials, configRevisionKey, filter);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }

    /**
     * Returns all ConfirmDenys corresponding to the filter and associated with
     * a particular DeployProcess.
     * Calls the similar method on the ConfirmDenyManager EJB.
     */
    public Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, Filter filter) throws NullPointerException, RemoteException {
        try {
            // deployProcessID and filter are passed through unchanged, and no range or null rule
            // is applied here.
            return body.getConfirmDenys(credentials, configRevisionKey, deployProcessID, filter);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }
    
    /**
     * Creates ConfirmDeny and adds it to the config.
     * Calls the similar method on the ConfirmDenyManager EJB.
     */
    public ConfirmDenyKey createConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData) throws ConfirmDenyKeyInUseException, ConfirmDenyValidityException, RemoteException {
        try {
            // ConfirmDenyKeyInUseException and ConfirmDenyValidityException are not caught, so
            // they reach the caller without being logged here.
            return body.createConfirmDeny(credentials, configRevisionKey, confirmData);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }

    /**
     * Updates an existing ConfirmDeny.
     * Calls the similar method on the ConfirmDenyManager EJB.
     */
    public void updateConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData) throws ConfirmDenyValidityException, RemoteException {
        try {
            // ConfirmDenyValidityException passes through unlogged. Only remote, runtime and Error
            // failures are logged.
            body.updateConfirmDeny(credentials, configRevisionKey, confirmData);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }
    
    /**
     * Deletes a ConfirmDeny from the config.
     * Calls the similar method on the ConfirmDenyManager EJB.
     */
    public void deleteConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws RemoteException {
        try {
            body.deleteConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }

    /**
     * Deletes multiple ConfirmDenys from the config.
     * Calls the similar method on the ConfirmDenyManager EJB.
     */
    public void deleteConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Set confirmDenyKeys) throws RemoteException {
        try {
            // The key set is passed through unchanged, so handling of an empty or null set is left
            // to the body.
            body.deleteConfirmDenys(credentials, configRevisionKey, confirmDenyKeys);
        } catch ( RemoteException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( RuntimeException exception ) {
            LOGGER.log(Level.SEVERE, "Exception caught.", exception);
            throw exception;
        } catch ( Error exception ) {
            LOGGER.log(Level.SEVERE, "Error caught.", exception);
            throw exception;
        }
    }

    /**
     * The interface implementing all EJB wrapper methods.  This is just a
     * replicated of the ConfirmDenyManager interface without the EJBWrapper methods.
     */
    private static interface Body {
        public Object getEJB();
        /**
         * Declared as Exception so that RemoteBody (RemoteException, RemoveException) and
         * LocalBody (EJBException, RemoveException) can both implement it.
         */
        public void removeEJB() throws Exception;

        public ConfirmDenyData getConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws NullPointerException, RemoteException;
        public boolean checkConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws NullPointerException, RemoteException;
        public boolean checkConfirmDenyType(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, ConfirmDenyType confirmDenyType) throws NullPointerException, RemoteException;
        public Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException;
        public Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, Filter filter) throws NullPointerException, RemoteException;
        public ConfirmDenyKey createConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData) throws ConfirmDenyKeyInUseException, ConfirmDenyValidityException, RemoteException;
        public void updateConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData) throws ConfirmDenyValidityException, RemoteException;
        public void deleteConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws RemoteException;
        public void deleteConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Set confirmDenyKeys) throws RemoteException;
    }

    /**
     * The interface implementing all EJB home wrapper methods.
     */
    private static interface HomeBody {
        public Object getEJBHome();
        /**
         * Returns a wrapper rather than the bean, so Home.create() need not know whether the home
         * is local or remote.
         */
        public ConfirmDenyManager create() throws CreateException, RemoteException;
    }

    /**
     * A wrapper for handling a remote EJB reference.
     *
     * @see     RemoteConfirmDenyManager
     */
    private static class RemoteBody
        implements Body, Serializable {
        /**
         * The EJB reference.
         */
        private RemoteConfirmDenyManager remoteEJB;

        /**
         * Initializing constructor.
         *
         * @param   remoteEJB The EJB reference.
         */
        private RemoteBody(RemoteConfirmDenyManager remoteEJB) {
            // No null check here. The reference-taking constructors check before they create a
            // body.
            this.remoteEJB = remoteEJB;
        }

        /**
         * Gets the EJB instance.
         *
         * @return  The EJB instance.
         */
        public Object getEJB() {
            return remoteEJB;
        }

        /**
         * Removes the EJB instance.
         *
         * @exception   RemoveException If an instance exists but cannot be removed.
         */
        public void removeEJB()
            throws RemoteException, RemoveException {
            // remove() on a remote reference can fail with RemoteException as well as
            // RemoveException, and both reach the caller through removeEJB.
            remoteEJB.remove();
        }

        /**
         * Returns the ConfirmDeny corresponding to the key.
         * Calls the similar method on the RemoteConfirmDenyManager EJB.
         */
        public ConfirmDenyData getConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws NullPointerException, RemoteException {
            return remoteEJB.getConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        }

        /**
         * Checks to see whether the ConfirmDeny corresponding to the key exists.
         * Calls the similar method on the RemoteConfirmDenyManager EJB.
         */
        public boolean checkConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws NullPointerException, RemoteException {
            return remoteEJB.checkConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        }

        /**
         * Checks to see whether the specified DeployProcess has at least one ConfirmDeny 
         * of the specified type
         */
        public boolean checkConfirmDenyType(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, ConfirmDenyType confirmDenyType) throws NullPointerException, RemoteException {
            return remoteEJB.checkConfirmDenyType(credentials, configRevisionKey, deployProcessID, confirmDenyType);
        }

        /**
         * Returns all ConfirmDenys corresponding to the filter.
         * Calls the similar method on the RemoteConfirmDenyManager EJB.
         */
        public Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException {
            return remoteEJB.getConfirmDenys(credentials, configRevisionKey, filter);
        }

        /**
         * Returns all ConfirmDenys corresponding to the filter and associated with
         * a particular DeployProcess.
         * Calls the similar method on the RemoteConfirmDenyManager EJB.
         */
        public Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, Filter filter) throws NullPointerException, RemoteException {
            return remoteEJB.getConfirmDenys(credentials, configRevisionKey, deployProcessID, filter);
        }
        
        /**
         * Creates a ConfirmDeny.
         * Calls the similar method on the RemoteConfirmDenyManager EJB.
         */
        public ConfirmDenyKey createConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData) throws ConfirmDenyKeyInUseException, ConfirmDenyValidityException, RemoteException {
            return remoteEJB.createConfirmDeny(credentials, configRevisionKey, confirmData);
        }

        /**
         * Updates an existing ConfirmDeny.
         * Calls the similar method on the RemoteConfirmDenyManager EJB.
         */
        public void updateConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData) throws ConfirmDenyValidityException, RemoteException {
            remoteEJB.updateConfirmDeny(credentials, configRevisionKey, confirmData);
        }
        
        /**
         * Deletes a ConfirmDeny from the config.
         * Calls the similar method on the RemoteConfirmDenyManager EJB.
         */
        public void deleteConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws RemoteException {
            remoteEJB.deleteConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        }
        
        /**
         * Deletes multiple ConfirmDenys from the config.
         * Calls the similar method on the RemoteConfirmDenyManager EJB.
         */
        public void deleteConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Set confirmDenyKeys) throws RemoteException {
            remoteEJB.deleteConfirmDenys(credentials, configRevisionKey, confirmDenyKeys);
        }
    }

    /**
     * A wrapper for handling a local EJB reference.
     *
     * @see     LocalConfirmDenyManager
     */
    private static class LocalBody
        implements Body, Serializable {
        /**
         * The EJB reference.
         */
        private LocalConfirmDenyManager localEJB;

        /**
         * Initializing constructor.
         *
         * @param   localEJB The EJB reference.
         */
        private LocalBody(LocalConfirmDenyManager localEJB) {
            // No null check here. The local-reference constructor checks before it creates a body.
            this.localEJB = localEJB;
        }

        /**
         * Gets the EJB instance.
         *
         * @return  The EJB instance.
         */
        public Object getEJB() {
            return localEJB;
        }

        /**
         * Removes the EJB instance.
         *
         * @exception   EJBException If an instance exists but cannot be removed.
         */
        public void removeEJB()
            throws EJBException, RemoveException {
            // EJBException is unchecked, so listing it in the throws clause only documents it.
            localEJB.remove();
        }

        /**
         * Returns the ConfirmDeny corresponding to the key.
         * Calls the similar method on the ConfirmDenyManager EJB.
         */
        public ConfirmDenyData getConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws NullPointerException {
            // No RemoteException is possible here because local calls run in the same JVM. Under
            // standard EJB local-interface semantics, arguments and results are passed by
            // reference rather than copied, so later changes to them are visible on both sides.
            return localEJB.getConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        }

        /**
         * Checks to see whether the ConfirmDeny corresponding to the key exists.
         * Calls the similar method on the ConfirmDenyManager EJB.
         */
        public boolean checkConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) throws NullPointerException {
            return localEJB.checkConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        }

        /**
         * Checks to see whether the specified DeployProcess has at least one ConfirmDeny 
         * of the specified type
         */
        public boolean checkConfirmDenyType(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, ConfirmDenyType confirmDenyType) throws NullPointerException {
            return localEJB.checkConfirmDenyType(credentials, configRevisionKey, deployProcessID, confirmDenyType);
        }

        /**
         * Returns all ConfirmDenys corresponding to the filter.
         * Calls the similar method on the ConfirmDenyManager EJB.
         */
        public Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException {
            return localEJB.getConfirmDenys(credentials, configRevisionKey, filter);
        }

        /**
         * Returns all ConfirmDenys corresponding to the filter and associated with
         * a particular DeployProcess.
         * Calls the similar method on the ConfirmDenyManager EJB.
         */
        public Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, Filter filter) throws NullPointerException {
            return localEJB.getConfirmDenys(credentials, configRevisionKey, deployProcessID, filter);
        }

        /**
         * Creates a ConfirmDeny.
         * Calls the similar method on the ConfirmDenyManager EJB.
         */
        public ConfirmDenyKey createConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData) throws ConfirmDenyKeyInUseException, ConfirmDenyValidityException {
            return localEJB.createConfirmDeny(credentials, configRevisionKey, confirmData);
        }

        /**
         * Updates an existing ConfirmDeny.
         * Calls the similar method on the ConfirmDenyManager EJB.
         */
        public void updateConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData) throws ConfirmDenyValidityException {
            localEJB.updateConfirmDeny(credentials, configRevisionKey, confirmData);
        }
        
        /**
         * Deletes a ConfirmDeny from the config.
         * Calls the similar method on the ConfirmDenyManager EJB.
         */
        public void deleteConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey) {
            localEJB.deleteConfirmDeny(credentials, configRevisionKey, confirmDenyKey);
        }
        
        /**
         * Deletes multiple ConfirmDenys from the config.
         * Calls the similar method on the ConfirmDenyManager EJB.
         */
        public void deleteConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Set confirmDenyKeys) {
            localEJB.deleteConfirmDenys(credentials, configRevisionKey, confirmDenyKeys);
        }
    }

    /**
     * The remote EJB home reference.  This is used to prevent having to unnecessarily
     * acquire contexts and homes when creating new remote instances.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable {
        /**
         * The remote EJB home.
         */
        private RemoteConfirmDenyManagerHome remoteHome;

        /**
         * Initializing constructor.
         *
         * @param   remoteHome The remote EJB home.
         */
        private RemoteHomeBody( RemoteConfirmDenyManagerHome remoteHome ) {
            // The home is kept so that repeated create() calls reuse it instead of looking it up
            // again in JNDI.
            this.remoteHome = remoteHome;
        }

        /**
         * Gets the EJB home.
         *
         * @return  The EJB home.
         */
        public Object getEJBHome() {
            return remoteHome;
        }

        /**
         * Creates a new instance of the EJB.
         *
         * @throws  CreateException If an exception occurs during creation.
         * @throws  RemoteException If an unexpected error occurs during creation.
         */
        public ConfirmDenyManager create() throws CreateException, RemoteException {
            // Each call asks the home for a new bean instance. Callers release it through
            // removeEJB on the returned wrapper.
            RemoteConfirmDenyManager remoteEJB = remoteHome.create();

            return new ConfirmDenyManager( remoteEJB );
        }
    }

    /**
     * The local EJB home reference.  This is used to prevent having to unnecessarily
     * acquire contexts and homes when creating new local instances.
     */
    private static class LocalHomeBody implements HomeBody, Serializable {
        /**
         * The local EJB home.
         */
        private LocalConfirmDenyManagerHome localHome;

        /**
         * Initializing constructor.
         *
         * @param   localHome The local EJB home.
         */
        private LocalHomeBody( LocalConfirmDenyManagerHome localHome ) {
            this.localHome = localHome;
        }

        /**
         * Gets the EJB home.
         *
         * @return  The EJB home.
         */
        public Object getEJBHome() {
            return localHome;
        }

        /**
         * Creates a new instance of the EJB.
         *
         * @throws  CreateException If an exception occurs during creation.
         * @throws  RemoteException If an unexpected error occurs during creation.
         */
        public ConfirmDenyManager create() throws CreateException, RemoteException {
            LocalConfirmDenyManager localEJB = localHome.create();

            return new ConfirmDenyManager( localEJB );
        }
    }

    /**
     * The EJB home wrapper of type <code>ConfirmDenyManager</code>.
     */
    public static class Home implements Serializable {
        /**
         * The EJB home wrapper instance.
         */
        private HomeBody homeBody;

        /**
         * Initializing constructor.
         *
         * @param   remoteHome The remote EJB home reference.
         *
         * @throws  NullPointerException If <code>remoteHome</code> is <code>null</code>.
         */
        public Home( RemoteConfirmDenyManagerHome remoteHome ) {
            // This check keeps homeBody from ever holding a null home.
            if ( remoteHome == null ) {
                throw new NullPointerException( "The specified remote EJB home reference cannot be null." );
            }

            this.homeBody = new RemoteHomeBody( remoteHome );
        }

        /**
         * Initializing constructor.
         *
         * @param   localHome The local EJB home reference.
         *
         * @throws  NullPointerException If <code>localHome</code> is <code>null</code>.
         */
        public Home( LocalConfirmDenyManagerHome localHome ) {
            // Same rule as the remote constructor: homeBody never holds a null home.
            if ( localHome == null ) {
                throw new NullPointerException( "The specified local EJB home reference cannot be null." );
            }

            this.homeBody = new LocalHomeBody( localHome );
        }

        /**
         * Stand-alone constructor.
         *
         * @throws  IllegalStateException If neither a local nor a remote home reference has been set
         * and one cannot be located in the server's default JNDI context.
         */
        public Home()
            throws IllegalStateException {
            // The local failure is kept only to be reported below if the remote lookup also fails.
            // It is discarded when the remote lookup succeeds.
            NamingException localException = null;
            LocalConfirmDenyManagerHome localHome = null;

            try {
                localHome = getLocalHome();
            } catch ( NamingException e ) {
                localHome = null;
                localException = e;
            }

            if ( localHome != null ) {
                this.homeBody = new LocalHomeBody( localHome );
            } else {
                try {
                    // Unlike the wrapper constructors, a Home never throws NamingException. A
                    // failed remote lookup becomes an IllegalStateException.
                    this.homeBody = new RemoteHomeBody( getRemoteHome() );
                } catch ( NamingException e ) {
                    // Both lookup failures appear only as text in this message. Neither exception
                    // is attached as the cause, so their stack traces are not carried to the
                    // caller.
                    throw new IllegalStateException
                        ("Neither the local nor the remote home interface could be found in JNDI.  " +
                         "e1={ " + localException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Stand-alone constructor.
         *
         * @param   jndiContextKey The JNDI context key corresponding to the server
         * against which to create the EJB.
         *
         * @throws  NullPointerException If <code>jndiContextKey</code> is <code>null</code>.
         * @throws  IllegalStateException If neither a local nor a remote home reference has been set
         * and one cannot be located in the server's default JNDI context.
         */
        public Home(String jndiContextKey)
            throws NullPointerException, IllegalStateException {
            // Checked first, so a null key is reported as a NullPointerException instead of going
            // down the IllegalStateException path.
            if ( jndiContextKey == null ) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }

            NamingException localException = null;
            LocalConfirmDenyManagerHome localHome = null;

            try {
                // A NamingException here is not fatal. It only means the remote home is tried
                // next.
                localHome = getLocalHome(jndiContextKey);
            } catch ( NamingException e ) {
                localHome = null;
                localException = e;
            }

            if ( localHome != null ) {
                this.homeBody = new LocalHomeBody( localHome );
            } else {
                try {
                    // The same key is used for the remote lookup, so both homes are looked up
                    // through one context key.
                    this.homeBody = new RemoteHomeBody( getRemoteHome(jndiContextKey) );
                } catch ( NamingException e ) {
                    throw new IllegalStateException
                        ("Neither the local nor the remote home interface could be found in JNDI.  " +
                         "e1={ " + localException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Stand-alone constructor.
         *
         * @param   context The JNDI context against which to create the EJB.
         *
         * @throws  NullPointerException If <code>context</code> is <code>null</code>.
         * @throws  IllegalStateException If neither a local nor a remote home reference has been set
         * and one cannot be located in the server's default JNDI context.
         */
        public Home(Context context)
            throws NullPointerException, IllegalStateException {
            // Checked first, so a null context is reported directly rather than as a lookup
            // failure.
            if ( context == null ) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }

            NamingException localException = null;
            LocalConfirmDenyManagerHome localHome = null;

            try {
                localHome = getLocalHome(context);
            } catch ( NamingException e ) {
                localHome = null;
                localException = e;
            }

            if ( localHome != null ) {
                this.homeBody = new LocalHomeBody( localHome );
            } else {
                try {
                    // The remote lookup uses the same context as the failed local one.
                    this.homeBody = new RemoteHomeBody( getRemoteHome(context) );
                } catch ( NamingException e ) {
                    throw new IllegalStateException
                        ("Neither the local nor the remote home interface could be found in JNDI.  " +
                         "e1={ " + localException + " ], e2=[ " + e + " ]");
                }
            }
        }

        /**
         * Creates a new instance of the EJB.
         *
         * @throws  CreateException If an exception occurs during creation.
         * @throws  RemoteException If an unexpected error occurs during creation.
         */
        public ConfirmDenyManager create() throws CreateException, RemoteException {
            // Returns a new wrapper bound to the same kind of home, local or remote, that the
            // constructor chose. Each call creates a separate bean instance without a new JNDI
            // lookup.
            return homeBody.create();
        }
    }

    /**
     * Gets the remote EJB home instance.
     *
     * @return  The remote EJB home instance.
     *
     * @throws  NamingException If JNDI lookup operations fail.
     */
    public static RemoteConfirmDenyManagerHome getRemoteHome()
        throws NamingException {
        // The lookup name must match the name the remote home is bound under. The local home uses
        // "local/ConfirmDenyManager" instead.
        return NamingUtilities.lookupEJB
            ("remote/ConfirmDenyManager",
             RemoteConfirmDenyManagerHome.class);
    }

    /**
     * Gets the remote EJB home instance from a server other than that in which
     * the core classes are located.
     *
     * @param   jndiContextKey The JNDI context key corresponding to the server
     * from which to retrieve the home instance.
     *
     * @return  The remote EJB home instance.
     *
     * @throws  NamingException If JNDI lookup operations fail.
     * @throws  NullPointerException If <code>jndiContextKey</code> is <code>null</code>.
     */
    public static RemoteConfirmDenyManagerHome getRemoteHome(String jndiContextKey)
        throws NullPointerException, NamingException {
        // This check is repeated in createRemote(String) and in the Home constructor, so a direct
        // caller also gets a NullPointerException before any lookup runs.
        if ( jndiContextKey == null ) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        // Unlike getRemoteHome(), which uses lookupEJB, this form resolves the name through the
        // context identified by the key.
        return NamingUtilities.lookup(
            jndiContextKey, "remote/ConfirmDenyManager", RemoteConfirmDenyManagerHome.class);
    }

    /**
     * Gets the remote EJB home instance from a server other than that in which
     * the core classes are located.
     *
     * @param   context The JNDI context from which to retrieve the home instance.
     *
     * @return  The remote EJB home instance.
     *
     * @throws  NamingException If JNDI lookup operations fail.
     * @throws  NullPointerException If <code>context</code> is <code>null</code>.
     */
    public static RemoteConfirmDenyManagerHome getRemoteHome(Context context)
        throws NamingException, NullPointerException {
        if ( context == null ) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return NamingUtilities.lookup(
            context, "remote/ConfirmDenyManager", RemoteConfirmDenyManagerHome.class);
    }

    /**
     * Creates a new remote EJB instance in the server in which the core
     * classes are located.
     *
     * @return  The remote EJB instance.
     *
     * @throws  CreateException If an error occurs while creating the remote instance.
     * @throws  NamingException If an error occurs while looking up the remote home.
     * @throws  RemoteException If an unexpected remote error occurs.
     */
    public static RemoteConfirmDenyManager createRemote()
        throws CreateException, RemoteException, NamingException {
        RemoteConfirmDenyManagerHome remoteHome = getRemoteHome();

        // Each call performs a fresh JNDI lookup before creating the bean. Home keeps its home
        // instead, to avoid repeating the lookup.
        return remoteHome.create();
    }

    /**
     * Creates a new remote EJB instance in a server other than that in which
     * the core classes are located.
     *
     * @return  The remote EJB instance.
     *
     * @throws  CreateException If an error occurs while creating the remote instance.
     * @throws  NamingException If an error occurs while looking up the remote home.
     * @throws  NullPointerException If <code>jndiContextKey</code> is <code>null</code>.
     * @throws  RemoteException If an unexpected remote error occurs.
     */
    public static RemoteConfirmDenyManager createRemote(String jndiContextKey)
        throws CreateException, RemoteException, NamingException, NullPointerException {
        // Checked here as well as in getRemoteHome(String), so the message names the JNDI context
        // key.
        if ( jndiContextKey == null ) {
            throw new NullPointerException
                ("The specified JNDI context key cannot be null.");
        }

        RemoteConfirmDenyManagerHome remoteHome = getRemoteHome(jndiContextKey);

        return remoteHome.create();
    }

    /**
     * Creates a new remote EJB instance in a server other than that in which
     * the core classes are located.
     *
     * @return  The remote EJB instance.
     *
     * @throws  CreateException If an error occurs while creating the remote instance.
     * @throws  NamingException If an error occurs while looking up the remote home.
     * @throws  NullPointerException If <code>context</code> is <code>null</code>.
     * @throws  RemoteException If an unexpected remote error occurs.
     */
    public static RemoteConfirmDenyManager createRemote(Context context)
        throws CreateException, RemoteException, NamingException, NullPointerException {
        if ( context == null ) {
            throw new NullPointerException
                ("The specified JNDI context cannot be null.");
        }

        RemoteConfirmDenyManagerHome remoteHome = getRemoteHome(context);

        return remoteHome.create();
    }

    /**
     * Gets the local EJB home instance in the server in which the core
     * classes are located.
     *
     * @return  The local EJB home instance.
     *
     * @throws  NamingException If JNDI lookup operations fail.
     */
    public static LocalConfirmDenyManagerHome getLocalHome()
        throws NamingException {
        // The no-argument constructors try this lookup first. If it fails with a NamingException,
        // they fall back to the remote home.
        return NamingUtilities.lookupEJB
            ("local/ConfirmDenyManager",
             LocalConfirmDenyManagerHome.class);
    }

    /**
     * Gets the local EJB home instance from a server other than that in which
     * the core classes are located.
     *
     * @param   jndiContextKey The JNDI context key corresponding to the server
     * from which to retrieve the home instance.
     *
     * @return  The local EJB home instance.
     *
     * @throws  NamingException If JNDI lookup operations fail.
     * @throws  NullPointerException If <code>jndiContextKey</code> is <code>null</code>.
     */
    public static LocalConfirmDenyManagerHome getLocalHome(String jndiContextKey)
        throws NullPointerException, NamingException {
        // Same null rule as the remote form, checked before any lookup.
        if ( jndiContextKey == null ) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return NamingUtilities.lookup(
            jndiContextKey, "local/ConfirmDenyManager", LocalConfirmDenyManagerHome.class);
    }

    /**
     * Gets the local EJB home instance from a server other than that in which
     * the core classes are located.
     *
     * @param   context The JNDI context from which to retrieve the home instance.
     *
     * @return  The local EJB home instance.
     *
     * @throws  NamingException If JNDI lookup operations fail.
     * @throws  NullPointerException If <code>context</code> is <code>null</code>.
     */
    public static LocalConfirmDenyManagerHome getLocalHome(Context context)
        throws NullPointerException, NamingException {
        if ( context == null ) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return NamingUtilities.lookup(
            context, "local/ConfirmDenyManager", LocalConfirmDenyManagerHome.class);
    }

    /**
     * Creates a new local EJB instance in the server in which the core
     * classes are located.
     *
     * @return  The local EJB instance.
     *
     * @throws  CreateException If an error occurs while creating the local instance.
     * @throws  NamingException If an error occurs while looking up the local home.
     */
    public static LocalConfirmDenyManager createLocal()
        throws CreateException, NamingException {
        LocalConfirmDenyManagerHome localHome = getLocalHome();

        // Unlike createRemote(), this path declares no RemoteException; only lookup and creation
        // failures are declared.
        return localHome.create();
    }

    /**
     * Creates a new local EJB instance in a server other than that in which
     * the core classes are located.
     *
     * @return  The local EJB instance.
     *
     * @throws  CreateException If an error occurs while creating the local instance.
     * @throws  NamingException If an error occurs while looking up the local home.
     * @throws  NullPointerException If <code>jndiContextKey</code> is <code>null</code>.
     */
    public static LocalConfirmDenyManager createLocal(String jndiContextKey)
        throws CreateException, NamingException, NullPointerException {
        if ( jndiContextKey == null ) {
            throw new NullPointerException
                ("The specified JNDI context key cannot be null.");
        }

        LocalConfirmDenyManagerHome localHome = getLocalHome(jndiContextKey);

        return localHome.create();
    }

    /**
     * Creates a new local EJB instance in a server other than that in which
     * the core classes are located.
     *
     * @return  The local EJB instance.
     *
     * @throws  CreateException If an error occurs while creating the local instance.
     * @throws  NamingException If an error occurs while looking up the local home.
     * @throws  NullPointerException If <code>context</code> is <code>null</code>.
     */
    public static LocalConfirmDenyManager createLocal(Context context)
        throws CreateException, NamingException, NullPointerException {
        if ( context == null ) {
            throw new NullPointerException
                ("The specified JNDI context cannot be null.");
        }

        LocalConfirmDenyManagerHome localHome = getLocalHome(context);

        return localHome.create();
    }
}
