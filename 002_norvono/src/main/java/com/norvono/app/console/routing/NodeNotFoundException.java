/*
 * Routing rule exception that can also carry the names of the properties whose node was not found.
 * The four plain constructors leave that set null. The others store either one name or a read-only
 * copy of a given set.
 */
package com.norvono.app.console.routing;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NodeNotFoundException extends RoutingRuleException
{
    /**
     * Stays null unless a constructor taking property names was used, so callers of
     * getPropertyNames must allow for null.
     */
    private Set propertyNames = null;

    public NodeNotFoundException()
    {
    }

    public NodeNotFoundException(String reason)
    {
        super(reason);
    }

    public NodeNotFoundException(String reason, Throwable cause)
    {
        super(reason, cause);
    }

    public NodeNotFoundException(Throwable cause)
    {
        super(cause);
    }

    public NodeNotFoundException(String reason, String propertyName)
    {
        super(reason);

        // Wraps the single name in an immutable one-element set; a null name gives a set holding
        // null.
        this.propertyNames = Collections.singleton(propertyName);
    }

    public NodeNotFoundException(String reason, Set propertyNames)
    {
        super(reason);

        // Copies into a new HashSet before wrapping, so later changes to the caller's set are not
        // seen; a null set throws NullPointerException here.
        this.propertyNames = Collections.unmodifiableSet(new HashSet(propertyNames));
    }

    public NodeNotFoundException(String reason, Throwable cause, String propertyName)
    {
        super(reason, cause);

        this.propertyNames = Collections.singleton(propertyName);
    }

    public NodeNotFoundException(String reason, Throwable cause, Set propertyNames)
    {
        super(reason, cause);

        this.propertyNames = Collections.unmodifiableSet(new HashSet(propertyNames));
    }

    public Set getPropertyNames()
    {
        return propertyNames;
    }

}
