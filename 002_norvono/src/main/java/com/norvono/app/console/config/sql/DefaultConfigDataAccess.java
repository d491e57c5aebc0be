/*
 * Maps config records between ConfigData beans and a "configs" table, building one table
 * definition in a static initializer and issuing insert, update, delete, lock, count and select
 * statements through the framework's SQL builders. Fixed-shape statements are built lazily, once
 * per instance, under a private monitor and then reused; insert, update, delete and the filter
 * selects are built on each call. Each public method takes a Connection from the caller, prepares
 * its statement with the inherited translator, and closes the statement and any result in a
 * finally block. The connection itself is never committed or closed here. Loaded rows are read
 * into ConfigData proxies, and each proxy is created with the same SecurityToken that the result
 * reader later receives.
 */
package com.norvono.app.console.config.sql;

import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.SimpleSQLWriteColumn;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.sequence.MaxValueSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.statement.SQLDelete;
import com.norvono.core.sql.statement.SQLDeleter;
import com.norvono.core.sql.statement.SQLInsert;
import com.norvono.core.sql.statement.SQLInserter;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.SQLUpdate;
import com.norvono.core.sql.statement.SQLUpdater;
import com.norvono.core.sql.statement.clause.SQLColumns;
import com.norvono.core.sql.statement.clause.SQLCriteria;
import com.norvono.core.sql.statement.clause.SQLCriteriaClauseable;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;
import com.norvono.core.text.TextTransforms;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * ConfigDataAccess implementation using SQL.
 */
