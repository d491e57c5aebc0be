package com.norvono.module.factory.sql;

import com.norvono.core.CoreUtilities;
import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.factory.spi.AbstractFactoryObjectProvider;
import com.norvono.core.factory.spi.FactoryObjectData;
import com.norvono.core.factory.spi.FactoryObjectKey;
import com.norvono.core.factory.spi.FactoryObjectProvider;
import com.norvono.core.security.SecurityUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.NamedServiceProviderSupport;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.connect.Connector;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An implementation of FactoryObjectProvider that obtains factory object data from an SQL database.
 * The default data access implementation is obtained with {@link com.norvono.core.sql.dataaccess.DataAccessFactory} but this
 * can be specified differently by passing a custom ProviderDataAccess instance via the class constructor
 * or the {@code data-access} initialization parameter of this class.
 *
 */
public class SQLFactoryObjectProvider extends AbstractFactoryObjectProvider implements FactoryObjectProvider, NamedServiceProviderSupport.Constants {
	// -- Static Members -------------------------------------------------------

	/**
	 * The initialization parameter key for the name of the SQL data source.
	 */
	public static final String DATABASE_NAME_KEY = "database";
	
	/**
	 * The initialization parameter key for the transaction type to be used with the SQL data source.
	 */
	public static final String TRANSACTION_TYPE_KEY = "trans-type";

	/**
	 * The initialization parameter key for the data access class to use.
	 */
	public static final String DATA_ACCESS_KEY = "data-access";

	/**
	 * The value for {@code TRANSACTION_TYPE_KEY} for requirement that transactions are used.
	 */
	public static final String TYPE_TRANSACTIONAL = "transactional";
	
	/**
	 * The value for {@code TRANSACTION_TYPE_KEY} for requirement that transactions are not used.
	 */
	public static final String TYPE_NON_TRANSACTIONAL = "non-transactional";
	
	/**
	 * The value for {@code TRANSACTION_TYPE_KEY} for requirement that transactions may optionally be used.
	 */
	public static final String TYPE_ANY = "any";

	private static final Logger LOGGER = CoreUtilities.getLogger(SQLFactoryObjectProvider.class);

	// -- Construction ---------------------------------------------------------

	// -- Attributes --

	private Connector connector;
	private String dbName;
	private Boolean transactional;
	private ProviderDataAccess dataAccess;
	
	// -- Operations --
	
	/**
	 * Creates an instance of this class in an uninitialized state.
	 */
	public SQLFactoryObjectProvider() {
		// Connector and database name start unset, so getConnection uses the database name once
		// initialize has set it.
		connector = null;
		dbName = null;
		dataAccess = (ProviderDataAccess) DataAccessFactory.getDataAccess(ProviderDataAccess.class);

		if (dataAccess == null) throw new IllegalStateException(
			"The data-access implementation for '" + ProviderDataAccess.class.getName() + "' could not be found."
		);
	}

	/**
	 * Creates an instance of this class with the specified connector.
	 *
	 * @param connector the connector for connecting to the datasource.
	 * @exception NullPointerException thrown if the connector parameter is null.
	 */
	public SQLFactoryObjectProvider(Connector connector) throws NullPointerException {
		this(connector, null);
	}

	/**
	 * Creates an instance of this class with the specified connector.
	 *
	 * @param connector the connector for connecting to the datasource.
	 * @param dataAccess ProviderDataAccess instance for accessing provider data.
	 * @exception NullPointerException thrown if the connector parameter is null.
	 */
	public SQLFactoryObjectProvider(Connector connector, ProviderDataAccess dataAccess) throws NullPointerException {
		super(true);
		if (connector == null) throw new NullPointerException("The specified parameter cannot be null.");

		this.connector = connector;
		this.dbName = null;
		this.dataAccess = dataAccess;
		
		// A null data access falls back to the factory default, and construction fails if none is
		// found.
		if (this.dataAccess == null) this.dataAccess = (ProviderDataAccess) DataAccessFactory.getDataAccess(ProviderDataAccess.class);
		if (this.dataAccess == null) throw new IllegalStateException(
			"The data-access implementation for '" + ProviderDataAccess.class.getName() + "' could not be found."
		);
	}
	
	// -- Access --
	
