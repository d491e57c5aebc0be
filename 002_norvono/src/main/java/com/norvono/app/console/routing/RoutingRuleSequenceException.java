/*
 * Routing rule exception for a problem with a rule's sequence; its constructors only forward
 * reason and cause.
 */
package com.norvono.app.console.routing;

public class RoutingRuleSequenceException extends RoutingRuleException
{
    public RoutingRuleSequenceException()
    {
    }

    public RoutingRuleSequenceException(String reason)
    {
        super(reason);
    }

    public RoutingRuleSequenceException(String reason, Throwable cause)
    {
        super(reason, cause);
    }

    public RoutingRuleSequenceException(Throwable cause)
    {
        super(cause);
    }

}
