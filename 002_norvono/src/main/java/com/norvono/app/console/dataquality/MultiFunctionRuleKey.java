/*
 * Wraps an int rule ID as a serializable, comparable key. Equality and hash code depend only on
 * the exact class and the ID, and ordering is by ascending ID.
 */
package com.norvono.app.console.dataquality;

/**
 * Key object identifying a multi-function rule by its rule ID.
 * 
 */

public class
    MultiFunctionRuleKey
    implements
        java.io.Serializable,
        java.lang.Comparable
{
    private int ruleID;

    public MultiFunctionRuleKey(int ruleID)
    {
        this.ruleID = ruleID;
    }

    public int getRuleID() {
        return this.ruleID;
    }

    //------------------------------------------------------------

    /**
     * True if obj is of the same class and has the same rule ID.
     */

    public boolean equals(Object obj) {
        if (obj == null) return false;

        if (this == obj) return true;

        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a base instance, even when the IDs match.
        if (this.getClass() != obj.getClass()) {
            return false;
        }

        MultiFunctionRuleKey other = (MultiFunctionRuleKey) obj;

        return
            this.getRuleID() == other.getRuleID();
    }

    /**
     * The hash is the ID itself, so equal keys always produce equal hashes.
     */
    public int hashCode() {
        return this.getRuleID()
             ;
    }

    /**
     * Null throws NullPointerException, and any object that is not a key throws
     * ClassCastException. Unlike equals, this uses instanceof, so subclass instances can be
     * compared.
     */
    public int compareTo(Object o) {
        if (o == null) {
            throw new NullPointerException(
                "Can't compare key to null: this=" + this);
        }

        if (o instanceof MultiFunctionRuleKey)
        {
            MultiFunctionRuleKey key = (MultiFunctionRuleKey) o;

            // The sign of the difference gives the order; for example, IDs 3 and 7 give -4, which
            // places 3 first.
            return
                this.getRuleID()
                    - key.getRuleID()
                     ;
        }

        throw new ClassCastException(new StringBuffer()
             .append("The object being compared must be an instance of")
                 .append(" this class: this=")
                 .append(this)
                 .append(", obj=")
                 .append(o)
                 .append(", objClass=")
                 .append(o.getClass())
                 .toString());
    }

    /**
     * For ID 5 the result is "class=[ " followed by the class name and ", ruleID=[5]".
     */
    public String toString() {
        return new StringBuffer(64)
            .append("class=[ ")
                .append(getClass().getName())
            .append(", ruleID=[")
                .append(getRuleID())
                .append("]")
            .toString();
    }
}
