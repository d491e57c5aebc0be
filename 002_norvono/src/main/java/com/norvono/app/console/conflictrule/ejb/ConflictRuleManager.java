package com.norvono.app.console.conflictrule.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.conflictrule.ConflictRuleData;
import com.norvono.app.console.conflictrule.ConflictRuleKey;
import com.norvono.app.console.conflictrule.ConflictRuleKeyInUseException;
import com.norvono.app.console.conflictrule.ConflictRuleValidityException;
import com.norvono.app.console.conflictrule.DescriptionInUseException;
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
 * This class encapsulates an EJBObject or EJBLocalObject for the 
 * ConflictRuleManager EJB.  It provides a layer of abstraction
 * on top of the EJB remoting interface.
 *
 *
 * @see	com.norvono.app.console.conflictrule.ejb.LocalConflictRuleManager
 * @see com.norvono.app.console.conflictrule.ejb.LocalConflictRuleManagerHome
 * @see com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManager
 * @see	com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManagerHome
 */
public class ConflictRuleManager implements EJBWrapper, Serializable {
	/**
	 * The logger.
	 */
	private static final Logger LOGGER = Logger.getLogger((ConflictRuleManager.conflictRuleManagerClass == null ? (ConflictRuleManager.conflictRuleManagerClass = loadClass("com.norvono.app.console.conflictrule.ejb.ConflictRuleManager")) : ConflictRuleManager.conflictRuleManagerClass).getName());

	/**
	 * The encapsulated local or remote EJB.
	 */
	private Body body;

	/**
	 * Creates a new wrapper instance around the specified remote EJB
	 * reference.
	 *
	 * @param	remoteEJBObject
	 *		A remote EJB object representing
	 *		an instance of the ConflictRuleManager EJB (cannot be null).
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 */
	public ConflictRuleManager(RemoteConflictRuleManager remoteEJBObject) {
		// Rejecting null keeps body non-null. Every delegating method dereferences body without a
		// check.
		if (remoteEJBObject == null) {
			throw new NullPointerException("The specified remote EJB reference cannot be null.");
		}
		this.body = new RemoteBody(remoteEJBObject);
	}

	/**
	 * Creates a new wrapper instance around the specified local EJB
	 * reference.
	 *
	 * @param	localEJBObject
	 *		A local EJB object representing
	 *		an instance of the ConflictRuleManager EJB (cannot be null).
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 */
	public ConflictRuleManager(LocalConflictRuleManager localEJBObject) {
		// Same invariant as the remote constructor: body is never null after construction.
		if (localEJBObject == null) {
			throw new NullPointerException("The specified local EJB reference cannot be null.");
		}
		this.body = new LocalBody(localEJBObject);
	}

	/**
	 * Creates a new ConflictRuleManager wrapper
	 * instance.  If a local home reference can be found in JNDI
	 * under the key of "local/ConflictRuleManager", then that local reference will
	 * be used.  If the JNDI name is not available or cannot be
	 * resolved to an existing entry, then an attempt will be
	 * made to locate a remote home association for the
	 * JNDI key of "remote/ConflictRuleManager".
	 *
	 * @exception	RemoteException
	 *		if failed to complete remote procedure call.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if either the local or remote home interface
	 *		for the ConflictRuleManager EJB could not be found.
	 */
	public ConflictRuleManager() throws CreateException, RemoteException, NamingException {
		LocalConflictRuleManagerHome localHome = null;
		try {
			// A NamingException from the local lookup is dropped, and the remote path is tried
			// instead; that exception's detail is lost. Runtime exceptions are not caught here and
			// end construction.
			localHome = getLocalHome();
		}
		catch (NamingException exception) {}
		if (localHome != null) {
			// Only the lookup falls back. A CreateException from the local home propagates, and
			// the remote home is not tried in that case.
			LocalConflictRuleManager local = localHome.create();
			this.body = new LocalBody(local);
		}
		else {
			// If the remote lookup fails as well, its NamingException leaves the constructor. The
			// earlier local lookup failure is not attached to it.
			RemoteConflictRuleManager remote = createRemote();
			this.body = new RemoteBody(remote);
		}
	}

	/**
	 * Creates a new ConflictRuleManager wrapper
	 * instance.  If a local JNDI context can be found for the
	 * local EJB reference home specified under the given
	 * JNDI key, then that local home reference will
	 * be used.  If the given JNDI key is not available or cannot
	 * be resolved to an existing entry, then an attempt will be
	 * made to locate a remote home association for the
	 * JNDI key of "remote/ConflictRuleManager".
	 *
	 * @param	jndiContextKey
	 *		the key to the JNDI context properties that
	 *		describe how to locate the ConflictRuleManager EJB.
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	RemoteException
	 *		if failed to complete remote procedure call.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if either the local or remote home interface
	 *		for the ConflictRuleManager EJB could not be found.
	 */
	public ConflictRuleManager(String jndiContextKey) throws CreateException, RemoteException, NamingException {
		// Checked here so the message names the argument. getLocalHome(null) would also throw
		// NullPointerException, which the catch below does not swallow, so the remote path would
		// not be reached either way.
		if (jndiContextKey == null) {
			throw new NullPointerException("The specified JNDI context key cannot be null.");
		}
		LocalConflictRuleManagerHome localHome = null;
		try {
			// Same fallback rule as the no-argument constructor. Only a NamingException from this
			// lookup leads to the remote attempt with the same key.
			localHome = getLocalHome(jndiContextKey);
		}
		catch (NamingException exception) {}
		if (localHome != null) {
			// A CreateException here propagates; the remote home under the same key is not tried.
			LocalConflictRuleManager local = localHome.create();
			this.body = new LocalBody(local);
		}
		else {
			RemoteConflictRuleManager remote = createRemote(jndiContextKey);
			this.body = new RemoteBody(remote);
		}
	}

