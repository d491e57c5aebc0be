/*
 * Maps dynamic beans onto relational tables: each DynamicBeanType name is resolved to an SQLTable,
 * and every insert, update, delete, existence check, load, find and count builds a statement from
 * the SQL statement classes, prepares it on the caller's connection with the inherited translator,
 * executes it and closes it in a finally block. Filtering operations take a list of key maps.
 * buildWhereClause turns that list into an SQLWhere with placeholders, and a matching bind method
 * then fills those placeholders by walking the same maps in the same order, so the two must skip
 * and expand entries identically. Identity values for inserts come from sequencers held in a
 * static ThreadLocalCache keyed by table and identity property. Single-map and single-key
 * overloads wrap their arguments in a singleton list or map and delegate to the list-based forms.
 */
package com.norvono.module.appengine.model.sql;

import com.norvono.core.beans.DynamicBeanType;
import com.norvono.core.beans.TypedDynamicBean;
import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.security.UserContext;
import com.norvono.core.sql.SQLBinaryCondition;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTableFactory;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUnaryCondition;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.sequence.GenericSequencer;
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
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLOrderBy;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Besides DynamicBeanDataAccess it implements the SQL constant interfaces; the unqualified names
 * used below, such as EQUALS, IS_NULL, NOT_EQUAL_TO, COUNT and INTEGER_READER, are constants
 * reached through this class's supertypes.
 */
