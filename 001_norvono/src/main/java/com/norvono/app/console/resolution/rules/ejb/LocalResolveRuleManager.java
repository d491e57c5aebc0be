package com.norvono.app.console.resolution.rules.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ResolveRuleKey;
import com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException;
import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

import javax.ejb.EJBLocalObject;

/**
 * In-process view of the resolution rule manager. It offers the same nine operations as
 * RemoteResolveRuleManager but declares no RemoteException. Every call takes the caller's
 * credentials and the configuration revision first, so each operation is scoped to one revision.
 * Only createResolveRule and updateResolveRule declare a checked exception,
 * ResolveRulePriorityInUseException, for a priority already taken in that revision. The reads and
 * checks declare NullPointerException, and the two deletes declare nothing. The two
 * getResolveRules overloads differ only by the int priority argument, so callers choose between
 * them by argument count. The map returned and the set passed to deleteResolveRules are raw types,
 * so their element types are not fixed by these signatures. In checkResolveRulePriority,
 * assignedTo is an int, while the other methods identify rules with ResolveRuleKey.
 */
public interface LocalResolveRuleManager
    extends EJBLocalObject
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
        throws NullPointerException;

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
        throws NullPointerException;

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
        throws NullPointerException;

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
                               Filter filter) throws NullPointerException;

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
                               Filter filter) throws NullPointerException;

    /**
     * Creates a new resolution rule and adds it to the configuration revision specified.
     *
     * @param credentials  The user credentials to use when performing the request.
     * @param revisionKey  The configuration revision key in which the request should be performed.
     * @param ruleData     The resolution rule data.
     * @return The key of the newly created resolution rule.
     * @throws ResolveRulePriorityInUseException            Thrown if the priority of the resolution rule is already 
     *                                                      in use in this configuration revision.
     */
    public ResolveRuleKey createResolveRule(UserCredentials credentials,
                                            ConfigRevisionKey revisionKey,
                                            ResolveRuleData ruleData)
        throws ResolveRulePriorityInUseException;

    /**
     * Updates an existing resolution rule in the configuration revision specified.
     *
     * @param credentials  The user credentials to use when performing the request.
     * @param revisionKey  The configuration revision key in which the request should be performed.
     * @param ruleData     The resolution rule data to be applied to the specified resolution rule.
     * @throws ResolveRulePriorityInUseException            Thrown if the priority to store the resolution rule is already 
     *                                                      in use in this configuration revision.
     */
    public void updateResolveRule(UserCredentials credentials,
                                  ConfigRevisionKey revisionKey,
                                  ResolveRuleData ruleData)
        throws ResolveRulePriorityInUseException;

    /**
     * Deletes the specified resolution rule.
     * 
     * @param credentials     The user credentials to use when performing the request.
     * @param revisionKey     The configuration revision key in which the request should be performed.
     * @param ruleKey         The resolution rule to delete.
     */
    public void deleteResolveRule(UserCredentials credentials,
                                  ConfigRevisionKey revisionKey,
                                  ResolveRuleKey ruleKey);

    /**
     * Deletes the resolution rules specified.
     * 
     * @param credentials     The user credentials to use when performing the request.
     * @param revisionKey     The configuration revision key in which the request should be performed.
     * @param ruleKeys        The set of resolution rules to delete.
     */
    public void deleteResolveRules(UserCredentials credentials,
                                   ConfigRevisionKey revisionKey,
                                   Set ruleKeys);
}
