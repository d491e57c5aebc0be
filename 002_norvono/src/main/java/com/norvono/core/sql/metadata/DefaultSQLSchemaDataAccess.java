/*
 * Builds a frozen description of one database table or view from JDBC DatabaseMetaData: its
 * columns, each with a scheme category, its primary key and an identity column. getTable searches
 * for the name exactly, then upper-cased, then lower-cased, and keeps the best-ranked match by
 * getTableRankScore. It then reads columns and primary keys and freezes the result. Protected
 * hooks (getColumnScheme, getIdentityColumnName, inferIdentityColumn, inferGenericIdentityColumn,
 * isView, getTableRankScore) let subclasses tune detection; the base versions use JDBC type codes,
 * a sequence lookup or return null. getTableNames lists all names lower-cased, and main prints
 * what getTable finds for command-line table names.
 */
package com.norvono.core.sql.metadata;

import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementing SQLColumnScheme.Constants lets the scheme constants such as INTEGER and TEXT be
 * used unqualified throughout this class.
 */
public class DefaultSQLSchemaDataAccess
    extends AbstractDataAccess
    implements SQLSchemaDataAccess, SQLColumnScheme.Constants {
  /**
   * Maps a JDBC table type string to a score added in getTableRankScore; the lookup is exact and
   * case-sensitive, and types not listed add nothing.
   */
  private static final Map TABLE_TYPE_RANK_SCORE_MAP;

  static {
    Map rankScoreMap = null;
    try {
      rankScoreMap = new HashMap();
      rankScoreMap.put("TABLE", new Integer(900));
      rankScoreMap.put("VIEW", new Integer(800));
      rankScoreMap.put("SYNONYM", new Integer(700));
      rankScoreMap.put("ALIAS", new Integer(600));
      rankScoreMap.put("SYSTEM TABLE", new Integer(500));
      rankScoreMap.put("LOCAL TEMPORARY", new Integer(400));
      rankScoreMap.put("GLOBAL TEMPORARY", new Integer(300));
    }
    finally {
      // Wrapped unmodifiable so no caller can change the shared ranking.
      TABLE_TYPE_RANK_SCORE_MAP = Collections.unmodifiableMap(rankScoreMap);
    }
  }

  private static final Logger LOGGER =
      Logger.getLogger(DefaultSQLSchemaDataAccess.class.getName());

  public DefaultSQLSchemaDataAccess() {
    super();
  }

  public DefaultSQLSchemaDataAccess(SQLTranslator translator) throws
      NullPointerException {
    super(translator);
  }

  /**
   * Returns null when no table matches under any of the three casings, otherwise the frozen view
   * of the chosen table; a null connection is rejected before any metadata call.
   */
  public SQLTableMetaData getTable(Connection connection, String tableName) throws
      SQLException, NullPointerException {
    if (connection == null) {
      throw new NullPointerException("The connection cannot be null.");
    }

    ResultSet resultSet = null;

    try {
      DatabaseMetaData dbMetaData = connection.getMetaData();
      // The user name is compared with each match's schema so tables in the user's own schema win.
      String userName = dbMetaData.getUserName();
      LOGGER.fine("GETTING TABLE: " + tableName);
      // Null catalog, schema and types search every catalog and schema for any table type, so
      // several rows can come back for one name.
      resultSet = dbMetaData.getTables(null, null, tableName, null);

      // Catalogs may store names folded to one case, so the search retries upper-case, then
      // lower-case; each empty result set is closed before the next query.
      if (!resultSet.next()) {
        LOGGER.finer("TABLE NOT FOUND WITH EXACT NAME: "+ tableName);
        resultSet.close();
        resultSet = null;

        String upperCaseTableName = tableName.toUpperCase();
        LOGGER.finer("GETTING TABLE USING UPPER-CASE NAME: "+ upperCaseTableName);
        resultSet = dbMetaData.getTables(null, null, upperCaseTableName, null);

        if (!resultSet.next()) {
          LOGGER.finer("TABLE NOT FOUND WITH UPPER-CASE SEARCH: "+ upperCaseTableName);
          resultSet.close();
          resultSet = null;

          String lowerCaseTableName = tableName.toLowerCase();
          LOGGER.finer("GETTING TABLE USING LOWER-CASE NAME: "+ lowerCaseTableName);
          resultSet = dbMetaData.getTables(null, null, lowerCaseTableName, null);

          if (!resultSet.next()) {
            LOGGER.finer("TABLE NOT FOUND WITH LOWER-CASE SEARCH: "+
                lowerCaseTableName);
            // The finally block closes the last result set on this early return.
            return null;
          }
        }
      }

      // Set true only when the identity column comes from inferGenericIdentityColumn.
      boolean identityColumnGeneric = false;
      // Result sets with fewer than 9 columns carry no identity column name, which later triggers
      // the getIdentityColumnName hook.
      int numResultCols = resultSet.getMetaData().getColumnCount();
      String tableCatalog = resultSet.getString(1);
      String tableSchema = resultSet.getString(2);
      String resolvedTableName = resultSet.getString(3);
      String tableType = resultSet.getString(4);

      // Column 9 is only read when the driver returns at least 9 columns.
      String identityColumnName = numResultCols >= 9 ? resultSet.getString(9) :
          null;

      // The first row seeds the best candidate; the loop below compares the rest against it.
      int tableRankScore = getTableRankScore(userName, tableCatalog,
          tableSchema, resolvedTableName, tableType);

      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.finest("INITIAL TABLE DATA: catalog=[ "+ tableCatalog +" ], "
            +"schema=[ "+ tableSchema +" ], tableName=[ "+ resolvedTableName +" ], "
            +"tableType=[ "+ tableType +" ], "
            +"identityColumnName=[ "+ identityColumnName +" ], "
            +"tableRankScore=[ "+ tableRankScore +" ]");
      }

      // A later row replaces the candidate only with a strictly higher score, so ties keep the
      // earlier row. Example: user "APP", first row in schema OTHER of type VIEW scores 800,
      // second row in schema APP of type TABLE scores 100900 and wins.
      while (resultSet.next()) {
        String testTableCatalog = resultSet.getString(1);
        String testTableSchema = resultSet.getString(2);
        String testTableName = resultSet.getString(3);
        String testTableType = resultSet.getString(4);

        String testIdentityColumnName =
            numResultCols >= 9 ? resultSet.getString(9) : null;

        int testTableRankScore = getTableRankScore(userName,
            testTableCatalog, testTableSchema, testTableName, testTableType);

        if (LOGGER.isLoggable(Level.FINEST)) {
          LOGGER.finest("ADDITIONAL TABLE DATA: catalog=[ "+ testTableCatalog
              +" ], schema=[ "+ testTableSchema +" ], tableName=[ "
              +testTableName +" ], tableType=[ "+ testTableType +" ], "
              +"identityColumnName=[ "+ testIdentityColumnName +" ], "
              +"tableRankScore=[ "+ testTableRankScore +" ]");
        }

        if (testTableRankScore > tableRankScore) {
          tableCatalog = testTableCatalog;
          tableSchema = testTableSchema;
          resolvedTableName = testTableName;
          tableType = testTableType;
          identityColumnName = testIdentityColumnName;
          tableRankScore = testTableRankScore;
        }
      }

      if (LOGGER.isLoggable(Level.FINER)) {
        LOGGER.finer("FINAL TABLE DATA: catalog=[ "+ tableCatalog +" ], "
            +"schema=[ "+ tableSchema +" ], tableName=[ "+ resolvedTableName +" ], "
            +"tableType=[ "+ tableType +" ], "
            +"identityColumnName=[ "+ identityColumnName +" ], "
            +"tableRankScore=[ "+ tableRankScore +" ]");
      }

      // Close -- the only purpose of it was to determine the best final
      // table values.
      resultSet.close();
      resultSet = null;

      // Views get no identity column even if the driver reported one, and the constructor receives
      // false as its second argument for them.
      boolean isView = isView(connection, tableCatalog, tableSchema,
          resolvedTableName, tableType);

      if (isView) {
        identityColumnName = null;
      }

      SimpleSQLTableMetaData tableMetaData = new SimpleSQLTableMetaData(resolvedTableName,
          !isView);

      // Drivers that return fewer than 9 columns give no identity column
      // name, so ask the implementation for it.
      if (numResultCols < 9 && !isView) {
        LOGGER.finest("Getting identity column....");
        identityColumnName = getIdentityColumnName(connection, tableCatalog,
            tableSchema, resolvedTableName);
        LOGGER.finest("Identity Column: "+ identityColumnName);
      }

      // Get columns.
      resultSet = dbMetaData.getColumns(tableCatalog, tableSchema, resolvedTableName,
          null);

      // Columns are read with the resolved catalog, schema and name rather than the caller's
      // spelling; indexes used are 4 name, 5 type code, 6 type name, 7 size, 9 decimal digits, 11
      // NULLABLE, 13 default and 18 IS_NULLABLE.
      while (resultSet.next()) {
        String columnName = resultSet.getString(4);
        int dataType = resultSet.getInt(5);
        String typeName = resultSet.getString(6);
        int precision = resultSet.getInt(7);
        int scale = resultSet.getInt(9);
        String defaultValue = resultSet.getString(13);
        // Only columnNullable counts as nullable here; columnNullableUnknown counts as not
        // nullable.
        boolean nullable = resultSet.getInt(11) == DatabaseMetaData.columnNullable;

        // Fall back to IS_NULLABLE when NULLABLE was null.
        if (resultSet.wasNull()) {
          // Any IS_NULLABLE value other than "NO" is taken as nullable.
          nullable = !"NO".equals(resultSet.getString(18));
        }

        // Names are stored lower-case whatever the catalog reports, and getColumnScheme sees the
        // lower-case form, which its "_flag" check relies on.
        columnName = columnName.toLowerCase();

        // Invoke derived implementations to true up the schema for the column.
        SQLColumnScheme columnScheme =
            getColumnScheme(tableName, columnName, dataType, typeName,
                precision, scale);

        // Add the column to the table.
        tableMetaData.addColumn(columnName.toLowerCase(), dataType,
            columnScheme, precision, scale, defaultValue, nullable);
      }

      resultSet.close();
      resultSet = null;

      // If this is a view, return here with the initialized view.
      if (isView) {
        // Views stop here, without primary key or identity column.
        tableMetaData.freeze();
        return tableMetaData.getView();
      }

      // Get any primary key.
      resultSet = dbMetaData.getPrimaryKeys(tableCatalog, tableSchema, resolvedTableName);
      // Keyed by KEY_SEQ so values() yields key columns in key order whatever order the driver
      // returns them; rows (B,2),(A,1) give [A, B].
      SortedMap primaryKeyColumnNamesMap = new TreeMap();
      String pkName = null;

      while (resultSet.next()) {
        String columnName = resultSet.getString(4);
        int keySeq = resultSet.getInt(5);

        // The key name is taken from the first row that is read.
        if (pkName == null) {
          pkName = resultSet.getString(6);
        }

        primaryKeyColumnNamesMap.put(new Integer(keySeq), columnName);
      }

      // A primary key is set only when at least one key row was read.
      if (primaryKeyColumnNamesMap.size() > 0) {
        tableMetaData.setPrimaryKey(pkName, primaryKeyColumnNamesMap.values());
      }

      // Close the result.
      resultSet.close();
      resultSet = null;

      // If the table metadata didn't have an identity column and there is only
      // one primary key column, consider using it as the identity column
      // instead.
      if (identityColumnName == null && primaryKeyColumnNamesMap.size() == 1) {
        // Reached only with exactly one key column, so the first value is that column.
        String pkColumnName = (String)primaryKeyColumnNamesMap.values().iterator().next();
        SQLColumnMetaData pkColumnMetaData = tableMetaData.getColumn(pkColumnName);

        // Only a key column with the INTEGER scheme is tried as an identity column.
        if (pkColumnMetaData.getScheme() == INTEGER) {
          LOGGER.finer("INFERING IDENTITY COLUMN FROM POSSIBLE: "+
              pkColumnMetaData.getName());

          // The subclass hook is asked first; the generic sequence check runs only if it returns
          // null.
          identityColumnName = inferIdentityColumn(connection, tableCatalog,
              tableSchema, tableName, pkColumnName);

          LOGGER.finer("INFERRED IDENTITY COLUMN: "+ identityColumnName);

          if (identityColumnName == null) {
            LOGGER.finer("INFERING GENERIC IDENTITY COLUMN FROM POSSIBLE: "+
                pkColumnMetaData.getName());

            identityColumnName = inferGenericIdentityColumn(connection,
                tableCatalog, tableSchema, tableName, pkColumnName);
            // Marked generic only when the sequence check actually found a column.
            identityColumnGeneric = identityColumnName != null;

            LOGGER.finer("INFERRED GENERIC IDENTITY COLUMN: "+ identityColumnName);
          }
        }
      }

      // The identity name here may come from result column 9, the getIdentityColumnName hook or
      // the inference steps above.
      if (identityColumnName != null) {
        tableMetaData.setIdentityColumnName(identityColumnName,
            identityColumnGeneric);
      }

      tableMetaData.freeze();
      return tableMetaData.getView();
    }
    finally {
      SQLUtilities.close(resultSet);
    }
  }

  /**
   * Returns every table name from all catalogs and schemas, lower-cased; throws SQLException when
   * two names collide after lower-casing, e.g. "ORDERS" in two schemas or "Orders" and "orders".
   */
  public Set getTableNames(Connection connection) throws NullPointerException,
      SQLException {
    if (connection == null) {
      throw new NullPointerException("The connection cannot be null.");
    }

    ResultSet resultSet = null;

    try {
      resultSet = connection.getMetaData().getTables(null, null, null, null);
      Set tableNames = new HashSet();

      while (resultSet.next()) {
        String tableName = resultSet.getString(3);

        if (!tableNames.add(tableName.toLowerCase())) {
          throw new SQLException("Got multiple tables with the same name.  "
              +"tableName=[ "+ tableName +" ]");
        }
      }

      resultSet.close();
      resultSet = null;
      return tableNames;
    }
    finally {
      SQLUtilities.close(resultSet);
    }
  }

  /**
   * Maps a java.sql.Types code to a column scheme; unlisted codes such as Types.OTHER give null.
   */
  protected SQLColumnScheme getColumnScheme(String tableName,
      String columnName, int dataType, String typeName, int precision,
      int scale) {
    // Determine the scheme to use based on the data type.
    switch (dataType) {
    case Types.BIT:
    case Types.BOOLEAN:
      return BOOLEAN;

    case Types.TINYINT:
    case Types.BIGINT:
    case Types.INTEGER:
    case Types.SMALLINT:
      return INTEGER;

    case Types.LONGVARBINARY:
    case Types.VARBINARY:
    case Types.BINARY:
    case Types.BLOB:
      return BINARY;

    case Types.LONGVARCHAR:
    case Types.VARCHAR:
    case Types.CLOB:
      return TEXT;

    case Types.CHAR:
      // Example: "active_flag" as CHAR(1) becomes BOOLEAN, while "code" as CHAR(1) or "x_flag" as
      // CHAR(2) stays TEXT.
      if (columnName.endsWith("_flag") && precision == 1) {
        return BOOLEAN;
      }

      return TEXT;

    case Types.NUMERIC:
    case Types.DECIMAL:
      // NUMERIC(10,0) maps to INTEGER and NUMERIC(10,2) to DECIMAL.
      return scale == 0 ? INTEGER : DECIMAL;

    case Types.FLOAT:
    case Types.REAL:
    case Types.DOUBLE:
      return FLOATING_POINT;

    case Types.DATE:
      return DATE;

    case Types.TIME:
      return TIME;

    case Types.TIMESTAMP:
      return TIMESTAMP;

    default:
      return null;
    }
  }

  /**
   * Called only for tables whose getTables result has fewer than 9 columns; the base returns null,
   * leaving key-based inference to find one.
   */
  protected String getIdentityColumnName(Connection connection,
      String tableCatalog, String tableSchema, String tableName) throws
      SQLException, NullPointerException {
    return null;
  }

  /**
   * The base returns null, so only the generic sequence check can infer an identity column.
   */
  protected String inferIdentityColumn(Connection connection, String tableCatalog,
      String tableSchema, String tableName, String pkColumnName) throws
      SQLException {
    return null;
  }

  /**
   * Counts rows in system_sequence named after the upper-cased table name plus "_ID", e.g. table
   * "orders" gives "ORDERS_ID"; a nonzero count returns pkColumnName. Any SQLException, such as a
   * missing system_sequence table, yields null, and the finally block closes the result set and
   * statement.
   */
  protected String inferGenericIdentityColumn(Connection connection,
      String tableCatalog, String tableSchema, String tableName,
      String pkColumnName) throws SQLException {
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try {
      statement = connection.prepareStatement("SELECT COUNT(*) FROM "
          +"system_sequence WHERE sequence_name = ?");

      String potentialSequenceName = tableName.toUpperCase() +"_ID";
      statement.setString(1, potentialSequenceName);
      LOGGER.fine("POTENTIAL SEQUENCE NAME: "+ potentialSequenceName);

      resultSet = statement.executeQuery();
      // COUNT(*) returns exactly one row, so the single next() positions on it.
      resultSet.next();
      int sequenceCount = resultSet.getInt(1);
      LOGGER.fine("SEQUENCE COUNT: "+ sequenceCount);

      if (sequenceCount != 0) {
        return pkColumnName;
      }

      return null;
    }
    catch (SQLException sqlException) {
      return null;
    }
    finally {
      SQLUtilities.close(resultSet);
      SQLUtilities.close(statement);
    }
  }

  /**
   * The base decides only by tableType, ignoring case; the other arguments are there for
   * overriding versions.
   */
  protected boolean isView(Connection connection,
      String tableCatalog, String tableSchema, String tableName, String
      tableType) {
    return "VIEW".equalsIgnoreCase(tableType);
  }

  /**
   * Example: user "scott", schema "SCOTT", type TABLE scores 100900, while schema OTHER, type VIEW
   * scores 800; the 100000 schema bonus exceeds every type score, so the user's schema always
   * outranks type.
   */
  protected int getTableRankScore(String userName, String tableCatalog,
      String tableSchema, String tableName, String tableType) {
    int score = 0;

    // Prefer tables in the user's own schema, then rank by table type.
    if (tableSchema != null && userName != null
        && tableSchema.equalsIgnoreCase(userName)) {
      score += 100000;
    }

    Integer typeScoreObject = (Integer)TABLE_TYPE_RANK_SCORE_MAP.get(tableType);

    if (typeScoreObject != null) {
      score += typeScoreObject.intValue();
    }

    return score;
  }

  /**
   * Takes a database name and zero or more table names, printing a CREATE TABLE-style summary for
   * each; any exception is printed as a stack trace.
   */
  public static void main(String[] args) {
    try {
      if (args.length == 0) {
        System.err.println("Must specify database name and zero or more table "
            +"names.");
        return;
      }

      String databaseName = args[0];
      Connection connection = null;

      // The implementation comes from DataAccessFactory, so a registered subclass may be used
      // instead of this class.
      SQLSchemaDataAccess tableDataAccess =
          (SQLSchemaDataAccess)DataAccessFactory.getDataAccess(SQLSchemaDataAccess.class);

      try {
        connection = ConnectionFactory.getConnection(databaseName);

        for (int i = 1; i < args.length; ++i) {
          String tableName = args[i];
          SQLTableMetaData tableMetaData = tableDataAccess.getTable(connection,
              tableName);
          System.out.println();
          System.out.println();
          System.out.println("--------------------------------------------------");

          if (tableMetaData == null) {
            System.out.println("NOT FOUND: "+ tableName);
          }
          else {
            System.out.println("CREATE TABLE "+ tableMetaData.getName());

            for (SQLColumnMetaData columnMetaData : (Collection<SQLColumnMetaData>)tableMetaData.getColumns().values()) {
              System.out.println("COLUMN: "+ columnMetaData.getName() +" "
                  +SQLUtilities.getSQLTypeName(columnMetaData.getDataType())
                  +"( "+ columnMetaData.getPrecision() +", "
                  +columnMetaData.getScale() +") "+
                  (columnMetaData.isNullable() ? "" : "NOT ") +"NULL"+
                  (columnMetaData.getDefaultValue() != null ?
                      " DEFAULT "+ columnMetaData.getDefaultValue() : ""));
            }

            System.out.println();
            SQLPrimaryKeyMetaData primaryKeyMetaData = tableMetaData.getPrimaryKey();

            if (primaryKeyMetaData != null) {
              System.out.println("PRIMARY KEY: "+ primaryKeyMetaData.getName()
                  +" "+ primaryKeyMetaData.getColumnNames());
            }

            System.out.println();
            System.out.println("IDENTITY COLUMN: "+
                tableMetaData.getIdentityColumnName());
            System.out.println();

            for (SQLIndexMetaData indexMetaData : (Collection<SQLIndexMetaData>)tableMetaData.getIndexes().values()) {
              System.out.println("INDEX : "+ indexMetaData.getName() +" "+
                  (indexMetaData.isUnique() ? "UNIQUE " : "") +
                  indexMetaData.getColumnNames());
            }
          }
        }
      }
      finally {
        // The connection is closed even when a lookup throws.
        SQLUtilities.close(connection);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
