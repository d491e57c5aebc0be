package com.norvono.module.security.authenticate.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.ejb.AbstractStatelessSessionBean;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authenticate.sql.AuthenticatorDataAccess;
import com.norvono.module.security.authorize.GroupKey;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Authenticator EJB.
 */
public class AuthenticatorBean extends AbstractStatelessSessionBean{

    /**
     * The name of the database to which DB methods here likely interact.
     */
    private static final String DATABASE_NAME = "default";

    /**
     * The logger.
     */
    private static final Logger LOGGER = CoreUtilities.getLogger(AuthenticatorBean.class);

    /**
     * The <code>AuthenticatorDataAccess</code> instance.
     */
    private AuthenticatorDataAccess authenticatorDataAccess
            = (AuthenticatorDataAccess) DataAccessFactory.getDataAccess(AuthenticatorDataAccess.class);

    /**
     * Checks a user.
     *
     * @param context the security context.
     * @param userKey The user.
     * @return the result of the check.
     * @throws EJBException if an error occurs.
     */
    public boolean checkUser(UserContext context, UserKey userKey){

        Connection connection = null;
        try{
            // The connection is requested for the caller's security context on every call. None is
            // held in a field between calls, since a stateless bean instance may serve a different
            // caller next.
            connection = this.getConnection(context);
            return this.authenticatorDataAccess.checkUser(connection, context, userKey);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            // Runs on every exit path, including a thrown EJBException, so the connection is
            // released before the caller sees the outcome.
            SQLUtilities.close(connection);
        }
    }

