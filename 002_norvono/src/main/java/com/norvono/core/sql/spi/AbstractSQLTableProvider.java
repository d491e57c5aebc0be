package com.norvono.core.sql.spi;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.sql.SQLTable;

import java.util.logging.Logger;

/**
 * <p>Convenience abstract class that provides a basis for SQL table provider
 * implementation.</p>
 * 
 * <a id="features"></a>
 * <h3>Features</h3>
 * 
 * <p>This class provides convenience capabilities for retrieving SQL tables by
 * performing the following functions:</p>
 * <ol>
 *  <li>Processing the requested table name before the table is obtained; a
 *      name that processes to <code>null</code> yields no table.</li>
 *  <li>Optionally using a per-thread cache, keyed by the original table name,
 *      that prevents tables from having to be regenerated/retrieved.</li>
 * </ol>
 * 
 * <h3>Implementation Expectations</h3>
 * 
 * <p>Subclasses implement {@link #doGetTable(ProcessedName)} to construct the
 * {@link com.norvono.core.sql.SQLTable SQLTable} for a processed name.</p>
 * 
 * @see     com.norvono.core.sql.SQLTable
 * @see     com.norvono.core.sql.spi.SQLTableProvider
 */
public abstract class AbstractSQLTableProvider
        extends AbstractNamedServiceProvider
        implements ServiceProvider, SQLTableProvider {

    private static final Logger LOGGER = Logger.getLogger(
            AbstractSQLTableProvider.class.getName());

    /**
     * <code>true</code> if the instance is keeping a cache; <code>false
     * </code> otherwise.
     * 
     * @see     #isKeepingCache()
     * @see     #setKeepingCache(boolean)
     * @see     #getTable(String)
     */
    private boolean cacheTables;

    /**
     * The thread-local cache containing the tables obtained by this instance.
     * 
     * @see     #getTable(String)
     */
    private ThreadLocalCache tableCache = new ThreadLocalCache()
    {
        
        /**
         * The key used in the cache is the original name of the table.
         */
        protected Object narrowKey(Object key)
        {
            // Cached tables are matched by the raw name passed to getTable, not by its processed
            // form, so requests with the same raw name share one entry on a thread.
            return ((ProcessedName) key).getOriginalName();
        }
        
        /**
         * Obtains the table for the specified processed name by way of
         * {@link AbstractSQLTableProvider#doGetTable(ProcessedName)}.
         */
        protected CachedValue obtainValue(Object key)
        {
            ProcessedName name = (ProcessedName) key;
            // This override declares no throws clause, so the ProviderImplementationException that
            // doGetTable may throw must be an unchecked exception.
            SQLTable table = doGetTable(name);
            return new SimpleCachedValue(table);
        }
        
    };
    
    /**
     * Constructs an instance of this class.
     * 
     * <p>If a cache is desired --the default behavior-- the tables are cached
     * on each thread to enhance performance and <b>must be refreshed upon
     * update thereof in the database</b>.</p>
     * 
     * @see     #AbstractSQLTableProvider(boolean)
     * @see     #AbstractSQLTableProvider(boolean, boolean)
     */
    protected AbstractSQLTableProvider() {
        // Caching is on unless a subclass asks otherwise.
        this(true);
    }
    
    /**
     * Constructs an instance of this class, according to the specified
     * parameter, setting the cache utilization thereof.
     * 
     * <p>If a cache is desired, the tables are cached on each thread to enhance
     * performance and <b>must be refreshed upon update thereof in the
     * database</b>.</p>
     * 
     * @param   cacheable   desired caching behavior.
     * 
     * @see     #AbstractSQLTableProvider()
     * @see     #AbstractSQLTableProvider(boolean, boolean)
     */
    protected AbstractSQLTableProvider(boolean cacheable) {
        // The instance starts uninitialized here, so getTable throws IllegalStateException until
        // the base class reports it initialized.
        this(cacheable, false);
    }

    /**
     * Constructs an instance of this class with [non]caching operation,
     * initialized according to the specified input, setting the cache
     * utilization thereof.
     * 
     * <p>If a cache is desired, the tables are cached on each thread to enhance
     * performance and <b>must be refreshed upon update thereof in the
     * database</b>.</p>
     * 
     * @param       cacheable    <code>true</code> if the cache should be
     *                          enabled; <code>false</code> otherwise.
     * @param       initialize  iff <code>true</code> the instance will be
     *                          marked as initialized and ready for use.
     * 
     * @see         #AbstractSQLTableProvider()
     * @see         #AbstractSQLTableProvider(boolean)
     */
    protected AbstractSQLTableProvider(boolean cacheable, boolean initialize) {
        super(initialize);
        LOGGER.finer("Constructing: initialized = " + initialize);
        LOGGER.finer("Constructing: caching = " + cacheable);
        // This flag is read on every getTable call and decides whether tables come from the
        // per-thread cache or are rebuilt each time.
        this.cacheTables = cacheable;
    }

    /**
     * Returns <code>true</code> if the tables are cached on a per-thread
     * basis; <code>false</code> otherwise.  The value is the one specified at
     * construction, <code>true</code> by default, or as last set by {@link
     * #setKeepingCache(boolean)}.
     * 
     * @return  <code>true</code> if the tables are cached on a per-thread
     *          basis; <code>false</code> otherwise.
     */
    protected boolean isKeepingCache() {
        return cacheTables;
    }
    
    /**
     * Sets the cache usage according to the specified input.  If the instance
     * is set to cache the table objects, the tables are cached on each thread
     * to enhance performance and <b>must be refreshed upon update thereof in
     * the database</b>.
     * 
     * @param   cacheable   <code>true</code> if the database tables are to be
     *          cached on a per-thread basis; <code>false</code> otherwise.
     * 
     * @throws  IllegalStateException   if the instance is already initialized
     *          and ready for use.
     * 
     * @see     #getTable(String)
     */
    protected void setKeepingCache(boolean cacheable)
            throws IllegalStateException
    {
        // The cache setting can only change before initialization, so a provider in use never
        // switches between cached and uncached lookups.
        assertNotInitialized();
        cacheTables = cacheable;
    }
    
    /**
     * Obtains the {@link com.norvono.core.sql.SQLTable SQLTable} for the
     * specified name.
     * 
     * @param   name    The name of the database table to wrap in the
     *                  table's object.
     * 
     * @return  The table object for the specified name, or <code>null</code>
     *          if the processed name is <code>null</code>.
     * 
     * @throws  IllegalStateException               if the instance is not yet
     *          initialized and ready for use.
     * @throws  NullPointerException                if the specified table name
     *          is <code>null</code>.
     * @throws  ProviderImplementationException   if the table cannot be
     *          constructed.
     */
    public SQLTable getTable(String name)
            throws IllegalStateException,
                   ProviderImplementationException
    {
        // This is logged before any check, so rejected requests also appear in the trace.
        LOGGER.finer("Attempting to create SQL table: " + name);
        // Initialization is checked before the name, so an uninitialized instance throws
        // IllegalStateException even for a null name.
        assertInitialized();
        if (name == null) {
            throw new NullPointerException("The specified table name may not "
                    + "be null.");
        }
        
        ProcessedName pName = processName(name);
        LOGGER.finer("Processed name=" + pName);
        // A name that processes to null yields no table, and neither the cache nor doGetTable is
        // consulted.
        if (pName == null) {
            return null;
        }
        
        SQLTable table = null;
        if (isKeepingCache()) {
            // The cache is per thread: each thread obtains its own table on first request, and a
            // table changed in the database stays stale on that thread until refreshed.
            table = (SQLTable) tableCache.get(pName).getValue();
            // The boolean logged after the name is true when the table is null.
            LOGGER.finer("Cached table found: " + pName + " / "
                    + (table == null));
        } else {
            // Without the cache, every call builds a new table through doGetTable.
            table = doGetTable(pName);
            LOGGER.finer("Table found: " + pName + " / "
                    + (table == null));
        }
        
        return table;
    }

    /**
     * Method that constructs the SQL table for the specified processed name.
     * 
     * @param   name    The name of the database table to wrap in the
     *                  table's object.
     * 
     * @return  A new table object containing the specified name.
     * 
     * @throws  ProviderImplementationException   if the table cannot be
     *          constructed.
     */
    protected abstract SQLTable doGetTable(ProcessedName name)
            throws ProviderImplementationException;
    
}
