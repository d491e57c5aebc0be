package com.norvono.app.console.location.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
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
 * Default {@link LocationDataAccess} implementation.<br/>
 * <p>
 * Currently it uses the schema shown below:
 * </p>
 * <table width="100%" border="2" cellspacing="0" cellpadding="0">
 *   <tr>
 *     <td style="text-align: center;" colspan="2">
 *       <strong>LOCATION</strong>
 *     </td>
 *   </tr>
 *   <tr>
 *     <td style="background-color: #ffff99;"><strong>LOC_ID</strong></td>
 *     <td>int</td>
 *   </tr>
 *   <tr>
 *     <td style="background-color: #aaffaa;"><strong>LOC_CODE</strong></td>
 *     <td>String</td>
 *   </tr>
 *   <tr>
 *     <td>LOC_NAME</td>
 *     <td>String</td>
 *   </tr>
 *   <tr>
 *     <td>DISTRICT_CODE</td>
 *     <td>String</td>
 *   </tr>
 *   <tr>
 *     <td>EMP_CO</td>
 *     <td>String</td>
 *   </tr>
 *   <tr>
 *     <td>LATITUDE</td>
 *     <td>String</td>
 *   </tr>
 *   <tr>
 *     <td>LONGITUDE</td>
 *     <td>String</td>
 *   </tr>
 *   <tr>
 *     <td>REC_STAT</td>
 *     <td>String</td>
 *   </tr>
 *   <tr>
 *     <td>SYS_CREATE_DT</td>
 *     <td>Date</td>
 *   </tr>
 *   <tr>
 *     <td>SYS_LSTUPD_DT</td>
 *     <td>Date</td>
 *   </tr>
 *   <tr>
 *     <td>SYS_LSTUPD_US</td>
 *     <td>String</td>
 *   </tr>
 * </table>
 */
public class DefaultLocationDataAccess extends AbstractDataAccess implements LocationDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors, SQLConditionConstants {
    // Statics
    /**
     * Default SQL table for use.
     */
    protected static final SQLTable DEFAULT_LOCATION_TABLE;

    /**
     * Default sequence for getting IDs.
     */
    protected static final SQLSequencer DEFAULT_LOCATION_ID_SEQUENCER;

    /**
     * Maximum number of objects to include in a SQL batch.
     */
    protected static final int MAX_BATCH_SIZE = 1000;

    // Initializer
    static
    {
        // Create default location table
        SimpleSQLTable defaultLocationTable = null;
        try
        {
        	// Build LOCATION table
        	defaultLocationTable = createDefaultLocationTable("location");
        	// The table is frozen inside the try. Only then does the finally block publish a view
        	// of it as the shared static.
        	defaultLocationTable.freeze();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // Rethrowing as ExceptionInInitializerError marks the class as failed to initialize.
            // Every later use then throws NoClassDefFoundError instead of running with a
            // half-built table.
            throw new ExceptionInInitializerError(exception);
        }
        finally
        {
            DEFAULT_LOCATION_TABLE = defaultLocationTable == null ? null : defaultLocationTable.getView();
            // The ID sequencer is built on the "ID" property of the shared table view. It is
            // shared by all instances through getLocationIDSequencer unless a subclass overrides
            // that method.
            DEFAULT_LOCATION_ID_SEQUENCER = defaultLocationTable == null ? null : new MaxValueSequencer(DEFAULT_LOCATION_TABLE, "ID", 1, 1);
        }
    }

    // Constructors
    /**
     * Create a default instance.
     */
    public DefaultLocationDataAccess()
    {
        // Delegate to super
        super();
    }

    /**
     * Create an instance with the specified translator.
     *
     * @param translator The SQL translator for this data access.
     * @throws NullPointerException if translator is null.
     */
    protected DefaultLocationDataAccess(SQLTranslator translator)
    throws NullPointerException
    {
        // Delegate to super
        super(translator);
    }