	/**
	 * Creates a new ConflictRuleManager wrapper
	 * instance.  If a local JNDI context can be found for the
	 * local EJB reference home specified under the given JNDI
	 * context, then that local home reference will
	 * be used.  If the specified JNDI context is not available or cannot
	 * be resolved to an existing entry, then an attempt will be
	 * made to locate a remote home association for the
	 * JNDI key of "remote/ConflictRuleManager".
	 *
	 * @param	jndiContext
	 *		the JNDI context that describes 
	 *		how to locate the ConflictRuleManager EJB.  The specified 
	 *		context must already exist (cannot be null).
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	RemoteException
	 *		if failed to complete remote procedure call.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if either the local or remote home interface
	 *		for the ConflictRuleManager EJB could not be found.
	 */
	public ConflictRuleManager(Context jndiContext) throws CreateException, RemoteException, NamingException {
		if (jndiContext == null) {
			throw new NullPointerException("The specified JNDI context cannot be null.");
		}
		LocalConflictRuleManagerHome localHome = null;
		try {
			// Same fallback rule, with one context used for both the local and the remote lookup.
			localHome = getLocalHome(jndiContext);
		}
		catch (NamingException exception) {}
		if (localHome != null) {
			// A CreateException here propagates; the remote home in the same context is not tried.
			LocalConflictRuleManager local = localHome.create();
			this.body = new LocalBody(local);
		}
		else {
			RemoteConflictRuleManager remote = createRemote(jndiContext);
			this.body = new RemoteBody(remote);
		}
	}

	/**
	 * Returns the encapsulated EJB object.
	 *
	 * @return	An Object representing either a RemoteConflictRuleManager
	 *		or LocalConflictRuleManager, depending on the type of body
	 *		this EJBWrapper has.
	 */
	public Object getEJB() {
		// The caller gets the raw bean reference and must test its type. For the lookup
		// constructors, which type it is depends on whether the local home was found.
		return this.body.getEJB();
	}

	/**
	 * Removes (destroys) the EJB object, either local or remote
	 * depending on which one exists for this EJB Wrapper.
	 *
	 * @exception	Exception
	 *		if failed to remove the ConflictRuleManager EJB.  In the
	 *		case of a local EJB a {@link	
	 *		javax.ejb.EJBException EJBException} will be thrown, in the case of a
	 *		remote EJB a {@link java.rmi.RemoteException
	 *		RemoteException} will be thrown.  The declaration is generic
	 *		because either of these exceptions can be thrown.
	 */
	public void removeEJB() throws Exception {
		// Unlike the business methods, this is not logged. Both bodies also declare
		// RemoveException, which passes through the generic Exception declaration. body keeps its
		// reference after removal.
		this.body.removeEJB();
	}

