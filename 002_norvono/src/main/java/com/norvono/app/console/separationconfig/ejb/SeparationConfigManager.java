package com.norvono.app.console.separationconfig.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.separationconfig.SeparationConfigData;
import com.norvono.app.console.separationconfig.SeparationConfigKey;
import com.norvono.app.console.separationconfig.SeparationConfigKeyInUseException;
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
 * A wrapper for the separation configuration manager enterprise bean that
 * abstracts away client view distinctions.
 * <p>
 * When an instance is created, it determines (in this order) if the local and
 * then remote interface exists.  If either exist, then the wrapper is created
 * in that form.  If neither exist, then the constructor throws the exception
 * raised by the remote lookup or creation.
 */
public class SeparationConfigManager
	implements EJBWrapper, Serializable
	{
	//------------------------------------------------------------------------
	// fields
	//------------------------------------------------------------------------

	/**
	 * A system logger.	 
	 */
	private static final Logger LOGGER = Logger.getLogger(
		(SeparationConfigManager.selfClass == null ? (SeparationConfigManager.selfClass = loadClass(
			"com.norvono.app.console.separationconfig.ejb.SeparationConfigManager"
		)) : SeparationConfigManager.selfClass).getName()
	);

	/**
	 * The private "body" implementor. This will be supplied by this wrapper 
	 * class and will be either a local or remote implementor, depending upon 
	 * which interface exists. 
	 */
	private Body body = null;

	//------------------------------------------------------------------------
	// private class members -- cached class references
	//------------------------------------------------------------------------

	/**
	 * The class of this wrapper.
	 */
	static Class selfClass;

	/**
	 * The remote home interface class for this EJB.
	 */
	static Class remoteHomeClass;

	/**
	 * The local home interface class for this EJB.
	 */
	static Class localHomeClass;

	//------------------------------------------------------------------------
	// constructors
	//------------------------------------------------------------------------

	/**
	 * Constructs an <code>SeparationConfigManager</code> instance that
	 * represents the <code>RemoteSeparationConfigManager</code> EJB when 
	 * using the private <code>RemoteBody</code> EJB body implementor.  Method 
	 * calls on this instance will be proxied through to a 
	 * <code>RemoteSeparationConfigManager</code> instance that was supplied 
	 * (and which can not be <CODE>null</CODE>).
	 * 
	 * @param remoteEJB
	 *  a remote instance for this EJB stateless session bean
	 * @throws NullPointerException
	 *  if and only if the specified remote EJB reference is <CODE>null</CODE>
	 */
	public SeparationConfigManager(RemoteSeparationConfigManager remoteEJB) 
		{
		// Rejected here so a bad reference fails at construction. Otherwise the body would hold
		// null and every proxied call would fail later with an unlabelled NullPointerException.
		if (remoteEJB == null)
			{
			throw new NullPointerException(
				"The specified remote EJB reference cannot be null."
			);
			}
		body = new RemoteBody(remoteEJB);
		}

	/**
	 * Constructs an <code>SeparationConfigManager</code> instance that
	 * represents the <code>LocalSeparationConfigManager</code> EJB when 
	 * using the private <code>LocalBody</code> EJB body implementor.  Method 
	 * calls on this instance will be proxied through to a 
	 * <code>LocalSeparationConfigManager</code> instance that was supplied 
	 * (and which can not be <CODE>null</CODE>).
	 * 
	 * @param localEJB
	 *  a local instance for this EJB stateless session bean
	 * @throws NullPointerException
	 *  if and only if the specified local EJB reference is <CODE>null</CODE>
	 */
	public SeparationConfigManager(LocalSeparationConfigManager localEJB) 
		{
		// Rejected here so a bad reference fails at construction rather than on the first proxied
		// call.
		if (localEJB == null)
			{
			throw new NullPointerException(
				"The specified local EJB reference cannot be null."
			);
			}
		body = new LocalBody(localEJB);
		}

	/**
	 * Constructs an <code>SeparationConfigManager</code> instance that
	 * represents either the local or remote form of the 
	 * <code>SeparationConfigManager</code> EJB stateless session EJB.  This 
	 * particular constructor assumes that the caller wants to get the EJB to
	 * wrap from the current default JNDI naming context.
	 * <p>
	 * The instance method calls are to be proxied through to either a local
	 * or remote <code>SeparationConfigManager</code> instance.  This 
	 * constructor will first create a local handle if possible, and if not,
	 * will create a remote handle.  If neither is possible, then an exception
	 * is thrown.
	 * 
	 * @throws CreateException
	 *  if the instance couldn't be created
	 * @throws RemoteException
	 *	if the instance could not be created on a remote container
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 */
	public SeparationConfigManager()
		throws CreateException, RemoteException, NamingException
		{
		// Local is tried before remote, and only a NamingException from the local lookup causes
		// the fall-back to remote. A null home is treated the same way. Any other failure, such as
		// a ClassCastException from the home cast or a NoClassDefFoundError from loadClass, leaves
		// the constructor and no remote lookup is attempted.
		LocalSeparationConfigManagerHome localHome = null;
		try {
			localHome = getLocalHome();
			}
		catch (NamingException e)
			{
			// just means there is no local EJB
			localHome = null;
			}
		// Once a local home is found the choice is final. If its create() throws CreateException,
		// that exception leaves the constructor and the remote interface is never tried.
		if (localHome != null)
			{
			// we found the local EJB
			LocalSeparationConfigManager localEJB = localHome.create();
			this.body = new LocalBody(localEJB);
			}
		else
			{
			// Reached only when the local lookup failed or gave null. The local NamingException
			// has already been discarded, so a failure here reports only the remote lookup or
			// remote create error.
			RemoteSeparationConfigManager remoteEJB = createRemote();
			this.body = new RemoteBody(remoteEJB);
			} 
		}

	/**
	 * Constructs an <code>SeparationConfigManager</code> instance that
	 * represents either the local or remote form of the 
	 * <code>SeparationConfigManager</code> EJB stateless session EJB.  This 
	 * particular constructor is used to specify an alternate JNDI naming context
	 * other than the default.
	 * <p>
	 * The instance method calls are to be proxied through to either a local
	 * or remote <code>SeparationConfigManager</code> instance.  This 
	 * constructor will first create a local handle if possible, and if not,
	 * will create a remote handle.  If neither is possible, then an exception
	 * is thrown.
	 * 
	 * @param jndiContextKey
	 *	the JNDI context key to use for looking up the EJB home reference 
	 *	(cannot be <CODE>null</CODE>)
	 * @throws NullPointerException
	 *  if and only if the specified JNDI context key was <CODE>null</CODE>
	 * @throws CreateException
	 * 	if the instance couldn't be created
	 * @throws RemoteException
	 *	if the instance could not be created on a remote container
	 * @throws NamingException 
	 *	if the remote home could not be found in JNDI or if the naming service
	 *  could not be reached
	 */
	public SeparationConfigManager(String jndiContextKey)
		throws CreateException, RemoteException, NamingException
		{
		// Checked before any lookup. getLocalHome(String) would also throw NullPointerException,
		// which is not a NamingException and so would not trigger the remote fall-back either, but
		// this message names the constructor's own argument.
		if (jndiContextKey == null)
			{
			throw new NullPointerException(
				"The specified JNDI context key cannot be null."
			);
			}
		// Same order and fall-back rule as the no-argument constructor, but both lookups go
		// through the context named by jndiContextKey.
		LocalSeparationConfigManagerHome localHome = null;
		try {
			localHome = getLocalHome(jndiContextKey);
			}
		catch (NamingException e)
			{
			// just means there is no local EJB
			localHome = null;
			}
		// A found local home is never abandoned. A CreateException from it propagates instead of
		// falling back to remote.
		if (localHome != null)
			{
			// we found the local EJB
			LocalSeparationConfigManager localEJB = localHome.create();
			this.body = new LocalBody(localEJB);
			}
		else
			{
			// Only the remote failure is reported; the local NamingException was dropped above.
			RemoteSeparationConfigManager remoteEJB = createRemote(jndiContextKey);
			this.body = new RemoteBody(remoteEJB);
			}
		}

	/**
	 * Constructs an <code>SeparationConfigManager</code> instance that
	 * represents either the local or remote form of the 
	 * <code>SeparationConfigManager</code> EJB stateless session EJB.  This 
	 * particular constructor is used to specify an alternate JNDI naming context
	 * other than the default.
	 * <p>
	 * The instance method calls are to be proxied through to either a local
	 * or remote <code>SeparationConfigManager</code> instance.  This 
	 * constructor will first create a local handle if possible, and if not,
	 * will create a remote handle.  If neither is possible, then an exception
	 * is thrown.
	 * 
	 * @param context
	 *	the JNDI context to use for looking up the EJB home reference 
	 *	(cannot be <CODE>null</CODE>)
	 * @throws NullPointerException
	 *  if and only if the specified JNDI context was <CODE>null</CODE>
	 * @throws CreateException
	 * 	if the instance couldn't be created
	 * @throws RemoteException
	 *	if the instance could not be created on a remote container
	 * @throws NamingException 
	 *	if the remote home could not be found in JNDI or if the naming service
	 *  could not be reached
	 */
	public SeparationConfigManager(Context context)
		throws CreateException, RemoteException, NamingException
		{
		// Rejected before any lookup so the failure names this argument rather than surfacing from
		// getLocalHome(Context).
		if (context == null)
			{
			throw new NullPointerException(
				"The specified JNDI context cannot be null."
			);
			}
		// Same order and fall-back rule as the no-argument constructor, with both lookups resolved
		// against the supplied context.
		LocalSeparationConfigManagerHome localHome = null;
		try {
			localHome = getLocalHome(context);
			}
		catch (NamingException e)
			{
			// just means there is no local EJB
			localHome = null;
			}
		// A found local home is final; its CreateException propagates without a remote attempt.
		if (localHome != null)
			{
			// we found the local EJB
			LocalSeparationConfigManager localEJB = localHome.create();
			this.body = new LocalBody(localEJB);
			}
		else
			{
			// Only the remote failure is reported; the local NamingException was dropped above.
			RemoteSeparationConfigManager remoteEJB = createRemote(context);
			this.body = new RemoteBody(remoteEJB);
			}
		}

	//------------------------------------------------------------------------
	// public instance methods
	//------------------------------------------------------------------------

	/**
	 * Gets the EJB implementor for whatever form of the 
	 * <code>SeparationConfigManager</code> EJB was constructed.  The object
	 * returned will be ready to receive method calls.
	 * 
	 * @return
	 *	the local or remote reference
	 */
	public Object getEJB()
		{
		// Returns the bare local or remote reference. Callers must cast it to
		// LocalSeparationConfigManager or RemoteSeparationConfigManager according to how this
		// wrapper was built. body is never null after construction, because every constructor
		// either assigns it or throws.
		return this.body.getEJB();
		}

	/**
	 * Removes the wrapped EJB from its container.  When done with the
	 * instance, call this method.
	 * @throws Exception
	 *	if a container-related error occurs
	 */
	public void removeEJB()
		throws Exception
		{
		// Removal is delegated to the bean. The body keeps its reference afterwards, because this
		// wrapper has no removed state of its own.
		this.body.removeEJB();
		}

	/**
	 * Checks for the existence of a separation configuration.
	 * 
	 * @param user
	 *  the user credentials to be tested (cannot be <CODE>null</CODE>)
	 * @param revisionKey
	 *  the configuration revision key to be tested (cannot be 
	 *  <CODE>null</CODE>)
	 * @param key
	 *  the separation configuration key to be tested (cannot be 
	 *  <CODE>null</CODE>)
	 * @throws NullPointerException
	 *  if any argument is <CODE>null</CODE>
	 * @throws RemoteException
	 *  if an internal EJB container exception occurs
	 */
 	public boolean checkSeparationConfig(UserCredentials user, 
		ConfigRevisionKey revisionKey, SeparationConfigKey key)
		throws NullPointerException, RemoteException
		{
		// Only RemoteException, unchecked exceptions and errors are caught. Each is logged at
		// SEVERE and the same instance is rethrown, so the caller sees the original type and stack
		// trace. A caller that also logs will record the failure twice.
		try {
			return this.body.checkSeparationConfig(
				user, revisionKey, key
			);
			}
		catch (RemoteException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			// Only a remote body can reach this branch. LocalBody methods declare no
			// RemoteException, and it is a checked exception, so they cannot raise it.
			throw e;
			}
		catch (RuntimeException e)
			{
			// For a local body this is the branch that logs container failures, since local beans
			// report them as the unchecked EJBException.
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (Error e)
			{
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
			}
		}

	/**
	 * Creates a new separation configuration using the supplied data as 
	 * initialization values.
	 * 
	 * @param user
	 *  the user credentials to be used during creation (cannot be 
	 *  <CODE>null</CODE>)
	 * @param revisionKey
	 *  the configuration revision key to be used during creation (cannot be 
	 *  <CODE>null</CODE>)
	 * @param data
	 *  the separation configuration data to use during creation (cannot be 
	 *  <CODE>null</CODE>)
	 * @throws NullPointerException
	 *  if any argument is <CODE>null</CODE>
	 * @throws SeparationConfigKeyInUseException
	 *  if the specified separation configuration data specifies a key that is 
	 *  already in use
	 * @throws RemoteException
	 *  if an internal EJB container exception occurs
	 */
 	public SeparationConfigKey createSeparationConfig(UserCredentials user, 
		ConfigRevisionKey revisionKey, SeparationConfigData data)
		throws SeparationConfigKeyInUseException, RemoteException
		{
		// SeparationConfigKeyInUseException is not caught, so a duplicate key reaches the caller
		// without being logged here. Only container, runtime and Error failures are logged.
		try {
			return this.body.createSeparationConfig(
				user, revisionKey, data
			);
			}
		catch (RemoteException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (RuntimeException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (Error e)
			{
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
			}
		}

	/**
	 * Deletes an existing separation configuration.  The configuration to be
	 * deleted is assumed to exist.
	 * 
	 * @param user
	 *  the user credentials to use during deletion (cannot be 
	 *  <CODE>null</CODE>)
	 * @param revisionKey
	 *  the configuration revision key to use during deletion (cannot be 
	 *  <CODE>null</CODE>)
	 * @param key
	 *  the separation configuration key to use during deletion (cannot be 
	 *  <CODE>null</CODE>)
	 * @throws RemoteException
	 *  if an internal EJB container exception occurs
	 */
 	public void deleteSeparationConfig(UserCredentials user, 
		ConfigRevisionKey revisionKey, SeparationConfigKey key)
		throws RemoteException
		{
		try {
			// Arguments are passed through unchecked; any null handling happens in the bean.
			this.body.deleteSeparationConfig(user, revisionKey, key);
			}
		catch (RemoteException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (RuntimeException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (Error e)
			{
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
			}
		}

	/**
	 * Deletes a set of existing separation configurations.  The configurations 
	 * to be deleted are assumed to exist.
	 * 
	 * @param user
	 *  the user credentials to use during deletion (cannot be 
	 *  <CODE>null</CODE>)
	 * @param revisionKey
	 *  the configuration revision key to use during deletion (cannot be 
	 *  <CODE>null</CODE>)
	 * @param keys
	 *  a collection of separation configuration keys -- whose elements are of 
	 *  type <CODE>SeparationConfigKey</CODE> -- that identify the 
	 *  configurations to delete (cannot be <CODE>null</CODE>)
	 * @throws RemoteException
	 *  if an internal EJB container exception occurs
	 */
 	public void deleteSeparationConfigs(UserCredentials user, 
		ConfigRevisionKey revisionKey, Set keys)
		throws RemoteException
		{
		try {
			// The set is passed as received. Neither its element types nor an empty set are
			// checked here.
			this.body.deleteSeparationConfigs(user, revisionKey, keys);
			}
		catch (RemoteException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (RuntimeException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (Error e)
			{
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
			}
		}

	/**
	 * Gets data describing the key configuration.
	 * 
	 * @param user
	 *  the user credentials to use during retrieval (cannot be 
	 *  <CODE>null</CODE>)
	 * @param revisionKey
	 *  the configuration revision key to use during retrieval (cannot be 
	 *  <CODE>null</CODE>)
	 * @param key
	 *  the separation configuration key to use during retrieval (cannot be 
	 *  <CODE>null</CODE>)
	 * @throws NullPointerException
	 *  if an argument is <CODE>null</CODE>
	 * @throws RemoteException
	 *  if an internal EJB container exception occurs
	 */
 	public SeparationConfigData getSeparationConfig(UserCredentials user, 
		ConfigRevisionKey revisionKey, SeparationConfigKey key)
		throws NullPointerException, RemoteException
		{
		try {
			// The wrapper does not check arguments itself, so a NullPointerException comes from
			// the bean and is logged by the RuntimeException branch before being rethrown.
			return this.body.getSeparationConfig(
				user, revisionKey, key
			);
			}
		catch (RemoteException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (RuntimeException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (Error e)
			{
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
			}
		}

	/**
	 * Gets a collection of data describing all existing separation
	 * configurations matching the specified filter.  If the filter was
	 * <CODE>null</CODE>, then data on all configurations will be returned.
	 * <p>
	 * The returned <CODE>Map</CODE> instance is organized by separation 
	 * configuration key, whose element values are of type 
	 * <CODE>SeparationConfigData</CODE>.  If no separation configurations are 
	 * found, the <CODE>Map</CODE> will be empty.
	 * 
	 * @param user
	 *  the user credentials to use during retrieval (cannot be 
	 *  <CODE>null</CODE>)
	 * @param revisionKey
	 *  the configuration revision key to use during retrieval (cannot be 
	 *  <CODE>null</CODE>)
	 * @param filter
	 *  the filter to use during configuration gathering (can be 
	 *  <CODE>null</CODE>)
	 * @return
	 *  a mapping of separation configuration keys, to separation configuration
	 *  data
	 * @throws NullPointerException
	 *  if a required argument is <CODE>null</CODE>
	 * @throws RemoteException
	 *  if an internal EJB container exception occurs
	 */
 	public Map getSeparationConfigs(UserCredentials user, 
		ConfigRevisionKey revisionKey, Filter filter)
		throws NullPointerException, RemoteException
		{
		try {
			// A null filter is passed through unchanged; treating it as "all configurations" is
			// left to the bean. The map is returned as received, without copying.
			return this.body.getSeparationConfigs(
				user, revisionKey, filter
			);
			}
		catch (RemoteException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (RuntimeException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (Error e)
			{
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
			}
		}

	/**
	 * Updates an existing separation configuration.  The configuration to be
	 * updated is assumed to exist.
	 * 
	 * @param user
	 *  the user credentials to use during update (cannot be 
	 *  <CODE>null</CODE>)
	 * @param revisionKey
	 *  the configuration revision key to use during update (cannot be 
	 *  <CODE>null</CODE>)
	 * @param data
	 *  the new separation configuration data to use during update (cannot be 
	 *  <CODE>null</CODE>)
	 * @throws RemoteException
	 *  if an internal EJB container exception occurs
	 */
 	public void updateSeparationConfig(UserCredentials user, 
		ConfigRevisionKey revisionKey, SeparationConfigData data)
		throws RemoteException
		{
		try {
			// The data is passed through unchecked; whether the configuration exists is not
			// verified here.
			this.body.updateSeparationConfig(user, revisionKey, data);
			}
		catch (RemoteException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (RuntimeException e)
			{
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
			}
		catch (Error e)
			{
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
			}
		}

	//------------------------------------------------------------------------
	// public class methods
	//------------------------------------------------------------------------

	/**
	 * Gets the remote home reference to the <code>SeparationConfigManager</code> 
	 * EJB using the default JNDI context.
	 * 
	 * @return
	 *  the remote home reference
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 */
	public static RemoteSeparationConfigManagerHome getRemoteHome() 
		throws NamingException
		{
		// The home class is cached lazily without synchronisation. A race only repeats the load,
		// and Class.forName returns the same Class object for the same name and loader. The name
		// "remote/SeparationConfigManager" must match the binding used by the deployment.
		return (RemoteSeparationConfigManagerHome)
			NamingUtilities.lookupEJB(
				"remote/SeparationConfigManager", 
				remoteHomeClass == null
					? (remoteHomeClass = loadClass(
						"com.norvono.app.console.separationconfig.ejb.RemoteSeparationConfigManagerHome"
					)) : remoteHomeClass
			);
		}

	/**
	 * Gets the remote home reference to the <code>SeparationConfigManager</code> 
	 * EJB using the specified JNDI context.
	 * 
	 * @param ctxKey
	 *	the JNDI context identifier
	 * @return
	 *  the remote home reference
	 * @throws NullPointerException
	 *	if the specified parameter was null
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 */
	public static RemoteSeparationConfigManagerHome getRemoteHome(String ctxKey) 
		throws NullPointerException, NamingException
		{
		// Fails with this message before NamingUtilities is called, so a null key never reaches
		// the naming layer.
		if (ctxKey == null)
			{
			throw new NullPointerException(
				"The specified parameter cannot be null."
			);
			}
		// Same JNDI name as the default-context lookup, resolved through the context identified by
		// ctxKey.
		return (RemoteSeparationConfigManagerHome)
			NamingUtilities.lookup(
				ctxKey, "remote/SeparationConfigManager", 
				remoteHomeClass == null
					? (remoteHomeClass = loadClass(
						"com.norvono.app.console.separationconfig.ejb.RemoteSeparationConfigManagerHome"
					)) : remoteHomeClass
			);
		}

	/**
	 * Gets the remote home reference to the <code>SeparationConfigManager</code> 
	 * EJB using the specified JNDI context.
	 * 
	 * @param ctx
	 *	the JNDI context
	 * @return
	 *  the remote home reference
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 * @throws NullPointerException
	 *	if the specified parameter was null
	 */
	public static RemoteSeparationConfigManagerHome getRemoteHome(Context ctx) 
		throws NamingException, NullPointerException
		{
		// Fails with this message before NamingUtilities is called.
		if (ctx == null)
			{
			throw new NullPointerException(
				"The specified parameter cannot be null."
			);
			}
		// Same JNDI name as the default-context lookup, resolved against the supplied context. The
		// cast relies on the lookup returning an object of the remote home type; a mismatch is a
		// ClassCastException, not a NamingException.
		return (RemoteSeparationConfigManagerHome)
			NamingUtilities.lookup(
				ctx, "remote/SeparationConfigManager", 
				remoteHomeClass == null
					? (remoteHomeClass = loadClass(
						"com.norvono.app.console.separationconfig.ejb.RemoteSeparationConfigManagerHome"
					)) : remoteHomeClass
			);
		}

	/**
	 * Creates a remote reference to the <code>SeparationConfigManager</code> EJB
	 * using the default JNDI context.  It is <b>your</b> responsibility to 
	 * remove it from its container when you are finished with it.
	 * 
	 * @return
	 *  the remote reference
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 * @throws RemoteException
	 *	if the instance could not be created on a remote container
	 * @throws CreateException
	 * 	if the instance couldn't be created
	 */
	public static RemoteSeparationConfigManager createRemote() 
		throws CreateException, RemoteException, NamingException
		{
		// Each call creates a new bean instance. Removing it is left to the caller.
		RemoteSeparationConfigManagerHome home = getRemoteHome();
		return home.create();
		}

	/**
	 * Creates a remote reference to the <code>SeparationConfigManager</code> EJB
	 * using the specified JNDI context.  It is <b>your</b> responsibility to 
	 * remove it from its container when you are finished with it.
	 * 
	 * @param ctxKey
	 *	the key to use for a JNDI lookup
	 * @return
	 *  the remote reference
	 * @throws NullPointerException
	 *	if the specified key was <CODE>null</CODE>
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 * @throws RemoteException
	 *	if the instance could not be created on a remote container
	 * @throws CreateException
	 * 	if the instance couldn't be created
	 */
	public static RemoteSeparationConfigManager createRemote(String ctxKey) 
		throws CreateException, RemoteException, NamingException, NullPointerException
		{
		// Duplicates the check in getRemoteHome(String) so the message names the context key.
		if (ctxKey == null)
			{
			throw new NullPointerException(
				"The specified JNDI context key cannot be null."
			);
			}
		RemoteSeparationConfigManagerHome home = getRemoteHome(ctxKey);
		return home.create();
		}

	/**
	 * Creates a remote reference to the <code>SeparationConfigManager</code> EJB
	 * using the specified JNDI context.  It is <b>your</b> responsibility to 
	 * remove it from its container when you are finished with it.
	 * 
	 * @param ctx
	 *	the JNDI context for a JNDI lookup
	 * @return
	 *  the remote reference
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 * @throws RemoteException
	 *	if the instance could not be created on a remote container
	 * @throws NullPointerException
	 *	if the specified context was <CODE>null</CODE>
	 * @throws CreateException
	 * 	if the instance couldn't be created
	 */
	public static RemoteSeparationConfigManager createRemote(Context ctx) 
		throws CreateException, RemoteException, NamingException, NullPointerException
		{
		// Duplicates the check in getRemoteHome(Context) so the message names the context.
		if (ctx == null)
			{
			throw new NullPointerException(
				"The specified JNDI context cannot be null."
			);
			}
		RemoteSeparationConfigManagerHome home = getRemoteHome(ctx);
		return home.create();
		}

	/**
	 * Gets the local home reference to the <code>SeparationConfigManager</code> 
	 * EJB using the default JNDI context.
	 * 
	 * @return
	 *  the local home reference to the <code>SeparationConfigManager</code> EJB
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 */
	public static LocalSeparationConfigManagerHome getLocalHome() 
		throws NamingException
		{
		// The constructors treat a NamingException from this lookup as "no local EJB". Other
		// exceptions from here, including a failed cast, are not converted and stop the fall-back.
		return (LocalSeparationConfigManagerHome)
			NamingUtilities.lookupEJB(
				"local/SeparationConfigManager", 
				localHomeClass == null
					? (localHomeClass = loadClass(
						"com.norvono.app.console.separationconfig.ejb.LocalSeparationConfigManagerHome"
					)) : localHomeClass
			);
		}

	/**
	 * Gets the local home reference to the <code>SeparationConfigManager</code> 
	 * EJB using the specified JNDI context.
	 * 
	 * @param ctxKey
	 *	the JNDI context identifier
	 * @return
	 *  the local home reference to the <code>SeparationConfigManager</code> EJB
	 * @throws NullPointerException
	 *	if the specified parameter was <CODE>null</CODE>
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 */
	public static LocalSeparationConfigManagerHome getLocalHome(String ctxKey) 
		throws NullPointerException, NamingException
		{
		if (ctxKey == null)
			{
			throw new NullPointerException(
				"The specified parameter cannot be null."
			);
			}
		// Same local name as the default-context lookup, resolved through the context identified
		// by ctxKey.
		return (LocalSeparationConfigManagerHome)
			NamingUtilities.lookup(
				ctxKey, "local/SeparationConfigManager", 
				localHomeClass == null
					? (localHomeClass = loadClass(
						"com.norvono.app.console.separationconfig.ejb.LocalSeparationConfigManagerHome"
					)) : localHomeClass
			);
		}

	/**
	 * Gets the local home reference to the <code>SeparationConfigManager</code> 
	 * EJB using the specified JNDI context.
	 * 
	 * @param ctx
	 *	the JNDI context
	 * @return
	 *  the local home reference to the <code>SeparationConfigManager</code> EJB
	 * @throws NullPointerException
	 *	if the specified parameter was <CODE>null</CODE>
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 */
	public static LocalSeparationConfigManagerHome getLocalHome(Context ctx) 
		throws NullPointerException, NamingException
		{
		if (ctx == null)
			{
			throw new NullPointerException(
				"The specified parameter cannot be null."
			);
			}
		// Same local name, resolved against the supplied context. The cached class is shared with
		// the other two lookups.
		return (LocalSeparationConfigManagerHome)
			NamingUtilities.lookup(
				ctx, "local/SeparationConfigManager", 
				localHomeClass == null
					? (localHomeClass = loadClass(
						"com.norvono.app.console.separationconfig.ejb.LocalSeparationConfigManagerHome"
					)) : localHomeClass
			);
		}

	/**
	 * Creates a local reference to the <code>SeparationConfigManager</code> EJB
	 * using the default JNDI context.  It is <b>your</b> responsibility to 
	 * remove it from its container when you are finished with it.
	 * 
	 * @return
	 *	the local reference
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 * @throws CreateException
	 * 	if the local instance couldn't be created
	 */
	public static LocalSeparationConfigManager createLocal() 
		throws CreateException, NamingException
		{
		// Each call creates a new local bean. Unlike the constructors, there is no fall-back to
		// remote.
		LocalSeparationConfigManagerHome home = getLocalHome();
		return home.create();
		}

	/**
	 * Creates a local reference to the <code>SeparationConfigManager</code> EJB
	 * using the specified JNDI context.  It is <b>your</b> responsibility to 
	 * remove it from its container when you are finished with it.
	 * 
	 * @param ctxKey
	 *	the key to use for a JNDI lookup
	 * @return
	 *  the local reference
	 * @throws NullPointerException
	 *	if the specified key was <CODE>null</CODE>
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 * @throws CreateException
	 * 	if the local instance couldn't be created
	 */
	public static LocalSeparationConfigManager createLocal(String ctxKey) 
		throws CreateException, NamingException, NullPointerException
		{
		// Duplicates the check in getLocalHome(String) so the message names the context key.
		if (ctxKey == null)
			{
			throw new NullPointerException(
				"The specified JNDI context key cannot be null."
			);
			}
		LocalSeparationConfigManagerHome home = getLocalHome(ctxKey);
		return home.create();
		}

	/**
	 * Creates a local reference to the <code>SeparationConfigManager</code> EJB
	 * using the specified JNDI context.  It is <b>your</b> responsibility to 
	 * remove it from its container when you are finished with it.
	 * 
	 * @param ctx
	 *	the JNDI context for a JNDI lookup
	 * @return
	 *  the local reference
	 * @throws NamingException 
	 *	if the naming service could not be reached
	 * @throws NullPointerException
	 *	if the specified context was <CODE>null</CODE>
	 * @throws CreateException
	 * 	if the local instance couldn't be created
	 */
	public static LocalSeparationConfigManager createLocal(Context ctx) 
		throws CreateException, NamingException, NullPointerException
		{
		// Duplicates the check in getLocalHome(Context) so the message names the context.
		if (ctx == null)
			{
			throw new NullPointerException(
				"The specified JNDI context cannot be null."
			);
			}
		LocalSeparationConfigManagerHome home = getLocalHome(ctx);
		return home.create();
		}

	/**
	 * Loads the named class, turning a missing class into a
	 * <code>NoClassDefFoundError</code> that carries the original cause.
	 */
	static Class loadClass(String name)
		{
		try {
			// Class.forName(String) resolves through the class loader that defined this class and
			// initialises the class.
			return Class.forName(name);
			}
		catch (ClassNotFoundException e)
			{
			// The checked ClassNotFoundException becomes an Error so loadClass can be used inside
			// field initialisers and conditional expressions without a throws clause. The
			// no-argument constructor leaves the cause unset, which is what lets initCause attach
			// it, since initCause may be called only once.
			final NoClassDefFoundError error = new NoClassDefFoundError();
			// initCause returns Throwable, hence the cast back before throwing.
			throw (NoClassDefFoundError) error.initCause(e);
			}
		}

	//------------------------------------------------------------------------
	// nested classes
	//------------------------------------------------------------------------

	/**
	 * A wrapper for a distributed EJB home that encapsulates local and remote
	 * behavior.
	 */
	public static class Home
		implements Serializable
		{
		//--------------------------------------------------------------------
		// fields
		//--------------------------------------------------------------------

		/**
		 * The private "body" implementor. This will be supplied by this wrapper 
		 * class and will be either a local or remote implementor, depending upon 
		 * which interface exists. 
		 */
		private HomeBody homeBody;

		//--------------------------------------------------------------------
		// constructors
		//--------------------------------------------------------------------

		/**
		 * Constructs an <code>Home</code> instance given a specified remote 
		 * home interface.
		 * 
		 * @param remoteHomeRef
		 *	a remote home reference for the SeparationConfigManager EJB (cannot be 
		 *	<CODE>null</CODE>)
		 */
		public Home(RemoteSeparationConfigManagerHome remoteHomeRef)
			{
			// Rejected here so a bad home fails at construction rather than on the first create().
			if (remoteHomeRef == null)
				{
				throw new NullPointerException(
					"The specified remote EJB home reference cannot be null."
				);
				}
			this.homeBody = new RemoteHomeBody(remoteHomeRef);
			}

		/**
		 * Constructs an <code>Home</code> instance given a specified local 
		 * home interface.
		 * 
		 * @param localHomeRef
		 *	a local home reference for the SeparationConfigManager EJB (cannot be 
		 *	<CODE>null</CODE>)
		 */
		public Home(LocalSeparationConfigManagerHome localHomeRef)
			{
			// Rejected here so a bad home fails at construction rather than on the first create().
			if (localHomeRef == null)
				{
				throw new NullPointerException(
					"The specified local EJB home reference cannot be null."
				);
				}
			this.homeBody = new LocalHomeBody(localHomeRef);
			}

		/**
		 * Constructs an <code>Home</code> instance using the default JNDI context
		 * for <code>com.norvono.core.naming.NamingUtilities</code> to perform
		 * remote or local naming lookups.
		 * 
		 * @throws IllegalStateException
		 *	if the EJB home interfaces could not be located in the default JNDI
		 *  context
		 */
		public Home()
			throws IllegalStateException
			{
			// Unlike the wrapper constructors, Home turns lookup failure into the unchecked
			// IllegalStateException. It keeps the local NamingException so both failures appear in
			// the message.
			NamingException e1 = null;
			LocalSeparationConfigManagerHome localHome = null;
			RemoteSeparationConfigManagerHome remoteHome = null;
			try {
				localHome = getLocalHome();
				}
			catch (NamingException e)
				{
				// just means there is no local EJB
				e1 = e;
				localHome = null;
				}
			// A found local home is used even if a remote one also exists.
			if (localHome != null)
				{
				// we found the local EJB
				this.homeBody = new LocalHomeBody(localHome);
				}
			else
				{
				// there is no local EJB, so let's see if we can't find the
				// remote EJB
				try {
					// The remote home is stored only if its lookup succeeds, so homeBody is never
					// left null. Either it is assigned or the constructor throws.
					remoteHome = getRemoteHome();
					this.homeBody = new RemoteHomeBody(remoteHome);
					}
				catch (NamingException e)
					{
					// Both lookup exceptions appear only as text. Neither is attached as the
					// cause, so their stack traces are not carried.
					throw new IllegalStateException(
						"Neither the local nor the remote home interface could be found in JNDI.  " +
						"e1={ " + e1 + " ], e2=[ " + e + " ]"
					);
					}
				}
			}

		/**
		 * Constructs an <code>Home</code> instance using the specified JNDI 
		 * context for <code>com.norvono.core.naming.NamingUtilities</code> to
		 * perform remote or local naming lookups.
		 * 
		 * @param ctxKey
		 *	the JNDI context identifier (cannot be <CODE>null</CODE>)
		 * @throws NullPointerException
		 *	if the specified parameter was <CODE>null</CODE>
		 * @throws IllegalStateException
		 *	if the EJB home interfaces could not be located in the specified JNDI 
		 *  context
		 */
		public Home(String ctxKey)
			throws NullPointerException, IllegalStateException
			{
			// Checked before any lookup, so a null key is reported as NullPointerException and not
			// as IllegalStateException.
			if (ctxKey == null)
				{
				throw new NullPointerException(
					"The specified JNDI context key cannot be null."
				);
				}
			// e1 stays null when the local lookup returned null without throwing. e2 is set only
			// just before the throw.
			NamingException e1 = null;
			NamingException e2 = null;
			LocalSeparationConfigManagerHome localHome = null;
			RemoteSeparationConfigManagerHome remoteHome = null;
			try {
				localHome = getLocalHome(ctxKey);
				}
			catch (NamingException e)
				{
				// just means there is no local EJB
				e1 = e;
				localHome = null;
				}
			if (localHome != null)
				{
				// we found the local EJB
				this.homeBody = new LocalHomeBody(localHome);
				}
			else
				{
				// there is no local EJB, so let's see if we can't find the
				// remote EJB
				try {
					// Reached only when the local lookup failed or gave null.
					remoteHome = getRemoteHome(ctxKey);
					this.homeBody = new RemoteHomeBody(remoteHome);
					}
				catch (NamingException e)
					{
					e2 = e;
					throw new IllegalStateException(
						"Neither the local nor the remote home interface could be found in JNDI.  " +
						"e1={ " + e1 + " ], e2=[ " + e2 + " ]"
					);
					}
				}
			}

		/**
		 * Constructs an <code>Home</code> instance using the specified JNDI 
		 * context for <code>com.norvono.core.naming.NamingUtilities</code> to
		 * perform remote or local naming lookups.
		 * 
		 * @param ctx
		 *	the JNDI context (cannot be <CODE>null</CODE>)
		 * @throws NullPointerException
		 *	if the specified parameter was <CODE>null</CODE>
		 * @throws IllegalStateException
		 *	if the EJB home interfaces could not be located in the specified JNDI 
		 *  context
		 */
		public Home(Context ctx)
			throws NullPointerException, IllegalStateException
			{
			// Checked before any lookup, so a null context is reported as NullPointerException and
			// not as IllegalStateException.
			if (ctx == null)
				{
				throw new NullPointerException(
					"The specified JNDI context cannot be null."
				);
				}
			NamingException e1 = null;
			NamingException e2 = null;
			LocalSeparationConfigManagerHome localHome = null;
			RemoteSeparationConfigManagerHome remoteHome = null;
			try {
				localHome = getLocalHome(ctx);
				}
			catch (NamingException e)
				{
				// just means there is no local EJB
				e1 = e;
				localHome = null;
				}
			if (localHome != null)
				{
				// we found the local EJB
				this.homeBody = new LocalHomeBody(localHome);
				}
			else
				{
				// there is no local EJB, so let's see if we can't find the
				// remote EJB
				try {
					// Reached only when the local lookup failed or gave null.
					remoteHome = getRemoteHome(ctx);
					this.homeBody = new RemoteHomeBody(remoteHome);
					}
				catch (NamingException e)
					{
					e2 = e;
					throw new IllegalStateException(
						"Neither the local nor the remote home interface could be found in JNDI.  " +
						"e1={ " + e1 + " ], e2=[ " + e2 + " ]"
					);
					}
				}
			}

		//--------------------------------------------------------------------
		// public instance methods
		//--------------------------------------------------------------------

		/**
		 * Creates a new instance of the EJB from the home instance.  The 
		 * caller is responsible for removing the instance when it is no 
		 * longer in use.
		 * 
		 * @return
		 *	a valid SeparationConfigManager instance
		 * @throws CreateException
		 * 	if the instance couldn't be created
		 * @throws RemoteException
		 *	if the instance couldn't be created on the remote container
		 */
		public SeparationConfigManager create()
			throws CreateException, RemoteException
			{
			// Each call creates a new bean and a new wrapper around it. The caller owns the result
			// and must call removeEJB on it.
			return this.homeBody.create();
			}

		}

	/**
	 * A method contract for specifying how an internal "body" implementor
	 * behaves.
	 */
	private interface Body
		{
		/**
		 * Gets the EJB implementor for whatever form of the EJB was 
		 * initialized.	 The object returned will be ready to receive
		 * method calls.
		 * @return
		 *	the specified remote or local EJB
		 */
		Object getEJB();

		/**
		 * Removes the EJB from its container.
		 * @throws Exception
		 *	if the removal fails
		 */
		void removeEJB()
			throws Exception;

		/**
		 * Checks for the existence of a separation configuration.
		 * 
		 * @param user
		 *  the user credentials to be tested (cannot be <CODE>null</CODE>)
		 * @param revisionKey
		 *  the configuration revision key to be tested (cannot be 
		 *  <CODE>null</CODE>)
		 * @param key
		 *  the separation configuration key to be tested (cannot be 
		 *  <CODE>null</CODE>)
		 * @throws NullPointerException
		 *  if any argument is <CODE>null</CODE>
		 * @throws RemoteException
		 *  if an internal EJB container exception occurs
		 */
	 	boolean checkSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			throws  NullPointerException, RemoteException;

		/**
		 * Creates a new separation configuration using the supplied data as 
		 * initialization values.
		 * 
		 * @param user
		 *  the user credentials to be used during creation (cannot be 
		 *  <CODE>null</CODE>)
		 * @param revisionKey
		 *  the configuration revision key to be used during creation (cannot be 
		 *  <CODE>null</CODE>)
		 * @param data
		 *  the separation configuration data to use during creation (cannot be 
		 *  <CODE>null</CODE>)
		 * @throws NullPointerException
		 *  if any argument is <CODE>null</CODE>
		 * @throws SeparationConfigKeyInUseException
		 *  if the specified separation configuration data specifies a key that is 
		 *  already in use
		 * @throws RemoteException
		 *  if an internal EJB container exception occurs
		 */
	 	SeparationConfigKey createSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigData data)
			throws SeparationConfigKeyInUseException, RemoteException;

		/**
		 * Deletes an existing separation configuration.  The configuration to be
		 * deleted is assumed to exist.
		 * 
		 * @param user
		 *  the user credentials to use during deletion (cannot be 
		 *  <CODE>null</CODE>)
		 * @param revisionKey
		 *  the configuration revision key to use during deletion (cannot be 
		 *  <CODE>null</CODE>)
		 * @param key
		 *  the separation configuration key to use during deletion (cannot be 
		 *  <CODE>null</CODE>)
		 * @throws RemoteException
		 *  if an internal EJB container exception occurs
		 */
	 	void deleteSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			throws RemoteException;

		/**
		 * Deletes a set of existing separation configurations.  The configurations 
		 * to be deleted are assumed to exist.
		 * 
		 * @param user
		 *  the user credentials to use during deletion (cannot be 
		 *  <CODE>null</CODE>)
		 * @param revisionKey
		 *  the configuration revision key to use during deletion (cannot be 
		 *  <CODE>null</CODE>)
		 * @param keys
		 *  a collection of separation configuration keys -- whose elements are of 
		 *  type <CODE>SeparationConfigKey</CODE> -- that identify the 
		 *  configurations to delete (cannot be <CODE>null</CODE>)
		 * @throws RemoteException
		 *  if an internal EJB container exception occurs
		 */
	 	void deleteSeparationConfigs(UserCredentials user, 
			ConfigRevisionKey revisionKey, Set keys)
			throws RemoteException;

		/**
		 * Gets data describing the key configuration.
		 * 
		 * @param user
		 *  the user credentials to use during retrieval (cannot be 
		 *  <CODE>null</CODE>)
		 * @param revisionKey
		 *  the configuration revision key to use during retrieval (cannot be 
		 *  <CODE>null</CODE>)
		 * @param key
		 *  the separation configuration key to use during retrieval (cannot be 
		 *  <CODE>null</CODE>)
		 * @throws NullPointerException
		 *  if an argument is <CODE>null</CODE>
		 * @throws RemoteException
		 *  if an internal EJB container exception occurs
		 */
	 	SeparationConfigData getSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			throws NullPointerException, RemoteException;

		/**
		 * Gets a collection of data describing all existing separation
		 * configurations matching the specified filter.  If the filter was
		 * <CODE>null</CODE>, then data on all configurations will be returned.
		 * <p>
		 * The returned <CODE>Map</CODE> instance is organized by separation 
		 * configuration key, whose element values are of type 
		 * <CODE>SeparationConfigData</CODE>.  If no separation configurations are 
		 * found, the <CODE>Map</CODE> will be empty.
		 * 
		 * @param user
		 *  the user credentials to use during retrieval (cannot be 
		 *  <CODE>null</CODE>)
		 * @param revisionKey
		 *  the configuration revision key to use during retrieval (cannot be 
		 *  <CODE>null</CODE>)
		 * @param filter
		 *  the filter to use during configuration gathering (can be 
		 *  <CODE>null</CODE>)
		 * @return
		 *  a mapping of separation configuration keys, to separation configuration
		 *  data
		 * @throws NullPointerException
		 *  if a required argument is <CODE>null</CODE>
		 * @throws RemoteException
		 *  if an internal EJB container exception occurs
		 */
	 	Map getSeparationConfigs(UserCredentials user, 
			ConfigRevisionKey revisionKey, Filter filter)
			throws NullPointerException, RemoteException;

		/**
		 * Updates an existing separation configuration.  The configuration to be
		 * updated is assumed to exist.
		 * 
		 * @param user
		 *  the user credentials to use during update (cannot be 
		 *  <CODE>null</CODE>)
		 * @param revisionKey
		 *  the configuration revision key to use during update (cannot be 
		 *  <CODE>null</CODE>)
		 * @param data
		 *  the new separation configuration data to use during update (cannot be 
		 *  <CODE>null</CODE>)
		 * @throws RemoteException
		 *  if an internal EJB container exception occurs
		 */
	 	void updateSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigData data)
			throws RemoteException;

		}

	/**
	 * A method contract for specifying how an internal "home body" implementor
	 * behaves.
	 */
	private interface HomeBody
		{
		/**
		 * Gets the EJB home implementor for whatever form of the 
		 * SeparationConfigManager wrapped class was initialized.  The object
		 * returned will be ready to create EJB instances.
		 * 
		 * @return
		 *  the specified remote or local EJB home
		 */
		Object getEJBHome();

		/**
		 * Creates a new instance of a <code>SeparationConfigManager</code> EJB.
		 * 
		 * @return
		 *	a wrapper around the created remote or local EJB
		 * @throws CreateException
		 * 	if the instance couldn't be created
		 * @throws RemoteException
		 *	if the instance couldn't be created on the remote container
		 */
		SeparationConfigManager create()
			throws CreateException, RemoteException;

		}

	/**
	 * A remote form of the EJB body for the 
	 * <code>SeparationConfigManager</code> EJB.
	 */
	private static class RemoteBody
		implements Body, Serializable
		{
		//--------------------------------------------------------------------
		// fields
		//--------------------------------------------------------------------

		/**
		 * The remote reference for this EJB.
		 */
		private RemoteSeparationConfigManager remoteEJB;

		//--------------------------------------------------------------------
		// constructors
		//--------------------------------------------------------------------

		/**
		 * Constructs an <code>RemoteBody</code> instance.
		 * 
		 * @param remote
		 *  a remote reference for this EJB
		 */
		private RemoteBody(RemoteSeparationConfigManager remote)
			{
			// Stored as given. The single-argument public constructor checks for null, but the
			// lookup constructors pass the created bean straight in without a check.
			this.remoteEJB = remote;
			}

		//--------------------------------------------------------------------
		// public instance methods
		//--------------------------------------------------------------------

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
		public Object getEJB()
			{
			return this.remoteEJB;
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
		public void removeEJB()
			throws RemoteException, RemoveException
			{
			// A remote remove() may throw RemoteException or RemoveException; both fall under the
			// Exception declared by Body.removeEJB.
			this.remoteEJB.remove();
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public boolean checkSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			throws NullPointerException, RemoteException
			{
			// RemoteException from the bean propagates unchanged to the outer wrapper, which logs
			// and rethrows it.
			return this.remoteEJB.checkSeparationConfig(user, revisionKey, key);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public SeparationConfigKey createSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigData data)
			throws SeparationConfigKeyInUseException, RemoteException
			{
			return this.remoteEJB.createSeparationConfig(user, revisionKey, data);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public void deleteSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			throws RemoteException
			{
			this.remoteEJB.deleteSeparationConfig(user, revisionKey, key);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public void deleteSeparationConfigs(UserCredentials user, 
			ConfigRevisionKey revisionKey, Set keys)
			throws RemoteException
			{
			this.remoteEJB.deleteSeparationConfigs(user, revisionKey, keys);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public SeparationConfigData getSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			throws NullPointerException, RemoteException
			{
			return this.remoteEJB.getSeparationConfig(user, revisionKey, key);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public Map getSeparationConfigs(UserCredentials user, 
			ConfigRevisionKey revisionKey, Filter filter)
			throws NullPointerException, RemoteException
			{
			return this.remoteEJB.getSeparationConfigs(user, revisionKey, filter);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public void updateSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigData data)
			throws RemoteException
			{
			this.remoteEJB.updateSeparationConfig(user, revisionKey, data);
			}

		}

	/**
	 * A local form of the EJB body for the <code>SeparationConfigManager</code> 
	 * EJB.
	 */
	private static class LocalBody
		implements Body, Serializable
		{
		//--------------------------------------------------------------------
		// fields
		//--------------------------------------------------------------------

		/**
		 * The local reference for this EJB.
		 */
		private LocalSeparationConfigManager localEJB;

		//--------------------------------------------------------------------
		// constructors
		//--------------------------------------------------------------------

		/**
		 * Constructs an <code>LocalBody</code> instance.
		 * 
		 * @param local
		 *  a local reference for this EJB
		 */
		private LocalBody(LocalSeparationConfigManager local)
			{
			// Stored as given; see the note on RemoteBody's constructor.
			this.localEJB = local;
			}

		//--------------------------------------------------------------------
		// public instance methods
		//--------------------------------------------------------------------

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
		public Object getEJB()
			{
			return this.localEJB;
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
		public void removeEJB()
			throws EJBException, RemoveException
			{
			// Local remove() reports container failures as the unchecked EJBException. It is
			// declared here only to make that visible.
			this.localEJB.remove();
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public boolean checkSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			throws NullPointerException
			{
			// Local interface methods declare no RemoteException, so this body never raises it.
			// The Body contract still lists it so the outer wrapper can treat both forms alike.
			return this.localEJB.checkSeparationConfig(user, revisionKey, key);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public SeparationConfigKey createSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigData data)
			throws SeparationConfigKeyInUseException
			{
			// Only the application exception is declared. Container failures arrive as unchecked
			// exceptions.
			return this.localEJB.createSeparationConfig(user, revisionKey, data);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public void deleteSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			{
			this.localEJB.deleteSeparationConfig(user, revisionKey, key);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public void deleteSeparationConfigs(UserCredentials user, 
			ConfigRevisionKey revisionKey, Set keys)
			{
			this.localEJB.deleteSeparationConfigs(user, revisionKey, keys);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public SeparationConfigData getSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigKey key)
			throws NullPointerException
			{
			return this.localEJB.getSeparationConfig(user, revisionKey, key);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public Map getSeparationConfigs(UserCredentials user, 
			ConfigRevisionKey revisionKey, Filter filter)
			throws NullPointerException
			{
			return this.localEJB.getSeparationConfigs(user, revisionKey, filter);
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.Body</code> interface.
		 */
	 	public void updateSeparationConfig(UserCredentials user, 
			ConfigRevisionKey revisionKey, SeparationConfigData data)
			{
			this.localEJB.updateSeparationConfig(user, revisionKey, data);
			}

		}

	/**
	 * A remote form of the EJB home body for the 
	 * <code>SeparationConfigManager</code> EJB.
	 */
	private static class RemoteHomeBody
		implements HomeBody, Serializable
		{
		//--------------------------------------------------------------------
		// fields
		//--------------------------------------------------------------------

		/**
		 * The remote home reference for this EJB.
		 */
		private RemoteSeparationConfigManagerHome remoteHome;

		//--------------------------------------------------------------------
		// constructors
		//--------------------------------------------------------------------

		/**
		 * Constructs an <code>RemoteHomeBody</code> instance.
		 * 
		 * @param remote
		 *  a remote home reference for this EJB
		 */
		private RemoteHomeBody(RemoteSeparationConfigManagerHome remote)
			{
			this.remoteHome = remote;
			}

		//--------------------------------------------------------------------
		// public instance methods
		//--------------------------------------------------------------------

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.HomeBody</code> interface.
		 */
		public Object getEJBHome()
			{
			return this.remoteHome;
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.HomeBody</code> interface.
		 */
		public SeparationConfigManager create()
			throws CreateException, RemoteException
			{
			// Each call asks the remote home for a new bean.
			RemoteSeparationConfigManager remoteSeparationConfigManager = 
				this.remoteHome.create();
			// Goes through the public constructor, so a null from the remote home's create()
			// becomes a NullPointerException here.
			return new SeparationConfigManager(remoteSeparationConfigManager);
			}

		}

	/**
	 * A local form of the EJB home body for the
	 * <code>SeparationConfigManager</code> EJB.
	 */
	private static class LocalHomeBody
		implements HomeBody, Serializable
		{
		//--------------------------------------------------------------------
		// fields
		//--------------------------------------------------------------------

		/**
		 * The local home reference for this EJB.
		 */
		private LocalSeparationConfigManagerHome localHome;

		//--------------------------------------------------------------------
		// constructors
		//--------------------------------------------------------------------

		/**
		 * Constructs an <code>LocalHomeBody</code> instance.
		 * 
		 * @param local
		 *  a local home reference for this EJB
		 */
		private LocalHomeBody(LocalSeparationConfigManagerHome local)
			{
			this.localHome = local;
			}

		//--------------------------------------------------------------------
		// public instance methods
		//--------------------------------------------------------------------

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.HomeBody</code> interface.
		 */
		public Object getEJBHome()
			{
			return this.localHome;
			}

		/**
		 * The semantics of this method are specified in the 
		 * <code>SeparationConfigManager.HomeBody</code> interface.
		 */
		public SeparationConfigManager create()
			throws CreateException, RemoteException
			{
			// Local create() cannot throw RemoteException, although the HomeBody contract declares
			// it.
			LocalSeparationConfigManager localSeparationConfigManager = 
				this.localHome.create();
			// Goes through the public constructor, so a null from the local home's create()
			// becomes a NullPointerException here.
			return new SeparationConfigManager(localSeparationConfigManager);
			}

		}

	}
