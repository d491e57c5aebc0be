package com.norvono.module.security.authenticate.ejb;

import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authorize.GroupKey;

import java.util.Map;
import java.util.Set;

/**
 * In-process view of the Authenticator. It mirrors RemoteAuthenticator method for method without
 * RemoteException, so a signature change belongs in both.
 */
public interface LocalAuthenticator  extends javax.ejb.EJBLocalObject {

	boolean checkUser(UserContext userContext, UserKey key);

	UserKey createUser(UserContext userContext, UserData data);

	boolean deleteUser(UserContext userContext, UserKey key);

	boolean enrollUser(UserContext userContext, GroupKey groupKey, UserKey userKey);

	/**
	 * keys is a raw Set, so the compiler does not check its element type. The same holds for
	 * expelUsers.
	 */
	boolean enrollUsers(UserContext userContext, GroupKey key, Set keys);

	boolean expelUser(UserContext userContext, GroupKey groupKey, UserKey userKey);

	boolean expelUsers(UserContext userContext, GroupKey key, Set keys);

	/**
	 * Find the active UserKey for a username
	 * @return  UserKey
	 */
	UserKey findActiveUser(UserContext userContext, String userName);

	/**
	 * Find all active UserKey's
	 * @return  Set
	 */
	Set findActiveUsers(UserContext userContext);

	/**
	 * Find all UserKey's matching :userName including all entity name
	 * versions, future versions, inactive versions
	 * @return  Set
	 */
	Set findUsersByName(UserContext userContext, String userName);

	/**
	 * Find active and inactive UserKey's matching username and enabled
	 * within the range
	 * @return  Set
	 */
	Set findUsersByName(UserContext userContext, String userName, TemporalRange timeFrame);

	/**
	 * Looks up by user name, while loadUser looks up by key.
	 */
	UserData loadActiveUser(UserContext userContext, String userName);

	/**
	 * Returns a map of active Users.
	 * @return  Map
	 */
	Map loadActiveUsers(UserContext userContext);

	Map loadGroups(UserContext userContext, UserKey userKey);

	UserData loadUser(UserContext userContext, UserKey key);

	Map loadUsersByName(UserContext userContext, String userName);

	/**
	 * Overload that narrows the name match to users enabled within timeFrame.
	 */
	Map loadUsersByName(UserContext userContext, String userName, TemporalRange timeFrame);

	boolean retireUser(UserContext userContext, UserKey key);

	/**
	 * Update an existing UserData.
	 */
	boolean updateUser(UserContext userContext, UserData data);
}
