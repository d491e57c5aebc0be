/*
 * Declares the remote calls for data-quality rules, each scoped by caller credentials and a
 * configuration revision key: reads by key or filter, existence tests by key or name, order-weight
 * queries per rule type string, and create, update and delete. Every call can fail with
 * RemoteException on the RMI transport.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dataquality.DQMRuleData;
import com.norvono.app.console.dataquality.DQMRuleKey;
import com.norvono.app.console.dataquality.DQMRuleOrderWeightInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the DQMRuleManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteDQMRuleManager extends EJBObject {

    DQMRuleData getDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleKey ruleKey)
        throws NullPointerException, RemoteException;

    boolean checkDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleKey ruleKey)
        throws NullPointerException, RemoteException;

    /**
     * Unlike the key overload, the name overload declares no NullPointerException; Java picks
     * between the two checkDQMRule overloads by the static type of the third argument.
     */
    boolean checkDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, String name)
        throws RemoteException;

    boolean checkDQMRuleOrderWeight(UserCredentials credentials, ConfigRevisionKey revisionKey, String ruleType, int orderWeight)
        throws NullPointerException, RemoteException;

    int getNextDQMRuleOrderWeight(UserCredentials credentials, ConfigRevisionKey revisionKey, String ruleType)
        throws NullPointerException, RemoteException;

    Map getDQMRules(UserCredentials credentials, ConfigRevisionKey revisionKey, Filter ruleFilter)
        throws NullPointerException, RemoteException;

    /**
     * This overload adds a rule type string to the revision and filter arguments of the one above.
     */
    Map getDQMRules(UserCredentials credentials, ConfigRevisionKey revisionKey, String ruleType, Filter ruleFilter)
        throws NullPointerException, RemoteException;

    /**
     * DQMRuleOrderWeightInUseException is declared here and on update, so callers of create and
     * update must catch or declare it as well as RemoteException.
     */
    DQMRuleKey createDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleData ruleData)
        throws DQMRuleOrderWeightInUseException, RemoteException;

    void updateDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleData ruleData, DQMRuleKey ruleKey)
        throws DQMRuleOrderWeightInUseException, RemoteException;

    void deleteDQMRule(UserCredentials credentials, ConfigRevisionKey revisionKey, DQMRuleKey ruleKey)
        throws RemoteException;

    /**
     * Takes a raw Set; the signature does not fix its element type.
     */
    void deleteDQMRules(UserCredentials credentials, ConfigRevisionKey revisionKey, Set ruleKeys)
        throws RemoteException;
}