public class DefaultConfigDataAccess extends AbstractDataAccess implements
    ConfigDataAccess, SQLReaders, SQLWriters, SQLTextFragments,
    TextTransforms, SQLFunctors, SQLConditionConstants {

  /**
   * Frozen view of the table built by createDefaultConfigTable, shared by every instance; all
   * statements reach it through getConfigTable.
   */
  protected static final SQLTable DEFAULT_CONFIG_TABLE;

  /**
   * Sequencer for configID over the shared table; createConfig asks it for the id before an
   * insert, or after the insert when it cannot supply one in advance.
   */
  protected static final SQLSequencer DEFAULT_CONFIG_ID_SEQUENCER;

  /**
   * Lazily built statements, each created on first use by its getter under monitor and then reused
   * for the life of the instance.
   */
  private SQLSelect countSelect = null;

  private SQLUpdate lockUpdate = null;

  private SQLSelect loadByIDSelect = null;

  private SQLSelect loadByNameSelect = null;

  private SQLSelect findByNameSelect = null;

  /**
   * Monitor object used for synchronization.
   */
  private final transient Object monitor = new Object();

  /*
   * Static block that creates/initializes constants.
   */
  static {
    // The table starts as null so the finally block can tell whether building it succeeded.
    SimpleSQLTable table = null;
    try {
      table = DefaultConfigDataAccess.createDefaultConfigTable("configs");
      // Freezing before the view is published means the definition is complete before any instance
      // or the sequencer uses it.
      table.freeze();
    } finally {
      // Both static finals must be assigned on every path, so they are set in finally. If building
      // the table throws, both become null and the exception still propagates, which fails class
      // initialization.
      DEFAULT_CONFIG_TABLE = table == null ? null : table.getView();
      DEFAULT_CONFIG_ID_SEQUENCER = table == null ? null : new MaxValueSequencer(
          DefaultConfigDataAccess.DEFAULT_CONFIG_TABLE, "configID", 1, 1);
    }
  }

  /**
   * Constructor for DefaultConfigDataAccess.
   */
  public DefaultConfigDataAccess() {
    super();
  }

  /**
   * Constructor for DefaultConfigDataAccess.
   *
   * @param translator SQLTranslator
   * @throws NullPointerException
   */
  protected DefaultConfigDataAccess(final SQLTranslator translator)
    throws NullPointerException {
    super(translator);
  }

  /**
   * Create Default Config Table.
   *
   * @param name String
   * @return SimpleSQLTable
   */
  protected static SimpleSQLTable createDefaultConfigTable(
      String name) {

    // The three-argument mappings name the column explicitly; the two-argument form is used where
    // the property and column share a name, as with name and description.
    SimpleSQLTable configTable = new SimpleSQLTable(name);

    // Read Mappings (mapping column to property).
    configTable.addReadMapping(
        "configID", "config_id", DefaultConfigDataAccess.INTEGER_READER);
    configTable.addReadMapping(
        "name", DefaultConfigDataAccess.STRING_READER);
    configTable.addReadMapping(
        "productType", "product_type", DefaultConfigDataAccess.STRING_READER);
    configTable.addReadMapping(
        "description", DefaultConfigDataAccess.STRING_READER);
    configTable.addReadMapping(
        "createdOn", "sys_create_dt",
        DefaultConfigDataAccess.TIMESTAMP_READER);

    // Write Mappings (mapping property to column).
    configTable.addWriteMapping(
        "configID", "config_id", DefaultConfigDataAccess.INTEGER_WRITER);
    configTable.addWriteMapping(
        "name", DefaultConfigDataAccess.STRING_WRITER);
    configTable.addWriteMapping(
        "productType", "product_type", DefaultConfigDataAccess.STRING_WRITER);
    configTable.addWriteMapping(
        "description", DefaultConfigDataAccess.STRING_WRITER);
    // createdOn is written through a column built with SQL_NOW and a DUMMY_WRITER, so inserts take
    // the time from the database rather than from the bean. The lock update also relies on this,
    // since lockConfig binds no values.
    configTable.addWriteMapping(
        "createdOn",
        new SimpleSQLWriteColumn(
            "sys_create_dt", DefaultConfigDataAccess.SQL_NOW, "sys_create_dt"),
        DefaultConfigDataAccess.DUMMY_WRITER);

    // Criteria Mappings (mapping property to column).
    configTable.addCriteriaMapping(
        "configID", "config_id", DefaultConfigDataAccess.INTEGER_WRITER);
    // The name and exactName criteria both map to the name column.
    configTable.addCriteriaMapping(
        "name", DefaultConfigDataAccess.STRING_WRITER);
    // The by-name selects below use this criteria name for the same column.
    configTable.addCriteriaMapping(
        "exactName", "name", DefaultConfigDataAccess.STRING_WRITER);
    configTable.addCriteriaMapping(
        "productType", "product_type", DefaultConfigDataAccess.STRING_WRITER);
    configTable.addCriteriaMapping(
        "createdOn", "sys_create_dt", DefaultConfigDataAccess.TIMESTAMP_WRITER);

    // Identity (primary key) Mappings (property names).
    configTable.setIdentityProperty("configID");

    // Implied Columns for Inserts (property names).
    configTable.addImpliedInsertProperty("configID");
    // configID, name, productType and createdOn are the implied insert properties; description is
    // not among them.
    configTable.addImpliedInsertProperty("name");
    configTable.addImpliedInsertProperty("productType");
    configTable.addImpliedInsertProperty("createdOn");

    // Restricted Columns for Updates (property names).
    configTable.addRestrictedUpdateProperty("configID");
    // The id, product type and creation time are restricted for updates, which keeps updateConfig
    // from rewriting them.
    configTable.addRestrictedUpdateProperty("productType");
    configTable.addRestrictedUpdateProperty("createdOn");

    // The caller receives the mutable table; the static initializer freezes it before it is
    // shared.
    return configTable;
  }

  /**
   * Get Config SQLTable.
   *
   * @return SQLTable
   */
  public SQLTable getConfigTable() {
    // Every statement in this class obtains its table here, so a subclass that overrides this
    // method redirects all of them.
    return DefaultConfigDataAccess.DEFAULT_CONFIG_TABLE;
  }

  /**
   * Lock Config by ConfigKey.
   *
   * @param connection Connection
   * @param configKey ConfigKey
   * @throws java.sql.SQLException on error
   */
  public void lockConfig(Connection connection,
      ConfigKey configKey) throws SQLException {

    // Index 0 in the criteria call below refers to the single configID criterion of the lock
    // update. No values are bound, because the only column written takes its value from the
    // SQL_NOW mapping.
    SQLTranslator translator = getTranslator();
    SQLUpdater updater = null;
    try {
      updater = getLockUpdate().prepare(connection, translator);
      updater.criteria(
          0, configKey.getConfigID()).execute();
    } finally {
      // The updater is closed even when prepare or execute throws; close runs with null if prepare
      // failed.
      SQLUtilities.close(updater);
    }
  }


  //
  // Update (re-save) Sub-methods
  //

  /**
   * Get Lock Update by ConfigKey criteria.
   *
   * @return SQLUpdate
   */
  protected SQLUpdate getLockUpdate() {
    // Creation happens inside the monitor so concurrent first callers build one statement; the
    // field is read again after leaving the block.
    synchronized (this.monitor) {
      if (this.lockUpdate == null) {
        this.lockUpdate = createLockUpdate();
      }
    }
    return this.lockUpdate;
  }

  /**
   * Create Lock Update by ConfigKey criteria.
   *
   * @return SQLUpdate
   */
  protected SQLUpdate createLockUpdate() {
    // Writes only the createdOn column of the row whose configID matches, so the update touches
    // the locked row and nothing else.
    SQLTable configTable = getConfigTable();
    return new SQLUpdate(configTable,
        new SQLColumns("createdOn"), false,
        new SQLCriteria("configID", EQUALS));
  }

  /**
   * Get Config ID Sequencer.
   *
   * @return SQLSequencer
   */
  protected SQLSequencer getConfigIDSequencer() {
    // Always the shared static sequencer; subclasses may override it to use a different one.
    return DefaultConfigDataAccess.DEFAULT_CONFIG_ID_SEQUENCER;
  }


  //
  // Create Sub-methods
  //

  /**
   * Create Config.
   *
   * @param connection Connection
   * @param configData ConfigData
   * @return ConfigKey
   * @throws java.sql.SQLException on error
   */
  public ConfigKey createConfig(Connection connection,
      ConfigData configData) throws SQLException {

    // Two id paths. If the sequencer supports next, the id is fetched first and included in the
    // insert. Otherwise configID stays null, the insert is told not to include it, and getLastID
    // reads the generated value on the same connection after execute.
    SQLTranslator translator = getTranslator();
    SQLTable configTable = getConfigTable();
    SQLInserter inserter = null;
    Integer configID = null;
    try {
      SQLSequencer configIDSequencer = getConfigIDSequencer();
      if (configIDSequencer.isNextSupported()) {
        configID = configIDSequencer.getNextID(connection, translator);
      }
      // The column list comes from the bean. The last argument tells the insert whether a configID
      // value will be supplied.
      inserter = new SQLInsert(
          configTable, new SQLColumns(configData), true, configID != null).prepare(
              connection, translator);
      // The explicit configID value overrides whatever id the bean holds, so the sequencer's value
      // (or null) is what gets written.
      inserter.values(
          configData).values("configID", configID);
      inserter.execute();
      // This must run after execute, because the database assigns the id only when the row is
      // inserted.
      if (configID == null) {
        configID = configIDSequencer.getLastID(connection, translator);
      }
      return new ConfigKey(configID);
    } finally {
      SQLUtilities.close(inserter);
    }
  }

  /**
   * Update Config.
   *
   * @param connection Connection
   * @param configData ConfigData
   * @throws java.sql.SQLException on error
   */
  public void updateConfig(
      Connection connection, ConfigData configData) throws SQLException {

    SQLTranslator translator = getTranslator();
    SQLTable configTable = getConfigTable();
    SQLUpdater updater = null;
    try {
      // Columns come from the bean, and the table's restricted update properties keep configID,
      // productType and createdOn out of the statement; the row is matched on configID.
      updater = new SQLUpdate(
          configTable, new SQLColumns(configData),
          new SQLCriteria("configID", EQUALS)).prepare(
              connection, translator);
      // The id to match is taken from the bean itself, not from a separate key.
      int configID = configData.getConfigID();
      updater.values(
          configData).criteria(0, configID).execute();
    } finally {
      SQLUtilities.close(updater);
    }
  }


  //
  // Delete Sub-methods
  //

  /**
   * Delete Config.
   *
   * @param connection Connection
   * @param configKey ConfigKey
   * @throws java.sql.SQLException on error
   */
  public void deleteConfig(
      Connection connection, ConfigKey configKey) throws SQLException {

    SQLTranslator translator = getTranslator();
    SQLTable configTable = getConfigTable();
    SQLDeleter deleter = null;
    try {
      // Removes the row whose configID equals the key's id. Deleting a missing id is not reported
      // by this method.
      deleter = new SQLDelete(
          configTable, new SQLCriteria(
              "configID", EQUALS)).prepare(connection, translator);
      deleter.criteria(
          0, configKey.getConfigID()).execute();
    } finally {
      SQLUtilities.close(deleter);
    }
  }


  //
  // Count Sub-methods
  //

  /**
   * Get Count Select by ConfigKey.
   *
   * @return SQLSelect
   */
  protected SQLSelect getCountSelect() {
    synchronized (this.monitor) {
      if (this.countSelect == null) {
        this.countSelect = createCountSelect();
      }
    }
    return this.countSelect;
  }

  /**
   * Create Count Select by ConfigKey.
   *
   * @return SQLSelect
   */
  protected SQLSelect createCountSelect() {
    SQLTable configTable = getConfigTable();
    // COUNT(*) filtered by configID, read back as an Integer under the alias count.
    return new SQLSelect(
        new SQLSelectColumns(
            "count", DefaultConfigDataAccess.COUNT.of(
                "*"), DefaultConfigDataAccess.INTEGER_READER),
        new SQLFrom(
            configTable), new SQLCriteria(
                "configID", EQUALS));
  }


  //
  // Check Sub-methods
  //

  /**
   * Check Config.
   *
   * @param connection Connection
   * @param configKey ConfigKey
   * @return boolean
   * @throws SQLException on error
   */
  public boolean checkConfig(Connection connection,
      ConfigKey configKey) throws SQLException {

    // COUNT(*) always yields exactly one row, so next is called without checking its result. For
    // example, an unknown id gives a count of 0, so the method returns false; an existing id gives
    // 1, so it returns true.
    SQLTranslator translator = getTranslator();
    SQLSelector selector = null;
    SQLSelectResult result = null;
    try {
      selector = getCountSelect().prepare(connection, translator);
      result = selector.criteria(0, configKey.getConfigID()).execute();
      result.next();
      return ((Integer) result.read("count")).intValue() > 0;
    } finally {
      // The result is closed before the selector that produced it.
      SQLUtilities.close(result);
      SQLUtilities.close(selector);
    }
  }


  //
  // Load Sub-methods
  //

  /**
   * Get Load by ConfigKey Select.
   *
   * @return SQLSelect
   */
  protected SQLSelect getLoadByIDSelect() {
    synchronized (this.monitor) {
      if (this.loadByIDSelect == null) {
        this.loadByIDSelect = createLoadByIDSelect();
      }
    }
    return this.loadByIDSelect;
  }

  /**
   * Create Load by ConfigKey Select.
   *
   * @return SQLSelect
   */
  protected SQLSelect createLoadByIDSelect() {
    // A token-less bean is enough here, because it only supplies the property set for the selected
    // columns.
    SQLTable configTable = getConfigTable();
    ConfigData configData = createConfigData(null);
    return new SQLSelect(new SQLSelectColumns(
        configData, false), new SQLFrom(configTable),
        new SQLCriteria("configID", EQUALS));
  }

  /**
   * Load Config by ConfigKey.
   *
   * @param connection Connection
   * @param configKey ConfigKey
   * @return ConfigData
   * @throws java.sql.SQLException on error
   */
  public ConfigData loadConfig(Connection connection,
        ConfigKey configKey) throws SQLException {

    SQLTranslator translator = getTranslator();
    SQLSelector selector = null;
    SQLSelectResult result = null;
    try {
      // The token created here is given both to the proxy and to read, so the reader fills the
      // bean made with that token.
      SecurityToken securityToken = new SecurityToken();
      ConfigData configData = createConfigData(securityToken);
      selector = getLoadByIDSelect().prepare(connection, translator);
      result = selector.criteria(
          0, configKey.getConfigID()).execute();
      // Returns null when no row has this id; only the first row is read.
      if (!result.next()) {
        return null;
      }
      result.read(configData, securityToken, false);
      return configData;
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Get Load by name Select.
   *
   * @return SQLSelect
   */
  protected SQLSelect getLoadByNameSelect() {
    synchronized (this.monitor) {
      if (this.loadByNameSelect == null) {
        this.loadByNameSelect = createLoadByNameSelect();
      }
    }
    return this.loadByNameSelect;
  }

  /**
   * Create Load by name Select.
   *
   * @return SQLSelect
   */
  protected SQLSelect createLoadByNameSelect() {
    // Uses the exactName criterion, which targets the name column with an equality test.
    SQLTable configTable = getConfigTable();
    ConfigData configData = createConfigData(null);
    return new SQLSelect(new SQLSelectColumns(
        configData, false), new SQLFrom(configTable),
        new SQLCriteria("exactName", EQUALS));
  }

  /**
   * Load Config by name.
   *
   * @param connection Connection
   * @param name String
   * @return ConfigData
   * @throws java.sql.SQLException on error
   */
  public ConfigData loadConfig(Connection connection,
        String name) throws SQLException {

    SQLTranslator translator = getTranslator();
    SQLSelector selector = null;
    SQLSelectResult result = null;
    try {
      SecurityToken securityToken = new SecurityToken();
      ConfigData configData = createConfigData(securityToken);
      // Returns null when no config has this exact name. If several rows match, only the first one
      // returned is read.
      selector = getLoadByNameSelect().prepare(connection, translator);
      result = selector.criteria(
          0, name).execute();
      if (!result.next()) {
        return null;
      }
      result.read(configData, securityToken, false);
      return configData;
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Load Configs by Filter.
   *
   * @param connection Connection
   * @param filter Filter
   * @return Map
   * @throws java.sql.SQLException on error
   */
  public Map loadConfigs(Connection connection,
      Filter filter) throws SQLException {

    SQLTranslator translator = getTranslator();
    SQLTable configTable = getConfigTable();
    SQLSelector selector = null;
    SQLSelectResult result = null;
    try {
      // One token is shared by every bean created in this call, including each per-row bean in the
      // loop.
      SecurityToken securityToken = new SecurityToken();
      ConfigData configData = createConfigData(securityToken);
      SQLCriteriaClauseable criteriaClause = null;
      if (filter != null) {
        throw new UnsupportedOperationException(
            "Do not know how to handle filters yet!!!!"
                + "  filter=[ " + filter + " ]");
      }
      // With a null criteria clause the select has no filter, so every row of the table is read.
      selector = new SQLSelect(
          new SQLSelectColumns(
              configData, false), new SQLFrom(
                  configTable), criteriaClause).prepare(
                      connection, translator);
      result = selector.execute();
      // The TreeMap orders entries by ConfigKey, so ConfigKey must be comparable. Rows with equal
      // keys leave only the last one read.
      Map resultMap = new TreeMap();
      while (result.next()) {
        // A fresh bean for each row, because the map keeps a reference to every bean it receives.
        ConfigData resultData = createConfigData(securityToken);
        result.read(resultData, securityToken, false);
        resultMap.put(new ConfigKey(resultData.getConfigID()), resultData);
      }
      return resultMap;
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(selector);
    }
  }


  //
  // Find Sub-methods
  //

  /**
   * Get Find by name Select.
   *
   * @return SQLSelect
   */
  protected SQLSelect getFindByNameSelect() {
    synchronized (this.monitor) {
      if (this.findByNameSelect == null) {
        this.findByNameSelect = createFindByNameSelect();
      }
    }
    return this.findByNameSelect;
  }

  /**
   * Create Find by name Select.
   *
   * @return SQLSelect
   */
  protected SQLSelect createFindByNameSelect() {
    SQLTable configTable = getConfigTable();
    createConfigData(null);
    // Selects only configID, so findConfig returns a key without loading the rest of the row.
    return new SQLSelect(
        new SQLSelectColumns("configID"), new SQLFrom(
            configTable), new SQLCriteria("exactName", EQUALS));
  }

  /**
   * Find Config by name.
   *
   * @param connection Connection
   * @param name String
   * @return ConfigKey
   * @throws java.sql.SQLException on error
   */
  public ConfigKey findConfig(Connection connection,
      String name) throws SQLException {

    SQLTranslator translator = getTranslator();
    SQLSelector selector = null;
    SQLSelectResult result = null;
    try {
      selector = getFindByNameSelect().prepare(connection, translator);
      // Returns null when no row matches; when several match, the key of the first row is
      // returned.
      result = selector.criteria(0, name).execute();
      if (!result.next()) {
        return null;
      }
      Integer configID = (Integer) result.read("configID");
      return new ConfigKey(configID);
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(selector);
    }
  }

  /**
   * Find Configs by Filter.
   *
   * @param connection Connection
   * @param filter Filter
   * @return Set
   * @throws java.sql.SQLException on error
   */
  public Set findConfigs(Connection connection,
        Filter filter) throws SQLException {

    SQLTranslator translator = getTranslator();
    SQLTable configTable = getConfigTable();
    SQLSelector selector = null;
    SQLSelectResult result = null;
    try {
      SQLCriteriaClauseable criteriaClause = null;
      if (filter != null) {
        throw new UnsupportedOperationException(
            "Do not know how to handle filters yet!!!!"
                + "  filter=[ " + filter + " ]");
      }
      // Reads only configID, so the rows become keys without building beans.
      selector = new SQLSelect(
          new SQLSelectColumns(
              "configID"), new SQLFrom(
                  configTable), criteriaClause).prepare(
                      connection, translator);
      result = selector.execute();
      // The TreeSet sorts keys by ConfigKey ordering and silently collapses duplicate keys.
      Set resultSet = new TreeSet();
      while (result.next()) {
        Integer configID = (Integer) result.read("configID");
        resultSet.add(new ConfigKey(configID));
      }
      return resultSet;
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(selector);
    }
  }

  /** Lazily resolved ConfigData class. */
  static Class configDataClass;

  /**
   * Instantiate ConfigData.
   *
   * @param securityToken SecurityToken
   * @return ConfigData
   */
  protected ConfigData createConfigData(SecurityToken securityToken) {
    // The ConfigData class is resolved by name on first use and cached in a static field without
    // locking. Concurrent first calls may each resolve it, and each stores the same class. The
    // proxy is created with the token the caller supplies, which may be null.
    return (ConfigData) BeanUtilities.newBeanProxy(
        DefaultConfigDataAccess.configDataClass == null ? (DefaultConfigDataAccess.configDataClass = DefaultConfigDataAccess.classForName("com.norvono.app.console.config.ConfigData"))
            : DefaultConfigDataAccess.configDataClass, null, securityToken);
  }

  /*
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      // Resolved through Class.forName, so a missing class surfaces as an error rather than a
      // checked exception.
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      // The ClassNotFoundException is kept as the cause, so callers need no checked handling and
      // still see the original failure.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
    }
  }
}
