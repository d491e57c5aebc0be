/*
 * Wraps a group's numeric ID as a comparable, serializable key whose ID is set once in the
 * constructor and never changed. GroupModelProcessor uses it to look up groups in the map the
 * authorizer returns. Equality, hashing and ordering all depend only on the ID, so two keys built
 * separately from the same number match.
 */
package com.norvono.module.security.authorize;

import java.io.Serializable;

/**
 * Primary key class for the <code>GroupData</code> bean type.
 */
public class GroupKey implements Serializable, Comparable {

    private long groupID;

    public GroupKey(long inGroupID) {
        groupID = inGroupID;
    }

    /**
     * A null argument throws NullPointerException, and any argument that is not a GroupKey throws
     * ClassCastException; both messages include the values involved.
     */
    public int compareTo(Object inObj) {
        if (inObj == null) {
            throw new NullPointerException(
                    "Can't compare key to null: this=" + this);
        }
        if (!(inObj instanceof GroupKey)) {
            throw new ClassCastException(
                    "The object being compared must be an instance of this class: "
                    + "this=" + this + ", inObj=" + inObj + ", inObjClass="
                    + inObj.getClass());
        }
        GroupKey other = (GroupKey) inObj;
        {
            // Only the sign of the difference is returned: comparing 5 with 3 gives a difference
            // of 2, which is returned as 1.
            long tmpCmp = groupID - other.groupID;

            int retVal = 0;
            if (tmpCmp != 0) {
                retVal = ((tmpCmp > 0) ? 1
                        : - 1);
            }
            return retVal;
        }
    }

    public boolean equals(Object inObj) {
        boolean result = false;
        if (inObj != null) {
            if (this == inObj) {
                result = true;
            } else if (inObj instanceof GroupKey) {
                GroupKey n = (GroupKey) inObj;
                if (groupID == n.groupID) {
                    result = true;
                }
            }
        }
        return result;
    }

    public long getGroupID() {
        return groupID;
    }

    public int hashCode() {
        int result = 17;
        // Shift binds tighter than XOR, so the high 32 bits are folded onto the low ones. For ID 5
        // this gives 5 ^ 0 = 5, and 37*17+5 = 634.
        result = 37 * result + (int) (groupID ^ groupID >> 32);
        return result;
    }

    public String toString() {
        return String.valueOf(groupID);
    }
}
