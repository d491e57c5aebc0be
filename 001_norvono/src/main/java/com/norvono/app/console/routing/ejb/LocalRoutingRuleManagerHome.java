package com.norvono.app.console.routing.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the RoutingRuleManager component, bound under "local/RoutingRuleManager".
 */
public interface LocalRoutingRuleManagerHome extends EJBLocalHome {

    LocalRoutingRuleManager create()
        throws CreateException;
}
