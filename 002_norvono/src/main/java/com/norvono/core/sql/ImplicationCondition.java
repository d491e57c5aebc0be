package com.norvono.core.sql;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * When the properties a table implies on insert or update are added to a statement: always (no
 * argument, or type ALWAYS), whenever the statement writes any property (type ANY_PROPERTY, so a
 * statement with nothing to write stays empty), or when it writes a given property. Conditions
 * order by type, the property conditions last by property name.
 */
public final class ImplicationCondition implements Comparable, Serializable {

    /** The condition type that holds for every statement. */
    public static final int ALWAYS = 0;

    /** The condition type that holds for every statement writing at least one property. */
    public static final int ANY_PROPERTY = 1;

    private static final int PROPERTY = 2;

    private int type;

    private String property;

    public ImplicationCondition() {
        this(ALWAYS);
    }

    public ImplicationCondition(int conditionType) throws IllegalArgumentException {
        if (conditionType != ALWAYS && conditionType != ANY_PROPERTY) {
            throw new IllegalArgumentException(
                "Unknown implication condition type.  type=[ " + conditionType + " ]");
        }
        this.type = conditionType;
        this.property = null;
    }

    public ImplicationCondition(String property) throws NullPointerException {
        if (property == null) {
            throw new NullPointerException("The specified property cannot be null.");
        }
        this.type = PROPERTY;
        this.property = property;
    }

    /**
     * The properties a statement must write for the condition to hold.
     */
    public Collection getPrerequisites() {
        return property == null ? Collections.EMPTY_SET : Collections.singleton(property);
    }

    public boolean isSatisfiedBy(Set propertySet) {
        switch (type) {
            case ALWAYS:
                return true;
            case ANY_PROPERTY:
                return !propertySet.isEmpty();
            default:
                return propertySet.contains(property);
        }
    }

    public int compareTo(Object o) {
        ImplicationCondition other = (ImplicationCondition) o;
        if (type != other.type) {
            return type < other.type ? -1 : 1;
        }
        return property == null ? 0 : property.compareTo(other.property);
    }

    public boolean equals(Object obj) {
        return obj instanceof ImplicationCondition && compareTo(obj) == 0;
    }

    public int hashCode() {
        return type ^ (property == null ? 0 : property.hashCode());
    }

    public String toString() {
        switch (type) {
            case ALWAYS:
                return "ALWAYS";
            case ANY_PROPERTY:
                return "ANY_PROPERTY";
            default:
                return "WRITES " + property;
        }
    }
}
