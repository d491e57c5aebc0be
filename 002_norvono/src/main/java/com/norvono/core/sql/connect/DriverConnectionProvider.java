package com.norvono.core.sql.connect;

import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.sql.connect.spi.AbstractConnectionProvider;
import com.norvono.core.sql.connect.spi.ConnectionProvider;
import com.norvono.core.util.PropertiesUtilities;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Set;

/**
* A connection provider that obtains connections from the JDBC DriverManager.
* 
* All driver properties that are specified when initializing need to be prefixed
* with properties. (e.g. 'properties.user' instead of just 'user').
* 
*/
public class DriverConnectionProvider extends AbstractConnectionProvider
		implements ServiceProvider, ConnectionProvider {
	/*********************************************************************************
	 * Public Static, Constants
	 ********************************************************************************/
	/**
	 * The initialization property key used to obtain the JDBC driver class.
	 */
	public static final String DRIVER_CLASS_KEY = "driver-class";

	/**
	 * The initialization property key used to obtain the JDBC URL.
	 */
	public static final String URL_KEY = "url";

	/**
	 * The initialization property key used to obtain the other properties.  
	 * This can be specified as 1..n.
	 * 
	 * Optional.
	 */
	public static final String PROPERTIES_KEY_BASE = "properties";

	/**
	 * The key used to specify the commit mode.
	 * 
	 * Optional.  Default: manual
	 */
	public static final String COMMIT_MODE_KEY = "commit-mode";

	/**
	 * The key used to specify the authentication type.
	 * 
	 * Optional.  Default: static
	 */
	public static final String AUTHENTICATION_KEY = "authentication";
	
	/**
	 * The key used to specify the property key for the user name if
	 * dynamic credentials are specified.
	 * 
	 * Optional.  Default: "user"
	 */
	public static final String USER_NAME_PROPERTY_KEY = "user-property";

	/**
	 * The key used to specify the property key for the password if
	 * dynamic credentials are specified.
	 * 
	 * Optional.  Default: "password"
	 */
	public static final String PASSWORD_PROPERTY_KEY = "password-property";

	/**
	 * The key used to obtain the user name, used for both initialization and
	 * configuration.
	 * 
	 * Optional.  The 'user' property can be specified through the properties as well.
	 */
	public static final String USER_NAME_KEY = "user";

	/**
	 * The key used to specify the password, used for both initialization and
	 * configuration.
	 * 
	 * Optional.  The 'password' property can be specified through the properties as well.
	 */
	public static final String PASSWORD_KEY = "password";

	/**
	 * The commit mode that indicates manual commit.
	 */
	public static final String COMMIT_MANUAL = "manual";

	/**
	 * The commit mode that indicates auto commit.
	 */
	public static final String COMMIT_AUTO = "auto";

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

	/*********************************************************************************
	 * Members
	 ********************************************************************************/
	private Class driverClass = null;

	private String url = null;

	/**
	 * Holds the "properties."-prefixed sub-properties. The code treats null as meaning no driver
	 * properties were configured.
	 */
	private Properties properties = null;

	/**
	 * Created only for "dynamic" or "both" authentication, and null otherwise.
	 */
	private ThreadLocal localProps = null;
	
	private boolean autoCommit;
	
	private String staticUserName = null;
	
	private String staticPassword = null;
	
	private String userNamePropKey = null;
	
	private String passwordPropKey = null;
	
	/*********************************************************************************
	 * CTOR's
	 ********************************************************************************/
	public DriverConnectionProvider() {
		super();
	}

	/*********************************************************************************
	 * Implementation of abstract methods
	 ********************************************************************************/
	protected Set getNamedSupportSubstituteSet() {
		return null;
	}

	protected void doInitialize(String initParameter)
			throws ProviderInitializationException {
		// Unlike the DataSource provider, this provider has no defaults, so a null parameter is
		// rejected.
		if (initParameter == null) {
			throw new ProviderInitializationException(
					"The specified initialization parameter cannot be null.");
		}

		try {
			doInitialize(AbstractServiceProvider
					.parseConfiguration(initParameter, true));
		} catch (Exception e) {
			throw new ProviderInitializationException(
					"Failed to initialize.  initParameter=[ " + initParameter
							+ " ]", e);
		}
	}

	/**
	 * @see ServiceProvider#initialize(Properties)
	 */
	public void initialize(Properties properties) throws IllegalStateException,
			ProviderInitializationException {
		synchronized (monitor) {
			assertNotInitialized();
			doInitialize(properties);
			markInitialized();
		}
	}

	protected void doInitialize(Properties properties)
			throws ProviderInitializationException {
		if (properties == null) {
			throw new ProviderInitializationException(
					"The specified initialization properties cannot be null.");
		}

		// This provider is always non-transactional only, whatever the configuration says.
		setProvidesTransactional(false);
		setProvidesNonTransactional(true);
		
		try {
			initializeNameSupport(properties);
			// Loading the class lets older drivers register themselves with DriverManager. A
			// missing driver-class key makes Class.forName(null) throw NullPointerException, which
			// is wrapped at the end as "Failed to initialize."
			this.driverClass = Class.forName(properties.getProperty(DRIVER_CLASS_KEY));
			
			this.url = properties.getProperty(URL_KEY);
			// Checked after the driver is loaded, so a bad driver class is reported before a
			// missing URL.
			if (this.url == null) {
				throw new ProviderInitializationException(
						"The 'url' initialization property is required and was not provided.");
			}

			this.properties = PropertiesUtilities.getSubProperties(properties, PROPERTIES_KEY_BASE);

			// A missing commit mode means manual, so every connection gets autoCommit false.
			String commitModeValue = properties.getProperty(COMMIT_MODE_KEY);
			if (commitModeValue == null) {
				this.autoCommit = false;
			} else if (commitModeValue.equals(COMMIT_AUTO)) {
				this.autoCommit = true;
			} else if (commitModeValue.equals(COMMIT_MANUAL)) {
				this.autoCommit = false;
			} else {
				throw new ProviderInitializationException(
						"The specified commit mode was not valid.  commitMode=[ "
								+ commitModeValue + " ]");
			}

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
				// Per-thread property copies are needed only when callers can supply their own
				// credentials.
				this.localProps = new ThreadLocal();
			} else if (authenticationType.equals(AUTHENTICATION_BOTH)) {
				setProvidesStaticallyAuthenticated(true);
				setProvidesDynamicallyAuthenticated(true);
				this.localProps = new ThreadLocal();
			} else {
				throw new ProviderInitializationException(
						"The specified authentication type was not valid.  authenticatio=[ "
								+ authenticationType + " ]");
			}
			
			String userNamePropertyKey = properties.getProperty(USER_NAME_PROPERTY_KEY);
			String passwordPropertyKey = properties.getProperty(PASSWORD_PROPERTY_KEY);
			
			// Custom credential property keys are only meaningful when driver properties exist,
			// and they are refused when authentication is explicitly "static".
			if (userNamePropertyKey != null || passwordPropertyKey != null) {
				if (this.properties == null) {
					throw new ProviderInitializationException(
							"Cannot specify the user-name property key and password property key when the '"
									+ PROPERTIES_KEY_BASE + ".1' property has NOT been specified.");
				} else if (AUTHENTICATION_STATIC.equals(authenticationType)) {
					throw new ProviderInitializationException(
							"Cannot specify the user-name property key and password property key when " +
							"authentication type is set to 'staitc-only'");
				}
			}
			
			// By default the keys "user" and "password" are written into the driver properties.
			this.userNamePropKey = userNamePropertyKey == null ? USER_NAME_KEY : userNamePropertyKey;
			this.passwordPropKey = passwordPropertyKey == null ? PASSWORD_KEY : passwordPropertyKey;
			
			String userName = properties.getProperty(USER_NAME_KEY);
			String password = properties.getProperty(PASSWORD_KEY);
			// Top-level credentials cannot be combined with driver properties, so static
			// credentials then have to be given as properties.user and properties.password. They
			// are also refused for dynamic-only authentication.
			if (userName != null || password != null) {
				if (this.properties != null) {
					throw new ProviderInitializationException(
							"Cannot specify user-name and password if the '"
									+ PROPERTIES_KEY_BASE + ".1' property has been specified.");
				} else if (AUTHENTICATION_DYNAMIC.equals(authenticationType)) {
					throw new ProviderInitializationException(
							"Cannot specify the user-name and password if the authentication type is set to 'dynamic-only'");

				}
			}

			// User name and password must be given together or not at all. For example, user=a
			// without password fails here.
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
			throw new ProviderInitializationException("Failed to initialize.",
					e);
		}
	}

	/*********************************************************************************
	 * Implementation of AbstractConnectionProvider
	 ********************************************************************************/
	protected final Connection doGetConnection(ProcessedName databaseName,
			Boolean transactional) throws SQLException,
			ProviderImplementationException {
		// Both overloads are final and delegate to overloads that take no name, so subclasses
		// customize by overriding those instead.
		return doGetConnection();
	}

	protected final Connection doGetConnection(ProcessedName databaseName,
			String userName, String password, Boolean transactional)
			throws SQLException, ProviderImplementationException {
		return doGetConnection(userName, password);
	}

	protected Connection doGetConnection() throws SQLException,
			ProviderImplementationException {
		Connection connection = null;
		String url = getURL();
		Properties properties = getProperties();
		String userName = getUserName();
		String password = getPassword();
		
		// Driver properties win over static credentials, which win over a URL-only connection. If
		// properties exist, top-level credentials were already refused at initialization.
		if (properties != null) {
			connection = DriverManager.getConnection(url, properties);
		} else if (this.staticUserName != null) {
			connection = DriverManager.getConnection(url, userName, password);
		} else {
			connection = DriverManager.getConnection(url);
		}
		
		// Applied to every new connection so that the configured commit mode, not the driver
		// default, is in effect.
		connection.setAutoCommit(getAutoCommit());
		
		return connection; 
	}

	protected Connection doGetConnection(String userName, String password)
			throws SQLException, ProviderImplementationException {
		Connection connection = null;
		String url = getURL();
		Properties properties = getProperties();
		String user = userName;
		String pass = password;
		
		// Credentials are written into a per-thread copy, so the shared properties object is never
		// mutated and concurrent callers cannot overwrite each other's credentials before
		// getConnection. This path requires localProps, which exists only for "dynamic" or "both"
		// authentication.
		if (properties != null) {
			// each thread reuses its own copy of the driver properties
			Properties threadProperties = (Properties)this.localProps.get();
			if (threadProperties == null) {
				threadProperties = new Properties();
				// The copy is made once per thread and then reused. Only the two credential
				// entries are overwritten on each call.
				threadProperties.putAll(properties);
				this.localProps.set(threadProperties);
			}
			
			// Properties.setProperty rejects null values, so a null user name or password here
			// throws NullPointerException.
			threadProperties.setProperty(getUserNamePropertyKey(), user);
			threadProperties.setProperty(getPasswordPropertyKey(), pass);
			
			connection = DriverManager.getConnection(url, threadProperties);
		} else {
			// Without driver properties, the caller's credentials are passed to the driver
			// directly.
			connection = DriverManager.getConnection(url, user, pass);
		}
		
		connection.setAutoCommit(getAutoCommit());
		
		return connection; 
	}

	/*********************************************************************************
	 * Protected, Helper Methods
	 ********************************************************************************/
	protected boolean getAutoCommit() {
		return this.autoCommit;
	}
	
	/**
	 * @return the URL used to obtain connections.
	 */
	protected String getURL() {
		return this.url;
	}

	/**
	 * @return the driver class used to load JDBC drivers
	 */
	protected Class getDriverClass() {
		return this.driverClass;
	}

	/**
	 * @return the user name used for static authentication.
	 */
	protected String getUserName() {
		return this.staticUserName;
	}

	/**
	 * @return the password used for static authentication.
	 */
	protected String getPassword() {
		return this.staticPassword;
	}

	/**
	 * @return the user name property key.
	 */
	protected String getUserNamePropertyKey() {
		return this.userNamePropKey;
	}

	/**
	 * @return the password property key.
	 */
	protected String getPasswordPropertyKey() {
		return this.passwordPropKey;
	}


	/**
	 * @return the properties used to obtain connections.
	 */
	protected Properties getProperties() {
		return this.properties;
	}
}
