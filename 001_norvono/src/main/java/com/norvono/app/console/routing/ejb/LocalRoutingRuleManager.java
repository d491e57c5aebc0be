/*
 * Declares the routing rule operations an in-JVM client calls on the component, each scoped by the
 * caller's UserCredentials and a ConfigRevisionKey. Besides the key-based reads and deletes,
 * checkSequence and getMaxSequenceNumber work from a location string and a sequence number. Create
 * and update are the only methods with checked exceptions, and both declare the same four.
 */
package com.norvono.app.console.routing.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.routing.InvalidDestinationURIException;
import com.norvono.app.console.routing.NodeNotFoundException;
import com.norvono.app.console.routing.RoutingRuleData;
import com.norvono.app.console.routing.RoutingRuleKey;
import com.norvono.app.console.routing.RoutingRuleSequenceException;
import com.norvono.app.console.routing.RoutingRuleValidityException;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the RoutingRuleManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalRoutingRuleManager extends EJBLocalObject {

    RoutingRuleData getRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
        throws NullPointerException;

    boolean checkRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
        throws NullPointerException;

    /**
     * Takes a location and a sequence number rather than a key. It declares no exception, not even
     * the NullPointerException that getRoutingRule and checkRoutingRule list.
     */
    boolean checkSequence(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location, int sequence);

    java.util.Map getRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter)
        throws NullPointerException;

    RoutingRuleKey createRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
        throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException;

    /**
     * Declares the same four checked exceptions as createRoutingRule, so callers need the same
     * handling for both.
     */
    void updateRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
        throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException;

    void deleteRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key);

    /**
     * Takes a raw java.util.Set, so the type of its elements is not checked at compile time.
     */
    void deleteRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, java.util.Set keys);

    int getMaxSequenceNumber(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location);
}
