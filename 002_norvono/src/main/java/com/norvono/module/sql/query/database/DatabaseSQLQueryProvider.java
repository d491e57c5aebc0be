/*
 * Serves SQL query text stored in a database, keyed by query name and database platform. A lookup
 * name is mapped by getDefaultSubstitute to a query name, getConnection picks a connection, and
 * the ProviderDataAccess reads the text for the configured platform. initialize supplies the
 * configuration, either as Properties or as a string parsed into Properties, and sets dbName,
 * dbPlatform, transactional, dataAccess and the cache setting. Until dbPlatform is set, getQuery
 * rejects lookups with NullPointerException.
 */
package com.norvono.module.sql.query.database;

import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.connect.Connector;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.core.sql.query.spi.AbstractSQLQueryProvider;
import com.norvono.core.sql.query.spi.SQLQueryProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * To force a specific data access implementation for use by this provider,
 * register that data access as an implementation of {@link com.norvono.module.sql.query.database.ProviderDataAccess}.
 */
public class DatabaseSQLQueryProvider extends AbstractSQLQueryProvider implements SQLQueryProvider {

	private static final Logger LOGGER = Logger.getLogger( DatabaseSQLQueryProvider.class.getName() );

	/**
	 * These are the property keys doInitialize reads; the three TYPE values below are the only
	 * values trans-type accepts.
	 */
	public static final String DATABASE_NAME_KEY = "database-name";
	public static final String DATABASE_PLATFORM_KEY = "database-platform";
	public static final String TRANSACTION_TYPE_KEY = "trans-type";
	public static final String DATA_ACCESS_KEY = "data-access";
	public static final String MAINTAIN_CACHE_KEY = "maintain-cache";

	public static final String TYPE_TRANSACTIONAL = "transactional";
	public static final String TYPE_NON_TRANSACTIONAL = "non-transactional";
	public static final String TYPE_ANY = "any";

	private Connector connector;
	private String dbName;
	private String dbPlatform;
	/**
	 * Tri-state: null means any connection, TRUE means transactional only and FALSE means
	 * non-transactional only.
	 */
	private Boolean transactional;
	private ProviderDataAccess dataAccess;

	/**
	 * Resolves the data access from DataAccessFactory straight away and throws
	 * IllegalStateException if none is registered, so a constructed provider always has one. The
	 * connector stays null, so connections come from ConnectionFactory by dbName.
	 */
	public DatabaseSQLQueryProvider() {
		super( true );
		connector = null;
		dbName = null;
		transactional = null;
		dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess( ProviderDataAccess.class );
		if( dataAccess == null ) {
			throw new IllegalStateException(
				"The data-access implementation for '"
					+ ProviderDataAccess.class.getName()
					+ "' could not be found."
			);
		}
	}

	public DatabaseSQLQueryProvider( final Connector conn ) throws NullPointerException {
		this( conn, null );
	}

	/**
	 * A null pda falls back to the factory lookup; a null conn is rejected.
	 */
	public DatabaseSQLQueryProvider(
		final Connector conn, final ProviderDataAccess pda
	) throws NullPointerException {
		super( true, true );
		if( conn == null ) {
			throw new NullPointerException( "The specified parameter cannot be null." );
		}
		connector = conn;
		dbName = null;
		transactional = null;
		dataAccess = pda;
		if( dataAccess == null ) {
			dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess( ProviderDataAccess.class );
		}
		if( dataAccess == null ) {
			throw new IllegalStateException(
				"The data-access implementation for '"
					+ ProviderDataAccess.class.getName()
					+ "' could not be found."
			);
		}
	}

	/**
	 * Parses the string into properties and delegates to the Properties form. Any failure,
	 * including a ProviderInitializationException from that form, is wrapped once more with the
	 * original string in the message.
	 */
	protected void doInitialize( final String initParameter ) throws ProviderInitializationException {
		if( initParameter == null ) {
			throw new ProviderInitializationException(
				"The specified parameter may not be null.  "
					+ "This class does not have a default configuration."
			);
		}
		try {
			doInitialize( AbstractServiceProvider.parseConfiguration( initParameter, true ) );
		} catch( Exception ex ) {
			throw new ProviderInitializationException(
				"Failed to initialize.  initParameter=[ " + initParameter + " ]", ex
			);
		}
	}

