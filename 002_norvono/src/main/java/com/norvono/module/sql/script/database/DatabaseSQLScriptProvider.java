package com.norvono.module.sql.script.database;

import com.norvono.core.CoreUtilities;
import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.BasicSQLType;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.connect.Connector;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.core.sql.script.SQLScript;
import com.norvono.core.sql.script.SQLScriptFactory;
import com.norvono.core.sql.script.SQLScriptResult;
import com.norvono.core.sql.script.spi.AbstractSQLScriptProvider;
import com.norvono.core.sql.script.spi.SQLScriptProvider;
import com.norvono.core.sql.script.spi.SimpleSQLScript;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

public class DatabaseSQLScriptProvider extends AbstractSQLScriptProvider
        implements SQLScriptProvider {

    private static final Logger LOGGER = CoreUtilities
            .getLogger(DatabaseSQLScriptProvider.class);

    // Constant data...
    public static final String DATABASE_NAME_KEY = "database-name";
    /**
     * Keys read from the initialization properties by doInitialize(Properties).
     */
    public static final String DATABASE_PLATFORM_KEY = "database-platform";
    public static final String TRANSACTION_TYPE_KEY = "trans-type";
    public static final String DATA_ACCESS_KEY = "data-access";
    // The possible values for trans-type...
    public static final String TYPE_TRANSACTIONAL = "transactional";
    public static final String TYPE_NON_TRANSACTIONAL = "non-transactional";
    public static final String TYPE_ANY = "any";

    // Setup data...
    private Connector connector;
    private String dbName;
    private String dbPlatform;
    private Boolean transactional;
    private ProviderDataAccess dataAccess;
    private ThreadLocalCache scriptCache = new ThreadLocalCache() {
        // Called when the cache has no entry for the key. loadScript returns null when the name
        // does not match the platform, and that null is wrapped like any script, so getValue()
        // yields null for such a name.
        protected CachedValue obtainValue(Object key) {
            String scriptName = (String) key;
            SQLScript script = loadScript(scriptName);
            return new SimpleCachedValue(script);
        }
    };
    private ThreadLocalCache scriptTypeCache = new ThreadLocalCache() {
        // Called when the cache has no entry for the key. The loaded set is unmodifiable, so
        // callers cannot change what the cache holds.
        protected CachedValue obtainValue(Object key) {
            String scriptName = (String) key;
            Set scriptTypes = loadScriptTypes(scriptName);
            return new SimpleCachedValue(scriptTypes);
        }
    };

    /**
     * The default no-arg constructor used for instantiation via reflection.  The parameters
     * from this constructor will be set via initialization.
     */
    public DatabaseSQLScriptProvider() {
        super();
        this.connector = null;
        this.dbName = null;
        this.transactional = null;
        // The provider cannot work without a data-access implementation, so construction fails
        // immediately instead of on the first lookup.
        this.dataAccess = (ProviderDataAccess)
                DataAccessFactory.getDataAccess(ProviderDataAccess.class);
        if (this.dataAccess == null) {
            throw new IllegalStateException("The data-access implementation for '"
                    + ProviderDataAccess.class.getName() + "' could not be found.");
        }
    }

    public DatabaseSQLScriptProvider(Connector connector)
            throws NullPointerException {

        this(connector, null);
    }

    public DatabaseSQLScriptProvider(Connector connector,
                                     ProviderDataAccess dataAccess)
            throws NullPointerException {

        super(true);
        // The connector is required here. Without one, getConnection would depend on a database
        // name that this constructor never sets.
        if (connector == null) {
            throw new NullPointerException(
                    "The specified parameter cannot be null.");
        }
        this.connector = connector;
        this.dbName = null;
        this.transactional = null;
        this.dataAccess = dataAccess;
        // A null argument falls back to the factory default. The instance fails only if neither
        // the argument nor the factory provides one.
        if (this.dataAccess == null) {
            this.dataAccess = (ProviderDataAccess)
                    DataAccessFactory.getDataAccess(ProviderDataAccess.class);
        }
        if (this.dataAccess == null) {
            throw new IllegalStateException("The data-access implementation for '"
                    + ProviderDataAccess.class.getName() + "' could not be found.");
        }
    }

    protected void doInitialize(String initParameter)
            throws ProviderInitializationException {
        // The initialization parameter ("initParameter") is parsed into a set of
        // name/value properties by AbstractServiceProvider.parseConfiguration(String,boolean).
        //
        // Besides the properties read by initializeNameSupport(Properties), this
        // provider uses:
        //   * database-name=xxx           (required)
        //   * database-platform=xxx       (required)
        //   * trans-type=xxx              (optional: defaults to "any"; possible values are:
        //                                 "any", "transactional", "non-transactional")
        //   * data-access=xxx             (optional: class name of the data access
        //                                 implementation; defaults to the one from DataAccessFactory)
        if (initParameter == null) {
            // Null properties are rejected by doInitialize(Properties)...
            doInitialize((Properties) null);
        } else {
            // Any failure here, including a ProviderInitializationException raised by
            // doInitialize(Properties), is wrapped again with the raw parameter text in the
            // message.
            try {
                Properties properties
                        = AbstractServiceProvider.parseConfiguration(initParameter, true);

                doInitialize(properties);
            } catch (Exception e) {
                throw new ProviderInitializationException(
                        "Failed to initialize.  initParameter=[ "
                        + initParameter + " ]", e);
            }
        }
    }

    public void initialize(Properties initProperties)
            throws IllegalStateException, ProviderInitializationException {

        // The whole check, initialize and mark sequence runs under the monitor, so two threads
        // cannot initialize the same provider. If doInitialize throws, markInitialized is never
        // reached.
        synchronized (monitor) {
            assertNotInitialized();
            doInitialize(initProperties);
            markInitialized();
        }
    }

    protected void doInitialize(Properties initProperties)
            throws ProviderInitializationException {

        // There are no defaults for the database name or platform, so null properties always fail.
        if (initProperties == null) {
            // This provider doesn't support default initialization because it requires
            // specific parameter(s).  Always error out...
            throw new ProviderInitializationException(
                    "The specified initialization properties cannot be null.");
        }

        try {
            //=========================================================
            // Initialize name support...
            initializeNameSupport(initProperties);

            // Get and set the database name...
            this.dbName = initProperties.getProperty(DATABASE_NAME_KEY);
            // Both the name and the platform are required. Each missing key raises an error that
            // names that key.
            if (this.dbName == null) {
                throw new ProviderInitializationException("The '"
                        + DATABASE_NAME_KEY + "' initialization property was not specified"
                        + " and is required.");
            }

            // Get and set the database platform...
            this.dbPlatform = initProperties.getProperty(DATABASE_PLATFORM_KEY);
            if (this.dbPlatform == null) {
                throw new ProviderInitializationException("The '"
                        + DATABASE_PLATFORM_KEY + "' initialization property was not specified"
                        + " and is required.");
            }

            // Calculate the transaction type...
            String transType = initProperties.getProperty(TRANSACTION_TYPE_KEY);
            if (transType == null) {
                this.transactional = null;
            } else {
                // Values are matched exactly and are case-sensitive. Anything other than the three
                // accepted strings is rejected.
                if (transType.equals(TYPE_ANY))
                {
                    this.transactional = null;
                } else if (transType.equals(TYPE_TRANSACTIONAL)) {
                    this.transactional = Boolean.TRUE;
                } else if (transType.equals(TYPE_NON_TRANSACTIONAL)) {
                    this.transactional = Boolean.FALSE;
                } else {
                    throw new ProviderInitializationException(
                            "The specified value for the '" + TRANSACTION_TYPE_KEY
                                    + "' initialization parameter is invalid.  value=[ "
                                    + transType + " ]");
                }
            }

            // Get the type of the data access object...
            String dataAccessName = initProperties.getProperty(DATA_ACCESS_KEY);
            // When a class name is given, it must have an accessible no-arg constructor and
            // implement ProviderDataAccess. A missing class or a wrong type surfaces as a wrapped
            // ProviderInitializationException.
            if (dataAccessName == null) {
                // We are using the default...
                this.dataAccess = (ProviderDataAccess) DataAccessFactory.getDataAccess(ProviderDataAccess.class);
            } else {
                // We are using a specific implementation; instantiate it...
                this.dataAccess = (ProviderDataAccess) Class.forName(dataAccessName).newInstance();
            }
        } catch (ProviderInitializationException e) {
            // Validation failures raised above keep their own message. All other exceptions are
            // wrapped.
            throw e;
        } catch (Exception e) {
            throw new ProviderInitializationException(
                    "Failed to initialize.", e);
        }
    }

    protected Connection getConnection()
            throws SQLException {

        // An explicit connector always takes precedence. The database name and transaction type
        // are used only when no connector was given.
        if (connector != null) {
            return connector.getConnection();
        }

        // A null transaction type means "any", which selects the one-argument factory call instead
        // of forcing either mode.
        if (transactional == null) {
            return ConnectionFactory.getConnection(dbName);
        } else {
            return ConnectionFactory.getConnection(dbName, transactional.booleanValue());
        }
    }

    protected String getDatabasePlatform() {
        return this.dbPlatform;
    }

    // Checks the cached script types first, so that a name with no script of the
    // requested type returns null without loading the script itself...
    protected SQLScript doGetScript(ProcessedName name, String type)
            throws ProviderImplementationException {

        LOGGER.fine("Getting script for: " + name + " / " + type);
        String name2 = getDefaultSubstitute(name);
        LOGGER.fine("Substituted script name = " + name2);
        // The type set is cached separately and checked first. A name with no script of the
        // requested type returns null without the full script ever being loaded. A null type skips
        // this check and returns whatever script exists.
        if ((type != null) && !getCachedScriptTypes(name2).contains(type)) {
            // We already know we don't have a matching script of the specified type,
            // just return "null" now...
            return null;
        }
        return getCachedScript(name2);
    }

    protected SQLScript getCachedScript(String scriptName)
            throws ProviderImplementationException {

        return (SQLScript) scriptCache.get(scriptName).getValue();
    }

    protected Set getCachedScriptTypes(String scriptName)
            throws ProviderImplementationException {

        return (Set) scriptTypeCache.get(scriptName).getValue();
    }

    protected Set loadScriptTypes(String scriptName)
            throws ProviderImplementationException {

        // Init the connection...
        Connection connection = null;

        try {
            // Get the data access reference...
            ProviderDataAccess dataAccess = getDataAccess();

            // Get a database connection...
            connection = getConnection();

            // Query the set of matching script types...
            Set scriptTypes = dataAccess.getScriptTypes(connection, scriptName, getDatabasePlatform());
            // An empty result is replaced by the shared empty set. Any other result is returned
            // only as an unmodifiable view.
            if (scriptTypes.size() == 0) {
                return Collections.EMPTY_SET;
            }
            return Collections.unmodifiableSet(scriptTypes);
        } catch (ProviderImplementationException e) {
            // This exception has already been appropriately chained...
            throw e;
        } catch (Exception e) {
            throw new ProviderImplementationException(
                    "Failed to load SQL script.  scriptName=[ " + scriptName + " ]", e);
        } finally {
            // Make sure that we close the connection...
            SQLUtilities.close(connection);
        }
    }

    protected SQLScript loadScript(String scriptName)
            throws ProviderImplementationException {

        // Init the connection...
        Connection connection = null;

        try {
            // Get the data access reference...
            ProviderDataAccess dataAccess = getDataAccess();

            // Get the platform name...
            String platform = this.getDatabasePlatform();
            LOGGER.fine("Platform = " + platform);

            // Get a database connection...
            connection = getConnection();

            // Check-to-see if the script matches the platform...
            LOGGER.fine("Checking platform for " + scriptName);
            boolean matchFound = dataAccess.checkScript(connection, scriptName, platform);
            // A platform mismatch is a normal outcome rather than an error. The script is reported
            // as absent and no statements are read.
            if (matchFound == false) {
                // We can just return null (without logging an error/exception).  We know
                // that the script name did not match the platform...
                LOGGER.fine("Failed platform check = " + scriptName + " / " + platform);
                return null;
            }

            // Get the statements for the script...
            SortedMap statementMap = dataAccess.getStatements(connection, scriptName, platform);
            LOGGER.fine("Statement count = " + statementMap.size());

            // Get the script parameter definitions...
            Map scriptParameterMap = dataAccess.getScriptParameters(connection, scriptName, platform);
            LOGGER.fine("Script parameter count = " + scriptParameterMap.size());

            // Get the script result definitions...
            Map scriptResultMap = dataAccess.getScriptResults(connection, scriptName, platform);
            LOGGER.fine("Script result count = " + scriptResultMap.size());

            // Get the statement result-types for the script...
            SortedMap stmtResultTypeSetMap = dataAccess.getStatementResultTypes(connection, scriptName, platform);
            LOGGER.fine("Script statement results = " + stmtResultTypeSetMap.size());

            // Get the statement parameter types for the script...
            SortedMap stmtParamSourceSetMap = dataAccess.getStatementParameters(connection, scriptName, platform);

            // Now we construct the script...

            // First we will get the overall script up-to-speed...
            SimpleSQLScript script = new SimpleSQLScript();

            // Then we add the overall script parameters...
            Set nameTypeEntries = scriptParameterMap.entrySet();
            for (Iterator i = nameTypeEntries.iterator(); i.hasNext(); ) {
                Map.Entry entry = (Map.Entry) i.next();

                String name = (String) entry.getKey();
                BasicSQLType type = (BasicSQLType) entry.getValue();
                script.addParameter(name, type);
            }

            // Then we add the overall script results...
            Set nameToResultDataEntries = scriptResultMap.entrySet();
            for (Iterator i = nameToResultDataEntries.iterator(); i.hasNext(); ) {
                Map.Entry entry = (Map.Entry) i.next();

                String name = (String) entry.getKey();
                ScriptResultData data = (ScriptResultData) entry.getValue();
                script.addResult(name, data.getType(), data.getColumnIndex());
            }

            // Maps each statement key from the data access to its position in the script. The keys
            // need not be contiguous or start at zero: keys 10, 20 and 30 become 0, 1 and 2. The
            // result-type and parameter mappings below are keyed by the original numbers and are
            // translated through this map.
            Map oldStmtIndexToNewStmtIndexMap = new TreeMap();

            // Then we add the script statements...
            Set stmtIndexEntries = statementMap.entrySet();
            Iterator i = stmtIndexEntries.iterator();
            int stmtIndex = 0;
            // The statement map is sorted, so statements are added in ascending order of their
            // original key. The sequential index counts up in that same order, keeping it in step
            // with the position given by addStatement.
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();

                // For each entry, map the original statement index over to the
                // sequential index...
                Integer originalStmtIndex = (Integer) entry.getKey();
                String stmtText = (String) entry.getValue();
                script.addStatement(stmtText);
                oldStmtIndexToNewStmtIndexMap.put(originalStmtIndex, new Integer(stmtIndex));
                stmtIndex++;
            }

            // Then we go thru the statement result mappings...
            Set stmtResultEntries = stmtResultTypeSetMap.entrySet();
            for (Iterator j = stmtResultEntries.iterator(); j.hasNext(); ) {
                Map.Entry entry = (Map.Entry) j.next();

                Integer originalStmtIndex = (Integer) entry.getKey();
                BasicSQLType[] types = (BasicSQLType[]) entry.getValue();
                Integer stmtIndexObj = (Integer) oldStmtIndexToNewStmtIndexMap.get(originalStmtIndex);
                // Result columns are numbered from 1, so array slot k is column k + 1. Null slots
                // are skipped: types of [INTEGER, null, VARCHAR] register only columns 1 and 3.
                for (int k = 0; k < types.length; k++) {
                    // Filter out those set elements which are null...
                    if (types[k] == null) { continue; }
                    script.addStatementResult(stmtIndexObj, k + 1, types[k]);
                }
            }

            // Finally we go thru the statement parameter mappings for the entire script...
            Set stmtIndexToParameterSourceEntries = stmtParamSourceSetMap.entrySet();
            for (Iterator j = stmtIndexToParameterSourceEntries.iterator(); j.hasNext(); ) {
                Map.Entry entry = (Map.Entry) j.next();
                Integer originalStmtIndex = (Integer) entry.getKey();
                Object[] parameterSources = (Object[]) entry.getValue();

                Integer stmtIndexObj = (Integer) oldStmtIndexToNewStmtIndexMap.get(originalStmtIndex);
                // Go thru each of the statement parameters for this statement, and assign the
                // associated parameter source to the statement parameter...
                for (int k = 0; k < parameterSources.length; k++) {
                    if (parameterSources[k] == null) {
                        throw new ProviderImplementationException("The parameter source was found to be null!!!  stmtIndex=[ "
                                + stmtIndexObj + " ], paramIndex=[ " + k + " ]");
                    }
                    // An Integer source refers to a script-level parameter by index. Any other
                    // source is cast to String and bound as a fixed value, so a source of another
                    // type fails with ClassCastException and is wrapped below.
                    if (parameterSources[k] instanceof Integer) {
                        // We have a script-level parameter mapping...
                        Integer paramIndexObj = (Integer) parameterSources[k];
                        script.addStatementParameter(stmtIndexObj.intValue(), k + 1, paramIndexObj.intValue());
                    } else {
                        // We have a hard-coded parameter...
                        String hardCodedParamValue = (String) parameterSources[k];
                        script.addStatementParameter(stmtIndexObj.intValue(), k + 1, hardCodedParamValue);
                    }
                }
            }

            // Freeze the script...
            script.freeze();

            // Then we return the script...
            return script.getView();
        } catch (ProviderImplementationException e) {
            // This exception has already been appropriately chained...
            throw e;
        } catch (Exception e) {
            throw new ProviderImplementationException(
                    "Failed to load SQL script.  scriptName=[ " + scriptName + " ]", e);
        } finally {
            // Make sure that we close the connection...
            SQLUtilities.close(connection);
        }
    }

    protected ProviderDataAccess getDataAccess() {
        return dataAccess;
    }

    public static void main(String[] args) {
        Connection conn = null;

        try {
            // Usage is a script name and a database name, in that order.
            if (args.length < 2) {
                System.err.println("Please specify script name and database name.");
                return;
            }

            String scriptName = args[0];
            String dbName = args[1];

            // The script is looked up through SQLScriptFactory rather than from this provider, so
            // it comes from whatever provider the factory resolves.
            SQLScript script = SQLScriptFactory.getScript(scriptName);
            conn = ConnectionFactory.getConnection(dbName);

            System.out.println("PARAMETERS:");
            System.out.println(script.getParameterMap());
            System.out.println();

            Map paramMap = new TreeMap();
            // The script is run with a single parameter named "value" set to 5. A script that
            // declares other parameters may reject this map.
            paramMap.put("value", new Integer(5));

            SQLScriptResult result = script.execute(conn, paramMap);
            System.out.println("UPDATE COUNT = " + result.getUpdateRowCount());
            System.out.println();

            System.out.println("RESULTS: ");
            String prefix = "";
            // Prints one line per row, with each name=value pair separated by a tab. The prefix is
            // reset so that each line starts without a tab.
            while (result.next()) {
                for (Iterator i = script.getResultMap().keySet().iterator(); i.hasNext(); ) {
                    String name = (String) i.next();
                    System.out.print(prefix); System.out.print(name); System.out.print("=");
                    System.out.print(result.getObject(name));
                    prefix = "\t";
                }
                prefix="";
                System.out.println();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // Closes the connection opened for execution. conn is still null if the failure
            // happened before it was opened.
            SQLUtilities.close(conn);
        }
    }
}
