/*
 * Runs dynamic bean reads, counts, creates, updates and deletes as a stateless session bean,
 * handing each call to a DynamicBeanDataAccess obtained once in the constructor. Each worker
 * method opens a fresh connection to the database named by the type's name prefix, calls the data
 * access, logs any SQLException and rethrows it wrapped in an EJBException, and closes the
 * connection in finally. The write workers also call setRollbackOnly whenever they exit without
 * success. Most public methods are overloads that reshape a single map, a name and value, or null
 * into a worker's criteria list. The bean-centred layer adds soft deletion: liveFilters adds a
 * null-stamp condition to reads, and markDeleted writes the current time into the stamp through a
 * multi-row update.
 */
package com.norvono.module.appengine.model.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.beans.DynamicBeanType;
import com.norvono.core.beans.TypedDynamicBean;
import com.norvono.core.ejb.AbstractStatelessSessionBean;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.security.UserContext;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTableFactory;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.module.appengine.model.sql.DynamicBeanDataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Classic Stateless EJB. A Simple SessionBean that Wraps 
 * the Dynamic Bean interface.
 *
 */
public class DynamicBeanManagerBean extends AbstractStatelessSessionBean
{
	/**
	 * Each call logs at fine, connection and result details at finest, and stack traces at severe
	 * before a failure is rethrown.
	 */
	private static final Logger LOGGER = CoreUtilities.getLogger(DynamicBeanManagerBean.class);
	/**
	 * The database used when a type name has no prefix before a dot, or when the dot is its first
	 * character.
	 */
	private static final String DEFAULT_DATABASE_NAME = "default";
	
	/**
	 * Set once per bean instance and shared by every method. Methods read it only through
	 * getDynamicBeanDataAccess, so a subclass that overrides the getter changes the data access
	 * for all of them.
	 */
	private DynamicBeanDataAccess dynamicBeanDataAccess;
	
	public DynamicBeanManagerBean()
	{
		// Looked up by interface class from DataAccessFactory; the cast assumes the factory
		// returns an implementation of that interface.
		this.dynamicBeanDataAccess =
			(DynamicBeanDataAccess)DataAccessFactory.getDataAccess(DynamicBeanDataAccess.class);
	}
	
	/**
	 * Get the data Access
	 */
	protected DynamicBeanDataAccess getDynamicBeanDataAccess()
	{
		// Every worker calls this getter instead of reading the field, which keeps the getter the
		// single point of substitution.
		return this.dynamicBeanDataAccess;
	}
	
	/**
	 * Wrapper around the ConnectionFactory.getConnection() to help with scoping.
	 * The database name is the part of the type name before the first dot,
	 * or the default database if there is none.
	 * 
	 * @param context The User Context.
	 * @param type The Dynamic Bean Type.
	 */
	protected Connection getConnection(UserContext context,
	 		DynamicBeanType type) throws SQLException
	{
		// A new connection is opened on every call and is never kept between calls; each caller
		// closes it in its own finally block.
		Connection connection;
		String databaseName = DEFAULT_DATABASE_NAME;
		String name = type.getName();
		int index;

		// Only the first dot counts. For example, "sales.order.line" gives the database "sales",
		// and "order" gives "default".
		index = name.indexOf('.');
		
		// The check is index > 0, not index >= 0, so a name starting with a dot, such as ".order",
		// falls back to the default database rather than asking for an empty name.
		if(index > 0)
		{
			databaseName = name.substring(0, index);
		}

		connection = ConnectionFactory.getConnection(databaseName, context);
		// The identity hash lets log lines that refer to the same connection object be matched up.
		LOGGER.finest("CONNECTION: " + System.identityHashCode(connection) +
				" / " + connection);
		
		return connection;
	}
	
	/**
	 * Nothing needs to be prepared here because the data access is already set in the constructor.
	 */
	public void ejbCreate() throws CreateException
	{
		// Do nothing;
	}
	
	/**
	 * Returns the name of the property that holds a bean's identity for this type.
	 * identityCriteria and softDeleteBeans(Set) build their criteria from it, so each of those
	 * calls opens one extra connection just for this lookup.
	 */
	public String getIdentityProperty(UserContext context, DynamicBeanType type)
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		
		LOGGER.fine("GET IDENTITY PROPERTY: " + type);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();
		
