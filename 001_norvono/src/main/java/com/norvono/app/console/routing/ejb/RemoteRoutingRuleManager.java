/*
 * Declares the RMI operations of the routing rule component, each taking the caller's credentials
 * and a configuration revision key; RoutingRuleManagerBean implements them with the same names and
 * parameters, minus RemoteException. Reads, existence checks and deletions declare only
 * RemoteException, plus NullPointerException where listed. Create and update can also refuse a
 * rule with the checked node, destination, sequence and validity exceptions.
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
import java.rmi.RemoteException;
import java.util.Map;
import javax.ejb.EJBObject;

/**
 * Remote view of the RoutingRuleManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteRoutingRuleManager extends EJBObject {

    RoutingRuleData getRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
        throws NullPointerException, RemoteException;

    boolean checkRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
        throws NullPointerException, RemoteException;

    /**
     * The bean treats true as "this sequence number is already taken at this location": it passes
     * a rule's from-node as the location and refuses the rule when the answer is true.
     */
    boolean checkSequence(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location, int sequence)
        throws RemoteException;

    java.util.Map getRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * Returns the key the data access assigns; before anything is written, the rule must name both
     * nodes, have a sequence from 0 to 999, and use a sequence that is free at its from-node.
     */
    RoutingRuleKey createRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
        throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException, RemoteException;

    /**
     * Unlike create, the free-sequence check is skipped when the stored rule keeps the same
     * from-node and sequence, so saving a rule unchanged does not collide with itself.
     */
    void updateRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
        throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException, RemoteException;

    void deleteRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
        throws RemoteException;

    void deleteRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, java.util.Set keys)
        throws RemoteException;

    int getMaxSequenceNumber(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location)
        throws RemoteException;
}
