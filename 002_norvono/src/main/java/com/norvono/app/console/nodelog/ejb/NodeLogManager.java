package com.norvono.app.console.nodelog.ejb;

/**
 * EJB wrapper class for ejbs named NodeLogManager.  Both local and remote
 * homes and ejb interfaces can be handled by this class.
 */
public class NodeLogManager implements com.norvono.core.ejb.EJBWrapper, java.io.Serializable {

	/**
	 * Logger instance.
	 */
	private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(
                ((NodeLogManager.nodeLogManagerClass == null)
			? (NodeLogManager.nodeLogManagerClass = classForName("com.norvono.app.console.nodelog.ejb.NodeLogManager"))
			: NodeLogManager.nodeLogManagerClass).getName());


	/**
	 * Wrapped EJB, either local or remote.
	 */
	private Body body;

	/**
	 * Static class instance for com.norvono.app.console.nodelog.ejb.NodeLogManager
	 */
        static Class nodeLogManagerClass;

	/**
	 * Static class instance for com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome
	 */
	static Class remoteHomeClass;

	/**
	 * Static class instance for com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome
	 */
	static Class localHomeClass;


	/**
	 * Constructor that accepts a remote EJB reference..
	 * @param newEJB the EJB instance to wrap.
	 * @throws java.lang.NullPointerException if a <code> null </code> remote EJB reference is specified.
	 */
	public NodeLogManager(final RemoteNodeLogManager newEJB) 
			throws java.lang.NullPointerException {

		// Ensure that the remote is not null.
		if (newEJB == null) {
			throw new java.lang.NullPointerException("The specified remote EJB reference cannot be null.");
		}

		// Otherwise
		body = new RemoteBody(newEJB);
	}


	/**
	 * Constructor that accepts a local EJB reference.
	 * @param newEJB the local EJB instance to wrap.
	 * @throws java.lang.NullPointerException if a <code> null </code> local EJB reference is specified.
	 */
	public NodeLogManager(final LocalNodeLogManager newEJB)
			throws java.lang.NullPointerException {

		// Ensure that the local is not null.
		if (newEJB == null) {
			throw new java.lang.NullPointerException("The specified local EJB reference cannot be null.");
		}

		// Otherwise
		body = new LocalBody(newEJB);
	}


	/**
	 * Default constructor that locates the EJB in the current context and
	 * creates a new instance.
	 * @throws javax.ejb.CreateException if a problem occurs creating a new EJB.
	 * @throws java.rmi.RemoteException if a problem occurs accessing a remote EJB.
	 * @throws javax.naming.NamingException if a problem occurs accessing the EJB in JNDI.
	 */
	public NodeLogManager()
			throws javax.ejb.CreateException, java.rmi.RemoteException, javax.naming.NamingException {

		// Attempt to get the local reference.
		LocalNodeLogManagerHome localHome = null;
		try {
			// Any NamingException from the local lookup is discarded on purpose so that
			// construction falls back to the remote home. When the remote path also fails, only
			// the remote failure reaches the caller and the local cause is lost.
			localHome = getLocalHome();
		} catch (final javax.naming.NamingException e) {
			// Ignored
		}

		// Check the local reference.
		if (localHome != null) {
			// Attempt to create a new EJB.
			final LocalNodeLogManager localEJB = localHome.create();
			// Only the lookup falls back. If the local home is found but create() throws
			// CreateException, that exception propagates and the remote home is never tried.
			body = new LocalBody(localEJB);
		}
		else {
			// Attempt to create a new EJB.
			final RemoteNodeLogManager remoteEJB = createRemote();
			// This path is reached both when the local lookup threw and when it returned null. A
			// NamingException thrown here comes from the remote lookup alone.
			body = new RemoteBody(remoteEJB);
		}

		// Return.
		return;
	}