	/**
	 * Retrieves the conflict rule data object associated with the given 
	 * key.
	 * 
	 * @param configRevisionKey
	 * 			the configuration revision key that determines which tables
	 * 			are searched for the specified conflict rule.
	 * @param conflictRuleKey
	 * 			the conflict rule key that identifies the conflict rule
	 * 			to retrieve.
	 * @return ConflictRuleData
	 * 			the conflict rule data object associated with the given key.
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 */
	public ConflictRuleData getConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws NullPointerException, RemoteException {
		try {
			// Each failure is logged at SEVERE, and the same instance is rethrown, so callers see
			// the original exception and stack trace. Only RemoteException, RuntimeException and
			// Error are intercepted. With a local body, container failures arrive as EJBException,
			// which is caught here as a RuntimeException.
			return this.body.getConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Indicates whether the conflict rule identified by the given key exists.
	 */
	public boolean checkConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws NullPointerException, RemoteException {
		try {
			return this.body.checkConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Checks the specified role code against the conflict rule table.
	 * 
	 * @param configRevisionKey
	 * 			the configuration revision key that determines which tables
	 * 			are searched for the specified role code.
	 * @param roleCode
	 * 			the role code to check.
	 * @return Integer
	 * 			the result of the check.
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 */
	public Integer checkRoleCode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, int roleCode) throws NullPointerException, RemoteException {
		try {
			// The Integer from the bean is returned as is and never unboxed here, so a null result
			// reaches the caller as null.
			return this.body.checkRoleCode(userCredentials, configRevisionKey, roleCode);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Indicates whether the specified description already exists in the 
	 * conflict rule table.
	 * 
	 * @param configRevisionKey
	 * 			the configuration revision key that determines which tables
	 * 			are searched for the specified description.
	 * @param description
	 * 			the description to check.
	 * @return boolean
	 * 			indicates whether the specified description already exists.
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 */
	public boolean checkDescription(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String description) throws NullPointerException, RemoteException {
		try {
			return this.body.checkDescription(userCredentials, configRevisionKey, description);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Retrieves the conflict rule data objects contained in the conflict
	 * rule table.
	 * 
	 * @param configRevisionKey
	 * 			the configuration revision key that determines which tables
	 * 			are searched for the conflict rule list.
	 * @param filter
	 * 			a conflict rule filter used to limit the results returned.
	 * @return Map
	 * 			the map containing conflict rule data objects.
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 */
	public Map getConflictRules(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException {
		try {
			return this.body.getConflictRules(userCredentials, configRevisionKey, filter);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Creates a new conflict rule based on the given conflict rule.
	 * 
	 * @param configRevisionKey
	 * 			the configuration revision key that determines which tables
	 * 			are search for the specified conflict rule.
	 * @param conflictRule
	 * 			the conflict rule data used to create the new conflict rule.
	 * @return ConflictRuleKey
	 * 			the key associated with the newly created conflict rule.
	 * @exception	ConflictRuleKeyInUseException
	 *		if the key associated with the specified conflict rule
	 *		is already in use.
	 *
	 * @exception	DescriptionInUseException
	 *		if the description associated with the specified conflict
	 *		rule already exists in the conflict rule table.
	 */
	public ConflictRuleKey createConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleData conflictRule) throws ConflictRuleKeyInUseException, ConflictRuleValidityException, DescriptionInUseException, RemoteException {
		try {
			// The checked application exceptions (ConflictRuleKeyInUseException,
			// ConflictRuleValidityException, DescriptionInUseException) are not caught. They reach
			// the caller without being logged here.
			return this.body.createConflictRule(userCredentials, configRevisionKey, conflictRule);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Updates the data associated with the conflict rule specified in the 
	 * given conflict rule.
	 * 
	 * @param configRevisionKey
	 * 			the configuration revision key that determines which tables
	 * 			are searched for the specified conflict rule.
	 * @param conflictRule
	 * 			the data used to update the conflict rule.
	 * @exception	DescriptionInUseException
	 *		if the description associated with the specified conflict
	 *		rule already exists in the conflict rule table.
	 *
	 * @exception	ConflictRuleValidityException
	 *		if the specified conflict rule is invalid.
	 */
	public void updateConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleData conflictRule) throws DescriptionInUseException, ConflictRuleValidityException, RemoteException {
		try {
			// DescriptionInUseException and ConflictRuleValidityException pass straight to the
			// caller, unlogged. Only RemoteException, RuntimeException and Error are logged.
			this.body.updateConflictRule(userCredentials, configRevisionKey, conflictRule);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Deletes the specified conflict rule from the conflict rule table.
	 * 
	 * @param configRevisionKey
	 * 			the configuration revision key that determines which tables
	 * 			are searched for the conflict rule to delete.
	 * @param conflictRuleKey
	 * 			the key associated with the conflict rule to delete.
	 */
	public void deleteConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws RemoteException {
		try {
			this.body.deleteConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Deletes the specified conflict rules from the conflict rule table.
	 * 
	 * @param configRevisionKey
	 * 			the configuration revision key that determines which tables
	 * 			are searched for the conflict rule list to delete.
	 * @param conflictRuleKeys
	 * 			a set of conflict rule keys associated with the conflict
	 * 			rules to delete.
	 */
	public void deleteConflictRules(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set conflictRuleKeys) throws RemoteException {
		try {
			// The raw Set is handed on unchanged; this wrapper does not check the element types.
			this.body.deleteConflictRules(userCredentials, configRevisionKey, conflictRuleKeys);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	public int getMaximumConflictRuleID(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey) throws RemoteException {
		try {
			// Same log-and-rethrow handling as the other operations. The int comes from the bean
			// unchanged.
			return this.body.getMaximumConflictRuleID(userCredentials, configRevisionKey);
		}
		catch (RemoteException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (RuntimeException exception) {
			LOGGER.log(Level.SEVERE, "Exception caught.", exception);
			throw exception;
		}
		catch (Error error) {
			LOGGER.log(Level.SEVERE, "Error caught.", error);
			throw error;
		}
	}

	/**
	 * Retrieves the remote EJB home reference via the
	 * default JNDI context under the key "remote/ConflictRuleManager".
	 *
	 * @exception	NamingException
	 *		if the remote home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static RemoteConflictRuleManagerHome getRemoteHome() throws NamingException {
		// Fills remoteHomeClass on first use. The cache is read and written without
		// synchronization. Two threads on first use may both call loadClass, but both get the same
		// Class object from the same loader, so either write leaves the same value.
		return (RemoteConflictRuleManagerHome) NamingUtilities.lookupEJB("remote/ConflictRuleManager",
				remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManagerHome")) : remoteHomeClass);
	}

	/**
	 * Retrieves the remote EJB home reference from the
	 * JNDI context defined by the specified JNDI context key.
	 *
	 * @param	jndiContextKey
	 *		the key to the JNDI context properties that
	 *		describe how to locate the ConflictRuleManager EJB.
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	NamingException
	 *		if the remote home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static RemoteConflictRuleManagerHome getRemoteHome(String jndiContextKey) throws NullPointerException, NamingException {
		if (jndiContextKey == null) {
			throw new NullPointerException("The specified parameter cannot be null.");
		}
		// The class argument is the expected home type, and the result is cast to it. If an object
		// of another type came back, this cast would throw ClassCastException, not
		// NamingException.
		return (RemoteConflictRuleManagerHome) NamingUtilities.lookup(jndiContextKey, "remote/ConflictRuleManager",
				remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManagerHome")) : remoteHomeClass);
	}

	/**
	 * Retrieves the remote EJB home reference from the
	 * specified JNDI context.
	 *
	 * @param	jndiContext
	 *		the JNDI context that describes how to locate the
	 *		ConflictRuleManager EJB.  The specified context must
	 *		already exist (cannot be null).
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	NamingException
	 *		if the remote home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static RemoteConflictRuleManagerHome getRemoteHome(Context jndiContext) throws NamingException, NullPointerException {
		if (jndiContext == null) {
			throw new NullPointerException("The specified parameter cannot be null.");
		}
		return (RemoteConflictRuleManagerHome) NamingUtilities.lookup(jndiContext, "remote/ConflictRuleManager",
				remoteHomeClass == null ? (remoteHomeClass = loadClass("com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManagerHome")) : remoteHomeClass);
	}

	/**
	 * Creates a remote EJB instance via the default JNDI context
	 * for the remote home association "remote/ConflictRuleManager".
	 *
	 * @return	A RemoteConflictRuleManager object representing
	 *		the remote EJB instance.
	 *
	 * @exception	RemoteException
	 *		if failed to complete remote procedure call.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if the remote home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static RemoteConflictRuleManager createRemote() throws CreateException, RemoteException, NamingException {
		// Looks the home up again on every call, since nothing in this class caches it. Each call
		// also creates a new bean instance.
		return getRemoteHome().create();
	}

	/**
	 * Creates a remote EJB instance using the given JNDI context key
	 * for the remote home association "remote/ConflictRuleManager".
	 *
	 * @param	jndiContextKey
	 *		the key to the JNDI context properties that
	 *		describe how to locate the ConflictRuleManager EJB.
	 *
	 * @return	A RemoteConflictRuleManager object representing
	 *		the remote EJB instance.
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	RemoteException
	 *		if failed to complete remote procedure call.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if the remote home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static RemoteConflictRuleManager createRemote(String jndiContextKey) throws CreateException, RemoteException, NamingException, NullPointerException {
		// Checked before the lookup so the message names this argument. getRemoteHome would reject
		// null as well.
		if (jndiContextKey == null) {
			throw new NullPointerException("The specified JNDI context key cannot be null.");
		}
		// CreateException and RemoteException from create() propagate unchanged, with no logging.
		return getRemoteHome(jndiContextKey).create();
	}

	/**
	 * Creates a remote EJB instance using the given JNDI context
	 * for the remote home association "remote/ConflictRuleManager".
	 *
	 * @param	jndiContext
	 *		the JNDI context that describes how to locate the
	 *		ConflictRuleManager EJB.  The specified context must
	 *		already exist (cannot be null).
	 *
	 * @return	A RemoteConflictRuleManager object representing
	 *		the remote EJB instance.
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	RemoteException
	 *		if failed to complete remote procedure call.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if the remote home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static RemoteConflictRuleManager createRemote(Context jndiContext) throws CreateException, RemoteException, NamingException, NullPointerException {
		if (jndiContext == null) {
			throw new NullPointerException("The specified JNDI context cannot be null.");
		}
		// Same as the key variant: this throws NamingException if the context has no remote home
		// binding.
		return getRemoteHome(jndiContext).create();
	}

	/**
	 * Retrieves the local EJB home reference via the
	 * default JNDI context under the key "local/ConflictRuleManager".
	 *
	 * @exception	NamingException
	 *		if the local home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static LocalConflictRuleManagerHome getLocalHome() throws NamingException {
		// Same lazy caching of localHomeClass as for the remote home. The class argument names the
		// type the result is cast to.
		return (LocalConflictRuleManagerHome) NamingUtilities.lookupEJB("local/ConflictRuleManager",
				localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.conflictrule.ejb.LocalConflictRuleManagerHome")) : localHomeClass);
	}

	/**
	 * Retrieves the local EJB home reference from the
	 * JNDI context defined by the specified JNDI context key.
	 *
	 * @param	jndiContextKey
	 *		the key to the JNDI context properties that
	 *		describe how to locate the ConflictRuleManager EJB.
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	NamingException
	 *		if the local home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static LocalConflictRuleManagerHome getLocalHome(String jndiContextKey) throws NullPointerException, NamingException {
		if (jndiContextKey == null) {
			throw new NullPointerException("The specified parameter cannot be null.");
		}
		return (LocalConflictRuleManagerHome) NamingUtilities.lookup(jndiContextKey, "local/ConflictRuleManager",
				localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.conflictrule.ejb.LocalConflictRuleManagerHome")) : localHomeClass);
	}

	/**
	 * Retrieves the local EJB home reference from the
	 * specified JNDI context.
	 *
	 * @param	jndiContext
	 *		the JNDI context that describes how to locate the
	 *		ConflictRuleManager EJB.  The specified context must
	 *		already exist (cannot be null).
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	NamingException
	 *		if the local home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static LocalConflictRuleManagerHome getLocalHome(Context jndiContext) throws NullPointerException, NamingException {
		if (jndiContext == null) {
			throw new NullPointerException("The specified parameter cannot be null.");
		}
		return (LocalConflictRuleManagerHome) NamingUtilities.lookup(jndiContext, "local/ConflictRuleManager",
				localHomeClass == null ? (localHomeClass = loadClass("com.norvono.app.console.conflictrule.ejb.LocalConflictRuleManagerHome")) : localHomeClass);
	}

	/**
	 * Creates a local EJB instance via the default JNDI context
	 * for the local home association "local/ConflictRuleManager".
	 *
	 * @return	A LocalConflictRuleManager object representing
	 *		the local EJB instance.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if the local home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static LocalConflictRuleManager createLocal() throws CreateException, NamingException {
		// A local home's create() does not declare RemoteException, so none is listed here.
		return getLocalHome().create();
	}

	/**
	 * Creates a local EJB instance using the given JNDI context key
	 * for the local home association "local/ConflictRuleManager".
	 *
	 * @param	jndiContextKey
	 *		the key to the JNDI context properties that
	 *		describe how to locate the ConflictRuleManager EJB.
	 *
	 * @return	A LocalConflictRuleManager object representing
	 *		the local EJB instance.
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if the local home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static LocalConflictRuleManager createLocal(String jndiContextKey) throws CreateException, NamingException, NullPointerException {
		if (jndiContextKey == null) {
			throw new NullPointerException("The specified JNDI context key cannot be null.");
		}
		// Checked above so the message names the key. getLocalHome(null) would also throw
		// NullPointerException.
		return getLocalHome(jndiContextKey).create();
	}

	/**
	 * Creates a local EJB instance using the given JNDI context
	 * for the local home association "local/ConflictRuleManager".
	 *
	 * @param	jndiContext
	 *		the JNDI context that describes how to locate the
	 *		ConflictRuleManager EJB.  The specified context must
	 *		already exist (cannot be null).
	 *
	 * @return	A LocalConflictRuleManager object representing
	 *		the local EJB instance.
	 *
	 * @exception	NullPointerException
	 *		if the specified parameter is null.
	 *
	 * @exception	CreateException
	 *		if failed to create ConflictRuleManager EJB.
	 *
	 * @exception	NamingException
	 *		if the local home interface for the
	 *		ConflictRuleManager EJB is not found.
	 */
	public static LocalConflictRuleManager createLocal(Context jndiContext) throws CreateException, NamingException, NullPointerException {
		if (jndiContext == null) {
			throw new NullPointerException("The specified JNDI context cannot be null.");
		}
		return getLocalHome(jndiContext).create();
	}

	/**
	 * The interface defined to provide a consistent internal
	 * view of encapsulated local/remote home interfaces.
	 */
	private static interface HomeBody {
		/**
		 * Gets the EJB Home encapsulated by this home body.
		 *
		 * @return	An object representing the remote home
		 *		or local home instance encapsulated by
		 *		this home body.
		 */
		public Object getEJBHome();

		/**
		 * Creates a ConflictRuleManager wrapper.
		 *
		 * @return	A ConflictRuleManager wrapper object representing
		 *		the encapsulated home.
		 *
		 * @exception	RemoteException
		 *		if failed to complete remote procedure call.
		 *
		 * @exception	CreateException
		 *		if failed to create the EJB.
		 */
		public ConflictRuleManager create() throws CreateException, RemoteException;
	}

	/**
	 * Defined to provide a consistent internal view of
	 * encapsulated local/remote EJB objects.
	 */
	private static interface Body {
		/**
		 * Gets the encapsulated EJB object.
		 *
		 * @return	An Object representing either a remote EJB
		 *		object or a local EJB object, depending on
		 *		the type of body this EJBWrapper has.
		 */
		public Object getEJB();

		/**
		 * Removes (destroys) the EJB object, either local or remote
		 * depending on which one exists for this EJB Wrapper.
		 *
		 *
		 * @exception	Exception
		 *		if failed to remove the EJBObject.  In the case
		 *		of a local EJB an EJBException will be thrown, in
		 *		the case of a remote EJB a RemoteException will be
		 *		thrown.  The declaration is generic because either of these
		 *		exceptions can be thrown
		 */
		public void removeEJB() throws Exception;

		/**
		 * Retrieves the conflict rule data object associated with the given 
		 * key.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified conflict rule.
		 * @param conflictRuleKey
		 * 			the conflict rule key that identifies the conflict rule
		 * 			to retrieve.
		 * @return ConflictRuleData
		 * 			the conflict rule data object associated with the given key.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public ConflictRuleData getConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws NullPointerException, RemoteException;

		/**
		 * Indicates whether the conflict rule identified by the given key exists.
		 */
		public boolean checkConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws NullPointerException, RemoteException;

		/**
		 * Checks the specified role code against the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified role code.
		 * @param roleID
		 * 			the role code to check.
		 * @return Integer
		 * 			the result of the check.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public Integer checkRoleCode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, int roleID) throws NullPointerException, RemoteException;

		/**
		 * Indicates whether the specified description already exists in the 
		 * conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified description.
		 * @param description
		 * 			the description to check.
		 * @return boolean
		 * 			indicates whether the specified description already exists.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public boolean checkDescription(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String description) throws NullPointerException, RemoteException;

		/**
		 * Retrieves the conflict rule data objects contained in the conflict
		 * rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule list.
		 * @param filter
		 * 			a conflict rule filter used to limit the results returned.
		 * @return Map
		 * 			the map containing conflict rule data objects.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public Map getConflictRules(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException;

		/**
		 * Creates a new conflict rule based on the given conflict rule.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are search for the specified conflict rule.
		 * @param conflictRule
		 * 			the conflict rule data used to create the new conflict rule.
		 * @return ConflictRuleKey
		 * 			the key associated with the newly created conflict rule.
		 * @exception	ConflictRuleKeyInUseException
		 *		if the key associated with the specified conflict rule
		 *		is already in use.
		 *
		 * @exception	DescriptionInUseException
		 *		if the description associated with the specified conflict
		 *		rule already exists in the conflict rule table.
		 */
		public ConflictRuleKey createConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleData conflictRule) throws ConflictRuleKeyInUseException, ConflictRuleValidityException, DescriptionInUseException, RemoteException;

		/**
		 * Updates the data associated with the conflict rule specified in the 
		 * given conflict rule.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified conflict rule.
		 * @param conflictRule
		 * 			the data used to update the conflict rule.
		 * @exception	DescriptionInUseException
		 *		if the description associated with the specified conflict
		 *		rule already exists in the conflict rule table.
		 *
		 * @exception	ConflictRuleValidityException
		 *		if the specified conflict rule is invalid.
		 */
		public void updateConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleData conflictRule) throws DescriptionInUseException, ConflictRuleValidityException, RemoteException;

		/**
		 * Deletes the specified conflict rule from the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule to delete.
		 * @param conflictRuleKey
		 * 			the key associated with the conflict rule to delete.
		 */
		public void deleteConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws RemoteException;

		/**
		 * Deletes the specified conflict rules from the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule list to delete.
		 * @param conflictRuleKeys
		 * 			a set of conflict rule keys associated with the conflict
		 * 			rules to delete.
		 */
		public void deleteConflictRules(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set conflictRuleKeys) throws RemoteException;

		/**
		 * Operation behind getMaximumConflictRuleID. It declares RemoteException only, so the
		 * local implementation throws nothing checked.
		 */
		public int getMaximumConflictRuleID(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey) throws RemoteException;
	}

	/**
	 * The actual implementation of the Home interface.
	 * This implementation can be either remote or local.
	 */
	public static class Home implements Serializable {
		/**
		 * The encapsulated home object.
		 */
		private HomeBody homeBody;

		/**
		 * Creates a new home instance wrapping the given
		 * remote home reference.
		 *
		 * @param	remoteHome
		 *		a remote home object representing an
		 *		instance of a ConflictRuleManager home (cannot be null).
		 *
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public Home(RemoteConflictRuleManagerHome remoteHome) {
			// Keeps homeBody non-null, since create() dereferences it without a check.
			if (remoteHome == null) {
				throw new NullPointerException("The specified remote EJB home reference cannot "
				+ "be null.");
			}
			this.homeBody = new RemoteHomeBody(remoteHome);
		}

		/**
		 * Creates a new home instance wrapping the given
		 * local home reference.
		 *
		 * @param	localHome
		 *		a local home object representing an
		 *		instance of a ConflictRuleManager home (cannot be null).
		 *
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public Home(LocalConflictRuleManagerHome localHome) {
			// Same invariant as the remote-home constructor.
			if (localHome == null) {
				throw new NullPointerException("The specified local EJB home reference cannot "
				+ "be null.");
			}
			this.homeBody = new LocalHomeBody(localHome);
		}

		/**
		 * Creates a new ConflictRuleManager home
		 * instance.  If a local home reference can be found in JNDI
		 * under the key of "local/ConflictRuleManager", then that local reference will
		 * be used.  If the JNDI name is not available or cannot be
		 * resolved to an existing entry, then an attempt will be
		 * made to locate a remote home association for the
		 * JNDI name of "remote/ConflictRuleManager".
		 *
		 * @exception	IllegalStateException
		 *		if neither the local nor the remote home interface
		 *		for the ConflictRuleManager EJB could be found.
		 */
		public Home() throws IllegalStateException {
			// Unlike the wrapper constructors, this only selects a home and creates no bean; beans
			// are created later by create().
			LocalConflictRuleManagerHome localHome = null;
			NamingException nameEx1 = null;
			try {
				// The local failure is kept so it can appear in the message if the remote lookup
				// also fails.
				localHome = getLocalHome();
			}
			catch (NamingException exception) {
				nameEx1 = exception;
			}
			// nameEx1 stays null only when the lookup returned null without throwing. In that case
			// the message below shows "null" for the first failure.
			if (localHome != null) {
				this.homeBody = new LocalHomeBody(localHome);
			}
			else {
				try {
					RemoteConflictRuleManagerHome remoteHome = getRemoteHome();
					this.homeBody = new RemoteHomeBody(remoteHome);
				}
				catch (NamingException nameEx2) {
					// Failure of both lookups becomes an unchecked IllegalStateException carrying
					// the text of both NamingExceptions. Callers get no checked NamingException
					// from this constructor.
					throw new IllegalStateException("Neither the local nor the remote home interface "
					+ "could be found in JNDI.  e1={ " + nameEx1
					+ " ], e2=[ " + nameEx2 + " ]");
				}
			}
		}

		/**
		 * Creates a new ConflictRuleManager home
		 * instance.  If a local JNDI context can be found for the
		 * local home reference specified under the given
		 * JNDI key, then that local home reference will
		 * be used.  If the given JNDI key is not available or cannot
		 * be resolved to an existing entry, then an attempt will be
		 * made to locate a remote home association for the
		 * JNDI key of "remote/ConflictRuleManager".
		 *
		 * @param	jndiContextKey
		 *		the key to the JNDI context properties that
		 *		describe how to locate the ConflictRuleManager EJB.
		 *
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 *
		 * @exception	IllegalStateException
		 *		if neither the local nor the remote home interface
		 *		for the ConflictRuleManager EJB could be found.
		 */
		public Home(String jndiContextKey) throws NullPointerException, IllegalStateException {
			if (jndiContextKey == null) {
				throw new NullPointerException("The specified JNDI context key cannot be null.");
			}
			LocalConflictRuleManagerHome localHome = null;
			NamingException nameEx1 = null;
			try {
				// A null key never gets here; it is rejected above, and a NullPointerException
				// would not be caught by this catch.
				localHome = getLocalHome(jndiContextKey);
			}
			catch (NamingException exception) {
				nameEx1 = exception;
			}
			if (localHome != null) {
				this.homeBody = new LocalHomeBody(localHome);
			}
			else {
				try {
					// The same key is used for the remote lookup, so both homes are searched in
					// the same context.
					RemoteConflictRuleManagerHome remoteHome = getRemoteHome(jndiContextKey);
					this.homeBody = new RemoteHomeBody(remoteHome);
				}
				catch (NamingException nameEx2) {
					throw new IllegalStateException("Neither the local nor the remote home interface "
					+ "could be found in JNDI.  e1={ " + nameEx1
					+ " ], e2=[ " + nameEx2 + " ]");
				}
			}
		}

		/**
		 * Creates a new ConflictRuleManager home
		 * instance.  If a local JNDI context can be found for the
		 * local home reference specified under the given JNDI
		 * context, then that local home reference will
		 * be used.  If the specified JNDI context is not available or cannot
		 * be resolved to an existing entry, then an attempt will be
		 * made to locate a remote home association for the
		 * JNDI key of "remote/ConflictRuleManager".
		 *
		 * @param	jndiContext
		 *		the JNDI context that describes how to locate the
		 *		ConflictRuleManager EJB.  The specified context must
		 *		already exist (cannot be null).
		 *
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 *
		 * @exception	IllegalStateException
		 *		if neither the local nor the remote home interface
		 *		for the ConflictRuleManager EJB could be found.
		 */
		public Home(Context jndiContext) throws NullPointerException, IllegalStateException {
			if (jndiContext == null) {
				throw new NullPointerException("The specified JNDI context cannot be null.");
			}
			LocalConflictRuleManagerHome localHome = null;
			NamingException nameEx1 = null;
			try {
				// The same context serves both lookups. A failure here is only recorded, and the
				// remote lookup runs next.
				localHome = getLocalHome(jndiContext);
			}
			catch (NamingException exception) {
				nameEx1 = exception;
			}
			if (localHome != null) {
				this.homeBody = new LocalHomeBody(localHome);
			}
			else {
				try {
					RemoteConflictRuleManagerHome remoteHome = getRemoteHome(jndiContext);
					this.homeBody = new RemoteHomeBody(remoteHome);
				}
				catch (NamingException nameEx2) {
					throw new IllegalStateException("Neither the local nor the remote home interface "
					+ "could be found in JNDI.  e1={ " + nameEx1
					+ " ], e2=[ " + nameEx2 + " ]");
				}
			}
		}

		/**
		 * Creates a new EJB instance and returns a wrapper if
		 * successful.
		 *
		 * @return	A ConflictRuleManager wrapper object representing
		 *		the EJB instance.
		 *
		 * @exception	RemoteException
		 *		if failed to complete remote procedure call.
		 *
		 * @exception	CreateException
		 *		if failed to create the EJB.
		 */
		public ConflictRuleManager create() throws CreateException, RemoteException {
			// Each call creates a new bean instance and a new wrapper. The local or remote choice
			// was fixed when this Home was built and never changes.
			return this.homeBody.create();
		}
	}

	/**
	 * The actual implementation of the HomeBody interface that
	 * represents a local home interface.
	 */
	private static class LocalHomeBody implements HomeBody, Serializable {
		/**
		 * Holds the local home object.
		 */
		private LocalConflictRuleManagerHome localHome;

		/**
		 * Creates a new LocalHomeBody instance.
		 *
		 * @param	localHome
		 *		the local home object.
		 */
		private LocalHomeBody(LocalConflictRuleManagerHome localHome) {
			this.localHome = localHome;
		}

		/**
		 * Returns the local EJB home object.
		 *
		 * @return	An Object representing a
		 *		local EJB home object instance.
		 */
		public Object getEJBHome() {
			return this.localHome;
		}

		/**
		 * Creates a new local EJB instance and returns a wrapper
		 * if successful.
		 *
		 * @return	A ConflictRuleManager wrapper object representing
		 *		the local EJB instance.
		 *
		 * @exception	RemoteException
		 *		declared to match the HomeBody interface.
		 *
		 * @exception	CreateException
		 *		if failed to create ConflictRuleManager EJB.
		 */
		public ConflictRuleManager create() throws CreateException, RemoteException {
			// CreateException propagates. This path never throws RemoteException; the declaration
			// only matches HomeBody.
			LocalConflictRuleManager localEJB = this.localHome.create();
			// The wrapper constructor rejects null, so a null create() result ends here with
			// NullPointerException.
			return new ConflictRuleManager(localEJB);
		}
	}

	/**
	 * The actual implementation of the HomeBody interface that
	 * represents a remote home interface.
	 */
	private static class RemoteHomeBody implements HomeBody, Serializable {
		/**
		 * Holds the remote home object.
		 */
		private RemoteConflictRuleManagerHome remoteHome;

		/**
		 * Creates a new RemoteHomeBody instance.
		 *
		 * @param	remoteHome
		 *		the remote home object.
		 */
		private RemoteHomeBody(RemoteConflictRuleManagerHome remoteHome) {
			this.remoteHome = remoteHome;
		}

		/**
		 * Returns the remote EJB home object.
		 *
		 * @return	An EJBHome (cast to Object) representing the
		 *		remote ConflictRuleManager EJB home object instance.
		 */
		public Object getEJBHome() {
			return this.remoteHome;
		}

		/**
		 * Creates a new remote EJB instance and returns a
		 * wrapper if successful.
		 *
		 * @return	A ConflictRuleManager wrapper object representing
		 *		the remote EJB instance.
		 *
		 * @exception	CreateException
		 *		if failed to create ConflictRuleManager EJB.
		 *
		 * @exception	RemoteException
		 *		if failed to complete remote procedure call.
		 */
		public ConflictRuleManager create() throws CreateException, RemoteException {
			// CreateException and RemoteException from the container propagate unchanged.
			RemoteConflictRuleManager remoteEJBObject = this.remoteHome.create();
			// The wrapper constructor rejects null, so a null create() result ends here with
			// NullPointerException.
			return new ConflictRuleManager(remoteEJBObject);
		}
	}

	/**
	 * The actual implementation of the Body interface that
	 * represents a remote EJB object.
	 */
	private static class RemoteBody implements Body, Serializable {
		/**
		 * Holds the remote EJB object.
		 */
		private RemoteConflictRuleManager remoteEJB;

		/**
		 * Creates a new RemoteBody instance that wraps
		 * the given remote EJB object.
		 *
		 * @param	remoteEJB
		 *		the remote EJB object.
		 */
		private RemoteBody(RemoteConflictRuleManager remoteEJB) {
			// No null check here. The public constructors, and create() through them, reject null
			// before a body is built.
			this.remoteEJB = remoteEJB;
		}

		/**
		 * Returns the encapsulated remote EJB object instance.
		 *
		 * @return	An EJBObject (cast to an Object) representing
		 *		a remote EJB object instance.
		 */
		public Object getEJB() {
			return this.remoteEJB;
		}

		/**
		 * Removes (destroys) the remote EJB object.
		 *
		 *
		 * @exception	RemoteException
		 *		if failed to complete remote procedure call.
		 *
		 * @exception	RemoveException
		 *		if failed to remove the ConflictRuleManager EJB.
		 */
		public void removeEJB() throws RemoteException, RemoveException {
			// remove() on the remote EJBObject can throw RemoteException or RemoveException. Both
			// pass through the Exception declared by Body.
			this.remoteEJB.remove();
		}

		/**
		 * Retrieves the conflict rule data object associated with the given 
		 * key.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified conflict rule.
		 * @param conflictRuleKey
		 * 			the conflict rule key that identifies the conflict rule
		 * 			to retrieve.
		 * @return ConflictRuleData
		 * 			the conflict rule data object associated with the given key.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public ConflictRuleData getConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws NullPointerException, RemoteException {
			// Arguments and results go through the remote interface unchanged; any RemoteException
			// is left for the outer wrapper to log.
			return this.remoteEJB.getConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}

		/**
		 * Indicates whether the conflict rule identified by the given key exists.
		 */
		public boolean checkConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws NullPointerException, RemoteException {
			return this.remoteEJB.checkConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}

		/**
		 * Checks the specified role code against the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified role code.
		 * @param roleID
		 * 			the role code to check.
		 * @return Integer
		 * 			the result of the check.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public Integer checkRoleCode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, int roleID) throws NullPointerException, RemoteException {
			return this.remoteEJB.checkRoleCode(userCredentials, configRevisionKey, roleID);
		}

		/**
		 * Indicates whether the specified description already exists in the 
		 * conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified description.
		 * @param description
		 * 			the description to check.
		 * @return boolean
		 * 			indicates whether the specified description already exists.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public boolean checkDescription(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String description) throws NullPointerException, RemoteException {
			return this.remoteEJB.checkDescription(userCredentials, configRevisionKey, description);
		}

		/**
		 * Retrieves the conflict rule data objects contained in the conflict
		 * rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule list.
		 * @param filter
		 * 			a conflict rule filter used to limit the results returned.
		 * @return Map
		 * 			the map containing conflict rule data objects.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public Map getConflictRules(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException {
			return this.remoteEJB.getConflictRules(userCredentials, configRevisionKey, filter);
		}

		/**
		 * Creates a new conflict rule based on the given conflict rule.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are search for the specified conflict rule.
		 * @param conflictRule
		 * 			the conflict rule data used to create the new conflict rule.
		 * @return ConflictRuleKey
		 * 			the key associated with the newly created conflict rule.
		 * @exception	ConflictRuleKeyInUseException
		 *		if the key associated with the specified conflict rule
		 *		is already in use.
		 *
		 * @exception	DescriptionInUseException
		 *		if the description associated with the specified conflict
		 *		rule already exists in the conflict rule table.
		 */
		public ConflictRuleKey createConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleData conflictRule) throws ConflictRuleKeyInUseException, ConflictRuleValidityException, DescriptionInUseException, RemoteException {
			return this.remoteEJB.createConflictRule(userCredentials, configRevisionKey, conflictRule);
		}

		/**
		 * Updates the data associated with the conflict rule specified in the 
		 * given conflict rule.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified conflict rule.
		 * @param conflictRule
		 * 			the data used to update the conflict rule.
		 * @exception	DescriptionInUseException
		 *		if the description associated with the specified conflict
		 *		rule already exists in the conflict rule table.
		 *
		 * @exception	ConflictRuleValidityException
		 *		if the specified conflict rule is invalid.
		 */
		public void updateConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleData conflictRule) throws DescriptionInUseException, ConflictRuleValidityException, RemoteException {
			this.remoteEJB.updateConflictRule(userCredentials, configRevisionKey, conflictRule);
		}

		/**
		 * Deletes the specified conflict rule from the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule to delete.
		 * @param conflictRuleKey
		 * 			the key associated with the conflict rule to delete.
		 */
		public void deleteConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws RemoteException {
			this.remoteEJB.deleteConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}

		/**
		 * Deletes the specified conflict rules from the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule list to delete.
		 * @param conflictRuleKeys
		 * 			a set of conflict rule keys associated with the conflict
		 * 			rules to delete.
		 */
		public void deleteConflictRules(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set conflictRuleKeys) throws RemoteException {
			this.remoteEJB.deleteConflictRules(userCredentials, configRevisionKey, conflictRuleKeys);
		}

		public int getMaximumConflictRuleID(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey) throws RemoteException {
			return this.remoteEJB.getMaximumConflictRuleID(userCredentials, configRevisionKey);
		}
	}

	/**
	 * The actual implementation of the Body interface that
	 * represents a local EJB object.
	 */
	private static class LocalBody implements Body, Serializable {
		/**
		 * Holds the local EJB object.
		 */
		private LocalConflictRuleManager localEJB;

		/**
		 * Creates a new LocalBody instance that wraps
		 * the given local EJB object.
		 *
		 * @param	localEJB
		 *		the local EJB object.
		 */
		private LocalBody(LocalConflictRuleManager localEJB) {
			// No null check here, for the same reason as RemoteBody: callers have already rejected
			// null.
			this.localEJB = localEJB;
		}

		/**
		 * Returns the encapsulated local EJB object instance.
		 *
		 * @return	An EJBLocalObject (cast to an Object) representing
		 *		a local EJB object instance.
		 */
		public Object getEJB() {
			return this.localEJB;
		}

		/**
		 * Removes (destroys) the local EJB object.
		 *
		 *
		 * @exception	EJBException
		 *		if failed to complete local procedure call.
		 *
		 * @exception	RemoveException
		 *		if failed to remove the ConflictRuleManager EJB.
		 */
		public void removeEJB() throws EJBException, RemoveException {
			// A local remove() reports container failures as unchecked EJBException.
			// RemoveException is the only checked failure.
			this.localEJB.remove();
		}

		/**
		 * Retrieves the conflict rule data object associated with the given 
		 * key.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified conflict rule.
		 * @param conflictRuleKey
		 * 			the conflict rule key that identifies the conflict rule
		 * 			to retrieve.
		 * @return ConflictRuleData
		 * 			the conflict rule data object associated with the given key.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public ConflictRuleData getConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws NullPointerException {
			// A local implementation may declare fewer exceptions than Body, so no RemoteException
			// is listed. Container failures surface as EJBException, which the outer wrapper logs
			// as a RuntimeException.
			return this.localEJB.getConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}

		/**
		 * Indicates whether the conflict rule identified by the given key exists.
		 */
		public boolean checkConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) throws NullPointerException {
			return this.localEJB.checkConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}

		/**
		 * Checks the specified role code against the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified role code.
		 * @param roleCode
		 * 			the role code to check.
		 * @return Integer
		 * 			the result of the check.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public Integer checkRoleCode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, int roleCode) throws NullPointerException {
			return this.localEJB.checkRoleCode(userCredentials, configRevisionKey, roleCode);
		}

		/**
		 * Indicates whether the specified description already exists in the 
		 * conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified description.
		 * @param description
		 * 			the description to check.
		 * @return boolean
		 * 			indicates whether the specified description already exists.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public boolean checkDescription(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String description) throws NullPointerException {
			return this.localEJB.checkDescription(userCredentials, configRevisionKey, description);
		}

		/**
		 * Retrieves the conflict rule data objects contained in the conflict
		 * rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule list.
		 * @param filter
		 * 			a conflict rule filter used to limit the results returned.
		 * @return Map
		 * 			the map containing conflict rule data objects.
		 * @exception	NullPointerException
		 *		if the specified parameter is null.
		 */
		public Map getConflictRules(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException {
			return this.localEJB.getConflictRules(userCredentials, configRevisionKey, filter);
		}

		/**
		 * Creates a new conflict rule based on the given conflict rule.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are search for the specified conflict rule.
		 * @param conflictRule
		 * 			the conflict rule data used to create the new conflict rule.
		 * @return ConflictRuleKey
		 * 			the key associated with the newly created conflict rule.
		 * @exception	ConflictRuleKeyInUseException
		 *		if the key associated with the specified conflict rule
		 *		is already in use.
		 *
		 * @exception	DescriptionInUseException
		 *		if the description associated with the specified conflict
		 *		rule already exists in the conflict rule table.
		 */
		public ConflictRuleKey createConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleData conflictRule) throws ConflictRuleKeyInUseException, ConflictRuleValidityException, DescriptionInUseException {
			return this.localEJB.createConflictRule(userCredentials, configRevisionKey, conflictRule);
		}

		/**
		 * Updates the data associated with the conflict rule specified in the 
		 * given conflict rule.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the specified conflict rule.
		 * @param conflictRule
		 * 			the data used to update the conflict rule.
		 * @exception	DescriptionInUseException
		 *		if the description associated with the specified conflict
		 *		rule already exists in the conflict rule table.
		 *
		 * @exception	ConflictRuleValidityException
		 *		if the specified conflict rule is invalid.
		 */
		public void updateConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleData conflictRule) throws DescriptionInUseException, ConflictRuleValidityException {
			this.localEJB.updateConflictRule(userCredentials, configRevisionKey, conflictRule);
		}

		/**
		 * Deletes the specified conflict rule from the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule to delete.
		 * @param conflictRuleKey
		 * 			the key associated with the conflict rule to delete.
		 */
		public void deleteConflictRule(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, ConflictRuleKey conflictRuleKey) {
			// No checked exceptions are declared on the local path. A failure here is an
			// EJBException or another runtime exception.
			this.localEJB.deleteConflictRule(userCredentials, configRevisionKey, conflictRuleKey);
		}

		/**
		 * Deletes the specified conflict rules from the conflict rule table.
		 * 
		 * @param configRevisionKey
		 * 			the configuration revision key that determines which tables
		 * 			are searched for the conflict rule list to delete.
		 * @param conflictRuleKeys
		 * 			a set of conflict rule keys associated with the conflict
		 * 			rules to delete.
		 */
		public void deleteConflictRules(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set conflictRuleKeys) {
			this.localEJB.deleteConflictRules(userCredentials, configRevisionKey, conflictRuleKeys);
		}

		public int getMaximumConflictRuleID(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey) {
			return this.localEJB.getMaximumConflictRuleID(userCredentials, configRevisionKey);
		}
	}

	/**
	 * Loads the named class, turning a missing class into a
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String name) {
		// The LOGGER initializer calls this during static initialization, before the later static
		// declarations are reached. The Class caches have no initializer of their own, so the
		// value stored into conflictRuleManagerClass at that point is not reset afterwards. Giving
		// a cache an explicit "= null" would clear it again and only cost a reload.
		try {
			try {
				// Class.forName uses the loader that defined this class, and it initializes the
				// named class. For example,
				// "com.norvono.app.console.conflictrule.ejb.LocalConflictRuleManagerHome" resolves
				// to that home interface.
				return Class.forName(name);
			}
			catch (ClassNotFoundException e) {
				// A missing class becomes an Error rather than a checked exception. This is why
				// the static logger initializer and the home lookup methods can call loadClass
				// without a throws clause. initCause keeps the ClassNotFoundException as the
				// cause, and the cast is needed because initCause returns Throwable.
				throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
			}
		}
		catch (Throwable t) {
			// Every throwable that reaches here is rethrown unchanged and is not wrapped a second
			// time. That includes the NoClassDefFoundError built above and any Error raised while
			// the class initializes.
			throw rethrow(t);
		}
	}

	/**
	 * Rethrows the given throwable without having to declare it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The cast to T is unchecked and erased, so t is thrown exactly as it is, whatever its
		// type. At the call site T is inferred as RuntimeException, so no checked exception has to
		// be declared. The method never returns normally. Its RuntimeException return type only
		// lets callers write "throw rethrow(t)", so the compiler sees that path end.
		throw (T)t;
	}

	/**
	 * A cache for the Class instances
	 */
	static Class conflictRuleManagerClass;

	/**
	 * A cache for the Class instances
	 */
	static Class remoteHomeClass;

	/**
	 * A cache for the Class instances
	 */
	static Class localHomeClass;

}
