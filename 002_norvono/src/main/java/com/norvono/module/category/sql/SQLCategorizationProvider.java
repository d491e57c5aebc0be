/*
 * Supplies categorization data from a database. A data-access object loads a categorization's
 * active categories over a connection that comes either from a supplied Connector or from
 * ConnectionFactory by database name. Requests enter through doGetCategorizationData and go
 * through a ThreadLocalCache keyed by the categorization's original name. When the cache needs a
 * value, it calls loadCategorizationData, which opens, uses and closes one connection. Without a
 * Connector, initialize must run first to set the database name and transaction type that
 * getConnection depends on.
 */
package com.norvono.module.category.sql;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.category.spi.AbstractCategorizationProvider;
import com.norvono.core.category.spi.CategorizationData;
import com.norvono.core.category.spi.CategorizationProvider;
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
import java.util.Properties;
import java.util.Set;

public class SQLCategorizationProvider extends AbstractCategorizationProvider implements CategorizationProvider,NamedServiceProviderSupport.Constants
{
    public static final String DATABASE_NAME_KEY = "database";
    public static final String TRANSACTION_TYPE_KEY = "trans-type";
    public static final String DATA_ACCESS_KEY = "data-access";
    
    public static final String TYPE_TRANSACTIONAL = "transactional";
    public static final String TYPE_NON_TRANSACTIONAL = "non-transactional";
    public static final String TYPE_ANY = "any";
    
    
    private Connector connector = null;
    private String dbName = null;
    /**
     * Null means any connection type is acceptable; TRUE or FALSE requests a transactional or a
     * non-transactional connection.
     */
    private Boolean transactional;
    private ProviderDataAccess dataAccess;
    
    
    public SQLCategorizationProvider ()
    {
        // The data-access object comes from DataAccessFactory; initialization may replace it
        // later.
        this.dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess(ProviderDataAccess.class);
        if ( this.dataAccess == null )
            throw new IllegalStateException("The data-access implementation for '" +ProviderDataAccess.class.getName()+ "' could not be found.");
    }
    
    public SQLCategorizationProvider (Connector connector) throws NullPointerException
    {
        this(connector, null);
    }
    
    public SQLCategorizationProvider (Connector connector, ProviderDataAccess dataAccess) throws NullPointerException
    {
        super(true);
        if ( connector == null )
            throw new NullPointerException("The specified parameter cannot be null.");
        this.connector = connector;
        this.dbName = null;
        this.dataAccess = dataAccess;
        // A null argument falls back to the factory's ProviderDataAccess, and construction fails
        // if neither source yields one.
        if ( this.dataAccess == null )
            this.dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess(ProviderDataAccess.class);
        if ( this.dataAccess == null )
            throw new IllegalStateException("The data-access implementation for '" +ProviderDataAccess.class.getName()+ "' could not be found.");
    }
    
    protected void doInitialize (String initParameter) throws ProviderInitializationException
    {
        if ( initParameter == null )
            throw new ProviderInitializationException("The specified parameter may not be null.  This class does not have a default configuration.");
        try
        {
            // Any Exception from parsing the string, or from initializing with its result, is
            // rewrapped with the raw parameter in the message.
            doInitialize(AbstractServiceProvider.parseConfiguration(initParameter, true));
        }
        catch ( Exception e )
        {
            throw new ProviderInitializationException("Failed to initialize.  initParameter=[ "+initParameter+" ]", e);
        }
    }
    
    public void initialize (Properties props) throws IllegalStateException,ProviderInitializationException
    {
        // Holding the monitor serializes initialization; markInitialized runs only if doInitialize
        // returns normally, because any exception leaves the block first.
        synchronized (this.monitor)
        {
            this.assertNotInitialized();
            this.doInitialize(props);
            this.markInitialized();
        }
    }
    
    protected void doInitialize (Properties props) throws ProviderInitializationException
    {
        if ( props == null )
            throw new ProviderInitializationException("The specified initialization properties cannot be null.");
        try
        {
            this.initializeNameSupport(props);
            this.dbName = props.getProperty(DATABASE_NAME_KEY);
            if ( this.dbName == null )
                throw new ProviderInitializationException("The '" +DATABASE_NAME_KEY+ "' initialization property was not specified and is required.");
            String type = props.getProperty(TRANSACTION_TYPE_KEY);
            // An absent value and 'any' both map to null, so getConnection lets ConnectionFactory
            // choose; values outside the three constants fail.
            if ( type == null ) this.transactional = null;  // Accept any type.
            else if ( type.equals(TYPE_ANY) ) this.transactional = null;  // Specifically select any type.
            else if ( type.equals(TYPE_TRANSACTIONAL) ) this.transactional = Boolean.TRUE;
            else if ( type.equals(TYPE_NON_TRANSACTIONAL) ) this.transactional = Boolean.FALSE;
            else throw new ProviderInitializationException("The specified value for the '" +TRANSACTION_TYPE_KEY+ "' initialization parameter is invalid.  value=[ " +type+ " ]");
            String dataAccessClass = props.getProperty(DATA_ACCESS_KEY);
            if ( dataAccessClass == null )
                this.dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess(ProviderDataAccess.class);
            else
                this.dataAccess = (ProviderDataAccess)Class.forName(dataAccessClass).newInstance();
        }
        catch ( ProviderInitializationException e ) { throw e; }
        catch ( Exception e ) { throw new ProviderInitializationException("Failed to initialize.", e); }
    }
    
    protected Connection getConnection () throws SQLException
    {
        // A supplied Connector takes precedence over the database name and transaction type.
        if ( this.connector != null ) return this.connector.getConnection();
        if ( this.transactional == null )
            return ConnectionFactory.getConnection(this.dbName);
        else
            return ConnectionFactory.getConnection(this.dbName, this.transactional.booleanValue());
    }
    
    private ThreadLocalCache dataCache = new ThreadLocalCache()
    {
        protected Object narrowKey (Object key)
        {
            // Keys are reduced to the original name, so ProcessedName instances that share an
            // original name share one entry; a key that is not a ProcessedName throws
            // ClassCastException.
            return ((ProcessedName)key).getOriginalName();
        }
        
        protected CachedValue obtainValue (Object key)
        {
            ProcessedName procName = (ProcessedName)key;
            CategorizationData data = loadCategorizationData(procName);
            // A null result for an unknown categorization is wrapped too, so it is returned like
            // any other value.
            return new SimpleCachedValue(data);
        }
        
    };
    
    protected CategorizationData doGetCategorizationData (final ProcessedName categorizationName) throws ProviderImplementationException
    {
        Object key = null;
        return (CategorizationData)this.dataCache.get(categorizationName).getValue();
    }
    
    protected CategorizationData loadCategorizationData (ProcessedName categorizationName) throws ProviderImplementationException
    {
        Connection conn = null;
        try
        {
            conn = this.getConnection();
            // The query uses the name from getDefaultSubstitute, while the returned data is
            // labeled with the caller's original name.
            String name = this.getDefaultSubstitute(categorizationName);
            Set catSet = this.dataAccess.loadCategories(conn, name);
            // A null here means loadCategories found no such categorization.
            if ( catSet == null ) return null;
            return new CategorizationData(categorizationName.getOriginalName(), catSet);
        }
        catch ( SQLException e )
        {
            throw new ProviderImplementationException(e);
        }
        finally
        {
            // The connection is closed whether the load succeeds, returns null or throws.
            SQLUtilities.close(conn);
        }
    }
    
}