	/**
	 * Implementation of initialization using a parsed configuration.
	 *
	 * @param config a non-null String containing configuration parameters for this object.
	 * @exception ProviderInitializationException thrown if the config parameter is null or the initialization fails.
	 */
	protected void doInitialize(String config) throws ProviderInitializationException {
		// Every failure, including a ProviderInitializationException from the Properties overload,
		// is wrapped with the raw configuration text.
		if (config == null) throw new ProviderInitializationException("The specified parameter may not be null.  This class does not have a default configuration.");
		try {
			doInitialize(AbstractServiceProvider.parseConfiguration(config, true));
		} catch (Exception e) {
			throw new ProviderInitializationException("Failed to initialize."
				+ "  initParameter=[ " + config + " ]"
				, e
			);
		}
	}

	public void initialize(Properties initParameter) throws IllegalStateException, ProviderInitializationException {
		// Holding the monitor makes check, initialize and mark one step. The provider is marked
		// only after doInitialize returns, so a failed attempt leaves it uninitialized.
		synchronized (monitor) {
			// Make sure this object has not been already been initialized.
			assertNotInitialized();
			doInitialize(initParameter);
			markInitialized();
		}
	}
	
	protected void doInitialize(Properties initParameter) throws ProviderInitializationException {
		if (initParameter == null) throw new ProviderInitializationException("The specified initialization properties cannot be null.");
		try {
			initializeNameSupport(initParameter);

			// Get the database name.
			dbName = initParameter.getProperty(DATABASE_NAME_KEY);
			if (dbName == null) throw new ProviderInitializationException("The '" + DATABASE_NAME_KEY + "' initialization property was not specified and is required.");
			
			// Get the transaction type.
			final String transType = initParameter.getProperty(TRANSACTION_TYPE_KEY);
			// A missing value and "any" both leave transactional null, which selects the
			// connection call without a transaction flag.
			if (transType == null) {
				transactional = null;
			} else if (transType.equals(TYPE_ANY)) {
				transactional = null;
			} else if (transType.equals(TYPE_TRANSACTIONAL)) {
				transactional = Boolean.TRUE;
			} else if (transType.equals(TYPE_NON_TRANSACTIONAL)) {
				transactional = Boolean.FALSE;
			} else {
				throw new ProviderInitializationException("The specified value for the '" + TRANSACTION_TYPE_KEY + "' initialization parameter is invalid."
					+ "  value=[ " + transType + " ]"
				);
			}

			// Optionally handle data access.
			final String dataAccessClass = initParameter.getProperty(DATA_ACCESS_KEY);
			// Without a data-access property, the factory default replaces whatever instance was
			// set at construction, including one passed to the constructor.
			if (dataAccessClass == null) {
				this.dataAccess = (ProviderDataAccess) DataAccessFactory.getDataAccess(ProviderDataAccess.class);
			} else {
				// Setup the corresponding data access instance.
				Class dai = Class.forName(dataAccessClass);
				this.dataAccess = (ProviderDataAccess) dai.newInstance();
			}
		} catch (ProviderInitializationException pie) {
			throw pie;
		} catch (Exception e) {
			throw new ProviderInitializationException("Failed to initialize.", e);
		}
	}

	/**
	 * Returns the Connection for this object.
	 *
	 * @return the Connection for this object.
	 * @exception SQLException thrown if the connection cannot be obtained.
	 */
	protected Connection getConnection() throws SQLException {
		// A connector, when given, takes precedence, and the database name and transaction type
		// are ignored.
		if (connector != null) {
			return connector.getConnection();
		}

		final UserContext userContext = SecurityUtilities.getCurrentUserContext();
		// The current user context goes with every connection request.
		if (transactional == null) {
			return ConnectionFactory.getConnection(dbName, userContext);
		} else {
			return ConnectionFactory.getConnection(dbName, userContext, transactional.booleanValue());
		}
	}
	