	/**
	 * Constructor that locates the EJB in the context specified.
	 * @param contextKey Hashtable key referencing the JNDI context.
	 * @throws java.lang.NullPointerException if the specified JNDI key is <code> null </code>.
         * @throws javax.ejb.CreateException if a problem occurs creating a new EJB.
         * @throws java.rmi.RemoteException if a problem occurs accessing a remote EJB.
	 * @throws javax.naming.NamingException if a problem occurs accessing the EJB in JNDI.
	 */
	public NodeLogManager(final java.lang.String contextKey) 
			throws java.lang.NullPointerException, javax.ejb.CreateException,
				java.rmi.RemoteException, javax.naming.NamingException {

		// Ensure that the context key is not null.
		if (contextKey == null) {
			throw new java.lang.NullPointerException("The specified JNDI context key cannot be null.");
		}

		// Attempt to get the local home reference.
		LocalNodeLogManagerHome localHome = null;
		try {
			// Same fallback as the default constructor, but both the local and the remote lookup
			// go through the given context key.
			localHome = getLocalHome(contextKey);
		} catch (final javax.naming.NamingException e) {
			// Ignored
		}

		// Check the local reference.
		if (localHome != null) {
			// Attempt to create a new EJB.
			final LocalNodeLogManager localEJB = localHome.create();
			// A CreateException from the local home propagates here without any remote attempt.
			body = new LocalBody(localEJB);
		}
		else {
			// Attempt to create a new EJB.
			final RemoteNodeLogManager remoteEJB = createRemote(contextKey);
			body = new RemoteBody(remoteEJB);
		}

		// Return.
		return;
	}


	/**
	 * Constructor that locates the EJB in the context specified.
	 * @param context JNDI context.
	 * @throws java.lang.NullPointerException if the JNDI context is <code> null </code>.
         * @throws javax.ejb.CreateException if a problem occurs creating a new EJB.
         * @throws java.rmi.RemoteException if a problem occurs accessing a remote EJB.
	 * @throws javax.naming.NamingException if a problem occurs accessing the EJB in JNDI.
	 */
	public NodeLogManager(final javax.naming.Context context) 
			throws java.lang.NullPointerException, javax.ejb.CreateException,
				java.rmi.RemoteException, javax.naming.NamingException {

		// Ensure that the context is not null.
		if (context == null) {
			throw new java.lang.NullPointerException("The specified JNDI context cannot be null.");
		}

		// Attempt to get the local home reference.
		LocalNodeLogManagerHome localHome = null;
		try {
			// Same fallback as above, but the lookups go through the supplied context. The context
			// is not closed here, so it remains owned by the caller.
			localHome = getLocalHome(context);
		} catch (final javax.naming.NamingException e) {
			// Ignored
		}

		// Check the local reference.
		if (localHome != null) {
			// Attempt to create a new EJB.
			final LocalNodeLogManager localEJB = localHome.create();
			// A CreateException from the local home propagates here without any remote attempt.
			body = new LocalBody(localEJB);
		}
		else {
			// Attempt to create a new EJB.
			final RemoteNodeLogManager remoteEJB = createRemote(context);
			body = new RemoteBody(remoteEJB);
		}

		// Return.
		return;
	}


	/**
	 * Returns the wrapped EJB.
	 */
	public java.lang.Object getEJB() {
		// This returns either a LocalNodeLogManager or a RemoteNodeLogManager depending on how the
		// wrapper was built, so callers must check the type before casting.
		return body.getEJB();
	}


	/**
	 * Frees any resources associated with the wrapped bean.
	 */
	public void removeEJB() throws java.lang.Exception {
		// The declared Exception covers both local and remote removal failures. After removal,
		// body still holds the removed bean, and later calls on this wrapper go to a removed bean.
		body.removeEJB();
	}


	/**
	 * Invokes the wrapped method.
	 */
	public java.util.Map load(
		 com.norvono.app.console.security.UserCredentials credentials, java.util.Date fromDate, java.util.Date toDate, java.lang.String value
	) throws java.rmi.RemoteException {

		try {
			// The caller's arguments are passed through unchanged, and null handling is left to
			// the bean.
			return body.load ( credentials, fromDate, toDate, value );

		} catch (final java.rmi.RemoteException e) {
			// Each failure is logged at SEVERE here and then rethrown unchanged, so a caller that
			// logs as well will record it twice.
			LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught." , e);
			throw e;
		} catch (final java.lang.RuntimeException e) {
			// Runtime exceptions from the local bean arrive here too, because the local interface
			// declares no RemoteException.
			LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught." , e);
			throw e;
		} catch (final java.lang.Error e) {
			// Errors are logged before they are rethrown, so the failure is recorded here even if
			// an outer handler drops it.
			LOGGER.log(java.util.logging.Level.SEVERE, "Error caught." , e);
			throw e;
		}
	}


