package com.norvono.module.security.authenticate.ejb;

import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authorize.GroupKey;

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
 * Wraps functionality of a local and/or remote instance of the Authenticator EJB.
 */
public class Authenticator implements EJBWrapper, Serializable {

    /**
     * Static, so it is not written when this Serializable wrapper is serialized. Only body is
     * written, and through it the wrapped EJB reference. That reference must itself be
     * serializable, or ObjectOutputStream.writeObject throws NotSerializableException.
     */
    private static final Logger LOGGER = Logger.getLogger(Authenticator.class.getName());

    // Private Instance Attributes ========================================================

    /** The EJB body for this EJB wrapper. */
    private Body body;

    // Constructors =======================================================================

    /**
     * Wraps a reference to a remote Authenticator EJB.
     *
     * @param remoteEJB the remote Authenticator EJB reference to wrap.
     *
     * @throws NullPointerException if the specified remote EJB reference is <code>null</code>.
     */
    public Authenticator(RemoteAuthenticator remoteEJB) {
        // Rejecting null here keeps body non-null, so every delegate below calls it without a
        // check. A null bean would otherwise surface as NullPointerException on the first business
        // call instead of at construction.
        if (remoteEJB == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }
        // The kind of body is fixed here for the lifetime of the wrapper; nothing later switches
        // between local and remote.
        body = new RemoteBody(remoteEJB);
    }

    /**
     * Wraps a reference to a local Authenticator EJB.
     *
     * @param localEJB the local Authenticator EJB reference to wrap.
     *
     * @throws NullPointerException if the specified local EJB reference is <code>null</code>.
     */
    public Authenticator(LocalAuthenticator localEJB) {
        // Same rule as the remote constructor: body never wraps a null local bean.
        if (localEJB == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }
        // Calls through this body reach the local bean directly and cannot raise RemoteException.
        body = new LocalBody(localEJB);
    }

