package com.norvono.core.beans;

import com.norvono.core.handle.Handle;
import com.norvono.core.handle.ObjectHandle;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.reflect.ConstructorCall;
import com.norvono.core.security.SecurityToken;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Makes the beans of a bean interface as {@link java.lang.reflect.Proxy} objects that keep their
 * property values in a map.  The interface extends {@link DynamicBean} and declares only getters
 * (<code>getX()</code>, <code>isX()</code> for boolean) and setters (<code>setX(value)</code>).
 *
 * <p>A property starts with the value of the initial value map, else <code>null</code>
 * (0 or <code>false</code> for a primitive).  A property named in the handle constructor map
 * keeps its value in the {@link Handle} that constructor makes: it may then hold <code>null</code>
 * as the handle allows, and its getter then returns the handle's own primitive value if it
 * has one.  Values are checked against the property type (the getter's, where the setter
 * takes another); a number, or the text of a number, is converted to a numeric property type.</p>
 */
public class SimpleBeanProxyFactory implements BeanProxyFactory
{
    private final Class beanInterface;
    private final Map initialValues;
    private final Map handleConstructors;

    public SimpleBeanProxyFactory(Class beanInterface)
        throws NullPointerException, IllegalArgumentException
    {
        this(beanInterface, null, null);
    }

    /**
     * @param beanInterface         the bean interface.
     * @param initialValues         property name to initial value, or <code>null</code>.
     * @param handleConstructors    property name to the {@link ConstructorCall} of its
     *                              {@link Handle}, or <code>null</code>.
     */
    public SimpleBeanProxyFactory(Class beanInterface, Map initialValues, Map handleConstructors)
        throws NullPointerException, IllegalArgumentException
    {
        BeanInfo.forInterface(beanInterface);
        this.beanInterface = beanInterface;
        this.initialValues = initialValues;
        this.handleConstructors = handleConstructors;
    }

    public Object create()
    {
        return create(null);
    }

    public Object create(SecurityToken token)
    {
        BeanInfo info = BeanInfo.forInterface(beanInterface);
        BeanProxyHandler handler = new BeanProxyHandler(beanInterface, token);

        for (Iterator i = info.descriptors.values().iterator(); i.hasNext();) {
            BeanPropertyDescriptor descriptor = (BeanPropertyDescriptor) i.next();
            Object call = (handleConstructors == null) ? null : handleConstructors.get(descriptor.name);
            if (call != null) {
                try {
                    handler.handles.put(descriptor.name, (Handle) ((ConstructorCall) call).newInstance());
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IllegalStateException("Failed to create the handle of the property.  property=[ "
                            + descriptor.name + " ]", e);
                }
            } else {
                handler.values.put(descriptor.name, PrimitiveTypes.defaultValue(descriptor.type));
            }
        }
        if (initialValues != null) {
            // Entries naming no property of the interface are left out.
            for (Iterator i = initialValues.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                BeanPropertyDescriptor descriptor = (BeanPropertyDescriptor) info.descriptors.get(entry.getKey());
                if (descriptor != null) {
                    handler.write(descriptor, entry.getValue());
                }
            }
        }
        return Proxy.newProxyInstance(beanInterface.getClassLoader(), new Class[] { beanInterface }, handler);
    }

    /**
     * Returns the handler of a bean this class made, or <code>null</code>.
     */
    static BeanProxyHandler getHandler(Object bean)
    {
        if (bean == null || !Proxy.isProxyClass(bean.getClass())) return null;
        InvocationHandler handler = Proxy.getInvocationHandler(bean);
        return (handler instanceof BeanProxyHandler) ? (BeanProxyHandler) handler : null;
    }

    /**
     * The properties of a bean interface, found once per interface.
     */
    static final class BeanInfo
    {
        private static final Map CACHE = new WeakHashMap();

        final SortedMap descriptors = new TreeMap();
        final Map getters = new HashMap();
        final Map setters = new HashMap();

