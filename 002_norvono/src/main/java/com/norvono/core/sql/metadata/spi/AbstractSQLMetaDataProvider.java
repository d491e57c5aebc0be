package com.norvono.core.sql.metadata.spi;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.NamedServiceProviderSupport;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.sql.metadata.SQLTableMetaData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public abstract class AbstractSQLMetaDataProvider extends AbstractServiceProvider implements ServiceProvider, SQLMetaDataProvider, NamedServiceProviderSupport.Constants {
	public static final String TABLE_SUPPORT_KEY_BASE = "table-support";
	public static final String TABLE_EXCLUDE_KEY_BASE = "table-exclude";
	
	protected static final Map DEFAULT_TABLE_ALIAS_MAP;
	
	static {
		// The short keys "support" and "exclude" alias the full attribute base names. The map is
		// read-only once assigned.
		Map aliasMap = new HashMap();
		
		try {
			aliasMap.put("support",TABLE_SUPPORT_KEY_BASE);
			aliasMap.put("exclude",TABLE_EXCLUDE_KEY_BASE);			
		} finally {
			DEFAULT_TABLE_ALIAS_MAP = Collections.unmodifiableMap(aliasMap);
		}
	}
	
	private static final Logger LOGGER = Logger.getLogger(AbstractSQLMetaDataProvider.class.getName());
	
	private boolean cacheMetaData;
	
	/**
	 * The cache is per thread, so each thread does its own first lookup of a table.
	 */
	private ThreadLocalCache tableCache = new ThreadLocalCache() {
		protected Object narrowKey(Object key) {
			if (key == null) return null;
			
			// Entries are keyed by the original, unprocessed name.
			key = ((ProcessedName) key).getOriginalName();
		
			LOGGER.finer("NARROWED KEY = " + key);
			
			return key;
		}

		// Called on a cache miss. A null result from doGetTable is wrapped and returned like any
		// other value.
		protected CachedValue obtainValue(Object key) {
			LOGGER.fine("Table not found in cache, attempting to obtain from provider...");
			
			ProcessedName pn = (ProcessedName) key;
			
			SQLTableMetaData tmd = doGetTable(pn);
			
			return new SimpleCachedValue(tmd);
		}
	};
	
	private NamedServiceProviderSupport tableNameSupport;
	
	protected AbstractSQLMetaDataProvider() {
		this(true,false);
	}
	
	protected AbstractSQLMetaDataProvider(boolean cache) {
		this(cache,false);
	}
	
	protected AbstractSQLMetaDataProvider(boolean cache, boolean initialize) {
		super(initialize);
		
		// When initializing here, name support gets only the default alias map and no properties.
		// Otherwise initializeNameSupport must run before any name is processed.
		if (initialize) {
			tableNameSupport = new NamedServiceProviderSupport(DEFAULT_TABLE_ALIAS_MAP);
			
			tableNameSupport.initialize((Properties) null);
		}
		
		cacheMetaData = cache;
		
		LOGGER.finer("Constructing: initialized = " + initialize);
		LOGGER.finer("Constructing: caching = " + cache);
	}
	
	
	// NAME PROCESSING MANAGEMENT
	
	protected NamedServiceProviderSupport createTableNameSupport() {
		return new NamedServiceProviderSupport(getTableNameSubstituteSet(), getTableNameAliasMap(), getTableNamePrincipalSubstitute());
	}
	
	/**
	 * Returns a map containing the base key names for the
	 * support and exclude attributes for the table name support.
	 */
	protected Map getTableNameAliasMap() {
		return DEFAULT_TABLE_ALIAS_MAP;
	}
	
	/**
	 * <p>
	 * Returns a set that provides global table name substitutions.  By default
	 * this implementation returns null.
	 * </p>
	 */
	protected Set getTableNameSubstituteSet() {
		return null;
	}
	
	/**
	 * <p>
	 * Returns the principal table name substitute value.  This is by default the first value
	 * retrieved from the set returned from {@link #getTableNameSubstituteSet()}.
	 * </p>
	 * 
	 * @see #getTableNameSubstituteSet()
	 */
	protected String getTableNamePrincipalSubstitute() {
		// A null or empty set yields null. For an unordered set, "first" is whichever element
		// iteration returns first.
		Set subs = getTableNameSubstituteSet();
		
		if (subs == null) return null;
		if (subs.size() == 0) return null;
		
		return (String) subs.iterator().next();
	}
	
	protected final NamedServiceProviderSupport getTableNameSupport() {
		return tableNameSupport;
	}
	
	/**
	 * <p>
	 * Initializes the {@link NamedServiceProviderSupport} instance used for table
	 * name support for this instance.
	 * </p>
	 */
	protected final void initializeNameSupport(Properties props) throws IllegalStateException {
		// Only allowed before initialization. The overridable get* hooks decide the substitutes
		// and aliases used.
		assertNotInitialized();
		tableNameSupport = createTableNameSupport();
		tableNameSupport.initialize(props);
	}
	
	/**
	 * Attempts to take the table name specified for processing
	 * and returns a {@link ProcessedName} object containing
	 * the processed table name and other name meta data.
	 * 
	 * @return an object containing the processed name, or {@code null} if the specified name is not supported, according to the configuration of this instance.
	 */
	protected ProcessedName processTableName(String tableName) {
		NamedServiceProviderSupport support = getTableNameSupport();
		
		// Name support exists only after the initializing constructor or initializeNameSupport has
		// run.
		if (support == null) throw new IllegalStateException("You must call baseInitialize(Properties) before processing any names.");
		
		return support.processName(tableName);
	}
	
	/**
	 * <p>
	 * Returns true if caching should be enabled for this instance.
	 * </p>
	 * 
	 * @see #getTable(String)
	 */
	protected boolean isKeepingCache() {
		return cacheMetaData;
	}
	
	/**
	 * <p>
	 * Sets the caching property ensuring success by first asserting
	 * that this instance is not already initialized.
	 * </p>
	 */
	protected void setKeepingCache(boolean cache) throws IllegalStateException {
		// Caching cannot be switched once the instance is initialized.
		assertNotInitialized();
		cacheMetaData = cache;
	}
	
	// TABLE META DATA MANAGEMENT

	/**
	 * @see com.norvono.core.sql.metadata.spi.SQLMetaDataProvider#getTable(String)
	 */
	public SQLTableMetaData getTable(String tableName) throws IllegalStateException, ProviderImplementationException {
		LOGGER.finer("Attempting to obtain table meta data: " + tableName);
		// The initialization check comes before the null check, so an uninitialized instance fails
		// with IllegalStateException even for a null name.
		assertInitialized();

		if (tableName == null) throw new NullPointerException("The specified table name may not be null.");

		ProcessedName pn = processTableName(tableName);
		
		LOGGER.finer("Processed name=" + pn);
		
		// A null processed name means the name is not supported by the configuration. No provider
		// lookup is made.
		if (pn == null) return null;

		SQLTableMetaData meta=null;
		
		if (isKeepingCache()) {
			LOGGER.finer("Keeping cache.... attempting to get table....");
			// cache enabled, attempt to get....
			meta = (SQLTableMetaData) tableCache.get(pn).getValue();
			
			LOGGER.finer("Table found: " + pn + " / " + (meta != null));
		} else {
			LOGGER.finer("Attempting to get table without cache....");
			// cache disabled, route to doGetTable
			meta = doGetTable(pn);
			
			LOGGER.finer("Table found: " + pn + " / " + (meta != null));
		}
		
		return meta;
	}

	/**
	 * Subclasses return the table's metadata, or null if it is not found. With caching on, this is
	 * called at most once per original name per thread.
	 */
	protected abstract SQLTableMetaData doGetTable(ProcessedName pn) throws ProviderImplementationException;
}