	/**
	 * Invokes the wrapped method.
	 */
	public com.norvono.app.console.nodelog.NodeLogData selectByID(
		 com.norvono.app.console.security.UserCredentials credentials, java.lang.String id
	) throws java.rmi.RemoteException {

		try {
			// Uses the same log-and-rethrow pattern as load. The exception type seen by the caller
			// is never changed.
			return body.selectByID ( credentials, id );

		} catch (final java.rmi.RemoteException e) {
			LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught." , e);
			throw e;
		} catch (final java.lang.RuntimeException e) {
			LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught." , e);
			throw e;
		} catch (final java.lang.Error e) {
			LOGGER.log(java.util.logging.Level.SEVERE, "Error caught." , e);
			throw e;
		}
	}


	/**
	 * Returns the remote home interface.
	 */
	public static com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome getRemoteHome()
				throws javax.naming.NamingException {

		// The remote home class is resolved on first use and cached in a static field. The cache
		// is unsynchronized, so concurrent first calls may each call classForName and store the
		// result.
		return (com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome) com.norvono.core.naming.NamingUtilities.lookupEJB(
		"remote/NodeLogManager", ((remoteHomeClass == null) ? (remoteHomeClass = NodeLogManager.classForName("com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome")) : remoteHomeClass));
	}


	/**
	 * Returns the remote home interface.
	 * @param contextKey JNDI context key
	 * @return the remote home interface.
	 * @throws javax.naming.NamingException if a problem occurs accessing the object
	 * in JNDI.
	 * @throws java.lang.NullPointerException if the specified JNDI context key is
	 * <code> null </code>.
	 */
	public static com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome getRemoteHome(
		final java.lang.String contextKey ) 
			throws javax.naming.NamingException, java.lang.NullPointerException {

		if (contextKey == null) {
			throw new java.lang.NullPointerException("The specified parameter cannot be null.");
		}

		// The context key goes to NamingUtilities.lookup together with the same JNDI name used by
		// the no-argument overload. All three overloads must use the same name.
		return (com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome) com.norvono.core.naming.NamingUtilities.lookup(
			contextKey, "remote/NodeLogManager", ((remoteHomeClass == null) ? (remoteHomeClass = NodeLogManager.classForName("com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome")) : remoteHomeClass));
	}


	/**
	 * Returns the remote home interface.
	 * @param context JNDI context.
	 * @return the remote home interface.
	 * @throws javax.naming.NamingException if a problem occurs accessing the object
	 * in JNDI.
	 * @throws java.lang.NullPointerException if the specified JNDI context is
	 * <code> null </code>.
	 */
	public static com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome getRemoteHome(
		final javax.naming.Context context )
			throws javax.naming.NamingException, java.lang.NullPointerException {

		if (context == null) {
			throw new java.lang.NullPointerException("The specified parameter cannot be null.");
		}

		// This uses the same JNDI name as the other remote overloads, but resolves it in the
		// caller's context.
		return (com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome) com.norvono.core.naming.NamingUtilities.lookup(
			context, "remote/NodeLogManager", ((remoteHomeClass == null) ? (remoteHomeClass = NodeLogManager.classForName("com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome")) : remoteHomeClass));
	}


	/**
	 * Creates a new remote EJB.
	 */
	public static com.norvono.app.console.nodelog.ejb.RemoteNodeLogManager createRemote()
			throws javax.ejb.CreateException, java.rmi.RemoteException, javax.naming.NamingException {

		// Every call performs a fresh JNDI lookup, because remote homes are not cached, only their
		// Class objects.
		return com.norvono.app.console.nodelog.ejb.NodeLogManager.getRemoteHome().create();
	}


