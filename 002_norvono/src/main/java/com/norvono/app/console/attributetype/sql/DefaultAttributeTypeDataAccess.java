package com.norvono.app.console.attributetype.sql;

import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.AttributeTypeKey;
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
import com.norvono.core.sql.sequence.GenericSequencer;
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
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DefaultAttributeTypeDataAccess extends AbstractDataAccess
                                        implements AttributeTypeDataAccess, SQLReaders, SQLWriters,
                                                   SQLTextFragments, SQLFunctors, SQLConditionConstants {

  // Constants -----------------------------------------------------

  protected static final SQLTable DEFAULT_ATTRIBUTE_TYPE_TABLE;

  static {
    SimpleSQLTable attributeTypeTable = null ;
    try {
      // The table is built and frozen once when the class loads. Every instance then shares the
      // same mapping through its view.
      attributeTypeTable = createDefaultAttributeTypeTable("attr_type");
      attributeTypeTable.freeze();
    } catch( Exception e) {
      e.printStackTrace();
      // Rethrowing as an initializer error stops the class from loading rather than leaving it
      // without a table.
      throw new ExceptionInInitializerError(e);
    } finally {
      // ensure that a table is initialized
      DEFAULT_ATTRIBUTE_TYPE_TABLE = attributeTypeTable == null ? null : attributeTypeTable.getView();
    }
  }

    protected static final SQLSequencer DEFAULT_ATTRIBUTE_TYPE_ID_SEQUENCER =
      new GenericSequencer("ATTR_TYPE_ID");

  /**
   * Number of queued deletions at which the pending batch is executed
   * before further keys are added.
   */
  protected static final int MAX_BATCH_SIZE = 1000;

  // Class Interface ------------------------------------------------------------

  protected static SimpleSQLTable createDefaultAttributeTypeTable(String tableName) {
    SimpleSQLTable attributeTypeTable = new SimpleSQLTable(tableName);

    // define the reading of the attribute type table
    attributeTypeTable.addReadMapping("attributeTypeID"     ,"attr_type_id"         ,INTEGER_READER);
    attributeTypeTable.addReadMapping("attributeType"       ,"attr_type"            ,STRING_READER);
    attributeTypeTable.addReadMapping("description"         ,"attr_desc"            ,STRING_READER);
    attributeTypeTable.addReadMapping("attributeTypeClass"  ,"attr_class"           ,STRING_READER);
    attributeTypeTable.addReadMapping("dataType"            ,"data_type"            ,STRING_READER);
    attributeTypeTable.addReadMapping("resolutionUsage"     ,"match_level"          ,INTEGER_READER);
    attributeTypeTable.addReadMapping("status"              ,"rec_stat"             ,STRING_READER);
    attributeTypeTable.addReadMapping("createdOn"           ,"sys_create_dt"        ,TIMESTAMP_READER);
    attributeTypeTable.addReadMapping("modifiedOn"          ,"sys_lstupd_dt"        ,TIMESTAMP_READER);
    attributeTypeTable.addReadMapping("modifiedBy"          ,"sys_lstupd_us"        ,STRING_READER);
    attributeTypeTable.addReadMapping("keepingHistory"      ,"keep_hist"            ,BOOLEAN_STRING_READER);
    attributeTypeTable.addReadMapping("displayLevel"        ,"attr_display_level"   ,INTEGER_READER);

    // define the writing to the attribute type table
    attributeTypeTable.addWriteMapping("attributeTypeID"    ,"attr_type_id"         ,INTEGER_WRITER);
    attributeTypeTable.addWriteMapping("attributeType"      ,"attr_type"            ,STRING_WRITER);
    attributeTypeTable.addWriteMapping("description"        ,"attr_desc"            ,STRING_WRITER);
    attributeTypeTable.addWriteMapping("attributeTypeClass" ,"attr_class"           ,STRING_WRITER);
    attributeTypeTable.addWriteMapping("dataType"           ,"data_type"            ,STRING_WRITER);
    attributeTypeTable.addWriteMapping("resolutionUsage"    ,"match_level"          ,INTEGER_WRITER);
    attributeTypeTable.addWriteMapping("status"             ,"rec_stat"             ,STRING_WRITER);
    // The creation time is written as SQL_NOW, taken from the database clock. DUMMY_WRITER means
    // any createdOn value on the bean is not bound.
    attributeTypeTable.addWriteMapping("createdOn"          ,
        new SimpleSQLWriteColumn("sys_create_dt",SQL_NOW , "sys_create_dt"),
        DUMMY_WRITER
    );
    // As with createdOn, the modification time always comes from the database, never from the
    // bean.
    attributeTypeTable.addWriteMapping("modifiedOn"         ,
        new SimpleSQLWriteColumn("sys_lstupd_dt",SQL_NOW),
        DUMMY_WRITER
    );
    attributeTypeTable.addWriteMapping("modifiedBy"         ,"sys_lstupd_us"        ,STRING_WRITER);
    attributeTypeTable.addWriteMapping("keepingHistory"     ,"keep_hist"            ,BOOLEAN_STRING_WRITER);
    attributeTypeTable.addWriteMapping("displayLevel"       ,"attr_display_level"   ,INTEGER_WRITER);

    // criteria is only mapped to columns
    attributeTypeTable.addCriteriaMapping("attributeTypeID"     ,"attr_type_id" ,INTEGER_WRITER);
    attributeTypeTable.addCriteriaMapping("attributeType"       ,"attr_type"    ,STRING_WRITER);
    attributeTypeTable.addCriteriaMapping("createdOn"           ,"sys_create_dt",TIMESTAMP_WRITER);
    attributeTypeTable.addCriteriaMapping("modifiedOn"          ,"sys_lstupd_dt",TIMESTAMP_WRITER);
    attributeTypeTable.addCriteriaMapping("modifiedBy"          ,"sys_lstupd_us",STRING_WRITER);
    // remaining properties are not currently criteria

    // define the columns which are to be implicitly included in the write
    // operations for an attribute type data access instance
    attributeTypeTable.setIdentityProperty("attributeTypeID");
    // An insert always carries these columns whether or not the bean set them. description is not
    // in the list.
    attributeTypeTable.addImpliedInsertProperty("attributeTypeID");
    attributeTypeTable.addImpliedInsertProperty("attributeType");
    attributeTypeTable.addImpliedInsertProperty("attributeTypeClass");
    attributeTypeTable.addImpliedInsertProperty("dataType");
    attributeTypeTable.addImpliedInsertProperty("resolutionUsage");
    attributeTypeTable.addImpliedInsertProperty("status");
    attributeTypeTable.addImpliedInsertProperty("createdOn");
    attributeTypeTable.addImpliedInsertProperty("modifiedOn");
    attributeTypeTable.addImpliedInsertProperty("modifiedBy");
    attributeTypeTable.addImpliedInsertProperty("keepingHistory");
    attributeTypeTable.addImpliedInsertProperty("displayLevel");
    // modifiedOn and modifiedBy are included in every update even when the caller's columns leave
    // them out, so each update restamps them.
    attributeTypeTable.addImpliedUpdateProperty(1,"modifiedOn");
    attributeTypeTable.addImpliedUpdateProperty(1,"modifiedBy");
    // define the restriction on columns which are to be updated
    attributeTypeTable.addRestrictedUpdateProperty("attributeTypeID");
    attributeTypeTable.addRestrictedUpdateProperty("attributeType");
    attributeTypeTable.addRestrictedUpdateProperty("createdOn");
    attributeTypeTable.addRestrictedUpdateProperty("modifiedOn");
    attributeTypeTable.addRestrictedUpdateProperty("modifiedBy");
    return attributeTypeTable;
  }

  // Constructors ---------------------------------------------------------------

  public DefaultAttributeTypeDataAccess() {
  }

  protected DefaultAttributeTypeDataAccess(SQLTranslator translator) throws NullPointerException {
    super(translator);
  }

  // AttributeTypeDataAccess imp -------------------------------------------------------

  public SQLTable getAttributeTypeTable() {
    // Every statement in this class reads its table through this method. A subclass that overrides
    // it changes the table for all reads and writes.
    return(DEFAULT_ATTRIBUTE_TYPE_TABLE);
  }

  /**
   * createAttributeType obtains the sequencer only through this method, so a subclass can supply a
   * different ID source.
   */
  protected SQLSequencer getAttributeTypeIDSequencer() {
    return(DEFAULT_ATTRIBUTE_TYPE_ID_SEQUENCER);
  }

  //---------------------------------------------------------------------------
  // write methods

  /**
   * Creates a new attribute type.
   * @param connection The connection without which nothing can be written.
   * @param revisionKey the revision key
   * @param attributeTypeData the attribute type definition to be inserted into the database
   * @return the attribute type key linking to the attribute type definition
   * @throws SQLException if database error occurs
   */
  public AttributeTypeKey createAttributeType(
      Connection      connection,
      ConfigRevisionKey    revisionKey,
      AttributeTypeData attributeTypeData)
      throws SQLException {
    // obtain a reference to the translator
    SQLInserter attributeTypeInserter = null;
    SQLTranslator translator = getTranslator();
    SQLTable attributeTypeTable = getAttributeTypeTable();
    try {
      Integer key = null;
      SQLSequencer attributeTypeIDSequencer = getAttributeTypeIDSequencer();
      // get the next ID from the sequencer if possible
      if(attributeTypeIDSequencer.isNextSupported()) {// just in case the dB doesn't support it.
        key = attributeTypeIDSequencer.getNextID(
            connection,
            translator
        );
      }
      // create the insertion statement, including the key column only when a key is known
      attributeTypeInserter = new SQLInsert(
          attributeTypeTable,
          new SQLColumns(attributeTypeData),
          true,
          (key != null)
      ).prepare(
          connection,
          translator
      );
      // The explicit value after the bean's values makes the row use the sequenced key rather than
      // any ID already set on the bean.
      attributeTypeInserter.values(attributeTypeData).values("attributeTypeID",key);
      // invoke the execution of the prepared statement
      attributeTypeInserter.execute();
      // get the last ID from the sequence if it was not included via the insert statement
      if(key == null) {// just in case the dB doesn't support it.
        key = attributeTypeIDSequencer.getLastID(
          connection,
            translator
        );
      }
      return(
          new AttributeTypeKey(
            key
          )
      );
    } finally {
      SQLUtilities.close(attributeTypeInserter);
    }
  }

  public void updateAttributeType(
      Connection       connection,
      ConfigRevisionKey     revisionKey,

      AttributeTypeData attributeTypeData)
      throws SQLException {
    // obtain a reference to the appropriate attributeType table and translator
    SQLUpdater attributeTypeUpdater = null;
    SQLTranslator translator = getTranslator();
    SQLTable attributeTypeTable = getAttributeTypeTable();
    try {
      attributeTypeUpdater = new SQLUpdate(
          attributeTypeTable,
          new SQLColumns(attributeTypeData),
          new SQLWhere("attributeTypeID",EQUALS)
      ).prepare(
          connection,
          translator
      );
      attributeTypeUpdater.values(attributeTypeData);
      // The ID taken from the bean selects the row. Index 0 is the only placeholder in the WHERE
      // clause.
      attributeTypeUpdater.criteria(0,attributeTypeData.getAttributeTypeID());

      attributeTypeUpdater.execute();
    } finally {
      SQLUtilities.close(attributeTypeUpdater);
    }
  }

  public void deleteAttributeType(
      Connection       connection,
      ConfigRevisionKey     revisionKey,

      AttributeTypeKey  attributeTypeKey)
      throws SQLException {
    SQLDeleter attributeTypeDeleter = null;
    SQLTranslator translator = getTranslator();
    SQLTable attributeTypeTable = getAttributeTypeTable();
    try {
      attributeTypeDeleter = new SQLDelete(
          attributeTypeTable,
          new SQLWhere("attributeTypeID",EQUALS)
      ).prepare(
          connection,
          translator
      );
      attributeTypeDeleter.criteria(0,attributeTypeKey.getAttributeTypeID());
      attributeTypeDeleter.execute();
    } finally {
      SQLUtilities.close(attributeTypeDeleter);
    }
  }

  public void deleteAttributeTypes(
      Connection connection,
      ConfigRevisionKey     revisionKey,
      Set               attributeTypeKeys) throws SQLException {
    SQLDeleter attributeTypeDeleter = null;
    int batchCount = 0;
      // Returns before any statement is prepared, so an empty set never reaches the database. A
      // null set fails here with a NullPointerException.
      if (attributeTypeKeys.isEmpty()) return;
    // obtain a reference to the appropriate attributeType table and translator
    SQLTranslator translator = getTranslator();
    SQLTable attributeTypeTable = getAttributeTypeTable();
    try {
      attributeTypeDeleter = new SQLDelete(
          attributeTypeTable,
          new SQLWhere("attributeTypeID",EQUALS)
      ).prepare(
          connection,
          translator
      );
      revisionKey.getRevisionID();
      // queue one deletion per key, flushing the batch when it grows too large
      Iterator iterator = attributeTypeKeys.iterator();
      while(iterator.hasNext()) {
        // The check runs before the next key is queued, so a flush happens once 1000 deletions are
        // pending. With 2500 keys, the batches are 1000, 1000 and then 500 in the final
        // executeBatch.
        if(batchCount >= MAX_BATCH_SIZE) {
          attributeTypeDeleter.executeBatch();
          batchCount = 0;
        }
        AttributeTypeKey attributeTypeKey = (AttributeTypeKey)iterator.next();
        // Index 0 is the single placeholder in the WHERE clause. Each key overwrites it before
        // batch() records one delete.
        attributeTypeDeleter.criteria(0,attributeTypeKey.getAttributeTypeID());

        attributeTypeDeleter.batch();
        batchCount++;
      }
      attributeTypeDeleter.executeBatch();
    } finally {
      SQLUtilities.close(attributeTypeDeleter);
    }
  }

  //---------------------------------------------------------------------------
  // read methods

  /**
   * Checks whether the given attribute type already exists.
   * @param connection The connection to be used to actually provide the
   * existence check.
   * @param revisionKey the revision key
   * @param attributeTypeKey The attribute type key for which existence is to be determined
   * @return true if the attribute type exists
   * @throws java.sql.SQLException if database error occurs
   */
  public boolean checkAttributeType(
      Connection      connection,
    ConfigRevisionKey    revisionKey,
      AttributeTypeKey attributeTypeKey)
      throws SQLException {
    SQLSelector attributeTypeChecker = null;
    SQLSelectResult result = null;
    SQLTranslator translator = getTranslator();
    SQLTable attributeTypeTable = getAttributeTypeTable();
    try {
      // create the statement and set criteria fixed by data access implementation
      attributeTypeChecker = new SQLSelect(
          new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
          new SQLFrom(attributeTypeTable),
          new SQLWhere("attributeTypeID",EQUALS)
      ).prepare(
          connection,
          translator
      );
      attributeTypeChecker.criteria(0,attributeTypeKey.getAttributeTypeID());

      // execute the statement
      result = attributeTypeChecker.execute();

      // obtain the single result set and check it
      result.next();
      // A COUNT(*) query always returns exactly one row, so the result of next() does not need
      // checking.
      return(((Integer)result.read("count")).intValue() > 0);
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(attributeTypeChecker);
    }
  }

  public boolean checkAttributeTypeName(Connection connection
                                      , ConfigRevisionKey revisionKey
                                      , String attributeTypeName)
                               throws SQLException {
    SQLSelector attributeTypeChecker = null;
    SQLSelectResult result = null;
    SQLTranslator translator = getTranslator();
    SQLTable attributeTypeTable = getAttributeTypeTable();
    try {
      // create the statement and set criteria fixed by data access implementation
      attributeTypeChecker = new SQLSelect(
          new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
          new SQLFrom(attributeTypeTable),
          new SQLWhere("attributeType",EQUALS)
      ).prepare(
          connection,
          translator
      );
      attributeTypeChecker.criteria(0,attributeTypeName);

      // execute the statement
      result = attributeTypeChecker.execute();

      // obtain the single result set and check it
      result.next();
      // Counts every row whose name equals the given one, including the row being edited. Callers
      // checking for a duplicate on rename must allow for that.
      return(((Integer)result.read("count")).intValue() > 0);
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(attributeTypeChecker);
    }
  }

  public AttributeTypeData loadAttributeType(
      Connection       connection,
    ConfigRevisionKey     revisionKey,
      AttributeTypeKey  attributeTypeKey)
      throws SQLException {

    SQLSelector attributeTypeLoader = null;
    SQLSelectResult result = null;
    SQLTranslator translator = getTranslator();
    SQLTable attributeTypeTable = getAttributeTypeTable();
    try {
      // create the security token and a new attribute type proxy bean
      SecurityToken securityToken = new SecurityToken();
      // The bean is created first because SQLSelectColumns derives the selected columns from it.
      AttributeTypeData attributeTypeData = createAttributeTypeData(securityToken);
      // create the statement and set criteria fixed by data access implementation
      attributeTypeLoader = new SQLSelect(
          new SQLSelectColumns(attributeTypeData,false),
          new SQLFrom(attributeTypeTable),
          new SQLWhere("attributeTypeID",EQUALS)
      ).prepare(
          connection,
          translator
      );
      attributeTypeLoader.criteria(0,attributeTypeKey.getAttributeTypeID());

      // execute the statement
      result = attributeTypeLoader.execute();
      // no row means the attribute type does not exist
      if(!result.next())
        return(null);
      // set the single result set in the attribute type bean
      result.read(attributeTypeData,securityToken,false);
      return(attributeTypeData);
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(attributeTypeLoader);
    }
  }

  public Map loadAttributeTypes(
      Connection       connection,
    ConfigRevisionKey     revisionKey,
      Filter            filter)
      throws SQLException {
    SQLSelector attributeTypeLoader = null;
    SQLSelectResult result = null;
    SQLTranslator translator = getTranslator();
    SQLTable attributeTypeTable = getAttributeTypeTable();
    try {

      // create the security token and a new attribute type proxy bean
      SecurityToken securityToken = new SecurityToken();
      AttributeTypeData attributeTypeData = createAttributeTypeData(securityToken);

      // no where clause; filters are not supported yet
      SQLWhereClauseable where = null;
      // Any non-null filter is rejected with UnsupportedOperationException. Only a null filter
      // loads rows.
      if(filter != null) {
        throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ "+filter+" ]");
      }

      // create the statement and set criteria fixed by data access implementation
      attributeTypeLoader = new SQLSelect(
          new SQLSelectColumns(attributeTypeData,false),
          new SQLFrom(attributeTypeTable),
          where
      ).prepare(
          connection,
          translator
      );

      // execute the statement
      result = attributeTypeLoader.execute();
      // read every row into a new bean keyed by its attribute type ID
      Map attributeTypes = new TreeMap();
      while(result.next()) {
        // A new bean is created for each row so that the map entries are distinct objects. The
        // first bean only supplies the column list.
        attributeTypeData = createAttributeTypeData(securityToken);
        result.read(attributeTypeData,securityToken,false);
        // The TreeMap orders entries by key. A repeated ID would replace the earlier entry.
        attributeTypes.put(
            new AttributeTypeKey(attributeTypeData.getAttributeTypeID()),
            attributeTypeData
        );
      }
      return(attributeTypes);
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(attributeTypeLoader);
    }
  }

  public Set findAttributeTypes(
      Connection connection,
      ConfigRevisionKey revisionKey,
      Filter     filter)
      throws SQLException {
    SQLSelector      attributeTypeFinder = null;
    SQLSelectResult  result = null;
    SQLWhereClauseable where  = null;
    SQLTranslator    translator = getTranslator();
    SQLTable         attributeTypeTable = getAttributeTypeTable();
    try {
      // create the attribute type template bean
      SecurityToken    securityToken   = new SecurityToken();
      AttributeTypeData attributeTypeData = createAttributeTypeData(securityToken);

      // no where clause; filters are not supported yet
      if(filter != null) {
        throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ "+filter+" ]");
      }

      // create the statement and set criteria fixed by data access implementation
      attributeTypeFinder = new SQLSelect(
          new SQLSelectColumns("attributeTypeID"),
          new SQLFrom(attributeTypeTable),
          where
      ).prepare(
          connection,
          translator
      );

      // execute the statement
      result = attributeTypeFinder.execute();
      // collect a key for every row
      Set attributeTypeSet = new TreeSet();
      while(result.next()) {
        // obtain the attribute type ID of the row
        Integer value = (Integer)result.read("attributeTypeID");
        // create a key and add it to the set
        attributeTypeSet.add(new AttributeTypeKey(value));
      }
      return(attributeTypeSet);
    } finally {
      SQLUtilities.close(result);
      SQLUtilities.close(attributeTypeFinder);
    }
  }


  // Internal Class Impl. ------------------------------------------------

  static Class attributeTypeDataClass;
  /**
   * The Class is looked up on first use and cached in a static field. Concurrent first calls may
   * each look it up, but they store the same Class.
   */
  protected AttributeTypeData createAttributeTypeData(SecurityToken securityToken) {
    return(
      (AttributeTypeData)BeanUtilities.newBeanProxy(
        attributeTypeDataClass != null ? attributeTypeDataClass :
            (
        attributeTypeDataClass = classForName("com.norvono.app.console.attributetype.AttributeTypeData")
            )
        ,null
        ,securityToken
      )
    );
  }
  static Class classForName(String cls) {
    try {
      return(Class.forName(cls));
    } catch(ClassNotFoundException e) {
      // The checked ClassNotFoundException is turned into an error, with the original exception
      // kept as its cause.
      throw((NoClassDefFoundError)new NoClassDefFoundError().initCause(e));
    }
  }
}