        static synchronized BeanInfo forInterface(Class beanInterface)
            throws NullPointerException, IllegalArgumentException
        {
            if (beanInterface == null) {
                throw new NullPointerException("The specified bean interface cannot be null.");
            }
            BeanInfo info = (BeanInfo) CACHE.get(beanInterface);
            if (info == null) {
                info = new BeanInfo(beanInterface);
                CACHE.put(beanInterface, info);
            }
            return info;
        }

        private BeanInfo(Class beanInterface)
            throws IllegalArgumentException
        {
            if (!beanInterface.isInterface() || !DynamicBean.class.isAssignableFrom(beanInterface)) {
                throw new IllegalArgumentException("Not an interface extending DynamicBean.  class=[ "
                        + beanInterface.getName() + " ]");
            }
            Map types = new HashMap();
            Map readable = new HashMap();
            Map writable = new HashMap();
            Method[] methods = beanInterface.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                if (m.getDeclaringClass() == DynamicBean.class || Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                String name = m.getName();
                Class[] params = m.getParameterTypes();
                Class returnType = m.getReturnType();
                String property;
                Class type;
                if (params.length == 0 && name.startsWith("get") && name.length() > 3 && returnType != Void.TYPE) {
                    property = decapitalize(name.substring(3));
                    type = returnType;
                    getters.put(name, property);
                    readable.put(property, Boolean.TRUE);
                } else if (params.length == 0 && name.startsWith("is") && name.length() > 2 && returnType == Boolean.TYPE) {
                    property = decapitalize(name.substring(2));
                    type = returnType;
                    getters.put(name, property);
                    readable.put(property, Boolean.TRUE);
                } else if (params.length == 1 && name.startsWith("set") && name.length() > 3 && returnType == Void.TYPE) {
                    property = decapitalize(name.substring(3));
                    type = params[0];
                    setters.put(name, property);
                    writable.put(property, Boolean.TRUE);
                } else {
                    throw new IllegalArgumentException("Not a getter or setter.  method=[ " + m + " ]");
                }
                // Where the setter takes another type than the getter returns (AttributeData's
                // priorityID: int getter, String setter), the getter's type is kept and values are
                // converted to it.
                if (!types.containsKey(property) || params.length == 0) {
                    types.put(property, type);
                }
            }
            for (Iterator i = types.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                String property = (String) entry.getKey();
                descriptors.put(property, new BeanPropertyDescriptor(property, (Class) entry.getValue(),
                        readable.containsKey(property), writable.containsKey(property)));
            }
        }

