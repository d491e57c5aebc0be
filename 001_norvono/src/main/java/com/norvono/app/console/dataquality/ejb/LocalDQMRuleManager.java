/*
 * Declares the local operations of the rule manager. Each of its eleven methods has the name and
 * parameter types of a public method of DQMRuleManagerBean. Being an EJBLocalObject, none of them
 * declares RemoteException.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dataquality.DQMRuleData;
import com.norvono.app.console.dataquality.DQMRuleKey;
import com.norvono.app.console.dataquality.DQMRuleOrderWeightInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the DQMRuleManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalDQMRuleManager extends EJBLocalObject {

    DQMRuleData getDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleKey ruleKey)
        throws NullPointerException;

    boolean checkDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleKey ruleKey)
        throws NullPointerException;

    boolean checkDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, String name);

    boolean checkDQMRuleOrderWeight(UserCredentials credentials, ConfigRevisionKey revisionKey, String ruleType, int orderWeight)
        throws NullPointerException;

    /**
     * The bean answers with the rule type's highest order weight plus one, or 1 when it has no
     * rules or only weights below zero.
     */
    int getNextDQMRuleOrderWeight(UserCredentials credentials, ConfigRevisionKey revisionKey, String ruleType)
        throws NullPointerException;

    Map getDQMRules(UserCredentials credentials, ConfigRevisionKey revisionKey, Filter ruleFilter)
        throws NullPointerException;

    Map getDQMRules(UserCredentials credentials, ConfigRevisionKey revisionKey, String ruleType, Filter ruleFilter)
        throws NullPointerException;

    /**
     * DQMRuleOrderWeightInUseException is the only checked exception here. The bean throws it when
     * the order-weight check for the rule's segment and weight returns true, before anything is
     * written.
     */
    DQMRuleKey createDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleData ruleData)
        throws DQMRuleOrderWeightInUseException;

    /**
     * This exception can come only when the new data changes the key's segment or order weight.
     */
    void updateDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleData ruleData, DQMRuleKey ruleKey)
        throws DQMRuleOrderWeightInUseException;

    void deleteDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleKey ruleKey);

    void deleteDQMRules(UserCredentials credentials, ConfigRevisionKey revisionKey, Set ruleKeys);
}
