package com.norvono.core.enumeration;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.io.InvalidObjectException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the type-safe enumerations. Each subclass creates its constants as public static final
 * fields and then seals them with sealEnumeration, which gathers them into the provider that
 * looks them up by key and by numeric ID. No constant of a sealed class may be created after
 * that, and a deserialized constant resolves to the sealed instance.
 */
public abstract class EnumeratedConstant implements Comparable, Serializable {

    /**
     * Sealed providers by enumeration class.
     */
    private static final Map SEALED = new HashMap();

    private final String key;
    private final int numericID;

    protected EnumeratedConstant(String key, int numericID)
    throws NullPointerException, IllegalStateException {
        if (key == null) {
            throw new NullPointerException("The specified key may not be null.");
        }
        synchronized (SEALED) {
            if (SEALED.containsKey(getClass())) {
                throw new IllegalStateException(
                    "The enumeration has been sealed.  class=[ " + getClass().getName()
                        + " ], key=[ " + key + " ]"
                );
            }
        }
        this.key = key;
        this.numericID = numericID;
    }

    public String getKey() {
        return key;
    }

    public int getNumericID() {
        return numericID;
    }

    /**
     * Orders constants of one enumeration by numeric ID.
     *
     * @throws ClassCastException   The object is not a constant of the same class.
     */
    public int compareTo(Object o) throws ClassCastException {
        EnumeratedConstant other = (EnumeratedConstant) o;
        if (other.getClass() != getClass()) {
            throw new ClassCastException(
                "Cannot compare constants of different enumerations.  this=[ "
                    + getClass().getName() + " ], other=[ " + other.getClass().getName() + " ]"
            );
        }
        return (numericID < other.numericID) ? -1 : ((numericID == other.numericID) ? 0 : 1);
    }

    public String toString() {
        return key;
    }

    /**
     * Returns the sealed instance with this constant's numeric ID.
     */
    protected Object readResolve() throws ObjectStreamException {
        EnumerationProvider provider = getSealedProvider(getClass());
        EnumeratedConstant constant = (provider == null) ? null : provider.lookup(numericID);
        if (constant == null) {
            throw new InvalidObjectException(
                "Unrecognized enumerated constant.  class=[ " + getClass().getName()
                    + " ], key=[ " + key + " ], id=[ " + numericID + " ]"
            );
        }
        return constant;
    }

    /**
     * Gathers the public static final constants that the class declares, in declaration order,
     * into its provider. Called once by each enumeration, after all of its constants.
     *
     * @throws IllegalStateException    The class was sealed already, or two constants share a
     *                                  key or a numeric ID.
     */
    protected static EnumerationProvider sealEnumeration(Class enumClass)
    throws NullPointerException, IllegalArgumentException, IllegalStateException {
        if (enumClass == null) {
            throw new NullPointerException("The specified class may not be null.");
        }
        if (!EnumeratedConstant.class.isAssignableFrom(enumClass)) {
            throw new IllegalArgumentException(
                "The specified class is not an enumeration.  class=[ " + enumClass.getName() + " ]"
            );
        }
        Set constants = new LinkedHashSet();
        Field[] fields = enumClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            int mod = fields[i].getModifiers();
            if (Modifier.isPublic(mod) && Modifier.isStatic(mod) && Modifier.isFinal(mod)
                && enumClass.isAssignableFrom(fields[i].getType())) {
                try {
                    Object value = fields[i].get(null);
                    if (value != null) {
                        constants.add(value);
                    }
                }
                catch (IllegalAccessException e) {
                    throw new IllegalStateException(
                        "Cannot read constant.  field=[ " + fields[i] + " ]"
                    );
                }
            }
        }
        EnumerationProvider provider = new EnumerationProvider(enumClass, new ArrayList(constants));
        synchronized (SEALED) {
            if (SEALED.containsKey(enumClass)) {
                throw new IllegalStateException(
                    "The enumeration has already been sealed.  class=[ " + enumClass.getName() + " ]"
                );
            }
            SEALED.put(enumClass, provider);
        }
        return provider;
    }

    /**
     * Returns the provider sealed for the class, initializing the class first; <code>null</code>
     * when the class sealed none.
     */
    public static EnumerationProvider getSealedProvider(Class enumClass) {
        try {
            Class.forName(enumClass.getName(), true, enumClass.getClassLoader());
        }
        catch (ClassNotFoundException e) {
            return null;
        }
        synchronized (SEALED) {
            return (EnumerationProvider) SEALED.get(enumClass);
        }
    }

    /**
     * Encodes a provider as "&lt;class name&gt;:&lt;id&gt;,&lt;id&gt;...", listing the numeric IDs
     * of its values; parseProvider reads it back.
     */
    public static String encodeProvider(EnumerationProvider provider) throws NullPointerException {
        StringBuffer buf = new StringBuffer(provider.getValueType().getName()).append(':');
        for (Iterator it = provider.getValueList().iterator(); it.hasNext(); ) {
            buf.append(((EnumeratedConstant) it.next()).getNumericID());
            if (it.hasNext()) {
                buf.append(',');
            }
        }
        return buf.toString();
    }

    /**
     * Reads a provider written by encodeProvider: the sealed provider of the class, narrowed to
     * the listed values when they are not all of them.
     */
    public static EnumerationProvider parseProvider(String text)
    throws NullPointerException, IllegalArgumentException {
        int colon = text.indexOf(':');
        if (colon < 0) {
            throw new IllegalArgumentException(
                "The specified text is not an encoded provider.  text=[ " + text + " ]"
            );
        }
        String className = text.substring(0, colon).trim();
        EnumerationProvider provider;
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                loader = EnumeratedConstant.class.getClassLoader();
            }
            provider = getSealedProvider(Class.forName(className, false, loader));
        }
        catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(
                "Unrecognized enumeration class.  text=[ " + text + " ]", e
            );
        }
        if (provider == null) {
            throw new IllegalArgumentException(
                "The class is not a sealed enumeration.  text=[ " + text + " ]"
            );
        }
        Set values = new LinkedHashSet();
        StringTokenizer tokens = new StringTokenizer(text.substring(colon + 1), ",");
        while (tokens.hasMoreTokens()) {
            values.add(provider.find(Integer.parseInt(tokens.nextToken().trim())));
        }
        List all = provider.getValueList();
        if ((values.size() == all.size()) && values.containsAll(all)) {
            return provider;
        }
        return provider.inclusiveSubProvider(values);
    }
}