	/**
	 * Creates a new remote EJB.
	 * @param contextKey JNDI context key.
	 * @return the new remote EJB.
	 * @throws javax.ejb.CreateException if a problem occurs creating the bean.
	 * @throws java.rmi.RemoteException if a remote access error occurs creating 
	 * the bean.
	 * @throws javax.naming.NamingException if a problem occurs looking up the
	 * home interface in JNDI.
	 * @throws java.lang.NullPointerException if the specified JNDI context key is
	 * <code> null </code>.
	 */
	public static com.norvono.app.console.nodelog.ejb.RemoteNodeLogManager createRemote(
		final java.lang.String contextKey )
				throws javax.ejb.CreateException, java.rmi.RemoteException, 
						javax.naming.NamingException, java.lang.NullPointerException {

		if (contextKey == null) {
			throw new java.lang.NullPointerException("The specified JNDI context key cannot be null.");
		}

		// Throwing early on a null key gives this message instead of the one from getRemoteHome.
		return com.norvono.app.console.nodelog.ejb.NodeLogManager.getRemoteHome(contextKey).create();
	}


	/**
	 * Creates a new remote EJB.
	 * @param context JNDI context.
	 * @return the new remote EJB.
	 * @throws javax.ejb.CreateException if a problem occurs creating the bean.
	 * @throws java.rmi.RemoteException if a remote access error occurs creating 
	 * the bean.
	 * @throws javax.naming.NamingException if a problem occurs looking up the
	 * home interface in JNDI.
	 * @throws java.lang.NullPointerException if the specified JNDI context is
	 * <code> null </code>.
	 */
	public static com.norvono.app.console.nodelog.ejb.RemoteNodeLogManager createRemote(
		final javax.naming.Context context )
			throws javax.ejb.CreateException, java.rmi.RemoteException, 
					javax.naming.NamingException, java.lang.NullPointerException {

		if (context == null) {
			throw new java.lang.NullPointerException("The specified JNDI context cannot be null.");
		}

		return com.norvono.app.console.nodelog.ejb.NodeLogManager.getRemoteHome(context).create();
	}


	/**
	 * Returns the local home interface.
	 */
	public static com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome getLocalHome()
				throws javax.naming.NamingException {

		// The local JNDI name is used by all three getLocalHome overloads, and the home class is
		// cached the same way as the remote one.
		return (com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome) com.norvono.core.naming.NamingUtilities.lookupEJB(
		"local/NodeLogManager", ((localHomeClass == null) ? (localHomeClass = NodeLogManager.classForName("com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome")) : localHomeClass));
	}


	/**
	 * Returns the local home interface.
	 * @param contextKey JNDI context key.
	 * @return the local EJB home interface.
	 * @throws javax.naming.NamingException if a problem occurs looking up the
	 * home interface in JNDI.
	 * @throws java.lang.NullPointerException if the specified JNDI context
	 * key is <code> null </code>.
	 */
	public static com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome getLocalHome(
		final java.lang.String contextKey )
			throws javax.naming.NamingException, java.lang.NullPointerException {

		if (contextKey == null) {
			throw new java.lang.NullPointerException("The specified parameter cannot be null.");
		}

		// This uses the same local JNDI name, resolved through the given context key.
		return (com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome) com.norvono.core.naming.NamingUtilities.lookup(
			contextKey, "local/NodeLogManager", ((localHomeClass == null) ? (localHomeClass = NodeLogManager.classForName("com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome")) : localHomeClass));
	}


	/**
	 * Returns the local home interface.
	 * @param context JNDI context.
	 * @return the local EJB home interface.
	 * @throws javax.naming.NamingException if a problem occurs looking up the
	 * home interface in JNDI.
	 * @throws java.lang.NullPointerException if the specified JNDI context 
	 * is <code> null </code>.
	 */
	public static com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome getLocalHome(
		final javax.naming.Context context ) 
			throws javax.naming.NamingException, java.lang.NullPointerException {

		if (context == null) {
			throw new java.lang.NullPointerException("The specified parameter cannot be null.");
		}

		// This uses the same local JNDI name, resolved in the caller's context.
		return (com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome) com.norvono.core.naming.NamingUtilities.lookup(
			context, "local/NodeLogManager", ((localHomeClass == null) ? (localHomeClass = NodeLogManager.classForName("com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome")) : localHomeClass));
	}


