/*
 * Hands out JDBC connections by looking up a DataSource in a JNDI context and asking it for a
 * connection. Initialization runs once, under the monitor. It turns a parsed configuration string
 * or a Properties object into flags for transactional or non-transactional use and for static or
 * dynamic authentication, plus an optional context name and an optional static user and password.
 * For each connection request, the processed database name is mapped through getDefaultSubstitute
 * to a JNDI name and looked up in the context from getJNDIContext. A context made just for that
 * request is then closed, and the connection is taken with either the static credentials or the
 * caller's credentials. A name missing from JNDI gives null rather than an exception.
 */
package com.norvono.core.sql.connect;

import com.norvono.core.naming.NamingContextFactory;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.sql.connect.spi.AbstractConnectionProvider;
import com.norvono.core.sql.connect.spi.ConnectionProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
* A connection provider that provides connections obtained from a DataSource
* that utilizes JNDI.
*/
public class DataSourceConnectionProvider extends AbstractConnectionProvider implements
		ServiceProvider, ConnectionProvider {
	/*********************************************************************************
	 * Public Static, Constants
	 ********************************************************************************/
	/**
	 * The key for the JNDI context type to obtain the InitialContext to perform
	 * the JNDI lookup.
	 */
	public static final String JNDI_CONTEXT_KEY = "jndi-context";

	/**
	 * The key used to obtain the DataSource type, used for both initialization
	 * and configuration.
	 */
	public static final String TYPE_KEY = "type";

	/**
	 * The key used to obtain the Authentication type, used for both
	 * initialization and configuration.
	 */
	public static final String AUTHENTICATION_KEY = "authentication";

	/**
	 * The key used to obtain the user name, used for both initialization and
	 * configuration.
	 */
	public static final String USER_NAME_KEY = "user";

	/**
	 * The key used to obtain the password, used for both initialization and
	 * configuration.
	 */
	public static final String PASSWORD_KEY = "password";

	/**
	 * Indicates service provides transactional data sources only.
	 */
	public static final String TYPE_TRANSACTIONAL = "transactional";

	/**
	 * Indicates service provides non-transactional data sources only.
	 */
	public static final String TYPE_NON_TRANSACTIONAL = "non-transactional";

	/**
	 * Indicates service provides both transactional and non-transactional data
	 * sources.
	 */
	public static final String TYPE_BOTH = "both";

	/**
	 * Indicates the service only supports statically authenticated data
	 * sources.
	 */
	public static final String AUTHENTICATION_STATIC = "static";

	/**
	 * Indicates the service only supports dynamically authenticated data
	 * sources.
	 */
	public static final String AUTHENTICATION_DYNAMIC = "dynamic";

	/**
	 * Indicates teh service supports both statically and dynamically
	 * authenticated data sources.
	 */
	public static final String AUTHENTICATION_BOTH = "both";

	/**
	 * The logger used by this class.
	 */
	private static final Logger LOGGER =
			Logger.getLogger(DataSourceConnectionProvider.class.getName());

	/*********************************************************************************
	 * Private Members
	 ********************************************************************************/
	private String contextName = null;

	/**
	 * Set only after every check in doInitialize passes, and only together with staticPassword;
	 * null means doGetConnection calls getConnection() with no credentials.
	 */
	private String staticUserName = null;

	private String staticPassword = null;

	/**
	 * Creates a new instance of DataSourceConnectionProvider.
	 */
	public DataSourceConnectionProvider() {
		super();
		LOGGER.fine("Constructing...");
	}

	/*********************************************************************************
	 * Implementation of ServiceProvider
	 ********************************************************************************/
	protected void doInitialize(String initParameter)
			throws ProviderInitializationException {
		// A null string takes the default path; otherwise the parsed properties go through the
		// same path as initialize(Properties), and any failure, including a
		// ProviderInitializationException from that path, is wrapped with the original string in
		// the message.
		LOGGER.fine("Initializing: " + initParameter);
		if (initParameter == null) {
			doInitialize((Properties) null);
		} else {
			try {
				doInitialize(AbstractServiceProvider.parseConfiguration(
						initParameter, true));
			} catch (Exception e) {
				throw new ProviderInitializationException(
						"Failed to initialize.  initParameter=[ "
								+ initParameter + " ]", e);
			}
		}
	}

	/**
	 * @see ServiceProvider#initialize(Properties)
	 */
	public void initialize(Properties properties) throws IllegalStateException,
			ProviderInitializationException {
		LOGGER.fine("Initializing: " + properties);
		// The monitor keeps two callers from both passing assertNotInitialized; markInitialized is
		// reached only when doInitialize returns normally.
		synchronized (monitor) {
			assertNotInitialized();
			doInitialize(properties);
			markInitialized();
		}
	}

	protected void doInitialize(Properties properties)
			throws ProviderInitializationException {
		// Null properties give the defaults: transactional only and statically authenticated only,
		// with no context name (so each lookup uses a new InitialContext) and no static
		// credentials.
		if (properties == null) {
			initializeNameSupport(properties);
			setProvidesTransactional(true);
			setProvidesNonTransactional(false);
			setProvidesStaticallyAuthenticated(true);
			setProvidesDynamicallyAuthenticated(false);
			LOGGER.fine("Initialized with default setting.");
		} else {
			try {
				initializeNameSupport(properties);
				// When this key is absent, contextName stays null, which makes getJNDIContext
				// create a fresh InitialContext per request and makes closeOwnedContext close it
				// afterwards.
				contextName = properties.getProperty(JNDI_CONTEXT_KEY);
				LOGGER.finer("Context Name = " + contextName);

				String transactionType = properties.getProperty(TYPE_KEY);
				// A missing type means transactional only; any value other than the three
				// constants, for example "xa", throws, and the first catch below rethrows it
				// unchanged.
				if (transactionType == null) {
					setProvidesTransactional(true);
					setProvidesNonTransactional(false);
				} else if (transactionType.equals(TYPE_TRANSACTIONAL)) {
					setProvidesTransactional(true);
					setProvidesNonTransactional(false);
				} else if (transactionType.equals(TYPE_NON_TRANSACTIONAL)) {
					setProvidesTransactional(false);
					setProvidesNonTransactional(true);
				} else if (transactionType.equals(TYPE_BOTH)) {
					setProvidesTransactional(true);
					setProvidesNonTransactional(true);
				} else {
					throw new ProviderInitializationException(
							"The specified transaction type was not valid.  type=[ "
									+ transactionType + " ]");
				}
				LOGGER.finer("Transactional Type = " + transactionType);

				// Same mapping as the transaction type: missing means static only, and "both"
				// turns on both flags.
				String authenticationType = properties.getProperty(AUTHENTICATION_KEY);
				if (authenticationType == null) {
					setProvidesStaticallyAuthenticated(true);
					setProvidesDynamicallyAuthenticated(false);
				} else if (authenticationType.equals(AUTHENTICATION_STATIC)) {
					setProvidesStaticallyAuthenticated(true);
					setProvidesDynamicallyAuthenticated(false);
				} else if (authenticationType.equals(AUTHENTICATION_DYNAMIC)) {
					setProvidesStaticallyAuthenticated(false);
					setProvidesDynamicallyAuthenticated(true);
				} else if (authenticationType.equals(AUTHENTICATION_BOTH)) {
					setProvidesStaticallyAuthenticated(true);
					setProvidesDynamicallyAuthenticated(true);
				} else {
					throw new ProviderInitializationException(
							"The specified authentication type was not valid.  authenticatio=[ "
									+ authenticationType + " ]");
				}
				LOGGER
						.finer("Authentication Type = "
								+ authenticationType);

				String userName = properties.getProperty(USER_NAME_KEY);
				String password = properties.getProperty(PASSWORD_KEY);
				// Static credentials are refused only for "dynamic"; with "both" they are accepted
				// and used whenever the caller asks for a connection without credentials.
				if (userName != null || password != null) {
					if (AUTHENTICATION_DYNAMIC.equals(authenticationType)) {
						throw new ProviderInitializationException(
								"A user name and/or password was specified for a provider that "
										+ "only allows dynamic authentication where the caller must specify "
										+ "the user name and password.  You may only specify a static "
										+ "user name and password if statically authenticated "
										+ "connections are supported.  user=[ " + userName
										+ " ], password=[ "
										+ (password == null ? password
												: "******") + " ], "
										+ "authentication=[ "
										+ authenticationType + " ]");
					}
				}

				// Exactly one of the two being set is an error: user=app with no password throws
				// here, while neither being set leaves both fields null.
				if ((userName != null && password == null)
						|| (userName == null && password != null)) {
					throw new ProviderInitializationException(
							"If the one of the user name or password is specified, then both"
									+ " must be specified.  userName=[ " + userName
									+ " ], password=[ "
									+ (password == null ? password : "*******")
									+ " ]");
				}

				this.staticUserName = userName;
				this.staticPassword = password;
			} catch (ProviderInitializationException e) {
				throw e;
			} catch (Exception e) {
				throw new ProviderInitializationException(
						"Failed to initialize.", e);
			}
		}
	}

	/*********************************************************************************
	 * Implementation of AbstractConnectionProvider
	 ********************************************************************************/
	protected Connection doGetConnection(ProcessedName databaseName,
			Boolean transactional) throws SQLException,
			ProviderImplementationException {
		LOGGER.fine("Connection Requested: databaseName=[ " + databaseName
						+ " ], transactional=[ " + transactional + " ]");
		DataSource dataSource = null;
		// The lookup uses the substituted name, not the processed database name itself.
		String jndiName = getDefaultSubstitute(databaseName);
		LOGGER.finer("Substituted JNDI Name = " + jndiName);
		Context context = null;
		try {
			// Getting the context sits inside the try, so a failure to create it is handled as a
			// NamingException below, with context still null.
			context = getJNDIContext();
			LOGGER.finer("Requesting data source!");
			dataSource = (DataSource) context.lookup(jndiName);
			LOGGER.finer("Obtained data source!");
		} catch (NameNotFoundException e) {
			LOGGER.finer("JNDI name was not found: " + jndiName);
			return null;
		} catch (NamingException e) {
			LOGGER.severe("Naming exception during lookup: " + jndiName);
			LOGGER.severe("Objects bound in context: ");

			// Lists the root bindings only as a diagnostic; any failure here, including a null
			// context when getJNDIContext itself threw, falls into the inner catch, so the lookup
			// failure is still the exception thrown.
			try {
				NamingEnumeration bindings = context.list("/");
				while (bindings.hasMore()) {
					LOGGER.severe(bindings.next().toString());
				}
			} catch (Exception el) {
				LOGGER.severe("COULD NOT DETERMINE!!!!");

			}

			throw new ProviderImplementationException(
					"Failed to perform JNDI lookup.", e);
		} finally {
			// Runs on the null return and on the throw as well, so a per-request context is closed
			// on every path.
			closeOwnedContext(context);
		}

		LOGGER.finer("Obtaining connection from DataSource....");
		// The pairing check in doInitialize means a non-null user name always comes with a
		// non-null password; the transactional argument is only logged and does not affect which
		// call is made.
		if (staticUserName != null) {
			return dataSource.getConnection(staticUserName, staticPassword);
		} else {
			return dataSource.getConnection();
		}
	}

	protected Connection doGetConnection(ProcessedName databaseName,
			String userName, String password, Boolean transactional)
			throws SQLException, ProviderImplementationException {
		// Only the user name is logged; the password is left out of the message.
		LOGGER.fine("Dynamically authenticated connection Requested: databaseName=[ "
						+ databaseName + " ], userName=[ " + userName
						+ " ], transactional=[ " + transactional + " ]");
		// Same lookup and context handling as the static variant, but without listing bindings on
		// failure.
		DataSource dataSource = null;
		String jndiName = getDefaultSubstitute(databaseName);
		LOGGER.finer("Substituted JNDI Name = " + jndiName);
		Context context = null;
		try {
			context = getJNDIContext();
			LOGGER.finer("Requesting data source!");
			dataSource = (DataSource) context.lookup(jndiName);
			LOGGER.finer("Obtained data source!");
		} catch (NameNotFoundException e) {
			LOGGER.finer("JNDI name was not found: " + jndiName);
			return null;
		} catch (NamingException e) {
			LOGGER.severe("Naming exception during lookup: " + jndiName);
			throw new ProviderImplementationException(
					"Failed to perform JNDI lookup.", e);
		} finally {
			closeOwnedContext(context);
		}

		LOGGER.finer("Obtaining connection from DataSource....");
		// The caller's credentials are passed straight to the DataSource, whatever static
		// credentials were configured.
		return dataSource.getConnection(userName, password);
	}

	/*********************************************************************************
	 * Protected, Helper Methods
	 ********************************************************************************/
	/**
	 * @return the JNDI context used by this service provider.
	 * @throws NamingException
	 *             if obtaining the context fails.
	 */
	protected Context getJNDIContext() throws NamingException {
		// The choice here must match closeOwnedContext: only the InitialContext made in this
		// branch is closed after each lookup.
		if (this.contextName == null) {
			return new InitialContext();
		} else {
			return NamingContextFactory.getContext(contextName);
		}
	}

	/**
	 * Closes a context that getJNDIContext made for this request alone (no context name is set).
	 */
	private void closeOwnedContext(Context context) {
		// A context from NamingContextFactory is left open because it was not created for this
		// request; a close failure is logged at finer level so it does not replace the lookup
		// result.
		if (context != null && this.contextName == null) {
			try {
				context.close();
			} catch (NamingException e) {
				LOGGER.finer("Failed to close JNDI context.");
			}
		}
	}
}