	/**
	 * @param props the configuration properties of this service
	 * provider.
	 *   Two properties are required: <code>database-name</code>
	 * and <code>database-platform</code>.  These define the target
	 * physical database instance that contains the desired SQL
	 * queries.  The optional property <code>trans-type</code>
	 * can be one of three values: <code>transactional</code>,
	 * <code>non-transactional</code> or <code>any</code>.
	 * A value of  <code>any</code> is the default if
	 * <code>trans-type</code> is not specified.  The <code>
	 * data-access</code> optional property specifies the
	 * desired {@link ProviderDataAccess} implementation to
	 * use.
	 */
	public void initialize( final Properties props ) throws IllegalStateException, ProviderInitializationException {
		// Holding the monitor makes check, setup and mark one step, so two threads cannot both
		// pass assertNotInitialized and configure the same provider twice.
		synchronized( monitor ) {
			assertNotInitialized();
			doInitialize( props );
			markInitialized();
		}
	}

	protected void doInitialize( final Properties props ) throws ProviderInitializationException {
		if( props == null ) {
			throw new ProviderInitializationException(
				"The specified initialization properties cannot be null."
			);
		}
		try {
			initializeNameSupport( props );
			dbName = props.getProperty( DATABASE_NAME_KEY );
			if( dbName == null ) {
				throw new ProviderInitializationException(
					"The '"
						+ DATABASE_NAME_KEY
						+ "' initialization property was not specified and is required."
				);
			}
			dbPlatform = props.getProperty( DATABASE_PLATFORM_KEY );
			if( dbPlatform == null ) {
				throw new ProviderInitializationException(
					"The '"
						+ DATABASE_PLATFORM_KEY
						+ "' initialization property was not specified and is required."
				);
			}
			// Absent or "any" gives null, "transactional" gives TRUE and "non-transactional" gives
			// FALSE; the match is exact and case-sensitive, so "Transactional" fails
			// initialization.
			final String tmpTransactional = props.getProperty( TRANSACTION_TYPE_KEY );
			if( tmpTransactional == null ) {
				transactional = null;
			} else if( tmpTransactional.equals( TYPE_ANY ) ) {
				transactional = null;
			} else if( tmpTransactional.equals( TYPE_TRANSACTIONAL ) ) {
				transactional = Boolean.TRUE;
			} else if( tmpTransactional.equals( TYPE_NON_TRANSACTIONAL ) ) {
				transactional = Boolean.FALSE;
			} else {
				throw new ProviderInitializationException(
					new StringBuffer().append( "The specified value for the '" )
						.append( TRANSACTION_TYPE_KEY ).append( "' initialization parameter is invalid.  value=[ " )
						.append( tmpTransactional ).append( " ]" ).toString()
				);
			}
			// dataAccess is reassigned on both branches, replacing whatever the constructor set,
			// including a pda passed in. A named class is loaded by reflection and needs a public
			// no-argument constructor; a class that is not a ProviderDataAccess fails the cast and
			// is wrapped below.
			final String tmpDataAccess = props.getProperty( DATA_ACCESS_KEY );
			if( tmpDataAccess == null ) {
				dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess( ProviderDataAccess.class );
			} else {
				dataAccess = (ProviderDataAccess)Class.forName( tmpDataAccess ).newInstance();
			}

			// Caching defaults to on. A given value turns it off unless it reads "true" after
			// trimming and ignoring case, so "yes" or "1" disable it.
			final String maintainCacheText = props.getProperty( MAINTAIN_CACHE_KEY );
			boolean maintainCache = true;
			if( maintainCacheText != null ) {
				maintainCache = Boolean.valueOf( maintainCacheText.trim().toLowerCase() );
			}
			setKeepingCache( maintainCache );
		} catch( ProviderInitializationException ex ) {
			throw ex;
		} catch( Exception ex ) {
			throw new ProviderInitializationException( "Failed to initialize.", ex );
		}
	}

	/**
	 * A connector, when present, takes priority over dbName and transactional.
	 */
	protected Connection getConnection() throws SQLException {
		if( connector != null ) {
			return connector.getConnection();
		}

		// no transaction type configured: any connection will do
		if( transactional == null ) {
			return ConnectionFactory.getConnection( dbName );
		}

		return ConnectionFactory.getConnection( dbName, transactional.booleanValue() );
	}

	/**
	 * Opens a connection for each lookup and closes it in finally whether or not the read
	 * succeeds. SQLExceptions are wrapped, and a query name with no row for the platform yields
	 * null.
	 */
	protected Object doGetObject( final ProcessedName n ) throws ProviderImplementationException {
		Connection conn = null;
		try {
			conn = getConnection();
			String tmpQueryName = getDefaultSubstitute( n );
			return dataAccess.getQuery( conn, tmpQueryName, dbPlatform );
		} catch( SQLException ex ) {
			throw new ProviderImplementationException( ex );
		} finally { SQLUtilities.close( conn ); }
	}

}
