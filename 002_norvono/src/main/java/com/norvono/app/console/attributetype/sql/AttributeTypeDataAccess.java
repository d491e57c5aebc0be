/*
 * Defines the data-access contract for attribute types. Every read and write takes the caller's
 * Connection and a ConfigRevisionKey, and may throw SQLException. getAttributeTypeTable exposes
 * the table mapping that statements are built from.
 */
package com.norvono.app.console.attributetype.sql;

import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.AttributeTypeKey;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface AttributeTypeDataAccess extends DataAccess {

  public SQLTable getAttributeTypeTable();

  //---------------------------------------------------------------------------
  // write methods

  public AttributeTypeKey createAttributeType(
      Connection connection,
      ConfigRevisionKey revisionKey,
      AttributeTypeData attributeTypeData)
      throws SQLException;

  public void updateAttributeType(
      Connection connection,
      ConfigRevisionKey revisionKey,
      AttributeTypeData attributeTypeData)
      throws SQLException;

  public void deleteAttributeType(
      Connection connection,
      ConfigRevisionKey revisionKey,
      AttributeTypeKey attributeTypeKey)
      throws SQLException;

  /**
   * The set is raw. DefaultAttributeTypeDataAccess casts each element to AttributeTypeKey and
   * returns at once on an empty set.
   */
  public void deleteAttributeTypes(
      Connection connection,
      ConfigRevisionKey revisionKey,
      Set           attributeTypeKeys)
      throws SQLException;

  //---------------------------------------------------------------------------
  // read methods

  public boolean checkAttributeType(
      Connection      connection,
      ConfigRevisionKey    revisionKey,
      AttributeTypeKey attributeTypeKey)
      throws SQLException;

  /**
   * Matches the stored attribute type name rather than the key, and is true when at least one row
   * has that name.
   */
  public boolean checkAttributeTypeName(
      Connection connection,
      ConfigRevisionKey revisionKey,
      String attributeTypeName)
      throws SQLException;

  /**
   * DefaultAttributeTypeDataAccess returns null when no row matches the key.
   */
  public AttributeTypeData loadAttributeType(
      Connection      connection,
      ConfigRevisionKey    revisionKey,
      AttributeTypeKey attributeTypeKey)
      throws SQLException;

  /**
   * In DefaultAttributeTypeDataAccess the map is keyed by AttributeTypeKey, and any non-null
   * filter throws UnsupportedOperationException.
   */
  public Map loadAttributeTypes(
      Connection connection,
      ConfigRevisionKey revisionKey,
      Filter filter)
      throws SQLException;

  /**
   * Returns keys only, without loading the full beans that loadAttributeTypes builds.
   */
  public Set findAttributeTypes(
      Connection connection,
      ConfigRevisionKey revisionKey,
      Filter filter)
      throws SQLException;

}