	/**
	 * Creates a new local EJB.
	 */
	public static com.norvono.app.console.nodelog.ejb.LocalNodeLogManager createLocal()
			throws javax.ejb.CreateException, javax.naming.NamingException {

		// No RemoteException is declared because the local home's create() does not declare one.
		return com.norvono.app.console.nodelog.ejb.NodeLogManager.getLocalHome().create();
	}


	/**
	 * Creates a new local EJB.
	 * @param contextKey JNDI context key.
	 * @return the new local EJB instance.
	 * @throws javax.ejb.CreateException if a problem occurs creating the EJB.
	 * @throws javax.naming.NamingException if a problem occurs looking up the
	 * home interface in JNDI.
	 * @throws java.lang.NullPointerException is the specified JNDI context key
	 * is <code> null </code>.
	 */
	public static com.norvono.app.console.nodelog.ejb.LocalNodeLogManager createLocal(
		final java.lang.String contextKey )
			throws javax.ejb.CreateException, javax.naming.NamingException, java.lang.NullPointerException {

		if (contextKey == null) {
			throw new java.lang.NullPointerException("The specified JNDI context key cannot be null.");
		}

		// Throwing early on a null key gives this message instead of the one from getLocalHome.
		return com.norvono.app.console.nodelog.ejb.NodeLogManager.getLocalHome(contextKey).create();
	}


	/**
	 * Creates a new local EJB.
	 * @param context JNDI context.
	 * @return the new local EJB instance.
	 * @throws javax.ejb.CreateException if a problem occurs creating the EJB.
	 * @throws javax.naming.NamingException if a problem occurs looking up the
	 * home interface in JNDI.
	 * @throws java.lang.NullPointerException if the specified JNDI context
	 * is <code> null </code>.
	 */
	public static com.norvono.app.console.nodelog.ejb.LocalNodeLogManager createLocal(
		final javax.naming.Context context )
			throws javax.ejb.CreateException, javax.naming.NamingException, java.lang.NullPointerException {

		if (context == null) {
			throw new java.lang.NullPointerException("The specified JNDI context cannot be null.");
		}

		return com.norvono.app.console.nodelog.ejb.NodeLogManager.getLocalHome(context).create();
	}


	/**
	 * Returns the class associated with the specified class name.
	 * @param className fully qualified name of the class to retrieve.
	 * @return the Class instance.
	 * @throws java.lang.NoClassDefFoundError if the specified class cannot be found.
	 */
	static java.lang.Class classForName(final java.lang.String className)
	{
		try {
			// Class.forName resolves the name through the class loader that loaded this class. The
			// name strings passed in must stay in step with the actual package and type names,
			// because a rename is not caught at compile time.
			return java.lang.Class.forName(className);
		} catch (final java.lang.ClassNotFoundException e) {
			// The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError
			// so this method can be used inside the static LOGGER initializer and inline ternary
			// expressions that cannot declare checked exceptions. The cast is needed because
			// initCause returns Throwable, and the original exception is kept as the cause.
			throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
		}
	}


	/**
	 * Home interface wrapper.
	 */
	public static class Home implements java.io.Serializable {

		/**
		 * EJB Home.
		 */
		private HomeBody homeBody;


		/**
		 * Constructor that looks up the local EJB home reference, falling back
		 * to the remote one.
		 * @throws java.lang.IllegalStateException if a problem occurs looking up 
		 * the home interface in JNDI.
		 */
		public Home() throws java.lang.IllegalStateException {

			// The local failure is kept so the final message can report both causes. It stays null
			// when the local lookup returned null without throwing, and the message then shows
			// "null" for it.
			javax.naming.NamingException e1 = null;

			// Attempt to lookup the local home.
			LocalNodeLogManagerHome localHome = null;
			try {
				localHome = NodeLogManager.getLocalHome();
			} catch (final javax.naming.NamingException e) {
				// Remember the local cause instead of failing, because the remote home is still
				// tried next.
				e1 = e;
			}

			// Check the local reference.
			if (localHome != null) {
				// The remote home is only looked up when no local home was obtained, so local
				// always wins when both are bound.
				homeBody = new LocalHomeBody(localHome);
			}
			else {
				// Attempt to lookup the remote home.
				try {
					// Every lookup failure is reported as an unchecked IllegalStateException, so
					// callers of these constructors never receive a checked NamingException.
					final RemoteNodeLogManagerHome remoteHome = 
							NodeLogManager.getRemoteHome();

					// Assign the field.
					homeBody = new RemoteHomeBody(remoteHome);
				} catch (final javax.naming.NamingException e2) {
					// Throw a new IllegalStateException.
					throw new java.lang.IllegalStateException(
						"Neither the local nor the remote home interface could "
						+ "be found in JNDI.  e1={ " + e1 + " ], "
						+ "e2=[ " + e2 + " ]");
				}
			}

			// Return.
			return;
		}

