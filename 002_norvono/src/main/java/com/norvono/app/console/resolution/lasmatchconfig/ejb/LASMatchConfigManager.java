package com.norvono.app.console.resolution.lasmatchconfig.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKey;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKeyInUseException;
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
 *  Facade for {@link com.norvono.app.console.resolution.lasmatchconfig.ejb.RemoteLASMatchConfigManager}
 *  or {@link com.norvono.app.console.resolution.lasmatchconfig.ejb.LocalLASMatchConfigManager}
 *  enterprise beans.
 *
 *  @see com.norvono.app.console.resolution.lasmatchconfig.ejb.RemoteLASMatchConfigManager
 *  @see com.norvono.app.console.resolution.lasmatchconfig.ejb.LocalLASMatchConfigManager
 */
public class LASMatchConfigManager
	implements
		EJBWrapper,
		Serializable {


	//==================================================================================================================
	final private static Logger LOGGER = Logger.getLogger(
		LASMatchConfigManager.class.getName()
	);

	/** Underlying interface implementation wrapper. */
	private Body body;


	//==================================================================================================================
	/**
	 *  Constructor of wrapper around RemoteLASMatchConfigManager.
	 *
	 *  @throws NullPointerException The specified parameter cannot be null.
	 */
	public LASMatchConfigManager(
		RemoteLASMatchConfigManager rem
	) {

		// Check invariants.
		if ( rem == null ) {
			// Rejected here so that body never holds a null reference. Every facade method
			// dereferences body without a check.
			throw new NullPointerException(
				"The specified remote EJB reference cannot be null."
			);
		}


		// Set the internal reference to the underlying EJB implementation.
		body = new RemoteBody(
			rem
		);

	}


	/**
	 *  Constructor of wrapper around LocalLASMatchConfigManager.
	 *
	 *  @throws NullPointerException The specified parameter cannot be null.
	 */
	public LASMatchConfigManager(
		LocalLASMatchConfigManager loc
	) {

		// Check invariants.
		if ( loc == null ) {
			// Rejected here so that body never holds a null reference. Every facade method
			// dereferences body without a check.
			throw new NullPointerException(
				"The specified local EJB reference cannot be null."
			);
		}


		// Set the internal reference to the underlying EJB implementation.
		body = new LocalBody(
			loc
		);

	}


	/**
	 *  Default constructor.
	 *
	 *  @throws CreateException Failed to create the underlying EJB instance.
	 *  @throws RemoteException Failed to create the underlying EJB instance.
	 *  @throws NamingException Failed to create the underlying EJB instance.
	 */
	public LASMatchConfigManager()
		throws
			CreateException,
			RemoteException,
			NamingException {

		// Get the EJB deployment type.
		LocalLASMatchConfigManagerHome locHome = null;

		try {
			// A NamingException here, or a null result, is taken to mean the bean is not deployed
			// locally. The local exception is dropped, so if the remote lookup also fails, only
			// the remote NamingException reaches the caller.
			locHome = getLocalHome();
		}
		catch ( NamingException e ) {
			// Only a lookup failure switches to the remote path. A CreateException from the local
			// create() below propagates, and no remote instance is tried.
			; // Do nothing. The presence of this exception indicates the EJB is not deployed as local.
		}


		// Create an instance of the EJB based on its deployment type.
		if ( locHome != null ) { // Local EJB.

			// Create the EJB instance.
			LocalLASMatchConfigManager loc = locHome.create();


			// Set the internal reference to the underlying EJB implementation.
			body = new LocalBody(
				loc
			);

		}
		else { // Remote EJB.

			// Create the EJB instance.
			RemoteLASMatchConfigManager rem = createRemote();


			// Set the internal reference to the underlying EJB implementation.
			body = new RemoteBody(
				rem
			);

		}

	}


	/**
	 *  Constructor.
	 *
	 *  @param key See {@link NamingUtilities} for details on JNDI context key.
	 *
	 *  @throws CreateException Failed to create the underlying EJB instance.
	 *  @throws RemoteException Failed to create the underlying EJB instance.
	 *  @throws NamingException Failed to create the underlying EJB instance.
	 *
	 *  @throws NullPointerException The specified parameter cannot be null.
	 */
	public LASMatchConfigManager(
		String key
	)
		throws
			CreateException,
			RemoteException,
			NamingException {

		// Check invariants.
		if ( key == null ) {
			// Checked before any lookup, so a null key fails at once and is never taken as "not
			// deployed locally".
			throw new NullPointerException(
				"The specified JNDI context key cannot be null."
			);
		}


		// Get the EJB deployment type.
		LocalLASMatchConfigManagerHome locHome = null;

		try {
			// Same local-first, remote-fallback order as the default constructor, with both
			// lookups done through the given key.
			locHome = getLocalHome(
				key
			);
		}
		catch ( NamingException e ) {
			; // Do nothing. The presence of this exception indicates the EJB is not deployed as local.
		}


		// Create an instance of the EJB based on its deployment type.
		if ( locHome != null ) { // Local EJB.

			// Create the EJB instance.
			LocalLASMatchConfigManager loc = locHome.create();


			// Set the internal reference to the underlying EJB implementation.
			body = new LocalBody(
				loc
			);

		}
		else { // Remote EJB.

			// Create the EJB instance.
			RemoteLASMatchConfigManager rem = createRemote(
				key
			);


			// Set the internal reference to the underlying EJB implementation.
			body = new RemoteBody(
				rem
			);

		}

	}


	/**
	 *  Constructor.
	 *
	 *  @throws CreateException Failed to create the underlying EJB instance.
	 *  @throws RemoteException Failed to create the underlying EJB instance.
	 *  @throws NamingException Failed to create the underlying EJB instance.
	 *
	 *  @throws NullPointerException The specified parameter cannot be null.
	 */
	public LASMatchConfigManager(
		Context ctx
	)
		throws
			CreateException,
			RemoteException,
			NamingException {

		// Check invariants.
		if ( ctx == null ) {
			// Checked before any lookup, so a null context fails at once and is never taken as
			// "not deployed locally".
			throw new NullPointerException(
				"The specified JNDI context cannot be null."
			);
		}


		// Get the EJB deployment type.
		LocalLASMatchConfigManagerHome locHome = null;

		try {
			// Same local-first, remote-fallback order as the default constructor, with both
			// lookups done in the given context.
			locHome = getLocalHome(
				ctx
			);
		}
		catch ( NamingException e ) {
			; // Do nothing. The presence of this exception indicates the EJB is not deployed as local.
		}


		// Create an instance of the EJB based on its deployment type.
		if ( locHome != null ) { // Local EJB.

			// Create the EJB instance.
			LocalLASMatchConfigManager loc = locHome.create();


			// Set the internal reference to the underlying EJB implementation.
			body = new LocalBody(
				loc
			);

		}
		else { // Remote EJB.

			// Create the EJB instance.
			RemoteLASMatchConfigManager rem = createRemote(
				ctx
			);


			// Set the internal reference to the underlying EJB implementation.
			body = new RemoteBody(
				rem
			);

		}

	}


	//==================================================================================================================
	/** {@inheritDoc} */
	public  Object  getEJB() {
		// Returns either the RemoteLASMatchConfigManager or the LocalLASMatchConfigManager,
		// depending on which path the constructor took. Callers must check the type before
		// casting.
		return body.getEJB();
	}


	/**
	 *  Removes the underlying EJB instance.
	 */
	public void removeEJB()
		throws  Exception {
		// Declared as Exception because the remote body throws RemoteException and
		// RemoveException, while the local body throws EJBException and RemoveException. The
		// facade keeps its reference after removal, so later calls go to the removed bean.
		body.removeEJB();
	}


	//==========================================================================
	/**
	 *  Checks the existence of the specified LAS match configuration at a specific configuration revision.
	 */
	public  boolean  checkLASMatchConfig(
		UserCredentials  credentials,
		ConfigRevisionKey  key,
		LASMatchConfigKey  refKey
	)
		throws NullPointerException,
		RemoteException {

		// Each failure is logged at SEVERE and then rethrown as the same object, so callers see
		// the original type and stack trace. Only RemoteException, runtime exceptions and errors
		// are caught.
		try {
			return body.checkLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}
		catch ( RemoteException e ) {
			// A local body declares no RemoteException, so this branch is reached only when body
			// is a RemoteBody.
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( RuntimeException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			// The exception is rethrown unwrapped. Wrapping it would change what callers have to
			// catch.
			throw e;
		}
		catch ( Error e ) {
			LOGGER.log(
				Level.SEVERE,
				"Error caught.",
				e
			);

			throw e;
		}

	}


	/**
	 *  Creates a new LAS match configuration with the specified configuration data at a specific configuration revision.
	 */
	public  LASMatchConfigKey  createLASMatchConfig(
		UserCredentials  credentials,
		ConfigRevisionKey  key,
		LASMatchConfigData  data
	)
		throws
		LASMatchConfigKeyInUseException,
		RemoteException {

		// LASMatchConfigKeyInUseException is not caught here, so it reaches the caller without
		// being logged. Only RemoteException, runtime exceptions and errors are logged.
		try {
			return body.createLASMatchConfig(
				credentials,
				key,
				data
			);
		}
		catch ( RemoteException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( RuntimeException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( Error e ) {
			LOGGER.log(
				Level.SEVERE,
				"Error caught.",
				e
			);

			throw e;
		}

	}


	/**
	 *  Removes a LAS match configuration at a specific configuration revision.
	 */
	public  void  deleteLASMatchConfig(
		UserCredentials  credentials,
		ConfigRevisionKey  key,
		LASMatchConfigKey  refKey
	)
		throws RemoteException {

		// Same log-and-rethrow pattern as checkLASMatchConfig.
		try {
			body.deleteLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}
		catch ( RemoteException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( RuntimeException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( Error e ) {
			LOGGER.log(
				Level.SEVERE,
				"Error caught.",
				e
			);

			throw e;
		}

	}


	/**
	 *  Removes the specified LAS match configurations at a specific configuration revision.
	 */
	public  void  deleteLASMatchConfigs(
		UserCredentials  credentials,
		ConfigRevisionKey  key,
		Set  keys
	)
		throws RemoteException {

		// Same log-and-rethrow pattern. The set of keys is passed through as given, with no check
		// for null or empty.
		try {
			body.deleteLASMatchConfigs(
				credentials,
				key,
				keys
			);
		}
		catch ( RemoteException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( RuntimeException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( Error e ) {
			LOGGER.log(
				Level.SEVERE,
				"Error caught.",
				e
			);

			throw e;
		}

	}


	/**
	 *  Retrieves an instance of configuration data for the specified reference within the context of a given
	 *  configuration revision.
	 */
	public  LASMatchConfigData  getLASMatchConfig(
		UserCredentials  credentials,
		ConfigRevisionKey  key,
		LASMatchConfigKey  refKey
	)
		throws NullPointerException,
		RemoteException {

		// Same log-and-rethrow pattern as checkLASMatchConfig.
		try {
			return body.getLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}
		catch ( RemoteException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( RuntimeException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( Error e ) {
			LOGGER.log(
				Level.SEVERE,
				"Error caught.",
				e
			);

			throw e;
		}

	}


	/**
	 *  Retrieves all instances of underlying configuration data for resolution->lasmatchconfig within the specified
	 *  revision.
	 */
	public  Map  getLASMatchConfigs(
		UserCredentials  credentials,
		ConfigRevisionKey  key,
		Filter  filter
	)
		throws NullPointerException,
		RemoteException {

		// Same log-and-rethrow pattern. The filter is passed through as given, with no check for
		// null.
		try {
			return body.getLASMatchConfigs(
				credentials,
				key,
				filter
			);
		}
		catch ( RemoteException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( RuntimeException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( Error e ) {
			LOGGER.log(
				Level.SEVERE,
				"Error caught.",
				e
			);

			throw e;
		}

	}


	/**
	 *  Updates the specified LAS match configuration at a specific configuration revision.
	 */
	public  void  updateLASMatchConfig(
		UserCredentials  credentials,
		ConfigRevisionKey  key,
		LASMatchConfigData  data
	)
		throws RemoteException {

		// Same log-and-rethrow pattern as checkLASMatchConfig.
		try {
			body.updateLASMatchConfig(
				credentials,
				key,
				data
			);
		}
		catch ( RemoteException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( RuntimeException e ) {
			LOGGER.log(
				Level.SEVERE,
				"Exception caught.",
				e
			);

			throw e;
		}
		catch ( Error e ) {
			LOGGER.log(
				Level.SEVERE,
				"Error caught.",
				e
			);

			throw e;
		}

	}


	//==================================================================================================================
	/** Cached class of the remote home interface. */
	static Class remoteHomeClass;

	/**
	 *  Returns the remote home interface of the RemoteLASMatchConfigManager EJB.
	 */
	public static RemoteLASMatchConfigManagerHome  getRemoteHome()
		throws NamingException {
		// The home class is loaded on first use and kept in the static field. The assignment
		// inside the conditional both stores the class and yields it. Reads and writes are not
		// synchronized, so concurrent first calls may each load it, and each stores the Class
		// object from the same loader.
		return
			(RemoteLASMatchConfigManagerHome) NamingUtilities.lookupEJB(
				"remote/LASMatchConfigManager",
				remoteHomeClass == null ? (
					remoteHomeClass = loadClass(
						"com.norvono.app.console.resolution.lasmatchconfig.ejb.RemoteLASMatchConfigManagerHome"
					)
				) : remoteHomeClass
			);
	}


	/**
	 *  Returns the remote home interface of the RemoteLASMatchConfigManager EJB.
	 *  The specified reference key is used to perform the home interface lookup.
	 */
	public static RemoteLASMatchConfigManagerHome  getRemoteHome(
		String  key
	)
		throws NullPointerException,
		NamingException {
		// Check invariants.
		if ( key == null ) {
			throw new NullPointerException(
				"The specified parameter cannot be null."
			);
		}

		// Return the requested item.
		return
			(RemoteLASMatchConfigManagerHome) NamingUtilities.lookup(
				key,
				"remote/LASMatchConfigManager",
				remoteHomeClass == null ? (
					remoteHomeClass = loadClass(
						"com.norvono.app.console.resolution.lasmatchconfig.ejb.RemoteLASMatchConfigManagerHome"
					)
				) : remoteHomeClass
			);
	}


	/**
	 *  Returns the remote home interface of the RemoteLASMatchConfigManager EJB.
	 *  The specified reference key is used to perform the home interface lookup.
	 */
	public static RemoteLASMatchConfigManagerHome  getRemoteHome(
		Context  ctx
	)
		throws NamingException,
		NullPointerException {

		// Check invariants.
		if ( ctx == null ) {
			throw new NullPointerException(
				"The specified parameter cannot be null."
			);
		}

		// Do normal processing.
		return
			(RemoteLASMatchConfigManagerHome) NamingUtilities.lookup(
				ctx,
				"remote/LASMatchConfigManager",
				remoteHomeClass == null ? (
					remoteHomeClass = loadClass(
						"com.norvono.app.console.resolution.lasmatchconfig.ejb.RemoteLASMatchConfigManagerHome"
					)
				) : remoteHomeClass
			);
	}


	/**
	 *  Creates an instance of {@link RemoteLASMatchConfigManager} EJB remote interface, using the default remote home
	 *  interface, if any.
	 *  If no such home interface was published in JNDI tree, the method will not work.
	 */
	public static RemoteLASMatchConfigManager  createRemote()
		throws CreateException,
		RemoteException,
		NamingException {
		// Obtain the remote home interface of the  EJB.
		RemoteLASMatchConfigManagerHome remHome = getRemoteHome();

		// Create the remote EJB interface.
		return remHome.create();
	}


	/**
	 *  Creates an instance of {@link RemoteLASMatchConfigManager} EJB remote interface.
	 *  The specified parameters are used to finds the remote home interface in JNDI tree.
	 *
	 *  @see NamingUtilities#lookup
	 */
	public static RemoteLASMatchConfigManager  createRemote(
		String  key
	)
		throws CreateException,
		RemoteException,
		NamingException,
		NullPointerException {

		// Check invariants.
		if ( key == null ) {
			// The null check makes the message name the JNDI key. getRemoteHome(key) would reject
			// null as well.
			throw new NullPointerException(
				"The specified JNDI context key cannot be null."
			);
		}

		// Obtain the remote home interface of the  EJB.
		RemoteLASMatchConfigManagerHome remHome = getRemoteHome(
			key
		);

		// Create the remote EJB interface.
		return remHome.create();

	}


	/**
	 *  Creates an instance of {@link RemoteLASMatchConfigManager} EJB remote interface.
	 *  The specified parameters are used to finds the remote home interface in JNDI tree.
	 *
	 *  @see NamingUtilities#lookup
	 */
	public static RemoteLASMatchConfigManager  createRemote(
		Context  ctx
	)
		throws CreateException,
		RemoteException,
		NamingException,
		NullPointerException {

		// Check invariants.
		if ( ctx == null ) {
			// The null check makes the message name the JNDI context. getRemoteHome(ctx) would
			// reject null as well.
			throw new NullPointerException(
				"The specified JNDI context cannot be null."
			);
		}

		// Obtain the remote home interface of the  EJB.
		RemoteLASMatchConfigManagerHome remHome = getRemoteHome(
			ctx
		);

		// Create the remote EJB interface.
		return remHome.create();

	}


	//==================================================================================================================
	/** Cached class of the local home interface. */
	static  Class  localHomeClass;

	/**
	 *  Returns the local home interface of the LocalLASMatchConfigManager EJB.
	 */
	public static LocalLASMatchConfigManagerHome  getLocalHome()
		throws NamingException {
		// Uses the same lazy caching as getRemoteHome, with its own field for the local home
		// class.
		return
			(LocalLASMatchConfigManagerHome) NamingUtilities.lookupEJB(
				"local/LASMatchConfigManager",
				localHomeClass == null ? (
					localHomeClass = loadClass(
						"com.norvono.app.console.resolution.lasmatchconfig.ejb.LocalLASMatchConfigManagerHome"
					)
				) : localHomeClass
			);
	}


	/**
	 *  Returns the local home interface of the LocalLASMatchConfigManager EJB.
	 *  The specified reference key is used to perform the home interface lookup.
	 */
	public static LocalLASMatchConfigManagerHome  getLocalHome(
		String  key
	)
		throws NullPointerException,
		NamingException {
		// Check invariants.
		if ( key == null ) {
			throw new NullPointerException(
				"The specified parameter cannot be null."
			);
		}

		// Return the requested item.
		return
			(LocalLASMatchConfigManagerHome) NamingUtilities.lookup(
				key,
				"local/LASMatchConfigManager",
				localHomeClass == null ? (
					localHomeClass = loadClass(
						"com.norvono.app.console.resolution.lasmatchconfig.ejb.LocalLASMatchConfigManagerHome"
					)
				) : localHomeClass
			);
	}


	/**
	 *  Returns the local home interface of the LocalLASMatchConfigManager EJB.
	 *  The specified reference key is used to perform the home interface lookup.
	 */
	public static LocalLASMatchConfigManagerHome  getLocalHome(
		Context  ctx
	)
		throws NullPointerException,
		NamingException {

		// Check invariants.
		if ( ctx == null ) {
			throw new NullPointerException(
				"The specified parameter cannot be null."
			);
		}

		// Do normal processing.
		return
			(LocalLASMatchConfigManagerHome) NamingUtilities.lookup(
				ctx,
				"local/LASMatchConfigManager",
				localHomeClass == null ? (
					localHomeClass = loadClass(
						"com.norvono.app.console.resolution.lasmatchconfig.ejb.LocalLASMatchConfigManagerHome"
					)
				) : localHomeClass
			);
	}


	/**
	 *  Creates an instance of {@link LocalLASMatchConfigManager} EJB local interface, using the default local home
	 *  interface, if any.
	 *  If no such home interface was published in JNDI tree, the method will not work.
	 */
	public static LocalLASMatchConfigManager  createLocal()
		throws CreateException,
		NamingException {
		// Obtain the local home interface of the  EJB.
		LocalLASMatchConfigManagerHome locHome = getLocalHome();

		// Create the local EJB interface.
		return locHome.create();
	}


	/**
	 *  Creates an instance of {@link LocalLASMatchConfigManager} EJB local interface.
	 *  The specified parameters are used to finds the local home interface in JNDI tree.
	 *
	 *  @see NamingUtilities#lookup
	 */
	public static LocalLASMatchConfigManager  createLocal(
		String  key
	)
		throws CreateException,
		NamingException,
		NullPointerException {

		// Check invariants.
		if ( key == null ) {
			// The null check makes the message name the JNDI key. getLocalHome(key) would reject
			// null as well.
			throw new NullPointerException(
				"The specified JNDI context key cannot be null."
			);
		}

		// Obtain the local home interface of the  EJB.
		LocalLASMatchConfigManagerHome locHome = getLocalHome(
			key
		);

		// Create the local EJB interface.
		return locHome.create();

	}


	/**
	 *  Creates an instance of {@link LocalLASMatchConfigManager} EJB local interface.
	 *  The specified parameters are used to finds the local home interface in JNDI tree.
	 *
	 *  @see NamingUtilities#lookup
	 */
	public static LocalLASMatchConfigManager  createLocal(
		Context  ctx
	)
		throws CreateException,
		NamingException,
		NullPointerException {

		// Check invariants.
		if ( ctx == null ) {
			// The null check makes the message name the JNDI context. getLocalHome(ctx) would
			// reject null as well.
			throw new NullPointerException(
				"The specified JNDI context cannot be null."
			);
		}

		// Obtain the local home interface of the  EJB.
		LocalLASMatchConfigManagerHome locHome = getLocalHome(
			ctx
		);

		// Create the local EJB interface.
		return locHome.create();

	}


	//==================================================================================================================
	/** Underlying implementation body of the facade pattern interface. */
	private interface Body {

		/**
		 * The throws clauses list the checked exceptions of the remote bean, so one facade method
		 * can call either body. The local body narrows these clauses, which Java permits for an
		 * implementing method.
		 */
		Object  getEJB();
		void  removeEJB()
			throws  Exception;

		boolean  checkLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigKey  refKey
		)
			throws NullPointerException,
			RemoteException;

		LASMatchConfigKey  createLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigData  data
		)
			throws
			LASMatchConfigKeyInUseException,
			RemoteException;

		void  deleteLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigKey  refKey
		)
			throws RemoteException;

		void  deleteLASMatchConfigs(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			Set  keys
		)
			throws RemoteException;

		LASMatchConfigData  getLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigKey  refKey
		)
			throws NullPointerException,
			RemoteException;

		Map  getLASMatchConfigs(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			Filter  filter
		)
			throws NullPointerException,
			RemoteException;

		void  updateLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigData  data
		)
			throws RemoteException;

	}


	/** Implementation body for a remote EJB. */
	private static class RemoteBody
			implements
				Body,
				Serializable {


		//==========================================================================================================
		/** Underlying EJB implementation. */
		private RemoteLASMatchConfigManager remoteEJB;


		//==========================================================================================================
		/**
		 *  Constructor.
		 */
		private RemoteBody(
			RemoteLASMatchConfigManager remoteEJB
		) {
			this.remoteEJB = remoteEJB;
		}


		//==========================================================================================================
		/** {@inheritDoc} */
		public Object getEJB() {
			return remoteEJB;
		}


		/** {@inheritDoc} */
		public  void  removeEJB()
			throws  RemoteException,
				RemoveException {
			this.remoteEJB.remove();
		}


		/** {@inheritDoc} */
		public boolean checkLASMatchConfig(
			UserCredentials credentials,
			ConfigRevisionKey key,
			LASMatchConfigKey refKey
		)
			throws
				NullPointerException,
				RemoteException {
			return this.remoteEJB.checkLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}


		/** {@inheritDoc} */
		public LASMatchConfigKey createLASMatchConfig(
			UserCredentials credentials,
			ConfigRevisionKey key,
			LASMatchConfigData data
		)
			throws
				LASMatchConfigKeyInUseException,
				RemoteException {
			return this.remoteEJB.createLASMatchConfig(
				credentials,
				key,
				data
			);
		}


		/** {@inheritDoc} */
		public void deleteLASMatchConfig(
			UserCredentials credentials,
			ConfigRevisionKey key,
			LASMatchConfigKey refKey
		)
			throws RemoteException {
			this.remoteEJB.deleteLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}


		/** {@inheritDoc} */
		public void deleteLASMatchConfigs(
			UserCredentials credentials,
			ConfigRevisionKey key,
			Set keys
		)
			throws RemoteException {
			this.remoteEJB.deleteLASMatchConfigs(
				credentials,
				key,
				keys
			);
		}


		/** {@inheritDoc} */
		public LASMatchConfigData getLASMatchConfig(
			UserCredentials credentials,
			ConfigRevisionKey key,
			LASMatchConfigKey refKey
		)
			throws
				NullPointerException,
				RemoteException {
			return this.remoteEJB.getLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}


		/** {@inheritDoc} */
		public Map getLASMatchConfigs(
			UserCredentials credentials,
			ConfigRevisionKey key,
			Filter filter
		)
			throws
				NullPointerException,
				RemoteException {
			return this.remoteEJB.getLASMatchConfigs(
				credentials,
				key,
				filter
			);
		}


		/** {@inheritDoc} */
		public void updateLASMatchConfig(
			UserCredentials credentials,
			ConfigRevisionKey key,
			LASMatchConfigData data
		)
			throws RemoteException {
			this.remoteEJB.updateLASMatchConfig(
				credentials,
				key,
				data
			);
		}


	}


	/** Implementation body for a local EJB. */
	private static class LocalBody
			implements
				Body,
				Serializable {


		//==========================================================================================================
		/** Underlying EJB implementation. */
		private  LocalLASMatchConfigManager  localEJB;


		//==========================================================================================================
		/**
		 *  Constructor.
		 */
		private LocalBody(
			LocalLASMatchConfigManager localEJB
		) {
			this.localEJB = localEJB;
		}


		//==========================================================================================================
		/** {@inheritDoc} */
		public Object getEJB() {
			return localEJB;
		}


		/** {@inheritDoc} */
		public  void  removeEJB()
			throws
				EJBException,
				RemoveException {
			this.localEJB.remove();
		}


		/** {@inheritDoc} */
		public boolean checkLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigKey  refKey
		)
			throws NullPointerException {
			return this.localEJB.checkLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}


		/** {@inheritDoc} */
		public LASMatchConfigKey createLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigData  data
		)
			throws
				LASMatchConfigKeyInUseException {
			return this.localEJB.createLASMatchConfig(
				credentials,
				key,
				data
			);
		}


		/** {@inheritDoc} */
		public void deleteLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigKey  refKey
		) {
			this.localEJB.deleteLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}


		/** {@inheritDoc} */
		public void deleteLASMatchConfigs(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			Set  keys
		) {
			this.localEJB.deleteLASMatchConfigs(
				credentials,
				key,
				keys
			);
		}


		/** {@inheritDoc} */
		public LASMatchConfigData getLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigKey  refKey
		)
			throws
				NullPointerException {
			return this.localEJB.getLASMatchConfig(
				credentials,
				key,
				refKey
			);
		}


		/** {@inheritDoc} */
		public Map getLASMatchConfigs(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			Filter  filter
		)
			throws
				NullPointerException {
			return this.localEJB.getLASMatchConfigs(
				credentials,
				key,
				filter
			);
		}


		/** {@inheritDoc} */
		public void updateLASMatchConfig(
			UserCredentials  credentials,
			ConfigRevisionKey  key,
			LASMatchConfigData  data
		) {
			this.localEJB.updateLASMatchConfig(
				credentials,
				key,
				data
			);
		}


	}


	/** Underlying home implementation body of the facade pattern interface. */
	private interface HomeBody {
		Object getEJBHome();
		/**
		 * Returns a new facade rather than the raw bean, so Home callers never handle the
		 * deployment type directly.
		 */
		LASMatchConfigManager  create()
			throws
				CreateException,
				RemoteException;
	}


	/** Implementation home body for a remote EJB. */
	private static class RemoteHomeBody
			implements
				HomeBody,
				Serializable {

		private RemoteLASMatchConfigManagerHome remoteHome;

		private RemoteHomeBody(
			RemoteLASMatchConfigManagerHome remoteHome
		) {
			this.remoteHome = remoteHome;
		}

		public Object getEJBHome() {
			return remoteHome;
		}

		public LASMatchConfigManager  create()
			throws
				CreateException,
				RemoteException {
			RemoteLASMatchConfigManager remoteEJB = this.remoteHome.create();

			// Goes through the null-checking constructor, so a null from the home's create()
			// raises NullPointerException here.
			return new LASMatchConfigManager(
				remoteEJB
			);
		}

	}


	/** Implementation home body for a local EJB. */
	private static class LocalHomeBody
			implements
				HomeBody,
				Serializable {

		private LocalLASMatchConfigManagerHome localHome;

		private LocalHomeBody(
			LocalLASMatchConfigManagerHome localHome
		) {
			this.localHome = localHome;
		}

		public Object getEJBHome() {
			return localHome;
		}

		public LASMatchConfigManager  create()
			throws
				CreateException,
				RemoteException {
			LocalLASMatchConfigManager localEJB = this.localHome.create();

			// Goes through the null-checking constructor, so a null from the home's create()
			// raises NullPointerException here.
			return new LASMatchConfigManager(
				localEJB
			);
		}

	}


	//===============================================================================================================
	/**
	 *  Home interface facade for remote or local LASMatchConfigManager EJB.
	 *
	 *  @see LASMatchConfigManager
	 */
	public static class Home
			implements
				Serializable {

		/** Underlying interface reference cache. */
		private HomeBody homeBody;

		/**
		 *  Constructor of the interface facade.
		 *
		 *  @throws NullPointerException The specified parameter cannot be null.
		 */
		public Home(
			RemoteLASMatchConfigManagerHome home
		) {
			// Check invariants.
			if ( home == null ) {
				// Rejected so that homeBody never wraps a null home. create() dereferences it
				// without a check.
				throw new NullPointerException(
					"The specified remote EJB home reference cannot be null."
				);
			}

			// Set the remote interface reference.
			this.homeBody = new RemoteHomeBody( home );
		}

		/**
		 *  Constructor of the interface facade.
		 *
		 *  @throws NullPointerException The specified parameter cannot be null.
		 */
		public Home(
			LocalLASMatchConfigManagerHome home
		) {
			// Check invariants.
			if ( home == null ) {
				// Rejected so that homeBody never wraps a null home. create() dereferences it
				// without a check.
				throw new NullPointerException(
					"The specified local EJB home reference cannot be null."
				);
			}

			// Set the local interface reference.
			this.homeBody = new LocalHomeBody( home );
		}

		/**
		 *  Constructor that looks up the home interface in JNDI.
		 *
		 *  @throws IllegalStateException Both local and remote home interfaces could not be obtained.
		 */
		public Home()
			throws IllegalStateException {
			// Holds the local lookup failure so it can be reported if the remote lookup fails too.
			// It stays null when the local lookup returned null without throwing.
			NamingException nameEx2 = null;

			// Obtain the local home interface.
			LocalLASMatchConfigManagerHome locHome = null;
			try {
				locHome = getLocalHome();
			}
			catch ( NamingException nameEx ) {
				nameEx2 = nameEx;
			}

			// If local interface is not found, obtain a remote one.
			if ( locHome != null ) {
				this.homeBody = new LocalHomeBody( locHome );
			}
			else {
				// Here both lookups failing becomes an unchecked IllegalStateException, so these
				// constructors declare no NamingException. The two naming exceptions appear only
				// as text in its message, not as its cause.
				try {
					this.homeBody = new RemoteHomeBody( getRemoteHome() );
				}
				catch ( NamingException nameEx1 ) {
					throw new IllegalStateException(
						  "Neither the local nor the remote home interface could be found in JNDI."
						+ "  e1={ " + nameEx2 + " ],"
						+ " e2=[ " + nameEx1 + " ]"
					);
				}
			}
		}

		/**
		 *  Constructor that looks up the home interface in JNDI.
		 *
		 *  @throws IllegalStateException Both local and remote home interfaces could not be obtained.
		 *  @throws NullPointerException The specified parameters cannot be null.
		 */
		public Home(
			String  key
		)
			throws
				NullPointerException,
				IllegalStateException {

			// Check invariants.
			if ( key == null ) {
				// Checked before any lookup, so a null key fails with NullPointerException rather
				// than IllegalStateException.
				throw new NullPointerException(
					"The specified JNDI context key cannot be null."
				);
			}

			// Do normal processing.
			NamingException nameEx2 = null;

			// Obtain the local home interface.
			LocalLASMatchConfigManagerHome locHome = null;
			try {
				// Same local-first order as Home(), with both lookups done through the given key.
				locHome = getLocalHome(
					key
				);
			}
			catch ( NamingException nameEx ) {
				nameEx2 = nameEx;
			}

			// If local interface is not found, obtain a remote one.
			if ( locHome != null ) {
				this.homeBody = new LocalHomeBody( locHome );
			}
			else {
				try {
					this.homeBody = new RemoteHomeBody(
						getRemoteHome(
							key
						)
					);
				}
				catch ( NamingException nameEx1 ) {
					throw new IllegalStateException(
						  "Neither the local nor the remote home interface could be found in JNDI."
						+ "  e1={ " + nameEx2 + " ],"
						+ " e2=[ " + nameEx1 + " ]"
					);
				}
			}
		}

		/**
		 *  Constructor that looks up the home interface in JNDI.
		 *
		 *  @throws IllegalStateException Both local and remote home interfaces could not be obtained.
		 *  @throws NullPointerException The specified parameters cannot be null.
		 */
		public Home(
			Context  ctx
		)
			throws
				NullPointerException,
				IllegalStateException {

			// Check invariants.
			if ( ctx == null ) {
				// Checked before any lookup, so a null context fails with NullPointerException
				// rather than IllegalStateException.
				throw new NullPointerException(
					"The specified JNDI context cannot be null."
				);
			}

			// Do normal processing.
			NamingException nameEx2 = null;

			// Obtain the local home interface.
			LocalLASMatchConfigManagerHome locHome = null;
			try {
				// Same local-first order as Home(), with both lookups done in the given context.
				locHome = getLocalHome(
					ctx
				);
			}
			catch ( NamingException nameEx ) {
				nameEx2 = nameEx;
			}

			// If local interface is not found, obtain a remote one.
			if ( locHome != null ) {
				this.homeBody = new LocalHomeBody( locHome );
			}
			else {
				try {
					this.homeBody = new RemoteHomeBody(
						getRemoteHome(
							ctx
						)
					);
				}
				catch ( NamingException nameEx1 ) {
					throw new IllegalStateException(
						  "Neither the local nor the remote home interface could be found in JNDI."
						+ "  e1={ " + nameEx2 + " ],"
						+ " e2=[ " + nameEx1 + " ]"
					);
				}
			}
		}


		//===========================================================================================================
		/**
		 *  Creates the underlying EJB implementation.
		 *
		 *  @throws CreateException Failed to create the underlying EJB instance.
		 *  @throws RemoteException Failed to create the underlying EJB instance.
		 */
		public LASMatchConfigManager  create()
			throws
				CreateException,
				RemoteException {
			// Each call creates a new bean through the home found at construction. The JNDI lookup
			// is not repeated.
			return this.homeBody.create();
		}

	}


	//=============================================================================================================================================
	/**
	 *  Returns the java.lang.Class object associated with the named class.
	 *
	 *  @throws  NoClassDefFoundError  wraps any ClassNotFoundException thrown
	 */
	static  Class  loadClass(
		String  className
	) {
		// The outer catch receives the NoClassDefFoundError built below, and also any error raised
		// while loading or initializing the class. It passes each one to rethrow unchanged, so
		// loadClass never declares a checked exception.
		try {
			try {
				// Class.forName(String) uses the loader of this class. The named home interface
				// must be visible from that loader, or every lookup method fails with
				// NoClassDefFoundError.
				return Class.forName(
					className
				);
			}
			catch ( ClassNotFoundException e ) {
				// ClassNotFoundException is checked, so it is turned into an Error that carries
				// the original as its cause. The static lookup methods then gain no extra checked
				// exception. initCause returns Throwable, hence the cast back.
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( e );
			}
		}
		catch ( Throwable t ) {
			throw rethrow( t );
		}
	}


	/**
	 * The cast to T is erased at run time, so any Throwable, checked or not, leaves this method
	 * unchanged and unwrapped, and callers need not declare it. The RuntimeException return type
	 * is never actually returned. It only lets callers write "throw rethrow(t)" so the compiler
	 * sees that path end.
	 */
	@SuppressWarnings({"unchecked", "cast"})
	private static <T extends Throwable> RuntimeException rethrow(
		Throwable t
	)
		throws T {
		// After erasure this cast performs no check, so it cannot fail with ClassCastException.
		// The original throwable is what propagates.
		throw (T) t;
	}


}
