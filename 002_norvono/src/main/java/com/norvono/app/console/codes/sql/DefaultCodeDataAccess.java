/*
 * Implements the code storage operations against one table, described once by a static
 * SimpleSQLTable that maps bean properties to columns for reading, writing and criteria. Each
 * operation follows the same pattern. It builds a statement object from getCodeTable(), prepares
 * it on the caller's connection with the inherited translator, binds values or WHERE criteria by
 * position, executes it, and closes the statement and any result in a finally block. Loaded rows
 * fill CodeData bean proxies made by createCodeData and are collected into sorted maps or sets
 * keyed by CodeKey.
 */
package com.norvono.app.console.codes.sql;

import com.norvono.app.console.codes.CodeData;
import com.norvono.app.console.codes.CodeKey;
import com.norvono.app.console.config.ConfigRevisionKey;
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
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DefaultCodeDataAccess
extends AbstractDataAccess
implements CodeDataAccess,
           SQLReaders,SQLWriters,
           SQLTextFragments,
           SQLFunctors,
           SQLConditionConstants {

   /**
    * View of the frozen mapping built in the static block below. It is shared by all instances and
    * returned by getCodeTable.
    */
   protected static final SQLTable DEFAULT_CODE_TABLE;
   /**
    * Number of pending deletes at which deleteCodes sends a JDBC batch.
    */
   protected static final int MAX_BATCH_SIZE = 1000;

   static {
      SimpleSQLTable codes = null;

      // A failure while building the mapping is printed and rethrown as
      // ExceptionInInitializerError, so the class fails to initialize and later uses of it raise
      // NoClassDefFoundError.
      try {
         codes = createDefaultCodeTable("codes");
         codes.freeze();
      }
      catch (Exception e) {
         e.printStackTrace();
         throw new ExceptionInInitializerError(e);
      }
      finally {
         // The final field is assigned in finally, so it gets exactly one value on both the
         // success path and the failure path.
         DEFAULT_CODE_TABLE = (codes != null) ? codes.getView() : null;
      }
   }

   /**
    * Builds the property-to-column layout for the given table name. Read mappings fill CodeData
    * properties from columns, write mappings supply insert and update columns, and criteria
    * mappings bind WHERE values. It is protected and static, so subclasses can call it with
    * another table name.
    */
   protected static SimpleSQLTable createDefaultCodeTable(String tableName) {
      SimpleSQLTable codes = new SimpleSQLTable(tableName);

      codes.addReadMapping("codeType",    "code_type",     STRING_READER);
      codes.addReadMapping("code",        "code",          STRING_READER);
      codes.addReadMapping("description", "code_desc",     STRING_READER);
      codes.addReadMapping("status",      "rec_stat",      STRING_READER);
      codes.addReadMapping("createdOn",   "sys_create_dt", TIMESTAMP_READER);
      codes.addReadMapping("modifiedOn",  "sys_lstupd_dt", TIMESTAMP_READER);
      codes.addReadMapping("modifiedBy",  "sys_lstupd_us", STRING_READER);

      codes.addWriteMapping("codeType",   "code_type",     STRING_WRITER);
      codes.addWriteMapping("code",       "code",          STRING_WRITER);
      codes.addWriteMapping("description","code_desc",     STRING_WRITER);
      codes.addWriteMapping("status",     "rec_stat",      STRING_WRITER);
      // The two timestamp properties are written through SimpleSQLWriteColumn objects built with
      // SQL_NOW and paired with DUMMY_WRITER, instead of the STRING_WRITER used for the other
      // write mappings.
      codes.addWriteMapping("createdOn",  new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW, "sys_create_dt"),
                                                           DUMMY_WRITER);
      codes.addWriteMapping("modifiedOn", new SimpleSQLWriteColumn("sys_lstupd_dt", SQL_NOW), DUMMY_WRITER);
      codes.addWriteMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);

      // Only these five properties get criteria mappings; description and status have none. The
      // key lookups below bind codeType and code through these mappings.
      codes.addCriteriaMapping("codeType",  "code_type",     STRING_WRITER);
      codes.addCriteriaMapping("code",      "code",          STRING_WRITER);
      codes.addCriteriaMapping("createdOn", "sys_create_dt", TIMESTAMP_WRITER);
      codes.addCriteriaMapping("modifiedOn","sys_lstupd_dt", TIMESTAMP_WRITER);
      codes.addCriteriaMapping("modifiedBy","sys_lstupd_us", STRING_WRITER);

      // Of the seven write-mapped properties, description is the only one not listed here.
      codes.addImpliedInsertProperty("codeType");
      codes.addImpliedInsertProperty("code");
      codes.addImpliedInsertProperty("status");
      codes.addImpliedInsertProperty("createdOn");
      codes.addImpliedInsertProperty("modifiedOn");
      codes.addImpliedInsertProperty("modifiedBy");

      codes.addImpliedUpdateProperty(1, "modifiedOn");
      codes.addImpliedUpdateProperty(1, "modifiedBy");

      // Of the write-mapped properties, only description and status are left off this list. The
      // key pair codeType and code, which every WHERE clause below matches on, is on it.
      codes.addRestrictedUpdateProperty("codeType");
      codes.addRestrictedUpdateProperty("code");
      codes.addRestrictedUpdateProperty("createdOn");
      codes.addRestrictedUpdateProperty("modifiedOn");
      codes.addRestrictedUpdateProperty("modifiedBy");

      return codes;
   }

   public DefaultCodeDataAccess(){
      super();
   }

   /**
    * Stores the given translator in the superclass. getTranslator returns it, and each method
    * passes it to prepare.
    */
   protected DefaultCodeDataAccess(SQLTranslator translator) throws NullPointerException {
      super(translator);
   }

   /**
    * Every statement in this class is built from the table returned here, so an override changes
    * the table for all reads and writes.
    */
   public SQLTable getCodeTable() {
      return DEFAULT_CODE_TABLE;
   }

   /**
    * Inserts one row using the columns that SQLColumns picks from codeData and binds the bean's
    * values. It returns a key rebuilt from the bean's own type and code. The inserter is closed in
    * finally even when prepare or execute throws.
    */
   public CodeKey createCode(Connection conn, ConfigRevisionKey crk, CodeData codeData) throws SQLException {
      SQLInserter sqlInserter = null;

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         sqlInserter = (new SQLInsert(codeTable, new SQLColumns(codeData))).prepare(conn, translator);
         sqlInserter.values(codeData);
         sqlInserter.execute();
         return new CodeKey(codeData.getCodeType(), codeData.getCode());
      }
      finally {
         SQLUtilities.close(sqlInserter);
      }
   }

   /**
    * Updates the row whose code_type and code equal the bean's own codeType and code, writing the
    * columns that SQLColumns picks from codeData.
    */
   public void updateCode(Connection conn, ConfigRevisionKey crk, CodeData codeData) throws SQLException {
      SQLUpdater sqlUpdater = null;

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         sqlUpdater = (new SQLUpdate(codeTable,
                                                 new SQLColumns(codeData),
                                                 new SQLWhere("codeType", EQUALS).and("code", EQUALS))).prepare(conn, translator);
         sqlUpdater.values(codeData);
         // Criteria indexes 0 and 1 follow the order of the two EQUALS terms in the WHERE clause,
         // codeType first and code second.
         sqlUpdater.criteria(0, codeData.getCodeType()).criteria(1, codeData.getCode());
         sqlUpdater.execute();
      }
      finally {
         SQLUtilities.close(sqlUpdater);
      }
   }

   /**
    * Deletes the single row matching the key's type and code, using the same two-term WHERE clause
    * as updateCode.
    */
   public void deleteCode(Connection conn, ConfigRevisionKey crk, CodeKey codeKey) throws SQLException {
      SQLDeleter sqlDeleter = null;

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         sqlDeleter = (new SQLDelete(codeTable,
                                                 new SQLWhere("codeType", EQUALS).and("code", EQUALS))).prepare(conn, translator);
         sqlDeleter.criteria(0, codeKey.getCodeType()).criteria(1, codeKey.getCode());
         sqlDeleter.execute();
      }
      finally {
         SQLUtilities.close(sqlDeleter);
      }
   }

   /**
    * Deletes each key in the set through one prepared statement, adding one batch entry per key.
    */
   public void deleteCodes(Connection conn, ConfigRevisionKey crk, Set codeKeys) throws SQLException {

      int batchSize = 0;
      SQLDeleter sqlDeleter = null;

      // With an empty set the method returns before any statement is prepared.
      if (codeKeys.isEmpty()) {
         return;
      }

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         sqlDeleter = (new SQLDelete(codeTable,
                                                 new SQLWhere("codeType", EQUALS).and("code", EQUALS))).prepare(conn, translator);

         crk.getRevisionID();

         // flush the pending deletes periodically so batches stay bounded
         Iterator i = codeKeys.iterator();
         while (i.hasNext()) {
            // A flush runs once 1000 deletes are pending. For example, 2500 keys go out as
            // batches of 1000, 1000 and 500.
            if (batchSize >= MAX_BATCH_SIZE) {
               sqlDeleter.executeBatch();
               batchSize = 0;
            }
            // Every element must be a CodeKey; any other type fails here with ClassCastException.
            CodeKey codeKey = (CodeKey)i.next();
            sqlDeleter.criteria(0, codeKey.getCodeType()).criteria(1, codeKey.getCode());
            sqlDeleter.batch();
            batchSize++;
         }

         // Sends whatever is still pending. Without this call a set of fewer than 1000 keys would
         // never be deleted.
         sqlDeleter.executeBatch();
      }
      finally {
         SQLUtilities.close(sqlDeleter);
      }
   }

   /**
    * Runs COUNT(*) under the alias count, read as an Integer, for rows matching the key. It
    * returns true for any count above zero, so duplicate rows also give true.
    */
   public boolean checkCode(Connection conn, ConfigRevisionKey crk, CodeKey codeKey) throws SQLException {
      SQLSelector sqlSelector = null;
      SQLSelectResult selectResult = null;

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         // Unlike the other selects, this one names its single output column explicitly instead of
         // deriving the columns from a CodeData bean.
         sqlSelector = (new SQLSelect( new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                                                   new SQLFrom(codeTable),
                                                   new SQLWhere("codeType", EQUALS).and("code", EQUALS))).prepare(conn, translator);
         sqlSelector.criteria(0, codeKey.getCodeType()).criteria(1, codeKey.getCode());
         selectResult = sqlSelector.execute();
         selectResult.next();
         return ((Integer)selectResult.read("count")).intValue() > 0;
      }
      finally {
         SQLUtilities.close(selectResult);
         SQLUtilities.close(sqlSelector);
      }
   }

   /**
    * Selects the columns mapped for a CodeData proxy where type and code match. It returns null
    * when no row comes back. Otherwise it fills that same proxy from the first row and returns it;
    * any further rows are not read.
    */
   public CodeData loadCode(Connection conn, ConfigRevisionKey crk, CodeKey codeKey) throws SQLException {
      SQLSelector sqlSelector = null;
      SQLSelectResult selectResult = null;

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         // The same token creates the proxy and is handed to read, which fills that proxy.
         SecurityToken st = new SecurityToken();
         CodeData codeData = createCodeData(st);

         sqlSelector = (new SQLSelect( new SQLSelectColumns(codeData, false),
                                                   new SQLFrom(codeTable),
                                                   new SQLWhere("codeType", EQUALS).and("code", EQUALS))).prepare(conn, translator);
         sqlSelector.criteria(0, codeKey.getCodeType()).criteria(1, codeKey.getCode());
         selectResult = sqlSelector.execute();
         if (!selectResult.next()) {
            return null;
         }
         selectResult.read(codeData, st, false);
         return codeData;
      }
      finally {
         SQLUtilities.close(selectResult);
         SQLUtilities.close(sqlSelector);
      }
   }

   /**
    * Reads every row of the table into its own CodeData proxy and stores it under a CodeKey in a
    * TreeMap. Iteration therefore follows CodeKey's natural ordering, and a later row with an
    * equal key replaces the earlier one.
    */
   public Map loadCodes(Connection conn, ConfigRevisionKey crk, Filter filter) throws SQLException {
      SQLSelector sqlSelector = null;
      SQLSelectResult selectResult = null;

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         SecurityToken st = new SecurityToken();
         // This proxy is used only to choose the selected columns; each row is read into a fresh
         // proxy in the loop below.
         CodeData codeData = createCodeData(st);

         SQLWhereClauseable whereClause = null;
         if (filter != null) {
            throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
         }

         sqlSelector = (new SQLSelect( new SQLSelectColumns(codeData, false),
                                                   new SQLFrom(codeTable),
                                                   whereClause)).prepare(conn, translator);
         selectResult = sqlSelector.execute();

         Map m = new TreeMap();
         while (selectResult.next()) {
            // A fresh proxy per row is needed because the map keeps references. Reading every row
            // into one proxy would leave every entry pointing at the same object holding the last
            // row.
            CodeData cd = createCodeData(st);
            selectResult.read(cd, st, false);

            CodeKey ck = new CodeKey(cd.getCodeType(), cd.getCode());
            m.put(ck, cd);
         }
         return m;
      }
      finally {
         SQLUtilities.close(selectResult);
         SQLUtilities.close(sqlSelector);
      }
   }

   /**
    * Same as the unfiltered loadCodes, except a single EQUALS term on codeType restricts the rows
    * to one type.
    */
   public Map loadCodes(Connection conn, ConfigRevisionKey crk, String codeType, Filter filter) throws SQLException {
      SQLSelector sqlSelector = null;
      SQLSelectResult selectResult = null;

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         SecurityToken st = new SecurityToken();
         CodeData codeData = createCodeData(st);

         SQLWhere whereClause = new SQLWhere("codeType", EQUALS);

         if (filter != null) {
            throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
         }

         sqlSelector = (new SQLSelect( new SQLSelectColumns(codeData, false),
                                                   new SQLFrom(codeTable),
                                                   whereClause)).prepare(conn, translator);
         // Index 0 is the only criterion, the codeType term.
         sqlSelector.criteria(0, codeType);
         selectResult = sqlSelector.execute();

         Map m = new TreeMap();
         while (selectResult.next()) {
            CodeData cd = createCodeData(st);
            selectResult.read(cd, st, false);

            CodeKey ck = new CodeKey(cd.getCodeType(), cd.getCode());
            m.put(ck, cd);
         }
         return m;
      }
      finally {
         SQLUtilities.close(selectResult);
         SQLUtilities.close(sqlSelector);
      }
   }

   /**
    * Selects only the codeType and code columns and collects a CodeKey per row in a TreeSet. Rows
    * with equal keys therefore collapse into one entry, and iteration follows CodeKey's natural
    * ordering.
    */
   public Set findCodes(Connection conn, ConfigRevisionKey crk, Filter filter) throws SQLException {
      SQLSelector sqlSelector = null;
      SQLSelectResult selectResult = null;

      SQLTranslator translator = getTranslator();
      SQLTable codeTable = getCodeTable();

      try {
         createCodeData(new SecurityToken());

         SQLWhereClauseable whereClause = null;
         if (filter != null) {
            throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
         }

         // The select takes property names, and the SQLFrom table maps them to code_type and code.
         Set colNames = new HashSet();
         colNames.add("codeType");
         colNames.add("code");

         sqlSelector = (new SQLSelect( new SQLSelectColumns(colNames),
                                                   new SQLFrom(codeTable),
                                                   whereClause)).prepare(conn, translator);
         selectResult = sqlSelector.execute();

         Set s = new TreeSet();
         while (selectResult.next()) {
            String codeType = (String)selectResult.read( "codeType" );
            String code     = (String)selectResult.read( "code"     );

            CodeKey ck = new CodeKey(codeType, code);
            s.add(ck);
         }
         return s;
      }
      finally {
         SQLUtilities.close(selectResult);
         SQLUtilities.close(sqlSelector);
      }
   }
   /**
    * Builds a CodeData bean proxy bound to the given token. The first call looks up the CodeData
    * class by name and caches it in codeDataClass; later calls reuse that cached Class.
    */
   protected CodeData createCodeData(SecurityToken st) {
      return CodeData.class.cast(BeanUtilities.newBeanProxy(codeDataClass != null?codeDataClass:(codeDataClass = classForName(CodeData.class.getName())), null, st));
   }

   static Class codeDataClass;

   /**
    * Wraps the checked ClassNotFoundException in NoClassDefFoundError with the original as cause,
    * so callers such as createCodeData need not declare it.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      }
      catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
