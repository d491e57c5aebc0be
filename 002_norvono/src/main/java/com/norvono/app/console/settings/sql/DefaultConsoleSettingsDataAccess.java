/*
 * Works out the console's product type from the product column of a product versions table, read
 * over the system connection, and stores that single type in a newly created ConsoleSettings. Each
 * raw name is trimmed, upper-cased and mapped through a fixed translation map to a type code,
 * which is then resolved to a ProductType. The static initializer builds the table mapping once
 * and publishes a view of it through getProductVersionsTable. Subclasses can override that
 * accessor, translateProductType or createConsoleSettings to change which table is read, how names
 * are mapped, or which settings object is filled.
 */
package com.norvono.app.console.settings.sql;

import com.norvono.app.console.common.ProductType;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.settings.ConsoleSettings;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class DefaultConsoleSettingsDataAccess extends AbstractDataAccess
implements ConsoleSettingsDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors, 
SQLConditionConstants
{
  //******************************************************************************************************************
  //                   CLASS DATA MEMBERS
  //******************************************************************************************************************

  protected static final SQLTable DEFAULT_PRODUCT_VERSIONS_TABLE;
  /**
   * Keys are raw product names in trimmed, upper-case form, and values are the code strings passed
   * to ProductType.lookup; a name with no entry yields null and is skipped.
   */
  protected static final Map PRODUCT_TYPE_TRANSLATION_MAP;

  private static final Logger LOGGER = Logger.getLogger(DefaultConsoleSettingsDataAccess.class.getName());
  private static final String CLASS_NAME = DefaultConsoleSettingsDataAccess.class.getName();

  static {
    SimpleSQLTable defaultProductVersionsTable = null;
    Map productTypeTranslationMap = null;
    
    try {
      // The table maps the property names productType and productVersion to the columns product
      // and version.
      defaultProductVersionsTable = createDefaultProductVersionsTable("srd_product_versions");
      defaultProductVersionsTable.freeze();

      // Maps product names found in the product versions table to product type codes.
      productTypeTranslationMap = new HashMap();
      productTypeTranslationMap.put("ERIK", "ERIK");
      productTypeTranslationMap.put("ERIK.NOHIST", "ERIK");
      productTypeTranslationMap.put("ERIK.NO_HIST", "ERIK");
      productTypeTranslationMap.put("IDRES", "ERIK");
      productTypeTranslationMap.put("IDRES.NOHIST", "ERIK");
      productTypeTranslationMap.put("IDRES.NO_HIST", "ERIK");
      productTypeTranslationMap.put("NORA", "NORA");
      productTypeTranslationMap.put("NORA.NOHIST", "NORA");
      productTypeTranslationMap.put("NORA.NO_HIST", "NORA");
      productTypeTranslationMap.put("RELRES", "NORA");
      productTypeTranslationMap.put("RELRES.NOHIST", "NORA");
      productTypeTranslationMap.put("RELRES.NO_HIST", "NORA");
      productTypeTranslationMap.put("FRAN", "FRAN");
      productTypeTranslationMap.put("JITIQ", "FRAN");
    }
    finally {
      // The finally assigns both finals on every path, so they are always definitely assigned; if
      // table creation throws, they stay null and the exception still leaves the static
      // initializer.
      DEFAULT_PRODUCT_VERSIONS_TABLE = defaultProductVersionsTable == null ? null : defaultProductVersionsTable.getView();
      PRODUCT_TYPE_TRANSLATION_MAP = productTypeTranslationMap;
    }
  }

  //******************************************************************************************************************
  //                   CONSTRUCTORS
  //******************************************************************************************************************

  public DefaultConsoleSettingsDataAccess() {
  }

  protected DefaultConsoleSettingsDataAccess(SQLTranslator translator) throws NullPointerException {
    super(translator);
  }

  //******************************************************************************************************************
  //                   PRIVILEGED STATIC METHODS
  //******************************************************************************************************************

  protected static SimpleSQLTable createDefaultProductVersionsTable(String tableName) {
    // Read mappings let select results be read by property name, and criteria mappings let the
    // same properties be written as string conditions.
    SimpleSQLTable defaultProductVersionsTable = new SimpleSQLTable(tableName);

    defaultProductVersionsTable.addReadMapping("productType", "product", STRING_READER);
    defaultProductVersionsTable.addReadMapping("productVersion", "version", STRING_READER);

    defaultProductVersionsTable.addCriteriaMapping("productType", "product", STRING_WRITER);
    defaultProductVersionsTable.addCriteriaMapping("productVersion", "version", STRING_WRITER);
    
    return defaultProductVersionsTable;
  }

  //******************************************************************************************************************
  //                   PUBLIC METHODS FROM ConsoleSettingsDataAccess 
  //******************************************************************************************************************

  public ConsoleSettings loadConsoleSettings(
    Connection resourceConnection, Connection systemConnection, UserCredentials userCredentials)
    throws SQLException 
  {
    SQLTranslator translator = getTranslator();
    // Reached through the overridable accessor rather than the static field, so a subclass's table
    // is honoured.
    SQLTable productVersionsTable = getProductVersionsTable();
    // These are declared outside the try so the finally can close whichever of them was created
    // before a failure.
    SQLSelect productVersionsSelect = null;
    SQLSelectResult productVersionsResult = null;
    SQLSelector productVersionsSelector = null;
    
    try {
      SecurityToken securityToken = new SecurityToken();
      ConsoleSettings consoleSettings = createConsoleSettings(securityToken);
      
      // The select has no condition, so every row of the table is examined.
      productVersionsSelect = new SQLSelect(
        new SQLSelectColumns("productType"),
        new SQLFrom(productVersionsTable));

      productVersionsSelector = productVersionsSelect.prepare(systemConnection, translator);
      productVersionsResult = productVersionsSelector.execute();
      
      ProductType productType = null;

      while (productVersionsResult.next()) {
        String productTypeString = (String) productVersionsResult.read("productType");
        // For example, " nora.nohist " becomes "NORA.NOHIST" and maps to "NORA"; "RELRES" also
        // maps to "NORA"; an unlisted name maps to null.
        productTypeString = translateProductType(productTypeString);

        ProductType lookedUpProductType = ProductType.lookup(productTypeString);

        // Rows whose name does not resolve to a ProductType are ignored instead of failing the
        // load.
        if (lookedUpProductType != null) {
          if (productType == null) {
            productType = lookedUpProductType;
          }
          else if (productType != lookedUpProductType) {
            StringBuffer exceptionMsg = new StringBuffer();

            exceptionMsg.append("Multiple products defined for database.");
            exceptionMsg.append("  product1=[ ").append(productType);
            exceptionMsg.append(" ], product2=[ ").append(lookedUpProductType).append(" ]");
            
            throw new IllegalStateException(exceptionMsg.toString());
          }
        }
      }
      
      // This covers an empty table as well as a table in which no row has a recognized product
      // name.
      if (productType == null) {
        throw new IllegalStateException("Could not determine product type from product versions table.");
      }

      // The same token that created the settings is used to set the value.
      consoleSettings.setValue(securityToken, "productType", productType);

      return consoleSettings;
    }
    finally {
      // The result is closed before its selector, both on a normal return and on any exception.
      SQLUtilities.close(productVersionsResult);
      SQLUtilities.close(productVersionsSelector);
    }
  }

  //******************************************************************************************************************
  //                   PROTECTED METHODS
  //******************************************************************************************************************

  protected String translateProductType(String rawProductTypeString) {
    // A null column value passes through as null, so that row is skipped.
    if (rawProductTypeString == null) {
      return null;
    }

    // toUpperCase() follows the default locale, and trim() strips surrounding whitespace before
    // the map lookup.
    String key = rawProductTypeString.trim().toUpperCase();

    return (String) PRODUCT_TYPE_TRANSLATION_MAP.get(key);
  }

  protected ConsoleSettings createConsoleSettings(SecurityToken securityToken) {
    // The factory result is cast, so a factory that returns another type fails here with
    // ClassCastException.
    return (ConsoleSettings) ConsoleSettings.FACTORY.create(securityToken);
  }

  //******************************************************************************************************************
  //                   ACCESSOR METHODS
  //******************************************************************************************************************

  public SQLTable getProductVersionsTable() {
    // Every instance that does not override this method shares the one static view built in the
    // initializer.
    return DEFAULT_PRODUCT_VERSIONS_TABLE;
  }

}
