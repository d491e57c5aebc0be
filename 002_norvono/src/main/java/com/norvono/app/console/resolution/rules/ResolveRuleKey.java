/*
 * Wraps a rule id as a serializable key whose equality, hash and ordering depend on that id alone.
 */
package com.norvono.app.console.resolution.rules;

import java.io.Serializable;

public final class ResolveRuleKey implements Serializable, Comparable {

    private int ruleID;

    public ResolveRuleKey(final int ruleID) {
        this.ruleID = ruleID;
    }

    public int getRuleID() {
        return this.ruleID;
    }

    public boolean equals(final Object object) {
        if(object == null) {
            return(false);
        }

        if(this == object) {
            return(true);
        }

        // Requires an exact class match, so only another ResolveRuleKey can be equal.
        if(getClass() != object.getClass()) {
            return(false);
        }

        final ResolveRuleKey resolveRuleKey = (ResolveRuleKey)object;

        return((getRuleID() ==
                resolveRuleKey.getRuleID()));
    }

    public int hashCode() {
        // Uses the id itself, so keys that are equal by id always hash alike.
        return(getRuleID());
    }

    /**
     * Throws NullPointerException for null, and ClassCastException naming both classes for any
     * other type.
     */
    public int compareTo(final Object other)
            throws NullPointerException, ClassCastException {
        if(other == null) {
            throw new NullPointerException("The specified parameter cannot " +
                    "be null.");
        }

        if(getClass() != other.getClass()) {
            throw new ClassCastException(
                    new StringBuffer()
                            .append("The specified parameter must be of the " +
                            "same class.  ")
                            .append("parameterClass=[ ")
                            .append(other.getClass().getName())
                            .append(" ], expectedClass=[ ")
                            .append(getClass().getName())
                            .append(" ]")
                            .toString());
        }

        final ResolveRuleKey resolveRuleKey = (ResolveRuleKey)other;

        // The sign of the difference orders keys by ascending id: ids 3 and 7 give -4, so the key
        // with id 3 sorts first.
        return(getRuleID() - resolveRuleKey.getRuleID());
    }

    /**
     * For id 5 this reads class=[ com.norvono.app.console.resolution.rules.ResolveRuleKey ],
     * ruleID=[ 5 ].
     */
    public String toString() {
        return(new StringBuffer()
                .append("class=[ ")
                .append(getClass().getName())
                .append(" ], ")
                .append("ruleID=[ ")
                .append(getRuleID())
                .append(" ]")
                .toString());
    }
}
