package com.norvono.app.console.entitytype.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.entitytype.EntityTypeData;
import com.norvono.app.console.entitytype.EntityTypeKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * SQL access to entity type rows, on the connection the caller passes in. Keys are EntityTypeKey.
 */
public interface EntityTypeDataAccess extends DataAccess {

   /**
    * Inserts the entity type with the ID its data holds and returns the key of that ID.
    */
   public EntityTypeKey createEntityType(Connection conn, ConfigRevisionKey rev, EntityTypeData data)
      throws SQLException;

   public void updateEntityType(Connection conn, ConfigRevisionKey rev, EntityTypeData data)
      throws SQLException;

   public void deleteEntityType(Connection conn, ConfigRevisionKey rev, EntityTypeKey key)
      throws SQLException;

   /**
    * keys holds EntityTypeKey elements. An empty set does nothing.
    */
   public void deleteEntityTypes(Connection conn, ConfigRevisionKey rev, Set keys)
      throws SQLException;

   /**
    * Returns -1 when there is no row.
    */
   public int getMaximumEntityTypeID(Connection conn, ConfigRevisionKey rev)
      throws SQLException;

   public boolean checkEntityTypeID(Connection conn, ConfigRevisionKey rev, EntityTypeKey key)
      throws SQLException;

   /**
    * True when a row has this type name.
    */
   public boolean checkEntityType(Connection conn, ConfigRevisionKey rev, String entityType)
      throws SQLException;

   /**
    * Returns null when no row has the key's ID.
    */
   public EntityTypeData loadEntityType(Connection conn, ConfigRevisionKey rev, EntityTypeKey key)
      throws SQLException;

   /**
    * Map from EntityTypeKey to EntityTypeData; a null filter selects every row.
    */
   public Map loadEntityTypes(Connection conn, ConfigRevisionKey rev, Filter filter)
      throws SQLException;
}
