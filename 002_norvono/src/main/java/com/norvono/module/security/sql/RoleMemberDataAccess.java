/*
 * Declares the operations that link users to roles: looking up either side of the link, assigning
 * and removing one or many links, and checking a single pair. Every method works on a Connection
 * the caller passes in, so opening, committing and closing it stay with the caller.
 */
package com.norvono.module.security.sql;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Set;

public interface RoleMemberDataAccess extends DataAccess {
	/**
	 * The Sets in these signatures are raw, so the interface does not fix their element type.
	 */
	public Set getUsersForRole( Connection conn, RoleKey rKey ) throws SQLException;
	public Set getRolesForUser( Connection conn, UserKey uKey ) throws SQLException;
	public void assign( Connection conn, UserKey uKey, RoleKey rKey ) throws SQLException;
	public void assign( Connection conn, Set uKeySet, RoleKey rKey ) throws SQLException;
	public void assign( Connection conn, UserKey uKey, Set rKeySet ) throws SQLException;
	public void unassign( Connection conn, UserKey uKey, RoleKey rKey ) throws SQLException;
	public void unassign( Connection conn, Set uKeySet, RoleKey rKey ) throws SQLException;
	public void unassign( Connection conn, UserKey uKey, Set rKeySet ) throws SQLException;
	public void unassign( Connection conn, UserKey uKey ) throws SQLException;
	public void unassign( Connection conn, RoleKey rKey ) throws SQLException;
	public boolean check( Connection conn, UserKey uKey, RoleKey rKey ) throws SQLException;
}

// End of public interface RoleMemberDataAccess
