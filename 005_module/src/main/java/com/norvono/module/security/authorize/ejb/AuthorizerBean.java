/*
 * Exposes group and privilege operations as stateless session bean methods, each run over its own
 * JDBC connection. Every public method follows the same path. It opens a connection for the
 * caller's UserContext, hands that connection and context to a data-access object, returns the
 * result unchanged, and closes the connection in a finally block. A SQLException is logged at
 * severe level with its stack trace and rethrown as an EJBException, so callers never see checked
 * SQL errors. Instances share no state between calls except the two data-access objects, which are
 * fetched once when the bean is constructed.
 */
package com.norvono.module.security.authorize.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.ejb.AbstractStatelessSessionBean;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;
import com.norvono.module.security.authorize.sql.AuthorizerDataAccess;
import com.norvono.module.security.permission.sql.PermissionDataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Holds no per-client state, so the container may route any call to any instance; the only
 * instance fields are the data-access helpers, which receive the connection as an argument on
 * every call.
 */
public class AuthorizerBean extends AbstractStatelessSessionBean
{
	private static final Logger LOGGER = CoreUtilities.getLogger(AuthorizerBean.class);

	/**
	 * Every connection this bean opens goes through getConnection with this name, so it selects
	 * the single database all operations read and write.
	 */
	private static final String DATABASE_NAME = "default";
	
	/**
	 * Looked up from the factory and cast once per bean instance by the field initializer, before
	 * ejbCreate runs; it is reused for every call and never holds a connection itself.
	 */
	private AuthorizerDataAccess authorizerDataAccess = (AuthorizerDataAccess)DataAccessFactory.getDataAccess(AuthorizerDataAccess.class);
	/**
	 * Used only by loadAllPrivileges; every other operation goes through authorizerDataAccess.
	 */
	private PermissionDataAccess permissionDataAccess = (PermissionDataAccess)DataAccessFactory.getDataAccess(PermissionDataAccess.class);
	
    public AuthorizerBean()
    {
        super();
    }

    /**
     * Returns whatever boolean the data-access layer reports for the group under this user
     * context; no checking is done here.
     */
    public boolean checkGroup(
		UserContext userContext,
		GroupKey groupKey
	)
    {
        Connection connection = null;
        try
        {
           	// Opening the connection inside the try means a SQLException from getConnection is
           	// also logged and wrapped; in that case connection is still null when finally runs.
           	connection = getConnection(userContext);
           	return authorizerDataAccess.checkGroup(connection, userContext, groupKey);
        }
		catch (SQLException sqlex)
		{
	    	// Logs the full stack trace on the server before wrapping, since the EJBException is
	    	// all the caller receives.
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	// EJBException is unchecked, which keeps SQLException out of the method signature;
	    	// under EJB rules it is treated as a system exception rather than an application
	    	// exception.
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	// Runs on every exit path: a normal return, the rethrown EJBException, or a runtime
	    	// exception from the data-access call, which is not caught above.
	    	SQLUtilities.close(connection);
		}    	
    }

