/*
 * Common parent of the routing exceptions, so catching RoutingRuleException covers invalid
 * destinations, missing nodes, sequence and validity failures.
 */
package com.norvono.app.console.routing;

import com.norvono.app.console.common.ConsoleException;

public class RoutingRuleException extends ConsoleException
{
    public RoutingRuleException()
    {
    }

    public RoutingRuleException(String reason)
    {
        super(reason);
    }

    public RoutingRuleException(String reason, Throwable cause)
    {
        super(reason, cause);
    }

    public RoutingRuleException(Throwable cause)
    {
        super(cause);
    }

}
