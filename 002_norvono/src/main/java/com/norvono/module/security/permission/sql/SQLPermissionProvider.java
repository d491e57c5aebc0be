/*
 * Serves java.security.Permission objects looked up by name from permission rows in a database.
 * Rows are read through a PermissionDataAccess, either at construction when a Connector is given
 * or during initialize from properties that name a database. Each row's class name, scope and
 * actions are turned into a Permission by reflection. The resulting map is keyed by perm_name,
 * made unmodifiable, and read by doGetObject, so it must be loaded before any lookup. Connections
 * come from the Connector if one was given, otherwise from ConnectionFactory by database name and
 * transaction type.
 */
package com.norvono.module.security.permission.sql;

import com.norvono.core.security.spi.AbstractPermissionProvider;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.connect.Connector;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.module.security.permission.PermissionData;

import java.lang.reflect.Constructor;
import java.security.Permission;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class SQLPermissionProvider extends AbstractPermissionProvider {

    /**
     * Property keys read by doInitialize(Properties); only database is required.
     */
    public static final String DATABASE_NAME_KEY = "database";
    public static final String TRANSACTION_TYPE_KEY = "trans-type";
    public static final String DATA_ACCESS_KEY = "data-access";

    /**
     * Allowed trans-type values, matched case-sensitively; any, or an absent value, leaves
     * transactional null.
     */
    public static final String TYPE_TRANSACTIONAL = "transactional";
    public static final String TYPE_NON_TRANSACTIONAL = "non-transactional";
    public static final String TYPE_ANY = "any";

    /**
     * Signature looked up on each permission class: a public constructor taking two Strings, scope
     * then actions.
     */
    private static final Class [] CONSTRUCTOR_PARAMETER_TYPES;

    private Connector connector;
    private String dbName;

    /**
     * Null means no preference and selects the one-argument ConnectionFactory call; TRUE or FALSE
     * is passed through as the transactional flag.
     */
    private Boolean transactional;
    private PermissionDataAccess dataAccess;

    /**
     * Stays null until loadAllPermissionData succeeds; afterwards it maps perm_name to a
     * Permission, never to PermissionData.
     */
    private Map permissionMap;

    static
    {
        Class c1 = SQLPermissionProvider.stringClass;
		if (c1 == null) {
			try {
				c1 = stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException classnotfoundexception) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
			}
		}
        // permission classes are built with a (String scope, String actions) constructor
        CONSTRUCTOR_PARAMETER_TYPES = (new Class[] { c1, c1 });
    }

    /**
     * Leaves connector null so that connections come from ConnectionFactory, and loads no
     * permissions, so initialize must run before any lookup. Throws IllegalStateException when
     * DataAccessFactory has no implementation for PermissionDataAccess.
     */
    public SQLPermissionProvider() {
        super(false);
        connector = null;
        dbName = null;
        Class pdaClass = permissionDataAccessClass;
		if (pdaClass == null) {
			try {
				pdaClass = permissionDataAccessClass = Class
						.forName("com.norvono.module.security.permission.sql.PermissionDataAccess");
			} catch (ClassNotFoundException classnotfoundexception1) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception1);
			}
		}
        dataAccess = (PermissionDataAccess)
             DataAccessFactory.getDataAccess(pdaClass);
        if (dataAccess == null) {
            Class innerPdaClass = permissionDataAccessClass;
			if (innerPdaClass == null) {
				try {
					innerPdaClass = permissionDataAccessClass = Class
							.forName("com.norvono.module.security.permission.sql.PermissionDataAccess");
				} catch (ClassNotFoundException classnotfoundexception) {
					throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
				}
			}
            throw new IllegalStateException("The data-access implementation " +
                               "for '" + innerPdaClass.getName() +
                               "' could not be found.");
        }
    }

    public SQLPermissionProvider(Connector con) throws NullPointerException {
        this(con, null);
    }

    /**
     * A null access falls back to DataAccessFactory, and if that also yields nothing,
     * IllegalStateException is thrown. Permissions are loaded at once through the connector, so
     * construction already queries the database.
     */
    public SQLPermissionProvider(Connector con, PermissionDataAccess access) throws NullPointerException {
        super(false, true);
        if (con == null)
            throw new NullPointerException("The specified parameter cannot be null.");
        connector = con;
        dbName = null;
        dataAccess = access;
        if (dataAccess == null) {
            Class pdaClass = permissionDataAccessClass;
			if (pdaClass == null) {
				try {
					pdaClass = permissionDataAccessClass = Class
							.forName("com.norvono.module.security.permission.sql.PermissionDataAccess");
				} catch (ClassNotFoundException classnotfoundexception) {
					throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
				}
			}
            dataAccess = (PermissionDataAccess)
               DataAccessFactory.getDataAccess(pdaClass);
        }
        if (dataAccess == null) {
            Class pdaClass = permissionDataAccessClass;
			if (pdaClass == null) {
				try {
					pdaClass = permissionDataAccessClass = Class
							.forName("com.norvono.module.security.permission.sql.PermissionDataAccess");
				} catch (ClassNotFoundException classnotfoundexception1) {
					throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception1);
				}
			}
            throw new IllegalStateException("The data-access implementation " +
                               "for '" + pdaClass.getName() + "' could not be found.");
        }
        loadAllPermissionData();
    }


    protected void doInitialize(String initParameter)
        throws ProviderInitializationException {
        if (initParameter == null)
            throw new ProviderInitializationException("The specified parameter " +
                               "may not be null.  This class does not have " +
                               "a default configuration.");
        // Any failure, including a ProviderInitializationException from the Properties overload,
        // is wrapped again with the raw initParameter in its message.
        try {
            Properties props = AbstractServiceProvider.parseConfiguration(initParameter, true);
            doInitialize(props);
        }
        catch (Exception e) {
            throw new ProviderInitializationException("Failed to initialize.  " +
                                                      "initParameter=[ " + initParameter +
                                                      " ]", e);
        }
    }

    public void initialize(Properties initProperties)
        throws IllegalStateException, ProviderInitializationException {
        // markInitialized runs only when doInitialize returns normally, so a failed attempt can be
        // retried. Holding monitor keeps two callers from both passing assertNotInitialized.
        synchronized(monitor) {
            assertNotInitialized();
            doInitialize(initProperties);
            markInitialized();
        }
    }


    protected void doInitialize(Properties initProperties)
        throws ProviderInitializationException {
        if (initProperties == null)
            throw new ProviderInitializationException("The specified initialization " +
                                                      "properties cannot be null.");
        try {
            // Name support is set up before dbName is checked, so it runs even when the database
            // key is missing.
            initializeNameSupport(initProperties);
            dbName = initProperties.getProperty(DATABASE_NAME_KEY);
            if (dbName == null)
                throw new ProviderInitializationException("The '" + DATABASE_NAME_KEY +
                                                            "' initialization property " +
                                                          "was not specified and is required.");
            // For example, trans-type=non-transactional gives FALSE, while Transactional with a
            // capital T matches nothing and fails initialization.
            String value = initProperties.getProperty(TRANSACTION_TYPE_KEY);
            if (value == null) {
                transactional = null;
            }
            else if (value.equals(TYPE_ANY)) {
                transactional = null;
            }
            else if (value.equals(TYPE_TRANSACTIONAL)) {
                transactional = Boolean.TRUE;
            }
            else if (value.equals(TYPE_NON_TRANSACTIONAL)) {
                transactional = Boolean.FALSE;
            }
            else
                throw new ProviderInitializationException("The specified value for the '" +
                                                          TRANSACTION_TYPE_KEY + "' " +
                                                          "initialization parameter is " +
                                                          "invalid.  value=[ " + value + " ]");
            // A data-access value is a class name loaded with Class.forName and built through its
            // no-argument constructor. It must implement PermissionDataAccess, otherwise the cast
            // fails and the error is wrapped below. An explicit value replaces any data access set
            // by a constructor.
            value = initProperties.getProperty(DATA_ACCESS_KEY);
            if (value == null) {
                Class pdaClass = permissionDataAccessClass;
				if (pdaClass == null) {
					try {
						pdaClass = permissionDataAccessClass = Class
								.forName("com.norvono.module.security.permission.sql.PermissionDataAccess");
					} catch (ClassNotFoundException classnotfoundexception) {
						throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
					}
				}
                dataAccess = (PermissionDataAccess)
                DataAccessFactory.getDataAccess(pdaClass);
            }
            else
                dataAccess = (PermissionDataAccess)Class.forName(value).newInstance();
            // Loading runs last so that it uses the dbName, transactional and dataAccess values
            // just set.
            loadAllPermissionData();
        }
        catch (ProviderInitializationException pie) {
            throw pie;
        }
        catch (Exception e) {
            throw new ProviderInitializationException("Failed to initialize.", e);
        }
    }

    protected Connection getConnection() throws SQLException {
        // A Connector given to a constructor takes precedence even after initialize sets dbName.
        if (connector != null) return connector.getConnection();
        else if (transactional == null) return ConnectionFactory.getConnection(dbName);
        else return ConnectionFactory.getConnection(dbName, transactional.booleanValue());
    }


    protected void loadAllPermissionData()
        throws ProviderInitializationException {
        Connection conn = null;
        Map all = null;
        PermissionData currentPermData = null;
        try {
            // Permission classes are resolved through the thread's context class loader when one
            // is set, otherwise through this class's loader.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = this.getClass().getClassLoader();
            conn = getConnection();
            // The user context is passed as null. The default data access returns a mutable
            // HashMap, whose entries accept the setValue below.
            all = dataAccess.loadAllPermissionData(conn, null);
            if (all == null)
					all = Collections.EMPTY_MAP;
            Iterator it = all.entrySet().iterator();
            Map.Entry tempEntry = null;
            while (it.hasNext()) {
                tempEntry = (Map.Entry)it.next();
                currentPermData = (PermissionData)tempEntry.getValue();
                String className = currentPermData.getClassName();
                String scope = currentPermData.getScopeName();
                String actions = currentPermData.getActionList();
                // For example, a row with class_name java.util.PropertyPermission, scope user.home
                // and actions read becomes new PropertyPermission("user.home", "read").
                Class cls = Class.forName(className, true, cl);
                Constructor constructor = cls.getConstructor(CONSTRUCTOR_PARAMETER_TYPES);

                // replace the raw permission data with the constructed Permission
                tempEntry.setValue((Permission)constructor.newInstance(new Object [] { scope,
                                                                                      actions }));
            }
            // Published only after every entry converts. A single bad row aborts the load, leaves
            // permissionMap as it was, and puts that row's data in the error.
            all = Collections.unmodifiableMap(all);
            permissionMap = all;
        }
        catch (ProviderInitializationException pie) {
            throw pie;
        }
        catch (Exception e) {
            throw new ProviderInitializationException("Failed initialization for permissions.  " +
                                                      "currentPermData=[ " + currentPermData + " ]", e);
        }
        finally {
            // Runs on success and on failure, so the connection is released either way.
            SQLUtilities.close(conn);
        }
    }


    protected Object doGetObject(ProcessedName name) throws ProviderImplementationException {
        // Keys in the map are perm_name values, so the derived key must match one exactly; an
        // unknown name yields null.
        String key = getDefaultSubstitute(name);
        return permissionMap.get(key);
    }


    /**
     * Cached Class objects, filled on first use by the static block and the constructors and
     * reused afterwards.
     */
    static Class stringClass;
	static Class permissionDataAccessClass;
}
