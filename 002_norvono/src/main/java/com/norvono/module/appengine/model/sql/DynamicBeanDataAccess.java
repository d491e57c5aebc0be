package com.norvono.module.appengine.model.sql;

import com.norvono.core.beans.DynamicBeanType;
import com.norvono.core.beans.TypedDynamicBean;
import com.norvono.core.security.UserContext;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This data access interface is used to support CRUD operations
 * for dynamic beans in a very generic manner.
 * <p/>
 * <b>Important Note : This data access interface is for beans where the primary
 * keys are <code>longs</code>!</b>
 * <p/>
 * Applications would normally obtain the bean type context
 * and specify that in almost all operations.
 */
public interface DynamicBeanDataAccess extends DataAccess{

    /**
     * Operator key-value for the IN operator in queries.
     * <p/>
     * <code>"IN"</code>
     */
    String IN_OPERATOR_KEY="IN";

    /**
     * Operator key-value for the NOT_IN operator in queries.
     * <p/>
     * <code>"NOT_IN"</code>
     */
    String NOT_IN_OPERATOR_KEY="NOT_IN";

    /**
     * Returns the primary identity property key for the specified type.
     *
     * @param conn The required connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     *
     * @return String The matching primary identity key or <code>null</code> if it can't be found
     */
    String getIdentityProperty(Connection conn, UserContext requestContext, DynamicBeanType typeCtx);

/**
 * Creates the dynamic bean.
 *
 * @param conn The required provisioned connection
 * @param requestContext The request context (maybe <code>null</code>)
 * @param toCreate Bean instance to create/copy to the database.
 *
 * @return long The generated ID
 *
 * @throws SQLException If the bean or any of its property type keys doesn't exist.
 **/
    long createTypedDynamicBean(Connection conn, UserContext requestContext, TypedDynamicBean toCreate) throws SQLException;

/**
 * Updates a dynamic bean with the property keys as the strict criteria for the update operation.
 * <p/>
 * The only properties in the specified bean that are placed in the update statement must exist in <code>propKeys</code>
 * <p/>
 * This method will take all properties from <code>updateValues</code> that are in <code>propKeys</code> and
 * then will perform an update on all records where the specified properties match exactly.
 *
 * @param conn             The required provisioned connection
 * @param requestContext   The request context (maybe <code>null</code>)
 * @param updateValues     Bean from which updated values are retrieved.
 * @param propKeys         The required list of property keys (similar to a SQL statement's <code>WHERE</code> clauses, except that only exact matches are permitted!)
 *
 * @return int The number of records affected.
 *
 * @throws SQLException          If the bean or any of its property type keys doesn't exist.
 **/
    int updateTypedDynamicBeans(Connection conn, UserContext requestContext, TypedDynamicBean updateValues, List propKeys) throws SQLException;

/**
 * Updates a dynamic bean with the properties form the specified bean as the update values.
 *
 * @param conn             The required provisioned connection
 * @param requestContext   The request context (maybe <code>null</code>)
 * @param updateValues     Bean from which updated values are retrieved.
 * @param withoutPK        Whether to not use the primary key field.
 *
 * @return boolean Whether or not the bean was updated.
 *
 * @throws SQLException    If the bean or any of its property type keys doesn't exist.
 **/
    boolean updateTypedDynamicBean(Connection conn, UserContext requestContext, TypedDynamicBean updateValues, boolean withoutPK) throws SQLException;

/**
 * Convenience overload without the flag.
 *
 * @see DynamicBeanDataAccess#updateTypedDynamicBean(Connection, UserContext, TypedDynamicBean, boolean)
 */
    boolean updateTypedDynamicBean(Connection conn, UserContext requestContext, TypedDynamicBean updateValues) throws SQLException;