		/**
		 * Constructor that looks up the local EJB home reference in the specified
		 * context, falling back to the remote one.
		 * @param contextKey JNDI context key.
		 * @throws java.lang.NullPointerException if the specified JNDI context key is
		 * <code> null </code>.
		 * @throws java.lang.IllegalStateException if a problem occurs looking up 
		 * the home interface in JNDI.
		 */
		public Home(final java.lang.String contextKey) throws java.lang.NullPointerException, java.lang.IllegalStateException {

			if (contextKey == null) {
				throw new java.lang.NullPointerException("The specified JNDI context key cannot be null.");
			}

			// Kept for the combined message, as in the no-argument constructor.
			javax.naming.NamingException e1 = null;

			// Attempt to lookup the local home.
			LocalNodeLogManagerHome localHome = null;
			try {
				// Both lookups use the same context key, so local and remote homes must be bound
				// under that one context.
				localHome = NodeLogManager.getLocalHome(contextKey);
			} catch (final javax.naming.NamingException e) {
				e1 = e;
			}

			// Check the local reference.
			if (localHome != null) {
				homeBody = new LocalHomeBody(localHome);
			}
			else {
				// Attempt to lookup the remote home.
				try {
					final RemoteNodeLogManagerHome remoteHome = 
							NodeLogManager.getRemoteHome(contextKey);

					// Assign the field.
					homeBody = new RemoteHomeBody(remoteHome);
				} catch (final javax.naming.NamingException e2) {
					// Throw a new IllegalStateException.
					throw new java.lang.IllegalStateException(
						"Neither the local nor the remote home interface could "
						+ "be found in JNDI.  e1={ " + e1 + " ], "
						+ "e2=[ " + e2 + " ]");
				}
			}

			// Return.
			return;
		}

		/**
		 * Constructor that looks up the local EJB home reference in the specified
		 * context, falling back to the remote one.
		 * @param context a JNDI context.
		 * @throws java.lang.NullPointerException if the specified JNDI context is
		 * <code> null </code>.
		 * @throws java.lang.IllegalStateException if a problem occurs looking up 
		 * the home interface in JNDI.
		 */
		public Home(final javax.naming.Context context) throws java.lang.NullPointerException, java.lang.IllegalStateException {

			if (context == null) {
				throw new java.lang.NullPointerException("The specified JNDI context cannot be null.");
			}

			// Kept for the combined message, as in the no-argument constructor.
			javax.naming.NamingException e1 = null;

			// Attempt to lookup the local home.
			LocalNodeLogManagerHome localHome = null;
			try {
				// Both lookups use the same context, so local and remote homes must be bound in
				// that one context.
				localHome = NodeLogManager.getLocalHome(context);
			} catch (final javax.naming.NamingException e) {
				e1 = e;
			}

			// Check the local reference.
			if (localHome != null) {
				homeBody = new LocalHomeBody(localHome);
			}
			else {
				// Attempt to lookup the remote home.
				try {
					final RemoteNodeLogManagerHome remoteHome = 
							NodeLogManager.getRemoteHome(context);

					// Assign the field.
					homeBody = new RemoteHomeBody(remoteHome);
				} catch (final javax.naming.NamingException e2) {
					// Throw a new IllegalStateException.
					throw new java.lang.IllegalStateException(
						"Neither the local nor the remote home interface could "
						+ "be found in JNDI.  e1={ " + e1 + " ], "
						+ "e2=[ " + e2 + " ]");
				}
			}

			// Return.
			return;
		}