    /**
     * The GroupKey for the new group comes from the data-access layer; this method neither builds
     * nor checks it.
     */
    public GroupKey createGroup(
		UserContext userContext,
		GroupData groupData
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.createGroup(connection, userContext, groupData);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		} 	
    }

    /**
     * Passes the key straight through; the returned flag is the data-access layer's answer, not
     * something computed here.
     */
    public boolean deleteGroup(
        UserContext userContext,
        GroupKey groupKey
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.deleteGroup(connection, userContext, groupKey);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    /**
     * Removes every privilege for one group in a single data-access call, unlike denyPrivilege,
     * which targets one permission string.
     */
    public boolean denyAllPrivilege(
        UserContext userContext,
        GroupKey authorizedGroupKey
	)
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.denyAllPrivilege(connection, userContext, authorizedGroupKey);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    public boolean denyPrivilege(
        UserContext userContext,
		GroupKey authorizedGroupKey,
        String permissionString
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.denyPrivilege(connection, userContext, authorizedGroupKey, permissionString);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    /**
     * The set is raw and is passed unchanged, so its element type is whatever the data-access
     * layer expects.
     */
    public boolean denyPrivileges(
        UserContext userContext,
		GroupKey authorizedGroupKey,
        Set permissionStringSet
	)
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.denyPrivileges(connection, userContext, authorizedGroupKey, permissionStringSet);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    /**
     * Empty because no setup is needed: both data-access fields are already set by their
     * initializers when the instance is constructed.
     */
    public void ejbCreate()
	throws CreateException
	{
	}

    /**
     * Looks up a group by name among active groups only and returns just its key; loadActiveGroup
     * returns the full GroupData instead.
     */
    public GroupKey findActiveGroup(
        UserContext userContext,
        String groupName
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.findActiveGroup(connection, userContext, groupName);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    /**
     * Returns a raw Set built by the data-access layer; no filtering or copying happens here.
     */
    public Set findActiveGroups(
        UserContext userContext
    )
    {
    	Connection connection = null;
    	try
    	{
    		connection = getConnection(userContext);
    		return authorizerDataAccess.findActiveGroups(connection, userContext);
    	}
    	catch (SQLException sqlex)
    	{
    		LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
    		throw new EJBException(sqlex);
    	}
    	finally
    	{
    		SQLUtilities.close(connection);
    	}
    }

    public Set findGroupsByName(
        UserContext userContext,
        String name
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.findGroupsByName(connection, userContext, name);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}   
    }

    /**
     * Same as the two-argument overload, but also passes the TemporalRange through to narrow the
     * lookup.
     */
    public Set findGroupsByName(
        UserContext userContext,
        String name,
		TemporalRange range
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.findGroupsByName(connection, userContext, name, range);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}    
    }

    public boolean grantPrivilege(
        UserContext userContext,
		GroupKey authorizedGroupKey,
        String permissionString
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.grantPrivilege(connection, userContext, authorizedGroupKey, permissionString);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}   
    }

    /**
     * The set is handed over as given; grant and deny take the same kind of set even though the
     * parameters are named differently.
     */
    public boolean grantPrivileges(
        UserContext userContext,
		GroupKey authorizedGroupKey,
        Set privilegeCodeSet
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.grantPrivileges(connection, userContext, authorizedGroupKey, privilegeCodeSet);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}    
    }

    /**
     * Returns the full data for the active group with this name, where findActiveGroup returns
     * only its key.
     */
    public GroupData loadActiveGroup(
		UserContext userContext,
        String groupName
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.loadActiveGroup(connection, userContext, groupName);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    public Map loadActiveGroups(
        UserContext userContext
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.loadActiveGroups(connection, userContext);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }
    
    /**
     * Reads from permissionDataAccess, not authorizerDataAccess, and takes no group key, so it
     * loads permission data independent of any group; loadPrivileges gives the per-group view.
     */
    public Map loadAllPrivileges(
    	UserContext userContext
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return permissionDataAccess.loadAllPermissionData(connection, userContext);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    public GroupData loadGroup(
        UserContext userContext,
        GroupKey groupKey
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.loadGroup(connection, userContext, groupKey);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    public Map loadGroupsByName(
        UserContext userContext,
        String name
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.loadGroupsByName(connection, userContext, name);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    /**
     * Variant of loadGroupsByName that also passes the TemporalRange through; the returned Map
     * comes straight from the data-access layer.
     */
    public Map loadGroupsByName(
        UserContext userContext,
        String groupName,
		TemporalRange temporalRange
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.loadGroupsByName(connection, userContext, groupName, temporalRange);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    /**
     * Loads the privileges attached to one group; the Map keys and values are whatever the
     * data-access layer produces.
     */
    public Map loadPrivileges(
        UserContext userContext,
		GroupKey authorizedGroupKey
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.loadPrivileges(connection, userContext, authorizedGroupKey);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }

    /**
     * Handled by its own data-access method, separate from deleteGroup; this bean adds only the
     * connection and exception handling around it.
     */
    public boolean retireGroup(
        UserContext userContext,
		GroupKey groupKey
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.retireGroup(connection, userContext, groupKey);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}
    }
     
    /**
     * Returns the data-access layer's boolean for the update; the GroupData passed in is not
     * validated here.
     */
    public boolean updateGroup(
		UserContext userContext,
		GroupData groupData
    )
    {
        Connection connection = null;
        try
        {
           	connection = getConnection(userContext);
           	return authorizerDataAccess.updateGroup(connection, userContext, groupData);
        }
		catch (SQLException sqlex)
		{
	    	LOGGER.severe(ExceptionUtilities.getStackTrace(sqlex));
	    	throw new EJBException(sqlex);
		}
		finally
		{
	    	SQLUtilities.close(connection);
		}    
    }
    
	/**
	 * The single point where connections are created: every public method calls it first, so
	 * changing the database name or factory here changes them all.
	 */
	private Connection getConnection(UserContext userContext)
	throws SQLException
	{
		return ConnectionFactory.getConnection(DATABASE_NAME, userContext);
	}
}
