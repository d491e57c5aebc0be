package com.norvono.app.console.resolution.rules.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ResolveRuleKey;
import com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * Remote view of the resolution rule manager, with the same operations and checked exceptions as
 * LocalResolveRuleManager. Every method also declares RemoteException. The container wrapper turns
 * any unexpected throwable from the bean into a RemoteException that carries it as the cause, so
 * callers must treat RemoteException as covering both transport failures and bean errors. Calls
 * are scoped by the credentials and configuration revision passed first. createResolveRule and
 * updateResolveRule fail with ResolveRulePriorityInUseException when the rule's priority is
 * already used in that revision. checkResolveRulePriority reports whether a priority is free, but
 * that answer is only a check; create and update still raise the exception on a clash.
 * getResolveRules returns a raw Map, and deleteResolveRules takes a raw Set. A
 * NullPointerException from the bean is wrapped in RemoteException by the delete methods.
 */
public interface RemoteResolveRuleManager
    extends EJBObject
{
    /**
     * Gets the specified resolution rule data.
     *                             
     * @param credentials  The user credentials to use when performing the request.
     * @param revisionKey  The configuration revision key in which the request should be performed.
     * @param ruleKey      The key of the resolution rule to read.
     * @return             The resolution rule data.
     */
    public ResolveRuleData getResolveRule(UserCredentials credentials,
                                          ConfigRevisionKey revisionKey,
                                          ResolveRuleKey ruleKey)
        throws NullPointerException,
               RemoteException;

    /**
     * Checks if the specified resolution rule exists.
     * 
     * @param credentials  The user credentials to use when performing the request.
     * @param revisionKey  The configuration revision key in which the request should be performed.
     * @param ruleKey      The key of the resolution rule to check for.
     * @return             True if the resolution rule exists or False if it does not.
     */
    public boolean checkResolveRule(UserCredentials credentials,
                                    ConfigRevisionKey revisionKey,
                                    ResolveRuleKey ruleKey)
        throws NullPointerException,
               RemoteException;

    /**
     * Checks if the specified resolution rule priority is available for use.
     *
     * @param credentials      The user credentials to use when performing the request.
     * @param revisionKey      The configuration revision key in which the request should be performed.
     * @param priority         The priority to check.
     * @param assignedTo       The key of the resolution rule to which the priority is assigned.
     * @return                 True if the priority is available or False if it is not.
     */
    public boolean checkResolveRulePriority(UserCredentials credentials,
                                            ConfigRevisionKey revisionKey,
                                            int priority,
                                            int assignedTo)
        throws NullPointerException,
               RemoteException;

    /**
     * Gets the specified resolution rules.
     *                             
     * @param credentials  The user credentials to use when performing the request.
     * @param revisionKey  The configuration revision key in which the request should be performed.
     * @param filter       The filter to apply to the list of resolution rules before they are returned.
     * @return             A map containing the requested resolution rules.
     */
    public Map getResolveRules(UserCredentials credentials,
                               ConfigRevisionKey revisionKey,
                               Filter filter) throws NullPointerException,
                                                               RemoteException;

    /**
     * Gets the specified resolution rules.
     *                             
     * @param credentials  The user credentials to use when performing the request.
     * @param revisionKey  The configuration revision key in which the request should be performed.
     * @param priority     The priority by which to filter the result set.
     * @param filter       The filter to apply to the list of resolution rules before they are returned.
     * @return             A map containing the requested resolution rules.
     */
    public Map getResolveRules(UserCredentials credentials,
                               ConfigRevisionKey revisionKey,
                               int priority,
                               Filter filter) throws NullPointerException,
                                                               RemoteException;

    /**
     * Creates a new resolution rule and adds it to the specified configuration revision.
     *
     * @param credentials  The user credentials to use when performing the request.
     * @param revisionKey  The configuration revision key in which the request should be performed.
     * @param ruleData     The resolution rule data.
     * @return             The key of the newly created resolution rule.
     * @throws ResolveRulePriorityInUseException  Thrown if the priority of the resolution rule is already in 
     *                                            use in this configuration revision.
     */
    public ResolveRuleKey createResolveRule(UserCredentials credentials,
                                            ConfigRevisionKey revisionKey,
                                            ResolveRuleData ruleData)
        throws ResolveRulePriorityInUseException,
               RemoteException;

    /**
     * Updates an existing resolution rule in the configuration revision specified.
     *
     * @param credentials  The user credentials to use when performing the request.
     * @param revisionKey  The configuration revision key in which the request should be performed.
     * @param ruleData     The resolution rule data to be applied to the specified resolution rule.
     * @throws ResolveRulePriorityInUseException Thrown if the priority to store the resolution rule is already in 
     *                                           use in this configuration revision.
     */
    public void updateResolveRule(UserCredentials credentials,
                                  ConfigRevisionKey revisionKey,
                                  ResolveRuleData ruleData)
        throws ResolveRulePriorityInUseException,
               RemoteException;

    /**
     * Deletes the specified resolution rule from the configuration revision.
     * 
     * @param credentials     The user credentials to use when performing the request.
     * @param revisionKey     The configuration revision key in which the request should be performed.
     * @param ruleKey         The resolution rule to delete.
     */
    public void deleteResolveRule(UserCredentials credentials,
                                  ConfigRevisionKey revisionKey,
                                  ResolveRuleKey ruleKey)
        throws RemoteException;

    /**
     * Deletes the specified resolution rules from the configuration revision.
     * 
     * @param credentials     The user credentials to use when performing the request.
     * @param revisionKey     The configuration revision key in which the request should be performed.
     * @param ruleKeys        The resolution rules to delete.
     */
    public void deleteResolveRules(UserCredentials credentials,
                                   ConfigRevisionKey revisionKey,
                                   Set ruleKeys)
        throws RemoteException;
}