		/**
		 * Constructor that accepts a Remote home interface.
		 * @param newHome the Remote home interface to wrap.
		 * @throws java.lang.NullPointerException if a <code> null </code> remote home
		 * interface is specified.
		 */
		public Home(final RemoteNodeLogManagerHome newHome) 
				throws java.lang.NullPointerException {

			// Ensure that the home is not null.
			if (newHome == null) {
				throw new java.lang.NullPointerException("The specified remote EJB home reference cannot be null.");
			}

			// The null check above ensures that the home body never holds a null home.
			homeBody = new RemoteHomeBody(newHome);
		}


		/**
		 * Constructor that accepts a Local home interface.
		 * @param newHome the Local home interface to wrap.
		 * @throws java.lang.NullPointerException if a <code> null </code> local home
		 * interface is specified.
		 */
		public Home(final LocalNodeLogManagerHome newHome) 
				throws java.lang.NullPointerException {

			// Ensure that the home is not null.
			if (newHome == null) {
				throw new java.lang.NullPointerException("The specified local EJB home reference cannot be null.");
			}

			// The null check above ensures that the home body never holds a null home.
			homeBody = new LocalHomeBody(newHome);
		}


		/**
		 * Returns an instance of the wrapped class by invoking create().
		 * @throws javax.ejb.CreateException if a problem occurs creating the EJB.
		 * @throws java.rmi.RemoteException if a remote access error occurs creating
		 * the EJB.
		 */
		public NodeLogManager create()
				throws javax.ejb.CreateException, java.rmi.RemoteException {

			// homeBody is always non-null here because every constructor either assigns it or
			// throws. The returned wrapper is a new EJB instance on each call.
			return homeBody.create();
		}


	}


	/**
	 * Local home interface wrapper.
	 */
	private static class LocalHomeBody
			implements HomeBody, java.io.Serializable {

		/**
		 * Local EJB Home.
		 */
		private LocalNodeLogManagerHome localHome;


		/**
		 * Constructor that accepts a local home.
		 * @param newHome a local EJB home instance.
		 */
		private LocalHomeBody(final LocalNodeLogManagerHome newHome) {

			localHome = newHome;
		}


		/**
		 * Returns the wrapped local EJB home instance.
		 * @return the local EJB home.
		 */
		public java.lang.Object getEJBHome() {

			return localHome;
		}


		/**
		 * Returns an instance of the wrapped class by invoking create().
		 * @throws javax.ejb.CreateException if a problem occurs creating the EJB.
		 * @throws java.rmi.RemoteException if a remote access error occurs creating
		 * the EJB.
		 */
		public NodeLogManager create()
				throws javax.ejb.CreateException, java.rmi.RemoteException {

			final LocalNodeLogManager newEJB = localHome.create();

			// This goes through the null-checking constructor, so a home that returns null from
			// create() surfaces as a NullPointerException here.
			return new NodeLogManager(newEJB);
		}
	}


	/**
	 * Remote home interface wrapper.
	 */
	private static class RemoteHomeBody
			implements HomeBody, java.io.Serializable {

		/**
		 * Remote EJB Home.
		 */
		private RemoteNodeLogManagerHome remoteHome;


		/**
		 * Constructor that accepts a remote home.
		 * @param newHome a remote EJB home instance.
		 */
		private RemoteHomeBody(final RemoteNodeLogManagerHome newHome) {

			remoteHome = newHome;
		}


		/**
		 * Returns the wrapped remote EJB home instance.
		 * @return the remote EJB home.
		 */
		public java.lang.Object getEJBHome() {

			return remoteHome;
		}


		/**
		 * Returns an instance of the wrapped class by invoking create().
		 * @throws javax.ejb.CreateException if a problem occurs creating the EJB.
		 * @throws java.rmi.RemoteException if a remote access error occurs creating
		 * the EJB.
		 */
		public NodeLogManager create()
				throws javax.ejb.CreateException, java.rmi.RemoteException {

			final RemoteNodeLogManager newEJB = remoteHome.create();

			// This goes through the null-checking constructor, so a home that returns null from
			// create() surfaces as a NullPointerException here.
			return new NodeLogManager(newEJB);
		}

	}





