/*
 * Routing rule exception for a destination URI that is rejected; its four constructors just pass
 * reason and cause to RoutingRuleException.
 */
package com.norvono.app.console.routing;

public class InvalidDestinationURIException extends RoutingRuleException
{
    public InvalidDestinationURIException()
    {
    }

    public InvalidDestinationURIException(String reason)
    {
        super(reason);
    }

    public InvalidDestinationURIException(String reason, Throwable cause)
    {
        super(reason, cause);
    }

    public InvalidDestinationURIException(Throwable cause)
    {
        super(cause);
    }

}
