/*
 * Identifies a routing rule by its integer route ID alone. Equality, hashing and ordering all use
 * that ID. getKeyString and parseKeyString turn a key into decimal text and back. For example,
 * route 42 becomes "42", and parsing "42" gives an equal key.
 */
package com.norvono.app.console.routing;

import java.io.Serializable;

public class RoutingRuleKey implements Serializable, Comparable
{
    private int routeID;

    public RoutingRuleKey(int routeID)
    {
        this.routeID = routeID;
    }

    public int getRouteID()
    {
        return routeID;
    }

    /**
     * Only keys of exactly this class are equal, so a subclass instance never equals a
     * RoutingRuleKey even with the same ID.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        // Common implementation (quick identity test)
        if (this == obj)
        {
            return true;
        }

        // Common implementation (quick compatability test)
        if (getClass() != obj.getClass())
        {
            return false;
        }

        RoutingRuleKey that = (RoutingRuleKey) obj;

        return ((this.routeID == that.routeID));
    }

    public int hashCode()
    {
        // Uses the ID itself, which keeps equal keys with equal hashes as the equals contract
        // requires.
        return this.routeID;
    }

    /**
     * Orders by route ID: key 3 against key 5 gives a negative result, so 3 sorts first.
     */
    public int compareTo(Object obj)
    {
        // Common implementation (null test)
        if (obj == null)
        {
            throw new NullPointerException("Can't compare key to null: " + "this=" + this);
        }

        // Common implementation (compatibility test)
        if (!(obj instanceof RoutingRuleKey))
        {
            throw new ClassCastException("The object being compared must be an instance of this class: " + "this=" +
                    this + ", obj=" + obj + ", objClass=" + obj.getClass());
        }

        RoutingRuleKey that = (RoutingRuleKey) obj;

        return this.routeID - that.routeID;
    }

    public String getKeyString()
    {
        return getKeyString(this.routeID);
    }

    /**
     * Builds the same text as the key would for that record's route ID; a null record fails on the
     * getRouteID call.
     */
    public static String getKeyString(RoutingRuleData record)
    {
        return getKeyString(record.getRouteID());
    }

    public static String getKeyString(int routeID)
    {
        return Integer.toString(routeID);
    }

    /**
     * Reverses getKeyString: "-7" gives key -7. Null, "", "abc" or out-of-int-range text all end
     * in IllegalArgumentException, never NumberFormatException.
     */
    public static RoutingRuleKey parseKeyString(String keyString)
    {
        // Validate the passed in arguments
        if (keyString == null)
        {
            throw new IllegalArgumentException("The passed in key string was null.");
        }

        int routeID = 0;

        try
        {
            routeID = Integer.parseInt(keyString);
        }
        catch (NumberFormatException e)
        {
            throw new IllegalArgumentException("Invalid key string for this class: " + "keyString=" + keyString);
        }

        return new RoutingRuleKey(routeID);
    }

}
