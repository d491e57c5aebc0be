/*
 * Declares, for clients that reach the component remotely, the same fast match configuration
 * operations as the local view. Each method takes the caller's credentials and the configuration
 * revision. Each also adds RemoteException, which the EJB rules require of remote interface
 * methods and which reports failures of the remote call itself.
 */
package com.norvono.app.console.fastmatch.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.fastmatch.FastMatchConfigData;
import com.norvono.app.console.fastmatch.FastMatchConfigKey;
import com.norvono.app.console.fastmatch.FastMatchConfigKeyInUseException;
import com.norvono.app.console.fastmatch.FastMatchData;
import com.norvono.app.console.fastmatch.FastMatchKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the FastMatchConfigManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteFastMatchConfigManager extends EJBObject {

    boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
        throws NullPointerException, RemoteException;

    boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String keyString)
        throws NullPointerException, RemoteException;

    /**
     * The string names the fast match, not a configuration; the result says whether that fast
     * match already has a configuration of the match type, the same test the bean makes before
     * creating.
     */
    boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String fastMatchKeyString, String matchType)
        throws NullPointerException, RemoteException;

    boolean checkSegmentName(UserCredentials credentials, ConfigRevisionKey revisionKey, String segmentName)
        throws NullPointerException, RemoteException;

    FastMatchConfigKey createFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
        throws FastMatchConfigKeyInUseException, RemoteException;

    void deleteFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
        throws RemoteException;

    void deleteFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Set configKeys)
        throws RemoteException;

    FastMatchConfigData getFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
        throws NullPointerException, RemoteException;

    FastMatchData getFastMatch(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchKey fastMatchKey)
        throws NullPointerException, RemoteException;

    /**
     * The listing is scoped by the fast match's long ID, not by a key, and the filter is passed to
     * the data access behind the bean.
     */
    Map getFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, long fastMatchId, Filter filter)
        throws NullPointerException, RemoteException;

    void updateFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
        throws RemoteException;
}
