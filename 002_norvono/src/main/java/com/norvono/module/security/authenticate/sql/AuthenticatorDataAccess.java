package com.norvono.module.security.authenticate.sql;

import com.norvono.core.security.UserContext;
import com.norvono.core.sql.dataaccess.DataAccess;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authorize.GroupKey;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
* Encapsulates the data access semantics necessary for an authenticator implementation
*/
public interface AuthenticatorDataAccess
extends DataAccess
{


/**
 * Attempts to locate the active user associated with the supplied login name.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aLoginName a login name associated with an active user
 * @return a user key instance for the active user
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract UserKey findActiveUser ( Connection aCon, UserContext aContext, String aLoginName )
throws SQLException;
  
  
/**
 * Provides a set of user key holders associated with all active users.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @return a set of UserKey holders
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract Set findActiveUsers ( Connection aCon, UserContext aContext )
throws SQLException;  


/**
 * Returns the set of all user key instances associated with users that are active
 * and which have the supplied name.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aName a non-null name value
 * @return a set of UserKey holders
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract Set findUsersByName ( Connection aCon, UserContext aContext, String aName )
throws SQLException;


/**
 * Returns the set of all user key instances associated with users that are active
 * and which have the supplied name and which are coincident with the supplied temporal
 * range.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aName a non-null name value
 * @param aRange a non-null temporal range instance
 * @return a set of UserKey holders
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract Set findUsersByName ( Connection aCon, UserContext aContext, String aName, TemporalRange aRange )
throws SQLException;


/**
 * Provides a map containing all active users associated with the connection. Users
 * are keyed by user ID.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @return a map of user data instances
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract Map loadActiveUsers ( Connection aCon, UserContext aContext )
throws SQLException;


/**
 * Creates a new user on the basis of the supplied user profile.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aUserData a non-null user data instance
 * @return the key of the newly created user
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract UserKey createUser ( Connection aCon, UserContext aContext, UserData aUserData )
throws SQLException;


/**
 * Removes all references to the referenced user from the underlying system.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aUser a non-null user key instance
 * @return true if successful, false otherwise
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract boolean deleteUser ( Connection aCon, UserContext aContext, UserKey aUser )
throws SQLException;
  
  
/**
 * Provides a user profile for the supplied login name for the active user.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aLoginName a non-null login name
 * @return a user data instance associated with the active user
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract UserData loadActiveUser ( Connection aCon, UserContext aContext, String aLoginName )
throws SQLException;


/**
 * Removes the referenced user from the referenced group.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aGroup a non-null group key instance
 * @param aUser a non-null user key instance
 * @return true if successful, false otherwise
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract boolean expelUser ( Connection aCon, UserContext aContext, GroupKey aGroup, UserKey aUser )
throws SQLException;


/**
 * Removes multiple users from the referenced group.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aGroup a non-null group whose members will be touched
 * @param aMembers a set of members to remove
 * @return true if successful, false otherwise
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract boolean expelUsers ( Connection aCon, UserContext aContext, GroupKey aGroup, Set aMembers )
throws SQLException;


/**
 * Provides the groups to which the supplied user is associated.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aUser a non-null user instance
 * @return a map of group data keyed by group ID
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract Map loadGroups ( Connection aCon, UserContext aContext, UserKey aUser )
throws SQLException;


/**
 * Returns the user data instance for the referenced user.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aUser a non-null user key instance
 * @return the user data instance
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract UserData loadUser ( Connection aCon, UserContext aContext, UserKey aUser )
throws SQLException;


/**
 * Returns a map of user data instances for all of the users that are active and
 * which have the supplied name.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aName a non-null user name
 * @return a map of user data instances keyed by user ID
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract Map loadUsersByName ( Connection aCon, UserContext aContext, String aName )
throws SQLException;


/**
 * Returns a map of user data instances for all of the users that are active and
 * which have the supplied name and which are active coincident with the supplied
 * temporal range.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aName a non-null user name
 * @param aRange a non-null temporal range instance
 * @return a map of user data instances keyed by user ID
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract Map loadUsersByName ( Connection aCon, UserContext aContext, String aName, TemporalRange aRange )
throws SQLException;


/**
 * Attempts to add the supplied user to the referenced group.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aGroup a non-null group key instance
 * @param aUser a non-null user key instance
 * @return true if successful, false otherwise
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract boolean enrollUser ( Connection aCon, UserContext aContext, GroupKey aGroup, UserKey aUser )
throws SQLException;


/**
 * Attempts to enroll multiple users in the referenced group.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aGroup a non-null group key instance
 * @param aMembers a set of members to enroll
 * @return true if successful, false otherwise
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract boolean enrollUsers ( Connection aCon, UserContext aContext, GroupKey aGroup, Set aMembers )
throws SQLException;


/**
 * Examines the persistent security configuration for the presence of the referenced user.
 * 
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aUser a non-null user key instance
 * @return true if user is present, false otherwise
 * @throws SQLException
 */
public abstract boolean checkUser ( Connection aCon, UserContext aContext, UserKey aUser )
throws SQLException;


/**
 * Updates the referenced user with the supplied values.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aData a non-null user data instance
 * @return true if successful, false otherwise
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract boolean updateUser ( Connection aCon, UserContext aContext, UserData aData )
throws SQLException;


/**
 * Marks the referenced user as no longer being an active concern in the system.
 *
 * @param aCon a non-null connection representing the query context
 * @param aContext an optional user context (null ok)
 * @param aUser a non-null user key instance
 * @return true if successful, false otherwise
 *
 * @throws SQLException if an unexpected error occurs
 */
public abstract boolean retireUser ( Connection aCon, UserContext aContext, UserKey aUser )
throws SQLException;


} // end AuthenticatorDataAccess declaration