    /**
     * Creates a user with the provided user data.
     *
     * @param context the security context.
     * @param userData The data from which the user will be created.
     * @return the key of the newly created user, null if none.
     * @throws EJBException if an error occurs.
     */
    public UserKey createUser(UserContext context, UserData userData){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // Returned straight from the try block. The finally block still closes the connection
            // before the caller receives the key.
            return this.authenticatorDataAccess.createUser(connection, context, userData);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Deletes a user.
     *
     * @param context the security context.
     * @param userKey The user.
     * @return true if the user was deleted as a result, false otherwise.
     * @throws EJBException if an error occurs.
     */
    public boolean deleteUser(UserContext context, UserKey userKey){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // A false result is a normal return. Unlike an SQLException, it does not lead to a
            // rollback.
            return this.authenticatorDataAccess.deleteUser(connection, context, userKey);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Creates the bean instance.
     */
    public void ejbCreate() throws CreateException{

    }

    /**
     * Enrolls a user in the specified group and returns true if they were enrolled as a result.
     *
     * @param context the security context.
     * @param groupKey The group in which to enroll the user.
     * @param userKey The user.
     * @return true if the user was enrolled in the group as a result, false otherwise.
     * @throws EJBException if an error occurs.
     */
    public boolean enrollUser(UserContext context, GroupKey groupKey, UserKey userKey){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // groupKey and userKey are forwarded without checks. This bean adds no validation of
            // its own, so null handling rests with the data-access layer.
            return this.authenticatorDataAccess.enrollUser(connection, context, groupKey, userKey);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Enrolls the given users in the specified group
     * and returns true if at least one was enrolled.
     *
     * @param context the security context.
     * @param groupKey The group in which to enroll the users.
     * @param userKeys The users.
     * @return true if at least one user was enrolled, false otherwise.
     * @throws EJBException if an error occurs.
     */
    public boolean enrollUsers(UserContext context, GroupKey groupKey, Set userKeys){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // The whole set goes to one data-access call on one connection, so every enrollment
            // shares the caller's transaction.
            return this.authenticatorDataAccess.enrollUsers(connection, context, groupKey, userKeys);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Expels a user from the specified group and returns true if they were removed.
     *
     * @param context the security context.
     * @param groupKey The group whence the user will be removed.
     * @param userKey The user.
     * @return true if the user was removed from the group as a result, false otherwise.
     * @throws EJBException if an error occurs.
     */
    public boolean expelUser(UserContext context, GroupKey groupKey, UserKey userKey){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // Same pattern as enrollUser. A false result ends the call normally, and only an
            // SQLException becomes an EJBException.
            return this.authenticatorDataAccess.expelUser(connection, context, groupKey, userKey);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Expels the given users from the specified group
     * and returns true if at least one was removed.
     *
     * @param context the security context.
     * @param groupKey The group whence the user will be removed.
     * @param userKeys The users.
     * @return true if at least one user was removed, false otherwise.
     * @throws EJBException if an error occurs.
     */
    public boolean expelUsers(UserContext context, GroupKey groupKey, Set userKeys){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // As with enrollUsers, one call on one connection handles the whole set.
            return this.authenticatorDataAccess.expelUsers(connection, context, groupKey, userKeys);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Finds the key of a user identified by their name.
     *
     * @param context The context.
     * @param userName The user name.
     * @return The user key: null if none.
     * @throws EJBException if an error occurs.
     */
    public UserKey findActiveUser(UserContext context, String userName){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // userName is passed through unchecked. A null or empty name is left to the
            // data-access layer.
            return this.authenticatorDataAccess.findActiveUser(connection, context, userName);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Finds the keys of the active user-accounts.
     *
     * @param context The context.
     * @return The keys of the active user-accounts.
     * @throws EJBException if an error occurs.
     */
    public Set findActiveUsers(UserContext context){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // The returned set must not depend on the connection after return, because the finally
            // block has already closed it.
            return this.authenticatorDataAccess.findActiveUsers(connection, context);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * If the parameter is <b>null</b>, finds all users.
     * Otherwise, finds each user with the given base name.
     *
     * @param context the security context.
     * @param name The base name <i>not null</i>, or <b>null</b>.
     * @return The keys of the users whose names match.  If no name
     *         was provided, returns all user keys.
     * @throws EJBException if an error occurs.
     */
    public Set findUsersByName(UserContext context, String name){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // Resolves to the data-access overload without a time frame. The three-argument form
            // below adds the TemporalRange.
            return this.authenticatorDataAccess.findUsersByName(connection, context, name);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Finds each user with the given base name during the specified temporal range.
     *
     * @param context the security context.
     * @param nameFilter The name filter, or {@code null}.
     * @param timeFrame The date and time frame.
     * @return The keys of the matching users.
     * @throws EJBException if an error occurs.
     */
    public Set findUsersByName(UserContext context, String nameFilter, TemporalRange timeFrame){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // nameFilter and timeFrame are forwarded as they are. This bean does no filtering of
            // its own.
            return this.authenticatorDataAccess.findUsersByName(connection, context, nameFilter, timeFrame);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Loads the data of a user identified by their name.
     *
     * @param context The context.
     * @param userName The user name.
     * @return The user data: null if the user doesn't exist.
     * @throws EJBException if an error occurs.
     */
    public UserData loadActiveUser(UserContext context, String userName){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // A missing user comes back as null, not as an exception, so callers must test the
            // result.
            return this.authenticatorDataAccess.loadActiveUser(connection, context, userName);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Loads the data of each active user-account.
     *
     * @param context The context.
     * @return The user-accounts data keyed by their keys.
     * @throws EJBException if an error occurs.
     */
    public Map loadActiveUsers(UserContext context){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // The map must be complete when returned, since the connection it was read over is
            // closed in the finally block.
            return this.authenticatorDataAccess.loadActiveUsers(connection, context);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Loads the groups of the specified user.
     *
     * @param context the security context.
     * @param userKey The user.
     * @return The groups.
     * @throws EJBException if an error occurs.
     */
    public Map loadGroups(UserContext context, UserKey userKey){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // Reads on the caller's context-bound connection. The result must not rely on that
            // connection after return.
            return this.authenticatorDataAccess.loadGroups(connection, context, userKey);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Loads a user-account data set.
     *
     * @param context the security context.
     * @param userKey The user.
     * @return The user data.
     * @throws EJBException if an error occurs.
     */
    public UserData loadUser(UserContext context, UserKey userKey){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // Like loadActiveUser, but looked up by key instead of by name.
            return this.authenticatorDataAccess.loadUser(connection, context, userKey);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * If the parameter is <b>null</b>, loads each user-account.
     * Otherwise, loads each user-account with the given base name.
     *
     * @param context The context.
     * @param name The base name <i>not null</i>, or <b>null</b>.
     * @return The user-accounts matching the search keyed by their keys.  If no name
     *         was provided, loads each user-account.
     * @throws EJBException if an error occurs.
     */
    public Map loadUsersByName(UserContext context, String name){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // A null name is forwarded as is. The javadoc above gives its meaning.
            return this.authenticatorDataAccess.loadUsersByName(connection, context, name);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Loads each user with the given base name during the specified temporal range.
     *
     * @param context the security context.
     * @param nameFilter The name filter, or {@code null}.
     * @param timeFrame The date and time frame.
     * @return a {@code Map} of user data keyed by their respective keys.
     * @throws EJBException if an error occurs.
     */
    public Map loadUsersByName(UserContext context, String nameFilter, TemporalRange timeFrame){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // Both filter arguments are forwarded unchanged, and the map is read over a connection
            // closed before return.
            return this.authenticatorDataAccess.loadUsersByName(connection, context, nameFilter, timeFrame);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Retires a user and returns true if they were retired as a result.
     *
     * @param context the security context.
     * @param userKey The user.
     * @return true if the user was retired, else false.
     * @throws EJBException if an error occurs.
     */
    public boolean retireUser(UserContext context, UserKey userKey){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // Retirement goes through the data-access layer on the caller's connection. A false
            // result is not turned into an exception.
            return this.authenticatorDataAccess.retireUser(connection, context, userKey);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Updates the data of a user.
     *
     * @param context the security context.
     * @param userData The data to which the user will be updated.
     * @return true if the user-account was updated as a result.
     * @throws EJBException if an error occurs.
     */
    public boolean updateUser(UserContext context, UserData userData){

        Connection connection = null;
        try{
            connection = this.getConnection(context);
            // The key for the update travels inside userData. No separate key argument is checked
            // here.
            return this.authenticatorDataAccess.updateUser(connection, context, userData);
        }catch(java.sql.SQLException e){
            LOGGER.severe(ExceptionUtilities.getStackTrace(e));
            throw new EJBException(e);
        }finally{
            SQLUtilities.close(connection);
        }
    }

    /**
     * Gets a transactionally significant {@code Connection}
     * within the current security context or flag the expectation for one.
     *
     * @param context The security context.
     * @return The transactional {@code Connection}.
     * @throws SQLException if an error occurs while attaining the connection.
     */
    private Connection getConnection(UserContext context) throws SQLException{

        // Every data-access call in this bean comes through here, so all of them use the "default"
        // database together with the caller's context.
        return ConnectionFactory.getConnection(AuthenticatorBean.DATABASE_NAME, context);
    }
}
