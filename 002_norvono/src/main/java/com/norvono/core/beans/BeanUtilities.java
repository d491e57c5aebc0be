package com.norvono.core.beans;

import com.norvono.core.handle.ObjectHandle;
import com.norvono.core.security.SecurityToken;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Helpers for beans.
 */
public final class BeanUtilities
{
    private BeanUtilities()
    {
    }

    /**
     * Creates a bean of the bean interface (see {@link SimpleBeanProxyFactory}).
     *
     * @param beanInterface     an interface extending {@link DynamicBean}.
     * @param initialValues     property name to initial value, or <code>null</code>.
     * @param token             the token that opens the properties without setters, or
     *                          <code>null</code>.
     */
    public static Object newBeanProxy(Class beanInterface, Map initialValues, SecurityToken token)
        throws NullPointerException, IllegalArgumentException
    {
        return new SimpleBeanProxyFactory(beanInterface, initialValues, null).create(token);
    }

    /**
     * Reads a property expression (see {@link Getter}: "a.b", "list[2]", "map(\"key\")")
     * from the object; <code>null</code> as soon as a step finds nothing.
     */
    public static Object getProperty(Object target, String expression)
        throws NullPointerException, IllegalArgumentException
    {
        List getters = Getter.parseGetters(expression);
        Object value = target;
        for (Iterator i = getters.iterator(); i.hasNext() && value != null;) {
            value = ((Getter) i.next()).getProperty(value);
        }
        return value;
    }

    /**
     * Returns, by name, a {@link com.norvono.core.handle.ReadableHandle} over each of the named
     * properties the bean can read: the property's own handle if it keeps its value in one.
     * Names the bean does not know or cannot read are left out.
     */
    public static Map getReadablePropertyHandles(DynamicBean bean, Set names)
        throws NullPointerException
    {
        SimpleBeanProxyFactory.BeanProxyHandler handler = SimpleBeanProxyFactory.getHandler(bean);
        DynamicBeanDescriptor descriptor = bean.beanDescriptor();
        Map handles = new TreeMap();
        for (Iterator i = names.iterator(); i.hasNext();) {
            String name = (String) i.next();
            try {
                if (!descriptor.isReadable(name)) continue;
            } catch (UnknownPropertyException e) {
                continue;
            }
            handles.put(name, (handler != null) ? handler.getReadableHandle(name) : new ObjectHandle(bean.getValue(name)));
        }
        return handles;
    }
}
