package com.norvono.app.console.genericthreshold.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.genericthreshold.GenericThresholdData;
import com.norvono.app.console.genericthreshold.GenericThresholdKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Data access for generic thresholds, each identified by a GenericThresholdKey made of an element
 * name and an element code. Every method runs on the connection it is given. In the default
 * implementation, each method closes only the statements and results it opens, so connection
 * lifetime and transaction control stay with the caller. The default implementation rejects a
 * non-null filter in findGenericThresholds or loadGenericThresholds with
 * UnsupportedOperationException; a null filter selects every row. In that same implementation,
 * loadGenericThreshold returns null when no row matches, and the returned set and map are sorted
 * by the key's natural ordering, so keys must be Comparable and duplicates collapse. Deleting an
 * empty set runs no statement. The createdOn and createdBy properties are set on insert and are
 * never changed by an update.
 */
public interface GenericThresholdDataAccess extends DataAccess {

   /**
    * Check to see if the database has the specified <code>GenericThreshold</code>.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param keyObj The identity of the <code>GenericThreshold</code> to test for existence.
    * @return Whether the specified <code>GenericThreshold</code> exists.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public boolean checkGenericThreshold(Connection con, ConfigRevisionKey config, GenericThresholdKey keyObj) throws SQLException;
   
   /**
    * Check to see if the database has the <code>GenericThreshold</code> identified by a key string.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param keyStr The key string of the <code>GenericThreshold</code> to test for existence.
    * @return Whether the specified <code>GenericThreshold</code> exists.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public boolean checkGenericThreshold(Connection con, ConfigRevisionKey config, String keyStr) throws SQLException;

   /**
    * Create the <code>GenericThreshold</code>, specified by the data object, into the
    * database.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param data The details of the <code>GenericThreshold</code> to be created.
    * @return The identity of the newly created <code>GenericThreshold</code>.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public GenericThresholdKey createGenericThreshold(Connection con, ConfigRevisionKey config, GenericThresholdData data) throws SQLException;

   /**
    * Delete the specified <code>GenericThreshold</code> from the database.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param keyObj The identity of the <code>GenericThreshold</code> to be deleted.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public void deleteGenericThreshold(Connection con, ConfigRevisionKey config, GenericThresholdKey keyObj) throws SQLException;

   /**
    * Delete the specified <code>GenericThreshold</code>s from the database.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param keys The set of identities of the <code>GenericThreshold</code>s to be deleted.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public void deleteGenericThresholds(Connection con, ConfigRevisionKey config, Set keys) throws SQLException;

   /**
    * Find the set of <code>GenericThreshold</code>s passing the specified filter.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param filter The optional filter.
    * @return The set of <code>GenericThreshold</code> identities.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public Set findGenericThresholds(Connection con, ConfigRevisionKey config, Filter filter) throws SQLException;

   /**
    * Return the SQL table used to hold the details of each <code> GenericThreshold </code>.
    */
   public SQLTable getGenericThresholdTable();

   /**
    * Load the specified <code>GenericThreshold</code>.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param keyObj The identity of the <code>GenericThreshold</code> to be loaded.
    * @return The details of the <code>GenericThreshold</code>.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public GenericThresholdData loadGenericThreshold(Connection con, ConfigRevisionKey config, GenericThresholdKey keyObj) throws SQLException;

   /**
    * Load the set of <code>GenericThreshold</code>s passing the specified filter.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param filter The optional filter.
    * @return The map of <code>GenericThreshold</code> identities to details.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public Map loadGenericThresholds(Connection con, ConfigRevisionKey config, Filter filter) throws SQLException;

   /**
    * Update the specified <code>GenericThreshold</code>.
    *
    * @param con The JDBC connection to use.
    * @param config The parent data configuration revision.
    * @param data The details of the <code>GenericThreshold</code> to be updated.
    * @throws SQLException If a JDBC/SQL error occurs.
    */
   public void updateGenericThreshold(Connection con, ConfigRevisionKey config, GenericThresholdData data) throws SQLException;
}