		try
		{
			String identityProperty;
			
			// getConnection sits inside the try, so a failure to connect is also logged and
			// wrapped. In that case connection is still null when finally runs.
			connection = this.getConnection(context, type);
			identityProperty = 
				dynamicBeanDataAccess.getIdentityProperty(connection, context, type);
			LOGGER.fine("IDENTITY PROPERTY: " + identityProperty);
			
			return identityProperty;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			// Callers never see a checked SQLException. They receive an unchecked EJBException
			// with the original exception as its cause.
			throw new EJBException(exception);
		}	
		finally
		{
			// Runs on success and on every exception, so no call leaves its connection open on
			// this path.
			SQLUtilities.close(connection);
		}	
	}
	
	/**
	 * Loads one bean by identity straight from the data access. Unlike getBean, no delete-stamp
	 * condition is added, so a stamped bean is still returned here.
	 */
	public TypedDynamicBean getTypedDynamicBean(UserContext context,
		DynamicBeanType type, long identity) throws NullPointerException
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		
		LOGGER.fine("GET TYPED DYNAMIC BEAN: " + type + " / " + identity);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();
		
		try
		{
			connection = this.getConnection(context, type);
			
			return dynamicBeanDataAccess.loadTypedDynamicBean(connection,
					context, type, identity);
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			SQLUtilities.close(connection);
		}	
	}
	
	/**
	 * Asks the data access directly whether the identity exists. Unlike checkBean, this does not
	 * exclude soft-deleted beans.
	 */
	public boolean checkTypedDynamicBean(UserContext context,
			DynamicBeanType type, long identity) throws NullPointerException
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		
		LOGGER.fine("CHECK DYNAMIC BEAN: " + type + " / " + identity);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();
		
		try
		{
			boolean found;
			
			connection = this.getConnection(context, type);
			found = dynamicBeanDataAccess.checkTypedDynamicBean(connection,
					context, type, identity); 
			LOGGER.fine("DYNAMIC BEAN FOND: " + found);
			
			return found;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			SQLUtilities.close(connection);
		}	
	}
	
	/**
	 * The criteria-list read that the List, Map and name-value overloads below all lead to. The
	 * criteria list and optionalProperties are passed through unchanged, including when they are
	 * null.
	 */
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, List criteriums,
		Map optionalProperties) throws NullPointerException
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		
		LOGGER.fine("GET TYPED DYNAMIC BEANS: " + type);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();
		
		try
		{
			connection = this.getConnection(context, type);
			
			return dynamicBeanDataAccess.loadTypedDynamicBeans(connection,
					context, type, criteriums, optionalProperties);
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			SQLUtilities.close(connection);
		}	
	}
	
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, List criteriums)
			throws NullPointerException
	{		
		// The cast to Map picks the five-argument worker.
		return this.getTypedDynamicBeans(context, type, criteriums,
				(Map)null);
	}
	
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type)
			throws NullPointerException
	{		
		// A bare null would match the List, Map and String three-argument overloads equally, so
		// the cast to List is needed to pick one.
		return this.getTypedDynamicBeans(context, type,
				(List)null);
	}
	
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, Map criteriums,
		Map optionalProperties) throws NullPointerException
	{
		// A null map is wrapped too, which gives a one-element list holding null rather than a
		// null list. criteriaList, used further down, passes null on as null instead.
		return this.getTypedDynamicBeans(context,
				type, Collections.singletonList(criteriums),
				optionalProperties);
	}
	
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, Map criteriums) throws NullPointerException
	{
		return this.getTypedDynamicBeans(context,
				type, Collections.singletonList(criteriums));
	}

	
	public Map getTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 String argumentName, Object argumentValue,
		 Map optionalProperties) throws NullPointerException
	{
		// Collections.singletonMap builds an immutable one-entry map. Both the name and the value
		// may be null.
		return this.getTypedDynamicBeans(context, type,
				Collections.singletonMap(argumentName, argumentValue),
				optionalProperties);
	}
	
	public Map getTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 String argumentName, Object argumentValue) throws NullPointerException
	{
		return this.getTypedDynamicBeans(context, type,
				Collections.singletonMap(argumentName, argumentValue));
	}
	
	/**
	 * Takes a query string with its argument list in place of plain criteria, and runs it on its
	 * own connection in the same way as the criteria worker.
	 */
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, String query, List arguments,
		Map optionalProperties) throws NullPointerException
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		
		LOGGER.fine("GET TYPED DYNAMIC BEANS: " + type);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();
		
		try
		{
			connection = this.getConnection(context, type);
			
			return dynamicBeanDataAccess.loadTypedDynamicBeans(connection,
					context, type, query, arguments, optionalProperties);
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			SQLUtilities.close(connection);
		}	
	}
	
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, String query, List arguments)
			throws NullPointerException
	{		
		return this.getTypedDynamicBeans(context, type, query, arguments,
				(Map)null);
	}
	
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, String query)
			throws NullPointerException
	{		
		// The cast is needed because null would match both the List and the Map four-argument
		// overloads, and neither is more specific.
		return this.getTypedDynamicBeans(context, type, query,
				(List)null); 
	}
	
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, String query, Map arguments,
		Map optionalProperties) throws NullPointerException
	{
		// A null arguments map becomes a one-element list holding null, as in the criteria
		// overloads.
		return this.getTypedDynamicBeans(context,
				type, query, Collections.singletonList(arguments),
				optionalProperties);
	}
	
	public Map getTypedDynamicBeans(UserContext context,
		DynamicBeanType type, String query,
		Map arguments) throws NullPointerException
	{
		return this.getTypedDynamicBeans(context,
				type, query, Collections.singletonList(arguments));
	}

	
	public Map getTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 String query, String argumentName, Object argumentValue,
		 Map optionalProperties) throws NullPointerException
	{
		return this.getTypedDynamicBeans(context, type, query,
				Collections.singletonMap(argumentName, argumentValue),
				optionalProperties);
	}
	
	public Map getTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 String query, String argumentName, Object argumentValue)
			throws NullPointerException
	{
		return this.getTypedDynamicBeans(context, type, query,
				Collections.singletonMap(argumentName, argumentValue));
	}
	
	/**
	 * Returns the set the data access reports for the criteria. The whole set is logged at finest
	 * only.
	 */
	public Set findTypedDynamicBeans(UserContext context,
		 DynamicBeanType type, List criteriums) throws NullPointerException
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		
		LOGGER.fine("FIND TYPED DYNAMIC BEANS: " + type);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();
		
		try
		{
			Set beans;
			
			connection = this.getConnection(context, type);
			beans = dynamicBeanDataAccess.findTypedDynamicBeans(connection,
					context, type, criteriums);
			LOGGER.finest("FOUND BEANS: " + beans);
			
			return beans;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			SQLUtilities.close(connection);
		}	
	}
	
	public Set findTypedDynamicBeans(UserContext context,
		 DynamicBeanType type) throws NullPointerException
	{
		// Without the cast, null would be ambiguous between the List and Map overloads.
		return this.findTypedDynamicBeans(context, type,
				(List)null);
	}
	
	public Set findTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 Map criteriums) throws NullPointerException
	{
		return this.findTypedDynamicBeans(context, type,
				Collections.singletonList(criteriums));
	}
	
	public Set findTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 String propertyName, Object value) throws NullPointerException
	{
		return this.findTypedDynamicBeans(context, type,
				Collections.singletonMap(propertyName, value));
	}
	
	/**
	 * Counts the beans that match the criteria. A null criteria list is passed on to the data
	 * access as null.
	 */
	public int countTypedDynamicBeans(UserContext context,
		 DynamicBeanType type, List criteriums) throws NullPointerException
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		
		LOGGER.fine("COUNT TYPED DYNAMIC BEANS: " + type);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();
		
		try
		{
			int count;
			
			connection = this.getConnection(context, type);
			count = dynamicBeanDataAccess.countTypedDynamicBeans(connection,
					context, type, criteriums);
			LOGGER.fine("COUNT: " + count);
			
			return count;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			SQLUtilities.close(connection);
		}	
	}
	
	public int countTypedDynamicBeans(UserContext context,
		 DynamicBeanType type) throws NullPointerException
	{
		return this.countTypedDynamicBeans(context, type,
				(List)null);
	}
	
	public int countTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 Map criteriums) throws NullPointerException
	{
		return this.countTypedDynamicBeans(context, type,
				Collections.singletonList(criteriums));
	}
	
	public int countTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 String propertyName, Object value) throws NullPointerException
	{
		return this.countTypedDynamicBeans(context, type,
				Collections.singletonMap(propertyName, value));
	}
	
	/**
	 * Returns the identity the data access assigns to the new row.
	 */
	public long createTypedDynamicBean(UserContext context,
			TypedDynamicBean dynamicBean)
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		long identity;
		// Stays false until the data access returns, so any throw in between, checked or
		// unchecked, leaves it false.
		boolean ok = false;
		
		LOGGER.fine("CREATE DYNAMIC BEAN: " + dynamicBean.getType());
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();

		try
		{
			connection = this.getConnection(context, dynamicBean.getType());
			identity = dynamicBeanDataAccess.createTypedDynamicBean(connection, context,
					dynamicBean);
			ok = true;
			
			return identity;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			// setRollbackOnly is skipped only when the data access returned normally. A failure in
			// getConnection also reaches it.
			if(!ok)
			{
				this.setRollbackOnly();
			}
			
			SQLUtilities.close(connection);
		}	
	}
	
	/**
	 * Defaults optimisticLock to true. Every updateBean and updateBeans overload below ends up on
	 * this default.
	 */
	public boolean updateTypedDynamicBean(UserContext context,
			TypedDynamicBean dynamicBean)
	{
		return this.updateTypedDynamicBean(context, dynamicBean, true);
	}
	
	/**
	 * Returns the data access's answer on whether the row was updated. The rollback handling
	 * follows the same ok-flag pattern as createTypedDynamicBean.
	 */
	public boolean updateTypedDynamicBean(UserContext context,
			TypedDynamicBean dynamicBean, boolean optimisticLock)
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		boolean updated;
		boolean ok = false;
		
		LOGGER.fine("UPDATE TYPED DYNAMIC BEAN: " + dynamicBean.getType() +
	    	" / " + optimisticLock);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();

		try
		{
			connection = this.getConnection(context, dynamicBean.getType());
			updated = dynamicBeanDataAccess.updateTypedDynamicBean(connection,
					context, dynamicBean, optimisticLock); 
			ok = true;
			
			return updated;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			if(!ok)
			{
				this.setRollbackOnly();
			}
			
			SQLUtilities.close(connection);
		}	
	}

	/**
	 * Applies the values of dynamicBean to every row matching the criteria and returns the row
	 * count the data access reports.
	 */
	public int updateTypedDynamicBeans(UserContext context,
		TypedDynamicBean dynamicBean, boolean optimisticLock,
		List criteriums) throws NullPointerException
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		int count;
		boolean ok = false;
		
		LOGGER.fine("UPDATE TYPED DYNAMIC BEANS: " + dynamicBean.getType() +
	    	" / " + optimisticLock);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();

		try
		{
			connection = this.getConnection(context, dynamicBean.getType());
			count = dynamicBeanDataAccess.updateTypedDynamicBeans(connection,
					context, dynamicBean, optimisticLock, criteriums);
			ok = true;
			
			return count;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			if(!ok)
			{
				this.setRollbackOnly();
			}
			
			SQLUtilities.close(connection);
		}	
	}
	
	public int updateTypedDynamicBeans(UserContext context,
		TypedDynamicBean dynamicBean, List criteriums) throws NullPointerException
	{
		// The overloads without an optimisticLock argument all pass true.
		return this.updateTypedDynamicBeans(context, dynamicBean, true, criteriums);
	}
	
	public int updateTypedDynamicBeans(UserContext context,
		TypedDynamicBean dynamicBean, Map criteriums) throws NullPointerException
	{
		return this.updateTypedDynamicBeans(context, dynamicBean,
				Collections.singletonList(criteriums));
	}
	
	public int updateTypedDynamicBeans(UserContext context,
		TypedDynamicBean dynamicBean, boolean optimisticLock,
		Map criteriums) throws NullPointerException
	{
		return this.updateTypedDynamicBeans(context, dynamicBean, optimisticLock,
				Collections.singletonList(criteriums));
	}
	
	
	public int updateTypedDynamicBeans(UserContext context,
		TypedDynamicBean dynamicBean, String criteriumName, Object criteriumValue)
				throws NullPointerException
	{	
		return this.updateTypedDynamicBeans(context, dynamicBean,
				Collections.singletonMap(criteriumName, criteriumValue));
	}
	
	/**
	 * The boolean comes between the criterium name and its value, which is the order that tells
	 * this overload apart from the one above.
	 */
	public int updateTypedDynamicBeans(UserContext context,
		TypedDynamicBean dynamicBean, String criteriumName,
		boolean optimisticLock, Object criteriumValue)
			throws NullPointerException
	{	
		return this.updateTypedDynamicBeans(context, dynamicBean, optimisticLock,
				Collections.singletonMap(criteriumName, criteriumValue));
	}
	
	/**
	 * Removes a row outright, with the same rollback handling as the other writes. softDeleteBean
	 * only stamps the row instead.
	 */
	public boolean deleteTypedDynamicBean(UserContext context, DynamicBeanType type,
			long identity)
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		boolean result;
		boolean ok = false;
		
		LOGGER.fine("DELETE TYPED DYNAMIC BEAN: " + type + 
				" / " + identity);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();

		try
		{
			connection = this.getConnection(context, type);
			result = dynamicBeanDataAccess.deleteTypedDynamicBean(connection, context,
					type, identity); 
			ok = true;
			
			return result;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			if(!ok)
			{
				this.setRollbackOnly();
			}
			
			SQLUtilities.close(connection);
		}	
	}
	
	/**
	 * Passes the identity set to the data access unchanged. Unlike softDeleteBeans(Set), it has no
	 * early return when the set is empty.
	 */
	public int deleteTypedDynamicBeans(UserContext context, DynamicBeanType type,
			Set identities)
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		int count;
		boolean ok = false;
		
		LOGGER.fine("DELETE TYPED DYNAMIC BEANS: " + type + 
				" / " + identities);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();

		try
		{
			connection = this.getConnection(context, type);
			count = dynamicBeanDataAccess.deleteTypedDynamicBeans(connection, context, type,
					identities);
			ok = true;
			
			return count;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			if(!ok)
			{
				this.setRollbackOnly();
			}
			
			SQLUtilities.close(connection);
		}	
	}
	
	/**
	 * Hard-deletes every row matching the criteria. No stamp condition is added, so rows that are
	 * already stamped are removed as well.
	 */
	public int deleteTypedDynamicBeans(UserContext context,
		DynamicBeanType type, List criteriums) throws NullPointerException
	{
		Connection connection = null;
		DynamicBeanDataAccess dynamicBeanDataAccess;
		int count;
		boolean ok = false;
		
		LOGGER.fine("DELETE TYPED DYNAMIC BEANS: " + type);
		dynamicBeanDataAccess = this.getDynamicBeanDataAccess();

		try
		{
			connection = this.getConnection(context, type);
			count = dynamicBeanDataAccess.deleteTypedDynamicBeans(connection,
					context, type, criteriums);
			ok = true;
			
			return count;
		}
		catch (SQLException exception)
		{
			LOGGER.severe(ExceptionUtilities.getStackTrace(exception));
			throw new EJBException(exception);
		}	
		finally
		{
			if(!ok)
			{
				this.setRollbackOnly();
			}
			
			SQLUtilities.close(connection);
		}	
	}

	public int deleteTypedDynamicBeans(UserContext context,
		DynamicBeanType type, Map criteriums) throws NullPointerException
	{
		// A null map becomes a list holding one null, not a null list.
		return this.deleteTypedDynamicBeans(context, type,
				Collections.singletonList(criteriums));
	}
	
	public int deleteTypedDynamicBeans(UserContext context, DynamicBeanType type,
		 String criteriumName, Object criteriumValue) throws NullPointerException
	{
		return this.deleteTypedDynamicBeans(context, type,
				Collections.singletonMap(criteriumName, criteriumValue));
	}

	/*
	 * The bean-centred methods. They run on the TypedDynamicBean methods above. A row is soft
	 * deleted when its delete stamp (the property DELETE_STAMP_PROPERTY, which the table builders
	 * map to sys_delete_dt) is set: the reads hide such rows unless includeDeleted is true. A
	 * hard delete removes the row. This container has no memory cache, so subSamplingPermitted
	 * and cacheUpdate change nothing. Nor do caseSensitive and updateTimestamp: the data access
	 * matches exactly, and its one update flag only decides whether restricted columns are left alone.
	 */

	/** The property of the delete stamp. */
	public static final String DELETE_STAMP_PROPERTY = "deletedOn";

	/**
	 * Ignores subSamplingPermitted and forwards to the three-argument form.
	 */
	public TypedDynamicBean getBean(UserContext context, DynamicBeanType type, long beanId, boolean subSamplingPermitted)
	{
		return this.getBean(context, type, beanId);
	}

	public TypedDynamicBean getBean(UserContext context, DynamicBeanType type, long beanId)
	{
		// Builds the identity criteria first, which costs one connection, then reads with
		// includeDeleted false, which costs another. A soft-deleted bean therefore gives null.
		// Only the first value of the result map is taken, and an empty map gives null.
		Iterator i = this.getBeans(context, type, this.identityCriteria(context, type, beanId), (Map)null, false).values().iterator();
		return i.hasNext() ? (TypedDynamicBean)i.next() : null;
	}

	public boolean checkBean(UserContext context, DynamicBeanType type, long beanId, boolean subSamplingPermitted)
	{
		return this.checkBean(context, type, beanId);
	}

	public boolean checkBean(UserContext context, DynamicBeanType type, long beanId)
	{
		// Any count above zero means the bean exists and is live. A stamped bean gives false even
		// though its row is still there.
		return this.countBeans(context, type, this.identityCriteria(context, type, beanId), false) > 0;
	}

	public Map getBeans(UserContext context, DynamicBeanType type, List filters, Map options, boolean includeDeleted)
	{
		// Every List-based getBeans overload ends here. The stamp condition is added before the
		// criteria worker runs.
		return this.getTypedDynamicBeans(context, type, this.liveFilters(type, filters, includeDeleted), options);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, List filters, Map options)
	{
		return this.getBeans(context, type, filters, options, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, List filters, boolean includeDeleted)
	{
		return this.getBeans(context, type, filters, (Map)null, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, List filters)
	{
		return this.getBeans(context, type, filters, (Map)null, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, boolean includeDeleted)
	{
		return this.getBeans(context, type, (List)null, (Map)null, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type)
	{
		return this.getBeans(context, type, (List)null, (Map)null, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, Map filters, Map options, boolean includeDeleted)
	{
		// criteriaList turns a null map into a null list, and liveFilters then replaces that with
		// the stamp-only filter rather than one null criterion.
		return this.getBeans(context, type, criteriaList(filters), options, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, Map filters, Map options)
	{
		return this.getBeans(context, type, filters, options, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, Map filters, boolean includeDeleted)
	{
		return this.getBeans(context, type, filters, (Map)null, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, Map filters)
	{
		return this.getBeans(context, type, filters, (Map)null, false);
	}

	/**
	 * The beans whose property nameField has the value name, keyed by identity.
	 */
	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, Object name, Map options, boolean includeDeleted)
	{
		// A null name becomes a map entry whose value is null.
		return this.getBeans(context, type, Collections.singletonMap(nameField, name), options, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, Object name, Map options)
	{
		return this.getBeans(context, type, nameField, name, options, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, Object name, boolean includeDeleted)
	{
		return this.getBeans(context, type, nameField, name, (Map)null, includeDeleted);
	}

	/**
	 * Overload choice depends on the static type of the fourth argument. A List picks the filters
	 * form further down and a Map picks the single-map form; only other types reach this
	 * name-value form.
	 */
	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, Object name)
	{
		return this.getBeans(context, type, nameField, name, (Map)null, false);
	}

	/**
	 * The beans matching the filters, keyed by their property nameField.
	 */
	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, List filters, Map options, boolean includeDeleted)
	{
		// nameField reaches the query-string worker as its query argument, and the live filters
		// become that worker's argument list.
		return this.getTypedDynamicBeans(context, type, nameField, this.liveFilters(type, filters, includeDeleted), options);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, List filters, Map options)
	{
		return this.getBeans(context, type, nameField, filters, options, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, List filters, boolean includeDeleted)
	{
		return this.getBeans(context, type, nameField, filters, (Map)null, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, List filters)
	{
		return this.getBeans(context, type, nameField, filters, (Map)null, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, boolean includeDeleted)
	{
		return this.getBeans(context, type, nameField, (List)null, (Map)null, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField)
	{
		// With no filters and includeDeleted false, liveFilters gives the single stamp filter when
		// the type has one.
		return this.getBeans(context, type, nameField, (List)null, (Map)null, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, Map filters, Map options, boolean includeDeleted)
	{
		// A null map leads to the same result as the no-filter overloads.
		return this.getBeans(context, type, nameField, criteriaList(filters), options, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, Map filters, Map options)
	{
		return this.getBeans(context, type, nameField, filters, options, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, Map filters, boolean includeDeleted)
	{
		return this.getBeans(context, type, nameField, filters, (Map)null, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, Map filters)
	{
		return this.getBeans(context, type, nameField, filters, (Map)null, false);
	}

	/**
	 * The beans whose property nameFilter has the value name, keyed by their property nameField.
	 */
	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, String nameFilter, Object name, Map options, boolean includeDeleted)
	{
		// The name-value pair is wrapped into a one-entry map and then into a list before it
		// reaches the query-string worker.
		return this.getBeans(context, type, nameField, Collections.singletonMap(nameFilter, name), options, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, String nameFilter, Object name, Map options)
	{
		return this.getBeans(context, type, nameField, nameFilter, name, options, false);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, String nameFilter, Object name, boolean includeDeleted)
	{
		return this.getBeans(context, type, nameField, nameFilter, name, (Map)null, includeDeleted);
	}

	public Map getBeans(UserContext context, DynamicBeanType type, String nameField, String nameFilter, Object name)
	{
		return this.getBeans(context, type, nameField, nameFilter, name, (Map)null, false);
	}

	public Set findBeans(UserContext context, DynamicBeanType type, List filters, boolean includeDeleted)
	{
		// Each findBeans overload ends here, on the same live-filter rule as getBeans.
		return this.findTypedDynamicBeans(context, type, this.liveFilters(type, filters, includeDeleted));
	}

	public Set findBeans(UserContext context, DynamicBeanType type, List filters)
	{
		return this.findBeans(context, type, filters, false);
	}

	public Set findBeans(UserContext context, DynamicBeanType type, boolean includeDeleted)
	{
		return this.findBeans(context, type, (List)null, includeDeleted);
	}

	public Set findBeans(UserContext context, DynamicBeanType type)
	{
		return this.findBeans(context, type, (List)null, false);
	}

	public Set findBeans(UserContext context, DynamicBeanType type, Map filters, boolean includeDeleted)
	{
		return this.findBeans(context, type, criteriaList(filters), includeDeleted);
	}

	public Set findBeans(UserContext context, DynamicBeanType type, Map filters)
	{
		return this.findBeans(context, type, filters, false);
	}

	public Set findBeans(UserContext context, DynamicBeanType type, String nameField, Object nameValue, boolean includeDeleted)
	{
		// A value whose static type is Object picks this overload, even when that value is really
		// a list or map.
		return this.findBeans(context, type, Collections.singletonMap(nameField, nameValue), includeDeleted);
	}

	public Set findBeans(UserContext context, DynamicBeanType type, String nameField, Object nameValue)
	{
		return this.findBeans(context, type, nameField, nameValue, false);
	}

	public int countBeans(UserContext context, DynamicBeanType type, List filters, boolean includeDeleted)
	{
		// Every countBeans overload ends here. includeDeleted true counts stamped rows too, or any
		// type without a stamp counts all rows.
		return this.countTypedDynamicBeans(context, type, this.liveFilters(type, filters, includeDeleted));
	}

	public int countBeans(UserContext context, DynamicBeanType type, List filters)
	{
		return this.countBeans(context, type, filters, false);
	}

	public int countBeans(UserContext context, DynamicBeanType type, boolean includeDeleted)
	{
		return this.countBeans(context, type, (List)null, includeDeleted);
	}

	public int countBeans(UserContext context, DynamicBeanType type)
	{
		return this.countBeans(context, type, (List)null, false);
	}

	public int countBeans(UserContext context, DynamicBeanType type, Map filters, boolean includeDeleted)
	{
		return this.countBeans(context, type, criteriaList(filters), includeDeleted);
	}

	public int countBeans(UserContext context, DynamicBeanType type, Map filters)
	{
		return this.countBeans(context, type, filters, false);
	}

	public int countBeans(UserContext context, DynamicBeanType type, String nameField, Object nameValue, boolean includeDeleted)
	{
		return this.countBeans(context, type, Collections.singletonMap(nameField, nameValue), includeDeleted);
	}

	public int countBeans(UserContext context, DynamicBeanType type, String nameField, Object nameValue)
	{
		return this.countBeans(context, type, nameField, nameValue, false);
	}

	public long createBean(UserContext context, TypedDynamicBean bean)
	{
		// No stamp handling is done at creation; whatever stamp value the bean already holds is
		// written as it is.
		return this.createTypedDynamicBean(context, bean);
	}

	public boolean updateBean(UserContext context, TypedDynamicBean bean, boolean updateTimestamp, boolean cacheUpdate)
	{
		// Both flags are ignored, so this always runs the optimistic-lock update.
		return this.updateTypedDynamicBean(context, bean);
	}

	public boolean updateBean(UserContext context, TypedDynamicBean bean, boolean updateTimestamp)
	{
		return this.updateTypedDynamicBean(context, bean);
	}

	public boolean updateBean(UserContext context, TypedDynamicBean bean)
	{
		return this.updateTypedDynamicBean(context, bean);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, boolean updateTimestamp, List targetBeans, boolean cacheUpdate)
	{
		// Like every updateBeans overload, this adds no stamp condition, so rows that are already
		// soft-deleted can still be updated.
		return this.updateTypedDynamicBeans(context, bean, targetBeans);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, boolean updateTimestamp, List targetBeans)
	{
		return this.updateTypedDynamicBeans(context, bean, targetBeans);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, List targetBeans, boolean updateTimestamp)
	{
		return this.updateTypedDynamicBeans(context, bean, targetBeans);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, List targetBeans)
	{
		return this.updateTypedDynamicBeans(context, bean, targetBeans);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, Map targetBeans, boolean cacheUpdate)
	{
		return this.updateTypedDynamicBeans(context, bean, targetBeans);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, Map targetBeans)
	{
		return this.updateTypedDynamicBeans(context, bean, targetBeans);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, boolean updateTimestamp, Map targetBeans, boolean cacheUpdate)
	{
		return this.updateTypedDynamicBeans(context, bean, targetBeans);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, boolean updateTimestamp, Map targetBeans)
	{
		return this.updateTypedDynamicBeans(context, bean, targetBeans);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, String matchName, Object matchValue, boolean caseSensitive)
	{
		// caseSensitive is dropped. The pair goes on as a one-entry criteria map and is updated
		// with optimisticLock true.
		return this.updateTypedDynamicBeans(context, bean, matchName, matchValue);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, String matchName, Object matchValue)
	{
		return this.updateTypedDynamicBeans(context, bean, matchName, matchValue);
	}

	/**
	 * The boolean between the name and the value keeps this signature apart from the four-argument
	 * form.
	 */
	public int updateBeans(UserContext context, TypedDynamicBean bean, String matchName, boolean caseSensitive, Object matchValue, boolean cacheUpdate)
	{
		return this.updateTypedDynamicBeans(context, bean, matchName, matchValue);
	}

	public int updateBeans(UserContext context, TypedDynamicBean bean, String matchName, boolean caseSensitive, Object matchValue)
	{
		return this.updateTypedDynamicBeans(context, bean, matchName, matchValue);
	}

	public boolean deleteBean(UserContext context, DynamicBeanType type, long beanId)
	{
		// Defaults to a soft delete, which throws IllegalArgumentException in markDeleted for a
		// type without a delete stamp.
		return this.deleteBean(context, type, beanId, true);
	}

	public boolean deleteBean(UserContext context, DynamicBeanType type, long beanId, boolean softDelete)
	{
		return softDelete ? this.softDeleteBean(context, type, beanId) : this.hardDeleteBean(context, type, beanId);
	}

	public boolean hardDeleteBean(UserContext context, DynamicBeanType type, long beanId)
	{
		// Goes straight to the row delete, so it works whether or not the type has a stamp and
		// whether or not the row is already stamped.
		return this.deleteTypedDynamicBean(context, type, beanId);
	}

	/**
	 * Stamps the bean as deleted; false when no live bean has that identity.
	 */
	public boolean softDeleteBean(UserContext context, DynamicBeanType type, long beanId)
	{
		// The identity lookup runs before markDeleted checks for a stamp. Because the live filter
		// is added again, a second soft delete of the same bean finds no unstamped row and returns
		// false. For example, the first call on bean 42 returns true and the next returns false.
		return this.markDeleted(context, type, this.identityCriteria(context, type, beanId)) > 0;
	}

	public int deleteBeans(UserContext context, DynamicBeanType type, Set targetBeans)
	{
		return this.deleteBeans(context, type, targetBeans, true);
	}

	public int deleteBeans(UserContext context, DynamicBeanType type, Set targetBeans, boolean softDelete)
	{
		return softDelete ? this.softDeleteBeans(context, type, targetBeans) : this.hardDeleteBeans(context, type, targetBeans);
	}

	public int hardDeleteBeans(UserContext context, DynamicBeanType type, Set targetBeans)
	{
		return this.deleteTypedDynamicBeans(context, type, targetBeans);
	}

	/**
	 * Stamps the beans of these identities (Longs) as deleted.
	 */
	public int softDeleteBeans(UserContext context, DynamicBeanType type, Set targetBeans)
	{
		// Returns before any lookup or connection, so an empty set never stamps every bean the way
		// an empty list would.
		if(targetBeans.isEmpty())
		{
			return 0;
		}
		String identity = this.getIdentityProperty(context, type);
		Map criteria = new LinkedHashMap();
		// toArray into a Long array throws ArrayStoreException if any element is not a Long.
		criteria.put(identity, targetBeans.toArray(new Long[targetBeans.size()]));
		// For identity property "id" and identities 3 and 7, the map becomes {"id": [3, 7], "#id":
		// IN_OPERATOR_KEY}. After liveFilters copies it, "deletedOn": null is added as a third
		// entry.
		criteria.put("#" + identity, DynamicBeanDataAccess.IN_OPERATOR_KEY);
		return this.markDeleted(context, type, Collections.singletonList(criteria));
	}

	public int deleteBeans(UserContext context, DynamicBeanType type, List targetBeans)
	{
		return this.deleteBeans(context, type, targetBeans, true);
	}

	public int deleteBeans(UserContext context, DynamicBeanType type, List targetBeans, boolean softDelete)
	{
		return softDelete ? this.softDeleteBeans(context, type, targetBeans) : this.hardDeleteBeans(context, type, targetBeans);
	}

	public int hardDeleteBeans(UserContext context, DynamicBeanType type, List targetBeans)
	{
		return this.deleteTypedDynamicBeans(context, type, targetBeans);
	}

	public int softDeleteBeans(UserContext context, DynamicBeanType type, List targetBeans)
	{
		// A null or empty list becomes the stamp-only filter in markDeleted, so every live bean of
		// the type is stamped.
		return this.markDeleted(context, type, targetBeans);
	}

	public int deleteBeans(UserContext context, DynamicBeanType type, Map targetBeans)
	{
		return this.deleteBeans(context, type, targetBeans, true);
	}

	public int deleteBeans(UserContext context, DynamicBeanType type, Map targetBeans, boolean softDelete)
	{
		return softDelete ? this.softDeleteBeans(context, type, targetBeans) : this.hardDeleteBeans(context, type, targetBeans);
	}

	public int hardDeleteBeans(UserContext context, DynamicBeanType type, Map targetBeans)
	{
		// A null map becomes a list holding one null, which is passed on to the data access as it
		// is.
		return this.deleteTypedDynamicBeans(context, type, targetBeans);
	}

	public int softDeleteBeans(UserContext context, DynamicBeanType type, Map targetBeans)
	{
		// A null map turns into no criteria, so every live bean of the type is stamped.
		return this.markDeleted(context, type, criteriaList(targetBeans));
	}

	public int deleteBeans(UserContext context, DynamicBeanType type, String nameField, Object name)
	{
		return this.deleteBeans(context, type, nameField, name, true);
	}

	public int deleteBeans(UserContext context, DynamicBeanType type, String nameField, Object name, boolean softDelete)
	{
		return softDelete ? this.softDeleteBeans(context, type, nameField, name) : this.hardDeleteBeans(context, type, nameField, name);
	}

	public int hardDeleteBeans(UserContext context, DynamicBeanType type, String nameField, Object name)
	{
		return this.deleteTypedDynamicBeans(context, type, nameField, name);
	}

	public int softDeleteBeans(UserContext context, DynamicBeanType type, String nameField, Object name)
	{
		// singletonMap has the static type Map, so this call resolves to the Map overload above.
		return this.softDeleteBeans(context, type, Collections.singletonMap(nameField, name));
	}

	/**
	 * @return the criteria selecting the bean of that identity.
	 */
	private List identityCriteria(UserContext context, DynamicBeanType type, long beanId)
	{
		// The identity is boxed as a Long to match the values used in the Set-based IN criteria.
		// Getting the property name opens its own connection.
		return Collections.singletonList(Collections.singletonMap(this.getIdentityProperty(context, type), new Long(beanId)));
	}

	/**
	 * @return the single filter map as a criteria list; null (no criteria) for null.
	 */
	private static List criteriaList(Map filters)
	{
		// Keeps null as null so that liveFilters can tell that no criteria were given.
		return (filters == null) ? null : Collections.singletonList(filters);
	}

	/**
	 * @return true when the type's table has a delete stamp to mark and to filter on.
	 */
	private static boolean hasDeleteStamp(DynamicBeanType type)
	{
		// The table is looked up by the full type name, database prefix included. A type without a
		// registered table counts as having no stamp.
		SQLTable table = SQLTableFactory.getTable(type.getName());
		// The property must be both writable and usable in criteria, because markDeleted writes it
		// and liveFilters filters on it. If either is missing, the answer is false.
		return (table != null) && table.getWriteProperties().contains(DELETE_STAMP_PROPERTY)
				&& table.getCriteriaProperties().contains(DELETE_STAMP_PROPERTY);
	}

	/**
	 * Adds "delete stamp is null" to each filter map (the maps are ORed, the entries of a map
	 * ANDed), unless deleted beans are asked for, the type has no stamp or a map names the stamp
	 * itself. No filters (null or empty) become the one filter on the stamp.
	 */
	private List liveFilters(DynamicBeanType type, List filters, boolean includeDeleted)
	{
		if(includeDeleted || !hasDeleteStamp(type))
		{
			// Returns the caller's own list object rather than a copy, null included.
			return filters;
		}
		if((filters == null) || filters.isEmpty())
		{
			// The stamp-only filter built here is immutable; it is only ever read further down.
			return Collections.singletonList(Collections.singletonMap(DELETE_STAMP_PROPERTY, null));
		}
		List live = new ArrayList(filters.size());
		for(Iterator i = filters.iterator(); i.hasNext();)
		{
			Map filter = (Map)i.next();
			// Each map is copied, never edited in place. Callers often pass immutable
			// singletonMaps, where put would throw UnsupportedOperationException, and the caller's
			// maps stay unchanged. A null entry becomes a map holding only the stamp condition.
			Map copy = (filter == null) ? new LinkedHashMap() : new LinkedHashMap(filter);
			// A map that already names the stamp keeps its own value, so a caller can still select
			// stamped rows by giving the stamp a value. The stamp goes into every map, not just
			// one, so no alternative can match a stamped row.
			if(!copy.containsKey(DELETE_STAMP_PROPERTY))
			{
				copy.put(DELETE_STAMP_PROPERTY, null);
			}
			live.add(copy);
		}
		return live;
	}

	/**
	 * Sets the delete stamp of the live beans matching the filters.
	 *
	 * @return the number of beans stamped.
	 * @throws IllegalArgumentException the type has no delete stamp.
	 */
	private int markDeleted(UserContext context, DynamicBeanType type, List filters)
	{
		// The check runs first, so a type without a stamp fails before any bean is built or any
		// update runs.
		if(!hasDeleteStamp(type))
		{
			throw new IllegalArgumentException("The type has no delete stamp, so its beans cannot be soft deleted.  type=[ "
					+ type + " ], property=[ " + DELETE_STAMP_PROPERTY + " ]");
		}
		SecurityToken token = new SecurityToken();
		// The stamp bean is a new instance that carries only the timestamp it is given here. It is
		// used as the template for the multi-row update.
		TypedDynamicBean stamp = type.newInstance(token);
		// One timestamp is taken from the JVM clock, so every row stamped in one call gets the
		// same value.
		stamp.setValue(token, DELETE_STAMP_PROPERTY, new Timestamp(System.currentTimeMillis()));
		// false: the stamp is among the columns an ordinary update leaves alone, so it must not be
		// excluded here.
		return this.updateTypedDynamicBeans(context, stamp, false, this.liveFilters(type, filters, false));
	}
}
