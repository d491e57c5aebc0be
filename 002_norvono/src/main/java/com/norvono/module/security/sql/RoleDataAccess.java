package com.norvono.module.security.sql;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;

public interface RoleDataAccess
extends DataAccess
{
    /**
     * Creates a new role.
     *
     * @param   connection  The SQL connection to use.
     * @param   roleData    The data describing the new role.
     *
     * @returns The key associated with the newly created role.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public RoleKey createRole( Connection connection,
                               RoleData   roleData )
    throws SQLException;


    /**
     * Updates an existing role.
     *
     * @param   connection  The SQL connection to use.
     * @param   roleData    The data describing the existing role.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public void updateRole( Connection connection,
                            RoleData   roleData )
    throws SQLException;


    /**
     * Deletes an existing role.
     *
     * @param   connection  The SQL connection to use.
     * @param   key         The key corresponding to the existing role.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public void deleteRole( Connection connection,
                            RoleKey    key )
    throws SQLException;


    /**
     * Evaluates the existence of a role.
     *
     * @param   connection
     *                  The SQL connection to use.
     * @param   key     The key corresponding to the requested role.
     *
     * @returns A value of <B>true</B> if the role exists
     *          within the data collection.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public boolean checkRole( Connection connection,
                              RoleKey    key )
    throws SQLException;


    /**
     * Loads the data corresponding to an existing role.
     *
     * @param   connection
     *                  The SQL connection to use.
     * @param   key     The key corresponding to the requested role.
     *
     * @returns A fully populated role data instance if
     *          the targeted role exists within the data
     *          collection; otherwise a null reference.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public RoleData loadRole( Connection connection,
                              RoleKey    key )
    throws SQLException;

} // public interface RoleDataAccess
  //        extends DataAccess
