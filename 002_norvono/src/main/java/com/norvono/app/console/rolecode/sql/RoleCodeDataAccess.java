package com.norvono.app.console.rolecode.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.rolecode.RoleCodeData;
import com.norvono.app.console.rolecode.RoleCodeKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Persistence contract for role code records. Callers pass in and keep ownership of the
 * connection; the default implementation never closes or commits it. The key on create comes from
 * the record itself, so the caller chooses the id, and getMaximumRoleCodeID returns -1 for an
 * empty store. loadRoleCode returns null when no record matches. In the default implementation,
 * loadRoleCodes and findRoleCodes accept only a null filter, meaning every record, and return
 * results sorted by ascending id. Deleting a set of keys does nothing when the set is empty;
 * otherwise the deletes are sent in batches. The name check is an exact match on the role code
 * column.
 */
public interface RoleCodeDataAccess extends DataAccess 
{
	/**
	 * Returns the data view for a role code entity.
	 * @return SQLTable
	 */
	public SQLTable getRoleCodeTable();

	/**
	 * Inserts a new role code record into the data store.
	 * @return RoleCodeKey The key of the new role code record.
	 * @throws SQLException if unable to perform operation.
	 */
	public RoleCodeKey createRoleCode(Connection connection, ConfigRevisionKey revisionKey,
			RoleCodeData roleCodeData) throws SQLException;

	/**
	 * Updates in the data store the values of the given role code record.
	 * @param connection The database connection to use
	 * @param roleCodeData Role code record data object
	 * @throws SQLException if unable to perform operation.
	 */
	public void updateRoleCode(Connection connection, ConfigRevisionKey revisionKey,
			RoleCodeData roleCodeData) throws SQLException;

	/**
	 * Delete from the data store the record with the given key.
	 * @param connection The database connection to use
	 * @param roleCodeKey The key to the role code record to remove from the data base.
	 * @throws SQLException if unable to perform operation.
	 */
	public void deleteRoleCode(Connection connection, ConfigRevisionKey revisionKey, 
							RoleCodeKey roleCodeKey) throws SQLException;

	/**
	 * Delete from the data store the records with the given keys.
	 * @param connection The database connection to use
	 * @param roleCodeKeys The set of keys to the role code records to be removed
	 * @throws SQLException if unable to perform operation.
	 */
	public void deleteRoleCodes(Connection connection, ConfigRevisionKey revisionKey,
							Set roleCodeKeys) throws SQLException;

	/**
	 * Get the maximum RoleCodeID in the data store.
	 * @return int the maximum id or -1 if there are no records.
	 * @throws SQLException if unable to perform operation.
	 */
	public int getMaximumRoleCodeID(Connection connection, ConfigRevisionKey revisionKey)
		throws SQLException;

	/**
	 * Check the given key to see it already exists in the data store.
	 * @param roleCodeKey The RoleCodeKey of the record to check for existence
	 * @return boolean
	 * @throws SQLException if unable to perform operation.
	 */
	public boolean checkRoleCode(Connection connection, ConfigRevisionKey revisionKey,
								RoleCodeKey roleCodeKey) throws SQLException;

	/**
	 * Check the given role code name to see if it already exists in the data store.
	 * @param roleCode The role code to check for existence
	 * @return boolean
	 * @throws SQLException if unable to perform operation.
	 */
	public boolean checkRoleCodeName(Connection connection, ConfigRevisionKey revisionKey,
										String roleCode) throws SQLException;

	/**
	 * Return the role code record with the given role code record key.
	 * @param connection The database connection to use
	 * @param roleCodeKey The key of the role code record for which the data is required.
	 * @return RoleCodeData
	 * @throws SQLException if unable to perform operation.
	 */
	public RoleCodeData loadRoleCode(Connection connection, ConfigRevisionKey revisionKey, 
		   			RoleCodeKey roleCodeKey) throws SQLException;

	/**
	 * Return the map of RoleCodes matching the criteria given in the filter.
	 * @param connection The database connection to use
	 * @param filter The parameters used in selecting the role code records to return
	 * @return Map
	 * @throws SQLException if unable to perform operation.
	 */
	public Map loadRoleCodes(Connection connection, ConfigRevisionKey revisionKey, Filter filter) 
			throws SQLException;

	/**
	 * Return the set of keys of role codes that match the given filter.
	 * @param connection The database connection to use
	 * @param filter The parameters used in selecting the role code records to return
	 * @return Set
	 * @throws SQLException if unable to perform operation.
	 */
	public Set findRoleCodes(Connection connection, ConfigRevisionKey revisionKey, 
										Filter filter) throws SQLException;
}
