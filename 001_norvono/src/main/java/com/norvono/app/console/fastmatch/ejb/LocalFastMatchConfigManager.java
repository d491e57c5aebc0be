/*
 * Declares the operations that a caller in the same application can invoke on the fast match
 * configuration component: three existence checks, a segment name check, reads of a configuration,
 * a fast match and a filtered listing, and create, update and deletes. Each method takes the
 * caller's credentials and the configuration revision. Because this is a local view, no method
 * declares RemoteException; the NullPointerException clauses are unchecked and only inform
 * callers.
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
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the FastMatchConfigManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalFastMatchConfigManager extends EJBLocalObject {

    boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
        throws NullPointerException;

    boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String keyString)
        throws NullPointerException;

    /**
     * Unlike the two overloads above, the string names the fast match, not the configuration, and
     * the check is for a configuration of that match type on it.
     */
    boolean checkFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, String fastMatchKeyString, String matchType)
        throws NullPointerException;

    boolean checkSegmentName(UserCredentials credentials, ConfigRevisionKey revisionKey, String segmentName)
        throws NullPointerException;

    /**
     * The only method with a checked application exception, thrown when the fast match already has
     * a configuration of the data's match type.
     */
    FastMatchConfigKey createFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data)
        throws FastMatchConfigKeyInUseException;

    void deleteFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey);

    void deleteFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Set configKeys);

    FastMatchConfigData getFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigKey configKey)
        throws NullPointerException;

    FastMatchData getFastMatch(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchKey fastMatchKey)
        throws NullPointerException;

    Map getFastMatchConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, long fastMatchId, Filter filter)
        throws NullPointerException;

    void updateFastMatchConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, FastMatchConfigData data);
}
