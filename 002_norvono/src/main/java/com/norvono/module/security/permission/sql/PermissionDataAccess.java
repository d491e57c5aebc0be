/*
 * Declares the two reads SQLPermissionProvider needs: one permission by name, or all permissions
 * as a map from name to PermissionData, each through a connection the caller supplies.
 */
package com.norvono.module.security.permission.sql;

import com.norvono.core.security.UserContext;
import com.norvono.core.sql.dataaccess.DataAccess;
import com.norvono.module.security.permission.PermissionData;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

public interface PermissionDataAccess extends DataAccess {
	public PermissionData loadPermissionData(Connection conn, UserContext context, String permName) throws SQLException;
	public Map loadAllPermissionData(Connection conn, UserContext context) throws SQLException;
}
