/*
 * Declares the remote client contract of an EJB component that reads, checks, finds, counts,
 * creates, updates and deletes TypedDynamicBean records. Every operation takes a UserContext
 * first, and every operation except create and update then takes the DynamicBeanType it works on.
 * Create and update receive a TypedDynamicBean in that position instead. The methods come in two
 * families, generically named ones (getBean, getBeans, updateBeans and so on) and a narrower
 * TypedDynamicBean-named set, and each family is a ladder of overloads that drop trailing flags or
 * swap the filter's collection type. Because it extends EJBObject, every call can fail with
 * RemoteException, and the inherited remove() ends the component instance.
 */
package com.norvono.module.appengine.model.ejb;

import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * Remote view of the DynamicBeanManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteDynamicBeanManager extends EJBObject {

    /**
     * Takes neither a bean id nor a filter, so the only arguments that can affect the returned
     * String are the caller context and the bean type. Like the create, update and single-delete
     * calls, it declares no NullPointerException.
     */
    String getIdentityProperty(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws java.rmi.RemoteException;

    /**
     * Looks up one bean by its long id and returns the whole TypedDynamicBean. The extra
     * subSamplingPermitted flag is the only thing separating this from the shorter form below. The
     * signature does not fix whether an id that matches nothing yields null or an exception.
     */
    com.norvono.core.beans.TypedDynamicBean getBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean subSamplingPermitted)
        throws NullPointerException, java.rmi.RemoteException;

    com.norvono.core.beans.TypedDynamicBean getBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Mirrors getBean with the same arguments but answers only with a boolean. It is the cheaper
     * choice when the caller needs existence or access and not the bean's contents.
     */
    boolean checkBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean subSamplingPermitted)
        throws NullPointerException, java.rmi.RemoteException;

    boolean checkBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * The third argument chooses the filter shape: a List, a Map, a String nameField or a bare
     * boolean. A call such as getBeans(ctx, type, null) will not compile, because null fits the
     * List, Map and String forms equally and none is more specific. A cast on the null settles it.
     * The raw Map, List and Set types leave key and element types undeclared.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, java.util.Map optionsMap)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Differs from the form above only by dropping optionsMap. The interface itself fixes no
     * default for an omitted argument, so what the shorter overloads assume is up to the
     * implementation.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Takes no filter at all, so includeDeleted is the only narrowing the caller passes in.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Same ladder as the List forms, with filters given as a Map. A Map passed as the third
     * argument of getBeans therefore lands here as a filter and not as options.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, java.util.Map optionsMap)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Matches beans by one field name and a single value of any type. Overload resolution can skip
     * this form: getBeans(ctx, type, "f", true) picks the (String, boolean) form further down,
     * because that needs no boxing, so true becomes includeDeleted and not a value to match.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, java.util.Map optionsMap)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * With a List as the second argument, getBeans(ctx, type, "f", list) resolves to the (String,
     * List) form below, which is more specific than Object. To match a single value that happens
     * to be a List, it must be cast to Object.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Field name plus a List of filters, with the same optionsMap and includeDeleted ladder as the
     * other forms.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List filters, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List filters, java.util.Map optionsMap)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List filters, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List filters)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * The form a bare boolean after the field name resolves to, as traced above for getBeans(ctx,
     * type, "f", true).
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Field name combined with Map filters. This is what a Map in the fourth position selects over
     * the Object-valued name form.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map filters, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map filters, java.util.Map optionsMap)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map filters, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map filters)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Adds a nameFilter String between the field and the value. getBeans(ctx, type, "f", "x", map)
     * does not compile: the (String, Object, Map) form and the (String, String, Object) form both
     * apply, and neither is more specific. Casting the second string to Object or the map to
     * Object picks one of them.
     */
    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, java.util.Map optionsMap)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Returns a Set, where getBeans returns a Map, for the same kind of filter inputs. No
     * Map-filter form exists in this family.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * The Map here is named optionsMap. So findBeans(ctx, type, map) treats the map as options,
     * while getBeans(ctx, type, map) treats the same argument as filters.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Single field and value match. A boolean literal value still works, because the 5-argument
     * form with includeDeleted needs an explicit flag after the value.
     */
    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Counts with the same filter shapes as findBeans. The int result cannot represent counts
     * above Integer.MAX_VALUE.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters)
        throws NullPointerException, java.rmi.RemoteException;

    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * As with findBeans, a Map in third position is options, not filters.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * The Object parameter here is named nameFilter, although it sits where findBeans puts
     * nameValue.
     */
    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameFilter, boolean includeDeleted)
        throws NullPointerException, java.rmi.RemoteException;

    int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameFilter)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Returns a long, the same type the lookup and delete methods take as beanId. The bean's type
     * travels inside the TypedDynamicBean, not as a separate argument.
     */
    long createBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean)
        throws java.rmi.RemoteException;

    /**
     * The two flags are positional booleans, so updateBean(ctx, bean, true, false) sets
     * updateTimestamp and clears cacheUpdate. The interface gives no way to set cacheUpdate
     * without updateTimestamp.
     */
    boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, boolean cacheUpdate)
        throws java.rmi.RemoteException;

    boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp)
        throws java.rmi.RemoteException;

    boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean)
        throws java.rmi.RemoteException;

    /**
     * Applies one bean's values to a List of targets and returns an int, unlike the boolean of
     * updateBean.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans, boolean cacheUpdate)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * This form and the next differ only in whether the boolean comes before or after the List.
     * Both take the same values, and the order of arguments decides which one is called.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans, boolean updateTimestamp)
        throws NullPointerException, java.rmi.RemoteException;

    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * The Map-target form with a trailing boolean names it cacheUpdate. The List form at the same
     * position names it updateTimestamp, so the same call shape with a List or a Map passes the
     * flag under different names.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans, boolean cacheUpdate)
        throws NullPointerException, java.rmi.RemoteException;

    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans, boolean cacheUpdate)
        throws NullPointerException, java.rmi.RemoteException;

    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * updateBeans(ctx, bean, "n", true, false) does not compile. This form needs true boxed as the
     * match value, while the (String, boolean, Object) form below needs false boxed. Neither
     * signature is more specific, so the boolean value must be cast or wrapped explicitly.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue, boolean caseSensitive)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * With a boolean literal value, updateBeans(ctx, bean, "n", true) resolves here by boxing,
     * because every other four-argument form needs a List or Map. true is then matched as
     * Boolean.TRUE.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Puts caseSensitive before the match value, the reverse of the (String, Object, boolean) form
     * above, and adds cacheUpdate.
     */
    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue, boolean cacheUpdate)
        throws NullPointerException, java.rmi.RemoteException;

    int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Deletes by type and id with no mode flag. The two following forms make the soft or hard
     * choice explicit by parameter or by method name.
     */
    boolean deleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws java.rmi.RemoteException;

    boolean deleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean softDelete)
        throws java.rmi.RemoteException;

    boolean hardDeleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws java.rmi.RemoteException;

    /**
     * The only single-bean delete that declares IllegalArgumentException.
     */
    boolean softDeleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws IllegalArgumentException, java.rmi.RemoteException;

    /**
     * Targets given as a Set. deleteBeans(ctx, type, null) does not compile, because null fits the
     * Set, List and Map forms with none more specific.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans)
        throws java.rmi.RemoteException;

    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans, boolean softDelete)
        throws java.rmi.RemoteException;

    int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans)
        throws java.rmi.RemoteException;

    int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans)
        throws IllegalArgumentException, java.rmi.RemoteException;

    /**
     * The List form declares NullPointerException, which the Set form above does not. Unchecked
     * exceptions in a throws clause are not enforced by the compiler, so these clauses only
     * document.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans, boolean softDelete)
        throws NullPointerException, java.rmi.RemoteException;

    int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans)
        throws NullPointerException, IllegalArgumentException, java.rmi.RemoteException;

    /**
     * Map-target forms. Unlike the Set and List soft-delete forms, the Map softDeleteBeans
     * declares no IllegalArgumentException.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans, boolean softDelete)
        throws NullPointerException, java.rmi.RemoteException;

    int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * deleteBeans(ctx, type, "f", true) resolves here and deletes beans whose field equals
     * Boolean.TRUE. It does not soft-delete, because the five-argument form needs a value before
     * the softDelete flag.
     */
    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException, java.rmi.RemoteException;

    int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, boolean softDelete)
        throws NullPointerException, java.rmi.RemoteException;

    int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException, java.rmi.RemoteException;

    int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Start of the TypedDynamicBean-named family. It takes the same context, type and id as
     * getBean but offers no subSampling or includeDeleted flags.
     */
    com.norvono.core.beans.TypedDynamicBean getTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws NullPointerException, java.rmi.RemoteException;

    boolean checkTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * The filter parameter is named beanFilter here and options replaces optionsMap.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilter, java.util.Map options)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilter)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map beanFilter, java.util.Map options)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map beanFilter)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * getTypedDynamicBeans(ctx, type, "f", "x", map) is ambiguous for the same reason as in
     * getBeans. This (String, Object, Map) form and the (String, String, Object) form both apply,
     * so one argument needs a cast.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue, java.util.Map options)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * A List value selects this form over the Object-valued one above, since List is more specific
     * than Object.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List nameValue, java.util.Map options)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List nameValue)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map nameValue, java.util.Map options)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map nameValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Field name alone, with no value or filter argument.
     */
    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object nameValue, java.util.Map options)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object nameValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Unlike findBeans, a Map in third position here is named filters, not options.
     */
    java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters)
        throws NullPointerException, java.rmi.RemoteException;

    java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Counts with the same shapes as findTypedDynamicBeans, again as an int.
     */
    int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilters)
        throws NullPointerException, java.rmi.RemoteException;

    int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType)
        throws NullPointerException, java.rmi.RemoteException;

    int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters)
        throws NullPointerException, java.rmi.RemoteException;

    int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Same argument and result types as createBean.
     */
    long createTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean)
        throws java.rmi.RemoteException;

    boolean updateTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean)
        throws java.rmi.RemoteException;

    /**
     * Only updateTimestamp is exposed. This family has no cacheUpdate flag.
     */
    boolean updateTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp)
        throws java.rmi.RemoteException;

    /**
     * List and Map targets, each with or without updateTimestamp. The boolean comes before the
     * targets in both of its forms.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * updateTypedDynamicBeans(ctx, bean, "n", true) resolves here with Boolean.TRUE as the match
     * value, since the caseSensitive form below needs a fifth argument.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Unlike updateBeans, this family has no (String, Object, boolean) form, so a boolean literal
     * value with caseSensitive does not hit the ambiguity traced above.
     */
    int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * This family offers no soft or hard delete variant. A single delete takes only type and id.
     */
    boolean deleteTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId)
        throws java.rmi.RemoteException;

    /**
     * Set, List and Map targets again, so deleteTypedDynamicBeans(ctx, type, null) needs a cast to
     * compile.
     */
    int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans)
        throws java.rmi.RemoteException;

    int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans)
        throws NullPointerException, java.rmi.RemoteException;

    /**
     * Deletes by field and value. With no flag overload here, a boolean value simply boxes into
     * name.
     */
    int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name)
        throws NullPointerException, java.rmi.RemoteException;
}
