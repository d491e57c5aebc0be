package com.norvono.core.sql.statement;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the keys of a SELECT column map: column names without a table (Strings) before
 * SQLPropertyKeys, each kind in its natural order.
 */
public final class SQLPropertyComparator implements Comparator, Serializable {

    public static final SQLPropertyComparator ASCENDING_STRINGS_FIRST = new SQLPropertyComparator();

    private SQLPropertyComparator() {
        super();
    }

    public int compare(Object o1, Object o2) {
        boolean string1 = o1 instanceof String;
        boolean string2 = o2 instanceof String;
        if (string1 != string2) {
            return string1 ? -1 : 1;
        }
        return ((Comparable) o1).compareTo(o2);
    }

    /**
     * Keeps the single instance on deserialization.
     */
    private Object readResolve() {
        return ASCENDING_STRINGS_FIRST;
    }
}
