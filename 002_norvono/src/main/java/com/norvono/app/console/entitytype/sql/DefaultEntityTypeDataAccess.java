/*
 * Reads and writes entity types in the entity_type table. A static table description maps the
 * properties of EntityTypeData to columns with their readers and writers. The methods prepare a
 * statement against getEntityTypeTable() with the translator chosen at construction, bind any
 * WHERE value at index 0, run it, and close the result and statement in finally. Loaded rows are
 * copied into beans from createEntityTypeData, so subclasses can replace either the table or the
 * bean type.
 */
package com.norvono.app.console.entitytype.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.entitytype.EntityTypeData;
import com.norvono.app.console.entitytype.EntityTypeKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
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
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Entity types in the entity_type table. The dialect subclasses pass their translator.
 */
public class DefaultEntityTypeDataAccess extends AbstractDataAccess
   implements EntityTypeDataAccess, SQLReaders, SQLWriters, SQLFunctors, SQLConditionConstants {

   /**
    * Shared, frozen mapping of EntityTypeData properties to entity_type columns; subclasses can
    * supply another table through getEntityTypeTable.
    */
   protected static final SQLTable DEFAULT_ENTITY_TYPE_TABLE;

   static {
      SimpleSQLTable t = new SimpleSQLTable("entity_type");
      try {
         // Read mappings choose the reader used when a result row is copied into a bean; the flags
         // use boolean-integer readers because their columns are integers.
         t.addReadMapping("entityTypeID", "entity_type_id", INTEGER_READER);
         t.addReadMapping("entityType", "entity_type", STRING_READER);
         t.addReadMapping("description", "entity_desc", STRING_READER);
         t.addReadMapping("resolutionConfigID", "mm_config_id", INTEGER_READER);
         t.addReadMapping("genericContributor", "generic_contrib", BOOLEAN_INTEGER_READER);
         t.addReadMapping("conflictContributor", "conflict_contrib", BOOLEAN_INTEGER_READER);
         t.addReadMapping("searchType", "search_type", BOOLEAN_INTEGER_READER);
         t.addReadMapping("allowResolve", "allow_resolve", BOOLEAN_INTEGER_READER);

         t.addWriteMapping("entityTypeID", "entity_type_id", INTEGER_WRITER);
         t.addWriteMapping("entityType", "entity_type", STRING_WRITER);
         t.addWriteMapping("description", "entity_desc", STRING_WRITER);
         t.addWriteMapping("resolutionConfigID", "mm_config_id", INTEGER_WRITER);
         t.addWriteMapping("genericContributor", "generic_contrib", BOOLEAN_INTEGER_WRITER);
         t.addWriteMapping("conflictContributor", "conflict_contrib", BOOLEAN_INTEGER_WRITER);
         t.addWriteMapping("searchType", "search_type", BOOLEAN_INTEGER_WRITER);
         t.addWriteMapping("allowResolve", "allow_resolve", BOOLEAN_INTEGER_WRITER);

         // Only the ID and the type name can appear in WHERE clauses, which covers every criterion
         // the methods below use.
         t.addCriteriaMapping("entityTypeID", "entity_type_id", INTEGER_WRITER);
         t.addCriteriaMapping("entityType", "entity_type", STRING_WRITER);

         t.addImpliedInsertProperty("entityTypeID");
         t.addImpliedInsertProperty("entityType");

         // The ID and the type name are written once (WRITE_ONCE on the form).
         t.addRestrictedUpdateProperty("entityTypeID");
         t.addRestrictedUpdateProperty("entityType");
         t.freeze();
      } finally {
         // Assigning in finally sets the constant once even if a mapping call throws; such a throw
         // still propagates and ends class initialization with an error.
         DEFAULT_ENTITY_TYPE_TABLE = t == null ? null : t.getView();
      }
   }

   public DefaultEntityTypeDataAccess() {
   }

   /**
    * Dialect subclasses pass their translator here; the public constructor leaves the translator
    * to AbstractDataAccess.
    */
   protected DefaultEntityTypeDataAccess(SQLTranslator translator) {
      super(translator);
   }

   /**
    * Every statement below goes through this method, so a subclass can override it to point at a
    * different table.
    */
   protected SQLTable getEntityTypeTable() {
      return DEFAULT_ENTITY_TYPE_TABLE;
   }

   public EntityTypeKey createEntityType(Connection conn, ConfigRevisionKey rev, EntityTypeData data)
      throws SQLException {
      SQLInserter i = null;
      try {
         i = new SQLInsert(getEntityTypeTable(), new SQLColumns(data)).prepare(conn, getTranslator());
         i.values(data);
         i.execute();
         // The key is built from the bean's own ID rather than a database-generated value, so the
         // ID must already be set on data before the call.
         return new EntityTypeKey(data.getEntityTypeID());
      } finally {
         SQLUtilities.close(i);
      }
   }

   public void updateEntityType(Connection conn, ConfigRevisionKey rev, EntityTypeData data)
      throws SQLException {
      SQLUpdater u = null;
      try {
         u = new SQLUpdate(getEntityTypeTable(), new SQLColumns(data), new SQLWhere("entityTypeID", EQUALS))
            .prepare(conn, getTranslator());
         u.values(data);
         // Index 0 binds the single placeholder of the entityTypeID WHERE clause, after
         // values(data) has filled the SET columns.
         u.criteria(0, data.getEntityTypeID());
         u.execute();
      } finally {
         SQLUtilities.close(u);
      }
   }

   public void deleteEntityType(Connection conn, ConfigRevisionKey rev, EntityTypeKey key)
      throws SQLException {
      SQLDeleter d = null;
      try {
         d = new SQLDelete(getEntityTypeTable(), new SQLWhere("entityTypeID", EQUALS)).prepare(conn, getTranslator());
         d.criteria(0, key.getEntityTypeID());
         d.execute();
      } finally {
         SQLUtilities.close(d);
      }
   }

   public void deleteEntityTypes(Connection conn, ConfigRevisionKey rev, Set keys)
      throws SQLException {
      // An empty set returns before any statement is prepared, so no batch is ever run with zero
      // entries.
      if (keys.isEmpty()) {
         return;
      }
      SQLDeleter d = null;
      try {
         d = new SQLDelete(getEntityTypeTable(), new SQLWhere("entityTypeID", EQUALS)).prepare(conn, getTranslator());
         for (Iterator it = keys.iterator(); it.hasNext(); ) {
            d.criteria(0, ((EntityTypeKey) it.next()).getEntityTypeID());
            // Each key adds one parameter set to the batch, so n keys send n deletes in a single
            // executeBatch call.
            d.batch();
         }
         d.executeBatch();
      } finally {
         SQLUtilities.close(d);
      }
   }

   public int getMaximumEntityTypeID(Connection conn, ConfigRevisionKey rev) throws SQLException {
      SQLSelector s = null;
      SQLSelectResult r = null;
      try {
         s = new SQLSelect(new SQLSelectColumns("max", MAX.of(0, "entityTypeID"), INTEGER_READER),
            new SQLFrom(getEntityTypeTable())).prepare(conn, getTranslator());
         r = s.execute();
         // MAX over an empty table yields one row holding SQL NULL, which reads as null; a missing
         // row is treated the same way.
         Integer max = r.next() ? (Integer) r.read("max") : null;
         // No rows maps to -1, so IDs 3, 5 and 9 give 9 and an empty table gives -1, making max
         // plus one start at 0.
         return max == null ? -1 : max.intValue();
      } finally {
         SQLUtilities.close(r);
         SQLUtilities.close(s);
      }
   }

   public boolean checkEntityTypeID(Connection conn, ConfigRevisionKey rev, EntityTypeKey key)
      throws SQLException {
      // Boxed to Integer because count binds its criterion as an Object.
      return count(conn, "entityTypeID", Integer.valueOf(key.getEntityTypeID())) > 0;
   }

   public boolean checkEntityType(Connection conn, ConfigRevisionKey rev, String entityType)
      throws SQLException {
      return count(conn, "entityType", entityType) > 0;
   }

   // Number of rows whose property equals the value.
   private int count(Connection conn, String property, Object value) throws SQLException {
      SQLSelector s = null;
      SQLSelectResult r = null;
      try {
         s = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
            new SQLFrom(getEntityTypeTable()), new SQLWhere(property, EQUALS)).prepare(conn, getTranslator());
         s.criteria(0, value);
         r = s.execute();
         // The result of next() is ignored because COUNT(*) without GROUP BY returns exactly one
         // row, holding 0 when nothing matches.
         r.next();
         return ((Integer) r.read("count")).intValue();
      } finally {
         SQLUtilities.close(r);
         SQLUtilities.close(s);
      }
   }

   public EntityTypeData loadEntityType(Connection conn, ConfigRevisionKey rev, EntityTypeKey key)
      throws SQLException {
      SQLSelector s = null;
      SQLSelectResult r = null;
      try {
         // One token serves both for creating the bean and for reading the row into it.
         SecurityToken st = new SecurityToken();
         EntityTypeData value = createEntityTypeData(st);
         s = new SQLSelect(new SQLSelectColumns(value, false), new SQLFrom(getEntityTypeTable()),
            new SQLWhere("entityTypeID", EQUALS)).prepare(conn, getTranslator());
         s.criteria(0, key.getEntityTypeID());
         r = s.execute();
         // An unknown ID gives null rather than an exception.
         if (!r.next()) {
            return null;
         }
         r.read(value, st, false);
         return value;
      } finally {
         SQLUtilities.close(r);
         SQLUtilities.close(s);
      }
   }

   public Map loadEntityTypes(Connection conn, ConfigRevisionKey rev, Filter filter) throws SQLException {
      // Any non-null filter is rejected, so callers must pass null to get all rows.
      if (filter != null) {
         throw new UnsupportedOperationException("Do not know how to handle filters yet!  filter=[ " + filter + " ]");
      }
      SQLSelector s = null;
      SQLSelectResult r = null;
      try {
         SecurityToken st = new SecurityToken();
         // This bean goes only to SQLSelectColumns; each row below is read into a new bean, so the
         // map values stay distinct objects.
         s = new SQLSelect(new SQLSelectColumns(createEntityTypeData(st), false), new SQLFrom(getEntityTypeTable()))
            .prepare(conn, getTranslator());
         r = s.execute();
         // A TreeMap keyed by EntityTypeKey keeps entries in ascending ID order, so rows 9, 2, 5
         // come back as 2, 5, 9, and a repeated ID would replace the earlier entry.
         Map results = new TreeMap();
         while (r.next()) {
            EntityTypeData value = createEntityTypeData(st);
            r.read(value, st, false);
            results.put(new EntityTypeKey(value.getEntityTypeID()), value);
         }
         return results;
      } finally {
         SQLUtilities.close(r);
         SQLUtilities.close(s);
      }
   }

   /**
    * Protected so a subclass can return its own bean; the token passed in is the same one later
    * used to read rows into it.
    */
   protected EntityTypeData createEntityTypeData(SecurityToken st) {
      return (EntityTypeData) EntityTypeData.FACTORY.create(st);
   }
}
