package com.norvono.core.beans;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.handle.Handle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Primitive property types of the bean proxies: their wrappers, default values and conversions.
 */
final class PrimitiveTypes
{
    private static final Map WRAPPERS = new HashMap();
    private static final Map DEFAULTS = new HashMap();

    static {
        put(Boolean.TYPE, Boolean.class, Boolean.FALSE);
        put(Character.TYPE, Character.class, Character.valueOf('\0'));
        put(Byte.TYPE, Byte.class, Byte.valueOf((byte) 0));
        put(Short.TYPE, Short.class, Short.valueOf((short) 0));
        put(Integer.TYPE, Integer.class, Integer.valueOf(0));
        put(Long.TYPE, Long.class, Long.valueOf(0L));
        put(Float.TYPE, Float.class, Float.valueOf(0f));
        put(Double.TYPE, Double.class, Double.valueOf(0d));
    }

    private PrimitiveTypes()
    {
    }

    private static void put(Class primitive, Class wrapper, Object defaultValue)
    {
        WRAPPERS.put(primitive, wrapper);
        DEFAULTS.put(primitive, defaultValue);
    }

    /** 0 or false for a primitive type, else null. */
    static Object defaultValue(Class type)
    {
        return DEFAULTS.get(type);
    }

    /**
     * The value a primitive getter returns for a property holding null: the handle's own
     * primitive value (as IntegerHandle.getIntegerValue()) if it has one, else 0 or false.
     */
    static Object valueOf(Handle handle, Class primitive)
    {
        if (handle != null) {
            String name = "get" + ((Class) WRAPPERS.get(primitive)).getSimpleName() + "Value";
            try {
                Method m = handle.getClass().getMethod(name);
                if (m.getReturnType() == primitive) {
                    return m.invoke(handle);
                }
            } catch (NoSuchMethodException e) {
                // No primitive accessor: the default applies.
            } catch (Exception e) {
                throw new IllegalStateException("Failed to read the handle.  handle=[ " + handle + " ]", e);
            }
        }
        return DEFAULTS.get(primitive);
    }

    /**
     * Returns the value as one of the type: unchanged if it is one, a number or the text of a
     * number converted to a numeric type, a key or numeric ID to its enumeration constant.
     *
     * @throws ClassCastException       if the value is of another type.
     * @throws NumberFormatException    if a text is no number.
     */
    static Object coerce(Class type, Object value, String property)
        throws ClassCastException
    {
        Class wrapper = type.isPrimitive() ? (Class) WRAPPERS.get(type) : type;
        if (wrapper.isInstance(value)) return value;
        if (value instanceof String && Number.class.isAssignableFrom(wrapper)) {
            value = new java.math.BigDecimal(((String) value).trim());
        }
        // An enumeration column is read as its key or its numeric ID.
        if (EnumeratedConstant.class.isAssignableFrom(wrapper) && (value instanceof String || value instanceof Number)) {
            EnumerationProvider provider = EnumeratedConstant.getSealedProvider(wrapper);
            if (provider != null) {
                if (value instanceof Number) return provider.find(((Number) value).intValue());
                EnumeratedConstant constant = provider.lookup((String) value);
                // A column written as the numeric ID in text is read back as that text.
                return (constant != null) ? constant : provider.find(Integer.parseInt(((String) value).trim()));
            }
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (wrapper == Integer.class) return Integer.valueOf(n.intValue());
            if (wrapper == Long.class) return Long.valueOf(n.longValue());
            if (wrapper == Short.class) return Short.valueOf(n.shortValue());
            if (wrapper == Byte.class) return Byte.valueOf(n.byteValue());
            if (wrapper == Double.class) return Double.valueOf(n.doubleValue());
            if (wrapper == Float.class) return Float.valueOf(n.floatValue());
        }
        throw new ClassCastException("The value is not a " + type.getName() + ".  property=[ " + property
                + " ], value=[ " + value + " ], class=[ " + value.getClass().getName() + " ]");
    }
}