public class DefaultDynamicBeanDataAccess extends AbstractDataAccess implements
      DynamicBeanDataAccess, SQLReaders, SQLWriters,
      SQLTextFragments, SQLFunctors, SQLConditionConstants
{
   /**
    * The delete loop in deleteTypedDynamicBeans flushes once the pending count reaches this value.
    * Each flushed batch therefore carries up to 1000 deletes.
    */
   protected static final int MAX_BATCH_SIZE = 1000;

   /**
    * Ids for the complex operators. The switch statements in buildWhereClause and in the three
    * bind methods dispatch on these values after reading them from COMPLEX_CONDITION_MAP.
    */
   protected static final int IN_CONDITION_ID     = 0;
   protected static final int NOT_IN_CONDITION_ID = 1;

   /**
    * Maps operator text to a complex-operator id. A null lookup means the text names no complex
    * operator, which leaves the binary and unary lookups to decide.
    */
   protected static final Map COMPLEX_CONDITION_MAP;

   private static final Logger LOGGER = Logger.getLogger(DefaultDynamicBeanDataAccess.class.getName());

   static
   {
      Map map = null;

      try
      {
         map = new HashMap();
         // HashMap lookup is exact and case-sensitive, so a '#' entry must hold exactly "IN" or
         // "NOT_IN" to select these operators.
         map.put("IN",     new Integer(IN_CONDITION_ID));
         map.put("NOT_IN", new Integer(NOT_IN_CONDITION_ID));
      }
      finally
      {
         // Wrapped as an unmodifiable view, so any put or remove on this shared static map throws
         // UnsupportedOperationException.
         COMPLEX_CONDITION_MAP = Collections.unmodifiableMap(map);
      }
   }

   /**
    * Holds one sequencer per key. narrowKey reduces an SQLTable to a string key, and obtainValue
    * builds the sequencer for that key and wraps it in a SimpleCachedValue.
    * getDynamicBeanIDSequencer is the only reader shown.
    */
   private static ThreadLocalCache sequencerCache = new ThreadLocalCache()
   {
      protected Object narrowKey(Object key)
      {
         SQLTable table = (SQLTable)key;
         // The key joins the generic-identity flag, the table name and the identity property. For
         // example, a non-generic table item with identity id gives "false:item.id", so distinct
         // SQLTable objects that agree on all three values share one cached sequencer.
         return new StringBuffer().append(table.isGenericIdentity()).append(":").append(table.getTableName()).append(".").append(table.getIdentityProperty()).toString();
      }

      protected CachedValue obtainValue(Object key)
      {
         SQLTable   table     = (SQLTable)key;
         Object sequencer = null;

         // A generic-identity table gets a GenericSequencer named from the upper-cased table name
         // plus _ID; for table item the name is ITEM_ID.
         if (table.isGenericIdentity())
         {
            sequencer = new GenericSequencer(new StringBuffer().append(table.getTableName().toUpperCase()).append("_ID").toString());
         }
         else
         {
            // Any other table gets a MaxValueSequencer over this table's identity property.
            sequencer = new MaxValueSequencer(table, table.getIdentityProperty(), 1, 1);
         }

         return new SimpleCachedValue(sequencer);
      }
   };

   /**
    * Leaves translator setup to the AbstractDataAccess no-argument constructor.
    */
   public DefaultDynamicBeanDataAccess()
   {
   }

   /**
    * Hands the translator to AbstractDataAccess, and getTranslator returns it for every statement
    * prepared in this class. NullPointerException is declared for this path.
    */
   protected DefaultDynamicBeanDataAccess(SQLTranslator translator)
      throws NullPointerException
   {
      super(translator);
   }

   /**
    * Resolves a type's table mapping by its name through SQLTableFactory and returns the result
    * unchanged. The detailed dump of columns, readers, writers and criteria is produced only when
    * FINEST logging is enabled, and that block tolerates a null table. Every operation below calls
    * this first and uses the returned table directly.
    */
   protected SQLTable getDynamicBeanTable(DynamicBeanType type)
   {
      LOGGER.finest(new StringBuffer().append("GETTING TABLE FOR: ").append(type.getName()).toString());

      SQLTable table = SQLTableFactory.getTable(type.getName());
      
      if (LOGGER.isLoggable(Level.FINEST))
      {
         if (table != null)
         {
            LOGGER.finest(new StringBuffer().append("****** SQL TABLE NAME: ").append(table.getTableName()).toString());
            LOGGER.finest(new StringBuffer().append("identity property: ").append(table.getIdentityProperty()).toString());
            LOGGER.finest(new StringBuffer().append("read properties: ").append(table.getReadProperties()).toString());
            LOGGER.finest(new StringBuffer().append("write properties: ").append(table.getWriteProperties()).toString());
            LOGGER.finest(new StringBuffer().append("criteria properties: ").append(table.getCriteriaProperties()).toString());
            LOGGER.finest(new StringBuffer().append("read map: ").append(table.getSQLReadColumnMap()).toString());
            LOGGER.finest(new StringBuffer().append("write map: ").append(table.getSQLWriteColumnMap()).toString());
            LOGGER.finest(new StringBuffer().append("readers: ").append(table.getSQLReaderMap()).toString());
            LOGGER.finest(new StringBuffer().append("writers: ").append(table.getSQLWriterMap()).toString());
            LOGGER.finest(new StringBuffer().append("criteria map: ").append(table.getSQLCriteriaColumnMap()).toString());
         }
      }

      return table;
   }

   /**
    * Looks the sequencer up in sequencerCache, so every table that yields the same narrowKey
    * string gets the same cached entry.
    */
   protected SQLSequencer getDynamicBeanIDSequencer(SQLTable table)
   {
      return (SQLSequencer)sequencerCache.get(table).getValue();
   }

   /**
    * Reports the identity property of the type's table, which may be null. The connection and
    * context arguments are not used.
    */
   public String getIdentityProperty(Connection connection, UserContext context, DynamicBeanType type)
   {
      return getDynamicBeanTable(type).getIdentityProperty();
   }

   /**
    * Inserts the bean and returns its identity value, or -1 when the table has no identity
    * property. The id is either taken from the sequencer before the insert, when isNextSupported
    * is true, or read back afterwards through getLastLongID.
    */
   public long createTypedDynamicBean(Connection connection, UserContext context, TypedDynamicBean bean)
      throws SQLException
   {
      SQLInserter    inserter = null;
      boolean        identity = false;
      SQLTranslator translator = getTranslator();
      SQLTable        table    = getDynamicBeanTable(bean.getType());

      // A table counts as having an identity only when it names an identity property; without one
      // no sequencer is consulted.
      if (table.getIdentityProperty() != null)
      {
         identity = true;
      }

      try
      {
         SQLSequencer sequencer = null;
         Long    id        = null;

         if (identity)
         {
            sequencer = getDynamicBeanIDSequencer(table);

            // A sequencer that can hand out the next id supplies it before the insert, so it can
            // be bound as a value. Otherwise id stays null and is read back after execute.
            if (sequencer.isNextSupported())
            {
               id = sequencer.getNextLongID(connection, translator);
            }
         }

         // The final argument is id != null, so the insert is prepared differently on the
         // pre-fetch path and on the read-back path.
         inserter = new SQLInsert(table, new SQLColumns(bean), true, id != null).prepare(connection, translator);

         // Values are bound in this order: the bean's values, then those taken from the user
         // context, then the identity value. The identity is bound even when id is still null on
         // the read-back path.
         inserter.values(bean)
                 .values(context);

         if (identity)
         {
            inserter.values(table.getIdentityProperty(), id);
         }

         inserter.execute();

         // Tables without an identity property return -1 here, after the row has already been
         // inserted.
         if (!identity)
         {
            return -1L;
         }
         else if (id == null)
         {
            // Only reached when no id was pre-fetched. The sequencer is asked for its last id on
            // the same connection, after the insert has run.
            id = sequencer.getLastLongID(connection, translator);
         }

         return id.longValue();
      }
      finally
      {
         // Closed on every exit, including the -1 return and any SQLException thrown by prepare or
         // execute.
         SQLUtilities.close(inserter);
      }
   }

   /**
    * Passes storeNulls as true, so null bean properties are written as well.
    */
   public boolean updateTypedDynamicBean(Connection connection, UserContext context, TypedDynamicBean bean)
      throws SQLException
   {
      return updateTypedDynamicBean(connection, context, bean, true);
   }

   /**
    * Updates the single row whose identity column equals the bean's identity value. storeNulls is
    * passed to SQLUpdate together with the bean's columns. Returns true when at least one row
    * changed, so false means no row matched that identity.
    */
   public boolean updateTypedDynamicBean(Connection connection, UserContext context, TypedDynamicBean bean, boolean storeNulls)
      throws SQLException
   {
      SQLUpdater  updater     = null;
      SQLTranslator  translator = getTranslator();
      SQLTable         table       = getDynamicBeanTable(bean.getType());

      try
      {
         String identityProp = table.getIdentityProperty();

         updater = new SQLUpdate(table, new SQLColumns(bean), storeNulls, new SQLWhere(identityProp, EQUALS)).prepare(connection, translator);

         updater.values(bean)
                .values(context);

         // Index 0 is the one WHERE placeholder, the identity condition. Criteria are numbered
         // from 0 on their own, after the SET values bound above.
         updater.criteria(0, bean.getValue(identityProp));

         return updater.execute() > 0;
      }
      finally
      {
         SQLUtilities.close(updater);
      }
   }

   /**
    * Delegates with storeNulls set to true.
    */
   public int updateTypedDynamicBeans(Connection connection, UserContext context, TypedDynamicBean bean, List keyMapList)
      throws SQLException
   {
      return updateTypedDynamicBeans(connection, context, bean, true, keyMapList);
   }

   /**
    * Updates every row matched by the key maps with the bean's values and returns the affected row
    * count. The WHERE clause and its parameters come from buildWhereClause and bindUpdaterCriteria
    * over the same list.
    */
   public int updateTypedDynamicBeans(Connection connection, UserContext context, TypedDynamicBean bean, boolean storeNulls, List keyMapList)
      throws SQLException
   {
      SQLUpdater  updater     = null;
      SQLTranslator  translator = getTranslator();
      SQLTable         table       = getDynamicBeanTable(bean.getType());

      try
      {
         updater = new SQLUpdate(table, new SQLColumns(bean), storeNulls, buildWhereClause(keyMapList)).prepare(connection, translator);

         updater.values(bean)
                .values(context);

         // Must walk the same keyMapList that built the WHERE clause, because both walks iterate
         // each map's entries in the same order, and that keeps the criteria indexes aligned with
         // the placeholders.
         bindUpdaterCriteria(updater, keyMapList);

         return updater.execute();
      }
      finally
      {
         SQLUtilities.close(updater);
      }
   }

   /**
    * A single key map becomes a one-element list, so its conditions are joined only with AND and
    * no OR group is added.
    */
   public int updateTypedDynamicBeans(Connection connection, UserContext context, TypedDynamicBean bean, Map keyMap)
      throws SQLException
   {
      return updateTypedDynamicBeans(connection, context, bean, Collections.singletonList(keyMap));
   }
      
   public int updateTypedDynamicBeans(Connection connection, UserContext context, TypedDynamicBean bean, boolean storeNulls, Map keyMap)
      throws SQLException
   {
      return updateTypedDynamicBeans(connection, context, bean, storeNulls, Collections.singletonList(keyMap));
   }

   /**
    * A singleton map carries no '#' operator entry, so the condition is always EQUALS, or IS_NULL
    * when keyValue is null.
    */
   public int updateTypedDynamicBeans(Connection connection, UserContext context, TypedDynamicBean bean, String keyPropertyName, Object keyValue)
      throws SQLException
   {
      return updateTypedDynamicBeans(connection, context, bean, Collections.singletonMap(keyPropertyName, keyValue));
   }

   public int updateTypedDynamicBeans(Connection connection, UserContext context, TypedDynamicBean bean, boolean storeNulls, String keyPropertyName, Object keyValue)
      throws SQLException
   {
      return updateTypedDynamicBeans(connection, context, bean, storeNulls, Collections.singletonMap(keyPropertyName, keyValue));
   }

   /**
    * Deletes by identity value and returns true when a row was removed. The id is boxed as a Long
    * for the single identity placeholder.
    */
   public boolean deleteTypedDynamicBean(Connection connection, UserContext context, DynamicBeanType type, long id)
      throws SQLException
   {
      SQLDeleter  deleter     = null;
      SQLTranslator  translator = getTranslator();
      SQLTable         table       = getDynamicBeanTable(type);

      try
      {
         deleter = new SQLDelete(table, new SQLWhere(table.getIdentityProperty(), EQUALS)).prepare(connection, translator);

         deleter.criteria(0, new Long(id));

         return deleter.execute() > 0;
      }
      finally
      {
         SQLUtilities.close(deleter);
      }
   }

   /**
    * Deletes each id in identitySet through one prepared statement sent in batches. It returns how
    * many batched statements reported more than zero affected rows, not a total row count.
    * Elements must be Long, because each one is cast before binding. For example, 2500 ids are
    * sent as batches of 1000, 1000 and 500.
    */
   public int deleteTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, Set identitySet)
      throws SQLException
   {
      SQLDeleter  deleter     = null;
      int            batchCount = 0;

      // An empty set returns 0 before the table is resolved or any statement is prepared.
      if (identitySet.isEmpty())
      {
         return 0;
      }

      SQLTranslator  translator = getTranslator();
      SQLTable         table       = getDynamicBeanTable(type);

      try
      {
         int deleteCount = 0;

         deleter = new SQLDelete(table, new SQLWhere(table.getIdentityProperty(), EQUALS)).prepare(connection, translator);

         int[] results = null;
         
         for (Iterator iter = identitySet.iterator(); iter.hasNext();)
         {
            // The check runs before the next id is queued. A batch is sent when 1000 deletes are
            // pending, and the remainder is sent after the loop.
            if (batchCount >= MAX_BATCH_SIZE)
            {
               // Each result entry above zero counts as one successful delete. A null array adds
               // nothing.
               results = deleter.executeBatch();

               for (int i = 0; (results != null) && (i < results.length); i++)
               {
                  if (results[i] > 0)
                  {
                     deleteCount++;
                  }
               }

               // The reset lets the next 1000 ids queue up before the following flush.
               batchCount = 0;
            }

            deleter.criteria(0, (Long)iter.next());
            deleter.batch();
            batchCount++;
         }

         // Sends the remaining queued deletes. Because the set is non-empty and each loop pass
         // queues one id, at least one delete is pending here.
         results = deleter.executeBatch();

         for (int i = 0; (results != null) && (i < results.length); i++)
         {
            if (results[i] > 0)
            {
               deleteCount++;
            }
         }

         return deleteCount;
      }
      finally
      {
         SQLUtilities.close(deleter);
      }
   }

   /**
    * Deletes every row matched by the key maps in a single statement and returns the affected row
    * count.
    */
   public int deleteTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, List keyMapList)
      throws SQLException
   {
      SQLDeleter  deleter     = null;
      SQLTranslator  translator = getTranslator();
      SQLTable         table       = getDynamicBeanTable(type);

      try
      {
         deleter = new SQLDelete(table, buildWhereClause(keyMapList)).prepare(connection, translator);

         // Runs after prepare on the same list, so the placeholders created by buildWhereClause
         // exist and receive values in the same entry order.
         bindDeleterCriteria(deleter, keyMapList);

         return deleter.execute();
      }
      finally
      {
         SQLUtilities.close(deleter);
      }
   }

   public int deleteTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, Map keyMap)
      throws SQLException
   {
      return deleteTypedDynamicBeans(connection, context, type, Collections.singletonList(keyMap));
   }

   /**
    * With a singleton map the condition is EQUALS, or IS_NULL when keyValue is null.
    */
   public int deleteTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, Object keyValue)
      throws SQLException
   {
      return deleteTypedDynamicBeans(connection, context, type, Collections.singletonMap(keyPropertyName, keyValue));
   }
      
   /**
    * Reports whether a row with the given identity exists by selecting COUNT(*) under the identity
    * condition and testing the count for a value above zero.
    */
   public boolean checkTypedDynamicBean(Connection connection, UserContext context, DynamicBeanType type, long id)
      throws SQLException
   {
      SQLSelector selector    = null;
      SQLSelectResult result      = null;
      SQLTranslator  translator = getTranslator();
      SQLTable         table       = getDynamicBeanTable(type);

      try
      {
         selector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                                  new SQLFrom(table), new SQLWhere(table.getIdentityProperty(), EQUALS)).prepare(connection, translator);

         selector.criteria(0, new Long(id));

         result = selector.execute();

         // A COUNT without GROUP BY returns exactly one row, so the result of next is not tested.
         result.next();

         return ((Integer)result.read("count")).intValue() > 0;
      }
      finally
      {
         SQLUtilities.close(result);
         SQLUtilities.close(selector);
      }
   }

   /**
    * Loads the row with the given identity into a new bean, or returns null when no row matches.
    * The same SecurityToken instance is passed to newInstance and to read.
    */
   public TypedDynamicBean loadTypedDynamicBean(Connection connection, UserContext context, DynamicBeanType type, long id)
      throws SQLException
   {
      SQLSelector selector    = null;
      SQLSelectResult result      = null;
      SQLTranslator  translator = getTranslator();
      SQLTable         table       = getDynamicBeanTable(type);

      try
      {
         SecurityToken token = new SecurityToken();
         TypedDynamicBean bean = type.newInstance(token);

         // The column list is derived from the bean instance, and the same false flag is used when
         // loading several beans.
         selector = new SQLSelect(new SQLSelectColumns(bean, false),
                                  new SQLFrom(table), new SQLWhere(table.getIdentityProperty(), EQUALS)).prepare(connection, translator);

         selector.criteria(0, new Long(id));

         result = selector.execute();

         if (!result.next())
         {
            return null;
         }

         result.read(bean, token, false);

         return bean;
      }
      finally
      {
         SQLUtilities.close(result);
         SQLUtilities.close(selector);
      }
   }

   /**
    * Delegates with null orderings, which means results are ordered by the identity property when
    * the table has one.
    */
   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, List keyMapList)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, keyMapList, (Map)null);
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, List keyMapList, Map orderings)
      throws SQLException
   {
      // Results are keyed by the table's identity property. If the table has none, the key name is
      // null and rows are keyed by row index.
      return loadTypedDynamicBeans(connection, context, type, getDynamicBeanTable(type).getIdentityProperty(), keyMapList, orderings);
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, List keyMapList)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, keyPropertyName, keyMapList, (Map)null);
   }

   /**
    * Loads all matching rows into a LinkedHashMap in result order. Each row is keyed by the value
    * of keyPropertyName in its loaded bean, or by a Long row index (0, 1, 2, ...) when
    * keyPropertyName is null. Orderings map property names to Boolean: TRUE sorts descending,
    * FALSE or null ascending. Without orderings, rows are sorted by the identity property, or not
    * sorted when there is none.
    */
   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, List keyMapList, Map orderings)
      throws SQLException
   {
      SQLSelector      selector = null;
      SQLSelectResult result   = null;
      SQLTranslator     translator   = getTranslator();
      SQLTable            table        = getDynamicBeanTable(type);

      try
      {
         SecurityToken token          = new SecurityToken();
         // This instance only supplies the column list for the SELECT; each row is read into its
         // own new instance below.
         TypedDynamicBean bean           = type.newInstance(token);
         String            identityProp = table.getIdentityProperty();
         SQLWhere         where        = buildWhereClause(keyMapList);
         SQLOrderBy       orderBy      = null;
         
         if ((orderings == null) || (orderings.size() == 0))
         {
            orderBy = identityProp == null ? null : new SQLOrderBy(identityProp);
         }
         else
         {
            Iterator iterator = null;
            Map.Entry entry    = null;
            String    name     = null;
            Boolean   order    = null;
            boolean   asc      = false;

            for (iterator = orderings.entrySet().iterator(); iterator.hasNext();)
            {
               entry  = (Map.Entry)iterator.next();
               name   = (String)entry.getKey();
               order  = (Boolean)entry.getValue();
               asc    = true;

               if (order != null)
               {
                  // A TRUE value means descending, because asc becomes false. For example,
                  // {name=null, created=TRUE} orders by name ascending, then by created
                  // descending, when the map iterates in that order.
                  asc = !order.booleanValue();
               }

               // The first entry starts the ORDER BY and later ones are appended with then, so
               // sort priority follows the orderings map's iteration order; a LinkedHashMap makes
               // that order predictable.
               if (orderBy == null)
               {
                  orderBy = new SQLOrderBy(name, asc);
               }
               else
               {
                  orderBy.then(name, asc);
               }
            }
         }

         selector = new SQLSelect(new SQLSelectColumns(bean, false),
                                  new SQLFrom(table), where, orderBy).prepare(connection, translator);

         // Binding comes after prepare and uses the same keyMapList as the WHERE clause, so every
         // placeholder receives its value in entry order.
         bindSelectorCriteria(selector, keyMapList);

         result = selector.execute();

         Map     beanMap = new LinkedHashMap();
         Object value  = null;
         int      index  = 0;

         TypedDynamicBean newBean = null;

         while (result.next())
         {
            value   = null;
            // Every row gets a fresh bean created with the shared token before read fills it, so
            // the beans in the map are distinct objects.
            newBean = type.newInstance(token);
            result.read(newBean, token, false);

            if (keyPropertyName != null)
            {
               value = newBean.getValue(keyPropertyName);
            }
            else
            {
               value = new Long(index);
            }

            // A repeated key value replaces the earlier bean. LinkedHashMap keeps the position of
            // the first insertion for that key, so the map can hold fewer entries than the rows
            // returned.
            beanMap.put(value, newBean);
            index++;
         }

         return beanMap;
      }
      finally
      {
         SQLUtilities.close(result);
         SQLUtilities.close(selector);
      }
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, Map keyMap, Map orderings)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, Collections.singletonList(keyMap), orderings);
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, Map keyMap)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, Collections.singletonList(keyMap));
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, Map keyMap, Map orderings)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, keyPropertyName, Collections.singletonList(keyMap), orderings);
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, Map keyMap)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, keyPropertyName, Collections.singletonList(keyMap));
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, Object keyValue, Map orderings)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, Collections.singletonMap(keyPropertyName, keyValue), orderings);
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, Object keyValue)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, Collections.singletonMap(keyPropertyName, keyValue));
   }

   /**
    * The criteria property and value form the only condition, as EQUALS or IS_NULL for a null
    * value, while keyPropertyName still chooses the map keys.
    */
   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, String criteriaPropertyName, Object criteriaValue, Map orderings)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, keyPropertyName, Collections.singletonMap(criteriaPropertyName, criteriaValue), orderings);
   }

   public Map loadTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, String criteriaPropertyName, Object criteriaValue)
      throws SQLException
   {
      return loadTypedDynamicBeans(connection, context, type, keyPropertyName, Collections.singletonMap(criteriaPropertyName, criteriaValue));
   }

   /**
    * Returns the identity values of all matching rows as a TreeSet of Long, sorted ascending with
    * duplicates collapsed. A table without an identity property is rejected with
    * IllegalStateException before any statement is prepared.
    */
   public Set findTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, List keyMapList)
      throws SQLException
   {
      SQLSelector      selector = null;
      SQLSelectResult result   = null;
      SQLTranslator     translator   = getTranslator();
      SQLTable            table        = getDynamicBeanTable(type);

      try
      {
         String identityProp = table.getIdentityProperty();
         Object id           = null;

         if (identityProp == null)
         {
            throw new IllegalStateException(new StringBuffer().append("The identity property must exist for the table in order to find record keys.  table=[ ").append(table).append(" ]").toString());
         }

         SQLWhere where = buildWhereClause(keyMapList);

         // Only the identity column is selected, because the rows themselves are not loaded.
         selector = new SQLSelect(new SQLSelectColumns(identityProp), new SQLFrom(table), where).prepare(connection, translator);

         bindSelectorCriteria(selector, keyMapList);

         result = selector.execute();

         Set idSet = new TreeSet();

         while (result.next())
         {
            id = result.read(identityProp);

            // The reader may return another Number type. Converting to Long keeps the TreeSet
            // uniform, since a TreeSet mixing Integer and Long would fail with ClassCastException
            // when comparing.
            if (!(id instanceof Long))
            {
               id = new Long(((Number)id).longValue());
            }

            idSet.add(id);
         }

         return idSet;
      }
      finally
      {
         SQLUtilities.close(result);
         SQLUtilities.close(selector);
      }
   }

   public Set findTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, Map keyMap)
      throws SQLException
   {
      return findTypedDynamicBeans(connection, context, type, Collections.singletonList(keyMap));
   }

   public Set findTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, Object keyValue)
      throws SQLException
   {
      return findTypedDynamicBeans(connection, context, type, Collections.singletonMap(keyPropertyName, keyValue));
   }

   /**
    * Counts the rows matching the key maps with COUNT(*). A null keyMapList makes buildWhereClause
    * return null and leaves no criteria to bind.
    */
   public int countTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, List keyMapList)
      throws SQLException
   {
      SQLSelector      selector = null;
      SQLSelectResult result   = null;
      SQLTranslator     translator   = getTranslator();
      SQLTable            table        = getDynamicBeanTable(type);

      try
      {
         SQLWhere where = buildWhereClause(keyMapList);

         selector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                                  new SQLFrom(table), where).prepare(connection, translator);

         bindSelectorCriteria(selector, keyMapList);

         result = selector.execute();

         // The aggregate query yields a single row, so next is called once without testing its
         // result.
         result.next();

         return ((Integer)result.read("count")).intValue();
      }
      finally
      {
         SQLUtilities.close(result);
         SQLUtilities.close(selector);
      }
   }

   public int countTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, Map keyMap)
      throws SQLException
   {
      return countTypedDynamicBeans(connection, context, type, Collections.singletonList(keyMap));
   }

   public int countTypedDynamicBeans(Connection connection, UserContext context, DynamicBeanType type, String keyPropertyName, Object keyValue)
      throws SQLException
   {
      return countTypedDynamicBeans(connection, context, type, Collections.singletonMap(keyPropertyName, keyValue));
   }

   /**
    * Builds an SQLWhere from a list of key maps. Entries inside one map are joined with AND, and
    * the first condition of each later map joins with OR, so [{a=1, b=2}, {c=3}] becomes a EQUALS,
    * AND b EQUALS, OR c EQUALS, with three placeholders. A '#name' entry gives the operator text
    * for entry name; without one the operator is EQUALS.
    */
   protected SQLWhere buildWhereClause(List keyMapList)
   {
      SQLWhere where = null;

      if (keyMapList == null)
      {
         return where;
      }

      for (Iterator iterator = keyMapList.iterator(); iterator.hasNext();)
      {
         // Each list element must be a Map with String keys, or the casts below throw
         // ClassCastException.
         Map map = (Map)iterator.next();

         Iterator entryIter = map.entrySet().iterator();

         // the first entry of every map after the first is joined with OR
         boolean Or = where != null && entryIter.hasNext();

         for (; entryIter.hasNext();)
         {
            // With no operator entry the condition is EQUALS. These locals are overwritten,
            // possibly with null, when an operator entry is present.
            SQLBinaryCondition   binaryCondition     = EQUALS;
            SQLUnaryCondition    unaryCondition      = IS_NULL;

            Integer compositeCondID     = null;
            // Records whether advance was called for an IN or NOT_IN group, so retreat is only
            // called to match it.
            int             startingRow          = 1;

            Map.Entry entry        = (Map.Entry)entryIter.next();
            String    propertyName = (String)entry.getKey();
            Object    value        = null;
            Object    subValue     = null;
            String    operatorText = null;

            // keys starting with '#' hold the operator for the property of the same name
            if (propertyName.startsWith("#"))
            {
               continue;
            }

            // The operator is looked up under '#' plus the property name in the same map, so
            // {status=..., #status=IN} makes status an IN condition.
            operatorText = (String)map.get(new StringBuffer().append("#").append(propertyName).toString());

            if (operatorText != null)
            {
               // Each lookup returns null when the text does not name that kind of condition;
               // which texts match is decided by SQLBinaryCondition and SQLUnaryCondition.
               binaryCondition    = SQLBinaryCondition.lookup(operatorText);
               unaryCondition     = SQLUnaryCondition.lookup(operatorText);
               compositeCondID    = (Integer)COMPLEX_CONDITION_MAP.get(operatorText);

               if (LOGGER.isLoggable(Level.FINE))
               {
                  LOGGER.fine("\n\n==============================");
                  LOGGER.fine(new StringBuffer().append("PROP  = ").append(propertyName).toString());
                  LOGGER.fine(new StringBuffer().append("BCOND = ").append(binaryCondition).toString());
                  LOGGER.fine(new StringBuffer().append("UCOND = ").append(unaryCondition).toString());
                  LOGGER.fine(new StringBuffer().append("CCOND = ").append(compositeCondID).toString());
               }

               // Text that matches no kind of condition is rejected. The next test rejects text
               // that matches a unary condition together with a binary or complex one.
               if (binaryCondition == null && unaryCondition == null && compositeCondID == null)
               {
                  throw new IllegalArgumentException(new StringBuffer().append("The specified operator is not recognized.  operator=[ ").append(operatorText).append(" ]").toString());
               }
               else if ((binaryCondition != null && unaryCondition != null)
                        ||
                        (binaryCondition != null && unaryCondition != null)
                        ||
                        (unaryCondition != null && compositeCondID != null))
               {
                  throw new IllegalArgumentException(new StringBuffer().append("The speciifed operator is ambiguous.  operator=[ ").append(operatorText).append(" ]").toString());
               }
            }

            value = entry.getValue();

            // IN and NOT_IN expand the array value into one condition per element.
            if (compositeCondID != null)
            {
               switch (compositeCondID.intValue())
               {
                  case (IN_CONDITION_ID):
                  {
                     // When earlier conditions exist, advance is called before the group is added
                     // and startingRow records that, so retreat follows the group. The very first
                     // condition of the clause skips both calls.
                     if (where != null)
                     {
                        where.advance();
                        startingRow++;
                     }

                     // The value must be a non-empty array of any component type; a Collection or
                     // a single value is rejected here.
                     if (value == null || !value.getClass().isArray() || Array.getLength(value) == 0)
                     {
                        throw new IllegalArgumentException(new StringBuffer().append("A non-null non-empty array value must be specified for the 'IN' complex operator.  value=[ ").append(value).append(" ]").toString());
                     }

                     int length = Array.getLength(value);

                     subValue = Array.get(value, 0);

                     // The first element joins earlier conditions with AND, or with OR when it
                     // starts a later map; the remaining elements are ORed together. For example,
                     // status IN {A, null, B} gives status EQUALS, OR status IS_NULL, OR status
                     // EQUALS, with placeholders for A and B only.
                     if (where == null)
                     {
                        if (isNull(subValue))
                        {
                           where = new SQLWhere(propertyName, IS_NULL);
                        }
                        else
                        {
                           where = new SQLWhere(propertyName, EQUALS);
                        }
                     }
                     else
                     {
                        if (Or)
                        {
                           if (isNull(subValue))
                           {
                              where.or(propertyName, IS_NULL);
                           }
                           else
                           {
                              where.or(propertyName, EQUALS);
                           }
                        }
                        else
                        {
                           if (isNull(subValue))
                           {
                              where.and(propertyName, IS_NULL);
                           }
                           else
                           {
                              where.and(propertyName, EQUALS);
                           }
                        }
                     }

                     for (int i = 1; i < length; i++)
                     {
                        subValue = Array.get(value, i);

                        if (isNull(subValue))
                        {
                           where.or(propertyName, IS_NULL);
                        }
                        else
                        {
                           where.or(propertyName, EQUALS);
                        }
                     }

                     where.group();

                     // Matches the advance call above. The group call just before it runs after
                     // every IN expansion.
                     if (startingRow > 1)
                     {
                        where.retreat();
                     }
                     break;
                  }

                  case (NOT_IN_CONDITION_ID):
                  {
                     // NOT_IN mirrors IN with NOT_EQUAL_TO and IS_NOT_NULL, but joins the
                     // remaining elements with AND. For example, {A, null} gives status
                     // NOT_EQUAL_TO, AND status IS_NOT_NULL, with one placeholder.
                     if (where != null)
                     {
                        where.advance();
                        startingRow++;
                     }

                     if (value == null || !value.getClass().isArray() || Array.getLength(value) == 0)
                     {
                        throw new IllegalArgumentException(new StringBuffer().append("A non-null non-empty array value must be specified for the 'NOT_IN' complex  operator.  value=[ ").append(value).append(" ]").toString());
                     }

                     int length = Array.getLength(value);

                     subValue = Array.get(value, 0);

                     if (where == null)
                     {
                        if (isNull(subValue))
                        {
                           where = new SQLWhere(propertyName, IS_NOT_NULL);
                        }
                        else
                        {
                           where = new SQLWhere(propertyName, NOT_EQUAL_TO);
                        }
                     }
                     else
                     {
                        if (Or)
                        {
                           if (isNull(subValue))
                           {
                              where.or(propertyName, IS_NOT_NULL);
                           }
                           else
                           {
                              where.or(propertyName, NOT_EQUAL_TO);
                           }
                        }
                        else
                        {
                           if (isNull(subValue))
                           {
                              where.and(propertyName, IS_NOT_NULL);
                           }
                           else
                           {
                              where.and(propertyName, NOT_EQUAL_TO);
                           }
                        }
                     }

                     for (int i = 1; i < length; i++)
                     {
                        subValue = Array.get(value, i);

                        if (isNull(subValue))
                        {
                           where.and(propertyName, IS_NOT_NULL);
                        }
                        else
                        {
                           where.and(propertyName, NOT_EQUAL_TO);
                        }
                     }

                     where.group();

                     if (startingRow > 1)
                     {
                        where.retreat();
                     }
                     break;
                  }

                  default:
                  {
                     throw new IllegalStateException(new StringBuffer().append("Unrecognized complex condition.  conditionID=[ ").append(compositeCondID).append(" ], operatorText=[ ").append(operatorText).append(" ]").toString());
                  }
               }

               // Clears the OR flag so that later entries of the same map join with AND.
               Or = false;
            }
            else
            {
               // For simple conditions, a null value under EQUALS or NOT_EQUAL_TO becomes IS_NULL
               // or IS_NOT_NULL, which take no parameter. Any other binary condition is kept even
               // for a null value, and a unary operator is used as it stands.
               if (where == null)
               {
                  if (isNull(value) &&
                      (binaryCondition == EQUALS || binaryCondition == NOT_EQUAL_TO))
                  {
                     where = new SQLWhere(propertyName, binaryCondition == EQUALS ? IS_NULL : IS_NOT_NULL);
                  }
                  else if (binaryCondition != null)
                  {
                     where = new SQLWhere(propertyName, binaryCondition);
                  }
                  else
                  {
                     where = new SQLWhere(propertyName, unaryCondition);
                  }
               }
               else
               {
                  // Only the first condition emitted from this map is ORed; after it the flag is
                  // cleared.
                  if (Or)
                  {
                     if (isNull(value) &&
                         (binaryCondition == EQUALS || binaryCondition == NOT_EQUAL_TO))
                     {
                        where.or(propertyName, binaryCondition == EQUALS ? IS_NULL : IS_NOT_NULL);
                     }
                     else if (binaryCondition != null)
                     {
                        where.or(propertyName, binaryCondition);
                     }
                     else
                     {
                        where.or(propertyName, unaryCondition);
                     }

                     Or = false;
                  }
                  else
                  {
                     if (isNull(value) &&
                         (binaryCondition == EQUALS || binaryCondition == NOT_EQUAL_TO))
                     {
                        where.and(propertyName, binaryCondition == EQUALS ? IS_NULL : IS_NOT_NULL);
                     }
                     else if (binaryCondition != null)
                     {
                        where.and(propertyName, binaryCondition);
                     }
                     else
                     {
                        where.and(propertyName, unaryCondition);
                     }
                  }
               }
            }
         }
      }

      // Null when the list is null, or when every map is empty or holds only '#' entries.
      return where;
   }

   /**
    * Binds a value for each placeholder that buildWhereClause created for the same list, numbering
    * criteria from 0 in iteration order. It repeats the build-time operator lookup and checks, so
    * the same maps raise the same exceptions. It skips exactly the conditions that got no
    * placeholder: null values under EQUALS or NOT_EQUAL_TO, unary operators, and null array
    * elements.
    */
   protected void bindSelectorCriteria(SQLSelector selector, List keyMapList)
   {
      // The criteria index runs across all maps; for example, [{a=1, b=2}, {c=3}] binds a at 0, b
      // at 1 and c at 2.
      int startingRow = 0;

      if (keyMapList == null)
      {
         return;
      }

      for (Iterator iterator = keyMapList.iterator(); iterator.hasNext();)
      {
         Map map = (Map)iterator.next();

         for (Iterator entryIter = map.entrySet().iterator();
              entryIter.hasNext();)
         {

            SQLBinaryCondition   binaryCondition = EQUALS;
            SQLUnaryCondition    unaryCondition  = IS_NULL;

            Integer compositeCondID = null;
            int             index       = 1;

            Map.Entry entry        = (Map.Entry)entryIter.next();
            String    propertyName = (String)entry.getKey();
            Object    value        = null;
            Object    subValue     = null;
            String    operatorText = null;

            // Operator entries produced no condition in buildWhereClause, so they bind nothing
            // here.
            if (propertyName.startsWith("#"))
            {
               continue;
            }

            operatorText = (String)map.get(new StringBuffer().append("#").append(propertyName).toString());

            if (operatorText != null)
            {
               binaryCondition = SQLBinaryCondition.lookup(operatorText);
               unaryCondition  = SQLUnaryCondition.lookup(operatorText);
               compositeCondID = (Integer)COMPLEX_CONDITION_MAP.get(operatorText);

               if (binaryCondition == null && unaryCondition == null && compositeCondID == null)
               {
                  throw new IllegalArgumentException(new StringBuffer().append("The specified operator is not recognized.  operator=[ ").append(operatorText).append(" ]").toString());
               }
               else if ((binaryCondition != null && unaryCondition != null)
                        ||
                        (binaryCondition != null && unaryCondition != null)
                        ||
                        (unaryCondition != null && compositeCondID != null))
               {
                  throw new IllegalArgumentException(new StringBuffer().append("The speciifed operator is ambiguous.  operator=[ ").append(operatorText).append(" ]").toString());
               }
            }

            value = entry.getValue();

            if (compositeCondID != null)
            {
               switch (compositeCondID.intValue())
               {
                  case (IN_CONDITION_ID):
                  case (NOT_IN_CONDITION_ID):
                  {
                     if (value == null || !value.getClass().isArray() || Array.getLength(value) == 0)
                     {
                        throw new IllegalArgumentException(new StringBuffer().append("A non-null non-empty array value must be specified for the 'IN' or 'NOT_IN' complex operator.  value=[ ").append(value).append(" ]").toString());
                     }

                     int length = Array.getLength(value);

                     // Only non-null elements received EQUALS or NOT_EQUAL_TO placeholders,
                     // because nulls became IS_NULL or IS_NOT_NULL. For example, {A, null, B}
                     // binds A at the current index and B at the next one.
                     for (int i = 0; i < length; i++)
                     {
                        subValue = Array.get(value, i);

                        if (!isNull(subValue))
                        {
                           selector.criteria(startingRow++, subValue);
                        }
                     }

                     break;
                  }

                  default:
                  {
                     throw new IllegalStateException(new StringBuffer().append("Unrecognized complex condition.  conditionID=[ ").append(compositeCondID).append(" ], operatorText=[ ").append(operatorText).append(" ]").toString());
                  }
               }
            }
            else
            {
               // binaryCondition is null only for a unary operator, whose condition has no
               // placeholder. A null value under any other binary operator is still bound.
               if (isNull(value) &&
                   (binaryCondition == EQUALS || binaryCondition == NOT_EQUAL_TO)
                   ||
                   binaryCondition == null)
               {
                  continue;
               }

               selector.criteria(startingRow++, value);
            }
         }
      }
   }

   /**
    * Performs the same binding walk as bindSelectorCriteria for an update's WHERE parameters.
    * Criteria are numbered from 0 here, as in updateTypedDynamicBean after its SET values are
    * bound.
    */
   protected void bindUpdaterCriteria(SQLUpdater updater, List keyMapList)
   {
      int startingRow = 0;

      if (keyMapList == null)
      {
         return;
      }

      for (Iterator iterator = keyMapList.iterator(); iterator.hasNext();)
      {
         Map map = (Map)iterator.next();

         for (Iterator entryIter = map.entrySet().iterator();
              entryIter.hasNext();)
         {

            SQLBinaryCondition   binaryCondition = EQUALS;
            SQLUnaryCondition    unaryCondition  = IS_NULL;

            Integer compositeCondID = null;
            int             index       = 1;

            Map.Entry entry        = (Map.Entry)entryIter.next();
            String    propertyName = (String)entry.getKey();
            Object    value        = null;
            Object    subValue     = null;
            String    operatorText = null;

            if (propertyName.startsWith("#"))
            {
               continue;
            }

            operatorText = (String)map.get(new StringBuffer().append("#").append(propertyName).toString());

            if (operatorText != null)
            {
               binaryCondition = SQLBinaryCondition.lookup(operatorText);
               unaryCondition  = SQLUnaryCondition.lookup(operatorText);
               compositeCondID = (Integer)COMPLEX_CONDITION_MAP.get(operatorText);

               if (binaryCondition == null && unaryCondition == null && compositeCondID == null)
               {
                  throw new IllegalArgumentException(new StringBuffer().append("The specified operator is not recognized.  operator=[ ").append(operatorText).append(" ]").toString());
               }
               else if ((binaryCondition != null && unaryCondition != null)
                        ||
                        (binaryCondition != null && unaryCondition != null)
                        ||
                        (unaryCondition != null && compositeCondID != null))
               {
                  throw new IllegalArgumentException(new StringBuffer().append("The speciifed operator is ambiguous.  operator=[ ").append(operatorText).append(" ]").toString());
               }
            }

            value = entry.getValue();

            if (compositeCondID != null)
            {
               switch (compositeCondID.intValue())
               {
                  case (IN_CONDITION_ID):
                  case (NOT_IN_CONDITION_ID):
                  {
                     if (value == null || !value.getClass().isArray() || Array.getLength(value) == 0)
                     {
                        throw new IllegalArgumentException(new StringBuffer().append("A non-null non-empty array value must be specified for the 'IN' or 'NOT_IN' complex operator.  value=[ ").append(value).append(" ]").toString());
                     }

                     int length = Array.getLength(value);

                     for (int i = 0; i < length; i++)
                     {
                        subValue = Array.get(value, i);

                        if (!isNull(subValue))
                        {
                           updater.criteria(startingRow++, subValue);
                        }
                     }

                     break;
                  }

                  default:
                  {
                     throw new IllegalStateException(new StringBuffer().append("Unrecognized complex condition.  conditionID=[ ").append(compositeCondID).append(" ], operatorText=[ ").append(operatorText).append(" ]").toString());
                  }
               }
            }
            else
            {
               // Null values under EQUALS or NOT_EQUAL_TO, and unary operators, are skipped
               // because buildWhereClause gave them no placeholder.
               if (isNull(value) &&
                   (binaryCondition == EQUALS || binaryCondition == NOT_EQUAL_TO)
                   ||
                   binaryCondition == null)
               {
                  continue;
               }

               updater.criteria(startingRow++, value);
            }
         }
      }
   }

   /**
    * Performs the same binding walk for a delete's WHERE parameters. Any change to the skip rules
    * must be made in buildWhereClause and in all three bind methods together, or indexes will
    * drift.
    */
   protected void bindDeleterCriteria(SQLDeleter deleter, List keyMapList)
   {
      int startingRow = 0;
      
      if (keyMapList == null)
      {
         return;
      }

      for (Iterator iterator = keyMapList.iterator(); iterator.hasNext();)
      {
         Map map = (Map)iterator.next();

         for (Iterator entryIter = map.entrySet().iterator();
              entryIter.hasNext();)
         {

            SQLBinaryCondition   binaryCondition = EQUALS;
            SQLUnaryCondition    unaryCondition  = IS_NULL;

            Integer compositeCondID = null;
            int             index       = 1;

            Map.Entry entry        = (Map.Entry)entryIter.next();
            String    propertyName = (String)entry.getKey();
            Object    value        = null;
            Object    subValue     = null;
            String    operatorText = null;

            if (propertyName.startsWith("#"))
            {
               continue;
            }

            operatorText = (String)map.get(new StringBuffer().append("#").append(propertyName).toString());

            if (operatorText != null)
            {
               binaryCondition = SQLBinaryCondition.lookup(operatorText);
               unaryCondition  = SQLUnaryCondition.lookup(operatorText);
               compositeCondID = (Integer)COMPLEX_CONDITION_MAP.get(operatorText);

               if (binaryCondition == null && unaryCondition == null && compositeCondID == null)
               {
                  throw new IllegalArgumentException(new StringBuffer().append("The specified operator is not recognized.  operator=[ ").append(operatorText).append(" ]").toString());
               }
               else if ((binaryCondition != null && unaryCondition != null)
                        ||
                        (binaryCondition != null && unaryCondition != null)
                        ||
                        (unaryCondition != null && compositeCondID != null))
               {
                  throw new IllegalArgumentException(new StringBuffer().append("The speciifed operator is ambiguous.  operator=[ ").append(operatorText).append(" ]").toString());
               }
            }

            value = entry.getValue();
         
            if (compositeCondID != null)
            {
               switch (compositeCondID.intValue())
               {
                  case (IN_CONDITION_ID):
                  case (NOT_IN_CONDITION_ID):
                  {
                     if (value == null || !value.getClass().isArray() || Array.getLength(value) == 0)
                     {
                        throw new IllegalArgumentException(new StringBuffer().append("A non-null non-empty array value must be specified for the 'IN' or 'NOT_IN' complex operator.  value=[ ").append(value).append(" ]").toString());
                     }

                     int length = Array.getLength(value);

                     for (int i = 0; i < length; i++)
                     {
                        subValue = Array.get(value, i);

                        if (!isNull(subValue))
                        {
                           deleter.criteria(startingRow++, subValue);
                        }
                     }

                     break;
                  }

                  default:
                  {
                     throw new IllegalStateException(new StringBuffer().append("Unrecognized complex condition.  conditionID=[ ").append(compositeCondID).append(" ], operatorText=[ ").append(operatorText).append(" ]").toString());
                  }
               }
            }
            else
            {
               // Must skip exactly the entries that got no placeholder, or later values land on
               // the wrong index.
               if (isNull(value) &&
                   (binaryCondition == EQUALS || binaryCondition == NOT_EQUAL_TO)
                   ||
                   binaryCondition == null)
               {
                  continue;
               }

               deleter.criteria(startingRow++, value);
            }
         }
      }
   }

   /**
    * Every null test in building and binding goes through this method. An override therefore
    * changes, in both places at once, which values become IS_NULL or IS_NOT_NULL and which are
    * left unbound.
    */
   protected boolean isNull(Object value)
   {
      return value == null;
   }
}