    /**
     * Updates a dynamic bean with the property keys as the strict criteria for the update operation.
     * <p/>
     * The only properties in the specified bean that are placed in the update statement must exist in <code>propKeys</code>
     * <p/>
     * This method will take all properties from <code>updateValues</code> that are in <code>propKeys</code> and
     * then will perform an update on all records where the specified properties match exactly.
     *
     * @param conn             The required provisioned connection
     * @param requestContext   The request context (maybe <code>null</code>)
     * @param updateValues     Bean from which updated values are retrieved.
     * @param allowNullValues  Whether to allow null property values.
     * @param propKeys         The required list of property keys (similar to a SQL statement's <code>WHERE</code> clauses, except that only exact matches are permitted!)
     *
     * @return int The number of records affected.
     *
     * @throws SQLException          If the bean or any of its property type keys doesn't exist.
     **/
    int updateTypedDynamicBeans(Connection conn, UserContext requestContext, TypedDynamicBean updateValues, boolean allowNullValues, List propKeys) throws SQLException;

/**
 * Updates dynamic beans with the specified criteria map as the strict criteria for the update operation.
 *
 * @param conn             The required provisioned connection
 * @param requestContext   The request context (maybe <code>null</code>)
 * @param updateValues     Bean from which updated values are retrieved.
 * @param allowNullValues  Whether to allow null property values.
 * @param criteria         The required mapping of property key to values
 *
 * @return int The number of records affected.
 *
 * @throws SQLException          If the bean or any of its property type keys doesn't exist.
 **/
    int updateTypedDynamicBeans(Connection conn, UserContext requestContext, TypedDynamicBean updateValues, boolean allowNullValues, Map criteria) throws SQLException;

/**
 * Convenience overload without the allowNullValues flag.
 *
 * @see DynamicBeanDataAccess#updateTypedDynamicBeans(Connection, UserContext, TypedDynamicBean, boolean, Map)
 */
    int updateTypedDynamicBeans(Connection conn, UserContext requestContext, TypedDynamicBean updateValues, Map criteria) throws SQLException;

/**
 * Updates dynamic beans where a single property matches the specified value.
 *
 * @param conn             The required provisioned connection
 * @param requestContext   The request context (maybe <code>null</code>)
 * @param toLoad           Bean from which updated values are retrieved.
 * @param allowNullValues  Whether to allow null property values.
 * @param propKey          The required property key.
 * @param propValue        The required property value
 *
 * @return int The number of records affected.
 *
 * @throws SQLException          If the bean or any of its property type keys doesn't exist.
 **/
    int updateTypedDynamicBeans(Connection conn, UserContext requestContext, TypedDynamicBean toLoad, boolean allowNullValues, String propKey, Object propValue) throws SQLException;

/**
 * Convenience overload without the allowNullValues flag.
 *
 * @see #updateTypedDynamicBeans(Connection, UserContext, TypedDynamicBean, boolean, String, Object)
 */
    int updateTypedDynamicBeans(Connection conn, UserContext requestContext, TypedDynamicBean toLoad, String propKey, Object propValue) throws SQLException;