	/**
	 * Local EJB wrapper.
	 */
	private static class LocalBody
			implements Body, java.io.Serializable {

		/**
		 * Local EJB.
		 */
		private LocalNodeLogManager localEJB;


		/**
		 * Constructor that accepts the local EJB.
		 * @param newEJB an instance of the wrapped EJB.
		 */
		private LocalBody(final LocalNodeLogManager newEJB) {

			localEJB = newEJB;
		}


		/**
		 * Returns the wrapped local EJB instance.
		 */
		public java.lang.Object getEJB() {
			return localEJB;
		}


		/**
		 * Frees this bean.
		 */
		public void removeEJB() throws javax.ejb.EJBException, javax.ejb.RemoveException {
			// The local interface reports failures as EJBException and RemoveException, not
			// RemoteException.
			localEJB.remove();
		}


		/**
		 * Local invocation of the load method.
		 */
		public java.util.Map load(
			 com.norvono.app.console.security.UserCredentials credentials, java.util.Date fromDate, java.util.Date toDate, java.lang.String value ) {

			// No RemoteException is possible on a local call, even though Body declares one. The
			// bean's count is the row limit; 0 means no limit.
			return localEJB.load ( credentials, fromDate, toDate, value, 0L );
		}


		/**
		 * Local invocation of the selectByID method.
		 */
		public com.norvono.app.console.nodelog.NodeLogData selectByID(
			 com.norvono.app.console.security.UserCredentials credentials, java.lang.String id ) {

			return localEJB.selectByID ( credentials, id );
		}
	}


	/**
	 * Remote EJB wrapper.
	 */
	private static class RemoteBody
			implements Body, java.io.Serializable {

		/**
		 * Remote EJB.
		 */
		private RemoteNodeLogManager remoteEJB;


		/**
		 * Constructor that accepts the remote EJB.
		 * @param newEJB an instance of the wrapped EJB.
		 */
		private RemoteBody(final RemoteNodeLogManager newEJB) {

			remoteEJB = newEJB;
		}


		/**
		 * Returns the wrapped remote EJB instance.
		 */
		public java.lang.Object getEJB() {
			return remoteEJB;
		}


		/**
		 * Frees this bean.
		 */
		public void removeEJB() throws java.rmi.RemoteException, javax.ejb.RemoveException {
			// The remote interface reports failures as RemoteException and RemoveException.
			remoteEJB.remove();
		}


		/**
		 * Remote invocation of the load method that passes along RemoteExceptions.
		 */
		public java.util.Map load(
			 com.norvono.app.console.security.UserCredentials credentials, java.util.Date fromDate, java.util.Date toDate, java.lang.String value ) 
				throws java.rmi.RemoteException {

			// A RemoteException is passed straight up to the outer load, which logs it. 0: no row limit.
			return remoteEJB.load ( credentials, fromDate, toDate, value, 0L );
		}


		/**
		 * Remote invocation of the selectByID method that passes along RemoteExceptions.
		 */
		public com.norvono.app.console.nodelog.NodeLogData selectByID(
			 com.norvono.app.console.security.UserCredentials credentials, java.lang.String id ) 
				throws java.rmi.RemoteException {

			return remoteEJB.selectByID ( credentials, id );
		}
	}


	/**
	 * Interface definition for home wrappers.
	 */
	private interface HomeBody {

		/**
		 * Returns the wrapped EJB home.
		 */
		public java.lang.Object getEJBHome();


		/**
		 * Creates an instance of the wrapper class.
		 */
		public NodeLogManager create()
				throws javax.ejb.CreateException, java.rmi.RemoteException ;
	}


	/**
	 * Body interface definition for EJB wrappers.
	 */
	private interface Body {

		/**
		 * Returns the wrapped bean.
		 */
		public java.lang.Object getEJB();


		/**
		 * Removes the wrapped bean.
		 */
		public void removeEJB() throws java.lang.Exception;


		/**
		 * Wrapper for load method.
		 */
		public java.util.Map load(
			 com.norvono.app.console.security.UserCredentials credentials, java.util.Date fromDate, java.util.Date toDate, java.lang.String value ) 
				throws java.rmi.RemoteException;


		/**
		 * Wrapper for selectByID method.
		 */
		public com.norvono.app.console.nodelog.NodeLogData selectByID(
			 com.norvono.app.console.security.UserCredentials credentials, java.lang.String id ) 
				throws java.rmi.RemoteException;
	}

}
