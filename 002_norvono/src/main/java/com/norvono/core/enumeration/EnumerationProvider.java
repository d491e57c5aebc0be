package com.norvono.core.enumeration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The values of one enumeration (or a part of them), looked up by key and by numeric ID.
 * lookup answers <code>null</code> for an unknown key or ID, find throws.
 */
public final class EnumerationProvider implements Serializable {

    private final Class valueType;
    private final List valueList;
    private final Map keyMap;
    private final Map idMap;

    /**
     * @throws IllegalStateException    Two values share a key or a numeric ID.
     */
    EnumerationProvider(Class valueType, List values) throws IllegalStateException {
        this.valueType = valueType;
        valueList = Collections.unmodifiableList(values);
        keyMap = new HashMap();
        idMap = new HashMap();
        for (Iterator it = values.iterator(); it.hasNext(); ) {
            EnumeratedConstant c = (EnumeratedConstant) it.next();
            Object byKey = keyMap.put(c.getKey(), c);
            Object byID = idMap.put(Integer.valueOf(c.getNumericID()), c);
            if ((byKey != null) || (byID != null)) {
                throw new IllegalStateException(
                    "Two constants share a key or an ID.  class=[ " + valueType.getName()
                        + " ], key=[ " + c.getKey() + " ], id=[ " + c.getNumericID() + " ]"
                );
            }
        }
    }

    public EnumeratedConstant lookup(String key) {
        return (key == null) ? null : (EnumeratedConstant) keyMap.get(key);
    }

    public EnumeratedConstant lookup(int id) {
        return (EnumeratedConstant) idMap.get(Integer.valueOf(id));
    }

    public EnumeratedConstant find(String key) throws NullPointerException, IllegalArgumentException {
        if (key == null) {
            throw new NullPointerException("The specified key may not be null.");
        }
        EnumeratedConstant c = lookup(key);
        if (c == null) {
            throw new IllegalArgumentException(
                "Unrecognized key.  class=[ " + valueType.getName() + " ], key=[ " + key + " ]"
            );
        }
        return c;
    }

    public EnumeratedConstant find(int id) throws IllegalArgumentException {
        EnumeratedConstant c = lookup(id);
        if (c == null) {
            throw new IllegalArgumentException(
                "Unrecognized ID.  class=[ " + valueType.getName() + " ], id=[ " + id + " ]"
            );
        }
        return c;
    }

    /**
     * The values in declaration order; read-only.
     */
    public List getValueList() {
        return valueList;
    }

    public Class getValueType() {
        return valueType;
    }

    /**
     * A provider of the given values of this one, in this one's order.
     *
     * @throws IllegalArgumentException A value is not one of this provider's.
     */
    public EnumerationProvider inclusiveSubProvider(Set values)
    throws NullPointerException, IllegalArgumentException {
        assertMembers(values);
        List sub = new ArrayList(valueList);
        sub.retainAll(values);
        return new EnumerationProvider(valueType, sub);
    }

    /**
     * A provider of this one's values without the given ones.
     *
     * @throws IllegalArgumentException A value is not one of this provider's.
     */
    public EnumerationProvider exclusiveSubProvider(Set values)
    throws NullPointerException, IllegalArgumentException {
        assertMembers(values);
        List sub = new ArrayList(valueList);
        sub.removeAll(values);
        return new EnumerationProvider(valueType, sub);
    }

    public EnumerationProvider exclusiveSubProvider(EnumeratedConstant value)
    throws NullPointerException, IllegalArgumentException {
        return exclusiveSubProvider(Collections.singleton(value));
    }

    private void assertMembers(Collection values) throws NullPointerException, IllegalArgumentException {
        for (Iterator it = values.iterator(); it.hasNext(); ) {
            Object value = it.next();
            if (!valueList.contains(value)) {
                throw new IllegalArgumentException(
                    "The value is not part of this enumeration.  class=[ " + valueType.getName()
                        + " ], value=[ " + value + " ]"
                );
            }
        }
    }

    public String toString() {
        return valueType.getName() + valueList;
    }
}
