/*
 * Routing rule exception for a rule judged invalid; its constructors only forward reason and cause
 * to RoutingRuleException.
 */
package com.norvono.app.console.routing;

public class RoutingRuleValidityException extends RoutingRuleException
{
    public RoutingRuleValidityException()
    {
    }

    public RoutingRuleValidityException(String reason)
    {
        super(reason);
    }

    public RoutingRuleValidityException(String reason, Throwable cause)
    {
        super(reason, cause);
    }

    public RoutingRuleValidityException(Throwable cause)
    {
        super(cause);
    }

}
