package com.norvono.app.console.location.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Interface the implemented by classes that access {@link LocationData} implementations for SQL systems.
 */
public interface LocationDataAccess extends DataAccess 
{
    // Interface methods
    public boolean checkLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationKey locationKey) throws SQLException;

    /**
     * Reports whether any location carries the given code. A count above zero gives true, so
     * duplicate codes still report true. The shown implementation matches the code exactly through
     * the loc_code criteria column. The other overload does the same by ID. Neither overload reads
     * or changes rows; both only count them. A null code or key is passed straight into the query
     * criteria. The configRevisionKey parameter is part of the signature for every method in this
     * interface. Implementations receive the caller's connection and do not commit or close it;
     * closing their own statements and results stays their job.
     */
    public boolean checkLocation(Connection connection, ConfigRevisionKey configRevisionKey, String locationCode) throws SQLException;

    /**
     * Update a location.
     * @param connection The connection to use.
     * @param configRevisionKey The configuration retrieval ID.
     * @param locationData The location.
     * @throws SQLException
     */
    public void updateLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationData locationData) throws SQLException;
    
    /**
     * Create a location.
     * @param connection The connection to use.
     * @param configRevisionKey The configuration retrieval ID.
     * @param locationData The location.
     * @return key for created location
     * @throws SQLException
     */
    public LocationKey createLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationData locationData) throws SQLException;
    
    /**
     * delete a location.
     * @param connection The connection to use.
     * @param configRevisionKey The configuration retrieval ID.
     * @param key key of the location
     * @throws SQLException
     */
    public void deleteLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationKey key) throws SQLException;
    
    
    /**
     * Delete locations.
     * @param connection The connection to use.
     * @param configRevisionKey The configuration retrieval ID.
     * @param keys The keys of the locations to delete.
     * @throws SQLException
     */
    public void deleteLocations(Connection connection, ConfigRevisionKey configRevisionKey, Set keys) throws SQLException;
    
    /**
     * Return the locations table.
     * @return This table.
     */
    public SQLTable getLocationTable();
    
    /**
     * Load location.
     * @param connection The connection to use.
     * @param configRevisionKey The configuration retrieval ID.
     * @param key key of the location.
     * @return the location found, or null if there is none.
     * @throws SQLException
     */    
    public LocationData loadLocation(Connection connection, ConfigRevisionKey configRevisionKey, LocationKey key) throws SQLException;
    
    /**
     * Load locations.
     * @param connection The connection to use.
     * @param configRevisionKey The configuration retrieval ID.
     * @param filter The filter to use.
     * @return A map containing retrieved locations, keyed by {@link LocationKey}.
     * @throws SQLException
     */
    public Map loadLocations(Connection connection, ConfigRevisionKey configRevisionKey, Filter filter) throws SQLException;
    
    /**
     * Find locations.
     * @param connection The connection to use.
     * @param configRevisionKey The configuration retrieval ID.
     * @param filter The filter to use.
     * @return A set containing the location keys of locations matching the filter.
     * @throws SQLException
     */
    public Set findLocations(Connection connection, ConfigRevisionKey configRevisionKey, Filter filter) throws SQLException;   
}