        /** "Name" gives "name"; a name starting with two capitals, such as "DSNConfigID", stays. */
        private static String decapitalize(String name)
        {
            if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) {
                return name;
            }
            return Character.toLowerCase(name.charAt(0)) + name.substring(1);
        }
    }

    /**
     * The state of one bean: its values, its handles and the token it was made with (the token is
     * not serialized, so a copy of the bean opens nothing).
     */
    static final class BeanProxyHandler implements InvocationHandler, Serializable
    {
        private final Class beanInterface;
        final Map values = new HashMap();
        final Map handles = new HashMap();
        private transient SecurityToken token;
        private transient BeanInfo info;

        BeanProxyHandler(Class beanInterface, SecurityToken token)
        {
            this.beanInterface = beanInterface;
            this.token = token;
        }

        private BeanInfo info()
        {
            if (info == null) info = BeanInfo.forInterface(beanInterface);
            return info;
        }

        public Object invoke(Object proxy, Method method, Object[] args)
        {
            String name = method.getName();
            int count = (args == null) ? 0 : args.length;

            if (method.getDeclaringClass() == Object.class) {
                if (name.equals("equals")) return Boolean.valueOf(isEqual(args[0]));
                if (name.equals("hashCode")) return Integer.valueOf(beanInterface.hashCode() * 31 + currentValues().hashCode());
                return beanInterface.getName() + currentValues();
            }
            if (method.getDeclaringClass() == DynamicBean.class) {
                if (name.equals("beanDescriptor")) return new DynamicBeanDescriptor(info().descriptors);
                if (name.equals("beanProperties")) return beanProperties((DynamicBean) proxy);
                if (name.equals("getValue")) return getValue((String) args[0]);
                if (count == 2) setValue(null, (String) args[0], args[1]);
                else setValue((SecurityToken) args[0], (String) args[1], args[2]);
                return null;
            }
            if (count == 0) {
                String property = (String) info().getters.get(name);
                if (property != null) {
                    Object value = read(property);
                    if (value == null && method.getReturnType().isPrimitive()) {
                        value = PrimitiveTypes.valueOf((Handle) handles.get(property), method.getReturnType());
                    }
                    return value;
                }
            } else if (count == 1) {
                String property = (String) info().setters.get(name);
                if (property != null) {
                    write((BeanPropertyDescriptor) info().descriptors.get(property), args[0]);
                    return null;
                }
            }
            throw new UnsupportedOperationException("Not a property method.  method=[ " + method + " ]");
        }

        private Map beanProperties(DynamicBean bean)
        {
            SortedMap properties = new TreeMap();
            for (Iterator i = info().descriptors.values().iterator(); i.hasNext();) {
                BeanPropertyDescriptor descriptor = (BeanPropertyDescriptor) i.next();
                properties.put(descriptor.name, new BeanProperty(bean, descriptor));
            }
            return Collections.unmodifiableSortedMap(properties);
        }

        private BeanPropertyDescriptor descriptor(String name)
        {
            if (name == null) {
                throw new NullPointerException("The specified property name cannot be null.");
            }
            BeanPropertyDescriptor descriptor = (BeanPropertyDescriptor) info().descriptors.get(name);
            if (descriptor == null) {
                throw new UnknownPropertyException("Unknown property.  name=[ " + name
                        + " ], bean=[ " + beanInterface.getName() + " ]");
            }
            return descriptor;
        }

        Object getValue(String name)
        {
            if (!descriptor(name).readable) {
                throw new PropertyNotReadableException("The property has no getter.  name=[ " + name + " ]");
            }
            return read(name);
        }

        private void setValue(SecurityToken caller, String name, Object value)
        {
            BeanPropertyDescriptor descriptor = descriptor(name);
            if (!descriptor.writable && (caller == null || caller != token)) {
                throw new PropertyNotWritableException("The property has no setter.  name=[ " + name + " ]");
            }
            write(descriptor, value);
        }

        private Object read(String name)
        {
            Handle handle = (Handle) handles.get(name);
            return (handle != null) ? handle.getValue() : values.get(name);
        }

        /**
         * Stores a value: in the property's handle if it has one, else checked against (and, for
         * a number, converted to) the property type.
         */
        void write(BeanPropertyDescriptor descriptor, Object value)
        {
            Handle handle = (Handle) handles.get(descriptor.name);
            if (handle != null) {
                handle.setValue(value);
            } else if (value == null) {
                if (descriptor.type.isPrimitive()) {
                    throw new NullPointerException("The property cannot be null.  name=[ " + descriptor.name + " ]");
                }
                values.put(descriptor.name, null);
            } else {
                values.put(descriptor.name, PrimitiveTypes.coerce(descriptor.type, value, descriptor.name));
            }
        }

        /**
         * The property's handle, or a handle over its current value.
         */
        ReadableHandle getReadableHandle(String name)
        {
            Handle handle = (Handle) handles.get(name);
            return (handle != null) ? (ReadableHandle) handle : new ObjectHandle(getValue(name));
        }

        private Map currentValues()
        {
            Map current = new TreeMap();
            for (Iterator i = info().descriptors.keySet().iterator(); i.hasNext();) {
                String name = (String) i.next();
                current.put(name, read(name));
            }
            return current;
        }

        private boolean isEqual(Object other)
        {
            BeanProxyHandler that = getHandler(other);
            if (that == this) return true;
            return that != null && that.beanInterface == beanInterface && that.currentValues().equals(currentValues());
        }
    }
}
