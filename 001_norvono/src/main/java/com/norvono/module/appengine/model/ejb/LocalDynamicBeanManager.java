/*
 * Declares the in-process operations on dynamic beans of a DynamicBeanType, each taking a
 * UserContext first. They cover an identity-property lookup, single-bean get and check by long ID,
 * and getBeans, findBeans and countBeans query families. Create, update and delete families
 * follow, with delete offered as plain, hard and soft variants, and a parallel TypedDynamic set
 * with fewer overloads. Overloads differ in how the selection is given: a List or Map of filters,
 * a name field with a value, or a name field with a name filter and a value, often followed by an
 * options Map and trailing booleans. Results are raw Map, Set, int, long or boolean values with no
 * element types.
 */
package com.norvono.module.appengine.model.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the DynamicBeanManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalDynamicBeanManager extends EJBLocalObject {

    /**
     * The only query here that takes no selection at all; it returns a String for the bean type
     * and declares no exception.
     */
    String getIdentityProperty(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType);

    /**
     * Single-bean read by long ID. The subSamplingPermitted flag is the one argument this form has
     * beyond the overload below.
     */
    com.norvono.core.beans.TypedDynamicBean getBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean subSamplingPermitted)
        throws NullPointerException;

    /**
     * Form without subSamplingPermitted. NullPointerException is unchecked, so the throws clause
     * places no duty to catch or declare on callers.
     */
    com.norvono.core.beans.TypedDynamicBean getBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws NullPointerException;

    /**
     * Boolean counterpart of getBean, taking the same ID and flag, so a caller can test for a bean
     * without receiving one.
     */
    boolean checkBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean subSamplingPermitted)
        throws NullPointerException;

    /**
     * The same test without the flag.
     */
    boolean checkBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws NullPointerException;

    /**
     * Fullest List-filter form, taking filters, an options Map and includeDeleted. The overloads
     * after it drop trailing arguments one by one, down to the type alone.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException;

    /**
     * List filters with options and no includeDeleted argument.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, java.util.Map optionsMap)
        throws NullPointerException;

    /**
     * List filters with includeDeleted and no options Map.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted)
        throws NullPointerException;

    /**
     * A null literal passed as filters here does not compile. It matches this List form, the Map
     * form and the String nameField form alike, and none of them is more specific, so cast the
     * null to the intended type.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters)
        throws NullPointerException;

    /**
     * Selects by type alone, with only the includeDeleted flag.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Plain by-type form with every optional argument left out.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException;

    /**
     * Map-filter family, with one overload for each List form above. The static type of the
     * filters argument, not its runtime class, decides at compile time which family a call
     * reaches.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Map filters with options and no includeDeleted argument.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, java.util.Map optionsMap)
        throws NullPointerException;

    /**
     * Map filters with includeDeleted and no options Map.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Map filters alone.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters)
        throws NullPointerException;

    /**
     * Name-field family, selecting by nameField and a value typed Object. Because List and Map are
     * more specific than Object, a value whose static type is List or Map binds to the List or Map
     * overloads in the same position. Cast it to Object to reach this form.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Name and value with options; see the five-argument nameFilter form below for a call shape
     * that matches both.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, java.util.Map optionsMap)
        throws NullPointerException;

    /**
     * Name and value with includeDeleted and no options Map.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, boolean includeDeleted)
        throws NullPointerException;

    /**
     * A primitive boolean passed as name binds to the nameField and includeDeleted overload
     * instead, because that one applies without boxing. Pass Boolean.TRUE, or cast to Object, to
     * select by a boolean value.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException;

    /**
     * Name field paired with a List of filters, with the same optional tail as the Object-value
     * form.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List filters, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Name field and List filters with options only.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List filters, java.util.Map optionsMap)
        throws NullPointerException;

    /**
     * Name field and List filters with includeDeleted only.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List filters, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Name field and List filters with neither optional argument.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List filters)
        throws NullPointerException;

    /**
     * Name field with only includeDeleted; a primitive boolean in this position always lands here
     * rather than on the Object-value form.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Name field alone, with no value or filter.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField)
        throws NullPointerException;

    /**
     * Name field paired with a Map of filters, mirroring the List forms above it.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map filters, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Name field and Map filters with options only.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map filters, java.util.Map optionsMap)
        throws NullPointerException;

    /**
     * Name field and Map filters with includeDeleted only.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map filters, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Name field and Map filters with neither optional argument.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map filters)
        throws NullPointerException;

    /**
     * Three-part selection: nameField, a String nameFilter and the Object name, followed by the
     * usual optional tail.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException;

    /**
     * A call whose two arguments after nameField are a String and a Map-typed value matches both
     * this and the Object-value-plus-options form. Neither is more specific, so the call fails to
     * compile; cast one argument to pick a form.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, java.util.Map optionsMap)
        throws NullPointerException;

    /**
     * The same collision arises with the includeDeleted variants when a String and a Map follow
     * nameField and a boolean ends the call.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Three-part selection with no optional arguments.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name)
        throws NullPointerException;

    /**
     * findBeans returns a Set where getBeans returns a Map, over List, options or name-value
     * selections. It has no Map-filter form.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted)
        throws NullPointerException;

    /**
     * List filters without includeDeleted.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters)
        throws NullPointerException;

    /**
     * By type with only includeDeleted.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted)
        throws NullPointerException;

    /**
     * By type alone.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException;

    /**
     * The Map in this position is optionsMap, whereas getBeans takes filters in the same position,
     * so moving a call between the two families changes what the Map means.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Options only, without includeDeleted.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap)
        throws NullPointerException;

    /**
     * Name field and an Object value, the only name-based form of findBeans; no List or Map
     * overload competes in this position.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Name-value selection without includeDeleted.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue)
        throws NullPointerException;

    /**
     * countBeans returns an int over the same selections as findBeans, and its lone Map is again
     * optionsMap.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted)
        throws NullPointerException;

    /**
     * List filters without includeDeleted.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters)
        throws NullPointerException;

    /**
     * By type with only includeDeleted.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted)
        throws NullPointerException;

    /**
     * By type alone.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException;

    /**
     * Options Map with includeDeleted.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Options Map alone.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap)
        throws NullPointerException;

    /**
     * The Object value is named nameFilter here but sits where findBeans has nameValue.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameFilter, boolean includeDeleted)
        throws NullPointerException;

    /**
     * Name-value count without includeDeleted.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameFilter)
        throws NullPointerException;

    /**
     * Takes the bean alone, with no separate DynamicBeanType argument. It returns a long, the type
     * that the ID-based get, check and delete methods take, and declares no exception.
     */
    long createBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean);

    /**
     * Fullest single-bean update, with updateTimestamp and cacheUpdate flags; the two overloads
     * after it drop the flags from the right. It returns a boolean, whereas updateBeans returns an
     * int.
     */
    boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, boolean cacheUpdate);

    /**
     * Update with updateTimestamp only.
     */
    boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp);

    /**
     * Update with neither flag.
     */
    boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean);

    /**
     * Bulk update that applies one bean to targets given as a List, a Map, or a matchName with a
     * value, and returns an int.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans, boolean cacheUpdate)
        throws NullPointerException;

    /**
     * List target with updateTimestamp before it.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans)
        throws NullPointerException;

    /**
     * Same arguments as the form above with the boolean and the List swapped. Argument order alone
     * selects between them, and in both the boolean is updateTimestamp.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans, boolean updateTimestamp)
        throws NullPointerException;

    /**
     * List target with no flags.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans)
        throws NullPointerException;

    /**
     * In this Map-target form the lone boolean is cacheUpdate, placed after the Map. In the next
     * pair updateTimestamp comes before the Map, so a boolean before the Map sets updateTimestamp
     * and a boolean after it sets cacheUpdate.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans, boolean cacheUpdate)
        throws NullPointerException;

    /**
     * Map target with no flags.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans)
        throws NullPointerException;

    /**
     * Map target with updateTimestamp first and cacheUpdate last.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans, boolean cacheUpdate)
        throws NullPointerException;

    /**
     * Map target with updateTimestamp only.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans)
        throws NullPointerException;

    /**
     * Match-based update by matchName and matchValue, with caseSensitive last. In the next pair
     * that flag comes third, so a call with two primitive booleans after matchName matches both
     * shapes only through boxing and does not compile.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue, boolean caseSensitive)
        throws NullPointerException;

    /**
     * Match with no flags.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue)
        throws NullPointerException;

    /**
     * The only match-based form that takes cacheUpdate, as its last argument.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue, boolean cacheUpdate)
        throws NullPointerException;

    /**
     * caseSensitive placed before matchValue.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue)
        throws NullPointerException;

    /**
     * Deletes one bean by type and ID. The softDelete flag, hardDeleteBean and softDeleteBean are
     * the explicit alternatives.
     */
    boolean deleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId);

    /**
     * Chooses between soft and hard delete with a flag.
     */
    boolean deleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean softDelete);

    /**
     * Hard delete, declaring no exception.
     */
    boolean hardDeleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId);

    /**
     * Of the single-bean deletes, only this one declares IllegalArgumentException. That exception
     * is unchecked, so callers need not catch it.
     */
    boolean softDeleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws IllegalArgumentException;

    /**
     * Set-target deletes declare no NullPointerException, while the List, Map and name-value forms
     * below do.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans);

    /**
     * Set target with the softDelete flag.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans, boolean softDelete);

    /**
     * Hard delete of a Set of targets.
     */
    int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans);

    /**
     * softDeleteBeans declares IllegalArgumentException only in its Set and List forms; the Map
     * and name-value forms declare only NullPointerException.
     */
    int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans)
        throws IllegalArgumentException;

    /**
     * List-target delete family, with the same four variants as the Set family: plain, softDelete
     * flag, hard and soft.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans)
        throws NullPointerException;

    /**
     * List target with the softDelete flag.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans, boolean softDelete)
        throws NullPointerException;

    /**
     * Hard delete of a List of targets.
     */
    int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans)
        throws NullPointerException;

    /**
     * Soft delete of a List of targets.
     */
    int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans)
        throws NullPointerException, IllegalArgumentException;

    /**
     * Map-target delete family, again plain, softDelete flag, hard and soft.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans)
        throws NullPointerException;

    /**
     * Map target with the softDelete flag.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans, boolean softDelete)
        throws NullPointerException;

    /**
     * Hard delete of a Map of targets.
     */
    int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans)
        throws NullPointerException;

    /**
     * Soft delete of a Map of targets.
     */
    int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans)
        throws NullPointerException;

    /**
     * Delete by nameField and value. Unlike getBeans, it has no includeDeleted or options
     * variants.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException;

    /**
     * Name and value with the softDelete flag.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, boolean softDelete)
        throws NullPointerException;

    /**
     * Hard delete by name and value.
     */
    int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException;

    /**
     * Soft delete by name and value.
     */
    int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException;

    /**
     * Start of the typed family: ID-based get and check with no subSamplingPermitted. No typed
     * query anywhere takes includeDeleted.
     */
    com.norvono.core.beans.TypedDynamicBean getTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws NullPointerException;

    /**
     * Typed existence test by ID.
     */
    boolean checkTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws NullPointerException;

    /**
     * List form taking beanFilter and an options Map.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilter, java.util.Map options)
        throws NullPointerException;

    /**
     * As with getBeans, a null literal here matches the List, Map and String three-argument forms
     * equally and must be cast.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilter)
        throws NullPointerException;

    /**
     * By type alone.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException;

    /**
     * Map filter with options.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map beanFilter, java.util.Map options)
        throws NullPointerException;

    /**
     * Map filter alone.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map beanFilter)
        throws NullPointerException;

    /**
     * Name-field forms take the value as Object, List or Map. The static type of the value picks
     * the overload, so a List value reaches the List form, not this Object one.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue, java.util.Map options)
        throws NullPointerException;

    /**
     * Name and Object value without options.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue)
        throws NullPointerException;

    /**
     * Name with a List value and options.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List nameValue, java.util.Map options)
        throws NullPointerException;

    /**
     * Name with a List value.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List nameValue)
        throws NullPointerException;

    /**
     * Name with a Map value and options.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map nameValue, java.util.Map options)
        throws NullPointerException;

    /**
     * Name with a Map value.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map nameValue)
        throws NullPointerException;

    /**
     * Name field alone.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField)
        throws NullPointerException;

    /**
     * Three-part typed selection with options.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object nameValue, java.util.Map options)
        throws NullPointerException;

    /**
     * As in getBeans, a String followed by a Map-typed value after nameField matches both this and
     * the Object-value-plus-options form, and the call does not compile.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object nameValue)
        throws NullPointerException;

    /**
     * Returns a Set. Here the Map overload takes filters, unlike findBeans, where the Map is
     * optionsMap.
     */
    java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters)
        throws NullPointerException;

    /**
     * By type alone.
     */
    java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException;

    /**
     * Map of filters.
     */
    java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters)
        throws NullPointerException;

    /**
     * Name and Object value.
     */
    java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue)
        throws NullPointerException;

    /**
     * Mirrors findTypedDynamicBeans with an int result, and the Map is again filters.
     */
    int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilters)
        throws NullPointerException;

    /**
     * By type alone.
     */
    int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException;

    /**
     * Map of filters.
     */
    int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters)
        throws NullPointerException;

    /**
     * Name and Object value.
     */
    int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue)
        throws NullPointerException;

    /**
     * Typed create, with the same shape and long result as createBean.
     */
    long createTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean);

    /**
     * Typed update has no cacheUpdate flag in any form.
     */
    boolean updateTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean);

    /**
     * Typed update with updateTimestamp.
     */
    boolean updateTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp);

    /**
     * List target with updateTimestamp before it. There is no swapped-order overload here, unlike
     * updateBeans.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans)
        throws NullPointerException;

    /**
     * List target with no flag.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans)
        throws NullPointerException;

    /**
     * Map target with no flag.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans)
        throws NullPointerException;

    /**
     * As in updateBeans, a boolean placed before the Map is updateTimestamp.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans)
        throws NullPointerException;

    /**
     * Match by name and value with no flag.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue)
        throws NullPointerException;

    /**
     * The only typed update that takes caseSensitive, placed before matchValue.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue)
        throws NullPointerException;

    /**
     * Typed deletes have no softDelete flag and no hard or soft variants.
     */
    boolean deleteTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId);

    /**
     * The Set form declares no NullPointerException, while the List, Map and name-value forms do.
     */
    int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans);

    /**
     * Deletes a List of targets.
     */
    int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans)
        throws NullPointerException;

    /**
     * Deletes a Map of targets.
     */
    int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans)
        throws NullPointerException;

    /**
     * Deletes by name field and value.
     */
    int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException;
}