    // Interface implementation
	public boolean checkLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationKey locationKey) throws SQLException {
		// Method data
        SQLSelector sqlSelector = null;
        SQLSelectResult sqlSelectResult = null;
        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();

        // Execute SQL
        try
        {
        	// COUNT(*) without GROUP BY always yields exactly one row, so the result of next()
        	// below is not checked. Index 0 in criteria() is the single placeholder of this WHERE
        	// clause.
        	sqlSelector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
        								new SQLFrom(locationTable),
                                        new SQLWhere("ID", EQUALS)).prepare(connection, translator);
        	// A null locationKey fails here with NullPointerException before the query runs.
        	sqlSelector.criteria(0, locationKey.getID());
        	
        	sqlSelectResult = sqlSelector.execute();
            sqlSelectResult.next();
            Integer count = (Integer)sqlSelectResult.read("count");
            // Returns true for one or more matching rows. Two rows with the same ID also give
            // true.
            return count.intValue() > 0;
        }
        finally
        {
            // Clean up
        	SQLUtilities.close(sqlSelectResult);
        	SQLUtilities.close(sqlSelector);
        }
	}

	public boolean checkLocation(Connection connection, ConfigRevisionKey configRevisionKey, String locationCode) throws SQLException {
		// Method data
        SQLSelector sqlSelector = null;
        SQLSelectResult sqlSelectResult = null;
        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();

        // Execute SQL
        try
        {
        	// Matches on the "code" property, which reaches loc_code only through the criteria
        	// mapping in createDefaultLocationTable. Removing that mapping breaks this query.
        	sqlSelector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
        								new SQLFrom(locationTable),
                                        new SQLWhere("code", EQUALS)).prepare(connection, translator);
        	sqlSelector.criteria(0, locationCode);
        	
        	sqlSelectResult = sqlSelector.execute();
            sqlSelectResult.next();
            Integer count = (Integer)sqlSelectResult.read("count");
            // True for any positive count. Nothing here requires codes to be unique.
            return count.intValue() > 0;
        }
        finally
        {
            // Clean up
        	SQLUtilities.close(sqlSelectResult);
        	SQLUtilities.close(sqlSelector);
        }
	}

    public LocationKey createLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationData locationData)
    throws SQLException
    {
        // Method data
        SQLInserter inserter = null;
        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();

        // Create location
        try
        {
            // Determine the ID.
            SQLSequencer sequencer = getLocationIDSequencer();
            Integer id = null;
            // When the sequencer can hand out the next ID, the insert carries it explicitly.
            // Otherwise id stays null and the fourth SQLInsert argument is false.
            if (sequencer.isNextSupported())
            {
                id = sequencer.getNextID(connection, translator);
            }

            // Create insert
            inserter = new SQLInsert(  locationTable,
                                       new SQLColumns(locationData),
                                       true,
                                       id != null
                                    ).prepare(connection, translator);

            // Set values
            inserter.values(locationData)
                    .values("ID", id);

            // Create the location
            inserter.execute();

            // Determine the ID.
            if (id == null)
            {
                // This must stay after execute(). Only then does the inserted row exist for the
                // sequencer to read its ID back from.
                id = sequencer.getLastID(connection, translator);
            }

            // Set ID
            LocationKey locationKey = new LocationKey(id);

            // Done
            return locationKey;
        }
        finally
        {
            // Close statement
            SQLUtilities.close(inserter);
        }
    }

    /**
     * A key with no matching row deletes nothing. No error is raised, since the affected count is
     * not examined.
     */
    public void deleteLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationKey locationKey)
    throws SQLException
    {
        // Method data
        SQLDeleter deleter = null;
        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();

        // Access location table
        try
        {
            // Create delete
            deleter = new SQLDelete(locationTable,
                                      new SQLWhere("ID", EQUALS)
                                    ).prepare(connection, translator);

            // Set values
            deleter.criteria(0, locationKey.getID());

            // Delete the location
            deleter.execute();
        }
        finally
        {
            // Close deleter
            SQLUtilities.close(deleter);
        }
    }
    
    /**
     * Every element of keys must be a LocationKey. Any other type fails with ClassCastException
     * partway through, after earlier batches may already have run.
     */
    public void deleteLocations(Connection connection, ConfigRevisionKey configRevisionKey, Set keys)
    throws SQLException
    {
        // Method data
        SQLDeleter deleter = null;
        int batchSize = 0;

        // If no keys are specified, exit now
        if (keys.isEmpty())
        {
            // An empty set returns before any statement is prepared, so no database work is done.
            return;
        }

        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();

        // Access location table
        try
        {
            // Create delete
            deleter = new SQLDelete(locationTable,
                                      new SQLWhere("ID", EQUALS)
                                    ).prepare(connection, translator);

            // TODO Implement advanced where clause.
            // Until then, implement here loop.

            // Process keys
            Iterator iterator = keys.iterator();
            configRevisionKey.getRevisionID();
            // One prepared delete is reused. Each key rebinds placeholder 0 and is queued with
            // batch().
            while (iterator.hasNext())
            {
                // Execute batch, if necessary
                if (batchSize >= MAX_BATCH_SIZE)
                {
                    // A batch is flushed once its count reaches MAX_BATCH_SIZE. With the limit
                    // at 1000, each flushed batch holds 1000 deletes. The count is reset after
                    // every flush.
                    deleter.executeBatch();
                    batchSize = 0;
                }

                // Set criteria
                LocationKey locationKey = (LocationKey)iterator.next();
                deleter.criteria(0, locationKey.getID());

                // Add to batch
                deleter.batch();
                batchSize++;
            }

            // Execute remaining batch
            deleter.executeBatch();
        }
        finally
        {
            // Close deleter
            SQLUtilities.close(deleter);
        }
    }

    /**
     * Only a null filter is handled, and it returns the keys of every row. Any non-null filter
     * throws UnsupportedOperationException.
     */
    public Set findLocations(Connection connection, ConfigRevisionKey configRevisionKey, Filter filter)
    throws SQLException
    {
        // Method data
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;
        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();
        
        // Execute SQL
        try
        {
            SecurityToken securityToken = new SecurityToken();
            
            // Allocate location data
            LocationData locationData = createLocationData(securityToken);

            // Parse filter
            SQLWhereClauseable whereClauseable = null;
            if (filter != null)
            {
                // TODO Parse filter into where clause
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }
            
            // Create query
            Set readColumns = new HashSet();
            // Of the requested columns, only ID is read back from each row.
            readColumns.add("ID");
            readColumns.add("codeType");
            readColumns.add("code");
            selector = new SQLSelect(new SQLSelectColumns(readColumns), 
            						 new SQLFrom(locationTable),
            						 whereClauseable).prepare(connection, translator);                                        

            // Execute
            selectResult = selector.execute();

            // Return set
            Set locationKeysSet = new TreeSet();
            
            // Gather locationKeys
            while (selectResult.next())
            {
                // Create key
                int id = ((Integer)selectResult.read("ID")).intValue();
                // The TreeSet orders keys, so LocationKey must be Comparable. Rows sharing an ID
                // collapse into one entry.
                LocationKey locationKey = new LocationKey(id);
                
                // Add to set
                locationKeysSet.add(locationKey);
            }
            
            // Done
            return locationKeysSet;
        }
        finally
        {
            // Clean up
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Every method in this class goes through this getter, never the static directly. A subclass
     * that overrides it redirects all reads and writes to its own table.
     */
    public SQLTable getLocationTable()
    {
        return DEFAULT_LOCATION_TABLE;
    }

    public LocationData loadLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationKey locationKey)
    throws SQLException
    {
        // Method data
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;
        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();
        
        // Execute SQL
        try
        {
            SecurityToken securityToken = new SecurityToken();

            // Allocate location data
            LocationData locationData = createLocationData(securityToken);
            
            // The selected columns are taken from the properties of a freshly created
            // LocationData, and the result is read back into the same object.
            selector = new SQLSelect(new SQLSelectColumns(locationData, false),
									 new SQLFrom(locationTable),
                                     new SQLWhere("ID", EQUALS)).prepare(connection, translator);                                        

            // Set ID
            selector.criteria(0, locationKey.getID());

            // Execute
            selectResult = selector.execute();

            // Move to result
            if (!selectResult.next())
            {
                // No row for the key gives null rather than an empty object, as the interface
                // documents.
                return null;
            }

            // Load data
            selectResult.read(locationData, securityToken, false);

            // Done
            return locationData;
        }
        finally
        {
            // Clean up
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
    }
    
    public Map loadLocations(Connection connection, ConfigRevisionKey configRevisionKey, Filter filter)
    throws SQLException
    {
        // Method data
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;
        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();
        
        // Execute SQL
        try
        {
            SecurityToken securityToken = new SecurityToken();
            
            // Allocate location data
            LocationData locationData = createLocationData(securityToken);

            // Parse filter
            SQLWhereClauseable whereClauseable = null;
            // As in findLocations, a non-null filter is rejected before any SQL runs.
            if (filter != null)
            {
                // TODO Parse filter into where clause
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }
            
            // Create query
            selector = new SQLSelect(new SQLSelectColumns(locationData, false),
            						 new SQLFrom(locationTable),
            						 whereClauseable).prepare(connection, translator);                                        

            // Execute
            selectResult = selector.execute();

            // Gather locations
            Map locationsMap = new TreeMap();
            while (selectResult.next())
            {
                // Create element
                LocationData localLocationData = createLocationData(securityToken);
                selectResult.read(localLocationData, securityToken, false);
                
                // Add to locations
                Object locationKey = new LocationKey(localLocationData.getID());
                // The TreeMap is ordered by LocationKey. A repeated ID replaces the earlier entry,
                // so the map never has more entries than distinct IDs.
                locationsMap.put(locationKey, localLocationData);
            }
            
            // Done
            return locationsMap;
        }
        finally
        {
            // Clean up
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
    }

    /**
     * The row is matched by locationData.getID(). ID, createdOn, modifiedOn and modifiedBy are
     * registered as restricted update properties in createDefaultLocationTable.
     */
    public void updateLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationData locationData)
    throws SQLException
    {
        // Method data
        SQLUpdater updater = null;
        SQLTranslator translator = getTranslator();

        // Table data
        SQLTable locationTable = getLocationTable();

        // Access table
        try
        {
            // Update
            updater = new SQLUpdate(  locationTable,
                                        new SQLColumns(locationData),
                                        new SQLWhere("ID", EQUALS)
                                     ).prepare(connection, translator);

            // Set data and criteria
            updater.values(locationData);
            // Values are bound first, then placeholder 0 of the WHERE clause. A missing ID updates
            // no rows and raises no error.
            updater.criteria(0,locationData.getID());

            // Execute the update
            updater.execute();
        }
        finally
        {
            // Clean up
            SQLUtilities.close(updater);
        }
    }
    
    // Protected methods
    /**
     * Create the default location table.
     * @param tableName The initial name of the table.
     * @return The created table.
     */
    protected static SimpleSQLTable createDefaultLocationTable(String tableName)
    {
        // SQL table to build
        SimpleSQLTable locationTable;

        // Build LOCATION table
            locationTable = new SimpleSQLTable(tableName);

            // Read columns
            locationTable.addReadMapping("ID", "loc_id", INTEGER_READER);
            // Left-hand names are LocationData property names, and right-hand names are columns.
            // Read, write and criteria mappings must use the same property spelling for a property
            // to round-trip.
            locationTable.addReadMapping("code", "loc_code", STRING_READER);
            locationTable.addReadMapping("name", "loc_name", STRING_READER);
            locationTable.addReadMapping("districtCode", "district_code", STRING_READER);
            locationTable.addReadMapping("company", "emp_co", STRING_READER);
            locationTable.addReadMapping("latitude", "latitude", STRING_READER);
            locationTable.addReadMapping("longitude", "longitude", STRING_READER);
            locationTable.addReadMapping("status", "rec_stat", STRING_READER);
            locationTable.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
            locationTable.addReadMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_READER);
            locationTable.addReadMapping("modifiedBy", "sys_lstupd_us", STRING_READER);
            

            // Write columns
            locationTable.addWriteMapping("ID", "loc_id", INTEGER_WRITER);
            locationTable.addWriteMapping("code", "loc_code", STRING_WRITER);
            locationTable.addWriteMapping("name", "loc_name", STRING_WRITER);
            locationTable.addWriteMapping("districtCode", "district_code", STRING_WRITER);
            locationTable.addWriteMapping("company", "emp_co", STRING_WRITER);
            locationTable.addWriteMapping("latitude", "latitude", STRING_WRITER); 
            locationTable.addWriteMapping("longitude", "longitude", STRING_WRITER);
            locationTable.addWriteMapping("status", "rec_stat", STRING_WRITER);
            // createdOn and modifiedOn are written as SQL_NOW with DUMMY_WRITER. Whatever the bean
            // holds for them is not what reaches these columns.
            locationTable.addWriteMapping("createdOn", new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW, "sys_create_dt"), DUMMY_WRITER);
            locationTable.addWriteMapping("modifiedOn", new SimpleSQLWriteColumn("sys_lstupd_dt", SQL_NOW), DUMMY_WRITER);
            locationTable.addWriteMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);
            
            // Criteria columns
            locationTable.addCriteriaMapping("ID", "loc_id", INTEGER_WRITER);
            // Only the properties given a criteria mapping can appear in a WHERE clause built on
            // this table. For example, SQLWhere("name", EQUALS) has no mapping to use.
            locationTable.addCriteriaMapping("code", "loc_code", STRING_WRITER);
            locationTable.addCriteriaMapping("createdOn", "sys_create_dt", TIMESTAMP_WRITER);
            locationTable.addCriteriaMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_WRITER);
            locationTable.addCriteriaMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);
            
            // Identity property
            locationTable.setIdentityProperty("ID");

            // Implied insert properties
            locationTable.addImpliedInsertProperty("ID");
            // Every write-mapped property is listed as an implied insert property, so an insert
            // covers all eleven columns.
            locationTable.addImpliedInsertProperty("code");
            locationTable.addImpliedInsertProperty("name");
            locationTable.addImpliedInsertProperty("districtCode");
            locationTable.addImpliedInsertProperty("company");
            locationTable.addImpliedInsertProperty("latitude");
            locationTable.addImpliedInsertProperty("longitude");
            locationTable.addImpliedInsertProperty("status");
            locationTable.addImpliedInsertProperty("createdOn");
            locationTable.addImpliedInsertProperty("modifiedOn");
            locationTable.addImpliedInsertProperty("modifiedBy");

            // Implied update properties
            locationTable.addImpliedUpdateProperty(1, "modifiedOn");
            // modifiedOn and modifiedBy are registered both as implied update properties and as
            // restricted update properties.
            locationTable.addImpliedUpdateProperty(1, "modifiedBy");

            // Restricted update properties
            locationTable.addRestrictedUpdateProperty("ID");
            // These four properties are marked restricted for updates. ID is also the identity
            // property used as the WHERE key.
            locationTable.addRestrictedUpdateProperty("createdOn");
            locationTable.addRestrictedUpdateProperty("modifiedOn");
            locationTable.addRestrictedUpdateProperty("modifiedBy");

        // Return
        return locationTable;
    }

    /**
     * Create a location data.
     * @param securityToken The authorization.
     * @return The created data.
     */
    protected LocationData createLocationData(SecurityToken securityToken)
    {
        // loadLocations calls this once per row and stores each returned object in its map.
        return (LocationData)BeanUtilities.newBeanProxy(LocationData.class, null, securityToken);
    }

    /**
     * Return a sequencer for getting location IDs.
     * @return A sequencer for getting location IDs.
     */
    protected SQLSequencer getLocationIDSequencer()
    {
        // Return default sequencer
        return DEFAULT_LOCATION_ID_SEQUENCER;
    }
}