	/**
	 * Implementation of a data access method to assist in factory object creation.  An implementation may treat the
	 * {@code objectKey} as a single lookup value.  It may also allow for complex values such as a key space to
	 * uniquely qualify factory objects across the specific types of factory objects.
	 *
	 * @param objectType the type of objects to get data for.  This parameter will not be null.
	 * @param objectKey a unique indicator for a particular object of the specified type.  This parameter may be null.
	 * @param linker a non-null Linker object to be used during instantiation of the object.
	 * @return the FactoryObjectData to be used to create this particular object of the specified type and key.
	 * A value of null may be returned if an object is not found for the  type and key.
	 * @exception ProviderImplementationException if some error occurs in getting the factory object data.
	 */
	protected FactoryObjectData doGetFactoryObjectData(ProcessedName objectType, String objectKey, ObjectFactory.Linker linker) throws ProviderImplementationException {
		Object value = null;

		// Get the FactoryObjectType for the objectType.
		final String typeName = getDefaultSubstitute(objectType);
LOGGER.log(Level.FINER, "Getting factory object data for: " + typeName + " : " + objectKey);
		// Lookups go through per-thread caches. A null type means this provider does not support
		// the type.
		FactoryObjectType objType = (FactoryObjectType) objTypeCache.get(typeName).getValue();
		if (objType == null) return null;
		
		// Get the implementation name for the specified key.
		final FactoryObjectKey objKey = new FactoryObjectKey(typeName, objectKey);
		// A null implementation name means no object exists for this key.
		final String implName = (String) objImplCache.get(objKey).getValue();
		if (implName == null) return null;
		
		// Get the entity/implementation indicator and implementation class for the implementation.
		Boolean entityImpl = objType.isEntityImplementation(implName);
		// A null entity indicator means the implementation name is not valid for this type.
		if (entityImpl == null) throw new ProviderImplementationException(
			"The factory object's implementation is not a valid implementation for the factory object type."
			+ "  implName=[ " + implName + " ]"
			+ ", objectType=[ " + typeName + " ]"
			+ ", objetKey=[ " + objectKey + " ]"
		);
		Class implClass = objType.getImplementationClass(implName);
		if (implClass == null) throw new ProviderImplementationException(
			"The factory object's implementation is not a valid implementation for the factory object type."
			+ "  implName=[ " + implName + " ]"
			+ ", objectType=[ " + typeName + " ]"
			+ ", objetKey=[ " + objectKey + " ]"
		);
		
		// Get all the parameters for the provider-specific data for this object.
		Map params = (Map) objParamsCache.get(objKey).getValue();
		// Missing parameters or values are treated as empty, so resolution still runs.
		if (params == null) params = Collections.EMPTY_MAP;

		// Get the values for each parameter of this object-key combination.
		Map paramValues = (Map) objParamValuesCache.get(objKey).getValue();
		if (paramValues == null) paramValues = Collections.EMPTY_MAP;
LOGGER.log(Level.FINER, "Object parameters = " + paramValues);
		// Every value must belong to a defined parameter. A parameter without values is allowed
		// and resolves from an empty list.
		if (!params.keySet().containsAll(paramValues.keySet())) {
			throw new ProviderImplementationException(
				"There are parameter values for the object where there is no parameter defined."
				+ "  objectType=[ " + typeName + " ]"
				+ ", objectKey=[ " + objectKey + " ]"
				+ ", params=[ " + params.keySet() + " ]"
				+ ", paramValues=[ " + paramValues.keySet() + " ]"
			);
		}
		
		// Convert each parameter to its object value.
		Map resolvedValues = new TreeMap();
		for (Iterator iter = params.values().iterator(); iter.hasNext(); ) {
			final FactoryObjectParameter param = (FactoryObjectParameter) iter.next();
			// Each parameter interprets its own values; one without values gets an empty list.
			List values = (List) paramValues.get(param.getName());
			Object o = param.getValue(values == null ? Collections.EMPTY_LIST : values, linker);
			resolvedValues.put(param.getName(), o);
		}
		
		// Return the FactoryObjectData.
		return new FactoryObjectData(implClass, resolvedValues, entityImpl);
	}

	/**
	 * Returns the factory object type data for the specified type name.
	 *
	 * @param objType the name of the factory object type to get.  the objType parameter will never
	 * be null.
	 * @return the factory object type data for the specified type name or null if the factory object
	 * type is not supported by this FactoryObjectProvider.
	 * @exception ProviderImplementationException thrown if an exception occurs while getting the
	 * type data.
	 */
	protected FactoryObjectType getFactoryObjectType(String objType) throws ProviderImplementationException {
		Connection con = null;
		
		try {
			// Each lookup opens its own connection and closes it in finally, even when the query
			// fails.
			con = getConnection();
			return dataAccess.getFactoryObjectType(con, objType);
		} catch (SQLException e) {
			// SQL errors are rethrown as the provider's implementation exception.
			throw new ProviderImplementationException(e);
		} finally {
			SQLUtilities.close(con);
		}
	}

