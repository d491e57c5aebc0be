/*
 * Stores and reads user records over a Connection the caller supplies. createUser returns the
 * UserKey that retire, delete, check and load then take, and check and load can be told whether
 * retired users count.
 */
package com.norvono.module.security.sql;

import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;

public interface UserDataAccess extends DataAccess {
	public SQLTable getUserDetailTable();
	public SQLTable getUserCredentialTable();
	public UserKey createUser( Connection conn, UserData userData ) throws SQLException;
	public void updateUser(Connection conn, UserData userData) throws SQLException;
	public void retireUser(Connection conn, UserKey uKey) throws SQLException;
	public void deleteUser(Connection conn, UserKey uKey) throws SQLException;
	public boolean checkUser( Connection conn, UserKey uKey, boolean includeRetired ) throws SQLException;
	public UserData loadUser( Connection conn, UserKey uKey, boolean includeRetired ) throws SQLException;
}

// End of public interface UserDataAccess
