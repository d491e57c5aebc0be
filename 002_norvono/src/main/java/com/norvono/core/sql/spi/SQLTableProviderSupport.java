package com.norvono.core.sql.spi;

import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.reader.SQLReader;
import com.norvono.core.sql.reader.SQLReaderFactory;
import com.norvono.core.sql.writer.SQLWriter;
import com.norvono.core.sql.writer.SQLWriterFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * <p>This class provides support for implementers (and utilizers) of the
 * {@link com.norvono.core.sql.spi.SQLTableProvider SQLTableProvider}
 * interface by providing support for identifying {@link
 * com.norvono.core.sql.reader.SQLReader SQLReader}s, {@link
 * com.norvono.core.sql.writer.SQLWriter SQLWriter}s and {@link SQLColumnClass}es
 * and managing them either globally or per table.</p>
 * 
 * <h3>Initialization</h3>
 * 
 * <p>On construction, the instance is not initialized; the mappings are
 * established by {@link #initialize(Properties)}.</p>
 */
public class SQLTableProviderSupport {
    
    /**
     * The default key prefix for column-specific reader mappings ({@value
     * #READER_KEY_BASE}).
     */
    public static final String READER_KEY_BASE = "reader";

    /**
     * The default key prefix for column-specific writer mappings ({@value
     * #WRITER_KEY_BASE}).
     */
    public static final String WRITER_KEY_BASE = "writer";

    /**
     * The default key prefix for column-specific <i>class</i> mappings ({@value
     * #COLUMN_CLASS_KEY_BASE}).
     */
    public static final String COLUMN_CLASS_KEY_BASE = "class";
    
    /**
     * A map containing the reader mappings that apply to a column of the given
     * name in every table.
     * 
     * @see     #getReader(String, String)
     * @see     #tableReaderMaps
     * @see     #addReaderMapping(String, com.norvono.core.sql.reader.SQLReader)
     */
    private Map globalReaders = new HashMap();
    
    /**
     * A map whose keys are table (original) names (as an <code>String</code>)
     * and values are further maps with column names as keys and the
     * corresponding reader to use for that column and table as the value.
     * 
     * @see     #getReader(String, String)
     * @see     #globalReaders
     * @see     #addReaderMapping(String, String, com.norvono.core.sql.reader.SQLReader)
     */
    private Map tableReaderMaps = new HashMap();
    
    /**
     * A map containing the writer mappings that apply to a column of the given
     * name in every table.
     *
     * @see     #getWriter(String, String)
     * @see     #tableWriterMaps
     * @see     #addWriterMapping(String, com.norvono.core.sql.writer.SQLWriter)
     */
    private Map globalWriters = new HashMap();
    
    /**
     * A map whose keys are table (original) names (as an <code>String</code>)
     * and values are further maps with column names as keys and the
     * corresponding writer to use for that column and table as the value.
     *
     * @see     #getWriter(String, String)
     * @see     #globalWriters
     * @see     #addWriterMapping(String, String, com.norvono.core.sql.writer.SQLWriter)
     */
    private Map tableWriterMaps = new HashMap();
    
    /**
     * A map whose keys are column names and whose values are {@link
     * SQLColumnClass}'s for the column applying globally.
     * 
     * @see     #getColumnClass(String, String)
     * @see     #tableColumnClassMaps
     * @see     #addColumnClassMapping(String, SQLColumnClass)
     */
    private Map globalColumnClasses = new HashMap();
    
    /**
     * A map whose keys are table (original) names (as an <code>String</code>)
     * and values are further maps with column names as keys and the
     * corresponding column class for that column and table as the value.
     * 
     * @see     #getColumnClass(String, String)
     * @see     #globalColumnClasses
     * @see     #addColumnClassMapping(String, String, SQLColumnClass)
     */
    private Map tableColumnClassMaps = new HashMap();
    
    /**
     * The prefix of the key base for column reader mappings.
     * 
     * @see     #getReaderKeyBase()
     */
    private String readerKeyBase;
    
    /**
     * The prefix of the key base for column writer mappings.
     * 
     * @see     #getWriterKeyBase()
     */
    private String writerKeyBase;
    
    /**
     * The prefix of the key base for column class mappings.
     * 
     * @see     #getColumnClassKeyBase()
     */
    private String columnClassKeyBase;
    
    /**
     * <code>true</code> if the instance is initialized for use; <code>false
     * </code> otherwise.
     *
     * @see     #initialize(Properties)
     * @see     #assertInitialized()
     * @see     #assertNotInitialized()
     */
    private boolean initialized = false;
    
    /**
     * Constructs an instance of this class using the default key bases.
     * 
     * @see     #SQLTableProviderSupport(Map)
     */
    public SQLTableProviderSupport() {
        // A null map keeps all three default key bases.
        this(null);
    }
    
    /**
     * Constructs an instance of this class using the reader and writer key
     * bases found in the specified map under the default key bases as keys; or
     * the default key bases {@link #READER_KEY_BASE} and {@link
     * #WRITER_KEY_BASE} if any of them do not exist in the specified map.
     * 
     * @param       keyBaseSettingsMap
     *                      a map containing the override for the default key
     *                      bases; i.e., key prefixes used for reader and writer
     *                      mappings.
     * 
     * @see         #getReaderKeyBase()
     * @see         #getWriterKeyBase()
     */
    public SQLTableProviderSupport(Map keyBaseSettingsMap) {
        // Defaults are assigned first so that any base missing from the map keeps its default.
        readerKeyBase = READER_KEY_BASE;
        writerKeyBase = WRITER_KEY_BASE;
        columnClassKeyBase = COLUMN_CLASS_KEY_BASE;
        // Only the reader and writer bases can be overridden; the column-class base always stays
        // COLUMN_CLASS_KEY_BASE.
        if (keyBaseSettingsMap != null) {
            // The override is looked up under the default base itself; e.g. a map holding
            // reader=rd makes reader mappings come from keys such as rd-comments. Values must be
            // Strings or the cast throws ClassCastException.
            String readerKey = (String) keyBaseSettingsMap.get(readerKeyBase);
            if (readerKey != null) {
                readerKeyBase = readerKey;
            }
            // writerKeyBase still holds WRITER_KEY_BASE at this point, so the writer override is
            // looked up under "writer".
            String writerKey = (String) keyBaseSettingsMap.get(writerKeyBase);
            if (writerKey != null) {
                writerKeyBase = writerKey;
            }
        }
    }
    
    /**
     * Accepts the specified properties representing mapping definitions and
     * places them into the specified globals and per-table maps to be
     * interpreted by a utilizer of this class's functionality.  A
     * representative example of a portion of a few entries are as follows
     * (assuming the <code>baseKey="class"</code>):
     * 
     * <pre>
     *      class-id=STANDARD
     *      class-created_by=CREATOR
     *      class-last_modified_by=MODIFIER
     *      class-comments=STANDARD
     *      class-active=STANDARD
     * </pre>
     * 
     * <p>For the case of columns used in more than one table, specific table
     * types can be "overridden" with the table name, a hyphen, and then the
     * column name; e.g., (using code/database naming conventions):</p>
     * 
     * <pre>
     *      class-created=STANDARD
     *      class-some_table-created=CREATION
     * </pre>
     *      
     * 
     * @param       entries
     *                      the key-value pairs for the mappings table.  A
     *                      <code>null</code> value is treated as empty
     *                      properties set; i.e., no mappings.
     * @param       baseKey the key base specifying the type of mapping sought
     *                      to be gathered into the specified maps.
     * @param       globals the maps into which all global mapping entries for
     *                      the requested type are to be added.
     * @param       tableSpecificMaps
     *                      the maps whose key is table name and whose value are
     *                      maps of column names to their mapping, for a specific
     *                      type.
     * 
     * @throws      IllegalArgumentException
     *                      if any key begins with the specified key mapping
     *                      prefix but also ends in a "-".
     * @throws      NullPointerException
     *                      if the specified baseKey, globals, or
     *                      tableSpecificMaps is <code>null</code>.
     * 
     * @see         #getReaderKeyBase()
     * @see         #getWriterKeyBase()
     * @see         #getColumnClassKeyBase()
     */
    public static void extractTableColumnKeys(Map entries,
                                              String baseKey,
                                              Map globals,
                                              Map tableSpecificMaps)
    {
        // A null entry map just yields no mappings; the null checks below still apply to the other
        // parameters.
        if (entries == null) {
            entries = Collections.EMPTY_MAP;
        }
        
        if ((baseKey == null) || (globals == null)
                || (tableSpecificMaps == null))
        {
            throw new NullPointerException("The specified parameters may "
                    + "be null.  baseKey=[ " + baseKey + " ], globals=[ "
                    + globals + " ], tableSpecificMaps=[ "
                    + tableSpecificMaps + " ]");
        }
        
        // The prefix is the base plus a hyphen, and baseKeySize is its length, e.g. 6 for
        // "class-".
        String baseKeyComplete = (baseKey + "-");
        int baseKeySize = baseKeyComplete.length();
        Set entriesSet = entries.entrySet();
        for (Iterator iterator=entriesSet.iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Every key and value must be a String; any other entry throws ClassCastException here
            // or when the value is read.
            String key = (String) entry.getKey();
            
            // Keys without this prefix belong to another mapping type or to other settings and are
            // skipped, which lets one Properties object carry all three kinds.
            if (!key.startsWith(baseKeyComplete)) {
                continue;
            }
            
            // The trailing hyphen is rejected only for keys with this prefix, e.g. "class-" or
            // "class-some_table-", which would otherwise leave an empty column name.
            if (key.endsWith("-")) {
                throw new IllegalArgumentException("The initialization key "
                        + "cannot end in a hyphen.  key=[ " + key + " ]");
            }
            
            // E.g. "class-some_table-created" leaves "some_table-created".
            String processingKey = key.substring(baseKeySize);
            String knownName = (String) entry.getValue();
            
            // If '-' is not in processingKey, it is a global mapping for the
            // column name contained therein; otherwise it represents
            // <table-name>-<column-name>.
            int hyphen = processingKey.indexOf('-');
            // Only the first hyphen separates table from column: "a-b-c" maps column "b-c" of
            // table "a", and "class--x" gives an empty table name.
            if (hyphen < 0) {
                globals.put(processingKey, knownName);
            } else {
                String table = processingKey.substring(0, hyphen);
                String column = processingKey.substring(hyphen + 1);
                // A table's column map is created on its first entry; table names are kept exactly
                // as written and later match only equal strings.
                Map columnMap = (Map) tableSpecificMaps.get(table);
                if (columnMap == null) {
                    columnMap = new HashMap();
                    tableSpecificMaps.put(table, columnMap);
                }
                columnMap.put(column, knownName);
            }
        }
    }
    
    /**
     * Obtains the prefix of the key base for column reader mappings.
     * 
     * @return  the prefix of the key base for column reader mappings
     * 
     * @see     #getWriterKeyBase()
     * @see     #initialize(Properties)
     */
    public String getReaderKeyBase() {
        return readerKeyBase;
    }
    
    /**
     * Obtains the prefix of the key base for column writer mappings.
     * 
     * @return  the prefix of the key base for column writer mappings
     * 
     * @see     #getReaderKeyBase()
     * @see     #initialize(Properties)
     */
    public String getWriterKeyBase() {
        return writerKeyBase;
    }
    
    /**
     * Obtains the prefix of the key base for column class mappings.
     * 
     * @return  the prefix of the key base for column class mappings
     * 
     * @see     #getReaderKeyBase()
     * @see     #initialize(Properties)
     */
    public String getColumnClassKeyBase() {
        return columnClassKeyBase;
    }
    
    /**
     * Initializes the instance with the specified settings, which may be
     * <code>null</code>.
     * 
     * <p>This method itself prevents reentrants and does very basic,
     * preclusive processing itself.  The provision for general settings passed
     * to this method is to facilitate subclass initialization.  To facilitate
     * implementation, such subclasses should implement {@link
     * #doInitialize(Properties)} to do any needed subclass initialization.</p>
     * 
     * @param   properties
     *                  the settings with properties.
     * 
     * @throws  IllegalStateException   if the instance has already been
     *          initialized for use.
     * @throws  ProviderInitializationException   if the instance could not
     *          be properly initialized.
     * 
     * @see     #isInitialized()
     * @see     #assertNotInitialized()
     * @see     #doInitialize(Properties)
     */
    public final void initialize(Properties properties)
            throws IllegalStateException
    {
        // The order matters: the add*Mapping methods called from doInitialize throw once the
        // instance is initialized, so markInitialized must come last. If doInitialize throws, the
        // instance stays uninitialized and the mappings already added remain; a retry overwrites
        // them per column.
        assertNotInitialized();
        doInitialize(properties);
        markInitialized();
    }
    
    /**
     * Returns <code>true</code> if this instance is initialized and ready to
     * be used; <code>false</code> otherwise.
     * 
     * @return  <code>true</code> if this instance is initialized and ready to
     *          be used; <code>false</code> otherwise.
     * 
     * @see     #markInitialized()
     * @see     #assertInitialized()
     * @see     #assertNotInitialized()
     * @see     #initialize(Properties)
     */
    public final boolean isInitialized() {
        return initialized;
    }
    
    /**
     * Marks this instance ready for use
     * 
     * @see     #isInitialized()
     */
    protected final void markInitialized() {
        // Nothing in this class resets the flag, so once set, every later registration throws and
        // the mappings stay fixed.
        initialized = true;
    }
    
    /**
     * Helper method that asserts that this instance is initialized and ready to
     * be used.
     * 
     * @throws  IllegalStateException   if the instance is not initialized.
     * 
     * @see     #isInitialized()
     * @see     #assertNotInitialized()
     * @see     #initialize(Properties)
     */
    protected final void assertInitialized()
            throws IllegalStateException
    {
        if (!isInitialized()) {
            throw new IllegalStateException("This instance has not yet been "
                    + "initialized.");
        }
    }
    
    /**
     * Helper method that asserts that this instance is not initialized for use.
     * 
     * @throws  IllegalStateException   if the instance is already initialized.
     * 
     * @see     #isInitialized()
     * @see     #assertInitialized()
     * @see     #initialize(Properties)
     */
    protected final void assertNotInitialized()
            throws IllegalStateException
    {
        if (isInitialized()) {
            throw new IllegalStateException("This instance has alrady been "
                    + "initialized.");
        }
    }
    
    /**
     * Registers the specified reader type for the specified column on a global
     * basis; i.e. for all tables.
     * 
     * @param       columnName
     *                      the name of the column to which the specified type
     *                      of reader pertains to.
     * @param       sqlReader
     *                      the SQL reader to utilize for the specified column.
     * 
     * @throws      IllegalStateException
     *                      if the instance is already initialized for use.
     * @throws      NullPointerException
     *                      if the specified name or reader is <code>null</code>.
     * 
     * @see         #addReaderMapping(String, String, SQLReader)
     * @see         #globalReaders
     * @see         #tableReaderMaps
     */
    protected void addReaderMapping(String columnName, SQLReader sqlReader)
            throws NullPointerException, IllegalStateException {
        // Registration is only allowed before initialization; a later call throws before touching
        // the maps.
        assertNotInitialized();
        if ((columnName == null) || (sqlReader == null)) {
            throw new NullPointerException("Neither parameter can be null.  "
                    + "columnName=[ " + columnName + " ], sqlReader=[ "
                    + sqlReader + " ]");
        }
        // A second mapping for the same column replaces the first.
        globalReaders.put(columnName, sqlReader);
    }
    
    /**
     * Registers the specified reader type for the specified column on a column-
     * by-column, table-by-table basis.
     * 
     * @param       tableName
     *                      the name of the table to which the specified type
     *                      of reader pertains to.
     * @param       columnName
     *                      the name of the column to which the specified type
     *                      of reader pertains to.
     * @param       sqlReader
     *                      the SQL reader to utilize for the specified column.
     * 
     * @throws      NullPointerException
     *                      if any of the parameters are <code>null</code>.
     * 
     * @see         #addReaderMapping(String, SQLReader)
     * @see         #globalReaders
     * @see         #tableReaderMaps
     */
    protected void addReaderMapping(String tableName,
                                    String columnName,
                                    SQLReader sqlReader)
    {
        // Like the global form, this throws IllegalStateException once the instance is
        // initialized.
        assertNotInitialized();
        if ((tableName == null) || (columnName == null) || (sqlReader == null)) {
            throw new NullPointerException("None of the parameters can be "
                    + "null.  tableName=[ " + tableName + " ], columnName=[ "
                    + columnName + " ], sqlReade=[ " + sqlReader + " ]");
        }
        
        Map columnReaders = (Map) tableReaderMaps.get(tableName);
        if (columnReaders == null) {
            // Per-table column maps are TreeMaps, kept sorted by column name; the null check above
            // keeps null keys out of them.
            columnReaders = new TreeMap();
            tableReaderMaps.put(tableName, columnReaders);
        }
        // A second mapping for the same table and column replaces the first.
        columnReaders.put(columnName, sqlReader);
    }
    
    /**
     * Registers the specified writer type for the specified column on a global
     * basis; i.e. for all tables.
     * 
     * @param       columnName
     *                      the name of the column to which the specified type
     *                      of writer pertains to.
     * @param       sqlWriter
     *                      the SQL writer to utilize for the specified column.
     * 
     * @throws      IllegalStateException
     *                      if the instance is already initialized for use.
     * @throws      NullPointerException
     *                      if the specified name or writer is <code>null</code>.
     * 
     * @see         #addWriterMapping(String, String, SQLWriter)
     * @see         #globalWriters
     * @see         #tableWriterMaps
     */
    protected void addWriterMapping(String columnName, SQLWriter sqlWriter)
            throws NullPointerException, IllegalStateException {
        // Registration is only allowed before initialization; a later call throws before touching
        // the maps.
        assertNotInitialized();
        if ((columnName == null) || (sqlWriter == null)) {
            throw new NullPointerException("Neither parameter can be null.  "
                    + "columnName=[ " + columnName + " ], sqlWriter=[ "
                    + sqlWriter + " ]");
        }
        globalWriters.put(columnName, sqlWriter);
    }
    
    /**
     * Registers the specified writer type for the specified column on a column-
     * by-column, table-by-table basis.
     * 
     * @param       tableName
     *                      the name of the table to which the specified type
     *                      of writer pertains to.
     * @param       columnName
     *                      the name of the column to which the specified type
     *                      of writer pertains to.
     * @param       sqlWriter
     *                      the SQL writer to utilize for the specified column.
     * 
     * @throws      NullPointerException
     *                      if any of the parameters are <code>null</code>.
     * 
     * @see         #addWriterMapping(String, SQLWriter)
     * @see         #globalWriters
     * @see         #tableWriterMaps
     */
    protected void addWriterMapping(String tableName,
                                    String columnName,
                                    SQLWriter sqlWriter)
    {
        // Like the global form, this throws IllegalStateException once the instance is
        // initialized.
        assertNotInitialized();
        if ((tableName == null) || (columnName == null) || (sqlWriter == null)) {
            throw new NullPointerException("None of the parameters can be "
                    + "null.  tableName=[ " + tableName + " ], columnName=[ "
                    + columnName + " ], sqlWriter=[ " + sqlWriter + " ]");
        }
        
        Map columnWriters = (Map) tableWriterMaps.get(tableName);
        if (columnWriters == null) {
            columnWriters = new TreeMap();
            tableWriterMaps.put(tableName, columnWriters);
        }
        columnWriters.put(columnName, sqlWriter);
    }
    
    /**
     * Registers the specified column class for the specified column on a global
     * basis; i.e. for all tables.
     * 
     * @param       columnName
     *                      the name of the column to which the specified column
     *                      class pertains to.
     * @param       sqlColumnClass
     *                      the SQL column class to utilize for the specified
     *                      column.
     * 
     * @throws      IllegalStateException
     *                      if the instance is already initialized for use.
     * @throws      NullPointerException
     *                      if the specified name or column class is
     *                      <code>null</code>.
     * 
     * @see         #addColumnClassMapping(String, String, SQLColumnClass)
     * @see         #globalColumnClasses
     * @see         #tableColumnClassMaps
     */
    protected void addColumnClassMapping(String columnName,
                                         SQLColumnClass sqlColumnClass)
            throws NullPointerException, IllegalStateException {
        // Registration is only allowed before initialization; a later call throws before touching
        // the maps.
        assertNotInitialized();
        if ((columnName == null) || (sqlColumnClass == null)) {
            throw new NullPointerException("Neither parameter can be null.  "
                    + "columnName=[ " + columnName + " ], columnClass=[ "
                    + sqlColumnClass + " ]");
        }
        globalColumnClasses.put(columnName, sqlColumnClass);
    }
    
    /**
     * Registers the specified column class for the specified column on a column-
     * by-column, table-by-table basis.
     * 
     * @param       tableName
     *                      the name of the table to which the specified column
     *                      class pertains to.
     * @param       columnName
     *                      the name of the column to which the specified column
     *                      class pertains to.
     * @param       columnClass
     *                      the SQL column class to utilize for the specified
     *                      column.
     * 
     * @throws      NullPointerException
     *                      if any of the parameters are <code>null</code>.
     * 
     * @see         #addColumnClassMapping(String, SQLColumnClass)
     * @see         #globalColumnClasses
     * @see         #tableColumnClassMaps
     */
    protected void addColumnClassMapping(String tableName,
                                         String columnName,
                                         SQLColumnClass columnClass)
    {
        // Like the global form, this throws IllegalStateException once the instance is
        // initialized.
        assertNotInitialized();
        if ((tableName == null) || (columnName == null) || (columnClass == null))
        {
            throw new NullPointerException("None of the parameters can be "
                    + "null.  tableName=[ " + tableName + " ], columnName=[ "
                    + columnName + " ], columnClass=[ "
                    + columnClass + " ]");
        }
        
        Map columnClasses = (Map) tableColumnClassMaps.get(tableName);
        if (columnClasses == null) {
            columnClasses = new TreeMap();
            tableColumnClassMaps.put(tableName, columnClasses);
        }
        columnClasses.put(columnName, columnClass);
    }
    
    /**
     * Does basic initialization by parsing the reader, writer and column class
     * settings and creating the appropriate mapping structures.
     * 
     * @param   properties
     *                  the initialization properties.  This method interprets
     *                  a <code>null</code> reference as an empty properties.
     *
     * @throws  ProviderInitializationException   if there is a problem
     *          initializing the base class portion of the instance.
     * 
     * @see     #initialize(Properties)
     * @see     #getReaderKeyBase()
     * @see     #getWriterKeyBase()
     * @see     #getColumnClassKeyBase()
     */
    protected void doInitialize(Properties properties)
            throws ProviderInitializationException
    {
        // First the readers: the extracted maps hold key-to-name mappings,
        // whose names still need to be resolved into actual readers.
        if (properties == null) {
            // Null settings become empty ones, so every pass finds no entries and no mapping is
            // added.
            properties = new Properties();
        }
        
        // One pair of scratch maps is reused for all three passes; they hold configured names,
        // which are resolved below.
        Map globals = new HashMap();
        Map perTables = new HashMap();
        // Properties is read as a Map, so only its own entries count; defaults chained into a
        // Properties object are not in its entry set and are ignored.
        extractTableColumnKeys(properties, getReaderKeyBase(),
                globals, perTables);
        
        for (Iterator iterator=globals.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            String column = (String) entry.getKey();
            String readerName = (String) entry.getValue();
            // A name the factory does not return a reader for stops initialization with
            // IllegalArgumentException.
            SQLReader sqlReader = SQLReaderFactory.getSQLReader(readerName);
            if (sqlReader == null) {
                throw new IllegalArgumentException("Unrecognized SQL reader "
                        + "name.  sqlReader=[ " + readerName + " ]");
            }
            // This succeeds only because initialize has not yet marked the instance; calling
            // doInitialize afterwards throws IllegalStateException here.
            addReaderMapping(column, sqlReader);
        }
        for (Iterator iterator=perTables.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String table = (String) entry.getKey();
            Map onePerTableMap = (Map) entry.getValue();
            for (Iterator i=onePerTableMap.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                String column = (String) e.getKey();
                String readerName = (String) e.getValue();
                SQLReader sqlReader = SQLReaderFactory.getSQLReader(readerName);
                if (sqlReader == null) {
                    throw new IllegalArgumentException("Unrecognized SQL "
                            + "reader name.  sqlReader=[ " + readerName
                            + " ]");
                }
                // Per-table readers are stored under the table name exactly as it appeared in the
                // key.
                addReaderMapping(table, column, sqlReader);
            }
        }
        
        // Now the writers, parsed the same way as the readers.
        globals.clear();
        // Both scratch maps are cleared so that reader names from the previous pass are not
        // resolved as writers.
        perTables.clear();
        extractTableColumnKeys(properties, getWriterKeyBase(),
                globals, perTables);
        
        for (Iterator iterator=globals.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            String column = (String) entry.getKey();
            String writerName = (String) entry.getValue();
            // A name the factory does not return a writer for stops initialization with
            // IllegalArgumentException.
            SQLWriter sqlWriter = SQLWriterFactory.getSQLWriter(writerName);
            if (sqlWriter == null) {
                throw new IllegalArgumentException("Unrecognized SQL writer "
                        + "name.  sqlWriter=[ " + writerName + " ]");
            }
            addWriterMapping(column, sqlWriter);
        }
        for (Iterator iterator=perTables.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String table = (String) entry.getKey();
            Map onePerTableMap = (Map) entry.getValue();
            for (Iterator i=onePerTableMap.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                String column = (String) e.getKey();
                String writerName = (String) e.getValue();
                SQLWriter sqlWriter = SQLWriterFactory.getSQLWriter(writerName);
                if (sqlWriter == null) {
                    throw new IllegalArgumentException("Unrecognized SQL "
                            + "writer name.  sqlWriter=[ " + writerName
                            + " ]");
                }
                addWriterMapping(table, column, sqlWriter);
            }
        }
        
        // Now the column classes, whose names are resolved by key.
        globals.clear();
        // Both scratch maps are cleared so that writer names are not resolved as column classes.
        perTables.clear();
        extractTableColumnKeys(properties, getColumnClassKeyBase(),
                globals, perTables);
        
        for (Iterator iterator=globals.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            String column = (String) entry.getKey();
            String columnClassName = (String) entry.getValue();
            // find throws for a value that is not a column-class key, e.g. class-created=CREATED
            // fails because the key is CREATION.
            SQLColumnClass columnClass = SQLColumnClass.find(columnClassName);
            addColumnClassMapping(column, columnClass);
        }
        for (Iterator iterator=perTables.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String table = (String) entry.getKey();
            Map onePerTableMap = (Map) entry.getValue();
            for (Iterator i=onePerTableMap.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                String column = (String) e.getKey();
                String columnClassName = (String) e.getValue();
                // Same rule per table: an unknown class name stops initialization.
                SQLColumnClass columnClass = SQLColumnClass.find(columnClassName);
                addColumnClassMapping(table, column, columnClass);
            }
        }
    }
    
    /**
     * Returns the reader to use for the specified column of the
     * specified table or <code>null</code> if the column is not registered
     * (see {@link #addReaderMapping(String, com.norvono.core.sql.reader.SQLReader)}
     * and {@link #addReaderMapping(String, String, com.norvono.core.sql.reader.SQLReader)})
     * and no global reader was registered for that column.
     * 
     * @param       tableName
     *                      the name of the table whose reader for the specified
     *                      column is desired.
     * @param       columnName
     *                      the name of the column whose reader is desired.
     * 
     * @throws      NullPointerException
     *                      iff the specified table name or column name is
     *                      <code>null</code>.
     *
     * @see         #getWriter(String, String)
     * @see         #getColumnClass(String, String)
     * @see         #addReaderMapping(String, com.norvono.core.sql.reader.SQLReader)
     * @see         #addReaderMapping(String, String, com.norvono.core.sql.reader.SQLReader)
     * @see         #globalReaders
     * @see         #tableReaderMaps
     */
    public SQLReader getReader(String tableName, String columnName) {
        // Lookups do not check initialization; before initialize they see only the mappings added
        // so far.
        if ((tableName == null) || (columnName == null)) {
            throw new NullPointerException("The specified table name and column "
                    + "name cannot be null.  tableName=[ " + tableName
                    + " ], columnName=[ " + columnName + " ]");
        }
        
        SQLReader reader = null;
        // A table-specific reader wins; the global one is used when the table has no map or no
        // entry for the column.
        Map columnReaders = (Map) tableReaderMaps.get(tableName);
        if (columnReaders != null) {
            reader = (SQLReader) columnReaders.get(columnName);
        }
        // null is returned only when neither the table map nor the global map has the column.
        if (reader == null) {
            reader = (SQLReader) globalReaders.get(columnName);
        }
        
        return reader;
    }
    
    /**
     * Returns the writer to use for the specified column of the
     * specified table or <code>null</code> if the column is not registered
     * (see {@link #addWriterMapping(String, com.norvono.core.sql.writer.SQLWriter)}
     * and {@link #addWriterMapping(String, String, com.norvono.core.sql.writer.SQLWriter)})
     * and no global writer was registered for that column.
     * 
     * @param       tableName
     *                      the name of the table whose writer for the specified
     *                      column is desired.
     * @param       columnName
     *                      the name of the column whose writer is desired.
     * 
     * @throws      NullPointerException
     *                      iff the specified table name or column name is
     *                      <code>null</code>.
     *
     * @see         #getReader(String, String)
     * @see         #getColumnClass(String, String)
     * @see         #addWriterMapping(String, com.norvono.core.sql.writer.SQLWriter)
     * @see         #addWriterMapping(String, String, com.norvono.core.sql.writer.SQLWriter)
     * @see         #globalWriters
     * @see         #tableWriterMaps
     */
    public SQLWriter getWriter(String tableName, String columnName) {
        if ((tableName == null) || (columnName == null)) {
            throw new NullPointerException("The specified table name and column "
                    + "name cannot be null.  tableName=[ " + tableName
                    + " ], columnName=[ " + columnName + " ]");
        }
        
        SQLWriter writer = null;
        // Same precedence as readers: the table-specific writer first, then the global one.
        Map columnWriters = (Map) tableWriterMaps.get(tableName);
        if (columnWriters != null) {
            writer = (SQLWriter) columnWriters.get(columnName);
        }
        if (writer == null) {
            writer = (SQLWriter) globalWriters.get(columnName);
        }
        
        return writer;
    }
    
    /**
     * Returns the column class of the specified column of the
     * specified table or <code>null</code> if the column is not registered
     * (see {@link #addColumnClassMapping(String, com.norvono.core.sql.spi.SQLColumnClass)}
     * and {@link #addColumnClassMapping(String, String, com.norvono.core.sql.spi.SQLColumnClass)})
     * and no global column class was registered for that column.
     * 
     * @param       tableName
     *                      the name of the table whose column class for the
     *                      specified column is desired.
     * @param       columnName
     *                      the name of the column whose column class is desired.
     * 
     * @throws      NullPointerException
     *                      iff the specified table name or column name is
     *                      <code>null</code>.
     *
     * @see         #getReader(String, String)
     * @see         #getWriter(String, String)
     * @see         #addColumnClassMapping(String, com.norvono.core.sql.spi.SQLColumnClass)
     * @see         #addColumnClassMapping(String, String, com.norvono.core.sql.spi.SQLColumnClass)
     * @see         #globalColumnClasses
     * @see         #tableColumnClassMaps
     */
    public SQLColumnClass getColumnClass(String tableName, String columnName) {
        if ((tableName == null) || (columnName == null)) {
            throw new NullPointerException("The specified table name and column "
                    + "name cannot be null.  tableName=[ " + tableName
                    + " ], columnName=[ " + columnName + " ]");
        }
        
        SQLColumnClass columnClass = null;
        // Table-specific classes win: with class-created=STANDARD and
        // class-some_table-created=CREATION, column created is CREATION in some_table and STANDARD
        // in every other table.
        Map columnClassMap = (Map) tableColumnClassMaps.get(tableName);
        if (columnClassMap != null) {
            columnClass = (SQLColumnClass) columnClassMap.get(columnName);
        }
        // A column with no table or global entry gives null, not STANDARD.
        if (columnClass == null) {
            columnClass = (SQLColumnClass) globalColumnClasses.get(columnName);
        }
        
        return columnClass;
    }
    
}