    /**
     * Creates an Authenticator EJB and wraps it.  This method first attempts to create a local
     * Authenticator EJB using the default local JNDI key, and if that fails with a
     * <code>NamingException</code>, it attempts to create a remote Authenticator EJB using the
     * default remote JNDI key.  If neither the local nor the remote Authenticator EJB could be
     * created, a <code>CreateException</code>, <code>RemoteException</code> or
     * <code>NamingException</code> is thrown.
     *
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws RemoteException if a JNDI lookup was performed, and an error occurred during
     *         name resolution or a remote request.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     */
    public Authenticator() throws CreateException, RemoteException, NamingException {

        // Create this Authenticator wrapper.
        LocalAuthenticatorHome   localEJBHome = null;
        RemoteAuthenticator      remoteEJB;
        LocalAuthenticator       localEJB;

        // Try looking up the local EJB Home interface first.
        try {
            // The catch below swallows NamingException so the remote path can run. Its detail is
            // not kept, so if the remote path also fails the caller sees only the remote
            // exception. Any other exception from this lookup stops construction without trying
            // remote. That includes a ClassCastException from the lookup's cast in getLocalHome.
            localEJBHome = getLocalHome();
        }

        // If we could not locate the local EJB Home interface, then fail over to the remote
        // EJB Home interface.  If no remote EJB HOme interface exists, this method throws a
        // NamingException.
        catch (NamingException e1) { }

        // If we could locate a local EJB Home interface then create a local EJB, wrap the new
        // EJB in an Authenticator EJB wrapper object, and return.
        if (localEJBHome != null) {
            // Only the lookup above falls over to the remote bean. Once a local home is found, a
            // CreateException from create() leaves this constructor and the remote bean is never
            // tried.
            localEJB = localEJBHome.create();
            body = new LocalBody(localEJB);
        }

        // Otherwise, create a remote EJB, wrap the new EJB in an Authenticator EJB wrapper object,
        // and return.
        else {
            // Reached when the local lookup threw NamingException or returned null without
            // throwing. createRemote() does its own lookup of the default remote name, and its
            // NamingException, RemoteException or CreateException propagates unchanged. Every path
            // that returns normally assigns body, so no wrapper with a null body escapes a
            // constructor.
            remoteEJB = Authenticator.createRemote();
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Creates an Authenticator EJB and wraps it.  This method first attempts to create a local
     * Authenticator EJB using the specified local JNDI key, and if that fails with a
     * <code>NamingException</code>, it attempts to create a remote Authenticator EJB using the
     * specified remote JNDI key.  If neither the local nor the remote Authenticator EJB could be
     * created, a <code>CreateException</code>, <code>RemoteException</code> or
     * <code>NamingException</code> is thrown.
     *
     * @param  jndiContextKey the JNDI context key of the Authenticator EJB to create.
     *
     * @throws NullPointerException if the specified local JNDI context key is <code>null</code>.
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws RemoteException if a JNDI lookup was performed, and an error occurred during
     *         name resolution or a remote request.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     */
    public Authenticator(String jndiContextKey) throws CreateException, RemoteException, NamingException {

        // Checked before any lookup so a null key fails at once with this message.
        // getLocalHome(String) would throw the same exception type, and it is not caught below, so
        // it would also end construction.
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        // Create this Authenticator wrapper.
        LocalAuthenticatorHome   localEJBHome = null;
        RemoteAuthenticator      remoteEJB;
        LocalAuthenticator       localEJB;

        // Try looking up the local EJB Home interface first.
        try {
            // Same fallback rule as the no-argument constructor: only a NamingException from this
            // lookup leads to the remote path. The same key is then used for the remote lookup.
            localEJBHome = getLocalHome(jndiContextKey);
        }

        // If we could not locate the local EJB Home interface, then fail over to the remote
        // EJB Home interface.  If no remote EJB HOme interface exists, this method throws a
        // NamingException.
        catch (NamingException e1) { }

        // If we could locate a local EJB Home interface then create a local EJB, wrap the new
        // EJB in an Authenticator EJB wrapper object, and return.
        if (localEJBHome != null) {
            // A CreateException here propagates, and the remote bean under the same key is not
            // tried.
            localEJB = localEJBHome.create();
            body = new LocalBody(localEJB);
        }

        // Otherwise, create a remote EJB, wrap the new EJB in an Authenticator EJB wrapper object,
        // and return.
        else {
            // Uses the caller's key with the fixed remote name. Failures from that lookup or from
            // create propagate, and the earlier local failure is not reported.
            remoteEJB = Authenticator.createRemote(jndiContextKey);
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Creates an Authenticator EJB and wraps it.  This method first attempts to create a local
     * Authenticator EJB using the specified local JNDI context, and if that fails with a
     * <code>NamingException</code>, it attempts to create a remote Authenticator EJB using the
     * specified remote JNDI context.  If neither the local nor the remote Authenticator EJB could
     * be created, a <code>CreateException</code>, <code>RemoteException</code> or
     * <code>NamingException</code> is thrown.
     *
     * @param  jndiContext the JNDI context of the Authenticator EJB to create.
     *
     * @throws NullPointerException if the specified local JNDI context is <code>null</code>.
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws RemoteException if a JNDI lookup was performed, and an error occurred during
     *         name resolution or a remote request.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     */
    public Authenticator(Context jndiContext) throws CreateException, RemoteException, NamingException {

        // Checked before any lookup so a null context fails at once with this message.
        if (jndiContext == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        // Create this Authenticator wrapper.
        LocalAuthenticatorHome   localEJBHome = null;
        RemoteAuthenticator      remoteEJB;
        LocalAuthenticator       localEJB;

        // Try looking up the local EJB Home interface first.
        try {
            // Only a NamingException from this lookup leads to the remote path, which is looked up
            // through the same context.
            localEJBHome = getLocalHome(jndiContext);
        }

        // If we could not locate the local EJB Home interface, then fail over to the remote
        // EJB Home interface.  If no remote EJB HOme interface exists, this method throws a
        // NamingException.
        catch (NamingException e1) { }

        // If we could locate a local EJB Home interface then create a local EJB, wrap the new
        // EJB in an Authenticator EJB wrapper object, and return.
        if (localEJBHome != null) {
            // A CreateException here propagates, and the remote bean in the same context is not
            // tried.
            localEJB = localEJBHome.create();
            body = new LocalBody(localEJB);
        }

        // Otherwise, create a remote EJB, wrap the new EJB in an Authenticator EJB wrapper object,
        // and return.
        else {
            // The remote lookup goes through the same context as the local one. Its failures
            // propagate, and the earlier local failure is not reported.
            remoteEJB = Authenticator.createRemote(jndiContext);
            body = new RemoteBody(remoteEJB);
        }
    }

    // Instance Methods ===================================================================

    /**
     * Gets the EJB wrapped by this Authenticator EJB wrapper.
     *
     * @return the local or remote EJB wrapped by this Authenticator EJB wrapper.
     */
    public Object getEJB() { return body.getEJB(); }

    /**
     * Removes the EJB wrapped by this Authenticator EJB wrapper.
     *
     * @throws Exception if an error occurs while removing the wrapped EJB.
     */
    public void removeEJB() throws Exception { body.removeEJB(); }

    /**
     * Checks whether a user should be allowed to log into the system.
     *
     * @param context the user context making the request.
     * @param userKey the user key to check.
     *
     * @return <tt>true</tt> if the user should be allowed to log into the system, or
     *         <tt>false</tt> otherwise.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public boolean checkUser(UserContext context, UserKey userKey) throws RemoteException {
        // Every business method below has this shape: log at SEVERE, then rethrow the same object
        // so callers get the original type and stack trace. Only thrown failures are logged; a
        // false or null result passes back with no log entry. No other checked exception can
        // arrive here, because Body declares only RemoteException.
        try {
            return body.checkUser(context, userKey);
        } catch (RemoteException e) {
            // RemoteException and RuntimeException are unrelated types, so the order of these
            // catch blocks has no effect on which one runs.
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (RuntimeException e) {
            // Covers EJBException or any other runtime failure from a local bean, and any runtime
            // failure raised inside the remote stub.
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (Error e) {
            // Errors are logged too, then rethrown unchanged rather than wrapped.
            LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Creates the specified user data.
     *
     * @param context user context creating the user.
     * @param data user data to create.
     *
     * @return the user key created from the specified user data or
     *         <tt>null</tt> if the specified user data could not be used to create a user.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public UserKey createUser(UserContext context, UserData data) throws RemoteException {
        try {
            // Same log-and-rethrow wrapping as checkUser. A null key from a rejected create is
            // returned as is, with no log entry.
            return body.createUser(context, data);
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
     * Deletes the specified user.
     *
     * @param context user context deleting the user.
     * @param userKey the user key to delete.
     *
     * @return <tt>true</tt> if the specified user was deleted or <tt>false</tt> if the
     *         specified user could not be deleted.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public boolean deleteUser(UserContext context, UserKey userKey) throws RemoteException {
        try {
            // A false result, meaning the user was not deleted, is returned without logging. Only
            // thrown failures are logged.
            return body.deleteUser(context, userKey);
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
     * Adds the specified user to the specified group.
     *
     * @param context user context adding the user to the group.
     * @param groupKey group key to enroll the specified user into.
     * @param userKey the user key to enroll into the specified group.
     *
     * @return <tt>true</tt> if the specified user was enrolled into the specified group
     *         or <tt>false</tt> if the specified user was not enrolled into the specified
     *         group, either because the specified user has already been enrolled into the
     *         specified group, or because one of the specified parameters is invalid.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public boolean enrollUser(UserContext context, GroupKey groupKey, UserKey userKey)
        throws RemoteException {
        try {
            // A false result is returned without logging; this wrapper does not tell an
            // already-enrolled user apart from an invalid argument.
            return body.enrollUser(context, groupKey, userKey);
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
     * Enrolls a set of users into the specified group.
     *
     * @param context user context enrolling the users.
     * @param groupKey the group to enroll the users into.
     * @param userKeys the users to enroll into the specified group.
     *
     * @return <tt>true</tt> if all specified users were enrolled into the specified group
     *         or <tt>false</tt> if one of the specified users could not be enrolled into
     *         the specified group.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public boolean enrollUsers(UserContext context, GroupKey groupKey, Set userKeys)
        throws RemoteException {
        try {
            // The set is handed to the body as given. This wrapper neither copies nor checks it,
            // so a null or empty set reaches the bean unchanged.
            return body.enrollUsers(context, groupKey, userKeys);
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
     * Removes the specified user from the specified group.
     *
     * @param context user context removing the user from the group.
     * @param groupKey group key to expel the specified user from.
     * @param userKey the user key to expel from the specified group.
     *
     * @return <tt>true</tt> if the specified user was expelled from the specified group
     *         or <tt>false</tt> if the specified user was not expelled from the specified
     *         group, either because the specified user has already been expelled from the
     *         specified group, or because one of the specified parameters is invalid.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public boolean expelUser(UserContext context, GroupKey groupKey, UserKey userKey)
        throws RemoteException {
        try {
            // A false result is returned without logging; this wrapper does not tell an
            // already-expelled user apart from an invalid argument.
            return body.expelUser(context, groupKey, userKey);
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
     * Removes a set of users from the specified group.
     *
     * @param context user context removing the users.
     * @param groupKey the group to remove the users from.
     * @param userKeys the users to expel from the specified group.
     *
     * @return <tt>true</tt> if all specified users were expelled from the specified group
     *         or <tt>false</tt> if one of the specified users could not be expelled from
     *         the specified group.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public boolean expelUsers(UserContext context, GroupKey groupKey, Set userKeys)
        throws RemoteException {
        try {
            // The set is handed to the body as given, with no copy or check in this wrapper.
            return body.expelUsers(context, groupKey, userKeys);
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
     * Searches for an active user with the specified user name.
     *
     * @param context user context requesting the user.
     * @param userName user name to find.
     *
     * @return the key of the user with the specified user name or
     *         <code>null</code> if an active user could not be located with the
     *         specified user name.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public UserKey findActiveUser(UserContext context, String userName) throws RemoteException {
        try {
            // A null result, meaning no active user was found, is returned as is and not logged.
            return body.findActiveUser(context, userName);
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
     * Searches for all active users.
     *
     * @param context user context requesting the users.
     *
     * @return the set of active user keys.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public Set findActiveUsers(UserContext context) throws RemoteException {
        try {
            // The returned set is passed back as the body produced it; this wrapper makes no copy.
            return body.findActiveUsers(context);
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
     * Searches for users with the specified user name.
     *
     * @param context user context requesting the user.
     * @param userName user name to search for.
     *
     * @return the keys of the users with the specified user name or an empty
     *         set if users could not be located with the specified user name.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public Set findUsersByName(UserContext context, String userName) throws RemoteException {
        try {
            // The returned set is passed back as the body produced it; this wrapper makes no copy.
            return body.findUsersByName(context, userName);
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
     * Searches for users with the specified user name during the specified time period.
     *
     * @param context user context requesting the user.
     * @param userName user name to search for.
     * @param period temporal range to search during.
     *
     * @return the keys of the users with the specified user name or an empty
     *         set if users could not be located with the specified user name.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public Set findUsersByName(UserContext context, String userName, TemporalRange period)
        throws RemoteException {
        try {
            // The period is passed through without any check by this wrapper.
            return body.findUsersByName(context, userName, period);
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
     * Loads the data for the active user with the specified user name.
     *
     * @param context user context requesting the active user.
     * @param userName user name of the active user to load.
     *
     * @return the data for the active user with the specified user name or
     *         <tt>null</tt> if an active user could not be located with the
     *         specified user name.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public UserData loadActiveUser(UserContext context, String userName) throws RemoteException {
        try {
            // A null result, meaning no active user was found, is returned as is and not logged.
            return body.loadActiveUser(context, userName);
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
     * Loads all active users.
     *
     * @param context user context requesting the active users.
     *
     * @return a map of active users keyed by user key.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public Map loadActiveUsers(UserContext context) throws RemoteException {
        try {
            // The returned map is passed back as the body produced it; this wrapper makes no copy.
            return body.loadActiveUsers(context);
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
     * Loads all groups that the specified user is enrolled into.
     *
     * @param context user context requesting the groups.
     * @param userKey user key to load the groups to which the user is enrolled.
     *
     * @return a map of the groups the specified user is enrolled into.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public Map loadGroups(UserContext context, UserKey userKey) throws RemoteException {
        try {
            // The returned map is passed back as the body produced it; this wrapper makes no copy.
            return body.loadGroups(context, userKey);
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
     * Loads the user data for the specified user key.
     *
     * @param context user context requesting the user data.
     * @param userKey user key to load the data for.
     *
     * @return the user data for the specified user key or <tt>null</tt>
     *         if the specified user key is invalid or <tt>null</tt>.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public UserData loadUser(UserContext context, UserKey userKey) throws RemoteException {
        try {
            // The user key is passed through without a null check here, so a null key reaches the
            // bean.
            return body.loadUser(context, userKey);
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
     * Loads the data for the users with the specified user name.
     *
     * @param context user context requesting the user data.
     * @param userName user name of the user data to load.
     *
     * @return a map containing the data for the users with the specified
     *         user name keyed by user key or an empty map if no users could
     *         be located with the specified user name.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public Map loadUsersByName(UserContext context, String userName) throws RemoteException {
        try {
            // The returned map is passed back as the body produced it; this wrapper makes no copy.
            return body.loadUsersByName(context, userName);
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
     * Loads the data for the users with the specified user name during a speficied
     * temporal range.
     *
     * @param context user context requesting the user data.
     * @param userName user name of the user data to load.
     * @param temporalRange temporal range to load the users during.
     *
     * @return a map containing the data for the users with the specified
     *         user name keyed by user key or an empty map if no users could
     *         be located with the specified user name.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public Map loadUsersByName(UserContext context, String userName, TemporalRange temporalRange)
        throws RemoteException {
        try {
            // The temporal range is passed through without any check by this wrapper.
            return body.loadUsersByName(context, userName, temporalRange);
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
     * Retires the specified user.
     *
     * @param context user context retiring the user.
     * @param userKey the user key to retire.
     *
     * @return <tt>true</tt> if the specified user was retired or <tt>false</tt> if
     *         the specified user could not be retired.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public boolean retireUser(UserContext context, UserKey userKey) throws RemoteException {
        try {
            // A false result, meaning the user was not retired, is returned without logging.
            return body.retireUser(context, userKey);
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
     * Updates the specified user with the specified user data.
     *
     * @param context user context updating the user.
     * @param data the user data to update.
     *
     * @return <tt>true</tt> if the specified user was updated with the specified user data or
     *         <tt>false</tt> otherwise.
     *
     * @throws RemoteException if a remote communication error occurs.
     */
    public boolean updateUser(UserContext context, UserData data) throws RemoteException {
        try {
            // A false result, meaning the user was not updated, is returned without logging.
            return body.updateUser(context, data);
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

    // Static Methods =====================================================================

    /**
     * Looks up and returns the remote Authenticator EJB Home interface using the default
     * remote JNDI key.
     *
     * @return the remote Authenticator EJB Home interface using the default remote JNDI key.
     *
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     */
    public static RemoteAuthenticatorHome getRemoteHome() throws NamingException {
        // The default variant passes only the fixed name to lookupEJB, while the keyed variants
        // pass the caller's key or context plus the same name to lookup. A ClassCastException from
        // the lookup's cast is not a NamingException, so the fallback constructors do not fall over on it.
        return NamingUtilities.lookupEJB(
             "remote/Authenticator", RemoteAuthenticatorHome.class
        );
    }

    /**
     * Looks up and returns the remote Authenticator EJB Home interface using the specified
     * remote JNDI context key.
     *
     * @param jndiContextKey the JNDI context key of the remote Authenticator EJB Home interface
     *        to lookup.
     *
     * @return the remote Authenticator EJB Home interface using the specified JNDI
     *         context key.
     *
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     * @throws NullPointerException if the specified JNDI context key is <code>null</code>.
     */
    public static RemoteAuthenticatorHome getRemoteHome(String jndiContextKey)
        throws NullPointerException, NamingException {
        // Rejected before any lookup, so a null key never reaches NamingUtilities.
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        // The same key is also passed, with the fixed local name, by getLocalHome(String). That
        // lets one key serve both lookups in the fallback constructors.
        return NamingUtilities.lookup(
            jndiContextKey, "remote/Authenticator",
            RemoteAuthenticatorHome.class
        );
    }

    /**
     * Looks up and returns the remote Authenticator EJB Home interface using the specified
     * remote JNDI context.
     *
     * @param jndiContext the JNDI context of the remote Authenticator EJB Home interface
     *        to lookup.
     *
     * @return the remote Authenticator EJB Home interface using the specified JNDI context.
     *
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     * @throws NullPointerException if the specified JNDI context is <code>null</code>.
     */
    public static RemoteAuthenticatorHome getRemoteHome(Context jndiContext)
        throws NamingException, NullPointerException {
        // Rejected before any lookup, so a null context never reaches NamingUtilities.
        if (jndiContext == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        // The same context is also used, with the fixed local name, by getLocalHome(Context), so
        // one context serves both lookups.
        return NamingUtilities.lookup(
            jndiContext, "remote/Authenticator",
            RemoteAuthenticatorHome.class
        );
    }

    /**
     * Creates and returns a new remote Authenticator EJB using the remote Authenticator EJB
     * Home interface bound to the default JNDI key.
     *
     * @return a new remote Authenticator EJB using the remote Authenticator EJB Home
     *         interface bound to the default JNDI key.
     *
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws RemoteException if a JNDI lookup was performed, and an error occurred during
     *         name resolution or a remote request.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     */
    public static RemoteAuthenticator createRemote()
        throws CreateException, RemoteException, NamingException {
        // Two steps with separate failures: the lookup throws NamingException, and create throws
        // CreateException or RemoteException. This is the path whose failures reach callers of the
        // no-argument fallback constructor.
        return getRemoteHome().create();
    }

    /**
     * Creates and returns a new remote Authenticator EJB using the remote Authenticator EJB Home interface
     * bound to the specified JNDI context key.
     *
     * @param  jndiContextKey the JNDI context key of the remote Authenticator EJB to create.
     *
     * @return a new remote Authenticator EJB using the remote Authenticator EJB Home interface
     *          bound to the specified JNDI context key.
     *
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws RemoteException if a JNDI lookup was performed, and an error occurred during
     *         name resolution or a remote request.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     * @throws NullPointerException if the specified JNDI context key is <code>null</code>.
     */
    public static RemoteAuthenticator createRemote(String jndiContextKey)
        throws CreateException, RemoteException, NamingException, NullPointerException {
        // getRemoteHome(String) checks null as well; checking here first gives the message that
        // names the key.
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }
        // The lookup and create fail separately, as in createRemote().
        return getRemoteHome(jndiContextKey).create();
    }

    /**
     * Creates and returns a new remote Authenticator EJB using the remote Authenticator EJB Home interface
     * bound to the specified JNDI context.
     *
     * @param jndiContext the JNDI context the remote Authenticator EJB to create.
     *
     * @return a new remote Authenticator EJB using the remote Authenticator EJB Home interface bound
     *         to the specified JNDI context.
     *
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws RemoteException if a JNDI lookup was performed, and an error occurred during
     *         name resolution or a remote request.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     * @throws NullPointerException if the specified JNDI context is <code>null</code>.
     */
    public static RemoteAuthenticator createRemote(Context jndiContext)
        throws CreateException, RemoteException, NamingException, NullPointerException {
        // getRemoteHome(Context) checks null as well; checking here first gives the message that
        // names the context.
        if (jndiContext == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }
        // The lookup and create fail separately, as in createRemote().
        return getRemoteHome(jndiContext).create();
    }

    /**
     * Looks up and returns the local Authenticator EJB Home interface using the default
     * local JNDI key.
     *
     * @return the local Authenticator EJB Home interface using the default local JNDI key.
     *
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     */
    public static LocalAuthenticatorHome getLocalHome() throws NamingException {
        // The fixed local name differs from the remote one only in its prefix. A NamingException
        // here is what the fallback constructors catch to switch to remote.
        return NamingUtilities.lookupEJB(
             "local/Authenticator",
             LocalAuthenticatorHome.class
        );
    }

    /**
     * Looks up and returns the local Authenticator EJB Home interface using the specified
     * local JNDI context key.
     *
     * @param jndiContextKey the JNDI context key of the local Authenticator EJB Home interface
     *        to lookup.
     *
     * @return the local Authenticator EJB Home interface using the specified JNDI
     *         context key.
     *
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     * @throws NullPointerException if the specified JNDI context key is <code>null</code>.
     */
    public static LocalAuthenticatorHome getLocalHome(String jndiContextKey)
        throws NullPointerException, NamingException {
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        // The same key is later reused for the remote lookup if this one throws NamingException.
        return NamingUtilities.lookup(
            jndiContextKey, "local/Authenticator",
            LocalAuthenticatorHome.class
        );
    }

    /**
     * Looks up and returns the local Authenticator EJB Home interface using the specified
     * local JNDI context.
     *
     * @param jndiContext the JNDI context of the local Authenticator EJB Home interface
     *        to lookup.
     *
     * @return the local Authenticator EJB Home interface using the specified JNDI context.
     *
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     * @throws NullPointerException if the specified JNDI context is <code>null</code>.
     */
    public static LocalAuthenticatorHome getLocalHome(Context jndiContext)
        throws NullPointerException, NamingException {
        if (jndiContext == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        // The same context is later reused for the remote lookup if this one throws
        // NamingException.
        return NamingUtilities.lookup(
            jndiContext, "local/Authenticator",
            LocalAuthenticatorHome.class
        );
    }

    /**
     * Creates and returns a new local Authenticator EJB using the local Authenticator EJB
     * Home interface bound to the default JNDI key.
     *
     * @return a new local Authenticator EJB using the local Authenticator EJB Home interface
     *         bound to the default JNDI key.
     *
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     */
    public static LocalAuthenticator createLocal() throws CreateException, NamingException {
        // Declares no RemoteException because the local home's create declares none. A
        // NamingException from the lookup is not caught here, unlike in the fallback constructors.
        return getLocalHome().create();
    }

    /**
     * Creates and returns a new local Authenticator EJB using the local Authenticator EJB Home interface
     * bound to the specified JNDI context key.
     *
     * @param  jndiContextKey the JNDI context key of the local Authenticator EJB to create.
     *
     * @return a new local Authenticator EJB using the local Authenticator EJB Home interface
     *          bound to the specified JNDI context key.
     *
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     * @throws NullPointerException if the specified JNDI context key is <code>null</code>.
     */
    public static LocalAuthenticator createLocal(String jndiContextKey)
        throws CreateException, NamingException, NullPointerException {
        if (jndiContextKey == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }
        // No fallback to remote. A failed lookup under this key throws NamingException straight to
        // the caller.
        return getLocalHome(jndiContextKey).create();
    }

    /**
     * Creates and returns a new local Authenticator EJB using the local Authenticator EJB Home interface
     * bound to the specified JNDI context.
     *
     * @param jndiContext the JNDI context the local Authenticator EJB to create.
     *
     * @return a new local Authenticator EJB using the local Authenticator EJB Home interface bound
     *         to the specified JNDI context.
     *
     * @throws CreateException if an error occurs while creating an instance of the Authenticator EJB.
     * @throws NamingException if a problem occurred during the lookup of the EJB Home Interface.
     * @throws NullPointerException if the specified JNDI context is <code>null</code>.
     */
    public static LocalAuthenticator createLocal(Context jndiContext)
        throws CreateException, NamingException, NullPointerException {
        if (jndiContext == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }
        // No fallback to remote. A failed lookup in this context throws NamingException straight
        // to the caller.
        return getLocalHome(jndiContext).create();
    }

    // Inner Interfaces ===================================================================

    /**
     * Defines the behavior for a EJB body.
     */
    private interface Body {
        /**
         * Body lets this wrapper hold either a local or a remote bean behind one set of calls.
         * removeEJB declares Exception so that both implementations can narrow it. LocalBody
         * throws EJBException and RemoveException; RemoteBody throws RemoteException and
         * RemoveException.
         */
        public Object getEJB();
        public void removeEJB() throws Exception;
                /**
                 * The business methods declare RemoteException so the remote body fits. LocalBody
                 * overrides them without a throws clause, which Java allows for an implementing
                 * method.
                 */
                boolean checkUser(UserContext context, UserKey userKey) throws RemoteException;
                UserKey createUser(UserContext context, UserData data) throws RemoteException;
                boolean deleteUser(UserContext context, UserKey userKey) throws RemoteException;
                boolean enrollUser(UserContext context, GroupKey groupKey, UserKey userKey)
                    throws RemoteException;
                boolean enrollUsers(UserContext context, GroupKey groupKey, Set userKeys)
                    throws RemoteException;
                boolean expelUser(UserContext context, GroupKey groupKey, UserKey userKey)
                    throws RemoteException;
                boolean expelUsers(UserContext context, GroupKey groupKey, Set userKeys)
                    throws RemoteException;
                UserKey findActiveUser(UserContext context, String userName) throws RemoteException;
                Set findActiveUsers(UserContext context) throws RemoteException;
                Set findUsersByName(UserContext context, String userName) throws RemoteException;
                Set findUsersByName(UserContext context, String userName, TemporalRange period)
                    throws RemoteException;
                UserData loadActiveUser(UserContext context, String userName) throws RemoteException;
                Map loadActiveUsers(UserContext context) throws RemoteException;
                Map loadGroups(UserContext context, UserKey userKey) throws RemoteException;
                UserData loadUser(UserContext context, UserKey userKey) throws RemoteException;
                Map loadUsersByName(UserContext context, String userName) throws RemoteException;
                Map loadUsersByName(UserContext context, String userName, TemporalRange temporalRange)
                    throws RemoteException;
                boolean retireUser(UserContext context, UserKey userKey) throws RemoteException;
                boolean updateUser(UserContext context, UserData data) throws RemoteException;
    }

    /**
     * Defines the bahievior for a EJB Home body.
     */
    private interface HomeBody {
        /**
         * create returns the wrapper, not the raw bean, so Home.create callers always get an
         * Authenticator whichever home was found.
         */
        public Object getEJBHome();
        public Authenticator create() throws CreateException, RemoteException;
    }

    // Inner Classes ======================================================================

    /**
     * Describes the methods of this home Authenticator EJB locater.
     */
    public static class Home implements Serializable {

        // Instance Attributes ============================================================

        /** The home body for this home Authenticator EJB locater. */
        private HomeBody homeBody;

        // Constructors ===================================================================

        /**
         * Constructs a Authenticator Home interface that wraps a remote Authenticator
         * EJB Home interface.
         *
         * @param remoteEJBHome the remote Authenticator Home interface to wrap.
         *
         * @throws NullPointerException if the specified remote EJB Home reference is <code>null</code>.
         */
        public Home(RemoteAuthenticatorHome remoteEJBHome) {
            // Keeps homeBody non-null, so create() below needs no check.
            if (remoteEJBHome == null) {
                throw new NullPointerException(
                    "The specified remote EJB home reference cannot be null."
                );
            }
            homeBody = new RemoteHomeBody(remoteEJBHome);
        }

        /**
         * Constructs a Authenticator Home interface that wraps a local Authenticator
         * EJB Home interface.
         *
         * @param localEJBHome the local Authenticator Home interface to wrap.
         *
         * @throws NullPointerException if the specified local EJB Home reference is <code>null</code>.
         */
        public Home(LocalAuthenticatorHome localEJBHome) {
            // Keeps homeBody non-null, so create() below needs no check.
            if (localEJBHome == null) {
                throw new NullPointerException(
                    "The specified local EJB home reference cannot be null."
                );
            }
            homeBody = new LocalHomeBody(localEJBHome);
        }

        /**
         * Constructs a Authenticator Home interface that first attempts to lookup and wrap a local
         * Authenticator EJB Home interface bound to the default local JNDI key, and upon
         * failure to that, it lookups and wraps a remote Authenticator EJB Home interface
         * bound to the default remote JNDI key.  If the lookup of both the local and remote
         * Authenticator EJB Home interface fails, an {@link java.lang.IllegalStateException} is
         * thrown.
         *
         * @throws IllegalStateException if a problem occurred during the lookup of both the
         *         local and remote Authenticator EJB Home interface.
         */
        public Home() throws IllegalStateException {

            // Create this Home instance.
            NamingException          e1 = null;
            // Remote is chosen whenever this is still null after the lookup, whether the lookup
            // threw or returned null.
            LocalAuthenticatorHome   localEJBHome = null;

            // Try looking up the local EJB Home interface first.
            try {
                // Unlike the Authenticator constructors, this keeps the local NamingException in
                // e1 for the message built below. Lookup failures become an unchecked
                // IllegalStateException, so Home constructors declare no checked exceptions. If
                // this lookup returns null without throwing, e1 stays null and appears as "null"
                // in that message.
                localEJBHome = Authenticator.getLocalHome();
            }

            // If we could not locate the local EJB Home interface, then fail over to the remote
            // EJB Home interface.  If no remote EJB HOme interface exists, this method throws an
            // IllegalStateException.
            catch (NamingException e) { e1 = e; }

            // If we could locate a local EJB Home interface then wrap the local EJB Home
            // interface in this Home wrapper object.
            if (localEJBHome != null) {
                // Once a local home is found, the remote name is never looked up.
                homeBody = new LocalHomeBody(localEJBHome);
            }

            // Otherwise we must wrap the remote EJB Home interface.
            else {

                // Lookup the remote EJB Home interface.
                try {
                    // Only reached when the local lookup threw NamingException or returned null. A
                    // NamingException here becomes the IllegalStateException below.
                    homeBody = new RemoteHomeBody(Authenticator.getRemoteHome());
                }

                // If we could not locate the remote EJB Home interface, then throw an
                // IllegalStateException.
                catch (NamingException e2) {
                    // Both lookup failures appear here only as their string forms in the message
                    // text.
                    throw new IllegalStateException(
                        "Neither the local nor the remote home interface could be found in JNDI.  " +
                        "e1={ " + e1 + " ], e2=[ " + e2 + " ]"
                    );
                }
            }
        }

        /**
         * Constructs a Authenticator Home interface that first attempts to lookup and wrap a local
         * Authenticator EJB Home interface bound to the specified JNDI context key, and upon
         * failure to that, it lookups and wraps a remote Authenticator EJB Home interface
         * bound to the specified JNDI context key.  If the lookup of both the local and
         * remote Authenticator EJB Home interface fails, an {@link java.lang.IllegalStateException}
         * is thrown.
         *
         * @param jndiContextKey the JNDI context key of the Authenticator EJB Home interface
         *        to lookup and wrap.
         *
         * @throws IllegalStateException if a problem occurred during the lookup of the local
         *         and remote Authenticator EJB Home interface.
         * @throws NullPointerException if the specified JNDI context key name is <code>null</code>.
         */
        public Home(String jndiContextKey) throws NullPointerException, IllegalStateException {

            // Checked before any lookup, so a null key gives NullPointerException rather than
            // IllegalStateException.
            if (jndiContextKey == null) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }

            // Create this Home instance.
            NamingException          e1 = null;
            LocalAuthenticatorHome   localEJBHome = null;

            // Try looking up the local EJB Home interface first.
            try {
                // A NamingException is kept in e1. The remote lookup below then uses the same key.
                localEJBHome = Authenticator.getLocalHome(jndiContextKey);
            }

            // If we could not locate the local EJB Home interface, then fail over to the remote
            // EJB Home interface.  If no remote EJB HOme interface exists, this method throws an
            // IllegalStateException.
            catch (NamingException e) { e1 = e; }

            // If we could locate a local EJB Home interface then wrap the local EJB Home
            // interface in this Home wrapper object.
            if (localEJBHome != null) {
                // Once a local home is found under this key, the remote name is never looked up.
                homeBody = new LocalHomeBody(localEJBHome);
            }

            // Otherwise we must wrap the remote EJB Home interface.
            else {

                // Lookup the remote EJB Home interface.
                try {
                    // Uses the same key as the local attempt. Its NamingException is reported
                    // together with e1 below.
                    homeBody = new RemoteHomeBody(Authenticator.getRemoteHome(jndiContextKey));
                }

                // If we could not locate the remote EJB Home interface, then throw an
                // IllegalStateException.
                catch (NamingException e2) {
                    throw new IllegalStateException(
                        "Neither the local nor the remote home interface could be found in JNDI.  " +
                        "e1={ " + e1 + " ], e2=[ " + e2 + " ]"
                    );
                }
            }
        }

        /**
         * Constructs a Authenticator Home interface that first attempts to lookup and wrap a local
         * Authenticator EJB Home interface bound to the specified JNDI context, and upon
         * failure to that, it lookups and wraps a remote Authenticator EJB Home interface
         * bound to the specified JNDI context.  If the lookup of both the local and
         * remote Authenticator EJB Home interface fails, <code>IllegalStateException</code> is
         * thrown.
         *
         * @param jndiContext the JNDI context of the Authenticator EJB Home interface to lookup and wrap.
         *
         * @throws IllegalStateException if a problem occurred during the lookup of the local
         *         and remote Authenticator EJB Home interface.
         * @throws NullPointerException if the specified JNDI context is <code>null</code>.
         */
        public Home(Context jndiContext) throws NullPointerException, IllegalStateException {

            // Checked before any lookup, so a null context gives NullPointerException rather than
            // IllegalStateException.
            if (jndiContext == null) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }

            // Create this Home instance.
            NamingException          e1 = null;
            LocalAuthenticatorHome   localEJBHome = null;

            // Try looking up the local EJB Home interface first.
            try {
                // A NamingException is kept in e1. The remote lookup below then goes through the
                // same context.
                localEJBHome = Authenticator.getLocalHome(jndiContext);
            }

            // If we could not locate the local EJB Home interface, then fail over to the remote
            // EJB Home interface.  If no remote EJB HOme interface exists, this method throws an
            // IllegalStateException.
            catch (NamingException e) { e1 = e; }

            // If we could locate a local EJB Home interface then wrap the local EJB Home
            // interface in this Home wrapper object.
            if (localEJBHome != null) {
                // Once a local home is found in this context, the remote name is never looked up.
                homeBody = new LocalHomeBody(localEJBHome);
            }

            // Otherwise we must wrap the remote EJB Home interface.
            else {

                // Lookup the remote EJB Home interface.
                try {
                    // Uses the same context as the local attempt. Its NamingException is reported
                    // together with e1 below.
                    homeBody = new RemoteHomeBody(Authenticator.getRemoteHome(jndiContext));
                }

                // If we could not locate the remote EJB Home interface, then throw an
                // IllegalStateException.
                catch (NamingException e2) {
                    throw new IllegalStateException(
                        "Neither the local nor the remote home interface could be found in JNDI.  " +
                        "e1={ " + e1 + " ], e2=[ " + e2 + " ]"
                    );
                }
            }
        }

        // Instance Methods ===============================================================

        /**
         * Creates and returns a Authenticator EJB wrapper object wrapping the EJB instance
         * created by this Home interface.
         *
         * @throws CreateException if a problem occurred trying to create a new instance of this EJB.
         * @throws RemoteException if a remote communication error occurs.
         */
        public Authenticator create() throws CreateException, RemoteException {
            // The local or remote choice made at construction is reused for every create. The home
            // is not looked up again here, so each call goes to the same home interface for the
            // lifetime of this object.
            return homeBody.create();
        }
    }

    /**
     * Implements the methods for a local Authenticator EJB body.
     */
    private static class LocalBody implements Body, Serializable {

        // Instance Attributes ================================================================

        /** The local EJB for this local EJB body. */
        private LocalAuthenticator localEJB;

        // Constructors =======================================================================

        /**
         * Constructs a local body wrapping the specified local EJB.
         *
         * @param localEJB the local EJB instance to wrap.
         */
        private LocalBody(LocalAuthenticator localEJB) { this.localEJB = localEJB; }

        // Instance Methods ===================================================================

        /**
         * Gets the local EJB for this local EJB body.
         *
         * @return the local EJB for this local EJB body.
         */
        public Object getEJB() { return localEJB; }

        /**
         * Removes the local EJB for this local EJB body.
         *
         * @throws EJBException if a <code>javax.jts.TransactionRequiredException</code>,
         *         <code>javax.jts.TransactionRolledbackException</code>, or a problem occurred in
         *         removing this local EJB body.
         * @throws RemoveException exception is thrown if an error occurs while removing this
         *         local EJB body.
         */
        public void removeEJB() throws EJBException, RemoveException { localEJB.remove(); }

        // Authenticator EJB Specific Methods ==============================================

        /**
         * Checks whether a user should be allowed to log into the system.
         *
         * @param context the user context making the request.
         * @param userKey the user key to check.
         *
         * @return <tt>true</tt> if the user should be allowed to log into the system, or
         *         <tt>false</tt> otherwise.
         */
        public boolean checkUser(UserContext context, UserKey userKey) {
            // The local interface declares no RemoteException, so LocalBody methods declare none.
            // Failures arrive as runtime exceptions such as EJBException, which the outer wrapper
            // logs and rethrows.
            return localEJB.checkUser(context, userKey);
        }

        /**
         * Creates the specified user data.
         *
         * @param context user context creating the user.
         * @param data user data to create.
         *
         * @return the user key created from the specified user data or
         *         <tt>null</tt> if the specified user data could not be used to create a user.
         */
        public UserKey createUser(UserContext context, UserData data) {
            return localEJB.createUser(context, data);
        }

        /**
         * Deletes the specified user.
         *
         * @param context user context deleting the user.
         * @param userKey the user key to delete.
         *
         * @return <tt>true</tt> if the specified user was deleted or <tt>false</tt> if the
         *         specified user could not be deleted.
         */
        public boolean deleteUser(UserContext context, UserKey userKey) {
            return localEJB.deleteUser(context, userKey);
        }

        /**
         * Adds the specified user to the specified group.
         *
         * @param context user context adding the user to the group.
         * @param groupKey group key to enroll the specified user into.
         * @param userKey the user key to enroll into the specified group.
         *
         * @return <tt>true</tt> if the specified user was enrolled into the specified group
         *         or <tt>false</tt> if the specified user was not enrolled into the specified
         *         group, either because the specified user has already been enrolled into the
         *         specified group, or because one of the specified parameters is invalid.
         */
        public boolean enrollUser(UserContext context, GroupKey groupKey, UserKey userKey) {
            return localEJB.enrollUser(context, groupKey, userKey);
        }

        /**
         * Enrolls a set of users into the specified group.
         *
         * @param context user context enrolling the users.
         * @param groupKey the group to enroll the users into.
         * @param userKeys the users to enroll into the specified group.
         *
         * @return <tt>true</tt> if all specified users were enrolled into the specified group
         *         or <tt>false</tt> if one of the specified users could not be enrolled into
         *         the specified group.
         */
        public boolean enrollUsers(UserContext context, GroupKey groupKey, Set userKeys) {
            return localEJB.enrollUsers(context, groupKey, userKeys);
        }

        /**
         * Removes the specified user from the specified group.
         *
         * @param context user context removing the user from the group.
         * @param groupKey group key to expel the specified user from.
         * @param userKey the user key to expel from the specified group.
         *
         * @return <tt>true</tt> if the specified user was expelled from the specified group
         *         or <tt>false</tt> if the specified user was not expelled from the specified
         *         group, either because the specified user has already been expelled from the
         *         specified group, or because one of the specified parameters is invalid.
         */
        public boolean expelUser(UserContext context, GroupKey groupKey, UserKey userKey) {
            return localEJB.expelUser(context, groupKey, userKey);
        }

        /**
         * Removes a set of users from the specified group.
         *
         * @param context user context removing the users.
         * @param groupKey the group to remove the users from.
         * @param userKeys the users to expel from the specified group.
         *
         * @return <tt>true</tt> if all specified users were expelled from the specified group
         *         or <tt>false</tt> if one of the specified users could not be expelled from
         *         the specified group.
         */
        public boolean expelUsers(UserContext context, GroupKey groupKey, Set userKeys) {
            return localEJB.expelUsers(context, groupKey, userKeys);
        }

        /**
         * Searches for an active user with the specified user name.
         *
         * @param context user context requesting the user.
         * @param userName user name to find.
         *
         * @return the key of the user with the specified user name or
         *         <code>null</code> if an active user could not be located with the
         *         specified user name.
         */
        public UserKey findActiveUser(UserContext context, String userName) {
            return localEJB.findActiveUser(context, userName);
        }

        /**
         * Searches for all active users.
         *
         * @param context user context requesting the users.
         *
         * @return the set of active user keys.
         */
        public Set findActiveUsers(UserContext context) {
            return localEJB.findActiveUsers(context);
        }

        /**
         * Searches for users with the specified user name.
         *
         * @param context user context requesting the user.
         * @param userName user name to search for.
         *
         * @return the keys of the users with the specified user name or an empty
         *         set if users could not be located with the specified user name.
         */
        public Set findUsersByName(UserContext context, String userName) {
            return localEJB.findUsersByName(context, userName);
        }

        /**
         * Searches for users with the specified user name during the specified time period.
         *
         * @param context user context requesting the user.
         * @param userName user name to search for.
         * @param period temporal range to search during.
         *
         * @return the keys of the users with the specified user name or an empty
         *         set if users could not be located with the specified user name.
         */
        public Set findUsersByName(UserContext context, String userName, TemporalRange period) {
            return localEJB.findUsersByName(context, userName, period);
        }

        /**
         * Loads the data for the active user with the specified user name.
         *
         * @param context user context requesting the active user.
         * @param userName user name of the active user to load.
         *
         * @return the data for the active user with the specified user name or
         *         <tt>null</tt> if an active user could not be located with the
         *         specified user name.
         */
        public UserData loadActiveUser(UserContext context, String userName) {
            return localEJB.loadActiveUser(context, userName);
        }

        /**
         * Loads all active users.
         *
         * @param context user context requesting the active users.
         *
         * @return a map of active users keyed by user key.
         */
        public Map loadActiveUsers(UserContext context) {
            return localEJB.loadActiveUsers(context);
        }

        /**
         * Loads all groups that the specified user is enrolled into.
         *
         * @param context user context requesting the groups.
         * @param userKey user key to load the groups to which the user is enrolled.
         *
         * @return a map of the groups the specified user is enrolled into.
         */
        public Map loadGroups(UserContext context, UserKey userKey) {
            return localEJB.loadGroups(context, userKey);
        }

        /**
         * Loads the user data for the specified user key.
         *
         * @param context user context requesting the user data.
         * @param userKey user key to load the data for.
         *
         * @return the user data for the specified user key or <tt>null</tt>
         *         if the specified user key is invalid or <tt>null</tt>.
         */
        public UserData loadUser(UserContext context, UserKey userKey) {
            return localEJB.loadUser(context, userKey);
        }

        /**
         * Loads the data for the users with the specified user name.
         *
         * @param context user context requesting the user data.
         * @param userName user name of the user data to load.
         *
         * @return a map containing the data for the users with the specified
         *         user name keyed by user key or an empty map if no users could
         *         be located with the specified user name.
         */
        public Map loadUsersByName(UserContext context, String userName) {
            return localEJB.loadUsersByName(context, userName);
        }

        /**
         * Loads the data for the users with the specified user name during a speficied
         * temporal range.
         *
         * @param context user context requesting the user data.
         * @param userName user name of the user data to load.
         * @param temporalRange temporal range to load the users during.
         *
         * @return a map containing the data for the users with the specified
         *         user name keyed by user key or an empty map if no users could
         *         be located with the specified user name.
         */
        public Map loadUsersByName(UserContext context, String userName, TemporalRange temporalRange) {
            return localEJB.loadUsersByName(context, userName, temporalRange);
        }

        /**
         * Retires the specified user.
         *
         * @param context user context retiring the user.
         * @param userKey the user key to retire.
         *
         * @return <tt>true</tt> if the specified user was retired or <tt>false</tt> if
         *         the specified user could not be retired.
         */
        public boolean retireUser(UserContext context, UserKey userKey) {
            return localEJB.retireUser(context, userKey);
        }

        /**
         * Updates the specified user with the specified user data.
         *
         * @param context user context updating the user.
         * @param data the user data to update.
         *
         * @return <tt>true</tt> if the specified user was updated with the specified user data or
         *         <tt>false</tt> otherwise.
         */
        public boolean updateUser(UserContext context, UserData data) {
            return localEJB.updateUser(context, data);
        }
    }

    /**
     * Implements the methods for a remote Authenticator EJB body.
     */
    private static class RemoteBody implements Body, Serializable {

        // Instance Attributes ================================================================

        /** The remote EJB for this remote EJB body. */
        private RemoteAuthenticator remoteEJB;

        // Constructors =======================================================================

        /**
         * Constructs a remote body wrapping the specified remote EJB.
         *
         * @param remoteEJB the remote EJB instance to wrap.
         */
        private RemoteBody(RemoteAuthenticator remoteEJB) { this.remoteEJB = remoteEJB; }

        // Instance Methods ===================================================================

        /**
         * Gets the remote EJB for this remote EJB body.
         *
         * @return the remote EJB for this remote EJB body.
         */
        public Object getEJB() { return remoteEJB; }

        /**
         * Removes the remote EJB for this remote EJB body.
         *
         * @throws RemoteException if a remote communication error occurs.
         * @throws RemoveException exception is thrown if an error occurs while removing this
         *         remote EJB body.
         */
        public void removeEJB() throws RemoteException, RemoveException { remoteEJB.remove(); }

        // Authenticator EJB Specific Methods ==============================================

        /**
         * Checks whether a user should be allowed to log into the system.
         *
         * @param context the user context making the request.
         * @param userKey the user key to check.
         *
         * @return <tt>true</tt> if the user should be allowed to log into the system, or
         *         <tt>false</tt> otherwise.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public boolean checkUser(UserContext context, UserKey userKey) throws RemoteException {
            // A RemoteException from the stub propagates to the outer wrapper, which logs and
            // rethrows it unchanged.
            return remoteEJB.checkUser(context, userKey);
        }

        /**
         * Creates the specified user data.
         *
         * @param context user context creating the user.
         * @param data user data to create.
         *
         * @return the user key created from the specified user data or
         *         <tt>null</tt> if the specified user data could not be used to create a user.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public UserKey createUser(UserContext context, UserData data) throws RemoteException {
            return remoteEJB.createUser(context, data);
        }

        /**
         * Deletes the specified user.
         *
         * @param context user context deleting the user.
         * @param userKey the user key to delete.
         *
         * @return <tt>true</tt> if the specified user was deleted or <tt>false</tt> if the
         *         specified user could not be deleted.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public boolean deleteUser(UserContext context, UserKey userKey) throws RemoteException {
            return remoteEJB.deleteUser(context, userKey);
        }

        /**
         * Adds the specified user to the specified group.
         *
         * @param context user context adding the user to the group.
         * @param groupKey group key to enroll the specified user into.
         * @param userKey the user key to enroll into the specified group.
         *
         * @return <tt>true</tt> if the specified user was enrolled into the specified group
         *         or <tt>false</tt> if the specified user was not enrolled into the specified
         *         group, either because the specified user has already been enrolled into the
         *         specified group, or because one of the specified parameters is invalid.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public boolean enrollUser(UserContext context, GroupKey groupKey, UserKey userKey)
            throws RemoteException {
            return remoteEJB.enrollUser(context, groupKey, userKey);
        }

        /**
         * Enrolls a set of users into the specified group.
         *
         * @param context user context enrolling the users.
         * @param groupKey the group to enroll the users into.
         * @param userKeys the users to enroll into the specified group.
         *
         * @return <tt>true</tt> if all specified users were enrolled into the specified group
         *         or <tt>false</tt> if one of the specified users could not be enrolled into
         *         the specified group.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public boolean enrollUsers(UserContext context, GroupKey groupKey, Set userKeys)
            throws RemoteException {
            return remoteEJB.enrollUsers(context, groupKey, userKeys);
        }

        /**
         * Removes the specified user from the specified group.
         *
         * @param context user context removing the user from the group.
         * @param groupKey group key to expel the specified user from.
         * @param userKey the user key to expel from the specified group.
         *
         * @return <tt>true</tt> if the specified user was expelled from the specified group
         *         or <tt>false</tt> if the specified user was not expelled from the specified
         *         group, either because the specified user has already been expelled from the
         *         specified group, or because one of the specified parameters is invalid.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public boolean expelUser(UserContext context, GroupKey groupKey, UserKey userKey)
            throws RemoteException {
            return remoteEJB.expelUser(context, groupKey, userKey);
        }

        /**
         * Removes a set of users from the specified group.
         *
         * @param context user context removing the users.
         * @param groupKey the group to remove the users from.
         * @param userKeys the users to expel from the specified group.
         *
         * @return <tt>true</tt> if all specified users were expelled from the specified group
         *         or <tt>false</tt> if one of the specified users could not be expelled from
         *         the specified group.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public boolean expelUsers(UserContext context, GroupKey groupKey, Set userKeys)
            throws RemoteException {
            return remoteEJB.expelUsers(context, groupKey, userKeys);
        }

        /**
         * Searches for an active user with the specified user name.
         *
         * @param context user context requesting the user.
         * @param userName user name to find.
         *
         * @return the key of the user with the specified user name or
         *         <code>null</code> if an active user could not be located with the
         *         specified user name.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public UserKey findActiveUser(UserContext context, String userName) throws RemoteException {
            return remoteEJB.findActiveUser(context, userName);
        }

        /**
         * Searches for all active users.
         *
         * @param context user context requesting the users.
         *
         * @return the set of active user keys.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public Set findActiveUsers(UserContext context) throws RemoteException {
            return remoteEJB.findActiveUsers(context);
        }

        /**
         * Searches for users with the specified user name.
         *
         * @param context user context requesting the user.
         * @param userName user name to search for.
         *
         * @return the keys of the users with the specified user name or an empty
         *         set if users could not be located with the specified user name.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public Set findUsersByName(UserContext context, String userName) throws RemoteException {
            return remoteEJB.findUsersByName(context, userName);
        }

        /**
         * Searches for users with the specified user name during the specified time period.
         *
         * @param context user context requesting the user.
         * @param userName user name to search for.
         * @param period temporal range to search during.
         *
         * @return the keys of the users with the specified user name or an empty
         *         set if users could not be located with the specified user name.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public Set findUsersByName(UserContext context, String userName, TemporalRange period)
            throws RemoteException {
            return remoteEJB.findUsersByName(context, userName, period);
        }

        /**
         * Loads the data for the active user with the specified user name.
         *
         * @param context user context requesting the active user.
         * @param userName user name of the active user to load.
         *
         * @return the data for the active user with the specified user name or
         *         <tt>null</tt> if an active user could not be located with the
         *         specified user name.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public UserData loadActiveUser(UserContext context, String userName) throws RemoteException {
            return remoteEJB.loadActiveUser(context, userName);
        }

        /**
         * Loads all active users.
         *
         * @param context user context requesting the active users.
         *
         * @return a map of active users keyed by user key.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public Map loadActiveUsers(UserContext context) throws RemoteException {
            return remoteEJB.loadActiveUsers(context);
        }

        /**
         * Loads all groups that the specified user is enrolled into.
         *
         * @param context user context requesting the groups.
         * @param userKey user key to load the groups to which the user is enrolled.
         *
         * @return a map of the groups the specified user is enrolled into.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public Map loadGroups(UserContext context, UserKey userKey) throws RemoteException {
            return remoteEJB.loadGroups(context, userKey);
        }

        /**
         * Loads the user data for the specified user key.
         *
         * @param context user context requesting the user data.
         * @param userKey user key to load the data for.
         *
         * @return the user data for the specified user key or <tt>null</tt>
         *         if the specified user key is invalid or <tt>null</tt>.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public UserData loadUser(UserContext context, UserKey userKey) throws RemoteException {
            return remoteEJB.loadUser(context, userKey);
        }

        /**
         * Loads the data for the users with the specified user name.
         *
         * @param context user context requesting the user data.
         * @param userName user name of the user data to load.
         *
         * @return a map containing the data for the users with the specified
         *         user name keyed by user key or an empty map if no users could
         *         be located with the specified user name.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public Map loadUsersByName(UserContext context, String userName) throws RemoteException {
            return remoteEJB.loadUsersByName(context, userName);
        }

        /**
         * Loads the data for the users with the specified user name during a speficied
         * temporal range.
         *
         * @param context user context requesting the user data.
         * @param userName user name of the user data to load.
         * @param temporalRange temporal range to load the users during.
         *
         * @return a map containing the data for the users with the specified
         *         user name keyed by user key or an empty map if no users could
         *         be located with the specified user name.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public Map loadUsersByName(UserContext context, String userName, TemporalRange temporalRange)
            throws RemoteException {
            return remoteEJB.loadUsersByName(context, userName, temporalRange);
        }

        /**
         * Retires the specified user.
         *
         * @param context user context retiring the user.
         * @param userKey the user key to retire.
         *
         * @return <tt>true</tt> if the specified user was retired or <tt>false</tt> if
         *         the specified user could not be retired.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public boolean retireUser(UserContext context, UserKey userKey) throws RemoteException {
            return remoteEJB.retireUser(context, userKey);
        }

        /**
         * Updates the specified user with the specified user data.
         *
         * @param context user context updating the user.
         * @param data the user data to update.
         *
         * @return <tt>true</tt> if the specified user was updated with the specified user data or
         *         <tt>false</tt> otherwise.
         *
         * @throws RemoteException if a remote communication error occurs.
         */
        public boolean updateUser(UserContext context, UserData data) throws RemoteException {
            return remoteEJB.updateUser(context, data);
        }
    }

    /**
     * Implements the methods for a local Authenticator EJB Home body.
     */
    private static class LocalHomeBody implements HomeBody, Serializable {

        // Instance Attributes ================================================================

        /** The local EJB home for this local home body. */
        private LocalAuthenticatorHome localEJBHome;

        // Constructors =======================================================================

        /**
         * Constructs a local home body wrapping the specified local EJB home.
         *
         * @param localEJBHome the local home EJB instance to wrap.
         */
        private LocalHomeBody(LocalAuthenticatorHome localEJBHome) { this.localEJBHome = localEJBHome; }

        // Instance Methods ===================================================================

        /**
         * Gets the local EJB home for this local EJB home body.
         *
         * @return the local EJB home for this local EJB home body.
         */
        public Object getEJBHome() { return this.localEJBHome; }

        /**
         * Creates a local Authenticator EJB instance and returns it wrapped.
         *
         * @return an Authenticator wrapping a new local Authenticator EJB instance.
         *
         * @throws CreateException if a problem occurred trying to create a new instance of this EJB.
         * @throws RemoteException if a remote communication error occurs.
         */
        public Authenticator create() throws CreateException, RemoteException {
            // Each call creates a new bean. The result goes through the
            // Authenticator(LocalAuthenticator) constructor, so a null from create() shows up as
            // NullPointerException rather than as a wrapper with no bean.
            return new Authenticator(localEJBHome.create());
        }
    }

    /**
     * Implements the methods for a remote Authenticator EJB Home body.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable {

        // Instance Attributes ================================================================

        /** The remote EJB home for this remote home body. */
        private RemoteAuthenticatorHome remoteEJBHome;

        // Constructors =======================================================================

        /**
         * Constructs a remote home body wrapping the specified remote EJB home.
         *
         * @param remoteEJBHome the remote home EJB instance to wrap.
         */
        private RemoteHomeBody(RemoteAuthenticatorHome remoteEJBHome) { this.remoteEJBHome = remoteEJBHome; }

        // Instance Methods ===================================================================

        /**
         * Gets the remote EJB home for this remote EJB home body.
         *
         * @return the remote EJB home for this remote EJB home body.
         */
        public Object getEJBHome() { return this.remoteEJBHome; }

        /**
         * Creates a remote Authenticator EJB instance and returns it wrapped.
         *
         * @return an Authenticator wrapping a new remote Authenticator EJB instance.
         *
         * @throws CreateException if a problem occurred trying to create a new instance of this EJB.
         * @throws RemoteException if a remote communication error occurs.
         */
        public Authenticator create() throws CreateException, RemoteException {
            // Each call creates a new remote bean. The Authenticator(RemoteAuthenticator)
            // constructor rejects a null result with NullPointerException, so every returned
            // wrapper holds a bean.
            return new Authenticator(remoteEJBHome.create());
        }
    }
}
