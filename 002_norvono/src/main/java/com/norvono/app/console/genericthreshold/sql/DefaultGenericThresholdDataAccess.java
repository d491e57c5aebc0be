/*
 * Maps generic threshold records to rows of the GENERIC_THRESHOLD table over a JDBC connection,
 * implementing the GenericThresholdDataAccess operations. The static initializer builds a table
 * description once and freezes it. That description maps the bean properties elementName,
 * elementCode, threshold, createdOn and createdBy to columns, and every method reaches it through
 * getGenericThresholdTable. Each operation builds a select, insert, update or delete and prepares
 * it with the translator from AbstractDataAccess. It binds elementName and then elementCode as
 * criteria in that order, executes, and closes the result and statement in a finally block. Rows
 * are read into bean proxies made by createGenericThresholdData, which share one SecurityToken
 * with the read call.
 */
package com.norvono.app.console.genericthreshold.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.genericthreshold.GenericThresholdData;
import com.norvono.app.console.genericthreshold.GenericThresholdKey;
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

/**
 * The collections in this class are raw types, so adding to them would raise unchecked warnings;
 * this annotation silences them for the whole class.
 */
@SuppressWarnings("unchecked")
public class DefaultGenericThresholdDataAccess extends 
   AbstractDataAccess
   implements 
      GenericThresholdDataAccess,
      SQLReaders,
      SQLWriters,
      SQLTextFragments,
      SQLFunctors,
      SQLConditionConstants 
      {

   /**
    * Shared, read-only view of the frozen table mapping, assigned exactly once by the static
    * initializer below.
    */
   protected static final SQLTable DEFAULT_GENERIC_THRESHOLD_TABLE;
   /**
    * Number of queued deletes that deleteGenericThresholds sends to the database in one batch.
    */
   protected static final int MAX_BATCH_SIZE = 1000;

   /**
    * Leaves the choice of translator to AbstractDataAccess; getTranslator returns it to every
    * method here.
    */
   public DefaultGenericThresholdDataAccess() {
      super();
   }
   
   /**
    * Hands the given translator to AbstractDataAccess, so subclasses can supply their own SQL
    * dialect translation.
    */
   protected DefaultGenericThresholdDataAccess(SQLTranslator translator) throws NullPointerException {
      super(translator);
   }
   

   /**
    * Runs SELECT COUNT(*) filtered on name and code and reports true when at least one row
    * matches. A COUNT(*) without GROUP BY always yields exactly one row, so the single next() call
    * needs no check.
    */
   public boolean checkGenericThreshold(Connection con, ConfigRevisionKey key, GenericThresholdKey keyObj) throws SQLException {
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLSelector selector = null;
      SQLSelectResult result = null;
      try{
         selector = new SQLSelect(
               new SQLSelectColumns( "count", COUNT.of("*"), INTEGER_READER ),
               new SQLFrom( genericThresholdTable ),
               new SQLWhere( "elementName", EQUALS ).and( "elementCode", EQUALS )
         ).prepare( con, translator );
         // Criteria positions follow the order of the where clause: position 0 is elementName and
         // position 1 is elementCode.
         int index = 0;
         selector.criteria(index++, keyObj.getElementName());
         selector.criteria(index++, keyObj.getElementCode());
         result = selector.execute();
         result.next();
         int count = ((Integer)result.read("count")).intValue();
         return count > 0;
      }finally{
         SQLUtilities.close( result );
         SQLUtilities.close( selector );
      }
   }

   /**
    * Same count query as the key-object overload, but first turns the string into a key through
    * GenericThresholdKey.parseKeyString, whose rules decide what strings are accepted.
    */
   public boolean checkGenericThreshold(Connection con, ConfigRevisionKey key, String keyStr) throws SQLException {
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLSelector selector = null;
      SQLSelectResult result = null;
      try{
         selector = new SQLSelect(
               new SQLSelectColumns( "count", COUNT.of("*"), INTEGER_READER ),
               new SQLFrom( genericThresholdTable ),
               new SQLWhere( "elementName", EQUALS ).and( "elementCode", EQUALS )
         ).prepare( con, translator );
         int index = 0;
         GenericThresholdKey thrKey = GenericThresholdKey.parseKeyString(keyStr);
         selector.criteria(index++,thrKey.getElementName());
         selector.criteria(index++,thrKey.getElementCode());
         result = selector.execute();
         result.next();
         int count = ((Integer)result.read("count")).intValue();
         return count > 0;
      }finally{
         SQLUtilities.close( result );
         SQLUtilities.close( selector );
      }
   }
   

   /**
    * Inserts one row whose columns are taken from the data bean and binds the bean's values. The
    * returned key is built from the bean's own name and code rather than read back from the
    * database.
    */
   public GenericThresholdKey createGenericThreshold(Connection con, ConfigRevisionKey revKey, GenericThresholdData data) throws SQLException {
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLInserter inserter = null;
      try{
         inserter = new SQLInsert(genericThresholdTable, new SQLColumns(data), true).prepare(con, translator);
         inserter.values(data);
         inserter.execute();
         return new GenericThresholdKey(data.getElementName(), data.getElementCode());
      }finally{
         SQLUtilities.close(inserter);
      }
   }

   /**
    * Deletes the row or rows whose name and code equal the key's, using the same two-criteria
    * where clause as the other methods.
    */
   public void deleteGenericThreshold(Connection con, ConfigRevisionKey revKey, GenericThresholdKey keyObj) throws SQLException {
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLDeleter deleter = null;
      try{
         deleter = new SQLDelete(genericThresholdTable,
               new SQLWhere( "elementName", EQUALS ).and( "elementCode", EQUALS )).prepare(con, translator);
         int index = 0;
         deleter.criteria(index++, keyObj.getElementName());
         deleter.criteria(index++, keyObj.getElementCode());
         deleter.execute();
      }finally{
         SQLUtilities.close(deleter);
      }
   }

   /**
    * Deletes many keys through one prepared statement, queuing a parameter set per key and sending
    * them in batches. An empty set returns before any statement is prepared.
    */
   public void deleteGenericThresholds(Connection con, ConfigRevisionKey revKey, Set keys) throws SQLException {
      if(keys.isEmpty()){
         return;
      }
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLDeleter deleter = null;
      int batchSize = 0;
      try{
         deleter = new SQLDelete(genericThresholdTable,
               new SQLWhere( "elementName", EQUALS ).and( "elementCode", EQUALS )).prepare(con, translator);
         int index = 0;
         revKey.getRevisionID();
          for(Iterator iter = keys.iterator(); iter.hasNext();){
            // Every element must be a GenericThresholdKey; any other type fails this cast with
            // ClassCastException.
            GenericThresholdKey keyObj = (GenericThresholdKey)iter.next();
            // The batch is sent when it already holds MAX_BATCH_SIZE rows, so each
            // flushed batch carries 1000 deletes. Any remainder is sent after the loop; 2500 keys
            // go out as 1000, 1000 and 500.
            if(batchSize >= MAX_BATCH_SIZE){
               deleter.executeBatch();
               batchSize = 0;
            }
            // The index is reset for each key so its name and code fill positions 0 and 1 of a
            // fresh parameter set.
            index = 0;
            deleter.criteria(index++, keyObj.getElementName());
            deleter.criteria(index++, keyObj.getElementCode());
            deleter.batch();
            batchSize++;
         }
         // Sends whatever is still queued after the loop, the last partial batch, or the only
         // batch when there are fewer than 1000 keys.
         deleter.executeBatch();
      }finally{
         SQLUtilities.close(deleter);
      }
   }
   
   /**
    * Reads only the two key columns of the table and returns the keys in a TreeSet. They come out
    * ordered by GenericThresholdKey's natural ordering, and rows with the same name and code
    * collapse into one key.
    */
   public Set findGenericThresholds(Connection con, ConfigRevisionKey config, Filter filter) throws SQLException {
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLSelector selector = null;
      SQLSelectResult result = null;
      try{
         createGenericThresholdData(new SecurityToken());
         SQLWhereClauseable whereClause = null;
         if(filter != null){
            throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
         }
          Set propIDs = new HashSet();
          propIDs.add("elementName");
          propIDs.add("elementCode");
         // With a null where clause the select has no condition and reads every row of the table.
         selector = new SQLSelect(new SQLSelectColumns(propIDs), new SQLFrom(genericThresholdTable), whereClause).prepare(con, translator);
         result = selector.execute();
         Set keys = new TreeSet();
         while(result.next()){
            String elementName = (String)result.read("elementName");
            String elementCode = (String)result.read("elementCode");
            keys.add(new GenericThresholdKey(elementName, elementCode));
         }
         return keys;
      }finally{
         SQLUtilities.close(result);
         SQLUtilities.close(selector);
      }
   }

   /**
    * Every operation looks the table up through this method, so overriding it in a subclass
    * redirects all reads and writes to another table mapping.
    */
   public SQLTable getGenericThresholdTable() {
      return DEFAULT_GENERIC_THRESHOLD_TABLE;
   }

   /**
    * Selects the mapped columns for one name and code and fills a fresh bean proxy from the first
    * row. Returns null when no row matches.
    */
   public GenericThresholdData loadGenericThreshold(Connection con, ConfigRevisionKey config, GenericThresholdKey keyObj) throws SQLException {
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLSelector selector = null;
      SQLSelectResult result = null;
      try{
         SecurityToken token = new SecurityToken();
         GenericThresholdData prototype = createGenericThresholdData(token);
         selector = new SQLSelect(
            new SQLSelectColumns(prototype,false),
            new SQLFrom(genericThresholdTable),
            new SQLWhere( "elementName", EQUALS ).and( "elementCode", EQUALS )
         ).prepare(con, translator);         
         int index = 0;
         selector.criteria(index++, keyObj.getElementName());
         selector.criteria(index++, keyObj.getElementCode());
         result = selector.execute();
         if(!result.next()){
            return null;
         }else{
            // The same token that created the proxy is passed to the read, which fills the proxy's
            // properties from the current row.
            result.read(prototype, token, false);
            return prototype;
         }
      }finally{
         SQLUtilities.close(result);
         SQLUtilities.close(selector);
      }
   }

   /**
    * Loads every row into a TreeMap from key to bean, ordered by key. If two rows had the same
    * name and code, the later row would replace the earlier one.
    */
   public Map loadGenericThresholds(Connection con, ConfigRevisionKey config, Filter filter) throws SQLException {
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLSelector selector = null;
      SQLSelectResult result = null;
      try{
         SecurityToken token = new SecurityToken();
         GenericThresholdData prototype = createGenericThresholdData(token);
         SQLWhereClauseable whereClause = null;
         if(filter != null){
            throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
         }
         selector = new SQLSelect(new SQLSelectColumns(prototype,false), new SQLFrom(genericThresholdTable), whereClause).prepare(con, translator);
         result = selector.execute();
         Map map = new TreeMap();
         while(result.next()){
            // A new proxy is made for each row; reusing one object would leave every map value
            // pointing at the same bean holding the last row.
            GenericThresholdData data = createGenericThresholdData(token);
            result.read(data, token, false);
            GenericThresholdKey key = new GenericThresholdKey(data.getElementName(), data.getElementCode());
            map.put(key, data);
         }
          return map;
      }finally{
         SQLUtilities.close(result);
         SQLUtilities.close(selector);
      }
   }

   /**
    * Writes the bean's columns to the row matched by the bean's own name and code, so this method
    * cannot change a row's key. The bean values are bound before the criteria, and createdOn and
    * createdBy are excluded by the table's restricted update properties.
    */
   public void updateGenericThreshold(Connection con, ConfigRevisionKey config, GenericThresholdData data) throws SQLException {
      final SQLTranslator translator = getTranslator();
      final SQLTable genericThresholdTable = getGenericThresholdTable();
      SQLUpdater updater = null;
      try{
         updater = new SQLUpdate(genericThresholdTable, new SQLColumns(data),
               new SQLWhere( "elementName", EQUALS ).and( "elementCode", EQUALS )).prepare(con, translator);
         updater.values(data);
         int index = 0;
         updater.criteria(index++,data.getElementName());
         updater.criteria(index++,data.getElementCode());
         updater.execute();
      }finally{
         SQLUtilities.close(updater);
      }
   }
   
   /**
    * Builds the mutable table description: read mappings for selects, write mappings for insert
    * and update, and criteria mappings for where clauses. It also sets which properties an insert
    * writes and which an update may not touch.
    */
   protected static SimpleSQLTable createDefaultGenericThresholdTable(String table){
      SimpleSQLTable result =  new SimpleSQLTable(table);
      result.addReadMapping("elementName","ELEM_NAME", STRING_READER);
      result.addReadMapping("elementCode","ELEM_CODE", STRING_READER);
      result.addReadMapping("threshold","THRESHOLD", INTEGER_READER);
      result.addReadMapping("createdOn","SYS_CREATE_DT",TIMESTAMP_READER);
      result.addReadMapping("createdBy","SYS_CREATE_US",STRING_READER);
      
      result.addWriteMapping("elementName","ELEM_NAME", STRING_WRITER);
      result.addWriteMapping("elementCode","ELEM_CODE", STRING_WRITER);
      result.addWriteMapping("threshold","THRESHOLD", INTEGER_WRITER);
      // createdOn is written with the SQL_NOW expression for SYS_CREATE_DT, and DUMMY_WRITER goes
      // with it, so the creation time is set on the database side.
      result.addWriteMapping("createdOn",
            new SimpleSQLWriteColumn("SYS_CREATE_DT", SQL_NOW,"SYS_CREATE_DT"), DUMMY_WRITER);
      result.addWriteMapping("createdBy","SYS_CREATE_US", STRING_WRITER);
      
      // Only the two key properties have criteria mappings, which is why every where clause in
      // this class uses elementName and elementCode.
      result.addCriteriaMapping("elementName","ELEM_NAME",STRING_WRITER);
      result.addCriteriaMapping("elementCode","ELEM_CODE",STRING_WRITER);      
      
      result.addImpliedInsertProperty("elementName");
      result.addImpliedInsertProperty("elementCode");
      result.addImpliedInsertProperty("threshold");
      result.addImpliedInsertProperty("createdOn");
      result.addImpliedInsertProperty("createdBy");
      //createdBy and createdOn cannot be updated
      result.addRestrictedUpdateProperty("createdOn");
      result.addRestrictedUpdateProperty("createdBy");
      return result;
   }

/**
 * Cached Class of the data bean, resolved on the first call to createGenericThresholdData and
 * reused afterwards.
 */
static Class genericThresholdDataClass;   

   /**
    * Resolves the bean class once, then asks BeanUtilities for a new proxy of that class bound to
    * the given token. The loaders pass this same token to result.read.
    */
   protected GenericThresholdData createGenericThresholdData(SecurityToken token){
      
      Class beanClass = genericThresholdDataClass == null ? 
      genericThresholdDataClass = classForName("com.norvono.app.console.genericthreshold.GenericThresholdData")
      : genericThresholdDataClass;
      
      return  (GenericThresholdData)BeanUtilities.newBeanProxy(beanClass, null, token);
   }
/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
 * exception as its cause.
 */
static Class classForName(String s) {
   try {
       return Class.forName(s);
   } catch (ClassNotFoundException cnfe) {
       throw (NoClassDefFoundError)(new java.lang.NoClassDefFoundError()).initCause(cnfe);
   }
}

   static {
      // Builds and freezes the mapping. Any exception is printed and rethrown as
      // ExceptionInInitializerError, so the class cannot be used after a failed setup.
      SimpleSQLTable table = null;
      try{
         table = createDefaultGenericThresholdTable("GENERIC_THRESHOLD");
         table.freeze();
      }
      catch(Exception e){
         e.printStackTrace();
         throw new ExceptionInInitializerError(e);
      }
      finally{
         // Assigning in finally gives the blank final field exactly one assignment on every path,
         // success or failure. On failure it is null only while the error propagates.
         DEFAULT_GENERIC_THRESHOLD_TABLE = table == null ? null : table.getView();
      }
   }
}
