package com.norvono.module.security.authorize.sql;

import com.norvono.core.security.UserContext;
import com.norvono.core.sql.dataaccess.DataAccess;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Interface for the data access object to the private portions of the data
 * source underlying the default authorizer implementation.
 */
public interface AuthorizerDataAccess extends DataAccess {
    /**
     * Returns true if a group with the specified key exists
     * 
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @return true if group exists
     * @throws SQLException
     */
    public boolean checkGroup(Connection connection, UserContext userContext, GroupKey groupKey)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupData
     *            data to populate new group
     * @return key to new group
     * @throws SQLException
     */
    public GroupKey createGroup(Connection connection, UserContext userContext, GroupData groupData)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @return outcome of operation
     * @throws SQLException
     */
    public boolean deleteGroup(Connection connection, UserContext userContext, GroupKey groupKey)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @return outcome of operation
     * @throws SQLException
     */
    public boolean denyAllPrivilege(Connection connection, UserContext userContext,
            GroupKey groupKey) throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @param privilegeName
     *            name of privilege to deny
     * @return outcome of operation
     * @throws SQLException
     */
    public boolean denyPrivilege(Connection connection, UserContext userContext, GroupKey groupKey,
            String privilegeName) throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @param privilegeNames
     *            names of privileges to deny
     * @return outcome of operation
     * @throws SQLException
     */
    public boolean denyPrivileges(Connection connection, UserContext userContext,
            GroupKey groupKey, Set privilegeNames) throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupName
     *            group name
     * @return group key
     * @throws SQLException
     */
    public GroupKey findActiveGroup(Connection connection, UserContext userContext, String groupName)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @return group keys
     * @throws SQLException
     */
    public Set findActiveGroups(Connection connection, UserContext userContext)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupName
     *            group name
     * @return group keys
     * @throws SQLException
     */
    public Set findGroupsByName(Connection connection, UserContext userContext, String groupName)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupName
     *            group name
     * @param timePoint
     *            defining point on time axis when group must be active
     * @return group keys
     * @throws SQLException
     */
    public Set findGroupsByName(Connection connection, UserContext userContext, String groupName,
            TemporalRange timePoint) throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @param privilegeName
     *            name of privilege to grant
     * @return outcome of operation
     * @throws SQLException
     */
    public boolean grantPrivilege(Connection connection, UserContext userContext,
            GroupKey groupKey, String privilegeName) throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @param privilegeNames
     *            names of privileges to grant
     * @return outcome of operation
     * @throws SQLException
     */
    public boolean grantPrivileges(Connection connection, UserContext userContext,
            GroupKey groupKey, Set privilegeNames) throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupName
     *            group name
     * @return group data
     * @throws SQLException
     */
    public GroupData loadActiveGroup(Connection connection, UserContext userContext, String groupName)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @return group data
     * @throws SQLException
     */
    public Map loadActiveGroups(Connection connection, UserContext userContext)
            throws SQLException;

    /**
     * Retrieves the group with the specified key
     * 
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            requested group key
     * @return requested group data
     * @throws SQLException
     */
    public GroupData loadGroup(Connection connection, UserContext userContext, GroupKey groupKey)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupName
     *            group name
     * @return group data
     * @throws SQLException
     */
    public Map loadGroupsByName(Connection connection, UserContext userContext, String groupName)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupName
     *            group name
     * @param timePoint
     *            defining point on time axis when group must be active
     * @return group data
     * @throws SQLException
     */
    public Map loadGroupsByName(Connection connection, UserContext userContext, String groupName,
            TemporalRange timePoint) throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @return privileges of the group
     * @throws SQLException
     */
    public Map loadPrivileges(Connection connection, UserContext userContext, GroupKey groupKey)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupKey
     *            group key
     * @return outcome of operation
     * @throws SQLException
     */
    public boolean retireGroup(Connection connection, UserContext userContext, GroupKey groupKey)
            throws SQLException;

    /**
     * @param connection
     *            data source connection
     * @param userContext
     *            user context
     * @param groupData
     *            group data
     * @return outcome of operation
     * @throws SQLException
     */
    public boolean updateGroup(Connection connection, UserContext userContext, GroupData groupData)
            throws SQLException;
}