    /**
     * Deletes a persisted dynamic bean record from its underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param beanId           The required unique primary key.
     *
     * @return boolean Whether or not the operation was successful.
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    boolean deleteTypedDynamicBean(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, long beanId) throws SQLException;

    /**
     * Deletes persisted dynamic beans from their underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param beanIds The set of the beans ids
     *
     * @return int The number of records affected.
     *
     * @throws SQLException If the beans or any of its types doesn't exist.
     **/
    int deleteTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, Set beanIds) throws SQLException;

    /**
     * Deletes persisted dynamic beans from their underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param beanIds The list of the beans ids
     *
     * @return int The number of records affected.
     *
     * @throws SQLException If the beans or any of its types doesn't exist.
     **/
    int deleteTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, List beanIds) throws SQLException;

    /**
     * Deletes dynamic bean objects from their underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param matchCriteria The criteria to match properties to delete
     *
     * @return int The number of records affected.
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist. Or the matchCriteria invalid.
     **/
    int deleteTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, Map matchCriteria) throws SQLException;

    /**
     * Deletes dynamic bean objects from their underlying unique table wherein a property is equal to a specified value.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param key The required property key.
     * @param value The required property value.
     *
     * @return int The number of records affected.
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    int deleteTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String key, Object value) throws SQLException;

    /**
     * Determines if a dynamic bean exists in the database or not.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param beanId The bean's unique primary key.
     *
     * @return boolean Whether or not the record exists.
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    boolean checkTypedDynamicBean(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, long beanId) throws SQLException;

    /**
     * Loads a persisted dynamic bean from its underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param pk The required unique primary key.
     *
     * @return TypedDynamicBean The created bean with property values retrieved from the database table.
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    TypedDynamicBean loadTypedDynamicBean(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, long pk) throws SQLException;

    /**
     * Loads a set of persisted dynamic beans from their underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param ids  The list of the ids
     * @param options Additional options for this method.
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, List ids, Map options) throws SQLException;


    /**
     * Loads a set of persisted dynamic beans from their underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param ids  The list of the ids
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, List ids) throws SQLException;


    /**
     * Loads persisted dynamic beans matching the criteria from their underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param matchCriteria Property keys and values to match.
     * @param options Additional options for this method.
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, Map matchCriteria, Map options) throws SQLException;

    /**
     * Loads persisted dynamic beans matching the criteria from their underlying unique table.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param matchCriteria Property keys and values to match.
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, Map matchCriteria) throws SQLException;

    /**
     * Loads all persisted beans for a single field criterion
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param matchKey String key of the field to match.
     * @param matchValue Object object to match.
     * @param options Options to optimize querying.
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String matchKey, Object matchValue, Map options) throws SQLException;

    /**
     * Loads all persisted beans for a single field criterion
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param matchKey String key of the field to match.
     * @param matchValue Object object to match.
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String matchKey, Object matchValue) throws SQLException;

    /**
     * Loads all beans that match a given list of imported values.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param keyImportList The key identifying the imported values.
     * @param importedValues The values that can be used to load beans.
     * @param options Options to optimize querying.
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String keyImportList, List importedValues, Map options) throws SQLException;

    /**
     * Loads all beans that match a given list of imported values.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param keyImportList The key identifying the imported values.
     * @param importedValues The values that can be used to load beans.
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String keyImportList, List importedValues) throws SQLException;

    /**
     * Loads all beans that match a given map of imported values.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     *
     * @param keyImportList The key identifying the imported values.
     * @param importedValueMap The mapping of logical names to additional imported values
     * @param options Options to optimize querying
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String keyImportList, Map importedValueMap, Map options) throws SQLException;

    /**
     * Loads all beans that match a given map of imported values.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     *
     * @param keyImportList The key identifying the imported values.
     * @param importedValueMap The mapping of logical names to additional imported values
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String keyImportList, Map importedValueMap) throws SQLException;

    /**
     * Loads all beans whose property matches the value under the specified operation.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     *
     * @param propKey The required property key.
     * @param op The required operation.
     * @param value  The required value.
     * @param options Options to optimize querying
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String propKey, String op, Object value, Map options) throws SQLException;

    /**
     * Loads all beans whose property matches the value under the specified operation.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     *
     * @param propKey The required property key.
     * @param op The required operation.
     * @param value  The required value.
     *
     * @return Map The typed dynamic beans keyed by their id
     *
     * @throws SQLException If the bean or any of its property type keys doesn't exist.
     **/
    Map loadTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String propKey, String op, Object value) throws SQLException;

    /**
     * Returns the set with the specified primary keys
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param ids The list of all keys for querying matching records.
     *
     * @return Set The records corresponding the specified keys
     *
     * @throws SQLException Specified by data access interface for all operations.
     */
    Set findTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, List ids) throws SQLException;

    /**
     * Returns the set matching the specified keys
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param keys The mapping of all keys of the beans
     *
     * @return Set The records corresponding the specified keys
     *
     * @throws SQLException Specified by data access interface for all operations.
     */
    Set findTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, Map keys) throws SQLException;

    /**
     * Returns the set matching the specified field value
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param key The field name.
     * @param value The field value
     *
     * @return Set The records corresponding the specified field value
     *
     * @throws SQLException Specified by data access interface for all operations.
     */
    Set findTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String key, Object value) throws SQLException;

    /**
     * Returns the total record count for the specified keys of the type.
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param ids The list of all keys for querying matching records.
     *
     * @return int The total record count for the specified keys.
     *
     * @throws SQLException Specified by data access interface for all operations.
     */
    int countTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, List ids) throws SQLException;

    /**
     * Returns count for the specified keys
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param ids The mapping of all keys for querying matching records.
     *
     * @return int The total record count for the specified keys.
     *
     * @throws SQLException Specified by data access interface for all operations.
     */
    int countTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, Map ids) throws SQLException;

    /**
     * Returns count for the specified field value
     *
     * @param conn The required provisioned connection
     * @param requestContext The request context (maybe <code>null</code>)
     * @param typeCtx The required type context for the bean type.
     * @param key The field name.
     * @param value The field value
     *
     * @return int The total record count for the specified field value.
     *
     * @throws SQLException Specified by data access interface for all operations.
     */
    int countTypedDynamicBeans(Connection conn, UserContext requestContext, DynamicBeanType typeCtx, String key, Object value) throws SQLException;

}