	/**
	 * Returns the implementation name for the specified key.
	 *
	 * @param objectKey the name and the encoded key of the object to the implementation for.
	 * @return the implementation name for the specified key.
	 * @exception ProviderImplementationException thrown if an exception occurs while getting the
	 * implementation name.
	 */
	protected String getImplementationName(FactoryObjectKey objectKey) throws ProviderImplementationException {
		Connection con = null;
		
		try {
			con = getConnection();
			return dataAccess.getFactoryObjectImplementation(con, objectKey.getTypeName(), objectKey.getEncodedKey());
		} catch (SQLException e) {
			throw new ProviderImplementationException(e);
		} finally {
			SQLUtilities.close(con);
		}
	}

	/**
	 * Returns all the parameters for the corresponding object key.
	 *
	 * @param objectKey the {@code FactoryObjectKey} to get parameters for.
	 * @return the parameters for the specified {@code FactoryObjectKey} and an empty Map if there
	 * are no parameters for the specified key.
	 * @exception ProviderImplementationException thrown if an exception occurs while getting the parameters.
	 */
	protected Map getParameters(FactoryObjectKey objectKey) throws ProviderImplementationException {
		Connection con = null;
		
		try {
			con = getConnection();
			return dataAccess.getFactoryObjectParameters(con, objectKey.getTypeName(), objectKey.getEncodedKey());
		} catch (SQLException e) {
			throw new ProviderImplementationException(e);
		} finally {
			SQLUtilities.close(con);
		}
	}

	/**
	 * Returns all the parameter values for the corresponding object key.
	 *
	 * @param objectKey the {@code FactoryObjectKey} to get parameters values for.
	 * @return the parameters values for the specified {@code FactoryObjectKey} and an empty Map if
	 * there are no parameter values for the specified key.  The keys of the Map are the parameter
	 * names and values are lists that contain parameter values in natural order.
	 * @exception ProviderImplementationException thrown if an exception occurs while getting the parameter values.
	 */
	protected Map getParameterValues(FactoryObjectKey objectKey) throws ProviderImplementationException {
		Connection con = null;
		
		try {
			con = getConnection();
			return dataAccess.getFactoryObjectParameterValues(con, objectKey.getTypeName(), objectKey.getEncodedKey());
		} catch (SQLException e) {
			throw new ProviderImplementationException(e);
		} finally {
			SQLUtilities.close(con);
		}
	}
	
	/**
	 * A local cache for the factory object type.
	 */
	private ThreadLocalCache objTypeCache = new ThreadLocalCache() {
		protected CachedValue obtainValue(final Object key) {
			String objType = (String) key;
			// A null type is wrapped as well, and the caller treats it as unsupported.
			FactoryObjectType type = getFactoryObjectType(objType);
			return new SimpleCachedValue(type);
		}
	};

	/**
	 * A local cache for the implementation for a specified object key.
	 */
	private ThreadLocalCache objImplCache = new ThreadLocalCache() {
		protected CachedValue obtainValue(final Object key) {
			FactoryObjectKey objKey = (FactoryObjectKey) key;
			String impl = getImplementationName(objKey);
			return new SimpleCachedValue(impl);
		}
	};

	/**
	 * A local cache for the parameters for a specified object key.
	 */
	private ThreadLocalCache objParamsCache = new ThreadLocalCache() {
		protected CachedValue obtainValue(final Object key) {
			FactoryObjectKey objKey = (FactoryObjectKey) key;

			Map map = getParameters(objKey);
			// The cached map is wrapped as unmodifiable so callers cannot change what later
			// lookups on this thread get. The wrapper needs a non-null map.
			return new SimpleCachedValue(Collections.unmodifiableMap(map));
		}
	};
	
	/**
	 * A local cache for the parameter values for a specified object key.
	 */
	private ThreadLocalCache objParamValuesCache = new ThreadLocalCache() {
		protected CachedValue obtainValue(final Object key) {
			FactoryObjectKey objKey = (FactoryObjectKey) key;

			Map map = getParameterValues(objKey);
			return new SimpleCachedValue(Collections.unmodifiableMap(map));
		}
	};
}
